/*
 * Keeps the empty filter results card in step with its model by tracking five dirty bits: 0x1
 * reset button, 0x2 message, 0x4 search icon, 0x8 view model, 0x10 full refresh. setViewModel and
 * the four change handlers only set bits and request a rebind. executeBindings takes and clears
 * the bits under the lock. It then reads only the children whose masks match, moves the listeners
 * to them, and calls the label, image and button adapters. A change to one child therefore rebinds
 * only the view that shows that child.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemProductFiltersEmptyCellBindingImpl extends ItemProductFiltersEmptyCellBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, all four bound views are found through their binding tags.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.Button mboundView3;

  public ItemProductFiltersEmptyCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 entries: index 0 is the root CardView, 1 the search icon, 2 the
    // description text and 3 the reset button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemProductFiltersEmptyCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 observed slots: 0 resetFiltersButton, 1 message, 2 searchIcon, 3 the view model.
    // bindings[2] is passed before bindings[1] to fit the parameter order description,
    // ivSearchIcon.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.description.setTag(null);
    this.ivSearchIcon.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.Button) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Starts a full bind, so the three adapters run once even while the model is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in masks 0x19, 0x1a and 0x1c, so a full refresh re-reads and rebinds all three
        // views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted. Other ids return false, and an object of another type fails
    // the cast.
    if (2 == variableId) {
      setViewModel((com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel ViewModel) {
    // Slot 3 observes the model. Registering here moves the listener off any earlier model, and a
    // null model drops it.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in every branch mask, so a new model refreshes all three children.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case casts to the type that updateRegistration stored in that slot. An unknown slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelResetFiltersButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelMessage((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
      case 2 :
        return onChangeViewModelSearchIcon((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
      case 3 :
        return onChangeViewModel((com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelResetFiltersButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelResetFiltersButton, int fieldId) {
    // Only field id 0 dirties the slot. Any other id returns false and causes no rebind, and the
    // other three handlers follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelSearchIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The swap happens under the lock, so bits set by a change during binding stay for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel ViewModel = mViewModel;
    com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelSearchIcon = null;
    com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelMessage = null;
    com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelResetFiltersButton = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Mask 0x19 is 0x10, 0x8 and 0x1 together: the reset button is read on a full refresh, a
        // new model or a change from the button model.
        if ((dirtyFlags & 0x19L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.resetFiltersButton
                        ViewModelResetFiltersButton = ViewModel.getResetFiltersButton();
                    }
            updateRegistration(0, ViewModelResetFiltersButton);
        }
        // Mask 0x1a is 0x10, 0x8 and 0x2 together. For example, if the message model fires, the
        // flags are 0x2. Then 0x2 & 0x1a is 0x2, but 0x2 & 0x19 and 0x2 & 0x1c are both 0, so only
        // the description is refreshed.
        if ((dirtyFlags & 0x1aL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.message
                        ViewModelMessage = ViewModel.getMessage();
                    }
            updateRegistration(1, ViewModelMessage);
        }
        // Mask 0x1c is 0x10, 0x8 and 0x4 together, which covers the search icon's dependencies.
        if ((dirtyFlags & 0x1cL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.searchIcon
                        ViewModelSearchIcon = ViewModel.getSearchIcon();
                    }
            // Each updateRegistration moves its slot's listener to the current child, so later
            // changes from that child set its bit.
            updateRegistration(2, ViewModelSearchIcon);
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // This is the same 0x1a test used above; a null message is passed to the label adapter
        // unchanged.
        com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.description, ViewModelMessage);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // Runs under the 0x1c test and passes the icon model, possibly null, to the image adapter.
        com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivSearchIcon, ViewModelSearchIcon);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Runs under the 0x19 test and gives the reset button model to the plain Button adapter.
        com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.mboundView3, ViewModelResetFiltersButton);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.resetFiltersButton
      flag 1 (0x2L): viewModel.message
      flag 2 (0x4L): viewModel.searchIcon
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
