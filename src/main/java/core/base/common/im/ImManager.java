package core.base.common.im;

import com.jaldador.uno.MyApplication;
import com.selrono.app.baselibrary.utils.Logutil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;

import java.util.List;
import java.util.Observable;

/**
 * Starts the IM SDK with the config's app id and logs the user in and out; tells its observers (the
 * open screens) of each batch of new messages.
 */
public class ImManager extends Observable implements TIMMessageListener {
    private static final ImManager INSTANCE = new ImManager();

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void init(int sdkAppId) {
        TIMManager.getInstance().init(MyApplication.getInstance(), new TIMSdkConfig(sdkAppId));
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        setChanged();
        notifyObservers(msgs);
        return false;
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
