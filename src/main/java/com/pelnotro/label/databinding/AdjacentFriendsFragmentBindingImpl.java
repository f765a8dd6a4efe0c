/*
 * Implements the adjacent_friends_fragment binding. It owns a nested GeneralNoDataBinding for an
 * included layout and keeps that child in step on every operation. setOrganization sets dirty bit
 * 0x1 and invalidateAll sets 0x2; executeBindings checks both bits before pushing the organization
 * to the add button and to the child. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also forward to the child, so the included layout is invalidated, checked and lifecycle-bound
 * together with this one. mapBindings fills six slots: root, frame, button, include, list and
 * note.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalBRBinding;

public class AdjacentFriendsFragmentBindingImpl extends AdjacentFriendsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots are declared. The include registered on slot 1, the FrameLayout, places the
    // general_no_data child binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"general_no_data"},
        new int[] {3},
        new int[] {com.pelnotro.label.R.layout.general_no_data});
    sViewsWithIds = new SparseIntArray();
    // Slots 4 and 5 are views found by id. Slot 2, the add button, is not listed here and gets its
    // slot from mapBindings.
    sViewsWithIds.put(R.id.item_recycler_view, 4);
    sViewsWithIds.put(R.id.item_note, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final com.pelnotro.label.databinding.GeneralNoDataBinding mboundView11;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdjacentFriendsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdjacentFriendsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // The add button's tag is cleared just like the root's and the frame's.
    this.itemAdd.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.pelnotro.label.databinding.GeneralNoDataBinding) bindings[3];
    // Registering the child keeps it linked to this binding, so this binding's rebinds reach it.
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a pending 0x1 from setOrganization is replaced. That
        // loses nothing, because 0x2 alone still passes the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too; otherwise it would keep stale values after a full rebind.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent counts as pending if the child still has work, even when its own flags are zero.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 4 is handled. This matches notifyPropertyChanged(4) in setOrganization.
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
    this.mOrganization = Organization;
    synchronized(this) {
      // ORing keeps an earlier 0x2 from invalidateAll. For example, setting an organization right
      // after construction leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on property id 4 before the rebind request, so observers see the new
    // value through getOrganization.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner; without this, the child would not get the owner given to this
    // binding.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and zeroed under the lock, so a setOrganization call arriving during the
        // rest of this pass schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Organization organization = mOrganization;

    // organization changed or everything invalidated
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs for 0x1, 0x2 or both. For example, 0x2 after construction gives 0x2 & 0x3 = 2, so a
        // null organization is applied before any setter call.
        GlobalBRBinding.BR_primaryColorAsButton(this.itemAdd, organization);
        // The child receives the same organization value as the add button.
        this.mboundView11.setOrganization(organization);
    }
    // Runs any pending bindings of the child now, including the organization just set, instead of
    // waiting for its own frame callback.
    executeBindingsOn(mboundView11);
  }
}
