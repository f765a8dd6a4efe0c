/*
 * Concrete binding for the camera text screen. The public constructor maps the view tree into nine
 * slots by id, and the private constructor casts slot 1 to the text input and slots 2 to 8 to
 * buttons before passing them up. State is one dirty flag, raised by invalidateAll at the end of
 * construction and lowered by executeBindings. The organization variable is stored and never
 * applied to a view.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class CameraTxtScreenBindingImpl extends CameraTxtScreenBinding {
  private boolean dirty;
  /**
   * Id-to-slot table; its values 1 to 8 must line up with the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.camera_txt_value, 1);
    sViewsWithIds.put(R.id.camera_txt_white, 2);
    sViewsWithIds.put(R.id.camera_txt_black, 3);
    sViewsWithIds.put(R.id.camera_txt_red, 4);
    sViewsWithIds.put(R.id.camera_txt_start, 5);
    sViewsWithIds.put(R.id.camera_txt_center, 6);
    sViewsWithIds.put(R.id.camera_txt_end, 7);
    sViewsWithIds.put(R.id.camera_txt_done, 8);
  }

  public CameraTxtScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: eight id-mapped views plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CameraTxtScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.textfield.TextInputEditText) bindings[1],
        (com.google.android.material.button.MaterialButton) bindings[2],
        (com.google.android.material.button.MaterialButton) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[4],
        (com.google.android.material.button.MaterialButton) bindings[5],
        (com.google.android.material.button.MaterialButton) bindings[6],
        (com.google.android.material.button.MaterialButton) bindings[7],
        (com.google.android.material.button.MaterialButton) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last, so a new binding reports pending bindings until its first executeBindings.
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
