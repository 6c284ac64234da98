package unnamed;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONObject;

/**
 * Loads the link list (App_Firebase_Link); the update dialog opens one of its links.
 */
public class AdJsonLoader {
    public static JSONObject load() {
        // The result is exactly what JsonLoader.load returns for that link.
        return JsonLoader.load(CipherClient.App_Firebase_Link());
    }
}
