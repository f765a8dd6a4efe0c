/*
 * Renders the home page as a vertical list of structure blocks. getItemViewType maps each block's
 * type string to one of three view types, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then hands that holder its block; list holders also get the shared
 * HomeBlocksData, which onUpdate replaces together with the block list. A holder can ask for its
 * own row to be dropped through onRemoveItem, keyed by type and position.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.databinding.HomeBlockListBinding;
import com.pelnotro.label.databinding.HomeCustomBinding;
import com.pelnotro.label.databinding.HomeSponsorBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.HomeCustom;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.list.HomeListBlock;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.sponsor.HomeSponsor;
import com.pelnotro.label.logic.models.HomeBlocksData;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page: one row per block, in the order given. Sponsor and custom blocks have their own
 * holders; every data block is a titled horizontal list of its items.
 */
public class HomeAdapter extends BaseAdapter<HomePageStructureBlock> {

    /**
     * View-type codes. Any block type that is neither sponsor nor custom falls to TYPE_LIST.
     */
    private static final int TYPE_SPONSOR = 0, TYPE_CUSTOM = 1, TYPE_LIST = 2;

    /**
     * Fetched content for the list blocks. It is not final because onUpdate swaps it together with
     * the blocks.
     */
    private HomeBlocksData blocksData;

    public HomeAdapter(BaseFragment<?> fragment, RecyclerView recyclerView, HomeBlocksData blocksData, List<HomePageStructureBlock> blocks) {
        // Passing a new ArrayList keeps the caller's list out of the adapter, so later removals
        // never reach it.
        super(fragment, recyclerView, new ArrayList<>(blocks));
        this.blocksData = blocksData;
    }

    public void onUpdate(HomeBlocksData blocksData, List<HomePageStructureBlock> blocks) {
        this.blocksData = blocksData;
        // blocksData is set before the list update, so rows rebound after it read the new data.
        onUpdate(new ArrayList<>(blocks));
    }

    /**
     * Drops the row whose key ("type_position") a holder gave while binding. The change is posted,
     * as the holders ask for it from inside a layout pass.
     */
    public void onRemoveItem(String key) {
        List<HomePageStructureBlock> current = getItems();
        HomePageStructureBlock target = null;
        for (int i = 0; i < current.size(); i++) {
            // The key is rebuilt for each row from its type and current index: a block of type "x"
            // at index 3 gives "x_3". A row that has moved since its holder built the key no
            // longer matches.
            if (key.equals(current.get(i).getType() + "_" + i)) {
                target = current.get(i);
                break;
            }
        }
        // No match means the row is gone or its index changed, and nothing is removed.
        if (target == null) return;
        // The block object itself is captured, not its index, because the list can change before
        // the posted task runs.
        final HomePageStructureBlock block = target;
        getRecyclerView().post(() -> {
            List<HomePageStructureBlock> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                // An identity comparison finds that exact block even if equal blocks exist. If the
                // block was removed in the meantime, the loop ends with no change.
                if (items.get(i) == block) {
                    items.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        String type = getItems().get(position).getType();
        // equals is called on the constants, so a null block type falls to TYPE_LIST.
        return HomeBlockType.BLOCK_SPONSOR.getType().equals(type) ? TYPE_SPONSOR
                : HomeBlockType.BLOCK_CUSTOM.getType().equals(type) ? TYPE_CUSTOM : TYPE_LIST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SPONSOR) return new HomeSponsor(HomeSponsorBinding.inflate(inflater, parent, false), this);
        if (viewType == TYPE_CUSTOM) return new HomeCustom(HomeCustomBinding.inflate(inflater, parent, false), this);
        return new HomeListBlock(HomeBlockListBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomePageStructureBlock block = getItems().get(position);
        // Only sponsor and custom holders get the position. List holders get the shared blocksData
        // instead.
        if (holder instanceof HomeSponsor) ((HomeSponsor) holder).bind(block, block.getSponsor(), position);
        else if (holder instanceof HomeCustom) ((HomeCustom) holder).bind(block, position);
        else ((HomeListBlock) holder).bind(block, blocksData);
    }
}
