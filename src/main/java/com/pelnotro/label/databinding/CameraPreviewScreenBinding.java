/*
 * Declares the typed view fields and the Organization variable of the camera_preview_screen
 * layout: a container holding the image source, a tools overlay with text, stickers and save
 * buttons, and cancel and send controls. The class is abstract: CameraPreviewScreenBindingImpl
 * passes the views to the constructor and implements setOrganization. The static inflate and bind
 * factories go through ViewDataBinding with the default component and return this type.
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

/** Binding of the camera_preview_screen layout. */
public abstract class CameraPreviewScreenBinding extends ViewDataBinding {
  public final android.widget.FrameLayout cameraSourceContainer;
  public final androidx.appcompat.widget.AppCompatImageView cameraSource;
  public final android.widget.LinearLayout cameraToolsOverlay;
  public final com.google.android.material.button.MaterialButton cameraToolTxt;
  public final com.google.android.material.button.MaterialButton cameraToolStickers;
  public final com.google.android.material.button.MaterialButton cameraToolSave;
  public final androidx.appcompat.widget.LinearLayoutCompat cameraPreviewCancel;
  public final androidx.appcompat.widget.LinearLayoutCompat cameraPreviewSend;

  @Bindable
  protected Organization mOrganization;

  /**
   * localFieldCount is forwarded to ViewDataBinding unchanged, while the eight views arrive
   * already resolved and are stored once in final fields.
   */
  protected CameraPreviewScreenBinding(Object component, View root, int localFieldCount, android.widget.FrameLayout cameraSourceContainer, androidx.appcompat.widget.AppCompatImageView cameraSource, android.widget.LinearLayout cameraToolsOverlay, com.google.android.material.button.MaterialButton cameraToolTxt, com.google.android.material.button.MaterialButton cameraToolStickers, com.google.android.material.button.MaterialButton cameraToolSave, androidx.appcompat.widget.LinearLayoutCompat cameraPreviewCancel, androidx.appcompat.widget.LinearLayoutCompat cameraPreviewSend) {
    super(component, root, localFieldCount);
    this.cameraSourceContainer = cameraSourceContainer;
    this.cameraSource = cameraSource;
    this.cameraToolsOverlay = cameraToolsOverlay;
    this.cameraToolTxt = cameraToolTxt;
    this.cameraToolStickers = cameraToolStickers;
    this.cameraToolSave = cameraToolSave;
    this.cameraPreviewCancel = cameraPreviewCancel;
    this.cameraPreviewSend = cameraPreviewSend;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static CameraPreviewScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraPreviewScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal inflates by layout id and returns the binding typed to the generic argument.
    return ViewDataBinding.<CameraPreviewScreenBinding>inflateInternal(inflater, R.layout.camera_preview_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static CameraPreviewScreenBinding bind(View view) {
    // ViewDataBinding.bind returns a general binding, so the result is cast, and view must be the
    // root of a camera_preview_screen layout.
    return (CameraPreviewScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_preview_screen);
  }
}
