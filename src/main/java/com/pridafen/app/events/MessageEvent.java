package com.pridafen.app.events;

/** EventBus event: a new message arrived in the thread with this id. */
public class MessageEvent {
    public final int index;

    public MessageEvent(int index) {
        this.index = index;
    }
}
