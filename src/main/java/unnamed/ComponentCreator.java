package unnamed;

/**
 * Makes a component from the ones the container already holds.
 */
public interface ComponentCreator {
    /**
     * Only components already in the map can serve as inputs.
     */
    Object create(ComponentContainer.Components components);
}
