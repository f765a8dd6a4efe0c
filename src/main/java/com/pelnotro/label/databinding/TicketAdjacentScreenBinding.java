/*
 * Holds the ticket_adjacent_screen tab strip and ViewPager2. Both are found by id on the root once
 * the TicketBaseBinding constructor has finished.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_adjacent_screen layout. */
public class TicketAdjacentScreenBinding extends TicketBaseBinding {
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public TicketAdjacentScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
  }

  public static TicketAdjacentScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil.inflate picks the binding for ticket_adjacent_screen. The overload below
    // passes a null parent with attach set to false.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_adjacent_screen, parent, attach);
  }

  public static TicketAdjacentScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
