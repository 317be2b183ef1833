/*
 * Shows short user messages as a toast or as a styled Snackbar. Every Snackbar variant goes
 * through the private builder, which centers white text and sets the background color and 90%
 * opacity. The public methods choose a black, error or success color, resolve resource IDs to text
 * through the application, and show the bar only when the builder returned one.
 */
package com.elredor.gtp.auditapp.utils;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuickInfo {

    /**
     * Snackbar durations in milliseconds; CRAZY_LONG is the default duration for error(View, int).
     */
    public static final int CRAZY_LONG = 10000;
    public static final int EVEN_LONGER = 5000;
    private static final Logger LOG = LoggerFactory.getLogger(QuickInfo.class.getSimpleName());

    private QuickInfo() {
        throw new UnsupportedOperationException();
    }

    public static void toast(String text) {
        Toast.makeText(App.get(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null instead of throwing when a NullPointerException occurs, such as when the
     * snackbar_text view is missing, so every caller checks before calling show().
     */
    private static Snackbar snack(View parent, String txt, int duration, int clr) {
        Snackbar snackbar = null;
        try {
            snackbar = Snackbar.make(parent, txt, duration);
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            sbView.setBackgroundColor(clr);
            sbView.setAlpha(0.90f);
        } catch (NullPointerException ignored) {
            LOG.warn("Snackbar error");
        }
        return snackbar;
    }

    public static void snack(View parent, String txt, int duration) {
        Snackbar snackbar = snack(parent, txt, duration, Color.BLACK);
        if (snackbar != null) {
            snackbar.show();
        }
    }

    public static void error(View parent, String error, int duration) {
        Snackbar snackbar = snack(parent, error, duration, OtherUtils.getColor(R.color.errorColor));
        if (snackbar != null) {
            snackbar.show();
        }
    }

    public static void error(View parent, int error, int duration) {
        error(parent, App.get().getString(error), duration);
    }

    /**
     * With no duration given, errors stay ten seconds, while success(View, int) uses LENGTH_SHORT.
     */
    public static void error(View parent, int error) {
        error(parent, App.get().getString(error), CRAZY_LONG);
    }

    public static void success(View parent, String txt, int duration) {
        Snackbar snackbar = snack(parent, txt, duration, OtherUtils.getColor(R.color.successColor));
        if (snackbar != null) {
            snackbar.show();
        }
    }

    public static void success(View parent, int txt, int duration) {
        success(parent, App.get().getString(txt), duration);
    }

    public static void success(View parent, int txt) {
        success(parent, App.get().getString(txt), Snackbar.LENGTH_SHORT);
    }

    /**
     * Same as success but adds an action; tapping it calls the listener and dismisses the bar.
     */
    public static void successWithUndo(View parent, String txt, int duration,
                                       View.OnClickListener listener) {
        Snackbar snackbar = snack(parent, txt, duration, OtherUtils.getColor(R.color.successColor));
        if (snackbar != null) {
            snackbar.setActionTextColor(OtherUtils.getColor(R.color.colorAccent));
            // The undo label is upper-cased and shown in the accent color.
            snackbar.setAction(App.get().getString(R.string.undo).toUpperCase(), listener);
            snackbar.show();
        }
    }
}
