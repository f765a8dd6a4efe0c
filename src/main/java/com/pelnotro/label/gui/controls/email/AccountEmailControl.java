/*
 * Shows a non-cancelable dialog holding one email field. The validate button checks the text as an
 * email and, only when it passes, closes the dialog and hands the trimmed address to the callback;
 * cancel just closes it. Builder takes the screen and callback and defaults to the main-email
 * title. start() builds and shows a new dialog each time it is called.
 */
package com.pelnotro.label.gui.controls.email;

import android.text.InputType;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.inputview.AppTextInputEditText;

/** Asks for an email address; a valid one is handed to the callback (main or secondary email of the account). */
public class AccountEmailControl {
    private final BaseScreen<?> screen;
    private final AccountEmailCallback callback;
    /**
     * Chooses the dialog title only: tickets_email when true, tickets_add_email when false.
     */
    private final boolean forMainEmail;

    public interface AccountEmailCallback {
        void onSuccess(String email);
    }

    private AccountEmailControl(Builder builder) {
        this.screen = builder.screen;
        this.callback = builder.callback;
        this.forMainEmail = builder.forMainEmail;
    }

    public void start() {
        TextInputLayout layout = new TextInputLayout(screen);
        layout.setHint(screen.getString(R.string.tickets_email));
        AppTextInputEditText input = new AppTextInputEditText(layout.getContext());
        input.setId(R.id.item_email);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(input);
        // withDismissAfterAction(false) keeps the dialog open after a button press, so an invalid
        // address can be corrected; each button closes the dialog itself.
        AppDialogs.getInstance().general(screen.getString(forMainEmail ? R.string.tickets_email : R.string.tickets_add_email), null)
                .withCancelable(false).withDismissAfterAction(false).withView(layout)
                .withPositiveButtonListener(screen.getString(R.string.button_validate), () -> {
                    // An invalid entry returns early, leaving the dialog and the typed text in
                    // place.
                    if (!input.isValid(FieldsType.EMAIL)) return;
                    AppDialogs.getInstance().close();
                    callback.onSuccess(input.getText().toString().trim());
                })
                .withNegativeButtonListener(screen.getString(R.string.button_cancel), () -> AppDialogs.getInstance().close())
                .show();
    }

    public static class Builder {
        private final BaseScreen<?> screen;
        private final AccountEmailCallback callback;
        /**
         * Defaults to true, so a builder that never calls isForMainEmail gets the main-email
         * title.
         */
        private boolean forMainEmail = true;

        public Builder(BaseScreen<?> screen, AccountEmailCallback callback) {
            this.screen = screen;
            this.callback = callback;
        }

        public Builder isForMainEmail(boolean forMainEmail) {
            this.forMainEmail = forMainEmail;
            return this;
        }

        public AccountEmailControl build() {
            return new AccountEmailControl(this);
        }
    }
}
