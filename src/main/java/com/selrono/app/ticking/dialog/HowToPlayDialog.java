package com.selrono.app.ticking.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrono.app.ticking.R;

/** How a secret works, step by step (R.array.how_to_play); the caller closes it from either button. */
public class HowToPlayDialog extends FrameLayout {
    @BindView(R.id.dismiss)
    public TextView dismiss;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.confirm)
    public TextView confirm;

    public HowToPlayDialog(@NonNull Context context) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_how_to_play, this));
        final String[] steps = getResources().getStringArray(R.array.how_to_play);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_how_to_play, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText((position + 1) + ". " + steps[position]);
            }

            @Override
            public int getItemCount() {
                return steps.length;
            }
        });
    }
}
