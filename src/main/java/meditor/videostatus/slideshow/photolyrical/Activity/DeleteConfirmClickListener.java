/*
 * Handles the confirm button of the delete dialog. For each entry in the activity's selectedPaths
 * it removes that path from the adapter's videoPaths list and deletes the file if it exists. It
 * then closes the dialog, reports the count in a toast and ends the action mode.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmClickListener implements View.OnClickListener {

    final MultiSelectActionCallback callback;
    final Dialog dialog;

    DeleteConfirmClickListener(MultiSelectActionCallback multiSelectActionCallback, Dialog dialog) {
        this.callback = multiSelectActionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // selectedPaths is read again on every pass. A path whose file is already gone is still
        // dropped from videoPaths by the first remove.
        for (int i = 0; i < this.callback.activity.selectedPaths.size(); i++) {
            this.callback.activity.adapter.videoPaths.remove(this.callback.activity.selectedPaths.get(i));
            File file = new File(this.callback.activity.selectedPaths.get(i));
            if (file.exists()) {
                file.delete();
                this.callback.activity.adapter.videoPaths.remove(this.callback.activity.selectedPaths.get(i));
            }
        }
        this.dialog.dismiss();
        // Must run before actionMode.finish(), which makes onDestroyActionMode replace
        // selectedPaths with an empty list.
        Toast.makeText(this.callback.activity.getApplicationContext(), this.callback.activity.selectedPaths.size() + " Video Deleted Successfully", Toast.LENGTH_SHORT).show();
        if (this.callback.activity.actionMode != null) {
            this.callback.activity.actionMode.finish();
            // 0 is View.VISIBLE. The header is shown again only when an action mode was active.
            this.callback.activity.headerLayout.setVisibility(0);
        }
    }
}
