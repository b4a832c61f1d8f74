package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import app.adapter.LabelAdapter;
import app.adapter.ResultAdapter;

import com.jaldador.uno.mvp.circle.GetCirclePresenter;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.jaldador.uno.mymodel.DataModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MoreOrResultActivity extends BaseActivity implements GetCircleView {
    @BindView(R.id.more_lv)
    public ListView listView;
    public List<String> labels = new ArrayList<>();
    public List<UserVo> users = new ArrayList<>();
    public int activityType;
    public ResultAdapter userAdapter;
    public GetCirclePresenter circlePresenter;
    public List<Integer> labelIndexes = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        circlePresenter = new GetCirclePresenter(this) ;
        setupList();
    }

    @Override
    public void getCircleSuccess(List<CircleListRespone> list) {
        Random random = new Random();
        int size = Math.min(random.nextInt(9) + 1, list.size());
        for (int i=0;i<size;i++){
            users.add(list.get(i).getUserVo());
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCircleFailed(String errMsg) {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    public final void setupList() {
        activityType = getBundle().getInt("activity");
        switch (activityType) {
            case 18:
                initTitleBar(R.mipmap.ic_return_b, "更多标签", -1, "",R.color.colorTextB);
                LabelAdapter labelAdapter = new LabelAdapter(this, labels);
                String[] currentLabel = (String[]) getBundle().getSerializable("array");
                String[] allLabel = DataModel.getLabel();
                for(int i = 0;i < 10;i++) {
                    if(allLabel[i].equals(currentLabel[0]) || allLabel[i].equals(currentLabel[1]) || allLabel[i].equals(currentLabel[2])){
                        continue;
                    }
                    labels.add(allLabel[i]);
                    labelIndexes.add(i);
                }
                listView.setAdapter(labelAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("label", labelIndexes.get(position));
                        openActivity(TopisActivity.class, bundle, false);
                    }
                });
                break;
            default:
                initSimpleTitleBar(R.mipmap.ic_return, "匹配结果", R.color.colorthemem);
                //请求数据
                circlePresenter.getCircleList(1,10,0,-1);

                userAdapter = new ResultAdapter(this, users);
                listView.setAdapter(userAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ARouter.getInstance()
                                .build("/chat/chat")
                                .withLong("toUserId", users.get(position).getUserId())
                                .withString("toUserName", users.get(position).getNick())
                                .withString("toUserImId", users.get(position).getImId()).navigation();
                    }
                });
                break;

        }
    }
}
