/*
 * Gives callers typed access to the adjacent_friend_update layout, whose only exposed view is a
 * pin code input field, along with a nullable Organization variable. All inflate and bind entry
 * points funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.adjacent_friend_update. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept an Object.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.view.inputview.AppTextInputEditText;

public abstract class AdjacentFriendUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppTextInputEditText itemPinCode;

  /**
   * Set only by a subclass's setOrganization. It is null until then, and getOrganization returns
   * it as stored.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * The pin code view comes from the subclass after view mapping; here it is just kept in a final
   * field.
   */
  protected AdjacentFriendUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTextInputEditText itemPinCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPinCode = itemPinCode;
  }

  /**
   * Abstract, letting a subclass choose whether assigning the organization should schedule a
   * rebind.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static AdjacentFriendUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<AdjacentFriendUpdateBinding>inflateInternal(inflater, R.layout.adjacent_friend_update, root, attachToRoot, component);
  }

  @NonNull
  public static AdjacentFriendUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<AdjacentFriendUpdateBinding>inflateInternal(inflater, R.layout.adjacent_friend_update, null, false, component);
  }

  public static AdjacentFriendUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdjacentFriendUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only for a view inflated from adjacent_friend_update, because bind looks
    // up the binding by that layout id.
    return (AdjacentFriendUpdateBinding)bind(component, view, R.layout.adjacent_friend_update);
  }
}
