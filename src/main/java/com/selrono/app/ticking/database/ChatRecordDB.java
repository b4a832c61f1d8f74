/*
 * Stores individual chat messages in ChatRecordTable, grouped by chatId and kept apart per
 * signed-in user. createChatRecord first looks for a row with the same userId and messageId and
 * inserts only if none exists, so a message delivered twice is stored once. getChatRecord returns
 * one conversation's messages oldest first. open() must come before other calls, and the table
 * comes from CommonDB rather than from this class's helper.
 */
package com.selrono.app.ticking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.model.ChatModel;

import java.util.ArrayList;

public class ChatRecordDB {

    public static final String ID = "_id";
    public static final String CHAT_ID = "chatId";
    public static final String USER_ID = "userId";
    public static final String CONTENT = "content";
    public static final String TIME = "time";
    public static final String SELF = "self";
    public static final String MESSAGE_ID = "messageId";

    static final String SQLITE_TABLE = "ChatRecordTable";

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private Context context;

    /**
     * Opens CommonDB's file under the same name and version; its onCreate creates nothing, and
     * onUpgrade drops only ChatRecordTable.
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
            Logutil.printD("ChatRecordTableChatRecordDB   Upgrading database from version "
                    + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");

            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }

    }

    public ChatRecordDB(Context ctx) {
        this.context = ctx;
    }

    /**
     * 打开数据库
     *
     * @throws SQLException
     */
    public ChatRecordDB open() throws SQLException {
        mDbHelper = new DatabaseHelper(this.context);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * 创建消息
     *
     * @return rowId or -1 if failed
     */
    public long createChatRecord(long userId, long chatId, String content, long time,
                                 int self,long messageId) {

        // The duplicate check is per user. For example, if (userId 5, messageId 100) is stored,
        // calling again with 5 and 100 returns -1 without inserting, while 6 and 100 inserts a new
        // row.
        Cursor c = mDb.query(SQLITE_TABLE, null, USER_ID + "=? and "
                        + MESSAGE_ID + " =? ", new String[]{"" + userId, "" + messageId},
                null, null, TIME);

        if (c.moveToFirst()){
            c.close();
            return -1;
        }
        c.close();

        ContentValues initialValues = new ContentValues();
        initialValues.put(CHAT_ID, chatId);
        initialValues.put(CONTENT, content);
        initialValues.put(USER_ID, userId);
        initialValues.put(TIME, time);
        initialValues.put(SELF, self);
        initialValues.put(MESSAGE_ID, messageId);
        // Returns the rowId, -1 for a duplicate or an insert failure, or 0 if insert throws, since
        // the exception is dropped.
        long insert = 0;
        try {
            Logutil.printD("ChatRecordTableChatRecordDB insert 1");
            insert = mDb.insert(SQLITE_TABLE, null, initialValues);
            Logutil.printD("ChatRecordTableChatRecordDB insert success:"+insert);
        } catch (Exception e) {
        }

        return insert;
    }

    /**
     * 获取所有消息
     */

    public ArrayList<ChatModel> getChatRecord(long chatId,long userId) {
        // Sorted by time ascending, so the list is chronological; userId and _id are not copied
        // into the model.
        Cursor c = mDb.query(SQLITE_TABLE, null, USER_ID + "=? and "
                        + CHAT_ID + " =? ", new String[]{"" + userId, "" + chatId},
                null, null, TIME);
        ArrayList<ChatModel> list = new ArrayList<>();

        if (c.moveToFirst()) {
            do {
                ChatModel model = new ChatModel();
                model.setChatId(c.getLong(c.getColumnIndexOrThrow(CHAT_ID)));
                model.setContent(c.getString(c.getColumnIndexOrThrow(CONTENT)));
                model.setTime(c.getLong(c.getColumnIndexOrThrow(TIME)));
                model.setSelf(c.getInt(c.getColumnIndexOrThrow(SELF)));
               model.setMessageId(c.getLong(c.getColumnIndexOrThrow(MESSAGE_ID)));

                list.add(model);
            } while (c.moveToNext());
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return list;
    }


}
