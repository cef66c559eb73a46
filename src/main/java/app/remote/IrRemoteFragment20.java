/*
 * Turns taps on a TV remote screen into infrared transmissions, with a short vibration on each
 * press. onCreateView inflates the layout once and looks up the image buttons. It builds irCodes,
 * which maps each button's view ID to a "frequency,duration,..." string made by toPattern, and
 * creates the notifier and transmitter. onClick hands the tapped view's ID to pressKey, and
 * sendKey looks that ID up in irCodes, parses the string into an int array plus a frequency, and
 * passes both to IrTransmitter. Because every field is set inside onCreateView, clicks only work
 * once that method has run. The numpad button sends nothing and instead swaps which of two layouts
 * is visible.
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
 * Registers itself as the single click listener for every button, so routing depends on the view
 * ID alone rather than on separate listener objects.
 */
public class IrRemoteFragment20 extends Fragment implements View.OnClickListener {

    /**
     * One field per tappable ImageView, each filled by findViewById in onCreateView and each given
     * this fragment as its listener; most of their IDs double as keys into irCodes.
     */
    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteView,
            avTvView, channelListView, indexView, oneView, twoView, threeView, fourView,
            fiveView, sixView, sevenView, eightView, nineView, zeroView, arrowUpView,
            arrowLeftView, arrowRightView, arrowDownView, arrowOkView,
            btnMenuView, btnRView, btnGView, btnNumpadView, btnYView, btnBView;

    /**
     * The two panels that the numpad button toggles between; onClick keeps exactly one of them
     * visible after each toggle.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    public View rootView;
    /**
     * Raw SparseArray from a view ID to the converted pattern string, so get returns Object and
     * sendKey turns it into a String with String.valueOf; an ID with no entry yields the text
     * "null", which then fails to parse.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView and used by sendKey both to check for hardware and to send; sendKey
     * called before onCreateView would hit a null here.
     */
    public IrTransmitter transmitter;
    /**
     * Shown by sendKey whenever there is no emitter or any step of parsing or sending throws.
     */
    public IrErrorNotifier notifier;
    /**
     * Refreshed on every onCreateView call, even when the cached rootView is reused, and used by
     * pressKey to reach the vibrator service.
     */
    public FragmentActivity activity;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    // On a parse error the input is returned unchanged.
    public final String toPattern(String pronto) {
        // Starts as the input so that, if anything below throws, the catch falls through and the
        // untouched hex string is what gets returned.
        String pattern = pronto;
        try {
            // Copies into an ArrayList because Arrays.asList alone is fixed-size and the remove
            // and add calls below would throw on it.
            ArrayList<String> pronto_arr = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
            // Drops the first word, which is read but never used; together with the removals
            // below, the fourth word onward is treated as durations.
            pronto_arr.remove(0);
            //frequency
            int frequency = Integer.parseInt(pronto_arr.remove(0), 16);
            // The third word is discarded unread, so the durations are never trimmed to any count
            // stated in the header.
            pronto_arr.remove(0);

            //pattern length
            pronto_arr.remove(0);

            //calculate the pattern
            for (int i = 0; i < pronto_arr.size(); i++) {
                // Replaces each remaining hex word in place with its value times 26 in decimal;
                // for example "000A" becomes "260" and "0014" becomes "520".
                pronto_arr.set(i, Integer.toString(Integer.parseInt(pronto_arr.get(i), 16) * 26));
            }
            // Inserts the derived carrier value at the front after the durations are converted, so
            // it is never multiplied by 26. With frequency 100: 100 × 0.241246 = 24.1246, and
            // 1000000 / 24.1246 ≈ 41451.2, which the int cast truncates to 41451.
            pronto_arr.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

            // Only reached when every parse succeeded, so the returned value is either fully
            // converted or fully the original.
            pattern = "";
            for (String p : pronto_arr) {
                // Leaves a trailing comma; for input "0000 0064 0001 0000 000A 0014" the result is
                // "41451,260,520,". String.split later drops the empty trailing piece, so the
                // comma does no harm.
                pattern += p + ",";
            }
        } catch (Exception e) {

        }

        // A zero (0000) frequency word still returns normally: 1000000 / 0.0 in double arithmetic
        // is infinity, and the int cast clamps it to Integer.MAX_VALUE rather than throwing.
        return pattern;
    }

    /**
     * Reverses toPattern's layout: the first comma-separated number is the carrier frequency and
     * the rest become the duration array passed to the transmitter.
     */
    public final void sendKey(int key) {
        try {
            // The hardware check runs on every press, so a device without an emitter shows the
            // error each time and never reaches the parsing below.
            if (transmitter.hasIrEmitter()) {
                // Keys are view IDs, so any ID that was never put into irCodes arrives here as the
                // string "null".
                String strPattern = String.valueOf(irCodes.get(key));
                // With "41451,260,520," this yields three parts, because split discards trailing
                // empty strings; the comma added by toPattern therefore never produces an empty
                // part.
                String[] parts = strPattern.split(",");
                // Sized one shorter than parts because index 0 is the frequency, so part idx + 1
                // fills slot idx.
                int[] pattern = new int[parts.length - 1];
                for (int idx = 0; idx < pattern.length; idx++) {
                    pattern[idx] = Integer.parseInt(parts[idx + 1]);
                }
                // A string that toPattern left unconverted still contains spaces here, so this
                // parse throws and lands in the catch below, which shows the error.
                int frequency = Integer.parseInt(parts[0]);
                transmitter.transmit(pattern, frequency);
            } else {
                // Logs under the fixed tag "LOG" before telling the user that the device cannot
                // send.
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            // Catches every failure, from a missing code or bad number to an exception from
            // transmit, and reports them all through the same notifier.
            notifier.showError();
        }
    }

    /**
     * Sends the code and then always vibrates for 100 ms, so the user gets the same haptic
     * feedback whether or not the send succeeded.
     */
    public final void pressKey(int key) {
        try {
            // The wrapper swallows anything that escapes sendKey, for example an exception thrown
            // from notifier itself, so the vibration below still runs.
            sendKey(key);
        } catch (Exception any) {

        }
        // Uses activity rather than getContext, so it depends on onCreateView having stored the
        // host activity first.
        Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older devices fall back to the deprecated
        // millisecond overload, both asking for a 100 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibe.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // The tapped view's ID is used directly as the irCodes key, so each sending case below
        // passes the same constant it matched on.
        int btnId = view.getId();

        switch (btnId) {
            // Adding a button means adding a case here, an irCodes entry and a listener
            // registration in onCreateView; an ID with a listener but no case is silently ignored.
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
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
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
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
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            // The only case that sends no signal; it just switches between the dialpad panel and
            // the numbers panel.
            case R.id.btnNumpad:

                // isShown is true only when the view and all its ancestors are visible, so if the
                // whole fragment is hidden the else branch runs and shows the dialpad.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            // Power is reached the same way as the other keys; its pattern is stored under
            // R.id.btnPower in onCreateView.
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set before the cache check so it stays current even when an earlier view is reused.
        activity = getActivity();
        // Inflates and wires everything only once per fragment instance; later calls return the
        // same rootView, keeping irCodes and the listeners without rebuilding them.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            //ir error notifier
            notifier = new IrErrorNotifier(getActivity());
            //initialize views
            powerView = rootView.findViewById(R.id.btnPower);
            // Each lookup needs a matching ImageView ID in all_ir_fragments; if one is missing,
            // the matching setOnClickListener call below throws a NullPointerException.
            volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = rootView.findViewById(R.id.imgChannalUp);
            channelDownView = rootView.findViewById(R.id.imgChannalDown);
            muteView = rootView.findViewById(R.id.btnMute);
            avTvView = rootView.findViewById(R.id.btnAvTv);
            channelListView = rootView.findViewById(R.id.btnChanelList);
            indexView = rootView.findViewById(R.id.btnIndex);
            oneView = rootView.findViewById(R.id.btnOne);
            twoView = rootView.findViewById(R.id.btnTwo);
            threeView = rootView.findViewById(R.id.btnThree);
            fourView = rootView.findViewById(R.id.btnFour);
            fiveView = rootView.findViewById(R.id.btnFive);
            sixView = rootView.findViewById(R.id.btnSix);
            sevenView = rootView.findViewById(R.id.btnSeven);
            eightView = rootView.findViewById(R.id.btnEight);
            nineView = rootView.findViewById(R.id.btnNine);
            zeroView = rootView.findViewById(R.id.btnZero);

            // These two panels must exist in the layout before any click on the numpad button,
            // since onClick dereferences them without a null check.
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

            // all codes [irCodes] add
            irCodes = new SparseArray();
            // Every code passes through toPattern once at creation, so sendKey only ever splits a
            // string that is already in its comma-separated form; a malformed entry would be
            // stored unchanged and would fail on each press.
            irCodes.put(R.id.imgVolumeDown, toPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0055 0015 0E43"));
            irCodes.put(R.id.imgVolumeUp, toPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
            irCodes.put(R.id.imgChannalUp, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
            irCodes.put(R.id.imgChannalDown, toPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
            irCodes.put(R.id.btnMute, toPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
            irCodes.put(R.id.btnAvTv, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
            // Codes can differ in their words and repeat structure; toPattern processes each word
            // the same way regardless, so any of these strings converts by the same rule.
            irCodes.put(R.id.btnChanelList, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnIndex, toPattern("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
            irCodes.put(R.id.btnOne, toPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
            irCodes.put(R.id.btnTwo, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
            irCodes.put(R.id.btnThree, toPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnFour, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
            irCodes.put(R.id.btnFive, toPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
            irCodes.put(R.id.btnSix, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnSeven, toPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
            irCodes.put(R.id.btnEight, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
            irCodes.put(R.id.btnNine, toPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
            irCodes.put(R.id.btnZero, toPattern("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
            irCodes.put(R.id.btnPower, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
            irCodes.put(R.id.btnMenu, toPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
            irCodes.put(R.id.btnR, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
            irCodes.put(R.id.btnG, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnY, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
            irCodes.put(R.id.btnB, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));

            // The arrow keys and OK are added last but work like the rest; the insertion order
            // does not affect lookup in the SparseArray.
            irCodes.put(R.id.arrowUp, toPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E43"));
            irCodes.put(R.id.arrowLeft, toPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
            irCodes.put(R.id.arrowRight, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
            irCodes.put(R.id.arrowDown, toPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
            irCodes.put(R.id.arrowOk, toPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

            // set click listener
            powerView.setOnClickListener(this);
            // Every button, including the numpad toggle, routes to the same onClick, where the
            // view ID picks the action.
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            muteView.setOnClickListener(this);
            avTvView.setOnClickListener(this);
            channelListView.setOnClickListener(this);
            indexView.setOnClickListener(this);
            oneView.setOnClickListener(this);
            twoView.setOnClickListener(this);
            threeView.setOnClickListener(this);
            fourView.setOnClickListener(this);
            fiveView.setOnClickListener(this);
            sixView.setOnClickListener(this);
            sevenView.setOnClickListener(this);
            eightView.setOnClickListener(this);
            nineView.setOnClickListener(this);
            zeroView.setOnClickListener(this);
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

            // Retrieves the system consumer IR service from the host activity.
            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the activity after the views are wired, so a tap can only reach sendKey
            // once this field is set.
            transmitter = new IrTransmitter(activity);
            // Any exception while querying the emitter or its carrier ranges is swallowed here, so
            // view creation still returns the inflated layout on unsupported devices.
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the cached view on every call; it was inflated with attachToRoot false, leaving
        // it to the fragment manager to attach to the container.
        return rootView;
    }

}
