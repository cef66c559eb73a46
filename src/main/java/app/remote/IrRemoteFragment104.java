/*
 * Shows a set of remote-control buttons and, on a tap, sends a fixed infrared code for that button
 * through IrTransmitter, then vibrates the device. onCreateView inflates the layout, binds the
 * buttons and fills irCodes by passing each Pronto hex string through convertHexToPattern, which
 * yields text holding a carrier frequency followed by durations. onClick hands the tapped view's
 * id to sendKeyWithVibration, which calls transmitKey. transmitKey parses that text back into
 * numbers and gives them to the transmitter. The numpad button sends nothing and only swaps which
 * of two layouts is visible. rootView, irCodes, irTransmitter and errorNotifier are set in the
 * first onCreateView, and transmitKey relies on them, so that call must run before any key is
 * sent.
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

/**
 * The fragment registers itself as the click listener of every button, so a single onClick
 * dispatches all taps by view id.
 */
public class IrRemoteFragment104 extends Fragment implements View.OnClickListener {

    /**
     * Bound in onCreateView from the layout all_ir_fragments. Each button's id is also its key in
     * irCodes, except numpadButton, which has no code.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton,
    muteButton, avTvButton, channelListButton, indexButton,
    oneButton, twoButton, threeButton, fourButton, fiveButton,sixButton, sevenButton, eightButton, nineButton, zeroButton,
    arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton,
    menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Kept across view recreation: once set, onCreateView returns this same view and skips all
     * binding and code building.
     */
    public View rootView;
    /**
     * Two alternating panels. The numpad button leaves exactly one of them visible after each tap.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Maps a view id to the text built by convertHexToPattern, for example "41451,416,832,". The
     * raw type makes get return Object, so transmitKey converts the value back to a String.
     */
    public SparseArray irCodes;

    /**
     * Reassigned on every onCreateView and used by sendKeyWithVibration to reach the vibrator
     * service.
     */
    public FragmentActivity activity;

    /**
     * Created once in onCreateView. On each key press it is asked whether the device has an
     * emitter before a code is sent.
     */
    public IrTransmitter irTransmitter;

    /**
     * Shown by transmitKey both when no emitter exists and when parsing or sending throws.
     */
    public IrErrorNotifier errorNotifier;

    /**
     * Empty public constructor, which the fragment framework needs in order to re-create the
     * fragment.
     */
    public IrRemoteFragment104() {
    }


    /**
     * attachToRoot is false because the framework attaches the returned view to container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed on every call, even when the cached view is reused, so vibration always goes
        // through the current host activity.
        activity = getActivity();

        // Only the first call inflates, binds listeners and builds irCodes. Later calls fall
        // through to return the cached view.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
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
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);

            // Codes are converted once here, so each tap only splits and parses the stored text
            // and does not reread hex.
            irCodes = new SparseArray();


            // Each code is stored under the same id that onClick passes on, which is how
            // transmitKey finds it.
            irCodes.put(R.id.imgVolumeDown, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.imgVolumeUp, convertHexToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
            irCodes.put(R.id.imgChannalUp, convertHexToPattern("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
            irCodes.put(R.id.imgChannalDown, convertHexToPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnMute, convertHexToPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnAvTv, convertHexToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnChanelList, convertHexToPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnIndex, convertHexToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnOne, convertHexToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
            irCodes.put(R.id.btnTwo, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
            irCodes.put(R.id.btnThree, convertHexToPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnFour, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
            irCodes.put(R.id.btnFive, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnSix, convertHexToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnSeven, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
            irCodes.put(R.id.btnEight, convertHexToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
            irCodes.put(R.id.btnNine, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnZero, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
            irCodes.put(R.id.btnPower, convertHexToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnMenu, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
            irCodes.put(R.id.btnR, convertHexToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnG, convertHexToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnY, convertHexToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnB, convertHexToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.arrowUp, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
            irCodes.put(R.id.arrowLeft, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
            irCodes.put(R.id.arrowRight, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
            irCodes.put(R.id.arrowDown, convertHexToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
            irCodes.put(R.id.arrowOk, convertHexToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));

            // Registration order does not matter, because onClick routes each tap by view id.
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
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            irTransmitter = new IrTransmitter(activity);
            // Exceptions from the emitter queries are swallowed so the view is still returned. A
            // missing emitter is reported later, per key press, by transmitKey.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (final ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }
                }
            } catch (
                    Exception e) {

            }

        }
        // After the first call this is the same instance every time.
        return rootView;
    }

    /**
     * Turns a Pronto hex string into text of the form frequency,duration,duration,...,. The first
     * four tokens are treated as a header, and every later token becomes a duration. Example:
     * "0000 0064 0000 0001 0010 0020" gives frequency code 0x64 = 100, so 1000000 / (0.241246 *
     * 100) = 41451 after truncation. The durations are 0x10 * 26 = 416 and 0x20 * 26 = 832, so the
     * result is "41451,416,832,".
     */
    public final String convertHexToPattern(String carrierHex) {

        String[] tokens;
        int carrierFrequency;
        // On a parse error the input itself is returned
        String pattern = carrierHex;

        // Fewer than four tokens, including an empty input, makes list.remove throw
        // IndexOutOfBoundsException, which is caught like a parse error.
        try {
            //Split carrier hex code into tokens
            tokens = carrierHex.split(" ");

            // The tokens are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size, and remove on it would throw UnsupportedOperationException.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(tokens));

            // The first token is dropped without being read.
            list.remove(0);

            //Parse Pronto carrier frequency code
            carrierFrequency = Integer.parseInt(list.remove(0), 16);

            // The third and fourth tokens are dropped unread, so every remaining token is
            // converted no matter what those two contain.
            list.remove(0);
            list.remove(0);

            // Burst counts to durations
            for (int i = 0; i < list.size(); i++) {
                // The factor 26 is fixed and does not depend on carrierFrequency. A token that is
                // not valid hex throws NumberFormatException. Because pattern is only overwritten
                // later, the method then returns the input unchanged.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }

            // Frequency code to Hz, placed first
            list.add(0, Integer.toString((int) (1000000 / (0.241246 * carrierFrequency))));

            // Each value, including the last, is followed by a comma. The trailing comma does no
            // harm, because String.split in transmitKey drops trailing empty strings.
            pattern = "";
            for (String aList : list) {
                pattern += aList + ",";
            }
        } catch (Exception e) {
        }
        // On failure the returned text still has spaces and no commas, so transmitKey later fails
        // to parse it and shows the error.
        return pattern;
    }

    /**
     * Sends the stored code for a view id. The first comma-separated value is the carrier
     * frequency and the rest form the pattern array, so n values give an array of n-1. For
     * "41451,416,832," the split yields three values, the pattern becomes [416, 832] and the
     * frequency is 41451.
     */
    public final void transmitKey(int key) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // For an id with no entry, get returns null and String.valueOf turns it into
                // "null". parseInt then throws, and the catch shows the error.
                String[] numbersString = String.valueOf(irCodes.get(key)).split(",");
                // A single value, such as an unconverted hex string, gives an empty array, and the
                // parseInt of that value on the next call then throws.
                int[] pattern = new int[numbersString.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(numbersString[i + 1]);
                }
                // Anything thrown by the transmitter is also caught below and reported through
                // errorNotifier.
                irTransmitter.transmit(pattern, Integer.parseInt(numbersString[0]));
            } else {
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            errorNotifier.showError();
        }
    }

    /**
     * Vibrates for 100 ms after every send attempt, whether transmitKey succeeded or not.
     * transmitKey reports its own errors, and this try ignores anything that still escapes it.
     */
    public final void sendKeyWithVibration(int id) {
        try {
            transmitKey(id);
        } catch (Exception e) {
        }

        // Relies on activity having been set in onCreateView.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so older releases use the vibrate overload that
        // takes a duration in milliseconds.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Each sending case passes its own id, which keeps the button, its irCodes key and the sent
     * code tied together. A new button needs an irCodes entry, a setOnClickListener call and a
     * case here.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPower:
                sendKeyWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendKeyWithVibration(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendKeyWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendKeyWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendKeyWithVibration(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendKeyWithVibration(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendKeyWithVibration(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendKeyWithVibration(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendKeyWithVibration(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendKeyWithVibration(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendKeyWithVibration(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendKeyWithVibration(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendKeyWithVibration(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendKeyWithVibration(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendKeyWithVibration(R.id.btnZero);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If the
                // dialpad is hidden for any reason, the else branch runs and shows it.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnMenu:
                sendKeyWithVibration(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendKeyWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendKeyWithVibration(R.id.btnG);
                break;
            case R.id.btnY:
                sendKeyWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                sendKeyWithVibration(R.id.btnB);
                break;
            case R.id.arrowUp:
                sendKeyWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendKeyWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendKeyWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendKeyWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendKeyWithVibration(R.id.arrowOk);
                break;
        }
    }
}
