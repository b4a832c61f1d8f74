package com.selrono.app.ticking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrono.app.ticking.R;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** One chat (/app/chat), opened from the home's conversations or contacts. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private Host host;
    private long bob;
    private long alice;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        HomeActivityTest.newProcess();
        bob = host.server.other.users.keySet().iterator().next();
        HomeActivityTest.login(host, bob, "session-token");
        alice = host.server.other.addUser("13800000009", "Alice");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void click(Activity screen, int id) throws Exception {
        host.tap(screen.findViewById(id));
    }

    /** The messages the chat shows: text, and whether it is the member's own (right) or received (left). */
    private List<String> shown(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rlv_conversation);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            out.add((list.getAdapter().getItemViewType(i) == 0 ? "me: " : "them: ")
                    + (row == null ? "?" : ((TextView) row.itemView.findViewById(R.id.tv_content)).getText()));
        }
        return out;
    }

    /** Home, once the member is logged in to IM, with Alice's "hi" come in. */
    private HomeActivity homeWithAMessage() throws Exception {
        HomeActivity home = HomeActivityTest.openHome(host);
        String imId = (String) host.server.other.users.get(bob).get("userImId");
        assertTrue(host.runUntil(20000, () -> imId.equals(TIMManager.getInstance().getLoginUser())));
        host.server.other.sendMessage(alice, bob, "hi");
        return home;
    }

    /** Home, then the first conversation. */
    private ChatActivity openConversation(HomeActivity home) throws Exception {
        RecyclerView conversations = home.findViewById(R.id.rlv_conversation);
        assertTrue(host.runUntil(20000, () -> conversations.getAdapter().getItemCount() == 2));
        host.run(100);
        assertTrue(host.runUntil(20000, () -> conversations.findViewHolderForAdapterPosition(0) != null));
        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        return host.opened(ChatActivity.class);
    }

    private void send(ChatActivity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.edt_message)).setText(text);
        click(chat, R.id.iv_send);
    }

    @Test
    public void chatShowsItsRecordsSendsToTheServerAndShowsWhatArrivesWhileOpen() throws Exception {
        ChatActivity chat = openConversation(homeWithAMessage());
        assertEquals("Alice", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(host.runUntil(20000, () -> shown(chat).equals(List.of("them: hi"))));

        send(chat, "");
        assertEquals(0, host.server.hits("api/chat/send"));
        send(chat, "hello");
        assertTrue(host.runUntil(20000, () -> shown(chat).equals(List.of("them: hi", "me: hello"))));
        Map<String, Object> sent = host.server.other.messages.get(1);
        assertEquals(List.of("hello", "Alice"), List.of(sent.get("content"), ((Map<?, ?>) sent.get("toUser")).get("userName")));
        assertEquals("", ((EditText) chat.findViewById(R.id.edt_message)).getText().toString());

        host.server.other.sendMessage(alice, bob, "again");
        assertTrue(host.runUntil(20000, () -> shown(chat).equals(List.of("them: hi", "me: hello", "them: again"))));
    }

    @Test
    public void reportAndBlacklistGoToTheServerSayDoneAndCloseTheChat() throws Exception {
        HomeActivity home = homeWithAMessage();
        ChatActivity chat = openConversation(home);
        click(chat, R.id.img_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(chat.getString(R.string.report_black_response), ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
        assertTrue(host.runUntil(20000, () -> host.server.other.reports.size() == 1));
        assertEquals(alice, host.server.other.reports.get(0).get("reported"));

        chat = openConversation(home);
        click(chat, R.id.img_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blacklist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(chat.isFinishing());
        assertTrue(host.runUntil(20000, () -> host.server.other.blacklist.contains(bob + ":" + alice)));
    }

    @Test
    public void aContactWithoutTheAppGetsTheSmsNoticeAndTheFirstMessageStartsTheChat() throws Exception {
        Robolectric.setupContentProvider(HomeActivityTest.Contacts.class, ContactsContract.AUTHORITY);
        HomeActivity home = HomeActivityTest.openHome(host);
        shadowOf(host.app).grantPermissions(HomeActivityTest.CONTACTS);
        home.onRequestPermissionsResult(101, HomeActivityTest.CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        RecyclerView list = home.findViewById(R.id.rlv_contacts);
        assertTrue(host.runUntil(20000, () -> list.getAdapter().getItemCount() == 3));
        host.run(100);
        assertTrue(host.runUntil(20000, () -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ChatActivity chat = host.opened(ChatActivity.class);
        assertTrue(host.runUntil(20000, () -> ShadowDialog.getLatestDialog() != null));
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertTrue(notice.getText().toString().endsWith("此消息将以短信形式发送"));
        assertEquals("此消息将以短信形式发送", ((EditText) chat.findViewById(R.id.edt_message)).getHint().toString());

        send(chat, "hi Amy");
        assertTrue(host.runUntil(20000, () -> shown(chat).equals(List.of("me: hi Amy"))));
        assertEquals("Amy", host.server.other.byPhone("13900000012").get("userName"));
        Object chatId = host.server.other.messages.get(0).get("chatId");
        try (SQLiteDatabase db = host.app.openOrCreateDatabase("myDatabase", Context.MODE_PRIVATE, null);
             Cursor c = db.rawQuery("select chatId from ContactListTable where phone = '13900000012'", null)) {
            assertTrue(c.moveToNext());
            assertEquals(chatId, c.getLong(0));
        }
    }
}
