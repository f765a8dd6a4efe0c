/*
 * Concrete binding for home_video_item. Five tagged views are mapped into an array and cast to
 * their types, with the last wrapped in its own binding, and all are handed to the parent. The
 * root is then tagged with this binding and a rebind is requested.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeVideoItemBindingImpl extends HomeVideoItemBinding {
  /**
   * Slots 1 to 5 follow the ids and slot 0 is the root, so mapBindings is given 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_parent, 1);
    sViewsWithIds.put(R.id.item_image, 2);
    sViewsWithIds.put(R.id.item_title, 3);
    sViewsWithIds.put(R.id.item_date, 4);
    sViewsWithIds.put(R.id.general_restricted_content, 5);
  }

  public HomeVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  /**
   * Example: item_date is stored at slot 4 and cast to TextView, while general_restricted_content
   * at slot 5 is bound as GeneralRestrictedContentBinding.
   */
  private HomeVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        GeneralRestrictedContentBinding.bind((View) bindings[5]));
    ((View) bindings[0]).setTag(null);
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
    // Only id 4 is handled, routed to setOrganization; other ids return false.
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

  /**
   * Has no body, so rebinding never writes the organization to any view.
   */
  @Override
  protected void executeBindings() {
  }
}
