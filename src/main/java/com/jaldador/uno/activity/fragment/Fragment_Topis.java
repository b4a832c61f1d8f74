/*
 * Shows three randomly picked topic labels above a list of circle posts. initViews picks the
 * labels, asks GetCirclePresenter for a page of posts and attaches a TopicAdapter2 over
 * dynamicList. getCircleSuccess refills that list, and a row tap opens DynamicActivity. Tapping a
 * label opens TopisActivity with that label's index. Tapping labelTv opens MoreOrResultActivity
 * with all three label texts. The click handler reads labels and labelIndexes, which initViews
 * sets, so clicks depend on initViews having run.
 */
package com.jaldador.uno.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.TopicAdapter2;

import com.jaldador.uno.activity.DynamicActivity;
import com.jaldador.uno.activity.MoreOrResultActivity;
import com.jaldador.uno.activity.TopisActivity;
import com.jaldador.uno.base.BaseFragment;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mvp.circle.GetCirclePresenter;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.jaldador.uno.mymodel.DataModel;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleResourceVo;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Fragment_Topis extends BaseFragment implements GetCircleView {

    @BindView(R.id.topis1_tv)
    public TextView topis1;
    @BindView(R.id.topis2_tv)
    public TextView topis2;
    @BindView(R.id.topis3_tv)
    public TextView topis3;
    @BindView(R.id.label_tv)
    public TextView labelTv;
    @BindView(R.id.topis_lv)
    public ListView topisListview;

    /**
     * Set from DataModel.getLabel() in initViews; indexed through labelIndexes.
     */
    public String[] labels;
    /**
     * Three independent indexes, each 0..9, so two or three may be equal and show the same label.
     */
    public int[] labelIndexes;
    /**
     * Rebuilt by getCircleSuccess and indexed by row position in the item click listener.
     */
    public List<Dynamic> dynamicList = new ArrayList<>();


    /**
     * One handler serves all four bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.topis1_tv, R.id.topis2_tv, R.id.topis3_tv, R.id.label_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.topis1_tv:
                Bundle bundle = new Bundle();
                // The index into labels goes in the bundle, not the label text.
                bundle.putInt("label",labelIndexes[0]);
                openActivity(TopisActivity.class,bundle);
                break;
            case R.id.topis2_tv:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("label",labelIndexes[1]);
                openActivity(TopisActivity.class,bundle1);
                break;
            case R.id.topis3_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("label",labelIndexes[2]);
                openActivity(TopisActivity.class,bundle2);
                break;
            case R.id.label_tv:
                Bundle bundle3 = new Bundle();
                // The constant 18 goes in under the "activity" key alongside the label array.
                bundle3.putInt("activity",18);
                // The String array of the three labels shown goes in as a Serializable, since Java
                // arrays implement it.
                bundle3.putSerializable("array",new String[]{labels[labelIndexes[0]],labels[labelIndexes[1]],labels[labelIndexes[2]]});
                openActivity(MoreOrResultActivity.class,bundle3);
                break;
        }
    }

    public GetCirclePresenter presenter;
    public TopicAdapter2 adapter;

    /**
     * The answer is the first page, so it replaces the rows shown before.
     */
    @Override
    public void getCircleSuccess(List<CircleListRespone> list) {
        dynamicList.clear();
        Random random = new Random();
        for (CircleListRespone circleListRespone : list) {
            List<CircleResourceVo> circleResourceVos = circleListRespone.getCircleResourceVos();
            CircleVo circleVo = circleListRespone.getCircleVo();
            UserVo userVo = circleListRespone.getUserVo();
            // nextInt(9)+1 yields 1..9 and nextInt(24) yields 0..23, so these two values change on
            // every load. get(0) needs each post to carry at least one resource.
            dynamicList.add(new Dynamic(userVo.getNick(),random.nextInt(9)+1,circleResourceVos.get(0).getUrl(),userVo.getFace(),random.nextInt(24),circleVo.getContent()));
        }
        // One refresh after the whole page is built.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCircleFailed(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already bound the TextViews and ListView that initViews writes to.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment; ButterKnife binds against it next.
        rootView = inflater.inflate(R.layout.fragment_topis,container,false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    public final void initViews() {
        Random random = new Random();
        // For example, {3, 3, 7} shows label 3 in two places and label 7 in the third.
        labelIndexes = new int[]{random.nextInt(10), random.nextInt(10), random.nextInt(10)};
        // Indexes go up to 9, so the returned array must hold at least 10 labels or setText below
        // throws.
        labels = DataModel.getLabel();
        topis1.setText(labels[labelIndexes[0]]);
        topis2.setText(labels[labelIndexes[1]]);
        topis3.setText(labels[labelIndexes[2]]);
        presenter = new GetCirclePresenter(this);
        // Results come back through getCircleSuccess or getCircleFailed.
        presenter.getCircleList(1,10,0,1);
        adapter = new TopicAdapter2(getActivity(),dynamicList);
        topisListview.setAdapter(adapter);
        topisListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position matches the dynamicList index because the adapter was built over this
                // list.
                Dynamic dynamic = dynamicList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dynamic",dynamic);
                openActivity(DynamicActivity.class,bundle);
            }
        });
        adapter.setOnFollowListener(new TopicAdapter2.OnFollowListener() {
            @Override
            public void onFollow(int index) {
                // Any follow tap only shows this fixed toast; nothing is stored.
                Toast.makeText(getActivity(),"您已关注了。",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
