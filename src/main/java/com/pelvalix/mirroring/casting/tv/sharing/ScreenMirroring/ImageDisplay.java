/*
 * Shows the images stored under a folder path passed in the launching Intent as a two-column grid,
 * and opens a viewer when one is tapped. onCreate reads the folderName and folderPath extras. It
 * then queries MediaStore's external image table for rows whose DATA path contains that folder
 * followed by a separator. It collects each path into a MediaItem, reverses the order and gives
 * the list to MediaItemListAdapter. onItemClicked sends the chosen path to ImageMediaViewActivity
 * as imgPath, with isVideo set to false.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import java.util.ArrayList;

import app.adapter.MediaItemListAdapter;

import common.ActivityHelper;
import listeners.FolderSelectionListener;
import utils.MediaItem;
import utils.SpacingItemDecoration;

public class ImageDisplay extends BaseActivity implements FolderSelectionListener {

    public ImageView backButton;
    public ProgressBar loader;
    public RecyclerView recyclerView;
    public ArrayList<MediaItem> mediaItems;
    public ActivityHelper helper = new ActivityHelper(this);
    public String folderPath;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.adjustScreenForNotchDevices(helper.getNotchState());
        setContentView(R.layout.activity_image_display);

        TextView folderNameView = findViewById(R.id.foldername);
        String folderName = getIntent().getStringExtra("folderName");
        folderNameView.setText(folderName);
        folderPath = getIntent().getStringExtra("folderPath");

        backButton = findViewById(R.id.imgBack);
        mediaItems = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        // A span count of 2 lays the images out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        loader = findViewById(R.id.loader);

        recyclerView.getItemAnimator();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (mediaItems.isEmpty()) {
            loader.setVisibility(View.VISIBLE);
            ArrayList<MediaItem> newList = new ArrayList<>();

            String path = folderPath;
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
            };

            // LIKE with the path wrapped in % matches any image whose DATA path contains
            // folderPath followed by a separator, so files in subfolders match too. A missing
            // extra gives the pattern "%null/%".
            String selectionClause = MediaStore.Images.Media.DATA + " like ? ";
            // Both /sdcard/DCIM and /sdcard/DCIM/ become %/sdcard/DCIM/%, so a sibling folder such
            // as /sdcard/DCIM2 does not match.
            String[] selectionArgs = {"%" + path + (path != null && path.endsWith("/") ? "" : "/") + "%"};

            // This call sits outside the try below, so an exception thrown by the query itself
            // propagates out of onCreate. A null cursor is caught once moveToFirst is called on
            // it.
            Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selectionClause,
                    selectionArgs,
                    null
            );
            try {
                // When moveToFirst returns false the loop is skipped, so a folder with no images
                // leaves newList empty.
                if (cursor.moveToFirst()) do {
                    MediaItem item = new MediaItem();
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

                    newList.add(item);
                } while (cursor.moveToNext());

                // newest entries first
                ArrayList<MediaItem> reversedFileList = new ArrayList<>();
                // Copies from the last index down to 0, so rows A, B, C become C, B, A.
                for (int i = newList.size() - 1; i > -1; i--) {
                    reversedFileList.add((newList.get(i)));

                }
                newList = reversedFileList;
            } catch (Exception e) {
                // A failure while reading rows also skips the reversal, so newList keeps the rows
                // read so far, in query order.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // mediaItems and the adapter hold the same list instance.
            mediaItems = newList;

            MediaItemListAdapter mediaItemListAdapter = new MediaItemListAdapter(newList, this, this, "Images");
            recyclerView.setAdapter(mediaItemListAdapter);
            loader.setVisibility(View.GONE);


        }
    }

    @Override
    public void onItemClicked(int position, ArrayList<MediaItem> mediaItem) {
        Intent intent = new Intent(ImageDisplay.this, ImageMediaViewActivity.class);
        // Concatenating with "" turns a null path into the text null before it is sent.
        intent.putExtra("imgPath", "" + mediaItem.get(position).path);
        intent.putExtra("isVideo", false);
        startActivity(intent);
    }

    @Override
    public void onFolderSelected(String duration, String size) {

    }
}
