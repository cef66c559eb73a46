/*
 * Shows a TV remote button layout and, when a button is tapped, sends a matching infrared pattern
 * through IrTransmitter and vibrates briefly. onCreateView inflates the layout once, turns each
 * hex code string into a "frequency,duration,...," string with toPulsePattern, stores it in
 * irCodes under the button's view id, and registers the fragment as the click listener. onClick
 * passes the tapped view id to sendAndVibrate, which calls sendIrCode to look up, split and parse
 * that string before transmitting. The numpad button instead swaps which of two layouts is
 * visible. Exceptions inside sendIrCode go to IrErrorNotifier instead of propagating.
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
 * Serves as the one click listener for every button. All fields are filled during the first
 * onCreateView, so they are null until the view has been created.
 */
public class IrRemoteFragment81 extends Fragment implements View.OnClickListener {
    /**
     * Shown and hidden together with numbersLayout by the numpad button, so at most one of the two
     * is visible after a toggle.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;


    /**
     * Created near the end of onCreateView; sendIrCode asks it whether an emitter exists before
     * each transmit.
     */
    public IrTransmitter irTransmitter;
    public IrErrorNotifier feedbackHelper;
    public FragmentActivity activity;
    public View rootView;
    /**
     * Maps a button's view id to its converted pattern string; keys must match the ids used in
     * onClick, or a tap finds no entry and ends in an error message.
     */
    public SparseArray<String> irCodes;
    public ImageView btnPower, imgVolumeDown, imgVolumeUp, imgChannalUp, imgChannalDown, btnMute, btnAvTv, btnChanelList, btnIndex;
    public ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    public ImageView arrowUp, arrowLeft, arrowRight, arrowDown, arrowOk, btnMenu, btnR, btnG,btnNumpad, btnY, btnB;

    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...," for sendIrCode. The first token
     * is dropped, the second is parsed as the carrier value, the third and fourth are dropped, and
     * every remaining token is parsed as hex and scaled by the carrier period. For example, a
     * carrier token "0064" (100) gives (int)(1000000.0 / (100 * 0.241246)) = 41451, and a token
     * "0010" (16) gives 386.
     */
    public final String toPulsePattern(String input) {
        try {
            ArrayList<String> numbers = new ArrayList<String>(Arrays.asList(input.split(" ")));

            //Remove first value, useless
            numbers.remove(0);

            //Get the carrier frequency code
            int carrier = Integer.parseInt(numbers.remove(0), 16);

            //Two more useless values
            numbers.remove(0);
            // After these four removals the list holds only the duration counts, which the loop
            // below converts in place.
            numbers.remove(0);

            //Convert each count to microseconds
            for (int i = 0; i < numbers.size(); i++) {
                // Each count is multiplied by carrier * 0.241246 and rounded, so with a carrier of
                // 100 a count of 0x20 (32) becomes round(771.99) = 772. A carrier of 0 does not
                // throw: every duration becomes 0, and the frequency below becomes
                // Integer.MAX_VALUE, because casting Infinity to int saturates.
                numbers.set(i, Integer.toString((int) Math.round(Integer.parseInt(numbers.get(i), 16) * carrier * 0.241246)));
            }

            //Add the carrier frequency to the beginning
            numbers.add(0, Integer.toString((int) (1000000.0 / (carrier * 0.241246))));

            //Convert from ArrayList to String
            input = "";
            // Every value, including the last, gets a trailing comma. String.split in sendIrCode
            // drops trailing empty strings, so the trailing comma adds no extra element.
            for (String number : numbers) {
                input = input + number + ",";
            }
        } catch (Exception ignored) {}

        // If any step threw, for example with fewer than four tokens or a token that is not hex,
        // input was never reassigned, and the original space-separated text is returned unchanged.
        return input;
    }

    /**
     * Looks up the stored string for key, uses its first comma-separated value as the carrier
     * frequency and the rest as the duration array, and hands both to the transmitter. For
     * "41451,386,772," the array is [386, 772] and the frequency is 41451.
     */
    public final void sendIrCode(int key) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // A missing key gives null, and String.valueOf turns that into the text "null". It
                // then splits to one element, leaves an empty array, and fails in parseInt below,
                // which ends in showError.
                String code = String.valueOf(irCodes.get(key));
                String[] pattern = code.split(",");

                // One slot shorter than pattern because index 0 holds the frequency, hence the i +
                // 1 offset in the loop.
                int[] patternInts = new int[pattern.length - 1];

                for (int i = 0; i < patternInts.length; i++) {
                    patternInts[i] = Integer.parseInt(pattern[i + 1]);
                }

                //Get the IR carrier frequency
                int freq = Integer.parseInt(pattern[0]);
                irTransmitter.transmit(patternInts, freq);
            }else {
                // When no emitter is reported, only the log entry and the error message happen;
                // nothing is sent.
                Log.e("LOG","not supported options");
                feedbackHelper.showError();
            }
        } catch (Exception e) {
            // Catches parse and transmit failures alike, so callers never see an exception from
            // this method.
            feedbackHelper.showError();
        }
    }

    /**
     * Sends the code for key and then vibrates for 100 ms whether or not the send succeeded.
     * Relies on activity having been set in onCreateView.
     */
    public final void sendAndVibrate(int key) {
        try {
            sendIrCode(key);
        } catch (Exception e) {

        }
        // The vibrator is fetched from the activity on every call rather than kept in a field.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // API 26 introduced VibrationEffect; older devices take the millisecond overload below.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }

    }

    @Override
    public final void onClick(View v) {
        // Each remote button passes its own view id as the irCodes key, so adding a button means
        // adding a case here, a put in onCreateView and a listener registration.
        switch (v.getId()) {
            case R.id.arrowDown:
                sendAndVibrate(R.id.arrowDown);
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
            case R.id.arrowUp:
                sendAndVibrate(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                sendAndVibrate(R.id.btnAvTv);
                break;
            case R.id.btnB:
                sendAndVibrate(R.id.btnB);
                break;
            case R.id.btnChanelList:
                sendAndVibrate(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                sendAndVibrate(R.id.btnEight);
                break;
            case R.id.btnFive:
                sendAndVibrate(R.id.btnFive);
                break;
            case R.id.btnFour:
                sendAndVibrate(R.id.btnFour);
                break;
            case R.id.btnG:
                sendAndVibrate(R.id.btnG);
                break;
            case R.id.btnIndex:
                sendAndVibrate(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                sendAndVibrate(R.id.btnMenu);
                break;
            case R.id.btnMute:
                sendAndVibrate(R.id.btnMute);
                break;
            case R.id.btnNine:
                sendAndVibrate(R.id.btnNine);
                break;
            case R.id.btnOne:
                sendAndVibrate(R.id.btnOne);
                break;
            case R.id.btnPower:
                sendAndVibrate(R.id.btnPower);
                break;
            case R.id.btnR:
                sendAndVibrate(R.id.btnR);
                break;
            case R.id.btnSeven:
                sendAndVibrate(R.id.btnSeven);
                break;
            case R.id.btnSix:
                sendAndVibrate(R.id.btnSix);
                break;
            case R.id.btnThree:
                sendAndVibrate(R.id.btnThree);
                break;
            case R.id.btnTwo:
                sendAndVibrate(R.id.btnTwo);
                break;
            case R.id.btnY:
                sendAndVibrate(R.id.btnY);
                break;
            case R.id.btnZero:
                sendAndVibrate(R.id.btnZero);
                break;
            case R.id.imgChannalDown:
                sendAndVibrate(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                sendAndVibrate(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                sendAndVibrate(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendAndVibrate(R.id.imgVolumeUp);
                break;
            // The numpad button has no irCodes entry; it only switches between the dialpad and
            // number layouts and sends nothing.
            case R.id.btnNumpad:
                // isShown is true only if the view and all its ancestors are visible and attached.
                // If it is false for any reason, the dialpad is made visible and the number layout
                // hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds the view hierarchy, code table and transmitter only the first time; later calls reuse
     * the cached rootView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, while the objects built below keep the context they were
        // created with.
        activity = getActivity();
        // Guards all setup, so the inflation, the code conversion and the listener registration
        // run once per fragment instance.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Used by sendIrCode for every failure, so it must exist before any click can arrive.
            feedbackHelper = new IrErrorNotifier(getActivity());

            /**
             * Button Names
             */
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

            //Dialpad View
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            // Paired with dialpadLayout for the numpad toggle in onClick.
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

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
            /**
             * IR Codes are Given here
             */
            irCodes = new SparseArray<>();
            // Each code is converted once here, so a click only splits and parses the stored
            // result. A code that fails conversion is stored in its original form and fails on
            // every tap.
            irCodes.put(R.id.imgVolumeDown, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.imgVolumeUp, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.imgChannalUp, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.imgChannalDown, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnMute, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
            irCodes.put(R.id.btnAvTv, toPulsePattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            irCodes.put(R.id.btnChanelList, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnIndex, toPulsePattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
            irCodes.put(R.id.btnOne, toPulsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnTwo, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
            irCodes.put(R.id.btnThree, toPulsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnFour, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
            irCodes.put(R.id.btnFive, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
            irCodes.put(R.id.btnSix, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
            irCodes.put(R.id.btnSeven, toPulsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnEight, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.btnNine, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnZero, toPulsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.btnPower, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
            irCodes.put(R.id.btnMenu, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnR, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnG, toPulsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));
            irCodes.put(R.id.btnY, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnB, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.arrowUp, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.arrowLeft, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.arrowRight, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.arrowDown, toPulsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.arrowOk, toPulsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));


            // The fragment itself handles every click; each registered view's id is routed through
            // the switch in onClick.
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
            // Registered like the others, but onClick handles it with the layout toggle, not a
            // send.
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the listeners are set; sendIrCode would throw on a null transmitter,
            // and that would be caught and shown as an error.
            irTransmitter = new IrTransmitter(activity);

            // Exceptions from querying the emitter or its carrier frequency ranges are swallowed,
            // so creating the view goes on regardless.
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();

                    for (int i = 0; i < freqs.length; i++) {
                        int min = freqs[i].getMinFrequency();
                        int max = freqs[i].getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {

            }

        }


        // Returns the cached view on every call, including later ones that skipped setup.
        return rootView;

    }
}
