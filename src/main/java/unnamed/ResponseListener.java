package unnamed;

/**
 * Gets a database node from a DataQuery, on the main thread.
 */
public interface ResponseListener {
    void onDataChange(JsonNode node);

    /**
     * error gives the reason the read or listener ended.
     */
    void onCancelled(ResponseError error);
}
