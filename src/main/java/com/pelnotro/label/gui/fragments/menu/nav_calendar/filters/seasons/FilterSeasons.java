/*
 * Builds a season filter: an icon that opens a dialog listing seasons, and keeps the chosen season
 * for callers to read. The constructor fixes the list and preselects its first entry. init must
 * then run before the icon does anything: it puts a FilterSeasonsAdapter into the dialog's list
 * and makes the icon show that dialog. Tapping a row moves the highlight in the adapter, stores
 * the season, reports it to the caller's listener and closes the dialog.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.filters.seasons;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Season;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.CalendarFilterSeasonsContentBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterSeasons {
    private final AppCompatImageView imageView;
    private final List<Season> items;
    /**
     * Null only when the list is empty; otherwise it starts as the first season and is replaced on
     * each row tap.
     */
    private Season selectedItem;

    public FilterSeasons(@Nullable AppCompatImageView imageView, @Nullable List<Season> items) {
        this.imageView = imageView;
        // A null list becomes an empty one, so getItems never returns null.
        this.items = items != null ? items : new ArrayList<>();
        if (!this.items.isEmpty()) {
            this.selectedItem = this.items.get(0);
        }
    }

    public void init(@NonNull final OnItemClickListener<Season> listener) {
        // The dialog content is inflated once per init call, with no parent, and the same view is
        // shown each time the icon opens the dialog.
        final CalendarFilterSeasonsContentBinding binding = DataBindingUtil.inflate(AppApplication.getCompactActivity().getLayoutInflater(), R.layout.calendar_filter_seasons_content, null, false);
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

        // Param, Recycler view.
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(16), false));
        // The adapter starts from the selection held here, so the highlighted row matches
        // getSelectedItem.
        recyclerView.setAdapter(new FilterSeasonsAdapter(getSelectedItem(), getItems(), new OnItemClickListener<Season>() {
            @Override
            public void onItemClick(Season item) {
                // The adapter is updated before the dialog closes so that the tapped season is the
                // highlighted row when the same content is shown again.
                if (recyclerView.getAdapter() instanceof FilterSeasonsAdapter) {
                    ((FilterSeasonsAdapter) recyclerView.getAdapter()).onUpdate(item, getItems());
                }
                setSelectedItem(item);
                listener.onItemClick(item);
                AppDialogs.getInstance().close();
            }
        }));

        // Param, Image view.
        getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogs.getInstance().general("", "").withCancelable(true).withView(binding.getRoot()).show();
            }
        });
        // With no seasons the icon is hidden, since its dialog would only show an empty list.
        getImageView().setVisibility(getItems() != null && !getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private AppCompatImageView getImageView() {
        return imageView;
    }


    private List<Season> getItems() {
        return items;
    }

    public Season getSelectedItem() {
        return selectedItem;
    }

    private void setSelectedItem(Season selectedItem) {
        this.selectedItem = selectedItem;
    }
}
