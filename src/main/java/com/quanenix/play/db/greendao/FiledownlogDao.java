/*
 * Maps FileDownLog objects to the FILEDOWNLOG table through greenDAO's AbstractDao, following the
 * same pattern as ChatlogDao but with four columns. bindValues copies id, path, thread number and
 * length into statement parameters. updateKeyAfterInsert stores the new row id in the entity, and
 * readKey and readEntity rebuild keys and entities from a cursor. Column order is shared by
 * Properties, the CREATE statement, the binding indexes and the cursor offsets.
 */
package com.quanenix.play.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quanenix.play.db.entity.FileDownLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILEDOWNLOG".
*/
public class FiledownlogDao extends AbstractDao<FileDownLog, Long> {

    public static final String TABLENAME = "FILEDOWNLOG";

    /**
     * Properties of entity FileDownLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column position: the cursor reads it at offset + ordinal, and
         * bindValues binds it at parameter ordinal + 1.
         */
        public final static Property idColumn = new Property(0, Long.class, "id", true, "_id");
        public final static Property downpathColumn = new Property(1, String.class, "downpath", false, "DOWNPATH");
        /**
         * FileDownManager queries on this column together with downpathColumn to find one thread's
         * row.
         */
        public final static Property threadidColumn = new Property(2, int.class, "threadid", false, "THREADID");
        public final static Property lengthColumn = new Property(3, int.class, "length", false, "LENGTH");
    }


    public FiledownlogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes a repeated call succeed when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // THREADID and LENGTH are NOT NULL because they come from int fields; DOWNPATH may be
        // NULL. A NULL _id on insert lets SQLite assign the next AUTOINCREMENT value.
        db.execSQL("CREATE TABLE " + constraint + "\"FILEDOWNLOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOWNPATH\" TEXT," + // 1: downPath
                "\"THREADID\" INTEGER NOT NULL ," + // 2: threadId
                "\"LENGTH\" INTEGER NOT NULL );"); // 3: length
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILEDOWNLOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileDownLog entity) {
        // Clearing the bindings left by the previous entity means a null downPath is written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so the database generates the key.
            stmt.bindLong(1, id);
        }
 
        String downPath = entity.getDownPath();
        if (downPath != null) {
            stmt.bindString(2, downPath);
        }
        // Ints are widened to long for binding; readEntity narrows them back with getInt.
        stmt.bindLong(3, entity.getThreadId());
        stmt.bindLong(4, entity.getLength());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileDownLog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String downPath = entity.getDownPath();
        if (downPath != null) {
            stmt.bindString(2, downPath);
        }
        stmt.bindLong(3, entity.getThreadId());
        stmt.bindLong(4, entity.getLength());
    }

    @Override
    protected final Long updateKeyAfterInsert(FileDownLog entity, long rowId) {
        // Stores the generated row id so FileDownManager.updateLength can later update this object
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is at offset + 0. A NULL value yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileDownLog readEntity(Cursor cursor, int offset) {
        // Only the id and path can be NULL, so only they are guarded with isNull.
        FileDownLog entity = new FileDownLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downPath
            cursor.getInt(offset + 2), // threadId
            cursor.getInt(offset + 3) // length
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileDownLog entity, int offset) {
        // Same mapping as the constructor-based readEntity, applied to an existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThreadId(cursor.getInt(offset + 2));
        entity.setLength(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileDownLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FileDownLog entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO set the generated id on the entity through updateKeyAfterInsert.
        return true;
    }
    
}
