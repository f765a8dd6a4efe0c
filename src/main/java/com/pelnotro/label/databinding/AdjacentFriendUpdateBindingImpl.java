/*
 * Implements the adjacent_friend_update binding by mapping its single pin code field and binding
 * no expression. The constructor asks mapBindings for two slots, passes slot 1 to the parent,
 * keeps slot 0 as the root, and calls invalidateAll. mDirtyFlags only marks that a rebind is
 * pending; executeBindings resets it and leaves every view alone.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class AdjacentFriendUpdateBindingImpl extends AdjacentFriendUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is taken by the root and this id takes slot 1, which is why the constructor requests
    // 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_pin_code, 1);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdjacentFriendUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AdjacentFriendUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelnotro.label.gui.view.inputview.AppTextInputEditText) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view after its own tag is cleared, so binding
    // the same view again can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is ever set here. hasPendingBindings treats any nonzero value as pending.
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
    // Id 4 routes to setOrganization. Any other id is rejected with false, and a wrong value type
    // for id 4 throws on the cast.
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
    // Stores the organization without dirtying or notifying, since executeBindings never reads it.
    this.mOrganization = Organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all this pass does, so pending bindings end after the first
        // rebind.
        mDirtyFlags = 0;
    }
  }
}
