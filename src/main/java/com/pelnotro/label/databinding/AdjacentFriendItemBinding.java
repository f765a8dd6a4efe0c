/*
 * Gives callers typed access to the adjacent_friend_item layout: a name text, a warning icon and a
 * warning info text, plus a nullable Organization variable. Each static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.adjacent_friend_item. The
 * plain overloads fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads
 * that take the component as Object. A subclass supplies the views through the constructor and
 * defines what setOrganization does.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class AdjacentFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemName;

  @NonNull
  public final AppCompatImageView itemWarningIcon;

  @NonNull
  public final MaterialTextView itemWarningInfo;

  /**
   * Holds the last value passed to a subclass's setOrganization. It stays null until one is set,
   * and getOrganization reads it back unchanged.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * The three views are assigned in parameter order: name, warning icon, then warning info. A
   * subclass's constructor must match this order, not the order of the layout's ids.
   */
  protected AdjacentFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView itemName, AppCompatImageView itemWarningIcon,
      MaterialTextView itemWarningInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemWarningIcon = itemWarningIcon;
    this.itemWarningInfo = itemWarningInfo;
  }

  /**
   * Left abstract, so a subclass can decide whether setting the organization triggers any
   * rebinding.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static AdjacentFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout parameters and the returned view
    // is not yet a child of root.
    return ViewDataBinding.<AdjacentFriendItemBinding>inflateInternal(inflater, R.layout.adjacent_friend_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdjacentFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a root view without a parent, for callers that attach it
    // themselves.
    return ViewDataBinding.<AdjacentFriendItemBinding>inflateInternal(inflater, R.layout.adjacent_friend_item, null, false, component);
  }

  public static AdjacentFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdjacentFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when view is the root of an adjacent_friend_item inflation, because
    // bind selects the binding class from that layout id.
    return (AdjacentFriendItemBinding)bind(component, view, R.layout.adjacent_friend_item);
  }
}
