/*
 * Implements the camera preview binding. It resolves the eight id-mapped views of the layout into
 * the base-class fields, stores the Organization variable and tracks a single dirty flag. The
 * constructor maps the views, tags the root and calls invalidateAll, which sets dirty and requests
 * a rebind. executeBindings then only clears the flag and writes nothing into the views.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class CameraPreviewScreenBindingImpl extends CameraPreviewScreenBinding {
  private boolean dirty;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the eight
   * ids fill slots 1 to 8 and mapBindings is asked for 9 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.camera_source_container, 1);
    sViewsWithIds.put(R.id.camera_source, 2);
    sViewsWithIds.put(R.id.camera_tools_overlay, 3);
    sViewsWithIds.put(R.id.camera_tool_txt, 4);
    sViewsWithIds.put(R.id.camera_tool_stickers, 5);
    sViewsWithIds.put(R.id.camera_tool_save, 6);
    sViewsWithIds.put(R.id.camera_preview_cancel, 7);
    sViewsWithIds.put(R.id.camera_preview_send, 8);
  }

  public CameraPreviewScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CameraPreviewScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (android.widget.LinearLayout) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[4],
        (com.google.android.material.button.MaterialButton) bindings[5],
        (com.google.android.material.button.MaterialButton) bindings[6],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[7],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // The root's tag was read during mapping and cleared just above; setRootTag now ties this
    // binding to the root view so it can be looked up from that view.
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
    // Accepts only variable id 4; any other id returns false so the caller knows the variable was
    // not handled, and no cast is attempted.
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void setOrganization(@Nullable Organization organization) {
    // Only stores the value: it neither marks the binding dirty nor requests a rebind.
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
