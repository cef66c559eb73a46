/*
 * Shows an infrared remote keypad and, on a tap, sends the IR pattern stored for the tapped key
 * and vibrates briefly. onCreateView inflates the layout once, turns each key's Pronto hex string
 * into a comma-separated "carrier,pulse,pulse,..." string through toPulseTimings, and stores it in
 * patternMap under that key's view id. It then registers this fragment as the click listener of
 * each of the 30 key views. onClick hands the view id to sendKeyWithVibration, which calls sendKey
 * to look the string up, split it back into a carrier and a pulse array, and pass both to the
 * IrTransmitter. A missing emitter or any failure goes to IrErrorNotifier.showError, and the
 * numpad key swaps two layouts instead of sending.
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
import java.util.List;

/**
 * Implementing OnClickListener on the fragment itself lets one onClick serve every key, with each
 * view id doubling as its patternMap key.
 */
public class RemoteControlFragment14 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned on every onCreateView call; sendKeyWithVibration uses it to reach the vibrator
     * service, and the transmitter is built from it.
     */
    public FragmentActivity activity;
    /**
     * Inflated on the first onCreateView and kept, so later calls return this same view and skip
     * all of the setup.
     */
    public View rootView;
    /**
     * Assigned near the end of the first onCreateView; sendKey dereferences it, so a null here
     * raises an exception that sendKey routes to showError.
     */
    public IrTransmitter irTransmitter;
    /**
     * Receives every failure path of sendKey: no emitter, an unknown key, an unparsable pattern or
     * an exception from transmit.
     */
    public IrErrorNotifier irFallback;
    /**
     * Each view's layout id is also its key in patternMap, except btnNumpadView, whose tap only
     * swaps dialpadLayout and numbersLayout.
     */
    public ImageView btnPowerView, btnMuteView, volumeUpView, volumeDownView, channelUpView, channelDownView, btnAvTvView, btnChannelListView
            , btnIndexView, btnOneView, btnTwoView, btnThreeView, btnFourView, btnFiveView, btnSixView, btnSevenView, btnEightView, btnNineView
            , btnZeroView, arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView, btnMenuView, btnRView, btnGView, btnNumpadView, btnYView, btnBView;
    /**
     * After any numpad tap, one of these two panels is VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Raw SparseArray keyed by view id, holding the strings made by toPulseTimings; get returns
     * Object, which is why sendKey converts with String.valueOf.
     */
    public SparseArray patternMap;


    /**
     * Converts a Pronto hex code into a comma-separated string of the carrier
     * frequency followed by the pulse lengths.
     * ie: 0000 006D 0022 0002 0157 00AB 0015 0015...
     * <p>
     * If the code cannot be parsed, the input is returned unchanged.
     */
    public final String toPulseTimings(String pronto) {
        // durations starts as the input, so any exception inside the try returns the Pronto text
        // unchanged, and sendKey later fails to parse it and shows the error.
        String word, durations = pronto;
        int frequency;
        double duration;
        try {
            // Split pronto on spaces
            List<String> timings = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
            // With fewer than four words this remove throws IndexOutOfBoundsException; that, and a
            // NumberFormatException from a non-hex word, land in the empty catch.
            timings.remove(0); // Remove first code
            // Get frequency from second code
            word = timings.remove(0);
            // Parsed as hex: 006F is 111 and 006D is 109. A word of 0000 does not throw: every
            // pulse becomes 0, and the double division below yields Infinity, which casts to
            // Integer.MAX_VALUE.
            frequency = Integer.parseInt(word, 16);
            // Remove codes 3 and 4
            timings.remove(0);
            // The third and fourth words are dropped without being read, so every word after them
            // is converted as one flat sequence, whatever their counts say.
            timings.remove(0);
            // Convert each code into a value in microseconds
            for (int i = 0; i < timings.size(); i++) {
                // Every word is scaled by the carrier period, frequency * 0.241246 µs. With 006F:
                // 0x0081 = 129 gives 3454, 0x0020 = 32 gives 856, 0x0061 = 97 gives 2597. The
                // largest four-digit word, 0xFFFF, gives 1754916, still well inside an int.
                timings.set(i, Integer.toString((int) (frequency * 0.241246 * Integer.parseInt(timings.get(i), 16))));
            }
            // Carrier frequency in Hz
            duration = 1000000 / (frequency * 0.241246);
            // Inserted at index 0 after the loop, so the loop converts only pulse words. With
            // 006F, 1000000 / 26.778306 is 37343.3, stored as 37343; with 006D the unit is
            // 26.295814 and the carrier becomes 38028.
            timings.add(0, Integer.toString((int) duration));
            // Convert list to a string with commas
            StringBuilder sb = new StringBuilder();
            for (String s : timings) {
                sb.append(s);
                // This leaves a trailing comma, e.g. "37343,3454,3454,...,". String.split drops
                // trailing empty strings, so sendKey never sees an empty element.
                sb.append(",");
            }
            // Only reached when every word parsed, so the input is replaced only by a fully
            // converted string.
            durations = sb.toString();
        } catch (Exception e) {}
        return durations;
    }

    // Sends the pattern stored for the key over IR
    public final void sendKey(int key) {
        try {
            // Checked on every key press. Without an emitter the press is logged and the error
            // shown, and nothing is parsed.
            if (irTransmitter.hasIrEmitter()) {
                // A key with no stored pattern makes get return null. String.valueOf(Object) turns
                // that into "null", which fails parseInt below and ends in showError.
                String[] pns = String.valueOf(patternMap.get(key)).split(",");
                // Element 0 is the carrier, so the pulse array is one shorter than the split.
                // Example: "37343,3454,3454,856," splits into four elements, giving freq 37343 and
                // pattern {3454, 3454, 856}.
                int len = pns.length - 1;
                int[] pattern = new int[len];
                int freq;
                for (int i = 0; i < len; i++) {
                    pattern[i] = Integer.parseInt(pns[i + 1]);
                }
                // Parsed after the pulses, so a bad pulse element fails first. Either failure
                // skips transmit and reaches the catch.
                freq = Integer.parseInt(pns[0]);
                // Receives the pulse lengths and carrier exactly as toPulseTimings truncated them;
                // any exception from the transmitter falls into the catch below.
                irTransmitter.transmit(pattern, freq);
            } else {
                Log.e("LOG", "not supported options");
                irFallback.showError();
            }
        } catch (Exception ex) {
            // Handles parse and transmit failures alike. An exception thrown by showError itself
            // here leaves sendKey and reaches sendKeyWithVibration.
            irFallback.showError();
        }
    }

    // Sends the key and vibrates briefly
    public final void sendKeyWithVibration(int code) {
        try {
            // sendKey catches its own exceptions, so this only sees ones thrown from inside its
            // handlers, such as from showError; swallowing them lets the vibration still run.
            sendKey(code);
        } catch (Exception ex) {
        }

        // Looked up on every press through activity, which onCreateView must have set.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26 (O); older releases use the millisecond overload.
        // Both paths give a 100 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each sending case passes its own view id, which is the patternMap key. A new key needs a
        // case here, a patternMap entry and a listener in onCreateView; without the entry, sendKey
        // ends in showError.
        switch (view.getId()) {
            //Send ir codes when button is pressed
            case R.id.btnPower:
                sendKeyWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendKeyWithVibration(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendKeyWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendKeyWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendKeyWithVibration(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendKeyWithVibration(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendKeyWithVibration(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendKeyWithVibration(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendKeyWithVibration(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendKeyWithVibration(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendKeyWithVibration(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendKeyWithVibration(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendKeyWithVibration(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendKeyWithVibration(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendKeyWithVibration(R.id.btnZero);
                break;
            case R.id.arrowUp:
                sendKeyWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendKeyWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendKeyWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendKeyWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendKeyWithVibration(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                sendKeyWithVibration(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendKeyWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendKeyWithVibration(R.id.btnG);
                break;
            case R.id.btnY:
                sendKeyWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                sendKeyWithVibration(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so with a
                // hidden parent the else branch runs and makes the dial pad visible.
                if (dialpadLayout.isShown()) {
                    // if dial pad is shown, hide dial pad and show numbers layout

                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // show dial pad
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed even when the cached rootView is returned, so the vibrator lookup uses the
        // current activity.
        activity = getActivity();
        // Setup runs only on the first call for this instance; later calls reuse the views,
        // listeners, pattern map and transmitter.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Created before any view lookup, so it already exists when the first tap can reach
            // sendKey.
            irFallback = new IrErrorNotifier(getActivity());

            // findViewById returns null for an id the layout lacks, and the matching
            // setOnClickListener below would then throw.
            btnPowerView = rootView.findViewById(R.id.btnPower);
            volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = rootView.findViewById(R.id.imgChannalUp);
            channelDownView = rootView.findViewById(R.id.imgChannalDown);
            btnMuteView = rootView.findViewById(R.id.btnMute);
            btnAvTvView = rootView.findViewById(R.id.btnAvTv);
            btnChannelListView = rootView.findViewById(R.id.btnChanelList);
            btnIndexView = rootView.findViewById(R.id.btnIndex);
            btnOneView = rootView.findViewById(R.id.btnOne);
            btnTwoView = rootView.findViewById(R.id.btnTwo);
            btnThreeView = rootView.findViewById(R.id.btnThree);
            btnFourView = rootView.findViewById(R.id.btnFour);
            btnFiveView = rootView.findViewById(R.id.btnFive);
            btnSixView = rootView.findViewById(R.id.btnSix);
            btnSevenView = rootView.findViewById(R.id.btnSeven);
            btnEightView = rootView.findViewById(R.id.btnEight);
            btnNineView = rootView.findViewById(R.id.btnNine);
            btnZeroView = rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpView = rootView.findViewById(R.id.arrowUp);
            arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            arrowRightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);
            btnMenuView = rootView.findViewById(R.id.btnMenu);
            btnRView = rootView.findViewById(R.id.btnR);
            btnGView = rootView.findViewById(R.id.btnG);
            btnNumpadView = rootView.findViewById(R.id.btnNumpad);
            btnYView = rootView.findViewById(R.id.btnY);
            btnBView = rootView.findViewById(R.id.btnB);

            // Filled before the listeners are attached, so each pattern is converted once at
            // creation rather than on every press.
            patternMap = new SparseArray<String>();

            // Pronto hex codes for each key
            patternMap.put(R.id.imgVolumeDown, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050C"));
            // The last word 050C (1292) becomes 34597, while the 050D ending used by other keys
            // (1293) becomes 34624.
            patternMap.put(R.id.imgVolumeUp, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050C"));
            patternMap.put(R.id.imgChannalUp, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 050C"));
            patternMap.put(R.id.imgChannalDown, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 050C"));
            patternMap.put(R.id.btnMute, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 050C"));
            patternMap.put(R.id.btnAvTv, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050D"));
            // Unlike its neighbours this code uses 006D, so 0157 (343) becomes 9019 and 00AB (171)
            // becomes 4496, with carrier 38028.
            patternMap.put(R.id.btnChanelList, toPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            // Also on the 006D unit: 0130 (304) becomes 7993, 0098 (152) becomes 3996 and 0012
            // (18) becomes 473.
            patternMap.put(R.id.btnIndex, toPulseTimings("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
            patternMap.put(R.id.btnOne, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050D"));
            patternMap.put(R.id.btnTwo, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnThree, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnFour, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnFive, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnSix, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnSeven, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnEight, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnNine, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnZero, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnPower, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
            patternMap.put(R.id.btnMenu, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 050C"));
            // Same header as btnIndex, but 0013 (19) becomes 499 and 0039 (57) becomes 1498.
            patternMap.put(R.id.btnR, toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            patternMap.put(R.id.btnG, toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            patternMap.put(R.id.btnY, toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            patternMap.put(R.id.btnB, toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            patternMap.put(R.id.arrowUp, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050C"));
            patternMap.put(R.id.arrowLeft, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050D"));
            patternMap.put(R.id.arrowRight, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050C"));
            patternMap.put(R.id.arrowDown, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050C"));
            patternMap.put(R.id.arrowOk, toPulseTimings("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050C"));

            // Listeners are attached only inside the first-call block, since the same views are
            // returned on later calls.
            btnPowerView.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            btnMuteView.setOnClickListener(this);
            btnAvTvView.setOnClickListener(this);
            btnChannelListView.setOnClickListener(this);
            btnIndexView.setOnClickListener(this);
            btnOneView.setOnClickListener(this);
            btnTwoView.setOnClickListener(this);
            btnThreeView.setOnClickListener(this);
            btnFourView.setOnClickListener(this);
            btnFiveView.setOnClickListener(this);
            btnSixView.setOnClickListener(this);
            btnSevenView.setOnClickListener(this);
            btnEightView.setOnClickListener(this);
            btnNineView.setOnClickListener(this);
            btnZeroView.setOnClickListener(this);
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            btnMenuView.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            btnNumpadView.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);

            // Initialize IR transmitter
            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after the listeners, but taps can only arrive once rootView is returned,
            // and by then it is set.
            irTransmitter = new IrTransmitter(activity);
            // Exceptions from querying the emitter or its carrier ranges are swallowed so view
            // creation still returns rootView.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencies =
                            irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : frequencies) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on every call after the first.
        return rootView;
    }
}
