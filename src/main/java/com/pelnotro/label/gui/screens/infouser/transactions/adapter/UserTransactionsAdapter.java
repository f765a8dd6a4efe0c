/*
 * Binds a list of user transactions to a RecyclerView, creating a transaction holder from an
 * inflated item binding for each row and handing it the transaction at that position.
 */
package com.pelnotro.label.gui.screens.infouser.transactions.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.UserTransaction;
import com.pelnotro.label.databinding.UserTransactionItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.screens.infouser.transactions.holder.UserTransactionHolder;

import java.util.List;

public class UserTransactionsAdapter extends BaseAdapter<UserTransaction> {

    public UserTransactionsAdapter(List<UserTransaction> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself; the
        // adapter is also passed to the holder.
        return new UserTransactionHolder(UserTransactionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    /**
     * The cast holds because this adapter only ever creates UserTransactionHolder rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserTransactionHolder) holder).bind(getItems().get(position));
    }
}
