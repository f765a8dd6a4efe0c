/*
 * Connects home_custom_alternate to its abstract binding. A static table gives each named view an
 * index, and mapBindings fills an array from the inflated tree. The private constructor then casts
 * each slot to its widget type and wraps the three included restricted-content views in their own
 * bindings. The Organization variable is stored only; executeBindings does no work, so setting it
 * changes no view.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeCustomAlternateBindingImpl extends HomeCustomAlternateBinding {
  /**
   * Index 0 is left for the root, so the 18 ids are numbered 1 to 18.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_title, 1);
    sViewsWithIds.put(R.id.item_sub_title, 2);
    sViewsWithIds.put(R.id.item_child1_image, 3);
    sViewsWithIds.put(R.id.item_child1_title_parent, 4);
    sViewsWithIds.put(R.id.item_child1_title, 5);
    sViewsWithIds.put(R.id.item_child1_see_more, 6);
    sViewsWithIds.put(R.id.general_restricted_content1, 7);
    sViewsWithIds.put(R.id.item_square_items, 8);
    sViewsWithIds.put(R.id.item_child2_image, 9);
    sViewsWithIds.put(R.id.item_child2_title_parent, 10);
    sViewsWithIds.put(R.id.item_child2_title, 11);
    sViewsWithIds.put(R.id.item_child2_see_more, 12);
    sViewsWithIds.put(R.id.general_restricted_content2, 13);
    sViewsWithIds.put(R.id.item_child3_image, 14);
    sViewsWithIds.put(R.id.item_child3_title_parent, 15);
    sViewsWithIds.put(R.id.item_child3_title, 16);
    sViewsWithIds.put(R.id.item_child3_see_more, 17);
    sViewsWithIds.put(R.id.general_restricted_content3, 18);
  }

  public HomeCustomAlternateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 19 is one more than the highest index, 18, so every entry of the table fits in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private HomeCustomAlternateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the parent constructor's parameter order. Slots 7, 13 and 18 are
    // passed to GeneralRestrictedContentBinding.bind instead of being cast, since the parent
    // stores bindings for them.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2],
        (androidx.appcompat.widget.AppCompatImageView) bindings[3],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        GeneralRestrictedContentBinding.bind((View) bindings[7]),
        (android.widget.LinearLayout) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[9],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12],
        GeneralRestrictedContentBinding.bind((View) bindings[13]),
        (androidx.appcompat.widget.AppCompatImageView) bindings[14],
        (android.widget.LinearLayout) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        GeneralRestrictedContentBinding.bind((View) bindings[18]));
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found again from the view; this comes after the
    // layout tag is cleared on the line above.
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
    // Only id 4 is handled; a non-null value of another type throws ClassCastException on the
    // cast.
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
    // No observable field is registered, as localFieldCount is 0, so there is never a change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
