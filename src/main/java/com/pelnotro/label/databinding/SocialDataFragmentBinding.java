/*
 * Declares the binding for a social data fragment whose only exposed view is an included recycler
 * section, held as a nested GeneralRecyclerViewBinding, together with an Organization variable.
 * Static factories create or look up the implementation through the default DataBindingComponent.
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

/** Binding of the social_data_fragment layout. */
public abstract class SocialDataFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so callers go through that binding to reach the included
   * views.
   */
  public final GeneralRecyclerViewBinding generalRecyclerView;

  @Bindable
  protected Organization mOrganization;

  protected SocialDataFragmentBinding(Object component, View root, int localFieldCount, GeneralRecyclerViewBinding generalRecyclerView) {
    super(component, root, localFieldCount);
    this.generalRecyclerView = generalRecyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static SocialDataFragmentBinding inflate(LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  public static SocialDataFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<SocialDataFragmentBinding>inflateInternal(inflater, R.layout.social_data_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static SocialDataFragmentBinding bind(View view) {
    return (SocialDataFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.social_data_fragment);
  }
}
