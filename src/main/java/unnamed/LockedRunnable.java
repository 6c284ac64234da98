package unnamed;

public final class LockedRunnable implements Runnable {
  public final LockedState owner;

  /**
   * @param owner the {@link LockedState} whose lock guards the call.
   */
  public LockedRunnable(LockedState owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Unlocking in finally keeps the lock from staying held if process throws.
    this.owner.lock.lock();
    try {
      LockedState.process(this.owner);
    } finally {
      this.owner.lock.unlock();
    }
  }

}
