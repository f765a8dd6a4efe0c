/*
 * Holds the two typed views and the organization variable of the home_sponsor layout, with
 * factories to inflate it. As the class is abstract, inflateInternal yields a subclass that fills
 * the fields and implements setOrganization.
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

/** Binding of the home_sponsor layout. */
public abstract class HomeSponsorBinding extends ViewDataBinding {
  public final android.widget.FrameLayout itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;

  @Bindable
  protected Organization mOrganization;

  protected HomeSponsorBinding(Object component, View root, int localFieldCount, android.widget.FrameLayout itemParent, androidx.appcompat.widget.AppCompatImageView itemImage) {
    super(component, root, localFieldCount);
    this.itemParent = itemParent;
    this.itemImage = itemImage;
  }

  /**
   * Implemented by the subclass, which stores the value in mOrganization.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeSponsorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the layout, the optional parent and the attach flag to inflateInternal with the default
   * binding component. The one-argument form uses a null parent and false.
   */
  public static HomeSponsorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<HomeSponsorBinding>inflateInternal(inflater, R.layout.home_sponsor, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
