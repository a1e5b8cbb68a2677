// Stand-in shared by the Audience Network and AdMob stand-ins in stubs/: neither ad service can be
// had here, so a load is answered from the device's network state alone.
package adstub;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class Network {

    private Network() {
    }

    /**
     * Answers a load on the main thread after the caller returns, and decides then: loaded when
     * the context's ConnectivityManager reports an active network, failed when it reports none.
     */
    public static void answer(final Context context, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                (info != null && info.isConnected() ? loaded : failed).run();
            }
        });
    }

    /** Pixels for a height in dp on the context's screen. */
    public static int pixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
