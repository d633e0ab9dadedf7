package net.telvino.operator.data.statistics;

/**
 * Width and height (in PDF points) of the box a statistics page image is scaled to fit.
 */
public class Dimention {
    /**
     * Immutable, and there is no check that width or height is positive.
     */
    private final int width;
    private final int height;

    public Dimention(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
