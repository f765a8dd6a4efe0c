/*
 * Typed base binding for the photo_gallery_screen layout, exposing its RecyclerView, the close
 * button and a bindable organization slot. Callers build it through the static inflate or bind
 * methods, which hand the layout id and the default component to the data binding library. The
 * library creates the concrete subclass, whose constructor fills the final fields exactly once.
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

/** Binding of the photo_gallery_screen layout. */
public abstract class PhotoGalleryScreenBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.google.android.material.button.MaterialButton itemClose;

  @Bindable
  protected Organization mOrganization;

  protected PhotoGalleryScreenBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.button.MaterialButton itemClose) {
    super(component, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.itemClose = itemClose;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static PhotoGalleryScreenBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into parent layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static PhotoGalleryScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<PhotoGalleryScreenBinding>inflateInternal(inflater, R.layout.photo_gallery_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static PhotoGalleryScreenBinding bind(View view) {
    return (PhotoGalleryScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.photo_gallery_screen);
  }
}
