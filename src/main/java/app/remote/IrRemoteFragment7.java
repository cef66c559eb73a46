/*
 * Acts as a fixed infrared remote. On first view creation it inflates a shared layout, binds the
 * buttons, builds a table from view id to a transmit string by running Pronto hex literals through
 * convertIrCode, and creates the transmitter. A tap goes to onClick, which passes the tapped
 * view's id to vibrateAndSend. That calls sendCommand, which looks the id up in the table, splits
 * the entry into a carrier frequency and a pulse pattern, and hands both to the transmitter; the
 * device then buzzes for 100 ms. The table, transmitter and activity are all set in onCreateView,
 * so sending relies on it having run first.
 */
package app.remote;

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
 * One onClick handles the whole remote, because onCreateView registers this fragment as the click
 * listener of every button.
 */
public class IrRemoteFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Filled once in onCreateView by id lookup; each button's view id also serves as its key into
     * commandCodes.
     */
    public ImageView powerButton, volumeUpButton, volumeDownButton, channelUpButton, channelDownButton,
            muteButton, avTvButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton,
            zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton,
            arrowOkButton, rButton, gButton, menuButton, numpadButton, bButton, yButton;

    /**
     * Two panels swapped by the numpad button; after each toggle one is VISIBLE and the other
     * GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    /**
     * Cached after the first inflation; a non-null value is what makes later onCreateView calls
     * skip all setup.
     */
    public View rootView;

    /**
     * Shown whenever sendCommand cannot transmit, either because no emitter is reported or because
     * any exception occurred.
     */
    public IrErrorNotifier errorNotifier;

    public IrTransmitter irTransmitter;

    /**
     * Raw map from view id to a string of a frequency followed by pulse values, each followed by a
     * comma; an id with no entry makes get return null, which sendCommand ends up reporting as an
     * error.
     */
    public SparseArray commandCodes;

    /**
     * Reassigned on every onCreateView call and used to reach system services, so vibrateAndSend
     * needs it set.
     */
    public FragmentActivity activity;

    // Converts a Pronto hex code into "frequency,pulse,pulse,..." form; returns the input unchanged if parsing fails
    public final String convertIrCode(String inputCode) {
        // Starts as the input, so any exception below leaves the original string as the result.
        String convertedCode = inputCode;

        try {
            // Tokens are split on single spaces; doubled spaces yield empty tokens, which fail hex
            // parsing and make the method fall back to the input.
            String[] codes = inputCode.split(" ");
            ArrayList<String> hexArr = new ArrayList<>(Arrays.asList(codes));
            // The first four words are dropped or consumed by position; input with fewer than four
            // tokens throws IndexOutOfBoundsException, which the catch below absorbs.
            hexArr.remove(0); //header
            // Example: a frequency word of 0064 parses to 100 and later becomes 1000000 / (100 *
            // 0.241246) = 41451.46, truncated to 41451. A word of 0000 divides by 0.0, giving
            // Infinity, which the int cast turns into Integer.MAX_VALUE without throwing.
            int freq = Integer.parseInt(hexArr.remove(0), 16); //frequency
            hexArr.remove(0); //number of non repeating pairs
            hexArr.remove(0); //number of repeating pairs

            // Every remaining word is rewritten in place as its decimal value times 26; for
            // example 0010 is 16 and becomes 416. A bad token throws before convertedCode is
            // reset, so a half-converted list is never returned.
            for (int i = 0; i < hexArr.size(); i++) {
                // Parsed as base 16, so words like 003F are accepted and tokens with non-hex
                // characters throw NumberFormatException.
                int val = Integer.parseInt(hexArr.get(i), 16);
                hexArr.set(i, Integer.toString(val * 26));
            }

            //add frequency
            hexArr.add(0, Integer.toString((int) (1000000.0 / (freq * 0.241246))));

            // The frequency now sits at index 0, so the output reads frequency then pulses, such
            // as 41451,416,..., with a comma after the last value too.
            convertedCode = "";
            for (String s : hexArr) {
                // The trailing comma is harmless because String.split drops trailing empty strings
                // when sendCommand parses the result.
                convertedCode += s + ",";
            }
        } catch (Exception ignored) {
        }
        return convertedCode;
    }

    /**
     * Looks up the prepared string for a view id and transmits it; every failure, a missing entry
     * included, ends in errorNotifier.showError instead of an exception reaching the caller.
     */
    public final void sendCommand(int code) {
        try {
            // Asked on every send rather than cached, so the emitter check runs on each tap.
            if (irTransmitter.hasIrEmitter()) {
                // The raw SparseArray returns Object, so String.valueOf turns a missing entry into
                // the text null. That splits to one token, gives an empty pattern array, and then
                // fails to parse as the frequency, landing in the catch.
                String[] vals = String.valueOf(commandCodes.get(code)).split(",");

                // The first value is the frequency, so the pattern holds the rest: for
                // 41451,416,208, the array becomes {416, 208}.
                int[] buckets = new int[vals.length - 1];

                for (int i = 0; i < buckets.length; i++) {
                    // Shifted by one to skip the frequency; an entry that convertIrCode left
                    // unconverted still contains spaces and fails to parse here or at the
                    // frequency.
                    buckets[i] = Integer.parseInt(vals[i + 1]);
                }

                // Parsed after the pattern, so a bad frequency is caught only once the whole
                // pattern has parsed.
                int freq = Integer.parseInt(vals[0]);
                // Frequency and pattern are handed over as a pair; the pattern values are exactly
                // those convertIrCode produced, with no further scaling here.
                irTransmitter.transmit(buckets, freq);
            } else {
                Log.e("LOG", "not supported options");
                // Reached when no emitter is reported, so the user sees the same error as for a
                // failed transmit.
                errorNotifier.showError();
            }
        } catch (Exception ignored) {
            // Covers parse failures, a null lookup and anything the transmitter throws, so one bad
            // entry never crashes the click.
            errorNotifier.showError();
        }
    }

    /**
     * Sends first and vibrates after, so the buzz happens whether or not the send worked;
     * sendCommand reports its own failures, and this extra catch keeps anything it lets through
     * from stopping the vibration.
     */
    public final void vibrateAndSend(int commandCode) {
        try {
            sendCommand(commandCode);
        } catch (Exception e) {
        }

        // Looks the vibrator up by its service name string through the activity stored in
        // onCreateView.
        Vibrator v = (Vibrator) activity.getSystemService("vibrator");
        // API 26 and later take a VibrationEffect; older versions use the plain duration overload.
        // Both ask for 100 ms, and the newer path uses the device's default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each remote key forwards its own view id, so a button's layout id must match the key its
        // code was stored under in onCreateView, or the lookup returns null and an error is shown.
        switch (v.getId()) {
            case R.id.btnPower: {
                vibrateAndSend(R.id.btnPower);
                break;
            }
            case R.id.imgVolumeDown: {
                vibrateAndSend(R.id.imgVolumeDown);
                break;
            }
            case R.id.imgVolumeUp: {
                vibrateAndSend(R.id.imgVolumeUp);
                break;
            }
            case R.id.imgChannalUp: {
                vibrateAndSend(R.id.imgChannalUp);
                break;
            }
            case R.id.imgChannalDown: {
                vibrateAndSend(R.id.imgChannalDown);
                break;
            }
            case R.id.btnMute: {
                vibrateAndSend(R.id.btnMute);
                break;
            }
            case R.id.btnAvTv: {
                vibrateAndSend(R.id.btnAvTv);
                break;
            }
            case R.id.btnChanelList: {
                vibrateAndSend(R.id.btnChanelList);
                break;
            }
            case R.id.btnIndex: {
                vibrateAndSend(R.id.btnIndex);
                break;
            }
            case R.id.btnOne: {
                vibrateAndSend(R.id.btnOne);
                break;
            }
            case R.id.btnTwo: {
                vibrateAndSend(R.id.btnTwo);
                break;
            }
            case R.id.btnThree: {
                vibrateAndSend(R.id.btnThree);
                break;
            }
            case R.id.btnFour: {
                vibrateAndSend(R.id.btnFour);
                break;
            }
            case R.id.btnFive: {
                vibrateAndSend(R.id.btnFive);
                break;
            }
            case R.id.btnSix: {
                vibrateAndSend(R.id.btnSix);
                break;
            }
            case R.id.btnSeven: {
                vibrateAndSend(R.id.btnSeven);
                break;
            }
            case R.id.btnEight: {
                vibrateAndSend(R.id.btnEight);
                break;
            }
            case R.id.btnNine: {
                vibrateAndSend(R.id.btnNine);
                break;
            }
            case R.id.btnZero: {
                vibrateAndSend(R.id.btnZero);
                break;
            }
            case R.id.arrowUp: {
                vibrateAndSend(R.id.arrowUp);
                break;
            }
            case R.id.arrowLeft: {
                vibrateAndSend(R.id.arrowLeft);
                break;
            }
            case R.id.arrowRight: {
                vibrateAndSend(R.id.arrowRight);
                break;
            }
            case R.id.arrowDown: {
                vibrateAndSend(R.id.arrowDown);
                break;
            }
            case R.id.arrowOk: {
                vibrateAndSend(R.id.arrowOk);
                break;
            }
            case R.id.btnMenu: {
                vibrateAndSend(R.id.btnMenu);
                break;
            }
            case R.id.btnR: {
                vibrateAndSend(R.id.btnR);
                break;
            }
            case R.id.btnG: {
                vibrateAndSend(R.id.btnG);
                break;
            }
            // The numpad key sends nothing and gives no vibration; it only swaps panels. isShown
            // is false if the dialpad or any ancestor is hidden, and in that case the dialpad is
            // shown and the numbers panel hidden.
            case R.id.btnNumpad: {
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.btnY: {
                vibrateAndSend(R.id.btnY);
                break;
            }
            case R.id.btnB: {
                vibrateAndSend(R.id.btnB);
                break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before the null check, so a reused view still works with the current activity for
        // vibration and system services.
        activity = getActivity();
        // Setup runs only on the first call for this fragment instance; later calls return the
        // cached view with its listeners and table already in place.
        if (rootView == null) {
            // attachToRoot is false, so the inflater does not add the view to container and the
            // fragment framework does that itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any tap can happen, since sendCommand calls it on every failure path.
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
            // Both panels are looked up here because the numpad toggle uses them directly with no
            // null checks.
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

            // Each entry below is converted once at creation, so a tap only splits and parses.
            // Every id handled in onClick except the numpad gets an entry, 29 in all.
            commandCodes = new SparseArray();

            // Literals are passed as written; if one fails to convert, its entry keeps the raw
            // text with spaces, and sendCommand reports an error when that key is tapped.
            commandCodes.put(R.id.imgVolumeDown, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.imgVolumeUp, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.imgChannalUp, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.imgChannalDown, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnMute, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnAvTv, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnChanelList, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
            commandCodes.put(R.id.btnIndex, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnOne, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnTwo, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnThree, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnFour, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnFive, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnSix, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnSeven, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnEight, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnNine, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnZero, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnPower, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnMenu, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnR, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
            commandCodes.put(R.id.btnG, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
            commandCodes.put(R.id.btnY, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
            commandCodes.put(R.id.btnB, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
            commandCodes.put(R.id.arrowUp, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.arrowLeft, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.arrowRight, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.arrowDown, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.arrowOk, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EA 0155 0055 0015 0E3D"));

            // Thirty listeners, one per bound button, all pointing at this fragment; a button left
            // out here would never reach onClick.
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

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService("consumer_ir");
            // Built only inside the first-call setup, so every later send uses this one instance.
            irTransmitter = new IrTransmitter(activity);
            // Any exception from querying the emitter or its carrier ranges is swallowed, so view
            // creation still reaches the return.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    // Carrier ranges are queried only when an emitter is reported, avoiding the
                    // query on devices without one.
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange freq : freqs) {
                        int minFreq = freq.getMinFrequency();
                        int maxFreq = freq.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Returns the same view object on every call after the first.
        return rootView;
    }
}
