/*
 * Feedback form built with data binding. The binding receives a FeedbackHandler whose change
 * callbacks keep content and contact updated as trimmed text. Its click callback validates both
 * values before passing them to FeedbackPresenter. onFeedback, the FeedbackView success callback,
 * shows a message and closes the screen.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import base.util.PhoneUtil;

import com.jaldador.uno.databinding.MmActivityFeedbackBinding;
import com.jaldador.uno.mvp.feedback.FeedbackPresenter;
import com.jaldador.uno.mvp.feedback.FeedbackView;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements FeedbackView {

    /**
     * Both start as empty strings, so the send checks work and equals cannot fail on null before
     * the user types anything.
     */
    public String content = "";
    public String contact = "";
    public FeedbackPresenter presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWindow();
        initStatusBar();
        // DataBindingUtil.setContentView both inflates the layout and returns its binding;
        // initWindow and initStatusBar run before it.
        MmActivityFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.mm_activity_feedback);
        binding.setFeedback(new FeedbackHandler());
        // The presenter receives this activity as its FeedbackView.
        presenter = new FeedbackPresenter(this);
    }


    public class FeedbackHandler {
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.sendBtn:
                    // Checks run in order and stop at the first failure: content, then whether a
                    // contact is present, then the phone format via PhoneUtil.isMobile.
                    if (content.equals("")) {
                        // Only this check uses a centred Toast; the other checks use showMessage.
                        Toast toast = Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    if (contact.equals("")) {
                        showMessage("联系方式不能为空哦");
                        return;
                    }
                    if (!PhoneUtil.isMobile(contact)) {
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    presenter.feedBack(content, contact);
                    break;
            }
        }

        public void afterContentChanged(Editable s) {
            // Trimming means input made only of spaces counts as empty at the send check.
            content = s.toString().trim();
        }

        public void afterContactChanged(Editable s) {
            contact = s.toString().trim();
        }
    }

    @Override
    public void onFeedback() {
        showMessage("反馈成功，我们将跟进处理");
        finish();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(String msMe) {

    }
}
