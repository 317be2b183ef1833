/*
 * Tests sign-in through the login screen against the sign-in server set up by the test base. A
 * successful code exchange stores the user and marks them authorized; once MainActivity gets the
 * result, it downloads suppliers and templates and shows the user. A cancelled flow, an unknown
 * code and a token without a username each keep the screen open with a message. The logout area
 * signs out and starts LoginActivity again. Since no browser runs, each attempt clicks the login
 * button and then feeds a redirect intent into onActivityResult under RC_AUTH.
 */
package com.elredor.gtp.auditapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.business.appAuth.OAuth2Manager;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmUser;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthenticatedEvent;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthorizedEvent;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.template.TemplatesDownloadedEvent;

import net.openid.appauth.AuthorizationException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LoginActivityTest extends AppTestBase {

    /** LoginActivity's request code for the authorization intent (RC_AUTH). */
    private static final int RC_AUTH = 100;

    /** The login screen as MainActivity starts it: button pressed, then the browser's redirect handed back. */
    private static LoginActivity signInOnLoginScreen(Intent loginIntent) throws Exception {
        // Built from the intent MainActivity started, so any extras it set reach the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.button_login).getVisibility());
        login.findViewById(R.id.button_login).performClick();
        // Clicking the button switches the screen to its loading state before any result arrives.
        assertEquals(View.VISIBLE, login.findViewById(R.id.loading_container).getVisibility());
        assertEquals("Loading authorization page", text(login.getWindow().getDecorView(), R.id.loading_description));
        // No browser here (only Chrome is allowed): the run plays its part.
        shadowOf(login).callOnActivityResult(RC_AUTH, Activity.RESULT_OK, redirect(server.issueCode("jdoe", "Jane", "Doe")));
        // The code exchange finishes asynchronously, so this polls until the activity finishes; in
        // these tests that happens only when sign-in succeeds.
        waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void signInStoresTheUserAndStartsTheDownloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts login for a result, and the recorded request is kept so the result
        // can be delivered back to it later.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        // Created before sign-in so the authentication and authorization events are captured.
        Recorder recorder = new Recorder();

        LoginActivity login = signInOnLoginScreen(started.intent);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        RealmUser user = DaoFactory.getUserDao().getUserByID("jdoe");
        assertEquals("Jane", user.getFirstName());
        assertEquals("Doe", user.getLastName());
        assertEquals("jdoe", OAuth2Manager.get().getLastUserId());
        assertTrue(OAuth2Manager.get().isUserAuthorized());
        // await returns the recorded event, so indexOf gives its position; authentication must be
        // recorded before authorization.
        assertTrue(recorder.events.indexOf(recorder.await(UserAuthenticatedEvent.class))
                < recorder.events.indexOf(recorder.await(UserAuthorizedEvent.class)));

        // Hands LoginActivity's result code and intent back to MainActivity, which starts the
        // supplier and template downloads awaited next.
        shadowOf(main).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        recorder.await(SuppliersDownloadedEvent.class);
        recorder.await(TemplatesDownloadedEvent.class);
        assertFalse(DaoFactory.getSupplierDao().getAllSuppliers().isEmpty());
        assertFalse(DaoFactory.getTemplateDao().getAllTemplates().isEmpty());
        // The header shows first and last name joined by a space.
        assertEquals("Jane Doe", text(main.getWindow().getDecorView(), R.id.user_name));
        assertEquals("jdoe", text(main.getWindow().getDecorView(), R.id.user_id));
    }

    @Test
    public void cancelledAndRefusedSignInsShowTheirMessages() throws Exception {
        // Built without an intent, since these failure paths do not depend on how the screen was
        // started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.error_description).getVisibility());

        // What AppAuth's management activity returns when the user closes the browser.
        login.findViewById(R.id.button_login).performClick();
        shadowOf(login).callOnActivityResult(RC_AUTH, Activity.RESULT_CANCELED,
                AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent());
        // The snackbar is added asynchronously, so the wait is for its text view to exist before
        // reading it.
        waitFor(() -> login.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("Authorization canceled", text(login.getWindow().getDecorView(), android.support.design.R.id.snackbar_text));
        // The loading state is cleared, so the button can be pressed again below.
        assertEquals(View.GONE, login.findViewById(R.id.loading_container).getVisibility());

        // A code the sign-in server does not know is refused at the exchange.
        login.findViewById(R.id.button_login).performClick();
        shadowOf(login).callOnActivityResult(RC_AUTH, Activity.RESULT_OK, redirect("unknown-code"));
        // The exchange failure shows the error view, whose text carries the OAuth error code
        // invalid_grant.
        waitFor(() -> login.findViewById(R.id.error_description).getVisibility() == View.VISIBLE);
        assertTrue(text(login.getWindow().getDecorView(), R.id.error_description).contains("invalid_grant"));
        assertEquals(View.GONE, login.findViewById(R.id.loading_container).getVisibility());
        // On failure the screen stays open for another try, and no user is authorized.
        assertFalse(login.isFinishing());
        assertFalse(OAuth2Manager.get().isUserAuthorized());

        // A token without a username claim signs nobody in either.
        login.findViewById(R.id.button_login).performClick();
        // A null username makes the issued token lack that claim.
        shadowOf(login).callOnActivityResult(RC_AUTH, Activity.RESULT_OK, redirect(server.issueCode(null, "Jane", "Doe")));
        // The error view is already visible from the previous step, so this waits for the new
        // message instead of for visibility.
        waitFor(() -> text(login.getWindow().getDecorView(), R.id.error_description).contains("No valid claims in the token"));
        assertFalse(login.isFinishing());
        assertFalse(OAuth2Manager.get().isUserAuthorized());
    }

    @Test
    public void logoutAreaSignsOutAndShowsTheLoginScreen() throws Exception {
        // With nobody signed in, this first MainActivity only supplies the login intent used to
        // sign in.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        signInOnLoginScreen(shadowOf(first).getNextStartedActivity());
        // A second MainActivity started while signed in must not redirect, which assertNull
        // confirms.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The click signs the user out and starts LoginActivity, and both are checked below.
        main.findViewById(R.id.logout_area).performClick();

        assertFalse(OAuth2Manager.get().isUserAuthorized());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // A signed-out user's login screen stays open with its button visible.
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.button_login).getVisibility());
    }
}
