package app.listeners2;

import app.network.StatusResponse;

public final class StatusFieldSelector implements d.c.a.c.a {
    public static final StatusFieldSelector INSTANCE = new StatusFieldSelector();

    @Override
    public final Object e(Object obj) {
        // Maps a StatusResponse to its status field.
        return ((StatusResponse)obj).status;
    }
}
