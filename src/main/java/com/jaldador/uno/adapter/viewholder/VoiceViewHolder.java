/*
 * Binds one voice-message row and plays its clip on tap, swapping the still icon for a frame
 * animation while audio plays. bind takes the shared player from the AudioRecorder singleton. A
 * tap starts playback through that singleton, registers a stop listener and a completion listener,
 * then starts the animation. Either callback runs stopAnimation, which stops the animation and
 * restores the still icon. The player, animation and icon fields are set in bind, so stopAnimation
 * depends on bind having run first.
 */
package com.jaldador.uno.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.common.AudioRecorder;

import com.jaldador.uno.entity.Voice;
import com.selrono.app.ticking.R;

public class VoiceViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public Context context;
    public MediaPlayer player;
    public AnimationDrawable animation;
    public ImageView voiceImage;

    public VoiceViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.rootView = itemView;
        this.context = context;
    }


    /**
     * Created once per holder and reused on every tap; it reads the fields when called, so it acts
     * on the animation and icon from the latest bind.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            stopAnimation();
        }
    };

    public void bind(final Voice voice) {

        player = AudioRecorder.getInstance().getOrCreatePlayer();

        TextView textView = rootView.findViewById(R.id.voice_Tv);
        // Integer division treats the size as milliseconds and truncates it, so 2500 shows as 2s.
        textView.setText(voice.getSize() / 1000 + "s");

        final ImageView headIv = rootView.findViewById(R.id.head_Iv);
        Glide.with(context).load(voice.getHeadurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headIv);

        voiceImage = rootView.findViewById(R.id.voice_iv);
        // a reused row shows the still icon until its own clip plays
        voiceImage.setImageResource(R.drawable.voice_left3);
        // Each bind loads the animation anew from the resource, and the field refers to the latest
        // one.
        animation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_voice);
        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioRecorder.getInstance().playAudio(voice.getVoiceurl());
                // The stop listener is set after playback starts, and its callback stops this
                // row's animation.
                AudioRecorder.getInstance().setStopListener(new AudioRecorder.OnStopListener() {
                    @Override
                    public void onStop() {
                        stopAnimation();
                    }
                });
                // The completion listener goes on the player taken during bind, not on one fetched
                // at tap time.
                player.setOnCompletionListener(completionListener);
                voiceImage.setImageDrawable(animation);
                animation.start();
            }
        });
    }

    public final void stopAnimation() {
        animation.stop();
        voiceImage.setImageResource(R.drawable.voice_left3);
    }
}
