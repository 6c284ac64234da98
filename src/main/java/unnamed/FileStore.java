/*
 * Persists ConfigDefaults as UTF-8 JSON text in one app-private file per name. getInstance keeps
 * one store per filename, so every caller that uses a name shares one lock. write and read are
 * synchronized on that store. A missing file or unparsable content reads as null, while other I/O
 * failures propagate.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileStore {
    /**
     * Grows with each new filename and is never cleared.
     */
    public static final Map<String, FileStore> instances = new HashMap<>();
    public final Context context;
    public final String fileName;

    public FileStore(Context context, String filename) {
        this.context = context;
        this.fileName = filename;
    }

    /**
     * Keyed by filename alone, so the context passed on the first call for a name is the one that
     * store keeps.
     */
    public static synchronized FileStore getInstance(Context context, String filename) {
        if (!instances.containsKey(filename)) {
            instances.put(filename, new FileStore(context, filename));
        }
        return instances.get(filename);
    }

    public synchronized Void write(ConfigDefaults configDefaults) throws IOException {
        // MODE_PRIVATE replaces any existing content rather than appending.
        FileOutputStream fos = this.context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
        try {
            fos.write(configDefaults.toString().getBytes("UTF-8"));
        } finally {
            fos.close();
        }
        return null;
    }

    public synchronized ConfigDefaults read() throws IOException {
        ConfigDefaults result;
        FileInputStream fis = null;
        try {
            fis = this.context.openFileInput(this.fileName);
            // Sizes the buffer from available() and decodes exactly that many bytes as UTF-8.
            byte[] buffer = new byte[fis.available() ];
            fis.read(buffer, 0, buffer.length);
            result = ConfigDefaults.fromJson(new JSONObject(new String(buffer, "UTF-8")));
        } catch (JSONException | FileNotFoundException e) {
            if (fis != null) {
                fis.close();
            }
            return null;
        } catch (Throwable th) {
            if (fis != null) {
                fis.close();
            }
            throw th;
        }
        fis.close();
        return result;
    }
}
