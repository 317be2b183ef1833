/*
 * Base activity that keeps each subclass registered on the default EventBus from onStart until
 * onStop, logging both steps under the concrete class's simple name.
 */
package com.elredor.gtp.auditapp.ui.base;

import android.support.v7.app.AppCompatActivity;

import com.elredor.gtp.auditapp.data.event.DefaultNoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseActivity extends AppCompatActivity {

    private final Logger LOG = LoggerFactory.getLogger(this.getClass().getSimpleName());

    @Override
    protected void onStart() {
        super.onStart();
        registerEvents();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEvents();
    }

    private void registerEvents() {
        LOG.info("--> registerEvents <--");
        EventBus.getDefault().register(this);
    }

    private void unregisterEvents() {
        LOG.info("--> unregisterEvents <--");
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(DefaultNoEvent event) {
    }

}
