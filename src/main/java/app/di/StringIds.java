/*
 * Public static int fields that are not final. They are read at runtime instead of being inlined,
 * any code may reassign them, and they cannot be used as switch case labels.
 */
package app.di;

public abstract class StringIds {

  public static int res_7f06004a = 2131099722;
  public static int res_7f060095 = 2131099797;
  public static int res_7f06009e = 2131099806;
  public static int res_7f0600a3 = 2131099811;
  public static int res_7f0600a4 = 2131099812;
  public static int res_7f0602ae = 2131100334;
  public static int res_7f0602af = 2131100335;
  public static int res_7f0602b2 = 2131100338;
  public static int res_7f0602bb = 2131100347;
  public static int res_7f0602d5 = 2131100373;
  public static int res_7f0602d6 = 2131100374;
}
