package unnamed;

public final class ServiceFactory implements ComponentCreator {

  /**
   * Single shared instance. create() builds a new object on every call.
   */
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public Object create(ComponentContainer.Components binder) {
    return new xd0(binder.get(zd0.class), yd0.a());
  }
}
