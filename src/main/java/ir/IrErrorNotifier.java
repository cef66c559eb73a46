package ir;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

/**
 * Tells the user that a key could not be sent: the phone has no infrared emitter, or the emitter
 * refused the code.
 */
public class IrErrorNotifier {
    public final FragmentActivity activity;

    public IrErrorNotifier(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showError() {
        Toast.makeText(activity, R.string.ir_not_supported, Toast.LENGTH_SHORT).show();
    }
}
