/*
 * Makes threads named "AsyncTask #n", with n counting up from 1 through an atomic counter so
 * concurrent calls never share a number.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    AsyncTaskThreadFactory() {
    }

    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + this.threadCount.getAndIncrement());
    }
}
