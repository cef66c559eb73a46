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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Remote-control screen whose image buttons each send one stored infrared pattern. onCreateView
 * builds the views and the irCommands table once. A click then goes through onClick to
 * sendIrAndVibrate, and on to sendIr, which looks up the pattern by the button's view id, splits
 * it into carrier frequency and durations, and hands both to irTransmitter. Button ids double as
 * table keys, so a new IR button needs a layout id, an irCommands entry, a listener and an onClick
 * case.
 */
public class IrRemoteFragment68 extends Fragment implements View.OnClickListener {

    /**
     * Host activity, reassigned on every onCreateView call; sendIrAndVibrate reads the vibrator
     * service from it and irTransmitter is built from it.
     */
    public FragmentActivity activity;
    /**
     * Created near the end of the first onCreateView; sendIr dereferences it on every send.
     */
    public IrTransmitter irTransmitter;
    /**
     * Receives showError() for every failed send; created together with rootView on the first
     * onCreateView call.
     */
    public IrErrorNotifier irNotifier;

    /**
     * The button fields are filled by findViewById in onCreateView and are used only to attach
     * this fragment as their click listener.
     */
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;
    public ImageView channelListButton;
    public ImageView indexButton;
    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView zeroButton;


    /**
     * The numbers layout and the dialpad layout below are toggled by the numpad button; after each
     * toggle one is VISIBLE and the other GONE.
     */
    public RelativeLayout numbersLayout;
    public RelativeLayout dialpadLayout;

    public ImageView redButton;
    public ImageView greenButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView okArrowView;
    public ImageView menuButton;
    /**
     * The numpad button has no irCommands entry; onClick handles its id separately and sends
     * nothing.
     */
    public ImageView numpadButton;

    /**
     * Cached inflated view. A non-null value means setup has already run, and onCreateView then
     * returns it without rebuilding anything.
     */
    public View rootView;

    // IR patterns keyed by the view id of their button
    public SparseArray<String> irCommands;

    // Converts a Pronto hex pattern to a comma-separated list:
    // the carrier frequency first, then the pulse durations
    public final String buildPattern(String ir) {
        // If parsing fails at any step, the input string itself is returned unchanged. sendIr then
        // fails on parseInt of the raw hex text and reports an error.
        String result = ir;
        try {
            // Tokens are split on single spaces, so double spaces or tabs would yield empty or odd
            // tokens that Integer.parseInt rejects.
            ArrayList<String> parts = new ArrayList<>(Arrays.asList(ir.split(" ")));
            // The first word is dropped without being checked.
            parts.remove(0);
            // The second word is the frequency code; for example, 006D parses to 109 and 006C to
            // 108.
            int frequency = Integer.parseInt(parts.remove(0), 16);
            // The third and fourth words are dropped. The fourth is never compared with how many
            // words follow, so every remaining word becomes a duration; for example, 0021 becomes
            // 33 × 26 = 858 and 0DAC becomes 3500 × 26 = 91000.
            parts.remove(0);
            parts.remove(0);

            // Hex to int, scaled to approximate microseconds
            for (int i = 0; i < parts.size(); i++)
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16) * 26));

            // Pronto time unit, in microseconds
            double pulseLength = 0.241246;

            // The carrier frequency in Hz goes in front of the durations. For 006D: 109 × 0.241246
            // = 26.2958, and 1000000 / 26.2958 = 38028.87, which the int cast truncates to 38028.
            // A frequency word of 0000 divides by zero in double arithmetic, giving Infinity,
            // which the cast turns into Integer.MAX_VALUE instead of throwing.
            parts.add(0, Integer.toString((int) (1000000D / (frequency * pulseLength))));

            // result is overwritten only after every parse has succeeded, so an earlier failure
            // leaves it equal to ir. Each value gets a trailing comma, as in
            // "38028,858,910,...,91000,"; String.split in sendIr discards the trailing empty
            // piece.
            result = "";
            for (String part : parts)
                result += part + ",";
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Sends the pattern stored for a button id. Every failure ends in irNotifier.showError()
     * rather than propagating: no emitter, no pattern for the id, or a pattern that buildPattern
     * could not convert.
     */
    public final void sendIr(int id) {
        // Every exception is caught inside this method, so callers never see a failure from it.
        try {
            // The emitter check is repeated on every send rather than cached.
            if (irTransmitter.hasIrEmitter()) {
                // SparseArray.get returns null for an id with no entry, and String.valueOf turns
                // that into "null". Its parseInt below throws and lands in the catch, so an
                // unmapped id ends in showError.
                String irPattern = String.valueOf(irCommands.get(id));

                String[] parts = irPattern.split(",");
                // parts[0] holds the frequency, so the duration array is one shorter than parts.
                // For the volume-down entry, 25 parts give 24 durations, which is 12 on/off pairs.
                int[] pattern = new int[parts.length - 1];
                for (int i = 0; i < pattern.length; i++)
                    pattern[i] = Integer.parseInt(parts[i + 1]);

                // The frequency travels as a separate argument and is not part of the duration
                // array.
                irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));

            } else {
                // Logged first, then the same notifier call used for exceptions.
                Log.e("LOG", "not supported options");
                irNotifier.showError();
            }
        } catch (Exception e) {
            irNotifier.showError();
        }

    }

    /**
     * Vibrates for 100 ms after every tap, whether or not the send succeeded. sendIr reports its
     * own failures, and the surrounding try drops anything that still escapes.
     */
    public final void sendIrAndVibrate(int id) {
        try {
            sendIr(id);
        } catch (Exception ignored) {
        }
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older devices use the deprecated
        // vibrate(long) with the same 100 ms.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Each IR case passes its own view id, which is also its irCommands key, so the cases differ
     * only in that id.
     */
    @Override
    public final void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btnPower:
                sendIrAndVibrate(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendIrAndVibrate(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendIrAndVibrate(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendIrAndVibrate(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendIrAndVibrate(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendIrAndVibrate(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendIrAndVibrate(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendIrAndVibrate(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendIrAndVibrate(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendIrAndVibrate(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendIrAndVibrate(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendIrAndVibrate(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendIrAndVibrate(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendIrAndVibrate(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendIrAndVibrate(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendIrAndVibrate(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendIrAndVibrate(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendIrAndVibrate(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendIrAndVibrate(R.id.btnZero);
                break;
            case R.id.btnR:
                sendIrAndVibrate(R.id.btnR);
                break;
            case R.id.btnG:
                sendIrAndVibrate(R.id.btnG);
                break;
            case R.id.btnY:
                sendIrAndVibrate(R.id.btnY);
                break;
            case R.id.btnB:
                sendIrAndVibrate(R.id.btnB);
                break;
            case R.id.arrowUp:
                sendIrAndVibrate(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendIrAndVibrate(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendIrAndVibrate(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendIrAndVibrate(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendIrAndVibrate(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                sendIrAndVibrate(R.id.btnMenu);
                break;
            // isShown is true only when the view and all its ancestors are visible and attached. A
            // dialpad hidden by a parent therefore counts as not shown, and this branch makes it
            // VISIBLE.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            // Clicks from ids without a case do nothing.
            default:
                break;
        }
    }

    /**
     * Setup runs only on the first call. Later calls, for example when the fragment's view is
     * recreated, return the cached rootView with the same listeners, table and transmitter; only
     * activity is reassigned each time.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created right after inflation, before the buttons are looked up and before
            // irTransmitter exists.
            irNotifier = new IrErrorNotifier(getActivity());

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

            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            okArrowView = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            redButton = (ImageView) rootView.findViewById(R.id.btnR);
            greenButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yellowButton = (ImageView) rootView.findViewById(R.id.btnY);
            blueButton = (ImageView) rootView.findViewById(R.id.btnB);


            // Patterns are converted once here, so each click only splits a comma list and parses
            // decimal numbers. The numpad id gets no entry.
            irCommands = new SparseArray<>();

            irCommands.put(R.id.imgVolumeDown,
                    buildPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAC"));
            irCommands.put(R.id.imgVolumeUp,
                    buildPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCC"));
            irCommands.put(R.id.imgChannalUp,
                    buildPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));
            irCommands.put(R.id.imgChannalDown,
                    buildPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0045 0021 0DAC"));
            irCommands.put(R.id.btnMute,
                    buildPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0021 0DA9"));
            irCommands.put(R.id.btnAvTv,
                    buildPattern("0000 006D 0000 000D 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0022 0022 0023 0022 0023 0021 0DAE"));
            // This entry uses frequency word 006C, which gives 108 × 0.241246 = 26.0546 and
            // 1000000 / 26.0546 = 38380 Hz. Every other entry uses 006D, which gives 38028 Hz.
            irCommands.put(R.id.btnChanelList,
                    buildPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCommands.put(R.id.btnIndex,
                    buildPattern("0000 006D 0000 000B 0021 0023 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0045 0043 0DD2"));
            irCommands.put(R.id.btnOne,
                    buildPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0DAA"));
            irCommands.put(R.id.btnTwo,
                    buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0DCE"));
            irCommands.put(R.id.btnThree,
                    buildPattern("0000 006D 0000 000D 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0DA8"));
            irCommands.put(R.id.btnFour,
                    buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0DCD"));
            irCommands.put(R.id.btnFive,
                    buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0DAA"));
            irCommands.put(R.id.btnSix,
                    buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0DCD"));
            irCommands.put(R.id.btnSeven,
                    buildPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAC"));
            irCommands.put(R.id.btnEight,
                    buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0022 0021 0045 0043 0023 0021 0023 0021 0DCC"));
            irCommands.put(R.id.btnNine,
                    buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0045 0021 0DAA"));
            irCommands.put(R.id.btnZero,
                    buildPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));
            irCommands.put(R.id.btnPower,
                    buildPattern("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0022 0021 0DCC"));
            irCommands.put(R.id.btnMenu,
                    buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0045 0021 0022 0021 0DA9"));
            irCommands.put(R.id.btnR,
                    buildPattern("0000 006D 0000 000A 0043 0045 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0045 0043 0045 0021 0023 0021 0DAB"));
            irCommands.put(R.id.btnG,
                    buildPattern("0000 006D 0000 000A 0043 0045 0043 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0045 0022 0022 0043 0023 0021 0DCD"));
            irCommands.put(R.id.btnY,
                    buildPattern("0000 006D 0000 000A 0043 0045 0043 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0021 0023 0043 0045 0022 0DAA"));
            irCommands.put(R.id.btnB,
                    buildPattern("0000 006D 0000 000A 0044 0044 0043 0023 0021 0022 0022 0022 0022 0023 0022 0044 0043 0045 0022 0022 0021 0023 0043 0DCD"));
            irCommands.put(R.id.arrowUp,
                    buildPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DD1"));
            irCommands.put(R.id.arrowLeft,
                    buildPattern("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0043 0045 0021 0DAB"));
            irCommands.put(R.id.arrowRight,
                    buildPattern("0000 006D 0000 000B 0022 0022 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0045 0021 0023 0043 0DCF"));
            irCommands.put(R.id.arrowDown,
                    buildPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAB"));
            irCommands.put(R.id.arrowOk,
                    buildPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0023 0021 0023 0021 0DAC"));

            // Every button looked up above is registered with this fragment, including
            // numpadButton, whose click only toggles layouts.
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
            okArrowView.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity
                    .getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the current activity on the first setup only; sendIr reads it on every
            // click afterward.
            irTransmitter = new IrTransmitter(activity);

            // Any exception from querying the emitter or its frequency ranges is dropped, so view
            // creation still returns rootView.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {

                    // Query all supported frequency ranges
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {

            }
        }

        // The same object is returned whether it was just built or came from the cache.
        return rootView;
    }
}
