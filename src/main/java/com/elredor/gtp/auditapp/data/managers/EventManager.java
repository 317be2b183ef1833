package com.elredor.gtp.auditapp.data.managers;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events on the default EventBus. The sender string is the poster's log tag and is only
 * logged.
 */
public class EventManager {

    private static final String TAG = "EventManager";

    private EventManager() {
    }

    /**
     * Delivered to the subscribers registered now, on the threads their thread modes ask for.
     */
    public static void publishEvent(String sender, Object event) {
        Log.d(TAG, sender + " publishes " + event.getClass().getSimpleName());
        EventBus.getDefault().post(event);
    }

    /**
     * Also kept by the bus as the last event of its type, so a subscriber registering later still
     * receives it.
     */
    public static void publishStickyEvent(String sender, Object event) {
        Log.d(TAG, sender + " publishes sticky " + event.getClass().getSimpleName());
        EventBus.getDefault().postSticky(event);
    }
}
