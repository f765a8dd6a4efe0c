/*
 * Exposes the RecyclerView that forms the whole root of the cards layout as a typed field.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_cards layout. */
public class EventOverviewCardsBinding extends EventBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public EventOverviewCardsBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root view itself is the RecyclerView, so it is cast rather than looked up by id; a root
    // of any other type throws ClassCastException here.
    recyclerView = (androidx.recyclerview.widget.RecyclerView) root;
  }

  public static EventOverviewCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing attach false keeps the root detached, while parent still supplies its layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_cards, parent, attach);
  }

  public static EventOverviewCardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewCardsBinding bind(View root) {
    // Binds an existing root with the default DataBindingComponent; the cast in the constructor
    // means that root must be a RecyclerView.
    return new EventOverviewCardsBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
