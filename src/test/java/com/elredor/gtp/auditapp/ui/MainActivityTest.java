/*
 * Checks MainActivity's start in both states. Signed out, it starts LoginActivity. Signed in, it
 * starts nothing, fills the drawer header with the user's name and ID, titles itself My audits and
 * shows MyAuditsListFragment.
 */
package com.elredor.gtp.auditapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.event.audit.AuditsDownloadedEvent;
import com.elredor.gtp.auditapp.ui.myaudits.MyAuditsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsLoginOrTheSignedInUsersAudits() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the redirect instead of launching it, so the intent is read back
        // here.
        Intent started = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        signIn();
        // Created after signIn and before the second activity, so it records that activity's audit
        // download.
        Recorder recorder = new Recorder();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed in, the start also fetches the audits (awaited, so the answer does not land in a later test).
        recorder.await(AuditsDownloadedEvent.class);
        // Signed in, no other activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The name and ID live in the NavigationView's first header view (index 0), not in the
        // activity's own layout.
        assertEquals("Jane Doe", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());
        assertEquals("jdoe", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_id)).getText().toString());
        assertEquals(main.getString(R.string.my_audits), title(main));
        assertTrue(top(main) instanceof MyAuditsListFragment);
    }
}
