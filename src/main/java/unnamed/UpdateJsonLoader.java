package unnamed;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONObject;

/**
 * Loads the app list (Update_App_Link), which tells the latest version of each app.
 */
public class UpdateJsonLoader {
    /**
     * Returns whatever JsonLoader gives for this link; nothing is cached here.
     */
    public static JSONObject load() {
        return JsonLoader.load(CipherClient.Update_App_Link());
    }
}
