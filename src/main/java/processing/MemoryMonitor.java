package processing;

import java.util.concurrent.Semaphore;

/** Lets one heavy bitmap job run at a time. */
public class MemoryMonitor {
    private static final MemoryMonitor instance = new MemoryMonitor();
    /**
     * One permit. Pair every acquire with exactly one release; an extra release lets two jobs run
     * together.
     */
    private final Semaphore permit = new Semaphore(1);

    public static MemoryMonitor getInstance() {
        return instance;
    }

    public void acquire() {
        // An interrupt does not end the wait.
        permit.acquireUninterruptibly();
    }

    public void release() {
        permit.release();
    }
}
