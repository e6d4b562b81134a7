/*
 * Entry point of the greenDAO database layer for the three log tables. createAllTables and
 * dropAllTables run each DAO's static DDL. DevOpenHelper runs the creation step when a new
 * database is opened at SCHEMA_VERSION. The constructor registers each DAO class, so the
 * superclass builds one DaoConfig per DAO, and newSession passes that config map to DaoSession.
 */
package com.quanenix.play.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper and to the superclass; raising it makes the helper take its
     * upgrade path on existing databases.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ChatlogDao.createTable(db, ifNotExists);
        FiledownlogDao.createTable(db, ifNotExists);
        SessionlogDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatlogDao.dropTable(db, ifExists);
        FiledownlogDao.dropTable(db, ifExists);
        SessionlogDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract, so a subclass has to supply onUpgrade; only table creation is handled here.
     */
    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false gives a plain CREATE TABLE, since onCreate runs for a newly created database.
            createAllTables(db, false);
        }
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO must be registered here, or DaoSession finds no config for it in daoConfigMap.
        registerDaoClass(ChatlogDao.class);
        registerDaoClass(FiledownlogDao.class);
        registerDaoClass(SessionlogDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
