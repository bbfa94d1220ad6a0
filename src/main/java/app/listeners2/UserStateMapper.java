/*
 * Reads a UserDataSource's state field through the androidx Function interface; the single
 * INSTANCE is shared and stateless.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.paging.UserDataSource;

public final class UserStateMapper implements Function {
    public static final UserStateMapper INSTANCE = new UserStateMapper();


    @Override
    public Object apply(Object input) {
        return ((UserDataSource) input).state;
    }
}
