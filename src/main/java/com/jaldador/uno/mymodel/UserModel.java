/*
 * Persists the signed-in user's profile fields in the private SharedPreferences file User and
 * mirrors them into the static User field. putUser writes six fields, while getUser and updateUser
 * reload those same fields into the shared static instance. signOut clears the file and drops the
 * instance, so after sign-out getUser returns a fresh User filled with defaults.
 */
package com.jaldador.uno.mymodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldador.uno.entity.User;
import com.jaldador.uno.MyApplication;

/**
 * <p>
 * 登录后用户数据的操作
 */

public class UserModel {
    /**
     * Static cache shared by every UserModel instance. Each read overwrites its six fields from
     * storage, so callers holding this object see later changes.
     */
    public static User user;
    public static UserModel model;
    public Context context;

    public static UserModel getInstance() {
        if (model == null) model = new UserModel();
        return model;
    }

    public UserModel() {
        context = MyApplication.getInstance().getApplicationContext();
    }


    //退出登录
    public void signOut() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);  //私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.clear();
        editor.commit();//提交修改
        user = null;
    }


    //更新数据
    public void updateUser(User newuser) {
        putUser(newuser);
        // After writing, this reloads from storage rather than keeping newuser, so the cached
        // object is never newuser itself and receives only the six stored fields.
        if (user == null) user = new User();
        SharedPreferences sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);  //私有数据
        user.setSex(sharedPreferences.getInt("sex", 0));
        user.setHeadurl(sharedPreferences.getString("headurl", null));
        user.setName(sharedPreferences.getString("name", null));
        user.setSignature(sharedPreferences.getString("signature", ""));
        user.setBirthday(sharedPreferences.getString("birthday", ""));
        user.setCostellazione(sharedPreferences.getString("costellazione", ""));
    }


    //获取数据
    public User getUser() {
        if (user == null) user = new User();
        SharedPreferences sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);  //私有数据
        user.setSex(sharedPreferences.getInt("sex", 0));
        // Defaults differ: headurl and name fall back to null, the other text fields to an empty
        // string, and sex to 0.
        user.setHeadurl(sharedPreferences.getString("headurl", null));
        user.setName(sharedPreferences.getString("name", null));
        user.setSignature(sharedPreferences.getString("signature", ""));
        user.setBirthday(sharedPreferences.getString("birthday", ""));
        user.setCostellazione(sharedPreferences.getString("costellazione", ""));
        return user;
    }

    //保存基本数据
    public void putUser(User user) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);  //私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString("name", user.getName());
        editor.putString("headurl", user.getHeadurl());
        editor.putInt("sex", user.getSex());
        editor.putString("signature", user.getSignature());
        editor.putString("birthday", user.getBirthday());
        editor.putString("costellazione", user.getCostellazione());
        editor.commit();//提交修改
    }
}
