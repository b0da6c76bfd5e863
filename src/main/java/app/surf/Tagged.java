/*
 * Pairs an integer index with an arbitrary payload object; both are set once in the constructor
 * and only read afterwards.
 */
package app.surf;

/** A value paired with an integer index. */
public final class Tagged implements Payloaded {

  private int id;
  private Object payload;

  public Tagged(final int id, final Object payload) {
    this.id = id;
    this.payload = payload;
  }

  @Override
  public final int getIndex() {
    return id;
  }

  @Override
  public final Object payload() {
    return payload;
  }

  @Override
  public final String toString() {
    return ObjectFormatter.describe(this);
  }
}
