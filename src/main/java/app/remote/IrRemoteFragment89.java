/*
 * Shows a TV remote-control layout and sends an infrared code through the device's IR transmitter
 * when a key is tapped. On its first call, onCreateView inflates the layout, caches the key views,
 * converts one hex code string per key into a comma-separated frequency-and-timing string stored
 * in irCodes, and registers this fragment as the click listener for all of them. onClick passes
 * the tapped view id to pressKey. pressKey has sendIrCode split the stored string into a carrier
 * frequency and an int pattern for the transmitter, then vibrates for 100 ms. The numpad key
 * instead swaps which of two layouts is visible, and irCodes, irTransmitter and errorNotifier must
 * be filled by onCreateView before any click arrives.
 */
package app.remote;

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
import java.util.Iterator;

/**
 * One listener instance serves every key; onClick tells the keys apart only by the id of the
 * tapped view.
 */
public class IrRemoteFragment89 extends Fragment implements View.OnClickListener {

    /**
     * Inflated on the first onCreateView and then kept, so later calls return the same view
     * without repeating the lookups, code conversion or listener setup.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView, even when the view is reused; pressKey reads it to reach
     * the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Key views found in onCreateView; each view's id is also the key of its code in irCodes.
     */
    public ImageView powerButton,
            volumeDownButton,
            volumeUpButton,
            channelUpButton,
            channelDownButton,
            muteButton,
            numpadButton,
            zeroButton,
            oneButton,
            twoButton,
            threeButton,
            fourButton,
            fiveButton,
            sixButton,
            sevenButton,
            eightButton,
            nineButton,
            channelListButton,
            indexButton,
            menuButton,
            avTvButton,
            arrowUpButton,
            arrowDownButton,
            arrowRightButton,
            arrowLeftButton,
            arrowOkButton,
            redButton,
            greenButton,
            yellowButton,
            blueButton;

    /**
     * The two layouts the numpad key switches between; each toggle shows one and hides the other.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Raw map from key view id to the converted code string built by parseIrCode; the three keys
     * with no code hold an empty string.
     */
    public SparseArray irCodes;
    /**
     * Created near the end of the first onCreateView; sendIrCode asks it whether an emitter exists
     * before every transmit.
     */
    public IrTransmitter irTransmitter;
    /**
     * Called by sendIrCode whenever a code cannot be sent, whether there is no emitter or the
     * stored string fails to parse.
     */
    public IrErrorNotifier errorNotifier;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment
     * itself.
     */
    public IrRemoteFragment89() {
    }

    // Converts a hex IR code into "frequency,pulse,pulse,..." form; returns the input unchanged if it cannot be parsed.
    public final String parseIrCode(String oldCode) {
        // Default result: if any step below throws, the caller gets its own input back unchanged.
        String newCodeStr = oldCode;
        try {
            // Splits on single spaces into a growable ArrayList, because tokens are removed from
            // the front below and the fixed-size list from Arrays.asList would reject remove.
            ArrayList oldCode2 = new ArrayList(Arrays.asList(oldCode.split(" ")));
            // The first token is dropped without being read.
            oldCode2.remove(0);
            // The second token, read as hex, sets the frequency: for "006C" it is 108, 0.241246 ×
            // 108 = 26.054568, and 1000000 / 26.054568 ≈ 38380.99, which the int cast truncates to
            // 38380.
            int frequency = (int) ((1E06 / (0.241246 * Integer.parseInt((String) oldCode2.remove(0), 16))));
            // The third and fourth tokens are dropped as well, so the loop below converts only the
            // tokens after the first four.
            oldCode2.remove(0);
            oldCode2.remove(0);
            for (int i = 0; i < oldCode2.size(); i++) {
                // Each remaining hex token is multiplied by 26 and stored back as decimal text:
                // "0016" = 22 → 572, "0041" = 65 → 1690, "015B" = 347 → 9022.
                oldCode2.set(i, Integer.toString(Integer.parseInt((String) oldCode2.get(i), 16) * 26));
            }
            // The frequency goes in at index 0, the position where sendIrCode reads the carrier
            // frequency.
            oldCode2.add(0, Integer.toString(frequency));
            newCodeStr = "";
            // Appends a comma after every value, leaving a trailing comma; String.split(",") in
            // sendIrCode discards the resulting trailing empty string.
            for (Iterator i2 = oldCode2.iterator(); i2.hasNext(); ) {
                newCodeStr = newCodeStr + ((String) i2.next()) + ",";
            }
        } catch (Exception e) {
        }


        // For an empty input, split gives [""], the first remove empties the list and the second
        // throws IndexOutOfBoundsException, so "" comes back. A non-hex token makes parseInt throw
        // instead, and the original string is returned. Input of exactly four tokens yields just
        // the frequency followed by a comma.
        return newCodeStr;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Looks up the stored string for a key, turns it into the transmitter's frequency and pattern
     * arguments, and sends it. Every failure ends in errorNotifier.showError rather than an
     * exception to the caller.
     */
    public final void sendIrCode(int buttonId) {
        try {
            // Transmits only when the device reports an IR emitter; otherwise it falls through to
            // the log and error below.
            if (this.irTransmitter.hasIrEmitter()) {
                // irCodes is a raw SparseArray, so String.valueOf takes its Object overload. An id
                // with no entry gives "null", which fails parseInt and shows the error. A stored
                // "" splits to [""], giving an empty pattern, and then parseInt("") throws.
                String[] irSignals = String.valueOf(this.irCodes.get(buttonId)).split(",");
                // The first element is the frequency, so the pattern holds one fewer value than
                // the split produced.
                int pattern[] = new int[(irSignals.length - 1)];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(irSignals[i + 1]);
                }
                // Index 0 is parsed as the carrier frequency and the rest go as the pattern; for
                // the volume-down code these are 38380 and 9022, 4498, 572, 572, and so on.
                this.irTransmitter.transmit(pattern, Integer.parseInt(irSignals[0]));
                // Returning here keeps the no-emitter error below from running after a successful
                // send.
                return;
            }
            // Reached only when hasIrEmitter returned false.
            Log.e("LOG", "not supported options");
            this.errorNotifier.showError();
        } catch (Exception e) {
            // Parse failures, a missing entry and transmitter exceptions all end up here with the
            // same error display.
            this.errorNotifier.showError();
        }
    }

    /**
     * Sends the key's code and then vibrates. The vibration happens whether or not the send
     * succeeded, so keys without a code still buzz.
     */
    public final void pressKey(int buttonId) {

        try {
            // sendIrCode catches its own failures; this outer catch also absorbs anything thrown
            // out of its error handling, so the vibration below still runs.
            sendIrCode(buttonId);
        } catch (Exception s) {
        }
        // Depends on the activity field that onCreateView sets, so it must not run before the view
        // has been created.
        Vibrator v = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
        // From API 26 a one-shot VibrationEffect of 100 ms at default amplitude is used; older
        // versions use the plain vibrate(long) call with the same duration.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }

    }

    @Override
    public final void onClick(View view) {
        // Each case passes its own view id on to pressKey, so the value always equals
        // view.getId(); the numpad and unknown ids leave without sending anything.
        int buttonId;
        switch (view.getId()) {
            case R.id.arrowDown:
                buttonId = R.id.arrowDown;
                pressKey(buttonId);
                break;
            case R.id.arrowLeft:
                buttonId = R.id.arrowLeft;
                pressKey(buttonId);
                break;
            case R.id.arrowOk:
                buttonId = R.id.arrowOk;
                pressKey(buttonId);
                break;
            case R.id.arrowRight:
                buttonId = R.id.arrowRight;
                pressKey(buttonId);
                break;
            case R.id.arrowUp:
                buttonId = R.id.arrowUp;
                pressKey(buttonId);
                break;
            case R.id.btnAvTv:
                buttonId = R.id.btnAvTv;
                pressKey(buttonId);
                break;
            case R.id.btnB:
                buttonId = R.id.btnB;
                pressKey(buttonId);
                break;
            case R.id.btnChanelList:
                buttonId = R.id.btnChanelList;
                pressKey(buttonId);
                break;
            case R.id.btnEight:
                buttonId = R.id.btnEight;
                pressKey(buttonId);
                break;
            case R.id.btnFive:
                buttonId = R.id.btnFive;
                pressKey(buttonId);
                break;
            case R.id.btnFour:
                buttonId = R.id.btnFour;
                pressKey(buttonId);
                break;
            case R.id.btnG:
                buttonId = R.id.btnG;
                pressKey(buttonId);
                break;
            case R.id.btnIndex:
                buttonId = R.id.btnIndex;
                pressKey(buttonId);
                break;
            case R.id.btnMenu:
                buttonId = R.id.btnMenu;
                pressKey(buttonId);
                break;
            case R.id.btnMute:
                buttonId = R.id.btnMute;
                pressKey(buttonId);
                break;
            case R.id.btnNine:
                buttonId = R.id.btnNine;
                pressKey(buttonId);
                break;
            case R.id.btnNumpad:
                // isShown is true only while the dialpad and all of its ancestors are visible. In
                // that case the numbers layout is shown instead; otherwise the dialpad is shown
                // and the numbers layout hidden.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    // Returns early so the numpad toggle neither sends a code nor vibrates.
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                buttonId = R.id.btnOne;
                pressKey(buttonId);
                break;
            case R.id.btnPower:
                buttonId = R.id.btnPower;
                pressKey(buttonId);
                break;
            case R.id.btnR:
                buttonId = R.id.btnR;
                pressKey(buttonId);
                break;
            case R.id.btnSeven:
                buttonId = R.id.btnSeven;
                pressKey(buttonId);
                break;
            case R.id.btnSix:
                buttonId = R.id.btnSix;
                pressKey(buttonId);
                break;
            case R.id.btnThree:
                buttonId = R.id.btnThree;
                pressKey(buttonId);
                break;
            case R.id.btnTwo:
                buttonId = R.id.btnTwo;
                pressKey(buttonId);
                break;
            case R.id.btnY:
                buttonId = R.id.btnY;
                pressKey(buttonId);
                break;
            case R.id.btnZero:
                buttonId = R.id.btnZero;
                pressKey(buttonId);
                break;
            case R.id.imgChannalDown:
                buttonId = R.id.imgChannalDown;
                pressKey(buttonId);
                break;
            case R.id.imgChannalUp:
                buttonId = R.id.imgChannalUp;
                pressKey(buttonId);
                break;
            case R.id.imgVolumeDown:
                buttonId = R.id.imgVolumeDown;
                pressKey(buttonId);
                break;
            case R.id.imgVolumeUp:
                buttonId = R.id.imgVolumeUp;
                pressKey(buttonId);
                break;
            // Ids not listed here are ignored, with no code sent and no vibration.
            default:
                return;
        }


    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Refreshed on every call, because pressKey and the transmitter setup use the current
        // activity even when the cached view is returned.
        this.activity = getActivity();
        // All lookups, code conversion and listener wiring happen only the first time, while
        // rootView is still null.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Created before any listener is registered, so sendIrCode always has a notifier to
            // report failures to.
            this.errorNotifier = new IrErrorNotifier(getActivity());
            this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
            this.indexButton = (ImageView) this.rootView.findViewById(R.id.btnIndex);
            this.oneButton = (ImageView) this.rootView.findViewById(R.id.btnOne);
            this.twoButton = (ImageView) this.rootView.findViewById(R.id.btnTwo);
            this.threeButton = (ImageView) this.rootView.findViewById(R.id.btnThree);
            this.fourButton = (ImageView) this.rootView.findViewById(R.id.btnFour);
            this.fiveButton = (ImageView) this.rootView.findViewById(R.id.btnFive);
            this.sixButton = (ImageView) this.rootView.findViewById(R.id.btnSix);
            this.sevenButton = (ImageView) this.rootView.findViewById(R.id.btnSeven);
            this.eightButton = (ImageView) this.rootView.findViewById(R.id.btnEight);
            this.nineButton = (ImageView) this.rootView.findViewById(R.id.btnNine);
            this.zeroButton = (ImageView) this.rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.redButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.greenButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.blueButton = (ImageView) this.rootView.findViewById(R.id.btnB);
            // Codes are converted once here and kept for the life of the fragment; sendIrCode only
            // splits the stored string on each press.
            this.irCodes = new SparseArray();
            // Each entry stores parseIrCode's output; this one becomes
            // "38380,9022,4498,572,572,572,1690,…", with the frequency first and the scaled
            // timings after it.
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnMute, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            // These three keys get "", which parseIrCode returns unchanged. Pressing them
            // therefore shows the error in sendIrCode but still vibrates.
            irCodes.put(R.id.btnAvTv, parseIrCode(""));
            irCodes.put(R.id.btnChanelList, parseIrCode(""));
            irCodes.put(R.id.btnIndex, parseIrCode(""));
            irCodes.put(R.id.btnOne, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnPower, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnMenu, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnR, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnG, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnY, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnB, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowUp, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowRight, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowDown, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowOk, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 064D 015B 0057 0016 0E6C"));
            // Listeners are registered after irCodes is filled, so any click that arrives finds
            // its code already stored.
            this.powerButton.setOnClickListener(this);
            this.volumeDownButton.setOnClickListener(this);
            this.volumeUpButton.setOnClickListener(this);
            this.channelUpButton.setOnClickListener(this);
            this.channelDownButton.setOnClickListener(this);
            this.muteButton.setOnClickListener(this);
            this.avTvButton.setOnClickListener(this);
            this.channelListButton.setOnClickListener(this);
            this.indexButton.setOnClickListener(this);
            this.oneButton.setOnClickListener(this);
            this.twoButton.setOnClickListener(this);
            this.threeButton.setOnClickListener(this);
            this.fourButton.setOnClickListener(this);
            this.fiveButton.setOnClickListener(this);
            this.sixButton.setOnClickListener(this);
            this.sevenButton.setOnClickListener(this);
            this.eightButton.setOnClickListener(this);
            this.nineButton.setOnClickListener(this);
            this.zeroButton.setOnClickListener(this);
            this.arrowUpButton.setOnClickListener(this);
            this.arrowLeftButton.setOnClickListener(this);
            this.arrowRightButton.setOnClickListener(this);
            this.arrowDownButton.setOnClickListener(this);
            this.arrowOkButton.setOnClickListener(this);
            this.menuButton.setOnClickListener(this);
            this.redButton.setOnClickListener(this);
            this.greenButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yellowButton.setOnClickListener(this);
            this.blueButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Clicks are delivered on the main thread only after this method returns, so the
            // transmitter exists before sendIrCode first uses it.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception while querying the transmitter is swallowed here, so the view is still
            // returned and the keys stay wired.
            try {
                this.irTransmitter.hasIrEmitter();

                if (this.irTransmitter.hasIrEmitter() ) {
                    for (ConsumerIrManager.CarrierFrequencyRange fRange : this.irTransmitter.getCarrierFrequencies()) {
                        int minFrequency = fRange.getMinFrequency();
                        int maxFrequency = fRange.getMaxFrequency();
                    }
                }
            } catch (Exception e2) {

            }
        }
        // Returns the same cached view on every call after the first, with its listeners and codes
        // intact.
        return this.rootView;
    }

}
