/*
 * Lets the user pick photos from the device's MediaStore images, browsed folder by folder.
 * onCreate starts loader 0, onCreateLoader queries all external images ordered by DATE_ADDED, and
 * onLoadFinished groups the rows into folders by parent directory and shows them through
 * FolderListAdapter in one GridView. The same GridView is later given a PhotoGridAdapter for a
 * single folder, and onBackPressed swaps the folder list back in. Chosen photos are kept in
 * selectedPhotos and shown in a horizontal RecyclerView through SelectedListAdapter. Clicks on
 * folders, photos, thumbnails and the done and back buttons are handled by listeners that receive
 * this activity or its adapters.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import meditor.videostatus.slideshow.photolyrical.Extra.SpacingItemDecoration;
import meditor.videostatus.slideshow.photolyrical.R;
import model.SelectedPhoto;
import model.PhotoEntry;
import model.PhotoFolder;

public class PhotoChooseActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    TextView titleView;
    RecyclerView photoRecycler;
    ImageView backImage;
    /**
     * Replaced with a fresh list on each load result; every folder in it holds at least one photo,
     * because a folder is created only when its first photo is added.
     */
    ArrayList<PhotoFolder> folders = new ArrayList<>();
    ArrayList<SelectedPhoto> selectedPhotos = new ArrayList<>();
    FolderListAdapter folderAdapter;
    PhotoGridAdapter folderPhotoAdapter;
    SelectedListAdapter photoAdapter;
    ImageView doneButton;
    GridView gridView;
    /**
     * Set by the folder search in onLoadFinished for each row, and read right after it to choose
     * between appending and creating a folder.
     */
    Boolean found = false;
    int horizontalSpacing = 10;
    int verticalSpacing = 5;
    ProgressBar progressBar;

    /**
     * Groups rows by parent directory using a linear search over the folders built so far. For
     * example, rows /a/x.jpg, /b/y.jpg, /a/z.jpg give /a holding x and z, then /b holding y.
     * Folders keep the order in which their first photo appears.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        folders = new ArrayList<>();
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        found = false;
        int j = 0;
        // Group the images by their parent folder
        while (cursor.moveToNext()) {
            String imageName = cursor.getString(columnIndex);
            File parentFile = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))).getParentFile();
            // When a match is found the loop breaks with found true and j at that folder;
            // otherwise the last pass leaves found false. An empty folder list skips the loop and
            // keeps the false set above.
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i).getPath().equals(parentFile.getAbsolutePath())) {
                    found = true;
                    j = i;
                    break;
                }
                found = false;
            }
            if (found) {
                // The folder's photos are copied into a new list, the new entry is appended, and
                // the copy is stored back with setPhotos.
                ArrayList<PhotoEntry> photos = new ArrayList<>();
                photos.addAll(folders.get(j).getPhotos());
                photos.add(new PhotoEntry(imageName, false));
                folders.get(j).setPhotos(photos);
            } else {
                ArrayList<PhotoEntry> photos = new ArrayList<>();
                photos.add(new PhotoEntry(imageName, false));
                PhotoFolder photoFolder = new PhotoFolder();
                photoFolder.setPath(parentFile.getAbsolutePath());
                photoFolder.setPhotos(photos);
                folders.add(photoFolder);
            }
        }
        // A new FolderListAdapter is built for each load result, so onBackPressed always returns
        // to the latest grouping.
        folderAdapter = new FolderListAdapter();
        gridView.setHorizontalSpacing(horizontalSpacing);
        gridView.setVerticalSpacing(verticalSpacing);
        titleView.setText("Gallery");
        gridView.setAdapter(folderAdapter);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onBackPressed() {
        if (folderAdapter == gridView.getAdapter()) {
            super.onBackPressed();
        } else {
            titleView.setText("Gallery");
            gridView.setHorizontalSpacing(horizontalSpacing);
            gridView.setVerticalSpacing(verticalSpacing);
            gridView.setAdapter(folderAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photos);
        gridView = findViewById(R.id.gridview);
        photoRecycler = findViewById(R.id.photos_recycler);
        // The dimension resources override the field defaults of 10 and 5. getDimension gives
        // pixels, and the cast truncates them.
        horizontalSpacing = (int) getResources().getDimension(R.dimen.grid_horizontal_spacing);
        verticalSpacing = (int) getResources().getDimension(R.dimen.grid_vertical_spacing);
        gridView.setHorizontalSpacing(horizontalSpacing);
        gridView.setVerticalSpacing(verticalSpacing);
        titleView = findViewById(R.id.title);
        backImage = findViewById(R.id.back_button);
        doneButton = findViewById(R.id.done_button);
        // The cursor arrives later through onLoadFinished, which needs gridView and titleView to
        // be found before then.
        getLoaderManager().initLoader(0, null, this);
        photoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoRecycler.addItemDecoration(new SpacingItemDecoration(10));
        photoAdapter = new SelectedListAdapter();
        photoRecycler.setAdapter(photoAdapter);
        this.progressBar = findViewById(R.id.progress_bar);
        this.titleView.setText("Gallery");
        this.doneButton.setOnClickListener(new PhotoChooseDoneClickListener(this));
        this.backImage.setOnClickListener(new PhotoChooseBackClickListener(this));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection returns every column, and the sort has no direction, so rows come
        // oldest first by DATE_ADDED.
        return new CursorLoader(this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Images.Media.DATE_ADDED);
    }

    /**
     * Shows the chosen photos straight from selectedPhotos; after that list changes, refresh
     * rebinds every row.
     */
    public class SelectedListAdapter extends RecyclerView.Adapter<SelectedListAdapter.PhotoViewHolder> {
        final PhotoChooseActivity activity = PhotoChooseActivity.this;

        void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return selectedPhotos.size();
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            Glide.with(getApplicationContext()).load(selectedPhotos.get(position).getPath()).into(holder.imageView);
            // Each thumbnail's click listener gets the position it was bound at, together with
            // this adapter.
            holder.imageView.setOnClickListener(new PhotoChooseRemoveClickListener(this, position));
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_selected_photo, parent, false);
            return new PhotoViewHolder(v);
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            PhotoViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageview);
            }
        }
    }

    /**
     * Shows one cell per folder with a thumbnail, the folder name and the photo count; a view is
     * reused through the holder stored in its tag.
     */
    class FolderListAdapter extends BaseAdapter {
        final PhotoChooseActivity activity = PhotoChooseActivity.this;

        SparseBooleanArray selectedPositions = new SparseBooleanArray();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            FolderViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_folder, parent, false);
                holder = new FolderViewHolder();
                holder.thumbnail = view.findViewById(R.id.imageview);
                holder.nameView = view.findViewById(R.id.folder_name);
                holder.countView = view.findViewById(R.id.photo_count);
                view.setTag(holder);
            } else {
                holder = (FolderViewHolder) view.getTag();
            }

            // get(0) is safe because every folder holds at least one photo; the thumbnail is the
            // folder's earliest photo in loader order.
            Glide.with(getApplicationContext())
                    .load(folders.get(position).getPhotos().get(0).getPath()).into(holder.thumbnail);
            File folderPath = new File(folders.get(position).getPath());
            holder.nameView.setText(folderPath.getName());
            // The count is turned into a String because setText with an int would treat it as a
            // string resource id.
            holder.countView.setText(folders.get(position).getPhotos().size() + "");
            view.setOnClickListener(new PhotoChooseFolderClickListener(this, position, folderPath));
            return view;
        }

        class FolderViewHolder {

            ImageView thumbnail;
            TextView nameView;
            TextView countView;
        }
    }

    /**
     * Shows one folder's photos, reading folders live through folderIndex, so changes to a
     * PhotoEntry's selection show up at the next getView.
     */
    class PhotoGridAdapter extends BaseAdapter {
        final PhotoChooseActivity activity = PhotoChooseActivity.this;

        private LayoutInflater inflater;
        int folderIndex;

        PhotoGridAdapter(int index) {
            this.folderIndex = index;
            inflater = LayoutInflater.from(PhotoChooseActivity.this);
        }

        int getFolderIndex() {
            return folderIndex;
        }

        @Override
        public int getCount() {
            // folderIndex must still be valid in folders; a new load result replaces the list it
            // points into.
            return folders.get(folderIndex).getPhotos().size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(folderIndex).getPhotos().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            PhotoItemHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_photo, parent, false);
                holder = new PhotoItemHolder();
                holder.thumbnail = view.findViewById(R.id.imageview);
                holder.checkMark = view.findViewById(R.id.photo_mark);
                view.setTag(holder);
            } else {
                holder = (PhotoItemHolder) view.getTag();
            }

            Glide.with(PhotoChooseActivity.this)
                    .load(folders.get(folderIndex).getPhotos().get(position).getPath()).into(holder.thumbnail);

            // The check mark follows the entry's isSelected flag and is reset on each bind, so a
            // recycled view never keeps an old mark.
            if (folders.get(folderIndex).getPhotos().get(position).isSelected()) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.checkMark.setVisibility(View.GONE);
            }
            // The holder is passed along so the click listener can reach this cell's thumbnail and
            // check mark.
            view.setOnClickListener(new PhotoChooseItemClickListener(this, position, holder));
            return view;
        }

        class PhotoItemHolder {

            ImageView thumbnail;
            ImageView checkMark;
        }
    }
}
