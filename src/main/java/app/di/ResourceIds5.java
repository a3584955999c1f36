/*
 * Holds one public static non-final int that any code in the program can reassign.
 */
package app.di;

public abstract class ResourceIds5 {

  public static int res_7f110000 = 2131820544;
}
