// Stand-in for androidx.work.Data (obfuscated name): key/value input of a worker; b = getBoolean, f = toByteArrayInternal.
package d.j0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final HashMap<String, Object> values;

    public e_2(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public Map<String, Object> getKeyValueMap() {
        return values;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean b(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static byte[] f(e_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data.values);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
