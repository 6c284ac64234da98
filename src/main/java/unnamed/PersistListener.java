package unnamed;

/**
 * Told how a write to the database ended: no error (null), or an error and its detail.
 */
public interface PersistListener {
    /**
     * A null error means the write succeeded; read detail only alongside a non-null error.
     */
    void onRequestResult(String error, String detail);
}
