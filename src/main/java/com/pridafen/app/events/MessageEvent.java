package com.pridafen.app.events;

/** EventBus event: a new message arrived in the thread with this id. */
public class MessageEvent {
    public final int threadId;

    public MessageEvent(int threadId) {
        this.threadId = threadId;
    }
}
