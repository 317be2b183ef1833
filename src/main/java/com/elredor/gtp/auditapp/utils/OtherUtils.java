/*
 * Static helpers for screen setup, colors and tints, first-run checks and one database lookup.
 * Colors are resolved through the application from App.get(), and first-run flags are boolean
 * entries in the SharedPreferences from Prefs.get().
 */
package com.elredor.gtp.auditapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.local.Prefs;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;

public class OtherUtils {
    private OtherUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * The activity's layout must contain a TextView with id toolbar_title, or setText throws on
     * the null view.
     */
    public static void setTitleOfTheScreen(String title, Activity activity) {
        TextView titleView = (TextView) activity.findViewById(R.id.toolbar_title);
        titleView.setText(title);
    }

    /**
     * Replaces the contents of fragment_container and puts the transaction on the back stack under
     * the tag, so Back restores the previous fragment; commit() runs asynchronously.
     */
    public static void setFragmentContentView(BaseFragment fragment, String tag, FragmentManager fragmentManager) {
        fragmentManager
                .beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.fragment_container, fragment, tag)
                .commit();

    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(App.get().getApplicationContext(), colorRes);
    }

    public static void tintDrawable(Drawable drawable, @ColorRes int colorRes) {
        drawable.setColorFilter(App.get().getResources().getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * True only on the first call ever: the missing flag reads as false and is stored as true, so
     * every later call returns false.
     */
    public static boolean runningFirstTime() {
        SharedPreferences prefs = Prefs.get();
        boolean ranBefore = prefs.getBoolean(Prefs.LAUNCHED_BEFORE, false);
        if (!ranBefore) {
            prefs.edit().putBoolean(Prefs.LAUNCHED_BEFORE, true).apply();
        }
        return !ranBefore;
    }

    /**
     * Same check keyed by the given name, so each name returns true once; names share the
     * preferences file with other keys.
     */
    public static boolean runningThisFirstTime(String name) {
        SharedPreferences prefs = Prefs.get();
        boolean ranBefore = prefs.getBoolean(name, false);
        if (!ranBefore) {
            prefs.edit().putBoolean(name, true).apply();
        }
        return !ranBefore;
    }

    public static void setTintOfProgressBar(ProgressBar progressBar, Context context, @ColorRes int id) {
        // Below Lollipop the drawable is wrapped so DrawableCompat can tint it, then unwrapped and
        // set back; from Lollipop on, a SRC_IN color filter recolors it directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable wrapDrawable = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, id));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(getColor(id), PorterDuff.Mode.SRC_IN);
        }
    }

    public static int getChapterOrderBasedOnChapterID(int chapterID){
        // Loads the whole chapter through the chapter DAO only to read its order.
        return DaoFactory.getChapterDao().getChapterByID(chapterID).getChapterOrder();
    }


}
