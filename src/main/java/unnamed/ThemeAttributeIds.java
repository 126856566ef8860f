/*
 * Holds a static array of thirteen attribute resource ids, built once at class load; the private
 * constructor prevents instances.
 */
package unnamed;

public final class ThemeAttributeIds {
    public static final int[] attributeIds;

    private ThemeAttributeIds() {
        super();
    }

    static {
        attributeIds = new int[] { 16843071, 16843072, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968886, 2130968887, 2130968889, 2130968890, 2130968892 };
    }
}
