package com.dortedex.elearning.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category: its name and the description that becomes the caption.
 */
public class Data {

    @SerializedName("ctg")
    @Expose
    private String ctg;

    @SerializedName("desc")
    @Expose
    private String desc;

    public String getCtg() {
        return ctg;
    }

    public String getDesc() {
        return desc;
    }
}
