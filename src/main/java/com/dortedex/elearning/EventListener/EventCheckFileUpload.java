/*
 * Immutable event value that pairs a string with an int; both are fixed in the constructor and can
 * only be read back through the getters.
 */
package com.dortedex.elearning.EventListener;

public class EventCheckFileUpload {

    private String uploadFor;
    private int recordFor;

    public EventCheckFileUpload(String uploadFor, int recordFor) {
        this.uploadFor = uploadFor;
        this.recordFor = recordFor;
    }

    public String getUploadFor() {
        return uploadFor;
    }

    public int getRecordFor() {
        return recordFor;
    }
}
