package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

class PermissionErrorHandler implements PermissionRequestErrorListener {
  final StoragePermissionClickListener activity;

  PermissionErrorHandler(StoragePermissionClickListener storagePermissionClickListener) {
    this.activity = storagePermissionClickListener;
  }

  @Override
  public void onError(DexterError dexterError) {
    // Field "activity" is the StoragePermissionClickListener. Its own "activity" is the
    // MainActivity whose context is used here.
    Toast.makeText(this.activity.activity.getApplicationContext(), "Error occurred! ", 0).show();
  }
}
