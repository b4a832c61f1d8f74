package core.base.common.im;

import com.jaldador.uno.MyApplication;
import com.selrono.app.baselibrary.utils.Logutil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/** Starts the IM SDK with the config's app id and logs the user in and out. */
public class ImManager {
    private static final ImManager INSTANCE = new ImManager();

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void init(int sdkAppId) {
        TIMManager.getInstance().init(MyApplication.getInstance(), new TIMSdkConfig(sdkAppId));
    }

    public void login(String imId, String imSign) {
        TIMManager.getInstance().login(imId, imSign, log("login " + imId));
    }

    public void logout() {
        TIMManager.getInstance().logout(log("logout"));
    }

    private static TIMCallBack log(final String what) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logutil.printE("IM " + what + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Logutil.printD("IM " + what);
            }
        };
    }
}
