/*
 * Holds one ordinary conversation row and fills it on bind with the avatar, loaded through Glide
 * with the k_2 transformation applied, plus the nick, last message and time text. It also puts a
 * click handler on the whole row, which reports the bound position to the adapter's
 * OnItemClickListener.
 */
package com.jaldador.uno.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.d.a.n.q.d.k_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.jaldador.uno.adapter.ConversatonAdapter;
import com.jaldador.uno.entity.Conversation;
import com.selrono.app.ticking.R;

public class ConversatonViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public Context context;

    public ConversatonViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.rootView = itemView;
        this.context = context;
    }

    /**
     * Views are looked up by id on every bind. The click listener is replaced each time, so a
     * reused row reports the position from its latest bind.
     */
    public void bind(Conversation conversation, int position, final ConversatonAdapter.OnItemClickListener listener) {

        final ImageView headIv = rootView.findViewById(R.id.head_iv);
        Glide.with(context).load(conversation.getHeadurl())
                .apply(RequestOptions.bitmapTransform(new k_2())).into(headIv);
        ((TextView) rootView.findViewById(R.id.nick_tv)).setText(conversation.getNick());
        ((TextView) rootView.findViewById(R.id.conversaton_tv)).setText(conversation.getLastMessage());
        ((TextView) rootView.findViewById(R.id.time_tv)).setText(conversation.getTime());

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reports the position captured at bind time, not the holder's current
                // adapter position; the listener must be set before any row is tapped.
                listener.onItemClick(position);
            }
        });
    }
}
