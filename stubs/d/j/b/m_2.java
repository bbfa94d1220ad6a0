// Stand-in for androidx.core.app.NotificationCompat.Builder (obfuscated): e/d/i = title/text/ticker, f = setFlag, b = build.
package d.j.b;

import android.app.Notification;
import android.content.Context;

public class m_2 {
    private final Context context;
    private final String channelId;
    private CharSequence title, text, ticker;
    public final Notification r = new Notification();
    public int n;

    public m_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public m_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    public m_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    public m_2 i(CharSequence ticker) {
        this.ticker = ticker;
        return this;
    }

    public void f(int flag, boolean on) {
        r.flags = on ? r.flags | flag : r.flags & ~flag;
    }

    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(title).setContentText(text).setTicker(ticker).setColor(n);
        if (r.icon != 0) {
            builder.setSmallIcon(r.icon);
        }
        Notification notification = builder.build();
        notification.flags |= r.flags;
        return notification;
    }
}
