/*
 * Closes the reset-cache dialog, which it reaches through the owning listener's activity.
 * ResetCacheClickListener schedules it 500 ms after clearing the cache.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

class DismissInfoDialogRunnable implements Runnable {

    final ResetCacheClickListener owner;

    DismissInfoDialogRunnable(ResetCacheClickListener resetCacheClickListener) {
        this.owner = resetCacheClickListener;
    }

    @Override
    public final void run() {
        this.owner.activity.infoDialog.dismiss();
    }
}
