/*
 * One mutable public static int field, read at runtime rather than inlined at compile time.
 */
package app.di;

public abstract class ResourceIds4 {

  public static int res_7f100001 = 2131755009;
}
