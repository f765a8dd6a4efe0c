/*
 * Exposes the match AppSwitchBox and the matchStarts, matchEnds, matchScore and matchMvp
 * SwitchCompat toggles of the notifications_event_content layout. Each field is resolved by id
 * exactly once in the constructor and then stays fixed. The inherited organization variable is
 * stored but bound to none of them.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the notifications_event_content layout. */
public class NotificationsEventContentBinding extends OrganizationDataBinding {
  public final com.pelnotro.label.gui.view.switchsilent.AppSwitchBox match;
  public final androidx.appcompat.widget.SwitchCompat matchStarts;
  public final androidx.appcompat.widget.SwitchCompat matchEnds;
  public final androidx.appcompat.widget.SwitchCompat matchScore;
  public final androidx.appcompat.widget.SwitchCompat matchMvp;

  public NotificationsEventContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The base constructor has already cleared the root tag and registered this binding on the
    // root, so these lookups only read the view tree.
    match = root.findViewById(R.id.match);
    matchStarts = root.findViewById(R.id.match_starts);
    matchEnds = root.findViewById(R.id.match_ends);
    matchScore = root.findViewById(R.id.match_score);
    matchMvp = root.findViewById(R.id.match_mvp);
  }

  public static NotificationsEventContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationsEventContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<NotificationsEventContentBinding>inflateInternal(inflater, R.layout.notifications_event_content, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
