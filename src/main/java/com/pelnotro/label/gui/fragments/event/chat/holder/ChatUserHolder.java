/*
 * Binds one user chat message in a list: an optional day header, sender icon, name and time, a
 * report button and the text. showHeader decides whether the sender block shows. When it is false
 * the icon keeps its 44dp width but gets zero height, so follow-on lines stay aligned with the
 * first. The report button opens a confirmation dialog and then an email draft. The draft quotes
 * this message and the run of neighbouring messages from the same sender, read from the adapter's
 * item list.
 */
package com.pelnotro.label.gui.fragments.event.chat.holder;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.ChatUserMessageBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.event.chat.adapter.EventChatAdapter;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatUserHolder extends BaseHolder<ChatUserMessageBinding, EventChatAdapter> {

    /**
     * Supplies the event title used in the report subject and body.
     */
    private final Event event;

    // ****************************************************************************************** //
    // ************************************** CONSTRUCTORS ************************************** //

    public ChatUserHolder(@NonNull final ChatUserMessageBinding binding, @Nullable final EventChatAdapter adapter, final Event event) {
        super(binding, adapter);
        this.event = event;
    }


    // ****************************************************************************************** //
    // ************************************** BIND METHODS ************************************** //

    public void bind(final ChatMessage message, final boolean showDate, final boolean showHeader, final int position, final int previousPosition, final int totalItems) {
        // position is passed to the report step, which uses it to find this message in the
        // adapter's items.
        addDate(message, showDate);
        addMessageIcon(message, showHeader);
        addMessageUser(message, showHeader);
        addMessageTime(message, showHeader);
        addMessageReport(message, showHeader, position);
        addMessage(message, showHeader);

        // Refresh layout params
        final LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(-1, -2);
        // Header with date gives 8dp, header without date gives 16dp, and no header gives 8dp, so
        // a new sender block on the same day gets the wider gap.
        params.topMargin = showHeader && showDate ? ConvertUtils.dp2px(8) : showHeader && !showDate ? ConvertUtils.dp2px(16) : ConvertUtils.dp2px(8);
        getBinding().chatMessageContainer.setLayoutParams(params);
    }


    // ****************************************************************************************** //
    // ************************************** INITIALIZE UI METHODS ***************************** //

    private void addDate(final ChatMessage message, final boolean showDate) {
        // Configure chat date
        getBinding().chatDateContent.chatMessageDate.setVisibility(showDate ? VISIBLE : GONE);
        getBinding().chatDateContent.chatMessageDate.setText(AppDate.DATE.fromMilliseconds(message.ts, "EEEE, dd MMMM"));
    }

    private void addMessageIcon(final ChatMessage message, final boolean showHeader) {
        // Configure chat icon
        getBinding().chatIconTxt.setVisibility(GONE);
        // Both icon views are hidden first, so a recycled row never shows the icon type left from
        // its previous message.
        getBinding().chatIconImg.setVisibility(GONE);

        if (!TextUtils.isEmpty(message.userImage)) {
            // Configure image icon

            // Update UI
            getBinding().chatIconImg.setVisibility(showHeader ? VISIBLE : INVISIBLE);

            // Add image
            AppImage.getInstance().user(
                message.userImage,
                getBinding().chatIconImg,
                AppImage.USER_DEFAULT_SIZE,
                false);

            // Update layout params
            getBinding().chatIconImg.setLayoutParams(new FrameLayout.LayoutParams(ConvertUtils.dp2px(44), showHeader ? ConvertUtils.dp2px(44) : ConvertUtils.dp2px(0)));
        } else {
            // Configure text icon

            // Update UI
            getBinding().chatIconTxt.setVisibility(showHeader ? VISIBLE : INVISIBLE);

            // Add icon text
            getBinding().chatIconTxt.setText(!TextUtils.isEmpty(message.getUsername()) && message.getUsername().length() >= 2 ? message.getUsername().substring(0, 2) : "");

            // Update layout params
            getBinding().chatIconTxt.setLayoutParams(new FrameLayout.LayoutParams(ConvertUtils.dp2px(44), showHeader ? ConvertUtils.dp2px(44) : ConvertUtils.dp2px(0)));
        }
    }

    private void addMessageUser(final ChatMessage message, final boolean showHeader) {
        // Configure chat user
        getBinding().chatUser.setVisibility(showHeader ? VISIBLE : GONE);
        // A null or empty username shows as empty text, and the name view is hidden entirely when
        // there is no header.
        getBinding().chatUser.setText(!TextUtils.isEmpty(message.getUsername()) ? message.getUsername() : "");
    }

    private void addMessageTime(final ChatMessage message, final boolean showHeader) {
        // Configure chat time
        getBinding().chatTime.setVisibility(showHeader ? VISIBLE : GONE);
        getBinding().chatTime.setText(AppDate.TIME.fromMilliseconds(message.ts));
    }

    private void addMessageReport(final ChatMessage message, final boolean showHeader, final int position) {
        // Configure chat message report
        if (GlobalUser.getInstance().isLogged(false)) {
            getBinding().chatReport.setVisibility(GlobalUser.getInstance().isLogged(false) && message.getUsername() != null && !message.getUsername().equals(GlobalOrganization.getInstance().isBusinessModeEnabled() ? GlobalUser.getInstance().getDisplayName() : GlobalUser.getInstance().getAWSUser().getUsername()) && showHeader ? VISIBLE : GONE);
        } else {
            getBinding().chatReport.setVisibility(showHeader ? VISIBLE : GONE);
        }

        // The click listener is replaced on every bind, so it captures this bind's message and
        // position.
        getBinding().chatReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The dialog and the email open only when isLogged(true) returns true; otherwise
                // the tap does nothing here.
                if (GlobalUser.getInstance().isLogged(true)) {
                    AppDialogs.getInstance().general(
                        AppApplication.getContext().getString(R.string.chat_report_title),
                        AppApplication.getContext().getString(R.string.chat_report_message))
                        .withPositiveButtonListener(AppApplication.getContext().getString(R.string.button_yes), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                // The collected texts are joined in list order with "<br/>"
                                // between them, so texts "a" and "b" give "a<br/>b".
                                final List<ChatMessage> messages = getReportedMessages(position, getAdapter());
                                final StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < messages.size(); i++) {
                                    final ChatMessage chatMessage = messages.get(i);

                                    if (i == 0) builder.append(chatMessage.getMessage());
                                    else builder.append("<br/>").append(chatMessage.getMessage());
                                }

                                final String username = message.getUsername();
                                final String event = AppTranslate.getInstance().getTranslatedValue(getEvent().getTitleTranslations(), getEvent().getTitle());
                                // The username and timestamp come from the tapped message, not
                                // from the other messages in the run.
                                final String timestamp = AppDate.DATE_TIME.fromMilliseconds(message.ts);

                                final String messageSubject = String.format(Locale.getDefault(), AppApplication.getContext().getString(R.string.chat_report_subject), event);
                                // The content template receives, in order, the joined texts, the
                                // sender, the event title, the timestamp and the reporter's own
                                // username.
                                final String messageContent = String.format(Locale.getDefault(), AppApplication.getContext().getString(R.string.chat_report_content), builder, username, event, timestamp, GlobalUser.getInstance().getAWSUser().getUsername());

                                String recipient = AppApplication.getContext().getString(R.string.bfan_sport_support);
                                String cc = "";

                                // With an organization support address the mail goes there and the
                                // default support address moves to cc; without one, the default
                                // address is the recipient and cc stays empty.
                                if (!TextUtils.isEmpty(GlobalOrganization.getInstance().getSupportEmail())) {
                                    cc = recipient;
                                    recipient = GlobalOrganization.getInstance().getSupportEmail();
                                }

                                // Subject and body are URI-encoded so that spaces, line breaks and
                                // "&" do not break the mailto query.
                                final String email = "mailto:" + recipient + "?cc=" + cc + "&subject=" + Uri.encode(messageSubject) + "&body=" + Uri.encode(messageContent);
                                // ACTION_SENDTO with a mailto URI is handled by email apps.
                                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                emailIntent.setData(Uri.parse(email));
                                AppApplication.getCompactActivity().startActivity(emailIntent);
                            }
                        })
                        .withNegativeButtonListener(AppApplication.getContext().getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
                }
            }
        });
    }

    private void addMessage(final ChatMessage message, final boolean showHeader) {
        // Configure chat message
        getBinding().chatMessage.setText(String.valueOf(message.message));
    }

    // Collects the reported message and the consecutive earlier messages of the same user
    private List<ChatMessage> getReportedMessages(final int index, final EventChatAdapter chatAdapter) {
        // Returns an empty list when there is no adapter or when the index is at or past the item
        // count.
        final List<ChatMessage> messages = new ArrayList<>();
        if (chatAdapter != null) {
            if (index < chatAdapter.getItems().size()) {
                final ChatMessage chatMessage = chatAdapter.getItems().get(index);
                final String username = chatMessage.getUsername();

                // Append current message to current list
                messages.add(chatMessage);

                // Walks toward index 0 and stops at the first item whose username differs. With
                // senders [A, A, B, A, A], index 4 gives items 4 and 3, and index 1 gives items 1
                // and 0. TextUtils.equals treats two null usernames as equal.
                int next = index - 1;
                while (true) {
                    if (next < 0) break;
                    final ChatMessage message = chatAdapter.getItems().get(next);
                    if (TextUtils.equals(message.getUsername(), username)) messages.add(message);
                    else break;

                    --next;
                }
            }
        }

        return messages;
    }

    private Event getEvent() {
        return event;
    }

}
