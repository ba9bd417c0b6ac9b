/*
 * Sends one POST on the calling thread with the request's URL, headers and body, then reads the
 * whole answer. When the request carries a config request, a 200 answer goes to it as UTF-8 text,
 * while any other status or any exception becomes a failure. Without a config request the answer
 * is read and dropped.
 */
package app.report.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Sends a {@link BaseRequest} and hands the answer to its config request, if any. */
public class RequestTask implements Runnable {
    private final BaseRequest request;
    private final int requestType;

    public RequestTask(BaseRequest request, int requestType) {
        this.request = request;
        this.requestType = requestType;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getGzipBody();
            try (OutputStream out = connection.getOutputStream()) {
                // A null body still opens and closes the output stream, so an empty POST is sent.
                if (body != null) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // Statuses of 400 and up are read from the error stream, which can be null; the loop's
            // null check then leaves the answer empty.
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            if (request.config != null) {
                if (code == 200) {
                    request.config.onResponse(answer.toString("UTF-8"));
                } else {
                    request.config.onFail("HTTP " + code);
                }
            }
        } catch (Exception e) {
            if (request.config != null) {
                request.config.onFail(String.valueOf(e));
            }
        }
    }
}
