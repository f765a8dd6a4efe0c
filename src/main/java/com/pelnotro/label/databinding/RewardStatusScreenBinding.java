/*
 * View binding for reward_status_screen. The constructor finds the image, the cross image, the
 * title, partner, status and status-info texts, a container and the show-code button, and wraps
 * the included contact block in RewardStatusContactContentBinding. All fields are final and set
 * once, so they describe the view tree as it stood at bind time. Views added to itemContainer
 * later are reached only through that container.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the reward_status_screen layout. */
public final class RewardStatusScreenBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final androidx.appcompat.widget.AppCompatImageView itemCross;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemPartner;
  public final com.google.android.material.textview.MaterialTextView itemStatus;
  public final com.google.android.material.textview.MaterialTextView itemStatusInfo;
  public final androidx.appcompat.widget.LinearLayoutCompat itemContainer;
  public final com.google.android.material.button.MaterialButton itemShowCode;
  public final RewardStatusContactContentBinding rewardStatusContactContent;

  private RewardStatusScreenBinding(View root) {
    this.root = root;
    // Each plain lookup leaves its field null if the id is missing, and none of these lookups is
    // checked.
    itemImage = root.findViewById(R.id.item_image);
    itemCross = root.findViewById(R.id.item_cross);
    itemTitle = root.findViewById(R.id.item_title);
    itemPartner = root.findViewById(R.id.item_partner);
    itemStatus = root.findViewById(R.id.item_status);
    itemStatusInfo = root.findViewById(R.id.item_status_info);
    itemContainer = root.findViewById(R.id.item_container);
    itemShowCode = root.findViewById(R.id.item_show_code);
    // A missing reward_status_contact_content id makes the nested constructor throw
    // NullPointerException, unlike the plain lookups above.
    rewardStatusContactContent = RewardStatusContactContentBinding.bind(root.findViewById(R.id.reward_status_contact_content));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RewardStatusScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RewardStatusScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated unattached so the parent only supplies layout params; the next line attaches it
    // when attach is true and parent is not null.
    View view = inflater.inflate(R.layout.reward_status_screen, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static RewardStatusScreenBinding bind(View view) {
    return new RewardStatusScreenBinding(view);
  }
}
