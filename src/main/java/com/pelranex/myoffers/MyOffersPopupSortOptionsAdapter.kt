/*
 * Supplies the rows of the sort popup's list, turning each sort option into a newly inflated row.
 * The offer-type option uses its own layout and every other option uses a plain text layout. The
 * row equal to the option passed in as selected gets a faint accent background and accent text.
 * Each row sends its click to the listener, and getView ignores convertView, so every call
 * inflates a fresh binding.
 */
package com.pelranex.myoffers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil

import com.pelranex.R
import com.pelranex.controller.viewdata.MyOffersSortOption
import com.pelranex.controller.viewdata.MyOffersSortOptionViewData
import com.pelranex.databinding.MyoffersPopupSortAirmilesOptionItemBinding
import com.pelranex.databinding.MyoffersPopupSortTextOptionItemBinding

class MyOffersPopupSortOptionsAdapter(private val context: Context,
                                      private val items: List<MyOffersSortOptionViewData>,
                                      private val selectedOption: MyOffersSortOptionViewData,
                                      private val listener: MyOffersPopupSortOptionsView.Listener) : BaseAdapter() {
  override fun getCount(): Int {
    return items.size
  }

  override fun getItem(position: Int): Any {
    return items[position]
  }

  /**
   * Every row reports id 0, so row ids cannot tell options apart.
   */
  override fun getItemId(position: Int) = 0L

  /**
   * Must cover both constants that getItemViewType returns (0 and 1), because the list expects
   * view types in the range 0 up to this count.
   */
  override fun getViewTypeCount(): Int {
    return 2
  }

  override fun getItemViewType(position: Int): Int {
    // Only the OFFER_TYPE option gets the second layout; any other option, including future ones,
    // falls back to the text row.
    return if (items[position].sortOption == MyOffersSortOption.OFFER_TYPE)
      VIEW_TYPE_OPTION_AIR_MILES
    else
      VIEW_TYPE_OPTION_TEXT
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    val layoutInflater = LayoutInflater.from(context)
    val viewType = getItemViewType(position)
    val currentItem = items[position]
    // Selection is decided by equality with the option fixed at construction, so the highlight
    // does not move after a click unless a new adapter is built.
    val isItemSelected = currentItem == selectedOption

    return when (viewType) {
      VIEW_TYPE_OPTION_AIR_MILES -> createAirMilesOptionView(layoutInflater, parent, isItemSelected, currentItem)
      else -> createTextOptionView(layoutInflater, parent, isItemSelected, currentItem)
    }
  }

  private fun createAirMilesOptionView(layoutInflater: LayoutInflater,
                                       parent: ViewGroup?,
                                       isItemSelected: Boolean,
                                           currentItem: MyOffersSortOptionViewData): View {
    val binding: MyoffersPopupSortAirmilesOptionItemBinding = DataBindingUtil.inflate(
        layoutInflater, R.layout.myoffers_popup_sort_airmiles_option_item, parent, false)
    binding.tvVersus.text = currentItem.title

    if (isItemSelected) {
      binding.root.setBackgroundColor(selectedSortOptionBackgroundColor())
      binding.tvVersus.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
    }

    // The lambda captures this row's item, so the listener receives the option that was tapped and
    // not one read later by position.
    binding.root.setOnClickListener { listener.onItemClicked(currentItem) }

    return binding.root
  }

  private fun createTextOptionView(layoutInflater: LayoutInflater,
                                   parent: ViewGroup?,
                                   isItemSelected: Boolean,
                                       currentItem: MyOffersSortOptionViewData): View {
    val binding: MyoffersPopupSortTextOptionItemBinding = DataBindingUtil.inflate(
        layoutInflater, R.layout.myoffers_popup_sort_text_option_item, parent, false)
    binding.sortName.setText(currentItem.title)

    if (isItemSelected) {
      binding.root.setBackgroundColor(selectedSortOptionBackgroundColor())
      binding.sortName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
    }

    binding.root.setOnClickListener { listener.onItemClicked(currentItem) }

    return binding.root
  }

  /**
   * Alpha 30 of 255 keeps about 12% of the accent colour, which gives a light tint behind the
   * accent-coloured text.
   */
  private fun selectedSortOptionBackgroundColor() =
      ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.colorAccent), 30)
}
