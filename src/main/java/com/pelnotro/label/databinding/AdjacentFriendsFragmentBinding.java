/*
 * Gives callers typed access to the adjacent_friends_fragment layout: an add button, a note text
 * and a RecyclerView, plus a nullable Organization variable. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.adjacent_friends_fragment.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and call
 * the deprecated Object-typed overloads. A subclass maps the views into the constructor and
 * implements setOrganization; the subclass in this document applies the organization to the add
 * button and to an included layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AdjacentFriendsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemAdd;

  @NonNull
  public final MaterialTextView itemNote;

  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * Set by a subclass's setOrganization and read back by getOrganization. It is null until the
   * first call.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * Views are assigned in parameter order: add button, note, then RecyclerView. The subclass's
   * constructor passes them from slots 2, 5 and 4 in that order.
   */
  protected AdjacentFriendsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton itemAdd, MaterialTextView itemNote,
      RecyclerView itemRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdd = itemAdd;
    this.itemNote = itemNote;
    this.itemRecyclerView = itemRecyclerView;
  }

  /**
   * Abstract, so a subclass can store the value and also mark its bindings dirty, as this
   * document's subclass does.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static AdjacentFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false only uses root to create layout parameters
    // for it.
    return ViewDataBinding.<AdjacentFriendsFragmentBinding>inflateInternal(inflater, R.layout.adjacent_friends_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdjacentFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false produce a detached root view for the caller to place.
    return ViewDataBinding.<AdjacentFriendsFragmentBinding>inflateInternal(inflater, R.layout.adjacent_friends_fragment, null, false, component);
  }

  public static AdjacentFriendsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdjacentFriendsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from adjacent_friends_fragment, because bind picks
    // the binding by that layout id.
    return (AdjacentFriendsFragmentBinding)bind(component, view, R.layout.adjacent_friends_fragment);
  }
}
