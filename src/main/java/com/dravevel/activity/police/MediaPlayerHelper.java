package com.dravevel.activity.police;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dravevel.util.ToastUtils;

/**
 * Plays one sound clip (local path or web address) at a time; a new clip stops the one playing.
 */
public class MediaPlayerHelper {

    private static MediaPlayer mPlayer;

    /**
     * Plays the clip and calls the listener when it ends. A clip that cannot be played is
     * reported with a toast and counts as ended, so the listener still runs.
     */
    public static void playSound(String path, final MediaPlayer.OnCompletionListener listener) {
        release();
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShortToast("音频地址为空");
            if (listener != null) {
                listener.onCompletion(null);
            }
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp == mPlayer) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                if (mp == mPlayer) {
                    release();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showShortToast("音频播放失败");
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                if (mp == mPlayer) {
                    release();
                }
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("音频播放失败");
            release();
            if (listener != null) {
                listener.onCompletion(null);
            }
        }
    }

    /**
     * Stops and frees the player; nothing plays afterwards until the next playSound.
     */
    public static void release() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet: nothing to stop
            }
            player.release();
        }
    }
}
