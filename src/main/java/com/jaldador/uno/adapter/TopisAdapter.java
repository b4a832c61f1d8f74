/*
 * Adapter for topic posts that builds a new item_topis row for each Dynamic entry. It shows a
 * circular avatar and a content image through Glide, along with the nickname, content, topic label
 * and an hours-ago time. Per-position int arrays remember like and follow taps, so rebuilt rows
 * stay selected. A follow tap also reports its position to the optional onclickfollow listener,
 * which DynamicAdapter also uses.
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

public class TopisAdapter extends BaseAdapter {

    private Context context;
    private List<Dynamic> dynamicList;
    /**
     * Each adapter's own marks, by position; they grow with the list in getView.
     */
    private int[] follows;
    /**
     * 1 marks a liked position and 0 is the default. Nothing here resets a mark.
     */
    private int[] likes;
    /**
     * Public, and also assigned by setOnclickFollow. A null listener leaves follow taps local.
     */
    public onclickfollow followlistener;

    public TopisAdapter(Context context, List<Dynamic> dynamicList) {
        this.context = context;
        this.dynamicList = dynamicList;
        // Both arrays start at length 10 and are enlarged in getView when needed.
        follows = new int[10];
        likes = new int[10];
    }

    @Override
    public int getCount() {
        return dynamicList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // All rows share the id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Dynamic dynamic = dynamicList.get(position);
        // get has already succeeded, so position is below size. For example, 12 entries and
        // position 10 copy both arrays to length 12 and keep the existing marks.
        if (position >= likes.length) {
            likes = Arrays.copyOf(likes, dynamicList.size());
            follows = Arrays.copyOf(follows, dynamicList.size());
        }
        // No row reuse: the view is inflated again for each call, so the arrays carry the state.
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
                like_iv.setSelected(true);
                // The field is read when the click happens, so the mark goes into whichever array
                // getView last assigned.
                likes[position] = 1;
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
        // Hours since posting: 0 shows "刚刚", and 5 shows "5小时前".
        if (dynamic.getTime() == 0)
            time_tv.setText("刚刚");
        else
            time_tv.setText(dynamic.getTime() + "小时前");
        TextView context_tv = convertView.findViewById(R.id.context_tv);
        context_tv.setText(dynamic.getContent());
        TextView topis_tv = convertView.findViewById(R.id.topis_tv);
        // getLabel must hold an entry at the Dynamic's label index, or this lookup fails.
        topis_tv.setText(DataModel.getLabel()[dynamic.getLabel()]);
        TextView nick_tv = convertView.findViewById(R.id.nick_tv);
        nick_tv.setText(dynamic.getName());
        return convertView;
    }


    public void setOnclickFollow(onclickfollow listener) {
        this.followlistener = listener;
    }

    /**
     * Follow-tap callback that receives the row position. DynamicAdapter's field and setter also
     * take this type.
     */
    public interface onclickfollow {
        public void OnClick(int position);
    }

}
