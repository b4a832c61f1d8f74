/*
 * Shows circle posts as a list. onCreateView inflates the layout and binds dynamiclistview, then
 * onActivityCreated runs initViews. initViews asks GetCirclePresenter for a page of posts,
 * attaches a DynamicAdapter over dynamicList and opens DynamicActivity when a row is tapped. The
 * presenter reports back through the GetCircleView callbacks. A success rebuilds dynamicList in
 * place and refreshes the adapter, and a failure shows a toast.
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

import app.adapter.DynamicAdapter;
import app.adapter.TopicAdapter2;

import com.jaldador.uno.activity.DynamicActivity;
import com.jaldador.uno.base.BaseFragment;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mvp.circle.GetCirclePresenter;
import com.jaldador.uno.mvp.circle.GetCircleView;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleResourceVo;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows a list of circle posts loaded through GetCirclePresenter, turning each response into a
 * Dynamic entry for DynamicAdapter.
 */
public class Fragment_Dynamic extends BaseFragment implements GetCircleView {

    @BindView(R.id.dynamic_lv)
    public ListView dynamiclistview;

    /**
     * Filled by getCircleSuccess and read by the row click listener, so a row's position indexes
     * straight into this list.
     */
    public List<Dynamic> dynamicList = new ArrayList<>();
    public GetCirclePresenter presenter;
    public DynamicAdapter adapter;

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
            // Two fields are random on each load: nextInt(9) gives 0..8, so the +1 makes 1..9, and
            // nextInt(24) gives 0..23. The image is the first resource's URL, so every post needs
            // at least one resource or get(0) throws.
            dynamicList.add(new Dynamic(userVo.getNick(),random.nextInt(9)+1,circleResourceVos.get(0).getUrl(),userVo.getFace(),random.nextInt(24),circleVo.getContent()));
        }
        // Called once after the loop, so the list redraws a single time for the whole page.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCircleFailed(String err) {
        // The rows shown before stay as they are.
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound dynamiclistview, which initViews dereferences.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view; rootView
        // is a field inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.framgent_dynamic,container,false);
        // Fills the @BindView field through Fragment_Dynamic_ViewBinding.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    public final void initViews(){
        presenter = new GetCirclePresenter(this);
        // The rows arrive later through getCircleSuccess or getCircleFailed, which this fragment
        // implements as GetCircleView.
        presenter.getCircleList(1,10,0,1);
        adapter = new DynamicAdapter(getActivity(),dynamicList);
        // The listener type is TopicAdapter2's interface; a follow only shows a fixed toast.
        adapter.setOnFollowListener(new TopicAdapter2.OnFollowListener() {
            @Override
            public void onFollow(int index) {
                Toast.makeText(getActivity(),"您已关注了。",Toast.LENGTH_SHORT).show();
            }
        });
        dynamiclistview.setAdapter(adapter);
        dynamiclistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Dynamic dynamic = dynamicList.get(position);
                Bundle bundle = new Bundle();
                // putSerializable needs a Serializable, so Dynamic must implement it for this to
                // compile.
                bundle.putSerializable("dynamic",dynamic);
                openActivity(DynamicActivity.class,bundle);

            }
        });
    }
}
