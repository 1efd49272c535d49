/*
 * Binds a recipe details view model to a layout holding a LinearLayout root, a section title
 * TextView and a custom ingredient detail view. Slot 0 observes the model (bit 0x1) and slot 1
 * observes the ingredients section title label it returns (bit 0x2); invalidateAll sets bit 0x4.
 * On each pass the label is re-read, re-registered and pushed through a shared label adapter. The
 * ingredient view receives the model only when the model itself changed or everything was
 * invalidated.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.recipe.RecipeIngredientDetailView;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

public class ViewRecipeIngredientDetailBindingImpl extends ViewRecipeIngredientDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewRecipeIngredientDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are mapped: index 0 is the root LinearLayout, 1 the title TextView and 2 the
    // ingredient view, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the all-ones starting value with only the invalidation bit, which both masks in
      // executeBindings include.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      // Only variable id 2 is handled; other ids return false.
      setViewModel((RecipeDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RecipeDetailsViewModel ViewModel) {
    // The model uses slot 0 here, unlike the toolbar binding, which uses slot 1; case 0 in
    // onFieldChange must stay in step with this.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((RecipeDetailsViewModel) object, fieldId);
      case 1:
        // Slot 1 holds whichever label executeBindings last read from the model.
        return onChangeViewModelIngredientsSectionTitle((LabelViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(RecipeDetailsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIngredientsSectionTitle(
      LabelViewModel ViewModelIngredientsSectionTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Bits are read and cleared together under the lock, so changes during binding schedule a
      // further pass.
      mDirtyFlags = 0;
    }
    RecipeDetailsViewModel viewModel = mViewModel;
    LabelViewModel viewModelIngredientsSectionTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.ingredientsSectionTitle
        viewModelIngredientsSectionTitle = viewModel.getIngredientsSectionTitle();
      }
      // Re-registered on every pass; when the model or its label is null, slot 1 is cleared.
      updateRegistration(1, viewModelIngredientsSectionTitle);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The adapter also receives null when there is no model or label.
      BindingAdapters.bindLabelViewModel(this.mboundView1, viewModelIngredientsSectionTitle);
    }
    // Mask 0x5 leaves out the label bit. Example: flags 0x2 after only the title label changes
    // give 0x2 & 0x5 = 0, so the ingredient view is not handed the model again.
    if ((dirtyFlags & 0x5L) != 0) {
      this.recipeIngredientView.setViewModel(viewModel);
    }
  }

  private ViewRecipeIngredientDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 matches the two observable slots, and the ingredient view comes from
    // index 2.
    super(bindingComponent, root, 2, (RecipeIngredientDetailView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    // All three view tags are cleared after mapping, before the root is tagged with this binding.
    this.recipeIngredientView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
