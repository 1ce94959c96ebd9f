/* Stand-in for the Aliyun OSS bucket oss-ww-2021: PUT stores an object, GET/HEAD serve it,
   path-style (/oss-ww-2021/<key>) or virtual-host style (Host: oss-ww-2021.<...>). Keys under
   "seed/" that were never uploaded are drawn as small PNGs, so seed data has real images. */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Oss implements Router.Raw {
    static final class Obj {
        final byte[] data;
        final String type;
        final String md5hex;

        Obj(byte[] data, String type) {
            this.data = data;
            this.type = type;
            this.md5hex = hex(md5(data));
        }
    }

    private final Map<String, Obj> objects = new HashMap<>();

    static boolean isVirtualHost(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && host.toLowerCase().startsWith(Store.BUCKET + ".");
    }

    /** The stored bytes of a key, or null. */
    public synchronized byte[] get(String key) {
        Obj o = objects.get(key);
        return o == null ? null : o.data;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String prefix = "/" + Store.BUCKET + "/";
        String key = isVirtualHost(ex) ? path.substring(1) : path.startsWith(prefix) ? path.substring(prefix.length()) : "";
        String method = ex.getRequestMethod().toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase());
        // An empty key gets 400 here. On OSS, a GET on the bucket root lists the bucket's objects.
        if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "no object key");
        } else if (method.equals("PUT")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
            if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(md5(body)))) {
                error(ex, 400, "InvalidDigest", "Content-MD5 does not match the body");
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Obj o = new Obj(body, type == null ? "application/octet-stream" : type);
            synchronized (this) {
                objects.put(key, o);
            }
            System.out.println("[standin] oss put " + key + " (" + body.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + o.md5hex + "\"");
            Router.send(ex, 200, null, new byte[0]);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            Obj o;
            synchronized (this) {
                o = objects.get(key);
                // A never-uploaded key under "seed/" gets a generated striped PNG, which is then
                // stored and served. Aliyun OSS instead answers 404 NoSuchKey for any key that was
                // never uploaded.
                if (o == null && key.startsWith("seed/")) objects.put(key, o = new Obj(png(key), "image/png"));
            }
            if (o == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + o.md5hex + "\"");
            Router.send(ex, 200, o.type, o.data);
        } else {
            // DELETE, POST and every other method get 405 here. OSS supports deleting objects with
            // DELETE.
            error(ex, 405, "MethodNotAllowed", method + " is not supported here");
        }
    }

    private static void error(HttpExchange ex, int status, String code, String msg) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><BucketName>" + Store.BUCKET + "</BucketName></Error>";
        Router.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** A 160x120 PNG with diagonal stripes in a colour taken from the key. */
    static byte[] png(String key) {
        int w = 160, h = 120, seed = key.hashCode();
        int r = 80 + (seed & 0x7f), g = 80 + ((seed >> 8) & 0x7f), b = 80 + ((seed >> 16) & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < w; x++) {
                        boolean stripe = ((x + y) / 16) % 2 == 0;
                        z.write(stripe ? r : r / 2);
                        z.write(stripe ? g : g / 2);
                        z.write(stripe ? b : b / 2);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter set, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static byte[] md5(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
