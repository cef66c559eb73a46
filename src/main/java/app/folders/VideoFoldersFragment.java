/*
 * Lists video folders in a two-column grid, querying the MediaStore external video collection
 * once, when the fragment's view is first built. Rows are grouped by a folder path made from the
 * file path and bucket display name; the first file in a path creates a FolderInfo, and each later
 * one replaces its sample file and calls updateItemCount again. FolderListAdapter receives the
 * folders and this fragment as listener, so picking a folder calls onFolderSelected, which starts
 * VideoDisplay. The home button logs an event and goes back; the mirroring button logs an event,
 * starts StartScreenMirroringActivity and finishes the host activity.
 */
package app.folders;

import analytics.Analytics;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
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
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoDisplay;

import java.util.ArrayList;

import utils.FolderInfo;
import utils.SpacingItemDecoration;

public class VideoFoldersFragment extends Fragment implements FolderSelectionListener {

  //Define variables
  public View rootView = null;
  public RecyclerView videoFolderRecycler;
  public Button  goHomeButton, startMirroringButton;
  public ConstraintLayout noDataLayout;

  public VideoFoldersFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Only the first call inflates and runs the query; afterwards the cached rootView, with its
    // existing adapter, is returned as is.
    if (rootView == null) {
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_video_folders, container, false);
      videoFolderRecycler = rootView.findViewById(R.id.videofolderRecycler);
      goHomeButton = rootView.findViewById(R.id.btnGoToHome);
      startMirroringButton = rootView.findViewById(R.id.btnStartMirroring);
      noDataLayout = rootView.findViewById(R.id.noDataFoundLayout);

      requireActivity();
      videoFolderRecycler.addItemDecoration(new SpacingItemDecoration());
      requireActivity();
      GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
      videoFolderRecycler.setLayoutManager(gridLayoutManager);

      //List of all folders
      ArrayList<FolderInfo> allFolders = new ArrayList<>();
      ArrayList<String> bucketNames = new ArrayList<>();
      Uri collection;
      collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
      // BUCKET_DISPLAY_NAME and DATA are the columns read; the folder path comes from combining
      // them.
      String[] projection = {
          MediaStore.Video.Media.DATA,
          MediaStore.Video.Media.DISPLAY_NAME,
          MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
          MediaStore.Video.Media.BUCKET_ID,
      };
      // No filter or sort order is passed, so all video rows are read in the provider's default
      // order.
      Cursor cursor = requireActivity().getContentResolver().query(
          collection,
          projection,
          null,
          null,
          null
      );
      // Any exception while reading, including the one thrown when the result has no rows, is
      // caught and printed, and whatever folders were gathered so far are still shown.
      try {

        //Make sure to call moveToFirst else directly calling getColumnIndex will make the application crashed
        if(cursor!=null){
          cursor.moveToFirst();
        }
        do {
          FolderInfo folderInfo = new FolderInfo();

          int displayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
          String bucketName = cursor.getString(displayNameColumnIndex);
          int bucketDisplayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
          String actualBucketName = cursor.getString(bucketDisplayNameColumnIndex);
          int pathColumeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
          String filePath = cursor.getString(pathColumeIndex);
          // For "/storage/emulated/0/Movies/Clips/v.mp4" with bucket "Clips", the last "Clips/"
          // starts the final directory, giving "/storage/emulated/0/Movies/Clips/". A null or
          // unmatched bucket name falls back to everything up to the last slash.
          int bucketIndex = actualBucketName == null ? -1 : filePath.lastIndexOf(actualBucketName+"/");
          String bucketPath = bucketIndex < 0 ? filePath.substring(0, filePath.lastIndexOf('/') + 1) : filePath.substring(0,bucketIndex)+actualBucketName+"/";
          // Paths are compared, not display names, so equally named folders in different places
          // give separate entries.
          if(!bucketNames.contains(bucketPath)){
            bucketNames.add(bucketPath);
            folderInfo.folderPath =bucketPath;
            folderInfo.folderName =actualBucketName;
            folderInfo.sampleFilePath = filePath;
            folderInfo.updateItemCount();
            //Add the folder info to the main list that stores all the video folders
            allFolders.add(folderInfo);
          } else{
            // Only one entry can match, since each path is added once; it takes the newest file as
            // its sample.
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

      // An empty list shows the no-data layout and leaves the grid without an adapter.
      if(!allFolders.isEmpty()){
        FolderListAdapter folderListAdapter = new FolderListAdapter(allFolders,requireActivity(),this,"Videos");
        videoFolderRecycler.setAdapter(folderListAdapter);
      }else{
        noDataLayout.setVisibility(View.VISIBLE);
      }


      goHomeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Analytics.logEvent(requireActivity(), "goToHome_VideosFolder");
          getActivity().onBackPressed();
        }
      });
      startMirroringButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Analytics.logEvent(requireActivity(), "startMirroring_VideosFolder");
          startActivity(new Intent(requireActivity(), StartScreenMirroringActivity.class));
          requireActivity().finish();
        }
      });

    }
    return rootView;
  }//On Create View ends

  @Override
  public void onItemClicked(int fragIndex, ArrayList items) {

  }

  /**
   * Called by FolderListAdapter on a folder tap; the path and name go to VideoDisplay under the
   * "folderPath" and "folderName" extras.
   */
  @Override
  public void onFolderSelected(String folderPath, String folderName) {
    Intent videoFolderIntent = new Intent(requireActivity(), VideoDisplay.class);
    videoFolderIntent.putExtra("folderPath",folderPath);
    videoFolderIntent.putExtra("folderName",folderName);
    startActivity(videoFolderIntent);
  }
}
