/*
 * Custom view that inflates dialog_share into itself and exposes its two share options as public
 * fields, so the caller can attach click handlers.
 */
package com.selrono.app.ticking.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrono.app.ticking.R;

public class ShareDialog extends FrameLayout {
    @BindView(R.id.wechat_moment)
    public LinearLayout wechat_moment;
    @BindView(R.id.wechat_group)
    public LinearLayout wechat_group;

    public ShareDialog(@NonNull Context context) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_share, this));
    }
}
