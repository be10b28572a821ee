/*
 * Reports a Dexter permission-request error in VideoPlayActivity with a short toast. The
 * DexterError argument is not read, so the message is the same whichever error occurred, and the
 * activity's state is left unchanged.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

class VideoPlayPermissionErrorListener implements PermissionRequestErrorListener {
    final VideoPlayActivity activity;

    VideoPlayPermissionErrorListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public void onError(DexterError dexterError) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
