/*
 * Turns taps on an infrared remote layout into IR transmissions. onCreateView inflates the layout
 * once and stores the button views. It converts one fixed Pronto hex string per button id into a
 * comma-separated "frequency,duration,..." string kept in keyCodes, and registers the fragment as
 * click listener for the buttons. onClick sends each tap either to pressKey with the tapped view's
 * id or, for the numpad button, to a swap between two layout groups. pressKey has sendKey split
 * the stored string into a carrier frequency and an int array of durations for IrTransmitter, then
 * vibrates for 100 ms; when there is no emitter or an error occurs, IrErrorNotifier is called
 * instead.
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
 * Serves as the single click listener for all thirty button views. The view id is both the switch
 * key in onClick and the key into keyCodes, so a new button needs a layout id, a case, a keyCodes
 * entry and a setOnClickListener call.
 */
public class IrRemoteFragment72 extends Fragment implements View.OnClickListener {
    /**
     * Filled by findViewById in onCreateView. The names do not always match their ids:
     * btnVolumeDown/Up use imgVolumeDown/Up, btnChannelUp/Down use imgChannalUp/Down, and
     * btnChannelList uses btnChanelList.
     */
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    public ImageView btnAvTv;
    public ImageView btnB;
    public ImageView btnChannelDown;
    public ImageView btnChannelList;
    public ImageView btnChannelUp;
    public ImageView btnEight;
    public ImageView btnFive;
    public ImageView btnFour;
    public ImageView btnG;
    public ImageView btnIndex;
    public ImageView btnMenu;
    public ImageView btnMute;
    public ImageView btnNine;
    public ImageView btnNumpad;
    public ImageView btnOne;
    public ImageView btnPower;
    public ImageView btnR;
    public ImageView btnSeven;
    public ImageView btnSix;
    public ImageView btnThree;
    public ImageView btnTwo;
    public ImageView btnVolumeDown;
    public ImageView btnVolumeUp;
    public ImageView btnY;
    public ImageView btnZero;

    /**
     * Created in onCreateView; sendKey asks it on every press whether an emitter exists before
     * transmitting.
     */
    public IrTransmitter irTransmitter;
    /**
     * Built from the activity in onCreateView. sendKey calls showError when there is no emitter
     * and when any exception is caught.
     */
    public IrErrorNotifier irFallback;

    /**
     * Reassigned from getActivity on every onCreateView call, even when rootView is reused;
     * pressKey reads it to get the Vibrator service.
     */
    public FragmentActivity ac;
    /**
     * Two layout groups toggled by btnNumpad; after each toggle exactly one of them is VISIBLE and
     * the other GONE.
     */
    public RelativeLayout rlDialpad,rlNumbers;

    @Override
    public final void onClick(View v) {
        // Each pressKey case passes the same id it matched, and every such id has an entry put
        // into keyCodes in onCreateView. The switch therefore only filters out unknown ids and
        // handles btnNumpad separately.
        switch (v.getId()) {
            case R.id.arrowDown: {
                pressKey(R.id.arrowDown);
                return;
            }
            case R.id.arrowLeft: {
                pressKey(R.id.arrowLeft);
                return;
            }
            case R.id.arrowOk: {
                pressKey(R.id.arrowOk);
                return;
            }
            case R.id.arrowRight: {
                pressKey(R.id.arrowRight);
                return;
            }
            case R.id.arrowUp: {
                pressKey(R.id.arrowUp);
                return;
            }
            case R.id.btnAvTv: {
                pressKey(R.id.btnAvTv);
                return;
            }
            case R.id.btnB: {
                pressKey(R.id.btnB);
                return;
            }
            case R.id.btnChanelList: {
                pressKey(R.id.btnChanelList);
                return;
            }
            case R.id.btnEight: {
                pressKey(R.id.btnEight);
                return;
            }
            case R.id.btnFive: {
                pressKey(R.id.btnFive);
                return;
            }
            case R.id.btnFour: {
                pressKey(R.id.btnFour);
                return;
            }
            case R.id.btnG: {
                pressKey(R.id.btnG);
                return;
            }
            case R.id.btnIndex: {
                pressKey(R.id.btnIndex);
                return;
            }
            case R.id.btnMenu: {
                pressKey(R.id.btnMenu);
                return;
            }
            case R.id.btnMute: {
                pressKey(R.id.btnMute);
                return;
            }
            case R.id.btnNine: {
                pressKey(R.id.btnNine);
                return;
            }

            case R.id.btnNumpad: {
                // isShown is true only when the view and all its ancestors are visible. So if
                // rlDialpad is hidden by a parent, the else branch runs and sets it VISIBLE again.
                if (rlDialpad.isShown()){
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                }else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }
                return;
            }
            case R.id.btnOne: {
                pressKey(R.id.btnOne);
                return;
            }
            case R.id.btnPower: {
                pressKey(R.id.btnPower);
                return;
            }
            case R.id.btnR: {
                pressKey(R.id.btnR);
                return;
            }
            case R.id.btnSeven: {
                pressKey(R.id.btnSeven);
                return;
            }
            case R.id.btnSix: {
                pressKey(R.id.btnSix);
                return;
            }
            case R.id.btnThree: {
                pressKey(R.id.btnThree);
                return;
            }
            case R.id.btnTwo: {
                pressKey(R.id.btnTwo);
                return;
            }
            case R.id.btnY: {
                pressKey(R.id.btnY);
                return;
            }
            case R.id.btnZero: {
                pressKey(R.id.btnZero);
                return;
            }
            case R.id.imgChannalDown: {
                pressKey(R.id.imgChannalDown);
                return;
            }
            case R.id.imgChannalUp: {
                pressKey(R.id.imgChannalUp);
                return;
            }
            case R.id.imgVolumeDown: {
                pressKey(R.id.imgVolumeDown);
                return;
            }
            case R.id.imgVolumeUp: {
                pressKey(R.id.imgVolumeUp);
                return;
            }
            // Clicks on any other view, including one given this listener later without a case
            // here, are ignored.
            default: {
                return;
            }
        }
    }

    /**
     * Raw SparseArray keyed by view id whose values are the strings returned by parsePattern;
     * sendKey reads them through String.valueOf.
     */
    public SparseArray keyCodes;
    /**
     * Cached across onCreateView calls; a non-null value means inflation, lookups and keyCodes
     * setup are skipped.
     */
    public View rootView;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String parsePattern(String pattern) {
        try {
            StringBuilder sb = new StringBuilder();
            // Splits on single spaces, so a double space yields an empty token whose parseInt
            // fails and sends the input back unchanged through the catch.
            List<String> arrayList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // The first word (0000 in every stored code) is dropped without checking its value.
            arrayList.remove(0);
            // The second word is the frequency word, read as hex: 006D becomes 109.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // The third and fourth words (pair counts) are dropped. The durations are not checked
            // against them, and every remaining word is kept.
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i = 0; i < arrayList.size(); i++) {
                // Each duration word is multiplied by a fixed factor of 26 whatever the frequency
                // word: 0022 = 34 gives 884, 0044 = 68 gives 1768, and 0A40 = 2624 gives 68224.
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // Inserted at index 0 so the frequency is the first field. For 006D: 1000000 / (109 *
            // 0.241246) = 1000000 / 26.2958 ≈ 38028.9, which the cast truncates to 38028. For 006C
            // the same steps give 38380.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            // A comma follows every value, including the last, giving "38028,884,884,...,68224,".
            // String.split in sendKey drops the trailing empty field.
            for (String append : arrayList) {
                sb.append(append);
                sb.append(",");
            }
            return sb.toString();
        } catch (Exception e) {
            // A failure, such as fewer than four words or a non-hex word, returns the input
            // unchanged. Its first field then fails parseInt in sendKey, which ends in showError.
            return pattern;
        }
    }

    /**
     * keyCode is a view id. A missing entry turns into the string "null" through String.valueOf,
     * which fails parseInt and ends in showError rather than a crash.
     */
    public final void sendKey(int keyCode) {
        try {
            // Checked again on each press rather than cached from onCreateView.
            if (irTransmitter.hasIrEmitter()) {
                String[] separated = String.valueOf(keyCodes.get(keyCode)).split(",");
                // One slot fewer than the fields because field 0 is the frequency. For the
                // volume-down code the 000B pairs give 22 duration words, so separated has 23
                // fields and intArr has 22.
                int[] intArr = new int[(separated.length - 1)];
                for (int i = 0; i < intArr.length; i++) {
                    intArr[i] = Integer.parseInt(separated[i + 1]);
                }
                // The frequency is parsed from field 0 and passed as the second argument, after
                // the durations.
                irTransmitter.transmit(intArr, Integer.parseInt(separated[0]));
            } else {
                // Without an emitter nothing is transmitted; the press only logs and shows the
                // error.
                Log.e("LOG", "not supported options");
                irFallback.showError();
            }
        } catch (Exception e) {
            // Any exception, including a null irTransmitter or a parse failure, leads to the same
            // showError. Nothing is rethrown, so the catch in pressKey only matters if showError
            // itself throws.
            irFallback.showError();
        }
    }
    /**
     * Vibration runs after sendKey whether or not the transmission succeeded, so the user feels
     * each tap even when an error is shown.
     */
    public final void  pressKey(int id) {
        try {
            sendKey(id);
        } catch (Exception e) {
        }
        // Relies on ac having been set by onCreateView, which happens before any listener is
        // attached.
        Vibrator vibe = (Vibrator) ac.getSystemService(Context.VIBRATOR_SERVICE) ;

// Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= 26) {
            // VibrationEffect exists only from API 26; older versions use the duration-only
            // vibrate overload below. Both vibrate for 100 ms.
            vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibe.vibrate(100);
        }

    }


    /**
     * Does the whole setup once and returns the cached view on later calls. The order is inflate,
     * look up views, fill keyCodes, attach listeners, create the transmitter.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ac=getActivity();
        // Later calls return the same view with its listeners and keyCodes intact, so codes are
        // parsed only once per fragment instance.
        if (this.rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is attached, so every error path in sendKey has a
            // notifier to call.
            irFallback = new IrErrorNotifier(getActivity());
            btnPower = this.rootView.findViewById(R.id.btnPower);
            btnVolumeDown = this.rootView.findViewById(R.id.imgVolumeDown);
            btnVolumeUp = this.rootView.findViewById(R.id.imgVolumeUp);
            btnChannelUp = this.rootView.findViewById(R.id.imgChannalUp);
            btnChannelDown = this.rootView.findViewById(R.id.imgChannalDown);
            btnMute = this.rootView.findViewById(R.id.btnMute);
            btnAvTv = this.rootView.findViewById(R.id.btnAvTv);
            btnChannelList = this.rootView.findViewById(R.id.btnChanelList);
            btnIndex = this.rootView.findViewById(R.id.btnIndex);
            btnOne = this.rootView.findViewById(R.id.btnOne);
            btnTwo = this.rootView.findViewById(R.id.btnTwo);
            btnThree = this.rootView.findViewById(R.id.btnThree);
            btnFour = this.rootView.findViewById(R.id.btnFour);
            btnFive = this.rootView.findViewById(R.id.btnFive);
            btnSix = this.rootView.findViewById(R.id.btnSix);

            btnSeven = this.rootView.findViewById(R.id.btnSeven);
            btnEight = this.rootView.findViewById(R.id.btnEight);
            btnNine = this.rootView.findViewById(R.id.btnNine);
            btnZero = this.rootView.findViewById(R.id.btnZero);

            rlDialpad =  this.rootView.findViewById(R.id.rlDialpad);
            rlNumbers =  this.rootView.findViewById(R.id.rlNumbers);


            arrowUpButton = this.rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = this.rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = this.rootView.findViewById(R.id.arrowRight);
            arrowDownButton = this.rootView.findViewById(R.id.arrowDown);
            arrowOkButton = this.rootView.findViewById(R.id.arrowOk);
            btnMenu = this.rootView.findViewById(R.id.btnMenu);
            btnR = this.rootView.findViewById(R.id.btnR);
            btnG = this.rootView.findViewById(R.id.btnG);
            btnNumpad = this.rootView.findViewById(R.id.btnNumpad);
            btnY = this.rootView.findViewById(R.id.btnY);
            btnB = this.rootView.findViewById(R.id.btnB);
            // All Pronto parsing happens here, once, so a press only has to split an already
            // converted string.
            keyCodes = new SparseArray();
            keyCodes.put(R.id.imgVolumeDown, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
            keyCodes.put(R.id.imgVolumeUp, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
            keyCodes.put(R.id.imgChannalUp, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
            keyCodes.put(R.id.imgChannalDown, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
            keyCodes.put(R.id.btnMute, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
            keyCodes.put(R.id.btnAvTv, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            // Unlike the other codes, this one has frequency word 006C (38380 after conversion), a
            // first pair count of 0000 and a second of 0022. parsePattern drops both counts and
            // keeps every duration word after them.
            keyCodes.put(R.id.btnChanelList, parsePattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            keyCodes.put(R.id.btnIndex, parsePattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
            keyCodes.put(R.id.btnOne, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
            keyCodes.put(R.id.btnTwo, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
            keyCodes.put(R.id.btnThree, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
            keyCodes.put(R.id.btnFour, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
            keyCodes.put(R.id.btnFive, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
            keyCodes.put(R.id.btnSix, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
            keyCodes.put(R.id.btnSeven, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
            keyCodes.put(R.id.btnEight, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
            keyCodes.put(R.id.btnNine, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
            keyCodes.put(R.id.btnZero, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
            keyCodes.put(R.id.btnPower, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
            keyCodes.put(R.id.btnMenu, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
            keyCodes.put(R.id.btnR, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
            keyCodes.put(R.id.btnG, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
            keyCodes.put(R.id.btnY, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
            keyCodes.put(R.id.btnB, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
            keyCodes.put(R.id.arrowUp, parsePattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
            keyCodes.put(R.id.arrowLeft, parsePattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
            keyCodes.put(R.id.arrowRight, parsePattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
            keyCodes.put(R.id.arrowDown, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
            keyCodes.put(R.id.arrowOk, parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));
            // Listeners are attached only after keyCodes is filled, so a click never finds its
            // entry missing.
            btnPower.setOnClickListener(this);
            btnVolumeDown.setOnClickListener(this);
            btnVolumeUp.setOnClickListener(this);
            btnChannelUp.setOnClickListener(this);
            btnChannelDown.setOnClickListener(this);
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
            arrowUpButton.setOnClickListener(this);
            arrowLeftButton.setOnClickListener(this);
            arrowRightButton.setOnClickListener(this);
            arrowDownButton.setOnClickListener(this);
            arrowOkButton.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);
            ConsumerIrManager irManager = (ConsumerIrManager) ac.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is created after the listeners are set. A click arriving before this
            // line would hit a null irTransmitter and end in showError.
            irTransmitter = new IrTransmitter(ac);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // On repeat calls this is the view inflated the first time, with its earlier state.
        return rootView;
    }
}
