/*
 * Listener registry for EnemyFireListener, carrying the targeting context whose history gives
 * firing positions.
 */
package app.surf;

public final class FireSourceEvents extends AbstractSubjectHandler {
    public final TargetingContext robot;

    public FireSourceEvents(final TargetingContext context) {
        super(EnemyFireListener.class);
        this.robot = context;
    }
}
