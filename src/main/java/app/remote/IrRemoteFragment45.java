/*
 * A Fragment that shows a TV remote layout and sends infrared bursts when its buttons are tapped.
 * On the first onCreateView it inflates the layout and looks up each button. It then fills
 * commandCodes by running buildPattern over one hex code string per button view id, and registers
 * itself as the click listener for all buttons. onClick routes each tap by view id to
 * sendCommandWithVibration, which calls sendCommand and then vibrates for 100 ms whatever the send
 * outcome; the numpad button instead swaps which of two layouts is visible. sendCommand splits the
 * stored comma string back into a carrier and durations and hands them to the IrTransmitter,
 * falling back to the IrErrorNotifier when there is no emitter or parsing fails.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Acts as its own OnClickListener, so one onClick handles every button and tells them apart only
 * by view id; each command is stored under the same id the click arrives with.
 */
public class IrRemoteFragment45 extends Fragment implements View.OnClickListener {
    /**
     * Taken from getActivity() on each onCreateView call and used later as the context for the
     * vibrator service; it is null until onCreateView first runs.
     */
    public FragmentActivity activity;
    /**
     * Maps a button's view id to its command string in the form "carrier,d1,d2,...," built by
     * buildPattern; a lookup for an id with no entry yields null, which sendCommand turns into the
     * error path.
     */
    public SparseArray<String> commandCodes;
    /**
     * Each tap on the numpad button leaves exactly one of dialpadLayout and numbersLayout visible;
     * nothing else here changes their visibility.
     */
    public RelativeLayout dialpadLayout;
    /**
     * Shows the user-facing error whenever sendCommand cannot transmit; created once, together
     * with rootView.
     */
    public IrErrorNotifier errorFeedback;
    public RelativeLayout numbersLayout;
    /**
     * Created at the end of the first onCreateView; sendCommand dereferences it on every tap.
     */
    public IrTransmitter transmitter;
    /**
     * Cached inflated layout: once it is set, onCreateView skips all setup and returns this same
     * view, so the buttons, listeners and command table are built only once per fragment instance.
     */
    public View rootView;

    /**
     * Each button field holds the view found under the matching id in onCreateView and is used
     * only to attach this fragment as its click listener.
     */
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    public ImageView blueButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView channelUpButton;
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView guideButton;
    public ImageView indexButton;
    public ImageView menuButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView recordButton;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView tvAvButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yellowButton;
    public ImageView zeroButton;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged on failure
    public final String buildPattern(String irData) {
        try {
            // A doubled space would produce an empty word; if it lands in a converted position,
            // parseInt rejects it and the raw input is returned.
            ArrayList<String> pattern = new ArrayList<>(Arrays.asList(irData.split(" ")));
            pattern.remove(0);
            // The carrier word is read in hex, so "0048" gives 72 and "006D" gives 109; it sets
            // both the unit of every duration and the carrier written first in the result.
            int frequencyCode = Integer.parseInt(pattern.remove(0), 16);
            pattern.remove(0);
            pattern.remove(0);
            // Each remaining word is a count of carrier periods. frequencyCode * 0.241246 is one
            // carrier period in microseconds, so the product is a duration in microseconds,
            // truncated toward zero by the int cast.
            for (int i = 0; i < pattern.size(); i++) {
                // Example at carrier 0x48: "001C" is 28, so 28 * 72 * 0.241246 ≈ 486 µs; "0072" is
                // 114, so ≈ 1980 µs. The largest word in the table, 0x15BA (5562), gives about
                // 96610 µs, far inside int range.
                pattern.set(i, Integer.toString((int) (Integer.parseInt(pattern.get(i), 16) * frequencyCode * 0.241246)));
            }
            // The carrier in hertz is the reciprocal of that period: for 0x48 it is 1E06 / (72 *
            // 0.241246) = 1E06 / 17.369712 ≈ 57571.48, truncated to 57571. It is inserted at index
            // 0 after the loop, so the loop only ever touches durations. A carrier word of zero
            // divides by 0.0, giving infinity, which the int cast turns into Integer.MAX_VALUE,
            // while every duration becomes 0.
            pattern.add(0, Integer.toString((int) (1E06 / (frequencyCode * 0.241246))));
            // The join writes a comma after every element, including the last, giving for example
            // "57571,3977,3977,486,...,"; sendCommand relies on String.split dropping that
            // trailing empty piece.
            String pattern2 = "";
            Iterator<String> it = pattern.iterator();
            while (it.hasNext()) {
                pattern2 = pattern2 + it.next() + ",";
            }
            // Reached only when every step succeeded, so a failure at any point leaves irData as
            // the original space-separated code.
            irData = pattern2;
        } catch (Exception e) {
        }
        return irData;
    }

    /**
     * Looks up the stored string for the given view id and takes its first comma field as the
     * carrier in hertz and the rest as the duration array, then passes both to the transmitter.
     * Any failure, including a missing emitter, ends in errorFeedback.showError() instead of an
     * exception reaching the caller.
     */
    public final void sendCommand(int commandCodeIndex) {
        try {
            // With no emitter nothing is parsed: the code logs and falls through to the error
            // display below.
            if (this.transmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null", and an entry
                // buildPattern could not convert is still the space-separated hex code. Either way
                // it splits into one field, the durations array is empty, and parsing that field
                // as the carrier throws before transmit is called, so the catch shows the error.
                String[] commandCode = String.valueOf(this.commandCodes.get(commandCodeIndex)).split(",");
                // One shorter than the field count because field 0 is the carrier;
                // "57571,3977,3977,486," splits into four fields and gives the three-element array
                // {3977, 3977, 486}.
                int[] vector = new int[(commandCode.length - 1)];
                for (int i = 0; i < vector.length; i++) {
                    vector[i] = Integer.parseInt(commandCode[i + 1]);
                }
                // Durations go first and the carrier second; the return skips the error display
                // that follows.
                this.transmitter.transmit(vector, Integer.parseInt(commandCode[0]));
                return;
            }
            Log.e("LOG", "not supported options");
            this.errorFeedback.showError();
        } catch (Exception e) {
            this.errorFeedback.showError();
        }
    }

    /**
     * Sends the command and then vibrates for 100 ms, so the user feels every tap whether or not
     * an IR signal went out, including on devices with no emitter.
     */
    public final void sendCommandWithVibration(int commandCodeIndex) {
        // sendCommand catches its own exceptions; this catch makes sure nothing thrown there stops
        // the vibration below.
        try {
            sendCommand(commandCodeIndex);
        } catch (Exception e) {
        }
        // Fetches the vibrator by its raw service name through the activity saved in onCreateView.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so older devices use the plain duration
        // overload; -1 is VibrationEffect.DEFAULT_AMPLITUDE, which leaves the strength to the
        // device.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot((long) 100, -1));
        } else {
            vibrator.vibrate((long) 100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Every sending case passes its own view id on, because commandCodes is keyed by those
        // same ids.
        switch (view.getId()) {
            case R.id.imgChannalUp:
                sendCommandWithVibration(R.id.imgChannalUp);
                return;
            case R.id.imgChannalDown:
                sendCommandWithVibration(R.id.imgChannalDown);
                return;
            case R.id.imgVolumeUp:
                sendCommandWithVibration(R.id.imgVolumeUp);
                return;
            case R.id.imgVolumeDown:
                sendCommandWithVibration(R.id.imgVolumeDown);
                return;
            case R.id.btnPower:
                sendCommandWithVibration(R.id.btnPower);
                return;
            case R.id.btnAvTv:
                sendCommandWithVibration(R.id.btnAvTv);
                return;
            case R.id.btnIndex:
                sendCommandWithVibration(R.id.btnIndex);
                return;
            case R.id.btnOne:
                sendCommandWithVibration(R.id.btnOne);
                return;
            case R.id.btnTwo:
                sendCommandWithVibration(R.id.btnTwo);
                return;
            case R.id.btnThree:
                sendCommandWithVibration(R.id.btnThree);
                return;
            case R.id.btnFour:
                sendCommandWithVibration(R.id.btnFour);
                return;
            case R.id.btnFive:
                sendCommandWithVibration(R.id.btnFive);
                return;
            case R.id.btnSix:
                sendCommandWithVibration(R.id.btnSix);
                return;
            case R.id.btnSeven:
                sendCommandWithVibration(R.id.btnSeven);
                return;
            case R.id.btnEight:
                sendCommandWithVibration(R.id.btnEight);
                return;
            case R.id.btnNine:
                sendCommandWithVibration(R.id.btnNine);
                return;
            case R.id.btnZero:
                sendCommandWithVibration(R.id.btnZero);
                return;
            case R.id.btnChanelList:
                sendCommandWithVibration(R.id.btnChanelList);
                return;
            case R.id.arrowUp:
                sendCommandWithVibration(R.id.arrowUp);
                return;
            case R.id.arrowLeft:
                sendCommandWithVibration(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendCommandWithVibration(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                sendCommandWithVibration(R.id.arrowRight);
                return;
            case R.id.arrowDown:
                sendCommandWithVibration(R.id.arrowDown);
                return;
            case R.id.btnMenu:
                sendCommandWithVibration(R.id.btnMenu);
                return;
            case R.id.btnR:
                sendCommandWithVibration(R.id.btnR);
                return;
            case R.id.btnG:
                sendCommandWithVibration(R.id.btnG);
                return;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If the
                // dialpad is showing, the tap hides it and shows numbersLayout; otherwise it does
                // the reverse.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnY:
                sendCommandWithVibration(R.id.btnY);
                return;
            case R.id.btnB:
                sendCommandWithVibration(R.id.btnB);
                return;
            case R.id.btnMute:
                sendCommandWithVibration(R.id.btnMute);
                return;
            // Views with no case here do nothing.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned, so vibration uses the
        // activity the fragment is attached to at that time.
        this.activity = getActivity();
        // Setup runs only on the first call; later calls reuse the same inflated view and command
        // table.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.errorFeedback = new IrErrorNotifier(getActivity());
            // Each lookup is cast to ImageView or RelativeLayout, so the layout must use those
            // view types under these ids or the cast throws here.
            this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.tvAvButton = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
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
            this.recordButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.guideButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.blueButton = (ImageView) this.rootView.findViewById(R.id.btnB);
            // Each entry is keyed by the view id that onClick passes on, and the string is
            // converted once here instead of on every tap; the numpad button has no entry because
            // onClick never sends for it.
            this.commandCodes = new SparseArray<>();
            // Codes whose carrier word is 0x48 convert to a 57571 Hz carrier with durations in
            // steps of about 17.37 µs.
            this.commandCodes.put(R.id.imgVolumeDown, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.imgVolumeUp, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.imgChannalUp, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.imgChannalDown, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.btnMute, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 020D"));
            // Uses 001B and 00E4 words where its neighbours use 001C and 00E5, so its durations
            // come out slightly shorter: 27 units give 468 µs after truncation instead of 486.
            this.commandCodes.put(R.id.btnAvTv, buildPattern("0000 0048 0000 001A 00E4 00E4 001B 0072 001B 0072 001B 0072 001B 0072 001B 0072 001B 0039 001B 0072 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0072 001B 0039 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 020B"));
            // Its carrier word 0x6C is 108, giving 1E06 / (108 * 0.241246) ≈ 38380.99, truncated
            // to 38380 Hz, and a unit of about 26.05 µs.
            this.commandCodes.put(R.id.btnChanelList, buildPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.commandCodes.put(R.id.btnIndex, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.btnOne, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.btnTwo, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.btnThree, buildPattern("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.btnFour, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.btnFive, buildPattern("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.btnSix, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.btnSeven, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.btnEight, buildPattern("0000 0048 0000 001A 00E4 00E4 001B 0072 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0072 001B 020B"));
            this.commandCodes.put(R.id.btnNine, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.btnZero, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 020D"));
            // Its third and fourth words are nonzero, yet buildPattern drops them like the other
            // header words, so both burst sequences of this code, with their long gaps, are
            // emitted in one pattern.
            this.commandCodes.put(R.id.btnPower, buildPattern("0000 0048 0022 0002 0204 0101 001F 0061 001F 0061 001F 0061 001F 001F 001F 0061 001F 0061 001F 0061 001F 001F 001F 001F 001F 001F 001F 001F 001F 0061 001F 001F 001F 001F 001F 001F 001F 0061 001F 0061 001F 0061 001F 0061 001F 0061 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 0061 001F 0061 001F 0061 001F 0061 001F 092F 0204 0080 001F 15BA"));
            this.commandCodes.put(R.id.btnMenu, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 020D"));
            // This and the other 0x6D codes convert to a 38028 Hz carrier. Their durations use
            // the matching unit of about 26.3 µs.
            this.commandCodes.put(R.id.btnR, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.commandCodes.put(R.id.btnG, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            this.commandCodes.put(R.id.btnY, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.commandCodes.put(R.id.btnB, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            // The arrow and OK codes share the 0x48 carrier of the volume and number codes, so
            // they go out at the same 57571 Hz.
            this.commandCodes.put(R.id.arrowUp, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.arrowLeft, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.arrowRight, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020D"));
            this.commandCodes.put(R.id.arrowDown, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 020D"));
            this.commandCodes.put(R.id.arrowOk, buildPattern("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 020D"));
            // Listeners are attached only after commandCodes is filled, and all of them point at
            // this fragment; the numpad button is the only one whose tap needs no lookup.
            this.powerButton.setOnClickListener(this);
            this.volumeDownButton.setOnClickListener(this);
            this.volumeUpButton.setOnClickListener(this);
            this.channelUpButton.setOnClickListener(this);
            this.channelDownButton.setOnClickListener(this);
            this.muteButton.setOnClickListener(this);
            this.tvAvButton.setOnClickListener(this);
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
            this.recordButton.setOnClickListener(this);
            this.guideButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yellowButton.setOnClickListener(this);
            this.blueButton.setOnClickListener(this);
            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Created with the activity as its context; taps can reach onClick only after this
            // view is returned, and by then the transmitter is in place.
            this.transmitter = new IrTransmitter(this.activity);
            try {
                this.transmitter.hasIrEmitter();
                if (this.transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.transmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on every call, so a second call gets the same instance with its
        // listeners and command table still in place.
        return this.rootView;
    }
}
