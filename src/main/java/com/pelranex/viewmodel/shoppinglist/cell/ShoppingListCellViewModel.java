package com.pelranex.viewmodel.shoppinglist.cell;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import javax.annotation.Nonnull;

/**
 * <table border=1>
 *   <tr style="background-color:#e0e0e0"><th>Property name</th><th>Type</th><th>Nullable</th><th>Mutable</th><th>Default value</th><th>Description</th></tr>
 *   <tr><td><code>name</code></td><td>{@link FocusableTextFieldViewModel}</td><td><b>No</b></td><td><b>Yes</b></td><td><code>null</code></td><td></td></tr>
 *   <tr><td><code>itemCount</code></td><td>{@link LabelViewModel}</td><td><b>No</b></td><td><b>Yes</b></td><td><code>null</code></td><td></td></tr>
 *   <tr><td><code>favoriteButton</code></td><td>{@link ButtonViewModel}</td><td><b>No</b></td><td><b>Yes</b></td><td><code>null</code></td><td></td></tr>
 *   <tr><td><code>renameButton</code></td><td>{@link ButtonViewModel}</td><td><b>No</b></td><td><b>Yes</b></td><td><code>null</code></td><td></td></tr>
 *   <tr><td><code>deleteButton</code></td><td>{@link ButtonViewModel}</td><td><b>No</b></td><td><b>Yes</b></td><td><code>null</code></td><td></td></tr>
 *   <tr><td><code>tapAction</code></td><td>{@link ItemAction}</td><td>Yes</td><td><b>Yes</b></td><td><code>null</code></td><td></td></tr>
 * </table>
 */
public abstract class ShoppingListCellViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

  /**
   *
   * @return <code>null</code> is not accepted
   */
  @ObjectiveCName("name")
  public abstract @Nonnull FocusableTextFieldViewModel getName();

  /**
   *
   * @return <code>null</code> is not accepted
   */
  @ObjectiveCName("itemCount")
  public abstract @Nonnull LabelViewModel getItemCount();

  /**
   *
   * @return <code>null</code> is not accepted
   */
  @ObjectiveCName("favoriteButton")
  public abstract @Nonnull ButtonViewModel getFavoriteButton();

  /**
   *
   * @return <code>null</code> is not accepted
   */
  @ObjectiveCName("renameButton")
  public abstract @Nonnull ButtonViewModel getRenameButton();

  /**
   *
   * @return <code>null</code> is not accepted
   */
  @ObjectiveCName("deleteButton")
  public abstract @Nonnull ButtonViewModel getDeleteButton();

}
