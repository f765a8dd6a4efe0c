/*
 * Declares the typed surface of the partner_info_fragment layout: a single itemValue text view
 * plus an organization variable. The concrete subclass resolves the view and passes it in. inflate
 * builds the layout through the default component and bind wraps an existing root, each returning
 * this type.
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

/** Binding of the partner_info_fragment layout. */
public abstract class PartnerInfoFragmentBinding extends ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView itemValue;

  /**
   * Set only through the subclass's setOrganization; no binding expression fills the text view
   * from it.
   */
  @Bindable
  protected Organization mOrganization;

  protected PartnerInfoFragmentBinding(Object component, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView itemValue) {
    super(component, root, localFieldCount);
    this.itemValue = itemValue;
  }

  /**
   * setVariable with id 4 is the other route in.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static PartnerInfoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartnerInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<PartnerInfoFragmentBinding>inflateInternal(inflater, R.layout.partner_info_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerInfoFragmentBinding bind(View view) {
    return (PartnerInfoFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.partner_info_fragment);
  }
}
