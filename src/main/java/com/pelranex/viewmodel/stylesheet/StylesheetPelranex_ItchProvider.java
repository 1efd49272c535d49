package com.pelranex.viewmodel.stylesheet;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new StylesheetPelranex on every get() call.
 */
public final class StylesheetPelranex_ItchProvider extends ItchNewInstanceProvider<StylesheetPelranex> {

    @Override
    public StylesheetPelranex get() {
        return new StylesheetPelranex();
    }
}
