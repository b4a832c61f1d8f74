/*
 * Shows a consent dialog whose tv_content text gets two links that open AgreementActivity with
 * types 2 and 1. The cancel and agree buttons call the listener and then dismiss. builder() must
 * run before show(), and context must be a BaseActivity because the links use its Bundle-passing
 * startActivity.
 */
package com.jaldador.uno.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldador.uno.R;
import com.jaldador.uno.activity.AgreementActivity;
import com.jaldador.uno.base.BaseActivity;

public class SplashDlg {
    private Dialog dialog;
    private View view;
    private BaseActivity context;
    private OnClickListener listener;

    public SplashDlg(BaseActivity context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public SplashDlg builder() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_splash, null);

        TextView textView = view.findViewById(R.id.tv_content);

        SpannableString spannableString1 = new SpannableString(textView.getText().toString());

        // The spans cover offsets 80–86 and 87–93, ends excluded, six characters each. The
        // layout's text must be at least 93 characters long or setSpan throws, and editing that
        // string moves which words become links.
        spannableString1.setSpan(new ClickSpan(2), 80, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ClickSpan(1), 87, 93, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString1);

        // LinkMovementMethod is what sends taps to the ClickableSpans; a highlight color of 0 is
        // transparent, so a pressed link shows no background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dismiss, so it still sees the dialog as showing.
                listener.cancel();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.agree();
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.DialogStyle);
        // A tap outside does not close it, but cancel is left on, so the back key can close it
        // without calling cancel() or agree().
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(view);
        return this;

    }


    public void show() {
        dialog.show();
    }


    public void dismiss() {
        if (dialog == null) return;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Link style and target. type is the agreement type handed to AgreementActivity.
     */
    class ClickSpan extends ClickableSpan {
        private int type;

        public ClickSpan(int type) {
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Opaque ARGB blue with no underline marks the links.
            ds.setColor(0xFF357FF9);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

            // The type travels under the key "Type" inside the package-name extra; isFinish is
            // false, so the calling activity stays open under the dialog.
            Bundle bd = new Bundle();
            bd.putInt("Type", type);

            context.startActivity(AgreementActivity.class,bd,false);


        }
    }

    public interface OnClickListener {
        public void cancel();

        public void agree();
    }

}
