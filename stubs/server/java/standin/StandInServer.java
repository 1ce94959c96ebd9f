/* Stand-in for the plant's server (hosts 203.0.113.1/.10/.16:18080, its WebSocket and the OSS
   bucket): HTTP on port, WebSocket on port+1, data in memory from the seed files.
   Tests: StandInServer.start(0), then System.setProperty("wuwei.server", "127.0.0.1:" + port()). */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    private final Store store;
    private final Push push;
    private final HttpServer http;
    private final ExecutorService pool;

    /** One module per app area. To add an area: write standin.<Area>Module implementing Module
     *  (routes via r.on/r.open, its data in resources/standin/seed-<area>.json read with
     *  s.seed("<area>"), badge counts via s.unreadCounter) and list it here. */
    static List<Module> modules() {
        List<Module> list = new ArrayList<>();
        list.add(new CoreModule());
        list.add(new CraftModule());
        list.add(new ShiftPatrolRepairModule());
        list.add(new MaintenanceLabSludgeModule());
        list.add(new EnergyStockModule());
        return list;
    }

    private StandInServer(int port) throws Exception {
        store = new Store();
        store.port = port;
        Router router = new Router(store);
        Oss oss = new Oss();
        router.raw("/" + Store.BUCKET + "/", oss);
        push = new Push(port + 1, store);
        for (Module m : modules()) m.register(router, store, push);
        http = HttpServer.create(new InetSocketAddress(port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try {
                if (Oss.isVirtualHost(ex)) oss.handle(ex);
                else router.dispatch(ex);
            } catch (Exception e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
            } finally {
                ex.close();
            }
        });
        try {
            push.startAndWait();
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }
        http.start();
    }

    /** Starts HTTP on port and the WebSocket on port+1; port 0 picks a free pair. */
    public static StandInServer start(int port) {
        for (int attempt = 0; ; attempt++) {
            int p = port != 0 ? port : freePair();
            try {
                return new StandInServer(p);
            } catch (Exception e) {
                if (port != 0 || attempt >= 20) throw new IllegalStateException("stand-in server failed on port " + p, e);
            }
        }
    }

    private static int freePair() {
        while (true) {
            int p;
            try (ServerSocket a = new ServerSocket(0)) {
                p = a.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (p >= 65535) continue;
            try (ServerSocket b = new ServerSocket(p + 1)) {
                return p;
            } catch (IOException taken) {
                // try another
            }
        }
    }

    public int port() {
        return store.port;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + store.port + path;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        try {
            push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
    }

    // ---- the operator side, for tests

    /** Pushes {"socketCode","socketData"} to the user's open sockets; returns how many got it. */
    public int pushTo(String userId, String socketCode, Object socketData) {
        return push.toUser(userId, socketCode, socketData);
    }

    /** Gives the user exactly these permission keys ("*" = all) and pushes 1004 (menu changed). */
    public void changeMenu(String userId, String... permissions) {
        synchronized (store) {
            Store.User u = store.user(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.permissions = new ArrayList<>(Arrays.asList(permissions));
            u.update_time = Store.now();
        }
        push.toUser(userId, "1004", "");
    }

    /** Every short token now answers 408 until the app refreshes it with its long token. */
    public void expireShortTokens() {
        synchronized (store) {
            store.expireShortTokens();
        }
    }

    /** The admin side closes the user's session for a reason (403 login expired, 404 permissions changed,
     *  408 expired, 409 disabled, 1001 logged in elsewhere, 1002 no permission): every request of it
     *  answers that code and its long token no longer refreshes. */
    public void closeSession(String userId, String code, String msg) {
        synchronized (store) {
            store.closeSession(store.sessionOf(userId), code, msg);
        }
    }

    /** How many heartbeats the user's sockets have sent. */
    public int heartbeats(String userId) {
        return push.heartbeats(userId);
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stand-in server: HTTP " + s.url("/") + ", WebSocket ws://127.0.0.1:" + (s.port() + 1)
                + "/sc/websocket.wssc/ip=<deviceId>&short_token=<token>, OSS " + s.url("/" + Store.BUCKET + "/"));
        System.out.println("Accounts (account / password / name / user_id / available):");
        for (Store.User u : s.store.users()) {
            System.out.println("  " + u.user_account + " / " + u.user_password + " / " + u.user_name + " / "
                    + u.user_id + " / " + u.is_available);
        }
        System.out.println("SMS codes are not sent: each code is written to this log as \"[standin] SMS to <phone>: ...\".");
    }
}
