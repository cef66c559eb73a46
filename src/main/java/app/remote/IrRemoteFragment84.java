/*
 * Presents a TV remote-control screen whose buttons each send a fixed infrared command through the
 * device's IR emitter. onCreateView inflates the layout once and finds the buttons. It converts
 * one hard-coded Pronto hex string per button with parseIrCode and stores the result in irCodes,
 * keyed by the button's view id. A click goes through onClick to pressKey, which calls sendKey to
 * split that string back into a carrier frequency and an int pattern for the IrTransmitter, then
 * vibrates briefly. Send failures are reported through the IrErrorNotifier instead of propagating,
 * and the numpad button only swaps which of two panels is visible.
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
import java.util.Iterator;

/**
 * Registers itself as the click listener of the buttons in onCreateView, so this one onClick
 * dispatches for the whole screen.
 */
public class IrRemoteFragment84 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its parseIrCode output, e.g. "36044,888,888,...,68998,". It is
     * filled once in onCreateView and read by sendKey; the raw type means entries come back as
     * Object, so sendKey goes through String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Captured on each onCreateView call; pressKey gets the vibrator service from it, so pressKey
     * depends on the view having been created first.
     */
    public FragmentActivity activity;
    /**
     * Cached inflated view. Once it is set, later onCreateView calls return it without inflating
     * again, rebuilding irCodes or re-binding listeners.
     */
    public View rootView;
    public IrErrorNotifier notifier;
    /**
     * Created in onCreateView; sendKey checks hasIrEmitter on it before each transmission.
     */
    public IrTransmitter transmitter;
    public ImageView powerButton, volumeDownButton, volumeUpButton,
            channelUpButton, channelDownButton, muteButton, avTvButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton, arrowUpButton, arrowLeftButton,
            arrowRightButton, arrowDownButton, arrowOkButton, menuButton,
            redButton, greenButton, blueButton, numpadButton, yellowButton;
    /**
     * Two alternative panels; the numpad button keeps exactly one of them visible by toggling both
     * together.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    /**
     * Empty public no-argument constructor, which the fragment framework needs to re-create the
     * fragment; all setup happens in onCreateView.
     */
    public IrRemoteFragment84() {

    }

    /**
     * Converts a Pronto hex code into "frequency,duration,duration,...,".
     * Returns the input unchanged if it cannot be parsed.
     */
    public final String parseIrCode(String ir_code) {
        // Accumulates the result; every value, including the last, is followed by a comma.
        String pronto_code = "";
        try {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and the
            // steps below remove and insert elements.
            ArrayList burst_pairs = new ArrayList<String>(
                    Arrays.asList(ir_code.split(" ")));

            // Drops the leading format word of the Pronto code.
            burst_pairs.remove(0);

            // The second word is the carrier frequency code in hex, e.g. "0073" parses to 115.
            int frequency = Integer.parseInt((String) burst_pairs.remove(0),
                    16);
            // The next two words are the burst-pair counts. Both are discarded, so every remaining
            // word is converted as a duration whatever the counts say.
            burst_pairs.remove(0);
            burst_pairs.remove(0);

            // Each count is scaled by the carrier period, frequency * 0.241246 µs. For example,
            // with 0x0073 0x0020 = 32 becomes 888, 0x0040 = 64 becomes 1776, and 0x09B7 = 2487
            // becomes 68998.
            for (int i = 0; i < burst_pairs.size(); i++) {
                int pair = Integer.parseInt((String) burst_pairs.get(i), 16);
                // Math.round gives the nearest whole value, and each converted duration replaces
                // its hex word in place, so order is preserved.
                burst_pairs.set(i, Integer.toString((int) Math.round(pair * frequency * 0.241246)));
            }

            // Prepends the carrier frequency as 1E6 divided by the carrier period. The int cast
            // truncates: for 0x0073 that is 1E6 / 27.743 = 36044.7, stored as 36044. The durations
            // are already converted, so this insert does not shift the loop above.
            burst_pairs.add(0, Integer.toString((int) (1E6 / (frequency * 0.241246))));

            for (Iterator<String> iter = burst_pairs.iterator(); iter
                    .hasNext(); ) {
                // Joins frequency and durations in order, giving "frequency,d1,d2,...,dn," with a
                // trailing comma.
                pronto_code += (String) iter.next() + ",";
            }
            return pronto_code;
        } catch (Exception e) {
            // Any malformed input lands here, such as a non-hex word or fewer than four words
            // (remove(0) on an empty list throws). The unchanged hex string then fails to parse in
            // sendKey, which reports an error.
            return ir_code;
        }

    }

    /**
     * Reverses parseIrCode's output into a frequency and an int array and hands both to the
     * transmitter. Problems with the stored string or the emitter end in notifier.showError rather
     * than an exception to the caller.
     */
    public final void sendKey(int viewId) {
        try {
            if (transmitter.hasIrEmitter()) {
                // split drops the trailing empty token left by the final comma, so pattern holds
                // the frequency followed by exactly the durations. An id with no entry yields
                // null, which String.valueOf turns into "null"; parsing that throws and is
                // reported below.
                String[] pattern = String.valueOf(irCodes.get(viewId)).split(",");
                // One slot fewer than pattern because pattern[0] is the frequency, not a duration.
                int[] irList = new int[pattern.length - 1];
                int frequency = Integer.parseInt(pattern[0]);
                // j runs one ahead of i, so pattern[1..] fills irList[0..].
                for (int i = 0, j = 1; i < irList.length; i++, j++) {
                    irList[i] = Integer.parseInt(pattern[j]);
                }
                transmitter.transmit(irList, frequency);
            } else {
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            // Parse failures, including the raw hex string parseIrCode returns on error, are
            // reported the same way as a missing emitter.
            notifier.showError();
        }
    }

    /**
     * Sends the key, then vibrates for 100 ms whether or not the send succeeded.
     */
    public final void pressKey(int viewId) {

        // Absorbs anything that escapes sendKey's own handler, e.g. if notifier is unset, so the
        // vibration step is still reached.
        try {
            sendKey(viewId);
        } catch (Exception ignored) {
        }

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 (O); older releases fall back to the deprecated
        // millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }

    }

    /**
     * Each handled id except btnNumpad is passed unchanged to pressKey. The case label, the view
     * id and the irCodes key must therefore match, and an id with no irCodes entry reaches
     * showError through sendKey.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;

            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;

            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;

            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;

            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;

            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;

            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;

            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;

            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;

            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;

            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;

            case R.id.btnNumpad:
                // isShown is true only when the dialpad and all its ancestors are visible. If it
                // is showing, the number panel takes its place; otherwise the dialpad is shown and
                // the number panel hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;

            case R.id.btnR:
                pressKey(R.id.btnR);
                break;

            case R.id.btnG:
                pressKey(R.id.btnG);
                break;

            case R.id.btnY:
                pressKey(R.id.btnY);
                break;

            case R.id.btnB:
                pressKey(R.id.btnB);
                break;

            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;

            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;

            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;

            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;

            // Clicks from ids not listed here, if any are wired to this listener, do nothing.
            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when rootView is reused, so pressKey uses the currently
        // attached activity.
        activity = getActivity();
        // Everything inside runs only on the first call; irCodes, notifier and transmitter keep
        // their first values after that.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            notifier = new IrErrorNotifier(getActivity());
            powerButton = rootView.findViewById(R.id.btnPower);
            volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView.findViewById(R.id.imgChannalDown);
            muteButton = rootView.findViewById(R.id.btnMute);
            avTvButton = rootView.findViewById(R.id.btnAvTv);
            channelListButton = rootView.findViewById(R.id.btnChanelList);
            indexButton = rootView.findViewById(R.id.btnIndex);
            oneButton = rootView.findViewById(R.id.btnOne);
            twoButton = rootView.findViewById(R.id.btnTwo);
            threeButton = rootView.findViewById(R.id.btnThree);
            fourButton = rootView.findViewById(R.id.btnFour);
            fiveButton = rootView.findViewById(R.id.btnFive);
            sixButton = rootView.findViewById(R.id.btnSix);
            sevenButton = rootView.findViewById(R.id.btnSeven);
            eightButton = rootView.findViewById(R.id.btnEight);
            nineButton = rootView.findViewById(R.id.btnNine);
            zeroButton = rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);

            // Each code is converted once here instead of on every press. The keys are the same
            // ids that onClick passes to pressKey.
            irCodes = new SparseArray();

            irCodes.put(R.id.imgVolumeDown,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
            irCodes.put(R.id.imgVolumeUp,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.imgChannalUp,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.imgChannalDown,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
            irCodes.put(R.id.btnMute,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 09B7"));
            // Uses a different carrier word, 0x006C = 108, so its converted string starts with 1E6
            // / 26.055 = 38380 instead of 36044, and it carries more durations than the other
            // entries.
            irCodes.put(R.id.btnAvTv,
                    parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnChanelList,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnIndex,
                    parseIrCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 09B7"));
            irCodes.put(R.id.btnOne,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
            irCodes.put(R.id.btnTwo,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 09B7"));
            irCodes.put(R.id.btnThree,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnFour,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 09B7"));
            irCodes.put(R.id.btnFive,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 09B7"));
            irCodes.put(R.id.btnSix,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 09B7"));
            irCodes.put(R.id.btnSeven,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnEight,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnNine,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 09B7"));
            irCodes.put(R.id.btnZero,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnPower,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 09B7"));
            irCodes.put(R.id.btnMenu,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnR,
                    parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnG,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 09B7"));
            irCodes.put(R.id.btnY,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 09B7"));
            irCodes.put(R.id.btnB,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 09B7"));
            irCodes.put(R.id.arrowUp,
                    parseIrCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 09B7"));
            irCodes.put(R.id.arrowLeft,
                    parseIrCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 09B7"));
            irCodes.put(R.id.arrowRight,
                    parseIrCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 09B7"));
            irCodes.put(R.id.arrowDown,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
            irCodes.put(R.id.arrowOk,
                    parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 09B7"));

            // Every button found above gets this fragment as its listener; the two layouts do not.
            // A button left out here would never reach onClick.
            powerButton.setOnClickListener(this);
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
            arrowOkButton.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built after irCodes is filled; sendKey needs both before it can transmit.
            transmitter = new IrTransmitter(activity);

            // Exceptions from the emitter queries are swallowed, so onCreateView still returns the
            // view on devices where they fail.
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Returned on every call, including when the cached view is reused.
        return rootView;
    }
}
