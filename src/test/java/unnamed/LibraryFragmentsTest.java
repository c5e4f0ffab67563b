/*
 * Unit tests for small helper classes in the unnamed package, each pinning one rule: duplicate and
 * stale handling in a weak listener registry, the errors of Glide module loading, the one-resource
 * rule of a holder, the format of recorded events, a request limit read from shared flags, the
 * dynamic-method answers of lite messages, and a Gson adapter that keeps raw JSON. Static state
 * shared between tests, the throttle's count and the runtime's flags, is reset by the test that
 * touches it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.module.GlideModule;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall.data.entities.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the library pieces the app carries, run on the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {

    /**
     * A minimal concrete ListenerRef keyed by a string, so the registry can be driven with plain
     * objects.
     */
    static class Ref extends WeakListenerRegistry.ListenerRef<Object, String> {
        Ref(Object listener, String key) {
            super(listener, key);
        }
    }

    @Test
    public void weakListenerRegistry() {
        WeakListenerRegistry<Ref> registry = new WeakListenerRegistry<>();
        Object a = new Object();
        Object b = new Object();
        Ref first = new Ref(a, "k");
        registry.add(first);
        // A second ref with the same listener and key leaves one entry, so add skips duplicates.
        registry.add(new Ref(a, "k"));
        assertEquals(1, registry.listeners.size());

        Ref notified = new Ref(b, "n");
        // This ref goes straight into the list, bypassing add, already marked as notified.
        notified.notified = true;
        registry.listeners.add(notified);
        Ref collected = new Ref(new Object(), "c");
        registry.add(collected);
        // Clearing the weak reference makes this ref look as if its listener had been collected.
        collected.ref.clear();
        List<Object> told = new ArrayList<>();
        // notifyAll reaches only a: the already-notified ref for b is skipped but kept, while the
        // ref whose referent was cleared is dropped from the list.
        registry.notifyAll((ref, listener) -> told.add(listener));
        assertEquals(List.of(a), told);
        assertEquals(List.of(first, notified), registry.listeners);

        // Once cleared is set, notifyAll tells no listener at all.
        registry.cleared = true;
        told.clear();
        registry.notifyAll((ref, listener) -> told.add(listener));
        assertTrue(told.isEmpty());

        registry.add(new Ref(b, "m"));
        // remove marks the removed ref notified and drops it, leaving the two refs for b.
        registry.remove(a, "k");
        assertTrue(first.notified);
        assertEquals(2, registry.listeners.size());
        // removeReferent drops every ref whose listener is b, which empties the registry.
        registry.removeReferent(b);
        assertTrue(registry.isEmpty());
    }

    /**
     * An empty module that only gives the loader a real GlideModule class name to instantiate.
     */
    public static class Module implements GlideModule {
        @Override
        public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        }

        @Override
        public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        }
    }

    @Test
    public void glideModuleLoader() {
        assertTrue(GlideModuleLoader.loadModule(Module.class.getName()) instanceof Module);
        // A name that cannot be found gives IllegalArgumentException with a fixed message; a class
        // that loads but is no GlideModule gives a RuntimeException naming the created object,
        // whose default toString ends in '@' and a hash.
        assertEquals("Unable to find GlideModule implementation",
                assertThrows(IllegalArgumentException.class, () -> GlideModuleLoader.loadModule("no.such.Module")).getMessage());
        assertTrue(assertThrows(RuntimeException.class, () -> GlideModuleLoader.loadModule("java.lang.Object"))
                .getMessage().startsWith("Expected instanceof GlideModule, but found: java.lang.Object@"));
    }

    @Test
    public void resourceHolderTakesOneResourceOnly() {
        Resource<Bitmap> bitmap = new SimpleResource<>(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // ResourceHolder takes exactly one of its two resources: a bitmap alone is kept as
        // bitmapResource, while both set or both null throw IllegalArgumentException.
        assertSame(bitmap, new ResourceHolder(bitmap, null).bitmapResource);
        assertThrows(IllegalArgumentException.class, () -> new ResourceHolder(bitmap, (Resource) bitmap));
        assertThrows(IllegalArgumentException.class, () -> new ResourceHolder(null, null));
    }

    @Test
    public void eventRecorderAppendsTheTagOnlyWhenGiven() {
        EventRecorder recorder = new EventRecorder(null, null);
        // record joins event, number and time with dots and appends the tag only when it is
        // non-empty, so null and "" give the same entry.
        EventRecorder.record(recorder, "load", 3, 1234L, null);
        EventRecorder.record(recorder, "load", 3, 1234L, "");
        EventRecorder.record(recorder, "show", 7, 99L, "banner");
        assertEquals(List.of("load.3.1234", "load.3.1234", "show.7.99.banner"), recorder.pendingEvents);
    }

    @Test
    public void requestThrottleStopsAtTheLimit() {
        List<Object> loads = new ArrayList<>();
        AdOwner owner = new AdOwner(() -> {
            AdFuture<Object> future = new AdFuture<>();
            loads.add(future);
            future.set(null);
            return future;
        });
        RequestThrottle throttle = new RequestThrottle(owner);
        // requestCount is static and shared by every throttle, so it is reset before the run and
        // again before the second part.
        RequestThrottle.requestCount = 0;
        // With the limit set to 2, the start, failure and start below lead to two loads and a
        // count of two.
        AdRuntime.instance.flagValues.put(AdFlags.REQUEST_LIMIT, 2);
        try {
            throttle.onRequestStarted();
            throttle.onRequestFailed(3);
            throttle.onRequestStarted();
            assertEquals(2, loads.size());
            assertEquals(2, RequestThrottle.requestCount);
            RequestThrottle.requestCount = 0;
            // With the throttle flag off, a further start triggers no load even though the count
            // was reset.
            AdRuntime.instance.flagValues.put(AdFlags.REQUEST_THROTTLE_ENABLED, false);
            throttle.onRequestStarted();
            assertEquals(2, loads.size());
        } finally {
            // flagValues lives on the shared AdRuntime instance, so it is cleared in finally to
            // keep these flags out of other tests.
            AdRuntime.instance.flagValues.clear();
        }
    }

    @Test
    public void liteMessagesDynamicMethods() {
        // Each default message must answer the codes alike: 4 a new instance of its class, 5 a
        // builder holding it, 6 itself, 7 a parser bound to it and reused on the next call, 3 a
        // RawMessageInfo for it, 1 the byte 1, and 2 null.
        for (LiteMessageBase<?, ?> message : List.of(EmptyMessage.DEFAULT_INSTANCE, IntMessage.DEFAULT_INSTANCE)) {
            Object fresh = message.dynamicMethod(4, null, null);
            assertSame(message.getClass(), fresh.getClass());
            assertNotSame(message, fresh);
            assertSame(message, ((LiteMessageBase.LiteBuilderBase<?, ?>) message.dynamicMethod(5, null, null)).defaultInstance);
            assertSame(message, message.dynamicMethod(6, null, null));
            Object parser = message.dynamicMethod(7, null, null);
            assertSame(message, ((LiteMessageBase.LiteParserImpl<?>) parser).defaultInstance);
            assertSame(parser, message.dynamicMethod(7, null, null));
            assertSame(message, ((RawMessageInfo) message.dynamicMethod(3, null, null)).defaultInstance);
            assertEquals((byte) 1, message.dynamicMethod(1, null, null));
            assertNull(message.dynamicMethod(2, null, null));
        }
    }

    @Test
    public void requestKeepsTheRawJson() {
        // Request acts as its own type adapter and keeps the raw JSON as compact text: whitespace
        // is dropped and a JSON string keeps its quotes.
        Gson gson = new GsonBuilder().registerTypeAdapter(Request.class, new Request()).create();
        assertEquals("{\"a\":[1,2]}", gson.fromJson("{\"a\": [1, 2]}", Request.class).request);
        assertEquals("\"text\"", gson.fromJson("\"text\"", Request.class).request);
    }
}
