/*
 * Concrete home match item binding. Its constructor has the runtime collect the root and thirteen
 * id-tagged views into a fourteen-slot array. It casts slots 1 to 12 to their widget types, wraps
 * slot 13 as the restricted-content binding, and then tags the root and requests a pass. Nothing
 * later writes to the views, because the Organization setter only stores the value and
 * executeBindings is empty.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeMatchItemBindingImpl extends HomeMatchItemBinding {
  /**
   * Ids 1 to 13 follow the order of the base constructor's parameters. Changing one number means
   * changing the matching cast.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_parent, 1);
    sViewsWithIds.put(R.id.item_hour, 2);
    sViewsWithIds.put(R.id.item_day, 3);
    sViewsWithIds.put(R.id.item_date, 4);
    sViewsWithIds.put(R.id.item_team1_logo, 5);
    sViewsWithIds.put(R.id.item_team1_name, 6);
    sViewsWithIds.put(R.id.item_championship_logo, 7);
    sViewsWithIds.put(R.id.item_team2_name, 8);
    sViewsWithIds.put(R.id.item_team2_logo, 9);
    sViewsWithIds.put(R.id.item_partner, 10);
    sViewsWithIds.put(R.id.item_action_info, 11);
    sViewsWithIds.put(R.id.item_action_tickets, 12);
    sViewsWithIds.put(R.id.general_restricted_content, 13);
  }

  public HomeMatchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots means thirteen ids plus slot 0 for the root. The null argument passes no
    // included-layout table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  /**
   * Casts run in slot order. A widget of another type under one of these ids throws
   * ClassCastException here.
   */
  private HomeMatchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.TextView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (com.google.android.material.textview.MaterialTextView) bindings[4],
        (androidx.appcompat.widget.AppCompatImageView) bindings[5],
        (com.google.android.material.textview.MaterialTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (com.google.android.material.textview.MaterialTextView) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[9],
        (androidx.appcompat.widget.AppCompatImageView) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12],
        GeneralRestrictedContentBinding.bind((View) bindings[13]));
    ((View) bindings[0]).setTag(null);
    // The root's tag now points at this binding, replacing the null set just before.
    setRootTag(root);
    // Requests the first pass, which applies nothing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Requests a pass without setting any dirty flags, and executeBindings does nothing with it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because no binding work is ever queued.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only id 4 and returns false for every other id.
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void setOrganization(@Nullable Organization organization) {
    // No property-change notification and no rebind request follow the store.
    this.mOrganization = organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields registered, there is nothing to report.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
