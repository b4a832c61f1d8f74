package host;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * WeChat's side of a share, as a device with WeChat does it: the share requests the app handed to
 * WeChat (through the OpenSDK), and WeChat's answer, sent back to the app's WXEntryActivity the way
 * WeChat sends it (the SDK's own channel, with WeChat's token).
 */
public class WeChat {
    public static final String PACKAGE = "com.tencent.mm";

    /** The share requests handed to WeChat so far, oldest first. */
    public static java.util.List<SendMessageToWX.Req> requests(Host host) {
        java.util.List<SendMessageToWX.Req> out = new java.util.ArrayList<>();
        for (Intent intent : host.others) {
            if (intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName())) {
                out.add(new SendMessageToWX.Req(intent.getExtras()));
            }
        }
        return out;
    }

    /** WeChat's answer to the last request: 0 sent, else the error code. */
    public static void answer(Host host, int errCode) {
        java.util.List<SendMessageToWX.Req> sent = requests(host);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = sent.get(sent.size() - 1).transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.app.getPackageName();
        args.targetClassName = host.app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(host.app, args);
    }
}
