/*
 * Base class for the app's Robolectric tests. One CmsStub per test class runs from before its
 * first test until after its last, and the two helpers poll while pumping the main looper, because
 * the test thread is that looper's only runner.
 */
package com.midavel.livestream;

import android.os.Looper;

import com.midavel.livestream.retrofit.ApiClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cmsstub.CmsStub;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the CMS API stand-in at the address ApiClient uses, and runs the main looper, where
 * Retrofit delivers its callbacks, until the app's requests are answered.
 */
public abstract class WithCmsStub {

    private static CmsStub stub;

    @BeforeClass
    public static void startStub() throws IOException {
        // This port has to match ApiClient's base URL. CmsStub reads its data from paths relative
        // to the working directory, so the tests must run from the project root.
        stub = CmsStub.start(8089);
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /** Waits until no request is running and every callback they posted has run. */
    protected static void awaitCalls() throws InterruptedException {
        // This reaches OkHttp's dispatcher through Retrofit's call factory; the cast only holds
        // while ApiClient builds its Retrofit on an OkHttpClient.
        Dispatcher dispatcher = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // The loop repeats because a callback run by the looper can send a further request, which
        // makes the counts non-zero again.
        do {
            waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            // The callbacks, posted before their call ends, run now and may send new requests.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is measured in wall-clock time. fail throws an AssertionError, which ends
        // the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass moves the looper's clock forward 20 ms and sleeps 20 ms of real time, so
            // OkHttp threads and the server can progress. A 3 s delayed post therefore comes due
            // after about 150 passes.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
