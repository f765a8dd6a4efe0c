/*
 * Declares the typed view holder for a subscriber card row that offers an organization choice. It
 * holds an image, a name label and a MaterialRadioButton, fixed at construction as public finals.
 * A subclass stores the Organization variable declared here. The static factories reach the
 * subscriber_card_organization_item layout through the data binding runtime with the default
 * component, either by inflating it or by adopting an existing view.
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

/** Binding of the subscriber_card_organization_item layout. */
public abstract class SubscriberCardOrganizationItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView cardImage;
  public final com.google.android.material.textview.MaterialTextView cardName;
  /**
   * The only difference from the plain card binding: a radio button sits where that binding has a
   * remove button.
   */
  public final com.google.android.material.radiobutton.MaterialRadioButton cardSelected;

  @Bindable
  protected Organization mOrganization;

  protected SubscriberCardOrganizationItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView cardImage, com.google.android.material.textview.MaterialTextView cardName, com.google.android.material.radiobutton.MaterialRadioButton cardSelected) {
    super(component, root, localFieldCount);
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardSelected = cardSelected;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  /**
   * Overload with no parent and no attach; the caller adds the returned root to a container
   * itself.
   */
  public static SubscriberCardOrganizationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscriberCardOrganizationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<SubscriberCardOrganizationItemBinding>inflateInternal(inflater, R.layout.subscriber_card_organization_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of this exact layout; the result is cast to this binding type.
   */
  public static SubscriberCardOrganizationItemBinding bind(View view) {
    return (SubscriberCardOrganizationItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.subscriber_card_organization_item);
  }
}
