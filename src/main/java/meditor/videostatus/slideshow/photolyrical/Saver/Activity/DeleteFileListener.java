/*
 * Runs when the delete dialog's Delete button is pressed: it deletes the file at
 * photoList[Imageshow_Activity.currentPosition] and, on success, removes that entry from the
 * viewer and the same index from Saved_Activity.savedList, then refreshes both. It needs
 * Saved_Activity's static adapter, list and views to be set. When the viewer's list becomes empty,
 * it closes the viewer and switches the saved screen to its empty view.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener {
    final Imageshow_Activity activity;

    DeleteFileListener(Imageshow_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        File file = new File(activity.photoList.get(Imageshow_Activity.currentPosition).getFilePath());
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted :" + activity.photoList.get(Imageshow_Activity.currentPosition).getFilePath());
                activity.photoList.remove(Imageshow_Activity.currentPosition);
                // Setting the adapter again makes the pager rebuild its pages from the shortened
                // list.
                activity.viewPager.setAdapter(this.activity.pagerAdapter);
                activity.viewPager.setCurrentItem(Imageshow_Activity.currentPosition);
                Saved_Activity.savedList.remove(activity.currentPosition);
                Saved_Activity.savedAdapter.notifyDataSetChanged();
                Toast.makeText(activity, "Deleted Successful", Toast.LENGTH_SHORT).show();
                if (activity.photoList.size() == 0) {
                    activity.finish();
                    Saved_Activity.emptyView.setVisibility(View.VISIBLE);
                    Saved_Activity.recyclerView.setVisibility(View.GONE);
                }
            } else {
                System.out.println("file not Deleted :" + activity.photoList.get(Imageshow_Activity.currentPosition).getFilePath());
            }
        }
        dialogInterface.dismiss();
    }
}
