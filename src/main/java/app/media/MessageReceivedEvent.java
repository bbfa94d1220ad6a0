package app.media;

/** EventBus event: a push message arrived, naming the thread with this id (0 when it names none). */
public class MessageReceivedEvent {
    public final int threadId;

    /**
     * The value is stored as given. Negative or out-of-range ids are not rejected.
     */
    public MessageReceivedEvent(int threadId) {
        this.threadId = threadId;
    }
}
