/*
 * Gives every screen a shared base: ButterKnife binding after each setContentView, a top bar built
 * from fixed view ids, a Bundle handoff between activities, and a check of two API URLs. The init*
 * methods look up title_Tv, left_Iv and right_Iv (and right_Tv), so the layout must contain them
 * and setContentView must run first. Bundles go into the Intent under the package name, and
 * getBundle reads that same key back. checkUrl stores the caller's RequestListener, and
 * urlListener passes GetUrlUtils's result to it, saving a good URL through UrlValueUtils first.
 */
package com.jaldador.uno.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jaldador.uno.R;
import com.jaldador.uno.geturl.GetUrlUtils;
import com.jaldador.uno.geturl.UrlValueUtils;

public abstract class BaseActivity extends AppCompatActivity {

    public LeftListener listenerLeft;
    public RightListener listenerRight;
    private ImageView Left, Right;
    private TextView Title, RightT;
    /**
     * Starts at 1, and checkUrl adds 1 before each try, so tries run at counts 2 to 6 (five in
     * all) and the call at 7 returns without calling any listener.
     */
    public int checkUrlTimes = 1;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super means the inflated views exist, so subclasses have their bound
        // fields as soon as they set their content.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    public void initTopNavigationTitle(String title, int color) {
        Title = getView(R.id.title_Tv);
        Title.setText(title);
        // -1 keeps the layout's background; any other value is read as a color resource id, not a
        // color value.
        if (color != -1)
            Title.setBackgroundColor(getResources().getColor(color));
        Right = getView(R.id.right_Iv);
        Right.setVisibility(View.GONE);
        Left = getView(R.id.left_Iv);
        Left.setVisibility(View.GONE);
    }

    public void initTopNavigationLeft(int leftIcon, String title, int color) {
        Title = getView(R.id.title_Tv);
        Title.setText(title);
        if (color != -1)
            Title.setBackgroundColor(getResources().getColor(color));
        Right = getView(R.id.right_Iv);
        Right.setVisibility(View.GONE);
        Left = getView(R.id.left_Iv);
        Left.setImageResource(leftIcon);
        // A left tap notifies listenerLeft if one is set, then always finishes this activity.
        Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerLeft != null)
                    listenerLeft.OnClick();
                BaseActivity.this.finish();
            }
        });
    }

    /**
     * Shows the right-hand text (right_Tv) instead of the right icon; a textColor of -1 keeps the
     * layout's colors for both title and right text.
     */
    public void initTopNavigation(int leftIcon, String title, int bgcolor, String urlName, int textColor) {
        Title = getView(R.id.title_Tv);
        Title.setText(title);
        if (bgcolor != -1)
            Title.setBackgroundColor(getResources().getColor(bgcolor));
        Right = getView(R.id.right_Iv);
        Right.setVisibility(View.GONE);
        Left = getView(R.id.left_Iv);
        RightT = getView(R.id.right_Tv);
        RightT.setVisibility(View.VISIBLE);
        RightT.setText(urlName);
        if (textColor != -1) {
            Title.setTextColor(getResources().getColor(textColor));
            RightT.setTextColor(getResources().getColor(textColor));
        }
        Left.setImageResource(leftIcon);
        Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerLeft != null)
                    listenerLeft.OnClick();
                BaseActivity.this.finish();
            }
        });
        // A right tap only notifies listenerRight and does not finish the activity.
        RightT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerRight != null)
                    listenerRight.OnClick();
            }
        });
    }

    /**
     * Sets the right icon and hides the left one; this method attaches no click handler to either.
     */
    public void initTopNavigationRight(int rightIcon, String title, int color) {
        Title = getView(R.id.title_Tv);
        Title.setText(title);
        if (color != -1)
            Title.setBackgroundColor(getResources().getColor(color));
        Right = getView(R.id.right_Iv);
        Right.setImageResource(rightIcon);
        Left = getView(R.id.left_Iv);
        Left.setVisibility(View.GONE);
    }

    /**
     * The bundle goes in as one extra keyed by the package name, which is the key getBundle looks
     * for; isFinish closes the caller after the launch.
     */
    public void startActivity(Class<? extends Activity> targetActivity, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtra(getPackageName(), bundle);
        }
        startActivity(intent);
        if (isFinish)
            finish();
    }

    public Bundle getBundle() {
        // Returns null when there is no intent or no extra under the package-name key.
        if (getIntent() != null && getIntent().hasExtra(getPackageName())) {
            return getIntent().getBundleExtra(getPackageName());
        }
        return null;
    }

    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the window's mode is not already the hidden state and some
        // view has focus, because the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The cast is unchecked, so the caller's target type picks T; a wrong type fails with
     * ClassCastException where the result is assigned.
     */
    protected <T extends View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }


    public interface LeftListener {
        void OnClick();
    }

    public interface RightListener {
        void OnClick();
    }

    public void setLeftListener(LeftListener listener) {
        listenerLeft = listener;
    }

    public void setRightListener(RightListener listener) {
        listenerRight = listener;
    }

    /**
     * Each checkUrl call replaces this, so urlListener always reports to the most recent caller.
     */
    public RequestListener requestListener;

    public interface RequestListener {

        void success();

        void fail();

    }

    //检查api是否可用
    public void checkUrl(String apiUrl, String apiUrl2, RequestListener requestListener) {
        // Even counts try apiUrl first and odd counts try apiUrl2 first: the first call (count 2)
        // leads with apiUrl, the second (count 3) leads with apiUrl2.
        checkUrlTimes = checkUrlTimes + 1;
        if (checkUrlTimes > 6)
            return;
        this.requestListener = requestListener;
        GetUrlUtils.checkUrl(checkUrlTimes % 2 == 0 ? apiUrl : apiUrl2, checkUrlTimes % 2 == 0 ? apiUrl2 : apiUrl, urlListener);
    }

    public GetUrlUtils.GetUrlListener urlListener = new GetUrlUtils.GetUrlListener() {
        @Override
        public void success(String url) {
            // The URL is stored before the caller is told, so the success callback can already use
            // it.
            UrlValueUtils.setApiUrl(url);
            requestListener.success();
        }

        @Override
        public void fail() {
            requestListener.fail();
        }
    };

}
