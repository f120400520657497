/*
 * Lazily builds one Room database holding the upload table and exposes its DAO; getAppDatabase
 * creates it on the first call, using the application instance as context.
 */
package com.dortedex.elearning.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dortedex.elearning.AxisApp;
import com.dortedex.elearning.database.dao.UploadDao;

@Database(entities = {UploadEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase _instance;

    public static  AppDatabase getAppDatabase() {
        if (_instance == null) {
            // Allows queries on the main thread, and on a version bump without a migration drops
            // and rebuilds the table.
            _instance = Room.databaseBuilder(
                    AxisApp.getInstance(),
                    AppDatabase.class,
                    "bata_db"
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return _instance;
    }

    public abstract UploadDao uploadDao();
}
