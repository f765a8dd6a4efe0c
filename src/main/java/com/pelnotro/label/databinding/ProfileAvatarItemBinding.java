/*
 * Typed base binding for the profile_avatar_item layout, with an avatar image, a lock icon and a
 * bindable organization. It declares no static inflate or bind, so instances come from the data
 * binding library or a subclass.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/** Binding of the profile_avatar_item layout. */
public abstract class ProfileAvatarItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemAvatar;
  public final androidx.appcompat.widget.AppCompatImageView itemLockIcon;

  @Bindable
  protected Organization mOrganization;

  protected ProfileAvatarItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemAvatar, androidx.appcompat.widget.AppCompatImageView itemLockIcon) {
    super(component, root, localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemLockIcon = itemLockIcon;
  }

  public abstract void setOrganization(@Nullable Organization organization);
}
