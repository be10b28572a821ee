/*
 * Drives the contextual action mode for selecting videos on MyCreationActivity. Creating the mode
 * inflates the delete menu and stores it on the activity. The delete item opens a confirmation
 * dialog whose cancel and confirm listeners get this callback, so they can reach the activity.
 * Ending the mode clears actionMode, selectMode and selectedPaths, then refreshes the views and
 * shows the header.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import meditor.videostatus.slideshow.photolyrical.R;

class MultiSelectActionCallback implements ActionMode.Callback {

    final MyCreationActivity activity;

    MultiSelectActionCallback(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.action_delete) {
            return false;
        }
        // With nothing selected no dialog opens, but true is still returned, so the click counts
        // as handled.
        if (this.activity.selectedPaths.size() > 0) {
            Dialog dialog = new Dialog(this.activity);
            // 1 is Window.FEATURE_NO_TITLE, and the transparent ColorDrawable(0) lets the layout's
            // own background show.
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_delete_videos);
            dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new DeleteCancelClickListener(this, dialog));
            dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new DeleteConfirmClickListener(this, dialog));
            dialog.show();
        }
        return true;
    }

    @Override
    public boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_my_creation, menu);
        this.activity.menu = menu;
        return true;
    }

    @Override
    public void onDestroyActionMode(android.view.ActionMode actionMode) {
        this.activity.actionMode = null;
        this.activity.selectMode = false;
        this.activity.selectedPaths = new ArrayList<>();
        this.activity.updateViews();
        this.activity.headerLayout.setVisibility(0);
    }

    @Override
    public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
        return false;
    }
}
