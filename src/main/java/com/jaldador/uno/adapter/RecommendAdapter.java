/*
 * List adapter for recommended users. Each getView inflates a new item_recommend row and fills it
 * from the MyUser at that position: a circular avatar through Glide, the nickname, age and
 * constellation joined by two spaces, and the sign text. It keeps no state for each row and holds
 * the list it was given rather than a copy of it.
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
import com.jaldador.uno.entity.MyUser;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

    private Context context;
    private List<MyUser> list;

    public RecommendAdapter(Context context, List<MyUser> myUsers) {
        this.context = context;
        list = myUsers;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers can't fetch users through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyUser user = list.get(position);
        // convertView is ignored, so each call inflates a new row.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend,null,false);
        ImageView imageView = convertView.findViewById(R.id.head_iv);
        Glide.with(context).load(user.getFace()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        TextView name_tv = convertView.findViewById(R.id.name_Tv);
        name_tv.setText(user.getNick());
        TextView cons_tv = convertView.findViewById(R.id.constellation_Tv);
        // An age of 24 with constellation C shows as "24  C".
        cons_tv.setText(user.getAge() + "  " +user.getConstellation());
        TextView text_Tv = convertView.findViewById(R.id.text1);
        text_Tv.setText(user.getSign());
        return convertView;
    }
}
