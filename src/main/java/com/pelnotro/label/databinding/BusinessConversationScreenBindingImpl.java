package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class BusinessConversationScreenBindingImpl extends BusinessConversationScreenBinding {
  private boolean dirty;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_image, 1);
    sViewsWithIds.put(R.id.item_name, 2);
    sViewsWithIds.put(R.id.item_email, 3);
    sViewsWithIds.put(R.id.item_phone, 4);
  }

  public BusinessConversationScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private BusinessConversationScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (com.google.android.material.textview.MaterialTextView) bindings[2],
        (com.google.android.material.button.MaterialButton) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[4]);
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
