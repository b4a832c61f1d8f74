/*
 * Shows one topic: the label index from the launch bundle picks the heading and filters the
 * text-and-image snippets that share that index. It then asks the circle presenter for one page of
 * posts. On success, each poster's nick and face become a Dynamic tagged with the label, and the
 * first ten get a random snippet's text and image before the adapter redraws. Tapping a row opens
 * DynamicActivity with that Dynamic; the follow callback only shows a toast.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.TopicAdapter2;

import core.base.common.util.UserSession;

import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mvp.circle.GetCirclePresenter;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.jaldador.uno.mymodel.Snippet;
import com.jaldador.uno.mymodel.DataModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 查看某个话题(标签筛选相同的内容)
 */
public class TopisActivity extends BaseActivity implements GetCircleView {

    /**
     * Snippets whose index equals labelIndex, filled in initView before the request is sent.
     */
    public List<Snippet> snippets = new ArrayList<>();
    public List<Dynamic> dynamics = new ArrayList<>();
    public int labelIndex;
    public TopicAdapter2 adapter;
    @BindView(R.id.label_tv)
    public TextView labelTV;
    @BindView(R.id.topis_lv)
    public ListView topislistview;
    public GetCirclePresenter presenter;
    /**
     * Read when the activity object is constructed, before onCreate, so UserSession must already
     * hold its init data.
     */
    public String staticUrl = UserSession.getInstance().getInitDataVo().getStaticUrl();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topis);
        ButterKnife.bind(this);
        // The presenter must exist before initView, because initView ends by calling
        // loadCircleList.
        presenter = new GetCirclePresenter(this);
        initView();
    }

    public final void loadCircleList() {
        presenter.getCircleList(1, 10, 0, -1);
    }

    /**
     * 圈子列表请求成功的回调
     */
    @Override
    public void getCircleSuccess(List<CircleListRespone> circleListRespones) {
        // An empty page leaves the list as it was.
        if (circleListRespones.size() == 0) {
            return;
        }

        Random random = new Random();
        for (CircleListRespone response : circleListRespones) {
            UserVo userVo = response.getUserVo();
            // Each call appends, so entries from an earlier page stay in the list alongside the
            // new ones.
            dynamics.add(new Dynamic(userVo.getNick(), labelIndex, null, userVo.getFace(), random.nextInt(24), null));
        }
        refreshDynamics();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void getCircleFailed(String msg) {

    }

    /***
     * 为前10条动态随机填充内容和图片
     */
    public final void refreshDynamics() {
        Random random = new Random();
        // Stops at ten or the list size, whichever is smaller, so a page of 4 posts fills just 4
        // rows.
        for (int i = 0; i < 10 && i < dynamics.size(); i++) {
            // The index ranges from 0 to 9, so snippets must hold at least ten entries for this
            // label; two rows may get the same snippet.
            int snippetIndex = random.nextInt(10);
            dynamics.get(i).setContent(snippets.get(snippetIndex).getText());
            // Snippet image paths are joined onto the static base URL to form the full address.
            dynamics.get(i).setImageUrl(staticUrl + snippets.get(snippetIndex).getUrl());
        }
        adapter.notifyDataSetChanged();
    }

    public final void initView() {
        initTitle(R.mipmap.ic_return, "话题", R.color.colorthemem);
        labelIndex = getBundle().getInt("label");
        labelTV.setText("#" + DataModel.getLabel()[labelIndex]);
        adapter = new TopicAdapter2(this, dynamics);
        topislistview.setAdapter(adapter);
        topislistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Dynamic dynamic = dynamics.get(position);
                Bundle bundle = new Bundle();
                // The Dynamic travels as a Serializable extra under the key dynamic.
                bundle.putSerializable("dynamic", dynamic);
                openActivity(DynamicActivity.class, bundle, false);
            }
        });
        adapter.setOnFollowListener(new TopicAdapter2.OnFollowListener() {
            @Override
            public void onFollow(int position) {
                Toast.makeText(TopisActivity.this, "您已关注了。", Toast.LENGTH_SHORT).show();
            }
        });
        for (Snippet snippet : DataModel.getSnippetList()) {
            if (snippet.getIndex() == labelIndex) {
                snippets.add(snippet);
            }
        }
        loadCircleList();
    }


}
