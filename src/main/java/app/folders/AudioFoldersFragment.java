package app.folders;

import analytics.Analytics;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FolderListAdapter;

import listeners.FolderSelectionListener;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioDisplay;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;

import java.util.ArrayList;

import utils.FolderInfo;
import utils.SpacingItemDecoration;

/**
 * This is the audio folder list fragment
 */
public class AudioFoldersFragment extends Fragment implements
    FolderSelectionListener {

  //Define variables
  public View rootView = null;
  /**
   * Filled only inside onCreateView. It stays null until the view is first built.
   */
  public RecyclerView folderRecycler;
  public ArrayList<FolderInfo> folders;
  public Button goHomeButton, startMirroringButton;
  public ConstraintLayout noDataLayout;

  public AudioFoldersFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is kept after the first call. Returning to this fragment reuses it and
    // skips the MediaStore scan, so the list shown is the one from the first build.
    if (rootView == null) {
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_audio_folders, container, false);
      folderRecycler = rootView.findViewById(R.id.audiofolderRecycler);
      goHomeButton = rootView.findViewById(R.id.btnGoToHome);
      startMirroringButton = rootView.findViewById(R.id.btnStartMirroring);
      noDataLayout = rootView.findViewById(R.id.noDataFoundLayout);

      requireActivity();
      folderRecycler.addItemDecoration(new SpacingItemDecoration());
      requireActivity();
      // Two-column grid of folder tiles.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
      folderRecycler.setLayoutManager(gridLayoutManager);

      //Here we will get the cursor for all the audio files
      if (Build.VERSION.SDK_INT > 28) {
        //List of all folders
        ArrayList<FolderInfo> allFolders = new ArrayList<>();
        //List to keep track of all the names of buckets(we donot want to show same bucket/folder twice)
        ArrayList<String> bucketNames = new ArrayList<>();
        Uri collection;
        collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // On API 29 and above, folders come from BUCKET_DISPLAY_NAME. The other branch groups by
        // ALBUM instead.
        String[] projection = {
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Audio.Media.BUCKET_ID,
        };
        Cursor cursor = null;
        try {
          // With no selection and no sort order, this returns every audio row in whatever order
          // the provider gives. If the cursor is null or empty, the first read in the loop throws,
          // the catch absorbs it, and the list stays empty.
          cursor = requireActivity().getContentResolver().query(
              collection,
              projection,
              null,
              null,
              null
          );
          //Make sure to call moveToFirst else directly calling getColumnIndex will make the application crashed
          if(cursor!=null){
            cursor.moveToFirst();
          }
          do {
            FolderInfo folderInfo = new FolderInfo();
            int displayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            String bucketName = cursor.getString(displayNameColumnIndex);
            int bucketDisplayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
            String actualBucketName = cursor.getString(bucketDisplayNameColumnIndex);
            int pathColumeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            String filePath = cursor.getString(pathColumeIndex);// storage/emulated/0/song
            // Cuts the path just after the last occurrence of the bucket name. For example,
            // "/storage/emulated/0/Music/Rock/a.mp3" with bucket "Rock" gives
            // "/storage/emulated/0/Music/Rock/". If the name is absent from the path, the file's own
            // folder is used.
            int bucketIndex = actualBucketName == null ? -1 : filePath.lastIndexOf(actualBucketName+"/");
            String bucketPath = bucketIndex < 0 ? filePath.substring(0, filePath.lastIndexOf('/') + 1) : filePath.substring(0,bucketIndex)+actualBucketName+"/";
            // Grouping is by full path, not by name. Two folders with the same name in different
            // places stay separate entries.
            if(!bucketNames.contains(bucketPath)){
              bucketNames.add(bucketPath);
              folderInfo.folderPath =bucketPath;
              folderInfo.folderName =actualBucketName;
              folderInfo.sampleFilePath = filePath;
              folderInfo.updateItemCount();
              //Add the folder info to the main list that stores all the audio folders
              allFolders.add(folderInfo);
            }else{
              // For a folder already in the list, the latest row becomes its sample file, and
              // updateItemCount runs again for each further row.
              for (int folderIndex = 0; folderIndex < allFolders.size(); folderIndex++) {
                if (allFolders.get(folderIndex).folderPath.equals(bucketPath)) {
                  allFolders.get(folderIndex).sampleFilePath = filePath;
                  allFolders.get(folderIndex).updateItemCount();
                }
              }
            }
          } while (cursor.moveToNext());
        } catch (Exception e) {
          // Any exception ends the scan at that row. Folders added before it are still shown.
          e.printStackTrace();
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }

        for (int index = 0; index<allFolders.size(); index++){
          Log.d("picture folders",allFolders.get(index).folderName+" and path = "+allFolders.get(index).folderPath+" "+allFolders.get(index).itemCount);
        }
        folders = allFolders;

      } else {
        //List of all folders
        ArrayList<FolderInfo> allFolders = new ArrayList<>();
        //List to keep track of all the names of buckets(we donot want to show same bucket/folder twice)
        ArrayList<String> bucketNames = new ArrayList<>();
        Uri collection;
        collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Here the folder name is the album title. Where the album title is not a directory in the
        // file path, the file's own folder is used.
        String[] projection = {
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
        };
        Cursor cursor = requireActivity().getContentResolver().query(
            collection,
            projection,
            null,
            null,
            null
        );
        try {

          //Make sure to call moveToFirst else directly calling getColumnIndex will make the application crashed
          if(cursor!=null){
            cursor.moveToFirst();
          }
          do {
            FolderInfo folderInfo = new FolderInfo();

            int displayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            String bucketName = cursor.getString(displayNameColumnIndex);
            int bucketDisplayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM);
            String actualBucketName = cursor.getString(bucketDisplayNameColumnIndex);
            int pathColumeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            String filePath = cursor.getString(pathColumeIndex);// storage/emulated/0/song
            int bucketIndex = actualBucketName == null ? -1 : filePath.lastIndexOf(actualBucketName+"/");
            String bucketPath = bucketIndex < 0 ? filePath.substring(0, filePath.lastIndexOf('/') + 1) : filePath.substring(0,bucketIndex)+actualBucketName+"/";
            if(!bucketNames.contains(bucketPath)){
              bucketNames.add(bucketPath);
              folderInfo.folderPath =bucketPath;
              folderInfo.folderName =actualBucketName;
              folderInfo.sampleFilePath = filePath;
              folderInfo.updateItemCount();
              //Add the folder info to the main list that stores all the audio folders
              allFolders.add(folderInfo);
            } else{
              for (int folderIndex = 0; folderIndex < allFolders.size(); folderIndex++) {
                if (allFolders.get(folderIndex).folderPath.equals(bucketPath)) {
                  allFolders.get(folderIndex).sampleFilePath = filePath;
                  allFolders.get(folderIndex).updateItemCount();
                }
              }
            }
          } while (cursor.moveToNext());
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
        for (int index = 0; index<allFolders.size(); index++){
          Log.d("picture folders",allFolders.get(index).folderName+" and path = "+allFolders.get(index).folderPath+" "+allFolders.get(index).itemCount);
        }
        folders = allFolders;
      }

      goHomeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Analytics.logEvent(requireActivity(), "goToHome_AudiosFolder");
          // Goes back through the host activity's back handling.
          getActivity().onBackPressed();
        }
      });
      startMirroringButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Analytics.logEvent(requireActivity(), "startMirroring_AudiosFolder");
          Intent inn = new Intent(requireActivity(), StartScreenMirroringActivity.class);
          startActivity(inn);
          // Finishing the host means Back from the mirroring screen does not return here.
          requireActivity().finish();
        }
      });

      // Both branches assign folders, so it is non-null here. An empty result shows the no-data
      // layout instead of the grid.
      if(!folders.isEmpty()){
        FolderListAdapter folderListAdapter = new FolderListAdapter(folders,requireActivity(),this,"Audios");
        folderRecycler.setAdapter(folderListAdapter);
      } else{
        noDataLayout.setVisibility(View.VISIBLE);
      }

    }
    return rootView;
  }//On create View ends

  @Override
  public void onItemClicked(int fragIndex, ArrayList items) {

  }

  @Override
  public void onFolderSelected(String folderPath, String folderName) {
    // The extra keys are plain strings, so any reader must use exactly "folderPath" and
    // "folderName".
    Intent audioFolderIntent = new Intent(requireActivity(), AudioDisplay.class);
    audioFolderIntent.putExtra("folderPath",folderPath);
    audioFolderIntent.putExtra("folderName",folderName);
    startActivity(audioFolderIntent);
  }
}
