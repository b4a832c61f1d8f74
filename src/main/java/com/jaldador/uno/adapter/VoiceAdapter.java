/*
 * Shows Voice items in a RecyclerView, where type 2 rows are VoiceViewHolder bubbles that display
 * the clip length and play the clip on tap. getItemViewType passes each item's type through, and
 * onCreateViewHolder inflates the voice layout for type 2. onBindViewHolder binds only rows of
 * that type.
 */
package com.jaldador.uno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.uno.adapter.viewholder.VoiceViewHolder;
import com.jaldador.uno.entity.Voice;
import com.selrono.app.ticking.R;

import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Voice> voices;

    public VoiceAdapter(Context context, List<Voice> voices) {
        this.context = context;
        this.voices = voices;
    }

    @Override
    public int getItemCount() {
        return voices.size();
    }

    @Override
    public int getItemViewType(int position) {
        return voices.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {


        int viewType = getItemViewType(position);

        // The cast relies on onCreateViewHolder having built a VoiceViewHolder for type 2.
        if (viewType == 2) {
            Voice voice = voices.get(position);
            ((VoiceViewHolder) viewHolder).bind(voice);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == 2) {

            // With a null parent, the RecyclerView supplies default layout parameters for the
            // inflated row.
            View layout = LayoutInflater.from(context).inflate(R.layout.item_voice_right, null, false);
            return new VoiceViewHolder(layout, context);
        }

        return null;
    }

}
