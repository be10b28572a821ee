/*
 * Toggles one photo in a folder grid of PhotoChooseActivity, allowing at most one photo to be
 * selected at a time. The photo's selected flag inside folders and the activity's selectedPhotos
 * list are updated together. The check mark on the clicked holder is then shown or hidden, and
 * photoAdapter is refreshed afterwards.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import model.SelectedPhoto;

class PhotoChooseItemClickListener implements View.OnClickListener {
    final PhotoChooseActivity.PhotoGridAdapter outerAdapter;
    final PhotoChooseActivity.PhotoGridAdapter.PhotoItemHolder holder;

    final int position;

    PhotoChooseItemClickListener(PhotoChooseActivity.PhotoGridAdapter photoGridAdapter, int i, PhotoChooseActivity.PhotoGridAdapter.PhotoItemHolder photoViewHolder) {
        outerAdapter = photoGridAdapter;
        position = i;
        holder = photoViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Deselect path: the photo is already flagged and the list is non-empty; since this
        // listener never lets a second photo in, clearing the whole list removes exactly this one.
        if (outerAdapter.activity.folders.get(outerAdapter.folderIndex).getPhotos().get(position).isSelected()
                && outerAdapter.activity.selectedPhotos != null
                && outerAdapter.activity.selectedPhotos.size() != 0) {
            outerAdapter.activity.folders.get(outerAdapter.folderIndex).getPhotos().get(position).setSelected(false);
            this.outerAdapter.activity.selectedPhotos.clear();
            PhotoChooseActivity photoChooseActivity = this.outerAdapter.activity;
            photoChooseActivity.selectedPhotos = new ArrayList<>();
            holder.checkMark.setVisibility(View.GONE);
        } else if (outerAdapter.activity.selectedPhotos.size() >= 1) {
            Toast.makeText(outerAdapter.activity.getApplicationContext(), "You can't select more than one image.", Toast.LENGTH_SHORT).show();
            return;
        } else {
            outerAdapter.activity.folders.get(outerAdapter.folderIndex).getPhotos().get(position).setSelected(true);
            // SelectedPhoto keeps folder index and position so the remove listener can find this
            // photo's flag again later.
            outerAdapter.activity.selectedPhotos.add(new SelectedPhoto(outerAdapter.folderIndex, position, outerAdapter.activity.folders.get(outerAdapter.folderIndex).getPhotos().get(position).getPath()));
            holder.checkMark.setVisibility(View.VISIBLE);
        }
        // Reached after both select and deselect, but not in the refused case, which returned
        // above.
        this.outerAdapter.activity.photoAdapter.refresh();
    }
}
