/*
 * Abstract binding for the camera stickers screen layout, exposing an image view and a
 * RecyclerView plus the bindable organization field. The static helpers inflate or bind the layout
 * through the default data binding component, and subclasses supply setOrganization.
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

/** Binding of the camera_stickers_screen layout. */
public abstract class CameraStickersScreenBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView cameraSource;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected Organization mOrganization;

  /**
   * The subclass passes the views already cast, image view first, then the RecyclerView.
   */
  protected CameraStickersScreenBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView cameraSource, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(component, root, localFieldCount);
    this.cameraSource = cameraSource;
    this.recyclerView = recyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static CameraStickersScreenBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static CameraStickersScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<CameraStickersScreenBinding>inflateInternal(inflater, R.layout.camera_stickers_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static CameraStickersScreenBinding bind(View view) {
    // Binds an already inflated view by this layout's resource id; the result is cast to this
    // type.
    return (CameraStickersScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_stickers_screen);
  }
}
