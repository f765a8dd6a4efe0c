/*
 * Abstract data binding for general_sponsor_item, a card with an image, plus an Organization
 * variable that the generated subclass stores. Creation goes through ViewDataBinding, which picks
 * the subclass from the layout id.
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

/** Binding of the general_sponsor_item layout. */
public abstract class GeneralSponsorItemBinding extends ViewDataBinding {
  /**
   * The card is the layout's root, which the subclass passes in from slot 0.
   */
  public final com.google.android.material.card.MaterialCardView itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;

  @Bindable
  protected Organization mOrganization;

  /**
   * Both views arrive already resolved, so this class does no lookups.
   */
  protected GeneralSponsorItemBinding(Object component, View root, int localFieldCount, com.google.android.material.card.MaterialCardView itemParent, androidx.appcompat.widget.AppCompatImageView itemImage) {
    super(component, root, localFieldCount);
    this.itemParent = itemParent;
    this.itemImage = itemImage;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static GeneralSponsorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GeneralSponsorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal inflates with the default component and attaches the view to root only when
    // attach is true.
    return ViewDataBinding.<GeneralSponsorItemBinding>inflateInternal(inflater, R.layout.general_sponsor_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static GeneralSponsorItemBinding bind(View view) {
    return (GeneralSponsorItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.general_sponsor_item);
  }
}
