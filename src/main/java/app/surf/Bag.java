package app.surf;

import java.util.Collection;

/** Unordered collection that allows duplicates. */
public interface Bag extends Collection {
}
