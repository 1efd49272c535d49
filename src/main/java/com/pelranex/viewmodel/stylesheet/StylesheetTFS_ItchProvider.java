package com.pelranex.viewmodel.stylesheet;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new StylesheetTFS on every get().
 */
public final class StylesheetTFS_ItchProvider extends ItchNewInstanceProvider<StylesheetTFS> {
    @Override
    public StylesheetTFS get() {
        return new StylesheetTFS();
    }
}
