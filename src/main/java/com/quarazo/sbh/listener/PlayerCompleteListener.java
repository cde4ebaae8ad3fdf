/*
 * Callback that is handed the MediaPlayer whose playback has completed.
 */
package com.quarazo.sbh.listener;

import android.media.MediaPlayer;

public interface PlayerCompleteListener {
    public abstract void onCompletion(MediaPlayer mp);
}
