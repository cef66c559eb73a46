/*
 * Shows a fixed infrared remote keypad whose buttons send prebuilt IR patterns through the
 * device's IR emitter. onCreateView inflates the layout once and caches the button views. It also
 * turns each hex timing string into a "frequency,duration,...," string with buildIrTiming, stores
 * it in irCodes under the button's view id, and registers the fragment as the click listener.
 * onClick passes the clicked view id to sendCommandWithVibration, which calls sendCommand to look
 * up that string, parse it back into an int pattern and a carrier frequency, and hand both to
 * IrTransmitter, then vibrates for 100 ms. The numpad button instead swaps which of two layouts is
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
import java.util.Iterator;
import java.util.List;

/**
 * One listener instance serves all keypad views; the clicked view's id is both the switch key in
 * onClick and the lookup key in irCodes.
 */
public class RemoteControlFragment4 extends Fragment implements View.OnClickListener {

    /**
     * Reassigned on every onCreateView call and used later to get the vibrator service, so it must
     * not be null when a button is clicked.
     */
    public FragmentActivity activity;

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
     * dialpadLayout and numbersLayout are shown alternately by the btnNumpad branch of onClick;
     * the code keeps exactly one of them VISIBLE after each toggle.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView numpadButton;
    public ImageView yButton;
    public ImageView bButton;
    /**
     * Keys are R.id values of the buttons; values are the comma-separated strings returned by
     * buildIrTiming, filled once inside the rootView == null block.
     */
    public SparseArray<String> irCodes;
    /**
     * Created in onCreateView; sendCommand asks it for emitter support before each transmit and
     * passes it the parsed pattern and frequency.
     */
    public IrTransmitter irEmitter;
    /**
     * Acts as the setup flag: once non-null, later onCreateView calls skip inflation, view
     * lookups, code building and listener registration, and return this same view.
     */
    public View rootView;
    /**
     * Every failure path in sendCommand ends in showError on this object, including a missing
     * emitter.
     */
    public IrErrorNotifier irFeedback;

    public RemoteControlFragment4() {
    }

    /**
     * Reads a space-separated hex word list and returns "freq,d1,d2,...,dn," with durations in
     * whole microseconds. Example with second word 0073 and a count of 0020: 115 * 0.241246 =
     * 27.74329, so the frequency is 1000000 / 27.74329 ≈ 36044.75, written as 36044. The count 32
     * * 27.74329 ≈ 887.8 becomes 887, and 0040 gives 1775.
     */
    public final String buildIrTiming(String irCode) {
        String result = irCode;
        try {
            String delimiter = " ";
            // The input is split on single spaces, so a double space yields an empty token whose
            // parseInt throws, and the method falls through to the catch.
            List<String> lst = new ArrayList<String>(Arrays.asList(irCode.split(delimiter)));

            lst.remove(0);  // skip the first element

            // The second word, read as hex, is the only header word that is used; a value of 0000
            // gives division by zero in double arithmetic, which produces Infinity rather than an
            // exception.
            double frequency = 1000000f / (Integer.parseInt(lst.remove(0), 16) * 0.241246);
            // The third and fourth header words are dropped unread, so the output length depends
            // only on how many words follow them.
            lst.remove(0);
            lst.remove(0);

            // Each count is multiplied by the carrier period, 1000000 / frequency microseconds.
            // For four-digit words the product stays well inside int.
            for (int i = 0; i < lst.size(); i++) {
                // every count is turned into one carrier period in microseconds
                int tmp = (int) (Integer.parseInt(lst.get(i), 16) * (1000000 / frequency));
                String newTmp = Integer.toString(tmp);
                lst.set(i, newTmp);
            }

            // The frequency is truncated to an int and placed in front of the converted durations,
            // which is the field order that sendCommand reads back.
            lst.add(0, Integer.toString((int) frequency));
            result = "";
            Iterator<String> it = lst.iterator();

            while (it.hasNext()) {
                // Each value gets a trailing comma, including the last one; String.split in
                // sendCommand drops trailing empty strings, so this adds no extra field.
                result = result + it.next() + ",";
            }

        } catch (Exception e) {
        }
        // If parsing throws before result is reset to "", the original space-separated input is
        // returned. sendCommand then gets a single field, parseInt fails on it, and the user sees
        // showError.
        return result;
    }

    /**
     * Expects the string built by buildIrTiming for this id. Any parse or transmit failure ends in
     * irFeedback.showError rather than an exception.
     */
    public final void sendCommand(int commandId) {
        // Also covers a call made before onCreateView: a null irEmitter throws here and is caught
        // below.
        try {
            if (irEmitter.hasIrEmitter()) {
                // An id with no entry makes get return null, which String.valueOf turns into
                // "null". That string splits into one field, leaving an empty pattern, and
                // parseInt("null") throws into the catch.
                String irCode = String.valueOf(irCodes.get(commandId));
                String[] cmd = irCode.split(",");
                // cmd[0] holds the frequency, so the pattern takes all remaining fields in order,
                // alternating on and off durations in microseconds as built by buildIrTiming.
                int[] pattern = new int[cmd.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(cmd[i + 1]);
                }
                // The frequency is parsed only after the whole pattern is parsed, so a bad
                // duration field stops the method before anything is transmitted.
                int freq = Integer.parseInt(cmd[0]);
                irEmitter.transmit(pattern, freq);
            } else {
                Log.e("LOG", "not supported options");
                irFeedback.showError();
            }
        } catch (Exception e) {
            irFeedback.showError();
        }
    }

    /**
     * Vibrates for 100 ms after the send attempt whether or not it succeeded, because sendCommand
     * reports failures through irFeedback instead of throwing.
     */
    public final void sendCommandWithVibration(int commandId) {
        try {
            sendCommand(commandId);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists only from API 26, so older devices use the deprecated
        // vibrate(long) overload with the same 100 ms duration.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Every IR button passes its own view id through unchanged, so adding a button needs a case
     * here, an irCodes entry and a setOnClickListener call. An id with no case does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgVolumeDown:
                sendCommandWithVibration(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                sendCommandWithVibration(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalDown:
                sendCommandWithVibration(R.id.imgChannalDown);
                break;

            case R.id.imgChannalUp:
                sendCommandWithVibration(R.id.imgChannalUp);
                break;

            case R.id.btnPower:
                sendCommandWithVibration(R.id.btnPower);
                break;

            case R.id.btnMute:
                sendCommandWithVibration(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                sendCommandWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                sendCommandWithVibration(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                sendCommandWithVibration(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendCommandWithVibration(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendCommandWithVibration(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendCommandWithVibration(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendCommandWithVibration(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendCommandWithVibration(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendCommandWithVibration(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendCommandWithVibration(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendCommandWithVibration(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendCommandWithVibration(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendCommandWithVibration(R.id.btnZero);
                break;

            case R.id.btnMenu:
                sendCommandWithVibration(R.id.btnMenu);
                break;

            case R.id.btnR:
                sendCommandWithVibration(R.id.btnR);
                break;

            case R.id.btnG:
                sendCommandWithVibration(R.id.btnG);
                break;

            case R.id.arrowUp:
                sendCommandWithVibration(R.id.arrowUp);
                break;

            case R.id.arrowDown:
                sendCommandWithVibration(R.id.arrowDown);
                break;

            case R.id.arrowLeft:
                sendCommandWithVibration(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                sendCommandWithVibration(R.id.arrowRight);
                break;

            case R.id.arrowOk:
                sendCommandWithVibration(R.id.arrowOk);
                break;

            case R.id.btnY:
                sendCommandWithVibration(R.id.btnY);
                break;

            case R.id.btnB:
                sendCommandWithVibration(R.id.btnB);
                break;

            case R.id.btnNumpad:
                // isShown is true only when the layout and all of its ancestors are visible, so if
                // the dialpad is hidden for any reason, this branch shows it again.
                if(dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The view is built once and kept in rootView. A second call after the fragment's view is
     * destroyed returns the same instance, with its listeners and codes still in place.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Taken before the null check so the activity reference follows the current host even when
        // the cached view is reused.
        activity = getActivity();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Created before any click can arrive, because sendCommand relies on it for all error
            // reporting.
            irFeedback = new IrErrorNotifier(getActivity());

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

            // Each entry is converted once at setup, so a malformed string shows up only when its
            // button is pressed, as a showError from sendCommand.
            irCodes = new SparseArray<String>();
            irCodes.put(R.id.imgVolumeDown,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.imgVolumeUp,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.imgChannalUp,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.imgChannalDown,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnMute,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
            irCodes.put(R.id.btnAvTv,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
            // This string has more words and a different third header word than the others, but
            // buildIrTiming ignores the header words after the second, so all following words
            // become durations.
            irCodes.put(R.id.btnChanelList,		buildIrTiming("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnIndex,buildIrTiming("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnOne,buildIrTiming("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnTwo,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
            irCodes.put(R.id.btnThree,buildIrTiming("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnFour,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
            irCodes.put(R.id.btnFive,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
            irCodes.put(R.id.btnSix,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
            irCodes.put(R.id.btnSeven,buildIrTiming("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnEight,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.btnNine,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnZero,buildIrTiming("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.btnPower,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
            irCodes.put(R.id.btnMenu,buildIrTiming("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
            irCodes.put(R.id.btnR,buildIrTiming("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnG,buildIrTiming("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnY,buildIrTiming("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnB,buildIrTiming("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.arrowUp,buildIrTiming("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8"));
            irCodes.put(R.id.arrowLeft,buildIrTiming("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));
            irCodes.put(R.id.arrowRight,buildIrTiming("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8"));
            irCodes.put(R.id.arrowDown,buildIrTiming("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA8"));
            irCodes.put(R.id.arrowOk,buildIrTiming("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));

            // The numpad button is registered like the others but never reaches sendCommand; the
            // dialpad and numbers layouts themselves get no listener.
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

            ConsumerIrManager manager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            irEmitter = new IrTransmitter(activity);
            // Any exception while querying the emitter or its carrier ranges is swallowed, so the
            // setup above still completes and rootView is returned.
            try {
                irEmitter.hasIrEmitter();
                boolean hasEmitter = irEmitter.hasIrEmitter();
                if (hasEmitter) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencies = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange frequency : frequencies) {
                        frequency.getMinFrequency();
                        frequency.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view even when the setup block was skipped, which keeps button state
        // and listeners across repeated view creation.
        return rootView;
    }
}
