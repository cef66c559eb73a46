/*
 * Lists every audio file that the shared media store reports, in a single-column list, with two
 * exits: back to the previous screen or on to the mirroring start screen. onCreateView does all
 * the work once. It inflates the layout and reads each file path into paths. It then either shows
 * the no-data layout or hands paths to the adapter, and finally wires both buttons. Because the
 * built view is kept in rootView, later calls return it without querying again.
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

import app.adapter.AudioListAdapter;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;

import java.util.ArrayList;

public class AudioFragment extends Fragment {

    public Button goHomeButton, startMirroringButton;
    public RecyclerView recyclerView;
    public View rootView = null;
    public ConstraintLayout noDataLayout;
    public ArrayList<String> paths;

    public AudioListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view and its query result are cached for the life of this fragment object, so a
        // repeated onCreateView reuses them and does not see files added since the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_audios, container, false);

            paths = new ArrayList<>();

            recyclerView = rootView.findViewById(R.id.audioRv);
            goHomeButton = rootView.findViewById(R.id.btnGoToHome);
            startMirroringButton = rootView.findViewById(R.id.btnStartMirroring);
            noDataLayout = rootView.findViewById(R.id.noDataFoundLayout);

            // When shared storage is not mounted, the query is skipped and neither the list nor
            // the no-data layout is shown; only the buttons get wired.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                final String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};

                try {

                    // Rows are sorted by the title sort key, so the list follows song titles, not
                    // dates.
                    Cursor imagecursor = requireActivity().getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                        null, null, MediaStore.Audio.Media.TITLE_KEY);

                    int count = imagecursor.getCount();

                    for (int i = 0; i < count; i++) {

                        imagecursor.moveToPosition(i);
                        int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Audio.Media.DATA);

                        // Each row appends its file path, so paths keeps the cursor's order: three
                        // rows give three entries in title order.
                        if (paths != null) paths.add(imagecursor.getString(dataColumnIndex));
                    }

                    // Zero rows show the no-data layout, and the RecyclerView is left without an
                    // adapter.
                    if (paths.size() < 1) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        adapter = new AudioListAdapter(requireActivity(), paths);

                        // A grid with a single span lays the items out as a plain vertical list.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 1);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    imagecursor.close();

                } catch (Exception e) {
                    // Any failure in the query or the loop is only printed, which leaves the
                    // screen with neither a list nor the no-data layout.
                    e.printStackTrace();
                }
            }

            goHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.logEvent(requireActivity(), "goToHome_AllAudios");
                    // Back navigation goes through the host activity's back handling, after the
                    // tap is logged.
                    getActivity().onBackPressed();
                }
            });

            startMirroringButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.logEvent(requireActivity(), "startMirroring_AllAudios");

                    Intent intent = new Intent(requireActivity(), StartScreenMirroringActivity.class);
                    startActivity(intent);
                    // Finishing the host activity after launching the mirroring screen means Back
                    // does not return to this list.
                    requireActivity().finish();
                }
            });
        }

        return rootView;
    }

}
