/*
 * Lists entry numbers 0 through IrStaticListActivity.REMOTES.length in a RecyclerView and narrows
 * that list as the user types in the search box. Each text change runs a new SearchFilter. Its
 * background pass collects the entries whose label contains the query, and its publish step
 * replaces shownEntries and redraws the list. A tap on a row passes that row's entry number, not
 * its position, to the host's openEntry. The hosting activity must be an IrStaticListActivity, or
 * the cast in onCreateView throws.
 */
package app.remote;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.List;

import app.tv.ViewVisibilityTask;

/**
 * The page of the infrared list screen: a search box over the remotes' labels and the matching
 * entries. Entry 0 is "all remotes", entry n is remote n. When a search matches nothing, the host's
 * no-match notice (layoutNoBrandFound) shows.
 */
public class ScreenPageFragment extends Fragment {
    /**
     * Set in onCreateView. The adapter's click handlers and the filter's runOnUiThread call use
     * it, so it is null before the view exists.
     */
    public IrStaticListActivity host;
    public EditText searchView;
    public RecyclerView listView;
    /**
     * Filled in place on every onCreateView, and cleared first so that recreating the view does
     * not add each entry twice.
     */
    public final List<Integer> allEntries = new ArrayList<>();
    /**
     * Starts as the same list object as allEntries, so the full list shows before any search; the
     * first published search replaces it with a separate list.
     */
    public List<Integer> shownEntries = allEntries;
    public final RemoteListAdapter adapter = new RemoteListAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        host = (IrStaticListActivity) requireActivity();
        View view = inflater.inflate(R.layout.fragment_ir_list, container, false);
        allEntries.clear();
        // The bound is inclusive: with 3 remotes, the loop adds 0, 1, 2 and 3, which is four rows
        // with the all-remotes entry first.
        for (int entry = 0; entry <= IrStaticListActivity.REMOTES.length; entry++) {
            allEntries.add(entry);
        }
        listView = view.findViewById(R.id.rvRemotes);
        listView.setLayoutManager(new LinearLayoutManager(host));
        listView.setAdapter(adapter);
        searchView = view.findViewById(R.id.etSearch);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on the whole current text, not the change, and uses a fresh filter
                // instance on every keystroke.
                new SearchFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    public String label(int entry) {
        // The search matches these localized strings, so results follow the app language; entry 3,
        // for example, is the ir_remote_label format filled with 3.
        return entry == 0 ? getString(R.string.ir_all_remotes) : getString(R.string.ir_remote_label, entry);
    }

    public final class RemoteListAdapter extends RecyclerView.Adapter<RemoteListAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ir_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The position indexes shownEntries, so after a search row 0 may hold, say, remote 7;
            // that entry number, not the position, reaches openEntry.
            final int entry = shownEntries.get(position);
            holder.nameView.setText(label(entry));
            holder.itemView.setOnClickListener(v -> host.openEntry(entry));
        }

        @Override
        public int getItemCount() {
            return shownEntries.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView nameView;

            public Holder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvRemoteName);
            }
        }
    }

    /** Case-insensitive match of the typed text anywhere in a label; runs off the UI thread. */
    public final class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint becomes the empty query, which every label contains, so clearing
            // the box brings back all entries. Input "  Remote 2 " becomes "remote 2".
            String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
            List<Integer> matches = new ArrayList<>();
            // Scans allEntries rather than the shown list, so deleting characters widens the
            // results again.
            for (int entry : allEntries) {
                if (label(entry).toLowerCase().contains(query)) {
                    matches.add(entry);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            // Posts the no-match notice's visibility to the UI thread from the worker pass, before
            // publishResults runs.
            host.runOnUiThread(new ViewVisibilityTask(2, ScreenPageFragment.this, matches.isEmpty()));
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The values are always the List<Integer> built in performFiltering, so the cast
            // holds. No per-row diff exists, so the whole list is redrawn.
            shownEntries = (List<Integer>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
