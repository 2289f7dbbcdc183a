package state;

/** Whether an editing session is under way. */
public class SessionState {
    private static final SessionState instance = new SessionState();
    /**
     * Starts false: no session is under way until this is set.
     */
    private boolean active;

    public static SessionState getInstance() {
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
