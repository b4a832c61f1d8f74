/*
 * Holder for system conversation rows; bind sets nothing, so the row shows only what its layout
 * defines.
 */
package com.jaldador.uno.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.uno.entity.Conversation;

public class SysytemConversatonHolder extends RecyclerView.ViewHolder {

    public SysytemConversatonHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Conversation conversation) {
    }
}
