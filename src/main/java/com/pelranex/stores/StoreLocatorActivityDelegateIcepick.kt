package com.pelranex.stores

import android.os.Bundle
import com.google.android.gms.maps.model.CameraPosition
import com.pelranex.controller.viewdata.StoreSummaryViewData
import icepick.Bundler
import icepick.Injector
import java.util.ArrayList
import java.util.HashMap

/**
 * Saves and restores a StoreLocatorActivityDelegate's camera position and loaded store list
 * through a Bundle, so the map view and results survive recreation. Both methods use the same two
 * keys under a class-specific prefix. restore sets these fields before calling super.restore, and
 * save calls super.save first.
 */
open class `StoreLocatorActivityDelegate$$Icepick`<T : StoreLocatorActivityDelegate> : Injector.Object<T>()
{
  override fun restore(target: T, state: Bundle?) {
    // A null state means there is nothing saved, so the target keeps its current values.
    if (state == null) {
      return
    }
    target.currentCameraPosition = H.getParcelable<CameraPosition>(state, "currentCameraPosition")
    // The list is stored as Serializable, so every StoreSummaryViewData in it has to be
    // serializable.
    target.summaryViewDatas = H.getSerializable<ArrayList<StoreSummaryViewData>>(state, "summaryViewDatas")
    super.restore(target, state)
  }
  
  override fun save(target: T, state: Bundle?) {
    super.save(target, state)
    H.putParcelable(state, "currentCameraPosition", target.currentCameraPosition)
    H.putSerializable(state, "summaryViewDatas", target.summaryViewDatas)
  }
  
  
  companion object {
    private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
    
    private val H = Injector.Helper("com.pelranex.stores.StoreLocatorActivityDelegate\$\$Icepick.", BUNDLERS)
  }
}
