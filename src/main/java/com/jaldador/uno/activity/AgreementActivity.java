/*
 * Shows either the user agreement or the privacy policy in one screen, chosen by the integer
 * "Type" read from the launching bundle. ButterKnife.bind must run before updateView, because
 * updateView toggles the bound TextViews.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;

/**
 *
 * 用户协议的activity
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_agree)
    public TextView AgreeTv;
    @BindView(R.id.tv_privace)
    public TextView PrivaceTv;

    //type标志位
    public int type = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        //取得比较页面传过来的数据
        type = getBundle().getInt("Type");
        updateView();
    }

    public final void updateView(){
        // Only 1 selects the privacy policy; any other value, including the field's initial 0,
        // shows the user agreement.
        if (type == 1){
            //隐私政策
            initTitleBar(R.mipmap.ic_return, "隐私政策",  R.color.colorthemem);
            PrivaceTv.setVisibility(View.VISIBLE);
            AgreeTv.setVisibility(View.GONE);
        }else {
            //用户协议
            initTitleBar(R.mipmap.ic_return,"用户协议",  R.color.colorthemem);
            PrivaceTv.setVisibility(View.GONE);
            AgreeTv.setVisibility(View.VISIBLE);
        }
    }

}
