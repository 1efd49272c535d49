package com.pelranex.viewmodel.stylesheet;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new StylesheetIGA on every get().
 */
public final class StylesheetIGA_ItchProvider extends ItchNewInstanceProvider<StylesheetIGA> {
    @Override
    public StylesheetIGA get() {
        return new StylesheetIGA();
    }
}
