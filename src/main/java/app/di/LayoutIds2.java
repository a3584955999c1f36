/*
 * Holds a long run of public static int identifiers, one per field, and every field name starts
 * with res_. The fields are not final, so they are not constant variables and the compiler does
 * not copy their values into other classes. Readers fetch them at runtime, any code can overwrite
 * them, and they cannot serve as case labels in a switch statement.
 */
package app.di;

/**
 * There is no declared constructor, and abstract blocks direct instantiation, so the fields are
 * only reached statically. They are assigned when the class is first initialized, and the first
 * read of any one of them triggers that.
 */
public abstract class LayoutIds2 {

  /**
   * The first declarations alternate between two name runs: 006d then 00ff, then 006e then 0100,
   * and so on. The file is therefore sorted neither by name nor by value, so don't assume an order
   * when looking up or inserting a field.
   */
  public static int res_7f0d006d = 2131558509;
  public static int res_7f0d00ff = 2131558655;
  public static int res_7f0d006e = 2131558510;
  public static int res_7f0d0100 = 2131558656;
  public static int res_7f0d006f = 2131558511;
  public static int res_7f0d0106 = 2131558662;
  public static int res_7f0d0070 = 2131558512;
  public static int res_7f0d0108 = 2131558664;
  public static int res_7f0d0071 = 2131558513;
  public static int res_7f0d0109 = 2131558665;
  public static int res_7f0d0072 = 2131558514;
  public static int res_7f0d010a = 2131558666;
  public static int res_7f0d0075 = 2131558517;
  public static int res_7f0d010b = 2131558667;
  public static int res_7f0d0076 = 2131558518;
  public static int res_7f0d010c = 2131558668;
  /**
   * From here the names climb through a single run with gaps, up to 008f, before the order drops
   * back down.
   */
  public static int res_7f0d0077 = 2131558519;
  public static int res_7f0d0078 = 2131558520;
  public static int res_7f0d007a = 2131558522;
  public static int res_7f0d007b = 2131558523;
  public static int res_7f0d007d = 2131558525;
  public static int res_7f0d007f = 2131558527;
  public static int res_7f0d0080 = 2131558528;
  public static int res_7f0d0081 = 2131558529;
  public static int res_7f0d0082 = 2131558530;
  public static int res_7f0d0083 = 2131558531;
  public static int res_7f0d0084 = 2131558532;
  public static int res_7f0d0086 = 2131558534;
  public static int res_7f0d0088 = 2131558536;
  public static int res_7f0d0089 = 2131558537;
  public static int res_7f0d008a = 2131558538;
  public static int res_7f0d008b = 2131558539;
  public static int res_7f0d008e = 2131558542;
  public static int res_7f0d008f = 2131558543;
  /**
   * The order falls back to 001c and starts alternating again between a low run and a high run, so
   * a field's position in the file says nothing about its value.
   */
  public static int res_7f0d001c = 2131558428;
  public static int res_7f0d0090 = 2131558544;
  public static int res_7f0d001d = 2131558429;
  public static int res_7f0d0091 = 2131558545;
  public static int res_7f0d001e = 2131558430;
  public static int res_7f0d0095 = 2131558549;
  public static int res_7f0d001f = 2131558431;
  public static int res_7f0d0096 = 2131558550;
  public static int res_7f0d0042 = 2131558466;
  public static int res_7f0d0097 = 2131558551;
  public static int res_7f0d0044 = 2131558468;
  public static int res_7f0d0098 = 2131558552;
  public static int res_7f0d0045 = 2131558469;
  public static int res_7f0d00b7 = 2131558583;
  public static int res_7f0d0046 = 2131558470;
  public static int res_7f0d00b8 = 2131558584;
  public static int res_7f0d0049 = 2131558473;
  public static int res_7f0d00b9 = 2131558585;
  public static int res_7f0d004a = 2131558474;
  public static int res_7f0d00dd = 2131558621;
  public static int res_7f0d004b = 2131558475;
  public static int res_7f0d00de = 2131558622;
  public static int res_7f0d004c = 2131558476;
  public static int res_7f0d00df = 2131558623;
  public static int res_7f0d004f = 2131558479;
  public static int res_7f0d00e0 = 2131558624;
  public static int res_7f0d0050 = 2131558480;
  public static int res_7f0d00e1 = 2131558625;
  public static int res_7f0d0060 = 2131558496;
  public static int res_7f0d00e2 = 2131558626;
  public static int res_7f0d0061 = 2131558497;
  public static int res_7f0d00e3 = 2131558627;
  public static int res_7f0d0062 = 2131558498;
  public static int res_7f0d00e4 = 2131558628;
  public static int res_7f0d0063 = 2131558499;
  public static int res_7f0d00e5 = 2131558629;
  public static int res_7f0d0064 = 2131558500;
  public static int res_7f0d00e6 = 2131558630;
  public static int res_7f0d0065 = 2131558501;
  public static int res_7f0d00e7 = 2131558631;
  public static int res_7f0d0067 = 2131558503;
  public static int res_7f0d00e8 = 2131558632;
  public static int res_7f0d0068 = 2131558504;
  public static int res_7f0d00e9 = 2131558633;
  public static int res_7f0d0069 = 2131558505;
  public static int res_7f0d00ea = 2131558634;
  public static int res_7f0d006a = 2131558506;
  public static int res_7f0d00f1 = 2131558641;
  public static int res_7f0d006b = 2131558507;
  public static int res_7f0d00f2 = 2131558642;
  public static int res_7f0d006c = 2131558508;
  /**
   * A new field needs a name not already used above, because two fields with the same name in one
   * class do not compile.
   */
  public static int res_7f0d00f4 = 2131558644;
}
