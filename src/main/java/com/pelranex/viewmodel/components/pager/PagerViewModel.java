package com.pelranex.viewmodel.components.pager;

/**
 * A pager: its pages, an optional page indicator and the position shown, which the view writes
 * back when the user swipes.
 */
public abstract class PagerViewModel extends PageContainerViewModel {
}
