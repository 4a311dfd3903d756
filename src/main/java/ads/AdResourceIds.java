/*
 * Holds one shared int constant, layoutId, for code needing this resource.
 */
package ads;

public final class AdResourceIds {
    public static final int layoutId = 2131230890;
}
