/*
 * Chat screen with one user, passed as a UserVo under "user", that mixes text and picked images in
 * a RecyclerView. The messages list is shared by reference with ImageTextAdapter. Each send
 * appends to it, notifies the adapter, scrolls to the last item and then saves through Db, keyed
 * by the user's nick. A text message is built and stored in one step. An image message is first
 * built as currentMessage and completed in onActivityResult once the picker returns. History is
 * loaded from Db on creation, after initView has created the adapter.
 */
package com.jaldador.uno.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.GifSizeFilter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import com.jaldador.uno.adapter.ImageTextAdapter;
import com.jaldador.uno.db.Db;
import com.jaldador.uno.entity.Conversation;
import com.jaldador.uno.entity.ImageText;
import com.jaldador.uno.mymodel.UserModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/chat/chat")
public class ImageTextActivity extends BaseActivity {

    /**
     * This user's nick keys both the stored messages and the conversation entry.
     */
    public UserVo user;
    @BindView(R.id.ImageText_rlv)
    public RecyclerView ImageTextrecycler;
    @BindView(R.id.message_Et)
    public EditText messageET;
    public ImageTextAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Draft kept between the image button click and onActivityResult, where its msg is filled with
     * the picked Uri.
     */
    public ImageText currentMessage;
    /**
     * This is the same list object handed to the adapter, so changes here need
     * notifyDataSetChanged to appear.
     */
    public List<ImageText> messages = new ArrayList<>();

    /**
     * Static accessor used by the anonymous report listener.
     */
    public static UserVo getUser(ImageTextActivity imageTextActivity) {
        return imageTextActivity.user;
    }

    @OnClick({R.id.send_Iv,R.id.sendImg_iv})
    public void OnclikSend(View view){
        // Both buttons route to this method, so the branches test the view id.
        if (view.getId() == R.id.send_Iv){
            if (!messageET.getText().toString().equals("")){
                // The draft uses the current user's head image; setIsText(1) marks it as text,
                // which saveMessage reads to choose the preview.
                currentMessage = new ImageText(2,messageET.getText().toString(), UserModel.getInstance().getUser().getHeadurl());
                currentMessage.setIsText(1);
                messages.add(currentMessage);
                messageET.setText("");
                adapter.notifyDataSetChanged();
                // Offset 0 places the newest item, at index getItemCount() - 1, at the top edge of
                // the visible area.
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                // saveMessage creates the conversation row when none is stored for this user yet.
                saveMessage(currentMessage);
            }else showToast("不能发送空消息!");
        }
        if (view.getId() == R.id.sendImg_iv){
            // The image draft starts with a null msg and isText 0, and it is not added to the list
            // until a picture comes back.
            currentMessage = new ImageText(2,null, UserModel.getInstance().getUser().getHeadurl());
            currentMessage.setIsText(0);
            openImagePicker();
            messageET.setText("");
        }
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4 is the last value passed to the picker in openImagePicker; any other result leaves the
        // draft unused and unsaved.
        if (resultCode == RESULT_OK && requestCode == 4){
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first returned Uri is used, and its string form becomes the message text.
            String url = uris.get(0).toString();
            if (url!=null&&!url.equals("")){
                currentMessage.setMsg(url);
                messages.add(currentMessage);
                adapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                saveMessage(currentMessage);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagetext);
        ButterKnife.bind(this);
        //获取传过来的对象
        // the route /chat/chat names the user by its extras
        user = getBundle() != null ? (UserVo) getBundle().getSerializable("user")
                : new UserVo(getIntent().getLongExtra("toUserId", 0), getIntent().getStringExtra("toUserName"), getIntent().getStringExtra("toUserImId"));

        // initView must run before loadHistory, which notifies the adapter created in initView.
        initView();

        loadHistory();
    }

    /**
     * 从数据库中加载聊天历史记录
     */
    public final void loadHistory() {
        // History is looked up by the user's nick; an empty result leaves the list as it is.
        List<ImageText> imageTexts = Db.getInstance().selectTextOne(user.getNick());
        if (imageTexts.size() != 0) {
            // Clearing before addAll replaces the contents while keeping the same list object the
            // adapter holds.
            messages.clear();
            messages.addAll(imageTexts);
            adapter.notifyDataSetChanged();
        }
    }

    public final void initView(){
        initTopNavigation(R.mipmap.ic_return_b,user.getNick(),  Color.parseColor("#ffffff"),"举报",R.color.colorTextB);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorT));

        adapter = new ImageTextAdapter(this, messages);
        layoutManager = new LinearLayoutManager(this);

        ImageTextrecycler.setLayoutManager(layoutManager);
        ImageTextrecycler.setAdapter(adapter);

        setRightListener(new RightListener() {
            @Override
            public void OnClick() {
                showToastOnActivity(ImageTextActivity.this, "您已举报该“" + getUser(ImageTextActivity.this).getNick() + "”用户!");
            }
        });
    }

    /**
     * The chained calls configure Matisse's SelectionCreator. The size filter is given 320, 320
     * and 5*1024*1024 = 5,242,880. The final value, 4, matches the requestCode that
     * onActivityResult accepts.
     */
    public final void openImagePicker(){
        SelectionCreator picker = Matisse.from(this).choose(MimeType.ofImage());
        picker.countable(true);
        picker.maxSelectable(1);
        picker.addFilter(new GifSizeFilter(320,320,5*1024*1024));
        picker.restrictOrientation(-1);
        picker.thumbnailScale(0.85f);
        picker.imageEngine(new GlideEngine());
        picker.forResult(4);
    }

    public static void showToastOnActivity(ImageTextActivity imageTextActivity, String msg) {
        imageTextActivity.showToast(msg);
    }

    /**
     * 保存聊天记录到数据库
     *
     * @param addMessage 要保存的消息
     */
    public void saveMessage(ImageText addMessage) {
        // The message is stored first, and only then is the conversation summary created or
        // updated.
        Db.getInstance().addTextMessage(user.getNick(), addMessage);
        //保存到最近联系人列表中
        if (!Db.getInstance().hasConversation(user.getNick())) {
            //数据库中还不存在最近联系人，第一次与对方聊天
            Conversation conversation = new Conversation();
            //裁剪时间
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            String sd = sdf.format(new Date(System.currentTimeMillis()));
            conversation.setTime(sd);
            // A text message stores its own text as the preview; an image stores "图片".
            if (addMessage.getIsText() == 1){
                conversation.setLastMessage(addMessage.getMsg());
            }else conversation.setLastMessage("图片");
            conversation.setNick(user.getNick());
            conversation.setHeadurl(user.getFace());
            conversation.setType(53);
            Db.getInstance().addConversation(conversation);
        } else {
            //最近联系人中已经保存过该联系人，只需要修改最近聊天和时间列表
            Conversation conversation = new Conversation();
            //裁剪时间
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            String sd = sdf.format(new Date(System.currentTimeMillis()));
            conversation.setTime(sd);
            if (addMessage.getIsText() == 1){
                conversation.setLastMessage(addMessage.getMsg());
            }else conversation.setLastMessage("图片");
            // The update passes only time and preview; nick, head image and type are set only in
            // the create branch.
            Db.getInstance().updateConversation(user.getNick(), conversation);
        }
    }
}
