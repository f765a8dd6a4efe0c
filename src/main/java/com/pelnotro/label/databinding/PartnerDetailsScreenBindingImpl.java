/*
 * Supplies the concrete binding for partner_details_screen: it maps four views into slots 1 to 4
 * around the root in slot 0 and wraps slot 2 in its own PartnerDetailsInfoBinding. It keeps a
 * dirty flag that construction and invalidateAll set and executeBindings clears.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class PartnerDetailsScreenBindingImpl extends PartnerDetailsScreenBinding {
  private boolean dirty;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_images_view_pager, 1);
    sViewsWithIds.put(R.id.partner_details_info, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  public PartnerDetailsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 entries; the null includes argument leaves the info panel as a plain view in
    // slot 2 until the next constructor binds it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PartnerDetailsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes through PartnerDetailsInfoBinding.bind, so the info panel gets its own binding
    // instance, with its own dirty flag and rebind schedule.
    super(bindingComponent, root, 0,
        (androidx.viewpager.widget.ViewPager) bindings[1],
        PartnerDetailsInfoBinding.bind((android.view.View) bindings[2]),
        (com.google.android.material.tabs.TabLayout) bindings[3],
        (com.pelnotro.label.gui.view.pager.WrapContentViewPager) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
