/*
 * Keeps two static scheduled pools, a network pool and a background pool, both built by
 * createExecutor with a one-second keep-alive and TaskRejectionHandler. execute and schedule call
 * initialize on first use, while backgroundExecutor is still null, and then hand the work to the
 * background pool. initialize builds both pools and records the calling thread as uiThread.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static final ThreadFactory asyncTaskThreadFactory = new AsyncTaskThreadFactory();
    static public ScheduledThreadPoolExecutor backgroundExecutor;
    private static ScheduledThreadPoolExecutor networkExecutor;
    private static final ThreadFactory networkThreadFactory = new NetworkThreadFactory();
    private static Thread uiThread;

    private static ScheduledThreadPoolExecutor createExecutor(int corePoolSize, int maxPoolSize, ThreadFactory threadFactory) {
        ScheduledThreadPoolExecutor asyncTaskThreadPoolExecutor = new ScheduledThreadPoolExecutor(corePoolSize, threadFactory);
        asyncTaskThreadPoolExecutor.setMaximumPoolSize(maxPoolSize);
        asyncTaskThreadPoolExecutor.setKeepAliveTime(1, TimeUnit.SECONDS);
        asyncTaskThreadPoolExecutor.setRejectedExecutionHandler(new TaskRejectionHandler());
        return asyncTaskThreadPoolExecutor;
    }

    public static void initialize() {
        networkExecutor = createExecutor(2, 4, networkThreadFactory);
        backgroundExecutor = createExecutor(4, 20, asyncTaskThreadFactory);
        // uiThread is whichever thread first triggers initialize, so it is the main thread only if
        // that first call happens there.
        uiThread = Thread.currentThread();
    }

    public static void execute(Runnable runnable) {
        if (backgroundExecutor == null) {
            initialize();
        }
        if (backgroundExecutor != null) {
            backgroundExecutor.execute(runnable);
        }
    }

    public static void schedule(Runnable runnable, long timeMillis) {
        if (backgroundExecutor == null) {
            initialize();
        }
        if (backgroundExecutor != null) {
            // The delay is in milliseconds: passing 1500 runs the task about 1.5 seconds later on
            // a background thread.
            backgroundExecutor.schedule(runnable, timeMillis, TimeUnit.MILLISECONDS);
        }
    }
}
