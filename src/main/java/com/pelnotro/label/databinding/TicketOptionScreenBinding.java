/*
 * Wraps the option screen layout, whose only exposed view is a FrameLayout found by id
 * general_content when the binding is built.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_option_screen layout. */
public class TicketOptionScreenBinding extends TicketBaseBinding {
  public final android.widget.FrameLayout generalContent;

  public TicketOptionScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    // A FrameLayout stacks its children, so any view added later is drawn over those already
    // there.
    generalContent = root.findViewById(R.id.general_content);
  }

  public static TicketOptionScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.ticket_option_screen, parent, attach);
  }

  public static TicketOptionScreenBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root.
    return inflate(inflater, null, false);
  }
}
