package base;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;

/** Base class of the app's screens. */
public class BaseActivity extends AppCompatActivity {
    /** The adapter's rows are filtered by the text typed into the search box. */
    protected void filterOnType(EditText search, Filterable adapter) {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
