/*
 * Event that UploadService posts on EventBus. It carries the upload entity, which can be null, and
 * one of the AppConstant.UploadFileStatus strings. Both values are fixed at construction.
 */
package com.dortedex.elearning.EventListener;

import com.dortedex.elearning.database.UploadEntity;

public class EventFileUploadStatus {
    private UploadEntity data;
    private String status;

    public EventFileUploadStatus(UploadEntity data, String status) {
        this.data = data;
        this.status = status;
    }

    public UploadEntity getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
