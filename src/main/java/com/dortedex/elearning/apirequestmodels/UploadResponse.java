package com.dortedex.elearning.apirequestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to one upload packet; its data carries the packet number the server took.
 */
public class UploadResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
