/*
 * Describes one media upload as a Room row in video_upload_data, as a Gson-mapped object and as a
 * Parcelable, so one instance can be stored, serialised and passed between Android components. Its
 * fields track chunked progress (bytes sent, packet number and packet count), an upload status
 * code, a compression flag and file metadata such as path, title and size. Writing to a Parcel and
 * the Parcel constructor must keep the same field order and types. Identity rests on the id alone:
 * equals, hashCode and toString all use it and ignore every other field.
 */
package com.dortedex.elearning.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The index on uploaded_status serves the DAO queries that filter rows by status, which most of
 * them do.
 */
@Entity(tableName = "video_upload_data", indices = {@Index(value = {"uploaded_status"}, name = "uploadedStatus")})
public class UploadEntity implements Parcelable {
    // Primary key and the sole basis of equality; Room requires it non-null, and a repeated id is
    // skipped by the DAO's insert but replaces the stored row in saveUploableFile.
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private String id;
    @ColumnInfo(name = "userId")
    @SerializedName("userId")
    private String userId;
    @ColumnInfo(name = "channelId")
    @SerializedName("channelId")
    private String channelId;
    // Bytes sent so far; the DAO's updateUploadedSize rewrites only this column for a given id.
    @ColumnInfo(name = "uploaded_size")
    @SerializedName("uploadedSize")
    private long uploadedSize;
    // Packet counter stored as given; nothing here checks it against totalNoOfPackets or keeps it
    // in range.
    @ColumnInfo(name = "packet_no")
    @SerializedName("packetNo")
    private int packetNo;
    @ColumnInfo(name = "total_no_of_packets")
    @SerializedName("totalNoOfPackets")
    private int totalNoOfPackets;
    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;
    @ColumnInfo(name = "tags")
    @SerializedName("tags")
    private String tags;
    @ColumnInfo(name = "des")
    @SerializedName("des")
    private String des;
    @ColumnInfo(name = "dur")
    @SerializedName("dur")
    private String dur;
    @ColumnInfo(name = "tm")
    @SerializedName("tm")
    private long tm;
    @ColumnInfo(name = "tz")
    @SerializedName("tz")
    private String tz;
    // Status code that DAO queries compare with AxisGlobal.RequestType values such as waiting for
    // upload, waiting for compression, resume and audio uploaded.
    @ColumnInfo(name = "uploaded_status")
    @SerializedName("uploadedStatus")
    private int uploadedStatus;
    // Stored in column file_size but read from and written to JSON under the key fileSizeSE, so
    // the two names differ.
    @ColumnInfo(name = "file_size")
    @SerializedName("fileSizeSE")
    private long fileSize;
    @ColumnInfo(name = "title")
    @SerializedName("title")
    private String title;
    @ColumnInfo(name = "sourcetype")
    @SerializedName("sourceType")
    private String sourceType;
    @ColumnInfo(name = "map_id")
    @SerializedName("mapId")
    private String mapId;
    @ColumnInfo(name = "source")
    @SerializedName("source")
    private String source;
    // Has no SerializedName, so Gson uses the field name timeStamp; the DAO's list queries order
    // rows by this column.
    @ColumnInfo(name = "time_stamp")
    private long timeStamp;
    // Kept as text, unlike the numeric fileSize and uploadedSize, so it can't be compared with
    // them without parsing.
    @ColumnInfo(name = "total_size")
    @SerializedName("totalSize")
    private String totalSize;
    @ColumnInfo(name = "img_default")
    @SerializedName("imgDefault")
    private String imgDefault;
    // Local file path; the DAO's isFileExist looks rows up by it and updateFilePath rewrites it.
    @ColumnInfo(name = "file_path")
    @SerializedName("filePath")
    private String filePath;
    // Int flag rather than boolean; getUploadableEntities selects only rows where it equals 1.
    @ColumnInfo(name = "is_compressed")
    @SerializedName("isCompressed")
    private int isCompressed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public int getPacketNo() {
        return packetNo;
    }

    public void setPacketNo(int packetNo) {
        this.packetNo = packetNo;
    }

    public int getTotalNoOfPackets() {
        return totalNoOfPackets;
    }

    public void setTotalNoOfPackets(int totalNoOfPackets) {
        this.totalNoOfPackets = totalNoOfPackets;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDur() {
        return dur;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public long getTm() {
        return tm;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public int getUploadedStatus() {
        return uploadedStatus;
    }

    public void setUploadedStatus(int uploadedStatus) {
        this.uploadedStatus = uploadedStatus;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getImgDefault() {
        return imgDefault;
    }

    public void setImgDefault(String imgDefault) {
        this.imgDefault = imgDefault;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIsCompressed() {
        return isCompressed;
    }

    public void setIsCompressed(int isCompressed) {
        this.isCompressed = isCompressed;
    }

    // Returns 0 because no file descriptors are written into the parcel.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes all 23 fields in declaration order; the Parcel constructor reads them back in exactly
    // this order and with the same types, so adding, removing or moving a field needs the same
    // change in both places.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.channelId);
        dest.writeLong(this.uploadedSize);
        dest.writeInt(this.packetNo);
        dest.writeInt(this.totalNoOfPackets);
        dest.writeString(this.type);
        dest.writeString(this.tags);
        dest.writeString(this.des);
        dest.writeString(this.dur);
        dest.writeLong(this.tm);
        dest.writeString(this.tz);
        dest.writeInt(this.uploadedStatus);
        dest.writeLong(this.fileSize);
        dest.writeString(this.title);
        dest.writeString(this.sourceType);
        dest.writeString(this.mapId);
        dest.writeString(this.source);
        dest.writeLong(this.timeStamp);
        dest.writeString(this.totalSize);
        dest.writeString(this.imgDefault);
        dest.writeString(this.filePath);
        dest.writeInt(this.isCompressed);
    }

    // Empty constructor leaving every field at its default, for setters or reflection to fill
    // afterwards.
    public UploadEntity() {
    }

    // Reads fields in the order writeToParcel wrote them; one mismatch shifts every later value,
    // for example reading an int where a long was written misaligns all fields after it.
    protected UploadEntity(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.channelId = in.readString();
        this.uploadedSize = in.readLong();
        this.packetNo = in.readInt();
        this.totalNoOfPackets = in.readInt();
        this.type = in.readString();
        this.tags = in.readString();
        this.des = in.readString();
        this.dur = in.readString();
        this.tm = in.readLong();
        this.tz = in.readString();
        this.uploadedStatus = in.readInt();
        this.fileSize = in.readLong();
        this.title = in.readString();
        this.sourceType = in.readString();
        this.mapId = in.readString();
        this.source = in.readString();
        this.timeStamp = in.readLong();
        this.totalSize = in.readString();
        this.imgDefault = in.readString();
        this.filePath = in.readString();
        this.isCompressed = in.readInt();
    }

    // Lets the framework rebuild single instances and arrays from a Parcel; Parcelable requires
    // this field to be named CREATOR.
    public static final Creator<UploadEntity> CREATOR = new Creator<UploadEntity>() {
        @Override
        public UploadEntity createFromParcel(Parcel source) {
            return new UploadEntity(source);
        }

        @Override
        public UploadEntity[] newArray(int size) {
            return new UploadEntity[size];
        }
    };

    // Equal when both objects have the same class and id, whatever the other fields hold; two
    // entities with id "a" but different upload statuses compare equal.
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        UploadEntity uploadEntity = (UploadEntity) obj;
        return this.id.equals(uploadEntity.id);
    }

    // Hashes the id alone, as equals compares it alone.
    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
    // Returns only the id, so logs and string joins show just the key.
    @NonNull
    @Override
    public String toString() {

        return this.id;
    }


}
