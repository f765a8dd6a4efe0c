/*
 * Holds the typed view references and the organization variable of the home_socials_item layout,
 * and offers factories that inflate it. Because the class is abstract, the object returned by
 * inflateInternal is a concrete subclass. That subclass's constructor passes the mapped views into
 * these final fields, and its setOrganization stores the value in mOrganization.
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

/** Binding of the home_socials_item layout. */
public abstract class HomeSocialsItemBinding extends ViewDataBinding {
  public final android.widget.LinearLayout itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.pelnotro.label.gui.view.textview.AppAutoLinkTextView itemMessage;
  /**
   * Binding of an included layout, passed in already bound so that its own views are reached
   * through it.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  protected HomeSocialsItemBinding(Object component, View root, int localFieldCount, android.widget.LinearLayout itemParent, androidx.appcompat.widget.AppCompatImageView itemImage, com.pelnotro.label.gui.view.textview.AppAutoLinkTextView itemMessage, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemParent = itemParent;
    this.itemImage = itemImage;
    this.itemMessage = itemMessage;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  /**
   * Shortcut with a null parent and no attach, so the inflated root gets no layout params from a
   * container.
   */
  public static HomeSocialsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeSocialsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<HomeSocialsItemBinding>inflateInternal(inflater, R.layout.home_socials_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
