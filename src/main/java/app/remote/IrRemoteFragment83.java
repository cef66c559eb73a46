/*
 * Shows a TV-style infrared remote screen and sends a fixed IR code for each button press.
 * onCreateView inflates the layout once, builds irCodes by passing every hex code string through
 * convertRawCode, and registers the fragment as click listener for every button. onClick hands a
 * button's view id to pressKey, which calls transmitCode and then vibrates. transmitCode looks the
 * id up in irCodes, splits the stored comma list into a frequency and an int pattern, and passes
 * both to IrTransmitter. Failures along that path go to IrErrorNotifier.showError instead of being
 * thrown, and the numpad button only switches which of two panels is visible.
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
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Serves as the click listener for every button it binds, so all presses go through onClick.
 */
public class IrRemoteFragment83 extends Fragment implements View.OnClickListener {

    /**
     * Cached inflated layout. Once it is set, onCreateView returns it as it is, so the code table
     * and listeners are built only on the first call for this fragment instance.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView call, including the cached path. pressKey reaches the
     * vibrator service through it, so it must be set before any press.
     */
    public FragmentActivity activity;
    /**
     * Created in onCreateView. transmitCode uses it both to check for an emitter and to send, so
     * it must exist before any click arrives.
     */
    public IrTransmitter transmitter;
    /**
     * Receives showError whenever a press cannot be sent: no emitter, no table entry, or a parse
     * failure.
     */
    public ir.IrErrorNotifier fallbackHandler;
    /**
     * Keyed by view id. Each value is the String built by convertRawCode, a frequency followed by
     * durations, each followed by a comma. The array is untyped, so transmitCode reads values
     * through String.valueOf.
     */
    public SparseArray irCodes;

    public ImageView btnPowerButton;
    public ImageView imgVolumeDownButton;
    public ImageView imgVolumeUpButton;
    public ImageView imgChannelUpButton;
    public ImageView imgChannelDownButton;
    public ImageView btnMuteButton;
    public ImageView btnAvTvButton;
    public ImageView btnChannelListButton;
    public ImageView btnIndexButton;
    public ImageView btnOneButton;
    public ImageView btnTwoButton;
    public ImageView btnThreeButton;
    public ImageView btnFourButton;
    public ImageView btnFiveButton;
    public ImageView btnSixButton;
    public ImageView btnSevenButton;
    public ImageView btnEightButton;
    public ImageView btnNineButton;
    public ImageView btnZeroButton;
    /**
     * Each btnNumpad press makes exactly one of rlDialpad and rlNumbers visible; see onClick.
     */
    public RelativeLayout rlDialpad;
    public RelativeLayout rlNumbers;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView btnMenuButton;
    public ImageView btnRButton;
    public ImageView btnGButton;
    public ImageView btnNumpadButton;
    public ImageView btnYButton;
    public ImageView btnBButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assigned before the cache check, so activity follows the current host even when the
        // stored view is reused.
        activity = getActivity();
        // Reusing rootView skips all the setup below, so the fields, table and listeners keep
        // their first values.
        if (rootView != null) {
            return rootView;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View inflate = inflater.inflate(R.layout.all_ir_fragments, container, false);
            rootView = inflate;
            fallbackHandler = new ir.IrErrorNotifier(getActivity());
            // Every lookup below expects the id to exist in all_ir_fragments. A missing one leaves
            // a null field, and its setOnClickListener call further down throws.
            btnPowerButton = inflate.findViewById(R.id.btnPower);
            imgVolumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUpButton = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDownButton = rootView.findViewById(R.id.imgChannalDown);
            btnMuteButton = rootView.findViewById(R.id.btnMute);
            btnAvTvButton = rootView.findViewById(R.id.btnAvTv);
            btnChannelListButton = rootView.findViewById(R.id.btnChanelList);
            btnIndexButton = rootView.findViewById(R.id.btnIndex);
            btnOneButton = rootView.findViewById(R.id.btnOne);
            btnTwoButton = rootView.findViewById(R.id.btnTwo);
            btnThreeButton = rootView.findViewById(R.id.btnThree);
            btnFourButton = rootView.findViewById(R.id.btnFour);
            btnFiveButton = rootView.findViewById(R.id.btnFive);
            btnSixButton = rootView.findViewById(R.id.btnSix);
            btnSevenButton = rootView.findViewById(R.id.btnSeven);
            btnEightButton = rootView.findViewById(R.id.btnEight);
            btnNineButton = rootView.findViewById(R.id.btnNine);
            btnZeroButton = rootView.findViewById(R.id.btnZero);
            rlDialpad = rootView.findViewById(R.id.rlDialpad);
            rlNumbers = rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            btnMenuButton = rootView.findViewById(R.id.btnMenu);
            btnRButton = rootView.findViewById(R.id.btnR);
            btnGButton = rootView.findViewById(R.id.btnG);
            btnNumpadButton = rootView.findViewById(R.id.btnNumpad);
            btnYButton = rootView.findViewById(R.id.btnY);
            btnBButton = rootView.findViewById(R.id.btnB);
            // The table is filled only here. A view id with no entry makes transmitCode look up
            // null, and that press ends in showError.
            SparseArray sparseArray = new SparseArray();
            irCodes = sparseArray;
            // Each entry is converted once here, so a press only has to split and parse decimal
            // text. With a frequency word of 0x7E (126), 0011 becomes round(17 × 0.241246 × 126) =
            // 517, 0012 becomes 547, and the frequency slot holds 32898.
            sparseArray.put(
                    R.id.imgVolumeDown,
                    (Object)convertRawCode("0000 007E 000B 000A 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0D"));
            irCodes.put(
                    R.id.imgVolumeUp,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0012 0011 0012 0011 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0022 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F11"));
            irCodes.put(
                    R.id.imgChannalUp,
                    (Object)convertRawCode("0000 007E 000B 0008 0011 0059 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0290 0011 0058 0011 0023 0023 0023 0022 0023 0023 0023 0011 0012 0011 0012 0011 0F14"));
            irCodes.put(
                    R.id.imgChannalDown,
                    (Object)convertRawCode("0000 007E 000B 0009 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0E"));
            irCodes.put(
                    R.id.btnMute,
                    (Object)convertRawCode("0000 007E 000B 000B 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0D"));
            irCodes.put(
                    R.id.btnAvTv,
                    (Object)convertRawCode("0000 007E 000B 000A 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0B"));
            // Only this entry has a frequency word of 0x6D and a zero fourth word. convertRawCode
            // discards the third and fourth words, so that word does not change the result.
            irCodes.put(
                    R.id.btnChanelList,
                    (Object)convertRawCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40"));
            irCodes.put(
                    R.id.btnIndex,
                    (Object)convertRawCode("0000 007E 000B 0009 0012 0058 0011 0013 0011 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0011 0291 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F1A"));
            irCodes.put(
                    R.id.btnOne,
                    (Object)convertRawCode("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F06"));
            irCodes.put(
                    R.id.btnTwo,
                    (Object)convertRawCode("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0023 0023 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0C"));
            irCodes.put(
                    R.id.btnThree,
                    (Object)convertRawCode("0000 007E 000B 000A 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 028F 0011 0057 0011 0012 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F09"));
            irCodes.put(
                    R.id.btnFour,
                    (Object)convertRawCode("0000 007E 000B 0009 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 028E 0011 0057 0011 0023 0011 0012 0022 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F06"));
            irCodes.put(
                    R.id.btnFive,
                    (Object)convertRawCode("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0012 0011 0023 0022 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F09"));
            irCodes.put(
                    R.id.btnSix,
                    (Object)convertRawCode("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F07"));
            irCodes.put(
                    R.id.btnSeven,
                    (Object)convertRawCode("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 028E 0011 0057 0011 0012 0011 0012 0011 0012 0011 0023 0022 0023 0011 0012 0011 0012 0011 0012 0011 0F05"));
            irCodes.put(
                    R.id.btnEight,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0F0B"));
            irCodes.put(
                    R.id.btnNine,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028C 0011 0057 0011 0012 0011 0023 0011 0012 0022 0012 0011 0023 0011 0012 0011 0012 0011 0011 0011 0EF8"));
            irCodes.put(
                    R.id.btnZero,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0C"));
            irCodes.put(
                    R.id.btnPower,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 028D 0011 0057 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0A"));
            irCodes.put(
                    R.id.btnMenu,
                    (Object)convertRawCode("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F0C"));
            irCodes.put(
                    R.id.btnR,
                    (Object)convertRawCode("0000 007E 000B 0009 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028E 0011 0057 0011 0023 0023 0023 0023 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F06"));
            irCodes.put(
                    R.id.btnG,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028E 0011 0058 0011 0023 0023 0012 0011 0012 0011 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F08"));
            irCodes.put(
                    R.id.btnY,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F0A"));
            irCodes.put(
                    R.id.btnB,
                    (Object)convertRawCode("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0012 0012 0012 0011 0012 0011 0011 0012 0011 0012 0011 0290 0011 0058 0011 0023 0022 0012 0011 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F11"));
            irCodes.put(
                    R.id.arrowUp,
                    (Object)convertRawCode("0000 007E 000B 0008 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0023 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0F"));
            irCodes.put(
                    R.id.arrowLeft,
                    (Object)convertRawCode("0000 007E 000B 000A 0012 0057 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0013 0011 0012 0011 0290 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F11"));
            irCodes.put(
                    R.id.arrowRight,
                    (Object)convertRawCode("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0F"));
            irCodes.put(
                    R.id.arrowDown,
                    (Object)convertRawCode("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0290 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0F"));
            irCodes.put(
                    R.id.arrowOk,
                    (Object)convertRawCode("0000 007E 000B 000B 0012 0057 0011 0012 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0012 0012 0011 0011 0012 0011 0290 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0F"));
            // btnNumpad is registered too even though it has no entry in irCodes. onClick handles
            // it without transmitting.
            btnPowerButton.setOnClickListener(this);
            imgVolumeDownButton.setOnClickListener(this);
            imgVolumeUpButton.setOnClickListener(this);
            imgChannelUpButton.setOnClickListener(this);
            imgChannelDownButton.setOnClickListener(this);
            btnMuteButton.setOnClickListener(this);
            btnAvTvButton.setOnClickListener(this);
            btnChannelListButton.setOnClickListener(this);
            btnIndexButton.setOnClickListener(this);
            btnOneButton.setOnClickListener(this);
            btnTwoButton.setOnClickListener(this);
            btnThreeButton.setOnClickListener(this);
            btnFourButton.setOnClickListener(this);
            btnFiveButton.setOnClickListener(this);
            btnSixButton.setOnClickListener(this);
            btnSevenButton.setOnClickListener(this);
            btnEightButton.setOnClickListener(this);
            btnNineButton.setOnClickListener(this);
            btnZeroButton.setOnClickListener(this);
            arrowUpButton.setOnClickListener(this);
            arrowLeftButton.setOnClickListener(this);
            arrowRightButton.setOnClickListener(this);
            arrowDownButton.setOnClickListener(this);
            arrowOkButton.setOnClickListener(this);
            btnMenuButton.setOnClickListener(this);
            btnRButton.setOnClickListener(this);
            btnGButton.setOnClickListener(this);
            btnNumpadButton.setOnClickListener(this);
            btnYButton.setOnClickListener(this);
            btnBButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager)
                    activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Clicks are dispatched on the main thread only after onCreateView returns, so
            // transmitter is set before any onClick can run.
            transmitter = new IrTransmitter(activity);
            // Any exception from the emitter queries is swallowed, so a device without IR support
            // still gets the view.
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencyRanges = transmitter.getCarrierFrequencies();
                    int length = frequencyRanges.length;

                    for (int i = 0; i < length; i++) {
                        ConsumerIrManager.CarrierFrequencyRange range = frequencyRanges[i];
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }

                }
            } catch (Exception e) {

            }
            return rootView;
        }
    }

    // Converts a space-separated hex IR code into a comma-separated list:
    // carrier frequency first, then the pulse durations.
    public final String convertRawCode(String rawCode) {
        // Any failure, such as a non-hex word or fewer than four words (remove(0) on an empty list
        // throws), returns rawCode unchanged. transmitCode then fails to parse the space-separated
        // text and calls showError.
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // cannot remove elements.
            ArrayList arrayList = new ArrayList(Arrays.asList(rawCode.split(" ")));
            // The first word is discarded without being checked.
            arrayList.remove(0);
            // The second word is the frequency word used by both the scaling loop and the
            // frequency slot. A value of 0 makes the frequency 1000000.0 / 0.0 = Infinity, which
            // the int cast clamps to Integer.MAX_VALUE, and it makes every duration 0.
            int value = Integer.parseInt((String) arrayList.remove(0), 16);
            // The third and fourth words are dropped unread, so every remaining word, however many
            // there are, is treated as a duration.
            arrayList.remove(0);
            arrayList.remove(0);
            // Each remaining word counts carrier cycles. It is scaled by the carrier period in
            // microseconds (0.241246 × the frequency word), so with a frequency word of 0x6D,
            // hex 000A (10) becomes about 263.
            for (int i = 0; i < arrayList.size(); i++) {
                // Math.round rounds each duration to the nearest integer, while the frequency
                // below is truncated by the int cast. With 0x6D (109), 0022 (34) gives round(34 ×
                // 26.295814) = 894.
                arrayList.set(i, Integer.toString((int) Math.round(
                        Integer.parseInt((String) arrayList.get(i), 16) * 0.241246D * value)));
            }
            // The frequency is added at index 0 only after the loop, so it is never scaled.
            // For example, a frequency word of 0x64 (100) gives 1000000 / (0.241246 × 100) ≈
            // 41451.
            arrayList.add(0, Integer.toString((int) (1000000.0D / (0.241246D * value))));
            // Every value, the last included, is followed by a comma; String.split in transmitCode
            // drops the trailing empty piece. For "0000 006D 000B 0000 0022 0022 ..." the result
            // begins "38028,894,894,".
            String datta = "";
            for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
                datta = datta + ((String) it.next()) + ",";
            }
            return datta;
        } catch (Exception e) {
            return rawCode;
        }
    }

    /**
     * Sends the code stored for a view id. Element 0 of the split list becomes the frequency
     * argument and elements 1 onward become the pattern, so "38028,894,894," sends the pattern
     * {894, 894} at 38028.
     */
    public final void transmitCode(int parseInt) {
        try {
            // hasIrEmitter is asked again on every press; its result is not cached.
            if (transmitter.hasIrEmitter()) {
                // A missing key yields null, which String.valueOf turns into "null". That makes
                // the frequency parse below throw, which leads to showError.
                String[] split = String.valueOf(irCodes.get(parseInt)).split(",");
                // Sized one less than the number of pieces because the frequency is passed
                // separately. A lone piece gives an empty pattern.
                int[] iArr = new int[split.length - 1];
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = Integer.parseInt(split[i + 1]);
                }
                // The pattern is passed first and the frequency second. Every piece is parsed as
                // decimal, matching what convertRawCode writes.
                transmitter.transmit(iArr, Integer.parseInt(split[0]));
            } else {
                Log.e("LOG", "not supported options");
                // On this path nothing is thrown; the user only gets showError after the log line.
                fallbackHandler.showError();
            }
        } catch (Exception e) {
            // Exceptions from the lookup, the parsing or transmitter.transmit all end here, so
            // pressKey's own catch sees none of them.
            fallbackHandler.showError();
        }
    }

    /**
     * Runs transmitCode, then vibrates for 100 ms whether or not the send succeeded, so every
     * transmitting press gives the same feedback.
     */
    public final void pressKey(int parseInt) {
        try {
            transmitCode(parseInt);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so older devices use the deprecated
        // vibrate(long) with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100L);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each transmitting case passes the id it matched, which is also the irCodes key set in
        // onCreateView. An id not listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;
            case R.id.btnNumpad:
                // isShown also requires every ancestor to be visible, so the else branch runs when
                // a parent hides rlDialpad too. The return here and the break below have the same
                // effect because nothing follows the switch.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                    return;
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                    break;
                }
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            default:
                break;
        }
    }
}
