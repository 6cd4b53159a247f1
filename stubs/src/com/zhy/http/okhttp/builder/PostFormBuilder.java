// Stand-in for okhttputils 2.6 (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST request. Sends a url-encoded form, or a multipart form when files were added.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    protected Request generateRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (FileInput f : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(f.filename)), f.file);
                multipart.addFormDataPart(f.key, f.filename, fileBody);
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private static String guessMimeType(String filename) {
        String type = filename == null ? null : URLConnection.getFileNameMap().getContentTypeFor(filename);
        return type != null ? type : "application/octet-stream";
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
