package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs of the backend: the body as a String, or an image as a Bitmap.
 */
public final class HttpClient {

    /**
     * The timeout is in milliseconds, 0 for the default. The flags tell the shop calls from the
     * passport calls; one backend serves both.
     */
    public static String request(Context context, String url, int timeout, boolean shop, boolean passport) throws IOException {
        AlertHelper.log("request " + url);
        return new String(read(url, timeout), "UTF-8");
    }

    public static Bitmap loadBitmap(Context context, String url) throws IOException {
        byte[] data = read(url, 0);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] read(String url, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout > 0 ? timeout : 15000);
        connection.setReadTimeout(timeout > 0 ? timeout : 30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
