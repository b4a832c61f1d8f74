/*
 * RecyclerView adapter that fills each item_reward row from a SecretVo. It picks whether text, an
 * image or a video preview is visible from the resource type, then shows the item's income and
 * unlock count. Glide loads the pictures, tied to the hosting activity.
 */
package com.selrono.app.ticking.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.model.SecretVo;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public class RewardAdapter extends BGARecyclerViewAdapter<SecretVo> {

    private BaseActivity activity;

    public RewardAdapter(RecyclerView recyclerView, BaseActivity activity) {
        // The BGA base adapter inflates this layout id for every row.
        super(recyclerView, R.layout.item_reward);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SecretVo item) {
        // Type 1 shows getResource as text and type 2 loads getResource as an image. Type 3 shows
        // the video area with a thumbnail from getImageUrl. Visibility is set on each bind because
        // rows are recycled.
        if(item.getResourceType() == 1){
            helper.setVisibility(R.id.image_view, View.GONE);
            helper.setVisibility(R.id.video_view, View.GONE);
            helper.setVisibility(R.id.text_view, View.VISIBLE);
            helper.setText(R.id.text_view, item.getResource());
        }else if(item.getResourceType() == 2){
            helper.setVisibility(R.id.image_view, View.VISIBLE);
            helper.setVisibility(R.id.video_view, View.GONE);
            helper.setVisibility(R.id.text_view, View.GONE);
            ImageView imageView = helper.getView(R.id.image_view);
            Glide.with(activity).load(item.getResource()).into(imageView);
        }else if(item.getResourceType() == 3){
            helper.setVisibility(R.id.image_view, View.GONE);
            helper.setVisibility(R.id.video_view, View.VISIBLE);
            helper.setVisibility(R.id.text_view, View.GONE);
            // The thumbnail target, video_image, has a different id from the video_view whose
            // visibility is switched above.
            ImageView videoImage = helper.getView(R.id.video_image);
            Glide.with(activity).load(item.getImageUrl()).into(videoImage);
        }
        // Income is rounded half up to two places from its decimal form, e.g. 3.456 shows as 3.46
        // and 1.005 as 1.01.
        helper.setText(R.id.income, "共收益：" + BigDecimal.valueOf(item.getIncome()).setScale(2, RoundingMode.HALF_UP) + "元");
        // The count is placed into the text as is, so 0 shows as zero people unlocked.
        helper.setText(R.id.number, "已有" + item.getNumber() + "人解锁");
    }
}
