/*
 * Shows the user's phone contacts in an alphabetically indexed list with sticky headers and a side
 * character index, and opens a chat with whichever contact is tapped. The host supplies two inputs
 * in either order: setData gives the contacts and setFace gives the available face pictures. Each
 * of these sets its flag and calls checkData, which proceeds only once both have arrived.
 * checkData then looks up each contact's stored face in ContactsDB, or picks a random face and
 * stores a new contact row, and refreshes the list. initView wires up the adapter, the index view
 * and the scroll listener, and tells the listener it may load if contacts permission is present.
 */
package com.selrono.app.ticking.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrono.app.baselibrary.base.BaseFragment;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.activity.HomeActivity;
import com.selrono.app.ticking.adapter.ContactsAdapter;
import com.selrono.app.ticking.database.ContactsDB;
import com.selrono.app.ticking.model.FaceContactsModel;
import com.selrono.app.ticking.model.FaceModel;
import com.selrono.app.ticking.utils.UserUtil;
import com.selrono.app.ticking.view.CharIndexView;
import com.selrono.app.ticking.view.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.Random;

import unnamed.IndexedItem;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("ValidFragment")
public class ContactsFragment extends BaseFragment {
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rlv_contacts)
    RecyclerView rlv_contacts;
    @BindView(R.id.civ_contacts)
    CharIndexView charIndexView;
    /**
     * Shared by the adapter, the index callbacks and checkData. setData replaces its contents in
     * place, so the adapter keeps the same list object.
     */
    private ArrayList<IndexedItem<FaceContactsModel>> data = new ArrayList<>();
    private ArrayList<FaceModel> faceModels = new ArrayList<>();
    private ContactsAdapter adapter;
    private static int PERMISSON_REQUESTCODE = 101;
    private PermissionOkListener listener;
    private HomeActivity activity;
    private ContactsDB mContactsDB;
    private HomeActivity.ChatSelectListener chatIdChangeListener;
    /**
     * Each flag becomes true once and stays true, so after both inputs arrive any later setData or
     * setFace call runs checkData again.
     */
    private boolean contactsLoaded, facesLoaded;
    private boolean showProgress;

    public interface PermissionOkListener {
        public void onSuccess();
    }

    public ContactsFragment(HomeActivity activity, PermissionOkListener listener, Context context, HomeActivity.ChatSelectListener chatIdChangeListener, boolean showProgress) {
        this.activity = activity;
        this.listener = listener;
        // The database is opened in the constructor, before any view exists, so it is ready for
        // checkData and for item taps.
        mContactsDB = new ContactsDB(context);
        mContactsDB.open();
        this.chatIdChangeListener = chatIdChangeListener;
        this.showProgress = showProgress;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // showProgress decides whether a progress dialog covers the list until checkData dismisses
        // it.
        if (showProgress) {
            showProgressDlg();
        }
        adapter = new ContactsAdapter(getContext(), data);
        adapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The chat id is read from ContactsDB for the tapped phone and the current user
                // and reported to the host. It is then read again for the route extras, alongside
                // the contact's name, face and face id, with source fixed at 2.
                chatIdChangeListener.onChatSelected(mContactsDB.getChatId(data.get(position).value.getPhone(), UserUtil.user().getUserId()));
                ARouter.getInstance().build("/app/chat").withString("phone", data.get(position).value.getPhone())
                        .withString("name", data.get(position).value.getRemarkName())
                        .withLong("chatId", mContactsDB.getChatId(data.get(position).value.getPhone(), UserUtil.user().getUserId()))
                        .withString("face", data.get(position).value.getFace())
                        .withLong("toFaceId", data.get(position).value.getFaceId())
                        .withInt("source", 2).navigation();
            }
        });
        LinearLayoutManager mManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rlv_contacts.setLayoutManager(mManager);
        rlv_contacts.setAdapter(adapter);
        rlv_contacts.addItemDecoration(new StickyHeaderDecoration(adapter, getContext()));
        charIndexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char indexChar) {

            }

            @Override
            public void onCharIndexSelected(char[] charIndex, int index) {
                // Scrolls to the first row whose index char equals the selected char and stops at
                // that match; if no row matches, nothing scrolls.
                for (int i = index; i < charIndex.length; i++) {
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getIndexChar() == charIndex[index]) {
                            mManager.scrollToPositionWithOffset(j, 0);
                            return;
                        }
                    }
                }
            }
        });
        rlv_contacts.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    // none while the list is empty
                    if (firstItemPosition != RecyclerView.NO_POSITION) {
                        // Keeps the side index highlighting the letter of the topmost visible row.
                        charIndexView.setCurrentIndex(data.get(firstItemPosition).getIndexChar());
                    }
                }
            }
        });
        // Below Android M the listener is told to proceed right away. From M on it is told only
        // when the activity reports WRITE_CONTACTS as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logutil.printD("havePermission:" + activity.checkPermission(Manifest.permission.WRITE_CONTACTS));
            if (activity.checkPermission(Manifest.permission.WRITE_CONTACTS)) {
                listener.onSuccess();
            }
        } else {
            listener.onSuccess();
        }
    }

    public void setData(ArrayList<IndexedItem<FaceContactsModel>> list) {
        data.clear();
        data.addAll(list);

        // Walks backwards, moving each row whose index char is outside A–Z to the end and
        // relabelling it '#'. Going backwards means rows already moved are never revisited, and
        // their order is reversed: [x1, A, x2] becomes [A, x2, x1].
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getIndexChar() < 'A' || data.get(i).getIndexChar() > 'Z') {
                IndexedItem<FaceContactsModel> item = data.get(i);
                item.setIndexChar('#');
                data.remove(i);
                data.add(item);
            }
        }
        ArrayList<Character> charList = new ArrayList<>();
        // Collects the index chars in list order, adding one only when it differs from the last
        // one collected, so runs collapse: A, A, B, #, # gives A, B, #. Characters are unboxed
        // before comparing, so equal chars count as equal.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                charList.add(data.get(i).getIndexChar());
            }
            for (int j = 0; j < charList.size(); j++) {
                if (charList.get(j) != data.get(i).getIndexChar()) {
                    if (j == charList.size() - 1) {
                        charList.add(data.get(i).getIndexChar());
                    }
                }
            }
        }
        for (int i = 0; i < charList.size(); i++) {
            Logutil.printD("char:   index:" + i + "    char:" + charList.get(i));
        }
        charIndexView.setCHARS(charList);
        ll_empty.setVisibility(View.GONE);
        rlv_contacts.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        contactsLoaded = true;
        checkData(contactsLoaded,facesLoaded);
    }

    private void checkData(boolean contactsLoaded, boolean facesLoaded) {
        // Runs only once both contacts and faces are loaded, whichever arrives last.
        if(contactsLoaded&&facesLoaded){
            Random random = new Random();
            for (int i = 0; i < data.size(); i++) {
                String existing = mContactsDB.exist(data.get(i).value.getPhone(), UserUtil.user().getUserId());
                Logutil.printD("exitStr:"+existing);
                // exist returning "0" means no stored row exists. Any other value is read as a
                // face and a face id separated by a comma, and parseInt throws if the second part
                // is not a number.
                if (existing.equals("0")) {
                    // Needs at least one face model, since Random.nextInt throws
                    // IllegalArgumentException when faceModels is empty. The chosen face is stored
                    // in the database and copied onto the row, so later loads reuse it.
                    int faceIndex = random.nextInt(faceModels.size());
                    mContactsDB.createContact(UserUtil.user().getUserId(), data.get(i).value.getRemarkName(), data.get(i).value.getPhone(), faceModels.get(faceIndex).getFaceId(), faceModels.get(faceIndex).getFace());
                    data.get(i).value.setFace(faceModels.get(faceIndex).getFace());
                    data.get(i).value.setFaceId(faceModels.get(faceIndex).getFaceId());
                } else {
                    String[] existingFace = existing.split(",");
                    data.get(i).value.setFace(existingFace[0]);
                    data.get(i).value.setFaceId(Integer.parseInt(existingFace[1]));
                }
            }
            adapter.notifyDataSetChanged();
            dismissProgressDlg();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.contacts_fragment;
    }

    @OnClick({R.id.tv_get_contacts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_contacts:
                // Asks for both read and write contacts access; the answer comes back to the
                // hosting activity with request code 101.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        PERMISSON_REQUESTCODE);
        }
    }

    public void setFace(ArrayList<FaceModel> faceModels) {
        // Faces are appended, so repeated calls add to the faces already held rather than
        // replacing them.
        this.faceModels.addAll(faceModels);
        facesLoaded = true;
        checkData(contactsLoaded,facesLoaded);
    }
}
