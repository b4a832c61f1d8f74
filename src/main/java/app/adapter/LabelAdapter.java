/*
 * Shows a list of label strings, one item_label row per string, with the text set on its label_tv.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrono.app.ticking.R;

import java.util.List;

public class LabelAdapter extends BaseAdapter {

    public List<String> labels;
    public Context context;

    public LabelAdapter(Context context,List<String> labels){
        this.labels = labels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself; getItem returns null for every position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String label = labels.get(i);
        // Each call inflates a new row rather than reusing the one passed in.
        view = LayoutInflater.from(context).inflate(R.layout.item_label,null,false);
        TextView nameTv = view.findViewById(R.id.label_tv);
        nameTv.setText(label);
        return view;
    }
}
