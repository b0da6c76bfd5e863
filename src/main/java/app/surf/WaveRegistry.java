/*
 * Gives enemy waves and filtered views of them: active ones only, those from one robot index, and
 * those from every other robot.
 */
package app.surf;

import java.util.Collection;
import java.util.function.Predicate;

public interface WaveRegistry extends TrackingSource, AnticipatedWaveSource {

    Collection getEnemyWaves();

    default Iterable getActiveWaves() {
        return IterableUtils.filter(getEnemyWaves(), (Predicate<MatchedWave>) FlaggedWave::isActive);
    }

    default Iterable getWavesFor(int targetId) {
        return IterableUtils.filter(this.getActiveWaves(), (Predicate<MatchedWave>) filter -> filter.getIndex() == targetId);
    }

    default Iterable getWavesExcept(int targetId) {
        return IterableUtils.filter(this.getActiveWaves(), (Predicate<MatchedWave>) filter -> filter.getIndex() != targetId);
    }

    @Override
    Iterable getWaves();
}
