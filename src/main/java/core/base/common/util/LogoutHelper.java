package core.base.common.util;

import com.dasc.base_self_innovate.base_.BaseActivity;

/** Leaves the app: every open screen is closed. */
public class LogoutHelper {
    public static void logout() {
        for (BaseActivity activity : BaseActivity.openScreens()) {
            activity.finish();
        }
    }
}
