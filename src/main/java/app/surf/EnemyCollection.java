/*
 * A registry that pairs a read-only view of enemy waves with the anticipated waves of a separate
 * source.
 */
package app.surf;

import java.util.Collection;
import java.util.Collections;

final class EnemyCollection implements WaveRegistry {
    private final Collection enemies;
    private final TrackingSource source;
    private final AnticipatedWaveSource waveSource;

    EnemyCollection(final Collection enemies, final TrackingSource source, final AnticipatedWaveSource waveSource) {
        // The wrapper blocks writes but is a live view, so later changes to the passed collection
        // still show through getEnemyWaves.
        this.enemies = Collections.unmodifiableCollection(enemies);
        this.source = source;
        this.waveSource = waveSource;
    }

    @Override
    public final Collection getEnemyWaves() {
        return this.enemies;
    }

    @Override
    public final Iterable getWaves() {
        return this.waveSource.getWaves();
    }
}
