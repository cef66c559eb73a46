/*
 * Shows a set of TV remote buttons and, when one is tapped, sends a stored infrared pulse pattern
 * through IrTransmitter and gives a short vibration. onCreateView inflates the layout once and
 * keeps it in rootView. It also converts each button's Pronto-style hex string with encodePattern
 * into a comma-separated list: the first value is the carrier frequency in Hz and the rest are
 * pulse durations. Each list is stored in commandsByButton under the button's view id. onClick
 * passes the tapped view's id to transmit, which looks up that list, splits it back into integers
 * and hands them to the transmitter, while the numpad button instead swaps which of two panels is
 * visible. transmit relies on activity, notifier, irTransmitter and commandsByButton, all of which
 * are assigned in onCreateView.
 */
package app.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the click listener for every remote button in its own layout, so all taps arrive in one
 * onClick and are told apart only by view id.
 */
public class IrRemoteFragment74 extends Fragment implements View.OnClickListener {
    /**
     * Inflated on the first onCreateView and then kept; once it is non-null, later onCreateView
     * calls skip all setup and return this same view.
     */
    public View rootView;
    /**
     * Re-read from getActivity() on every onCreateView call, even when setup is skipped; transmit
     * uses it to reach the vibrator service.
     */
    public FragmentActivity activity;

    //Button Declaration
    public ImageView
            powerButton,
            volumeUpButton,
            volumeDownButton,
            channelUpButton,
            channelDownButton,
            muteButton,
            avTvButton,
            channelListButton,
            indexButton,
            oneButton,
            twoButton,
            threeButton,
            fourButton,
            fiveButton,
            sixButton,
            sevenButton,
            eightButton,
            nineButton,
            zeroButton,
            arrowUpButton,
            arrowLeftButton,
            arrowRightButton,
            arrowDownButton,
            arrowOkView,
            menuButton,
            rButton,
            gButton,
            yButton,
            bButton,
            numpadButton;
    /**
     * Two alternating panels toggled by the numpad button; after each toggle one is VISIBLE and
     * the other GONE.
     */
    public RelativeLayout dialpadLayout,numbersLayout;

    /**
     * Created in onCreateView; transmit calls showError on it when there is no emitter or when any
     * step of building or sending the signal throws.
     */
    public IrErrorNotifier notifier;
    /**
     * Created in onCreateView after the click listeners are set; transmit asks it for hasIrEmitter
     * on each press rather than relying on the checks made during setup.
     */
    public IrTransmitter irTransmitter;

    /// IR transmit pattern per button id
    public SparseArray commandsByButton;

    /// conver pulse train string to micro second
    public final String encodePattern(String irCommand) {
        // Any exception while parsing, such as too few tokens for the removes or a token that is
        // not hex, lands in the empty catch, and the input is returned unchanged.
        try {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
            // the remove and add calls below.
            ArrayList<String> pattern = new ArrayList<String>(Arrays.asList(irCommand.split(" ")));
            pattern.remove(0);
            // The second token, read as hex, is the frequency code used after the loop; with a
            // token of 0064 (100) that step computes 1E06 / (100 * 0.241246), about 41451.5, and
            // the int cast truncates it to 41451.
            int freq = Integer.parseInt(pattern.remove(0), 16);
            // Both sequence-length tokens are discarded, so every remaining token is converted and
            // sent whatever lengths they declare.
            pattern.remove(0);// seq1 len
            pattern.remove(0);// seq2 len
            // Each remaining hex count becomes a decimal string multiplied by 26; for example a
            // token 0010 (16) becomes 416 and 0020 (32) becomes 832.
            for (int i = 0; i < pattern.size(); i++) {
                int val = Integer.parseInt(pattern.get(i), 16);
                val = val * 26;  //conver to micro second.
                pattern.set(i, Integer.toString(val));
            }
            // carrier frequency in Hz from the pronto frequency code
            pattern.add(0, Integer.toString((int) (1E06 / (freq * 0.241246))));
            // Joins the list with a comma after every element, including the last, so a frequency
            // of 41451 followed by 416 and 832 yields "41451,416,832,"; String.split in transmit
            // drops the trailing empty piece.
            String patternStr = "";
            for (Object s1 : pattern) {
                patternStr += (s1 + ",");
            }
            return patternStr;
        } catch (Exception e) {
        }
        // Reached only after an exception; the caller then stores the raw space-separated hex text
        // as the button's pattern, and transmit fails to parse it as a frequency when that button
        // is pressed, so the error is shown.
        return irCommand;
    }

    /// sends the stored IR pattern of a button, then vibrates
    public final void transmit(int btnId) {
        // Any exception below, including a missing pattern or a transmitter that was never
        // created, is caught and reported through notifier; the vibration after the try runs in
        // every case.
        try {
            // Checked on each press, so a device without an emitter gets the error instead of an
            // attempt to send.
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry makes get() return null, and String.valueOf turns that into
                // "null". Parsing "null" throws, so nothing is sent and showError is called.
                String p = String.valueOf(commandsByButton.get(btnId));
                // For "41451,416,832," this gives three elements: the frequency at index 0 and two
                // durations.
                String pattern[] = p.split(",");
                // The signal array is one shorter than the split result because index 0 holds the
                // carrier frequency; a string with no commas gives an empty signal array, and
                // parsing its single element as the frequency decides whether it throws.
                int irSignal[] = new int[pattern.length - 1];
                for (int i = 0; i < irSignal.length; i++) {
                    // Offset by one so irSignal[i] takes element i+1; each element must be a plain
                    // decimal int or parseInt throws.
                    irSignal[i] = Integer.parseInt(pattern[i + 1]);
                }
                // Passes the durations and the frequency parsed from the first element; for the
                // example above, irSignal is {416, 832} and the frequency is 41451.
                irTransmitter.transmit(irSignal, Integer.parseInt(pattern[0]));
            } else {
                Log.e("LOG", "not supported options");
                // The log line carries no detail for the user, who sees only notifier's error.
                notifier.showError();
            }
        } catch (Exception e) {
            // Lookup, parsing and sending failures all end here, so the user gets the same error
            // whichever step failed.
            notifier.showError();
        }
        // Vibrates for 100 ms after every press, whether the signal was sent or an error was
        // shown.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O), so older devices use the millisecond
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }
    }

    /**
     * Walks each carrier frequency range reported by irTransmitter, reading its bounds into
     * locals; onCreateView calls it only after hasIrEmitter returns true.
     */
    private void allRecivedInfrared() {

        for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
            int min = range.getMinFrequency();
            int max = range.getMaxFrequency();
        }
    }

    @Override
    public final void onClick(View v) {
        // Each transmit case passes the clicked view's own id, which is also the key its pattern
        // was stored under in onCreateView, and every one of these ids has an entry there; an id
        // with no case does nothing.
        switch (v.getId()) {
            case R.id.imgVolumeDown:
                transmit(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                transmit(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                transmit(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                transmit(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                transmit(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                transmit(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                transmit(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                transmit(R.id.btnIndex);
                break;
            case R.id.btnOne:
                transmit(R.id.btnOne);
                break;
            case R.id.btnTwo:
                transmit(R.id.btnTwo);
                break;
            case R.id.btnThree:
                transmit(R.id.btnThree);
                break;
            case R.id.btnFour:
                transmit(R.id.btnFour);
                break;
            case R.id.btnFive:
                transmit(R.id.btnFive);
                break;
            case R.id.btnSix:
                transmit(R.id.btnSix);
                break;
            case R.id.btnSeven:
                transmit(R.id.btnSeven);
                break;
            case R.id.btnEight:
                transmit(R.id.btnEight);
                break;
            case R.id.btnNine:
                transmit(R.id.btnNine);
                break;
            case R.id.btnZero:
                transmit(R.id.btnZero);
                break;
            case R.id.arrowUp:
                transmit(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                transmit(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                transmit(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                transmit(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                transmit(R.id.arrowDown);
                break;
            case R.id.btnMenu:
                transmit(R.id.btnMenu);
                break;
            case R.id.btnR:
                transmit(R.id.btnR);
                break;
            case R.id.btnG:
                transmit(R.id.btnG);
                break;
            case R.id.btnY:
                transmit(R.id.btnY);
                break;
            case R.id.btnB:
                transmit(R.id.btnB);
                break;
            case R.id.btnPower:
                transmit(R.id.btnPower);
                break;
            // The numpad button sends nothing; it swaps the dialpad and number panels instead.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so
                // whenever it returns false the else branch shows the dialpad and hides the
                // numbers panel.
                if (dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set before the null check so it reflects the current host even when the cached view is
        // returned.
        activity = getActivity();
        //loading layout
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is set, so transmit's error path has a notifier by the
            // time a click can reach it.
            notifier = new IrErrorNotifier(getActivity());

            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.id.arrowOk);

            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            rButton = (ImageView) rootView.findViewById(R.id.btnR);
            gButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yButton = (ImageView) rootView.findViewById(R.id.btnY);
            bButton = (ImageView) rootView.findViewById(R.id.btnB);

            /// IR transmit pattern per button id
            commandsByButton = new SparseArray();
            // Each entry maps a view id to the comma list returned by encodePattern; conversion
            // happens once here, so a press only splits and parses the stored string, and a string
            // that fails to convert is stored raw and fails only when its button is pressed.
            commandsByButton.put(R.id.imgVolumeDown, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.imgVolumeUp, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.imgChannalUp, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.imgChannalDown, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnMute, encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 064F 0155 0055 0015 0E47"));
            commandsByButton.put(R.id.btnAvTv, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
            // This entry's header declares different sequence lengths from the others, but
            // encodePattern ignores both length fields and converts every following token the same
            // way.
            commandsByButton.put(R.id.btnChanelList, encodePattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            commandsByButton.put(R.id.btnIndex, encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 064F 0155 0055 0015 0E47"));
            commandsByButton.put(R.id.btnOne, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnTwo, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnThree, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnFour, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnFive, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnSix, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnSeven, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnEight, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnNine, encodePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnZero, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));
            // There are 29 entries, one for every button that onClick sends from; the numpad
            // button has none because it only toggles panels.
            commandsByButton.put(R.id.btnPower, encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 064F 0155 0055 0015 0E47"));
            commandsByButton.put(R.id.btnMenu, encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 064E 0155 0055 0015 0E47"));
            commandsByButton.put(R.id.btnR, encodePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnG, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnY, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.btnB, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.arrowUp, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.arrowLeft, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.arrowRight, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.arrowDown, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0652 0156 0055 0015 0E4E"));
            commandsByButton.put(R.id.arrowOk, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 0E4E"));

            //button click listeners
            powerButton.setOnClickListener(this);
            // All 30 views found above are routed to this fragment's onClick, which tells them
            // apart by view id.
            volumeDownButton.setOnClickListener(this);
            volumeUpButton.setOnClickListener(this);
            channelUpButton.setOnClickListener(this);
            channelDownButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            avTvButton.setOnClickListener(this);
            channelListButton.setOnClickListener(this);
            indexButton.setOnClickListener(this);
            oneButton.setOnClickListener(this);
            twoButton.setOnClickListener(this);
            threeButton.setOnClickListener(this);
            fourButton.setOnClickListener(this);
            fiveButton.setOnClickListener(this);
            sixButton.setOnClickListener(this);
            sevenButton.setOnClickListener(this);
            eightButton.setOnClickListener(this);
            nineButton.setOnClickListener(this);
            zeroButton.setOnClickListener(this);
            arrowUpButton.setOnClickListener(this);
            arrowLeftButton.setOnClickListener(this);
            arrowRightButton.setOnClickListener(this);
            arrowDownButton.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);


            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Clicks are delivered on the main thread, which is busy running this method, so
            // transmit cannot run before this assignment even though the listeners are already
            // attached.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
            } catch (Exception e) {

            }

            // allRecivedInfrared runs only when an emitter is reported, and any exception from
            // either call is swallowed so the layout is still returned.
            try {
                if (irTransmitter.hasIrEmitter()) {
                    allRecivedInfrared();
                }

            } catch (Exception e) {

            }

        }

        // On later calls this is the same view object built the first time, with its listeners and
        // stored patterns unchanged.
        return rootView;
    }
}
