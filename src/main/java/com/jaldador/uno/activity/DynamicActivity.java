/*
 * Detail screen for one Dynamic passed in the launching bundle under "dynamic". It fills the
 * header views, loads that entry's comments from DataModel and lists them through CommentAdapter.
 * The comments list is shared by reference with the adapter, so sending a comment appends to the
 * list and then calls notifyDataSetChanged to redraw. onCreate must bind views before initData
 * runs, and initData must set dynamic and comments before initAdapter wraps them. The title bar's
 * right-hand "举报" action only shows a toast naming the user.
 */
package com.jaldador.uno.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.adapter.CommentAdapter;

import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mymodel.Comment;
import com.jaldador.uno.mymodel.DataModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;

import java.util.List;

/**
 *
 * 动态详情界面
 */
public class DynamicActivity extends BaseActivity {

    @BindView(R.id.head_iv)
    public ImageView headIV;
    @BindView(R.id.time_tv)
    public TextView timeTV;
    @BindView(R.id.context_tv)
    public TextView contextTV;
    @BindView(R.id.contextimg_iv)
    public ImageView imageIV;
    @BindView(R.id.nick_tv)
    public TextView nickTV;
    @BindView(R.id.dycontext_et)
    public EditText commentEt;
    public Dynamic dynamic;//动态详情界面的另一个数据实体类
    @BindView(R.id.comment_lv)
    public ListView commentlistview;
    public List<Comment> comments;
    public CommentAdapter commentAdapter;

    /**
     * Static accessor that the anonymous right-click listener uses to reach dynamic.
     */
    public static Dynamic getDynamic(DynamicActivity dynamicActivity) {
        return dynamicActivity.dynamic;
    }

    @OnClick(R.id.send_tv)
    public void Onclicksend(View v) {
        // Only an exactly empty field is rejected; text made only of spaces is still sent.
        if (!commentEt.getText().toString().equals("") ){
            // The comment is built with the dynamic's own name, the same key initData used to
            // fetch the list.
            Comment comment = new Comment(dynamic.getName(),commentEt.getText().toString());
            // Adding to comments changes the adapter's data directly because both hold the same
            // list; notifyDataSetChanged then refreshes the ListView.
            comments.add(comment);
            DataModel.putComment(comment);
            commentAdapter.notifyDataSetChanged();
            // Once the field is cleared, an immediate second tap hits the empty check and shows
            // the toast instead of adding a duplicate.
            commentEt.setText("");
        }else showToast("评论不可为空发送!");
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        //获取数据
        initData();
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorwrite));
        }
    }

    /**
     * 数据获取
     */
    public final void initData() {
        // The bundle must supply a non-null dynamic, since every following line dereferences it.
        // Its getTime() is read as hours, so 3 shows "3小时前" and 0 shows "刚刚".
        initTitleBarWithRight(R.mipmap.ic_return_b, "动态详情", Color.parseColor("#ffffff"), "举报", R.color.colorTextB);
        //获取传过来的数据
        dynamic = (Dynamic) getBundle().getSerializable("dynamic");
        //设置头像
        Glide.with(this)
                .load(dynamic.getHeadurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headIV);//设置圆形图像
        //设置图片
        Glide.with(this).load(dynamic.getImageUrl()).into(imageIV);
        //设置时间并显示“小时前”
        if (dynamic.getTime() == 0) timeTV.setText("刚刚");
        else timeTV.setText(dynamic.getTime() + "小时前");
        nickTV.setText(dynamic.getName());
        //设置文字
        contextTV.setText(dynamic.getContent());
        //获取评论
        comments = DataModel.getComments(dynamic.getName());
        //点击“举报”时提示
        setOnRightClickListener(new OnRightClickListener() {
            @Override
            public void onRightClick() {
                showToastOnActivity(DynamicActivity.this, "您已举报“" + DynamicActivity.getDynamic(DynamicActivity.this).getName() + "”用户!");
            }
        });

        // Must run after comments is assigned, since the adapter keeps that list.
        initAdapter();
    }

    /**
     * Static helper that lets the anonymous listener call showToast.
     */
    public static void showToastOnActivity(DynamicActivity dynamicActivity, String msg) {
        dynamicActivity.showToast(msg);
    }

    public final void initAdapter() {
        // The adapter receives the same list object that Onclicksend later appends to.
        commentAdapter = new CommentAdapter(this, comments);
        commentlistview.setAdapter(commentAdapter);
    }
}
