/*
 * Concrete binding for general_no_data, whose only slot is the root. Pending state lives in a long
 * bit mask guarded by the instance lock: invalidateAll sets a bit and requests a rebind, and
 * hasPendingBindings reports true while any bit is set. setOrganization only stores the variable.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telranor.sdk.model.Organization;

/**
 * This layout has no binding expressions, so executeBindings only resets the dirty flags.
 */
public class GeneralNoDataBindingImpl extends GeneralNoDataBinding {

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public GeneralNoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gets one slot and no id map, so bindings[0] is just the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private GeneralNoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with the single bit 0x2 rather than adding that bit to it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (4 == variableId) {
      setOrganization((Organization) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOrganization(@Nullable Organization Organization) {
    this.mOrganization = Organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
