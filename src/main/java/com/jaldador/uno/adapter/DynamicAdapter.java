/*
 * List adapter that inflates a new item_topis row for each Dynamic entry. It loads a circular
 * avatar and a content image with Glide and fills in the nickname, content, topic label and
 * relative time. Like and follow taps are stored per position in two int arrays, so a row built
 * again later shows its selected state. A follow tap also reports the position to an optional
 * listener, whose type is TopisAdapter's interface.
 */
package com.jaldador.uno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaldador.uno.R;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mymodel.DataModel;

import java.util.Arrays;
import java.util.List;

public class DynamicAdapter extends BaseAdapter {

    private Context context;
    private List<Dynamic> dynamicList;
    /**
     * Each adapter's own marks, by position; they grow with the list in getView.
     */
    private int[] follows;
    /**
     * A value of 1 means liked and the default 0 means not. This code only ever sets marks, never
     * clears them.
     */
    private int[] likes;
    /**
     * Public, and also set through setOnclickFollow. When it is null, a follow tap only updates
     * the mark.
     */
    public TopisAdapter.onclickfollow followlistener;

    public DynamicAdapter(Context context, List<Dynamic> dynamicList) {
        this.context = context;
        this.dynamicList = dynamicList;
        // Both arrays start at length 10, and getView enlarges them once a position reaches that
        // length.
        follows = new int[10];
        likes = new int[10];
    }

    @Override
    public int getCount() {
        return dynamicList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so items can't be fetched through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Dynamic dynamic = dynamicList.get(position);
        // dynamicList.get has already succeeded, so position is below the list size. For example,
        // with 15 entries, position 10 copies both arrays to length 15 and keeps the first 10
        // marks.
        if (position >= likes.length) {
            likes = Arrays.copyOf(likes, dynamicList.size());
            follows = Arrays.copyOf(follows, dynamicList.size());
        }
        // convertView is ignored and a new row is built each time, so selection state comes only
        // from the mark arrays.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_topis, null, false);
        ImageView head_iv = convertView.findViewById(R.id.head_iv);
        Glide.with(context).load(dynamic.getHeadurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_iv);
        ImageView contexImg = convertView.findViewById(R.id.contextimg_iv);
        Glide.with(context).load(dynamic.getImageUrl()).into(contexImg);
        final ImageView like_iv = convertView.findViewById(R.id.like_iv);
        // A new row starts unselected, so only the marked case needs handling.
        if (likes[position] == 1) {
            like_iv.setSelected(true);
        }
        like_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the final position and writes through the field, so the click hits the
                // current array even if getView has since replaced it with a larger copy.
                likes[position] = 1;
                like_iv.setSelected(true);
            }
        });
        final ImageView follow_iv = convertView.findViewById(R.id.follow_iv);
        if (follows[position] == 1) {
            follow_iv.setSelected(true);
        }
        follow_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow_iv.setSelected(true);
                follows[position] = 1;
                if (followlistener != null)
                    followlistener.OnClick(position);
            }
        });
        TextView time_tv = convertView.findViewById(R.id.time_tv);
        // Time counts hours: 0 shows "刚刚", and 3 shows "3小时前".
        if (dynamic.getTime() == 0)
            time_tv.setText("刚刚");
        else
            time_tv.setText(dynamic.getTime() + "小时前");
        TextView context_tv = convertView.findViewById(R.id.context_tv);
        context_tv.setText(dynamic.getContent());
        TextView topis_tv = convertView.findViewById(R.id.topis_tv);
        // The entry's label indexes DataModel.getLabel(), so it must fall inside that array.
        topis_tv.setText(DataModel.getLabel()[dynamic.getLabel()]);
        TextView nick_tv = convertView.findViewById(R.id.nick_tv);
        nick_tv.setText(dynamic.getName());
        return convertView;
    }

    /**
     * Takes TopisAdapter's interface type to match the field.
     */
    public void setOnclickFollow(TopisAdapter.onclickfollow listener) {
        this.followlistener = listener;
    }

    public interface onclickfollow {
        void OnClick(int position);
    }
}
