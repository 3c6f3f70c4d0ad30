package com.talvebex.lock.filehelp;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * The one player that the vault screens share.
 */
public class MediaHelper {
    private static MediaPlayer mediaPlayer;

    /**
     * Stops what plays and plays the file at path; onCompletion runs when it ends.
     */
    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletion) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(onCompletion);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e("MediaHelper", "playSound: " + path, e);
        }
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }
}
