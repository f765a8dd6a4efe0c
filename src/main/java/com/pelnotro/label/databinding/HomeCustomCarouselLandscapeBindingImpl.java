/*
 * Fills the landscape carousel item binding. mapBindings collects the five named views into a
 * six-slot array, and the constructor casts four of them and wraps the restricted-content slot
 * with GeneralRestrictedContentBinding.bind. The root is then tagged and a rebind requested.
 * Organization is stored only, as executeBindings is empty.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeCustomCarouselLandscapeBindingImpl extends HomeCustomCarouselLandscapeBinding {
  /**
   * Shared by all instances and filled once when the class loads; indexes 1 to 5 follow the parent
   * constructor's order.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.block_item_image, 1);
    sViewsWithIds.put(R.id.block_item_title_parent, 2);
    sViewsWithIds.put(R.id.block_item_title, 3);
    sViewsWithIds.put(R.id.item_see_more, 4);
    sViewsWithIds.put(R.id.general_restricted_content, 5);
  }

  public HomeCustomCarouselLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 for the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HomeCustomCarouselLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 holds the root of the included layout and is wrapped in its own binding instead of
    // being cast.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        GeneralRestrictedContentBinding.bind((View) bindings[5]));
    ((View) bindings[0]).setTag(null);
    // Runs after the root's layout tag is cleared, so the root's tag then holds this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void setOrganization(@Nullable Organization organization) {
    this.mOrganization = organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
