package com.selrono.app.ticking.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.fragment.ContactsFragment;
import com.selrono.app.ticking.fragment.ConversationFragment;
import com.selrono.app.ticking.fragment.RewardFragment;
import com.selrono.app.ticking.model.FaceContactsModel;
import com.selrono.app.ticking.model.FaceModel;
import com.selrono.app.ticking.model.UserTokenVO;
import com.selrono.app.ticking.utils.SetTablayoutUtil;
import com.selrono.app.ticking.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import core.base.common.im.ImManager;
import unnamed.IndexedItem;

/**
 * The other version's home: three tabs (the user's secrets, the phone's contacts, conversations).
 * It loads the config (share pictures, IM app id) and logs the user in to IM, reads the contacts
 * once the contacts permission is there, with the server's faces, and shows the unread count on the
 * conversations tab. The "register" extra tells a new user (no chat history to fetch).
 */
@Route(path = "/app/home")
public class HomeActivity extends BaseActivity {
    /** ContactsFragment asks for the contacts permission with this code. */
    private static final int REQUEST_CONTACTS = 101;
    /** RewardFragment opens /app/issue with this code. */
    public static final int REQUEST_ISSUE = 20;
    public String shareBeforeUrl;
    public String shareAfterUrl;
    private RewardFragment rewardFragment;
    private ContactsFragment contactsFragment;
    private ConversationFragment conversationFragment;
    private TextView unreadView;

    public interface ChatSelectListener {
        void onChatSelected(long chatId);
    }

    public interface UnreadListener {
        void onUnreadChanged(int show, int count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the tabs are built below with this screen, so the saved ones are not brought back
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        ChatSelectListener chatSelected = chatId -> conversationFragment.setChatId(chatId);
        rewardFragment = new RewardFragment();
        contactsFragment = new ContactsFragment(this, this::loadContacts, this, chatSelected,
                checkPermission(Manifest.permission.WRITE_CONTACTS));
        conversationFragment = new ConversationFragment(this, chatSelected, (show, count) -> {
            unreadView.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
            unreadView.setText(count > 99 ? "99+" : String.valueOf(count));
        }, !getIntent().getBooleanExtra("register", false));
        final Fragment[] fragments = {rewardFragment, contactsFragment, conversationFragment};
        ViewPager pager = findViewById(R.id.vp_home);
        pager.setOffscreenPageLimit(fragments.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        TabLayout tabs = findViewById(R.id.tab_home);
        tabs.setupWithViewPager(pager);
        String[] titles = getResources().getStringArray(R.array.home_tabs);
        for (int i = 0; i < titles.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.tab_home, tabs, false);
            ((TextView) tab.findViewById(R.id.tv_name)).setText(titles[i]);
            tabs.getTabAt(i).setCustomView(tab);
        }
        unreadView = tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_unread);
        SetTablayoutUtil.reflex(tabs);
        NetWorkRequest.registerConfig(callBack(this::onConfig));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home shows: no chat is open, so every chat's messages count as unread
        conversationFragment.setChatId(0);
    }

    private interface Answer {
        void on(Object result);
    }

    private NetWorkCallBack callBack(final Answer answer) {
        return new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) {
                answer.on(result.getResult());
            }
        });
    }

    /** The share pictures, and the IM app id: the user logs in to IM with the login's signature. */
    private void onConfig(Object result) {
        Map<?, ?> config = (Map<?, ?>) result;
        shareBeforeUrl = (String) config.get("shareBefore");
        shareAfterUrl = (String) config.get("shareAfter");
        UserTokenVO user = UserUtil.user();
        ImManager.getInstance().init(((Number) config.get("sdkAppId")).intValue());
        ImManager.getInstance().login(user.getUserImId(), user.getImSign());
    }

    /** The phone's contacts, filed under the first letter of their names, then the server's faces. */
    private void loadContacts() {
        ArrayList<IndexedItem<FaceContactsModel>> contacts = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String name = c.getString(0) == null ? "" : c.getString(0);
                char index = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
                contacts.add(new IndexedItem<>(new FaceContactsModel(c.getString(1), name), index));
            }
        }
        Collections.sort(contacts, (a, b) -> a.getIndexChar() != b.getIndexChar() ? a.getIndexChar() - b.getIndexChar()
                : a.value.getRemarkName().compareTo(b.value.getRemarkName()));
        Logutil.printD("contacts: " + contacts.size());
        contactsFragment.setData(contacts);
        NetWorkRequest.faceList(callBack(result ->
                contactsFragment.setFace(new ArrayList<>(GsonUtil.GsonToList(result, FaceModel.class)))));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS && grantResults.length > 0 && allPermissionsGranted(grantResults)) {
            loadContacts();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ISSUE && resultCode == RESULT_OK) {
            rewardFragment.refresh_layout.beginRefreshing();
        }
    }
}
