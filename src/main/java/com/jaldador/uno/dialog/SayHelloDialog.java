/*
 * Inflates the say_hello layout into this FrameLayout and binds its send and dismiss text views to
 * public fields, so a host can attach listeners after construction.
 */
package com.jaldador.uno.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrono.app.ticking.R;

public class SayHelloDialog extends FrameLayout {
    @BindView(R.id.sendTv)
    public TextView sendTv;

    @BindView(R.id.dismissTv)
    public TextView dismissTv;

    public SayHelloDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.say_hello, this);
        // Binding must follow inflation, because the text views are looked up inside the inflated
        // hierarchy.
        ButterKnife.bind(this, view);
    }
}
