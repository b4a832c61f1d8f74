/*
 * Feeds a RecyclerView with Conversation rows and picks one of two row layouts from each item's
 * type value. Type 32 gets a system row whose holder binds nothing; every other type gets a row
 * that shows the conversation and reports clicks. getItemViewType reads the type from the list,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * the same test. The context, list and listener are public fields with no constructor, so they
 * must be assigned before the list is shown.
 */
package com.jaldador.uno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.uno.adapter.viewholder.ConversatonViewHolder;
import com.jaldador.uno.adapter.viewholder.SysytemConversatonHolder;
import com.jaldador.uno.entity.Conversation;
import com.selrono.app.ticking.R;

import java.util.List;

public class ConversatonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to each ordinary row when it is bound; set it through setOnclickListener or directly.
     */
    public OnItemClickListener listener;

    public Context context;
    public List<Conversation> conversations;

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        return conversations.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {

        Conversation conversation = conversations.get(position);
        int viewType = getItemViewType(position);

        // type 32 is a system conversation
        if (viewType == 32) {
            ((SysytemConversatonHolder) viewholder).bind(null);
        } else {
            ((ConversatonViewHolder) viewholder).bind(conversation, position, listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // This test must match the one in onBindViewHolder, or the cast there throws a
        // ClassCastException.
        if (viewType == 32) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_conservation_system, viewGroup, false);
            return new SysytemConversatonHolder(layout);
        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_conservation, viewGroup, false);
            return new ConversatonViewHolder(layout, context);
        }
    }

    public void setOnclickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
