/*
 * Fills the event description block from an Event. Regular events show their translated, decoded
 * title, a start date and time, and a short HTML description. Game events instead get a fixed
 * summary title, with the date and short description hidden. Both kinds show the long description
 * whenever its translated text is non-empty.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.description;

import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.EventOverviewDescriptionBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.language.AppTranslate;

import java.util.Locale;

public class EventOverviewDescription extends EventOverviewBase<EventOverviewDescriptionBinding, EventOverviewAdapter> {

    public EventOverviewDescription(EventOverviewDescriptionBinding binding, EventOverviewAdapter baseScreen) {
        super(binding, baseScreen);
    }

    public void bind(Event item) {
        if (!item.getGame()) {
            getBinding().itemTitle.setVisibility(View.VISIBLE);
            String title = AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(item.getTitleTranslations(), item.getTitle()));
            getBinding().itemTitle.setText(title);
        } else {
            getBinding().itemTitle.setVisibility(View.VISIBLE);
            getBinding().itemTitle.setText(AppApplication.getContext().getString(R.string.event_center_summary));
        }

        // Date and time come from the same start timestamp. The date is formatted as weekday,
        // two-digit day and short month, the time as 24-hour hours and minutes, and the two are
        // joined as "date - time".
        String date = AppDate.DATE.fromMilliseconds(item.getStartsAt(), "EEE dd MMM");
        String time = AppDate.TIME.fromMilliseconds(item.getStartsAt(), "HH:mm");
        getBinding().itemDate.setText(String.format(Locale.getDefault(), "%s - %s", date, time));
        getBinding().itemDate.setVisibility(!item.getGame() ? View.VISIBLE : View.GONE);

        CharSequence description = AppEncode.fromHtml(AppTranslate.getInstance().getTranslatedValue(item.getDescriptionTranslations(), item.getDescription()));
        getBinding().itemShortDescription.setText(description);
        getBinding().itemShortDescription.setVisibility(!item.getGame() ? View.VISIBLE : View.GONE);

        // Emptiness is tested on the translated source text before HTML conversion, so an empty or
        // null value hides the view.
        String descriptionLong = AppTranslate.getInstance().getTranslatedValue(item.getDescriptionLongTranslations(), item.getDescriptionLong());
        // The show more/less toggle takes the app's secondary color.
        getBinding().itemLongDescription.setShowMoreLessTextColor(GlobalBRBinding.getSecondaryColor());
        getBinding().itemLongDescription.setText(AppEncode.fromHtml(descriptionLong));
        getBinding().itemLongDescription.setVisibility(TextUtils.isEmpty(descriptionLong) ? View.GONE : View.VISIBLE);
    }
}
