/*
 * Holds two mutable static int values, each field named after its value in hexadecimal.
 */
package app.di;

public abstract class ResourceIdsExtra {
    public static int res7f13018d = 2131952013;
    public static int res7f1301e3 = 2131952099;
}
