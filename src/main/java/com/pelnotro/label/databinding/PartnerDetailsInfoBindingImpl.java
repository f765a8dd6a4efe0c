/*
 * Supplies the concrete binding for partner_details_info: the constructor maps the eight
 * id-bearing views into slots 1 to 8 of an array, with the root in slot 0, and hands them to the
 * abstract parent. A dirty flag is the only binding state. Construction and invalidateAll set it
 * and schedule a rebind, executeBindings clears it, and setOrganization only stores the value.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class PartnerDetailsInfoBindingImpl extends PartnerDetailsInfoBinding {
  private boolean dirty;
  /**
   * Keys are view ids and values are array slots; for example, item_cta maps to slot 4, so
   * bindings[4] becomes itemCta.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_name, 1);
    sViewsWithIds.put(R.id.item_category, 2);
    sViewsWithIds.put(R.id.item_location, 3);
    sViewsWithIds.put(R.id.item_cta, 4);
    sViewsWithIds.put(R.id.item_action_call, 5);
    sViewsWithIds.put(R.id.item_action_email, 6);
    sViewsWithIds.put(R.id.item_action_location, 7);
    sViewsWithIds.put(R.id.item_action_web, 8);
  }

  public PartnerDetailsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 9 entries, the root plus eight mapped views; the null argument means no
    // included layouts are expanded.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private PartnerDetailsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.textview.MaterialTextView) bindings[1],
        (com.google.android.material.textview.MaterialTextView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[4],
        (com.google.android.material.button.MaterialButton) bindings[5],
        (com.google.android.material.button.MaterialButton) bindings[6],
        (com.google.android.material.button.MaterialButton) bindings[7],
        (com.google.android.material.button.MaterialButton) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Starts dirty so the first pass runs, even though executeBindings then only clears the flag.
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
