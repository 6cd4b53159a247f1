// Stand-in for the app's server: the file host (endpoints.md §B). Uploads are kept in memory
// and served back at the URL returned.
package stub.backend;

import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;

import java.net.URLConnection;
import java.util.Map;

final class FileApi {
    static final String FILE_HOST = "http://files.example/uploadfile/";

    private final Store store;
    private int counter;

    FileApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("upload", this::upload);
    }

    /** POST multipart: Filedata (the file), path, key → raw {"fileUrl": ...} */
    private Reply upload(Req r) {
        Req.Part part = r.files.get("Filedata");
        if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
        if (part == null) return Reply.json(400, Backend.fail("没有上传文件"));
        String dir = r.get("path", "upload").replaceAll("[^A-Za-z0-9_\\-/]", "").replaceAll("^/+|/+$", "");
        if (dir.isEmpty()) dir = "upload";
        String original = part.filename == null ? "" : part.filename;
        int dot = original.lastIndexOf('.');
        String ext = dot >= 0 ? original.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
        String key = dir + "/" + System.currentTimeMillis() + "_" + (++counter) + ext;
        store.files.put(key, part.data);
        return Reply.json(new JSONObject(true).fluentPut("fileUrl", FILE_HOST + key));
    }

    /** GET uploadfile/<path>: the stored bytes, 404 otherwise. */
    Reply serve(Req r) {
        String key = r.path.substring("uploadfile/".length());
        byte[] bytes = store.files.get(key);
        if (bytes == null) return Reply.json(404, Backend.fail("no such file"));
        String type = URLConnection.guessContentTypeFromName(key);
        return new Reply(200, type == null ? "application/octet-stream" : type, bytes);
    }
}
