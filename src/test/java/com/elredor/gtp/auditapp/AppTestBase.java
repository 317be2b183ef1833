package com.elredor.gtp.auditapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elredor.gtp.auditapp.business.appAuth.AuthStateManager;
import com.elredor.gtp.auditapp.business.appAuth.OAuth2Manager;
import com.elredor.gtp.auditapp.business.appAuth.Oauth2Configuration;
import com.elredor.gtp.auditapp.data.local.Db;
import com.elredor.gtp.auditapp.data.local.Prefs;

import com.elredor.gtp.auditapp.data.event.rest.UserAuthorizedEvent;
import com.elredor.gtp.auditapp.data.event.template.TemplatesDownloadedEvent;
import com.elredor.gtp.auditapp.data.managers.TemplateManager;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import com.elredor.gtp.auditapp.data.remote.api.RestApi;
import com.microsoft.appcenter.AppCenter;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import standin.StandInServer;

/**
 * Runs a test under Robolectric with the stand-in server on this machine (the app reaches it through
 * the setting auditapp.server) and clears the app's singletons after each test, since Robolectric
 * makes a new App for every test while static fields stay.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            System.setProperty("auditapp.server", server.url());
            // App Center's logs, too, go to this machine.
            AppCenter.setLogUrl(server.url());
        }
    }

    @After
    public void resetSingletons() throws Exception {
        // Calls still open, and the app's own sync threads, would write into the next test.
        Field client = RestApi.Creator.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        waitFor(() -> ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith("com.elredor.gtp.auditapp")));
        TemplateManager.setSyncing(false);
        for (Class<?> type : new Class<?>[]{Db.class, Prefs.class, OAuth2Manager.class, AuthStateManager.class, Oauth2Configuration.class}) {
            setStatic(type, "instance", null);
        }
        setStatic(EventBus.class, "defaultInstance", null);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Records every event published on the app's EventBus. */
    public static class Recorder {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public Recorder() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }

        public <T> T await(Class<T> type) throws Exception {
            waitFor(() -> events.stream().anyMatch(type::isInstance));
            return type.cast(events.stream().filter(type::isInstance).findFirst().get());
        }
    }

    /**
     * The browser's part of the sign-in: the redirect that AppAuth would hand back after the user
     * signed in at the stand-in server, for the request the app built.
     */
    protected static Intent redirect(String code) throws Exception {
        Field field = OAuth2Manager.class.getDeclaredField("mAuthRequest");
        field.setAccessible(true);
        AuthorizationRequest request = ((AtomicReference<AuthorizationRequest>) field.get(OAuth2Manager.get())).get();
        return new AuthorizationResponse.Builder(request).setAuthorizationCode(code).setState(request.state).build().toIntent();
    }

    /** Signs a user in through the app's own code exchange at the stand-in server. */
    protected static void signIn() throws Exception {
        Recorder recorder = new Recorder();
        OAuth2Manager manager = OAuth2Manager.get();
        if (manager.hasConfigurationChanged()) {
            manager.createNewConfiguration();
        }
        manager.initializeAppAuth();
        manager.createAuthRequest(null);
        manager.handleAuthorizationCodeResponse(redirect(server.issueCode("jdoe", "Jane", "Doe")));
        recorder.await(UserAuthorizedEvent.class);
    }

    /** Signs in and stores the stand-in server's templates through the app's own download. */
    protected static void downloadTemplates() throws Exception {
        signIn();
        Recorder recorder = new Recorder();
        TemplateManager.getTemplatesFromServer();
        recorder.await(TemplatesDownloadedEvent.class);
    }

    /** Runs the main looper until the condition holds (callbacks of background calls land there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in the activity's fragment container, once the queued work has run. */
    public static Fragment top(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static String title(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.toolbar_title);
    }

    /** The view of the list's row at the position, once the list is laid out on a screen of the given height. */
    public static View row(RecyclerView list, int position, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static View row(RecyclerView list, int position) {
        return row(list, position, 4000);
    }

    /** The shown audit row whose field holds the value, or null (the back end is shared by all tests). */
    public static View row(Activity activity, int field, String value) {
        RecyclerView list = activity.findViewById(R.id.auditsRecyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (value.equals(text(list.getChildAt(i), field))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(View parent, int id) {
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** True once a snackbar with this text is on screen (time runs on so queued ones show). */
    public static boolean snackbar(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        if (view.getId() == R.id.snackbar_text && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Robolectric gives each test its own files and external-storage folders while statics stay:
     * FileProvider's cached roots and ImageUtils' PDF folder are made to follow the current ones.
     */
    @Before
    public void followStorageFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        setStatic(ImageUtils.class, "PATH", Environment.getExternalStorageDirectory() + "/PDFAuditExport/");
    }
}
