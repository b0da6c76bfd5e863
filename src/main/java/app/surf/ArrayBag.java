package app.surf;

import java.util.ArrayList;

/** {@link Bag} backed by an {@link ArrayList}. */
public final class ArrayBag extends ArrayList implements Bag {
}
