/*
 * Lists every image that the shared media store reports, newest first, in a two-column grid, with
 * the same two exits as the other folder screens: back, or on to the mirroring start screen.
 * onCreateView builds everything once. It inflates the layout and collects each image's file path
 * into paths. It then either shows the no-data layout or gives paths to the adapter, and wires
 * both buttons. The finished view is cached in rootView, so the query runs only on the first call
 * for this fragment object.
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

import app.adapter.ImageListAdapter;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;

import java.util.ArrayList;

public class ImagesFragment extends Fragment {

    public Button goHomeButton, startMirroringButton;
    public RecyclerView recyclerView;
    public View rootView = null;
    public ConstraintLayout noDataLayout;
    public ArrayList<String> paths;

    public ImageListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later calls skip straight to returning the cached view, so images added after the first
        // call do not appear.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_images, container, false);

            paths = new ArrayList<>();

            recyclerView = rootView.findViewById(R.id.rvImages);
            goHomeButton = rootView.findViewById(R.id.btnGoToHome);
            startMirroringButton = rootView.findViewById(R.id.btnStartMirroring);
            noDataLayout = rootView.findViewById(R.id.noDataFoundLayout);

            // With shared storage unmounted, nothing is queried and the screen shows only its
            // buttons, with no list and no no-data message.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN};
                final String orderBy = MediaStore.Images.Media.DATE_TAKEN;

                try {

                    // Appending " DESC" to the date-taken column sorts newest photos first, so
                    // paths.get(0) is the most recent image.
                    Cursor imagecursor = requireActivity().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                        null, null, orderBy + " DESC");

                    int count = imagecursor.getCount();

                    for (int i = 0; i < count; i++) {

                        imagecursor.moveToPosition(i);
                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);

                        // Only the file path column is read from each row, and it is appended in
                        // cursor order.
                        if (paths != null) paths.add(imagecursor.getString(dataColumnIndex));
                    }

                    // An empty result shows the no-data layout instead of attaching an adapter.
                    if (paths.size() < 1) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        adapter = new ImageListAdapter(requireActivity(), paths);

                        // Two spans give two items per row: five paths fill rows of 2, 2 and 1.
                        int numOfColumns = 2;

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), numOfColumns);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    imagecursor.close();

                } catch (Exception e) {
                    // Errors from the query or the loop are printed and otherwise ignored, leaving
                    // neither a grid nor the no-data layout on screen.
                    e.printStackTrace();
                }
            }

            goHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.logEvent(requireActivity(), "goToHome_AllImages");
                    // Logs the tap under its own event name, then defers to the activity's back
                    // handling.
                    getActivity().onBackPressed();
                }
            });

            startMirroringButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.logEvent(requireActivity(), "startMirroring_AllImages");

                    Intent intent = new Intent(requireActivity(), StartScreenMirroringActivity.class);
                    startActivity(intent);
                    // The host activity is finished after starting the mirroring screen, so Back
                    // does not land on this grid again.
                    requireActivity().finish();
                }
            });
        }

        return rootView;
    }
}
