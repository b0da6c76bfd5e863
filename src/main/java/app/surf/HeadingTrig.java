package app.surf;

/**
* Represents a heading angle and its precomputed sine and cosine.
* Used to efficiently apply rotations without recalculating trigonometric values.
*/
public interface HeadingTrig {
    /**
    * Returns the angle of this heading.
    *
    * @return the angle (in radians)
    */
    double getAngle();

    /**
    * Returns the sine of the heading angle.
    *
    * @return sin(angle)
    */
    double getSin();

    /**
    * Returns the cosine of the heading angle.
    *
    * @return cos(angle)
    */
    double getCos();
}
