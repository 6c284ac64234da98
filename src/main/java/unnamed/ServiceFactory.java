package unnamed;

public final class ServiceFactory implements n30 {

  /**
   * Single shared instance. a() builds a new object on every call.
   */
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public Object a(j30 binder) {
    return new xd0(binder.a_4(zd0.class), yd0.a());
  }
}
