/*
 * Removes one entry from PhotoChooseActivity's selectedPhotos when its remove control is clicked,
 * first clearing that photo's selected flag in folders.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;

class PhotoChooseRemoveClickListener implements View.OnClickListener {
    final PhotoChooseActivity.SelectedListAdapter outerAdapter;
    final int position;

    PhotoChooseRemoveClickListener(PhotoChooseActivity.SelectedListAdapter selectedListAdapter, int i) {
        outerAdapter = selectedListAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        outerAdapter.activity.folders.get(this.outerAdapter.activity.selectedPhotos.get(this.position).getFolderIndex())
                .getPhotos().get(this.outerAdapter.activity.selectedPhotos.get(this.position).getPosition())
                .setSelected(false);
        // The open folder grid is redrawn only when it shows the same folder as the removed photo,
        // which is when its check mark must disappear.
        if (outerAdapter.activity.folderPhotoAdapter.getFolderIndex() == outerAdapter.activity.selectedPhotos.get(position).getFolderIndex()) {
            this.outerAdapter.activity.folderPhotoAdapter.notifyDataSetChanged();
        }
        // Removal comes after the lookups above because they read selectedPhotos at position;
        // removing first would shift that index or put it out of range.
        this.outerAdapter.activity.selectedPhotos.remove(position);
        this.outerAdapter.refresh();
    }
}
