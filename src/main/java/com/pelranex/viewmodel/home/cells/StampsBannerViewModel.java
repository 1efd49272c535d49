package com.pelranex.viewmodel.home.cells;

import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;

/**
 * The home carousel page inviting the user to the stamps app; a tap opens it.
 */
public abstract class StampsBannerViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {
}
