/*
 * Creates the shared SQLite file: its helper's onCreate builds ChatListTable, ContactListTable and
 * ChatRecordTable. ChatListDB, ChatRecordDB and ContactsDB then open the same file through their
 * own helpers, using this name and version. onCreate runs only the first time the file is opened,
 * so open() here must be reached before those classes query. Each table has an autoincrement _id
 * and no unique constraint on any other column.
 */
package com.selrono.app.ticking.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrono.app.baselibrary.utils.Logutil;

public class CommonDB {

    public static final String DATABASE_NAME = "myDatabase";

    /**
     * Also passed by the other three helpers; raising it runs onUpgrade in whichever helper opens
     * the file first. Here that does nothing, while the others drop their own table.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Column names must match the constants declared in ChatListDB, which reads and writes them by
     * name.
     */
    private static final String CREATE_TABLE_CHATLIST = "CREATE TABLE if not exists ChatListTable (_id integer PRIMARY KEY autoincrement,"
            + "chatId integer,"
            + "userId integer,"
            + "name text,"
            + "imId text,"
            + "head text,"
            + "content text,"
            + "time integer,"
            + "unread integer"
            + ");";
    /**
     * Column names must match ContactsDB's constants.
     */
    private static final String CREATE_TABLE_CONTACES = "CREATE TABLE if not exists ContactListTable (_id integer PRIMARY KEY autoincrement,"
            + "chatId integer,"
            + "userId integer,"
            + "name text,"
            + "phone text,"
            + "faceId integer,"
            + "face text"
            + ");";

    /**
     * Column names must match ChatRecordDB's constants; messageId carries no unique constraint,
     * and duplicates are prevented only by the check in createChatRecord.
     */
    private static final String CREATE_TABLE_CHATRECORD = "CREATE TABLE if not exists ChatRecordTable (_id integer PRIMARY KEY autoincrement,"
            + "chatId integer,"
            + "userId integer,"
            + "content text,"
            + "time integer,"
            + "self integer,"
            + "messageId integer"
            + ");";

    private SQLiteDatabase db;

    private DatabaseHelper DBHelper;

    private Context context;

    static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Logutil.printD("createChatList:" + CREATE_TABLE_CHATLIST);
            db.execSQL(CREATE_TABLE_CHATLIST);
            db.execSQL(CREATE_TABLE_CONTACES);
            db.execSQL(CREATE_TABLE_CHATRECORD);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {

        }

    }

    public CommonDB(Context ctx) {
        this.context = ctx;
        // The helper is built in the constructor, so close() can be called before open();
        // getWritableDatabase is deferred until open().
        DBHelper = new DatabaseHelper(this.context);
    }

    /**
     *  打开数据库
     *
     * @throws SQLException
     */
    public CommonDB open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /**
     *  关闭数据库
     */
    public void close() {
        DBHelper.close();
    }
}
