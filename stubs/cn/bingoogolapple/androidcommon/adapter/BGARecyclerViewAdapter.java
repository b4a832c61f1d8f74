package cn.bingoogolapple.androidcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGA's RecyclerView adapter (not served): one row layout filled by fillData, the data
 * set or extended, footer views after the rows (through getHeaderAndFooterAdapter, the adapter the
 * list shows) and a row click listener.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {
    private static final int FOOTER = 1000;
    protected final RecyclerView mRecyclerView;
    private final int itemLayoutId;
    private final List<M> data = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private BGAOnRVItemClickListener itemClickListener;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> withFooters;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.mRecyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public static class Holder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        Holder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onRVItemClick(mRecyclerView, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        fillData(holder.helper, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<M> getData() {
        return data;
    }

    public void setData(List<M> list) {
        data.clear();
        if (list != null) data.addAll(list);
        changed();
    }

    public void addMoreData(List<M> list) {
        if (list != null) data.addAll(list);
        changed();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        changed();
    }

    private void changed() {
        notifyDataSetChanged();
        if (withFooters != null) withFooters.notifyDataSetChanged();
    }

    /** The rows followed by the footer views. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getHeaderAndFooterAdapter() {
        if (withFooters == null) {
            withFooters = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemViewType(int position) {
                    return position < data.size() ? 0 : FOOTER + position - data.size();
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    if (viewType < FOOTER) return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
                    return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    if (position < data.size()) BGARecyclerViewAdapter.this.onBindViewHolder((Holder) holder, position);
                }

                @Override
                public int getItemCount() {
                    return data.size() + footers.size();
                }
            };
        }
        return withFooters;
    }
}
