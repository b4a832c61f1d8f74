package com.dl.module_topic.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dl.module_topic.R;
import com.dl.module_topic.model.OnlineResponse;

import java.util.List;

/** The topic square's rows: the author's avatar and nick, "在线" for an online author, and the topic. */
public class TopicAdapter extends BGARecyclerViewAdapter<OnlineResponse> {

    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OnlineResponse model) {
        UserVo user = model.getDataType() == 1 ? model.getOnlineUserVo() : model.getMatchUserVo();
        Glide.with(mRecyclerView.getContext()).load(user.getFace())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.topicHeadIv));
        helper.setText(R.id.topicNickTv, user.getNick())
                .setVisibility(R.id.topicOnlineTv, model.getDataType() == 1 ? View.VISIBLE : View.GONE)
                .setText(R.id.topicContentTv, model.getContent());
    }

    public void replaceTopics(List<OnlineResponse> topics) {
        setData(topics);
    }

    public void appendTopics(List<OnlineResponse> topics) {
        addMoreData(topics);
    }
}
