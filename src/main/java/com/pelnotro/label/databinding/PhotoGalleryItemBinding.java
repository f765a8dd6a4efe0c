/*
 * Typed base binding for the photo_gallery_item layout: an image container, an image view and a
 * nested binding for the restricted-content block, plus a bindable organization that subclasses
 * store. The static inflate and bind methods pass the layout id and the default binding component
 * to the data binding library. The library builds the concrete subclass, which fills the final
 * fields once through the protected constructor.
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

/** Binding of the photo_gallery_item layout. */
public abstract class PhotoGalleryItemBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout imageParent;
  public final androidx.appcompat.widget.AppCompatImageView imageSource;
  /**
   * A binding object rather than a View, so the included block's views are reached through its own
   * fields.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  protected PhotoGalleryItemBinding(Object component, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout imageParent, androidx.appcompat.widget.AppCompatImageView imageSource, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.imageParent = imageParent;
    this.imageSource = imageSource;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static PhotoGalleryItemBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static PhotoGalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<PhotoGalleryItemBinding>inflateInternal(inflater, R.layout.photo_gallery_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static PhotoGalleryItemBinding bind(View view) {
    // With three arguments this calls the inherited static bind of ViewDataBinding, not the
    // one-argument bind declared here.
    return (PhotoGalleryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.photo_gallery_item);
  }
}
