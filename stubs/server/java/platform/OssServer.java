/*
 * Stand-in for the object storage service (Aliyun OSS) that the platform's OSS token points at; the
 * real service can't be had. The OSS SDK addresses an IP endpoint path-style, so objects are
 * stored by "/bucket/key" with PUT and read back with GET (an x-oss-process query is ignored: the
 * stored object is returned as it is).
 */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class OssServer {
    private static final Map<String, byte[]> sObjects = new ConcurrentHashMap<>();
    private static HttpServer sServer;

    private static int sPort;

    private OssServer() {
    }

    /** Starts on an ephemeral loopback port; returns the endpoint, e.g. "http://127.0.0.1:40124". */
    static synchronized String start() throws IOException {
        stop();
        // the SDK's OSS client keeps the endpoint it was given: a restart listens where the last run did
        try {
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", sPort), 0);
        } catch (java.net.BindException e) {
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        sPort = sServer.getAddress().getPort();
        sServer.createContext("/", OssServer::handle);
        sServer.start();
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
        sObjects.clear();
    }

    /** The stored object "bucket/key", or null. */
    public static byte[] object(String bucketAndKey) {
        return sObjects.get("/" + bucketAndKey);
    }

    /** Stores an object "bucket/key" as a device (a door's camera) uploads it. */
    public static void put(String bucketAndKey, byte[] data) {
        sObjects.put("/" + bucketAndKey, data);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = PlatformServer.readAll(ex.getRequestBody());
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        // Every method but PUT is read as GET here, so DELETE keeps the object, unlike OSS, which
        // removes it.
        if ("PUT".equals(ex.getRequestMethod())) {
            sObjects.put(path, body);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        byte[] object = sObjects.get(path);
        if (object == null) {
            byte[] error = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>"
                    + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId>"
                    + "</Error>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
            ex.sendResponseHeaders(404, error.length);
            object = error;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
            // Range is ignored: the whole object comes with 200, where OSS answers 206 with the
            // part asked for.
            ex.sendResponseHeaders(200, "HEAD".equals(ex.getRequestMethod()) ? -1 : object.length);
        }
        try (OutputStream out = ex.getResponseBody()) {
            if (!"HEAD".equals(ex.getRequestMethod())) {
                out.write(object);
            }
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
