package app.surf;

/** A value paired with an integer index. */
public interface Payloaded extends Indexed {

  /** @return the integer index */
  @Override
  int getIndex();

  /** @return the carried value */
  Object payload();
}
