/*
 * Fills one right-hand chat bubble from an ImageText. When isText is 1, the message string is
 * shown as text; otherwise the same string is handed to Glide as an image source. In both cases
 * the avatar is loaded with a circle crop.
 */
package com.jaldador.uno.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.jaldador.uno.entity.ImageText;
import com.selrono.app.ticking.R;

public class TextRightViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public Context context;

    public TextRightViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.rootView = itemView;
        this.context = context;
    }

    public void bind(ImageText imageText) {

        TextView msgTv = rootView.findViewById(R.id.message_Tv);
        ImageView sendImg = rootView.findViewById(R.id.sendImg_iv);

        // Both branches set both visibilities because holders are reused: a row that showed an
        // image must hide it when it now shows text, and the reverse.
        if (imageText.getIsText() == 1) {
            msgTv.setText(imageText.getMsg());
            msgTv.setVisibility(View.VISIBLE);
            sendImg.setVisibility(View.GONE);
        }else{
            Glide.with(context).load(imageText.getMsg()).into(sendImg);
            msgTv.setVisibility(View.GONE);
            sendImg.setVisibility(View.VISIBLE);
        }

        final ImageView headIv = rootView.findViewById(R.id.head_Iv);
        Glide.with(context).load(imageText.getHeadurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headIv);

    }
}
