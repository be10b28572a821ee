/*
 * Runs a task after setting the current thread's Android priority.
 */
package util.concurrent;

final class PriorityRunnable implements Runnable {

    private final Runnable runnable;
    private final int priority;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // This must happen inside run, since the call changes only the calling thread.
        android.os.Process.setThreadPriority(priority);
        runnable.run();
    }
}
