/*
 * Lists every video file that the shared media store reports, newest first, in a two-column grid,
 * with buttons to go back or to continue to the mirroring start screen. onCreateView runs the
 * whole setup only once per fragment object. It inflates the layout and reads each video's file
 * path into paths. It then shows either the no-data layout or an adapter over paths, and attaches
 * the two button listeners. rootView holds the result, so repeated calls return the same view
 * without a new query.
 */
package app.folders;

import analytics.Analytics;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoListAdapter;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;

import java.util.ArrayList;

public class VideosFragment extends Fragment {

    public Button goHomeButton, startMirroringButton;
    public RecyclerView recyclerView;
    public View rootView = null;
    public ConstraintLayout noDataLayout;
    public ArrayList<String> paths;

    public VideoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Because the view is cached here, a video recorded after the first call is not listed
        // until a new fragment object is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_videos, container, false);

            paths = new ArrayList<>();

            recyclerView = rootView.findViewById(R.id.videosRv);
            goHomeButton = rootView.findViewById(R.id.btnGoToHome);
            startMirroringButton = rootView.findViewById(R.id.btnStartMirroring);
            noDataLayout = rootView.findViewById(R.id.noDataFoundLayout);

            // If shared storage is not mounted, the query is skipped entirely; the buttons still
            // work, but no list or no-data message appears.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                final String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
                final String orderBy = MediaStore.Video.Media.DATE_TAKEN;

                try {

                    // Sorting the date-taken column descending puts the newest video at position
                    // 0.
                    Cursor imagecursor = requireActivity().getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                        null, null, orderBy + " DESC");

                    int count = imagecursor.getCount();

                    for (int i = 0; i < count; i++) {

                        imagecursor.moveToPosition(i);
                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Video.Media.DATA);

                        // Each row contributes its file path, kept in cursor order.
                        if (paths != null) paths.add(imagecursor.getString(dataColumnIndex));
                    }

                    // With no rows, only the no-data layout becomes visible and the RecyclerView
                    // keeps no adapter.
                    if (paths.size() < 1) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        adapter = new VideoListAdapter(requireActivity(), paths);

                        // Two spans place videos two per row; seven paths make four rows, the last
                        // holding one item.
                        int numOfColumns = 2;

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), numOfColumns);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    imagecursor.close();

                } catch (Exception e) {
                    // A failure while querying or reading rows is only printed, so the screen
                    // shows neither the grid nor the no-data layout.
                    e.printStackTrace();
                }
            }

            goHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.logEvent(requireActivity(), "goToHome_AllVideos");

                    // After logging, the tap is handed to the activity's back handling.
                    getActivity().onBackPressed();
                }
            });

            startMirroringButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.logEvent(requireActivity(), "startMirroring_AllVideos");

                    Intent intent = new Intent(requireActivity(), StartScreenMirroringActivity.class);
                    startActivity(intent);
                    // Finishing the host activity once the mirroring screen starts keeps Back from
                    // returning to this grid.
                    requireActivity().finish();
                }
            });
        }

        return rootView;
    }
}
