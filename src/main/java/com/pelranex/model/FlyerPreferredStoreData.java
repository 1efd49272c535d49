package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * The store whose flyers are shown; storeId is empty or null while no store is chosen.
 */
public interface FlyerPreferredStoreData extends Serializable {
    @Nullable String storeId();
    @Nullable String storeName();
}
