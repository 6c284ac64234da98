package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A set of config values (key to string value), kept as JSON so that FileStore can write it out
 * and read it back.
 */
public class ConfigDefaults {
    /**
     * This is the single top-level key that toString writes and fromJson reads, so renaming it
     * makes earlier files unreadable.
     */
    public static final String CONFIGS_KEY = "configs_key";
    public final JSONObject configs;

    public ConfigDefaults(JSONObject configs) {
        this.configs = configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static ConfigDefaults fromJson(JSONObject json) throws JSONException {
        // This throws JSONException when the key is missing or is not an object.
        return new ConfigDefaults(json.getJSONObject(CONFIGS_KEY));
    }

    @Override
    public String toString() {
        try {
            // For example, configs {"a":"1"} print as {"configs_key":{"a":"1"}}.
            return new JSONObject().put(CONFIGS_KEY, configs).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static class Builder {
        public JSONObject configs = new JSONObject();

        public Builder replaceConfigsWith(Map<String, String> map) {
            // This replaces rather than merges, so earlier builder values are dropped.
            configs = new JSONObject(map);
            return this;
        }

        public ConfigDefaults build() throws JSONException {
            // A copy, so later builder changes do not reach the built defaults.
            return new ConfigDefaults(new JSONObject(configs.toString()));
        }
    }
}
