package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;
import unnamed.FavoriteChannel;
import unnamed.RealmInstance;

/**
 * What the app tests share: the stand-in server and its data, the app's start, waiting for answers.
 */
public final class TestSupport {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in API server on the port of the app's api_base_url setting. */
    public static void startServer() {
        // The server takes the port of the app's own base URL, so app requests reach it unchanged.
        // A URL without a port gives -1, which InetSocketAddress rejects.
        ApiServer.start(URI.create(context().getString(R.string.api_base_url)).getPort());
    }

    /** The server's data file: its channels, in order. */
    public static JsonArray channels() {
        try {
            // The path is relative, so tests must run from the project root. This is the same file
            // the server serves, so the expected values match what the app receives.
            return new JsonParser().parse(Files.readString(Paths.get("stubs/apiserver/guide.json"))).getAsJsonObject().getAsJsonArray("channels");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static List<String> names(JsonArray array, String field) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : array) {
            // Every element must be an object that has the field; a missing field gives null here
            // and then a NullPointerException.
            names.add(((JsonObject) element).get(field).getAsString());
        }
        return names;
    }

    public static void goOffline() {
        // With null active network info, the app sees no connection.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the app's start offline: the splash seeds the store and sets the current country. */
    public static void startApp() {
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs what the splash posted within 1.5 s of looper time. The screen the splash started
        // is then dropped, so started() only sees intents from the test.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        shadowOf(splash).clearNextStartedActivities();
    }

    public static void clearFavorites() {
        RealmInstance realm = RealmInstance.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll(FavoriteChannel.class));
    }

    /** Lets the main looper run the answers that arrive from the server until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of 20 ms, about 10 s. The sleep lets the server thread answer in real
        // time before the paused main looper runs the reply.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(context(), screen)).setup().get();
    }

    /** Opens the screen and closes it before the server answers, as a turn of the device can, then lets the answer arrive. */
    public static <T extends Activity> T openAndClose(Class<T> screen, Intent intent) {
        // Only create runs before destroy, so whatever the screen sent from onCreate answers after
        // it is gone.
        T activity = Robolectric.buildActivity(screen, intent.setClass(context(), screen)).create().destroy().get();
        settle();
        return activity;
    }

    /** Lets the main looper run what the server answers within half a second. */
    public static void settle() {
        try {
            // This is a fixed half second, not a condition: an answer that arrives later is not
            // run here.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, as its class name. */
    public static String started(Activity activity) {
        // This consumes the intent, and it throws a NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Creates and binds the row at position i of a list, as the list does when it shows it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is built outside the list's own layout, so the row is not attached to the
        // RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder;
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree. Empty texts are skipped, and the
        // order is parent first, then children depth-first.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
