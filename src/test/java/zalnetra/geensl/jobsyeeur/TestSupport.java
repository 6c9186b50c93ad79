package zalnetra.geensl.jobsyeeur;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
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
        LoanApiServer server = LoanApiServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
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
        SpUtils.put("token", "t-" + phone);
        SpUtils.put("phone", phone);
    }
}
