/*
 * Builds a keyboard dialog whose edits are mirrored to a Roku through the hosting
 * MainActivityRoku. Each text change is replayed as that many Backspace presses, followed by the
 * inserted characters. The Done button sends Enter and closes the dialog.
 */
package roku;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;

import remote.RemoteCommand;

/**
 * The remote's keyboard: what is typed goes to the TV as it is typed (each new character as a
 * "Lit_" key press, each deleted one as Backspace); Done presses Enter.
 */
public class RokuDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog must be hosted by MainActivityRoku, or this cast throws.
        final MainActivityRoku remote = (MainActivityRoku) requireActivity();
        View view = remote.getLayoutInflater().inflate(R.layout.roku_dialog_keyboard, null);
        EditText text = view.findViewById(R.id.rokuKeyboardText);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An autocorrect of "helo" to "hello" arrives as start 0, before 4, count 5: four
                // Backspaces, then "hello" is sent.
                for (int i = 0; i < before; i++) {
                    remote.sendCommand(RemoteCommand.BACKSPACE);
                }
                if (count > 0) {
                    // Only the inserted span s[start, start+count) is sent.
                    remote.sendText(s.subSequence(start, start + count).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.rokuKeyboardDone).setOnClickListener(v -> {
            remote.sendCommand(RemoteCommand.ENTER);
            dismiss();
        });
        return new AlertDialog.Builder(remote).setView(view).create();
    }
}
