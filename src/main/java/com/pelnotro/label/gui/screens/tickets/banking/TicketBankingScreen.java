/*
 * Screen that lists beneficiary bank details for ticket resale and lets the user pick, add, edit
 * or view one. The caller passes the current selection and the full list as one JSON extra built
 * by getOpenScreen. onBundle decodes it, and on selection the screen returns the same extra with
 * the tapped item and the list, then closes. Add and edit open a dialog from the same layout,
 * validate its fields, change the shared items list in place, refresh the adapter and post the
 * item on the app bus. While typing, the IBAN field is regrouped into blocks of four uppercase
 * characters.
 */
package com.pelnotro.label.gui.screens.tickets.banking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.model.TicketBankInfo;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.TicketBankingScreenBinding;
import com.pelnotro.label.databinding.TicketOptionResellBankBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.tickets.banking.adapter.TicketBankingAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.bridge.ActivityBridge;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class TicketBankingScreen extends BaseScreen<TicketBankingScreenBinding> {

    /**
     * Set only in onBundle and passed to the adapter. It is never changed here; a selection
     * returns the tapped value instead.
     */
    private TicketBankInfo selectedItem;
    /**
     * The list shared by the adapter and all callbacks. Add and edit mutate it in place, and it is
     * sent back to the caller on selection.
     */
    private List<TicketBankInfo> items;

    /**
     * Called only after the dialog input passes validation, with the new entry or the edited one.
     */
    public interface OnCreateBankData {
        void onSuccess(TicketBankInfo data);
    }

    /**
     * The data travels as JSON under "EXTRA_TICKET_BANK_EDIT_DATA"; the result intent in onSelect
     * reuses that key and type, so the caller decodes both the same way.
     */
    public static Intent getOpenScreen(TicketBankingEditData data) {
        return new ActivityBridge
                .Builder(getIntentContext(), new Intent(getIntentContext(), TicketBankingScreen.class))
                .addExtra("EXTRA_TICKET_BANK_EDIT_DATA", AppGson.getInstance().objectToJson(data))
                .build()
                .get();
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing extra makes Gson return null, so the getter call throws and lands in the
            // catch. Any parse failure falls back to no selection and an empty list, and the
            // exception is logged.
            try {
                TicketBankingEditData data = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_TICKET_BANK_EDIT_DATA"), TicketBankingEditData.class);
                this.selectedItem = data.getSelectedValue();
                this.items = data.getAllValues();
            } catch (Exception e) {
                this.selectedItem = null;
                this.items = new ArrayList<>();
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

    @Override
    protected TicketBankingScreenBinding getContent(LayoutInflater inflater) {
        return TicketBankingScreenBinding.inflate(inflater);
    }

    /**
     * The list is populated before the add button is wired, so an add always refreshes an adapter
     * that already exists.
     */
    @Override
    public void onScreenReady(TicketBankingScreenBinding binding) {
        addInitActionBar();

        addPopulateData(binding, getSelectedItem(), getItems());
        addCreateBankInfoAction(binding);
    }

    private void addInitActionBar() {
        setActionBar(findViewById(R.id.toolbar), getString(R.string.ticket_option_sell_beneficiaries));
    }

    /**
     * The first call builds the one-column grid, its decoration and the adapter. Later calls only
     * hand new data to the adapter via onUpdate. Keeping the decoration inside this branch stops
     * the 16dp spacing from being added again on every refresh.
     */
    private void addPopulateData(TicketBankingScreenBinding binding, TicketBankInfo info, List<TicketBankInfo> items) {
        if (binding.itemRecyclerView.getAdapter() == null) {
            binding.itemRecyclerView.setNestedScrollingEnabled(false);
            binding.itemRecyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
            binding.itemRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            binding.itemRecyclerView.setAdapter(new TicketBankingAdapter(info, items, new TicketBankingAdapter.OnOperations() {
                @Override
                public void onSelect(TicketBankInfo value) {
                    // The result carries the tapped value plus the current list, so additions and
                    // edits made on this screen reach the caller too. onBackPressed then closes
                    // the screen.
                    TicketBankingEditData data = new TicketBankingEditData(value, getItems());

                    Intent execute = new Intent();
                    execute.putExtra("EXTRA_TICKET_BANK_EDIT_DATA", AppGson.getInstance().objectToJson(data));
                    setResult(RESULT_OK, execute);
                    onBackPressed();
                }

                @Override
                public void onEdit(TicketBankInfo value) {
                    onUpdateBankInfo(value, new OnCreateBankData() {
                        @Override
                        public void onSuccess(TicketBankInfo data) {
                            // The callback receives the same object that was edited in place, so
                            // indexOf finds its slot. items is the list passed on the first call,
                            // which is the same list getItems returns.
                            getItems().set(items.indexOf(data), data);
                            addPopulateData(binding, getSelectedItem(), getItems());
                        }
                    });
                }

                @Override
                public void onView(TicketBankInfo value) {
                    onViewBankInfo(value);
                }
            }));
        } else {
            ((TicketBankingAdapter) binding.itemRecyclerView.getAdapter()).onUpdate(info, items);
        }
    }

    private void addCreateBankInfoAction(TicketBankingScreenBinding binding) {
        // A new entry is appended to the shared list and the adapter is refreshed with it.
        binding.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateBankInfo(new OnCreateBankData() {
                    @Override
                    public void onSuccess(TicketBankInfo data) {
                        getItems().add(data);
                        addPopulateData(getBinding(), getSelectedItem(), getItems());
                    }
                });
            }
        });
    }

    /**
     * withDismissAfterAction(false) keeps the dialog open when validation fails; it closes only
     * through the explicit close calls.
     */
    private void onCreateBankInfo(OnCreateBankData callback) {
        TicketOptionResellBankBinding content = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.ticket_option_resell_bank, null, false);
        content.itemIban.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped, the text is regrouped in fours and uppercased: typing
                // "de89370" becomes "DE89 370". setText fires this watcher again, but the second
                // pass sees text already equal to its output and stops, which is why the
                // comparison is needed.
                String inputStr = s.toString().replaceAll(" ", "");
                String outputStr = formatStrWithSpaces(inputStr, 4).toUpperCase(Locale.getDefault());
                if (!s.toString().equals(outputStr)) {
                    editTextSetContentMemorizeSelection(content.itemIban, outputStr);
                    // before == 0 && count == 1 means one character was inserted. Example: "DE89"
                    // with the caret at 4, type "3". The caret comes back at 5 in "DE89 3", just
                    // after the new space, so it is moved to 6, past the "3".
                    if (before == 0 && count == 1) {
                        int cursorPosition = content.itemIban.getSelectionEnd();
                        if (outputStr.charAt(cursorPosition - 1) == ' ') {
                            content.itemIban.setSelection(cursorPosition + 1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        AppDialogs.getInstance()
                .general(getString(R.string.ticket_option_sell_beneficiary), "")
                .withCancelable(false)
                .withDismissAfterAction(false)
                .withView(content.getRoot())
                .withPositiveButtonListener(getString(R.string.button_add), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        if (isBankInfoValid(content)) {
                            String name = content.itemName.getText().toString().trim();
                            String email = content.itemEmail.getText().toString().trim();
                            // Display spaces are removed so the stored IBAN and BIC hold no
                            // grouping.
                            String iban = content.itemIban.getText().toString().replace(" ", "").trim();
                            String bic = content.itemBic.getText().toString().replace(" ", "").trim();

                            TicketBankInfo payload = new TicketBankInfo();
                            // A random UUID gives each locally created entry a distinct internal
                            // id.
                            payload.setBankingInformationsInternalId(UUID.randomUUID().toString());
                            payload.setName(name);
                            payload.setEmail(email);
                            payload.setIBAN(iban);
                            payload.setBIC(bic);
                            payload.setState("local");

                            // The callback updates the list before the bus post and before the
                            // dialog closes.
                            callback.onSuccess(payload);
                            AppBusProvider.getInstance().postObject(payload);
                            AppDialogs.getInstance().close();
                        }
                    }
                })
                .withNegativeButtonListener(getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        AppDialogs.getInstance().close();
                    }
                }).show();
    }

    /**
     * The IBAN text is set before the watcher is attached, so the initial value shows as stored
     * until the user edits it. Validated input is written into the passed object itself rather
     * than a copy.
     */
    private void onUpdateBankInfo(TicketBankInfo value, OnCreateBankData callback) {
        TicketOptionResellBankBinding content = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.ticket_option_resell_bank, null, false);
        content.itemName.setText(value.getName());
        content.itemEmail.setText(value.getEmail());
        content.itemIban.setText(value.getIBAN());
        content.itemIban.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = s.toString().replaceAll(" ", "");
                String outputStr = formatStrWithSpaces(inputStr, 4).toUpperCase(Locale.getDefault());
                if (!s.toString().equals(outputStr)) {
                    editTextSetContentMemorizeSelection(content.itemIban, outputStr);
                    if (before == 0 && count == 1) {
                        int cursorPosition = content.itemIban.getSelectionEnd();
                        if (outputStr.charAt(cursorPosition - 1) == ' ') {
                            content.itemIban.setSelection(cursorPosition + 1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        content.itemBic.setText(value.getBIC());

        AppDialogs.getInstance()
                .general(getString(R.string.ticket_option_sell_beneficiary), "")
                .withCancelable(false)
                .withDismissAfterAction(false)
                .withView(content.getRoot())
                .withPositiveButtonListener(getString(R.string.button_add), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        if (isBankInfoValid(content)) {
                            String name = content.itemName.getText().toString().trim();
                            String email = content.itemEmail.getText().toString().trim();
                            String iban = content.itemIban.getText().toString().replace(" ", "").trim();
                            String bic = content.itemBic.getText().toString().replace(" ", "").trim();

                            value.setName(name);
                            value.setEmail(email);
                            value.setIBAN(iban);
                            value.setBIC(bic);

                            callback.onSuccess(value);
                            AppBusProvider.getInstance().postObject(value);
                            AppDialogs.getInstance().close();
                        }
                    }
                })
                .withNegativeButtonListener(getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        AppDialogs.getInstance().close();
                    }
                }).show();
    }

    /**
     * Read-only dialog: the fields are filled, or left empty for a null value, and disabled.
     * Unlike the add and edit dialogs it can be cancelled, and its single button has no listener.
     */
    private void onViewBankInfo(TicketBankInfo value) {
        TicketOptionResellBankBinding content = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.ticket_option_resell_bank, null, false);
        content.itemName.setText(value != null ? value.getName() : "");
        content.itemName.setEnabled(false);
        content.itemEmail.setText(value != null ? value.getEmail() : "");
        content.itemEmail.setEnabled(false);
        content.itemIban.setText(value != null ? value.getIBAN() : "");
        content.itemIban.setEnabled(false);
        content.itemBic.setText(value != null ? value.getBIC() : "");
        content.itemBic.setEnabled(false);

        AppDialogs.getInstance()
                .general(getString(R.string.ticket_option_sell_beneficiary), "")
                .withCancelable(true)
                .withView(content.getRoot())
                .withPositiveButtonListener(getString(R.string.button_back), null)
                .show();
    }

    /**
     * Inserts a space before every index that is a nonzero multiple of space: "DE893704" with 4
     * gives "DE89 3704". There is no trailing space when the length is an exact multiple, and
     * empty input gives "".
     */
    private String formatStrWithSpaces(CharSequence input, int space) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            if (i != 0 && i % space == 0) {
                output.append(' ');
            }
            output.append(input.charAt(i));
        }
        return output.toString();
    }

    /**
     * setText would otherwise move the caret, so the old selection is restored, clamped to [0, new
     * length]. An old end of 9 with new text of length 8 becomes 8. The positions are those of the
     * old text; the single-insert case in the watcher corrects the shift from an added space.
     */
    private void editTextSetContentMemorizeSelection(EditText editText, CharSequence text) {
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        editText.setText(text.toString());
        if (selectionStart > text.toString().length()) {
            selectionStart = text.toString().length();
        }
        if (selectionStart < 0) {
            selectionStart = 0;
        }
        if (selectionEnd > text.toString().length()) {
            selectionEnd = text.toString().length();
        }
        if (selectionEnd < 0) {
            selectionEnd = 0;
        }
        editText.setSelection(selectionStart, selectionEnd);
    }

    /**
     * All four fields must pass their checks; && stops at the first field that fails.
     */
    private boolean isBankInfoValid(TicketOptionResellBankBinding binding) {
        return binding.itemName.isValid()
                && binding.itemEmail.isValid(FieldsType.EMAIL)
                && binding.itemIban.isValid(FieldsType.IBAN)
                && binding.itemBic.isValid(FieldsType.BIC);
    }

    /**
     * The screen takes no action on login, user or organization changes.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged changed) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    private TicketBankInfo getSelectedItem() {
        return selectedItem;
    }

    private List<TicketBankInfo> getItems() {
        return items;
    }

    /**
     * JSON carrier used in both directions between this screen and its caller. It holds the list
     * reference it is given rather than a copy.
     */
    public static class TicketBankingEditData {

        private final TicketBankInfo selectedValue;
        private final List<TicketBankInfo> allValues;

        public TicketBankingEditData(TicketBankInfo selectedValue, List<TicketBankInfo> allValues) {
            this.selectedValue = selectedValue;
            this.allValues = allValues;
        }

        public TicketBankInfo getSelectedValue() {
            return selectedValue;
        }

        public List<TicketBankInfo> getAllValues() {
            return allValues;
        }
    }
}
