/*
 * Shows the StatusItem list passed in the intent as swipeable pages with a share button and a save
 * button. onCreate reads the start position, a source type and the list. setupViews then starts
 * LoadFilesTask, which collects the file names already in Application.getLocation() into
 * savedFileNames; its onPostExecute calls refreshView to build the pager adapter and set the save
 * icon. The static currentPosition is shared with ImagePageListener, which writes it while pages
 * scroll, and with DeleteFileListener, which reads it. Source types 0 and 1 make the save button
 * toggle a copy in the saved folder; any other type makes it offer to delete the shown file.
 */
package meditor.videostatus.slideshow.photolyrical.Saver.Activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import meditor.videostatus.slideshow.photolyrical.Application;
import meditor.videostatus.slideshow.photolyrical.Saver.Extra.CustomViewPager;

import adapters.ImagePagerAdapter;
import models.StatusItem;
import meditor.videostatus.slideshow.photolyrical.R;

public class Imageshow_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index into photoList of the page in view; it is static so the listener classes can use it,
     * and it is refreshed from the pager before each button action.
     */
    public static int currentPosition;
    /**
     * Comes from the "type" extra and is 0 when absent; it picks the save button's behaviour and
     * the pager's offscreen limit.
     */
    private int sourceType;
    ArrayList<StatusItem> photoList;
    public ImageView saveIcon;
    private ImageView shareButton;
    /**
     * Names of files in the saved folder; membership is by file name only, so any saved file with
     * the same name counts as saved.
     */
    ArrayList<String> savedFileNames = new ArrayList<>();
    private Toolbar toolbar;
    public ImagePagerAdapter pagerAdapter;
    public CustomViewPager viewPager;

    /**
     * Collects the saved names off the main thread, then refreshes the view on the main thread
     * once they are known.
     */
    class LoadFilesTask extends AsyncTask<String, String, String> {
        private LoadFilesTask() {
        }

        public String doInBackground(String... strings) {
            File directory = new File(Application.getLocation());
            if (directory.isDirectory()) {
                File[] listFiles = directory.listFiles(new LoadedFileFilter(this));
                // The list is cleared only when the folder exists, so a missing folder leaves
                // earlier names in place.
                savedFileNames.clear();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        savedFileNames.add(file.getName());
                    }
                }
            }
            // The result is unused; onPostExecute only needs the side effect on savedFileNames.
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public void onPostExecute(String s) {
            super.onPostExecute(s);
            refreshView();
        }
    }

    private void bindListeners() {
        shareButton.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
    }

    private void setupViews() {
        shareButton = findViewById(R.id.saver_share);
        saveIcon = findViewById(R.id.saver_save);
        toolbar = findViewById(R.id.saver_toolbar);
        viewPager = findViewById(R.id.saver_image_pager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        // Runs on the shared AsyncTask thread pool; the task takes no parameters.
        new LoadFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    public void onClick(View v) {
        int id = v.getId();
        // Only the save and share ids are acted on; clicks from any other view do nothing.
        if (id != R.id.saver_save) {
            if (id == R.id.saver_share) {
                currentPosition = viewPager.getCurrentItem();
                File file = new File(photoList.get(currentPosition).getFilePath());
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for this app.
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setType(photoList.get(currentPosition).getFileName().endsWith(".jpg") ? "image/*" : "video/*");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                // content URI.
                shareIntent.addFlags(1);
                shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                // The share text is the app name with " Created By :", a newline, then the store
                // listing link built from this app's package name.
                String x = getResources().getString(R.string.app_name) + " Created By :";
                String listan = "https://play.google.com/store/apps/details?id=" + getPackageName();
                StringBuilder sb = new StringBuilder();
                sb.append(x);
                sb.append("\n");
                sb.append(listan);
                shareIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                startActivity(Intent.createChooser(shareIntent, "Share with..."));
            }
        } else {
            currentPosition = viewPager.getCurrentItem();
            // With an empty list the save button does nothing.
            if (photoList.size() > 0) {
                int i = sourceType;
                if (i == 0 || i == 1) {
                    // If the file is already saved, the copy in the saved folder is removed, found
                    // by the same file name.
                    if (savedFileNames.contains(photoList.get(currentPosition).getFileName()) && savedFileNames.size() > 0) {
                        File deleteFile = new File(Application.getLocation() + "/" + photoList.get(currentPosition).getFileName());
                        // The names, message and icon change only when the copy existed and was
                        // deleted; otherwise nothing visible happens.
                        if (deleteFile.exists() && deleteFile.delete()) {
                            savedFileNames.remove(photoList.get(currentPosition).getFileName());
                            Toast.makeText(this, "Deleted Successful", Toast.LENGTH_SHORT).show();
                            saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.saver_ic_save));
                        }
                    } else {
                        File fileToBeCopy = new File(photoList.get(currentPosition).getFilePath());
                        File newFile = new File(Application.getLocation() + "/" + photoList.get(currentPosition).getFileName());
                        // The name and icon change before copyFile runs. An IOException removes
                        // the partial copy and puts both back.
                        savedFileNames.add(photoList.get(currentPosition).getFileName());
                        saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.saver_ic_saved));
                        try {
                            copyFile(fileToBeCopy, newFile);
                            Toast.makeText(this, "Saves Successful", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            newFile.delete();
                            savedFileNames.remove(photoList.get(currentPosition).getFileName());
                            saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.saver_ic_save));
                        }
                    }
                } else {
                    // Other source types ask first: Delete runs DeleteFileListener on the original
                    // file, and cancel just closes the dialog.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle("Delete");
                    builder1.setMessage("Do you want to Delete");
                    builder1.setIcon(R.drawable.saver_ic_delete);
                    builder1.setPositiveButton("Delete", new DeleteFileListener(this));
                    builder1.setNegativeButton("cancel", new DismissDialogListener(this));
                    builder1.create().show();
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saver_activity_imageshow);
        // Extras: "pos" and "type" default to 0, and "photodata" carries the serialized StatusItem
        // list.
        currentPosition = getIntent().getIntExtra("pos", 0);
        sourceType = getIntent().getIntExtra("type", 0);
        photoList = (ArrayList) getIntent().getSerializableExtra("photodata");
        // setupViews must run first because bindListeners uses the views it finds.
        setupViews();
        bindListeners();
    }

    /**
     * Creates missing parent folders, then writes the contents of fromFile over toFile. Errors
     * while copying close both channels and are thrown on.
     */
    public static void copyFile(File fromFile, File toFile) throws IOException {
        // The saved folder is created on the first save if it does not exist yet.
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        if (!toFile.exists()) {
            toFile.createNewFile();
        }
        FileChannel outChannel = null;
        FileChannel fileChannel = null;
        try {
            fileChannel = new FileInputStream(fromFile).getChannel();
            outChannel = new FileOutputStream(toFile).getChannel();
            // Writes starting at position 0 of the target and asks for as many bytes as the source
            // currently holds.
            outChannel.transferFrom(fileChannel, 0, fileChannel.size());
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            try {
                if (fileChannel != null) {
                    fileChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (Throwable closeError) {
                closeError.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * Sets the save icon and rebuilds the pager from the current state; LoadFilesTask calls it
     * after loading the names.
     */
    public void refreshView() {
        // With no saved names the icon is left as it is.
        if (savedFileNames.size() > 0) {
            ArrayList<StatusItem> arrayList = photoList;
            // Example: with savedFileNames holding "a.jpg", a current item named "a.jpg" gives the
            // saved icon and one named "b.jpg" gives the save icon.
            if (arrayList == null || !savedFileNames.contains(arrayList.get(currentPosition).getFileName())) {
                saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.saver_ic_save));
            } else {
                saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.saver_ic_saved));
            }
        }
        if (photoList.size() > 0) {
            pagerAdapter = new ImagePagerAdapter(this, photoList);
            viewPager.setAdapter(pagerAdapter);
        }
        // Type 0 keeps one page on each side loaded; other types pass 0.
        if (sourceType == 0) {
            viewPager.setOffscreenPageLimit(1);
        } else {
            viewPager.setOffscreenPageLimit(0);
        }
        viewPager.setCurrentItem(currentPosition);
        // A new ImagePageListener is attached on every refresh.
        viewPager.setOnPageChangeListener(new ImagePageListener(this));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; false is returned in every case.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return false;
    }
}
