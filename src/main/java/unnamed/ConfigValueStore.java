package unnamed;

import java.io.IOException;

/**
 * Config values in memory, backed by a FileStore on disk.
 */
public class ConfigValueStore {
    public final FileStore fileStore;
    /**
     * This stays null until updateInMemory runs, or a put runs with updateInMemory set.
     */
    public ConfigDefaults inMemory;

    public ConfigValueStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public synchronized void updateInMemory(ConfigDefaults defaults) {
        inMemory = defaults;
    }

    /**
     * Writes the values to disk, and to memory too when updateInMemory is set. False is returned
     * when the write fails.
     */
    public synchronized boolean put(ConfigDefaults defaults, boolean updateInMemory) {
        try {
            // The disk comes first, so when the write fails, memory keeps its old values.
            fileStore.write(defaults);
        } catch (IOException e) {
            return false;
        }
        if (updateInMemory) {
            inMemory = defaults;
        }
        return true;
    }

}
