// Stand-in for ViewBinderHelper of SwipeRevealLayout (com.chauthai.swipereveallayout): keeps each
// row's open/closed state by item id while the list recycles its rows.
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {

    private static final String BUNDLE_KEY = "ViewBinderHelper_open_states";

    /** Open state by item id; an id not in the map is closed. */
    private final Map<String, Boolean> openStates = new HashMap<>();
    /** The layout currently showing each id. */
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * Ties a (possibly recycled) row layout to an item id and gives it that item's state.
     */
    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);

        // Set to null first so restoring the state is not recorded as a user's change.
        layout.setStateListener(null);
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener((l, opened) -> {
            openStates.put(id, opened);
            if (opened && openOnlyOne) {
                closeOthers(id);
            }
        });
    }

    private void closeOthers(String openId) {
        for (Map.Entry<String, Boolean> entry : openStates.entrySet()) {
            if (!entry.getKey().equals(openId)) {
                entry.setValue(false);
            }
        }
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(openId) && entry.getValue().isOpened()) {
                entry.getValue().close(true);
            }
        }
    }

    public void saveStates(Bundle outState) {
        Bundle states = new Bundle();
        for (Map.Entry<String, Boolean> entry : openStates.entrySet()) {
            states.putBoolean(entry.getKey(), entry.getValue());
        }
        outState.putBundle(BUNDLE_KEY, states);
    }

    public void restoreStates(Bundle inState) {
        Bundle states = inState.getBundle(BUNDLE_KEY);
        if (states != null) {
            openStates.clear();
            for (String id : states.keySet()) {
                openStates.put(id, states.getBoolean(id));
            }
        }
    }
}
