/*
 * Listens in real time to the current organization's root document and delivers an Organization to
 * an FSCallback. Before delivery, each snapshot is merged with the organization that
 * GlobalOrganization's getAWSOrganization returns. The merge runs on the base class's
 * deliveryExecutor, and the result is posted to the main looper. It keeps the held partners,
 * consents, levels, links, homepages, menus and intro ad, and takes everything else from the
 * server. Start, done and failure hooks are forwarded unchanged, and one shared instance comes
 * from getInstance.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.OrganizationBranding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.StringTokenizer;

public class FSOrganizationListener extends FSBaseListener {
    public static volatile FSOrganizationListener instance;

    private FSOrganizationListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSOrganizationListener getInstance() {
        if(instance == null) {
            synchronized (FSOrganizationListener.class) {
                if(instance == null) {
                    instance = new FSOrganizationListener();
                }
            }
        }
        return instance;
    }

    /**
     * Each snapshot is merged with the current organization; while there is none, the server
     * object is delivered without merging.
     */
    public ListenerRegistration getRealtimeListener(final FSCallback<Organization> callback) {
        // A null callback returns null with nothing reported, while an uninitialized Firestore
        // sends INIT_EXCEPTION to onFailure before returning null.
        if (callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        DocumentReference documentReference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId());

        return getListenerRegistration(documentReference, new FSListenerRegistrationCallback<DocumentSnapshot>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onEvent(DocumentSnapshot documentSnapshot) {
                // Snapshots are queued on one shared single-thread executor. The merge runs off the
                // main thread and the result is posted to the main looper in arrival order.
                Handler handler = new Handler(Looper.getMainLooper());

                deliveryExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The held organization is read on the worker when the task runs, not when
                        // the snapshot arrived, so it reflects any organization set in between.
                        final Organization responseOrganization = getPreparedObject(GlobalOrganization.getInstance().getAWSOrganization(), documentSnapshot);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Deliver data to listeners
                                callback.onChanged(responseOrganization);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                // Has error
                callback.onFailure(exception);
            }
        });
    }

    /**
     * Works on the object that toObject returns, so the held organization is only read, never
     * written. A null toObject result, such as for a missing document, is returned as null even
     * when an organization is held. An exception returns the held organization unchanged, which is
     * null when none is held.
     */
    private Organization getPreparedObject(Organization organization, DocumentSnapshot documentSnapshot) {
        Organization responseOrganization;
        try {
            responseOrganization = documentSnapshot.toObject(Organization.class);
            // Ensure not to overwrite organization properties
            if(responseOrganization != null && organization != null){
                // These fields, including the business login flag, come only from the held
                // organization even when the server sends them; a null held value replaces the
                // server value with null.
                responseOrganization.setDefaultPartners(organization.getDefaultPartners());
                responseOrganization.setOrgConsents(organization.getOrgConsents());
                responseOrganization.setLevelsLadder(organization.getLevelsLadder());
                responseOrganization.setBusinessLoginFlow(organization.isBusinessLoginFlow());
                responseOrganization.setCustomLinks(organization.getCustomLinks());
                responseOrganization.setHomepage(organization.getHomepage());
                responseOrganization.setHomepageBusiness(organization.getHomepageBusiness());
                responseOrganization.setMenus(organization.getMenus());
                responseOrganization.setMenusSettings(organization.getMenusSettings());

                OrganizationBranding branding = responseOrganization.getBranding();
                OrganizationBranding prevBranding = organization.getBranding();

                /* For the ad, we only keep the image part, removing GET params. */
                if(branding != null && prevBranding != null && !TextUtils.isEmpty(prevBranding.getAdIntro())){
                    String imageUrl = prevBranding.getAdIntro();
                    // StringTokenizer skips leading '?' characters and returns the text up to the
                    // next one, so "img.png?w=100&h=50" becomes "img.png". A value made only of
                    // '?' has no token and throws NoSuchElementException, and the catch below then
                    // falls back to the held organization.
                    imageUrl = new StringTokenizer(imageUrl, "?").nextToken();
                    branding.setAdIntro(imageUrl);
                    branding.setAdIntroLink(prevBranding.getAdIntroLink());

                    branding.setAdIntroStartDate(prevBranding.getAdIntroStartDate());
                    branding.setAdIntroEndDate(prevBranding.getAdIntroEndDate());
                }

                // branding is the server's own object, already changed in place, so this keeps the
                // same reference.
                responseOrganization.setBranding(branding);
            }
        }catch (Exception e){
            responseOrganization = organization;
            AppExceptionManager.getInstance().logException(e);
        }

        return responseOrganization;
    }
}
