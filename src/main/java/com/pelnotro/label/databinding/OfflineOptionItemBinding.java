/*
 * Binds the offline_option_item layout without any view fields: callers reach its content through
 * getRoot(). The binding adds only the inherited organization variable and the root registration.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the offline_option_item layout. */
public class OfflineOptionItemBinding extends OrganizationDataBinding {

  public OfflineOptionItemBinding(DataBindingComponent component, View root) {
    // With nothing else to resolve, construction ends once the base constructor has tagged the
    // root.
    super(component, root);
  }

  public static OfflineOptionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfflineOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<OfflineOptionItemBinding>inflateInternal(inflater, R.layout.offline_option_item, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
