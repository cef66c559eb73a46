/*
 * Shows a TV remote screen whose image buttons each send a fixed infrared pattern. onCreateView
 * inflates the layout once, looks up the buttons, fills codes with one converted signal per button
 * id, and makes this fragment the click listener of every button. A click goes from onClick to
 * pressKey, which calls sendCode and then vibrates. sendCode reads the stored text for that id,
 * splits it into a frequency and pulse lengths, and hands them to irTransmitter. The numpad button
 * is the one button that sends nothing: it swaps which of two layouts is visible.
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
import java.util.List;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * All fields are public and stay null until the first onCreateView fills them. sendCode and
 * pressKey read irTransmitter, irFallback, codes and activity without checks, so they expect the
 * view to have been created first.
 */
public class IrRemoteFragment108 extends Fragment implements View.OnClickListener {
    public ImageView imgPower, imgVolumeDown, imgVolumeUp, imgChannelUp, imgChannelDown, imgMute, imgAvTv, imgChannelList;
    public ImageView imgIndex, imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix, imgSeven, imgEight, imgNine, imgZero;
    public ImageView imgArrowUp, imgArrowLeft, imgArrowRight, imgArrowDown, imgArrowOk, imgMenu, imgR, imgG, imgNumpad, imgY, imgB;
    public View rootView;
    /**
     * Keys are button view ids and values are the comma-separated strings from convertSignal.
     * onClick passes the clicked view's id on unchanged, so an entry is only reachable if its key
     * matches a button id that onClick handles.
     */
    public SparseArray codes;
    public IrTransmitter irTransmitter;
    public IrErrorNotifier irFallback;
    public RelativeLayout dialpadLayout, numbersLayout;
    public FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view below is reused, so pressKey always
        // vibrates through the current activity.
        activity = getActivity();
        // The layout, the lookups, the code table and the listeners are built only once per
        // fragment instance. A later call returns the same rootView without redoing any of this.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            irFallback = new IrErrorNotifier(getActivity());
            imgPower = rootView.findViewById(R.id.btnPower);
            imgVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUp = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDown = rootView.findViewById(R.id.imgChannalDown);
            imgMute = rootView.findViewById(R.id.btnMute);
            imgAvTv = rootView.findViewById(R.id.btnAvTv);
            imgChannelList = rootView.findViewById(R.id.btnChanelList);
            imgIndex = rootView.findViewById(R.id.btnIndex);
            imgOne = rootView.findViewById(R.id.btnOne);
            imgTwo = rootView.findViewById(R.id.btnTwo);
            imgThree = rootView.findViewById(R.id.btnThree);
            imgFour = rootView.findViewById(R.id.btnFour);
            imgFive = rootView.findViewById(R.id.btnFive);
            imgSix = rootView.findViewById(R.id.btnSix);
            imgSeven = rootView.findViewById(R.id.btnSeven);
            imgEight = rootView.findViewById(R.id.btnEight);
            imgNine = rootView.findViewById(R.id.btnNine);
            imgZero = rootView.findViewById(R.id.btnZero);
            // Only btnNumpad's case in onClick uses these two containers; it switches which one is
            // visible.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            imgArrowUp = rootView.findViewById(R.id.arrowUp);
            imgArrowLeft = rootView.findViewById(R.id.arrowLeft);
            imgArrowRight = rootView.findViewById(R.id.arrowRight);
            imgArrowDown = rootView.findViewById(R.id.arrowDown);
            imgArrowOk = rootView.findViewById(R.id.arrowOk);
            imgMenu = rootView.findViewById(R.id.btnMenu);
            imgR = rootView.findViewById(R.id.btnR);
            imgG = rootView.findViewById(R.id.btnG);
            imgNumpad = rootView.findViewById(R.id.btnNumpad);
            imgY = rootView.findViewById(R.id.btnY);
            imgB = rootView.findViewById(R.id.btnB);

            // Each signal is converted once here, so a click only has to split and parse the
            // stored text. If a string fails conversion, it is stored as the raw hex text;
            // sendCode then fails to parse it and shows the error.
            codes = new SparseArray();
            codes.put(R.id.imgVolumeDown, convertSignal("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
            codes.put(R.id.imgVolumeUp, convertSignal("0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0DCB"));
            codes.put(R.id.imgChannalUp, convertSignal("0000 006D 0000 000C 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCC"));
            codes.put(R.id.imgChannalDown, convertSignal("0000 006D 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0023 0021 0022 0022 0045 0021 0DA9"));

            codes.put(R.id.btnMute, convertSignal("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0F75"));
            codes.put(R.id.btnAvTv, convertSignal("0000 006D 0000 000C 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0022 0043 0023 0021 0022 0022 0DCB"));
            codes.put(R.id.btnChanelList, convertSignal("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            codes.put(R.id.btnIndex, convertSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
            codes.put(R.id.btnOne, convertSignal("0000 006D 0000 000D 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0021 0DA9"));
            codes.put(R.id.btnTwo, convertSignal("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0DCB"));
            codes.put(R.id.btnThree, convertSignal("0000 006D 0000 000D 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0DAA"));
            codes.put(R.id.btnFour, convertSignal("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0DC8"));
            codes.put(R.id.btnFive, convertSignal("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0DAA"));
            codes.put(R.id.btnSix, convertSignal("0000 006D 0000 000C 0022 0023 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0DCE"));
            codes.put(R.id.btnSeven, convertSignal("0000 006D 0000 000D 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0022 0DAC"));
            codes.put(R.id.btnEight, convertSignal("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0023 0021 0DCF"));
            codes.put(R.id.btnNine, convertSignal("0000 006D 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0021 0DAD"));
            codes.put(R.id.btnZero, convertSignal("0000 006D 0000 000D 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0DCF"));

            codes.put(R.id.btnPower, convertSignal("0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCC"));
            codes.put(R.id.btnR, convertSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
            codes.put(R.id.btnMenu, convertSignal("0000 006D 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0045 0043 0045 0021 0022 0022 0022 0043 0DCC"));
            codes.put(R.id.btnG, convertSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
            codes.put(R.id.btnY, convertSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
            codes.put(R.id.btnB, convertSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));

            codes.put(R.id.arrowUp, convertSignal("0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0022 0043 0023 0021 0DCD"));
            codes.put(R.id.arrowLeft, convertSignal("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0043 0023 0021 0DCB"));
            codes.put(R.id.arrowRight, convertSignal("0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0045 0043 0045 0043 0045 0021 0023 0021 0DAB"));
            codes.put(R.id.arrowDown, convertSignal("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0044 0044 0022 0DAA"));
            codes.put(R.id.arrowOk, convertSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));

            // Every button, imgNumpad included, sends its clicks to onClick below. A button left
            // out here would do nothing when tapped, even if it had an entry in codes.
            imgPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannelUp.setOnClickListener(this);
            imgChannelDown.setOnClickListener(this);
            imgMute.setOnClickListener(this);
            imgAvTv.setOnClickListener(this);
            imgChannelList.setOnClickListener(this);
            imgIndex.setOnClickListener(this);
            imgOne.setOnClickListener(this);
            imgTwo.setOnClickListener(this);
            imgThree.setOnClickListener(this);
            imgFour.setOnClickListener(this);
            imgFive.setOnClickListener(this);
            imgSix.setOnClickListener(this);
            imgSeven.setOnClickListener(this);
            imgEight.setOnClickListener(this);
            imgNine.setOnClickListener(this);
            imgZero.setOnClickListener(this);

            imgArrowUp.setOnClickListener(this);
            imgArrowLeft.setOnClickListener(this);
            imgArrowRight.setOnClickListener(this);
            imgArrowDown.setOnClickListener(this);
            imgArrowOk.setOnClickListener(this);
            imgMenu.setOnClickListener(this);
            imgR.setOnClickListener(this);
            imgG.setOnClickListener(this);
            imgNumpad.setOnClickListener(this);
            imgY.setOnClickListener(this);
            imgB.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    List<ConsumerIrManager.CarrierFrequencyRange> freqs = Arrays.asList(irTransmitter.getCarrierFrequencies());
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }

    // Turns a hex IR code into a comma-separated list: carrier frequency first, then pulse lengths.
    // On a parse failure the input is returned unchanged.
    public final String convertSignal(String newSig) {

        // sig keeps the original input until every parse has passed. It is only replaced with the
        // built list after the loop and the frequency step succeed.
        String sig = newSig;
        try {
            // The words are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size and the remove calls below would throw on it. Splitting on a single space
            // means a doubled space yields an empty word, which fails parseInt and leaves the
            // input unchanged.
            List<String> signalArray = new ArrayList<String>(Arrays.asList(newSig.split(" ")));
            // The first word is dropped without being read.
            signalArray.remove(0);
            // The second word, read as hex, is the only input to the frequency computed below.
            int m = Integer.parseInt(signalArray.remove(0), 16);
            // The third and fourth words are discarded unchecked. Every word after them is
            // converted as a pulse length, whatever those two words contain.
            signalArray.remove(0);
            signalArray.remove(0);

            // Each remaining hex word is replaced in place by its value times 26. A four-digit
            // word is at most 65535 × 26 = 1703910, so the product fits in an int.
            for (int i = 0; i < signalArray.size(); i++) {
                signalArray.set(i, Integer.toString(Integer.parseInt(signalArray.get(i), 16) * 26));
            }

            // Example: a second word of 0010 gives m = 16, then 16 × 0.241246 = 3.859936, and
            // 1000000 / 3.859936 ≈ 259071.7, which truncates to 259071. If m is 0, the double
            // division gives Infinity, and the cast turns it into Integer.MAX_VALUE instead of
            // throwing.
            int one = (int) (1000000 / (m * 0.241246));

            // The frequency goes in front so that sendCode can read it as element 0 and treat the
            // rest as pulses.
            signalArray.add(0, Integer.toString(one));

            // For example, the input 0000 0010 0000 0001 0002 0003 becomes 259071,52,78, with a
            // trailing comma. String.split in sendCode drops the empty piece after that comma.
            sig = "";
            for (String s : signalArray) {
                sig += s + ",";
            }
        } catch (Exception e) {

        }
        return sig;
    }

    /**
     * Sends the stored pattern for one button id. If there is no emitter or the stored text cannot
     * be parsed, it shows irFallback's error instead. Exceptions thrown inside the try are caught
     * here, so a bad code surfaces as the error and not as a crash.
     */
    public final void sendCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // A missing entry becomes the text "null" here. That, and a hex string that
                // convertSignal returned unchanged, both fail parseInt below and end in
                // showError.
                String codeList = String.valueOf(codes.get(id));

                // Element 0 is the frequency and the rest are pulse lengths. If the text were only
                // commas, split would return an empty array; the size below would then be -1,
                // which throws and also ends in showError.
                String[] numCode = codeList.split(",");
                // One slot shorter than the split result, because the frequency is not part of the
                // pattern.
                int[] satCode = new int[numCode.length - 1];

                for (int i = 0; i < satCode.length; i++) {
                    // Pulses are copied starting from index 1, so satCode[0] holds numCode[1].
                    // With 259071,52,78, this gives satCode = {52, 78}.
                    satCode[i] = Integer.parseInt(numCode[i + 1]);
                }

                // The frequency is parsed only after all pulses parse. If either step fails,
                // transmit is skipped and the catch shows the error.
                int freq = Integer.parseInt(numCode[0]);
                irTransmitter.transmit(satCode, freq);
            } else {
                // This branch covers a device without an emitter, as reported by irTransmitter.
                // The user sees the same error as for a parse failure; only the log line tells
                // them apart.
                Log.e("LOG", "not supported options");
                irFallback.showError();
            }

        } catch (Exception e) {
            irFallback.showError();
        }
    }

    /**
     * Sends the code and then vibrates for 100 ms. The vibration happens whether or not sending
     * worked, because sendCode handles its own errors and this try swallows anything that still
     * escapes.
     */
    public final void pressKey(int id) {
        try {
            sendCode(id);
        } catch (Exception e) {

        }
        // Looked up from the activity field refreshed in onCreateView, so this relies on that
        // method having run.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26. Older devices use the long-based overload
        // with the same 100 ms duration.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }


    /**
     * Each case except btnNumpad passes the clicked id straight to pressKey, so one id both picks
     * the case and serves as the key into codes. A click on a view with no case does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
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
            case R.id.btnNumpad:
                // isShown is true only when the dial pad and all its ancestors are visible and
                // attached. Each branch leaves exactly one of the two layouts visible, so repeated
                // clicks alternate between them.
                if (dialpadLayout.isShown()) {
                    // GONE rather than INVISIBLE, so the hidden layout takes up no space while the
                    // other one is shown.
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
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


            // The arrow keys and OK go through the same lookup in codes as the other keys. Their
            // patterns differ only in the stored strings, not in how they are sent.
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
        }
    }
}
