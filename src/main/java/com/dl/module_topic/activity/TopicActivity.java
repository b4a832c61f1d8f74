/*
 * Shows a list of topics with pull-to-refresh, lets the user publish a topic through a dialog, and
 * opens a chat with the user behind a tapped item. The activity is the view for four presenters.
 * Topic list results return through showTopics and onFinish, publish outcomes through
 * releaseResult, user lookups through showUserDetail, and mall banners through showBanners.
 * Scrolling slides the bottom bar off screen and back. A teenager-mode exit entry is shown only
 * while a teenager password is stored.
 */
package com.dl.module_topic.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.constant.BannerTargetType;
import com.base.common.util.InputLimitFilter;
import common.library.core.util.JsonUtils;
import com.selrono.app.baselibrary.utils.Logutil;
import core.base.common.util.UserSession;
import com.base.common.util.ValidateUtils;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dl.module_topic.R;
import com.dl.module_topic.adapter.TopicAdapter;
import com.dl.module_topic.model.OnlineResponse;
import com.lj.module_shop.banner.BannerImageLoader;
import com.lj.module_shop.banner.BannerVo;
import com.shop.data.mvp.mall.MallPresenter;
import com.shop.data.mvp.mall.MallView;
import com.topic.data.mvp.list.TopicPresenter;
import com.topic.data.mvp.list.TopicView;
import com.topic.data.mvp.online.OnlinePresenter;
import com.topic.data.mvp.online.OnlineView;
import com.topic.data.mvp.release.ReleasePresenter;
import com.topic.data.mvp.release.ReleaseView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * ARouter registers this activity under this path, so other code can open it by route string
 * without referring to the class.
 */
@Route(path = "/topic/topicActivity")
public class TopicActivity extends BaseActivity implements TopicView, BGARefreshLayout.BGARefreshLayoutDelegate,
        View.OnClickListener, BGAOnRVItemClickListener, ReleaseView, OnlineView, MallView {
    public CardView cardView;
    public Banner banner;
    public BGARefreshLayout topicRefreshLayout;
    public RecyclerView topicRecyclerView;
    public TextView releaseTopicView;
    public RelativeLayout refreshTopicLayout;
    public RelativeLayout contentLayout;
    public TextView refreshCenterText;
    public LinearLayout closeTeenagerLayout;
    public LinearLayout topicLayout;
    public LinearLayout backLayout;

    public TopicAdapter topicAdapter;
    public TopicPresenter topicPresenter;
    public ReleasePresenter releasePresenter;
    public OnlinePresenter onlinePresenter;
    /**
     * Built once in initReleaseDialog and reused on every show; its dismiss listener restores the
     * hint-first state each time it closes.
     */
    public AlertDialog releaseDialog;
    public TextView hintText;
    public EditText topicEditText;
    /**
     * True while topicLayout is translated off screen, so a change from dragging to settling does
     * not start a second hide animation.
     */
    public boolean bottomHidden;
    public MallPresenter mallPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatusBar();
        setStatusBarColor();
        setContentView(R.layout.fragment_topic);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once in onCreate, so the entry matches the stored
        // password after returning from another screen, such as the close-teenager route.
        if (ValidateUtils.isEmpty(UserSession.getTeenagerPassword())) {
            closeTeenagerLayout.setVisibility(View.GONE);
        } else {
            closeTeenagerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after initViews has assigned contentLayout and closeTeenagerLayout, because both
     * are used here. contentLayout only supplies layout parameters, since attachToRoot is false.
     */
    public final void initReleaseDialog() {
        View releaseView = LayoutInflater.from(this).inflate(R.layout.view_releasr_topic, contentLayout, false);
        RelativeLayout editLayout = releaseView.findViewById(R.id.topicEditRl);
        hintText = releaseView.findViewById(R.id.hintTv);
        topicEditText = releaseView.findViewById(R.id.topicEt);
        TextView sendText = releaseView.findViewById(R.id.sendTv);
        releaseDialog = new AlertDialog.Builder(this).setView(releaseView).create();
        // A transparent window background lets only the inflated view's own drawing show, instead
        // of the default dialog frame.
        releaseDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        topicEditText.setFilters(new InputFilter[]{new InputLimitFilter(this, 20)});
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input such as "   " shows the message
                // and the dialog stays open with the text unchanged.
                if (ValidateUtils.isEmpty(topicEditText.getText().toString().trim())) {
                    showMessage("不能发送空白");
                    return;
                }
                // Sends the trimmed text with the logged-in user's id; the server's answer arrives
                // later in releaseResult.
                releasePresenter.releaseTopic(UserSession.getLoginData().getUserVo().getUserId(), topicEditText.getText()
                    .toString().trim());

                // The text is cleared here before dismissing. The dismiss listener clears it too,
                // which covers a dialog closed without sending, such as by a tap outside.
                topicEditText.setText("");
                releaseDialog.dismiss();
            }
        });
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit text stays hidden behind the hint until the user taps this area, and
                // only then is the keyboard shown for it.
                hintText.setVisibility(View.GONE);
                topicEditText.setVisibility(View.VISIBLE);
                showKeyboard(topicEditText);
            }
        });
        releaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                topicEditText.setText("");
                hintText.setVisibility(View.VISIBLE);
                topicEditText.setVisibility(View.GONE);
            }
        });
        closeTeenagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/teenager/closeteenager").navigation();
            }
        });
    }

    /**
     * Views are looked up before any listener or presenter uses them, and initReleaseDialog is
     * called only after closeTeenagerLayout and contentLayout have been assigned.
     */
    public final void initViews() {
        banner = findViewById(R.id.banner);
        cardView = findViewById(R.id.card);
        backLayout = findViewById(R.id.back);
        contentLayout = findViewById(R.id.mRl);
        topicRecyclerView = findViewById(R.id.tRlv);
        topicRefreshLayout = findViewById(R.id.tRefreshRl);
        releaseTopicView = findViewById(R.id.releaseTopicTv);
        refreshTopicLayout = findViewById(R.id.refreshTopicRl);
        refreshCenterText = findViewById(R.id.refreshCenterTv);
        closeTeenagerLayout = findViewById(R.id.ll_close_teenager);
        topicLayout = findViewById(R.id.topicLl);
        releaseTopicView.setOnClickListener(this);
        refreshTopicLayout.setOnClickListener(this);
        // Each presenter receives this activity as its view, so its results come back through the
        // callback methods further down.
        onlinePresenter = new OnlinePresenter(this);
        topicPresenter = new TopicPresenter(this);
        releasePresenter = new ReleasePresenter(this);
        // The holder is built with false as its second argument; pull-to-refresh always reloads
        // page 1 through onBGARefreshLayoutBeginRefreshing, and load-more returns true without loading anything.
        topicRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        topicRefreshLayout.setDelegate(this);
        topicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter = new TopicAdapter(topicRecyclerView);
        topicRecyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnRVItemClickListener(this);
        // 获取话题列表
        topicPresenter.getTopicList(1);
        // The close-teenager click listener is attached inside this call, not alongside the other
        // listeners in this method.
        initReleaseDialog();
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 滚动时把底部栏移出屏幕，停止滚动后再移回
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 0 滑动停止状态 1 用户在滑动 2 惯性滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (bottomHidden) {
                        bottomHidden = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(
                                topicLayout,
                                "translationY", new float[]{1000, 0});
                        animator.setDuration(300);
                        animator.start();
                    }
                } else {
                    if (!bottomHidden) {
                        bottomHidden = true;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(topicLayout,
                                "translationY", new float[]{0, 1000});
                        animator.setDuration(300);
                        animator.start();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
      // 查询商城入口
      mallPresenter = new MallPresenter(this);
      // Banners are requested only when the login switch enables the mall entrance; otherwise
      // showBanners is never reached and the card keeps its layout visibility.
      if (UserSession.getLoginData().getSwitchVo().isHasMallEntrance()) {
        mallPresenter.getBannerList(1);
      }

    }

    @Override
    public void showBanners(List<BannerVo> banners) {
        // An empty list returns before cardView is made visible, so an empty answer leaves the
        // banner area as the layout declares it.
        if (banners.size() == 0) {
            return;
        }
        cardView.setVisibility(View.VISIBLE);
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(banners);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Logutil.printD("bannerVo:" + JsonUtils.toJson(banners.get(position)));
                // Only banners whose target type equals MALL_DETAIL navigate, passing their target
                // string to the commodity route; any other type is only logged.
                if (banners.get(position).getTargetType() == BannerTargetType.MALL_DETAIL.getValue()) {
                    ARouter.getInstance().build("/shop/commodity")
                        .withString("target", banners.get(position).getTarget()).navigation(getBaseContext());
                }
            }
        });
        // start is called last so the banner begins with the images, loader, delay and listener
        // already set.
        banner.start();
    }



    @Override
    public void onClick(View v) {
        // The refresh button spins refreshCenterText and requests page 1, the same request
        // pull-to-refresh makes through loadTopics.
        if (v.getId() == R.id.refreshTopicRl) {
            startRefreshAnimation();
            loadTopics();
        } else if (v.getId() == R.id.releaseTopicTv) {
            releaseDialog.show();
        }
    }


    /**
     * Always asks for page 1; whether the result replaces or appends the list depends on the mode
     * passed back to showTopics.
     */
    public final void loadTopics() {
        topicPresenter.getTopicList(1);
    }

    public final void startRefreshAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        //设置动画的插值器
        anim.setInterpolator(new LinearInterpolator());
        // The linear interpolator keeps the rotation at a steady speed rather than the default
        // easing in and out.
        refreshCenterText.startAnimation(anim);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadTopics();
    }
    @Override
    public void getListFailed(String error) {
        showMessage(error);
    }
    @Override
    public void requestFailed(String error) {
        showMessage(error);
    }
    @Override
    public void onFinish() {
        // Both states are ended because this callback does not say whether a pull-to-refresh or a
        // load-more started the request.
        topicRefreshLayout.endRefreshing();
        topicRefreshLayout.endLoadingMore();
    }
    @Override
    public void showError(String error) {
        showMessage(error);
    }
    @Override
    public void loadFailed(String error) {
        showMessage(error);
    }
    @Override
    public void onBegin() {

    }
    @Override
    public void showTopics(List<OnlineResponse> onlineResponses, int mode) {
        // A null or empty result shows the no-more-data message and leaves the adapter's current
        // items untouched.
        if (onlineResponses == null || onlineResponses.size() == 0) {
            showMessage("暂无更多数据");
            return;
        }
        // Mode 1 replaces the adapter's items and mode 2 appends to them; any other mode value
        // leaves the list unchanged.
        switch (mode) {
            case 1:
                topicAdapter.replaceTopics(onlineResponses);
                break;
            case 2:
                topicAdapter.appendTopics(onlineResponses);
                break;
        }
    }
    @Override
    public void onRVItemClick(ViewGroup parent, View v, int position) {
        // The user id comes from a different object depending on the item. Items with dataType 1
        // use onlineUserVo, and every other dataType uses matchUserVo. The lookup result arrives
        // in showUserDetail.
        if (topicAdapter.getData().get(position).getDataType() == 1) {
            onlinePresenter.getUserDetail(UserSession.getLoginData().getUserVo().getUserId(),
                topicAdapter.getData().get(position).getOnlineUserVo().getUserId());
        } else {
            onlinePresenter.getUserDetail(UserSession.getLoginData().getUserVo().getUserId(),
                topicAdapter.getData().get(position).getMatchUserVo().getUserId());
        }
    }
    @Override
    public void releaseResult(NetWordResult baseResponse) {
        // Codes 0 and 1000 both count as accepted and show the pending-review notice; any other
        // code shows the server's own message.
        if (baseResponse.getCode() == 0 || baseResponse.getCode() == 1000) {
            showMessage("话题正在审核，1小时内会完成审核，请稍后");
        }  else {
            showMessage(baseResponse.getMessage());
        }
    }

    @Override
    public void showUserDetail(UserDetailResponse userDetailVo) {
        // Opens the chat route with the looked-up user's id, nickname and IM id as extras, so the
        // chat screen needs no further lookup to address that user.
        ARouter.getInstance().build("/chat/chat").withLong("toUserId", userDetailVo.getUserVo().getUserId())
            .withString("toUserName", userDetailVo.getUserVo().getNick()).withString("toUserImId", userDetailVo.getUserVo().getImId()).navigation();
    }

}
