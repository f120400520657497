/*
 * Keeps upload records by sending each call to the upload DAO of the app database through one
 * shared instance. Every method fetches the database and DAO again and forwards a single call, so
 * no state is held beyond the lazily created instance.
 */
package com.dortedex.elearning.repository;

import com.dortedex.elearning.AppConstant;
import com.dortedex.elearning.database.AppDatabase;
import com.dortedex.elearning.database.UploadEntity;

import java.util.List;

public class UploadRepository {
    private static UploadRepository sInstance;

    private UploadRepository(){}

    public static UploadRepository getInstance(){
        if(sInstance == null){
            sInstance = new UploadRepository();
        }
        return sInstance;
    }

    public boolean isMediaUploading() {
        List<UploadEntity> uploadEntityList = AppDatabase.getAppDatabase().uploadDao().isMediaInQueue(AppConstant.Upload.STATUS_UPLOADING);
        // A null or empty result both count as nothing uploading; any row in uploading status
        // makes this true.
        return uploadEntityList != null && !uploadEntityList.isEmpty();
    }

    public void deleteFileById(String id) {
        AppDatabase.getAppDatabase().uploadDao().deleteById(id);
    }

    public void deleteAll() {
        AppDatabase.getAppDatabase().uploadDao().deleteAllUploads();
    }

    public void saveMediaInfo(UploadEntity uploadEntity) {
        AppDatabase.getAppDatabase().uploadDao().saveUploableFile(uploadEntity);
    }

    /**
     * Despite the name, this returns the stored entity the DAO finds for the file name, not a
     * boolean.
     */
    public UploadEntity isFileExist(String fileName) {
        return AppDatabase.getAppDatabase().uploadDao().isFileExist(fileName);
    }
}
