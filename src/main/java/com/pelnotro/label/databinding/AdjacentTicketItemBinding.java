/*
 * Gives callers typed access to the adjacent_ticket_item layout: two LinearLayoutCompat containers
 * for info labels and values, a resale button and a title text, plus a nullable Organization
 * variable. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.adjacent_ticket_item. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * Object. A subclass supplies the four views through the constructor and decides what
 * setOrganization does.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AdjacentTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat itemInfoLabels;

  @NonNull
  public final LinearLayoutCompat itemInfoValues;

  @NonNull
  public final MaterialButton itemResale;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * Holds whatever a subclass's setOrganization stored. It is null until then, and getOrganization
   * returns it as is.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * The four views are kept in parameter order: labels, values, resale button, title. A subclass
   * must pass them in this order, whatever slots they occupy.
   */
  protected AdjacentTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat itemInfoLabels, LinearLayoutCompat itemInfoValues,
      MaterialButton itemResale, MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfoLabels = itemInfoLabels;
    this.itemInfoValues = itemInfoValues;
    this.itemResale = itemResale;
    this.itemTitle = itemTitle;
  }

  /**
   * Abstract, so the subclass defines whether setting the organization also requests a rebind of
   * the views.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static AdjacentTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root joins root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AdjacentTicketItemBinding>inflateInternal(inflater, R.layout.adjacent_ticket_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdjacentTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdjacentTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view that the caller attaches later,
    // for example in a list adapter.
    return ViewDataBinding.<AdjacentTicketItemBinding>inflateInternal(inflater, R.layout.adjacent_ticket_item, null, false, component);
  }

  public static AdjacentTicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdjacentTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from adjacent_ticket_item, because bind resolves
    // the binding from that layout id.
    return (AdjacentTicketItemBinding)bind(component, view, R.layout.adjacent_ticket_item);
  }
}
