package com.selrono.app.pushlibrary.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MiPush service's broadcasts, through the manifest's receiver, into the fields it keeps. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent message(String content) {
        return new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("content", content);
    }

    private static Intent command(String command, long resultCode, String... arguments) {
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("command", command).putExtra("result_code", resultCode);
        return arguments.length == 0 ? intent : intent.putStringArrayListExtra("command_arguments", new ArrayList<>(Arrays.asList(arguments)));
    }

    private String field(String name) throws Exception {
        Object receiver = shadowOf(app).getReceiversForIntent(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")).get(0);
        Field field = MessageReceiver.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(receiver);
    }

    @Test
    public void registerResultMessagesAndClicksSetTheFields() throws Exception {
        push(command("register", 0, "REG1"));
        assertEquals("REG1", field("mRegId"));

        push(message("pass").putExtra("topic", "news"));
        assertEquals("pass", field("mMessage"));
        assertEquals("news", field("mTopic"));

        push(message("clicked").putExtra("alias", "al").putExtra("notified", true));
        assertEquals("clicked", field("mMessage"));
        assertEquals("al", field("mAlias"));

        push(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("content", "arrived").putExtra("user_account", "u1"));
        assertEquals("arrived", field("mMessage"));
        assertEquals("u1", field("mUserAccount"));
    }

    @Test
    public void failedCommandsKeepValuesAndMissingArgumentsGiveNull() throws Exception {
        push(command("register", 0, "REG1"));
        push(command("register", 70000001, "REG2"));
        assertEquals("REG1", field("mRegId"));

        // only the first of topic, alias, account is kept
        push(message("m").putExtra("topic", "t").putExtra("alias", "a"));
        assertEquals("t", field("mTopic"));
        assertNull(field("mAlias"));

        push(command("accept-time", 0, "08:00"));
        assertEquals("08:00", field("mStartTime"));
        assertNull(field("mEndTime"));
        push(command("subscribe-topic", 0));
        assertNull(field("mTopic"));
    }
}
