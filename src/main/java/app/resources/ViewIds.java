/*
 * Holds view ids as public, non-final static int fields, each named after its own value in
 * hexadecimal: VIEW_7F0A0464 is 2131362916, which is 0x7F0A0464. The fields form two ascending
 * runs, and this order has no effect on any value.
 */
package app.resources;

public abstract class ViewIds {
    // region Fields

    public static int VIEW_7F0A0464 = 2131362916;
    /**
     * Because these fields are not final, other classes read them at run time rather than inlining
     * them, and cannot use them as switch case labels.
     */
    public static int VIEW_7F0A0465 = 2131362917;
    public static int VIEW_7F0A0466 = 2131362918;
    public static int VIEW_7F0A0467 = 2131362919;
    public static int VIEW_7F0A0468 = 2131362920;
    public static int VIEW_7F0A048C = 2131362956;
    public static int VIEW_7F0A04A6 = 2131362982;
    public static int VIEW_7F0A04AA = 2131362986;
    public static int VIEW_7F0A04C1 = 2131363009;
    public static int VIEW_7F0A04C5 = 2131363013;
    public static int VIEW_7F0A0502 = 2131363074;
    public static int VIEW_7F0A0503 = 2131363075;
    public static int VIEW_7F0A0510 = 2131363088;
    public static int VIEW_7F0A0511 = 2131363089;
    public static int VIEW_7F0A0513 = 2131363091;
    public static int VIEW_7F0A051C = 2131363100;
    /**
     * The second run starts here, at the lowest id in the class, and climbs to 0x7F0A0463.
     */
    public static int VIEW_7F0A0041 = 2131361857;
    public static int VIEW_7F0A0042 = 2131361858;
    public static int VIEW_7F0A0043 = 2131361859;
    public static int VIEW_7F0A0046 = 2131361862;
    public static int VIEW_7F0A0047 = 2131361863;
    public static int VIEW_7F0A0049 = 2131361865;
    public static int VIEW_7F0A004D = 2131361869;
    public static int VIEW_7F0A004F = 2131361871;
    public static int VIEW_7F0A0050 = 2131361872;
    public static int VIEW_7F0A0081 = 2131361921;
    public static int VIEW_7F0A015B = 2131362139;
    public static int VIEW_7F0A01BB = 2131362235;
    public static int VIEW_7F0A01BC = 2131362236;
    public static int VIEW_7F0A01D8 = 2131362264;
    public static int VIEW_7F0A01D9 = 2131362265;
    public static int VIEW_7F0A01E8 = 2131362280;
    public static int VIEW_7F0A0210 = 2131362320;
    public static int VIEW_7F0A0249 = 2131362377;
    public static int VIEW_7F0A030D = 2131362573;
    public static int VIEW_7F0A037C = 2131362684;
    public static int VIEW_7F0A045B = 2131362907;
    public static int VIEW_7F0A045C = 2131362908;
    public static int VIEW_7F0A045D = 2131362909;
    public static int VIEW_7F0A0461 = 2131362913;
    public static int VIEW_7F0A0462 = 2131362914;
    /**
     * This is the highest id of the second run and is one below VIEW_7F0A0464 at the top, so every
     * id from 0x7F0A0461 through 0x7F0A0468 is present, split across the two runs.
     */
    public static int VIEW_7F0A0463 = 2131362915;

    // endregion
}
