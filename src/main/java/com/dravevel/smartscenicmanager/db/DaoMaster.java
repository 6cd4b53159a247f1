/*
 * Creates and drops the single user-point table and opens greenDAO sessions over it, all under
 * schema version 1. The DaoMaster constructor registers the point DAO so that every session it
 * makes can reach that table. The helpers open the database file: OpenHelper builds the table on
 * first creation, and DevOpenHelper rebuilds it empty whenever the stored version differs.
 */
package com.dravevel.smartscenicmanager.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the user-point schema: creates and drops its tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * OpenHelper passes this same number to the platform, so raising it makes the next open run
     * onUpgrade, which wipes the table in DevOpenHelper.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserPointEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserPointEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // This fills daoConfigMap, and each DaoSession builds its UserPointEntityDao from that
        // map.
        registerDaoClass(UserPointEntityDao.class);
    }

    public DaoSession newSession() {
        // The Session scope caches loaded entities per session, so reading the same row twice in
        // one session gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first made.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate only runs on a brand-new file where the table cannot
            // exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * On a schema upgrade drops all tables and creates them again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every stored user point is lost before the empty table is created again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
