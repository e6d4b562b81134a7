/*
 * Holds the three log DAOs for one session. The constructor takes the config map built by
 * DaoMaster and clones each config, so this session gets its own identity scope of the given type.
 * It then builds the DAOs on those clones and registers each under its entity class, so the
 * session's generic entity methods can find it.
 */
package com.quanenix.play.db.greendao;

import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.db.entity.FileDownLog;
import com.quanenix.play.db.entity.SessionLog;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatlogDaoConfig;
    private final DaoConfig filedownlogDaoConfig;
    private final DaoConfig sessionlogDaoConfig;

    private final ChatlogDao chatlogDao;
    private final FiledownlogDao filedownlogDao;
    private final SessionlogDao sessionlogDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from other sessions made by the same
        // master; if DaoMaster did not register the DAO class, get returns null and the clone call
        // throws a NullPointerException.
        chatlogDaoConfig = daoConfigMap.get(ChatlogDao.class).clone();
        chatlogDaoConfig.initIdentityScope(type);

        filedownlogDaoConfig = daoConfigMap.get(FiledownlogDao.class).clone();
        filedownlogDaoConfig.initIdentityScope(type);

        sessionlogDaoConfig = daoConfigMap.get(SessionlogDao.class).clone();
        sessionlogDaoConfig.initIdentityScope(type);

        chatlogDao = new ChatlogDao(chatlogDaoConfig, this);
        filedownlogDao = new FiledownlogDao(filedownlogDaoConfig, this);
        sessionlogDao = new SessionlogDao(sessionlogDaoConfig, this);

        // Maps entity class to DAO; the session's generic insert, update and delete methods look
        // the DAO up by the object's class.
        registerDao(ChatLog.class, chatlogDao);
        registerDao(FileDownLog.class, filedownlogDao);
        registerDao(SessionLog.class, sessionlogDao);
    }
    
    public ChatlogDao getChatlogDao() {
        return chatlogDao;
    }

    public FiledownlogDao getFiledownlogDao() {
        return filedownlogDao;
    }

    public SessionlogDao getSessionlogDao() {
        return sessionlogDao;
    }

}
