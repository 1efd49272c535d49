/*
 * Shows stores in a RecyclerView with header rows, ordered by distance from a searched place or
 * the device location, and reports taps to a StoreListener. setData wraps each
 * StoreSummaryViewData with a computed distance, sorts the list, checks whether a favorite store
 * is present and refreshes the view. The location setters must run before setData for their
 * distances to be used. The favorite flag sets the position layout that getItemCount,
 * getItemViewType and getItem share: a header at 0, the first sorted store at 1, and a second
 * header at 2 before the rest.
 */
package com.pelranex.stores

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.databinding.ItemStoreConstraintBinding

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

open class StoresAdapter(private val storeListener: StoreListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on every setData call, even when the list is null. It shows radio buttons, keeps only
     * stores that can be favorites and turns off favorite-first sorting.
     */
    protected var selectionMode = false

    /**
     * Holds the wrapped stores in sorted order and stays null until setData gets a non-null list.
     * getItem maps adapter positions onto it, skipping one or two header positions.
     */
    private var viewDataWrapperList: List<ViewDataWrapper>? = null
    /**
     * Distances are measured from this point; it takes priority over currentLocation when both are
     * set.
     */
    private var searchedPlace: LatLng? = null
    private var currentLocation: LatLng? = null
    /**
     * Read only in selection mode, where the row with exactly this id gets the accent color and a
     * checked radio button.
     */
    private var favoriteStoreId: String? = null

    /**
     * True when any wrapped store is flagged as favorite. It is recomputed in setData and drives
     * the position layout.
     */
    private var hasFavoriteStore = false
    /**
     * Filled by hasFavoriteStore and setFavoriteStoreId, and not cleared when a later list has no
     * favorite.
     */
    var favoriteStoreViewData: StoreSummaryViewData? = null

    /**
     * Store rows get their click listener once, at creation, so the listener reads the holder's
     * current position on each tap. Any other view type becomes a header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_STORE) {
            val binding = ItemStoreConstraintBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder =
                StoreViewHolder(
                    binding
                )
            val listener =
                View.OnClickListener {
                    val pos = (viewHolder as StoreViewHolder).adapterPosition
                    // A removed or not-yet-laid-out holder reports NO_POSITION (-1), which getItem
                    // would turn into a negative index, so such taps are ignored.
                    if ((viewHolder as StoreViewHolder).adapterPosition != RecyclerView.NO_POSITION) {
                        val viewDataWrapper =
                            getItem(pos)
                        storeListener.onStoreClicked(
                            viewDataWrapper.storeSummaryViewData,
                            viewDataWrapper.distanceInKm
                        )
                    }
                }
            viewHolder.itemView.setOnClickListener(listener)
            // The radio button takes its own clicks, so it needs the same listener for those taps
            // to reach the StoreListener.
            viewHolder.radioButton.setOnClickListener(listener)
        } else {
            val headerView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_store_header, parent, false)
            viewHolder =
                HeaderViewHolder(
                    headerView
                )
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_STORE && !viewDataWrapperList!!.isEmpty()) {
            val storeViewHolder = viewHolder as StoreViewHolder
            val item = getItem(storeViewHolder.adapterPosition)

            val name = storeViewHolder.name
            name.text = item.storeSummaryViewData!!.displayName
            val address = storeViewHolder.address
            address.text = item.storeSummaryViewData!!.address
            val addressTwo = storeViewHolder.addressTwo
            addressTwo.text = item.storeSummaryViewData!!.postalCodeAndProvince
            val deliveryTruckIcon = storeViewHolder.deliveryTruckIcon
            deliveryTruckIcon.visibility =
                if (item.storeSummaryViewData!!.supportDelivery()) View.VISIBLE else View.GONE

            // Zero means setData had no reference point, so no distance text is written. Example:
            // 2500 m becomes 2.5f km, which is passed to StoreHelper.formatDistance.
            if (item.distanceInKm != 0f) {
                val distanceString =
                    StoreHelper.formatDistance(item.distanceInKm)
                storeViewHolder.distance.text = storeViewHolder.distance.context.getString(
                    R.string.store_distance_km,
                    distanceString
                )
            }

            val name1 = storeViewHolder.name
            // A resource id of 0 clears the left drawable, so a recycled row that showed a VLocker
            // store loses its icon.
            val vLockerDrawable = if (item.storeSummaryViewData!!.isVLocker) R.drawable.icn_vlocker else 0
            name1.setCompoundDrawablesWithIntrinsicBounds(vLockerDrawable, 0, 0, 0)

            if (selectionMode) {
                var isFavoriteStore = favoriteStoreId != null && item.storeSummaryViewData!!.storeId == favoriteStoreId
                val color = if (isFavoriteStore) R.color.accent else R.color.brandBlackText
                storeViewHolder.name.setTextColor(ContextCompat.getColor(storeViewHolder.name.context, color))
                storeViewHolder.radioButton.visibility = View.VISIBLE
                storeViewHolder.radioButton.isChecked = isFavoriteStore
            } else {
                storeViewHolder.radioButton.visibility = View.GONE

                // Keep the favorite store row from being recycled when a header follows it
                if (position == 1 && getItemViewType(position + 1) == TYPE_HEADER) {
                    // getItemViewType(2) is a header whenever a favorite exists, even when
                    // itemCount is 2, so this runs for every row at position 1 outside selection
                    // mode while a favorite is present.
                    viewHolder.setIsRecyclable(false)
                }
            }
        } else {
            val headerViewHolder = viewHolder as HeaderViewHolder

            val itemView = headerViewHolder.itemView
            val layoutParams = itemView.layoutParams

            // Position 0 is the top header in both layouts.
            if (position == 0) {
                headerViewHolder.itemView.visibility = View.VISIBLE
                headerViewHolder.text.setText(if (selectionMode)
                    R.string.store_locator_header_select_store
                else
                    if (hasFavoriteStore)
                        R.string.store_locator_header_favorite_store
                    else
                        R.string.store_locator_header_select_store)
            } else {
                // The second header shows "other stores" only outside selection mode with two or
                // more stores. Otherwise its height is set to 0, so it takes no space but still
                // occupies a position.
                if (viewDataWrapperList!!.size >= 2 && !selectionMode) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    headerViewHolder.itemView.layoutParams = layoutParams
                    headerViewHolder.text.setText(R.string.store_locator_header_other_stores)
                } else {
                    layoutParams.height = 0
                    headerViewHolder.itemView.layoutParams = layoutParams
                }
            }
        }

        // Runs for both kinds of row, so the corner rounding follows each row's place in the whole
        // list, headers included.
        viewHolder.itemView.background = viewHolder.itemView.context.resources.getDrawable(
            getBackgroundForPosition(position),
            viewHolder.itemView.context.theme
        )
    }

    /**
     * Rounds corners so the rows read as one card: the first row rounds its top, the last its
     * bottom, and a single row all corners. Example: with itemCount 5, position 0 is top-rounded,
     * 4 is bottom-rounded and 1 to 3 are plain.
     */
    private fun getBackgroundForPosition(position: Int): Int {
        return when {
            position == 0 && position == itemCount - 1 -> R.drawable.background_white_rounded
            position == 0 -> R.drawable.background_white_top_rounded
            position == itemCount - 1 -> R.drawable.background_white_bottom_rounded
            else -> R.drawable.background_white
        }
    }

    /**
     * Maps an adapter position to a list index by skipping headers. Without a favorite, only
     * position 0 is skipped. With one, position 1 is index 0 and positions from 3 on skip both
     * headers. Example: with a favorite and three stores, position 3 gives index 1 and position 4
     * gives index 2. Header positions give an index of -1 or the wrong store.
     */
    protected fun getItem(position: Int): ViewDataWrapper {
        val offset = if (position == 1 || !hasFavoriteStore) 1 else 2
        return viewDataWrapperList!![position - offset]
    }


    /**
     * Headers sit at 0, and also at 2 when a favorite exists. itemCount is not checked, so
     * positions past the end get an answer too.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((hasFavoriteStore && (position == 0 || position == 2)) || (!hasFavoriteStore && position == 0))
            TYPE_HEADER
        else
            TYPE_STORE
    }

    /**
     * A null or empty list gives no rows, not even the header. Otherwise there is one header, plus
     * a second one when a favorite exists alongside other stores. Example: a favorite and three
     * stores gives 5, a favorite alone gives 2, and two stores without a favorite give 3.
     */
    override fun getItemCount(): Int {
        return if (viewDataWrapperList == null || viewDataWrapperList!!.isEmpty())
            0
        else
            viewDataWrapperList!!.size + if (hasFavoriteStore) if (viewDataWrapperList!!.size > 1) 2 else 1 else 1
    }

    /**
     * Returns true only when the sorted list differs from the current one and the view was
     * refreshed. It returns false for a null list or for the same stores in the same order.
     * Distances are computed now, so a later location change needs another call.
     */
    fun setData(storeSummaryViewDataList: List<StoreSummaryViewData>?, selectionMode: Boolean): Boolean {
        this.selectionMode = selectionMode

        if (storeSummaryViewDataList != null) {
            val list = ArrayList<ViewDataWrapper>()

            var distance: Float
            for (storeSummaryViewData in storeSummaryViewDataList) {
                var distanceInKm = 0.0f
                // Location.distanceBetween writes meters into results[0], and dividing by 1000
                // gives km. With no reference point the distance stays 0.
                if (searchedPlace != null) {
                    var results = floatArrayOf(3.0f)
                    Location.distanceBetween(
                        searchedPlace!!.latitude,
                        searchedPlace!!.longitude,
                        storeSummaryViewData.latitude,
                        storeSummaryViewData.longitude,
                        results
                    )
                    distance = results[0]
                    distanceInKm = distance / 1000

                } else if (currentLocation != null) {
                    var results = floatArrayOf(3.0f)
                    Location.distanceBetween(
                        currentLocation!!.latitude,
                        currentLocation!!.longitude,
                        storeSummaryViewData.latitude,
                        storeSummaryViewData.longitude,
                        results
                    )
                    distance = results[0]
                    distanceInKm = distance / 1000
                }
                // In selection mode, stores that cannot be favorites are dropped.
                if (!selectionMode || storeSummaryViewData.canBeFavoriteStore()) {
                    list.add(
                        ViewDataWrapper(
                            storeSummaryViewData, distanceInKm)
                    )
                }
            }

            // Outside selection mode the favorite sorts first, so it lands at position 1. In
            // selection mode the order is by distance only.
            Collections.sort(list, StoreComparator(!selectionMode))

            // The lists are compared element by element with ViewDataWrapper.equals, which looks
            // only at storeId. A change in distances alone therefore returns false and keeps the
            // old wrappers.
            if (list == viewDataWrapperList)
                return false

            viewDataWrapperList = list
            // Must be set before notifyDataSetChanged, because itemCount and the view types read
            // it.
            hasFavoriteStore = hasFavoriteStore(viewDataWrapperList!!)

            notifyDataSetChanged()

            return true
        }

        return false
    }

    /**
     * Takes effect only on the next setData call.
     */
    fun setCurrentLocation(currentLocation: LatLng) {
        this.currentLocation = currentLocation
    }

    /**
     * Null falls back to the current location on the next setData call.
     */
    fun setPlace(location: LatLng?) {
        searchedPlace = location
    }

    /**
     * Exposes the row's binding views under the names onBindViewHolder uses.
     */
    class StoreViewHolder(val binding: ItemStoreConstraintBinding) : RecyclerView.ViewHolder(binding.root) {

        val name: TextView
        val address: TextView
        val addressTwo: TextView
        val distance: TextView
        val deliveryTruckIcon: ImageView
        val radioButton: RadioButton

        init {
            name = binding.name
            address = binding.addressLineOne
            addressTwo = binding.addressLineTwo
            distance = binding.distance
            radioButton = binding.radioButton
            deliveryTruckIcon = binding.deliveryTruckIcon
        }
    }

    /**
     * Casts the inflated root, so the header layout's root must be a TextView or creation throws
     * ClassCastException.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text: TextView

        init {
            text = itemView as TextView
        }
    }

    /**
     * Sorts stores by ascending distance, optionally putting a favorite first.
     */
    private class StoreComparator : Comparator<ViewDataWrapper> {

        private val prioritizeFavorite: Boolean

        constructor(prioritizeFavorite: Boolean) {
            this.prioritizeFavorite = prioritizeFavorite
        }

        /**
         * Null sides compare as equal. Example: distances of 1.2 and 0.8 give a positive result,
         * so the 0.8 km store comes first.
         */
        override fun compare(lhs: ViewDataWrapper?, rhs: ViewDataWrapper?): Int {
            if (lhs == null || rhs == null) {
                return 0
            }

            //first priority is if it is a favorite store. Favorite store is always on the top
            if (prioritizeFavorite) {
                if (lhs.storeSummaryViewData!!.isFavoriteStore) {
                    return -1
                } else if (rhs.storeSummaryViewData!!.isFavoriteStore) {
                    return 1
                }
            }

            return lhs.distanceInKm.compareTo(rhs.distanceInKm)
        }
    }

    /**
     * Matches storeId ignoring case and returns the first match, or null. setData must have
     * received a list first, because the list is read with !!.
     */
    fun getViewDataForStore(storeId: String): ViewDataWrapper? {
        for (viewDataWrapper in viewDataWrapperList!!) {
            if (viewDataWrapper.storeSummaryViewData!!.storeId != null && viewDataWrapper.storeSummaryViewData!!.storeId!!.equals(storeId, ignoreCase = true)) {
                return viewDataWrapper
            }
        }

        return null
    }

    /**
     * Besides returning the answer, it stores the first favorite found in favoriteStoreViewData.
     */
    private fun hasFavoriteStore(viewDataWrapperList: List<ViewDataWrapper>): Boolean {
        for (viewDataWrapper in viewDataWrapperList) {
            if (viewDataWrapper.storeSummaryViewData!!.isFavoriteStore) {
                favoriteStoreViewData = viewDataWrapper.storeSummaryViewData
                return true
            }
        }
        return false
    }

    /**
     * Matching here is exact and case-sensitive, unlike getViewDataForStore, and with duplicate
     * ids the last match wins. No refresh is requested, so rows show the new highlight only when
     * next bound.
     */
    fun setFavoriteStoreId(favoriteStoreId: String?) {
        this.favoriteStoreId = favoriteStoreId

        if (viewDataWrapperList != null) {
            var viewDataWrapper: ViewDataWrapper
            for (vData in viewDataWrapperList!!) {
                viewDataWrapper = vData as ViewDataWrapper
                if (viewDataWrapper.storeSummaryViewData!!.storeId == favoriteStoreId) {
                    favoriteStoreViewData = viewDataWrapper.storeSummaryViewData
                }
            }
        }
    }

    /**
     * Equality uses storeId only, so two wrappers of the same store at different distances are
     * equal; this is how setData detects an unchanged list.
     */
    class ViewDataWrapper(var storeSummaryViewData: StoreSummaryViewData?, var distanceInKm: Float) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ViewDataWrapper

            // A wrapper whose store id is null equals only one whose store data is null.
            return if (storeSummaryViewData?.storeId != null)
                storeSummaryViewData!!.storeId == other.storeSummaryViewData!!.storeId
            else
                other.storeSummaryViewData == null
        }

        override fun hashCode(): Int {
            return storeSummaryViewData?.hashCode() ?: 0
        }
    }

    /**
     * Receives the tapped store and its computed distance, which is 0 when no reference point was
     * set.
     */
    interface StoreListener {
        fun onStoreClicked(storeSummaryViewData: StoreSummaryViewData?, distanceInKm: Float)
    }

    companion object {

        /**
         * Only two view types exist; any type other than TYPE_STORE is created as a header.
         */
        private val TYPE_HEADER = 0
        @JvmStatic
        protected var TYPE_STORE = 1
    }
}
