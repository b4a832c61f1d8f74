package app.common;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * The voice clips' recorder and player, one for the app: records AMR into a file while it reports
 * the loudness as a level from 0 to 4, and plays one clip at a time.
 */
public class AudioRecorder {
    /** Shorter clips are refused. */
    private static final int MIN_MILLIS = 1000;
    private static AudioRecorder instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    /** The file being recorded, null when not recording. */
    private String path;
    private long startedAt;
    private OnLevelListener levelListener;
    private OnStopListener stopListener;

    public interface OnLevelListener {
        void onLevel(int level);
    }

    public interface OnStopListener {
        void onStop();
    }

    public static AudioRecorder getInstance() {
        if (instance == null) instance = new AudioRecorder();
        return instance;
    }

    public void setLevelListener(OnLevelListener levelListener) {
        this.levelListener = levelListener;
    }

    /** Told when the clip playing is stopped for another one. */
    public void setStopListener(OnStopListener stopListener) {
        this.stopListener = stopListener;
    }

    public MediaRecorder getOrCreateRecorder() {
        if (recorder == null) recorder = new MediaRecorder();
        return recorder;
    }

    public void startRecording(String path) {
        MediaRecorder r = getOrCreateRecorder();
        r.setAudioSource(MediaRecorder.AudioSource.MIC);
        r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        r.setOutputFile(path);
        try {
            r.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            release();
            return;
        }
        r.start();
        this.path = path;
        startedAt = SystemClock.elapsedRealtime();
        handler.post(levels);
    }

    /** Stops and keeps the clip: its length in ms, or -1 (and no file) when it is under a second. */
    public int stopRecording() {
        if (path == null) throw new IllegalStateException("not recording");
        int duration = (int) (SystemClock.elapsedRealtime() - startedAt);
        try {
            recorder.stop();
        } catch (RuntimeException noData) {
            duration = -1;
        }
        if (duration < MIN_MILLIS) {
            new File(path).delete();
            duration = -1;
        }
        release();
        return duration;
    }

    /** Stops and drops the clip. */
    public void cancelRecording() {
        if (path == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException noData) {
            // nothing recorded yet
        }
        new File(path).delete();
        release();
    }

    private void release() {
        handler.removeCallbacks(levels);
        recorder.release();
        recorder = null;
        path = null;
    }

    /** The loudest since the last reading (0 to 32767), ten times a second, as a level from 0 to 4. */
    private final Runnable levels = new Runnable() {
        @Override
        public void run() {
            if (levelListener != null) levelListener.onLevel(Math.min(4, recorder.getMaxAmplitude() * 5 / 32768));
            handler.postDelayed(this, 100);
        }
    };

    public MediaPlayer getOrCreatePlayer() {
        if (player == null) player = new MediaPlayer();
        return player;
    }

    /** Plays the clip from its start; one that is playing stops first and its stop listener is told. */
    public void playAudio(String path) {
        MediaPlayer p = getOrCreatePlayer();
        if (p.isPlaying() && stopListener != null) stopListener.onStop();
        p.reset();
        try {
            p.setDataSource(path);
            p.prepare();
            p.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
