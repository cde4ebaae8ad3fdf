/*
 * Gives one context-bound helper for vibrating the device and playing a short bundled sound. The
 * vibrate overloads go straight to the system vibrator, one for a fixed duration and one for a
 * pattern. playBeep plays the raw sound only when the ringer is in normal mode, frees the player
 * when the sound ends and then notifies the caller's listener.
 */
package com.quarazo.sbh.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.quarazo.sbh.R;
import com.quarazo.sbh.listener.PlayerCompleteListener;

import java.io.IOException;

public class RingManager {
    /**
     * Starts true and no method here changes it, so playback is gated only by ringer mode and a
     * prepared player.
     */
    private boolean shouldPlayBeep = true;
    Context context;

    public RingManager(Context context) {
        this.context = context;
    }

    /**
     * 震动
     *
     * @param milliseconds 震动毫秒数
     */
    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 震动
     *
     * @param pattern  自定义震动模式
     * @param isRepeat 是否反复震动
     */
    public void vibrate(long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The repeat argument is an index into the pattern: 1 repeats from the second entry
        // onwards, -1 plays the pattern once.
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * 响铃
     */
    public void playBeep(final PlayerCompleteListener listener) {
        AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // In silent or vibrate mode nothing is played and the listener is never called.
        if (audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Opens the raw resource as a descriptor plus offset and length so the player reads
            // the sound from inside the packaged resources.
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.message_vedio);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Left channel volume 0 and right channel 1.
                mediaPlayer.setVolume(0f, 1f);
                // Prepares synchronously, so start below can run at once.
                mediaPlayer.prepare();
            } catch (IOException ioe) {
                // On a failed load the player is dropped; nothing plays and the listener is not
                // called.
                mediaPlayer = null;
            }
            if (shouldPlayBeep && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Rewinds and releases the player once the sound ends, then passes that
                        // released player to the caller's listener.
                        mediaPlayer.seekTo(0);
                        mediaPlayer.release();
                        listener.onCompletion(mediaPlayer);
                    }
                });
            }
        }
    }

}
