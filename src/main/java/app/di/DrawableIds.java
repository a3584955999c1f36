/*
 * Two public static mutable int fields, so a reassignment here is seen by every reader.
 */
package app.di;

public abstract class DrawableIds {

  public static int res_7f020003 = 2130837507;
  public static int res_7f020004 = 2130837508;
}
