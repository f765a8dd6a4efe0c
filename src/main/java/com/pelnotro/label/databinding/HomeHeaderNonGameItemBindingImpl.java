/*
 * Concrete binding for the non-game header item that resolves its views once by id and never
 * writes to them. The constructor maps the view tree into an array indexed through sViewsWithIds
 * and hands the entries to the base constructor in slot order. It then tags the root and requests
 * a rebind. The Organization variable is only stored, and with no observed fields and an empty
 * executeBindings, setting it changes nothing on screen.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeHeaderNonGameItemBindingImpl extends HomeHeaderNonGameItemBinding {
  /**
   * Maps each layout id to its slot in the bindings array. Slot 0 is reserved for the root, so the
   * ids take 1 to 13.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_background, 1);
    sViewsWithIds.put(R.id.item_day, 2);
    sViewsWithIds.put(R.id.item_date, 3);
    sViewsWithIds.put(R.id.item_hour, 4);
    sViewsWithIds.put(R.id.item_live, 5);
    sViewsWithIds.put(R.id.item_other_status, 6);
    sViewsWithIds.put(R.id.item_partner, 7);
    sViewsWithIds.put(R.id.item_title, 8);
    sViewsWithIds.put(R.id.item_description, 9);
    sViewsWithIds.put(R.id.item_timer, 10);
    sViewsWithIds.put(R.id.item_more, 11);
    sViewsWithIds.put(R.id.item_actions, 12);
    sViewsWithIds.put(R.id.general_restricted_content, 13);
  }

  public HomeHeaderNonGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots means 13 ids plus the root at slot 0. The null argument passes no included-layout
    // table, and the included layouts are still found by id through the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private HomeHeaderNonGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (com.google.android.material.textview.MaterialTextView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (com.google.android.material.textview.MaterialTextView) bindings[4],
        (android.view.View) bindings[5],
        (com.google.android.material.textview.MaterialTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (com.google.android.material.textview.MaterialTextView) bindings[8],
        (com.google.android.material.textview.MaterialTextView) bindings[9],
        HomeHeaderTimerContentBinding.bind((View) bindings[10]),
        HomeHeaderMoreContentBinding.bind((View) bindings[11]),
        HomeHeaderActionsContentBinding.bind((View) bindings[12]),
        GeneralRestrictedContentBinding.bind((View) bindings[13]));
    ((View) bindings[0]).setTag(null);
    // Slot 0 is the root. Its tag, cleared just above, now points at this binding so the binding
    // can be looked up from the view.
    setRootTag(root);
    // Schedules the first binding pass. Because executeBindings is empty, the pass applies no view
    // updates.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only schedules a pass. There are no dirty flags to set, because no variable or field is
    // tracked.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so a caller checking for pending work never waits on this binding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 4 is accepted, and any other id returns false. For id 4, a value that is
    // not an Organization throws ClassCastException from the cast.
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void setOrganization(@Nullable Organization organization) {
    // Stores the value only. No property-change notification or rebind request follows, so neither
    // observers nor views see a change.
    this.mOrganization = organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (localFieldCount 0), so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
