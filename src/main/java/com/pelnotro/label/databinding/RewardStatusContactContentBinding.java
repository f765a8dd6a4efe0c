/*
 * View binding for reward_status_contact_content, holding a contact title and a contact info text
 * view found once under the root. inflate creates the layout, and bind wraps an existing view, as
 * RewardStatusScreenBinding does for its include.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the reward_status_contact_content layout. */
public final class RewardStatusContactContentBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.textview.MaterialTextView itemContactTitle;
  public final com.google.android.material.textview.MaterialTextView itemContactInfo;

  private RewardStatusContactContentBinding(View root) {
    this.root = root;
    // An id absent from the layout leaves its field null; a null root throws NullPointerException
    // here.
    itemContactTitle = root.findViewById(R.id.item_contact_title);
    itemContactInfo = root.findViewById(R.id.item_contact_info);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RewardStatusContactContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RewardStatusContactContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated unattached so the parent only gives layout params; addView then attaches it when
    // attach is true and parent is not null.
    View view = inflater.inflate(R.layout.reward_status_contact_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static RewardStatusContactContentBinding bind(View view) {
    return new RewardStatusContactContentBinding(view);
  }
}
