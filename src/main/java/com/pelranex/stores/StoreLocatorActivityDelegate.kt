/*
 * Runs the store locator screen for its activity. onCreate builds the toolbar, search field, map
 * container and store list in code, then either redraws saved stores or starts a search. A search
 * resolves a point (the device position or a geocoded postal code) and asks the store controller
 * for stores around it. showStores then hands them to the adapter and, once the map is ready, to
 * the map as markers. Each search cancels the previous one's callbacks by replacing the
 * subscription manager. The presenter has a listener only between onStart and onStop.
 */
package com.pelranex.stores

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservableCallback
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.SCRATCHOperationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.StoreController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.NearestStoresViewData
import com.pelranex.controller.viewdata.StoreDetailViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.model.AddressImpl
import com.pelranex.model.Coordinates
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.presenter.storelocator.StoreLocatorPresenter
import com.pelranex.service.GeolocationService
import com.pelranex.shared.DeviceUtil

import icepick.State

/**
 * Finds the stores near a search (a postal code or a place) and shows them on a map and in a list.
 * In selection mode a tap makes the store the favourite one and leaves: during onboarding for the
 * main screen, otherwise back to the caller with RESULT_OK. Outside it a tap opens the store: on a
 * phone in the store screen, on a tablet in a details pane over the map, the store marked in the list.
 */
@ItchInjectable
class StoreLocatorActivityDelegate(baseActivity: BaseActivity,
                                   storeSelectionMode: Boolean?,
                                   private val defaultSearch: String?,
                                   private val fromModule: BaseStoreLocatorActivity.Module)
    : MultiScreenActivityDelegate(baseActivity), StoreLocatorPresenter.Listener, StoresAdapter.StoreListener, OnMapReadyCallback {

    /**
     * These lateinit fields are assigned after construction; storeController is read in findStores
     * and storeLocatorPresenter from onStart on, and reading either unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeController: StoreController
    lateinit var storeLocatorPresenter: StoreLocatorPresenter
    lateinit var analyticsController: AnalyticsController

    @JvmField @State var currentCameraPosition: CameraPosition? = null
    /**
     * The stores last shown; when non-null in onCreate, the screen redraws them instead of
     * searching again.
     */
    @JvmField @State var summaryViewDatas: ArrayList<StoreSummaryViewData>? = null

    /**
     * A null storeSelectionMode counts as false.
     */
    private val selectionMode = storeSelectionMode == true
    private val isTablet = DeviceUtil.isTablet(baseActivity)
    /**
     * onStoreClicked casts the adapter to StoresAdapterTablet on a tablet, which holds because of
     * this choice.
     */
    private val adapter = if (isTablet) StoresAdapterTablet(this) else StoresAdapter(this)
    private var storeDetailsViewController: StoreDetailsViewController? = null
    private lateinit var root: View
    private lateinit var searchField: EditText
    private var map: GoogleMap? = null
    /**
     * A var because each search swaps in a fresh manager after cancelling the old one.
     */
    private var subscriptionManager = SCRATCHSubscriptionManager()
    /**
     * Taken from the app-wide AndroidScope at construction, unlike the lateinit fields.
     */
    private val geolocationService = AndroidScope.get().get(GeolocationService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_locator)
        // The top view of activity_store_locator; the built content goes into it and snackbars
        // attach to it.
        root = baseActivity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

        // Vertical order: toolbar, search field, then map and list.
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val toolbar = Toolbar(context)
        content.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        searchField = EditText(context)
        searchField.setSingleLine()
        searchField.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchField.setText(defaultSearch)
        // Searches on the keyboard's search action or an Enter key event (the event may be null);
        // other actions return false so the system handles them.
        searchField.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search(searchField.text.toString())
                true
            } else {
                false
            }
        }
        content.addView(searchField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val mapContainer = FrameLayout(context)
        // A generated id gives the map fragment a container to be placed into by the transaction
        // below.
        mapContainer.id = View.generateViewId()
        // Height 0 with weight 1 for both map and list splits the height left after toolbar and
        // field evenly between them.
        content.addView(mapContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        content.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (isTablet) {
            // The store screen closes at once on a tablet: the details come over the map here,
            // hidden until a tapped store's details are loaded.
            val storeDetailsView = StoreDetailsView(context)
            storeDetailsView.onConfigurationChanged()
            storeDetailsView.visibility = View.GONE
            mapContainer.addView(storeDetailsView)
            storeDetailsViewController = StoreDetailsViewController(baseActivity, storeDetailsView, object : BaseStoreDetailsViewController.StoreDetailsListener {
                override fun onStoreDetailsLoaded(storeDetailViewData: StoreDetailViewData, storeSummaryViewData: StoreSummaryViewData) {
                    storeDetailsView.visibility = View.VISIBLE
                    // Above the map, which its fragment adds to the same container.
                    storeDetailsView.bringToFront()
                }

                override fun onStoreFavoriteClicked(storeId: String) {
                }
            })
        }
        (root as ViewGroup).addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // The toolbar built above becomes the action bar; its title depends on selection mode.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(if (selectionMode) R.string.store_locator_header_select_store else R.string.store_locator_header_other_stores)
        }

        val mapFragment = SupportMapFragment.newInstance()
        // getMapAsync calls onMapReady later, so map stays null until then and showStores adds no
        // markers meanwhile.
        supportFragmentManager.beginTransaction().replace(mapContainer.id, mapFragment).commit()
        mapFragment.getMapAsync(this)

        // A restored screen shows the stores it had; a new one searches for the given text.
        val restored = summaryViewDatas
        if (restored != null) {
            showStores(restored)
        } else {
            // A null defaultSearch becomes an empty query, which searches around the device.
            search(defaultSearch.orEmpty())
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter gets this listener only while the screen is started; detachListener in
        // onStop removes it.
        storeLocatorPresenter.attachListener(this)
    }

    override fun onStop() {
        super.onStop()
        storeLocatorPresenter.detachListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the subscriptions of the last search so its callbacks do not run after
        // destruction.
        subscriptionManager.cancel()
        storeDetailsViewController?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Recorded before the base call; with no map ready the previous value stays.
        map?.let { currentCameraPosition = it.cameraPosition }
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow just finishes the screen; other items are left unhandled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Without a saved camera the map starts at StoreLocatorHelper's default point and zoom.
        val position = currentCameraPosition
            ?: CameraPosition.fromLatLngZoom(LatLng(StoreLocatorHelper.DEFAULT_LATITUDE, StoreLocatorHelper.DEFAULT_LONGITUDE), StoreLocatorHelper.DEFAULT_ZOOM_LEVEL)
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        // A marker tap acts like a list tap with distance 0; returning true consumes the tap, so
        // the map skips its default marker handling.
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? StoreSummaryViewData)?.let { onStoreClicked(it, 0f) }
            true
        }
        // Stores that arrived before the map get their markers now; addMarkers animates toward the
        // first store.
        summaryViewDatas?.let { addMarkers(it) }
        // A restored camera is applied again after addMarkers so the saved view is what remains.
        if (currentCameraPosition != null) googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /**
     * A search text (a postal code or a place) is located by the geocoder and the stores are
     * found around it; an empty one finds them around the device, or the default point when its
     * position is unknown. The favourite store is included.
     */
    private fun search(query: String) {
        // A new manager per search lets the older, possibly slower search be cancelled so it
        // cannot overwrite newer results.
        subscriptionManager.cancel()
        subscriptionManager = SCRATCHSubscriptionManager()
        setLoadingVisible(true)
        // Blank covers both empty and whitespace-only text.
        if (query.isBlank()) {
            geolocationService.userPosition
                    .first()
                    .subscribe(object : SCRATCHObservableCallback<Coordinates>(subscriptionManager) {
                        override fun onEvent(position: Coordinates?) {
                            // View work goes through runOnUiThread, since the thread of the
                            // callback is not fixed here.
                            baseActivity.runOnUiThread {
                                // A blank search has no searched place; the device position, when
                                // known, goes to the adapter.
                                adapter.setPlace(null)
                                position?.let { adapter.setCurrentLocation(LatLng(it.latitude(), it.longitude())) }
                                // An unknown position falls back to StoreLocatorHelper's default
                                // coordinates; the blank query is still passed on.
                                findStores(query, position?.latitude() ?: StoreLocatorHelper.DEFAULT_LATITUDE,
                                        position?.longitude() ?: StoreLocatorHelper.DEFAULT_LONGITUDE)
                            }
                        }
                    })
        } else {
            // The trimmed text becomes the postal code of an otherwise empty address in country
            // COUNTRY_CODE.
            val address = AddressImpl.builder().line1("").city("").regionCode("").countryCode(COUNTRY_CODE).postalCode(query.trim()).build()
            geolocationService.getCoordinatesForShipmentAddress(address)
                    .first()
                    .subscribe(object : SCRATCHObservableCallback<SCRATCHOperationResult<Coordinates>>(subscriptionManager) {
                        override fun onEvent(result: SCRATCHOperationResult<Coordinates>?) {
                            baseActivity.runOnUiThread {
                                // A null or failed result is treated like no match: loading stops
                                // and the not-found message shows.
                                val place = if (result != null && result.isSuccess) result.successValue else null
                                if (place != null) {
                                    adapter.setPlace(LatLng(place.latitude(), place.longitude()))
                                    findStores(query, place.latitude(), place.longitude())
                                } else {
                                    setLoadingVisible(false)
                                    displayErrorAlert(getString(R.string.store_locator_search_not_found))
                                }
                            }
                        }
                    })
        }
    }

    private fun findStores(query: String, latitude: Double, longitude: Double) {
        // Asks for stores within SEARCH_RADIUS_KM (100) of the point, passing the query along.
        storeController.getNearestStores(query, latitude, longitude, SEARCH_RADIUS_KM, true, StoreController.StoreFulfillmentMethod.NONE)
                .first()
                .subscribe(object : SCRATCHObservableCallback<CallbackResultViewData<NearestStoresViewData>>(subscriptionManager) {
                    override fun onEvent(result: CallbackResultViewData<NearestStoresViewData>?) {
                        baseActivity.runOnUiThread {
                            // Loading ends on every outcome, success or failure.
                            setLoadingVisible(false)
                            if (result != null && result.isSuccess && result.result != null) {
                                // Copied into an ArrayList, the type of the @State field; a null
                                // store list becomes empty.
                                showStores(ArrayList(result.result.storeSummaryViewDataList.orEmpty()))
                                // The stores are still shown when this flag is set; the message is
                                // added on top.
                                if (result.result.displayNoNearbyStoresLabel()) displayErrorAlert(getString(R.string.store_locator_no_nearby_stores))
                            } else {
                                // A failure without a localized message only hides the loader.
                                result?.error?.localizedMessage?.let { displayErrorAlert(it) }
                            }
                        }
                    }
                })
    }

    private fun showStores(stores: ArrayList<StoreSummaryViewData>) {
        // Kept so a recreated screen and a late-ready map show the same stores.
        summaryViewDatas = stores
        // The store controller marks the favourite store in the list it gives.
        adapter.setFavoriteStoreId(stores.firstOrNull { it.isFavoriteStore }?.storeId)
        adapter.setData(stores, selectionMode)
        map?.let {
            // Old markers are cleared before the new set is added.
            it.clear()
            addMarkers(stores)
        }
    }

    private fun addMarkers(stores: List<StoreSummaryViewData>) {
        // With no map yet nothing is drawn; onMapReady adds the markers later from
        // summaryViewDatas.
        val googleMap = map ?: return
        stores.forEach { store ->
            googleMap.addMarker(MarkerOptions().position(LatLng(store.latitude, store.longitude)).title(store.displayName))?.tag = store
        }
        // The camera animates to the first store at CAMERA_MOVE_ZOOM_LEVEL; an empty list leaves
        // it where it is.
        stores.firstOrNull()?.let {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), StoreLocatorHelper.CAMERA_MOVE_ZOOM_LEVEL))
        }
    }

    //region StoreListener
    override fun onStoreClicked(storeSummaryViewData: StoreSummaryViewData?, distanceInKm: Float) {
        val store = storeSummaryViewData ?: return
        if (selectionMode) {
            // Selection mode hands the store to the presenter instead of opening it.
            storeLocatorPresenter.updateStore(store)
        } else if (!isTablet) {
            // Phones open the store screen with the summary and a formatted distance; a marker tap
            // passes 0f here.
            startActivity(Henson.with(context).gotoStoreActivity()
                    .storeSummaryViewData(store)
                    .formattedDistance(StoreHelper.formatDistance(distanceInKm))
                    .build())
        } else {
            (adapter as StoresAdapterTablet).setSelectedStoreSummaryViewData(store)
            // The details view stays hidden until the controller reports the load through
            // onStoreDetailsLoaded.
            storeDetailsViewController?.load(store, StoreHelper.formatDistance(distanceInKm))
        }
    }
    //endregion

    //region StoreLocatorPresenter.Listener
    override fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) showDelayedLoadingIndicator() else hideLoadingIndicator()
    }

    override fun displayErrorAlert(message: String) {
        // Attached to root, the layout's top view, for LENGTH_LONG.
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The favourite store is set: onboarding goes on to the main screen, other callers get OK.
     */
    override fun leave() {
        if (fromModule == BaseStoreLocatorActivity.Module.ONBOARDING) {
            gotoMainActivity()
        } else {
            // RESULT_OK carries no data: the caller learns only that a store was chosen.
            setResult(Activity.RESULT_OK)
        }
        finish()
    }
    //endregion

    companion object {
        /**
         * Search radius in kilometres passed to the store controller.
         */
        private const val SEARCH_RADIUS_KM = 100
        /**
         * Country code of every postal-code address sent to the geocoder.
         */
        private const val COUNTRY_CODE = "CA"
    }
}
