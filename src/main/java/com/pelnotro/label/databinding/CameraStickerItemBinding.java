/*
 * Abstract binding for the camera sticker item layout, holding its image view, a nested binding
 * for an included section and the bindable organization field. The static inflate and bind helpers
 * create an instance through the data binding library's default component, and subclasses supply
 * setOrganization.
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

/** Binding of the camera_sticker_item layout. */
public abstract class CameraStickerItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * Views arrive already looked up and cast by the subclass, in this parameter order.
   */
  protected CameraStickerItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static CameraStickerItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no layout parameters from a parent are
    // applied.
    return inflate(inflater, null, false);
  }

  public static CameraStickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<CameraStickerItemBinding>inflateInternal(inflater, R.layout.camera_sticker_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static CameraStickerItemBinding bind(View view) {
    return (CameraStickerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_sticker_item);
  }
}
