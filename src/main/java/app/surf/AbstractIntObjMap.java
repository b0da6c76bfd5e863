/*
 * Supplies hashCode, equals and toString based on content for int-keyed maps by stepping a
 * MapCursor: read index() and value() while hasNext() holds, then advance().
 */
package app.surf;

import java.util.Objects;
import java.util.StringJoiner;

@SuppressWarnings("rawtypes")
public abstract class AbstractIntObjMap implements IntObjMap {
    @Override
    public int hashCode() {
        int hashCode = 0;
        var iter = iterator();
        while (iter.hasNext()) {
            // Each entry adds its key XOR its value hash, so entry order doesn't matter; key 3
            // with a null value contributes 3.
            hashCode += Objects.hashCode(iter.index()) ^ Objects.hashCode(iter.value());
            iter.advance();
        }
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof IntObjMap))
            return false;
        var that = (IntObjMap) o;

        if (that.size() != size())
            return false;

        var mapCursor = iterator();
        while (mapCursor.hasNext()) {
            int key = mapCursor.index();
            var value = mapCursor.value();
            // get returns null both for a missing key and for a null value, so containsKey is
            // needed to tell them apart.
            if (value == null) {
                if (that.get(key) != null || !that.containsKey(key))
                    return false;
            } else {
                if (!value.equals(that.get(key)))
                    return false;
            }
            mapCursor.advance();
        }
        return true;
    }

    @Override
    public String toString() {
        var sb = new StringJoiner(", ", "{", "}");
        var mapCursor = iterator();
        while (mapCursor.hasNext()) {
            // Renders entries in the form {1=a, 2=null}.
            sb.add(String.format("%d=%s", mapCursor.index(), mapCursor.value()));
            mapCursor.advance();
        }
        return sb.toString();
    }
}
