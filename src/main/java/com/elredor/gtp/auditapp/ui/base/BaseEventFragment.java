/*
 * Fragment base that registers on the default EventBus in onStart and unregisters in onStop, so
 * subclass handlers receive events only while the fragment is started.
 */
package com.elredor.gtp.auditapp.ui.base;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseEventFragment extends BaseFragment {

    private final Logger LOG = LoggerFactory.getLogger(this.getClass().getSimpleName());

    @Override
    public void onStart() {
        super.onStart();
        registerEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering at onStop mirrors registering at onStart, so each start registers exactly
        // once.
        unregisterEvents();
    }

    protected void registerEvents() {
        LOG.info("--> registerEvents <--");
        EventBus.getDefault().register(this);
    }

    protected void unregisterEvents() {
        LOG.info("--> unregisterEvents <--");
        EventBus.getDefault().unregister(this);
    }
}
