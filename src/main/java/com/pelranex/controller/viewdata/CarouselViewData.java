package com.pelranex.controller.viewdata;

import java.io.Serializable;

/**
 * Marker supertype for carousel items, such as FeaturedContentViewData.
 */
public interface CarouselViewData extends Serializable {

}
