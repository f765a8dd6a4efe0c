/*
 * Shows each subscriber card as a page as wide as its list, with the card's translated banner and
 * name and a remove button. The adapter only builds and binds CardHolder rows. The remove button
 * starts a server call through SubscriberCardsEditObserver. On success the holder reaches back
 * through its adapter to the SubscriberCardCallback, which decides what happens to the list
 * afterwards. Failures go to the hosting screen as an error.
 */
package com.pelnotro.label.gui.fragments.menu.nav_subscriber.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.SubscriberCardItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.SubscriberCardsEditObserver;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.telranor.sdk.model.SubscriberCard;
import com.telranor.sdk.model.SubscriberCardsList;

import java.util.List;

/**
 * The user's subscriber cards, one full-width page each. Remove deletes the card on the server,
 * then tells the callback.
 */
public class SubscriberCardsAdapter extends BaseAdapter<SubscriberCard> {

    /**
     * Called only after the server accepted the removal; the adapter itself does not drop the card
     * from its items.
     */
    public interface SubscriberCardCallback {
        void onRemove(SubscriberCard card);
    }

    private final SubscriberCardCallback callback;

    public SubscriberCardsAdapter(List<SubscriberCard> items, SubscriberCardCallback callback) {
        super(items);
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubscriberCardItemBinding binding = SubscriberCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The parent's width is zero before its first layout, so MATCH_PARENT is used then; once
        // laid out, each page gets exactly the parent's width, e.g. a 1080 px wide list gives 1080
        // px pages.
        binding.getRoot().getLayoutParams().width = parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        return new CardHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CardHolder) holder).bind(getItems().get(position));
    }

    static class CardHolder extends BaseHolder<SubscriberCardItemBinding, SubscriberCardsAdapter> {
        CardHolder(SubscriberCardItemBinding binding, SubscriberCardsAdapter adapter) {
            super(binding, adapter);
        }

        void bind(SubscriberCard card) {
            // The banner image comes from the card's banner translations, with the unsigned URL of
            // the plain banner passed as the fallback.
            AppImage.getInstance().image(AppTranslate.getInstance().getTranslatedImage(card.getBannerTranslations(),
                    AppAssets.getInstance().getUnSignedImageUrl(card.getBanner(), false)), getBinding().cardImage, null, false);
            // The plain name goes in as the fallback value next to the name translations.
            getBinding().cardName.setText(AppTranslate.getInstance().getTranslatedValue(card.getNameTranslations(), card.getName()));
            getBinding().cardRemove.setOnClickListener(v -> SubscriberCardsEditObserver.remove(card.getId(), new BaseObs.BaseObsCallback<SubscriberCardsList>() {
                @Override
                public void onSuccess(SubscriberCardsList result) {
                    getAdapter().callback.onRemove(card);
                }

                @Override
                public void onFailure(Throwable t) {
                    // The error is shown only while the holder can reach a screen; with none, the
                    // failure is dropped.
                    if (getBaseScreen() != null) getBaseScreen().onShowError(t);
                }
            }).start());
        }
    }
}
