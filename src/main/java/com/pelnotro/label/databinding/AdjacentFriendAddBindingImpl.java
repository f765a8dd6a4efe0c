/*
 * Implements the adjacent_friend_add binding by mapping its views into fields without evaluating
 * any expression. The constructor runs mapBindings over a three-slot array and passes slot 2 to
 * the parent as pin code and slot 1 as sub code. It then calls invalidateAll to request a first
 * rebind. mDirtyFlags only records that a rebind is pending; executeBindings clears it and changes
 * no view.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class AdjacentFriendAddBindingImpl extends AdjacentFriendAddBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root view. The two ids here claim slots 1 and 2, which is why the constructor
    // asks mapBindings for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_sub_code, 1);
    sViewsWithIds.put(R.id.item_pin_code, 2);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdjacentFriendAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdjacentFriendAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelnotro.label.gui.view.inputview.AppTextInputEditText) bindings[2]
        , (com.pelnotro.label.gui.view.inputview.AppTextInputEditText) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view, which lets
    // a later bind on the same view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class ever sets. Any nonzero value makes hasPendingBindings
        // return true.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 4 is accepted and routed to setOrganization. Any other id returns false, and a value
    // for id 4 that is not an Organization throws ClassCastException.
    if (4 == variableId) {
      setOrganization((Organization) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrganization(@Nullable Organization Organization) {
    // Stores the value only, with no dirty bit, notification or rebind, because executeBindings
    // reads nothing from it.
    this.mOrganization = Organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Zeroing the flags is the whole pass, so hasPendingBindings becomes false after the first
        // rebind.
        mDirtyFlags = 0;
    }
  }
}
