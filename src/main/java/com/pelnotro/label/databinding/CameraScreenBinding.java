/*
 * Declares the typed view fields and the Organization variable of the camera_screen layout: a
 * CameraView, close, flash, switch and snap actions, and a user icon. The class is abstract, so
 * setOrganization is left to a subclass, and the constructor only stores the six views it is
 * given. The static inflate and bind factories use ViewDataBinding with the default component and
 * the camera_screen layout id.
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

/** Binding of the camera_screen layout. */
public abstract class CameraScreenBinding extends ViewDataBinding {
  public final com.otaliastudios.cameraview.CameraView cameraView;
  public final androidx.appcompat.widget.AppCompatImageView cameraActionClose;
  public final androidx.appcompat.widget.AppCompatImageView cameraActionFlash;
  public final androidx.appcompat.widget.AppCompatImageView cameraActionSwitch;
  public final androidx.appcompat.widget.AppCompatImageView cameraActionSnap;
  public final androidx.appcompat.widget.AppCompatImageView cameraUserIcon;

  @Bindable
  protected Organization mOrganization;

  protected CameraScreenBinding(Object component, View root, int localFieldCount, com.otaliastudios.cameraview.CameraView cameraView, androidx.appcompat.widget.AppCompatImageView cameraActionClose, androidx.appcompat.widget.AppCompatImageView cameraActionFlash, androidx.appcompat.widget.AppCompatImageView cameraActionSwitch, androidx.appcompat.widget.AppCompatImageView cameraActionSnap, androidx.appcompat.widget.AppCompatImageView cameraUserIcon) {
    super(component, root, localFieldCount);
    this.cameraView = cameraView;
    this.cameraActionClose = cameraActionClose;
    this.cameraActionFlash = cameraActionFlash;
    this.cameraActionSwitch = cameraActionSwitch;
    this.cameraActionSnap = cameraActionSnap;
    this.cameraUserIcon = cameraUserIcon;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static CameraScreenBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static CameraScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<CameraScreenBinding>inflateInternal(inflater, R.layout.camera_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static CameraScreenBinding bind(View view) {
    // The cast assumes that view is the root of a camera_screen layout.
    return (CameraScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_screen);
  }
}
