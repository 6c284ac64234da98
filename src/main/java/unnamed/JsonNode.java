package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A database node as read at one moment: its key and value (a Map of children in key order,
 * String, Long, Double, Boolean, or null when absent). Values are never changed once built.
 */
public class JsonNode {
    /** Database key order: integer-like keys numerically first, then the others as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Integer-like keys sort numerically, so "2" comes before "10" and both come before
            // "a".
            Long x = index(a), y = index(b);
            if (x != null && y != null)
                return x.compareTo(y);
            return x != null ? -1 : y != null ? 1 : a.compareTo(b);
        }
    };

    private final String key;
    private final Object value;

    JsonNode(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The node at a relative path ("a" or "a/b"); absent nodes have a null value. */
    public JsonNode child(String path) {
        Object v = value;
        List<String> keys = segments(path);
        for (String k : keys)
            v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
        // An empty path such as "" or "/" gives this node's own key and value.
        return new JsonNode(keys.isEmpty() ? key : keys.get(keys.size() - 1), v);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public Iterable<JsonNode> getChildren() {
        List<JsonNode> children = new ArrayList<>();
        // Children come in the map's order, which is KEY_ORDER for maps built by fromJson or set.
        if (value instanceof Map)
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                children.add(new JsonNode((String) e.getKey(), e.getValue()));
        return children;
    }

    private static Long index(String k) {
        // Leading zeros and a plus sign fail here, so "007" stays a string key. "-0" matches and
        // becomes index 0.
        if (!k.matches("-?(0|[1-9][0-9]{0,9})"))
            return null;
        long n = Long.parseLong(k);
        // Values outside the int range, such as 3000000000, stay string keys.
        return n == (int) n ? Long.valueOf(n) : null;
    }

    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        // Empty segments are skipped, so "/a//b/" means the same as "a/b".
        for (String s : path.split("/"))
            if (!s.isEmpty())
                keys.add(s);
        return keys;
    }

    /** org.json value -> node value; arrays become children "0", "1", ...; empty objects are absent. */
    static Object fromJson(Object json) throws org.json.JSONException {
        if (json instanceof JSONObject || json instanceof JSONArray) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            if (json instanceof JSONArray)
                for (int i = 0; i < ((JSONArray) json).length(); i++)
                    put(map, String.valueOf(i), fromJson(((JSONArray) json).get(i)));
            else
                for (Iterator<String> it = ((JSONObject) json).keys(); it.hasNext(); ) {
                    String k = it.next();
                    put(map, k, fromJson(((JSONObject) json).get(k)));
                }
            // An object whose children are all absent also counts as absent.
            return map.isEmpty() ? null : Collections.unmodifiableMap(map);
        }
        // JSON null counts as absent, and put drops it from the parent.
        if (json == JSONObject.NULL)
            return null;
        // Integers widen to Long, so whole numbers come out as Long whichever type org.json gave.
        return json instanceof Integer ? Long.valueOf((Integer) json) : json;
    }

    /** A copy of node with value at path (null removes it); node itself is left as it is. */
    static Object set(Object node, List<String> path, int i, Object value) {
        // Past the last segment, the new value replaces the whole node.
        if (i == path.size())
            return value;
        // Each level gets a new map, so the old tree is never modified and can stay shared.
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map)
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet())
                map.put((String) e.getKey(), e.getValue());
        put(map, path.get(i), set(map.get(path.get(i)), path, i + 1, value));
        // Removing the last child makes the parent absent too, all the way up the path.
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    private static void put(Map<String, Object> map, String k, Object v) {
        // Null means absent, so the key is removed instead of storing null.
        if (v == null)
            map.remove(k);
        else
            map.put(k, v);
    }
}
