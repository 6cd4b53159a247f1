package com.dravevel.activity.video.audio;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Local cache of downloaded voice messages: each web address maps to one file in the app's
 * cache folder. exists picks the file for an address, saveFile writes the downloaded bytes to it.
 */
public class VoiceFileUtils {

    private final File dir;
    private File file;

    public VoiceFileUtils(Context context) {
        dir = new File(context.getCacheDir(), "voice");
    }

    /**
     * Picks the cache file of the address and tells whether it is already downloaded.
     */
    public boolean exists(String url) {
        file = fileOf(url);
        return file.exists() && file.length() > 0;
    }

    /**
     * The cache file of the address, downloaded or not.
     */
    public File fileOf(String url) {
        if (url == null) {
            url = "";
        }
        // The address's hash names the file; a short extension is kept so players know the type.
        String name = Integer.toHexString(url.hashCode());
        int dot = url.lastIndexOf('.');
        if (dot > url.lastIndexOf('/') && url.length() - dot <= 5) {
            name += url.substring(dot);
        }
        return new File(dir, name);
    }

    /**
     * Writes the stream to the file picked by exists. The bytes go to a temporary file first, so
     * an interrupted download never leaves a half file under the cache name.
     */
    public void saveFile(InputStream in) throws IOException {
        if (file == null) {
            throw new IOException("no file picked: call exists(url) first");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File temp = new File(dir, file.getName() + ".tmp");
        OutputStream out = new FileOutputStream(temp);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("cannot save " + file);
        }
    }
}
