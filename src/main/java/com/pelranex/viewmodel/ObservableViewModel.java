package com.pelranex.viewmodel;

import androidx.databinding.Observable;

import com.dralanor.scratch.viewmodel.ViewModel;

/**
 * A SCRATCH view model that Android data binding can also observe: its field changes reach the
 * bound layouts through the property-changed callbacks.
 */
public interface ObservableViewModel extends ViewModel, Observable {
}
