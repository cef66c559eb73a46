/*
 * Turns the buttons of a TV remote screen into infrared transmissions. The first time onCreateView
 * runs, it inflates the layout and finds every button. It converts one hex pattern per key with
 * convertPattern into a decimal "frequency,duration,...," string and stores it in irCodes under
 * that key's view id. It also registers the fragment as the click listener. A click reaches
 * onClick, which either swaps the numeric panels or calls pressKey with the view id; pressKey runs
 * sendCode, which looks up the stored string, splits off the frequency and passes the durations to
 * the IrTransmitter, then vibrates. onCreateView must run before any key press, since it fills
 * activity, irCodes, transmitter and errorHandler, which the press path reads.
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
 * Acts as its own click listener for every button, so all input funnels through onClick and each
 * button's view id doubles as its key into irCodes.
 */
public class IrRemoteFragment16 extends Fragment implements View.OnClickListener {


    /**
     * Each field is filled by findViewById in onCreateView and gets this fragment as its click
     * listener there; btnNumpad is the only one that does not send a code.
     */
    public ImageView btnPower, imgVolumeDown, imgVolumeUp, imgChannalUp, imgChannalDown, btnMute, btnAvTv,
            btnChanelList,
            btnIndex, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero,
            arrowUp, arrowLeft, arrowRight, arrowDown, arrowOk, btnMenu, btnR, btnG, btnY, btnB, btnNumpad;
    /**
     * Two panels that btnNumpad swaps between; after any swap exactly one of them is VISIBLE and
     * the other GONE.
     */
    public RelativeLayout rlDialpad, rlNumbers;


    /**
     * Created in onCreateView and read by sendCode on every press; a press before onCreateView
     * would find it null.
     */
    public IrTransmitter transmitter;
    /**
     * Shown by sendCode both when no emitter is reported and when any step of sending throws.
     */
    public IrErrorNotifier errorHandler;
    /**
     * Refreshed on every onCreateView call and used by pressKey to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Raw SparseArray from view id to the converted pattern string; each of the 29 sending keys
     * has exactly one entry, put once when the view is first built.
     */
    public SparseArray irCodes;
    /**
     * Cached so that a later onCreateView returns the same view without repeating lookups,
     * conversions or listener setup.
     */
    public View rootView;

    /**
     * A public no-argument constructor lets the fragment framework recreate this fragment by
     * reflection.
     */
    public IrRemoteFragment16() {
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    public final String convertPattern(String na_pattern) {
        // Declared outside the try so the catch path can still return pat, which starts as the
        // unmodified input.
        ArrayList<String> intlist = null;
        int i = 0;
        String pat = na_pattern;

        try {
            // Splits on single spaces; a double space produces an empty token, whose hex parse
            // throws, so the whole input is returned unchanged.
            intlist = new ArrayList<String>(Arrays.asList((na_pattern.split(" "))));

            // The first four words are consumed in order here and below, and at least four tokens
            // are needed or remove throws IndexOutOfBoundsException, which is caught and leaves
            // the input unchanged.
            intlist.remove(0);// remove the unwanted "0000"

            // Only this second word feeds the frequency; the third and fourth are discarded
            // without being compared with how many words follow, so every remaining token is
            // treated as a duration.
            int header = Integer.parseInt(intlist.remove(0), 16);  // carrier frequency code

            intlist.remove(0); // remove unwanted pre data length

            intlist.remove(0); // remove unwanted data stream length

            // Replaces each remaining hex token in place with its decimal value times 26, e.g.
            // "0010" becomes 16 * 26 = 416; tokens above about 82 million in value would wrap past
            // the int range.
            for (i = 0; i < intlist.size(); i++) {
                int rl = Integer.parseInt(intlist.get(i), 16);
                int actual = rl * 26;
                intlist.set(i, Integer.toString(actual));

            }

            // The divisor is a double, so the quotient is a double truncated by the cast; e.g.
            // header 0x0068 = 104 gives 1000000 / (104 * 0.241246) = 1000000 / 25.089584 ≈
            // 39857.2, stored as 39857. A header of 0 divides by zero in floating point, giving
            // Infinity, which the cast turns into Integer.MAX_VALUE instead of throwing.
            int frequency = (int) (1000000 / (header * 0.241246));
            // Inserted at index 0 because sendCode reads the first comma-separated value as the
            // frequency and everything after it as durations.
            intlist.add(0, Integer.toString(frequency));

            // Every value, the last included, gets a trailing comma, e.g. "39857,416,832,";
            // sendCode's split(",") drops trailing empty strings, so the extra comma adds no
            // element.
            String ps = "";

            for (String st : intlist) {
                ps += st + ",";
            }

            // Reached only when every step above succeeded, so the caller gets either a fully
            // converted string or the original input, never a partial result.
            pat = ps;
        } catch (Exception e) {

        }
        // A null input throws on split inside the try and is returned as null.
        return pat;
    }

    /**
     * Parses the stored string on each press: the element at index 0 becomes the frequency and the
     * elements from index 1 onward fill codes, so codes has one element fewer than the split
     * array.
     */
    public final void sendCode(int id) {
        try {
            if (transmitter.hasIrEmitter()) {
                // irCodes.get returns null for an id with no entry, and String.valueOf(Object)
                // turns that into "null"; its parse below throws NumberFormatException, which ends
                // in the catch and shows the error.
                String[] splitted = String.valueOf(irCodes.get(id)).split(",");
                // An entry that convertPattern could not convert still holds spaces instead of
                // commas, so it splits into one element, leaves codes empty and fails at the
                // frequency parse below.
                int[] codes = new int[splitted.length - 1];
                for (int i = 0; i < codes.length; ++i) {
                    codes[i] = Integer.parseInt(splitted[i + 1]);
                }
                // Passes the duration array first and the frequency second, matching the order
                // IrTransmitter.transmit takes here.
                transmitter.transmit(codes, Integer.parseInt(splitted[0]));
            } else {
                Log.e("LOG", "not supported options");
                // Reached when the transmitter reports no emitter; nothing is parsed or sent in
                // that case.
                errorHandler.showError();
            }
        } catch (Exception e) {
            // Any exception from lookup, parsing or transmitting lands here, so a press never
            // propagates an exception out of sendCode.
            errorHandler.showError();
        }
    }

    /**
     * Sends the key's code and then gives 100 ms of haptic feedback; the vibration happens whether
     * the send succeeded or not, since sendCode already handles its own failures.
     */
    public final void pressKey(int id) {

        try {
            sendCode(id);
        } catch (Exception e) {

        }
        // Uses the activity stored by onCreateView, so this relies on the view having been created
        // first.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (Android O), so older devices take the plain
        // duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }

    }

    /**
     * Every sending case forwards the clicked view's own id, which is the same id used as the
     * irCodes key in onCreateView; an id not listed here falls through the switch and does
     * nothing.
     */
    @Override
    public final void onClick(View view) {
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
                // isShown is true only when the panel and all its ancestors are visible, so a
                // hidden dial pad leads to the else branch and shows the dial pad again.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);

                }
                break;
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

        }
    }


    /**
     * All setup sits inside the rootView null check, so it runs only once per fragment instance;
     * later calls just refresh activity and return the cached view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {


        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);


            errorHandler = new IrErrorNotifier(getActivity());
            // Each findViewById result is stored before setOnClickListener runs below, so these
            // ids must exist in the layout or the listener calls throw NullPointerException.
            btnPower = rootView.findViewById(R.id.btnPower);
            imgVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            imgChannalUp = rootView.findViewById(R.id.imgChannalUp);
            imgChannalDown = rootView.findViewById(R.id.imgChannalDown);
            btnMute = rootView.findViewById(R.id.btnMute);
            btnAvTv = rootView.findViewById(R.id.btnAvTv);
            btnChanelList = rootView.findViewById(R.id.btnChanelList);
            btnIndex = rootView.findViewById(R.id.btnIndex);
            btnOne = rootView.findViewById(R.id.btnOne);
            btnTwo = rootView.findViewById(R.id.btnTwo);
            btnThree = rootView.findViewById(R.id.btnThree);
            btnFour = rootView.findViewById(R.id.btnFour);
            btnFive = rootView.findViewById(R.id.btnFive);
            btnSix = rootView.findViewById(R.id.btnSix);
            btnSeven = rootView.findViewById(R.id.btnSeven);
            btnEight = rootView.findViewById(R.id.btnEight);
            btnNine = rootView.findViewById(R.id.btnNine);
            btnZero = rootView.findViewById(R.id.btnZero);
            rlDialpad = rootView.findViewById(R.id.rlDialpad);
            rlNumbers = rootView.findViewById(R.id.rlNumbers);
            arrowUp = rootView.findViewById(R.id.arrowUp);
            arrowLeft = rootView.findViewById(R.id.arrowLeft);
            arrowRight = rootView.findViewById(R.id.arrowRight);
            arrowDown = rootView.findViewById(R.id.arrowDown);
            arrowOk = rootView.findViewById(R.id.arrowOk);
            btnMenu = rootView.findViewById(R.id.btnMenu);
            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);

            // Filled here, on the first view creation, so each press only splits decimal values
            // instead of converting hex again.
            irCodes = new SparseArray();

            // Each entry is converted once and stored under the same view id that onClick passes
            // to pressKey; a string that fails to convert is stored unconverted and fails later,
            // at press time.
            irCodes.put(R.id.imgVolumeDown, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.imgVolumeUp, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.imgChannalUp, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.imgChannalDown, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnMute, convertPattern(
                    "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E40"));

            // Like every entry, the third and fourth words are dropped unchecked, so the different
            // leading words of this pattern do not change how its later words are converted; only
            // its second word, which sets the frequency, differs from the entries above.
            irCodes.put(R.id.btnAvTv, convertPattern(
                    "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));

            irCodes.put(R.id.btnChanelList, convertPattern(
                    "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

            irCodes.put(R.id.btnIndex, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnOne, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnTwo, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnThree, convertPattern(
                    "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnFour, convertPattern(
                    "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnFive, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnSix, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnSeven, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnEight, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnNine, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnZero, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnPower, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnMenu, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.btnR, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.btnG, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));

            irCodes.put(R.id.btnY, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.btnB, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.arrowUp, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.arrowLeft, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.arrowRight, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.arrowDown, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            irCodes.put(R.id.arrowOk, convertPattern(
                    "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

            // Registration happens only after all codes are stored, and clicks cannot arrive until
            // the returned view is on screen, so the map is complete before the first press.
            btnPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannalUp.setOnClickListener(this);
            imgChannalDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChanelList.setOnClickListener(this);
            btnIndex.setOnClickListener(this);
            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
            btnThree.setOnClickListener(this);
            btnFour.setOnClickListener(this);
            btnFive.setOnClickListener(this);
            btnSix.setOnClickListener(this);
            btnSeven.setOnClickListener(this);
            btnEight.setOnClickListener(this);
            btnNine.setOnClickListener(this);
            btnZero.setOnClickListener(this);
            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            // btnNumpad shares the same listener but is handled in onClick by swapping panels
            // rather than sending a code.
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);


            // Built after the listeners are set; it is still in place before any click, because no
            // click can arrive until this method has returned the view.
            transmitter = new IrTransmitter(activity);
            try {
                transmitter.hasIrEmitter();
            } catch (Exception e) {

            }

            // Get details from supported Frequency Ranges
            try {
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the cached view on every call, including calls after the first, where none of
        // the setup above runs again.
        return rootView;
    }
}
