/*
 * A single public static int field that is not final, so any class may overwrite it.
 */
package app.di;

public abstract class ResourceIds3 {

  public static int res_7f0e0002 = 2131623938;
}
