/*
 * Watches the current organization's home page document and turns each version into the API's
 * HomePageStructure for an FSCallback. Each snapshot is mapped to FSHomePageStructure with
 * toObject. getPreparedObject then copies it into the API model through a Gson JSON round trip and
 * rebuilds the sponsor with getPartner. All of this runs on the delivery executor before onChanged
 * is posted to the main thread.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import com.telranor.sdk.model.HomePageStructure;
import com.telranor.sdk.model.PartnerSimple;
import com.pelnotro.label.logic.services.firebase.firestore.model.FSHomePageStructure;
import com.pelnotro.label.logic.services.firebase.firestore.model.FSPartnerSimple;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Singleton that listens to the home page build document (the business one in business mode) and delivers it as
 * HomePageStructure; a missing document delivers nothing.
 */
public class FSHomePageListener extends FSBaseListener {
    public static volatile FSHomePageListener instance;

    private FSHomePageListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSHomePageListener getInstance() {
        if(instance == null) {
            synchronized (FSHomePageListener.class) {
                if(instance == null) {
                    instance = new FSHomePageListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final FSCallback<HomePageStructure> callback) {
        // A null callback returns null silently; without an initialized Firestore, onFailure runs
        // at once and null is returned.
        if (callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        // The document id is chosen once: if business mode is on at registration, the listener
        // stays on build_business even if the mode is switched off later.
        DocumentReference reference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("homepage").document(GlobalOrganization.getInstance().isBusinessModeEnabled()? "build_business":"build");

        return getListenerRegistration(reference, new FSListenerRegistrationCallback<DocumentSnapshot>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onEvent(DocumentSnapshot snapshot) {
                // For a missing document toObject returns null, getPreparedObject passes the null
                // on and deliver drops it; a Gson or mapping exception goes to onFailure instead.
                deliver(() -> getPreparedObject(snapshot.toObject(FSHomePageStructure.class)), callback);
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                callback.onFailure(exception);
            }
        });
    }

    /**
     * The blocks carry the same keys in both models; the sponsor's images are objects in Firestore and URLs in the
     * API model.
     */
    private HomePageStructure getPreparedObject(FSHomePageStructure fsStructure) {
        if (fsStructure == null) {
            return null;
        }
        // Serializing to a JSON tree and parsing it back copies every shared key without
        // field-by-field code.
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(fsStructure).getAsJsonObject();
        // Removed before parsing so Gson never maps the Firestore image objects onto the API
        // model's URL fields; getPartner fills the sponsor in next.
        json.remove("sponsor");
        HomePageStructure structure = gson.fromJson(json, HomePageStructure.class);
        structure.setSponsor(getPartner(fsStructure.getSponsor()));
        return structure;
    }

    private PartnerSimple getPartner(FSPartnerSimple fsPartner) {
        // A document without a sponsor leaves the API model's sponsor null.
        if (fsPartner == null) {
            return null;
        }
        PartnerSimple partner = new PartnerSimple();
        partner.setId(fsPartner.getId());
        partner.setOrgId(fsPartner.getOrgId());
        partner.setDetails(fsPartner.getDetails());
        // Each image object is flattened to its url, and a missing image object becomes a null URL
        // rather than an error.
        partner.setThumbSquare(fsPartner.getThumbSquare() != null ? fsPartner.getThumbSquare().getUrl() : null);
        partner.setThumbBanner(fsPartner.getThumbBanner() != null ? fsPartner.getThumbBanner().getUrl() : null);
        partner.setLargeBanner(fsPartner.getLargeBanner() != null ? fsPartner.getLargeBanner().getUrl() : null);
        return partner;
    }
}
