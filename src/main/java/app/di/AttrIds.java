/*
 * Four public static int fields; none is final, so any code may reassign them at runtime.
 */
package app.di;

public abstract class AttrIds {

  public static int res_7f010020 = 2130772000;
  public static int res_7f010021 = 2130772001;
  public static int res_7f010022 = 2130772002;
  public static int res_7f010023 = 2130772003;
}
