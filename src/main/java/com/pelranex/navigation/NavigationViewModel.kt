package com.pelranex.navigation

import androidx.databinding.Bindable

import com.pelranex.BR
import com.pelranex.util.ObservableViewModel
import com.pelranex.util.SingleLiveEvent
import com.pelranex.viewmodel.cart.CartStatusViewModel

/**
 * Holds the selected bottom-navigation section as a bindable property and sends one-shot events
 * asking for a section to be opened.
 */
class NavigationViewModel(val cartStatus: CartStatusViewModel) : ObservableViewModel() {

  val openSectionEvent = SingleLiveEvent<Int>()

  @get:Bindable
  var selectedSection = 0
    set(value) {
      field = value
      // Notifies the binding so that views bound to selectedSection refresh their selected state.
      notifyPropertyChanged(BR.selectedSection)
    }

  /**
   * Changes the highlight and also sends the open event; openSection alone sends the event without
   * moving the highlight.
   */
  fun selectSection(section: Int) {
    selectedSection = section
    openSection(section)
  }

  fun openSection(section: Int) {
    openSectionEvent.value = section
  }
}
