/*
 * Declares the typed view holder for one social post row. It holds a network label, an image, a
 * message, a date and a nested binding for an included restricted-content block. The view
 * references are fixed at construction and exposed as public finals, while storing the
 * Organization variable is left to a subclass. The static factories either inflate the layout or
 * adopt a view that was inflated elsewhere, and both paths go through the data binding runtime
 * with the default component.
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

/** Binding of the social_post_item layout. */
public abstract class SocialPostItemBinding extends ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView itemNetwork;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemMessage;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  /**
   * A nested binding rather than a raw view, so callers reach the included layout's own typed
   * fields through it.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  protected SocialPostItemBinding(Object component, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView itemNetwork, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemMessage, com.google.android.material.textview.MaterialTextView itemDate, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemNetwork = itemNetwork;
    this.itemImage = itemImage;
    this.itemMessage = itemMessage;
    this.itemDate = itemDate;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  /**
   * Convenience overload with no parent and no attach. The returned root gets no layout params
   * from a container.
   */
  public static SocialPostItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SocialPostItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<SocialPostItemBinding>inflateInternal(inflater, R.layout.social_post_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view inflated elsewhere; the layout id tells the runtime which binding to build for that
   * view.
   */
  public static SocialPostItemBinding bind(View view) {
    return (SocialPostItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.social_post_item);
  }
}
