/*
 * Builds an ordered set of labelled seating details for a ticket and shows them as two parallel
 * columns of text views. getShortInfoData reads a semicolon-separated key order from the ticket's
 * options and maps each known key to a localized label and the matching seating value, or matches
 * custom seating fields by their key. Because the result is a LinkedHashMap, entries keep the
 * order of the tokens. addShortData clears both columns and then adds one label view and one value
 * view per entry, so the nth label pairs with the nth value. One shared instance is reached
 * through getInstance.
 */
package com.pelnotro.label.gui.screens.tickets.adjacent.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketSeatingField;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.textview.MaterialTextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TicketAdjacentUtils {

    /**
     * Holder class: the JVM initializes it, and so creates INSTANCE, only when getInstance first
     * reads the field.
     */
    private static class Loader {
        static volatile TicketAdjacentUtils INSTANCE = new TicketAdjacentUtils();
    }

    public static TicketAdjacentUtils getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Returns without touching any view if either layout or the ticket is null. Otherwise both
     * columns are emptied even when the map turns out empty, so a ticket with no short data leaves
     * them blank.
     */
    public void addShortData(Context context, LinearLayoutCompat layoutKey, LinearLayoutCompat layoutValue, Ticket ticket) {
        if (layoutKey == null || layoutValue == null || ticket == null)
            return;

        // Clearing first makes repeated calls replace the previous rows instead of appending to
        // them.
        layoutKey.removeAllViews();
        layoutValue.removeAllViews();

        LinkedHashMap<String, String> data = getShortInfoData(ticket);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String dataKey = entry.getKey();
            String dataValue = entry.getValue();

            // Label and value views are created in the same iteration and added in the same order,
            // which keeps the two columns index-aligned.
            MaterialTextView textKey = new MaterialTextView(context);
            textKey.setText(dataKey);
            textKey.setTextAppearance(context, R.style.Body_2_Regular);
            textKey.setTextColor(ColorUtils.getColor(R.color.neutral_700));

            MaterialTextView textValue = new MaterialTextView(context);
            textValue.setText(dataValue);
            textValue.setTextAppearance(context, R.style.Body_2_Bold);
            textValue.setTextColor(ColorUtils.getColor(R.color.neutral_700));

            // Each child gets the same weight of 1 in both columns, so every entry claims an equal
            // share when the layout distributes space by weight.
            layoutKey.addView(textKey, new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layoutValue.addView(textValue, new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Map keys are the localized labels, not the tokens. If two tokens resolve to the same label,
     * for example "row;row", or a custom field whose label equals a built-in one, the later put
     * overwrites the value but the entry keeps its first position, because LinkedHashMap does not
     * reorder on re-insert. A null ticket, null options or an empty order string yields an empty
     * map.
     */
    public LinkedHashMap<String, String> getShortInfoData(Ticket ticket) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        if (ticket == null || ticket.getOptions() == null)
            return data;

        if (TextUtils.isEmpty(ticket.getOptions().getDataOrderShort()))
            return data;

        // StringTokenizer skips empty tokens and does not trim them: "gate;;row;" gives "gate"
        // then "row", while " row" with a leading space matches no built-in key.
        StringTokenizer tk = new StringTokenizer(ticket.getOptions().getDataOrderShort(), ";");
        // Loop through keys provided in order to build map in proper order
        while (tk.hasMoreTokens()) {
            String cur = tk.nextToken();
            // Each built-in key is added only when seating exists and that seating value is
            // non-empty. Example: the order "row;seat_number" with row "12" and seat "" yields a
            // single entry, row label → "12".
            if (cur.equals("gate") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getGate())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_gate), ticket.getSeating().getGate());
            }

            if (cur.equals("seat_number") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getSeatNumber())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_seat), ticket.getSeating().getSeatNumber());
            }

            if (cur.equals("stairs") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getStairs())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_stair), ticket.getSeating().getStairs());
            }

            if (cur.equals("row") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getRow())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_row), ticket.getSeating().getRow());
            }

            if (cur.equals("stand") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getStand())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_stand), ticket.getSeating().getStand());
            }

            if (cur.equals("section") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getSection())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_section), ticket.getSeating().getSection());
            }

            if (cur.equals("category") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getCategory())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_category), ticket.getSeating().getCategory());
            }

            if (cur.equals("floor") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getFloor())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_floor), ticket.getSeating().getFloor());
            }

            if (cur.equals("block") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getBlock())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_block), ticket.getSeating().getBlock());
            }

            if (cur.equals("id") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getId())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_id), ticket.getSeating().getId());
            }

            if (cur.equals("code") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getCode())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_code), ticket.getSeating().getCode());
            }

            if (cur.equals("pricing") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getPricing())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_pricing), ticket.getSeating().getPricing());
            }

            if (cur.equals("event") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getEvent())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_event), ticket.getSeating().getEvent());
            }

            if (cur.equals("location") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getLocation())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_location), ticket.getSeating().getLocation());
            }

            if (cur.equals("access") && ticket.getSeating() != null && !TextUtils.isEmpty(ticket.getSeating().getAccess())) {
                data.put(AppApplication.getContext().getString(R.string.tickets_access), ticket.getSeating().getAccess());
            }

            // Custom fields are checked against every token, built-in names included, and unlike
            // the built-in keys they are added whatever their value. Several custom fields sharing
            // one key each add an entry under their own label.
            if (ticket.getSeating() != null && ticket.getSeating().getCustom() != null) {
                for (TicketSeatingField field : ticket.getSeating().getCustom()) {
                    if (cur.equals(field.getKey())) {
                        data.put(field.getLabel(), field.getValue());
                    }
                }
            }
        }
        return data;
    }
}
