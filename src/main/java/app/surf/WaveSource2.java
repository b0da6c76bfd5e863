package app.surf;

import java.util.Collection;

public interface WaveSource2 {

    Collection getBullets();

    Iterable bulletsAt(long time);
}
