/*
 * Keeps a Toolbar's title equal to the text of the recipe title label held by a recipe details
 * view model. Two observable slots are used: slot 1 watches the view model and slot 0 watches the
 * title label it currently returns. Each change sets its own dirty bit, 0x2 for the model and 0x1
 * for the label, while invalidateAll sets 0x4. executeBindings reads the title chain, moves the
 * slot 0 watch to the label just read and sets the title, so replacing the label inside the model
 * is followed too.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

public class ViewRecipeDetailToolbarBindingImpl extends ViewRecipeDetailToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewRecipeDetailToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view is mapped, the Toolbar at index 0, although the private constructor reserves two
    // observable slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x4 outright, dropping the all-ones starting value so only the full-invalidation bit
      // remains.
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
    // Variable id 2 is the only one routed here; other ids return false without side effects.
    if (2 == variableId) {
      setViewModel((RecipeDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RecipeDetailsViewModel ViewModel) {
    // Registers in slot 1, matching case 1 in onFieldChange; a null model just clears the watch.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 holds the title label registered during executeBindings, not the object passed to
        // setViewModel.
        return onChangeViewModelRecipeTitle((LabelViewModel) object, fieldId);
      case 1:
        return onChangeViewModel((RecipeDetailsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelRecipeTitle(
      LabelViewModel ViewModelRecipeTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(RecipeDetailsViewModel ViewModel,
      int fieldId) {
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
      // Snapshot and reset under the lock, so bits set while the title is applied trigger a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelRecipeTitleText = null;
    LabelViewModel viewModelRecipeTitle = null;
    RecipeDetailsViewModel viewModel = mViewModel;

    // Any of the three bits re-reads the whole chain. Example: flags 0x1 after a label change give
    // 0x1 & 0x7 nonzero, so the text is read again.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.recipeTitle
        viewModelRecipeTitle = viewModel.getRecipeTitle();
      }
      // Runs even when the label is null, which drops the listener from a label the model no
      // longer returns.
      updateRegistration(0, viewModelRecipeTitle);

      if (viewModelRecipeTitle != null) {
        // read viewModel.recipeTitle.text
        viewModelRecipeTitleText = viewModelRecipeTitle.getText();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model, label or text all leave viewModelRecipeTitleText null, and the toolbar is
      // then given a null title.
      this.recipeDetailsToolbar.setTitle(viewModelRecipeTitleText);
    }
  }

  private ViewRecipeDetailToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (Toolbar) bindings[0]);
    this.recipeDetailsToolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
