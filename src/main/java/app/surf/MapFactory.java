package app.surf;

import java.util.Set;
import java.util.function.Function;

/** Function that creates and keeps the value of each key. */
public interface MapFactory extends Function {
    @Override
    Object apply(Object key);

    Set entries();
}
