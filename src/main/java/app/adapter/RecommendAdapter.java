/*
 * Lists recommended users. getView inflates an item_recommend row per UserVo and fills it with a
 * circle-cropped face image loaded through Glide, the nickname, an age and constellation line, and
 * the user's sign text.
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

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

    public List<UserVo> users;
    public Context context;

    public RecommendAdapter(Context context, List<UserVo> users){
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, and getItem returns null for every position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UserVo user = users.get(i);
        // The recycled view argument is overwritten, so every call inflates a fresh row.
        view = LayoutInflater.from(context).inflate(R.layout.item_recommend,null,false);
        ImageView headIv = view.findViewById(R.id.head_iv);
        Glide.with(context).load(user.getFace())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headIv);

        TextView nameTv = view.findViewById(R.id.name_Tv);
        nameTv.setText(user.getNick());

        TextView constellationTv = view.findViewById(R.id.constellation_Tv);
        // Age and constellation are joined by two spaces, so age 22 gives a line starting "22  "
        // followed by the constellation.
        constellationTv.setText(user.getAge() +"  "+ user.getConstellation());

        TextView signTV = view.findViewById(R.id.text1);
        signTV.setText(user.getSing());
        return view;
    }
}
