package com.dortedex.elearning.utils;

/**
 * Upload status codes stored in the uploaded_status column besides the uploading status 2.
 */
public class AxisGlobal {

    private AxisGlobal() {
    }

    public interface RequestType {
        int REQUEST_WAITING_FOR_COMPRESSION = 5;
        int REQUEST_WAITING_FOR_UPLOAD = 6;
        int REQUEST_RESUME = 7;
        int REQUEST_AUDIO_UPLOADED = 8;
    }
}
