/*
 * Custom view used as a text-entry dialog: it inflates dialog_edittext into itself, gives the
 * field a length filter set to 100, and keeps a live count of the text. Submit is enabled only
 * while the text holds something other than spaces. The field starts hidden behind hint_ll, and
 * tapping the hint reveals the edit area, focuses it and opens the keyboard. The public back,
 * submit, content_edit and dismiss views are left for callers to wire up.
 */
package com.selrono.app.ticking.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.utils.MaxTextLengthFilter;

public class EditTextDialog extends FrameLayout {

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.hint_ll)
    LinearLayout hint_ll;
    @BindView(R.id.content_edit)
    public EditText content_edit;
    @BindView(R.id.count_text)
    TextView count_text;
    @BindView(R.id.edit_rl)
    RelativeLayout edit_rl;
    @BindView(R.id.dismiss)
    public View dismiss;

    private BaseActivity activity;

    public EditTextDialog(@NonNull Context context) {
        super(context);
        // The context must be a BaseActivity or this cast throws; the activity is needed for the
        // length filter and for showing the keyboard.
        activity = (BaseActivity) context;
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_edittext, this));
        initView();
    }

    private void initView() {
        // Submit starts disabled because the field is empty until the watcher first fires.
        submit.setEnabled(false);
        content_edit.setFilters(new InputFilter[]{new MaxTextLengthFilter(activity, 100)});
        content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only text beyond spaces enables submit; text that turns all spaces disables it.
                if (!StringUtil.isBlank(charSequence.toString().trim())) {
                    submit.setEnabled(true);
                    submit.setTextColor(getResources().getColor(R.color.submit));
                } else {
                    submit.setEnabled(false);
                    submit.setTextColor(getResources().getColor(R.color.unconfirmed));
                }
                // The count includes spaces, so two spaces show 2/100 while submit stays disabled.
                if (charSequence.toString().length() > 0) {
                    count_text.setText(charSequence.toString().length() + "/100");
                }else {
                    submit.setEnabled(false);
                    submit.setTextColor(getResources().getColor(R.color.unconfirmed));
                    count_text.setText("0/100");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.hint_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_ll:
                hint_ll.setVisibility(GONE);
                edit_rl.setVisibility(VISIBLE);
                // Focus is requested first so that the field is the focused view when the keyboard
                // is asked for.
                content_edit.requestFocus();
                activity.showSoftInput(content_edit);
                break;
        }
    }
}
