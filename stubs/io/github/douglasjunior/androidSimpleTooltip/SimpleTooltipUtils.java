// Stand-in for SimpleTooltipUtils of Android SimpleTooltip (io.github.douglasjunior): view helpers
// for tooltips.
package io.github.douglasjunior.androidSimpleTooltip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class SimpleTooltipUtils {

    private SimpleTooltipUtils() {
    }

    /**
     * The nearest FrameLayout holding the view (the view itself if it is one); the window's root
     * view when there is none.
     */
    public static ViewGroup findFrameLayout(View view) {
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                return (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return (ViewGroup) view.getRootView();
    }
}
