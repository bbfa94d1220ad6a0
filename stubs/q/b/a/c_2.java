package q.b.a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Stand-in for EventBus under its obfuscated name: hands on to the real EventBus, whose index
// finds @m_2 methods; b is getDefault, k register, m unregister, g post.
public class c_2 {
    private static final c_2 DEFAULT = new c_2();
    private final EventBus bus = EventBus.builder().addIndex(type -> {
        List<SubscriberMethodInfo> found = new ArrayList<>();
        for (Method m : type.getDeclaredMethods()) {
            m_2 s = m.getAnnotation(m_2.class);
            if (s != null) {
                found.add(new SubscriberMethodInfo(m.getName(), m.getParameterTypes()[0], s.threadMode()));
            }
        }
        return found.isEmpty() ? null : new SimpleSubscriberInfo(type, true, found.toArray(new SubscriberMethodInfo[0]));
    }).build();

    public static c_2 b() {
        return DEFAULT;
    }

    public void k(Object subscriber) {
        bus.register(subscriber);
    }

    public void m(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void g(Object event) {
        bus.post(event);
    }
}
