/*
 * Entry for one tracked robot exposing its latest FullState, index and enabled flag; time, energy,
 * position, heading and velocity all read through that state.
 */
package app.surf;

public interface HistoryEntry extends Bounded {
	FullState getState();
	
	@Override
	int getIndex();
	
	boolean isEnabled();
	
	@Override
	default long getTime() {
		return getState().getTime();
	}
	
	@Override
	default double getEnergy() {
		return getState().getEnergy();
	}
	
	@Override
	default Point getPosition() {
		return getState().getPosition();
	}
	
	@Override
	default double getHeading() {
		return getState().getHeading();
	}
	
	@Override
	default double getVelocity() {
		return getState().getVelocity();
	}
}
