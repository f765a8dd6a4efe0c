/*
 * Feeds a RecyclerView from a list of CustomLinks held by BaseAdapter. onCreateViewHolder inflates
 * one InfoItemBinding row per holder, and onBindViewHolder hands the link at that position to the
 * holder. The holder then sets the title and wires the tap back to the adapter's listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.InfoItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.utils.language.AppTranslate;
import com.telranor.sdk.model.CustomLinks;

import java.util.List;

/**
 * One row per organization link, showing its translated title; a tap hands the link to the
 * listener.
 */
public class InfoAdapter extends BaseAdapter<CustomLinks> {

  /**
   * Holders reach this through getAdapter(), because the static holder has no outer instance.
   */
  private final OnItemClickListener<CustomLinks> listener;

  public InfoAdapter(List<CustomLinks> items, OnItemClickListener<CustomLinks> listener) {
    super(items);
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new InfoHolder(InfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((InfoHolder) holder).bind(getItems().get(position));
  }

  static class InfoHolder extends BaseHolder<InfoItemBinding, InfoAdapter> {
    InfoHolder(InfoItemBinding binding, InfoAdapter adapter) {
      super(binding, adapter);
    }

    /**
     * The click listener is set again on each bind, so a recycled row reports the link it shows
     * now rather than the one it showed before.
     */
    void bind(CustomLinks link) {
      // The second argument is the untranslated title, passed alongside the translations.
      getBinding().itemTitle.setText(AppTranslate.getInstance().getTranslatedValue(link.getTitleTranslations(), link.getTitle()));
      getItemView().setOnClickListener(v -> getAdapter().listener.onItemClick(link));
    }
  }
}
