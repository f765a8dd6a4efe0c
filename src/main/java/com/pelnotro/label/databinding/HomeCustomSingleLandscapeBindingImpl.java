/*
 * Concrete binding for the landscape layout: it locates the layout's views once at construction
 * and hands them to the abstract parent. executeBindings is empty and no fields are observed, so
 * rebinding writes nothing to the views.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeCustomSingleLandscapeBindingImpl extends HomeCustomSingleLandscapeBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root, so the ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_title, 1);
    sViewsWithIds.put(R.id.item_parent, 2);
    sViewsWithIds.put(R.id.item_child_image, 3);
    sViewsWithIds.put(R.id.item_child_title_parent, 4);
    sViewsWithIds.put(R.id.item_child_title, 5);
    sViewsWithIds.put(R.id.item_see_more, 6);
    sViewsWithIds.put(R.id.general_restricted_content, 7);
  }

  public HomeCustomSingleLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 is the seven mapped ids plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private HomeCustomSingleLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.FrameLayout) bindings[2],
        (androidx.appcompat.widget.AppCompatImageView) bindings[3],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        GeneralRestrictedContentBinding.bind((View) bindings[7]));
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view's tag, so the view can later be mapped back to this
    // binding.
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
    // Any id other than 4 returns false with nothing changed; a value of another type under id 4
    // throws ClassCastException.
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
