// Stand-in for the Rx2 networking library's request and its builder (com.rx2androidnetworking.Rx2ANRequest),
// which no registry here serves. Written from the project's callers (ApiClient, BaseRepository): each observable
// does the call through OkHttp when subscribed, parses the answer with Gson and signals an ANError on an error answer.
package com.rx2androidnetworking;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class Rx2ANRequest {

    private static final Gson GSON = new Gson();

    private final RequestBuilder builder;

    private Rx2ANRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public <T> Observable<T> getObjectObservable(Class<T> objectClass) {
        return Observable.fromCallable(() -> GSON.fromJson(new String(execute(), StandardCharsets.UTF_8), objectClass));
    }

    public Observable<JSONObject> getJSONObjectObservable() {
        return Observable.fromCallable(() -> new JSONObject(new String(execute(), StandardCharsets.UTF_8)));
    }

    public Observable<String> getDownloadObservable() {
        return Observable.fromCallable(() -> {
            byte[] data = execute();
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                out.write(data);
            }
            return "Download complete";
        });
    }

    // Runs the call on the calling (subscribeOn) thread; answers with code >= 400 and IO failures become ANError.
    private byte[] execute() throws ANError {
        Request.Builder request = new Request.Builder().url(builder.url);
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        MediaType type = builder.contentType == null ? null : MediaType.parse(builder.contentType);
        RequestBody body = null;
        if (builder.jsonBody != null) {
            body = RequestBody.create(type != null ? type : MediaType.parse("application/json; charset=utf-8"),
                    builder.jsonBody.toString());
        } else if (builder.byteBody != null) {
            body = RequestBody.create(type, builder.byteBody);
        } else if (!"GET".equals(builder.method)) {
            body = RequestBody.create(type, new byte[0]);
        }
        request.method(builder.method, body);
        // Without setOkHttpClient, each call builds a fresh OkHttpClient with no shared pool or
        // cache, while the library falls back to one shared default client.
        OkHttpClient client = builder.client != null ? builder.client : new OkHttpClient();
        try (Response response = client.newCall(request.build()).execute()) {
            byte[] data = readBody(response);
            if (response.code() >= 400) {
                throw new ANError(new String(data, StandardCharsets.UTF_8), response.code(), null);
            }
            return data;
        } catch (IOException e) {
            throw new ANError(null, 0, e);
        }
    }

    private static byte[] readBody(Response response) throws IOException {
        if (response.body() == null) {
            return new byte[0];
        }
        InputStream in = response.body().byteStream();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
    }

    // One builder for get, post, put and download requests.
    public static class RequestBuilder {
        private final String method;
        private final String url;
        private final String dirPath;
        private final String fileName;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private OkHttpClient client;
        private JSONObject jsonBody;
        private byte[] byteBody;
        private String contentType;

        RequestBuilder(String method, String url, String dirPath, String fileName) {
            this.method = method;
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public RequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            client = okHttpClient;
            return this;
        }

        public RequestBuilder addHeaders(Map<String, String> headerMap) {
            headers.putAll(headerMap);
            return this;
        }

        public RequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public RequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject;
            return this;
        }

        public RequestBuilder addByteBody(byte[] bytes) {
            byteBody = bytes;
            return this;
        }

        public RequestBuilder setContentType(String type) {
            contentType = type;
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
