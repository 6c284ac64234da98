package unnamed;

public final class ServiceFactory implements ComponentCreator {

  /**
   * Single shared instance. create() builds a new object on every call.
   */
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public Object create(ComponentContainer.Components container) {
    return new DefaultUserAgentProvider(container.get(LibraryVersion.class), LibraryVersionRegistrar.getInstance());
  }
}
