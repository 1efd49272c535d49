/*
 * Keeps the product filter card in step with its ProductFilterViewModel by using a long of dirty
 * bits: 0x1 delete button, 0x2 view model, 0x4 title, 0x8 full refresh. setViewModel and the
 * change callbacks in onFieldChange only set bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock, reads only the children whose masks match, moves the
 * listeners onto those children, and passes them to the binding adapters. Both the bit writes and
 * the swap synchronize on this, which lets changes arrive from any thread.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemProductFilterBindingImpl extends ItemProductFilterBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts and no id map, mapBindings finds the bound views only through their
    // binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageButton mboundView2;

  public ItemProductFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 3 entries: index 0 is the root CardView, index 1 the filter name text view
    // and index 2 the image button. The private constructor unpacks them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemProductFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 passed here is the number of observed slots: 0 deleteButton, 1 the view model, 2
    // title. These match the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that marked the views for mapping, now that the views are captured.
    this.filterName.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules a first full bind, so the adapters run even before any model is set; in that case
    // they receive null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces the all-ones starting value with only the full-refresh bit. Nothing
        // is lost by this, because 0x8 is in both branch masks.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones value a field holds before the
      // constructor runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted. Any other id returns false and leaves the model unchanged,
    // and an object of the wrong type fails the cast.
    if (2 == variableId) {
      setViewModel((com.pelranex.viewmodel.product.search.ProductFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelranex.viewmodel.product.search.ProductFilterViewModel ViewModel) {
    // Moves the slot 1 listener from the previous model to this one, so later changes to the model
    // reach onFieldChange.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is in both mask 0xb and mask 0xe, so a new model re-reads both deleteButton and
      // title.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that was given to updateRegistration. An unknown slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDeleteButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
      case 1 :
        return onChangeViewModel((com.pelranex.viewmodel.product.search.ProductFilterViewModel) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDeleteButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelDeleteButton, int fieldId) {
    // Only field id 0 sets the dirty bit and returns true. Any other field id returns false and
    // causes no rebind; the two handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.pelranex.viewmodel.product.search.ProductFilterViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives during binding
      // sets fresh bits for another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelranex.viewmodel.product.search.ProductFilterViewModel ViewModel = mViewModel;
    com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle = null;
    com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelDeleteButton = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xb is 0x8, 0x2 and 0x1 together. For example, a title change sets only 0x4, and
        // 0x4 & 0xb is 0, so the delete button is not read again.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.deleteButton
                        ViewModelDeleteButton = ViewModel.getDeleteButton();
                    }
            // Moves the slot 0 listener onto the current button model. With no view model, null is
            // passed here.
            updateRegistration(0, ViewModelDeleteButton);
        }
        // Mask 0xe is 0x8, 0x4 and 0x2 together, which covers everything the title depends on.
        if ((dirtyFlags & 0xeL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = ViewModel.getTitle();
                    }
            updateRegistration(2, ViewModelTitle);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The same 0xe test decides whether the label is written. A null title is passed to the
        // adapter unchanged.
        com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.filterName, ViewModelTitle);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Runs only under the 0xb test and gives the button model, possibly null, to the image
        // button adapter.
        com.pelranex.binding.ImageButtonBindingAdapters.bindButtonViewModel(this.mboundView2, ViewModelDeleteButton);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.deleteButton
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): null
    flag mapping end*/
}
