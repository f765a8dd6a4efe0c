/*
 * Shows a list of segments as selectable rows, each with an image, a name label and a checkbox
 * styled as a rounded pill. The adapter holds the current FavoritesSettings, which starts from
 * GlobalSegments and is replaced through onUpdate. On every bind it passes those settings, the
 * row's segment and the callback into the holder. A row counts as selected when the settings
 * report the segment as either a selected language or a selected favorite, and that test sets both
 * the checkbox state and the label color. Checkbox changes go straight to OnFavoriteSelected with
 * the segment and the new checked state.
 */
package com.pelnotro.label.gui.screens.intro.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Segment;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.IntroFavoriteItemContentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.pelnotro.label.gui.view.checkbox.AppCheckBox;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class IntroFavoriteAdapter extends BaseAdapter<Segment> {

    /**
     * Not final because onUpdate swaps it, and every later bind reads whatever instance is
     * current. It may be null, which each bind step treats as nothing selected.
     */
    private FavoritesSettings         favoritesSettings;
    private final boolean             isDarkTheme;
    private final OnFavoriteSelected callback;

    public IntroFavoriteAdapter(List<Segment> items, boolean isDarkTheme, OnFavoriteSelected callback) {

        super(items);
        this.isDarkTheme = isDarkTheme;
        // The initial selection comes from the GlobalSegments singleton rather than from the
        // caller.
        this.favoritesSettings = GlobalSegments.getInstance().getFavoritesSettings();
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        IntroFavoriteItemContentBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.intro_favorite_item_content, parent, false);
        // The organization is set once per created holder, not per bind, so a recycled row keeps
        // the organization that was current when it was inflated.
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return new IntroFavoriteHolder(binding, this, isDarkTheme);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder builds only IntroFavoriteHolder instances,
        // whatever the view type.
        Segment segment = getItems().get(position);
        ((IntroFavoriteHolder) holder).bind(favoritesSettings, segment, callback);
    }

    /**
     * Notify data changes
     *
     * @param favoritesSettings {@link FavoritesSettings}
     */
    public void onUpdate(FavoritesSettings favoritesSettings) {

        // Every row is rebound because each row's checked state and label color depend on these
        // settings, and one change can affect any row.
        this.favoritesSettings = favoritesSettings;
        notifyDataSetChanged();
    }

    public interface OnFavoriteSelected {

        /**
         * isSelected is the checkbox's new checked state, as delivered by its change listener.
         */
        void onSelected(Segment model, boolean isSelected);
    }

    public static class IntroFavoriteHolder
        extends BaseHolder<IntroFavoriteItemContentBinding, IntroFavoriteAdapter> {

        private final boolean isDarkMode;

        public IntroFavoriteHolder(
            IntroFavoriteItemContentBinding binding, IntroFavoriteAdapter adapter, boolean isDarkTheme) {

            super(binding, adapter);
            this.isDarkMode = isDarkTheme;

            // The checked background is a 24dp-radius pill filled with the global secondary color.
            // Its 1dp border is white in dark mode and black otherwise, both at alpha 20 of 255.
            GradientDrawable shapeDrawableEnabled = new GradientDrawable();
            shapeDrawableEnabled.setShape(GradientDrawable.RECTANGLE);
            shapeDrawableEnabled.setCornerRadius(ConvertUtils.dp2px(24));
            shapeDrawableEnabled.setColor(GlobalBRBinding.getSecondaryColor());
            shapeDrawableEnabled.setStroke(ConvertUtils.dp2px(1),
                    isDarkMode ?
                    ColorUtils.setAlphaComponent(Color.WHITE, 20) :
                    ColorUtils.setAlphaComponent(Color.BLACK, 20));

            // The unchecked pill keeps the same radius and border but is filled with translucent
            // white in dark mode and opaque white in light mode.
            GradientDrawable shapeDrawableDisabled = new GradientDrawable();
            shapeDrawableDisabled.setShape(GradientDrawable.RECTANGLE);
            shapeDrawableDisabled.setCornerRadius(ConvertUtils.dp2px(24));
            shapeDrawableDisabled.setColor(isDarkMode ? ColorUtils.setAlphaComponent(Color.WHITE, 20) : Color.WHITE);
            shapeDrawableDisabled.setStroke(ConvertUtils.dp2px(1),
                    isDarkMode ?
                    ColorUtils.setAlphaComponent(Color.WHITE, 20) :
                    ColorUtils.setAlphaComponent(Color.BLACK, 20));

            // StateListDrawable picks the first entry whose states match, so the checked entry
            // must come before the empty state set, which matches every state. Swapping them would
            // show the unchecked pill at all times.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[] { android.R.attr.state_checked }, shapeDrawableEnabled);
            stateListDrawable.addState(new int[] {}, shapeDrawableDisabled);

            getBinding().itemCheckBox.setBackground(stateListDrawable);
        }

        public void bind(FavoritesSettings settings, Segment model, OnFavoriteSelected callback) {

            addFavoriteImage(getBinding().itemImage, model, settings);
            addFavoriteLabel(getBinding().itemLabel, model, settings, isDarkMode());
            addFavoriteCheckListener(getBinding().itemCheckBox, model, settings, callback);
        }

        private void addFavoriteImage(AppCompatImageView view, Segment model, FavoritesSettings settings) {

            if (model == null || view == null) return;

            AppImage.getInstance().imageWithoutPlaceholder(AppAssets.getInstance()
                                                                   .getUnSignedImageUrl(model.getFavoriteImage(), false),
                                                           view, null, false
                                                          );
        }

        private void addFavoriteLabel(
            AppCompatTextView view, Segment model, FavoritesSettings settings, boolean isDarkMode) {

            if (model == null) return;

            String value = AppTranslate.getInstance()
                                       .getTranslatedValue(model.getNameTranslations(),
                                                           model.getName()
                                                          );
            // Drops a leading number-and-hyphen prefix and any spaces after it, so a name like
            // "03- Cartoons" shows as "Cartoons". Names without that prefix are unchanged.
            view.setText(value.replaceAll("^[0-9]+- *", ""));

            // Neutral 700 is the default. A segment selected as a language or favorite turns the
            // text white, and dark mode forces white regardless of selection.
            int textColor = ColorUtils.getColor(R.color.neutral_700);
            if (settings != null) {
                boolean isKidsEnabled = settings.isLanguageSelected(model) ||
                                        settings.isFavoriteSelected(model);
                if (isKidsEnabled) textColor = Color.WHITE;
            }

            if (isDarkMode) {
                textColor = Color.WHITE;
            }

            view.setTextColor(textColor);
        }

        private void addFavoriteCheckListener(
            AppCheckBox view, Segment model, FavoritesSettings settings, OnFavoriteSelected callback) {

            if (view == null) return;
            if (model == null || model.getId() == null) return;

            // The listener is replaced on every bind, so a recycled row reports its current
            // segment rather than the one it showed before.
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (callback != null) callback.onSelected(model, isChecked);
                }
            });

            // Uses the same selection test as the label color, so the label and checkbox agree;
            // null settings means unchecked.
            boolean isSelected = settings != null &&
                                 (settings.isLanguageSelected(model) || settings.isFavoriteSelected(model));
            view.setChecked(isSelected, false);
        }

        private boolean isDarkMode() {

            return isDarkMode;
        }
    }
}
