/*
 * Declares the typed surface of the partner_details_info layout: views for name, category and
 * location, a call-to-action button and four action buttons, plus an organization variable. The
 * constructor only stores the views handed to it, so the concrete subclass must find them first.
 * inflate and bind go through the library's default component and return an instance cast to this
 * type.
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

/** Binding of the partner_details_info layout. */
public abstract class PartnerDetailsInfoBinding extends ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemCategory;
  public final com.google.android.material.textview.MaterialTextView itemLocation;
  public final com.google.android.material.button.MaterialButton itemCta;
  public final com.google.android.material.button.MaterialButton itemActionCall;
  public final com.google.android.material.button.MaterialButton itemActionEmail;
  public final com.google.android.material.button.MaterialButton itemActionLocation;
  public final com.google.android.material.button.MaterialButton itemActionWeb;

  @Bindable
  protected Organization mOrganization;

  protected PartnerDetailsInfoBinding(Object component, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView itemName, com.google.android.material.textview.MaterialTextView itemCategory, com.google.android.material.textview.MaterialTextView itemLocation, com.google.android.material.button.MaterialButton itemCta, com.google.android.material.button.MaterialButton itemActionCall, com.google.android.material.button.MaterialButton itemActionEmail, com.google.android.material.button.MaterialButton itemActionLocation, com.google.android.material.button.MaterialButton itemActionWeb) {
    // localFieldCount sizes the library's table of observed fields; PartnerDetailsInfoBindingImpl
    // passes 0, so no observed field exists to reach onFieldChange.
    super(component, root, localFieldCount);
    this.itemName = itemName;
    this.itemCategory = itemCategory;
    this.itemLocation = itemLocation;
    this.itemCta = itemCta;
    this.itemActionCall = itemActionCall;
    this.itemActionEmail = itemActionEmail;
    this.itemActionLocation = itemActionLocation;
    this.itemActionWeb = itemActionWeb;
  }

  /**
   * Abstract, so the subclass decides whether setting it triggers a rebind; in the subclass,
   * setVariable with id 4 routes here.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static PartnerDetailsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartnerDetailsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<PartnerDetailsInfoBinding>inflateInternal(inflater, R.layout.partner_details_info, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerDetailsInfoBinding bind(View view) {
    // The cast assumes view is the root of a partner_details_info layout;
    // PartnerDetailsScreenBindingImpl uses bind(View) to wrap its included info panel.
    return (PartnerDetailsInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.partner_details_info);
  }
}
