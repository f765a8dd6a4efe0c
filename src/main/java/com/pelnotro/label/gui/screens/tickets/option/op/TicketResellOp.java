/*
 * Resale form. getContent inflates the page and starts a resell-init request. Its result fills the
 * ticket listing, the default beneficiary and the suggested price. The page wires three buttons:
 * adjacent seats, beneficiary and save. Save checks the price against the caps, asks for
 * confirmation, and addCreateListing sends a TicketsList. On success the listing id and price are
 * written into the ticket's resell info and reported. init, listing, bank and banks are shared
 * state, changed by these async results.
 */
package com.pelnotro.label.gui.screens.tickets.option.op;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketOptionResellBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.tickets.adjacent.TicketAdjacentScreen;
import com.pelnotro.label.gui.screens.tickets.banking.TicketBankingScreen;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.tickets.TicketListingCreateObserver;
import com.pelnotro.label.logic.server.observers.api.tickets.TicketResellInitObserver;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBankInfo;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.telranor.tickets.sdk.model.TicketResellInfo;
import com.telranor.tickets.sdk.model.TicketResellInit;
import com.telranor.tickets.sdk.model.TicketsList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Resale: a price within the caps, adjacent seats to add, the beneficiary, then a new listing. */
public class TicketResellOp extends TicketBaseOp {
    /**
     * Tickets to list together: the init listing, or this ticket alone, plus any adjacent seats
     * picked. The list is passed by reference into the TicketsList.
     */
    private final List<Ticket> listing = new ArrayList<>();
    /**
     * Beneficiaries offered by the banking screen. Seeded with the default one, then replaced by
     * whatever that screen returns.
     */
    private final List<TicketBankInfo> banks = new ArrayList<>();
    /**
     * Stays null until init succeeds. Until then getPrice applies no caps and the adjacent screen
     * gets no friends.
     */
    private TicketResellInit init;
    /**
     * Selected beneficiary; save refuses to continue while it is null.
     */
    private TicketBankInfo bank;

    public TicketResellOp(BaseScreen<?> screen, TicketEvent ticketEvent, Ticket ticket, TicketBottomBarDataBlock ticketOption,
                          @NonNull TicketOperationCallback listener) {
        super(screen, ticketEvent, ticket, ticketOption, listener);
    }

    @Override
    public View getContent() {
        final TicketOptionResellBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ticket_option_resell, null, false);
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        addHeaderBackground(binding.itemHeader);
        addShortData(getScreen(), binding.itemInfoLabels, binding.itemInfoValues, getTicket());
        binding.itemSave.setText(getLabel(getTicketOption()));
        // Runs asynchronously. A click before it returns sees init null and an empty listing.
        new TicketResellInitObserver(getTicketEvent().getId(), getTicket(), new BaseObs.BaseObsCallback<TicketResellInit>() {
            @Override
            public void onSuccess(@NonNull TicketResellInit result) {
                init = result;
                listing.clear();
                if (result.getListing() != null) listing.addAll(result.getListing());
                // Falls back to the ticket itself, so listing is never empty after a successful
                // init.
                if (listing.isEmpty()) listing.add(getTicket());
                bank = result.getDefaultBankingInformations();
                if (bank != null) banks.add(bank);
                // toPlainString writes no exponent; a price of 1.2E+1 is shown as "12".
                if (result.getTicketsPrice() != null) binding.itemPrice.setText(result.getTicketsPrice().toPlainString());
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // The screen shows the error; the form stays usable without init data.
                getListener().onOperationError(throwable);
            }
        }).start(getScreen().getLifecycle());
        // On RESULT_OK, the ticket returned under EXTRA_TICKET is appended to listing, adding a
        // seat to the same sale.
        binding.itemAdjacent.setOnClickListener(v -> getScreen().getBaseResult().launch(
                TicketAdjacentScreen.getOpenScreen(new TicketAdjacentScreen.TicketAdjacentData(getTicketEvent().getId(), getTicket().getClientId(),
                        null, getTicket().getUserIntegrationId(), listing, init != null ? init.getFriends() : null)),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null)
                        listing.add(AppGson.getInstance().getGson().fromJson(result.getData().getStringExtra("EXTRA_TICKET"), Ticket.class));
                }));
        // The banking screen gets the current choice and list, and its result replaces both.
        binding.itemBank.setOnClickListener(v -> getScreen().getBaseResult().launch(
                TicketBankingScreen.getOpenScreen(new TicketBankingScreen.TicketBankingEditData(bank, banks)),
                result -> {
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                    TicketBankingScreen.TicketBankingEditData data = AppGson.getInstance().getGson()
                            .fromJson(result.getData().getStringExtra("EXTRA_TICKET_BANK_EDIT_DATA"), TicketBankingScreen.TicketBankingEditData.class);
                    bank = data.getSelectedValue();
                    banks.clear();
                    if (data.getAllValues() != null) banks.addAll(data.getAllValues());
                    // Shows the chosen bank's name, or the default beneficiary label when the
                    // selection came back null.
                    binding.itemBank.setText(bank != null ? bank.getName() : getString(R.string.ticket_option_sell_beneficiary));
                }));
        binding.itemSave.setOnClickListener(v -> {
            // Null text becomes "", which getPrice rejects, so an empty field counts as invalid.
            BigDecimal price = getPrice(binding.itemPrice.getText() != null ? binding.itemPrice.getText().toString() : "");
            if (price == null || bank == null) {
                // Sets or clears each error separately, so a bad price and a missing bank are
                // shown together.
                binding.itemPrice.setError(price == null ? getString(R.string.ticket_option_resell_price) : null);
                binding.itemBank.setError(bank == null ? getString(R.string.ticket_option_sell_beneficiary) : null);
                return;
            }
            TicketsList list = new TicketsList();
            list.setTickets(listing);
            list.setPrice(price);
            list.setBankingInformations(bank);
            AppDialogs.getInstance().general(getLabel(getTicketOption()), getString(R.string.ticket_option_resell_info))
                    .withCancelable(true)
                    .withIcon(R.drawable.dialog_info)
                    .withPositiveButtonListener(getString(R.string.button_validate), () -> addCreateListing(list))
                    .withNegativeButtonListener(getString(R.string.button_cancel), null)
                    .show();
        });
        return binding.getRoot();
    }

    /**
     * Returns null for text that is not a number, not positive, or outside the caps. Both caps are
     * inclusive. Example with min 10 and max 100: "50" gives 50, "10" gives 10, "5" and "150" give
     * null, "0" gives null through signum, and "abc" gives null.
     */
    private BigDecimal getPrice(String text) {
        try {
            BigDecimal price = new BigDecimal(text.trim());
            boolean tooLow = init != null && init.getMinPriceCap() != null && price.compareTo(init.getMinPriceCap()) < 0;
            boolean tooHigh = init != null && init.getMaxPriceCap() != null && price.compareTo(init.getMaxPriceCap()) > 0;
            return price.signum() > 0 && !tooLow && !tooHigh ? price : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void addCreateListing(TicketsList list) {
        new TicketListingCreateObserver(getTicket().getUserIntegrationId(), getTicketEvent().getId(), list, new BaseObs.BaseObsCallback<TicketsList>() {
            // A new loader for each request, shown on start and closed when the request is done.
            private final AppLoader load = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() {
                load.show();
            }

            @Override
            public void onDone() {
                load.close();
            }

            @Override
            public void onSuccess(@NonNull TicketsList result) {
                // Keeps any existing resell info and sets only the listing id and price from the
                // server. The ticket is changed in place and passed on, so TicketOptionScreen
                // merges this version into the event.
                TicketResellInfo info = getTicket().getResellInfo() != null ? getTicket().getResellInfo() : new TicketResellInfo();
                info.setListingId(result.getListingId());
                info.setPrice(result.getPrice());
                getTicket().setResellInfo(info);
                getListener().onOperationDone(getTicketEvent(), getTicket());
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // Reported to the screen, which shows the error and keeps the form open.
                getListener().onOperationError(throwable);
            }
        }).start(getScreen().getLifecycle());
    }
}
