/*
 * Selects the state field of a ClipListDataSource behind the androidx Function interface; one
 * stateless shared instance.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import app.core.common.data.ClipListDataSource;

public final class ClipStateMapper implements Function {
    public static final ClipStateMapper INSTANCE = new ClipStateMapper();

    @Override
    public Object apply(Object input) {
        return ((ClipListDataSource) input).state;
    }

}
