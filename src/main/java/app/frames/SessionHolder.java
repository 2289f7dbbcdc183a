/*
 * Eagerly created single shared instance holding a path string that callers replace through
 * setPath.
 */
package app.frames;

public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();
    static int count = 0;
    String path = "";

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
