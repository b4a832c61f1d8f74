/*
 * Shows a paged list of SecretVo items in a pull-to-refresh RecyclerView, loaded through
 * RewardPresenter. A refresh sets page to 1 and replaces the adapter data, a load-more advances
 * page and appends, and a failed request steps page back. Each request carries a REQUEST_REFRESH
 * or REQUEST_MORE tag that comes back in getListSuccess to pick between replacing and appending.
 * The send button slides off-screen while the list scrolls and slides back when it stops. initView
 * needs the bound views and must run before any refresh, since it creates the adapter and
 * presenter that the refresh callbacks use.
 */
package com.selrono.app.ticking.fragment;

import android.animation.ObjectAnimator;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.base.BaseFragment;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.activity.HomeActivity;
import com.selrono.app.ticking.adapter.RewardAdapter;
import com.selrono.app.ticking.model.SecretVo;
import com.selrono.app.ticking.mvp.reward.RewardPresenter;
import com.selrono.app.ticking.mvp.reward.RewardView;
import com.selrono.app.ticking.utils.SpacesItemDecoration;

import java.util.List;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;

public class RewardFragment extends BaseFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, RewardView {
    private RewardPresenter rewardPresenter;
    /**
     * Tags passed through the presenter unchanged and returned to getListSuccess, so the response
     * knows whether to replace or append.
     */
    public static final int REQUEST_REFRESH = 1;
    public static final int REQUEST_MORE = 2;
    @BindView(R.id.reward_rlv)
    public RecyclerView reward_rlv;
    private RewardAdapter adapter;
    @BindView(R.id.refresh_layout)
    public BGARefreshLayout refresh_layout;
    @BindView(R.id.reward_none)
    LinearLayout reward_none;
    @BindView(R.id.reward_send)
    RelativeLayout reward_send;
    /**
     * One-based page index shared by refresh and load-more; after a refresh and two load-mores it
     * is 3, and if that third request fails it drops back to 2 so the next load-more asks for 3
     * again.
     */
    private int page = 1;
    /**
     * Items requested per page.
     */
    private int size = 5;
    private BaseActivity activity;
    /**
     * True while reward_send is slid out, so each scroll gesture starts only one slide-out and one
     * slide-in.
     */
    private boolean translate;

    @Override
    protected int getLayoutId() {
        return R.layout.reward_fragment;
    }

    @Override
    protected void initView() {
        // The host must be a BaseActivity; the cast is kept for showMessage and for navigation
        // that returns a result.
        activity = (BaseActivity) getActivity();
        adapter = new RewardAdapter(reward_rlv, activity);
        refresh_layout.setDelegate(this);
        //设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(activity, true);
        refresh_layout.setRefreshViewHolder(refreshViewHolder);
        reward_rlv.setLayoutManager(new LinearLayoutManager(activity));
        int space_h = ScreenUtil.dip2px(activity, 15);
        int space_v = ScreenUtil.dip2px(activity, 15);
        reward_rlv.addItemDecoration(new SpacesItemDecoration(space_h, space_v));
        // 设置适配器
        reward_rlv.setAdapter(adapter.getHeaderAndFooterAdapter());
        adapter.setOnRVItemClickListener(this);
        // Created before beginRefreshing below, because the refresh delegate calls getList, which
        // uses this presenter.
        rewardPresenter = new RewardPresenter(this);
        reward_rlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Idle slides the button back in; dragging or settling slides it out.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (translate) {
                        translate = false;
                        // Animates from a fixed 1000 px offset, not a measured height.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(reward_send, "translationY", 1000f, 0f);
                        animator.setDuration(300);
                        animator.start();
                    }
                } else {
                    if (!translate) {
                        translate = true;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(reward_send, "translationY", 0f, 1000f);
                        animator.setDuration(300);
                        animator.start();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Starts the first load through onBGARefreshLayoutBeginRefreshing, which resets page to 1.
        refresh_layout.beginRefreshing();
        adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.view_footer, reward_rlv, false));
    }

    public void getList( int state) {
        rewardPresenter.getSecretList(page, size, state);
    }

    @OnClick({R.id.reward_send})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.reward_send:
                // Opens the issue screen with HomeActivity.REQUEST_ISSUE as request code, so the
                // result goes to the host activity.
                ARouter.getInstance().build("/app/issue").navigation(activity, HomeActivity.REQUEST_ISSUE);
                break;
        }
    }

    @Override
    public void getListSuccess(List<SecretVo> secretVos, int state) {
        // An empty refresh shows the empty view; an empty load-more leaves the current items as
        // they are.
        if (secretVos.size() <= 0) {
            if(state==REQUEST_REFRESH) {
                reward_none.setVisibility(View.VISIBLE);
                reward_rlv.setVisibility(View.GONE);
            }
            return;
        }
        reward_none.setVisibility(View.GONE);
        reward_rlv.setVisibility(View.VISIBLE);
        switch (state) {
            case REQUEST_REFRESH:
                adapter.setData(secretVos);
                break;
            case REQUEST_MORE:
                adapter.addMoreData(secretVos);
                break;
        }
    }

    @Override
    public void getListFailed(String msg) {
        // the page that failed is asked for again by the next load-more
        if (page > 1) page--;
        activity.showMessage(msg);
    }

    @Override
    public void onFinish() {
        // Both are ended because the same onFinish follows refreshes and load-mores.
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onMessageShow(String meg) {
        activity.showMessage(meg);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View holder, int position) {
        // Opens the detail screen for the clicked item, passing its id as "secretId".
        ARouter.getInstance().build("/app/secretDetail")
                .withLong("secretId", adapter.getData().get(position).getId()).navigation();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        getList( REQUEST_REFRESH);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances before the request; getListFailed steps it back.
        page++;
        getList( REQUEST_MORE );
        // Returning true starts the loading-more state, which onFinish ends with endLoadingMore.
        return true;
    }

}
