/*
 * Holds four int ids as public static fields, each named after its own value in hexadecimal.
 */
package app.resources;

public abstract class StringIds {
    // region Fields

    public static int STRING_7F130005 = 2131951621;
    public static int STRING_7F130257 = 2131952215;
    public static int STRING_7F130263 = 2131952227;
    public static int STRING_7F130264 = 2131952228;

    // endregion
}
