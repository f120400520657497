package com.dortedex.elearning.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The LMS reply: {"status": "1", "data": ...}. Status "1" is success, as in
 * AppConstant.ApiStatus.
 */
public class GenericResponse<T> {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private T data;

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
