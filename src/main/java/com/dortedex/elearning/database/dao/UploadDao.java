/*
 * Declares Room queries over video_upload_data: inserting rows, listing them by time_stamp,
 * filtering by uploaded_status and the compression flag, and updating or deleting single columns
 * and rows by id or user. Status filters mix a bound parameter with AxisGlobal.RequestType
 * constants concatenated into the SQL text at compile time. The LiveData methods emit again
 * whenever the table changes; the others run synchronously on the caller's thread.
 */
package com.dortedex.elearning.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dortedex.elearning.database.UploadEntity;
import com.dortedex.elearning.utils.AxisGlobal;

import java.util.List;

@Dao
public interface UploadDao {

    /**
     * A row whose _id already exists is left untouched, unlike saveUploableFile, which replaces
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UploadEntity uploadEntity);

    @Query("SELECT * FROM video_upload_data ORDER BY time_stamp DESC")
    LiveData<List<UploadEntity>> getAllUploadDecending();

    @Query("SELECT * FROM video_upload_data ORDER BY time_stamp")
    LiveData<List<UploadEntity>> getAllUpload();

    @Query("SELECT * FROM video_upload_data where uploaded_status=:status ORDER BY time_stamp")
    List<UploadEntity> getAllPendingUpload(int status);

    /**
     * Matches rows with the given status or the waiting-for-compression status, so media still
     * queued in either state is returned.
     */
    @Query("SELECT * FROM video_upload_data WHERE uploaded_status=:status or uploaded_status=" + AxisGlobal.RequestType.REQUEST_WAITING_FOR_COMPRESSION + " ORDER BY time_stamp")
    List<UploadEntity> isMediaInQueue(int status);

    @Query("SELECT * FROM video_upload_data WHERE uploaded_status=:status and is_compressed=1 ORDER BY time_stamp")
    List<UploadEntity> getUploadableEntities(int status);

    @Query("SELECT * FROM video_upload_data WHERE _id=:id")
    UploadEntity getFileById(String id);

    @Query("SELECT * FROM video_upload_data WHERE userId!=:userId")
    List<UploadEntity> getOtherUsersData(String userId);

    @Query("SELECT uploaded_status FROM video_upload_data WHERE _id = :id")
    boolean getStatusById(String id);

    /**
     * Room binds the boolean as 1 or 0, so this writes only those two status codes.
     */
    @Query("update video_upload_data set uploaded_status=:status where _id=:id")
    int setUploaded(String id, boolean status);

    /**
     * Moves entries left in the resume state back to waiting for upload.
     */
    @Query("update video_upload_data set uploaded_status= " + AxisGlobal.RequestType.REQUEST_WAITING_FOR_UPLOAD + " where uploaded_status= " + AxisGlobal.RequestType.REQUEST_RESUME)
    void clearUploadDataByStatus(int status);

    /**
     * Deletes entries whose audio upload has finished.
     */
    @Query("delete from video_upload_data  where uploaded_status= " + AxisGlobal.RequestType.REQUEST_AUDIO_UPLOADED)
    void clearShareexpertiseData(int status);

    /**
     * Returns the number of rows changed, which is 1 for a stored id and 0 otherwise, since _id is
     * the primary key.
     */
    @Query("update video_upload_data set uploaded_size=:uploadedSize where _id =:id")
    int updateUploadedSize(String id, long uploadedSize);

    @Query("update video_upload_data set channelId=:channelId where _id =:id")
    int updateChannelId(String id, String channelId);

    @Query("update video_upload_data set file_path=:path where _id =:id")
    int updateFilePath(String id, String path);

    @Query("select uploaded_status from video_upload_data where _id =:id")
    boolean getUploadedStatus(String id);

    @Query("DELETE FROM video_upload_data")
    void deleteAllUploads();

    /**
     * Replaces any row with the same _id, so every column, including progress fields, takes the
     * new entity's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveUploableFile(UploadEntity uploadEntity);

    /**
     * Deletes the uploads of every user other than the given one.
     *
     * @param loginInId id of the user whose data is kept
     * @return number of deleted rows
     */
    @Query("DELETE FROM video_upload_data WHERE userId!=:loginInId")
    int deleteOtherUserData(String loginInId);

    /**
     * Returns the oldest row for this path, or null when none matches; limit 1 hides any later
     * rows sharing the path.
     */
    @Query("SELECT * FROM video_upload_data where file_path=:filePath order by time_stamp ASC limit 1")
    UploadEntity isFileExist(String filePath);

    @Query("DELETE FROM video_upload_data WHERE _id=:id")
    int deleteById(String id);
}
