/*
 * Builds a dialog whose text carries two clickable agreement links that open AgreementActivity.
 * Its cancel and agree buttons report to a PrivacyListener before closing the dialog. build must
 * be called before show, since it creates the Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldador.uno.activity.AgreementActivity;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;

public class SplashDialog {

    public BaseActivity activity;
    public Dialog dialog;
    public View view;
    public PrivacyListener listener;

    public SplashDialog(BaseActivity activity, PrivacyListener listener){
        this.activity = activity;
        this.listener = listener;
    }

    public SplashDialog build(){
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_splash,null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString(tv_content.getText().toString());
        AgreementSpan userSpan = new AgreementSpan(2);
        AgreementSpan privacySpan = new AgreementSpan(1);
        // The spans cover characters 80–85 and 87–92 of the layout's text (end index exclusive).
        // The text must therefore be at least 93 characters long, and the links move if the
        // wording changes.
        spannableString.setSpan(userSpan, 80, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 87, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the transparent
        // highlight hides the tap background.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before the dialog is dismissed; the agree button keeps the
                // same order.
                listener.cancel();
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAgree();
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity,R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return this;
    }

    public void show(){
        dialog.show();
    }

    /**
     * Link span that opens AgreementActivity with its agreementType stored under "Type" in the
     * bundle; build uses 2 for the first link and 1 for the second.
     */
    public class AgreementSpan extends ClickableSpan {
        public int agreementType;

        public AgreementSpan(int agreementType) {
            this.agreementType = agreementType;
        }
        @Override
        public void onClick(@NonNull View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type",agreementType);
            activity.openActivity(AgreementActivity.class,bundle,false);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Links draw in the opaque color 0xFF357FF9 with the underline removed, after super
            // applies the default link styling.
            ds.setColor(0xFF357FF9);
            ds.setUnderlineText(false);
        }
    }

    public interface PrivacyListener{
        void onAgree();
        void cancel();
    }
}
