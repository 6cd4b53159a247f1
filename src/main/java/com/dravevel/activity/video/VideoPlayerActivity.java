/*
 * Reads the address, the live flag and a title from the Intent, then loads the video and starts it
 * once it is prepared. A loading spinner shows until then, and an error text replaces it when the
 * address is empty or playback fails. The last position is saved in onPause and restored in
 * onResume, and playback is stopped in onDestroy.
 */
package com.dravevel.activity.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravevel.scenic.qhls.R;

/**
 * Plays one video from a web address or a local path in a VideoView, started from
 * CommonUtils.goToVideoPlayer. Recorded videos get play / seek controls; live camera streams
 * play without them.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Extra keys the starting Intent uses; EXTRA_IS_LIVE defaults to false, so a missing flag gets
     * the controls.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_IS_LIVE = "isLive";
    public static final String EXTRA_TITLE = "title";

    private VideoView mVideoView;
    private ProgressBar mLoading;
    private TextView mErrorView;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_screen);
        mVideoView = (VideoView) findViewById(R.id.video_player_view);
        mLoading = (ProgressBar) findViewById(R.id.video_player_loading);
        mErrorView = (TextView) findViewById(R.id.video_player_error);
        TextView titleView = (TextView) findViewById(R.id.video_player_title);
        findViewById(R.id.video_player_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        boolean isLive = getIntent().getBooleanExtra(EXTRA_IS_LIVE, false);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // An empty or missing title falls back to the fixed default text.
        titleView.setText(TextUtils.isEmpty(title) ? "视频播放" : title);

        // Returning early leaves the VideoView without a source. onPause and onDestroy still run
        // on it: isPlaying is false and stopPlayback has nothing to stop.
        if (TextUtils.isEmpty(url)) {
            showError("视频地址为空");
            return;
        }
        if (!isLive) {
            // Only non-live videos get a controller, anchored on the video view, to show play,
            // pause and seek.
            MediaController controller = new MediaController(this);
            controller.setAnchorView(mVideoView);
            mVideoView.setMediaController(controller);
        }
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The spinner hides only after preparing ends; here playback also starts for the
                // first time.
                mLoading.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resetting to 0 on completion keeps onResume from seeking to the end and
                // replaying a finished video.
                mPosition = 0;
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showError("视频播放失败");
                // Returning true marks the error as handled. In that case the completion listener
                // is not called after it, so mPosition keeps its last saved value.
                return true;
            }
        });
        mLoading.setVisibility(View.VISIBLE);
        // A path starting with "/" is treated as a local file; anything else, such as an http or
        // rtmp address, is parsed as a URI.
        if (url.startsWith("/")) {
            mVideoView.setVideoPath(url);
        } else {
            mVideoView.setVideoURI(Uri.parse(url));
        }
    }

    private void showError(String message) {
        mLoading.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setText(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            // The position is saved only while playing. A video still loading or already paused
            // keeps the previous mPosition.
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comes back where it was paused; the first start happens in onPrepared.
        if (mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before super.onDestroy, so it is released while the activity still
        // exists.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
