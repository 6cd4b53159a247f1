// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.ws;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.lake.librestreaming.core.listener.RESConnectionListener;
import me.lake.librestreaming.filter.hardvideofilter.BaseHardVideoFilter;

/**
 * Camera preview that pushes to an RTMP URL. Here it is a plain black FrameLayout:
 * startStreaming records the URL, marks the view as streaming and reports a successful connection
 * (onOpenConnectionResult(0)) to the listeners; stopStreaming reports onCloseConnectionResult(0).
 * The callbacks are posted to the main thread, as the real streamer delivers them later.
 */
public class StreamLiveCameraView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<RESConnectionListener> listeners = new ArrayList<>();
    private StreamAVOption option;
    private BaseHardVideoFilter hardVideoFilter;
    private String streamUrl;
    private boolean streaming;
    private boolean frontCamera;

    public StreamLiveCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public StreamLiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void init(Context context, StreamAVOption option) {
        this.option = option;
    }

    public void addStreamStateListener(RESConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setHardVideoFilter(BaseHardVideoFilter filter) {
        this.hardVideoFilter = filter;
    }

    public boolean isStreaming() {
        return streaming;
    }

    /** The URL passed to the last startStreaming. */
    public String getStreamUrl() {
        return streamUrl;
    }

    public void startStreaming(String url) {
        streamUrl = url;
        streaming = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RESConnectionListener listener : new ArrayList<>(listeners)) {
                    listener.onOpenConnectionResult(0);
                }
            }
        });
    }

    public void stopStreaming() {
        streaming = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RESConnectionListener listener : new ArrayList<>(listeners)) {
                    listener.onCloseConnectionResult(0);
                }
            }
        });
    }

    /** Switches between the back and the front camera. */
    public void swapCamera() {
        frontCamera = !frontCamera;
    }

    /** Stops streaming without callbacks and forgets the listeners. */
    public void destroy() {
        streaming = false;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
