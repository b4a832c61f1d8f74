/*
 * Keeps one conversation-list row per conversation and per signed-in user in ChatListTable,
 * holding name, IM id, avatar, last message text, time and unread count. Every query filters on
 * userId, so several accounts can share one database file; chatId plus userId identify a
 * conversation. open() must run before any other method, because every read and write goes through
 * mDb. updateChatList works as an upsert that keeps the stored name, imId and face, and clearNum
 * rewrites the row with unread set to 0. The table is created by CommonDB, not by this class.
 */
package com.selrono.app.ticking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.model.ConversationListModel;

import java.util.ArrayList;

public class ChatListDB {

    public static final String ID = "_id";
    public static final String CHAT_ID = "chatId";
    public static final String USER_ID = "userId";
    public static final String NAME = "name";
    public static final String FACE = "head";
    public static final String CONTENT = "content";
    public static final String TO_USER_IMID = "imId";
    public static final String TIME = "time";
    public static final String UNREAD = "unread";

    static final String SQLITE_TABLE = "ChatListTable";

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private Context context;

    /**
     * Uses CommonDB's database name and version, so it opens the same file; its onCreate creates
     * nothing, so ChatListTable must already exist from CommonDB.open.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, CommonDB.DATABASE_NAME, null,
                    CommonDB.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            Logutil.printD("ChatListTable   Upgrading database from version "
                    + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");

            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }

    }

    public ChatListDB(Context ctx) {
        this.context = ctx;
    }

    /**
     * 打开数据库
     *
     * @throws SQLException
     */
    public ChatListDB open() throws SQLException {
        // Each call builds a new helper and replaces both mHelper and mDb, so the earlier
        // references are no longer held here.
        mDbHelper = new DatabaseHelper(this.context);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Calling close on an instance that was never opened does nothing.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }


    /**
     * 获取所有消息
     */

    public ArrayList<ConversationListModel> getAllChatList(long userId) {
        // Rows come back newest first by time; chatId fills the model's id, while _id and userId
        // are selected but never read into the model.
        Cursor c = mDb.query(SQLITE_TABLE, new String[]{ID, CHAT_ID, USER_ID, NAME,
                        TO_USER_IMID, FACE, CONTENT, TIME, UNREAD}, USER_ID + " =? ",
                new String[]{"" + userId}, null, null, TIME+" desc ");
        ArrayList<ConversationListModel> list = new ArrayList<>();

        // The moveToFirst inside this log already moves the cursor; the check below moves to the
        // same first row again, so the loop still starts at row one.
        Logutil.printD("ChatListDB:"+c.moveToFirst());

        if (c.moveToFirst()) {
            do {
                ConversationListModel model = new ConversationListModel();
                model.setId(c.getLong(c.getColumnIndexOrThrow(CHAT_ID)));
                model.setName(c.getString(c.getColumnIndexOrThrow(NAME)));
                model.setImId(c.getString(c.getColumnIndexOrThrow(TO_USER_IMID)));
                model.setHead(c.getString(c.getColumnIndexOrThrow(FACE)));
                model.setContent(c.getString(c.getColumnIndexOrThrow(CONTENT)));
                model.setTime(c.getLong(c.getColumnIndexOrThrow(TIME)));
                model.setUnreadNum(c.getInt(c.getColumnIndexOrThrow(UNREAD)));

                list.add(model);
            } while (c.moveToNext());
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return list;
    }

    /**
     * 创建消息
     *
     * @return rowId or -1 if failed
     */
    public long createChatList(long chatId, long userId, String name,
                               String imId, String face, String content, long time,
                               int unread) {

        Logutil.printD("chatId:"+chatId+"  userId:"+userId+"  name:"+name+"  face:"+face+"  content:"+content+"  time:"+time+"  unread:"+unread);

        // There is no duplicate check, so two calls for the same chatId and userId store two rows,
        // and getAllChatList would return both.
        ContentValues initialValues = new ContentValues();
        initialValues.put(CHAT_ID, chatId);
        initialValues.put(USER_ID, userId);
        initialValues.put(NAME, name);
        initialValues.put(TO_USER_IMID, imId);
        initialValues.put(FACE, face);
        initialValues.put(CONTENT, content);
        initialValues.put(TIME, time);
        initialValues.put(UNREAD, unread);
        // Returns the new rowId, or -1 from insert on failure; if insert throws, the exception is
        // dropped and 0 is returned.
        long insert = 0;
        try {
            Logutil.printD("ChatListTableinsert 1");
            insert = mDb.insert(SQLITE_TABLE, null, initialValues);
            Logutil.printD("ChatListTableinsert success :"+insert);

        } catch (Exception e) {
        }

        return insert;
    }

    /**
     * 删除某一条消息
     */
    public boolean deleteChatList(long chatId, long userId) {

        // Returns true when at least one row matched; if duplicate rows exist, all of them are
        // deleted.
        return mDb.delete(SQLITE_TABLE, CHAT_ID + " =? and " + USER_ID + " =? ",
                new String[]{""+chatId, "" + userId}) > 0;
    }

    /**
     * 更新某一条消息
     */
    public void updateChatList(long chatId, long userId, String name,
                               String imId, String face, String content, long time,
                               int unread) {

        Logutil.printD("chatId:"+chatId+"  userId:"+userId+"  name:"+name+"  face:"+face+"  content:"+content+"  time:"+time+"  unread:"+unread);

        // Sorted by time ascending, so when duplicates exist the oldest row supplies the fields
        // that are kept.
        Cursor c = mDb.query(SQLITE_TABLE, null, CHAT_ID + " =? and "
                        + USER_ID + " =? ", new String[]{"" + chatId, ""+userId},
                null, null, TIME);
        Logutil.printD("moveToFirst:"+c.moveToFirst());
        // Used as the insert branch.
        if (!c.moveToFirst()) {
            c.close();
            createChatList(chatId, userId, name, imId, face, content, time,
                    unread);
            return;
        }
        ContentValues args = new ContentValues();
        args.put(CHAT_ID, chatId);
        args.put(USER_ID, userId);
        // Name, imId and face are copied from the stored row, so those arguments only take effect
        // on the insert branch. For example, a stored name "A" stays "A" when the call passes "B";
        // only content, time and unread change.
        args.put(NAME, c.getString(c.getColumnIndexOrThrow(NAME)));
        args.put(TO_USER_IMID, c.getString(c.getColumnIndexOrThrow(TO_USER_IMID)));
        args.put(FACE, c.getString(c.getColumnIndexOrThrow(FACE)));
        c.close();
        args.put(CONTENT, content);
        args.put(TIME, time);
        args.put(UNREAD, unread);
        Logutil.printD("ChatListTabledatabase ChatListDB  update: 1");

        // The where clause matches every row for the chatId and userId pair, so any duplicates all
        // receive the same values.
        int update = mDb.update(SQLITE_TABLE, args, CHAT_ID + " =? and "
                        + USER_ID + " =? ", new String[]{"" + chatId, ""+userId});
        Logutil.printD("ChatListTabledatabase ChatListDB  update success:"+update);
    }

    /**
     * 获取某一会话的未读消息数
     */
    public int getUnreadNum(long chatId, long userId) {
        // Returns 0 when the conversation has no row.
        Cursor c = mDb.query(SQLITE_TABLE, null, CHAT_ID + " =? and "
                        + USER_ID + " =? ", new String[]{"" + chatId, ""+userId},
                null, null, TIME);
        if (!c.moveToFirst()) {
            c.close();
            return 0;
        }
        int unread = c.getInt(c.getColumnIndexOrThrow(UNREAD));
        c.close();
        return unread;
    }

    /**
     * 获取某一会话最后一条消息的时间
     */
    public long getLastTime(long chatId, long userId) {
        // Returns 0 when no row exists, which callers cannot tell apart from a stored time of 0.
        Cursor c = mDb.query(SQLITE_TABLE, null, CHAT_ID + " =? and "
                        + USER_ID + " =? ", new String[]{"" + chatId, ""+userId},
                null, null, TIME);

        if (!c.moveToFirst()) {
            c.close();
            return 0;
        }
        long time = c.getLong(c.getColumnIndexOrThrow(TIME));
        c.close();
        return time;
    }

    /**
     * 清除某一会话的未读消息数
     */
    public void clearNum(long chatId, long userId) {

        Logutil.printD("chatId:"+chatId+"  userId:"+userId);

        Cursor c = mDb.query(SQLITE_TABLE, null, CHAT_ID + " =? and "
                        + USER_ID + " =? ", new String[]{"" + chatId,""+userId},
                null, null, TIME);

        Logutil.printD("moveFirst:"+c.moveToFirst());
        // Without a matching row there is nothing to clear.
        if (!c.moveToFirst()) {
            c.close();
            return;
        }
        for (int i=0;i<c.getColumnCount();i++){
            Logutil.printD("index:"+i+"  name:"+c.getColumnName(i));
        }
        int unread = c.getInt(c.getColumnIndexOrThrow(UNREAD));

        // Every column is written back from the stored row and only UNREAD becomes 0, so content
        // and time stay as they were.
        ContentValues cv = new ContentValues();
        cv.put(CHAT_ID,chatId);
        cv.put(USER_ID,userId);
        cv.put(NAME,c.getString(c.getColumnIndexOrThrow(NAME)));
        cv.put(TO_USER_IMID,c.getString(c.getColumnIndexOrThrow(TO_USER_IMID)));
        cv.put(FACE,c.getString(c.getColumnIndexOrThrow(FACE)));
        cv.put(CONTENT,c.getString(c.getColumnIndexOrThrow(CONTENT)));
        cv.put(TIME,c.getLong(c.getColumnIndexOrThrow(TIME)));
        cv.put(UNREAD,0);
        c.close();

        Logutil.printD("ChatListTabledatabase ChatListDB  clearNum: 1");

        int update = mDb.update(SQLITE_TABLE, cv, CHAT_ID + " =? and "
                        + USER_ID + " =? ", new String[]{"" + chatId, ""+userId});
        Logutil.printD("ChatListTabledatabase ChatListDB  clearNum success:"+update);
    }


}
