/*
 * A form for adding a subscriber card. initAddSubscriberCard loads the card types into a list. The
 * add button then sends the selected type and the typed number, and reports the returned card list
 * or any failure to the callbacks. Both requests are started with the screen's lifecycle.
 */
package com.pelnotro.label.gui.view.subscriber;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.view.subscriber.adapter.OrgSubscriberAdapter;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.SubscriberCardsEditObserver;
import com.telranor.sdk.model.SubscriberCardsList;

/**
 * The form that adds a subscriber card: the organization's card types to choose from, the card
 * number and an add button. The user's new list of cards goes to the callbacks.
 */
public class OrgSubscribeContent extends LinearLayout {

    public interface OnSubscriberCardAddCallbacks {
        void onSubscriberCardAdd(SubscriberCardsList result);

        void onSubscriberCardFailed(Throwable t);
    }

    private final RecyclerView types;
    private final EditText number;
    private final Button add;

    public OrgSubscribeContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the three views below can be found in it.
        LayoutInflater.from(context).inflate(R.layout.org_subscribe_content, this, true);
        types = findViewById(R.id.subscriber_types);
        number = findViewById(R.id.subscriber_number);
        add = findViewById(R.id.subscriber_add);
        // The list has no adapter until the card types load, which the add button checks.
        types.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Call once per form. Each call starts a new types request and replaces the add button's click
     * listener.
     */
    public void initAddSubscriberCard(BaseScreen<?> screen, OnSubscriberCardAddCallbacks callbacks) {
        SubscriberCardsEditObserver.types(new BaseObs.BaseObsCallback<SubscriberCardsList>() {
            @Override
            public void onSuccess(SubscriberCardsList result) {
                // A tap selects the card type: the adapter redraws the one chosen.
                OrgSubscriberAdapter[] adapter = new OrgSubscriberAdapter[1];
                // The one-element array lets the click lambda reach the adapter, which does not
                // yet exist while the lambda is being created.
                adapter[0] = new OrgSubscriberAdapter(result.getItems(), null, id -> adapter[0].onUpdate(id));
                types.setAdapter(adapter[0]);
            }

            @Override
            public void onFailure(Throwable t) {
                callbacks.onSubscriberCardFailed(t);
            }
        }).start(screen.getLifecycle());

        add.setOnClickListener(v -> {
            // The adapter is null until the types request succeeds.
            OrgSubscriberAdapter adapter = (OrgSubscriberAdapter) types.getAdapter();
            String value = number.getText() != null ? number.getText().toString().trim() : "";
            // A missing card type is also reported on the number field, with the same message.
            if (adapter == null || TextUtils.isEmpty(adapter.getSelectedCardId()) || TextUtils.isEmpty(value)) {
                number.setError(getContext().getString(R.string.subscriber_card_number_missing));
                return;
            }
            SubscriberCardsEditObserver.add(adapter.getSelectedCardId(), value, new BaseObs.BaseObsCallback<SubscriberCardsList>() {
                @Override
                public void onSuccess(SubscriberCardsList result) {
                    // The number field is cleared only after a successful add, so the typed number
                    // stays after a failure.
                    number.setText("");
                    callbacks.onSubscriberCardAdd(result);
                }

                @Override
                public void onFailure(Throwable t) {
                    callbacks.onSubscriberCardFailed(t);
                }
            }).start(screen.getLifecycle());
        });
    }
}
