// Stand-in for androidx.core.app.NotificationCompat: the Builder, built on the framework's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    /**
     * Offers only title, text, ticker, small icon, colour, ongoing and only-alert-once, far fewer
     * setters than the library's NotificationCompat.Builder.
     */
    public static class Builder {
        private final Context context;
        private final String channelId;
        private CharSequence title, text, ticker;
        private final Notification mNotification = new Notification();
        private int mColor;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            this.ticker = ticker;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setColor(int argb) {
            mColor = argb;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
            return this;
        }

        private void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setContentTitle(title).setContentText(text).setTicker(ticker).setColor(mColor);
            if (mNotification.icon != 0) {
                builder.setSmallIcon(mNotification.icon);
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
