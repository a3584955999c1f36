/*
 * Holds seven public static int arrays of fixed values, plus defaultValue, which starts at Java's
 * default of 0. Every field is public and non-final, so any code can replace an array or overwrite
 * its entries.
 */
package styleables;

public abstract class StyleableAttrs {

    public static int defaultValue;

    /**
     * Five entries; its first value also opens attrsSet5.
     */
    public static int[] attrsSet1 = new int[]{
            16843173,
            16843551,
            16844359,
            2130968620,
            2130969360
    };

    /**
     * Seven consecutive values, each one greater than the last.
     */
    public static int[] attrsSet2 = new int[]{
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969265
    };

    /**
     * Ten entries, in ascending order.
     */
    public static int[] attrsSet3 = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969257,
            2130969266,
            2130969267,
            2130969268,
            2130969902
    };

    /**
     * Twelve entries, in ascending order.
     */
    public static int[] attrsSet4 = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Two entries, the first shared with attrsSet1.
     */
    public static int[] attrsSet5 = new int[]{
            16843173,
            16844052
    };
    /**
     * Twelve entries; its first value is the only entry of attrsSet7.
     */
    public static int[] attrsSet6 = new int[]{
            16842948,
            16842987,
            16842993,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969372,
            2130969645,
            2130969691,
            2130969702
    };
    /**
     * Single entry, the same value that opens attrsSet6.
     */
    public static int[] attrsSet7 = new int[]{
            16842948
    };
}
