package app.surf;

public interface MotionState extends HasPosition, HasTime {
    double getSpeed();
    double getTurnRate();
}
