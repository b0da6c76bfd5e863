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
	default double getEnergy() {
		return getWave().getEnergy();
	}
	
	@Override
	default Point getPosition() {
		return getWave().getPosition();
	}
	
	@Override
	default double getHeading() {
		return getWave().getHeading();
	}
	
	@Override
	default double getVelocity() {
		return getWave().getVelocity();
	}
}
