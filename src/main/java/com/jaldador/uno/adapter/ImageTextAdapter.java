/*
 * Shows ImageText items in a RecyclerView, where only items of type 2 get a real row: a right-hand
 * bubble built by TextRightViewHolder that shows either text or an image. The item type from
 * getItemViewType decides which holder onCreateViewHolder builds and whether onBindViewHolder
 * binds it. Any other type yields a blank View that is never bound.
 */
package com.jaldador.uno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.uno.adapter.viewholder.TextRightViewHolder;
import com.jaldador.uno.entity.ImageText;
import com.selrono.app.ticking.R;

import java.util.List;

public class ImageTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ImageText> imageTexts;

    public ImageTextAdapter(Context context, List<ImageText> imageTexts) {
        this.context = context;
        this.imageTexts = imageTexts;
    }

    @Override
    public int getItemCount() {
        return imageTexts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return imageTexts.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {


        int viewType = getItemViewType(position);

        // Other types are skipped because their holder is the plain anonymous one created below,
        // which has nothing to fill.
        if (viewType == 2) {
            ImageText imageText = imageTexts.get(position);
            ((TextRightViewHolder) viewHolder).bind(imageText);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == 2) {

            // With a null parent, the RecyclerView supplies default layout parameters and the
            // root's XML width and height are not applied.
            View layout = LayoutInflater.from(context).inflate(R.layout.item_imagetext_right, null, false);
            return new TextRightViewHolder(layout, context);
         }
        // other types get an empty row, left unbound
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }
}
