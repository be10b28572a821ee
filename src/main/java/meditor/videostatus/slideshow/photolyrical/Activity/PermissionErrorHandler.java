/*
 * Dexter error listener for the storage permission request; on any DexterError it shows a fixed
 * short toast, reaching the context through the owning StoragePermissionClickListener's
 * MainActivity.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

class PermissionErrorHandler implements PermissionRequestErrorListener {
  final StoragePermissionClickListener owner;

  PermissionErrorHandler(StoragePermissionClickListener storagePermissionClickListener) {
    this.owner = storagePermissionClickListener;
  }

  @Override
  public void onError(DexterError dexterError) {
    Toast.makeText(this.owner.activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
  }
}
