/*
 * Binds Dynamic posts to item_topis rows the same way DynamicAdapter does, and declares the
 * OnFollowListener callback that both adapters use. Its like and follow state is held in its own
 * pair of static int arrays, separate from DynamicAdapter's, indexed by position with 1 meaning
 * set. getView grows those arrays when a position passes their end and reads them to preselect the
 * buttons. Its click handlers write 1 back and, for follows, call the listener with the position.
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

public class TopicAdapter2 extends BaseAdapter{

    public List<Dynamic> dynamics;
    public Context context;
    /**
     * Shared by every instance, so the adapter constructed last owns the arrays that all rows read
     * and write.
     */
    public static int[] likedFlags;
    public static int[] followedFlags;
    public OnFollowListener followListener;

    public static int[] getLikedFlags() {
        return likedFlags;
    }

    public static int[] getFollowedFlags() {
        return followedFlags;
    }

    public TopicAdapter2(Context context, List<Dynamic> dynamics) {
        this.context = context;
        this.dynamics = dynamics;
        // Ten slots to start with, grown by getView with the list; each new instance replaces the
        // shared arrays, wiping earlier likes and follows.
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
    public View getView(final int position, View view, final ViewGroup viewGroup) {

        final Dynamic dynamic = dynamics.get(position);
        // Once a position is past the end, both arrays are copied out to the list size with
        // existing flags kept. For 15 posts at position 10, each grows from 10 to 15 slots.
        if (position >= likedFlags.length) {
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
        if(likedFlags[position] == 1){
            likeIv.setSelected(true);
        }
        likeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                likeIv.setSelected(true);
                // Going through the static getter makes the write reach the array that is current
                // at click time, not the one in place when the row was built.
                TopicAdapter2.getLikedFlags()[position] = 1;
            }
        });

        final ImageView followView = view.findViewById(R.id.follow_iv);
        if(followedFlags[position] == 1){
            followView.setSelected(true);
        }
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followView.setSelected(true);
                TopicAdapter2.getFollowedFlags()[position]=1;
                if(followListener != null){
                    // The position passed out is the row's index in dynamics at the time this row
                    // was bound.
                    followListener.onFollow(position);
                }
            }
        });

        TextView timeTv = view.findViewById(R.id.time_tv);
        if(dynamic.getTime() == 0){
            timeTv.setText("刚刚");
        }else{
            timeTv.setText(dynamic.getTime()+"小时前");
        }

        TextView contentTv = view.findViewById(R.id.context_tv);
        contentTv.setText(dynamic.getContent());

        TextView labelTv = view.findViewById(R.id.topis_tv);
        // dynamic.getLabel() picks an entry of DataModel's label array, so it has to be a valid
        // index into it.
        labelTv.setText(DataModel.getLabel()[dynamic.getLabel()]);

        TextView nickTv = view.findViewById(R.id.nick_tv);
        nickTv.setText(dynamic.getName());
        return view;
    }

    public void setOnFollowListener(OnFollowListener listener){
        this.followListener = listener;
    }

    /**
     * Callback fired after a follow tap has marked the row, with the tapped position.
     */
    public interface OnFollowListener{
        void onFollow(int position);
    }
}
