/*
 * A ReferenceDisposable whose held value is run once as a Runnable on dispose. toString reports
 * disposed=true once the reference has been cleared.
 */
package app.disposable;

/** A Disposable wrapping a Runnable. */
final public class RunnableDisposable extends ReferenceDisposable<Runnable> {
  private static final long serialVersionUID = -8219729196779211169L;

  public RunnableDisposable(Object value) {
    super(value);
  }

  @Override
  public String toString() {
    return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
  }
}
