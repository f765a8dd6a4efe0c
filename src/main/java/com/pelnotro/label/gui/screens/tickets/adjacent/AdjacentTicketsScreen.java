/*
 * Hosts an AdjacentTicketsFragment, handed over through the static field by getOpenScreen, and
 * returns the ticket the user confirms. onScreenReady prefers a fragment the fragment manager
 * restored under the class-name tag, registers addConfirmDialog as the fragment's item callback,
 * then registers a transition that puts the fragment into generalContent. Confirming the dialog
 * finishes with RESULT_OK and the ticket's JSON under EXTRA_TICKET; cancelling leaves the screen
 * open. getOpenScreen must run before the activity starts, because onScreenReady uses fragment
 * without a null check when nothing was restored.
 */
package com.pelnotro.label.gui.screens.tickets.adjacent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.AdjacentTicketsScreenBinding;
import com.pelnotro.label.databinding.TicketAdjacentConfirmContentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.tickets.AdjacentTicketsFragment;
import com.pelnotro.label.gui.screens.tickets.adjacent.utils.TicketAdjacentUtils;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;

public class AdjacentTicketsScreen extends BaseScreen<AdjacentTicketsScreenBinding> {
    /**
     * getOpenScreen stores the fragment statically, and onScreenReady reads it. A screen that is
     * recreated uses the fragment its fragment manager restored instead.
     */
    public static AdjacentTicketsFragment fragment;

    public static Intent getOpenScreen(AdjacentTicketsFragment layoutFragment) {
        fragment = layoutFragment;
        // The intent carries no extras; the fragment reaches the activity only through the static
        // field.
        return new Intent(getIntentContext(), AdjacentTicketsScreen.class);
    }

    @Override
    protected AdjacentTicketsScreenBinding getContent(LayoutInflater inflater) {
        return AdjacentTicketsScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onScreenReady(AdjacentTicketsScreenBinding binding) {
        setActionBar(findViewById(R.id.toolbar), getString(R.string.ticket_option_sell_adjacent));

        // Looks the fragment up by the same class-name tag that the replace call below uses, when
        // the fragment is exactly an AdjacentTicketsFragment.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(AdjacentTicketsFragment.class.getName());
        if (restored instanceof AdjacentTicketsFragment)
            fragment = (AdjacentTicketsFragment) restored;
        // The callback is registered again on every onScreenReady, so a restored fragment calls
        // this activity instance.
        fragment.registerOnItemSelect(this::addConfirmDialog);
        getBaseFragmentTransaction().registerFragmentTransition(fragmentManager -> {
            try {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(binding.generalContent.getId(), fragment, fragment.getClass().getName());
                // commitAllowingStateLoss avoids the exception raised after state is saved.
                // executePendingTransactions then applies the change at once, unless the manager
                // is already destroyed. Any exception is logged, not thrown.
                fragmentTransaction.commitAllowingStateLoss();
                if (!fragmentManager.isDestroyed()) {
                    fragmentManager.executePendingTransactions();
                }
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        });
    }

    private void addConfirmDialog(Ticket data) {
        TicketAdjacentConfirmContentBinding binding = TicketAdjacentConfirmContentBinding.inflate(getLayoutInflater());
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        TicketAdjacentUtils.getInstance().addShortData(getCompactActivity(), binding.itemInfoLabels, binding.itemInfoValues, data);
        TicketSpectator spectator = data.getSpectator();
        // The title falls back to the "mine" string when the ticket has no spectator, and its
        // background is the secondary color at 10% alpha.
        binding.itemTitle.setText((spectator != null) ? spectator.getFirstname() : getString(R.string.ticket_option_mine));
        binding.itemTitle.setBackgroundColor(AppUtils.adjustAlpha(GlobalBRBinding.getSecondaryColor(), 0.1f));
        AppDialogs.getInstance()
                .general(getString(R.string.ticket_option_sell_adjacent_resale), getString(R.string.ticket_option_sell_adjacent_resale_question))
                .withView(binding.getRoot())
                .withPositiveButtonListener(getString(R.string.button_validate), () -> {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("EXTRA_TICKET", AppGson.getInstance().objectToJson(data));
                    // The result is set before onBackPressed so the caller receives it when the
                    // activity closes.
                    setResult(RESULT_OK, resultIntent);
                    onBackPressed();
                })
                .withNegativeButtonListener(getString(R.string.button_cancel), null)
                .show();
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }
}
