package host;

import com.dasc.base_self_innovate.model.LoginResponse;

import common.library.core.util.JsonUtils;
import core.base.common.util.UserSession;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in its host, Robolectric, from the launcher or from the
 * route given as the first argument, for 20 seconds of the app's clock; a user id as the second
 * argument starts it as if that user had logged in on an earlier run.
 */
public class AppHost {
    public static void main(String[] args) {
        System.setProperty("host.route", args.length > 0 ? args[0] : "");
        System.setProperty("host.userId", args.length > 1 ? args[1] : "");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            Host host = new Host();
            String userId = System.getProperty("host.userId");
            if (!userId.isEmpty()) {
                // a login saved by an earlier run of the app
                UserSession.saveLogin(JsonUtils.fromJson("{\"userVo\":{\"userId\":" + Long.parseLong(userId) + "}}", LoginResponse.class));
                Host.newProcess();
            }
            System.out.println("[host] stub server on " + host.server.address);
            try {
                host.start(System.getProperty("host.route")).run(20_000);
                for (String route : host.lostRoutes()) System.out.println("[host] lost route (no screen for it in the build): " + route);
            } finally {
                host.stop();
            }
        }
    }
}
