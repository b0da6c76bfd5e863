/*
 * Per-robot count of enemy shots, kept by EnemyFireStats in one-on-one battles.
 */
package app.surf;

final class FireCounter implements IndexedInitializable {
  int fireCount = 0;

  @Override
  public final void init() {}
}
