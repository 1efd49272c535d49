/*
 * Itch new-instance provider whose get() builds a fresh StylesheetSafeway on each call, with no
 * dependencies looked up.
 */
package com.pelranex.viewmodel.stylesheet;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class StylesheetSafeway_ItchProvider extends ItchNewInstanceProvider<StylesheetSafeway> {

    @Override
    public StylesheetSafeway get() {
        return new StylesheetSafeway();
    }
}
