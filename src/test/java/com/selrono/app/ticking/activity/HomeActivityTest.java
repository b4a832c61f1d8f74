package com.selrono.app.ticking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.adapter.ContactsAdapter;
import com.selrono.app.ticking.im.listener.IMMessageListener;
import com.selrono.app.ticking.model.UserTokenVO;
import com.selrono.app.ticking.utils.UserUtil;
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
import stubserver.StubServer;

/** The other version's home (/app/home): secrets, contacts and conversations. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    private Host host;
    private long bob;

    /** The phone's contacts, as its contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] contact : new String[][]{{"Zoe", "13900000011"}, {"Amy", "13900000012"}, {"Ben", "13900000013"}}) {
                cursor.addRow(contact);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** As in a new process: the other version's static state starts empty. */
    static void newProcess() {
        UserUtil.clear();
        IMMessageListener.getInstance().deleteObservers();
    }

    @Before
    public void setUp() throws Exception {
        host = new Host();
        newProcess();
        bob = host.server.other.users.keySet().iterator().next();
        login(host, bob, "session-token");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** As after an earlier login of the member: the server's session and the app's saved user. */
    static void login(Host host, long userId, String token) {
        Map<String, Object> user = host.server.other.users.get(userId);
        user.put("token", token);
        user.put("imSign", "sign-" + token);
        host.server.imSigns.put((String) user.get("userImId"), "sign-" + token);
        UserUtil.saveUserMine(GsonUtil.GsonToBean(StubServer.json(user), UserTokenVO.class));
    }

    static HomeActivity openHome(Host host) throws Exception {
        host.start("/app/home");
        // the pager makes all three tabs when it is first laid out
        assertTrue(host.runUntil(20000, () -> host.current() instanceof HomeActivity
                && host.current().findViewById(R.id.reward_rlv) != null && host.current().findViewById(R.id.rlv_contacts) != null
                && host.current().findViewById(R.id.rlv_conversation) != null));
        return (HomeActivity) host.current();
    }

    private RecyclerView list(int id) {
        return host.current().findViewById(id);
    }

    /** Home is on top again and has resumed (a message before that finds the closed chat still open). */
    private boolean backOn(HomeActivity home) {
        return host.top() == home && home.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED;
    }

    private View row(RecyclerView list, int position) throws Exception {
        host.run(100);
        assertTrue(host.runUntil(20000, () -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void drag(View view, float fromY, float toY) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, toY, 0));
        host.run(100);
    }

    private List<String> rows(String sql, long userId) {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = host.app.openOrCreateDatabase("myDatabase", Context.MODE_PRIVATE, null);
             Cursor c = db.rawQuery(sql, new String[]{userId + ""})) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    @Test
    public void secretsTabShowsFiveAPageRefreshesLoadsMoreAndOpensASecretOrTheSendScreen() throws Exception {
        HomeActivity home = openHome(host);
        RecyclerView secrets = list(R.id.reward_rlv);
        // five secrets and the footer
        assertTrue(host.runUntil(20000, () -> secrets.getAdapter().getItemCount() == 6));
        assertEquals("已有7人解锁", text(row(secrets, 0), R.id.number));

        View refresh = host.current().findViewById(R.id.refresh_layout);
        secrets.scrollToPosition(5);
        host.run(100);
        drag(refresh, 300, 100);
        assertTrue(host.runUntil(20000, () -> secrets.getAdapter().getItemCount() == 8));
        secrets.scrollToPosition(0);
        host.run(100);
        drag(refresh, 100, 300);
        assertTrue(host.runUntil(20000, () -> host.server.hits("api/secret/list") == 3 && secrets.getAdapter().getItemCount() == 6));

        row(secrets, 0).performClick();
        assertTrue(host.runUntil(20000, () -> host.current() instanceof SecretDetailActivity));
        assertEquals(507, ((SecretDetailActivity) host.current()).secretId);
        home.findViewById(R.id.reward_send).performClick();
        assertTrue(host.runUntil(20000, () -> host.current() instanceof IssueActivity));
    }

    @Test
    public void secretsTabShowsTheServersRefusalOfAnOldSession() throws Exception {
        // the member logged in again elsewhere: the saved token is no longer the server's
        host.server.other.users.get(bob).put("token", "newer-token");
        openHome(host);
        assertTrue(host.runUntil(20000, () -> "请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        // the footer alone
        assertEquals(1, list(R.id.reward_rlv).getAdapter().getItemCount());
    }

    @Test
    public void contactsTabListsThePhonesContactsAfterThePermissionWithAFaceEachStoredOnce() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        HomeActivity home = openHome(host);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_empty).getVisibility());

        home.findViewById(R.id.tv_get_contacts).performClick();
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(host.app).grantPermissions(CONTACTS);
        home.onRequestPermissionsResult(101, CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        String faces = "select face from ContactListTable where userId = ? order by phone";
        assertTrue(host.runUntil(20000, () -> rows(faces, bob).size() == 3));

        RecyclerView contacts = list(R.id.rlv_contacts);
        assertEquals(View.VISIBLE, contacts.getVisibility());
        ContactsAdapter adapter = (ContactsAdapter) contacts.getAdapter();
        assertEquals(List.of("Amy", "Ben", "Zoe"), List.of(text(row(contacts, 0), R.id.tv_name), text(row(contacts, 1), R.id.tv_name),
                text(row(contacts, 2), R.id.tv_name)));
        assertEquals(List.of((long) 'A', (long) 'B', (long) 'Z'), List.of(adapter.getHeaderId(0), adapter.getHeaderId(1), adapter.getHeaderId(2)));
        List<String> stored = rows(faces, bob);
        for (String face : stored) {
            assertTrue(face, host.server.other.faces.stream().anyMatch(f -> face.equals(f.get("face"))));
        }

        // read again: the same faces, no new rows
        home.onRequestPermissionsResult(101, CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(host.runUntil(20000, () -> host.server.hits("api/face/list") == 2));
        host.run(500);
        assertEquals(stored, rows(faces, bob));

        row(contacts, 0).performClick();
        assertTrue(host.runUntil(20000, () -> host.current() instanceof ChatActivity));
    }

    @Test
    public void conversationsTabCountsUnreadMessagesFromOthersDeletesAndOpensThem() throws Exception {
        long alice = host.server.other.addUser("13800000009", "Alice");
        long carol = host.server.other.addUser("13800000010", "Carol");
        // sent while the app is closed: handed over once, by the records or by IM
        host.server.other.sendMessage(alice, bob, "hi");
        HomeActivity home = openHome(host);
        String imId = (String) host.server.other.users.get(bob).get("userImId");
        assertTrue(host.runUntil(20000, () -> imId.equals(TIMManager.getInstance().getLoginUser())));
        RecyclerView conversations = list(R.id.rlv_conversation);
        TextView badge = ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).getCustomView().findViewById(R.id.tv_unread);
        String unread = "select unread from ChatListTable where userId = ? order by time desc";

        assertTrue(host.runUntil(20000, () -> rows(unread, bob).equals(List.of("1"))));
        host.server.other.sendMessage(alice, bob, "again");
        assertTrue(host.runUntil(20000, () -> rows(unread, bob).equals(List.of("2"))));
        View row = row(conversations, 0);
        assertEquals(List.of("Alice", "again", "2"), List.of(text(row, R.id.tv_name), text(row, R.id.tv_content), text(row, R.id.tv_unread)));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        row.performClick();
        host.run(100);
        assertEquals(List.of("0"), rows(unread, bob));
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(host.runUntil(20000, () -> host.current() instanceof ChatActivity));
        // back on Home no chat is open: Alice's next message counts
        host.current().onBackPressed();
        assertTrue(host.runUntil(20000, () -> backOn(home)));
        host.server.other.sendMessage(alice, bob, "ping after chat");
        assertTrue(host.runUntil(20000, () -> rows(unread, bob).equals(List.of("1"))));
        assertEquals("1", badge.getText().toString());

        host.server.other.sendMessage(carol, bob, "hello");
        assertTrue(host.runUntil(20000, () -> conversations.getAdapter().getItemCount() == 3));
        assertEquals("Carol", text(row(conversations, 0), R.id.tv_name));
        row(conversations, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        host.run(100);
        assertEquals(2, conversations.getAdapter().getItemCount());
        assertEquals(List.of("Alice"), rows("select name from ChatListTable where userId = ?", bob));

        // to the share screen, with the share pictures of the config
        assertEquals(host.server.other.config.get("shareBefore"), home.shareBeforeUrl);
        assertEquals(host.server.other.config.get("shareAfter"), home.shareAfterUrl);
        home.findViewById(R.id.ll_share).performClick();
        assertTrue(host.runUntil(20000, () -> host.current() instanceof ShareActivity));

        // back on Home, the device turns: Home is built again, with its conversations
        host.current().onBackPressed();
        assertTrue(host.runUntil(20000, () -> backOn(home)));
        HomeActivity turned = host.recreate(home);
        assertTrue(host.runUntil(20000, () -> turned.findViewById(R.id.rlv_conversation) != null
                && ((RecyclerView) turned.findViewById(R.id.rlv_conversation)).getAdapter().getItemCount() == 2));
    }
}
