/*
 * Keeps a per-day counter in the private SharedPreferences file Chance under the keys num and
 * time. getChanceNum resets num to 5 whenever the stored yyyy-MM-dd string, formatted in the
 * device's default time zone, is absent or differs from today; otherwise it returns num. update
 * lowers num by one.
 */
package com.jaldador.uno.mymodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldador.uno.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用来记录每日可用次数，存于本地
 */
public class ChanceModel {

    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still
     * exist.
     */
    public static ChanceModel chanceModel;
    public Context context;
    public SimpleDateFormat simpleDateFormat;

    public static ChanceModel getInstance(){
        if (chanceModel == null) chanceModel = new ChanceModel();
        return chanceModel;
    }

    public ChanceModel(){
        context = MyApplication.getInstance().getApplicationContext();
    }


    //更新数据
    public void  update(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Chance",Context.MODE_PRIVATE);  //私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        int count = sharedPreferences.getInt("num",0);
        // Decrements the stored value (0 when missing) without checking the date, so a call made
        // before getChanceNum on a new day is wiped by the next reset to 5.
        editor.putInt("num",count-1);
        editor.commit();//提交修改
    }

    //获取数据，跨天时重置为 5 次
    public int getChanceNum(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Chance",Context.MODE_PRIVATE);  //私有数据
        String date = sharedPreferences.getString("time",null);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date data = new Date(System.currentTimeMillis());

        if (date == null){
            SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
            editor.putInt("num",5);
            editor.putString("time",simpleDateFormat.format(data));
            editor.commit();//提交修改
            return 5;
        } else {
            if (date.equals(simpleDateFormat.format(data))){
                return sharedPreferences.getInt("num",0);
            } else {
                SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                editor.putInt("num",5);
                editor.putString("time",simpleDateFormat.format(data));
                editor.commit();//提交修改
                return 5;
            }
        }
    }


}
