/*
 * Stand-in for RxHttp (rxhttp.RxHttpPlugins): holds the OkHttpClient every RxHttp request uses
 * (init), and cancels that client's running and queued calls (cancelAll).
 */
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {

    private static volatile OkHttpClient client;

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client given to init, or a default client made on first use. */
    static OkHttpClient getOkHttpClient() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (RxHttpPlugins.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
                c = client;
            }
        }
        return c;
    }

    public static void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }
}
