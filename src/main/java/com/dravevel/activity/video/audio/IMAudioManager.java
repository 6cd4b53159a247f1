package com.dravevel.activity.video.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dravevel.util.ToastUtils;

/**
 * Plays the voice messages of the command centre chat, one at a time. Web addresses are played
 * from the local cache once downloaded; the first play streams them and caches them meanwhile.
 */
public class IMAudioManager {

    private static IMAudioManager sInstance;

    private Context context;
    private MediaPlayer player;

    public static synchronized IMAudioManager instance() {
        if (sInstance == null) {
            sInstance = new IMAudioManager();
        }
        return sInstance;
    }

    private IMAudioManager() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Plays the voice message, stopping the one playing. The listener runs when it ends, and also
     * when it cannot be played.
     */
    public void playSound(String path, final MediaPlayer.OnCompletionListener listener) {
        stop();
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShortToast("语音地址为空");
            if (listener != null) {
                listener.onCompletion(null);
            }
            return;
        }
        String source = path;
        if (context != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            VoiceFileUtils cache = new VoiceFileUtils(context);
            if (cache.exists(path)) {
                source = cache.fileOf(path).getPath();
            } else {
                new AudioAsyncTask(cache).execute(path);
            }
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (p == player) {
                    p.start();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (listener != null) {
                    listener.onCompletion(p);
                }
                if (p == player) {
                    stop();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                ToastUtils.showShortToast("语音播放失败");
                if (listener != null) {
                    listener.onCompletion(p);
                }
                if (p == player) {
                    stop();
                }
                return true;
            }
        });
        try {
            mp.setDataSource(source);
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("语音播放失败");
            stop();
            if (listener != null) {
                listener.onCompletion(null);
            }
        }
    }

    /**
     * Stops playing and frees the player; called when the chat screen closes.
     */
    public void release() {
        stop();
    }

    private void stop() {
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException e) {
                // not started yet: nothing to stop
            }
            mp.release();
        }
    }
}
