/*
 * Connects AgreementActivity to its views. The constructor looks up tv_content and the img_back
 * view in source, and routes img_back clicks through a debouncing listener to target.onClick.
 * unbind clears the field and the listener, and it may be called only once.
 */
package com.selrono.app.ticking.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View imgBackView;

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the ID is absent, and the description string names the
        // field in that error.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementActivity target = this.target;
        // A second unbind fails here, because the first unbind set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
