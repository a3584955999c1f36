/*
 * Two public, non-final static int identifiers, primaryId and secondaryId, with fixed initial
 * values.
 */
package ids;

public abstract class ResourceIds {
    public static int primaryId = 2131362411;
    public static int secondaryId = 2131362773;
}
