/*
 * Six public static int fields that are not final, so they are read at runtime rather than
 * inlined, and any code can reassign them.
 */
package app.di;

public abstract class LayoutIds {

  public static int res_7f030001 = 2130903041;
  public static int res_7f030005 = 2130903045;
  public static int res_7f030006 = 2130903046;
  public static int res_7f03000c = 2130903052;
  public static int res_7f03000d = 2130903053;
  public static int res_7f03000e = 2130903054;
}
