/*
 * Holds two constant int arrays as public static fields; the private constructor prevents
 * instances.
 */
package unnamed;

public final class ThemeAttributes {
    public static final int[] ATTRS_PRIMARY = new int[]{
            2130969192,
            2130969590
    };
    public static final int[] ATTRS_SECONDARY = new int[]{
            16842931,
            2130969204,
            2130969205,
            2130969206,
            2130969251,
            2130969260,
            2130969261
    };

    private ThemeAttributes() {
    }
}
