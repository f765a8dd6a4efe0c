/*
 * Feeds a list of user emails to an Android list widget, one row per email showing its address
 * text.
 */
package com.pelnotro.label.gui.fragments.menu.nav_ticket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelnotro.label.R;
import com.telranor.sdk.model.UserEmailItem;

import java.util.List;

/** Rows of the wallet's email picker: a LinearLayoutCompat holding the email's MaterialTextView. */
public class TicketsEmailsAdapter extends BaseAdapter {
    private final List<UserEmailItem> emails;

    public TicketsEmailsAdapter(List<UserEmailItem> emails) {
        this.emails = emails;
    }

    @Override
    public int getCount() {
        return emails.size();
    }

    @Override
    public UserEmailItem getItem(int position) {
        return emails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids do not stay with an email if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its email text is overwritten.
        View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.tickets_email_item, parent, false);
        ((MaterialTextView) row.findViewById(R.id.item_email)).setText(getItem(position).getEmail());
        return row;
    }
}
