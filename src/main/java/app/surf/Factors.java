/*
 * Gives the fire power expected from a robot by index, both as last used and as an average.
 */
package app.surf;

public interface Factors {

    double getLastPower(int robotIndex);

    double getAveragePower(int robotIndex);

}
