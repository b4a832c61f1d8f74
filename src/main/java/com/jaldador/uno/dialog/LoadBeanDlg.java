/*
 * Shows an image from imgPath, loaded by Glide with corners rounded 10dp, in a full-width dimmed
 * dialog. Neither a tap outside nor the back key closes it. Tapping the image calls the listener
 * and first closes the dialog only when the close button is shown.
 */
package com.jaldador.uno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jaldador.uno.R;
import com.selrono.app.baselibrary.utils.ScreenUtil;

/**
 * Image popup with rounded corners and an optional close button. builder() must run before show()
 * or dismiss() can act.
 */
public class LoadBeanDlg {
    private Context context;
    private Dialog dialog;
    private View view;
    private String imgPath;
    private boolean showClose;
    private OnClickListener listener;

    public interface  OnClickListener {
        public void onClick();

    }


    public LoadBeanDlg(Context context, String imgUrl, boolean showClose, OnClickListener listener) {
        this.context = context;
        this.imgPath = imgUrl;
        this.showClose = showClose;
        this.listener = listener;

    }

    public LoadBeanDlg builder() {


        view = LayoutInflater.from(context).inflate(R.layout.dialog_loadbean, null);
        ImageView imgContent = view.findViewById(R.id.img_content);


        // ScreenUtil.dip2px turns 10dp into pixels for the corner radius, so the rounding looks
        // the same on every screen density.
        Glide.with(context).load(imgPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, 10)))).into(imgContent);


        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.img_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With showClose false, a tap on the image calls the listener but leaves the
                // dialog open until the caller dismisses it.
                if (showClose) {
                    dialog.dismiss();
                }
                // The listener is called without a null check, so the constructor must be given
                // one.
                listener.onClick();
            }
        });
        if (showClose) {
            view.findViewById(R.id.img_close).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.img_close).setVisibility(View.GONE);
        }
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        // Clearing the decor view's padding lets the MATCH_PARENT width below reach the screen
        // edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(view);


        return this;
    }


    public void show() {
            // Turning off cancel means the back key leaves it open; only the close button, an
            // image tap with showClose, or dismiss() close it.
            dialog.setCancelable(false);
            dialog.show();

    }


    public void dismiss() {
        // Does nothing if builder() has not run yet.
        if (dialog == null) return;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
