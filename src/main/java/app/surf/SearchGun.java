/*
 * Gun that resolves a wave only after the wave has swept fully past the position, collecting the
 * angular span it crossed on the way. A Shadow per wave index builds up that span; when the shadow
 * reports completion, it is dropped and its span becomes the hit range. On an unflagged call, it
 * simulates forward itself with the supplied movement function; on a flagged call, it feeds only
 * the given state.
 */
package app.surf;

import java.util.function.Function;

public final class SearchGun extends Gun {
    /**
     * One Shadow per wave index; an entry exists only while that wave is being tracked.
     */
    private final IntKeyedMap shadowMap;

    public SearchGun(TargetingInput input) {
        super(input);
        shadowMap = new ArrayIntMap();
    }

    private SearchGun(SearchGun other) {
        super(other);
        IntObjMap source = other.shadowMap;
        IntKeyedMap copy = new ArrayIntMap();
        MapCursor cursor = source.iterator();
        while (cursor.hasNext()) {
            // Each shadow is copied, so a branch can widen its spans without changing the
            // parent's.
            copy.put(cursor.index(), new Shadow((Shadow) cursor.value()));
            cursor.advance();
        }
        this.shadowMap = copy;
    }

    @Override
    public final WaveCondition next() {
        return new SearchGun(this);
    }
    @Override
    public final AngleRange computeAim(MotionState state, Wave wave, int index, boolean flag, Function function) {
        if (!flag) {
            int aimIndex = index;
            Wave aimWave = wave;
            MotionState aimState = state;
            SearchGun self = this;
            double minDistance = aimWave.distanceAt(aimState.getTime() + 1L);
            // The search starts only when the position's distance from the origin exceeds the
            // wave's radius on the next tick by at most 26; otherwise the wave stays open.
            if (aimWave.distanceTo(aimState.getPosition()) - minDistance <= 26.0) {
                TimedAdvancingState timed = new TimedAdvancingState(aimState);
                int attempts = 0;
                // step the predicted movement forward until the wave has passed
                do {
                    AngleRange found;
                    if ((found = self.aimAt(timed, aimWave, aimIndex)) != null) {
                        return found;
                    }
                    // Advances the copied state by whatever delta the function returns for the
                    // current simulated state.
                    timed.advance((MoveDelta) function.apply(timed));
                } while (++attempts < 100);
                Logging.logger.warn("count >= 100");
                // After 100 steps without completion, falls back to aiming straight at the
                // starting position.
                return computeStats(aimState.getPosition(), aimWave.getOrigin());
            }
            return null;
        }
        return aimAt(state, wave, index);
    }

    private AngleRange aimAt(MotionState state, Wave wave, int index) {
        Shadow shadow = shadowFor(wave, index);
        double time = wave.distanceAt(state.getTime());
        Point position = state.getPosition();
        // The outer radius is the current radius plus one tick of speed; the inner one is the
        // current radius.
        if (shadow.updateIntersection(time + wave.getSpeed(), time, position.getX(), position.getY())) {
            // A completed shadow is removed, so a later resolution of the same index starts fresh.
            shadowMap.remove(index);
            return computeHit(state, wave, shadow);
        }
        return null;
    }

    private Shadow shadowFor(Wave wave, int index) {
        return (Shadow) shadowMap.computeIfAbsent(index, k -> new Shadow(wave.getOrigin()));
    }

    private static AngleRange computeHit(MotionState state, Wave wave, Shadow shadow) {
        double maxAngle = shadow.maxAngle();
        double halfSpan;
        // The centre lies halfway from maxAngle toward minAngle along the shorter way round:
        // maxAngle 1.0 and minAngle 0.8 give halfSpan -0.1, centre 0.9 and half width 0.1.
        double halfWidth = Math.abs(halfSpan = 0.5 * TrigApprox.wrapSymmetric(shadow.minAngle() - maxAngle));
        double center = maxAngle + halfSpan;
        MutablePointImpl hitPoint = shadow.hitPoint();
        // A NaN centre means no usable span was recorded, so the direct aim is used instead.
        if (Double.isNaN(center)) {
            Logging.logger.warn("NaN {} {}", hitPoint, Double.valueOf(center));
            return computeStats(state.getPosition(), wave.getOrigin());
        }
        // The hit point stays NaN if the position never came inside the outer radius; the current
        // position is used instead.
        if (Double.isNaN(hitPoint.x) || Double.isNaN(hitPoint.y)) {
            Logging.logger.warn("NaN {} {}", hitPoint, Double.valueOf(center));
            hitPoint.set(state.getPosition());
        }
        double distance = GeometryUtils.distance(wave.getOrigin(), hitPoint);
        return new AngleRange(center, distance, halfWidth, WaveSnapshot.binWidth(distance));
    }
}
