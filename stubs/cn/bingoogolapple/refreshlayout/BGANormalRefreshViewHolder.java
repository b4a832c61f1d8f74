package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/** Stand-in for BGA's plain refresh style (not served): whether the list may load more. */
public class BGANormalRefreshViewHolder {
    final boolean loadingMoreEnabled;

    public BGANormalRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }
}
