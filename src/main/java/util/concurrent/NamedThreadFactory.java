/*
 * Builds threads that all carry one fixed name, creating them through the platform default factory
 * and wrapping each task so it sets an Android thread priority on itself when it starts.
 */
package util.concurrent;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory delegate;

    private final String name;

    private final int priority;

    public NamedThreadFactory(String name) {
        this(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    private NamedThreadFactory(String name, int priority) {
        delegate = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
        this.priority = Process.THREAD_PRIORITY_DEFAULT;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The wrapper runs on the new thread itself, which is where setting the priority takes
        // effect.
        Thread result = delegate.newThread(new PriorityRunnable(runnable, priority));
        result.setName(name);
        return result;
    }
}
