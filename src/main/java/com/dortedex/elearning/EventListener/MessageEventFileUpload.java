/*
 * Immutable message that pairs an UploadEntity with a string. Both are set once in the constructor
 * and exposed only through getters, so subscribers can't change what was sent.
 */
package com.dortedex.elearning.EventListener;

import com.dortedex.elearning.database.UploadEntity;

public class MessageEventFileUpload {

    private UploadEntity data;
    private String uploadVideoFor;
    public MessageEventFileUpload(UploadEntity data,String uploadVideoFor) {
        this.data = data;
        this.uploadVideoFor = uploadVideoFor;
    }

    public UploadEntity getData() {
        return data;
    }

    public String getUploadVideoFor() {
        return uploadVideoFor;
    }
}
