/*
 * Declares the binding for a roster details layout with an image view, a name view and an
 * Organization variable, and offers static factories. Both inflate overloads and bind use the
 * component registered with DataBindingUtil as default, so any binding adapters that need a
 * component receive that one.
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

/** Binding of the roster_details_screen layout. */
public abstract class RosterDetailsScreenBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemName;

  @Bindable
  protected Organization mOrganization;

  protected RosterDetailsScreenBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemName) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static RosterDetailsScreenBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static RosterDetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<RosterDetailsScreenBinding>inflateInternal(inflater, R.layout.roster_details_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static RosterDetailsScreenBinding bind(View view) {
    // The layout id tells the lookup which binding to build for the view, and the result is cast
    // to this type, which assumes the view came from roster_details_screen.
    return (RosterDetailsScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.roster_details_screen);
  }
}
