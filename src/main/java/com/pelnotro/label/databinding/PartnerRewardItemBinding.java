/*
 * Declares the typed surface of the partner_reward_item layout: image, name and points views, the
 * nested binding of a restricted-content include, and an organization variable. The subclass
 * resolves and binds these before passing them to the constructor, which just stores them. inflate
 * creates the layout with the default component, and bind wraps an existing root.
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

/** Binding of the partner_reward_item layout. */
public abstract class PartnerRewardItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemPoints;
  /**
   * This binding is built from the view with id restricted_content, not from a view named after
   * this field; GeneralRestrictedContentBinding.bind runs in the subclass constructor.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  protected PartnerRewardItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemName, com.google.android.material.textview.MaterialTextView itemPoints, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPoints = itemPoints;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  /**
   * The subclass only stores the value, so callers fill itemName and itemPoints themselves.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static PartnerRewardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartnerRewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<PartnerRewardItemBinding>inflateInternal(inflater, R.layout.partner_reward_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerRewardItemBinding bind(View view) {
    return (PartnerRewardItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.partner_reward_item);
  }
}
