package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/**
 * Binding for the general_no_data layout, included by the list screens. It holds the Organization
 * variable that the including binding hands on.
 */
public abstract class GeneralNoDataBinding extends ViewDataBinding {
  @Bindable
  protected Organization mOrganization;

  protected GeneralNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrganization(@Nullable Organization organization);
}
