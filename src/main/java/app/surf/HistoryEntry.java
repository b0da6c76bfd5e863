package app.surf;

public interface HistoryEntry extends Bounded {
	FullState getWave();
	
	@Override
	int getIndex();
	
	boolean isEnabled();
	
	@Override
	default long getTime() {
		return getWave().getTime();
	}
	
	@Override
	default double getRadius() {
		return getWave().getRadius();
	}
	
	@Override
	default Point getPosition() {
		return getWave().getPosition();
	}
	
	@Override
	default double getSpeed() {
		return getWave().getSpeed();
	}
	
	@Override
	default double getTurnRate() {
		return getWave().getTurnRate();
	}
}
