/*
 * Feedback screen that sets its layout, binds two text fields through ButterKnife and shows a top
 * navigation bar with a return icon and title. When the commit button is tapped, it checks that
 * the content and contact fields are not blank. It then hides the keyboard, shows a confirmation
 * toast and finishes, and the entered text goes no further than these checks.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldador.uno.R;
import com.jaldador.uno.base.BaseActivity;
import com.selrono.app.baselibrary.utils.StringUtil;

public class ProposalActivity extends BaseActivity {

    @BindView(R.id.edt_content)
    EditText edt_content;

    @BindView(R.id.edt_contact)
    EditText edt_contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding must come after setContentView, because the generated binding looks the views up
        // in the window's decor view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopNavigationLeft(R.mipmap.ic_return,"意见反馈",R.color.colorthemem);
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Content is checked before contact, so if both are blank only the content prompt
                // shows before returning.
                if (StringUtil.isBlank(edt_content.getText().toString())) {
                    showCustomToast("请填写反馈内容");
                    return;
                }
                if (StringUtil.isBlank(edt_contact.getText().toString())) {
                    showCustomToast("请填写联系方式");
                    return;
                }
                hideSoftInput();
                showCustomToast("我们已经收到您的反馈");
                finish();
                break;
        }
    }

    /**
     * A plain short Toast, given this activity as its context.
     */
    private void showCustomToast(String content) {
        Toast.makeText(this,content,Toast.LENGTH_SHORT).show();
    }
}
