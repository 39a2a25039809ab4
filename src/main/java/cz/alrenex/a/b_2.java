package cz.alrenex.a;

/**
 * Which part of the picture the image server keeps when it crops.
 */
public enum b_2 {
    /** Keeps the face area. */
    FACE("g_face"),
    /** Keeps the centre. */
    CENTER("g_center");

    final String segment;

    b_2(String segment) {
        this.segment = segment;
    }
}
