package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.widget.TextView;

/** Stand-in for BGA base adapter's row helper (not served): finds and sets the row's views by id. */
public class BGAViewHolderHelper {
    private final View itemView;

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }

    public BGAViewHolderHelper setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }
}
