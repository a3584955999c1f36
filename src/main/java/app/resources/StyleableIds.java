/*
 * Pairs int arrays of attribute ids with int positions into them:
 * ATTRS_01010002[ATTRS_01010002_INDEX_22] is that array's last entry, 2130969879. An index only
 * means something with the array its name starts with, because one id can sit at different
 * positions in different arrays. Every non-empty array lists its ids in ascending order; inserting
 * an id anywhere but the end shifts the later positions, and their INDEX fields would have to move
 * too. No field is final, so each is read at run time rather than inlined, and any holder can
 * write through the arrays.
 */
package app.resources;

/**
 * Attribute arrays and the indexes into them. Each array is named after the hex id of its
 * first attribute (with its length where two arrays share that first attribute); each index
 * is named after its array and its value.
 */
public abstract class StyleableIds {
    // region Fields

    public static int ATTRS_7F040128_29_INDEX_0;
    /**
     * The _29 array has 29 entries, so its valid positions run from 0 to 28. Positions 4, 5, 6, 8,
     * 11, 16, 18, 19, 21, 23 and 24 get no field here. INDEX_28 picks the final entry, 2130969871.
     */
    public static int ATTRS_7F040128_29_INDEX_1 = 1;
    public static int ATTRS_7F040128_29_INDEX_2 = 2;
    public static int ATTRS_7F040128_29_INDEX_3 = 3;
    public static int ATTRS_7F040128_29_INDEX_7 = 7;
    public static int ATTRS_7F040128_29_INDEX_9 = 9;
    public static int ATTRS_7F040128_29_INDEX_10 = 10;
    public static int ATTRS_7F040128_29_INDEX_12 = 12;
    public static int ATTRS_7F040128_29_INDEX_13 = 13;
    public static int ATTRS_7F040128_29_INDEX_14 = 14;
    public static int ATTRS_7F040128_29_INDEX_15 = 15;
    public static int ATTRS_7F040128_29_INDEX_17 = 17;
    public static int ATTRS_7F040128_29_INDEX_20 = 20;
    public static int ATTRS_7F040128_29_INDEX_22 = 22;
    public static int ATTRS_7F040128_29_INDEX_25 = 25;
    public static int ATTRS_7F040128_29_INDEX_26 = 26;
    public static int ATTRS_7F040128_29_INDEX_27 = 27;
    public static int ATTRS_7F040128_29_INDEX_28 = 28;
    /**
     * There is no initializer, so Java's default makes this 0, the only valid position in the
     * one-element ATTRS_010100B3_1. ATTRS_010100B3_4 starts with the same id but has no index
     * fields.
     */
    public static int ATTRS_010100B3_1_INDEX_0;
    /**
     * Position 0 of the one-element ATTRS_0101013F, set to 0 by Java's default.
     */
    public static int ATTRS_0101013F_INDEX_0;
    /**
     * Indexes for the six-element ATTRS_7F040128_6 start here, and position 1 gets no field. An
     * index does not carry over between arrays: INDEX_3 here picks 2130969279, which sits at
     * position 13 in the 29-element array, and INDEX_5 picks 2130969871, which sits at position 28
     * there.
     */
    public static int ATTRS_7F040128_6_INDEX_0;
    public static int ATTRS_7F040128_6_INDEX_2 = 2;
    public static int ATTRS_7F040128_6_INDEX_3 = 3;
    public static int ATTRS_7F040128_6_INDEX_4 = 4;
    public static int ATTRS_7F040128_6_INDEX_5 = 5;
    /**
     * ATTRS_010100F2 has eight entries, and each position from 0 to 7 has a field.
     */
    public static int ATTRS_010100F2_INDEX_0;
    public static int ATTRS_010100F2_INDEX_1 = 1;
    public static int ATTRS_010100F2_INDEX_2 = 2;
    public static int ATTRS_010100F2_INDEX_3 = 3;
    public static int ATTRS_010100F2_INDEX_4 = 4;
    public static int ATTRS_010100F2_INDEX_5 = 5;
    public static int ATTRS_010100F2_INDEX_6 = 6;
    public static int ATTRS_010100F2_INDEX_7 = 7;
    /**
     * ATTRS_01010119 has four entries, but only positions 1 to 3 get fields, so its first id,
     * 16843033, has no index constant.
     */
    public static int ATTRS_01010119_INDEX_1 = 1;
    public static int ATTRS_01010119_INDEX_2 = 2;
    public static int ATTRS_01010119_INDEX_3 = 3;
    /**
     * Positions 0 to 3 cover all four entries of ATTRS_01010142.
     */
    public static int ATTRS_01010142_INDEX_0;
    public static int ATTRS_01010142_INDEX_1 = 1;
    public static int ATTRS_01010142_INDEX_2 = 2;
    public static int ATTRS_01010142_INDEX_3 = 3;
    /**
     * ATTRS_01010034_7 and ATTRS_01010034_22 both begin with 16842804. All seven positions of the
     * short array get fields, while the long array has fields only for positions 1 to 15, 18 and
     * 19.
     */
    public static int ATTRS_01010034_7_INDEX_0;
    public static int ATTRS_01010034_7_INDEX_1 = 1;
    public static int ATTRS_01010034_7_INDEX_2 = 2;
    public static int ATTRS_01010034_7_INDEX_3 = 3;
    public static int ATTRS_01010034_7_INDEX_4 = 4;
    public static int ATTRS_01010034_7_INDEX_5 = 5;
    public static int ATTRS_01010034_7_INDEX_6 = 6;
    public static int ATTRS_01010034_22_INDEX_1 = 1;
    public static int ATTRS_01010034_22_INDEX_2 = 2;
    public static int ATTRS_01010034_22_INDEX_3 = 3;
    public static int ATTRS_01010034_22_INDEX_4 = 4;
    public static int ATTRS_01010034_22_INDEX_5 = 5;
    public static int ATTRS_01010034_22_INDEX_6 = 6;
    public static int ATTRS_01010034_22_INDEX_7 = 7;
    public static int ATTRS_01010034_22_INDEX_8 = 8;
    public static int ATTRS_01010034_22_INDEX_9 = 9;
    public static int ATTRS_01010034_22_INDEX_10 = 10;
    public static int ATTRS_01010034_22_INDEX_11 = 11;
    public static int ATTRS_01010034_22_INDEX_12 = 12;
    public static int ATTRS_01010034_22_INDEX_13 = 13;
    public static int ATTRS_01010034_22_INDEX_14 = 14;
    public static int ATTRS_01010034_22_INDEX_15 = 15;
    /**
     * Position 18 of ATTRS_01010034_22 holds 2130969364; positions 16 and 17, which hold
     * 2130969258 and 2130969267, get no field.
     */
    public static int ATTRS_01010034_22_INDEX_18 = 18;
    /**
     * Position 19 holds 2130969448. Positions 20 and 21, the array's last two entries, get no
     * field.
     */
    public static int ATTRS_01010034_22_INDEX_19 = 19;
    /**
     * ATTRS_01010057 has 127 entries, at positions 0 to 126, but only fifteen positions get
     * fields: 0, 1, 86 and 116 to 126. Position 86 holds 2130969593, and INDEX_126 picks the last
     * entry, 2130969944.
     */
    public static int ATTRS_01010057_INDEX_0;
    public static int ATTRS_01010057_INDEX_1 = 1;
    public static int ATTRS_01010057_INDEX_86 = 86;
    public static int ATTRS_01010057_INDEX_116 = 116;
    public static int ATTRS_01010057_INDEX_117 = 117;
    public static int ATTRS_01010057_INDEX_118 = 118;
    public static int ATTRS_01010057_INDEX_119 = 119;
    public static int ATTRS_01010057_INDEX_120 = 120;
    public static int ATTRS_01010057_INDEX_121 = 121;
    public static int ATTRS_01010057_INDEX_122 = 122;
    public static int ATTRS_01010057_INDEX_123 = 123;
    public static int ATTRS_01010057_INDEX_124 = 124;
    public static int ATTRS_01010057_INDEX_125 = 125;
    public static int ATTRS_01010057_INDEX_126 = 126;
    /**
     * Position 0 of the one-element ATTRS_7F04002B.
     */
    public static int ATTRS_7F04002B_INDEX_0;
    /**
     * ATTRS_01010108 and ATTRS_01010107 each have four entries, and positions 0 to 3 cover both
     * arrays fully. The two groups stay separate even though the arrays' first ids differ by only
     * one.
     */
    public static int ATTRS_01010108_INDEX_0;
    public static int ATTRS_01010108_INDEX_1 = 1;
    public static int ATTRS_01010108_INDEX_2 = 2;
    public static int ATTRS_01010108_INDEX_3 = 3;
    public static int ATTRS_01010107_INDEX_0;
    public static int ATTRS_01010107_INDEX_1 = 1;
    public static int ATTRS_01010107_INDEX_2 = 2;
    public static int ATTRS_01010107_INDEX_3 = 3;
    /**
     * All nine positions of ATTRS_010100AF_9 get fields. ATTRS_010100AF_30 shares its first id,
     * 16842927, but its position 1 holds 16843072 instead of 16842948, so INDEX_1 here does not
     * fit that array.
     */
    public static int ATTRS_010100AF_9_INDEX_0;
    public static int ATTRS_010100AF_9_INDEX_1 = 1;
    public static int ATTRS_010100AF_9_INDEX_2 = 2;
    public static int ATTRS_010100AF_9_INDEX_3 = 3;
    public static int ATTRS_010100AF_9_INDEX_4 = 4;
    public static int ATTRS_010100AF_9_INDEX_5 = 5;
    public static int ATTRS_010100AF_9_INDEX_6 = 6;
    public static int ATTRS_010100AF_9_INDEX_7 = 7;
    public static int ATTRS_010100AF_9_INDEX_8 = 8;
    /**
     * Covers both entries of the two-element ATTRS_010102AC.
     */
    public static int ATTRS_010102AC_INDEX_0;
    public static int ATTRS_010102AC_INDEX_1 = 1;
    /**
     * Positions 0 to 5 cover all six entries of ATTRS_0101000E. Five of its ids, 16842766,
     * 16842960, 16843156, 16843230 and 16843231, also sit in ATTRS_01010002, but at positions 1,
     * 2, 4, 5 and 6.
     */
    public static int ATTRS_0101000E_INDEX_0;
    public static int ATTRS_0101000E_INDEX_1 = 1;
    public static int ATTRS_0101000E_INDEX_2 = 2;
    public static int ATTRS_0101000E_INDEX_3 = 3;
    public static int ATTRS_0101000E_INDEX_4 = 4;
    public static int ATTRS_0101000E_INDEX_5 = 5;
    /**
     * ATTRS_01010002 has 23 entries, and each position from 0 to 22 gets a field.
     */
    public static int ATTRS_01010002_INDEX_0;
    public static int ATTRS_01010002_INDEX_1 = 1;
    public static int ATTRS_01010002_INDEX_2 = 2;
    public static int ATTRS_01010002_INDEX_3 = 3;
    public static int ATTRS_01010002_INDEX_4 = 4;
    public static int ATTRS_01010002_INDEX_5 = 5;
    public static int ATTRS_01010002_INDEX_6 = 6;
    public static int ATTRS_01010002_INDEX_7 = 7;
    public static int ATTRS_01010002_INDEX_8 = 8;
    public static int ATTRS_01010002_INDEX_9 = 9;
    public static int ATTRS_01010002_INDEX_10 = 10;
    public static int ATTRS_01010002_INDEX_11 = 11;
    public static int ATTRS_01010002_INDEX_12 = 12;
    public static int ATTRS_01010002_INDEX_13 = 13;
    public static int ATTRS_01010002_INDEX_14 = 14;
    public static int ATTRS_01010002_INDEX_15 = 15;
    public static int ATTRS_01010002_INDEX_16 = 16;
    public static int ATTRS_01010002_INDEX_17 = 17;
    public static int ATTRS_01010002_INDEX_18 = 18;
    public static int ATTRS_01010002_INDEX_19 = 19;
    public static int ATTRS_01010002_INDEX_20 = 20;
    public static int ATTRS_01010002_INDEX_21 = 21;
    public static int ATTRS_01010002_INDEX_22 = 22;
    /**
     * ATTRS_010100AE has nine entries, but only positions 1, 5, 7 and 8 get fields; position 0,
     * which holds 16842926, has none.
     */
    public static int ATTRS_010100AE_INDEX_1 = 1;
    public static int ATTRS_010100AE_INDEX_5 = 5;
    public static int ATTRS_010100AE_INDEX_7 = 7;
    public static int ATTRS_010100AE_INDEX_8 = 8;
    /**
     * ATTRS_01010176 has three entries, and position 1 gets no field.
     */
    public static int ATTRS_01010176_INDEX_0;
    public static int ATTRS_01010176_INDEX_2 = 2;
    /**
     * Covers both entries of ATTRS_7F0403F1.
     */
    public static int ATTRS_7F0403F1_INDEX_0;
    public static int ATTRS_7F0403F1_INDEX_1 = 1;
    /**
     * ATTRS_010100DA has 17 entries, and each position from 0 to 16 gets a field.
     */
    public static int ATTRS_010100DA_INDEX_0;
    public static int ATTRS_010100DA_INDEX_1 = 1;
    public static int ATTRS_010100DA_INDEX_2 = 2;
    public static int ATTRS_010100DA_INDEX_3 = 3;
    public static int ATTRS_010100DA_INDEX_4 = 4;
    public static int ATTRS_010100DA_INDEX_5 = 5;
    public static int ATTRS_010100DA_INDEX_6 = 6;
    public static int ATTRS_010100DA_INDEX_7 = 7;
    public static int ATTRS_010100DA_INDEX_8 = 8;
    public static int ATTRS_010100DA_INDEX_9 = 9;
    public static int ATTRS_010100DA_INDEX_10 = 10;
    public static int ATTRS_010100DA_INDEX_11 = 11;
    public static int ATTRS_010100DA_INDEX_12 = 12;
    public static int ATTRS_010100DA_INDEX_13 = 13;
    public static int ATTRS_010100DA_INDEX_14 = 14;
    public static int ATTRS_010100DA_INDEX_15 = 15;
    public static int ATTRS_010100DA_INDEX_16 = 16;
    /**
     * ATTRS_010100B2 has five entries, and positions 0 to 4 cover all of them.
     */
    public static int ATTRS_010100B2_INDEX_0;
    public static int ATTRS_010100B2_INDEX_1 = 1;
    public static int ATTRS_010100B2_INDEX_2 = 2;
    public static int ATTRS_010100B2_INDEX_3 = 3;
    public static int ATTRS_010100B2_INDEX_4 = 4;
    /**
     * ATTRS_01010124 has 14 entries, and positions 0 to 13 cover all of them.
     */
    public static int ATTRS_01010124_INDEX_0;
    public static int ATTRS_01010124_INDEX_1 = 1;
    public static int ATTRS_01010124_INDEX_2 = 2;
    public static int ATTRS_01010124_INDEX_3 = 3;
    public static int ATTRS_01010124_INDEX_4 = 4;
    public static int ATTRS_01010124_INDEX_5 = 5;
    public static int ATTRS_01010124_INDEX_6 = 6;
    public static int ATTRS_01010124_INDEX_7 = 7;
    public static int ATTRS_01010124_INDEX_8 = 8;
    public static int ATTRS_01010124_INDEX_9 = 9;
    public static int ATTRS_01010124_INDEX_10 = 10;
    public static int ATTRS_01010124_INDEX_11 = 11;
    public static int ATTRS_01010124_INDEX_12 = 12;
    public static int ATTRS_01010124_INDEX_13 = 13;
    /**
     * ATTRS_01010095 has 16 entries, and positions 6 to 9 get no fields. Its last four ids,
     * 2130969258, 2130969267, 2130969771 and 2130969827, sit at positions 12 to 15 here but at 16,
     * 17, 20 and 21 in ATTRS_01010034_22.
     */
    public static int ATTRS_01010095_INDEX_0;
    public static int ATTRS_01010095_INDEX_1 = 1;
    public static int ATTRS_01010095_INDEX_2 = 2;
    public static int ATTRS_01010095_INDEX_3 = 3;
    public static int ATTRS_01010095_INDEX_4 = 4;
    public static int ATTRS_01010095_INDEX_5 = 5;
    public static int ATTRS_01010095_INDEX_10 = 10;
    public static int ATTRS_01010095_INDEX_11 = 11;
    public static int ATTRS_01010095_INDEX_12 = 12;
    public static int ATTRS_01010095_INDEX_13 = 13;
    public static int ATTRS_01010095_INDEX_14 = 14;
    public static int ATTRS_01010095_INDEX_15 = 15;
    /**
     * ATTRS_010100AF_30 has 30 entries, and each position from 0 to 29 except 1 gets a field.
     */
    public static int ATTRS_010100AF_30_INDEX_0;
    public static int ATTRS_010100AF_30_INDEX_2 = 2;
    public static int ATTRS_010100AF_30_INDEX_3 = 3;
    public static int ATTRS_010100AF_30_INDEX_4 = 4;
    public static int ATTRS_010100AF_30_INDEX_5 = 5;
    public static int ATTRS_010100AF_30_INDEX_6 = 6;
    public static int ATTRS_010100AF_30_INDEX_7 = 7;
    public static int ATTRS_010100AF_30_INDEX_8 = 8;
    public static int ATTRS_010100AF_30_INDEX_9 = 9;
    public static int ATTRS_010100AF_30_INDEX_10 = 10;
    public static int ATTRS_010100AF_30_INDEX_11 = 11;
    public static int ATTRS_010100AF_30_INDEX_12 = 12;
    public static int ATTRS_010100AF_30_INDEX_13 = 13;
    public static int ATTRS_010100AF_30_INDEX_14 = 14;
    public static int ATTRS_010100AF_30_INDEX_15 = 15;
    public static int ATTRS_010100AF_30_INDEX_16 = 16;
    public static int ATTRS_010100AF_30_INDEX_17 = 17;
    public static int ATTRS_010100AF_30_INDEX_18 = 18;
    public static int ATTRS_010100AF_30_INDEX_19 = 19;
    public static int ATTRS_010100AF_30_INDEX_20 = 20;
    public static int ATTRS_010100AF_30_INDEX_21 = 21;
    public static int ATTRS_010100AF_30_INDEX_22 = 22;
    public static int ATTRS_010100AF_30_INDEX_23 = 23;
    public static int ATTRS_010100AF_30_INDEX_24 = 24;
    public static int ATTRS_010100AF_30_INDEX_25 = 25;
    public static int ATTRS_010100AF_30_INDEX_26 = 26;
    public static int ATTRS_010100AF_30_INDEX_27 = 27;
    public static int ATTRS_010100AF_30_INDEX_28 = 28;
    public static int ATTRS_010100AF_30_INDEX_29 = 29;
    /**
     * ATTRS_01010000 has five entries, but only positions 0 and 4 get fields; position 4 holds
     * 2130969838.
     */
    public static int ATTRS_01010000_INDEX_0;
    public static int ATTRS_01010000_INDEX_4 = 4;
    /**
     * Positions 0 to 2 cover all of ATTRS_010100D4.
     */
    public static int ATTRS_010100D4_INDEX_0;
    public static int ATTRS_010100D4_INDEX_1 = 1;
    public static int ATTRS_010100D4_INDEX_2 = 2;
    /**
     * Positions 0 to 2 cover all of ATTRS_010100D0.
     */
    public static int ATTRS_010100D0_INDEX_0;
    public static int ATTRS_010100D0_INDEX_1 = 1;
    public static int ATTRS_010100D0_INDEX_2 = 2;

    // endregion

    // region Styleable Attributes

    public static int[] ATTRS_7F040128_29 = {2130968872, 2130968879, 2130968880, 2130969083, 2130969084, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969126, 2130969143, 2130969144, 2130969175, 2130969279, 2130969286, 2130969292,
            2130969293, 2130969297, 2130969316, 2130969338, 2130969467, 2130969568, 2130969616, 2130969623, 2130969624,
            2130969726, 2130969730, 2130969858, 2130969871};
    /**
     * The single entry of this array is reached with ATTRS_010100B3_1_INDEX_0.
     */
    public static int[] ATTRS_010100B3_1 = {16842931};
    public static int[] ATTRS_0101013F = {16843071};
    /**
     * A zero-length array, so any index into it throws ArrayIndexOutOfBoundsException.
     * EMPTY_ATTRS_2 is a separate zero-length array object, so the two compare unequal with ==.
     */
    public static int[] EMPTY_ATTRS = new int[0];
    public static int[] ATTRS_7F040128_6 = {2130968872, 2130968879, 2130969020, 2130969279, 2130969730, 2130969871};
    /**
     * A two-element array that has no index fields in this class.
     */
    public static int[] ATTRS_7F04026D = {2130969197, 2130969322};
    /**
     * Its first id, 16842994, is also in ATTRS_010100D0, at position 1 there.
     */
    public static int[] ATTRS_010100F2 = {16842994, 2130968933, 2130968934, 2130969455, 2130969456, 2130969564, 2130969681,
            2130969683};
    public static int[] EMPTY_ATTRS_2 = new int[0];
    public static int[] ATTRS_01010119 = {16843033, 2130969701, 2130969856, 2130969857};
    public static int[] ATTRS_01010142 = {16843074, 2130969852, 2130969853, 2130969854};
    public static int[] ATTRS_01010034_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] ATTRS_01010034_22 = {16842804, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969179, 2130969227,
            2130969258, 2130969267, 2130969364, 2130969448, 2130969771, 2130969827};
    /**
     * The largest array here, with 127 ascending entries. Each of the 39 values in AttrIds appears
     * in it, for example AttrIds.ATTR_7F0402DE, 2130969310, at position 72.
     */
    public static int[] ATTRS_01010057 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968860, 2130968908, 2130968926, 2130968927,
            2130968928, 2130968929, 2130968930, 2130968936, 2130968937, 2130968969, 2130968978, 2130969033, 2130969034,
            2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969057, 2130969059, 2130969070, 2130969098,
            2130969140, 2130969141, 2130969142, 2130969146, 2130969151, 2130969168, 2130969169, 2130969172, 2130969173,
            2130969174, 2130969292, 2130969310, 2130969451, 2130969452, 2130969453, 2130969454, 2130969457, 2130969458,
            2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969593, 2130969594,
            2130969595, 2130969615, 2130969617, 2130969631, 2130969633, 2130969634, 2130969635, 2130969661, 2130969662,
            2130969663, 2130969664, 2130969693, 2130969694, 2130969737, 2130969794, 2130969796, 2130969797, 2130969798,
            2130969800, 2130969801, 2130969802, 2130969803, 2130969815, 2130969816, 2130969873, 2130969874, 2130969876,
            2130969877, 2130969921, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941,
            2130969942, 2130969943, 2130969944};
    public static int[] ATTRS_7F04002B = {2130968619};
    public static int[] ATTRS_01010108 = {16843016, 2130968966, 2130968967, 2130968968};
    public static int[] ATTRS_01010107 = {16843015, 2130968931, 2130968938, 2130968939};
    /**
     * One of six arrays here with no INDEX fields, together with ATTRS_7F04026D, ATTRS_010100B3_4,
     * ATTRS_7F04046D and the two empty arrays.
     */
    public static int[] ATTRS_7F040118 = {2130968856, 2130968857, 2130968889, 2130969032, 2130969160, 2130969272, 2130969692,
            2130969840};
    public static int[] ATTRS_010100AF_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969144, 2130969149, 2130969519,
            2130969677};
    public static int[] ATTRS_010100B3_4 = {16842931, 16842996, 16842997, 16843137};
    public static int[] ATTRS_010102AC = {16843436, 16843437};
    public static int[] ATTRS_0101000E = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Entries 13 to 22 are the ids of 2130968591 and above, so INDEX_13 through INDEX_22 address
     * that tail, and positions 0 to 12 hold the smaller ids.
     */
    public static int[] ATTRS_01010002 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968621, 2130969082,
            2130969303, 2130969304, 2130969575, 2130969675, 2130969879};
    public static int[] ATTRS_010100AE = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969621,
            2130969720};
    public static int[] ATTRS_01010176 = {16843126, 16843465, 2130969583};
    public static int[] ATTRS_7F04046D = {2130969709};
    public static int[] ATTRS_7F0403F1 = {2130969585, 2130969591};
    public static int[] ATTRS_010100DA = {16842970, 16843039, 16843296, 16843364, 2130969013, 2130969073, 2130969135, 2130969274,
            2130969305, 2130969369, 2130969628, 2130969629, 2130969659, 2130969660, 2130969725, 2130969734, 2130969927};
    public static int[] ATTRS_010100B2 = {16842930, 16843126, 16843131, 16843362, 2130969616};
    public static int[] ATTRS_01010124 = {16843044, 16843045, 16843074, 2130969680, 2130969695, 2130969735, 2130969736, 2130969738,
            2130969846, 2130969847, 2130969848, 2130969884, 2130969891, 2130969892};
    public static int[] ATTRS_01010095 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969258, 2130969267, 2130969771, 2130969827};
    /**
     * This array starts with the same id as ATTRS_010100AF_9 but holds 30 entries; the length in
     * its name is what tells the two apart.
     */
    public static int[] ATTRS_010100AF_30 = {16842927, 16843072, 2130968932, 2130969021, 2130969022, 2130969083, 2130969084,
            2130969085, 2130969086, 2130969087, 2130969088, 2130969467, 2130969468, 2130969511, 2130969520, 2130969565,
            2130969566, 2130969616, 2130969726, 2130969728, 2130969729, 2130969858, 2130969862, 2130969863, 2130969864,
            2130969865, 2130969866, 2130969867, 2130969869, 2130969870};
    public static int[] ATTRS_01010000 = {16842752, 16842970, 2130969587, 2130969590, 2130969838};
    public static int[] ATTRS_010100D4 = {16842964, 2130968881, 2130968882};
    /**
     * Its last two ids, 16842994 and 16842995, sit at positions 1 and 2, which
     * ATTRS_010100D0_INDEX_1 and _INDEX_2 address.
     */
    public static int[] ATTRS_010100D0 = {16842960, 16842994, 16842995};

    // endregion
}
