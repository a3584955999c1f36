/*
 * Three public static int fields; they are not final, so the compiler never inlines them.
 */
package app.di;

public abstract class DimenIds {

  public static int res_7f070051 = 2131165265;
  public static int res_7f0700c1 = 2131165377;
  public static int res_7f070305 = 2131165957;
}
