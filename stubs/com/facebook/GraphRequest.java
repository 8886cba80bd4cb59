package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Facebook SDK's Graph request: a real HTTP call of
 * {@code <base>/<path>?<parameters>&access_token=<token>}, with the base from the system property
 * facebook.graph.url.
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters = new Bundle();
    private HttpMethod httpMethod = HttpMethod.GET;
    private Callback callback;

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Sends each request off the main thread, and calls back on the main looper.
     */
    public static void executeBatchAsync(final GraphRequestBatch batch) {
        // The SDK runs a batch through an AsyncTask it returns, sending several requests as one
        // batch call; here each request is its own call on one new thread, and nothing is
        // returned.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final GraphRequest request : batch.requests) {
                    final GraphResponse response = request.execute();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (request.callback != null) {
                                request.callback.onCompleted(response);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private GraphResponse execute() {
        // The SDK builds the address from its graph domain and API version; this stub reads a
        // system property, so tests can use a local server.
        StringBuilder url = new StringBuilder(System.getProperty("facebook.graph.url", "https://graph.facebook.com"));
        url.append('/').append(graphPath).append('?');
        try {
            for (String key : parameters.keySet()) {
                url.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(parameters.get(key)), "UTF-8")).append('&');
            }
            url.append("access_token=").append(URLEncoder.encode(accessToken.getToken(), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(httpMethod.name());
            int status = connection.getResponseCode();
            // The SDK parses the error body into FacebookRequestError; this stub keeps only the
            // status.
            if (status != HttpURLConnection.HTTP_OK) {
                log(url + " -> HTTP " + status);
                return new GraphResponse(this, null, new FacebookRequestError(new FacebookException("HTTP " + status)));
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            log(url + " -> " + body);
            return new GraphResponse(this, new JSONObject(body), null);
        } catch (IOException | JSONException e) {
            log(url + " -> " + e);
            return new GraphResponse(this, null, new FacebookRequestError(new FacebookException(e)));
        }
    }

    private static void log(String message) {
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.REQUESTS)) {
            Log.d("GraphRequest", message);
        }
    }
}
