/*
 * Two public static int fields that are not final, so any code can reassign them.
 */
package app.di;

public abstract class ResourceIds2 {

  public static int res_7f090000 = 2131296256;
  public static int res_7f090002 = 2131296258;
}
