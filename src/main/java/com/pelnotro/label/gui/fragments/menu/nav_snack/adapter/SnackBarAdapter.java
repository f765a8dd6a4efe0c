/*
 * Binds food and drink products into ProductItemBinding rows. onCreateViewHolder inflates one row
 * per holder, and onBindViewHolder passes the product at that position to SnackHolder. Its bind
 * fills the image, name, info, price and buy views through SnackBaseHolder helpers and routes taps
 * to the adapter's listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_snack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.ProductItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_snack.holder.SnackBaseHolder;
import com.telranor.sdk.model.FoodDrinkProduct;

import java.util.List;

/**
 * Food and drink products, one row each; a tap hands the product to the listener.
 */
public class SnackBarAdapter extends BaseAdapter<FoodDrinkProduct> {

    /**
     * Holders reach this through getAdapter(), because the static holder has no outer instance.
     */
    private final OnItemClickListener<FoodDrinkProduct> listener;

    public SnackBarAdapter(List<FoodDrinkProduct> items, OnItemClickListener<FoodDrinkProduct> listener) {
        super(items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SnackHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SnackHolder) holder).bind(getItems().get(position));
    }

    static class SnackHolder extends SnackBaseHolder<ProductItemBinding, SnackBarAdapter> {
        /**
         * The constructor hides the view that contains the discount value, once per holder, since
         * bind fills no discount for these products.
         */
        SnackHolder(ProductItemBinding binding, SnackBarAdapter adapter) {
            super(binding, adapter);
            ((View) binding.itemDiscountValue.getParent()).setVisibility(View.GONE);
        }

        void bind(FoodDrinkProduct item) {
            addImage(item, getBinding().itemImage);
            addName(item, getBinding().itemName);
            addInfo(item, getBinding().itemInfo);
            addPrice(item, getBinding().itemPrice);
            addBuy(item, getBinding().itemBuy);
            // The listener is set on every bind, so a recycled row reports its current product.
            getItemView().setOnClickListener(v -> getAdapter().listener.onItemClick(item));
        }
    }
}
