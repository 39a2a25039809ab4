package cz.alrenex.a;

/**
 * How the image server fits a picture into the requested size.
 */
public enum a_2 {
    /** Fills the whole box, cropping what sticks out. */
    FILL("c_fill"),
    /** Fits the whole picture inside the box. */
    FIT("c_fit");

    final String segment;

    a_2(String segment) {
        this.segment = segment;
    }
}
