/*
 * Declares the typed view holder for one subscriber card row: an image, a name label and a remove
 * button, assigned once in the constructor. The Organization variable is declared here and stored
 * by a subclass. The static factories inflate the subscriber_card_item layout or adopt an existing
 * view through the data binding runtime with the default component.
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

/** Binding of the subscriber_card_item layout. */
public abstract class SubscriberCardItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView cardImage;
  public final com.google.android.material.textview.MaterialTextView cardName;
  public final com.google.android.material.button.MaterialButton cardRemove;

  @Bindable
  protected Organization mOrganization;

  protected SubscriberCardItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView cardImage, com.google.android.material.textview.MaterialTextView cardName, com.google.android.material.button.MaterialButton cardRemove) {
    super(component, root, localFieldCount);
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardRemove = cardRemove;
  }

  /**
   * Abstract so the runtime-built subclass decides how the value is kept. Null is allowed by the
   * annotation.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static SubscriberCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscriberCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<SubscriberCardItemBinding>inflateInternal(inflater, R.layout.subscriber_card_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller must pass the root of a subscriber_card_item layout, because the cast is to this
   * type.
   */
  public static SubscriberCardItemBinding bind(View view) {
    return (SubscriberCardItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.subscriber_card_item);
  }
}
