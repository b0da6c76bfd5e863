package app.surf;

import java.util.RandomAccess;

/**
 * {@link DoubleList} that is also marked {@link java.util.RandomAccess RandomAccess}.
 */
public interface RandomAccessDoubleList
    extends DoubleList, RandomAccess {
}
