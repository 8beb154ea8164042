/*
 * Wraps HttpURLConnection for the backend: request and post decode the body as UTF-8 text,
 * loadBitmap decodes it as an image, and all three go through read, which opens the connection,
 * sends an optional form body, rejects any status but 200 and gathers the bytes with readAll.
 * upload writes a multipart body by hand and reports progress per 4096-byte chunk through the
 * caller's handler. Every connection is disconnected in a finally block, whether the call returns
 * or throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import cn.zhui.client2951328.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs of the backend: the body as a String, or an image as a Bitmap; and uploads.
 */
public final class HttpClient {

    /**
     * The timeout is in milliseconds, 0 for the default. The flags tell the shop calls from the
     * passport calls; one backend serves both.
     */
    public static String request(Context context, String url, int timeout, boolean shop, boolean passport) throws IOException {
        AlertHelper.log("request " + url);
        return new String(read(url, timeout, null), "UTF-8");
    }

    /** POSTs a form-encoded body and returns the answer's body. */
    public static String post(Context context, String url, String body) throws IOException {
        AlertHelper.log("post " + url);
        return new String(read(url, 0, body), "UTF-8");
    }

    public static Bitmap loadBitmap(Context context, String url) throws IOException {
        byte[] data = read(url, 0, null);
        // decodeByteArray returns null when the bytes are not a decodable image, so callers can
        // receive null without an exception.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] read(String url, int timeout, String post) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A non-positive timeout picks 15000 ms to connect and 30000 ms to read; a positive one,
        // such as 5000, is used for both.
        connection.setConnectTimeout(timeout > 0 ? timeout : 15000);
        connection.setReadTimeout(timeout > 0 ? timeout : 30000);
        try {
            // Only a non-null body turns on output; with null the connection sends its default
            // GET.
            if (post != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(post.getBytes("UTF-8"));
            }
            // Any status but 200, such as 204 or 404, throws an IOException naming the code and
            // the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies reads of up to 8192 bytes until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * POSTs the files as multipart/form-data to the URL with the query params; while the bytes go
     * out, the item's progress (up to 99) is shown through the handler. Returns the body.
     */
    public static String upload(BaseActivity activity, String url, String params, UploadFile[] files, Handler handler,
            final EvaluationAdapter adapter, EvaluationItem item) throws IOException {
        AlertHelper.log("upload " + url);
        // The boundary comes from the clock time; it opens each part and, with a trailing --,
        // closes the body.
        String boundary = "----upload" + System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        Runnable redraw = new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        try {
            OutputStream out = connection.getOutputStream();
            for (UploadFile file : files) {
                // Each part's header names the form field key, the file name and the MIME type,
                // then a blank line precedes the raw bytes.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.key + "\"; filename=\"" + file.name
                        + "\"\r\nContent-Type: " + file.mime + "\r\n\r\n").getBytes("UTF-8"));
                for (int done = 0; done < file.data.length; done += 4096) {
                    out.write(file.data, done, Math.min(4096, file.data.length - done));
                    // Scales the bytes sent so far to 0..99 in long arithmetic so large files
                    // cannot overflow int; a 10000-byte file reads 40, 81, then 99 after its three
                    // chunks. An empty file skips the loop, so no division by zero occurs.
                    item.progress = (int) (99L * Math.min(done + 4096, file.data.length) / file.data.length);
                    // The same redraw runnable is posted per chunk so the adapter refreshes on the
                    // handler's thread, while progress is written here on the uploading thread.
                    handler.post(redraw);
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            // Closing the stream ends the body before the response code is requested.
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            return new String(readAll(connection.getInputStream()), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
