/*
 * Shows conversations in a RecyclerView followed by one footer row, so the item count is the list
 * size plus one and the position equal to the size is the footer. Conversation rows show name,
 * time, last content, avatar and an unread badge; click and long click report the position to an
 * optional listener.
 */
package com.selrono.app.ticking.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.model.ConversationListModel;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ConversationListModel> conversations;
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called; rows bound before that get no click
     * handlers.
     */
    private ConversationItemClickListener itemClickListener=null;

    public ConversationListAdapter(Context context, ArrayList<ConversationListModel> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    /**
     * With three conversations, positions 0 to 2 are items and position 3 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==conversations.size()){
            //最后一条尾部
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_conversation_list, parent, false);
                return new FooterViewHolder(footView);

            default:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_list, parent, false);
                return new ConversationViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer has nothing to bind, and returning before the cast avoids casting a
        // FooterViewHolder to ConversationViewHolder.
        if (position==conversations.size()){
            //最后一条尾部
            return;
        }
        final ConversationViewHolder conversationViewHolder=(ConversationViewHolder)holder;
        conversationViewHolder.nameView.setText(conversations.get(position).getName());
        // getTime is treated as seconds; multiplying by 1000l gives milliseconds as a long.
        conversationViewHolder.timeView.setText(StringUtil.getChatListTime(conversations.get(position).getTime()*1000l));
        conversationViewHolder.contentView.setText(conversations.get(position).getContent());
        // Counts above 99 show "99+", counts from 1 to 99 show the number, and zero or less hides
        // the badge.
        if (conversations.get(position).getUnreadNum()>0){
            conversationViewHolder.unreadView.setVisibility(View.VISIBLE);
            if (conversations.get(position).getUnreadNum()>99){
                conversationViewHolder.unreadView.setText("99+");
            }else{
                conversationViewHolder.unreadView.setText(""+conversations.get(position).getUnreadNum());
            }
        }else {
            //没有未读，不显示
            conversationViewHolder.unreadView.setVisibility(View.GONE);
        }
        if (itemClickListener!=null){
            conversationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(position);
                }
            });
            // Returning true consumes the long press, so no ordinary click follows it.
            conversationViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemClickListener.onLongClick(conversationViewHolder.itemView,position);
                    return true;
                }
            });
        }


        Glide.with(context)
                .load(conversations.get(position).getHead())

                .into(conversationViewHolder.headView);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one footer row.
        return conversations.size() + 1;
    }

    public void setOnItemClickListener(ConversationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onLongClick also passes the row view so the caller can anchor a popup to it.
     */
    public interface ConversationItemClickListener{
        void onClick(int position);
        void onLongClick(View view, int position);
    }
    class ConversationViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        TextView contentView;
        TextView timeView;
        ImageView headView;
        TextView unreadView;

        public ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView= itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            headView=itemView.findViewById(R.id.img_head);

            unreadView=itemView.findViewById(R.id.tv_unread);
        }
    }


    /**
     * The footer binds no data, so its holder keeps no view references.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
