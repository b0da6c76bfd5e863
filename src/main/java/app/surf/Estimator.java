package app.surf;

import java.util.List;

/** Chooses the power of the next bullet for the enemies it may hit. */
public interface Estimator {
    double firePower(List samples);
}
