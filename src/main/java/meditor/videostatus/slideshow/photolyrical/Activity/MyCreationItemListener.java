/*
 * Handles taps and long presses on the creations list of MyCreationActivity, reading and writing
 * that activity's videoPaths, selectMode, selectedPaths, headerLayout and actionMode fields
 * directly. A long press enters selection mode and toggles the item. While selection mode is on, a
 * tap toggles instead of opening; outside it, a tap opens SaveVideoActivity for that path.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import meditor.videostatus.slideshow.photolyrical.Extra.RecyclerItemClickListener;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;

class MyCreationItemListener implements RecyclerItemClickListener.OnItemClickListener {
    final MyCreationActivity activity;

    MyCreationItemListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        // A null path at this index makes the tap do nothing at all; an index outside videoPaths
        // throws.
        if (activity.videoPaths.get(i) != null) {
            if (activity.selectMode) {
                activity.toggleSelection(i);
                return;
            }
            Intent intent = new Intent(activity, SaveVideoActivity.class);
            intent.putExtra(ShareConstants.savedFilePathKey, activity.videoPaths.get(i));
            intent.putExtra("creation", true);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int i) {
        if (!activity.selectMode) {
            activity.headerLayout.setVisibility(View.VISIBLE);
            // Each entry into selection mode starts from a fresh empty list, dropping any earlier
            // picks.
            activity.selectedPaths = new ArrayList<>();
            activity.selectMode = true;
            // An existing action mode is reused, so a second long press does not start another
            // one.
            if (activity.actionMode == null) {
                activity.actionMode = activity.startActionMode(activity.actionCallback);
            }
        }
        activity.toggleSelection(i);
    }
}
