/*
 * Holds single attribute ids as public static int fields, each named after its own value in
 * hexadecimal: ATTR_7F040004 is 2130968580, which is 0x7F040004. Every value here also appears as
 * an element of StyleableIds.ATTRS_01010057, at positions that have no INDEX field there.
 */
package app.resources;

public abstract class AttrIds {
    // region Fields

    public static int ATTR_7F0402DE = 2130969310;
    /**
     * No field here is final, so none is a compile-time constant: other classes read these values
     * at run time and cannot use them as switch case labels.
     */
    public static int ATTR_7F040371 = 2130969457;
    public static int ATTR_7F040372 = 2130969458;
    public static int ATTR_7F0403FA = 2130969594;
    public static int ATTR_7F04041F = 2130969631;
    public static int ATTR_7F040421 = 2130969633;
    public static int ATTR_7F04043D = 2130969661;
    public static int ATTR_7F04043E = 2130969662;
    public static int ATTR_7F04045E = 2130969694;
    public static int ATTR_7F040489 = 2130969737;
    public static int ATTR_7F0404D8 = 2130969816;
    public static int ATTR_7F040511 = 2130969873;
    public static int ATTR_7F040512 = 2130969874;
    /**
     * The list forms two ascending runs: the ids from 0x7F0402DE upward come before this line, and
     * the lower ids start here. The order has no effect on any value.
     */
    public static int ATTR_7F040004 = 2130968580;
    public static int ATTR_7F040005 = 2130968581;
    public static int ATTR_7F040007 = 2130968583;
    public static int ATTR_7F04000B = 2130968587;
    public static int ATTR_7F04000C = 2130968588;
    public static int ATTR_7F04001A = 2130968602;
    public static int ATTR_7F04001E = 2130968606;
    public static int ATTR_7F040021 = 2130968609;
    public static int ATTR_7F040022 = 2130968610;
    public static int ATTR_7F040028 = 2130968616;
    public static int ATTR_7F040029 = 2130968617;
    public static int ATTR_7F04002A = 2130968618;
    public static int ATTR_7F04011C = 2130968860;
    public static int ATTR_7F040168 = 2130968936;
    public static int ATTR_7F040189 = 2130968969;
    public static int ATTR_7F040192 = 2130968978;
    public static int ATTR_7F0401C9 = 2130969033;
    public static int ATTR_7F0401CB = 2130969035;
    public static int ATTR_7F0401CD = 2130969037;
    public static int ATTR_7F0401CE = 2130969038;
    public static int ATTR_7F0401CF = 2130969039;
    public static int ATTR_7F0401E1 = 2130969057;
    public static int ATTR_7F0401EE = 2130969070;
    public static int ATTR_7F040236 = 2130969142;
    public static int ATTR_7F040250 = 2130969168;
    public static int ATTR_7F040256 = 2130969174;

    // endregion
}
