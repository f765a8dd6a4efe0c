/*
 * Wraps one list of strings under the JSON key list; it is the type of User.segmentation, and a
 * missing key leaves the list null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Segmentation {

    @SerializedName("list")
    public List<String> list;

    public Segmentation() {
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
