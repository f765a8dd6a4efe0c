package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the adjacent_tickets_screen layout. */
public class AdjacentTicketsScreenBinding extends TicketBaseBinding {
  public final android.widget.FrameLayout generalContent;

  public AdjacentTicketsScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    generalContent = root.findViewById(R.id.general_content);
  }

  public static AdjacentTicketsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.adjacent_tickets_screen, parent, attach);
  }

  public static AdjacentTicketsScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
