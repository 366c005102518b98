/*
 * Stand-in for the Amazon S3 service: a small S3-compatible HTTP endpoint on 127.0.0.1 that keeps
 * the objects it is given in memory. The real AmazonS3Client and TransferUtility (aws-android-sdk-s3)
 * talk to it once the app's setting AppConstants.AWS_S3_ENDPOINT holds getEndpoint() (tests and the
 * start set it). It answers path-style object requests: PUT (also the parts of a multipart upload),
 * GET, HEAD and DELETE; bucket listings are not served. Signatures are not checked.
 */
package com.amazonaws.services.s3;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Any bucket name is accepted without being created first, where S3 answers NoSuchBucket for a
 * bucket that does not exist. A Range header is ignored, so a GET always gets the whole object
 * with status 200, where S3 answers 206 with the asked bytes.
 */
public final class LocalS3Server {
    private final HttpServer server;
    /** Stored objects by "bucket/key". */
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    /** Parts of the multipart uploads in progress, by upload id. */
    private final Map<String, SortedMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    private LocalS3Server(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "application/xml", error("InternalError", String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Starts on a free port. */
    public static LocalS3Server start() throws IOException {
        return new LocalS3Server(0);
    }

    public static LocalS3Server start(int port) throws IOException {
        return new LocalS3Server(port);
    }

    /** The value for AppConstants.AWS_S3_ENDPOINT, e.g. "http://127.0.0.1:40123". */
    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The stored bytes of an object, or null. */
    public byte[] get(String bucket, String key) {
        StoredObject object = objects.get(bucket + "/" + key);
        return object == null ? null : object.bytes.clone();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        int slash = name.indexOf('/');
        if (slash <= 0 || slash == name.length() - 1) {
            send(exchange, 501, "application/xml", error("NotImplemented", "Only object requests are served"));
            return;
        }
        String bucket = name.substring(0, slash), key = name.substring(slash + 1);
        String uploadId = query.get("uploadId");
        if ("PUT".equals(method) && uploadId != null) {
            SortedMap<Integer, byte[]> parts = uploads.get(uploadId);
            if (parts == null) {
                send(exchange, 404, "application/xml", error("NoSuchUpload", uploadId));
                return;
            }
            byte[] body = read(exchange.getRequestBody());
            // Part numbers and part sizes are not checked here, unlike S3, which takes part
            // numbers 1 to 10000 and needs at least 5 MiB in every part but the last.
            parts.put(Integer.parseInt(query.get("partNumber")), body);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            send(exchange, 200, null, new byte[0]);
        } else if ("PUT".equals(method)) {
            byte[] body = read(exchange.getRequestBody());
            objects.put(name, new StoredObject(body, exchange.getRequestHeaders().getFirst("Content-Type")));
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            send(exchange, 200, null, new byte[0]);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            StoredObject object = objects.get(name);
            if (object == null) {
                send(exchange, 404, "application/xml", error("NoSuchKey", key));
                return;
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5(object.bytes) + "\"");
            send(exchange, 200, object.contentType, object.bytes);
        } else if ("DELETE".equals(method)) {
            if (uploadId != null) uploads.remove(uploadId);
            else objects.remove(name);
            send(exchange, 204, null, null);
        } else if ("POST".equals(method) && query.containsKey("uploads")) {
            String id = UUID.randomUUID().toString();
            uploads.put(id, new TreeMap<>());
            send(exchange, 200, "application/xml", xml("InitiateMultipartUploadResult",
                    "<Bucket>" + bucket + "</Bucket><Key>" + escape(key) + "</Key><UploadId>" + id + "</UploadId>"));
        } else if ("POST".equals(method) && uploadId != null) {
            // The part list in the completion request is read and ignored. Every part received for
            // the upload is joined in part-number order, where S3 takes only the listed parts and
            // checks their ETags.
            read(exchange.getRequestBody());
            SortedMap<Integer, byte[]> parts = uploads.remove(uploadId);
            if (parts == null) {
                send(exchange, 404, "application/xml", error("NoSuchUpload", uploadId));
                return;
            }
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (byte[] part : parts.values()) whole.write(part);
            byte[] bytes = whole.toByteArray();
            // The Content-Type given when the upload was initiated is not kept, so the object is
            // served as application/octet-stream. S3 keeps the type given at initiation.
            objects.put(name, new StoredObject(bytes, null));
            // This ETag is the MD5 of the whole object followed by the part count. S3 instead uses
            // the MD5 of the parts' concatenated MD5 digests.
            send(exchange, 200, "application/xml", xml("CompleteMultipartUploadResult",
                    "<Location>" + getEndpoint() + "/" + escape(name) + "</Location><Bucket>" + bucket + "</Bucket><Key>"
                            + escape(key) + "</Key><ETag>\"" + md5(bytes) + "-" + parts.size() + "\"</ETag>"));
        } else {
            send(exchange, 405, "application/xml", error("MethodNotAllowed", method));
        }
    }

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
        }
    }

    /** Sends the status with the body (null: none); a HEAD gets only the body's length. */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        if (body == null || body.length == 0 || "HEAD".equals(exchange.getRequestMethod())) {
            if (body != null && body.length > 0) exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] xml(String root, String content) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + " xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                + content + "</" + root + ">").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + escape(message)
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
