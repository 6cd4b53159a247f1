package com.dravevel.activity.video;

import android.app.Activity;
import android.media.MediaRecorder;

import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Records voice clips for the event and task forms into a chosen folder and file name: record
 * starts, stopRecordSave keeps the clip, stopRecordUnSave throws it away.
 */
public class MediaUtils {

    /** Recorder type of voice clips, the only kind recorded here. */
    public static final int MEDIA_AUDIO = 0;

    private final Activity activity;
    private int recorderType = MEDIA_AUDIO;
    private File targetDir;
    private String targetName;
    private File targetFile;
    private MediaRecorder mediaRecorder;
    private boolean isRecording;

    public MediaUtils(Activity activity) {
        this.activity = activity;
    }

    public void setRecorderType(int type) {
        this.recorderType = type;
    }

    public void setTargetDir(File file) {
        this.targetDir = file;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    /**
     * Path of the clip last recorded (or being recorded), or null before any recording or after
     * one whose start or stop failed.
     */
    public String getTargetFilePath() {
        return targetFile == null ? null : targetFile.getPath();
    }

    /**
     * Starts recording into the target folder under the target name. A name ending in ".amr" is
     * recorded as AMR, any other as AAC in an MPEG-4 container.
     */
    public void record() {
        if (recorderType != MEDIA_AUDIO) {
            LogUtils.e("MediaUtils records voice clips only, type " + recorderType);
            return;
        }
        if (isRecording) {
            releaseRecorder();
        }
        File dir = targetDir != null ? targetDir : activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            dir = activity.getFilesDir();
        }
        String name = targetName != null ? targetName : System.currentTimeMillis() + ".amr";
        targetFile = new File(dir, name);
        // The same name is reused by every recording of a screen: the old clip is replaced.
        if (targetFile.exists() && !targetFile.delete()) {
            LogUtils.e("could not replace " + targetFile);
        }
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (name.toLowerCase(Locale.US).endsWith(".amr")) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOutputFile(targetFile.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("录音失败");
            releaseRecorder();
            targetFile = null;
        }
    }

    /**
     * Stops recording and keeps the clip at getTargetFilePath (null if the start or stop failed).
     */
    public void stopRecordSave() {
        stopRecorder();
    }

    /**
     * Stops recording and deletes the clip.
     */
    public void stopRecordUnSave() {
        stopRecorder();
        if (targetFile != null && targetFile.exists() && !targetFile.delete()) {
            LogUtils.e("could not delete " + targetFile);
        }
    }

    private void stopRecorder() {
        if (mediaRecorder != null && isRecording) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop right after start has no data to write: the clip is unusable
                e.printStackTrace();
                if (targetFile.exists() && !targetFile.delete()) {
                    LogUtils.e("could not delete " + targetFile);
                }
                targetFile = null;
            }
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        isRecording = false;
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
