/*
 * Shared base for home holders: it reads a block's theme and paints views from the block's styling
 * fields. Subclasses call addBlockBackground on a block's root view and addBlockItemBackground on
 * item cards while binding, and use isLightTheme to pick text colours. Every colour string goes
 * through getColor, which turns empty or unparsable values into transparent.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.HomePageStructureBlockGradient;
import com.telranor.sdk.model.HomePageStructureBlockImage;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.utils.language.AppTranslate;

/**
 * Holder base of every home block, block item and header holder: the block theme and the block
 * and item backgrounds.
 */
public abstract class HomeBase<VB, A> extends BaseHolder<VB, A> {

    public HomeBase(VB binding, A adapter) {
        super(binding, adapter);
    }

    /**
     * True only when HomeBlockType.Theme resolves the block to LIGHT. Any other theme counts as
     * dark.
     */
    protected boolean isLightTheme(HomePageStructureBlock block) {
        return HomeBlockType.Theme.getTheme(block) == HomeBlockType.Theme.LIGHT;
    }

    /**
     * Applies the block's background: "gradient", "image", or else its colour when it has one.
     */
    protected void addBlockBackground(HomePageStructureBlock block, View view) {
        // When either argument is null nothing is applied, and the view keeps its current
        // background.
        if (block == null || view == null) return;
        HomePageStructureBlockGradient gradient = block.getBackgroundGradient();
        HomePageStructureBlockImage image = block.getBackgroundImage();
        // A "gradient" type with no gradient object, or an "image" type with no image object,
        // falls through to the colour branch.
        if ("gradient".equals(block.getBackgroundType()) && gradient != null) {
            // Orientation "horizontal" runs left to right. Any other value, null included, runs
            // top to bottom. The start and end colours each pass through getColor.
            view.setBackground(new GradientDrawable("horizontal".equals(gradient.getOrientation())
                    ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{getColor(gradient.getStartColor()), getColor(gradient.getEndColor())}));
        } else if ("image".equals(block.getBackgroundType()) && image != null) {
            // The image's translations and its plain URL go to AppTranslate, which picks the URL
            // Glide loads.
            Glide.with(view).load(AppTranslate.getInstance().getTranslatedImage(image.getUrlTranslations(), image.getUrl()))
                    .into(new CustomViewTarget<View, Drawable>(view) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The drawable replaces the background only once it arrives. Until
                            // then the view keeps its previous background.
                            view.setBackground(resource);
                        }

                        // A failed load or a cleared request leaves the background as it was.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            // The plain colour is the fallback. An empty or unparsable colour gives transparent.
            view.setBackgroundColor(getColor(block.getBackgroundColor()));
        }
    }

    /**
     * Item cards are white on a light block and translucent white on a dark one.
     */
    protected void addBlockItemBackground(HomePageStructureBlock block, View view) {
        // Unlike addBlockBackground, only the view is null-checked here. The block is passed
        // straight on to isLightTheme.
        if (view == null) return;
        view.setBackgroundColor(isLightTheme(block) ? Color.WHITE : Color.parseColor("#33FFFFFF"));
    }

    private static int getColor(String color) {
        try {
            // Color.parseColor throws IllegalArgumentException on an unknown format. For example,
            // "red" parses, but "notacolor" returns TRANSPARENT.
            return TextUtils.isEmpty(color) ? Color.TRANSPARENT : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
