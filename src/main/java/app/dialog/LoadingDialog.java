/*
 * Shows a full-width dialog holding a single image loaded from a URL, with an optional close
 * button. build must run before show, because it creates the Dialog that show and the click
 * handlers use. Tapping the image calls the OnConfirmListener every time, and closes the dialog
 * first only when closable is true. When closable is false, the close button is hidden and show
 * turns off back-key cancelling, so the dialog stays until dismiss is called.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.common.DensityUtil;

import com.selrono.app.ticking.R;

/**
 * 加载弹窗
 */
public class LoadingDialog {

    public Context context;
    public Dialog dialog;
    public String imageUrl;
    public View view;
    public boolean closable;
    public OnConfirmListener listener;

    public LoadingDialog(Context context,String imageUrl,boolean closable,OnConfirmListener listener){
        this.context = context;
        this.imageUrl = imageUrl;
        this.closable = closable;
        this.listener = listener;
    }

    public LoadingDialog build(){
        view = LayoutInflater.from(context).inflate(R.layout.dialog_loadbean,null);
        ImageView imageView = view.findViewById(R.id.img_content);
        // The image gets corners rounded by 10dp, converted to pixels for this device.
        Glide.with(context).load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(context,10.0f))))
                .into(imageView);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });//关闭按钮监听
        view.findViewById(R.id.img_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                if(closable){
                    dialog.dismiss();
                }
                listener.onConfirm();
            }
        });//图片监听
        if(closable){
            view.findViewById(R.id.img_close).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.img_close).setVisibility(View.GONE);
        }
        dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        // Padding on the decor view is cleared so the content can span the window, with
        // MATCH_PARENT width set just below.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return this;
    }

    public void dismiss(){
        // Does nothing before build or when the dialog is not showing, so repeated calls are
        // harmless.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void show(){
        // Back-key cancelling is turned off each time the dialog is shown. With touch-outside also
        // off, the dialog closes only through dismiss or a closable image tap.
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
