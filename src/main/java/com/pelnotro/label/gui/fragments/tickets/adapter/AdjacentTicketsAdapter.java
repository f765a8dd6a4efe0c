/*
 * Shows one card per Ticket in a RecyclerView. Each card has a title, a tinted title background
 * and two parallel columns of seating labels and values; a tap on the resale view passes the
 * ticket to the callback. Binding runs onBindViewHolder, then bind, then addShortData, then
 * getShortInfoData. getShortInfoData reads the ticket options' short data order, a
 * semicolon-separated list of keys, and maps each key to a localized label and a seating value.
 * addShortData then turns each map entry into one label view and one value view.
 */
package com.pelnotro.label.gui.fragments.tickets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketSeatingField;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.AdjacentTicketItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.utils.general.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.textview.MaterialTextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class AdjacentTicketsAdapter extends BaseAdapter<Ticket> {

    /**
     * May be null; the resale click handler checks it before calling.
     */
    private final OnItemClickListener<Ticket> callback;

    public AdjacentTicketsAdapter(List<Ticket> ticketList, OnItemClickListener<Ticket> c) {
        super(ticketList);
        this.callback = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdjacentTicketItemBinding ticketBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adjacent_ticket_item, parent, false);
        ticketBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return new AdjacentTicketHolder(ticketBinding,this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AdjacentTicketHolder)holder).bind(getItems().get(position),callback);
    }

    /**
     * Holder for the rows this adapter creates. All views it fills are cleared or overwritten on
     * each bind, so recycled rows show only the current ticket.
     */
    private static class AdjacentTicketHolder extends BaseHolder<AdjacentTicketItemBinding, AdjacentTicketsAdapter> {

        public AdjacentTicketHolder(AdjacentTicketItemBinding binding, AdjacentTicketsAdapter adapter) {
            super(binding, adapter);
        }

        public void bind(Ticket item,OnItemClickListener<Ticket> callback){
            TicketSpectator spectator = item.getSpectator();
            // With no spectator, the title falls back to the ticket_option_mine string.
            getBinding().itemTitle.setText(spectator != null ? spectator.getFirstname() : AppApplication.getContext().getString(R.string.ticket_option_mine));
            // The secondary color is read from GlobalBRBinding on every bind and passed to
            // AppUtils.adjustAlpha with 0.1f.
            getBinding().itemTitle.setBackgroundColor(AppUtils.adjustAlpha(GlobalBRBinding.getSecondaryColor(), 0.1f));
            addShortData(AppApplication.getContext(),getBinding().itemInfoLabels,getBinding().itemInfoValues,item);
            // Only the resale view is clickable for the callback, not the whole card; each bind
            // installs a new listener that captures the current ticket.
            getBinding().itemResale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callback != null){
                        callback.onItemClick(item);
                    }
                }
            });
        }

        /**
         * Fills the label and value columns in matching order, one view in each per map entry, so
         * the i-th label sits beside the i-th value. An empty map leaves both columns empty.
         */
        public void addShortData(Context context, LinearLayoutCompat itemInfoLabels, LinearLayoutCompat itemInfoValues, Ticket ticket){

            // Any null argument stops the method before the columns are touched.
            if(itemInfoLabels == null || itemInfoValues == null || ticket == null) return;

            // Clearing is required because holders are recycled; without it, the views from
            // earlier tickets would pile up in the columns.
            itemInfoLabels.removeAllViews();
            itemInfoValues.removeAllViews();

            LinkedHashMap<String, String> data = getShortInfoData(ticket);

            // The map keeps insertion order, so rows appear in the order the keys were first
            // listed in the options.
            for (Map.Entry m : data.entrySet()) {
                String mKeyTitle = (String) m.getKey();
                String mKeyValue = (String) m.getValue();
                MaterialTextView textViewTitle = new MaterialTextView(context);
                textViewTitle.setText(mKeyTitle);
                textViewTitle.setTextAppearance(context,R.style.Body_2_Regular);
                textViewTitle.setTextColor(ColorUtils.getColor(R.color.neutral_700));
                MaterialTextView textViewValue = new MaterialTextView(context);
                textViewValue.setText(mKeyValue);
                textViewValue.setTextAppearance(context,R.style.Body_2_Bold);
                textViewValue.setTextColor(ColorUtils.getColor(R.color.neutral_700));
                // The label and value views get identical params (full width, wrapped height,
                // weight 1), so the two columns are laid out alike.
                LinearLayoutCompat.LayoutParams param = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT,1f);
                LinearLayoutCompat.LayoutParams valueParam = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT,1f);
                itemInfoLabels.addView(textViewTitle,param);
                itemInfoValues.addView(textViewValue,valueParam);
            }
        }

        /**
         * Builds an ordered map from localized label to value. A key counts only when seating
         * exists and its field is non-empty. Example: order "row;seat_number;foo" with row "12"
         * and an empty seat number gives one entry, the tickets_row string mapped to "12".
         * seat_number is skipped as empty, and foo adds an entry only if a custom field has the
         * key "foo".
         */
        private LinkedHashMap<String, String> getShortInfoData(Ticket ticket) {
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            // A null ticket, missing options or an empty order string returns an empty map.
            if(ticket == null || ticket.getOptions() == null || TextUtils.isEmpty(ticket.getOptions().getDataOrderShort())) return data;
            // StringTokenizer skips empty tokens, so ";;row;" yields only "row". Tokens are
            // compared exactly, with no trimming or case folding.
            StringTokenizer tokens = new StringTokenizer(ticket.getOptions().getDataOrderShort(), ";");
            while (tokens.hasMoreTokens()) {
                String key = tokens.nextToken();

                // Each built-in key is tested on its own. A token matches at most one of these
                // fixed names, and unknown tokens fall through to the custom fields.
                if(key.equals("gate") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getGate())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_gate), ticket.getSeating().getGate());
                }
                if(key.equals("seat_number") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getSeatNumber())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_seat), ticket.getSeating().getSeatNumber());
                }
                if(key.equals("stairs") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getStairs())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_stair), ticket.getSeating().getStairs());
                }
                if(key.equals("row") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getRow())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_row), ticket.getSeating().getRow());
                }
                if(key.equals("stand") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getStand())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_stand), ticket.getSeating().getStand());
                }
                if(key.equals("section") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getSection())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_section), ticket.getSeating().getSection());
                }
                if(key.equals("category") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getCategory())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_category), ticket.getSeating().getCategory());
                }
                if(key.equals("floor") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getFloor())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_floor), ticket.getSeating().getFloor());
                }
                if(key.equals("block") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getBlock())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_block), ticket.getSeating().getBlock());
                }
                if(key.equals("id") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getId())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_id), ticket.getSeating().getId());
                }
                if(key.equals("code") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getCode())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_code), ticket.getSeating().getCode());
                }
                if(key.equals("pricing") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getPricing())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_pricing), ticket.getSeating().getPricing());
                }
                if(key.equals("event") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getEvent())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_event), ticket.getSeating().getEvent());
                }
                if(key.equals("location") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getLocation())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_location), ticket.getSeating().getLocation());
                }
                if(key.equals("access") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getAccess())) {
                    data.put(AppApplication.getContext().getString(R.string.tickets_access), ticket.getSeating().getAccess());
                }
                // Custom fields are scanned for every token, even built-in ones. A custom field
                // keyed "row" therefore adds its own label next to the built-in row entry.
                if(ticket.getSeating() != null && ticket.getSeating().getCustom() != null){
                    for (Iterator<TicketSeatingField> iter = ticket.getSeating().getCustom().iterator(); iter.hasNext(); ) {
                        TicketSeatingField field = iter.next();
                        if(key.equals(field.getKey())) {
                            // Every custom field whose key matches is added under its label. If
                            // that label is already in the map, the value is replaced but the
                            // entry keeps its first position. A key repeated in the order string
                            // adds no new row.
                            data.put(field.getLabel(), field.getValue());
                        }
                    }
                }
            }
            // Returns a new map each time; the caller only reads it to build views.
            return data;
        }
    }
}
