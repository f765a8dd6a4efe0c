/*
 * Binds one item of a simple home block. It pulls an image source and a title out of whichever
 * model type the item is, loads the image, sets the title in the theme's colour, and sends taps to
 * the listener. The image source differs by type: a field, the asset itself, a translated image,
 * or an event's first team. AppAssets turns each of these into an unsigned URL.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.list;

import android.graphics.Color;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.ComCard;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.NewsPost;
import com.telranor.sdk.model.Partner;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.Team;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.HomeBlockSimpleItemBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

/**
 * One news post, partner, photo, reward, com card or result of a home block.
 */
public class HomeSimpleItem extends HomeBase<HomeBlockSimpleItemBinding, HomeSimpleAdapter> {

    public HomeSimpleItem(HomeBlockSimpleItemBinding binding, HomeSimpleAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(HomePageStructureBlock block, Object item, OnItemClickListener<Object> listener) {
        // Both stay null for an unrecognised type. In that case no image load is made and the
        // title text is cleared.
        Object image = null;
        String title = null;
        AppTranslate translate = AppTranslate.getInstance();
        if (item instanceof NewsPost) {
            image = ((NewsPost) item).getImage();
            // News titles go through AppEncode.decode after translation. Asset titles are decoded
            // too; the other types' titles are not.
            title = AppEncode.decode(translate.getTranslatedValue(((NewsPost) item).getTitleTranslations(), ((NewsPost) item).getTitle()));
        } else if (item instanceof Partner) {
            image = ((Partner) item).getThumbSquare();
            // A partner with no details gets a null title; so does a reward.
            title = ((Partner) item).getDetails() != null ? translate.getTranslatedValue(((Partner) item).getDetails().getNameTranslations(), ((Partner) item).getDetails().getName()) : null;
        } else if (item instanceof Asset) {
            // An asset serves as its own image source.
            image = item;
            title = AppEncode.decode(((Asset) item).getTitle());
        } else if (item instanceof Reward) {
            image = ((Reward) item).getImage();
            title = ((Reward) item).getDetails() != null ? translate.getTranslatedValue(((Reward) item).getDetails().getTitleTranslations(), ((Reward) item).getDetails().getTitle()) : null;
        } else if (item instanceof ComCard) {
            // Com cards pass their image translations and plain image to AppTranslate, which picks
            // the image.
            image = translate.getTranslatedImage(((ComCard) item).getImageTranslations(), ((ComCard) item).getImage());
            title = translate.getTranslatedValue(((ComCard) item).getTitleTranslations(), ((ComCard) item).getTitle());
        } else if (item instanceof Event) {
            Event event = (Event) item;
            // Missing game info leaves both teams null.
            Team team1 = event.getGameInfo() != null ? event.getGameInfo().getTeam1() : null;
            Team team2 = event.getGameInfo() != null ? event.getGameInfo().getTeam2() : null;
            image = team1;
            // With both teams, the title is a score line: teams A and B scoring 2 and 1 give "A 2
            // - 1 B". Otherwise it is the event's translated title. The first team is the image
            // source.
            title = team1 != null && team2 != null ? team1.getName() + " " + team1.getScore() + " - " + team2.getScore() + " " + team2.getName()
                    : translate.getTranslatedValue(event.getTitleTranslations(), event.getTitle());
        }
        // With no image source, no load is made and the image view keeps whatever it showed.
        if (image != null) AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(image, false), getBinding().itemImage, null, false);
        getBinding().itemTitle.setText(title);
        getBinding().itemTitle.setTextColor(isLightTheme(block) ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        // The listener is checked at tap time, so a null listener makes taps do nothing.
        getItemView().setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }
}
