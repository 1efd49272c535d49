/*
 * Declares an abstract subtype of PageContainerViewModel with no members of its own.
 */
package com.pelranex.viewmodel.components.carousel;

import com.pelranex.viewmodel.components.pager.PageContainerViewModel;

public abstract class CarouselViewModel extends PageContainerViewModel {
}
