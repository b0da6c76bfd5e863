/*
 * Gives int lists hashCode and equals based on their values, walking elements in order through
 * iterator(), so different IntList implementations that hold the same sequence compare equal and
 * hash alike.
 */
package app.surf;

public abstract class AbstractIntList extends AbstractIntCollection implements IntList {
    @Override
    public int hashCode() {
        final var iter = iterator();
        int hc = 1;
        while (iter.hasNext()) {
            // This is the same 31-multiplier fold as java.util.List; for example, [1, 2] gives
            // 31*(31*1+1)+2 = 994.
            hc = 31 * hc + iter.next();
        }
        return hc;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof IntList))
            return false;

        final var other             = (IntList) o;
        final var thisIterator   = iterator();
        final var otherIterator  = other.iterator();

        var thisIter = thisIterator;
        var otherIter = otherIterator;

        while (thisIter.hasNext() && otherIter.hasNext()) {
            if (thisIter.next() != otherIter.next()) {
                return false;
            }
        }
        // Lists of different length differ here, because one cursor still has elements left after
        // the shared prefix matched.
        return thisIter.hasNext() || otherIter.hasNext() ? false : true;
    }
}
