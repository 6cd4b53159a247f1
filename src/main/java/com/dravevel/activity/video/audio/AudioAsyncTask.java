/*
 * Downloads the resource at the URL given to execute on a background thread and hands its response
 * stream to a VoiceFileUtils to be saved. An IOException is only printed, and the task always
 * returns null.
 */
package com.dravevel.activity.video.audio;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AudioAsyncTask extends AsyncTask<String, Void, Void> {
    private VoiceFileUtils audioFile;

    public AudioAsyncTask(VoiceFileUtils audioFile) {
        this.audioFile = audioFile;
    }

    @Override
    protected Void doInBackground(String... strings) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(strings[0]);
            conn = (HttpURLConnection) url.openConnection();
            audioFile.exists(strings[0]);
            audioFile.saveFile(conn.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Runs whether or not saving succeeded, so the connection opened above is released
                // on both paths.
                conn.disconnect();
            }
        }
        return null;
    }
}
