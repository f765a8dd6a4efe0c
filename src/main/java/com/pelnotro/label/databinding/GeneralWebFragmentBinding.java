/*
 * Abstract data binding for general_web_fragment that exposes an app bar, a NestedScrollWebView
 * and a linear progress indicator, plus an Organization variable that the generated subclass
 * stores. inflate and bind go through ViewDataBinding, which picks the concrete class for
 * R.layout.general_web_fragment.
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

/** Binding of the general_web_fragment layout. */
public abstract class GeneralWebFragmentBinding extends ViewDataBinding {
  public final com.google.android.material.appbar.AppBarLayout webAppBart;
  public final com.pelnotro.label.gui.view.webview.NestedScrollWebView webView;
  public final com.google.android.material.progressindicator.LinearProgressIndicator webViewProgress;

  @Bindable
  protected Organization mOrganization;

  /**
   * The views arrive already resolved from the subclass's slots 1 to 3, in the order app bar, web
   * view, progress indicator.
   */
  protected GeneralWebFragmentBinding(Object component, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout webAppBart, com.pelnotro.label.gui.view.webview.NestedScrollWebView webView, com.google.android.material.progressindicator.LinearProgressIndicator webViewProgress) {
    super(component, root, localFieldCount);
    this.webAppBart = webAppBart;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static GeneralWebFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the fragment view unattached.
    return inflate(inflater, null, false);
  }

  public static GeneralWebFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<GeneralWebFragmentBinding>inflateInternal(inflater, R.layout.general_web_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static GeneralWebFragmentBinding bind(View view) {
    // The cast holds only for a view inflated from general_web_fragment, because bind looks up the
    // class by that layout id.
    return (GeneralWebFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.general_web_fragment);
  }
}
