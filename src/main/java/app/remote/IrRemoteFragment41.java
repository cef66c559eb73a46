/*
 * Shows an infrared remote control screen and sends a fixed code for each button pressed. On the
 * first view creation every button is looked up, and a table maps each button's view id to a
 * comma-separated timing string built by toTimingString. The fragment then registers itself as
 * every button's click listener. A click runs onClick, then pressButton, then transmitCode, which
 * parses the stored string into a frequency and an int pattern, hands both to IrTransmitter, and
 * then vibrates the phone. The numpad button sends nothing and only swaps which of two layouts is
 * visible.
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
 * Holds the views, transmitter, error notifier and code table as public fields; all but activity
 * are assigned only inside the first onCreateView call and are then read by the click path.
 */
public class IrRemoteFragment41 extends Fragment implements View.OnClickListener {
    public FragmentActivity activity;
    public IrTransmitter irTransmitter;
    public IrErrorNotifier irErrorNotifier;
    /**
     * Raw SparseArray from view id to the String built by toTimingString; looking up an id with no
     * entry yields null, which transmitCode turns into an error message rather than a
     * transmission.
     */
    public SparseArray commandCodes;
    public ImageView powerView;
    /**
     * Two panels toggled by the numpad button; after any toggle one is VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    public View rootView;
    public ImageView volumeDownView, volumeUpView, channelUpView, channelDownView, muteView, avTvView, channelListView, indexView;
    public ImageView oneView, twoView, threeView, fourView, fiveView, sixView, sevenView, eightView, nineView, zeroView;
    public ImageView arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView, menuView, numpadView, redView, greenView, yellowView, blueView;

    /**
     * Builds the view once and reuses it. If rootView already exists from an earlier call, only
     * activity is refreshed and the same view is returned, so the lookups, code table, listeners
     * and transmitter are not rebuilt. Inflation passes attachToRoot false because the fragment
     * manager attaches the returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, before the cached-view check, because the transmitter setup and
        // pressButton use it to reach system services.
        activity = getActivity();
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // transmitCode calls showError on this object on every failure path, so it must exist
            // before any button can be clicked.
            this.irErrorNotifier = new IrErrorNotifier(getActivity());
            this.powerView = this.rootView.findViewById(R.id.btnPower);
            this.volumeDownView = this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpView = this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownView = this.rootView.findViewById(R.id.imgChannalDown);
            this.muteView = this.rootView.findViewById(R.id.btnMute);
            this.avTvView = this.rootView.findViewById(R.id.btnAvTv);
            this.channelListView = this.rootView.findViewById(R.id.btnChanelList);
            this.indexView = this.rootView.findViewById(R.id.btnIndex);
            this.oneView = this.rootView.findViewById(R.id.btnOne);
            this.twoView = this.rootView.findViewById(R.id.btnTwo);
            this.threeView = this.rootView.findViewById(R.id.btnThree);
            this.fourView = this.rootView.findViewById(R.id.btnFour);
            this.fiveView = this.rootView.findViewById(R.id.btnFive);
            this.sixView = this.rootView.findViewById(R.id.btnSix);
            this.sevenView = this.rootView.findViewById(R.id.btnSeven);
            this.eightView = this.rootView.findViewById(R.id.btnEight);
            this.nineView = this.rootView.findViewById(R.id.btnNine);
            this.zeroView = this.rootView.findViewById(R.id.btnZero);
            // Kept as layouts rather than ImageViews because they are only shown or hidden, never
            // used as a command key.
            this.dialpadLayout = this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpView = this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftView = this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightView = this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownView = this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkView = this.rootView.findViewById(R.id.arrowOk);
            this.menuView = this.rootView.findViewById(R.id.btnMenu);
            this.redView = this.rootView.findViewById(R.id.btnR);
            this.greenView = this.rootView.findViewById(R.id.btnG);
            this.numpadView = this.rootView.findViewById(R.id.btnNumpad);
            this.yellowView = this.rootView.findViewById(R.id.btnY);
            this.blueView = this.rootView.findViewById(R.id.btnB);

            // Filled only during the first inflation; each put below stores an already converted
            // decimal string, so the hex parsing in toTimingString runs once per button, not once
            // per click.
            this.commandCodes = new SparseArray();

            // Each key is the same R.id used to find the button, which lets onClick and
            // transmitCode look the code up by view id. A code that fails to parse is stored
            // unchanged with its spaces, and pressing that button then ends in showError.
            this.commandCodes.put(R.id.imgVolumeDown, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
            this.commandCodes.put(R.id.imgVolumeUp, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.imgChannalUp, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
            this.commandCodes.put(R.id.imgChannalDown, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.btnMute, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.btnAvTv, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0431"));
            this.commandCodes.put(R.id.btnChanelList, toTimingString("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
            this.commandCodes.put(R.id.btnIndex, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
            this.commandCodes.put(R.id.btnOne, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0449"));
            this.commandCodes.put(R.id.btnTwo, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
            this.commandCodes.put(R.id.btnThree, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
            this.commandCodes.put(R.id.btnFour, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.btnFive, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
            this.commandCodes.put(R.id.btnSix, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.btnSeven, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.btnEight, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
            this.commandCodes.put(R.id.btnNine, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
            this.commandCodes.put(R.id.btnZero, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.btnPower, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
            this.commandCodes.put(R.id.btnMenu, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
            this.commandCodes.put(R.id.btnR, toTimingString("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
            this.commandCodes.put(R.id.btnG, toTimingString("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
            this.commandCodes.put(R.id.btnY, toTimingString("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
            this.commandCodes.put(R.id.btnB, toTimingString("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
            this.commandCodes.put(R.id.arrowUp, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
            this.commandCodes.put(R.id.arrowLeft, toTimingString("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
            this.commandCodes.put(R.id.arrowRight, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
            this.commandCodes.put(R.id.arrowDown, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03D6"));
            this.commandCodes.put(R.id.arrowOk, toTimingString("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));

            // Every button, including the numpad toggle, reports to this fragment's onClick, which
            // branches on the view id.
            this.powerView.setOnClickListener(this);
            this.volumeDownView.setOnClickListener(this);
            this.volumeUpView.setOnClickListener(this);
            this.channelUpView.setOnClickListener(this);
            this.channelDownView.setOnClickListener(this);
            this.muteView.setOnClickListener(this);
            this.avTvView.setOnClickListener(this);
            this.channelListView.setOnClickListener(this);
            this.indexView.setOnClickListener(this);
            this.oneView.setOnClickListener(this);
            this.twoView.setOnClickListener(this);
            this.threeView.setOnClickListener(this);
            this.fourView.setOnClickListener(this);
            this.fiveView.setOnClickListener(this);
            this.sixView.setOnClickListener(this);
            this.sevenView.setOnClickListener(this);
            this.eightView.setOnClickListener(this);
            this.nineView.setOnClickListener(this);
            this.zeroView.setOnClickListener(this);
            this.arrowUpView.setOnClickListener(this);
            this.arrowLeftView.setOnClickListener(this);
            this.arrowRightView.setOnClickListener(this);
            this.arrowDownView.setOnClickListener(this);
            this.arrowOkView.setOnClickListener(this);
            this.menuView.setOnClickListener(this);
            this.redView.setOnClickListener(this);
            this.greenView.setOnClickListener(this);
            this.numpadView.setOnClickListener(this);
            this.yellowView.setOnClickListener(this);
            this.blueView.setOnClickListener(this);

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned only inside the rootView null check, so it lives as long as the cached
            // view; transmitCode depends on it being set before any click.
            this.irTransmitter = new IrTransmitter(this.activity);

            // Any exception from querying the emitter or its carrier ranges is swallowed, so a
            // device without IR support still gets the full view returned; a missing emitter is
            // reported later, on each press, by transmitCode.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] carrierFrequencyRanges = this.irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : carrierFrequencyRanges) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }

        // After the first call this is the same instance each time, so a view handed back to the
        // fragment manager keeps its earlier layout visibility.
        return this.rootView;
    }

    /**
     * Sends the command for the given view id and then vibrates for 100 ms whether the send
     * succeeded or failed, so the user gets feedback even on devices where transmitCode only shows
     * an error.
     */
    public final void pressButton(int id) {
        try {
            transmitCode(id);
        } catch (Exception localException) {
        }

        // VibrationEffect exists only from API 26 (O), so older releases fall back to
        // vibrate(long). In the newer branch -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            ((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }
    }

    /**
     * Parses the stored timing string for id and transmits it, or calls showError when the device
     * has no emitter or any step throws.
     */
    public final void transmitCode(int id) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                int freq;
                // String.valueOf is needed because the raw SparseArray returns Object. For an id
                // with no entry it gives the text "null", which makes the parseInt below throw and
                // lands in the catch.
                String command = String.valueOf(commandCodes.get(id));

                // toTimingString ends its output with a comma, and split drops the trailing empty
                // string, so codes holds the frequency followed by just the durations. For volume
                // down that is 1 + 26 values, or 13 on/off pairs.
                String[] codes = command.split(",");
                // One slot fewer than codes because element 0 is the carrier frequency, not a
                // duration.
                int[] cmd = new int[codes.length - 1];
                freq = Integer.parseInt(codes[0]);

                // Shifts each duration down one index, so cmd[0] is the first value after the
                // frequency.
                for (int cmdId = 0; cmdId < codes.length - 1; cmdId++) {
                    cmd[cmdId] = Integer.parseInt(codes[cmdId + 1]);
                }

                // The pattern values were already scaled in toTimingString and are passed on here
                // without conversion.
                this.irTransmitter.transmit(cmd, freq);
            } else {
                // With no emitter the code logs, tells the user and transmits nothing; pressButton
                // still vibrates afterwards.
                Log.e("LOG", "not supported options");
                this.irErrorNotifier.showError();
            }
        } catch (Exception e) {
            // Reached on parse failures, such as an unconverted input string or a missing entry,
            // as well as on any exception thrown by the transmitter.
            this.irErrorNotifier.showError();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...";
    // on a parse failure the input is returned unchanged.
    public final String toTimingString(String str) {
        try {
            // Builds the result by string concatenation; each value is followed by a comma,
            // including the last, which transmitCode's split tolerates.
            String cdd = "";
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // remove and add calls below would throw on it.
            ArrayList<String> args = new ArrayList<>(Arrays.asList(str.split(" ")));
            // The first word is dropped without being checked.
            args.remove(0);
            // Parsed base 16, so 0067 becomes 103; a non-hex word throws NumberFormatException and
            // the whole input is returned unchanged.
            int freq = Integer.parseInt(args.remove(0), 16);
            // Words 3 and 4 are dropped. The 000D count in the codes here is not checked against
            // the number of remaining words, so the pattern length is simply however many words
            // are left, 26 for each code in this table.
            args.remove(0);
            args.remove(0);
            // Indices cover only the burst words, because the four header words were removed
            // above.
            for (int i = 0; i < args.size(); i++) {
                // Every burst count is scaled by the carrier period, freq * 0.241246 µs. For
                // example, with 0x0067 0x0018 = 24 becomes 596 and 0x002F = 47 becomes 1168.
                // These values go straight into the on/off pattern passed to the transmitter.
                args.set(i, Integer.toString((int) Math.round(Integer.parseInt(args.get(i), 16) * freq * 0.241246)));
            }
            // Prepended after the scaling loop so the frequency is not scaled. With the
            // 0x0067 frequency word used by most codes here: 103 * 0.241246 = 24.848, and 1000000
            // / 24.848 gives 40244 Hz. The 0x0068 codes give 39857 Hz. A zero frequency word does
            // not throw: the double division yields Infinity, which the int cast turns into
            // Integer.MAX_VALUE.
            args.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            for (String arg : args) {
                cdd += arg + ",";
            }
            return cdd;
        } catch (Exception ignore) {
            // Returning the input keeps a value in the table rather than null. Because it contains
            // no commas, transmitCode later fails to parse it and shows the error instead of
            // sending.
            return str;
        }
    }

    /**
     * Each command button passes its own view id through to pressButton, so the id both selects
     * the branch and keys the code table; a view id with no case is ignored.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgVolumeDown:
                pressButton(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressButton(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                pressButton(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressButton(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                pressButton(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                pressButton(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                pressButton(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                pressButton(R.id.btnIndex);
                break;
            case R.id.btnOne:
                pressButton(R.id.btnOne);
                break;
            case R.id.btnTwo:
                pressButton(R.id.btnTwo);
                break;
            case R.id.btnThree:
                pressButton(R.id.btnThree);
                break;
            case R.id.btnFour:
                pressButton(R.id.btnFour);
                break;
            case R.id.btnFive:
                pressButton(R.id.btnFive);
                break;
            case R.id.btnSix:
                pressButton(R.id.btnSix);
                break;
            case R.id.btnSeven:
                pressButton(R.id.btnSeven);
                break;
            case R.id.btnEight:
                pressButton(R.id.btnEight);
                break;
            case R.id.btnNine:
                pressButton(R.id.btnNine);
                break;
            case R.id.btnZero:
                pressButton(R.id.btnZero);
                break;
            case R.id.btnPower:
                pressButton(R.id.btnPower);
                break;
            case R.id.btnMenu:
                pressButton(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressButton(R.id.btnR);
                break;
            case R.id.btnG:
                pressButton(R.id.btnG);
                break;
            case R.id.btnY:
                pressButton(R.id.btnY);
                break;
            case R.id.btnB:
                pressButton(R.id.btnB);
                break;
            case R.id.arrowUp:
                pressButton(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                pressButton(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressButton(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                pressButton(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                pressButton(R.id.arrowOk);
                break;
            case R.id.btnNumpad:
                // isShown is true only if the dialpad and all its ancestors are visible. When it
                // is true the number layout replaces it; otherwise the dialpad is shown and the
                // numbers are hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
