package app.surf;

/** Angle where a danger arc opens (positive weight) or closes (negative weight) for neighbour {@code index}. */
final class Crossing implements Comparable {
    final double angle;
    final double weight;
    final int index;

    Crossing(final double angle, final double weight, final int index) {
        this.angle = angle;
        this.weight = weight;
        this.index = index;
    }

    @Override
    public final int compareTo(final Object o) {
        return Double.compare(angle, ((Crossing) o).angle);
    }

    @Override
    public final String toString() {
        return "Crossing[" + angle + ", " + weight + ", " + index + "]";
    }
}
