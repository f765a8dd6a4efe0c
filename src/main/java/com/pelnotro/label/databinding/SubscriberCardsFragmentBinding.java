/*
 * Declares the typed view holder for the subscriber_cards_fragment layout. It pairs a RecyclerView
 * with an OrgSubscribeContent view, both assigned once in the constructor. The Organization
 * variable is declared here for a subclass to store. The static factories inflate the layout, or
 * bind a view that already exists, through the data binding runtime with the default component.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

/** Binding of the subscriber_cards_fragment layout. */
public abstract class SubscriberCardsFragmentBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * An app-defined view type, so mapBindings must find a view of this class under
   * R.id.subscriber_content_view for the cast in the implementation to succeed.
   */
  public final com.pelnotro.label.gui.view.subscriber.OrgSubscribeContent subscriberContentView;

  @Bindable
  protected Organization mOrganization;

  protected SubscriberCardsFragmentBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.pelnotro.label.gui.view.subscriber.OrgSubscribeContent subscriberContentView) {
    super(component, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.subscriberContentView = subscriberContentView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static SubscriberCardsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing root with attach set to false still lets the inflater use root for layout params
   * without adding the view.
   */
  public static SubscriberCardsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<SubscriberCardsFragmentBinding>inflateInternal(inflater, R.layout.subscriber_cards_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static SubscriberCardsFragmentBinding bind(View view) {
    return (SubscriberCardsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.subscriber_cards_fragment);
  }
}
