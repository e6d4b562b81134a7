/*
 * Maps SessionLog objects to rows of the SESSIONLOG table for greenDAO. createTable and dropTable
 * hold the DDL that DaoMaster runs, and Properties names each column with its cursor position. The
 * two bindValues methods copy entity fields into the parameters of insert and update statements.
 * The readEntity methods rebuild fields from a cursor row that starts at a given offset. The key
 * is the nullable Long id, which SQLite assigns on insert and updateKeyAfterInsert writes back
 * into the entity.
 */
package com.quanenix.play.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quanenix.play.db.entity.SessionLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SessionlogDao extends AbstractDao<SessionLog, Long> {

    public static final String TABLENAME = "SESSIONLOG";

    /**
     * Properties of entity Sessionlog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the cursor position within the row and the last is the SQL column
         * name, so query conditions built on these address the columns that createTable defines.
         */
        public final static Property idColumn = new Property(0, Long.class, "id", true, "_id");
        public final static Property fidColumn = new Property(1, String.class, "fid", false, "FID");
        public final static Property tidColumn = new Property(2, String.class, "tid", false, "TID");
        public final static Property ltimeColumn = new Property(3, String.class, "ltime", false, "LTIME");
        /**
         * Typed as primitive int, matching the INTEGER NOT NULL column, so the value is never
         * null.
         */
        public final static Property unreadnumColumn = new Property(4, int.class, "unreadnum", false, "UNREADNUM");
        public final static Property lastmsgColumn = new Property(5, String.class, "lastmsg", false, "LASTMSG");
        public final static Property headColumn = new Property(6, String.class, "head", false, "HEAD");
        public final static Property nicknameColumn = new Property(7, String.class, "nickname", false, "NICKNAME");
        public final static Property headBgColumn = new Property(8, String.class, "head_bg", false, "HEAD_BG");
        public final static Property talkStyleColumn = new Property(9, int.class, "talk_style", false, "TALK_STYLE");
    }


    public SessionlogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are not reused after rows are
        // deleted; the two INTEGER NOT NULL columns back int-typed properties.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSIONLOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FID\" TEXT," + // 1: fid
                "\"TID\" TEXT," + // 2: tid
                "\"LTIME\" TEXT," + // 3: ltime
                "\"UNREADNUM\" INTEGER NOT NULL ," + // 4: unreadnum
                "\"LASTMSG\" TEXT," + // 5: lastmsg
                "\"HEAD\" TEXT," + // 6: head
                "\"NICKNAME\" TEXT," + // 7: nickname
                "\"HEAD_BG\" TEXT," + // 8: head_bg
                "\"TALK_STYLE\" INTEGER NOT NULL );"); // 9: talk_style
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSIONLOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionLog entity) {
        // Clearing comes first because greenDAO reuses its statements: a null field below is
        // simply not bound, and only the clear makes it go in as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so parameter n is read back at cursor offset n-1; a null
            // id leaves _id NULL and SQLite assigns the next id on insert.
            stmt.bindLong(1, id);
        }
 
        String fid = entity.getFromId();
        if (fid != null) {
            stmt.bindString(2, fid);
        }
 
        String tid = entity.getToId();
        if (tid != null) {
            stmt.bindString(3, tid);
        }
 
        String ltime = entity.getTime();
        if (ltime != null) {
            stmt.bindString(4, ltime);
        }
        // Bound without a null check, matching the NOT NULL column.
        stmt.bindLong(5, entity.getUnreadCount());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String head = entity.getAvatar();
        if (head != null) {
            stmt.bindString(7, head);
        }
 
        String lastmsg = entity.getLastMessage();
        if (lastmsg != null) {
            stmt.bindString(8, lastmsg);
        }
 
        String head_bg = entity.getExtra();
        if (head_bg != null) {
            stmt.bindString(9, head_bg);
        }
        stmt.bindLong(10, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionLog entity) {
        // Same bindings as the DatabaseStatement version, for greenDAO paths that use Android's
        // SQLiteStatement directly; the two must stay identical in order and indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fid = entity.getFromId();
        if (fid != null) {
            stmt.bindString(2, fid);
        }
 
        String tid = entity.getToId();
        if (tid != null) {
            stmt.bindString(3, tid);
        }
 
        String ltime = entity.getTime();
        if (ltime != null) {
            stmt.bindString(4, ltime);
        }
        stmt.bindLong(5, entity.getUnreadCount());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String head = entity.getAvatar();
        if (head != null) {
            stmt.bindString(7, head);
        }
 
        String lastmsg = entity.getLastMessage();
        if (lastmsg != null) {
            stmt.bindString(8, lastmsg);
        }
 
        String head_bg = entity.getExtra();
        if (head_bg != null) {
            stmt.bindString(9, head_bg);
        }
        stmt.bindLong(10, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway along a cursor row; the key is the first
        // column of that slice.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SessionLog readEntity(Cursor cursor, int offset) {
        // TEXT columns keep SQL NULL as null, while the INTEGER NOT NULL columns at offsets 4 and
        // 9 are read directly with getInt.
        SessionLog entity = new SessionLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ltime
            cursor.getInt(offset + 4), // unreadnum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastmsg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // head
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // head_bg
            cursor.getInt(offset + 9) // talk_style
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SessionLog entity, int offset) {
        // Fills an existing object in place; each offset here equals the parameter index used for
        // the same field in bindValues minus one, so a row written there reads back into the same
        // fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnreadCount(cursor.getInt(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SessionLog entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back lets hasKey, later updates
        // and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SessionLog entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SessionLog entity) {
        // Expects a non-null entity; false means it has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh existing rows of this table.
        return true;
    }
    
}
