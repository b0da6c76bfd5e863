package app.surf;

public interface Factors {

    double getLeft(int indexdx);

    double getRight(int indexdx);

}
