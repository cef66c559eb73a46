/*
 * Turns a table of hex IR codes into timing patterns and sends one when a remote-control button is
 * tapped. onCreateView inflates the layout once, caches the buttons, fills irCodes by running each
 * hex string through parseIrCode, and registers the fragment as the click listener of every
 * button. onClick hands the tapped view id to pressKey, which calls sendIrCode to split the stored
 * string into a frequency and an int pattern for irTransmitter, then vibrates. The numpad button
 * sends nothing and instead swaps which of two layouts is visible. sendIrCode reads irCodes,
 * irTransmitter and fallback, which are only assigned inside onCreateView.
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
 * A button's view id is also its key in irCodes, so adding a button needs a findViewById, an
 * irCodes.put with that same id, a setOnClickListener call and a case in onClick; an id without a
 * put still reaches sendIrCode and ends in the error.
 */
public class IrRemoteFragment109 extends Fragment implements View.OnClickListener {

    /**
     * Host activity, reassigned on each onCreateView call; pressKey uses it to reach the vibrator
     * service.
     */
    public FragmentActivity activity;
    /**
     * Inflated once and then reused, because onCreateView only builds views, codes and listeners
     * while this is still null.
     */
    public View rootView;
    /**
     * Created near the end of the first onCreateView call and null before that.
     */
    public IrTransmitter irTransmitter;
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton,
            arrowRightButton, arrowDownButton, arrowOkButton, menuButton, rButton, gButton, yButton, bButton, numpadButton;
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Keyed by button view id. Each value is the comma-separated frequency-then-durations string
     * from parseIrCode, or the raw hex text when parsing failed.
     */
    public SparseArray<String> irCodes;
    /**
     * Shown by sendIrCode both when the device reports no emitter and when any exception occurs.
     */
    public IrErrorNotifier fallback;




    // Converts a hex IR code into a comma-separated carrier frequency followed by pulse durations
    public final String parseIrCode(String irCode) {
        // Starts as the input so that any exception below returns the hex text unchanged;
        // sendIrCode later fails to parse that text as a frequency and shows the error.
        String irCodeData = irCode;
        try {
            // Words must be separated by single spaces: a double space yields an empty word, whose
            // parseInt throws, so the raw input is returned.
            List<String> codeSegments = new ArrayList<>(Arrays.asList(irCode.split(" ")));
            // The first word is discarded without being read. Input with fewer than four words
            // throws here or in the removals that follow, which also returns the raw input.
            codeSegments.remove(0);
            int repeatCodePart;

            // The second word sets both the frequency and the scale of every duration. Because the
            // frequency division below is done in double, a word of 0000 does not throw: every
            // duration becomes 0 and the frequency casts to Integer.MAX_VALUE.
            repeatCodePart = Integer.parseInt(codeSegments.remove(0), 16);
            // The third and fourth words are dropped unread, so their values never change the
            // result; the 0022 0002 in the btnR string has no effect on what is sent.
            codeSegments.remove(0);
            codeSegments.remove(0);

            // Each remaining word, including the long final gap, is replaced in place, so the
            // output keeps the input order.
            for (int i = 0; i < codeSegments.size(); i++) {
                int hexToDecimal = Integer.parseInt(codeSegments.get(i), 16);
                // Each word is scaled by the carrier period of the second word. For example, with
                // 006D 0013 is 19 and gives 500, 0134 is 308 and gives 8099, and 009D is 157 and
                // gives 4128.
                codeSegments.set(i, Integer.toString((int) Math.round(hexToDecimal * repeatCodePart * 0.241246)));
            }
            // The frequency is truncated, not rounded: 006D gives 1000000 / 26.2958 = 38028.8,
            // stored as 38028, and 006C gives 38380.99, stored as 38380. It is inserted at index 0
            // only after the loop so the loop never scales it.
            codeSegments.add(0, Integer.toString((int) (1000000 / (repeatCodePart * 0.241246))));

            // Every value gets a comma after it, leaving a trailing one as in 38028,8099,4128,...;
            // the split in sendIrCode drops that trailing empty piece, so no empty duration
            // appears.
            irCodeData = "";
            for (String s : codeSegments) {
                irCodeData += s + ",";
            }

        } catch (Exception ignore) {

        }
        // A null input fails at the split and returns null, since irCodeData was set from it.
        return irCodeData;
    }

    /**
     * Sends the stored code for a view id. Element 0 of the stored string is the carrier frequency
     * and the rest is the pattern. Every failure ends in fallback.showError, and nothing is
     * thrown to the caller.
     */
    public final void sendIrCode(int command) {
        try {
            if (irTransmitter.hasIrEmitter()) // Check if the device supports IR
            {
                // An id with no entry gives null, which String.valueOf turns into the text null;
                // that single part then fails the frequency parse and lands in the catch.
                String[] irCodeParts = String.valueOf(irCodes.get(command)).split(","); // get the data from the code table
                // One shorter than the parts because part 0 is the frequency; the volume-down
                // string has 39 parts, so this holds 38 durations.
                int[] intCodeParts = new int[irCodeParts.length - 1]; // Create the new local array

                for (int i = 0; i < intCodeParts.length; i++) {
                    // Read with an offset of one so the frequency in part 0 is skipped.
                    intCodeParts[i] = Integer.parseInt(irCodeParts[i + 1]);
                }

                // Parsed after the pattern, so a bad duration or a bad frequency both throw before
                // transmit is reached and nothing partial is sent.
                int hz = Integer.parseInt(irCodeParts[0]);
                // For the volume-down code this passes 38028 as hz and a pattern starting 8099,
                // 4128, 500, 500.
                irTransmitter.transmit(intCodeParts, hz);

            } else {
                // Only this branch writes a log entry; exceptions go straight to showError without
                // one.
                Log.e("LOG", "not supported options");
                // Fallback if IR is not supported
                fallback.showError();
            }

        } catch (Exception ignore) {
            fallback.showError();
        }

    }

    /**
     * Sends first and vibrates afterwards, whether the send worked or ended in the error dialog
     * path. The vibration sits outside the try, so an exception from it is not caught here and
     * reaches onClick.
     */
    public final void pressKey(int _cmd) {

        try {
            // sendIrCode handles its own errors. This catch only sees what escapes from
            // showError inside it.
            sendIrCode(_cmd);
        } catch (Exception ignore) {
        }

        // Uses the activity stored by the most recent onCreateView.
        Vibrator v =
                (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }
    }


    /**
     * Each key case passes the clicked id unchanged to pressKey, so the switch only filters which
     * ids send; btnNumpad is the one case that sends nothing, and unknown ids do nothing.
     */
    @Override
    public final void onClick(View v) {

        int id = v.getId();

        switch (id) {
            case R.id.imgVolumeDown:pressKey(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:pressKey(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:pressKey(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:pressKey(R.id.imgChannalDown);
                break;

            case R.id.btnMute:pressKey(R.id.btnMute);
                break;

            case R.id.btnAvTv:pressKey(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:pressKey(R.id.btnChanelList);
                break;

            case R.id.btnIndex:pressKey(R.id.btnIndex);
                break;

            case R.id.btnOne:pressKey(R.id.btnOne);
                break;

            case R.id.btnTwo:pressKey(R.id.btnTwo);
                break;

            case R.id.btnThree:pressKey(R.id.btnThree);
                break;

            case R.id.btnFour:pressKey(R.id.btnFour);
                break;

            case R.id.btnFive:pressKey(R.id.btnFive);
                break;

            case R.id.btnSix:pressKey(R.id.btnSix);
                break;

            case R.id.btnSeven:pressKey(R.id.btnSeven);
                break;

            case R.id.btnEight:pressKey(R.id.btnEight);
                break;

            case R.id.btnNine:pressKey(R.id.btnNine);
                break;

            case R.id.btnZero:pressKey(R.id.btnZero);
                break;

            case R.id.btnPower:pressKey(R.id.btnPower);
                break;

            case R.id.arrowUp:pressKey(R.id.arrowUp);
                break;

            case R.id.arrowLeft:pressKey(R.id.arrowLeft);
                break;

            case R.id.arrowRight:pressKey(R.id.arrowRight);
                break;

            case R.id.arrowDown:pressKey(R.id.arrowDown);
                break;

            case R.id.arrowOk:pressKey(R.id.arrowOk);
                break;

            case R.id.btnMenu:pressKey(R.id.btnMenu);
                break;

            case R.id.btnR:pressKey(R.id.btnR);
                break;

            case R.id.btnG:pressKey(R.id.btnG);
                break;

            case R.id.btnY:pressKey(R.id.btnY);
                break;

            case R.id.btnB:pressKey(R.id.btnB);
                break;

            // isShown is true only when dialpadLayout and all its ancestors are visible, so
            // whenever it reports false this shows the dialpad and hides the numbers.
            case R.id.btnNumpad:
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

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the null check so it follows the current host even when the cached rootView
        // is reused.
        this.activity = getActivity();
        // Later calls skip this whole block and return the same view, so codes, listeners and the
        // transmitter are built once per fragment instance.
        if (rootView == null) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is registered, so sendIrCode finds it set when a button
            // is tapped.
            fallback = new IrErrorNotifier(getActivity());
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

            // These two layouts are the pair that btnNumpad toggles in onClick, one visible and
            // one gone.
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

            // Filled after all views are found; each put uses the same id that onClick passes to
            // pressKey.
            irCodes = new SparseArray<>();
            // Second word 006D gives 38028 Hz. The first durations are 0134 to 8099, 009D to 4128,
            // 0013 to 500 and 0039 to 1499.
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
            // 009C here gives 156 x 26.2958 = 4102.1, stored as 4102, against 4128 from the 009D
            // in volume-down, so these codes differ only by that one duration in their leading
            // part.
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
            irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
            // The second word 006C scales by 108, so this code goes out at 38380 and 0014 becomes
            // 521 while 00AB becomes 4455.
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
            irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 034B"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03BD"));
            irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));

            irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0371"));

            // The four colour keys keep 006D but start with 0155 and 00AB, giving 8967 and 4497;
            // 0015 becomes 552 and 0040 becomes 1683, and the trailing 0155 0055 0015 section is
            // converted the same way.
            irCodes.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            // Same string as imgChannalUp, so both keys send identical patterns; likewise
            // arrowRight matches imgVolumeUp and arrowDown matches imgChannalDown.
            irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324"));

            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));

            irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));

            irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));

            // The second word 006E scales by 110, giving a frequency of 37683; 0015 becomes 557
            // and 0155 becomes 9049.
            irCodes.put(R.id.arrowOk, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            // Each button, numpad included, routes its clicks to this fragment's onClick.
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


            // Built from activity, the host assigned at the top of this method.
            irTransmitter = new IrTransmitter(activity);
            // Any exception from probing the emitter is swallowed here, so the view is still
            // returned.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {

                    //try and identify the supported frequency range
                    for (ConsumerIrManager.CarrierFrequencyRange frequency : irTransmitter.getCarrierFrequencies()) {
                        frequency.getMinFrequency();
                        frequency.getMaxFrequency();

                    }
                }
            } catch (Exception ignore) {
            }


        }
        // On reuse this is the view inflated by the first call, with its original listeners and
        // codes.
        return rootView;
    }
}
