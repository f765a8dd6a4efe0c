/*
 * Wraps a list of UserTransaction entries under the items key; the setter stores the given list by
 * reference, so changes to it show through getItems.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class UserTransactions {

    @SerializedName("items")
    public List<UserTransaction> items;

    public UserTransactions() {
    }

    public List<UserTransaction> getItems() {
        return items;
    }

    public void setItems(List<UserTransaction> items) {
        this.items = items;
    }
}
