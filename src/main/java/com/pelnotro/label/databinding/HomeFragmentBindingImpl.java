/*
 * Concrete binding for a layout with eight mapped views, one of them an include. It resolves all
 * views in one tree walk, stores the Organization without applying it and reports no pending work.
 * The views therefore stay as inflated until other code changes them.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
  /**
   * Slots 1 to 8 follow the parameter order of the parent constructor; changing one side without
   * the other would cast the wrong view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_bar, 1);
    sViewsWithIds.put(R.id.item_collapsing_bar, 2);
    sViewsWithIds.put(R.id.item_header, 3);
    sViewsWithIds.put(R.id.item_toolbar, 4);
    sViewsWithIds.put(R.id.item_refresh, 5);
    sViewsWithIds.put(R.id.item_blocks, 6);
    sViewsWithIds.put(R.id.item_header_small, 7);
    sViewsWithIds.put(R.id.item_load, 8);
  }

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the eight ids above plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.appbar.AppBarLayout) bindings[1],
        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2],
        (android.widget.FrameLayout) bindings[3],
        HomeToolbarContentBinding.bind((View) bindings[4]),
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (android.widget.FrameLayout) bindings[7],
        (android.widget.ProgressBar) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind; since executeBindings is empty, this never writes to the views.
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
    // Id 4 goes to setOrganization and returns true; every other id returns false without side
    // effects.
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
