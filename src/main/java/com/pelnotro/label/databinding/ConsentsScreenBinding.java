/*
 * Abstract binding for the consents screen layout, exposing two buttons and a switch plus the
 * bindable organization field. The static helpers inflate or bind the layout through the default
 * data binding component, and the subclass supplies setOrganization.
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

/** Binding of the consents_screen layout. */
public abstract class ConsentsScreenBinding extends ViewDataBinding {
  public final com.google.android.material.button.MaterialButton consentsRead;
  public final com.google.android.material.switchmaterial.SwitchMaterial consentsAccepted;
  public final com.google.android.material.button.MaterialButton consentsSave;

  @Bindable
  protected Organization mOrganization;

  /**
   * Both buttons share a type, so the subclass must pass read, then the accept switch, then save,
   * or the two button fields swap silently.
   */
  protected ConsentsScreenBinding(Object component, View root, int localFieldCount, com.google.android.material.button.MaterialButton consentsRead, com.google.android.material.switchmaterial.SwitchMaterial consentsAccepted, com.google.android.material.button.MaterialButton consentsSave) {
    super(component, root, localFieldCount);
    this.consentsRead = consentsRead;
    this.consentsAccepted = consentsAccepted;
    this.consentsSave = consentsSave;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static ConsentsScreenBinding inflate(LayoutInflater inflater) {
    // No parent, not attached.
    return inflate(inflater, null, false);
  }

  public static ConsentsScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Inflates by the layout's resource id and lets the library build the binding for that id.
    return ViewDataBinding.<ConsentsScreenBinding>inflateInternal(inflater, R.layout.consents_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static ConsentsScreenBinding bind(View view) {
    return (ConsentsScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.consents_screen);
  }
}
