/*
 * Confirm button of the reset-cache dialog. It clears the cache through CacheManager, then
 * schedules DismissInfoDialogRunnable 500 ms later on ThreadPoolManager.
 */
package meditor.videostatus.slideshow.photolyrical.Activity.Setting;

import android.view.View;

import meditor.videostatus.slideshow.photolyrical.Extra.CacheManager;
import meditor.videostatus.slideshow.photolyrical.Extra.ThreadPoolManager;

class ResetCacheClickListener implements View.OnClickListener {

    final SettingSettingActivity activity;

    ResetCacheClickListener(SettingSettingActivity settingSettingActivity) {
        this.activity = settingSettingActivity;
    }

    @Override
    public void onClick(View view) {
        CacheManager.getInstance().clearCache(this.activity);
        // The delay keeps the dialog up briefly. Its dismissal then fires
        // InfoDialogDismissListener, which reads the cache size again.
        ThreadPoolManager.schedule(new DismissInfoDialogRunnable(this), (long) 500);
    }
}
