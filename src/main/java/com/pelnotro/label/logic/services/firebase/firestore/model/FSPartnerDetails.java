package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.telranor.sdk.model.PartnerDetails;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Partner details as stored in Firestore; same fields as the API's PartnerDetails.
 */
@IgnoreExtraProperties
public class FSPartnerDetails extends PartnerDetails {
}
