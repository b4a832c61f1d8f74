/*
 * Static rules screen: it sets the layout and a title bar titled "规则" with a back icon and a white
 * color.
 */
package com.jaldador.uno.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;

//解释规则界面
public class ExpainActivity extends BaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
        ButterKnife.bind(this);

        initTitleBar(R.mipmap.ic_return,"规则",  Color.parseColor("#ffffff"));
    }
}
