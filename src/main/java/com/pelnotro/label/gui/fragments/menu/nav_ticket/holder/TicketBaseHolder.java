/*
 * Renders the parts of a ticket that ticket card holders share, each reading the Ticket model with
 * defaults for missing pieces. Subclasses bind their own layout and implement onOpenOperation. The
 * action dialog built by addShowMoreOptions calls back through that method. getInfoData and
 * getMoreInfoData both go through TicketAdjacentUtils.getShortInfoData; the second only changes
 * the key order it is given.
 */
package com.pelnotro.label.gui.fragments.menu.nav_ticket.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.tickets.adjacent.utils.TicketAdjacentUtils;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.telranor.tickets.sdk.model.TicketOptions;
import com.telranor.tickets.sdk.model.TicketPartnerSimple;
import com.telranor.tickets.sdk.model.TicketSeatingField;
import com.telranor.tickets.sdk.model.TicketSpectator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/** Shared rendering of a ticket: owner, category, code rules, info data and the actions list. */
public abstract class TicketBaseHolder<VB, A> extends BaseHolder<VB, A> {
    /**
     * Semicolon-separated base key order for getMoreInfoData; custom seating keys are appended
     * after it.
     */
    private static final String ALL_DATA = "gate;seat_number;stairs;row;stand;section;category;floor;block;id;code;pricing;event;location;access";

    public TicketBaseHolder(VB binding, A adapter) {
        super(binding, adapter);
    }

    public abstract void onOpenOperation(TicketEvent event, Ticket ticket, TicketBottomBarDataBlock bottomBarData);

    protected void addSponsor(AppCompatImageView view, TicketPartnerSimple sponsor) {
        // A large banner wins over the thumbnail; no sponsor or no banner hides the view and loads
        // nothing.
        String image = sponsor == null ? null : sponsor.getLargeBanner() != null ? sponsor.getLargeBanner() : sponsor.getThumbBanner();
        view.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(image)) return;
        AppImage.getInstance().imageWithoutPlaceholder(AppAssets.getInstance().getUnSignedImageUrl(image, false), view, null, false);
        view.setOnClickListener(v -> {
            // Only a sponsor with details and a non-empty site opens a page.
            if (sponsor.getDetails() != null && !TextUtils.isEmpty(sponsor.getDetails().getSite()))
                CustomTabs.getInstance().openCustomTab(sponsor.getDetails().getSite());
        });
    }

    protected String getOwner(Ticket ticket, int position) {
        TicketSpectator spectator = ticket.getSpectator();
        String name = spectator == null ? "" : ((spectator.getFirstname() != null ? spectator.getFirstname() : "") + " "
                + (spectator.getLastname() != null ? spectator.getLastname() : "")).trim();
        // Example: first name "Ana" and no last name give "Ana ", trimmed to "Ana". With no
        // spectator or no names, the tickets_position string is formatted with position + 1, so
        // position 0 shows 1.
        return !name.isEmpty() ? name : String.format(Locale.getDefault(), getBaseScreen().getString(R.string.tickets_position), position + 1);
    }

    protected String getCategory(Ticket ticket) {
        return ticket.getSeating() != null && ticket.getSeating().getCategory() != null ? ticket.getSeating().getCategory() : "";
    }

    protected String getLabel(TicketBottomBarDataBlock block) {
        // A blank label falls back to the block id; a null block gives an empty string.
        return block == null ? "" : !TextUtils.isEmpty(block.getLabel()) ? block.getLabel() : block.getBlockId();
    }

    /** The code shows when the ticket has one and its options do not hold it back. */
    protected boolean canShowCode(Ticket ticket) {
        TicketOptions options = ticket.getOptions();
        // Example: a barcode with display type "display_code" or none shows the code; any other
        // type, or an empty barcode, hides it.
        return !TextUtils.isEmpty(ticket.getBarcode())
                && (options == null || options.getDisplayCodeType() == null || options.getDisplayCodeType().equals("display_code"));
    }

    protected boolean isQRCode(Ticket ticket) {
        return ticket.getOptions() != null && "qr_code".equals(ticket.getOptions().getCodeFormat());
    }

    protected LinkedHashMap<String, String> getInfoData(Ticket ticket) {
        return TicketAdjacentUtils.getInstance().getShortInfoData(ticket);
    }

    /** Every seating value the ticket has, in the usual order then its custom fields. */
    protected LinkedHashMap<String, String> getMoreInfoData(Ticket ticket) {
        // The JSON round trip yields a separate Ticket, so changing its options below leaves the
        // bound ticket as it was.
        Ticket all = AppGson.getInstance().getGson().fromJson(AppGson.getInstance().objectToJson(ticket), Ticket.class);
        StringBuilder order = new StringBuilder(ALL_DATA);
        if (all.getSeating() != null && all.getSeating().getCustom() != null)
            for (TicketSeatingField field : all.getSeating().getCustom()) order.append(';').append(field.getKey());
        if (all.getOptions() == null) all.setOptions(new TicketOptions());
        // The copy's short order is replaced by the full order before getShortInfoData reads the
        // copy.
        all.getOptions().setDataOrderShort(order.toString());
        return TicketAdjacentUtils.getInstance().getShortInfoData(all);
    }

    /** Lists the actions of an "actions" block; the chosen one opens its operation. */
    protected void addShowMoreOptions(TicketEvent event, Ticket ticket, List<TicketBottomBarDataBlock> blocks) {
        LinearLayout list = new LinearLayout(getBaseScreen());
        list.setOrientation(LinearLayout.VERTICAL);
        // The title uses the current adapter position, which is RecyclerView.NO_POSITION (-1) when
        // unbound, so an unnamed owner would then show 0.
        AppDialogs dialog = AppDialogs.getInstance().general(getOwner(ticket, getBindingAdapterPosition()), getCategory(ticket));
        for (TicketBottomBarDataBlock block : blocks) {
            MaterialButton button = new MaterialButton(getBaseScreen());
            button.setText(getLabel(block));
            button.setOnClickListener(v -> {
                // Closed first so the dialog is gone before the operation opens.
                dialog.close();
                onOpenOperation(event, ticket, block);
            });
            list.addView(button);
        }
        dialog.withView(list).withNegativeButtonListener(getBaseScreen().getString(R.string.button_cancel), null).show();
    }
}
