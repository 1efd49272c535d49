/*
 * Shows one store's details over a small, fixed map on phones, and closes at once on tablets. The
 * store summary and formatted distance arrive as intent extras and must be present by onCreate.
 * onCreate places a map fragment centred on the store and creates a details controller. The
 * controller's load-success callback requests the map and sets storeDetailsLoaded, so later
 * loadDetails calls stop reloading. When the map is ready, onMapReady adds the store pin and
 * slides the details panel up into view.
 */
package com.pelranex.stores

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import com.f2prateek.dart.InjectExtra
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreDetailViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.databinding.ActivityStoreBinding
import com.pelranex.service.analytics.Screen
import com.pelranex.shared.DeviceUtil

@ItchInjectable
class StoreActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityStoreBinding

    private var baseStoreDetailsViewController: BaseStoreDetailsViewController? = null

    private lateinit var mapFragment: SupportMapFragment

    @JvmField
    @InjectExtra
    @Nullable
    var storeSummaryViewData: StoreSummaryViewData? = null

    @JvmField
    @InjectExtra
    @Nullable
    var formattedDistance: String? = null

    private var storeDetailsLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must still run before finish, because Android throws if an activity's
        // onCreate returns without calling it.
        if (DeviceUtil.isTablet(this)) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store)
        setSupportActionBar(binding.storeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // A missing storeSummaryViewData extra makes this `!!` throw, so callers must always
        // supply it.
        binding.toolbarTitle.text = storeSummaryViewData!!.displayName

        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(storeSummaryViewData!!.latitude, storeSummaryViewData!!.longitude))
            .zoom(16f)
            .build()

        // The camera starts on the store at zoom 16 through the map options, so the map is already
        // in place before onMapReady shifts it.
        mapFragment = SupportMapFragment.newInstance(GoogleMapOptions().camera(cameraPosition))
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.store_profile_map, mapFragment)
            .commit()

        // The map is requested only after the details load, so the pin and the panel animation
        // come after the data; setting the flag stops resume or refresh from loading it again.
        baseStoreDetailsViewController = StoreDetailsViewController(this, binding.storeDetailsView, object : BaseStoreDetailsViewController.StoreDetailsListener {
            override fun onStoreDetailsLoaded(storeDetailViewData: StoreDetailViewData, storeSummaryViewData: StoreSummaryViewData) {
                mapFragment.getMapAsync(this@StoreActivity)
                storeDetailsLoaded = true
            }

            override fun onStoreFavoriteClicked(storeId: String) {
            }
        })
    }

    override fun onDestroy() {
        baseStoreDetailsViewController?.onDestroy()
        super.onDestroy()
    }

    override fun getAnalyticsScreen(): Screen? {
        return null
    }

    override fun doOnResume() {
        loadDetails()
    }

    override fun fetchData() {
        loadDetails()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // A positive y in scrollBy moves the camera down, so the store sits higher than the map's
        // centre; for example, a 600px map height minus 128 from getDensityPixels(this, 64) gives
        // a 472px scroll.
        googleMap.animateCamera(CameraUpdateFactory.scrollBy(0f, resources.getDimensionPixelSize(R.dimen.store_details_map_height).toFloat() - DimenUtils.getDensityPixels(this, 64)))

        // With gestures and zoom controls off, the user cannot pan or zoom the store out of view.
        googleMap.uiSettings.apply {
            isScrollGesturesEnabled = false
            isZoomGesturesEnabled = false
            isZoomControlsEnabled = false
        }

        // The pin image depends on isVLocker, so lockers and ordinary stores look different on the
        // map.
        googleMap.addMarker(MarkerOptions()
            .position(LatLng(storeSummaryViewData!!.latitude, storeSummaryViewData!!.longitude))
            .title(storeSummaryViewData!!.displayName)
            .icon(BitmapDescriptorFactory.fromResource(if (storeSummaryViewData!!.isVLocker) R.drawable.pin_vlocker else R.drawable.pin)))

        animateStoreDetailsDetailsSection()
    }

    private fun loadDetails() {
        // The flag is set only in the load callback, so every call before a successful load asks
        // the controller again, and every call after it does nothing.
        if (!storeDetailsLoaded) {
            baseStoreDetailsViewController?.load(storeSummaryViewData, formattedDistance)
        }
    }

    private fun animateStoreDetailsDetailsSection() {
        // The panel starts one screen height minus the map height below its place (1920 − 600 =
        // 1320px), is shown only after that offset is set, then eases to 0 over 500ms after a
        // 500ms delay.
        val translationY = DimenUtils.getScreenHeight(this) - resources.getDimensionPixelSize(R.dimen.store_details_map_height).toFloat()
        binding.storeDetailsView.translationY = translationY
        binding.storeDetailsView.visibility = View.VISIBLE
        binding.storeDetailsView.animate()
            .translationY(0f)
            .setDuration(500)
            .setStartDelay(500)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
}
