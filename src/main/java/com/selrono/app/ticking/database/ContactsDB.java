/*
 * Stores contacts in ContactListTable and looks them up by phone number within one signed-in user.
 * open() must come first, and the table is created by CommonDB. getChatId and exist query by phone
 * and userId and return the first match or a default value. updateContact rewrites every row
 * matching phone and userId.
 */
package com.selrono.app.ticking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrono.app.baselibrary.utils.Logutil;

public class ContactsDB {

    public static final String ID = "_id";
    public static final String CHAT_ID = "chatId";
    public static final String USER_ID = "userId";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String FACE_ID = "faceId";
    public static final String FACE = "face";


    static final String SQLITE_TABLE = "ContactListTable";

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private Context context;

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
            Logutil.printD("ContactListTableContactsDB   Upgrading database from version "
                    + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");

            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }

    }

    public ContactsDB(Context ctx) {
        this.context = ctx;
    }

    /**
     * 打开数据库
     *
     * @throws SQLException
     */
    public ContactsDB open() throws SQLException {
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
     * 创建联系人
     *
     * @return rowId or -1 if failed
     */
    public long createContact(long chatId, String name,
                                String phone, long faceId, String face) {

        // There is no duplicate check, so repeated calls for the same number add rows, and the
        // lookups below read whichever match comes first.
        ContentValues initialValues = new ContentValues();
        initialValues.put(NAME, name);
        initialValues.put(USER_ID, chatId);
        initialValues.put(PHONE, phone);
        initialValues.put(FACE_ID, faceId);
        initialValues.put(FACE, face);

        // Returns the rowId, or -1 from insert on failure, or 0 if insert throws, since the
        // exception is dropped.
        long insert = 0;

        try {
            Logutil.printD("Contacts insert :");
            insert = mDb.insert(SQLITE_TABLE, null, initialValues);
            Logutil.printD("Contacts insert success:"+insert+"   phoneStr:"+phone);
        } catch (Exception e) {
        }

        return insert;
    }

    /**
     * Returns 0 when no row matches; the query has no ordering, so with duplicates the row used is
     * whichever SQLite yields first.
     */
    public long getChatId(String phoneNumber, long userId){
        Cursor c = mDb.query(SQLITE_TABLE, null, PHONE + " =? and "
                        + USER_ID + " =? ", new String[]{"" + phoneNumber,""+userId},
                null, null, null);
        if (c.moveToFirst()) {
            long chatId = c.getLong(c.getColumnIndexOrThrow(CHAT_ID));
            c.close();
            return chatId;
            }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return 0;
    }

    public void updateContact(long chatId, long userId, String name,
                              String phone, long faceId, String face){

        // If no row matches the phone and userId, nothing is inserted and the update count of 0 is
        // ignored.
        ContentValues initialValues = new ContentValues();
        initialValues.put(CHAT_ID, chatId);
        initialValues.put(USER_ID, userId);
        initialValues.put(NAME, name);
        initialValues.put(PHONE, phone);
        initialValues.put(FACE_ID, faceId);
        initialValues.put(FACE, face);

        // Only this user's row for the number.
        mDb.update(SQLITE_TABLE, initialValues, PHONE+"=? and "+USER_ID+"=?", new String[]{""+phone, ""+userId});

    }

    /**
     * Returns "0" when no row matches; otherwise it joins face and faceId with a comma. For
     * example, face "a.png" with faceId 7 gives "a.png,7", and a null face gives "null,7" through
     * string concatenation.
     */
    public String exist(String phoneNum, long userId){
        String result = "0";
        Cursor c = mDb.query(SQLITE_TABLE, null, PHONE + " =? and "
                        + USER_ID + " =? ", new String[]{"" + phoneNum,""+userId},
                null, null, null);
        if (c.moveToFirst()) {
           result =  c.getString(c.getColumnIndexOrThrow(FACE))+","+c.getLong(c.getColumnIndexOrThrow(FACE_ID));
        }
        c.close();
        return result;
    }

}
