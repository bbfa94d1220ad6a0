package f.k.a.c;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import f.k.a.b.k_2;

// Stand-in for Jackson's ObjectMapper under its obfuscated name; g is writeValueAsString.
public class r_2 extends ObjectMapper {
    public String g(Object value) throws k_2 {
        try {
            return writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new k_2(e);
        }
    }
}
