/*
 * Abstract binding for the camera text screen layout: a text input and seven material buttons,
 * plus the bindable organization field. The static helpers inflate a new view tree or bind an
 * existing one through the default data binding component. The subclass supplies setOrganization
 * and the lookup of the views.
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

/** Binding of the camera_txt_screen layout. */
public abstract class CameraTxtScreenBinding extends ViewDataBinding {
  /**
   * Text input of the screen; the seven buttons below are all public and final, set once in the
   * constructor.
   */
  public final com.google.android.material.textfield.TextInputEditText cameraTxtValue;
  public final com.google.android.material.button.MaterialButton cameraTxtWhite;
  public final com.google.android.material.button.MaterialButton cameraTxtBlack;
  public final com.google.android.material.button.MaterialButton cameraTxtRed;
  public final com.google.android.material.button.MaterialButton cameraTxtStart;
  public final com.google.android.material.button.MaterialButton cameraTxtCenter;
  public final com.google.android.material.button.MaterialButton cameraTxtEnd;
  public final com.google.android.material.button.MaterialButton cameraTxtDone;

  @Bindable
  protected Organization mOrganization;

  /**
   * Parameter order is fixed: the subclass passes binding slots 1 to 8 in exactly this order.
   * Because all seven buttons share one type, reordering either list swaps views between fields
   * with no compile error.
   */
  protected CameraTxtScreenBinding(Object component, View root, int localFieldCount, com.google.android.material.textfield.TextInputEditText cameraTxtValue, com.google.android.material.button.MaterialButton cameraTxtWhite, com.google.android.material.button.MaterialButton cameraTxtBlack, com.google.android.material.button.MaterialButton cameraTxtRed, com.google.android.material.button.MaterialButton cameraTxtStart, com.google.android.material.button.MaterialButton cameraTxtCenter, com.google.android.material.button.MaterialButton cameraTxtEnd, com.google.android.material.button.MaterialButton cameraTxtDone) {
    super(component, root, localFieldCount);
    this.cameraTxtValue = cameraTxtValue;
    this.cameraTxtWhite = cameraTxtWhite;
    this.cameraTxtBlack = cameraTxtBlack;
    this.cameraTxtRed = cameraTxtRed;
    this.cameraTxtStart = cameraTxtStart;
    this.cameraTxtCenter = cameraTxtCenter;
    this.cameraTxtEnd = cameraTxtEnd;
    this.cameraTxtDone = cameraTxtDone;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static CameraTxtScreenBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static CameraTxtScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Inflates the layout by its resource id and lets the data binding library build the binding
    // with its default component.
    return ViewDataBinding.<CameraTxtScreenBinding>inflateInternal(inflater, R.layout.camera_txt_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static CameraTxtScreenBinding bind(View view) {
    return (CameraTxtScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_txt_screen);
  }
}
