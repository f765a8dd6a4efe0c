/*
 * Fills one row of the RSVP participant list for a single user: avatar, full name, company and job
 * title, plus a contact button that opens a business conversation with that user. Each piece of
 * text falls back to an empty string when the user, its business data or the field is missing. The
 * contact button is shown only for another user who has an identity id. The enclosing adapter owns
 * the binding and calls bind each time the row is reused.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp.holder;

import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserBusinessData;
import com.pelnotro.label.databinding.EventOverviewRsvpParticipantBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp.adapter.EventOverviewRsvpParticipantsAdapter;
import com.pelnotro.label.gui.screens.business.conversation.BusinessConversationScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.image.load.AppImage;

import java.util.Locale;

public class EventOverviewRsvpParticipant extends EventOverviewBase<EventOverviewRsvpParticipantBinding, EventOverviewRsvpParticipantsAdapter> {
    public EventOverviewRsvpParticipant(EventOverviewRsvpParticipantBinding binding, EventOverviewRsvpParticipantsAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(final User value, OnItemClickListener<User> listener) {
        // App Image
        String imgUrl = GlobalUser.getInstance().getBusinessIconUrl(value);
        // The avatar is requested before any null check on the user, with the fixed user size and
        // a final flag of true.
        AppImage.getInstance().businessUser(
                imgUrl,
                getBinding().itemImage,
                AppImage.USER_DEFAULT_SIZE,
                true);

        // First & Last name
        String firstName = value != null && value.getFirstname() != null && !TextUtils.isEmpty(value.getFirstname())
                ? value.getFirstname()
                : "";
        // First and last name resolve separately, so either can be empty without affecting the
        // other.
        String lastName = value != null && value.getLastname() != null && !TextUtils.isEmpty(value.getLastname())
                ? value.getLastname()
                : "";
        // The space between the parts is always written, so a user with first name "Ana" and no
        // last name shows "Ana ", and a user with neither shows a single space.
        getBinding().itemName.setText(String.format(Locale.getDefault(), "%s %s", firstName, lastName));

        // Company
        UserBusinessData businessData = value != null ? value.getBusinessData() : null;
        // A null user and a user without business data both leave the company and job title empty.
        String company = businessData != null && businessData.getCompany() != null && !TextUtils.isEmpty(businessData.getCompany())
                ? businessData.getCompany()
                : "";
        getBinding().itemCompany.setText(company);

        // Job title
        String jobTitle = businessData != null && businessData.getJobTitle() != null && !TextUtils.isEmpty(businessData.getJobTitle())
                ? businessData.getJobTitle()
                : "";

        getBinding().itemJob.setText(jobTitle);

        // Contactable
        boolean visibility = value != null && value.getIdentityId() != null && !GlobalUser.getInstance().isCurrentUser(value);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so rows line up
        // whether or not the button shows.
        getBinding().itemContact.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on every bind, so a reused row never opens a conversation with
        // the user it showed before.
        getBinding().itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics parameters mark the opened screen as the business conversation
                // page.
                BusinessConversationScreen.openScreen(value,
                        new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.BUSINESS_CONVERSATION)
                                .build());
            }
        });
    }
}
