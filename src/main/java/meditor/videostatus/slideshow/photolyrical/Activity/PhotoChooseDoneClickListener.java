/*
 * Ends PhotoChooseActivity with the first selected photo's path as the "imgUrl" result extra, or
 * shows a toast when nothing is selected.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class PhotoChooseDoneClickListener implements View.OnClickListener {
    final PhotoChooseActivity activity;

    PhotoChooseDoneClickListener(PhotoChooseActivity photoChooseActivity) {
        activity = photoChooseActivity;
    }

    @Override
    public void onClick(View view) {
        // An empty selection falls through to the toast and leaves the activity open.
        if (activity.selectedPhotos.size() >= 1) {
            activity.doneButton.setVisibility(View.GONE);
            activity.backImage.setVisibility(View.VISIBLE);
            new File(activity.selectedPhotos.get(0).getPath());
            Intent intent = new Intent();
            intent.putExtra("imgUrl", activity.selectedPhotos.get(0).getPath());
            // RESULT_OK plus the path lets the caller that started this activity for a result read
            // imgUrl; only element 0 of selectedPhotos is sent, even if more exist.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Please select image", Toast.LENGTH_SHORT).show();
    }
}
