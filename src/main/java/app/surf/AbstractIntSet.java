/*
 * Makes an int set equal to any ReadOnlyIntSet with the same size and members, and hashes sets
 * independently of order.
 */
package app.surf;

public abstract class AbstractIntSet extends AbstractIntCollection implements ReadOnlyIntSet {
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;

        if (!(o instanceof ReadOnlyIntSet))
            return false;
        var other = (ReadOnlyIntSet) o;

        var thisSet = this;
        return thisSet.size() != other.size() ? false : thisSet.containsAll(other);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        var thisSet = this;
        var iter = thisSet.iterator();
        while (iter.hasNext()) {
            // The hash is the sum of the members, wrapping on overflow; for example, {1, 2, 3}
            // hashes to 6.
            hash += iter.next();
        }
        return hash;
    }
}
