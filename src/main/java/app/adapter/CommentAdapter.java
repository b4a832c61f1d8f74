/*
 * Feeds a list view with comment rows. Each getView call inflates an item_comment row and fills it
 * from the comment at that position and from the user held by UserModel. The message text comes
 * from the Comment. The nickname and avatar come from UserModel's current user, so every row shows
 * the same name and picture.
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

import com.jaldador.uno.mymodel.Comment;
import com.jaldador.uno.mymodel.UserModel;
import com.selrono.app.ticking.R;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    public Context context;
    public List<Comment> comments;

    public CommentAdapter(Context context,List<Comment> comments){
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        Comment comment = comments.get(i);
        // The recycled view passed in is replaced, so each call inflates a new row with no parent
        // attached.
        view = LayoutInflater.from(context).inflate(R.layout.item_comment,null,false);
        TextView nickTv = view.findViewById(R.id.nick_tv);
        nickTv.setText(UserModel.getInstance().getUser().getName());

        ImageView headIv = view.findViewById(R.id.head_iv);
        // The avatar loads through Glide, cropped to a circle.
        Glide.with(context).load(UserModel.getInstance().getUser().getHeadurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headIv);

        TextView commentTv = view.findViewById(R.id.comment_tv);
        commentTv.setText(comment.getMessage());

        TextView layerTv = view.findViewById(R.id.layer_tv);
        // The floor label counts from one: position 0 shows "1楼" and position 4 shows "5楼".
        layerTv.setText(i+1+"楼");

        return view;
    }
}
