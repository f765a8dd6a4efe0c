/*
 * Exposes the club AppSwitchBox and the clubNews SwitchCompat of the notifications_club_content
 * layout, resolved by id in the constructor after the base constructor has tagged the root.
 * inflate creates the layout through the default component.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the notifications_club_content layout. */
public class NotificationsClubContentBinding extends OrganizationDataBinding {
  public final com.pelnotro.label.gui.view.switchsilent.AppSwitchBox club;
  public final androidx.appcompat.widget.SwitchCompat clubNews;

  public NotificationsClubContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    club = root.findViewById(R.id.club);
    clubNews = root.findViewById(R.id.club_news);
  }

  public static NotificationsClubContentBinding inflate(LayoutInflater inflater) {
    // The single-argument form inflates detached: no parent supplies layout params, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static NotificationsClubContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<NotificationsClubContentBinding>inflateInternal(inflater, R.layout.notifications_club_content, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
