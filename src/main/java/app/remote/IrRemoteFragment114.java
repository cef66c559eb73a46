/*
 * A fragment that works as an infrared remote control. When its view is first created it inflates
 * a keypad and converts a hex IR code for each key into a comma-separated string of decimal
 * numbers. It stores those strings under the key's view id and registers itself as the click
 * listener for every key. A tap goes from onClick to pressKey to sendIrCode, which splits the
 * stored string and sends its first number and the remaining durations through the IR transmitter,
 * then the device vibrates. The numpad key does not send anything: it switches between the dialpad
 * panel and the numbers panel.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The fragment is the single click listener for all its keys, so one onClick tells them apart by
 * view id, and the same id is used to look up the key's IR code.
 */
public class IrRemoteFragment114 extends Fragment implements View.OnClickListener {

    /**
     * Stays null until the first onCreateView; once it is set, later onCreateView calls skip all
     * setup and return this same view.
     */
    public View rootView;
    /**
     * Reassigned at the start of every onCreateView; pressKey uses it for the vibrator, and it is
     * passed to the transmitter and the error notifier.
     */
    public FragmentActivity hostActivity;
    /**
     * Keys that send an IR code when tapped; each one is registered with this fragment as its
     * click listener.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton,
    arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, avTvButton, channelListButton, indexButton, menuButton;
    public ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    /**
     * Used by sendIrCode both when the device has no emitter and when sending throws, so both
     * failures look the same to the user.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Raw SparseArray keyed by button view id, holding the strings parseIrCode produced; because
     * it is untyped, get returns Object, and sendIrCode wraps the result in String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Created once in onCreateView; sendIrCode asks it whether an emitter exists before every
     * send.
     */
    public IrTransmitter irTransmitter;
    /**
     * Two panels that the numpad key toggles, so that after each toggle one of them is VISIBLE and
     * the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * numpadButton only toggles the panels; the other four send IR codes like the keys above.
     */
    public ImageView numpadButton, recordButton, guideButton, yellowButton, blueButton;

    /**
     * Expects space-separated hex words: a leading word, a frequency word, two sequence-length
     * words, then burst counts. For example "0000 0064 0001 0000 0015 0041" gives
     * "41451,507,1568,".
     */
    private String parseIrCode(String rawCode) {
        /* Converts a hex IR code into "frequency,duration,duration,..." form.
        If parsing fails early, the input is returned unchanged. */

        String out = rawCode;

        // The catch below takes every Exception, including IndexOutOfBoundsException when there
        // are fewer than four words (for example "0000 006D" fails at the third removal). It also
        // catches NumberFormatException for a non-hex word; doubled spaces produce empty tokens
        // that fail the same way.
        try {
            //Transform the full string into a list of strings
            String[] arrOfStr = rawCode.split(" ");
            // The words are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size and its remove calls would throw UnsupportedOperationException.
            ArrayList<String> codeList = new ArrayList<>(Arrays.asList(arrOfStr));
            //Remove the leading 0000 word
            codeList.remove(0);
            //Extract Frequency and convert the hex string in int

            String freqStr = codeList.remove(0);
            // Parsed with radix 16, so "006D" becomes 109. This single value scales every burst
            // count and also gives the leading number, so a wrong frequency word shifts every
            // output value.
            int freqValue = Integer.parseInt(freqStr, 16);

            //Skip the two sequence length words
            codeList.remove(0);
            // Both length words are thrown away without being checked against the words that
            // follow, so every remaining word, from both sequences, becomes a duration in order.
            // The output therefore always has four fewer durations than the input has words.
            codeList.remove(0);

            //Convert each burst count to a duration
            for (int i = 0; i < codeList.size(); i++) {
                // Each word is a 16-bit hex count, for example 0015 = 21, giving 21 * 24.1246 = 507
                // with frequency word 0064.
                int lineCode = Integer.parseInt(codeList.get(i), 16);
                // the carrier period in microseconds
                codeList.set(i, Integer.toString((int) Math.round(lineCode * freqValue * 0.241246)));
            }

            //Prepend the carrier frequency in Hz
            double temp = (1000000 / ((double) freqValue * 0.241246));
            // The cast truncates where the durations are rounded. With frequency word 006D the
            // divisor is 109 × 0.241246 = 26.295814, and 1000000 / 26.295814 ≈ 38028.9 becomes
            // 38028. A frequency word of 0000 divides by zero in double arithmetic, which gives
            // Infinity; the cast turns that into Integer.MAX_VALUE, and every duration becomes 0.
            int d2 = (int) temp;
            // The value is inserted at index 0 so that sendIrCode can read it as rawcodes[0] and
            // treat everything after it as the pattern.
            codeList.add(0, Integer.toString(d2));

            //Join the values, each followed by a comma
            out = "";
            // Every value, including the last, is followed by a comma. sendIrCode's split(",")
            // drops the trailing empty string, so the trailing comma adds no element.
            for (String n : codeList) {
                out += n + ",";
            }

        } catch (Exception e) { //error prevention
        }
        // out is reset only after every word has parsed, so any failure returns the input itself.
        // A null input fails at split and returns null, and an empty string returns "" because the
        // list runs out at the second removal. Either result later fails to parse in sendIrCode.
        return out;


    }

    /**
     * Reads the stored string for a view id, sends it, and shows the error notifier on any
     * problem; it never throws to its caller except from the notifier itself. For example
     * "41451,507,1568," splits into three entries, so the pattern is {507, 1568} and 41451 is
     * passed separately.
     */
    private void sendIrCode(int sparseArrayKey) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // A key with no entry makes get return null, which String.valueOf turns into
                // "null". That yields one entry and an empty pattern, and then parsing "null"
                // throws, which lands in the catch below.
                String rawcodes[] = String.valueOf(irCodes.get(sparseArrayKey)).split(",");
                // The length is one less than the entry count because entry 0 holds the leading
                // frequency value, not a duration.
                int[] infrarPatternArray = new int[rawcodes.length - 1];
                for (int a = 0; a < infrarPatternArray.length; a++) {
                    infrarPatternArray[a] = Integer.parseInt(rawcodes[a + 1]);
                }
                // The first value is passed as the second argument, after the duration array.
                irTransmitter.transmit(infrarPatternArray, Integer.parseInt(rawcodes[0]));
            } else {
                // Without an emitter nothing is sent; the failure is logged and the user sees the
                // same error as for a failed send.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // This catches a NumberFormatException from a code that parseIrCode returned
            // unconverted (it still contains spaces) and anything transmit throws.
            errorNotifier.showError();
        }


    }

    /**
     * Sends the code for a key, then vibrates for 100 ms. The vibration happens whether the send
     * worked or not, so a tap on a device with no emitter still gives feedback alongside the
     * error.
     */
    private void pressKey(int keyId) {

        // sendIrCode already catches Exception itself, so this outer catch only sees an exception
        // raised inside sendIrCode's own catch block, such as one from showError.
        try {
            sendIrCode(keyId);
        } catch (Exception e) {
        }
        // hostActivity has already been set at this point, because clicks can only arrive after
        // onCreateView has returned the view that holds the listeners.
        Vibrator v = (Vibrator) hostActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older devices use vibrate(long) with the
        // same 100 ms duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Each key case passes the clicked view's own id as the lookup key, so a key's code must be
     * stored under exactly that id in onCreateView. Any id not listed does nothing: there is no
     * send and no vibration.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Every key case here has a matching irCodes.put in onCreateView, so the lookup finds
            // an entry for each of them.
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


            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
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
            // The numpad key only switches panels; it sends no code and does not vibrate.
            case R.id.btnNumpad:
                // isShown is true only when the panel and all of its ancestors are visible and
                // attached. Whichever branch runs, one panel ends up VISIBLE and the other GONE,
                // so repeated taps alternate between them.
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

    /**
     * Builds the whole remote on the first call only: it looks up the views, fills the code table,
     * registers listeners and creates the transmitter. Later calls return the cached view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is set before the cache check so that a reused view still gets the current activity
        // for vibration.
        hostActivity = getActivity();
        // Because rootView survives after the view is destroyed, inflation, code parsing and
        // listener registration happen once per fragment instance, not once per view creation.
        if (rootView == null) {
            // Passing false leaves attaching the view to the caller, which is what onCreateView
            // requires.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is registered, so sendIrCode's error path always has a
            // notifier to call.
            errorNotifier = new IrErrorNotifier(getActivity());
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
            recordButton = rootView.findViewById(R.id.btnR);
            guideButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);

            // Every code is decoded once here, not on each tap. Each entry below begins "0000
            // 006D", so every stored string starts with 38028. With that frequency, a burst word
            // such as 0015 (21) becomes round(21 × 26.295814) = 552, and 0041 (65) becomes 1709.
            irCodes = new SparseArray<>();
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            // This entry's third and fourth words differ from the others, but parseIrCode discards
            // both without reading them, so the entry is converted the same way.
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
            // Entries whose pattern words use 0040 and 0015 go through the same conversion: 0040
            // (64) × 26.295814 rounds to 1683, and 0015 gives 552.
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

            // The view id is the key, so if a button's id in the layout changes, both this put and
            // the matching onClick case must change with it.
            irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            irCodes.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            irCodes.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            irCodes.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

            irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

            // Registration happens only after the code table is filled, so no tap can reach
            // onClick before every key has its entry.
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
            recordButton.setOnClickListener(this);
            guideButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);


            ConsumerIrManager irManager = (ConsumerIrManager) hostActivity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // sendIrCode calls hasIrEmitter on this object for every tap, so it must exist before
            // the view is returned; creating it here, inside the first-call block, covers every
            // later reuse of the view.
            irTransmitter = new IrTransmitter(hostActivity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange frequencyRange : irTransmitter.getCarrierFrequencies()) {
                        int min = frequencyRange.getMinFrequency();
                        int max = frequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }

        // On every call after the first, this returns the view inflated earlier, together with its
        // listeners and code table.
        return rootView;
    }
}
