package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.impl.pelranex.FlyerViewDataFactoryPelranex;

/**
 * The IGA banners read the same Flipp flyers, with the same item types, as the Pelranex banner.
 */
public class FlyerViewDataFactoryIGA extends FlyerViewDataFactoryPelranex {
}
