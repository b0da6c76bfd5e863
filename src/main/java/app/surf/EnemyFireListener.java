/*
 * Listener told of each detected enemy shot, with its wave identity and firing origin.
 */
package app.surf;

public interface EnemyFireListener extends BotListener {
    void onEnemyFireSource(WaveIdentity wave, Point origin);
}
