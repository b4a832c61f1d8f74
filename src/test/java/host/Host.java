package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.common.AudioRecorder;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldador.uno.db.Db;
import com.jaldador.uno.mymodel.UserModel;
import com.jaldador.uno.network.NetWork;
import com.selrono.app.baselibrary.utils.SystemUtil;

import core.base.common.config.HostConfig;
import core.base.common.im.ImManager;
import core.base.common.util.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * The host's part, as a device does it, inside a Robolectric test: the stub server on the port of
 * the app's "URL" setting, the launcher (or a route), the main looper run in steps while the app's
 * network threads work, each started activity brought up, printed and saved as a PNG under
 * target/screens, and the routes ARouter could not find.
 */
public class Host {
    private static final Pattern LOST = Pattern.compile("no route match the path \\[(.*?)\\]");
    public final Application app = RuntimeEnvironment.getApplication();
    public final StubServer server;
    public final List<Activity> screens = new ArrayList<>();
    public final List<Intent> others = new ArrayList<>();
    /** The top open screen when each screen was started: its result goes back there. */
    private final java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();
    /** Each screen's lifecycle, and the screens stopped under a newer one. */
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();

    public Host() throws Exception {
        newProcess();
        // frames follow the clock that run() moves, as on a device; unpaused, an endless animation
        // (the register screen's falling emoji) would keep the looper's idle from ever ending
        ShadowChoreographer.setPaused(true);
        ARouter.openLog();
        // ARouter is set up once per sandbox: navigation() without a context goes to this test's app
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        LostRoutes.register();
        server = new StubServer(URI.create(SystemUtil.getMetaDataString(app, "URL")).getPort()).start();
    }

    /** As in a new process: the app's static state starts empty; saved settings stay. */
    public static void newProcess() throws Exception {
        for (String name : new String[]{"config", "login"}) {
            java.lang.reflect.Field field = UserSession.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        HostConfig.host = "";
        UserModel.model = null;
        UserModel.user = null;
        NetWork.destroyRetrofit();
        // ButterKnife's click debounce: a re-enable still queued when the last test ended is gone
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ImManager.getInstance().deleteObservers();
        // the match chances' store (it keeps the application) and the comments kept in memory
        com.jaldador.uno.mymodel.ChanceModel.chanceModel = null;
        com.jaldador.uno.mymodel.DataModel.commentList.clear();
        // the chat store and the recorder start anew on this test's application
        Db.db = null;
        Db.context = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(AudioRecorder.class, "instance", null);
    }

    /** Opens the launcher activity, or the route when one is given. */
    public Host start(String route) {
        if (route == null || route.isEmpty()) {
            bringUp(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } else {
            ARouter.getInstance().build(route).navigation(app);
        }
        return this;
    }

    /** Runs the app for the given time on the main looper's clock, following each started activity. */
    public Host run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                bringUp(next);
            }
            for (Activity screen : new ArrayList<>(callers.keySet())) {
                if (screen.isFinishing()) back(screen, callers.remove(screen));
            }
        }
        return this;
    }

    /**
     * As the system does: a finished screen that was started for a result hands it to its caller,
     * and the caller, stopped under it, starts again.
     */
    private void back(Activity screen, Activity caller) {
        try {
            shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code: nothing goes back
        }
        if (stopped.remove(caller) && !caller.isFinishing()) controllers.get(caller).restart().resume();
    }

    /** As the system does with a screen that was finished: it pauses, stops and is destroyed. */
    public void end(Activity screen) {
        ActivityController<? extends Activity> controller = controllers.remove(screen);
        if (!stopped.contains(screen)) controller.pause().stop();
        controller.destroy();
    }

    /** As the system does on a turn of the device: the screen saves its state, goes, and is built again from it. */
    public <T extends Activity> T recreate(T screen) {
        android.os.Bundle saved = new android.os.Bundle();
        controllers.remove(screen).pause().saveInstanceState(saved).stop().destroy();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(saved);
        controllers.put(controller.get(), controller);
        screens.set(screens.indexOf(screen), controller.get());
        callers.replaceAll((opened, caller) -> caller == screen ? controller.get() : caller);
        @SuppressWarnings("unchecked")
        T again = (T) controller.get();
        return again;
    }

    /** Runs until test holds or the time is up; true when it held. */
    public boolean runUntil(long millis, java.util.function.BooleanSupplier test) throws Exception {
        for (long t = 0; t < millis && !test.getAsBoolean(); t += 50) run(50);
        return test.getAsBoolean();
    }

    /** Runs until a screen of the type is on top (the last one started that is still open), and gives it. */
    public <T extends Activity> T opened(Class<T> type) throws Exception {
        if (!runUntil(20000, () -> type.isInstance(top()))) throw new AssertionError("no " + type.getName() + " opened");
        return type.cast(top());
    }

    /** A tap, then the looper runs (ButterKnife takes the next tap only after that). */
    public void tap(View view) throws Exception {
        view.performClick();
        run(100);
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** The screen on top: the last one started that is still open. */
    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) if (!screens.get(i).isFinishing()) return screens.get(i);
        return null;
    }

    /** The views of the type under root (a screen's or a dialog's), in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) found.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The routes that ARouter was asked for and could not find, in order. */
    public List<String> lostRoutes() {
        List<String> lost = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter::")) {
            Matcher m = LOST.matcher(item.msg);
            if (m.find()) lost.add(m.group(1));
        }
        return lost;
    }

    /**
     * Saves the last look of the current screen, stops the server and ends the screens (their windows
     * go), so that a late answer or image of this run lays out nothing while the next one starts.
     */
    public void stop() {
        if (current() != null) save(current(), screens.size());
        server.stop();
        com.bumptech.glide.Glide.tearDown();
        for (Activity screen : new ArrayList<>(controllers.keySet())) {
            try {
                end(screen);
            } catch (RuntimeException alreadyGone) {
                // already ended by the app: what is left of it goes with the sandbox
            }
        }
    }

    private void bringUp(Intent intent) {
        Class<?> type = null;
        try {
            if (intent.getComponent() != null) type = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException notInTheBuild) {
            // handed to the system below, as an intent of another app
        }
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            others.add(new Intent(intent)); // as sent: a sender may reuse its intent
            System.out.println("[host] handed to the system: " + intent);
            return;
        }
        if (current() != null) save(current(), screens.size());
        Activity caller = top();
        if (caller != null && stopped.add(caller)) controllers.get(caller).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        if (caller != null) callers.put(activity, caller);
        screens.add(activity);
        System.out.println("[host] screen " + screens.size() + ": " + type.getName());
    }

    private void save(Activity activity, int number) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, number + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            System.out.println("[host] no PNG: " + e);
        }
    }
}
