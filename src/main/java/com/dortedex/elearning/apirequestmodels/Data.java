/*
 * Gson-mapped response payload holding two strings. UploadService reads channelId after the
 * add-upload call and parses packetNo with Integer.parseInt for each packet, so a non-numeric
 * packetNo throws there.
 */
package com.dortedex.elearning.apirequestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("channelId")
    @Expose
    private String channelId;

    @SerializedName("packetNo")
    @Expose
    private String packetNo;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPacketNo() {
        return packetNo;
    }

    public void setPacketNo(String packetNo) {
        this.packetNo = packetNo;
    }
}
