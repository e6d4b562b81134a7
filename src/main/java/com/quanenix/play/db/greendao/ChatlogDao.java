/*
 * Maps ChatLog objects to the CHATLOG SQLite table through greenDAO's AbstractDao. createTable and
 * dropTable build and remove the schema. On a write, the base class calls a bindValues overload to
 * copy the entity's nine fields into statement parameters, then calls updateKeyAfterInsert to
 * store the new row id in the entity. On a read, readKey and readEntity turn cursor columns back
 * into a key or a ChatLog. Both directions use the same column order as Properties and the CREATE
 * statement. Booleans are stored as 0/1 integers and null strings as SQL NULL.
 */
package com.quanenix.play.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quanenix.play.db.entity.ChatLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHATLOG".
*/
public class ChatlogDao extends AbstractDao<ChatLog, Long> {

    public static final String TABLENAME = "CHATLOG";

    /**
     * Properties of entity ChatLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position: readEntity reads column n at offset + n, and
         * bindValues binds it at parameter n + 1.
         */
        public final static Property idColumn = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is FID while the entity field is fromId. Queries must use these Property
         * objects rather than entity field names.
         */
        public final static Property fidColumn = new Property(1, String.class, "fid", false, "FID");
        public final static Property tidColumn = new Property(2, String.class, "tid", false, "TID");
        public final static Property timeColumn = new Property(3, String.class, "time", false, "TIME");
        public final static Property dataColumn = new Property(4, String.class, "data", false, "DATA");
        public final static Property typeColumn = new Property(5, int.class, "type", false, "TYPE");
        public final static Property showtimeColumn = new Property(6, boolean.class, "showtime", false, "SHOWTIME");
        public final static Property inviteKeyColumn = new Property(7, String.class, "invite_key", false, "INVITE_KEY");
        public final static Property statusColumn = new Property(8, int.class, "status", false, "STATUS");
    }


    public ChatlogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets a repeated call succeed when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, a row inserted with a NULL _id gets a new rowid that SQLite does not
        // reuse after deletes. TYPE, SHOWTIME and STATUS are NOT NULL because they come from
        // primitive fields that always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHATLOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FID\" TEXT," + // 1: fromId
                "\"TID\" TEXT," + // 2: toId
                "\"TIME\" TEXT," + // 3: time
                "\"DATA\" TEXT," + // 4: data
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"SHOWTIME\" INTEGER NOT NULL ," + // 6: showTime
                "\"INVITE_KEY\" TEXT," + // 7: inviteKey
                "\"STATUS\" INTEGER NOT NULL );"); // 8: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHATLOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatLog entity) {
        // The same statement is reused from row to row, so earlier values are cleared. A null
        // field that is skipped below is then written as NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters start at 1, so column 0 binds at index 1. With a null id the
            // parameter stays NULL and SQLite assigns the key.
            stmt.bindLong(1, id);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(3, toId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
        stmt.bindLong(6, entity.getType());
        // The boolean is stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(7, entity.isShowTime() ? 1L: 0L);
 
        String inviteKey = entity.getInviteKey();
        if (inviteKey != null) {
            stmt.bindString(8, inviteKey);
        }
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatLog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(3, toId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.isShowTime() ? 1L: 0L);
 
        String inviteKey = entity.getInviteKey();
        if (inviteKey != null) {
            stmt.bindString(8, inviteKey);
        }
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatLog entity, long rowId) {
        // Writes the row id back into the entity so later update or delete calls on the same
        // object hit its row. For example, the first insert into a new table sets the id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; _id is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatLog readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that NULL becomes null instead of getLong's
        // 0. NOT NULL columns are read directly into primitives.
        ChatLog entity = new ChatLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // toId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
            cursor.getInt(offset + 5), // type
            cursor.getShort(offset + 6) != 0, // showTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inviteKey
            cursor.getInt(offset + 8) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatLog entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setShowTime(cursor.getShort(offset + 6) != 0);
        entity.setInviteKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChatLog entity) {
        // A ChatLog made with the no-argument constructor and never inserted returns false here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity object may be changed, which lets it call updateKeyAfterInsert
        // to set the id.
        return true;
    }
    
}
