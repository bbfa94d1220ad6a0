package com.pridafen.app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.network.MessageDataSource;

/**
 * Returns a message source's state, so the state can follow whichever source is current.
 */
public final class MessageSourceStateMapper implements Function {
    public static final MessageSourceStateMapper INSTANCE = new MessageSourceStateMapper();

    @Override
    public Object apply(Object input) {
        return ((MessageDataSource) input).state;
    }
}
