/*
 * Implements the product detail binding by mapping eight view ids to array slots, passing those
 * views to the base constructor in slot order and scheduling a rebind. A dirty flag tracks pending
 * work: invalidateAll raises it and executeBindings only clears it, so no view is written from
 * mOrganization here.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class SnackProductScreenBindingImpl extends SnackProductScreenBinding {
  private boolean dirty;
  /**
   * Slots 1 to 8 follow the base constructor's parameter order; changing one number without the
   * matching cast below binds the wrong view or fails the cast.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_close, 1);
    sViewsWithIds.put(R.id.item_image, 2);
    sViewsWithIds.put(R.id.item_name, 3);
    sViewsWithIds.put(R.id.item_price, 4);
    sViewsWithIds.put(R.id.item_description, 5);
    sViewsWithIds.put(R.id.item_url, 6);
    sViewsWithIds.put(R.id.item_locations_parent, 7);
    sViewsWithIds.put(R.id.item_locations, 8);
  }

  public SnackProductScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is root slot 0 plus the eight id slots; for example, item_locations lands in bindings[8].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private SnackProductScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.button.MaterialButton) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (com.google.android.material.textview.MaterialTextView) bindings[4],
        (com.google.android.material.textview.MaterialTextView) bindings[5],
        (com.google.android.material.button.MaterialButton) bindings[6],
        (com.google.android.material.card.MaterialCardView) bindings[7],
        (com.google.android.material.textview.MaterialTextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings is true until the scheduled rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than 4 are refused with false.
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
    dirty = false;
  }
}
