package cn.jiguang.verifysdk.d;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

import cn.jiguang.verifysdk.a_2;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * Stand-in for an internal of JVerification (obfuscated in the SDK, name kept): builds the carrier's
 * authorisation page in the app's style (JVerificationInterface.setCustomUIWithConfig): on the bar
 * colour, the close button (id 1001), the masked number, the carrier's slogan and the login button
 * (id 1007), each at the style's offset (dp) from the top. It draws none of the style's images (the
 * app holds none of them). The page cannot be set up where the login button, at its offset, would
 * fall below the screen (a short or turned screen).
 */
public class u {
    public enum b {OPERATOR_CU, OPERATOR_CT}

    private static final int BUTTON_HEIGHT = 48;
    private final b operator;
    private final String phone;
    private final Map<String, Object> style;
    private a_2 listener;
    private Button login;

    public u(b operator, String phone, Activity activity) {
        this.operator = operator;
        this.phone = phone;
        style = JVerificationInterface.uiConfig == null ? Collections.emptyMap() : JVerificationInterface.uiConfig.settings;
    }

    /** The page's logo: an image of the style, not drawn here. */
    public void a(String logo) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Builds the page into the activity; false when it cannot be set up. */
    public boolean a(Activity activity) {
        int loginY = (Integer) style.getOrDefault("LogBtnOffsetY", 200);
        if (loginY + BUTTON_HEIGHT > activity.getResources().getConfiguration().screenHeightDp) return false;
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor((Integer) style.getOrDefault("NavColor", Color.BLACK));
        View close = add(page, new Button(activity), "关闭", "NavTextColor", 0, Gravity.START);
        close.setId(1001);
        close.setBackgroundColor(Color.TRANSPARENT);
        add(page, new TextView(activity), phone, "NumberColor", (Integer) style.getOrDefault("NumFieldOffsetY", 120), Gravity.CENTER_HORIZONTAL);
        add(page, new TextView(activity), operator == b.OPERATOR_CU ? "中国联通提供认证服务" : "天翼账号提供认证服务",
                "SloganTextColor", (Integer) style.getOrDefault("SloganOffsetY", 160), Gravity.CENTER_HORIZONTAL);
        login = add(page, new Button(activity), (String) style.getOrDefault("LogBtnText", "本机号码一键登录"), "LogBtnTextColor", loginY, Gravity.CENTER_HORIZONTAL);
        login.setId(1007);
        login.setBackgroundColor(0xFF3D7BFF);
        login.setMinHeight(dp(activity, BUTTON_HEIGHT));
        close.setOnClickListener(listener);
        login.setOnClickListener(listener);
        activity.setContentView(page);
        return true;
    }

    private <T extends TextView> T add(FrameLayout page, T view, String text, String color, int y, int gravity) {
        view.setText(text);
        view.setTextColor((Integer) style.getOrDefault(color, Color.WHITE));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        params.topMargin = dp(page.getContext(), y);
        page.addView(view, params);
        return view;
    }

    private static int dp(android.content.Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Before the login request: the button waits. */
    public void b() {
        login.setEnabled(false);
        login.setAlpha(0.5f);
    }

    /** The request could not start: the button can be pressed again. */
    public void c() {
        login.setEnabled(true);
        login.setAlpha(1f);
    }

    /** The page is gone: nothing of it is held. */
    public void a() {
        listener = null;
        login = null;
    }
}
