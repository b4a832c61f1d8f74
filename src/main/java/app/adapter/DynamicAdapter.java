/*
 * Binds a feed of Dynamic posts to rows showing avatar, picture, time, text, topic label and
 * nickname, with like and follow buttons. Like and follow state lives in two static int arrays
 * indexed by position, where 1 means set. Every instance of this class shares them; the
 * constructor replaces them and getView grows them. A follow tap records the flag, then notifies
 * the TopicAdapter2.OnFollowListener set through setOnFollowListener, if one is set.
 */
package app.adapter;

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

import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mymodel.DataModel;
import com.selrono.app.ticking.R;

import java.util.Arrays;
import java.util.List;

public class DynamicAdapter extends BaseAdapter {

    /**
     * Per-position flags; slots start at 0 and a click only ever sets them to 1.
     */
    public static int[] likedFlags;
    public static int[] followedFlags;
    public List<Dynamic> dynamics;
    public Context context;
    public TopicAdapter2.OnFollowListener followListener;

    public static int[] getLikedFlags() {
        return likedFlags;
    }

    public static int[] getFollowedFlags() {
        return followedFlags;
    }

    public DynamicAdapter(Context context,List<Dynamic> dynamics){
        this.context = context;
        this.dynamics = dynamics;
        // Ten slots to start with; getView grows them with the list.
        followedFlags = new int[10];
        likedFlags = new int[10];
    }

    @Override
    public int getCount() {
        return dynamics.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Dynamic dynamic = dynamics.get(i);
        // Grows both arrays to the list size once a position reaches past them, keeping earlier
        // flags. With ten slots and twelve posts, position 10 grows both arrays to 12.
        if (i >= likedFlags.length) {
            likedFlags = Arrays.copyOf(likedFlags, dynamics.size());
            followedFlags = Arrays.copyOf(followedFlags, dynamics.size());
        }
        view = LayoutInflater.from(context).inflate(R.layout.item_topis,null,false);

        ImageView headIv = view.findViewById(R.id.head_iv);
        Glide.with(context).load(dynamic.getHeadurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headIv);

        ImageView contentIv = view.findViewById(R.id.contextimg_iv);
        Glide.with(context).load(dynamic.getImageUrl()).into(contentIv);

        final ImageView likeIv = view.findViewById(R.id.like_iv);
        if(likedFlags[i] == 1){
            likeIv.setSelected(true);
        }
        likeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes through the static getter so the click lands in the current array, even
                // if getView has since grown it and replaced the one seen when this row was built.
                DynamicAdapter.getLikedFlags()[i] = 1;
                likeIv.setSelected(true);
            }
        });

        final ImageView followView = view.findViewById(R.id.follow_iv);
        if(followedFlags[i] == 1){
            followView.setSelected(true);
        }
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followView.setSelected(true);
                DynamicAdapter.getFollowedFlags()[i] = 1;
                // The listener is optional; the flag and selected state are set whether or not one
                // is registered.
                if(followListener != null){
                    followListener.onFollow(i);
                }
            }
        });

        TextView timeTv = view.findViewById(R.id.time_tv);
        // A time of 0 shows "刚刚"; any other value is printed with "小时前" after it, so 3 gives
        // "3小时前".
        if(dynamic.getTime() == 0){
            timeTv.setText("刚刚");
        }else{
            timeTv.setText(dynamic.getTime() + "小时前");
        }

        TextView contentTv = view.findViewById(R.id.context_tv);
        contentTv.setText(dynamic.getContent());

        TextView labelTv = view.findViewById(R.id.topis_tv);
        // The post's label is an index into DataModel's label array and must be within its bounds.
        labelTv.setText(DataModel.getLabel()[dynamic.getLabel()]);

        TextView nickTv = view.findViewById(R.id.nick_tv);
        nickTv.setText(dynamic.getName());

        return view;
    }

    public void setOnFollowListener(TopicAdapter2.OnFollowListener listener){
        this.followListener = listener;
    }
}
