package app.di;

/**
 * Each value is the field name's hex suffix in decimal, e.g. 0x7f0800d7 = 2131230935. The name and
 * the value must stay in step.
 */
public abstract class ResourceIds {

  public static int res_7f0800d7 = 2131230935;
  public static int res_7f0800d8 = 2131230936;
  public static int res_7f0800df = 2131230943;
  public static int res_7f0800e5 = 2131230949;
  public static int res_7f0800f0 = 2131230960;
  public static int res_7f0800f2 = 2131230962;
  public static int res_7f0800f3 = 2131230963;
  public static int res_7f0800f4 = 2131230964;
  public static int res_7f0800f5 = 2131230965;
  public static int res_7f0800f6 = 2131230966;
  public static int res_7f0800f8 = 2131230968;
  public static int res_7f0800fb = 2131230971;
  public static int res_7f0800fc = 2131230972;
  public static int res_7f0800fd = 2131230973;
  public static int res_7f080100 = 2131230976;
  public static int res_7f080102 = 2131230978;
  public static int res_7f080107 = 2131230983;
  public static int res_7f080108 = 2131230984;
  public static int res_7f08013b = 2131231035;
  /**
   * Lower ids follow the higher ones here. The fields are read by name, so declaration order
   * carries no meaning.
   */
  public static int res_7f080098 = 2131230872;
  public static int res_7f080099 = 2131230873;
  public static int res_7f08009a = 2131230874;
  public static int res_7f0800a0 = 2131230880;
  public static int res_7f0800a7 = 2131230887;
  public static int res_7f0800a8 = 2131230888;
  public static int res_7f0800a9 = 2131230889;
  public static int res_7f0800aa = 2131230890;
  public static int res_7f0800b0 = 2131230896;
  public static int res_7f0800b1 = 2131230897;
  public static int res_7f0800b6 = 2131230902;
  public static int res_7f0800b8 = 2131230904;
  public static int res_7f0800c0 = 2131230912;
  public static int res_7f0800c1 = 2131230913;
  public static int res_7f0800c2 = 2131230914;
  public static int res_7f0800c3 = 2131230915;
  public static int res_7f0800c5 = 2131230917;
  public static int res_7f0800c6 = 2131230918;
  public static int res_7f0800c7 = 2131230919;
  public static int res_7f0800c8 = 2131230920;
  public static int res_7f0800c9 = 2131230921;
  public static int res_7f0800cc = 2131230924;
  public static int res_7f0800ce = 2131230926;
  public static int res_7f0800cf = 2131230927;
  public static int res_7f0800d0 = 2131230928;
  public static int res_7f0800d3 = 2131230931;
}
