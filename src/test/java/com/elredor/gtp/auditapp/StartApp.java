/*
 * Renders the app's first screen under Robolectric so it can be looked at by hand. It optionally
 * signs a user in and builds MainActivity. If that activity started another one, it builds that
 * one from the same intent instead. After the main looper is drained, it prints the shown
 * activity's class name and each visible non-empty TextView text. It then lays the window out at
 * 1080x1920 and saves it as a PNG.
 */
package com.elredor.gtp.auditapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elredor.gtp.auditapp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host part (see README): the stand-in server on this machine, then App and the
 * launcher activity under Robolectric; prints the visible texts of the screen shown and writes
 * target/start-screen.png. With -Dstart.signedIn=true a user is signed in first.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a JVM system property, so only the exact value true turns
        // sign-in on; an unset property gives false.
        if (Boolean.getBoolean("start.signedIn")) {
            signIn();
        }
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records an activity's startActivity call instead of launching it. A redirect
        // from MainActivity, such as to the login screen, therefore has to be built here by hand.
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            // The target class is resolved from the intent's component name, and the same intent
            // is passed so its extras reach the activity. Only one redirect is followed.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Runs work posted to the main thread, so texts set after setup are on screen before
        // printing and drawing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        printTexts(root);
        // Measuring both sides EXACTLY and then laying out at 0,0 gives the decor view fixed
        // 1080x1920 bounds, so drawing fills the bitmap of that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // The target directory must already exist, or FileOutputStream throws before anything is
        // written.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden group prunes
        // its whole subtree.
        if (!view.isShown()) return;
        // Empty texts are skipped, so only labels that show something are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
