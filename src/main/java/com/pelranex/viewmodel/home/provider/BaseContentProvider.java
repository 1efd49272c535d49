package com.pelranex.viewmodel.home.provider;

import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

/**
 * Common root of the screen content providers (home, recipe list).
 */
public abstract class BaseContentProvider<ND extends ScreenNavigationDelegate> implements ScreenContentProvider<ND> {
}
