/*
 * Turns every rejected task into a RejectedExecutionException whose message names a class and the
 * executor's toString. Inner-class tasks carry their enclosing object in a this$0 field, which is
 * read here by reflection; when that field is absent or access fails, the task's own class is
 * named. ThreadPoolManager installs this handler on both of its pools.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import java.lang.reflect.Field;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class TaskRejectionHandler implements RejectedExecutionHandler {
    TaskRejectionHandler() {
    }

    public void rejectedExecution(Runnable r, ThreadPoolExecutor threadPoolExecutor) {
        String name;
        // For inner-class tasks, report the enclosing instance's class
        try {
            Field f = r.getClass().getDeclaredField("this$0");
            f.setAccessible(true);
            Object outer = f.get(r);
            // A null enclosing reference also falls back to the task's own class.
            name = outer != null ? outer.getClass().getName() : r.getClass().getName();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            name = r.getClass().getName();
        }
        throw new RejectedExecutionException("Task " + name + " rejected from " + threadPoolExecutor.toString());
    }
}
