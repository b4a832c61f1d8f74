/*
 * Lists the authors of circle posts and opens a chat with an author on tap. initViews asks
 * GetCirclePresenter for posts and attaches a RecommendAdapter over userList. getCircleSuccess
 * refills userList from the response. A row tap sends that user's id, nick and IM id to the
 * "/chat/chat" route.
 */
package com.jaldador.uno.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import app.adapter.RecommendAdapter;

import com.jaldador.uno.base.BaseFragment;
import com.jaldador.uno.mvp.circle.GetCirclePresenter;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.util.ArrayList;
import java.util.List;

public class Fragment_reconmmend extends BaseFragment implements GetCircleView {
    @BindView(R.id.recommend_lv)
    public ListView listView;

    /**
     * Shared by the adapter and the click listener; a row's position indexes this list.
     */
    public List<UserVo> userList = new ArrayList<>();
    public GetCirclePresenter presenter;
    public RecommendAdapter adapter;

    /**
     * Every response adds its user, so one author with several posts shows up several times; the
     * answer is the first page, so it replaces the users shown before.
     */
    @Override
    public void getCircleSuccess(List<CircleListRespone> list) {
        userList.clear();
        for (CircleListRespone circleListRespone : list) {
            UserVo userVo = circleListRespone.getUserVo();
            // The UserVo is added as received, with no check for null.
            userList.add(userVo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCircleFailed(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from BaseFragment; binding fills listView for initViews.
        rootView = inflater.inflate(R.layout.framgent_recommend, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public final void initViews() {
        presenter = new GetCirclePresenter(this);
        // Requests 25 entries, and the last argument is -1 where the other fragments pass 1.
        presenter.getCircleList(1, 25, 0, -1);
        adapter = new RecommendAdapter(getActivity(), userList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ARouter resolves the "/chat/chat" path to its registered target and passes the
                // three extras under these keys.
                ARouter.getInstance().build("/chat/chat")
                        .withLong("toUserId", userList.get(position).getUserId())
                        .withString("toUserName", userList.get(position).getNick())
                        .withString("toUserImId", userList.get(position).getImId())
                        .navigation();
            }
        });
    }
}
