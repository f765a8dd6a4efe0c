/*
 * Exposes the title and description text views and the options container of the offline_screen
 * layout, looked up by id in the constructor. None of them receives data from the organization
 * variable, so callers set their content directly.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the offline_screen layout. */
public class OfflineScreenBinding extends OrganizationDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView offlineTitle;
  public final androidx.appcompat.widget.AppCompatTextView offlineDescription;
  public final androidx.appcompat.widget.LinearLayoutCompat offlineOptions;

  public OfflineScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    offlineTitle = root.findViewById(R.id.offline_title);
    offlineDescription = root.findViewById(R.id.offline_description);
    // offlineOptions is typed as LinearLayoutCompat, so if the view with that id has another type,
    // this assignment fails with a ClassCastException.
    offlineOptions = root.findViewById(R.id.offline_options);
  }

  public static OfflineScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfflineScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<OfflineScreenBinding>inflateInternal(inflater, R.layout.offline_screen, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
