/*
 * Makes threads named "Network #n", with n counting up from 1; the atomic counter keeps the
 * numbers distinct when threads are made concurrently.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NetworkThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    NetworkThreadFactory() {
    }

    public Thread newThread(Runnable r) {
        return new Thread(r, "Network #" + this.threadCount.getAndIncrement());
    }
}
