/*
 * Switches PhotoChooseActivity's grid to the photos of one folder when that folder's row is
 * clicked, titling the screen with the folder's file name.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

import java.io.File;

class PhotoChooseFolderClickListener implements View.OnClickListener {
    final PhotoChooseActivity.FolderListAdapter outerAdapter;

    final File file;
    final int position;

    PhotoChooseFolderClickListener(PhotoChooseActivity.FolderListAdapter folderListAdapter, int i, File file2) {
        outerAdapter = folderListAdapter;
        position = i;
        file = file2;
    }

    @Override
    public void onClick(View view) {
        // The new adapter for this folder position is stored in folderPhotoAdapter, which
        // PhotoChooseRemoveClickListener compares against a removed photo's folder index.
        outerAdapter.activity.folderPhotoAdapter = outerAdapter.activity.new PhotoGridAdapter(position);
        this.outerAdapter.activity.gridView.setHorizontalSpacing(this.outerAdapter.activity.horizontalSpacing);
        this.outerAdapter.activity.gridView.setVerticalSpacing(this.outerAdapter.activity.verticalSpacing);
        this.outerAdapter.activity.titleView.setText(file.getName());
        outerAdapter.activity.gridView.setAdapter(outerAdapter.activity.folderPhotoAdapter);
    }
}
