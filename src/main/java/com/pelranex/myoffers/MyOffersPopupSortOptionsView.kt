/*
 * Builds a focusable popup whose content is a divider-free list of the controller's sort options,
 * with the controller's preferred option highlighted. A tap on a row first stores that option as
 * preferred, then records a sort event, then dismisses the popup. The options and the preferred
 * one are read once, at construction, so a popup that is already built shows the state from that
 * moment.
 */
package com.pelranex.myoffers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.widget.ListView
import android.widget.PopupWindow

import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.MyOffersController
import com.pelranex.controller.viewdata.MyOffersSortOptionViewData

class MyOffersPopupSortOptionsView(context: Context,
                                   myOffersController: MyOffersController,
                                   analyticsController: AnalyticsController
                                       ) : PopupWindow(context) {

  init {
    setBackgroundDrawable(ColorDrawable(Color.WHITE))

    val listView = ListView(context)
    listView.divider = null
    listView.dividerHeight = 0

    val sortOptionViewDataList = myOffersController.sortOptionViewDataList
    val preferredSortOrderViewData = myOffersController.preferredSortOrderViewData
    val listener = object : Listener() {
      override fun onItemClicked(clickedItem: MyOffersSortOptionViewData) {
        myOffersController.setPreferredSortOption(clickedItem)
        analyticsController.trackSortOffers()
        dismiss()
      }
    }
    listView.adapter = MyOffersPopupSortOptionsAdapter(context, sortOptionViewDataList, preferredSortOrderViewData, listener)

    // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the popup spans the
    // full width and is as tall as its rows.
    width = -1
    height = -2
    contentView = listView
    isFocusable = true
    isOutsideTouchable = true

    // Converts 4dp to pixels and drops the fraction; for example, 4dp at density 2.625 gives 10.5,
    // which is stored as 10.
    elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt().toFloat()
  }

  /**
   * Lets the popup pass click handling into the adapter without the adapter knowing about the
   * controllers.
   */
  abstract class Listener {
    abstract fun onItemClicked(clickedItem: MyOffersSortOptionViewData)
  }
}
