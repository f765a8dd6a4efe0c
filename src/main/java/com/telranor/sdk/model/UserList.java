/*
 * Wraps a JSON or Firestore object whose items key holds a list of User records; items stays null
 * when the key is absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class UserList {

    @SerializedName("items")
    public List<User> items;

    public UserList() {
    }

    public List<User> getItems() {
        return items;
    }

    public void setItems(List<User> items) {
        this.items = items;
    }
}
