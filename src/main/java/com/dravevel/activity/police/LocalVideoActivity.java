/*
 * Plays a video whose location arrives in the launching intent's videoPath extra, using standard
 * media controls. It shows a toast when playback ends and closes on the header back button.
 */
package com.dravevel.activity.police;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ToastUtils;

/**
 * 本地视频播放
 */
public class LocalVideoActivity extends BaseActivity {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    private String videoPath = "";

    @Override
    protected void initUIandEvent() {
    }

    @Override
    public void initView() {
        headerTitleTV.setText("应急报警");
        try {
            // Replaces the empty default with the extra. The value goes through Uri.parse, so
            // playback depends on it forming a usable URI.
            videoPath = getIntent().getStringExtra("videoPath");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri = Uri.parse(videoPath);
        // The controller and completion listener are attached before setVideoURI and start, so
        // they are in place from the beginning of playback.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoView.setVideoURI(uri);
        videoView.start();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Only notifies the user; completion neither restarts the video nor closes the screen.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override

        public void onCompletion(MediaPlayer mp) {
            ToastUtils.showShortToast("播放完成");
        }

    }

    @OnClick(R.id.headerBackIV)
    public void onViewClicked() {
        finish();
    }
}
