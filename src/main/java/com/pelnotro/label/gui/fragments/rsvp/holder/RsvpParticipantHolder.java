/*
 * Binds one participant row: avatar, company logo, full name, company name, job title, a contact
 * button and a row click. When the search query is non-empty, each of the three text fields is
 * built as a SpannableStringBuilder with the first case-insensitive match of the query set in
 * bold; otherwise plain strings are shown. A null user still binds: the texts fall back to empty
 * strings and the contact button is hidden.
 */
package com.pelnotro.label.gui.fragments.rsvp.holder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserBusinessData;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.RsvpParticpantItemBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.rsvp.adapter.RsvpParticipantsAdapter;
import com.pelnotro.label.gui.screens.business.conversation.BusinessConversationScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.image.load.AppImage;

import java.util.Locale;

/**
 * Keeps no state of its own; bind sets every view on each call, so a reused row shows nothing left
 * over from its previous user.
 */
public class RsvpParticipantHolder extends BaseHolder<RsvpParticpantItemBinding, RsvpParticipantsAdapter> {

    public RsvpParticipantHolder(RsvpParticpantItemBinding binding, RsvpParticipantsAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(final User user, String query, OnItemClickListener<User> listener) {
        UserBusinessData businessData = user != null ? user.getBusinessData() : null;

        // The avatar URL comes from GlobalUser for this user; with none, the placeholder drawable
        // is set so a recycled row does not keep the previous image.
        String businessIconUrl = GlobalUser.getInstance().getBusinessIconUrl(user);

        if (!TextUtils.isEmpty(businessIconUrl)) {
            AppImage.getInstance().user(businessIconUrl, getBinding().itemImage, AppImage.USER_DEFAULT_SIZE, true);
        } else {
            getBinding().itemImage.setImageResource(R.drawable.business_user_placeholder);
        }

        // The logo is read only when business data exists; a missing or empty logo gives "" and
        // takes the else branch.
        String companyImage = businessData != null ? user.getBusinessData().getCompanyLogo() : "";


        if (!TextUtils.isEmpty(companyImage)) {
            ((View) getBinding().itemCompanyImage.getParent()).setVisibility(View.VISIBLE);
            AppImage.getInstance().imageWithoutPlaceholder(companyImage, getBinding().itemCompanyImage, 300, false);
        } else {
            ((View) getBinding().itemCompanyImage.getParent()).setVisibility(View.INVISIBLE);
            getBinding().itemCompanyImage.setImageResource(R.drawable.business_company_placeholder);
        }

        // Null and empty names both become "", so the later toLowerCase and SpannableStringBuilder
        // calls always get a non-null string.
        String firstName = user != null && user.getFirstname() != null && !TextUtils.isEmpty(user.getFirstname()) ? user.getFirstname() : "";
        String lastName = user != null && user.getLastname() != null && !TextUtils.isEmpty(user.getLastname()) ? user.getLastname() : "";

        // TextUtils.isEmpty treats a null query as empty, so null and "" both take the plain-text
        // branch.
        if (!TextUtils.isEmpty(query)) {
            SpannableStringBuilder firstNameStyled = new SpannableStringBuilder(firstName);
            if (firstName.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                // Only the first match is bolded. Example: firstName "Anna", query "NN" gives
                // "anna" and "nn", indexOf returns 1, end is 1 + 2 = 3, so "nn" at positions 1 to
                // 2 is bold.
                int start = firstName.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
                int end = start + query.toLowerCase(Locale.getDefault()).length();

                firstNameStyled.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

            }

            SpannableStringBuilder lastNameStyled = new SpannableStringBuilder(lastName);
            if (lastName.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                int start = lastName.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
                int end = start + query.toLowerCase(Locale.getDefault()).length();

                lastNameStyled.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

            }
            // TextUtils.concat keeps the spans of each part while joining them with a single
            // space.
            getBinding().itemName.setText(TextUtils.concat(firstNameStyled
                    , new SpannableStringBuilder(" ")
                    , lastNameStyled));
        } else {
            // With an empty first name the text starts with a space, e.g. " Smith".
            getBinding().itemName.setText(String.format("%s %s", firstName, lastName));
        }


        String companyName = businessData != null && businessData.getCompany() != null && !TextUtils.isEmpty(businessData.getCompany()) ? businessData.getCompany() : "";

        if (!TextUtils.isEmpty(query)) {
            // Despite the variable name, this holds the company name; it uses the same first-match
            // bolding as the names.
            SpannableStringBuilder firstNameStyled =
                    new SpannableStringBuilder(companyName);

            if (companyName.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                int start = companyName.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
                int end = start + query.toLowerCase(Locale.getDefault()).length();

                firstNameStyled.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

            }

            getBinding().itemCompany.setText(firstNameStyled);
        } else {
            getBinding().itemCompany.setText(companyName);
        }

        String companyTitle = businessData != null && businessData.getJobTitle() != null && !TextUtils.isEmpty(businessData.getJobTitle()) ? businessData.getJobTitle() : "";


        if (!TextUtils.isEmpty(query)) {
            // The job title gets the same first-match bolding.
            SpannableStringBuilder firstNameStyled = new SpannableStringBuilder(companyTitle);

            if (companyTitle.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                int start = companyTitle.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
                int end = start + query.toLowerCase(Locale.getDefault()).length();

                firstNameStyled.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

            }

            getBinding().itemJob.setText(firstNameStyled);
        } else {
            getBinding().itemJob.setText(companyTitle);
        }

        // The contact button is shown only for a user with an identity id who is not the signed-in
        // user; otherwise it is INVISIBLE and keeps its space.
        getBinding().itemContact.setVisibility(user != null && user.getIdentityId() != null && !GlobalUser.getInstance().isCurrentUser(user) ? View.VISIBLE : View.INVISIBLE);
        // The listener is attached whatever the visibility; it opens the business conversation
        // with this row's user and analytics page BUSINESS_CONVERSATION.
        getBinding().itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessConversationScreen.openScreen(user, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.BUSINESS_CONVERSATION).build());
            }
        });

        // A row click forwards the bound user; with a null listener the click does nothing.
        getItemView().setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(user);
        });

    }
}
