/*
 * Lists the videos whose stored file path contains a folder path taken from the launching intent,
 * and shows them in reverse query order in a two-column grid. onCreate reads the "folderName" and
 * "folderPath" extras, runs the MediaStore query there, builds MediaItem objects holding only the
 * path, and hands the list to a MediaItemListAdapter. The adapter also gets this activity as its
 * FolderSelectionListener, so a tap comes back to onItemClicked. That method opens
 * VideoPlayerActivity with the tapped path.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import app.adapter.MediaItemListAdapter;

import listeners.FolderSelectionListener;

import java.util.ArrayList;

import common.ActivityHelper;
import utils.MediaItem;
import utils.SpacingItemDecoration;

public class VideoDisplay extends BaseActivity implements FolderSelectionListener {

    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public ImageView backButton;
    public ArrayList<MediaItem> videoList;
    public String folderPath;
    public ProgressBar loader;
    public ActivityHelper presenter = new ActivityHelper(VideoDisplay.this);


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.applySetting(presenter.loadSetting());
        setContentView(R.layout.activity_video_display);


        TextView folderNameTextView = findViewById(R.id.foldername);


        String folderName = getIntent().getStringExtra("folderName");
        folderNameTextView.setText(folderName);


        folderPath = getIntent().getStringExtra("folderPath");
        backButton = findViewById(R.id.imgBack);
        videoList = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new SpacingItemDecoration());

        androidx.recyclerview.widget.GridLayoutManager layoutManager = new androidx.recyclerview.widget.GridLayoutManager(this, 2); // 2 columns

        recyclerView.setLayoutManager(layoutManager);

        loader = findViewById(R.id.loader);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }

        });


        // videoList was set to a new empty list a few lines above, so this branch runs on every
        // onCreate.
        if (videoList.isEmpty()) {
            loader.setVisibility(View.VISIBLE);

            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {"_data", "_display_name", "_size"};
            // The LIKE pattern wraps folderPath in wildcards, so any path containing it matches,
            // including subfolders: "/DCIM" matches ".../DCIM/Camera/a.mp4". A null folderPath
            // becomes the text "%null%".
            Cursor cursor = getContentResolver()
                    .query(uri, projection, "_data like ? ", new String[]{"%" + folderPath + "%"}, null);
            try {
                // If the query returns null, moveToFirst throws a NullPointerException, which the
                // catch below swallows, leaving the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        MediaItem item = new MediaItem();
                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        item.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                        mediaItems.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // reverse the query order
                ArrayList<MediaItem> reversed = new ArrayList<>();
                // The sort order is null, so the provider's default order is reversed. Rows A, B,
                // C become C, B, A.
                for (int i = mediaItems.size() - 1; i > -1; i--) {
                    reversed.add(mediaItems.get(i));
                }
                mediaItems = reversed;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If an exception hits midway, the items read so far are kept in query order, because
            // the reversal is skipped.
            videoList = mediaItems;

            // This activity is both the context and the FolderSelectionListener, so taps come back
            // to onItemClicked.
            MediaItemListAdapter adapter = new MediaItemListAdapter(mediaItems, VideoDisplay.this, VideoDisplay.this, "Videos");
            // The adapter and videoList share the same list object.
            recyclerView.setAdapter(adapter);

            loader.setVisibility(View.GONE);
        }


    }

    @Override
    public final void onItemClicked(int position, ArrayList itemList) {
        Intent intent = new Intent(VideoDisplay.this, VideoPlayerActivity.class);

        // The adapter supplies the list, so position must be a valid index into it and the element
        // must be a MediaItem, or the cast fails.
        MediaItem clickedTexture = (MediaItem) itemList.get(position);
        String textureName = clickedTexture.path;


        // The video path is passed under the key "imgPath", with "isVideo" set to true alongside
        // it.
        intent.putExtra("imgPath", textureName);
        intent.putExtra("isVideo", true);

        startActivity(intent);

    }

    /**
     * Does nothing in this screen.
     */
    @Override
    public final void onFolderSelected(String func, String path) {

    }
}
