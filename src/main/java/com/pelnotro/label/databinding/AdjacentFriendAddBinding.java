/*
 * Gives callers typed access to the adjacent_friend_add layout: its pin code and sub code input
 * fields as final views, plus a nullable Organization variable. Every static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.adjacent_friend_add. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated Object-typed ones. A
 * change to how the layout is inflated or bound therefore belongs in those two deprecated methods.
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

public abstract class AdjacentFriendAddBinding extends ViewDataBinding {
  @NonNull
  public final AppTextInputEditText itemPinCode;

  @NonNull
  public final AppTextInputEditText itemSubCode;

  /**
   * Only subclass setters write this field. getOrganization returns the value last stored, or null
   * before any call.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * Views are stored in argument order, pin code before sub code, so a subclass must pass them in
   * that same order.
   */
  protected AdjacentFriendAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextInputEditText itemPinCode, AppTextInputEditText itemSubCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPinCode = itemPinCode;
    this.itemSubCode = itemSubCode;
  }

  /**
   * Abstract, so each subclass decides whether storing the value also marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static AdjacentFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AdjacentFriendAddBinding>inflateInternal(inflater, R.layout.adjacent_friend_add, root, attachToRoot, component);
  }

  @NonNull
  public static AdjacentFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view with no layout parameters
    // from a container.
    return ViewDataBinding.<AdjacentFriendAddBinding>inflateInternal(inflater, R.layout.adjacent_friend_add, null, false, component);
  }

  public static AdjacentFriendAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdjacentFriendAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from adjacent_friend_add, since bind resolves the
    // binding by that layout id.
    return (AdjacentFriendAddBinding)bind(component, view, R.layout.adjacent_friend_add);
  }
}
