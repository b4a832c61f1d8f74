/*
 * Shows the agreement text at /app/agreement in a scrollable TextView, and the back image closes
 * the screen. onCreate sets the layout and status-bar color, then binds views. Binding must follow
 * setContentView so that tv_content can be found.
 */
package com.selrono.app.ticking.activity;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.ticking.R;

@Route(path = "/app/agreement")
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_other);
        setStatusBarColor(0xff1f203d);
        ButterKnife.bind(this);

        // Lets the TextView scroll its own text without an enclosing ScrollView.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @OnClick({R.id.img_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                this.finish();
                break;
        }
    }
}
