/*
 * Part of the backend replacement for the app's server (which can't be had): a JSON object as an
 * ordered map, with typed reads. Requests, records, catalogues and answers are all J.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class J extends LinkedHashMap<String, Object> {

    /** Puts key/value pairs: with("a", 1, "b", "x"). */
    J with(Object... kv) {
        for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        return this;
    }

    /** The value as text; "" when missing or null. */
    String s(String k) {
        Object v = get(k);
        return v == null ? "" : v.toString();
    }

    int i(String k, int def) { return parseInt(s(k), def); }

    double d(String k) { return Backend.num(s(k)); }

    @SuppressWarnings("unchecked")
    List<J> l(String k) {
        Object v = get(k);
        if (v == null) put(k, v = new ArrayList<J>());
        return (List<J>) v;
    }

    /** A list of any elements (strings, numbers, lists, objects), or null when the value is no list. */
    List<?> raw(String k) {
        Object v = get(k);
        return v instanceof List ? (List<?>) v : null;
    }

    /** A shallow copy, so an answer can be shaped without touching the stored record. */
    J copy(Object... kv) { return new J().with().merge(this).with(kv); }

    J merge(J other) {
        putAll(other);
        return this;
    }

    static int parseInt(String s, int def) {
        try { return (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return def; }
    }
}
