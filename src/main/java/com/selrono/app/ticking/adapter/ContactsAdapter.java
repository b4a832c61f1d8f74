/*
 * Lists contacts in a RecyclerView with sticky letter headers: each row shows the avatar and
 * remark name of an IndexedItem's model, and the header for a row is that item's index character.
 * The four adapter overrides forward to public create and bind methods, and a click on a row
 * reports its position to a listener, if one is set before the row is bound.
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

import com.selrono.app.ticking.R;
import com.selrono.app.ticking.adapter.contacts.HeaderHolder;
import com.selrono.app.ticking.model.FaceContactsModel;

import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.IndexedItem;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

public class ContactsAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    private Context context;
    private List<IndexedItem<FaceContactsModel>> contacts;
    private OnItemClickListener itemClickListener=null;
    /**
     * The decoration's header holder is always the one made by createHeaderHolder, so the cast to
     * HeaderHolder holds.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderHolder((HeaderHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContactHolder((ContactViewHolder) holder,position);
    }
    /**
     * Receives the adapter position that was captured when the row was bound.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }
    public ContactsAdapter(Context context, List<IndexedItem<FaceContactsModel>> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public ContactViewHolder createContactHolder(ViewGroup parent, int viewType) {

        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false));
    }

    public void bindContactHolder(ContactViewHolder holder, final int position) {
        // value is read without a null check, so every IndexedItem must carry a model.
        FaceContactsModel contactsModel=contacts.get(position).value;
        Glide.with(context).load(contactsModel.getFace()).into(holder.headView);
        holder.nameView.setText(contactsModel.getRemarkName());
        // The listener is attached only if one was set before binding; a row bound earlier keeps
        // whatever click listener it had.
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(position);
                }
            });
        }
    }


    @Override
    public long getHeaderId(int position) {
        // The index character widens to a long, so 'A' gives 65; rows returning the same id share
        // one header.
        return contacts.get(position).getIndexChar();
    }

    public void bindHeaderHolder(HeaderHolder holder, int position) {
        // String.valueOf turns the single index character into the header text, such as "A".
        holder.titleView.setText(String.valueOf(contacts.get(position).getIndexChar()));
    }

    public HeaderHolder createHeaderHolder(ViewGroup parent) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_header, parent, false);
        return new HeaderHolder(v);
    }


    class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView headView;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            headView=itemView.findViewById(R.id.img_head);


        }
    }


}
