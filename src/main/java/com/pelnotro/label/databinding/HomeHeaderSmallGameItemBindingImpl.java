/*
 * Concrete small game item binding. Construction maps the view tree into an eleven-slot array
 * keyed through sViewsWithIds. It casts slots 1 to 9 to their widget types, wraps slot 10 as the
 * included restricted-content binding, and then tags the root and requests a rebind. After that,
 * setting the Organization only stores it, and the binding pass is empty.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeHeaderSmallGameItemBindingImpl extends HomeHeaderSmallGameItemBinding {
  /**
   * Slot numbers must line up with the casts in the private constructor. Slot 0 stays reserved for
   * the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_background, 1);
    sViewsWithIds.put(R.id.item_day, 2);
    sViewsWithIds.put(R.id.item_date, 3);
    sViewsWithIds.put(R.id.item_team1_logo, 4);
    sViewsWithIds.put(R.id.item_score, 5);
    sViewsWithIds.put(R.id.item_team1_score, 6);
    sViewsWithIds.put(R.id.item_team2_score, 7);
    sViewsWithIds.put(R.id.item_info, 8);
    sViewsWithIds.put(R.id.item_team2_logo, 9);
    sViewsWithIds.put(R.id.general_restricted_content, 10);
  }

  public HomeHeaderSmallGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots means ten ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  /**
   * Each cast throws ClassCastException if the layout declares a different widget type under that
   * id.
   */
  private HomeHeaderSmallGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (com.google.android.material.textview.MaterialTextView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatImageView) bindings[4],
        (android.widget.LinearLayout) bindings[5],
        (com.google.android.material.textview.MaterialTextView) bindings[6],
        (com.google.android.material.textview.MaterialTextView) bindings[7],
        (com.google.android.material.textview.MaterialTextView) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[9],
        GeneralRestrictedContentBinding.bind((View) bindings[10]));
    ((View) bindings[0]).setTag(null);
    // Points the root's tag at this binding so the binding can be found from the view.
    setRootTag(root);
    // Requests the initial pass, which has nothing to apply.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because no work is ever left pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other ids return false, and the binding is left untouched.
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void setOrganization(@Nullable Organization organization) {
    // Stores the value with no notification and no rebind.
    this.mOrganization = organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, because no registered field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
