/*
 * Concrete binding for the camera screen layout. The public constructor maps the inflated view
 * tree into a seven-slot array, and the private constructor casts slots 1 to 6 into the views
 * handed to the superclass. A dirty flag tracks whether a rebind is pending. The organization
 * variable arrives through setVariable or setOrganization and is only stored. executeBindings
 * writes nothing to any view, so a rebind just clears the flag.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class CameraScreenBindingImpl extends CameraScreenBinding {
  private boolean dirty;
  /**
   * Maps each view id to its slot in the bindings array; the slot numbers must match the indices
   * cast in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.camera_view, 1);
    sViewsWithIds.put(R.id.camera_action_close, 2);
    sViewsWithIds.put(R.id.camera_action_flash, 3);
    sViewsWithIds.put(R.id.camera_action_switch, 4);
    sViewsWithIds.put(R.id.camera_action_snap, 5);
    sViewsWithIds.put(R.id.camera_user_icon, 6);
  }

  public CameraScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: six id-mapped views plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private CameraScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.otaliastudios.cameraview.CameraView) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.appcompat.widget.AppCompatImageView) bindings[3],
        (androidx.appcompat.widget.AppCompatImageView) bindings[4],
        (androidx.appcompat.widget.AppCompatImageView) bindings[5],
        (androidx.appcompat.widget.AppCompatImageView) bindings[6]);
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
    // Any id other than 4 returns false, so the caller learns the variable is not part of this
    // layout.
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
