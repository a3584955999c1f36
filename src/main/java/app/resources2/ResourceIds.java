/*
 * Holds static data only: int[] fields that list attribute ids, and int fields whose values are
 * zero-based slot numbers for reading results laid out in the same order as one of those arrays.
 * Every value is set by an initializer when the class loads, and the abstract class declares no
 * methods, so the fields are reached through the class name. An array and the constants read
 * against it must agree, since moving one id within an array shifts the slot of every id after it.
 * No field is final, so a reassignment or array write anywhere is seen by every later reader.
 */
package app.resources2;

/**
 * Attribute id arrays and the index constants used to read values from them.
 */
public abstract class ResourceIds
{

  /**
   * Each value here is a zero-based slot written in hex, so 0x00000000 is the first slot and
   * 0x00000017 is slot 23, the 24th. Fields are ordered by name, not by value, and values repeat
   * freely because each counts within its own array. None is final, so none is a compile-time
   * constant: javac cannot inline them into other classes or accept them as switch case labels,
   * and every read fetches the field's current value.
   */
  public static int resA0                             = 0x00000000;
  public static int resA1                             = 0x00000002;
  public static int resA3                             = 0x00000004;
  /**
   * resA5 through resD5 hold 0x17 to 0x1a (23 to 26), and resE5 resumes at 0x1d (29) up to resI5
   * at 0x21 (33), so no constant ending in 5 holds 27 or 28. These values carry on from resz5 =
   * 0x16 (22) further down, whose lowercase run starts at resd5 = 0; together they span 0 to 33,
   * the same range as the 34 slots of resc5.
   */
  public static int resA5                             = 0x00000017;
  /**
   * 0x10 is 16. resA6 to resF6 run 16 to 21 and pick up where the lowercase run ending at resz6 =
   * 0xf (15) leaves off; that lowercase run begins at resl6 = 0 but jumps to resm6 = 2, so between
   * resl6 and resz6 no constant holds slot 1.
   */
  public static int resA6                             = 0x00000010;
  public static int resA7                             = 0x00000018;
  /**
   * resA8 opens the uppercase run of constants ending in 8, which climbs by one per letter from
   * 0x21 (33) here to 0x36 (54) at resV8. It continues the lowercase run that ends at resz8 = 0x20
   * (32).
   */
  public static int resA8                             = 0x00000021;
  /**
   * With resA0 above, the uppercase constants ending in 0 rise one per letter to resZ0 = 0x19,
   * covering slots 0 to 25 with no gap. Values continue at resa1 = 0x1a (26) with no overlap; an
   * array read at every slot up to reso1 = 0x29 (41) needs at least 42 entries, and resz0 has
   * exactly 42.
   */
  public static int resB0                             = 0x00000001;
  public static int resB3                             = 0x00000006;
  public static int resB5                             = 0x00000018;
  public static int resB6                             = 0x00000011;
  public static int resB7                             = 0x00000019;
  public static int resB8                             = 0x00000022;
  public static int resC0                             = 0x00000002;
  /**
   * Uppercase constants ending in 1 come in short runs that restart at 0: resC1 and resD1 are 0
   * and 1, resF1 to resH1 are 0 to 2, and resX1 and resY1 are 0 and 1, while resA1 alone is 2.
   * Equal values here say nothing about which array a constant belongs to; only the array it is
   * read against gives a slot its meaning.
   */
  public static int resC1                             = 0x00000000;
  public static int resC3                             = 0x00000007;
  public static int resC5                             = 0x00000019;
  public static int resC6                             = 0x00000012;
  public static int resC8                             = 0x00000023;
  public static int resD0                             = 0x00000003;
  public static int resD1                             = 0x00000001;
  public static int resD3                             = 0x00000008;
  public static int resD5                             = 0x0000001a;
  public static int resD6                             = 0x00000013;
  /**
   * resD7 to resN7 count 0 to 10, then resO7 is 0xc (12) and resP7 is 0xe (14), so between resD7
   * and resP7 no constant ending in 7 names slot 11 or slot 13.
   */
  public static int resD7                             = 0x00000000;
  public static int resD8                             = 0x00000024;
  /**
   * Constants with no trailing digit also form runs: resE to resP count 0 to 0xb (11), resR to
   * resY count 1 to 8 with no constant for slot 0, resl to ress count 0 to 7, and resv to resx
   * count 0 to 2. An array read through the whole first run needs at least 12 entries.
   */
  public static int resE                              = 0x00000000;
  public static int resE0                             = 0x00000004;
  public static int resE3                             = 0x00000009;
  public static int resE5                             = 0x0000001d;
  public static int resE6                             = 0x00000014;
  public static int resE7                             = 0x00000001;
  public static int resE8                             = 0x00000025;
  public static int resF                              = 0x00000001;
  public static int resF0                             = 0x00000005;
  public static int resF1                             = 0x00000000;
  public static int resF5                             = 0x0000001e;
  public static int resF6                             = 0x00000015;
  public static int resF7                             = 0x00000002;
  public static int resF8                             = 0x00000026;
  public static int resG                              = 0x00000002;
  public static int resG0                             = 0x00000006;
  public static int resG1                             = 0x00000001;
  /**
   * Constants ending in 3 restart twice: resA3 to resE3 hold 4 and then 6 to 9 (no 5), resG3
   * begins again at 0 and climbs to resP3 = 9, and resR3 starts at 0 once more up to resX3 = 6.
   */
  public static int resG3                             = 0x00000000;
  public static int resG5                             = 0x0000001f;
  public static int resG7                             = 0x00000003;
  public static int resG8                             = 0x00000027;
  public static int resH                              = 0x00000003;
  public static int resH0                             = 0x00000007;
  public static int resH1                             = 0x00000002;
  public static int resH3                             = 0x00000001;
  /**
   * resH4 to resL4 count 0 to 4; resN4 restarts at 0 and runs without a gap to resZ4 = 0xc (12),
   * thirteen consecutive slots.
   */
  public static int resH4                             = 0x00000000;
  public static int resH5                             = 0x00000020;
  public static int resH7                             = 0x00000004;
  public static int resH8                             = 0x00000028;
  public static int resI                              = 0x00000004;
  public static int resI0                             = 0x00000008;
  public static int resI3                             = 0x00000002;
  public static int resI4                             = 0x00000001;
  public static int resI5                             = 0x00000021;
  /**
   * resI6 to resP6 count 0 to 7, eight consecutive slots; resY6 restarts at 0 and resZ6 is 1, and
   * resa6 further down is 1 as well, so two neighbouring names share a slot number.
   */
  public static int resI6                             = 0x00000000;
  public static int resI7                             = 0x00000005;
  public static int resI8                             = 0x00000029;
  public static int resJ                              = 0x00000005;
  public static int resJ0                             = 0x00000009;
  public static int resJ3                             = 0x00000003;
  public static int resJ4                             = 0x00000002;
  public static int resJ6                             = 0x00000001;
  public static int resJ7                             = 0x00000006;
  public static int resJ8                             = 0x0000002a;
  public static int resK                              = 0x00000006;
  public static int resK0                             = 0x0000000a;
  public static int resK3                             = 0x00000004;
  public static int resK4                             = 0x00000003;
  public static int resK6                             = 0x00000002;
  public static int resK7                             = 0x00000007;
  public static int resK8                             = 0x0000002b;
  public static int resL                              = 0x00000007;
  public static int resL0                             = 0x0000000b;
  public static int resL3                             = 0x00000005;
  public static int resL4                             = 0x00000004;
  public static int resL6                             = 0x00000003;
  public static int resL7                             = 0x00000008;
  public static int resL8                             = 0x0000002c;
  public static int resM                              = 0x00000008;
  public static int resM0                             = 0x0000000c;
  public static int resM3                             = 0x00000006;
  public static int resM6                             = 0x00000004;
  public static int resM7                             = 0x00000009;
  public static int resM8                             = 0x0000002d;
  public static int resN                              = 0x00000009;
  public static int resN0                             = 0x0000000d;
  /**
   * resN2 and resO2 are 0 and 1, resR2 to resU2 are 0 to 3, and resX2 and resZ2 are both 0; each
   * of these short runs counts from the first slot of whatever it indexes.
   */
  public static int resN2                             = 0x00000000;
  public static int resN3                             = 0x00000007;
  public static int resN4                             = 0x00000000;
  public static int resN6                             = 0x00000005;
  public static int resN7                             = 0x0000000a;
  public static int resN8                             = 0x0000002e;
  public static int resO                              = 0x0000000a;
  public static int resO0                             = 0x0000000e;
  public static int resO2                             = 0x00000001;
  public static int resO3                             = 0x00000008;
  public static int resO4                             = 0x00000001;
  public static int resO6                             = 0x00000006;
  public static int resO7                             = 0x0000000c;
  public static int resO8                             = 0x0000002f;
  public static int resP                              = 0x0000000b;
  public static int resP0                             = 0x0000000f;
  public static int resP3                             = 0x00000009;
  public static int resP4                             = 0x00000002;
  /**
   * resP5 is 0 although resA5 to resI5 above hold 23 to 33, and resU5, resW5 and resZ5 are 0 too,
   * so neighbouring names do not imply neighbouring slots.
   */
  public static int resP5                             = 0x00000000;
  public static int resP6                             = 0x00000007;
  public static int resP7                             = 0x0000000e;
  public static int resP8                             = 0x00000030;
  public static int resQ0                             = 0x00000010;
  public static int resQ4                             = 0x00000003;
  public static int resQ8                             = 0x00000031;
  public static int resR                              = 0x00000001;
  public static int resR0                             = 0x00000011;
  public static int resR2                             = 0x00000000;
  public static int resR3                             = 0x00000000;
  public static int resR4                             = 0x00000004;
  public static int resR7                             = 0x00000000;
  public static int resR8                             = 0x00000032;
  public static int resS                              = 0x00000002;
  public static int resS0                             = 0x00000012;
  public static int resS2                             = 0x00000001;
  public static int resS3                             = 0x00000001;
  public static int resS4                             = 0x00000005;
  public static int resS8                             = 0x00000033;
  public static int resT                              = 0x00000003;
  public static int resT0                             = 0x00000013;
  public static int resT2                             = 0x00000002;
  public static int resT3                             = 0x00000002;
  public static int resT4                             = 0x00000006;
  /**
   * resR7 and resT7 are both 0, and resT7 starts a run through resZ7 = 6 (resU7 is 1, resV7 is 2
   * and so on), seven consecutive slots.
   */
  public static int resT7                             = 0x00000000;
  public static int resT8                             = 0x00000034;
  public static int resU                              = 0x00000004;
  public static int resU0                             = 0x00000014;
  public static int resU2                             = 0x00000003;
  public static int resU3                             = 0x00000003;
  public static int resU4                             = 0x00000007;
  public static int resU5                             = 0x00000000;
  public static int resU7                             = 0x00000001;
  public static int resU8                             = 0x00000035;
  public static int resV                              = 0x00000005;
  public static int resV0                             = 0x00000015;
  public static int resV3                             = 0x00000004;
  public static int resV4                             = 0x00000008;
  public static int resV7                             = 0x00000002;
  public static int resV8                             = 0x00000036;
  public static int resW                              = 0x00000006;
  public static int resW0                             = 0x00000016;
  public static int resW3                             = 0x00000005;
  public static int resW4                             = 0x00000009;
  public static int resW5                             = 0x00000000;
  public static int resW7                             = 0x00000003;
  /**
   * 0x39 is 57. resV8 is 0x36 (54), so this step leaves 55 and 56 without any constant in the
   * class.
   */
  public static int resW8                             = 0x00000039;
  public static int resX                              = 0x00000007;
  public static int resX0                             = 0x00000017;
  public static int resX1                             = 0x00000000;
  public static int resX2                             = 0x00000000;
  public static int resX3                             = 0x00000006;
  public static int resX4                             = 0x0000000a;
  public static int resX7                             = 0x00000004;
  public static int resX8                             = 0x0000003a;
  public static int resY                              = 0x00000008;
  public static int resY0                             = 0x00000018;
  public static int resY1                             = 0x00000001;
  /**
   * 0xa is 10, four above resX3 = 6, so in the run that resR3 starts slots 7 to 9 have no
   * constant.
   */
  public static int resY3                             = 0x0000000a;
  public static int resY4                             = 0x0000000b;
  public static int resY6                             = 0x00000000;
  public static int resY7                             = 0x00000005;
  public static int resY8                             = 0x0000003b;
  public static int resZ0                             = 0x00000019;
  public static int resZ2                             = 0x00000000;
  public static int resZ3                             = 0x0000000b;
  public static int resZ4                             = 0x0000000c;
  public static int resZ5                             = 0x00000000;
  public static int resZ6                             = 0x00000001;
  public static int resZ7                             = 0x00000006;
  public static int resZ8                             = 0x0000003c;
  /**
   * 0x1a is 26, one past resZ0 = 0x19 (25). From here the lowercase constants ending in 1 climb
   * one per letter to resl1 = 0x25 (37), skip 0x26 (38) at resm1 = 0x27, and end at reso1 = 0x29
   * (41); resq1 then restarts at 0 and runs to resw1 = 6.
   */
  public static int resa1                             = 0x0000001a;
  public static int resa2                             = 0x00000000;
  public static int resa3                             = 0x00000001;
  public static int resa5                             = 0x0000000d;
  public static int resa6                             = 0x00000001;
  public static int resa7                             = 0x00000002;
  /**
   * 0x7 is 7. Lowercase constants ending in 8 climb one per letter from here to resz8 = 0x20 (32),
   * and resA8 to resZ8 carry on from 0x21, so together they cover 7 to 60 except 55 and 56.
   */
  public static int resa8                             = 0x00000007;
  /**
   * 0x3d is 61; resa9 to resd9 extend by one per letter the run that ends with resZ8 = 0x3c (60),
   * reaching 64 at resd9.
   */
  public static int resa9                             = 0x0000003d;
  public static int resb0                             = 0x00000000;
  public static int resb1                             = 0x0000001b;
  public static int resb2                             = 0x00000001;
  public static int resb3                             = 0x00000002;
  /**
   * Lowercase constants ending in 4 come in pairs and triples that each restart at 0: resb4 and
   * resc4, resf4 and resg4, resi4 and resj4, then resl4 to resn4, resp4 to resr4 and resu4 to
   * resw4, each counting 0 to 2.
   */
  public static int resb4                             = 0x00000000;
  public static int resb6                             = 0x00000002;
  public static int resb8                             = 0x00000008;
  public static int resb9                             = 0x0000003e;
  public static int resc0                             = 0x00000001;
  public static int resc1                             = 0x0000001c;
  public static int resc2                             = 0x00000002;
  public static int resc3                             = 0x00000003;
  public static int resc4                             = 0x00000001;
  public static int resc6                             = 0x00000003;
  /**
   * resc7 starts at 0 and the lowercase constants ending in 7 then climb one per letter to resz7 =
   * 0x17 (23), 24 consecutive slots; resa7 = 2 above stands outside this run.
   */
  public static int resc7                             = 0x00000000;
  public static int resc8                             = 0x00000009;
  public static int resc9                             = 0x0000003f;
  public static int resd1                             = 0x0000001d;
  public static int resd2                             = 0x00000003;
  public static int resd3                             = 0x00000004;
  /**
   * resd5 starts at 0 and the lowercase constants ending in 5 climb one per letter to resz5 = 0x16
   * (22); the next value up, 0x17, is resA5 near the top.
   */
  public static int resd5                             = 0x00000000;
  public static int resd6                             = 0x00000004;
  public static int resd7                             = 0x00000001;
  public static int resd8                             = 0x0000000a;
  /**
   * 0x40 is 64, the largest value of any index constant here. A read at slot 64 needs an array of
   * at least 65 entries; of the arrays below only resC (127), resM1 (124), resP1 (122), resN1
   * (115), resJ2 (76) and resS7 (65) are that long, and for resS7 it is the last slot.
   */
  public static int resd9                             = 0x00000040;
  /**
   * rese0 restarts at 0 after resb0 and resc0 (0 and 1) and climbs one per letter to resv0 = 0x11
   * (17), eighteen consecutive slots; resy0 = 3 stands outside that run.
   */
  public static int rese0                             = 0x00000000;
  public static int rese1                             = 0x0000001e;
  public static int rese2                             = 0x00000004;
  public static int rese3                             = 0x00000005;
  public static int rese5                             = 0x00000001;
  public static int rese6                             = 0x00000005;
  public static int rese7                             = 0x00000002;
  public static int rese8                             = 0x0000000b;
  public static int resf0                             = 0x00000001;
  public static int resf1                             = 0x0000001f;
  public static int resf2                             = 0x00000005;
  public static int resf3                             = 0x00000006;
  public static int resf4                             = 0x00000000;
  public static int resf5                             = 0x00000002;
  public static int resf6                             = 0x00000006;
  public static int resf7                             = 0x00000003;
  public static int resf8                             = 0x0000000c;
  /**
   * resf9 to resh9 count 0 to 2, and resk9 restarts at 0 and runs to resr9 = 7, so the value 7 is
   * held both by resr9 and by resa8 in the longer run.
   */
  public static int resf9                             = 0x00000000;
  public static int resg0                             = 0x00000002;
  public static int resg1                             = 0x00000020;
  public static int resg2                             = 0x00000006;
  public static int resg3                             = 0x00000007;
  public static int resg4                             = 0x00000001;
  public static int resg5                             = 0x00000003;
  public static int resg6                             = 0x00000007;
  public static int resg7                             = 0x00000004;
  public static int resg8                             = 0x0000000d;
  public static int resg9                             = 0x00000001;
  public static int resh0                             = 0x00000003;
  public static int resh1                             = 0x00000021;
  public static int resh2                             = 0x00000007;
  public static int resh3                             = 0x00000008;
  public static int resh5                             = 0x00000004;
  public static int resh6                             = 0x00000008;
  public static int resh7                             = 0x00000005;
  public static int resh8                             = 0x0000000e;
  public static int resh9                             = 0x00000002;
  public static int resi0                             = 0x00000004;
  public static int resi1                             = 0x00000022;
  public static int resi2                             = 0x00000008;
  public static int resi3                             = 0x00000009;
  public static int resi4                             = 0x00000000;
  public static int resi5                             = 0x00000005;
  public static int resi6                             = 0x00000009;
  public static int resi7                             = 0x00000006;
  public static int resi8                             = 0x0000000f;
  public static int resj0                             = 0x00000005;
  public static int resj1                             = 0x00000023;
  public static int resj2                             = 0x00000009;
  public static int resj3                             = 0x0000000a;
  public static int resj4                             = 0x00000001;
  public static int resj5                             = 0x00000006;
  public static int resj7                             = 0x00000007;
  public static int resj8                             = 0x00000010;
  public static int resk0                             = 0x00000006;
  public static int resk1                             = 0x00000024;
  public static int resk2                             = 0x0000000a;
  public static int resk3                             = 0x0000000b;
  public static int resk5                             = 0x00000007;
  public static int resk7                             = 0x00000008;
  public static int resk8                             = 0x00000011;
  public static int resk9                             = 0x00000000;
  public static int resl                              = 0x00000000;
  public static int resl0                             = 0x00000007;
  public static int resl1                             = 0x00000025;
  public static int resl2                             = 0x0000000b;
  public static int resl3                             = 0x0000000c;
  public static int resl4                             = 0x00000000;
  public static int resl5                             = 0x00000008;
  public static int resl6                             = 0x00000000;
  public static int resl7                             = 0x00000009;
  public static int resl8                             = 0x00000012;
  public static int resl9                             = 0x00000001;
  public static int resm                              = 0x00000001;
  public static int resm0                             = 0x00000008;
  public static int resm1                             = 0x00000027;
  public static int resm2                             = 0x0000000c;
  public static int resm3                             = 0x0000000d;
  public static int resm4                             = 0x00000001;
  public static int resm5                             = 0x00000009;
  public static int resm6                             = 0x00000002;
  public static int resm7                             = 0x0000000a;
  public static int resm8                             = 0x00000013;
  public static int resm9                             = 0x00000002;
  public static int resn                              = 0x00000002;
  public static int resn0                             = 0x00000009;
  public static int resn1                             = 0x00000028;
  /**
   * 0xf is 15, while resm2 just above is 0xc (12), so in the run starting at resa2 = 0 slots 13
   * and 14 have no constant; reso2 = 0x10 (16) ends that run.
   */
  public static int resn2                             = 0x0000000f;
  public static int resn3                             = 0x0000000e;
  public static int resn4                             = 0x00000002;
  public static int resn5                             = 0x0000000a;
  public static int resn6                             = 0x00000003;
  public static int resn7                             = 0x0000000b;
  public static int resn8                             = 0x00000014;
  public static int resn9                             = 0x00000003;
  public static int reso                              = 0x00000003;
  public static int reso0                             = 0x0000000a;
  public static int reso1                             = 0x00000029;
  public static int reso2                             = 0x00000010;
  public static int reso3                             = 0x0000000f;
  public static int reso5                             = 0x0000000b;
  public static int reso6                             = 0x00000004;
  public static int reso7                             = 0x0000000c;
  public static int reso8                             = 0x00000015;
  public static int reso9                             = 0x00000004;
  public static int resp                              = 0x00000004;
  public static int resp0                             = 0x0000000b;
  public static int resp3                             = 0x00000010;
  public static int resp4                             = 0x00000000;
  public static int resp5                             = 0x0000000c;
  public static int resp6                             = 0x00000005;
  public static int resp7                             = 0x0000000d;
  public static int resp8                             = 0x00000016;
  public static int resp9                             = 0x00000005;
  public static int resq                              = 0x00000005;
  public static int resq0                             = 0x0000000c;
  public static int resq1                             = 0x00000000;
  public static int resq2                             = 0x00000000;
  /**
   * 0x13 is 19, three above resp3 = 0x10 (16), so slots 17 and 18 have no constant in the run that
   * starts at resa3 = 1, which itself leaves slot 0 unnamed; resr3 = 0x14 (20) closes it and rest3
   * restarts at 0.
   */
  public static int resq3                             = 0x00000013;
  public static int resq4                             = 0x00000001;
  public static int resq5                             = 0x0000000d;
  public static int resq6                             = 0x00000006;
  public static int resq7                             = 0x0000000e;
  public static int resq8                             = 0x00000017;
  public static int resq9                             = 0x00000006;
  public static int resr                              = 0x00000006;
  public static int resr0                             = 0x0000000d;
  public static int resr1                             = 0x00000001;
  public static int resr3                             = 0x00000014;
  public static int resr4                             = 0x00000002;
  public static int resr5                             = 0x0000000e;
  public static int resr6                             = 0x00000007;
  public static int resr7                             = 0x0000000f;
  public static int resr8                             = 0x00000018;
  public static int resr9                             = 0x00000007;
  public static int ress                              = 0x00000007;
  public static int ress0                             = 0x0000000e;
  public static int ress1                             = 0x00000002;
  public static int ress2                             = 0x00000000;
  public static int ress5                             = 0x0000000f;
  public static int ress6                             = 0x00000008;
  public static int ress7                             = 0x00000010;
  public static int ress8                             = 0x00000019;
  public static int rest0                             = 0x0000000f;
  public static int rest1                             = 0x00000003;
  public static int rest2                             = 0x00000001;
  public static int rest3                             = 0x00000000;
  public static int rest5                             = 0x00000010;
  public static int rest6                             = 0x00000009;
  public static int rest7                             = 0x00000011;
  public static int rest8                             = 0x0000001a;
  public static int resu0                             = 0x00000010;
  public static int resu1                             = 0x00000004;
  public static int resu3                             = 0x00000001;
  public static int resu4                             = 0x00000000;
  public static int resu5                             = 0x00000011;
  public static int resu6                             = 0x0000000a;
  public static int resu7                             = 0x00000012;
  public static int resu8                             = 0x0000001b;
  public static int resv                              = 0x00000000;
  public static int resv0                             = 0x00000011;
  public static int resv1                             = 0x00000005;
  public static int resv3                             = 0x00000002;
  public static int resv4                             = 0x00000001;
  public static int resv5                             = 0x00000012;
  public static int resv6                             = 0x0000000b;
  public static int resv7                             = 0x00000013;
  public static int resv8                             = 0x0000001c;
  public static int resw                              = 0x00000001;
  public static int resw1                             = 0x00000006;
  public static int resw4                             = 0x00000002;
  public static int resw5                             = 0x00000013;
  public static int resw6                             = 0x0000000c;
  public static int resw7                             = 0x00000014;
  public static int resw8                             = 0x0000001d;
  public static int resx                              = 0x00000002;
  public static int resx2                             = 0x00000000;
  public static int resx3                             = 0x00000001;
  public static int resx5                             = 0x00000014;
  public static int resx6                             = 0x0000000d;
  public static int resx7                             = 0x00000015;
  public static int resx8                             = 0x0000001e;
  public static int resy0                             = 0x00000003;
  public static int resy1                             = 0x00000000;
  public static int resy2                             = 0x00000001;
  public static int resy3                             = 0x00000002;
  public static int resy5                             = 0x00000015;
  public static int resy6                             = 0x0000000e;
  public static int resy7                             = 0x00000016;
  public static int resy8                             = 0x0000001f;
  public static int resz1                             = 0x00000001;
  public static int resz2                             = 0x00000002;
  public static int resz3                             = 0x00000003;
  public static int resz5                             = 0x00000016;
  public static int resz6                             = 0x0000000f;
  public static int resz7                             = 0x00000017;
  public static int resz8                             = 0x00000020;
  /**
   * Id arrays begin here; their elements are attribute ids, not slots. resa has 29 ascending
   * entries, so slots 0 to 28 are valid. Results line up with this order, so inserting one id at
   * the front would move the id now at slot 28 to slot 29, and every index constant used with resa
   * would then read the entry one before the one it meant.
   */
  public static int[] resa                            = { 0x7f040128, 0x7f04012f, 0x7f040130, 0x7f0401fb, 0x7f0401fc, 0x7f0401fd,
      0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040226, 0x7f040237, 0x7f040238, 0x7f040257, 0x7f0402bf, 0x7f0402c6, 0x7f0402cc,
      0x7f0402cd, 0x7f0402d1, 0x7f0402e4, 0x7f0402fa, 0x7f04037b, 0x7f0403e0, 0x7f040410, 0x7f040417, 0x7f040418, 0x7f04047e,
      0x7f040482, 0x7f040502, 0x7f04050f                 };
  /**
   * One entry, so slot 0 is the only valid index. Its id 0x010100b3 is also slot 0 of resR1, resL2
   * and resc5: an id may appear in many arrays, each with its own slot numbering.
   */
  public static int[] resb                            = { 0x010100b3 };
  /**
   * One entry, 0x0101013f. The same id is slot 0 of resx0, slot 11 of resM1 and slot 3 of resS7,
   * so a slot number only means something together with the array it was counted in.
   */
  public static int[] resc                            = { 0x0101013f };
  /**
   * An empty array: its length is 0, so no slot is valid, any indexed read throws
   * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
   */
  public static int[] resd                            = {};
  /**
   * Six entries, slots 0 to 5. Slots 0 and 1 match resa, but slot 2 holds 0x7f0401bc where resa
   * has 0x7f040130, and 0x7f0402bf is slot 3 here but slot 13 in resa, so a constant counted
   * against resa does not carry over past slot 1.
   */
  public static int[] rese                            = { 0x7f040128, 0x7f04012f, 0x7f0401bc, 0x7f0402bf, 0x7f040482,
      0x7f04050f                 };
  public static int[] resf                            = { 0x7f04026d, 0x7f0402ea };
  /**
   * Eight ascending entries, slots 0 to 7: one id in the 0x0101 range first, then seven in the
   * 0x7f04 range.
   */
  public static int[] resg                            = { 0x010100f2, 0x7f040165, 0x7f040166, 0x7f04036f, 0x7f040370,
      0x7f0403dc, 0x7f040451, 0x7f040453               };
  /**
   * Six entries whose ids match resS6 element for element. Each array initializer creates its own
   * array object, so writing into resh[0] leaves resS6[0] unchanged.
   */
  public static int[] resh                            = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c,
      0x0101030d                 };
  /**
   * Two entries; its second id, 0x01010199, is slot 0 of resj and the only entry of resT6.
   */
  public static int[] resi                            = { 0x010100d0, 0x01010199 };
  public static int[] resj                            = { 0x01010199, 0x01010449, 0x0101044a, 0x0101044b };
  /**
   * Eight entries, slots 0 to 7. Slot 3 holds 0x7f040257, the id shared most widely here: it is
   * slot 12 in resa, slot 1 in resZ, slot 0 in resU1 and slot 1 in resV1.
   */
  public static int[] resk                            = { 0x010100d4, 0x0101048f, 0x01010540, 0x7f040257, 0x7f04026e,
      0x7f040365, 0x7f040366, 0x7f040474               };
  /**
   * rest, resu, resy and resz hold three or four ids each, so only slots 0 to 2 or 0 to 3 are in
   * range; resy and resz each start with one 0x0101 id before three 0x7f04 ids.
   */
  public static int[] rest                            = { 0x7f04046e, 0x7f04046f, 0x7f040471, 0x7f040472 };
  public static int[] resu                            = { 0x7f04035e, 0x7f04035f, 0x7f040360 };
  public static int[] resy                            = { 0x01010119, 0x7f040465, 0x7f040500, 0x7f040501 };
  public static int[] resz                            = { 0x01010142, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe };
  /**
   * Seven entries, slots 0 to 6, all in the 0x0101 range. Its first id, 0x01010034, also opens
   * resB, resz0, reso4, rese9 and resj9.
   */
  public static int[] resA                            = { 0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
      0x01010392, 0x01010393     };
  /**
   * 22 entries, slots 0 to 21. Ids 0x7f0402aa, 0x7f0402b3, 0x7f0404ab and 0x7f0404e3 are slots 16,
   * 17, 20 and 21 here but slots 12 to 15, the last four, in resC7.
   */
  public static int[] resB                            = { 0x01010034, 0x7f04011d, 0x7f04011e, 0x7f04011f, 0x7f040120,
      0x7f040121, 0x7f040244, 0x7f040245, 0x7f040246, 0x7f040247, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04025b,
      0x7f04028b, 0x7f0402aa, 0x7f0402b3, 0x7f040314, 0x7f040368, 0x7f0404ab, 0x7f0404e3 };
  /**
   * 127 entries, slots 0 to 126, the longest array in the class. The largest index constant is
   * resd9 = 0x40 (64), so slots 65 to 126 are named by no constant here. The first two ids are in
   * the 0x0101 range and the rest ascend through the 0x7f04 range.
   */
  public static int[] resC                            = { 0x01010057, 0x010100ae, 0x7f040002, 0x7f040003, 0x7f040004,
      0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e,
      0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019,
      0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 0x7f040022, 0x7f040026,
      0x7f040027, 0x7f040028, 0x7f040029, 0x7f04002a, 0x7f04011c, 0x7f04014c, 0x7f04015e, 0x7f04015f, 0x7f040160, 0x7f040161,
      0x7f040162, 0x7f040168, 0x7f040169, 0x7f040189, 0x7f040192, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cd, 0x7f0401ce,
      0x7f0401cf, 0x7f0401d0, 0x7f0401e1, 0x7f0401e3, 0x7f0401ee, 0x7f04020a, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f04023a,
      0x7f04023f, 0x7f040250, 0x7f040251, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f0402cc, 0x7f0402de, 0x7f04036b, 0x7f04036c,
      0x7f04036d, 0x7f04036e, 0x7f040371, 0x7f040372, 0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377, 0x7f040378,
      0x7f040379, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f04040f, 0x7f040411, 0x7f04041f, 0x7f040421, 0x7f040422, 0x7f040423,
      0x7f04043d, 0x7f04043e, 0x7f04043f, 0x7f040440, 0x7f04045d, 0x7f04045e, 0x7f040489, 0x7f0404c2, 0x7f0404c4, 0x7f0404c5,
      0x7f0404c6, 0x7f0404c8, 0x7f0404c9, 0x7f0404ca, 0x7f0404cb, 0x7f0404d7, 0x7f0404d8, 0x7f040511, 0x7f040512, 0x7f040514,
      0x7f040515, 0x7f040541, 0x7f04054f, 0x7f040550, 0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556,
      0x7f040557, 0x7f040558                 };
  /**
   * Twelve entries, slots 0 to 11, every id in the 0x7f04 range.
   */
  public static int[] resD                            = { 0x7f040129, 0x7f040133, 0x7f040134, 0x7f040136, 0x7f040137,
      0x7f040138, 0x7f0402ce, 0x7f0402cf, 0x7f0403a8, 0x7f0403e6, 0x7f04053f, 0x7f040540        };
  public static int[] resQ                            = { 0x01010139, 0x7f0402c4, 0x7f0402e5, 0x7f0403b4, 0x7f04044a,
      0x7f04044c, 0x7f04051d, 0x7f040520, 0x7f040522    };
  /**
   * Twelve entries; its last three ids, 0x7f0403f2, 0x7f0403f4 and 0x7f0403f5, are slots 9 to 11
   * here and slots 0 to 2 of resD2.
   */
  public static int[] resZ                            = { 0x7f040131, 0x7f040257, 0x7f04027f, 0x7f040280, 0x7f040281,
      0x7f040282, 0x7f040283, 0x7f0402c7, 0x7f0403df, 0x7f0403f2, 0x7f0403f4, 0x7f0403f5  };
  public static int[] resa0                            = { 0x01010140, 0x7f0402f4 };
  /**
   * 19 entries, slots 0 to 18. Slots 13 to 16 hold the four ids of resD2 in the same order, and
   * slots 17 and 18 hold the pair that forms resh4, so reading the id at resD2 slot 0 from this
   * array needs slot 0 + 13 = 13.
   */
  public static int[] resd0                            = { 0x0101011f, 0x01010120, 0x01010440, 0x7f040131, 0x7f04013f,
      0x7f040140, 0x7f040141, 0x7f040142, 0x7f040143, 0x7f040145, 0x7f040146, 0x7f040147, 0x7f0402b9, 0x7f0403f2, 0x7f0403f4,
      0x7f0403f5, 0x7f0403f8, 0x7f040444, 0x7f040447            };
  public static int[] resw0                            = { 0x7f04002b };
  /**
   * Thirteen entries. Slot 0 is resc's lone id and slot 1 is resa0's slot 0; slots 8 to 12 hold
   * five of the seven ids 0x7f040201 to 0x7f040207 (all but 0x7f040203 and 0x7f040206) that open
   * resj6.
   */
  public static int[] resx0                           = { 0x0101013f, 0x01010140, 0x7f040173, 0x7f040174, 0x7f040175,
      0x7f040177, 0x7f040178, 0x7f040179, 0x7f040201, 0x7f040202, 0x7f040204, 0x7f040205, 0x7f040207       };
  /**
   * 42 ascending entries, slots 0 to 41. That is the span of the uppercase constants ending in 0
   * (0 to 25) together with resa1 to reso1 (26 to 41), though no constant in that stretch holds
   * 38.
   */
  public static int[] resz0                            = { 0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f,
      0x0101014f, 0x010101e5, 0x7f04018c, 0x7f04018d, 0x7f040190, 0x7f040191, 0x7f040193, 0x7f040194, 0x7f040195, 0x7f040197,
      0x7f040198, 0x7f040199, 0x7f04019a, 0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f0401a2, 0x7f0401a3, 0x7f0401a4, 0x7f0401a6,
      0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f0401b9, 0x7f0401ba, 0x7f0401bb, 0x7f040265, 0x7f0402c5, 0x7f0402d2,
      0x7f0402d6, 0x7f040431, 0x7f040444, 0x7f040447, 0x7f04044e, 0x7f0404d9, 0x7f0404e9  };
  /**
   * Seven entries, slots 0 to 6. ress3 holds 0x7f040441 and 0x7f040455 at slots 1 and 2, while
   * here they are slots 4 and 6.
   */
  public static int[] resp1                            = { 0x7f04018b, 0x7f04019e, 0x7f04019f, 0x7f0401a0, 0x7f040441,
      0x7f040454, 0x7f040455     };
  public static int[] resx1                            = { 0x7f0402e6, 0x7f0402e8, 0x7f0402e9 };
  public static int[] resB1                            = { 0x7f0401b1, 0x7f0401b4 };
  /**
   * Three entries; slot 1, 0x7f04039c, is also the single entry of resO5.
   */
  public static int[] resE1                            = { 0x7f0401b2, 0x7f04039c, 0x7f040442 };
  /**
   * 23 entries, slots 0 to 22, all in the 0x7f04 range.
   */
  public static int[] resI1                            = { 0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f040208, 0x7f040270,
      0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f04027e, 0x7f0402b5, 0x7f0403ab,
      0x7f040438, 0x7f04043a, 0x7f040475, 0x7f040502, 0x7f040504, 0x7f040505, 0x7f04050c, 0x7f040510 };
  public static int[] resJ1                            = { 0x7f040320, 0x7f040321 };
  /**
   * Five entries; slot 0, 0x010101a5, is also slot 0 of resB2 and slot 2 of resG4.
   */
  public static int[] resK1                            = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f04002c, 0x7f040310  };
  public static int[] resL1                            = { 0x01010107, 0x7f040163, 0x7f04016a, 0x7f04016b };
  /**
   * 124 entries, slots 0 to 123. resM1, resN1, resP1 and resJ2 share long stretches of ids but
   * each has a different mix of earlier entries: 0x7f040322, for one, is slot 55 here and slot 16
   * in resJ2, so their constants are not interchangeable.
   */
  public static int[] resM1                            = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5,
      0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320,
      0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6,
      0x010103fa, 0x01010440, 0x7f040030, 0x7f040031, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f040185, 0x7f0401f6, 0x7f0401f7,
      0x7f040243, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e,
      0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402bb,
      0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329, 0x7f04032a, 0x7f04032b,
      0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334, 0x7f040335,
      0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a, 0x7f04033b, 0x7f04033c, 0x7f04033d, 0x7f04033e, 0x7f04033f,
      0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349,
      0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354,
      0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035c, 0x7f040361, 0x7f0403d6, 0x7f0403d7, 0x7f040401,
      0x7f040408, 0x7f04040d, 0x7f040419, 0x7f04041a, 0x7f04041b, 0x7f040525, 0x7f040527, 0x7f040529, 0x7f040546 };
  /**
   * 115 entries, slots 0 to 114. Slot 1 is 0x010100d5 where resM1 has 0x010100d0, so the two
   * arrays differ from slot 1 on.
   */
  public static int[] resN1                            = { 0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8,
      0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f,
      0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5, 0x010103b6, 0x01010440, 0x0101053b, 0x0101053c,
      0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f040185, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401f3,
      0x7f0401f6, 0x7f0401f7, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d,
      0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8,
      0x7f0402bb, 0x7f04031a, 0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329,
      0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332, 0x7f040333,
      0x7f040334, 0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a, 0x7f04033b, 0x7f04033c, 0x7f04033d,
      0x7f04033e, 0x7f04033f, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347,
      0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040351, 0x7f040352,
      0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035c, 0x7f04035d, 0x7f040361  };
  public static int[] resO1                            = { 0x7f0401f9, 0x7f04040c };
  /**
   * 122 entries, slots 0 to 121. Slots 0 to 12 match resM1, then 0x010101b5 and 0x010101b6 fill
   * slots 13 and 14, so 0x0101031f is slot 13 in resM1 but slot 15 here.
   */
  public static int[] resP1                            = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5,
      0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6,
      0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
      0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f040030, 0x7f040031, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f040185,
      0x7f0401f2, 0x7f0401f6, 0x7f0401f7, 0x7f040233, 0x7f040243, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a,
      0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a4, 0x7f0402a5,
      0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402bb, 0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327,
      0x7f040328, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331,
      0x7f040332, 0x7f040333, 0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a, 0x7f04033b, 0x7f04033c,
      0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346,
      0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040351, 0x7f040352,
      0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035c, 0x7f040361, 0x7f0403d6,
      0x7f0403d7, 0x7f040401, 0x7f040408, 0x7f04040d, 0x7f04041b, 0x7f040527, 0x7f040529 };
  public static int[] resQ1                            = { 0x7f04030f, 0x7f040473 };
  public static int[] resR1                            = { 0x010100b3, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040350,
      0x7f04035a, 0x7f04035b     };
  /**
   * Eleven entries; 0x7f040220 to 0x7f040225 fill slots 1 to 6 and 0x7f040227 to 0x7f040229 fill
   * slots 7 to 9, with no 0x7f040226 in between; that id is slot 9 of resa.
   */
  public static int[] resS1                            = { 0x7f04011a, 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223,
      0x7f040224, 0x7f040225, 0x7f040227, 0x7f040228, 0x7f040229, 0x7f0403b2 };
  public static int[] resT1                            = { 0x7f040118, 0x7f040119, 0x7f040139, 0x7f0401c8, 0x7f040248,
      0x7f0402b8, 0x7f04045c, 0x7f0404f0 };
  /**
   * A single id, 0x7f040257, so only slot 0 is valid; resk shows where the same id sits in other
   * arrays.
   */
  public static int[] resU1                            = { 0x7f040257 };
  public static int[] resV1                            = { 0x7f0401bf, 0x7f040257, 0x7f040278, 0x7f0402c5, 0x7f04044e,
      0x7f040452 };
  /**
   * Two entries; resp2 below consists of this array's slot 0 alone.
   */
  public static int[] resW1                            = { 0x7f04013d, 0x7f04013e };
  /**
   * Seventeen entries. Its slot 0 id, 0x0101000e, also opens resx4, resk6 and resS7, but is slot 1
   * of resy4.
   */
  public static int[] resZ1                            = { 0x0101000e, 0x7f040131, 0x7f040132, 0x7f04014b, 0x7f040257,
      0x7f040265, 0x7f040284, 0x7f040285, 0x7f0402c5, 0x7f0402d0, 0x7f0403aa, 0x7f040416, 0x7f040431, 0x7f040444, 0x7f040447,
      0x7f04044e, 0x7f04053b    };
  public static int[] resp2                            = { 0x7f04013d };
  public static int[] resr2                            = { 0x7f040305, 0x7f040369 };
  /**
   * Seven consecutive ids, 0x7f0402ab to 0x7f0402b1, in slots 0 to 6.
   */
  public static int[] resu2                            = { 0x7f0402ab, 0x7f0402ac, 0x7f0402ad, 0x7f0402ae, 0x7f0402af,
      0x7f0402b0, 0x7f0402b1     };
  /**
   * Ten entries, slots 0 to 9: five in the 0x0101 range, then five in the 0x7f04 range.
   */
  public static int[] resv2                            = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
      0x7f0402a9, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 0x7f04052e };
  public static int[] resw2                                    = { 0x01010109, 0x01010200, 0x7f0402b6 };
  /**
   * Twelve entries, slots 0 to 11, all in the 0x0101 range.
   */
  public static int[] resA2                            = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3,
      0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
  public static int[] resB2                            = { 0x010101a5, 0x01010514 };
  public static int[] resC2                            = { 0x7f04002e, 0x7f040148, 0x7f04015d, 0x7f040209, 0x7f04021d,
      0x7f0402df, 0x7f0402e0, 0x7f0402e1, 0x7f0402e2, 0x7f0403f0, 0x7f040433, 0x7f040434, 0x7f040435, 0x7f040548 };
  /**
   * Four entries, slots 0 to 3; the same four ids are slots 13 to 16 of resd0 and the first three
   * are the last three of resZ.
   */
  public static int[] resD2                            = { 0x7f0403f2, 0x7f0403f4, 0x7f0403f5, 0x7f0403f8 };
  /**
   * 19 entries. It begins with 0x0101031f to 0x01010328, ten consecutive ids in slots 0 to 9,
   * whereas resF2 and resH2 leave out 0x01010320 and 0x01010321.
   */
  public static int[] resE2                            = { 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323,
      0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04021f, 0x7f0402b7, 0x7f0403d6,
      0x7f0403d8, 0x7f040525, 0x7f040527, 0x7f040529 };
  /**
   * 21 entries. Slots 0 to 15 are identical to resH2, but slots 16 to 20 hold 0x7f04054a to
   * 0x7f04054e where resH2 holds 0x7f040549 to 0x7f04054d, so 0x7f04054a is slot 16 here and slot
   * 17 there.
   */
  public static int[] resF2                            = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
      0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04021f, 0x7f0402b7, 0x7f0403d6, 0x7f0403d8, 0x7f040527,
      0x7f040529, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e };
  public static int[] resG2                            = { 0x7f04021f, 0x7f040243, 0x7f0402b7, 0x7f04030d, 0x7f0403d8,
      0x7f040401, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040456, 0x7f040527 };
  /**
   * 21 entries; its tail is one id lower than resF2's, as traced at resF2.
   */
  public static int[] resH2                            = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
      0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04021f, 0x7f0402b7, 0x7f0403d6, 0x7f0403d8, 0x7f040527,
      0x7f040529, 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d };
  public static int[] resI2                            = { 0x7f0402b7, 0x7f0403d8, 0x7f0403d9, 0x7f0403da, 0x7f0403e8,
      0x7f0403ea, 0x7f0403eb, 0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f040543, 0x7f040544, 0x7f040545 };
  /**
   * 76 entries, slots 0 to 75. 0x7f040322 is slot 16 here but slot 55 in resM1, because the
   * entries before it differ between the two arrays.
   */
  public static int[] resJ2                            = { 0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8,
      0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f040185, 0x7f0401f6, 0x7f0401f7,
      0x7f0402bb, 0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329, 0x7f04032a,
      0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334,
      0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a, 0x7f04033b, 0x7f04033c, 0x7f04033d, 0x7f04033e,
      0x7f04033f, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349,
      0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354,
      0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035c, 0x7f040361, 0x7f0403a9, 0x7f0403ad, 0x7f0403b3,
      0x7f0403b7            };
  public static int[] resK2                            = { 0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128,
      0x7f040238, 0x7f04023d, 0x7f0403af, 0x7f04044d  };
  public static int[] resL2                            = { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };
  public static int[] resM2                            = { 0x7f0402e3, 0x7f0402e7 };
  public static int[] resP2                            = { 0x010102ac, 0x010102ad };
  public static int[] resQ2                            = { 0x7f04012a, 0x7f04012b, 0x7f04012c, 0x7f04012d };
  public static int[] resV2                            = { 0x7f040380, 0x7f040381, 0x7f040382, 0x7f040383, 0x7f040384,
      0x7f040385     };
  public static int[] resW2                            = { 0x01010220 };
  /**
   * 21 entries. Slots 1 to 4 hold 0x010101b7 to 0x010101ba, which are slots 0 to 3 of resF3, and
   * slot 8 holds 0x7f040211, the id resY5 does not contain.
   */
  public static int[] resY2                            = { 0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
      0x010101e5, 0x7f040131, 0x7f040132, 0x7f040211, 0x7f040257, 0x7f0402d1, 0x7f0402d3, 0x7f0402d4, 0x7f0402d5, 0x7f0402d7,
      0x7f0402d8, 0x7f040431, 0x7f040444, 0x7f040447, 0x7f040476, 0x7f040477 };
  public static int[] ress3                            = { 0x7f04018a, 0x7f040441, 0x7f040455 };
  public static int[] resw3                            = { 0x0101020d, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022d,
      0x7f0403e5, 0x7f040420, 0x7f040559, 0x7f04055a, 0x7f04055b };
  public static int[] resF3                            = { 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0402f2,
      0x7f0402fe, 0x7f0402ff, 0x7f040306, 0x7f040307, 0x7f04030b  };
  /**
   * Twelve entries; slots 7 and 8 hold the 0x7f040444 and 0x7f040447 pair that forms resh4.
   */
  public static int[] resQ3                            = { 0x010101e5, 0x7f040176, 0x7f04018c, 0x7f04018e, 0x7f04018f,
      0x7f040190, 0x7f040431, 0x7f040444, 0x7f040447, 0x7f040470, 0x7f040476, 0x7f040477 };
  /**
   * Two entries; rese4 below holds the same two ids as a separate array, and resW6 holds only the
   * second.
   */
  public static int[] resa4                            = { 0x7f04016a, 0x7f04053c };
  public static int[] resd4                            = { 0x7f040239, 0x7f04023b, 0x7f04023c, 0x7f04023e };
  public static int[] rese4                            = { 0x7f04016a, 0x7f04053c };
  /**
   * The ids 0x7f040444 and 0x7f040447 sit side by side in many arrays here, for example at slots
   * 17 and 18 of resd0 and slots 55 and 56 of resS7; in this array they are slots 0 and 1.
   */
  public static int[] resh4                            = { 0x7f040444, 0x7f040447 };
  /**
   * Three entries; reso4 below differs only at slot 0, holding 0x01010034 where this holds
   * 0x010104b6.
   */
  public static int[] resk4                            = { 0x010104b6, 0x0101057f, 0x7f040368 };
  public static int[] reso4                            = { 0x01010034, 0x0101057f, 0x7f040368 };
  public static int[] ress4                            = { 0x7f0401b3, 0x7f04030e };
  /**
   * Three entries; slot 0, 0x7f0403df, is also slot 8 of resZ.
   */
  public static int[] rest4                            = { 0x7f0403df, 0x7f04047f, 0x7f040503 };
  public static int[] resx4                            = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df,
      0x010101e0                 };
  /**
   * 23 entries, slots 0 to 22: thirteen in the 0x0101 range first, then ten in the 0x7f04 range.
   */
  public static int[] resy4                            = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194,
      0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f04000f, 0x7f040023,
      0x7f040025, 0x7f04002d, 0x7f0401fa, 0x7f0402d7, 0x7f0402d8, 0x7f0403e7, 0x7f04044b, 0x7f040517
                                                         };
  /**
   * Nine entries; slot 0, 0x010100ae, is also slot 1 of resC.
   */
  public static int[] resz4                            = { 0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f,
      0x01010130, 0x01010131, 0x7f040415, 0x7f040478  };
  /**
   * Six consecutive ids, 0x7f0403b9 to 0x7f0403be, in slots 0 to 5.
   */
  public static int[] resA4                            = { 0x7f0403b9, 0x7f0403ba, 0x7f0403bb, 0x7f0403bc, 0x7f0403bd,
      0x7f0403be    };
  public static int[] resB4                            = { 0x7f040030, 0x7f040031, 0x7f040243, 0x7f0403d5, 0x7f0403d7,
      0x7f040401, 0x7f040419, 0x7f04041a, 0x7f04041b, 0x7f040527 };
  public static int[] resC4                            = { 0x7f0403e9, 0x7f0403ec };
  public static int[] resD4                                    = { 0x7f040034, 0x7f04021e, 0x7f04031a, 0x7f0403bf, 0x7f0403d6, 0x7f04044f };
  public static int[] resE4                            = { 0x7f04022e, 0x7f04031b };
  public static int[] resF4                            = { 0x7f0404a8, 0x7f0404a9, 0x7f0404aa };
  public static int[] resG4                            = { 0x01010155, 0x01010159, 0x010101a5, 0x7f04037f, 0x7f040444 };
  /**
   * Fourteen entries, slots 0 to 13, all in the 0x7f04 range; slot 1 holds the widely shared
   * 0x7f040257.
   */
  public static int[] resM4                            = { 0x7f040131, 0x7f040257, 0x7f0402f0, 0x7f0402f1, 0x7f0402f6,
      0x7f0402f7, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f040313, 0x7f0403b0 };
  public static int[] resb5                                    = { 0x7f0402be, 0x7f0402f9, 0x7f0403b1 };
  /**
   * 34 entries, slots 0 to 33: the same span as the constants ending in 5 from resd5 = 0 up to
   * resI5 = 0x21 (33), which leave slots 27 and 28 unnamed.
   */
  public static int[] resc5                                    = { 0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f04014e,
      0x7f04023b, 0x7f04023c, 0x7f04024e, 0x7f040257, 0x7f0402be, 0x7f0402f1, 0x7f0402f3, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7,
      0x7f0402f8, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040308, 0x7f04030b,
      0x7f04030c, 0x7f0403b0, 0x7f040444, 0x7f040447, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f040518            };
  public static int[] resJ5                                    = { 0x7f0401b0, 0x7f0404a7 };
  /**
   * 19 entries, slots 0 to 18; 0x7f040460 to 0x7f040464 fill slots 11 to 15 in order.
   */
  public static int[] resK5                                    = { 0x7f04011b, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040367,
      0x7f0403a5, 0x7f0403ac, 0x7f0403db, 0x7f0403e3, 0x7f0403ee, 0x7f040432, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463,
      0x7f040464, 0x7f040519, 0x7f04051a, 0x7f04051b  };
  public static int[] resL5                                    = { 0x01010176, 0x010102c9, 0x7f0403ef };
  public static int[] resM5                                    = { 0x7f04046d };
  public static int[] resN5                                    = { 0x010100dc, 0x0101031f, 0x7f040344, 0x7f0403d6, 0x7f040546
      };
  public static int[] resO5                                    = { 0x7f04039c };
  public static int[] resQ5                                    = { 0x7f0403b5, 0x7f04053e };
  public static int[] resR5                                    = { 0x7f0403f1, 0x7f0403f7 };
  /**
   * Twelve entries; 0x7f040286 to 0x7f04028a fill slots 3 to 7 in order.
   */
  public static int[] resS5                                    = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f040286, 0x7f040287,
      0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04031c, 0x7f04042d, 0x7f04045b, 0x7f040466 };
  public static int[] resT5                                    = { 0x7f0402eb };
  public static int[] resV5                                    = { 0x7f040144 };
  /**
   * Seventeen entries, slots 0 to 16: four in the 0x0101 range, then thirteen in the 0x7f04 range.
   */
  public static int[] resX5                                    = { 0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0401b5,
      0x7f0401f1, 0x7f04022f, 0x7f0402ba, 0x7f0402d9, 0x7f040319, 0x7f04041c, 0x7f04041d, 0x7f04043b, 0x7f04043c, 0x7f04047d,
      0x7f040486, 0x7f040547  };
  /**
   * Ten entries: 0x7f04020c to 0x7f040216 without 0x7f040211, which is slot 8 of resY2, so
   * 0x7f040212 is slot 5 here rather than 6.
   */
  public static int[] resY5                                    = { 0x7f04020c, 0x7f04020d, 0x7f04020e, 0x7f04020f, 0x7f040210,
      0x7f040212, 0x7f040213, 0x7f040214, 0x7f040215, 0x7f040216 };
  /**
   * Eleven entries; slots 0 to 6 hold 0x7f040201 to 0x7f040207 in order, five of which resx0
   * carries at slots 8 to 12, and slots 7 and 8 hold the resh4 pair.
   */
  public static int[] resj6                                    = { 0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205,
      0x7f040206, 0x7f040207, 0x7f040444, 0x7f040447, 0x7f040476, 0x7f040477 };
  /**
   * 22 entries, slots 0 to 21: five in the 0x0101 range, then seventeen in the 0x7f04 range.
   */
  public static int[] resk6                                    = { 0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df,
      0x7f0402bc, 0x7f0402bd, 0x7f040311, 0x7f040312, 0x7f0404f1, 0x7f0404f2, 0x7f0404f3, 0x7f0404f4, 0x7f0404f5, 0x7f0404f9,
      0x7f0404fa, 0x7f0404fb, 0x7f0404ff, 0x7f04051d, 0x7f04051e, 0x7f04051f, 0x7f040521 };
  public static int[] resG6                                    = { 0x7f040458, 0x7f040459, 0x7f04045a };
  public static int[] resH6                                    = { 0x0101011f, 0x7f040024, 0x7f040032, 0x7f04012e, 0x7f040131,
      0x7f040132, 0x7f040257, 0x7f0403a6                                            };
  public static int[] resQ6                                    = { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040410
      };
  public static int[] resR6                                    = { 0x010100d0, 0x7f0401f8 };
  /**
   * The same six ids as resh in the same order, but a distinct array object.
   */
  public static int[] resS6                                    = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c,
      0x0101030d     };
  public static int[] resT6                                    = { 0x01010199 };
  public static int[] resU6                                    = { 0x7f040230 };
  public static int[] resV6                                    = { 0x01010124, 0x01010125, 0x01010142, 0x7f040450, 0x7f04045f,
      0x7f040487, 0x7f040488, 0x7f04048a, 0x7f0404f6, 0x7f0404f7, 0x7f0404f8, 0x7f04051c, 0x7f040523, 0x7f040524 };
  /**
   * A single id, the one at slot 1 of both resa4 and rese4.
   */
  public static int[] resW6                                    = { 0x7f04053c };
  public static int[] resX6                                    = { 0x01010002, 0x010100f2, 0x0101014f };
  /**
   * 26 entries: 22 consecutive ids, 0x7f04048b to 0x7f0404a0, in slots 0 to 21, then 0x7f0404a2,
   * 0x7f0404a4, 0x7f0404a5 and 0x7f0404a6 in slots 22 to 25, with 0x7f0404a1 and 0x7f0404a3
   * absent.
   */
  public static int[] resb7                                    = { 0x7f04048b, 0x7f04048c, 0x7f04048d, 0x7f04048e, 0x7f04048f,
      0x7f040490, 0x7f040491, 0x7f040492, 0x7f040493, 0x7f040494, 0x7f040495, 0x7f040496, 0x7f040497, 0x7f040498, 0x7f040499,
      0x7f04049a, 0x7f04049b, 0x7f04049c, 0x7f04049d, 0x7f04049e, 0x7f04049f, 0x7f0404a0, 0x7f0404a2, 0x7f0404a4, 0x7f0404a5,
      0x7f0404a6 };
  /**
   * Sixteen entries, slots 0 to 15; the last four are ids that resB also holds, at other slots
   * there.
   */
  public static int[] resC7                                    = { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a,
      0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0402aa, 0x7f0402b3, 0x7f0404ab,
      0x7f0404e3 };
  public static int[] resQ7                                    = { 0x7f0404de };
  /**
   * 65 entries, slots 0 to 64. 64 equals resd9 = 0x40, the largest index constant, so this is the
   * shortest array here that every index constant fits; its slot 64 holds 0x7f040485.
   */
  public static int[] resS7                                    = { 0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150,
      0x7f040152, 0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f04015b,
      0x7f04015c, 0x7f040217, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f04025d, 0x7f04025e, 0x7f04025f,
      0x7f040260, 0x7f040261, 0x7f040262, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c,
      0x7f04026f, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2, 0x7f0402c3, 0x7f0402c8, 0x7f0402c9, 0x7f0402ca, 0x7f0402cb, 0x7f0403fc,
      0x7f0403fd, 0x7f0403fe, 0x7f0403ff, 0x7f040400, 0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f040412, 0x7f040413, 0x7f040414,
      0x7f040444, 0x7f040447, 0x7f040468, 0x7f040469, 0x7f04046a, 0x7f04046b, 0x7f04046c, 0x7f040483, 0x7f040484, 0x7f040485
                                                         };
  public static int[] rese9                                    = { 0x01010034, 0x7f040263, 0x7f040264 };
  /**
   * 30 entries; slots 5 to 10 hold 0x7f0401fb to 0x7f040200, the same six ids as resa slots 3 to
   * 8, offset by two.
   */
  public static int[] resi9                                    = { 0x010100af, 0x01010140, 0x7f040164, 0x7f0401bd, 0x7f0401be,
      0x7f0401fb, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f04037b, 0x7f04037c, 0x7f0403a7, 0x7f0403b0,
      0x7f0403dd, 0x7f0403de, 0x7f040410, 0x7f04047e, 0x7f040480, 0x7f040481, 0x7f040502, 0x7f040506, 0x7f040507, 0x7f040508,
      0x7f040509, 0x7f04050a, 0x7f04050b, 0x7f04050d, 0x7f04050e                 };
  public static int[] resj9                                    = { 0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f,
      0x01010140, 0x0101014f, 0x7f040131                 };
  /**
   * Twelve entries; 0x01010320 to 0x01010328 fill slots 0 to 8 in order.
   */
  public static int[] ress9                                    = { 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324,
      0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f040525                };
  public static int[] rest9                                    = { 0x010100d0, 0x7f040122, 0x7f0401f4, 0x7f0401f5, 0x7f040252,
      0x7f04031b, 0x7f0403d3, 0x7f040401, 0x7f040467, 0x7f040526, 0x7f040528 };
  /**
   * Five entries; slot 0, 0x7f0401f8, is also slot 1 of resR6.
   */
  public static int[] resu9                                    = { 0x7f0401f8, 0x7f040429, 0x7f04042a, 0x7f04042b, 0x7f04042c
      };
  public static int[] resv9                                    = { 0x01010000, 0x010100da, 0x7f0403f3, 0x7f0403f6, 0x7f0404ee
      };
  /**
   * Three ids, found at slots 0, 6 and 7 of resY2.
   */
  public static int[] resw9                                    = { 0x010100d4, 0x7f040131, 0x7f040132 };
  /**
   * One id, 0x010100c4, which is slot 0 of resM1, resN1, resP1 and resJ2.
   */
  public static int[] resx9                                    = { 0x010100c4                                        };
  /**
   * Three ids; 0x010100d0 at slot 0 is also slot 1 of resM1 and resP1.
   */
  public static int[] resy9                                    = { 0x010100d0, 0x010100f2, 0x010100f3                                        };
}
