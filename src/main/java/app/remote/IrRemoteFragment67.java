/*
 * Implements a fragment that works as an infrared TV remote. On the first onCreateView it inflates
 * the layout, looks up each button, fills codeMap by converting hex IR codes with toIrPattern into
 * comma-separated strings, and registers the fragment as the click listener of every button. A
 * click goes from onClick to pressKey, which calls sendCode to turn the stored string back into a
 * carrier frequency and a pulse array for irTransmitter, then vibrates the device. The numpad
 * button sends nothing and instead swaps which of the two number layouts is visible. activity,
 * codeMap, notifier and irTransmitter are all set in onCreateView, and the click path relies on
 * them.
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

import java.util.ArrayList;
import java.util.Arrays;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * The fragment is its own View.OnClickListener, so a single onClick serves every key, and each key
 * is told apart by its view id.
 */
public class IrRemoteFragment67 extends Fragment implements View.OnClickListener {
    /**
     * Refreshed on every onCreateView call, and pressKey uses it to reach the vibrator service.
     */
    public FragmentActivity activity;
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * Two alternative panels for the number keys. onClick keeps exactly one of them visible when
     * the numpad button toggles them.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Cached inflated view. Once it is set, later onCreateView calls return it as is and skip all
     * setup.
     */
    public View rootView;
    /**
     * Shows the error when there is no IR emitter or when sending a code throws.
     */
    public IrErrorNotifier notifier;
    /**
     * Raw SparseArray from view id to the pattern string made by toIrPattern, such as
     * "36044,888,888,...,". sendCode reads it back as the frequency followed by the durations.
     */
    public SparseArray codeMap;
    public IrTransmitter irTransmitter;

    // Converts a hex IR code into a comma-separated list: carrier frequency first, then the scaled pulse durations.
    public final String toIrPattern(String s) {
        // Any failure returns the input unchanged. That includes a null input, fewer than four
        // tokens, or a non-hex token. The unconverted text later fails to parse in sendCode and
        // leads to showError.
        try {
            // Tokens are split on single spaces only, so double spaces or tabs produce empty
            // tokens, and parsing those throws.
            ArrayList<String> assdes = new ArrayList<String>(Arrays.asList(s.split(" ")));
            // The first token is dropped without being read. After this removal the carrier field
            // sits at index 0.
            assdes.remove(0);
            // For "0073" CIF is 115. A CIF of 0 does not throw: every duration becomes 0, and the
            // frequency becomes 1e6/0.0 = Infinity, which the int cast turns into
            // Integer.MAX_VALUE.
            int CIF = Integer.parseInt(assdes.remove(0), 16);
            // This removal and the next drop the two header tokens after the carrier field without
            // reading them. Every token left after them is treated as a duration.
            assdes.remove(0);
            assdes.remove(0);
            // Each duration string is replaced in place with its scaled decimal value, so the list
            // keeps its length and order.
            for (int z = 0; z < assdes.size(); z++) {
                String x = assdes.get(z);
                // Each duration is scaled by the carrier period, CIF * 0.241246 µs, e.g. with 0x73
                // 0x20 = 32 gives 888 and 0x40 = 64 gives 1776.
                assdes.set(z, Integer.toString((int) Math.round(Integer.parseInt(x, 16) * CIF * 0.241246)));
            }
            // The frequency is inserted only after the loop, so it is not scaled along with the
            // durations. For CIF 115 it is (int)(1e6 / 27.7433), which truncates 36044.3 to 36044.
            assdes.add(0, Integer.toString((int) (1e6 / (CIF * 0.241246))));
            // Repeated string concatenation builds the result. Every value, including the last
            // one, is followed by a comma.
            String ans = "";
            for (String x : assdes
            ) {
                // The last duration of the common codes, 0x09B7 = 2487, becomes round(2487 *
                // 27.7433) = 68998. The string therefore ends in "68998,".
                ans += x + ",";
            }
            return ans;
        } catch (Exception e) {
        }
        return s;
    }


    /**
     * Reverses toIrPattern's string form: the first field is the carrier frequency and the
     * remaining fields are the pulse array. All failures are reported through notifier and are
     * never thrown to the caller.
     */
    public final void sendCode(int resId) {
        try {
            // With no emitter the stored code is never read, and the else branch reports the error
            // instead.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing map entry into the text "null". It then fails
                // parseInt in the loop below, and the catch shows the error.
                String ircode = String.valueOf(codeMap.get(resId));
                String[] cd = ircode.split(",");
                // String.split discards trailing empty strings, so the trailing comma adds no
                // empty field. For the volume-down entry there are 23 fields: the frequency and 22
                // durations, which makes arr 22 long.
                int[] arr = new int[cd.length - 1];
                for (int c = 0; c < arr.length; c++) {
                    // The offset of one skips the frequency field, so arr[0] is the first
                    // duration.
                    arr[c] = Integer.parseInt(cd[c + 1]);
                }
                // The frequency is passed on its own as the second argument and is not part of the
                // pulse array.
                irTransmitter.transmit(arr, Integer.parseInt(cd[0]));
            } else {
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            // This also catches a NumberFormatException from an entry left unconverted by
            // toIrPattern.
            notifier.showError();
        }
    }

    /**
     * Gives haptic feedback on every key press, whether or not a code was actually sent.
     */
    public final void pressKey(int resId) {
        try {
            // sendCode already handles its own exceptions. This catch only keeps the vibration
            // below from being skipped.
            sendCode(resId);
        } catch (Exception ignored) {
        }
        // Requires onCreateView to have set activity already. Vibration happens even when there is
        // no emitter and the error has just been shown.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= 26) {
            // VibrationEffect exists only from API level 26. Older devices use the vibrate(long)
            // overload, and both give the same 100 ms pulse.
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Every sending key passes its own id to pressKey, so each id used here needs a matching
        // codeMap entry. An id that is not listed does nothing.
        switch (view.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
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
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent makes this branch show the dialpad.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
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
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Setup runs once per fragment instance. Finding the views, building codeMap and attaching
        // listeners are not repeated when the view is recreated.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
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
            rButton = rootView.findViewById(R.id.btnR);
            gButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yButton = rootView.findViewById(R.id.btnY);
            bButton = rootView.findViewById(R.id.btnB);

            // All patterns are converted once here, so each key press only splits the string and
            // parses integers.
            codeMap = new SparseArray();

            // Traced through toIrPattern, this gives 36044 first, then 888 for each 0x20 and 1776
            // for each 0x40, and finally 68998.
            codeMap.put(R.id.imgVolumeDown, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
            codeMap.put(R.id.imgVolumeUp, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
            codeMap.put(R.id.imgChannalUp, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
            codeMap.put(R.id.imgChannalDown, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
            codeMap.put(R.id.btnMute, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));
            codeMap.put(R.id.btnAvTv, toIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 09B7"));
            // Header field 006C gives a carrier of 38380 instead of the 36044 used by most
            // entries, and its durations use its own carrier period.
            codeMap.put(R.id.btnChanelList, toIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            codeMap.put(R.id.btnIndex, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7"));
            codeMap.put(R.id.btnOne, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
            codeMap.put(R.id.btnTwo, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09B7"));
            codeMap.put(R.id.btnThree, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
            codeMap.put(R.id.btnFour, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));
            codeMap.put(R.id.btnFive, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
            codeMap.put(R.id.btnSix, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09B7"));
            codeMap.put(R.id.btnSeven, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));
            codeMap.put(R.id.btnEight, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
            codeMap.put(R.id.btnNine, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09B7"));
            codeMap.put(R.id.btnZero, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
            codeMap.put(R.id.btnPower, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));

            codeMap.put(R.id.btnMenu, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 09B7"));
            codeMap.put(R.id.btnR, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
            // This entry's carrier field 0x6D = 109 gives a period of 26.2958 µs, so the frequency
            // is 38028 (truncated from 38028.9). Its 0x14 = 20 durations become round(525.92) =
            // 526.
            codeMap.put(R.id.btnY, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
            codeMap.put(R.id.btnG, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7"));
            codeMap.put(R.id.btnB, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7"));
            codeMap.put(R.id.arrowUp, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));

            codeMap.put(R.id.arrowLeft, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
            codeMap.put(R.id.arrowRight, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));

            codeMap.put(R.id.arrowDown, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
            codeMap.put(R.id.arrowOk, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));


            // Every listed button, including the numpad toggle, shares this fragment's onClick. A
            // button left out here never reacts to clicks.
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
            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager consumerIr = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built after the listeners are attached but within the same call, so it exists before
            // any click can reach sendCode.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] availableFrequencies =
                            irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : availableFrequencies) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (
                    Exception e) {
            }

        }
        // On later calls this returns the cached view, with its listeners, its codeMap and the
        // numpad toggle state still in place.
        return rootView;

    }

}
