package f.k.a.b;

import com.fasterxml.jackson.core.JsonProcessingException;

// Stand-in for Jackson's JsonProcessingException under its obfuscated name.
public class k_2 extends JsonProcessingException {
    public k_2(Throwable cause) {
        super(cause);
    }
}
