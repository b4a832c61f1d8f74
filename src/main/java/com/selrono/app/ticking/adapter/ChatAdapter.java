/*
 * Lists chat messages in a RecyclerView, choosing one of two row layouts by whether the message's
 * self flag equals 1. Each row optionally shows a time label and, for the first row only, a top
 * padding view; both view types bind the same content, time and padding fields through one holder
 * class.
 */
package com.selrono.app.ticking.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.model.ChatModel;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ChatModel> chatModels;
    private Context context;

    public ChatAdapter(Context context, ArrayList<ChatModel> chatModels) {
        this.context = context;
        this.chatModels = chatModels;
    }

    /**
     * Any self value other than 1 gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (chatModels.get(position).getSelf()==1){
            //自己
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates item_chat_right and type 1 inflates item_chat_left; the default branch
        // is not reached because getItemViewType returns only 0 or 1.
        switch (viewType) {
            case 0:
                View rightView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);

                return new ChatViewHolder(rightView);
            case 1:
                View leftView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);

                return new ChatViewHolder(leftView);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logutil.printD("chatAdapter   showTime:"+chatModels.get(position).isShowTime());
        // The type is computed again from position, and both branches do the same binding into the
        // same holder class.
        switch (getItemViewType(position)) {
            case 0:
                ChatViewHolder rightHolder = (ChatViewHolder) holder;
                //只有第一条显示顶部间隔
                if (position==0){
                    rightHolder.paddingView.setVisibility(View.VISIBLE);
                }else {
                    rightHolder.paddingView.setVisibility(View.GONE);
                }

                if (chatModels.get(position).isShowTime()){
                    // getTime is treated as seconds and the long literal makes the product a long,
                    // so 90 becomes 90000 milliseconds.
                    rightHolder.timeView.setText(StringUtil.getChatRecordTime((chatModels.get(position).getTime()) * 1000l));
                    rightHolder.timeView.setVisibility(View.VISIBLE);
                }else {
                    rightHolder.timeView.setVisibility(View.GONE);
                }

                rightHolder.contentView.setText(chatModels.get(position).getContent());
                break;
            case 1:
                final ChatViewHolder leftHolder = (ChatViewHolder) holder;

                if (position==0){
                    leftHolder.paddingView.setVisibility(View.VISIBLE);
                }else {
                    leftHolder.paddingView.setVisibility(View.GONE);
                }

                if (chatModels.get(position).isShowTime()){
                    leftHolder.timeView.setText(StringUtil.getChatRecordTime((chatModels.get(position).getTime()) * 1000l));
                    leftHolder.timeView.setVisibility(View.VISIBLE);
                }else {
                    leftHolder.timeView.setVisibility(View.GONE);
                }

                leftHolder.contentView.setText(chatModels.get(position).getContent());


                break;
        }
    }

    @Override
    public int getItemCount() {
        return chatModels.size();
    }


    /**
     * Both layouts must define tv_content, tv_time and view_padding, or these lookups return null
     * and binding fails.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        TextView timeView;
        View paddingView;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            paddingView=itemView.findViewById(R.id.view_padding);

        }
    }

}
