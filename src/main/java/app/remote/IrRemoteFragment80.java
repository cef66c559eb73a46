/*
 * Converts a fixed table of Pronto-style IR codes into strings of a carrier frequency and
 * microsecond timings, stores them by button view id, and sends the matching pattern through an
 * IrTransmitter when a remote button is clicked. onCreateView builds the view and the code table
 * once and makes this fragment the click listener of each button field. onClick sends each IR key
 * to pressKey, which calls sendCode and then vibrates for 100 ms. sendCode splits the stored
 * string back into a frequency and an int pattern, so the string shape that toPulseTimings
 * produces is the contract between the two. The numpad button sends nothing; it only swaps which
 * of two layouts is visible.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IrRemoteFragment80 extends Fragment implements View.OnClickListener {
    public View rootView;
    /**
     * Each of these views is looked up once in onCreateView, and clicks on all of them go to
     * onClick.
     */
    public ImageView volumeDown, volumeUp, channelUp, channelDown, btnNumpad, btnPower, btnMute, btnMenu;
    public ImageView btnR, btnG, btnY, btnB, btnAvTv, btnChannelList, btnIndex, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    public ImageView arrowUp, arrowLeft, arrowRight, arrowDown, arrowOk;
    /**
     * Built with the activity seen at first inflation; sendCode calls showError on it when there
     * is no emitter, or when parsing or transmitting throws.
     */
    public IrErrorNotifier errorHandler;
    public RelativeLayout rlDialpad, rlNumbers;
    /**
     * Raw SparseArray keyed by R.id values, holding one toPulseTimings string per key. Because it
     * is raw, get returns Object and sendCode uses String.valueOf, so an id with no entry becomes
     * the text "null" and fails to parse.
     */
    public SparseArray commandCodes;
    /**
     * Created in onCreateView; sendCode asks it for emitter support on every send before
     * transmitting.
     */
    public IrTransmitter transmitter;
    /**
     * Reassigned on every onCreateView; pressKey uses it to fetch the vibrator service.
     */
    public FragmentActivity activity;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       activity = getActivity();
        // Inflation, lookups, the code table and listeners run only while rootView is null, so a
        // later onCreateView on the same instance returns the same view tree unchanged.
        // errorHandler and transmitter keep the activity from that first pass.
        if (rootView == null) {
            // attachToRoot is false, so the container only supplies layout params and the fragment
            // framework adds the view itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            errorHandler = new IrErrorNotifier(getActivity());
            btnPower = rootView.findViewById(R.id.btnPower);
            volumeDown = rootView.findViewById(R.id.imgVolumeDown);
            volumeUp = rootView.findViewById(R.id.imgVolumeUp);
            btnNumpad =  rootView.findViewById(R.id.btnNumpad);
            channelUp = rootView.findViewById(R.id.imgChannalUp);
            channelDown = rootView.findViewById(R.id.imgChannalDown);
            btnMute = rootView.findViewById(R.id.btnMute);
            btnAvTv = rootView.findViewById(R.id.btnAvTv);
            btnChannelList = rootView.findViewById(R.id.btnChanelList);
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
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);
            // All codes are decoded here, once per fragment instance, so a click only has to split
            // and parse an already converted string.
            commandCodes = new SparseArray<String>();
            commandCodes.put(R.id.imgVolumeDown, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0015 0014 003C 0014 0014 0014 0014 0014 0306"));
            commandCodes.put(R.id.imgVolumeUp, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0305"));
            commandCodes.put(R.id.imgChannalUp, toPulseTimings("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
            commandCodes.put(R.id.imgChannalDown, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0306"));
            commandCodes.put(R.id.btnMute, toPulseTimings("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
            commandCodes.put(R.id.btnAvTv, toPulseTimings("0000 006D 0012 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 012D 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
            commandCodes.put(R.id.btnChanelList, toPulseTimings("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            commandCodes.put(R.id.btnIndex, toPulseTimings("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0305"));
            commandCodes.put(R.id.btnOne, toPulseTimings("0000 006E 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0015 0014 0015 0014 0305"));
            commandCodes.put(R.id.btnTwo, toPulseTimings("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0013 0306"));
            commandCodes.put(R.id.btnThree, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0014 0014 0015 0014 0306"));
            commandCodes.put(R.id.btnFour, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 0306"));
            commandCodes.put(R.id.btnFive, toPulseTimings("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0013 003D 0014 0015 0014 0015 0013 0306"));
            commandCodes.put(R.id.btnSix, toPulseTimings("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0014 0014 003C 0014 0015 0014 0014 0014 0306"));
            commandCodes.put(R.id.btnSeven, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0306"));
            commandCodes.put(R.id.btnEight, toPulseTimings("0000 006E 0000 0011 0013 003C 0014 003C 0013 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0015 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
            commandCodes.put(R.id.btnNine, toPulseTimings("0000 006D 0000 0011 0014 003C 0014 003C 0013 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0014 0013 003C 0014 0015 0014 0015 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0013 0306"));
            commandCodes.put(R.id.btnZero, toPulseTimings("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0015 0014 0306"));
            commandCodes.put(R.id.btnPower, toPulseTimings("0000 006D 0000 0011 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0015 0014 0014 0014 003D 0014 0015 0014 0014 0014 0014 0014 0015 0014 0016 0014 0015 0014 0309"));
            commandCodes.put(R.id.btnMenu, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0013 003D 0014 0015 0013 003D 0014 0015 0013 0307"));
            // The two header count words in these four entries differ from most others, but
            // toPulseTimings drops both count words, so their timings are decoded the same way as
            // every other entry.
            commandCodes.put(R.id.btnR, toPulseTimings("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
            commandCodes.put(R.id.btnG, toPulseTimings("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
            commandCodes.put(R.id.btnY, toPulseTimings("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
            commandCodes.put(R.id.btnB, toPulseTimings("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
            commandCodes.put(R.id.arrowUp, toPulseTimings("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
            commandCodes.put(R.id.arrowLeft, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0306"));
            commandCodes.put(R.id.arrowRight, toPulseTimings("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0305"));
            commandCodes.put(R.id.arrowDown, toPulseTimings("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0306"));
            commandCodes.put(R.id.arrowOk, toPulseTimings("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0013 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0014 0014 0305"));
            // Listeners are registered only after commandCodes is filled, so any click already
            // finds its code in the table.
            btnPower.setOnClickListener(this);
            volumeDown.setOnClickListener(this);
            volumeUp.setOnClickListener(this);
            channelUp.setOnClickListener(this);
            channelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChannelList.setOnClickListener(this);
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
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);
            ConsumerIrManager manager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The same transmitter serves every send; sendCode checks hasIrEmitter on it each time
            // rather than relying on this first probe.
            transmitter = new IrTransmitter(activity);
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange freqRange : transmitter.getCarrierFrequencies()) {
                        freqRange.getMinFrequency();
                        freqRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // On repeat calls this is the view built the first time, with its listeners and table
        // intact.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter
    public final String toPulseTimings(String sirc) {
        // Any exception, such as an empty string, fewer than four words or a non-hex word, lands
        // in the catch and returns the input unchanged. sendCode then fails to parse that text as
        // decimal numbers and shows the error.
        try {
            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size and the remove calls below would throw on it.
            List<String> pItems = new ArrayList<>(Arrays.asList(sirc.split(" ")));
            // The first word is dropped without being checked, so every entry is read the same way
            // whatever that word holds.
            pItems.remove(0);
            // Example: 0x006D = 109, and 109 × 0.241246 = 26.2958 µs per carrier cycle, so k =
            // 1000000 / 26.2958 ≈ 38028.9 Hz. A frequency word of 0000 throws nothing; it gives k
            // = Infinity, so every duration becomes 0 and the frequency prints as
            // Integer.MAX_VALUE.
            double k = 1000000 / (Integer.parseInt(pItems.remove(0), 16) * 0.241246);
            // Both count words after the frequency are discarded, so every remaining word becomes
            // one flat list of timings, in order, whatever the counts said.
            pItems.remove(0);
            pItems.remove(0);
            // Each remaining word is a count of carrier cycles, scaled by the period from k,
            // 1000000 / k µs. For example, with 0x006D 0x003C = 60 becomes 1578 and 0x0014 = 20
            // becomes 526. The on and off durations keep alternating in their original order.
            for (int i = 0; i < pItems.size(); i++)
                pItems.set(i, Integer.toString((int) Math.round(Integer.parseInt(pItems.get(i), 16) * (1000000 / k))));
            // The frequency is inserted only after the loop, so the loop converts durations alone.
            // (int) truncates k (38028.9 becomes 38028), while the durations were scaled with the
            // unrounded value.
            pItems.add(0, Integer.toString((int) k));
            StringBuilder b = new StringBuilder();
            for (String pItem : pItems)
                b.append(pItem).append(",");
            // The result ends with a trailing comma, for example "38028,500,1578,...,".
            // String.split in sendCode drops that trailing empty item.
            return b.toString();
        } catch (Exception ex) {
            return sirc;
        }
    }

    /**
     * Rebuilds the transmit arguments from the stored string: index 0 is the carrier frequency and
     * the rest are on and off durations in microseconds.
     */
    public final void sendCode(int Key_id) {
        try {
            int[] pattern;
            int frequency;
            if (transmitter.hasIrEmitter()) {
                // The stored value is split on commas. For volume down this gives about 38028,
                // then 500, 1578, 526 and so on.
                String[] irDatas = String.valueOf(commandCodes.get(Key_id)).split(",");
                // One slot fewer than the split array, because index 0 holds the frequency and not
                // a duration.
                pattern = new int[irDatas.length - 1];
                for (int count = 0; count < pattern.length; count++) {
                    pattern[count] = Integer.parseInt(irDatas[count + 1]);
                }
                // Parsed as a decimal integer, matching the Integer.toString output of
                // toPulseTimings.
                frequency = Integer.parseInt(irDatas[0]);
                // The pattern comes first and the frequency second, the reverse of their order in
                // the stored string.
                transmitter.transmit(pattern, frequency);

            } else {
                // Reached when the device reports no IR emitter; nothing is transmitted, and the
                // user sees the error.
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        } catch (Exception er) {
            // Any failure, from an unknown key, a code left unconverted or the transmit call
            // itself, is shown and not rethrown, so the caller's catch normally sees nothing.
            errorHandler.showError();
        }
    }

    /**
     * Sends the key, then vibrates for 100 ms whether the send succeeded or showed an error, so
     * the user always gets touch feedback.
     */
    public final void pressKey(int Key_id) {
        try {
            sendCode(Key_id);
        } catch (Exception er) {

        }
        // Uses the activity stored by the latest onCreateView to fetch the vibrator.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        int duration = 100;
        // From API 26 a one-shot VibrationEffect at default amplitude is used; older releases fall
        // back to the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else v.vibrate(duration);
    }


    @Override
    public final void onClick(View v) {

        // Each IR case passes its own view id, which is also its key in commandCodes. A new button
        // therefore needs a put and a listener in onCreateView plus a case here, or its click does
        // nothing.
        switch (v.getId()) {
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
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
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
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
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
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the dial pad and all its ancestors are visible. So
                // when it is hidden, the first press shows it and hides the number grid, and the
                // next press swaps them back.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
        }
    }
}
