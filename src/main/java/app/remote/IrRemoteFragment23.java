/*
 * Shows a TV remote screen of buttons and sends an infrared pattern for each press. onCreateView
 * inflates the layout once and caches it in rootView. It converts one hex pattern string per
 * button id with encodeIrPattern into a "frequency,duration,..." string kept in irPatterns, and
 * registers this fragment as the click listener of each button field. onClick hands a view id to
 * sendAndVibrate, which calls sendCommand to parse the stored string into an int array and pass it
 * to IrTransmitter, then vibrates whether or not sending worked. The numpad button instead swaps
 * which of two layouts is visible.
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

public class IrRemoteFragment23 extends Fragment implements View.OnClickListener {

    /**
     * Created once, in the first onCreateView, from the activity of that call; sendCommand calls
     * showError on it both when no emitter is reported and when parsing or transmitting throws.
     */
    public IrErrorNotifier feedbackHelper;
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

    /**
     * dialpadLayout and numbersLayout are meant to be visible one at a time; the btnNumpad case in
     * onClick flips which one shows.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Reassigned from getActivity() on every onCreateView call; sendAndVibrate reads the vibrator
     * service from it, so no click may be handled before the first onCreateView has run.
     */
    public FragmentActivity activity;
    /**
     * Cache of the inflated layout. Once set, later onCreateView calls return this same view and
     * skip the lookups, the pattern table and the transmitter setup, so feedbackHelper and
     * irTransmitter keep the activity of the first call.
     */
    public View rootView;
    // for converting ir pattern: Pronto hex code into "frequency,duration,duration,..."
    // returns the input unchanged when it cannot be parsed
    public final String encodeIrPattern(String irPattern) {
        try {
            int hexBase;

            // Wrapped in an ArrayList because the list from Arrays.asList is fixed-size and the
            // remove calls below would throw UnsupportedOperationException. The split is on one
            // space, so a double space yields an empty word whose parseInt throws, and the whole
            // input is then returned as is.
            List<String> cmdArray = new ArrayList<>(Arrays.asList(irPattern.split(" ")));

            // drop the leading word, read the frequency word, drop the two pair counts
            cmdArray.remove(0);
            // The second word is read as hex and becomes the base of the frequency, e.g. "0064"
            // gives hexBase 100. Fewer than four words make a remove(0) throw
            // IndexOutOfBoundsException, which also ends in the unchanged return.
            hexBase = Integer.parseInt(cmdArray.remove(0), 16);
            // The two count words are dropped without being checked, so every word left in the
            // list is converted as a duration, however many there are.
            cmdArray.remove(0);
            cmdArray.remove(0);
            // For hexBase 100: 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which
            // the (int) cast below truncates to 41451. A hexBase of 0 throws nothing: double
            // division by 0.0 gives Infinity, and the int cast turns that into Integer.MAX_VALUE.
            double d = 1000000d / (hexBase * 0.241246);
            for (int i = 0; i < cmdArray.size(); i++) {
                int value = Integer.parseInt(cmdArray.get(i), 16);
                // Each remaining word is scaled by the fixed factor 26, whatever the frequency
                // word holds; e.g. "0010" = 16 becomes 416 and "0020" = 32 becomes 832. A
                // four-digit word is at most 65535, so the product (1703910) fits in an int.
                value *= 26;
                cmdArray.set(i, Integer.toString(value));
            }

            // The frequency goes in front only after the loop, so it is not multiplied by 26. For
            // input "0000 0064 0001 0000 0010 0020" the list is now [41451, 416, 832].
            cmdArray.add(0, Integer.toString((int) d));

            // Each element gets a comma after it, so the result ends in one, e.g.
            // "41451,416,832,". sendCommand relies on String.split dropping that trailing empty
            // piece.
            String converted = "";
            for (String s : cmdArray) {
                converted += s + ",";

            }
            return converted;
        } catch (Exception e) {

        }
        return irPattern;
    }

    /**
     * Raw SparseArray keyed by button view id; each value is the string encodeIrPattern returned
     * for that button, or the untouched hex text if conversion failed. Built only in the first
     * onCreateView.
     */
    public SparseArray irPatterns;

    /**
     * Created in the first onCreateView; sendCommand asks it for an emitter on every press before
     * sending.
     */
    public IrTransmitter irTransmitter;

    /**
     * Sends the stored pattern for one view id. Every failure ends in
     * feedbackHelper.showError(), so feedbackHelper must be set before any click can arrive;
     * onCreateView sets it before registering the listeners.
     */
    public final void sendCommand(int cmd) {
        try {
            // Emitter presence is checked on every press rather than once, and a missing emitter
            // goes to the error path without parsing anything.
            if (irTransmitter.hasIrEmitter()) {
                // A view id with no entry makes get return null, which String.valueOf turns into
                // "null"; the parseInt below then throws and the catch shows the error.
                String irPattern = String.valueOf(irPatterns.get(cmd));
                String[] pattern = irPattern.split(",");
                // The first piece is the frequency, so the duration array is one shorter. For
                // "41451,416,832," the pieces are ["41451","416","832"] and data becomes [416,
                // 832].
                int[] data = new int[pattern.length - 1];
                for (int i = 0; i < data.length; ++i) {
                    data[i] = Integer.parseInt(pattern[i + 1]);
                }
                // Durations go first and the frequency second, parsed from piece 0, so the example
                // sends [416, 832] at 41451. A pattern left as raw hex text has no comma, so piece
                // 0 is the whole text, parseInt throws and showError runs.
                irTransmitter.transmit(data, Integer.parseInt(pattern[0]));
            } else {
                // Logged under the tag "LOG" before the error is shown.
                Log.e("LOG", "not supported options");
                feedbackHelper.showError();
            }
        } catch (Exception e) {
            feedbackHelper.showError();
        }
    }

    /**
     * Wraps sendCommand with haptic feedback: a 100 ms vibration follows every attempt, whether it
     * sent, showed an error or threw.
     */
    public final void sendAndVibrate(int cmd) {
        try {
            // sendCommand catches its own exceptions, but this try also stops a throw from inside
            // its catch (such as from showError) from skipping the vibration.
            sendCommand(cmd);

        } catch (Exception ignored) {

        }

        // activity must already be set by onCreateView; the cast assumes the service lookup
        // returns a Vibrator.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older devices take the vibrate(long) call
        // with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }


    }


    @Override
    public final void onClick(View view) {

        // The clicked view's id is both the case label and, for each sending case, the key into
        // irPatterns.
        switch (view.getId()) {

            // Each sending case passes the same id it matched, so a new button needs a case here,
            // a put into irPatterns in onCreateView and a setOnClickListener call, or its press
            // does nothing or ends in showError.
            case R.id.btnPower:
                sendAndVibrate(R.id.btnPower);

                break;

            case R.id.imgVolumeDown:
                sendAndVibrate(R.id.imgVolumeDown);

                break;

            case R.id.imgVolumeUp:
                sendAndVibrate(R.id.imgVolumeUp);

                break;

            case R.id.imgChannalUp:
                sendAndVibrate(R.id.imgChannalUp);

                break;

            case R.id.imgChannalDown:
                sendAndVibrate(R.id.imgChannalDown);

                break;

            case R.id.btnMute:
                sendAndVibrate(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                sendAndVibrate(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                sendAndVibrate(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                sendAndVibrate(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendAndVibrate(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendAndVibrate(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendAndVibrate(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendAndVibrate(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendAndVibrate(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendAndVibrate(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendAndVibrate(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendAndVibrate(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendAndVibrate(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendAndVibrate(R.id.btnZero);
                break;

            case R.id.arrowUp:
                sendAndVibrate(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                sendAndVibrate(R.id.arrowLeft);
                break;

            case R.id.arrowOk:
                sendAndVibrate(R.id.arrowOk);
                break;

            case R.id.arrowRight:
                sendAndVibrate(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                sendAndVibrate(R.id.arrowDown);
                break;

            case R.id.btnMenu:
                sendAndVibrate(R.id.btnMenu);
                break;

            case R.id.btnR:
                sendAndVibrate(R.id.btnR);
                break;

            case R.id.btnG:
                sendAndVibrate(R.id.btnG);
                break;

            case R.id.btnY:
                sendAndVibrate(R.id.btnY);
                break;

            case R.id.btnB:
                sendAndVibrate(R.id.btnB);
                break;

            // Toggles instead of sending: no pattern is looked up and there is no vibration.
            // isShown also requires every ancestor to be visible, so if the fragment's view is
            // hidden, a press takes the else branch and shows the dialpad.
            case R.id.btnNumpad:

                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }

                break;


            // Ids not listed above are ignored.
            default:

        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Updated on every call, including calls that reuse the cached rootView, so sendAndVibrate
        // always uses the current activity.
        activity = getActivity();
        // Inflates and wires everything only the first time; later calls return the same rootView
        // unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Set before the listeners are registered, because every failure path in sendCommand
            // calls showError on it.
            feedbackHelper = new IrErrorNotifier(getActivity());
            // Each id must exist in all_ir_fragments: the registrations below call
            // setOnClickListener on every button field, and the btnNumpad case uses dialpadLayout
            // and numbersLayout.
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
            btnMenuButton = rootView.findViewById(R.id.btnMenu);
            btnRButton = rootView.findViewById(R.id.btnR);
            btnGButton = rootView.findViewById(R.id.btnG);
            btnNumpadButton = rootView.findViewById(R.id.btnNumpad);
            btnYButton = rootView.findViewById(R.id.btnY);
            btnBButton = rootView.findViewById(R.id.btnB);


            // A fresh table is made only on first inflation; every id that onClick passes to
            // sendAndVibrate gets an entry below.
            irPatterns = new SparseArray();

            // Patterns are converted once, here, so a press only has to split and parse. A string
            // that cannot be converted is stored raw and fails on every press of that button.
            irPatterns.put(
                    R.id.imgVolumeDown,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.imgVolumeUp,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.imgChannalUp,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.imgChannalDown,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnMute,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42")
            );
            irPatterns.put(
                    R.id.btnAvTv,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AA 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnChanelList,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621")
            );
            irPatterns.put(
                    R.id.btnIndex,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnOne,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnTwo,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnThree,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnFour,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnFive,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnSix,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnSeven,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnEight,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnNine,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnZero,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnPower,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0155 0056 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnMenu,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AA 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42")
            );
            irPatterns.put(
                    R.id.btnR,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.btnG,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.btnY,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.btnB,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.arrowUp,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0156 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.arrowLeft,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AA 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42")
            );
            irPatterns.put(
                    R.id.arrowRight,
                    encodeIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0156 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.arrowDown,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42")
            );
            irPatterns.put(
                    R.id.arrowOk,
                    encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42")
            );


            // Registered after feedbackHelper and irPatterns exist. The same fragment listens to
            // every button and onClick tells them apart by id.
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
            btnMenuButton.setOnClickListener(this);
            btnRButton.setOnClickListener(this);
            btnGButton.setOnClickListener(this);
            btnNumpadButton.setOnClickListener(this);
            btnYButton.setOnClickListener(this);
            btnBButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the listeners are set, but clicks are delivered on the main thread
            // only after this method returns, so it exists before the first press.
            irTransmitter = (new IrTransmitter(activity));
            // Any exception from the emitter and frequency queries is swallowed, so rootView is
            // still returned and failures surface later through sendCommand.
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();

                    }
                }

            } catch (Exception ignored) {

            }
        }
        // Returns the cached view on later calls.
        return rootView;
    }

}
