/*
 * Per-bullet shadow intervals, end flags and the tick where scanning resumes.
 */
package app.surf;

final class TargetState {
	final ShadowIntervalSet shadowSet = new ShadowIntervalSet();
	boolean complete = false;
	boolean exhausted = false;
	long lastTime = -1L;
}
