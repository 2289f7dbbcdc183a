/*
 * Exposes a single integer constant through a static field.
 */
package app.ids;

public abstract class ResourceIds {

    public static final int resourceId = 2131755043;

}
