/*
 * Lists the audio files whose stored path contains a folder path passed in the launching Intent,
 * shows them in a one-column list, and opens a player when one is tapped. onCreate reads the
 * folderName and folderPath extras and queries MediaStore's external audio table with a LIKE
 * filter on the DATA column. It copies each row's path into a MediaItem, reverses the order and
 * hands the list to MediaItemListAdapter. Taps come back through onItemClicked, which sends the
 * chosen path to AudioPlayer under the imgPath extra.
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

public class AudioDisplay extends BaseActivity implements FolderSelectionListener {
    public RecyclerView recyclerView;
    public ArrayList<MediaItem> mediaItems;
    public TextView folderNameView;
    public ProgressBar loader;
    public ImageView backButton;
    public ActivityHelper helper = new ActivityHelper(this);
    /**
     * Raw folderPath extra, used as the search substring; it is null when the launching Intent
     * lacks it.
     */
    public String folderPath;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.adjustScreenForNotchDevices(helper.getNotchState());
        setContentView(R.layout.activity_audio_display);

        folderNameView = findViewById(R.id.foldername);
        backButton = findViewById(R.id.imgBack);
        String folderName = getIntent().getStringExtra("folderName");
        folderNameView.setText(folderName);
        folderPath = getIntent().getStringExtra("folderPath");
        mediaItems = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        loader = findViewById(R.id.loader);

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
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE,
            };

            String selectionClause = MediaStore.Audio.Media.DATA + " like ? ";
            // The path is wrapped in % on both sides, so any DATA value containing it anywhere
            // matches. For example, /sdcard/Music gives %/sdcard/Music%, which also matches
            // /sdcard/Music2/a.mp3, and a missing extra gives %null%.
            String[] selectionArgs = {"%" + path + "%"};
            try {
                // No sort order is passed, so rows arrive in the provider's default order before
                // the reversal below.
                Cursor cursor = getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selectionClause,
                        selectionArgs,
                        null
                );
                // Any exception while reading rows is printed and leaves newList with the rows
                // added so far; this includes a null cursor, or an empty result reaching
                // getString. The finally block still closes a non-null cursor.
                try {
                    cursor.moveToFirst();
                    do {
                        MediaItem item = new MediaItem();
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                        item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                        newList.add(item);
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // newest entries first
                ArrayList<MediaItem> reversedFileList = new ArrayList<>();
                // Walks from the last index down to 0, so rows A, B, C become C, B, A; an empty
                // list gives an empty copy.
                for (int i = newList.size() - 1; i > -1; i--) {
                    reversedFileList.add((newList.get(i)));

                }
                newList = reversedFileList;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the query call itself throws, newList is still the empty list made above, so the
            // screen shows no items.
            mediaItems = newList;

            MediaItemListAdapter mediaItemListAdapter = new MediaItemListAdapter(newList, this, this, "Audios");
            recyclerView.setAdapter(mediaItemListAdapter);
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClicked(int position, ArrayList<MediaItem> mediaItem) {
        // Concatenating with "" turns a null path into the text null before it is sent.
        Intent intent = new Intent(AudioDisplay.this, AudioPlayer.class);
        intent.putExtra("imgPath", "" + mediaItem.get(position).path);
        startActivity(intent);
    }

    @Override
    public void onFolderSelected(String duration, String size) {

    }
}
