/*
 * Listens in real time to one user's document in the users collection and merges each snapshot
 * into the User object given at registration. That object is then delivered to an FSCallback. The
 * merge runs on the base class's deliveryExecutor, and the result is posted to the main looper.
 * Points and subscriber id are picked from per-organization maps using the current organization
 * id. Several fields keep their existing value when the server lacks them, and one shared instance
 * comes from getInstance.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import android.os.Handler;
import android.os.Looper;

import com.telranor.sdk.model.Points;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserIntegrationIds;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.model.FSUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;


public class FSUserListener extends FSBaseListener {
    public static volatile FSUserListener instance;

    private FSUserListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSUserListener getInstance() {
        if(instance == null) {
            synchronized (FSUserListener.class) {
                if(instance == null) {
                    instance = new FSUserListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final User originalObject, final FSCallback<User> callback) {
        // Both originalObject and callback are required; if either is null, null is returned
        // without any callback. The identity id of originalObject selects the document.
        if (originalObject == null || callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        DocumentReference documentReference = getFirestore()
                .collection("users").document(originalObject.getIdentityId());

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
                        // originalObject is captured once, so every snapshot of this registration
                        // merges into the same object.
                        final User responseUser = getPreparedObject(originalObject, documentSnapshot);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Deliver data to listeners
                                callback.onChanged(responseUser);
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
     * Writes straight into the given user and returns that same reference, so each delivery is the
     * caller's own object carrying every earlier merge. A missing document leaves the user
     * untouched. If a step throws, for example when login count or last login is null and intValue
     * fails, the fields written before it stay written. The exception goes to sendException, and
     * the partly updated user is still returned.
     */
    private User getPreparedObject(User user, DocumentSnapshot documentSnapshot) {
        User responseUser;
        try {
            FSUser responseFSUser = documentSnapshot.toObject(FSUser.class);
            if(responseFSUser != null) {
                responseUser = user;
                // From here the server value is copied even when it is null, so an absent field
                // clears the local one. Only points, subscriber id, integration ids and business
                // data fall back to the local value.
                responseUser.setFirstname(responseFSUser.getFirstname());
                responseUser.setLastname(responseFSUser.getLastname());
                responseUser.setDisplayName(responseFSUser.getDisplayName());
                responseUser.setLoginCount(responseFSUser.getLoginCount().intValue());
                responseUser.setLastLogin(responseFSUser.getLastLogin().intValue());
                responseUser.setPhotoURL(responseFSUser.getPhotoURL());
                responseUser.setEmail(responseFSUser.getEmail());
                responseUser.setAddress1(responseFSUser.getAddress1());
                responseUser.setAddress2(responseFSUser.getAddress2());
                responseUser.setZip(responseFSUser.getZip());
                responseUser.setStreet(responseFSUser.getStreet());
                responseUser.setCity(responseFSUser.getCity());
                responseUser.setCountry(responseFSUser.getCountry());
                responseUser.setMessage(responseFSUser.getMessage());
                responseUser.setGender(responseFSUser.getGender());
                responseUser.setBirthdate(responseFSUser.getBirthdate());
                responseUser.setConsent(responseFSUser.getConsent());
                responseUser.setPoints(getPoints(responseUser, responseFSUser));
                responseUser.setSegmentation(responseFSUser.getSegmentation());
                responseUser.setSubscriberId(getSubscriberId(responseUser, responseFSUser));
                responseUser.setPhone(responseFSUser.getPhone());
                responseUser.setIntegrationIds(getUserIntegrationIds(responseUser, responseFSUser));
                responseUser.setBusinessOrgIds(responseFSUser.getBusinessOrgIds());
                responseUser.setBusinessData(responseFSUser.getBusinessData() != null? responseFSUser.getBusinessData():user.getBusinessData());
                responseUser.setConsentsLastVersion(responseFSUser.getConsentsLastVersion());
            } else {
                responseUser = user;
            }
        }catch (Exception e){
            responseUser = user;
            AppExceptionManager.getInstance().sendException(e);
        }

        return responseUser;
    }

    /**
     * Points are stored per organization. With a map {orgA: p} and orgA as the current
     * organization, the result is p; with no map, or no orgA key, the user's current points are
     * kept. A key that is present with a null value yields null.
     */
    private Points getPoints(User user, FSUser fsUser){
        Points currentPoints;

        currentPoints = fsUser.getPoints() != null && fsUser.getPoints().containsKey(GlobalOrganization.getInstance().getOrganizationId())? fsUser.getPoints().get(GlobalOrganization.getInstance().getOrganizationId())
                                    : user.getPoints();

        return currentPoints;
    }

    /**
     * Each organization maps to a nested map whose "id" entry is cast to String. A missing key or
     * null entry keeps the user's subscriber id, while a present entry without "id" yields null.
     */
    private String getSubscriberId(User user, FSUser fsUser){
        String subscriberId;
        String organizationId = GlobalOrganization.getInstance().getOrganizationId();

        subscriberId = fsUser.getSubscriberIds() != null && fsUser.getSubscriberIds().containsKey(organizationId)
                && fsUser.getSubscriberIds().get(organizationId) != null? (String)fsUser.getSubscriberIds().get(organizationId).get("id")
                : user.getSubscriberId();

        return subscriberId;
    }

    private UserIntegrationIds getUserIntegrationIds(User user, FSUser fsUser){
        UserIntegrationIds userIntegrationIds;

        // When the server sends ticketing, a fresh UserIntegrationIds holding only ticketing
        // replaces the local one, so any other ids the local object held are not kept. Otherwise
        // the local object is reused as it is.
        if(fsUser.getIntegrationIds() != null && fsUser.getIntegrationIds().getTicketing() != null) {
            userIntegrationIds = new UserIntegrationIds();
            userIntegrationIds.setTicketing(fsUser.getIntegrationIds().getTicketing());
        } else{
            userIntegrationIds = user.getIntegrationIds();
        }

        return userIntegrationIds;
    }

}
