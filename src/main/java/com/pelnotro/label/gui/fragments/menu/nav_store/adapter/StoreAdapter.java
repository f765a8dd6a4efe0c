/*
 * Binds shop products into ProductItemBinding rows. onCreateViewHolder inflates one row per
 * holder, and onBindViewHolder passes the product at that position to StoreHolder. Its bind fills
 * the image, name, info, discount, price and buy views through StoreBaseHolder helpers and routes
 * taps to the adapter's listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_store.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.ProductItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_store.holder.StoreBaseHolder;
import com.telranor.sdk.model.ShopProduct;

import java.util.List;

/**
 * Shop products, one row each with the discount and the final price; a tap hands the product to
 * the listener.
 */
public class StoreAdapter extends BaseAdapter<ShopProduct> {

    /**
     * Holders read this through getAdapter(), because the static holder has no outer instance.
     */
    private final OnItemClickListener<ShopProduct> listener;

    public StoreAdapter(List<ShopProduct> items, OnItemClickListener<ShopProduct> listener) {
        super(items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoreHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StoreHolder) holder).bind(getItems().get(position));
    }

    static class StoreHolder extends StoreBaseHolder<ProductItemBinding, StoreAdapter> {
        StoreHolder(ProductItemBinding binding, StoreAdapter adapter) {
            super(binding, adapter);
        }

        void bind(ShopProduct item) {
            addImage(item, getBinding().itemImage);
            addName(item, getBinding().itemName);
            addInfo(item, getBinding().itemInfo);
            // Unlike the snack rows, store rows keep their discount views and fill both the total
            // price and the discount value.
            addDiscountInfo(item, getBinding().itemTotalPrice, getBinding().itemDiscountValue);
            addPrice(item, getBinding().itemPrice);
            addBuy(item, getBinding().itemBuy);
            // Set on each bind, so a recycled row reports its current product.
            getItemView().setOnClickListener(v -> getAdapter().listener.onItemClick(item));
        }
    }
}
