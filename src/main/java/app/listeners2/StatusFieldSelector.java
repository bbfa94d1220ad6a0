/*
 * Stateless Function shared through its single INSTANCE; apply casts its input, so anything but a
 * StatusDataSource throws ClassCastException.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import app.network.StatusDataSource;

public final class StatusFieldSelector implements Function {
    public static final StatusFieldSelector INSTANCE = new StatusFieldSelector();

    @Override
    public final Object apply(Object obj) {
        // Maps a StatusDataSource to its status field.
        return ((StatusDataSource)obj).status;
    }
}
