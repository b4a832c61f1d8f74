package com.jaldador.uno.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local chat store's schema: conversations, text/image messages and voice clips, each row under its user's name. */
public class Basedb extends SQLiteOpenHelper {

    public Basedb(Context context) {
        super(context, "chat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Conversation (headimg TEXT, time TEXT, lastMassage TEXT, name TEXT, user TEXT, types INTEGER)");
        db.execSQL("CREATE TABLE Message (otheruser TEXT, message TEXT, headimg TEXT, types INTEGER, user TEXT, istext INTEGER)");
        db.execSQL("CREATE TABLE MessageVoice (otheruser TEXT, voiceurl TEXT, headimg TEXT, types INTEGER, voicelength INTEGER, user TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
