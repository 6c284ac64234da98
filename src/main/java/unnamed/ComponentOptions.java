package unnamed;

/**
 * The app's identity for its components: application id, API key and database URL, then four
 * optional values the app leaves null.
 */
public class ComponentOptions {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectId;

    /**
     * All seven arguments are Strings, so swapped arguments still compile. Keep the order: id,
     * key, URL, tracking, sender, bucket, project.
     */
    public ComponentOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
                            String gcmSenderId, String storageBucket, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}
