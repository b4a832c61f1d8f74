package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for BGAAdapter-Android's data-binding view holder (not served): only its type is named
 * (by the adapter's dummy item binding), nothing makes one.
 */
public class BGABindingViewHolder extends RecyclerView.ViewHolder {
    public BGABindingViewHolder(View itemView) {
        super(itemView);
    }
}
