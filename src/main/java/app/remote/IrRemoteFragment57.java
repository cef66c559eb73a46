/*
 * Builds an infrared TV remote screen and sends the matching command for each tapped button.
 * onCreateView inflates the layout once, finds every button, registers this fragment as their
 * click listener, and fills commandCodes with hex code strings that encodePattern converts into
 * comma-separated frequency-and-duration strings, keyed by the button's view id. A click goes
 * through onClick to pressKey. pressKey calls sendCommand, which splits the stored string back
 * into a frequency and an int pattern and hands both to irTransmitter, and then vibrates briefly.
 * The numpad button only swaps which of two layouts is visible. When no emitter is reported or
 * sending throws, sendCommand shows fallbackNotifier's error instead of throwing.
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
import java.util.Iterator;

public class IrRemoteFragment57 extends Fragment implements View.OnClickListener {

    /**
     * Reassigned on every onCreateView call, even when the cached view is reused; pressKey reads
     * it to reach the vibrator service, so pressKey must not run before onCreateView.
     */
    public FragmentActivity hostActivity;
    /**
     * Holds the inflated layout once it is built; its being non-null is what makes later
     * onCreateView calls skip all setup and return the same view.
     */
    public View rootView;
    /**
     * Created only during the first onCreateView; sendCommand dereferences it with no null check,
     * and any resulting exception falls into its catch and shows the error.
     */
    public IrTransmitter irTransmitter;
    /**
     * Raw SparseArray keyed by button view id, whose values are the strings returned by
     * encodePattern; sendCommand reads entries back through String.valueOf, so values are treated
     * as plain text.
     */
    public SparseArray commandCodes;
    /**
     * Shown from both failure paths in sendCommand: when no emitter is reported and when parsing
     * or sending throws.
     */
    public IrErrorNotifier fallbackNotifier;
    public ImageView powerButtonView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteButtonView;
    public ImageView avTvButtonView, channelListButtonView, indexButtonView;
    public ImageView oneButtonView, twoButtonView, threeButtonView, fourButtonView, fiveButtonView, sixButtonView;
    public ImageView sevenButtonView, eightButtonView, nineButtonView, zeroButtonView;
    /**
     * Only these two layouts are toggled by the numpad button; they get no click listener.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    public ImageView arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView;
    public ImageView menuButtonView, recordButtonView, guideButtonView, numpadButtonView, yellowButtonView, blueButtonView;

    /*
     * Converts a space-separated hex IR code into a comma-separated list:
     * the carrier frequency first, followed by the pulse durations.
     * On a parse failure the input is returned unchanged.
     */
    public final String encodePattern(String str) {
        // A null input makes split throw, which is caught, so null comes back. Fewer than four
        // tokens makes one of the remove calls throw IndexOutOfBoundsException, and the input is
        // returned as it was.
        try {
            ArrayList<String> list = new ArrayList<>(Arrays.asList(str.split(" ")));
            // Each remove(0) shifts the list left, so these four calls take tokens one, two, three
            // and four in order; only the second is kept.
            list.remove(0);
            // Parsing with radix 16 accepts upper- or lower-case hex digits, and the value is used
            // both as a multiplier in the loop and as the divisor for the carrier frequency.
            int frequencyCode = Integer.parseInt(list.remove(0), 16);
            // The third and fourth tokens are dropped without being read, so the number of
            // durations comes only from how many tokens follow them.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                // Worked example for 0068: 0017 is 23 and becomes 577, 002E is 46 and becomes 1154.
                // An empty token, such as one from a double space, throws NumberFormatException,
                // and the whole input is returned unchanged.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * frequencyCode * 0.241246)));
            }
            // Inserted only after the loop, so the frequency is not scaled. Example:
            // 0068 is 104, and 1e6 / (104 * 0.241246) = 39857.2, giving 39857. 006C gives 38380. A
            // code of 0000 does not throw: the division gives infinity, and the cast gives
            // Integer.MAX_VALUE.
            list.add(0, Integer.toString((int) (1E06 / (frequencyCode * 0.241246))));
            // Reset only after every parse has succeeded; an exception before this point leaves
            // str holding the original input, which is what the catch returns.
            str = "";
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Leaves a trailing comma after the last value, for example "39857,2384,577,";
                // String.split in sendCommand drops the trailing empty piece, so it adds no
                // element.
                str = str + iterator.next() + ",";
            }
        } catch (Exception e) {
        }
        // Callers cannot tell failure from success by the return value alone; an unconverted
        // string only shows up later, when sendCommand fails to parse it.
        return str;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Refreshed before the null check so pressKey uses the activity the fragment is attached
        // to now, not the one from the first inflation.
        this.hostActivity = getActivity();
        // All lookup, code and listener setup runs only while rootView is null, so it happens once
        // per fragment instance.
        if (this.rootView == null) {
            View inflate = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            this.rootView = inflate;
            // Built from getActivity, the same value just stored in hostActivity.
            this.fallbackNotifier = new IrErrorNotifier(getActivity());
            this.powerButtonView = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownView = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpView = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownView = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButtonView = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButtonView = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButtonView = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
            this.indexButtonView = (ImageView) this.rootView.findViewById(R.id.btnIndex);
            this.oneButtonView = (ImageView) this.rootView.findViewById(R.id.btnOne);
            this.twoButtonView = (ImageView) this.rootView.findViewById(R.id.btnTwo);
            this.threeButtonView = (ImageView) this.rootView.findViewById(R.id.btnThree);
            this.fourButtonView = (ImageView) this.rootView.findViewById(R.id.btnFour);
            this.fiveButtonView = (ImageView) this.rootView.findViewById(R.id.btnFive);
            this.sixButtonView = (ImageView) this.rootView.findViewById(R.id.btnSix);
            this.sevenButtonView = (ImageView) this.rootView.findViewById(R.id.btnSeven);
            this.eightButtonView = (ImageView) this.rootView.findViewById(R.id.btnEight);
            this.nineButtonView = (ImageView) this.rootView.findViewById(R.id.btnNine);
            this.zeroButtonView = (ImageView) this.rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpView = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftView = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightView = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownView = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkView = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButtonView = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.recordButtonView = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.guideButtonView = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButtonView = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButtonView = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.blueButtonView = (ImageView) this.rootView.findViewById(R.id.btnB);
            // Each button's pattern is converted once here rather than on every press, so a tap
            // only has to split and parse integers.
            SparseArray sparseArray = new SparseArray<>();
            this.commandCodes = sparseArray;
            // Each entry is a hex string passed through encodePattern. A string it fails to
            // convert is stored unchanged and only fails when pressed, with sendCommand showing
            // the error.
            sparseArray.put(R.id.imgVolumeDown, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 040C"));
            this.commandCodes.put(R.id.imgVolumeUp, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041C"));
            this.commandCodes.put(R.id.imgChannalUp, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
            this.commandCodes.put(R.id.imgChannalDown, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0421"));
            this.commandCodes.put(R.id.btnMute, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0421"));
            this.commandCodes.put(R.id.btnAvTv, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03DB"));
            // Entries whose header tokens differ from the others still go through the same steps,
            // since encodePattern drops the first, third and fourth tokens whatever their values
            // and converts every token that follows.
            this.commandCodes.put(R.id.btnChanelList, encodePattern("0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42"));
            this.commandCodes.put(R.id.btnIndex, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F3"));
            this.commandCodes.put(R.id.btnOne, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 044A"));
            this.commandCodes.put(R.id.btnTwo, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0439"));
            this.commandCodes.put(R.id.btnThree, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0439"));
            this.commandCodes.put(R.id.btnFour, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
            this.commandCodes.put(R.id.btnFive, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
            this.commandCodes.put(R.id.btnSix, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0423"));
            this.commandCodes.put(R.id.btnSeven, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
            this.commandCodes.put(R.id.btnEight, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 040C"));
            this.commandCodes.put(R.id.btnNine, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
            this.commandCodes.put(R.id.btnZero, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
            this.commandCodes.put(R.id.btnPower, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0403"));
            this.commandCodes.put(R.id.btnMenu, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
            this.commandCodes.put(R.id.btnR, encodePattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
            this.commandCodes.put(R.id.btnG, encodePattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
            this.commandCodes.put(R.id.btnY, encodePattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
            this.commandCodes.put(R.id.btnB, encodePattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
            this.commandCodes.put(R.id.arrowUp, encodePattern("0000 0068 0000 000D 0060 0017 0017 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F5"));
            this.commandCodes.put(R.id.arrowLeft, encodePattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
            this.commandCodes.put(R.id.arrowRight, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F4"));
            this.commandCodes.put(R.id.arrowDown, encodePattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03DD"));
            this.commandCodes.put(R.id.arrowOk, encodePattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
            // Every ImageView field gets this fragment as its listener, so onClick must handle
            // each of their ids; the two RelativeLayout fields are not registered.
            this.powerButtonView.setOnClickListener(this);
            this.volumeDownView.setOnClickListener(this);
            this.volumeUpView.setOnClickListener(this);
            this.channelUpView.setOnClickListener(this);
            this.channelDownView.setOnClickListener(this);
            this.muteButtonView.setOnClickListener(this);
            this.avTvButtonView.setOnClickListener(this);
            this.channelListButtonView.setOnClickListener(this);
            this.indexButtonView.setOnClickListener(this);
            this.oneButtonView.setOnClickListener(this);
            this.twoButtonView.setOnClickListener(this);
            this.threeButtonView.setOnClickListener(this);
            this.fourButtonView.setOnClickListener(this);
            this.fiveButtonView.setOnClickListener(this);
            this.sixButtonView.setOnClickListener(this);
            this.sevenButtonView.setOnClickListener(this);
            this.eightButtonView.setOnClickListener(this);
            this.nineButtonView.setOnClickListener(this);
            this.zeroButtonView.setOnClickListener(this);
            this.arrowUpView.setOnClickListener(this);
            this.arrowLeftView.setOnClickListener(this);
            this.arrowRightView.setOnClickListener(this);
            this.arrowDownView.setOnClickListener(this);
            this.arrowOkView.setOnClickListener(this);
            this.menuButtonView.setOnClickListener(this);
            this.recordButtonView.setOnClickListener(this);
            this.guideButtonView.setOnClickListener(this);
            // The numpad button has no commandCodes entry; onClick handles its id separately and
            // never passes it to pressKey.
            this.numpadButtonView.setOnClickListener(this);
            this.yellowButtonView.setOnClickListener(this);
            this.blueButtonView.setOnClickListener(this);
            ConsumerIrManager irManager = (ConsumerIrManager) this.hostActivity.getSystemService("consumer_ir");
            // IrTransmitter receives the host activity. It is created after the listeners are set,
            // so a click arriving before this line would reach sendCommand with a null transmitter
            // and end in the error path.
            this.irTransmitter = new IrTransmitter(this.hostActivity);
            // Any exception from the emitter and frequency queries is swallowed so onCreateView
            // still returns the built view.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // On later calls this returns the cached view without touching the layout inflater or
        // container.
        return this.rootView;
    }

    /**
     * Takes a view id, which is also the key into commandCodes. The vibration runs whether or not
     * the send succeeded, so the user gets the same feedback on failure.
     */
    public final void pressKey(int i) {
        try {
            // sendCommand already catches its own exceptions; this outer catch also covers
            // anything thrown from inside that catch block, such as from showError.
            sendCommand(i);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) this.hostActivity.getSystemService("vibrator");
        // VibrationEffect exists only from API level 26; older devices use the long-duration
        // overload, both for 100 milliseconds.
        if (Build.VERSION.SDK_INT >= 26) {
            // Passing -1 requests the default amplitude, as VibrationEffect.DEFAULT_AMPLITUDE.
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            vibrator.vibrate(100L);
        }
    }

    /**
     * Turns one stored commandCodes entry into the int array and frequency that
     * irTransmitter.transmit takes, reversing the layout built by encodePattern.
     */
    public final void sendCommand(int i) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // An id with no entry yields null, which String.valueOf turns into "null"; that
                // gives one part and an empty pattern, then parseInt throws and the error is
                // shown.
                String[] parts = String.valueOf(this.commandCodes.get(i)).split(",");
                // parts[0] is the frequency, so the pattern holds one element fewer than parts.
                // Example: "39857,2384,577," splits into 3 parts, giving a 2-element pattern.
                int count = parts.length - 1;
                int[] pattern = new int[count];
                for (int i2 = 0; i2 < count; i2++) {
                    // Each duration is read from the next part along. The i2 + 1 offset skips the
                    // frequency at index 0, so pattern[0] is the first duration.
                    pattern[i2] = Integer.parseInt(parts[i2 + 1]);
                }
                // The frequency is parsed last, so a bad frequency part still fails after the
                // durations are parsed; an entry left in space-separated hex fails here, because
                // it forms a single part.
                this.irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));
            } else {
                // Reached when the transmitter reports no emitter; nothing is parsed or sent.
                Log.e("LOG", "not supported options");
                this.fallbackNotifier.showError();
            }
        } catch (Exception e) {
            // Any parse or transmit failure lands here, including the null-transmitter and
            // missing-entry cases traced above.
            this.fallbackNotifier.showError();
        }
    }

    /**
     * Dispatches on the clicked view's id. Every command case passes that same id to pressKey, so
     * adding a button means adding a case, a commandCodes entry and a listener registration.
     */
    @Override // android.view.View.OnClickListener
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
                // isShown is false when the view or any ancestor is not visible, so the first tap
                // shows the dialpad whenever it is hidden by either cause. The two layouts always
                // end in opposite states after a tap.
                if (!this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.VISIBLE);
                    this.numbersLayout.setVisibility(View.GONE);
                    break;
                } else {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    break;
                }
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
            // Ids not listed are ignored: no vibration and no send.
            default:
                break;
        }
    }
}
