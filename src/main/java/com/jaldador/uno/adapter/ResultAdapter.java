/*
 * List adapter for result users. Each getView inflates a new item_result row for the MyUser at
 * that position and shows a circular avatar loaded with Glide, the nickname, and the age and
 * constellation joined by two spaces. Unlike the recommend adapter, it shows no sign text. It
 * keeps no state for each row beyond the list reference it was given.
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

public class ResultAdapter extends BaseAdapter {

    private List<MyUser> resultList;
    private Context context;

    public ResultAdapter(Context context, List<MyUser> resultList) {
        this.resultList = resultList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers can't fetch users through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyUser user = resultList.get(position);
        // A new row is inflated on every call, and convertView is never reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_result, null, false);
        ImageView imageView = convertView.findViewById(R.id.head_iv);
        Glide.with(context).load(user.getFace()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        TextView name_tv = convertView.findViewById(R.id.name_Tv);
        name_tv.setText(user.getNick());
        TextView cons_tv = convertView.findViewById(R.id.constellation_Tv);
        // Age 30 with constellation C gives "30  C".
        cons_tv.setText(user.getAge() + "  " + user.getConstellation());
        return convertView;
    }
}
