/* Stand-in for the plant server's live channel: a WebSocket server on port+1 accepting
   /sc/websocket.wssc/ip=<deviceId>&short_token=<token>, mapping each socket to the login session,
   ignoring the heartbeat text and pushing {"socketCode","socketData"} text frames. */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Push extends WebSocketServer {
    static final String PREFIX = "/sc/websocket.wssc/";

    /** What a socket is bound to: the login session and the device id from the path. */
    static final class Link {
        final Store.Session session;
        final String deviceId;

        Link(Store.Session session, String deviceId) {
            this.session = session;
            this.deviceId = deviceId;
        }
    }

    private final Store store;
    private final Map<String, Integer> heartbeats = new java.util.concurrent.ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    Push(int port, Store store) {
        super(new InetSocketAddress(port));
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
        if (startError != null) throw startError;
    }

    /** Sends to every open socket of the user's live session; returns how many got it. */
    public int toUser(String userId, String socketCode, Object socketData) {
        int n = 0;
        String text = message(socketCode, socketData);
        synchronized (store) {
            for (WebSocket c : getConnections()) {
                Link l = c.getAttachment();
                if (l != null && c.isOpen() && l.session.userId.equals(userId) && store.isLive(l.session)) {
                    c.send(text);
                    n++;
                }
            }
        }
        return n;
    }

    /** Sends to the sockets opened under one session (live or not), e.g. 1001 to a replaced login. */
    public int toSession(Store.Session s, String socketCode, Object socketData) {
        int n = 0;
        String text = message(socketCode, socketData);
        for (WebSocket c : getConnections()) {
            Link l = c.getAttachment();
            if (l != null && c.isOpen() && l.session == s) {
                c.send(text);
                n++;
            }
        }
        return n;
    }

    static String message(String socketCode, Object socketData) {
        JsonObject o = new JsonObject();
        o.addProperty("socketCode", socketCode);
        o.add("socketData", socketData == null ? new JsonPrimitive("") : Store.GSON.toJsonTree(socketData));
        return Store.GSON.toJson(o);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String d = handshake.getResourceDescriptor();
        if (!d.startsWith(PREFIX)) {
            conn.close(CloseFrame.POLICY_VALIDATION, "unknown path");
            return;
        }
        Map<String, String> kv = new HashMap<>();
        for (String pair : d.substring(PREFIX.length()).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) kv.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        synchronized (store) {
            Store.Session s = store.sessionByShortToken(kv.getOrDefault("short_token", ""));
            if (s == null) {
                conn.close(CloseFrame.POLICY_VALIDATION, "登录信息异常");
                System.out.println("[standin] websocket refused: unknown short_token");
                return;
            }
            String ip = kv.getOrDefault("ip", "");
            conn.setAttachment(new Link(s, ip));
            store.user(s.userId).socket_ip = ip;
            System.out.println("[standin] websocket open: user " + s.userId + " device " + ip);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // heartbeat: the app sends its device id as plain text every 5 s; counted, nothing to answer
        Link l = conn.getAttachment();
        if (l != null && message.equals(l.deviceId)) heartbeats.merge(l.session.userId, 1, Integer::sum);
    }

    int heartbeats(String userId) {
        return heartbeats.getOrDefault(userId, 0);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Link l = conn.getAttachment();
        if (l != null) System.out.println("[standin] websocket closed: user " + l.session.userId);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { // the server itself failed, e.g. the port is taken
            startError = ex;
            started.countDown();
        } else {
            System.out.println("[standin] websocket error: " + ex);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
