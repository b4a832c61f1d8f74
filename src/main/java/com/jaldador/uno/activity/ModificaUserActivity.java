/*
 * Serves both profile registration and profile editing, chosen by the int "set" in the bundle. The
 * value 17 loads the current user into the form and locks sex and nickname; any other value starts
 * from a new User. One click handler covers the confirm button, the constellation picker and the
 * other bound views. Confirm copies the text fields into user, checks that every required item is
 * filled, then updates the user and returns to MainActivity, or stores it and logs the new user in
 * on the server, which opens MainActivity. An image returned under request code 4 sets the head URL
 * and is shown in the avatar view.
 */
package com.jaldador.uno.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.jaldador.uno.entity.User;
import com.jaldador.uno.mymodel.UserModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import core.base.account.login.presenter.LoginCallback;
import core.base.account.login.presenter.LoginPresenter;
import core.base.common.im.ImManager;
import core.base.common.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ModificaUserActivity extends BaseActivity implements LoginCallback {

    /**
     * Last image URI string taken from the result handled in onActivityResult.
     */
    public String headUrl;
    /**
     * 17 means editing the current user. Every other value means registration, including the 0
     * that getInt returns when "set" is absent.
     */
    public int mode;
    /**
     * Collects the form values; it comes from UserModel in edit mode and is a new User otherwise.
     */
    public User user;

    @BindView(R.id.head_iv)
    public ImageView headIv;

    @BindView(R.id.sex_1)
    public TextView sex1;

    @BindView(R.id.sex_0)
    public TextView sex0;

    @BindView(R.id.nick_et)
    public TextView nickEt;

    @BindView(R.id.costellazione_tv)
    public TextView costellazioneTv;

    @BindView(R.id.introduzione_et)
    public EditText introduzioneEt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modificauser);

        ButterKnife.bind(this);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorF));

        setupViews();
    }

    public final void setupViews() {
        mode = getBundle().getInt("set");
        //修改
        if (mode == 17){
            setTitleBar(R.mipmap.ic_return_b,"个人信息",-1);

            user = UserModel.getInstance().getUser();
            //获取用户头像
            Glide.with(this)
                    .load(user.getHeadurl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headIv);
            //性别
            if(user.getSex() == 1){
                sex0.setSelected(true);
            }else {
                sex1.setSelected(true);
            }
            sex0.setEnabled(false);
            sex1.setEnabled(false);

            //昵称
            nickEt.setText(user.getName());
            nickEt.setEnabled(false);

            //星座
            costellazioneTv.setText(user.getCostellazione());

            //简介
            introduzioneEt.setText(user.getSignature());

        }else {
            setTitleBar(R.mipmap.ic_return_b,"注册个人信息",-1);
            user = new User();
        }
    }


    @OnClick({R.id.sex_0, R.id.sex_1, R.id.costellazione_tv, R.id.btn_Y, R.id.head_iv})
    public void OnClickForm(View view){
        switch (view.getId()){
            case R.id.btn_Y:
                // In edit mode the nickname field is disabled and the loaded name is kept; only
                // registration reads the name from the field.
                if (mode != 17){
                    user.setName(nickEt.getText().toString());
                }

                user.setSignature(introduzioneEt.getText().toString());

                // Every item is required: a head URL, a non-empty name, a sex other than 0, a
                // chosen constellation and a non-empty signature. If any check fails, the error
                // toast is shown and nothing is saved.
                if (user.getHeadurl() != null && !user.getName().equals("") && user.getSex() != 0
                        && user.getCostellazione() != null && !user.getSignature().equals("")){
                    if (mode == 17){
                        //修改个人信息
                        UserModel.getInstance().updateUser(user);
                        showToast("修改成功.");
                        // back to the Home that opened it, which shows the change as it starts again
                        finish();
                    }else {
                        //注册个人信息
                        UserModel.getInstance().putUser(user);
                        showToast("注册成功.");
                        // the server login of a new user (no saved id); Home opens once it succeeds
                        new LoginPresenter(this).login(0);
                    }
                }else {
                    Toast.makeText(this,"需要填写信息不能空缺！",Toast.LENGTH_SHORT).show();
                }


                break;

            // The list of twelve sign names is rebuilt each time the picker opens. The chosen
            // index options1 selects both the stored value and the shown text, so index 0 stores
            // and shows the first entry.
            case R.id.costellazione_tv:
                final List<String> costellazioni = new ArrayList<>();
                costellazioni.add("白羊座");
                costellazioni.add("金牛座");
                costellazioni.add("双子座");
                costellazioni.add("巨蟹座");
                costellazioni.add("狮子座");
                costellazioni.add("处女座");
                costellazioni.add("天秤座");
                costellazioni.add("天蝎座");
                costellazioni.add("射手座");
                costellazioni.add("魔蝎座");
                costellazioni.add("水瓶座");
                costellazioni.add("双鱼座");
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        user.setCostellazione(costellazioni.get(options1));
                        costellazioneTv.setText(costellazioni.get(options1));
                    }
                }).build();
                pickerView.setPicker(costellazioni);
                pickerView.show();
                break;
            case R.id.sex_0:
                user.setSex(1);
                sex0.setSelected(true);
                sex1.setSelected(false);
                break;
            case R.id.sex_1:
                user.setSex(2);
                sex1.setSelected(true);
                sex0.setSelected(false);
                break;
            case R.id.head_iv:
                Matisse.from(this).choose(MimeType.ofImage()).forResult(4);
                break;
        }
    }

    /**
     * The new user's login succeeded: as Splash does on one, it is saved, IM logs in and Home opens.
     */
    @Override
    public void onLoginSuccess(LoginResponse res) {
        UserSession.saveLogin(res);
        ImManager.getInstance().login(res.getUserTokenVo().getImId(), res.getUserTokenVo().getImSign());
        //启动入口
        openActivity(MainActivity.class,null,true);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Short toast used for the success messages on confirm.
     */
    public final void showToast(String text){
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 4 is handled. The first URI of the returned
        // list becomes the head URL, as a string, and is then loaded into headIv.
        if (resultCode == RESULT_OK && requestCode == 4){
            List<Uri> uris = Matisse.obtainResult(data);
            headUrl = uris.get( 0 ).toString();
            user.setHeadurl(headUrl);

            Glide.with(this)
                    .load(headUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headIv);
        }
    }
}
