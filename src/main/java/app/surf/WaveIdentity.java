/*
 * Identifies a wave by index, time and bullet power.
 */
package app.surf;

public interface WaveIdentity extends Indexed, TimeOrdered {
  @Override
  int getIndex();

  @Override
  long getTime();

  double getPower();
}
