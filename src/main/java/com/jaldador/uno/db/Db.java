/*
 * Stores chat conversations, text or image messages and voice messages in a local SQLite database.
 * Every row is tagged with the signed-in user's name, and every query filters on it. The shared
 * instance comes from getInstance, which builds it with the application context on first use and
 * refreshes the current user on each call. Each method opens the database, runs one insert,
 * select, count or update, and closes it again. hasConversation lets a caller choose between
 * addConversation and updateConversation, since updating a missing conversation changes no rows.
 */
package com.jaldador.uno.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jaldador.uno.entity.Conversation;
import com.jaldador.uno.entity.ImageText;
import com.jaldador.uno.entity.User;
import com.jaldador.uno.entity.Voice;
import com.jaldador.uno.mymodel.UserModel;
import com.jaldador.uno.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 */


public class Db {
    public  Basedb baseDb; //消息数据库
    /**
     * Evaluated once when the class is first loaded, from the application instance.
     */
    public  static Context context = MyApplication.getInstance().getApplicationContext();//获得Application全局的 Context
    public  static Db db;  //数据库管理类的实例

    /**
     * Creates the instance only on the first call; later calls return the same object.
     */
    public static Db getInstance() {    //获取Db管理类
        if (db == null) {
            db = new Db(context);   //初始化DB实例
        }
        db.user = UserModel.getInstance().getUser();
        return db;  //返回DB实例
    }

    /**
     * The current user, read again on each getInstance, so rows follow the user signed in now.
     */
    public User user=UserModel.getInstance().getUser(); //用户实例

    /**
     * baseDb is always null at this point in a new object, so each constructed Db gets its own
     * Basedb helper.
     */
    public Db(Context context) {
        if (baseDb == null) {
            baseDb = new Basedb(context);   //初始化数据库
        }
    }

    /**
     * 数据库添加会话消息
     * @param mConversation 会话实例
     */

    public void addConversation(Conversation mConversation) {//添加会话消息
        // A writable handle is opened for this call and closed at the end, so no connection is
        // held between calls.
        SQLiteDatabase db = baseDb.getWritableDatabase();   //数据库开启

        ContentValues cv = new ContentValues();  //内容
        cv.put("headimg", mConversation.getHeadurl());   //会话头像
        cv.put("time", mConversation.getTime());    //会话消息发送时间
        cv.put("lastMassage", mConversation.getLastMessage());   //会话最后一条消息内容
        cv.put("name", mConversation.getNick());    //会话昵称
        // Tagging the row with the signed-in user's name is what lets selectConversationAll show
        // each user only their own conversations.
        cv.put("user", user.getName());     //该消息绑在哪个用户上面
        cv.put("types", mConversation.getType());   //消息类型

        // The return value of insert is not checked; the log line below is written either way.
        db.insert("Conversation", null, cv);   //数据库语句 （向Conversation插入数据）

        db.close();
        Log.e("数据库","会话消息添加");
    }

    /**
     * 数据库添加文字消息发送者消息
     * @param name 消息发送者
     * @param bean 消息内容
     */

    public void addTextMessage(String name, ImageText bean) {//数据库添加文字消息发送者消息
        SQLiteDatabase db = baseDb.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("otheruser", name);//聊天的对方
        cv.put("message", bean.getMsg());   //文字消息
        cv.put("headimg", bean.getHeadurl());   //对方头像
        cv.put("types", bean.getType());    //数据类型
        cv.put("user", user.getName()); //这条消息被存到哪个用户上
        // istext is stored as the integer from getIsText and read back with getInt in
        // selectTextOne.
        cv.put("istext", bean.getIsText()); //是否为图片或者文字
        db.insert("Message", null, cv); //数据库语句 （向Message插入数据）

        db.close();
    }

    /**
     * 数据库添加语音消息发送者消息
     * @param name 发送语音消息消息者
     * @param bean 语音内容
     */

    public void addVoiceMessage(String name, Voice bean) {//数据库添加语音消息（发送者消息）
        SQLiteDatabase db = baseDb.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("otheruser", name);//聊天的对方
        cv.put("voiceurl", bean.getVoiceurl());//语音地址
        cv.put("headimg", bean.getHeadurl());
        cv.put("types", bean.getType());
        // getSize is stored under voicelength, and selectVoiceOne reads that column back into
        // setSize.
        cv.put("voicelength", bean.getSize()); //语音长度
        cv.put("user", user.getName()); //这条消息被存到哪个用户上
        db.insert("MessageVoice", null, cv);    //数据库语句 （向MessageVoice插入数据）

        db.close();
    }




    /**
     * 数据库查询会话消息
     */

    public List<Conversation> selectConversationAll() {//查询会话消息的全部
        SQLiteDatabase db = baseDb.getReadableDatabase();   //数据库读操作
        List<Conversation> list;
        // The user name is bound as a parameter, so only that user's conversations come back, in
        // whatever order SQLite returns them.
        Cursor cursor = db.rawQuery("SELECT * FROM Conversation WHERE user =?", new String[]{user.getName()}); //数据库语句 （在Conversation中查找和具体的哪个user相对应）
        // Both branches yield an empty list when nothing matches, so callers never receive null.
        if (cursor.getCount() != 0) {
            list = new ArrayList<>();   //新建一个会话数据类集合

            while (cursor.moveToNext()) {
                Conversation conversation = new Conversation(); //新建一个会话实例

                // Each column is located by name, so the row mapping does not depend on the
                // table's column order.
                conversation.setHeadurl(cursor.getString(cursor.getColumnIndex("headimg")));    //头像

                conversation.setNick(cursor.getString(cursor.getColumnIndex("name")));  //昵称

                conversation.setLastMessage(cursor.getString(cursor.getColumnIndex("lastMassage")));    //最后一条消息内容

                conversation.setTime(cursor.getString(cursor.getColumnIndex("time")));  //最后一条消息发送时间

                conversation.setType(cursor.getInt(cursor.getColumnIndex("types")));    //消息类型

                list.add(conversation); //加入会话集合
            }
        } else {
            list = new ArrayList<>();   //新建一个会话数据类集合
        }
        db.close(); //数据库关闭
        cursor.close();
        Log.e("数据库","会话消息查询全部");
        return list;
    }

    /**
     * 数据库查询文字消息
     * @param name 会话昵称
     */
    public List<ImageText> selectTextOne(String name) {//查询消息的全部
        SQLiteDatabase db = baseDb.getReadableDatabase();
        List<ImageText> list;
        // Messages are matched on both the conversation partner and the current user, so two local
        // accounts chatting with the same name keep separate histories.
        Cursor cursor = db.rawQuery("SELECT * FROM Message WHERE otheruser = ? and user = ?", new String[]{name, user.getName()});
        if (cursor.getCount() != 0) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                ImageText imageText = new ImageText();
                imageText.setMsg(cursor.getString(cursor.getColumnIndex("message")));
                imageText.setHeadurl(cursor.getString(cursor.getColumnIndex("headimg")));
                imageText.setType(cursor.getInt(cursor.getColumnIndex("types")));
                imageText.setIsText(cursor.getInt(cursor.getColumnIndex("istext")));
                list.add(imageText);
            }
        } else {
            list = new ArrayList<>();
        }

        db.close();
        cursor.close();
        return list;
    }

    /**
     * 数据库查询语音消息
     */

    public List<Voice> selectVoiceOne(String name) {//查询消息的全部
        SQLiteDatabase db = baseDb.getReadableDatabase();
        List<Voice> list;
        // Same partner-and-user filter as selectTextOne, applied to the voice table.
        Cursor cursor = db.rawQuery("SELECT * FROM MessageVoice WHERE otheruser = ? and user = ?", new String[]{name, user.getName()});
        if (cursor.getCount() != 0) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                Voice voice = new Voice();
                voice.setVoiceurl(cursor.getString(cursor.getColumnIndex("voiceurl")));
                voice.setHeadurl(cursor.getString(cursor.getColumnIndex("headimg")));
                voice.setType(cursor.getInt(cursor.getColumnIndex("types")));
                voice.setSize(cursor.getInt(cursor.getColumnIndex("voicelength")));
               list.add(voice);

             }
        } else {
            list = new ArrayList<>();
        }

        db.close();
        cursor.close();
        return list;
    }

    /** Whether a conversation with this nick is stored for the current user. */
    public boolean hasConversation(String name) {
        SQLiteDatabase db = baseDb.getReadableDatabase();
        // Counts matching rows without loading them; any count above zero means the conversation
        // exists.
        long count = DatabaseUtils.queryNumEntries(db, "Conversation", "name = ? and user = ?", new String[]{name, user.getName()});
        db.close();
        return count != 0;
    }

    /**
     * 数据库更新会话消息
     * @param name 会话昵称
     * @param bean 数据
     */

    public void updateConversation(String name,Conversation bean) {//更新聊天会话界面消息
        SQLiteDatabase db = baseDb.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("lastMassage", bean.getLastMessage());
        cv.put("time", bean.getTime());
        // Only the last message and time change; nick, avatar and type stay as inserted. If no row
        // matches, nothing is written and no row is added.
        db.update("Conversation", cv, "name = ? and user =?", new String[]{name, user.getName()});
        db.close();
        Log.e("数据库","会话消息更新");

    }
}
