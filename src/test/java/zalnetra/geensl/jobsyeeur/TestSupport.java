/*
 * Helpers shared by the tests. startServer and stopServer must be paired, usually in @Before and
 * @After, because api.base stays set until stopServer clears it. The view helpers walk a hierarchy
 * or bind every adapter row off screen. login writes a token and a phone into SpUtils as a
 * signed-in user would have them.
 */
package zalnetra.geensl.jobsyeeur;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LoanApiServer;

import zalnetra.geensl.jobsyeeur.utils.SpUtils;

/**
 * Shared by the tests: the backend stand-in on a free port with api.base pointing at it, and a
 * wait that runs the main looper while the app's requests are answered.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static LoanApiServer startServer() throws IOException {
        return pointAt(LoanApiServer.start(0));
    }

    /** The stand-in serving another data file of the same format. */
    public static LoanApiServer startServer(Path data) throws IOException {
        return pointAt(LoanApiServer.start(0, data));
    }

    private static LoanApiServer pointAt(LoanApiServer server) {
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
        return server;
    }

    public static void stopServer(LoanApiServer server) {
        server.stop();
        System.clearProperty("api.base");
    }

    /** Every view of the given type under root, itself included, depth first. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        // The instanceof test runs on every pass, so a leaf view ends the loop at once; children
        // are added after their parent, which gives pre-order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The text of view id in every row as the adapter binds it, on screen or not. */
    @SuppressWarnings("unchecked")
    public static List<String> rowTexts(RecyclerView list, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound at position i for every row instead of asking
            // the RecyclerView, so rows that were never laid out are read too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds in nanoseconds. Each round runs 20 ms of main-looper time so
        // posted and delayed messages fire, then sleeps 10 ms of real time so other threads can
        // deliver their responses.
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /**
     * ButterKnife drops clicks until a runnable it posts has run, a switch kept in a static field:
     * a test that ends right after a click would leave the clicks of the next tests off.
     */
    public static void enableButterKnifeClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void login(String phone) {
        // The token is built from the phone, so every logged-in phone gets a distinct, non-empty
        // token.
        SpUtils.put("token", "t-" + phone);
        SpUtils.put("phone", phone);
    }
}
