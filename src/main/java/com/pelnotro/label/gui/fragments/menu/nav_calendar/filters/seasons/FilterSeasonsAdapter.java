/*
 * Shows seasons as cards and highlights the one whose id matches the current selection. The
 * adapter holds the selection and the click listener, and each bind passes both to a SeasonHolder,
 * which sets the card colors and handles the row click. A click does not change the selection
 * here. The listener's owner calls onUpdate, which stores the new selection and redraws every row.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.filters.seasons;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Season;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.CalendarFilterSeasonItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

import java.util.List;

public class FilterSeasonsAdapter extends BaseAdapter<Season> {
    /**
     * Replaced only through onUpdate; rows compare it with their season by id, not by reference.
     */
    private Season selectedItem;
    private final OnItemClickListener<Season> onItemClickListener;

    public FilterSeasonsAdapter(Season selectedItem, List<Season> items, final OnItemClickListener<Season> onItemClickListener) {
        super(items);
        this.selectedItem = selectedItem;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CalendarFilterSeasonItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.calendar_filter_season_item, parent, false);
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return new FilterSeasonsAdapter.SeasonHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SeasonHolder) holder).bind(getItems().get(position), this.selectedItem, this.onItemClickListener);
    }

    /**
     * Redraws every row, so both the old and the new selection get new colors. Example: with
     * seasons of id 1 and 2 and id 1 selected, onUpdate with season 2 rebinds both rows, row 2
     * gets the primary color and row 1 turns white.
     */
    public void onUpdate(Season selectedItem, List<Season> items) {
        this.selectedItem = selectedItem;
        this.setItems(items);
        notifyDataSetChanged();
    }

    public Season getSelectedItem() {
        return selectedItem;
    }

    public static class SeasonHolder extends BaseHolder<CalendarFilterSeasonItemBinding, FilterSeasonsAdapter> {
        public SeasonHolder(@NonNull CalendarFilterSeasonItemBinding binding, FilterSeasonsAdapter adapter) {
            super(binding, adapter);
        }

        public void bind(Season item, Season selectedItem, final OnItemClickListener<Season> onItemClickListener) {
            getBinding().itemName.setText(AppTranslate.getInstance().getTranslatedValue(item.getTitleTranslations(), item.getTitle()));
            // A selected card gets a primary-color fill and stroke with white text. Other cards
            // get a white fill, a neutral_300 stroke and neutral_500 text.
            getBinding().itemParent.setCardBackgroundColor(isSameItem(item, selectedItem) ? GlobalBRBinding.getPrimaryColor() : Color.WHITE);
            getBinding().itemParent.setStrokeColor(isSameItem(item, selectedItem) ? GlobalBRBinding.getPrimaryColor() : ColorUtils.getColor(R.color.neutral_300));
            getBinding().itemName.setTextColor(!isSameItem(item, selectedItem) ? ColorUtils.getColor(R.color.neutral_500) : Color.WHITE);
            // The click listener is set again on each bind because holders are reused for other
            // positions, and each listener keeps the item from its own bind.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item);
                    }
                }
            });
        }

        private boolean isSameItem(Season item, Season selectedItem) {
            // A null item or null selection counts as no match, so with no selection every card
            // uses the unselected colors.
            return item != null && selectedItem != null && item.getId().equals(selectedItem.getId());
        }
    }
}
