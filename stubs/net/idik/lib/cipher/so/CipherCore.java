// Stand-in for the native string store of the cipher.so library. It decodes nothing and holds
// none of the app's values: it answers each key from stubs/cipher-settings.properties, a file of
// local values (the stand-in server's URLs on this machine, local test values).
package net.idik.lib.cipher.so;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class CipherCore {

    private static Properties settings;

    public static synchronized String get(String key) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = CipherCore.class.getClassLoader().getResourceAsStream("cipher-settings.properties")) {
                settings.load(in);
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("cipher-settings.properties not found", e);
            }
        }
        String value = settings.getProperty(key, "");
        // "{port}" becomes the standin.port property, else 18765.
        return value.replace("{port}", System.getProperty("standin.port", "18765"));
    }
}
