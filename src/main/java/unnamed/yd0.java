package unnamed;

/**
 * The one registrar of library versions.
 */
public final class yd0 {
    public static final yd0 INSTANCE = new yd0();

    public static yd0 getInstance() {
        return INSTANCE;
    }
}
