/*
 * Builds a two-column grid of image folders from the MediaStore external images collection,
 * running the query only the first time the view is created. Each row's file path and bucket
 * display name give a folder path; each distinct path becomes one FolderInfo, and later files in
 * the same path only refresh its sample file and call updateItemCount again. The list goes to
 * FolderListAdapter with this fragment as its FolderSelectionListener, so a tapped folder reaches
 * onFolderSelected, which opens ImageDisplay. Two buttons log an analytics event and then either
 * go back or open StartScreenMirroringActivity and finish the host activity.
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
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageDisplay;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;

import java.util.ArrayList;

import utils.FolderInfo;
import utils.SpacingItemDecoration;

public class ImageFoldersFragment extends Fragment implements
    FolderSelectionListener {
  //Define variables
  public View rootView = null;
  public RecyclerView imageFolderRecycler;
  public Button goHomeButton, startMirroringButton;
  public ConstraintLayout noDataLayout;


  public ImageFoldersFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The inflated view is kept in rootView, so when the fragment's view is created again the same
    // view is returned without inflating or querying MediaStore a second time.
    if (rootView == null) {
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_image_folder, container, false);
      imageFolderRecycler = rootView.findViewById(R.id.imagefolderRecycler);
      goHomeButton = rootView.findViewById(R.id.btnGoToHome);
      startMirroringButton = rootView.findViewById(R.id.btnStartMirroring);
      noDataLayout = rootView.findViewById(R.id.noDataFoundLayout);

      requireActivity();
      imageFolderRecycler.addItemDecoration(new SpacingItemDecoration());
      requireActivity();
      GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
      imageFolderRecycler.setLayoutManager(gridLayoutManager);

      //Here we will get the cursor for all the image files
      //List of all folders
      ArrayList<FolderInfo> allFolders = new ArrayList<>();
      //List to keep track of all the names of buckets(we donot want to show same bucket/folder twice)
      ArrayList<String> bucketNames = new ArrayList<>();
      Uri collection;
      collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      // DATA supplies the full file path and BUCKET_DISPLAY_NAME the folder name; both are needed
      // to derive the folder path below.
      String[] projection = {
          MediaStore.Images.Media.DATA,
          MediaStore.Images.Media.DISPLAY_NAME,
          MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
          MediaStore.Images.Media.BUCKET_ID,
      };
      // With no selection, arguments or sort order, every row of the collection is returned in the
      // provider's default order.
      Cursor cursor = requireActivity().getContentResolver().query(
          collection,
          projection,
          null,
          null,
          null
      );
      // If the result is empty, the first getString throws and is caught here, so allFolders stays
      // empty and the no-data layout is shown further down.
      try {

        //Make sure to call moveToFirst else directly calling getColumnIndex will make the application crashed
        if(cursor!=null){
          cursor.moveToFirst();
        }
        // The do-while reads the current row before advancing, which is why the cursor must
        // already be on its first row.
        do {
          FolderInfo folderInfo = new FolderInfo();

          int displayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
          String bucketName = cursor.getString(displayNameColumnIndex);
          int bucketDisplayNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
          String actualBucketName = cursor.getString(bucketDisplayNameColumnIndex);
          int pathColumeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          String filePath = cursor.getString(pathColumeIndex);
          // Cuts the path just after the last occurrence of the bucket name. For example,
          // "/sdcard/Pics/Trip/Pics/a.jpg" with bucket "Pics" gives "/sdcard/Pics/Trip/Pics/".
          // With no bucket name, or one absent from the path, the text up to and including the
          // last slash is used.
          int bucketIndex = actualBucketName == null ? -1 : filePath.lastIndexOf(actualBucketName+"/");
          String bucketPath = bucketIndex < 0 ? filePath.substring(0, filePath.lastIndexOf('/') + 1) : filePath.substring(0,bucketIndex)+actualBucketName+"/";
          // bucketNames holds folder paths, not names, so two folders with the same display name
          // in different places stay separate.
          if(!bucketNames.contains(bucketPath)){
            bucketNames.add(bucketPath);
            folderInfo.folderPath =bucketPath;
            folderInfo.folderName =actualBucketName;
            folderInfo.sampleFilePath = filePath;
            folderInfo.updateItemCount();
            //Add the folder info to the main list that stores all the image folders
            allFolders.add(folderInfo);
          } else{
            // Paths in allFolders are unique, so at most one entry matches; it takes the latest
            // file as its sample.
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
      goHomeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Analytics.logEvent(requireActivity(), "goToHome_ImagesFolder");
          getActivity().onBackPressed();
        }
      });
      startMirroringButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Analytics.logEvent(requireActivity(), "startMirroring_ImagesFolder");
          startActivity(new Intent(requireActivity(), StartScreenMirroringActivity.class));
          requireActivity().finish();
        }
      });

      // With no folders no adapter is set, leaving the grid blank and showing the no-data layout
      // instead.
      if(!allFolders.isEmpty()){
        FolderListAdapter folderListAdapter = new FolderListAdapter(allFolders,requireActivity(),this,"Images");
        imageFolderRecycler.setAdapter(folderListAdapter);
      } else{
        noDataLayout.setVisibility(View.VISIBLE);
      }

    }
    return rootView;
  }//Oncreate View Ends

  @Override
  public void onItemClicked(int fragIndex, ArrayList items) {

  }

  /**
   * Receives the tapped folder from FolderListAdapter and passes its path and name as the
   * "folderPath" and "folderName" extras that ImageDisplay reads.
   */
  @Override
  public void onFolderSelected(String folderPath, String folderName) {
    Intent videoFolderIntent = new Intent(requireActivity(), ImageDisplay.class);
    videoFolderIntent.putExtra("folderPath",folderPath);
    videoFolderIntent.putExtra("folderName",folderName);
    startActivity(videoFolderIntent);
  }
}
