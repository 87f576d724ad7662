/*
 * Keeps one process-wide Room database named "thingsDb" over SmartThing and DeviceStatus rows and
 * hands out its two DAOs; callers reach it only through getInstance, which builds it on first use.
 */
package com.galvoza.magic.core.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {SmartThing.class, DeviceStatus.class}, version = 25,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    // Synchronized so two first callers cannot each build an instance; if the stored schema
    // version has no migration, Room drops and recreates the tables.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context,
                    AppDatabase.class, "thingsDb")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract ThingStateDao thingStateDao();
    public abstract UserThingDao smartThingDao();
}
