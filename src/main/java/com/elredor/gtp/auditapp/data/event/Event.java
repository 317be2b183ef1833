package com.elredor.gtp.auditapp.data.event;

/**
 * Base class of the app's EventBus events. Subscribers pick events by their class; the name is
 * used for logging only.
 */
public abstract class Event {

    /**
     * The simple class name of the concrete event, for example "UserAuthenticatedEvent".
     */
    public String getName() {
        return getClass().getSimpleName();
    }
}
