/*
 * Shows a TV remote layout and sends infrared codes for its buttons. onCreateView inflates the
 * layout once, converts a fixed table of Pronto-style hex strings with parseCode into
 * comma-separated "frequency,duration,..." strings keyed by each button's view id, and registers
 * the fragment as every button's click listener. onClick passes the clicked id to
 * sendWithVibration, which calls sendCode to look up and split that string into a carrier
 * frequency and a pulse pattern for the IrTransmitter, then vibrates. The numpad button sends
 * nothing and instead swaps two number panels. The activity, transmitter, error notifier and code
 * table are all set in onCreateView, so sending depends on the view having been created first.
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

public class IrRemoteFragment87 extends Fragment implements View.OnClickListener {
    /**
     * Refreshed from getActivity on every onCreateView call; sendWithVibration uses it to reach
     * the vibrator service, so it is null until the first view creation.
     */
    public FragmentActivity activity;
    /**
     * Maps a button's view id to its parseCode output, e.g. "33161,543,2624,..." for volume down;
     * values are typed Object and sendCode reads them through String.valueOf, so whatever is
     * stored here is turned into text before splitting.
     */
    public SparseArray<Object> irCodes;
    /**
     * Alternate panels swapped by the numpad button; each toggle leaves one VISIBLE and the other
     * GONE.
     */
    public RelativeLayout numbersLayout, dialpadLayout;
    /**
     * Created once in onCreateView; sendCode checks hasIrEmitter on it before every transmit call.
     */
    public IrTransmitter transmitter;
    /**
     * Receives showError for each failed send, whether the emitter check fails or parsing or
     * transmitting throws.
     */
    public IrErrorNotifier errorHandler;
    /**
     * Cached inflated layout; once set, onCreateView returns it without rebuilding the buttons,
     * the code table or the transmitter.
     */
    public View rootView;
    /**
     * Held only so onCreateView can attach this fragment as their click listener; onClick works
     * from view ids, not from these references.
     */
    public ImageView powerButton, volumeDownButton,
            volumeUpButton, channelUpButton, channelDownButton, muteButton,
            avTvButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, arrowUpButton,
            arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton,
            menuButton, rButton, gButton, numpadButton, yButton, bButton;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // returns the input unchanged if it cannot be parsed.
    public final String parseCode(String str) {
        // Stays the input if any step throws, since it is reset to the empty string only after
        // every word has converted.
        String str2 = str;
        try {
            // Splits on single spaces, so a doubled space between words leaves an empty word,
            // parseInt on it throws, and the input is returned unchanged.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // The four removals at the head need at least four words; with fewer, remove throws
            // and the input comes back unchanged.
            arrayList.remove(0);
            // The second word is the carrier divisor, read as hex: 007D gives 125 and 006D gives
            // 109.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // The third and fourth words are discarded; in the volume-down code they are 000B and
            // 000A, i.e. 11 and 10 pairs, which matches its 42 remaining words.
            arrayList.remove(0);
            arrayList.remove(0);
            // Carrier frequency in Hz, truncated by the int cast: 1000000 / (125 * 0.241246) =
            // 33161.1 gives 33161, and divisor 109 gives 38028. A divisor of 0 makes the double
            // division infinite, which the cast turns into Integer.MAX_VALUE instead of throwing.
            int frequency = (int) (1000000.0d / ((double) ((float) parseInt)
                    * 0.241246d));
            // Every remaining word, from both burst-pair sections, is multiplied by the carrier
            // period in microseconds (divisor * 0.241246) and rounded. For 0x007D, 0x0011 = 17
            // becomes 513 and 0x0F0E = 3854 becomes 116220. The pair counts removed above are
            // never checked against how many words are left.
            for (int i = 0; i < arrayList.size(); i++)
                arrayList.set(i, Integer.toString((int) Math.round(Integer
                        .parseInt((String) arrayList.get(i), 16) * parseInt * 0.241246d)));
            // Prepended only after the loop so the loop converts durations alone; sendCode reads
            // element 0 as the frequency.
            arrayList.add(0, Integer.toString(frequency));
            // Reached only if every conversion succeeded; nothing after this point can throw.
            str2 = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // This leaves a trailing comma, e.g. "33161,513,...,". sendCode relies on
                // String.split discarding the trailing empty entry.
                str2 = str2 + ((String) it.next()) + ",";
            }
        } catch (Exception e) {
        }
        // For volume down the result begins "33161,543,2624," because 0x12 = 18 and 0x57 = 87,
        // each multiplied by 125 * 0.241246 = 30.15575, round to 543 and 2624.
        return str2;
    }

    /**
     * Looks up the parsed string for a view id, splits it, and hands the durations and frequency
     * to the transmitter, reporting failures through errorHandler.showError rather than throwing.
     * Relies on onCreateView having run, since transmitter, irCodes and errorHandler are only set
     * there.
     */
    public final void sendCode(int code) {
        try {
            if (transmitter.hasIrEmitter()) {
                // An id with no entry gives "null", and a code that was left unparsed has no
                // commas. Both make a parseInt below throw, so they end in showError.
                String[] split = String.valueOf(irCodes.get(code)).split(",");
                // Element 0 is the frequency, so the pattern has one entry fewer: the volume-down
                // string's 43 values give a 42-entry pattern.
                int[] iArr = new int[split.length - 1];
                for (int i = 0; i < iArr.length; i++)
                    iArr[i] = Integer.parseInt(split[i + 1]);
                // The frequency is parsed after the whole pattern, so a bad value in any position
                // aborts before transmit is reached.
                transmitter.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            // Without an emitter the code is never looked up; the failure is logged and reported
            // the same way as a parse error.
            Log.e("LOG", "not supported options");
            errorHandler.showError();
            return;
        } catch (Exception e) {
            errorHandler.showError();
            return;
        }
    }

    /**
     * Sends the code, then vibrates for 100 ms whether or not the send worked; the catch keeps
     * anything thrown out of sendCode from skipping the vibration.
     */
    public final void sendWithVibration(int code) {
        try {
            sendCode(code);
        } catch (Exception e) {
        }

        // activity is only set in onCreateView, so this needs the view to have been created.
        Vibrator vb = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26; older releases take the duration-only vibrate. The
        // -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vb.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vb.vibrate(100);
        }
    }


    /**
     * Each send case passes the clicked view's own id, which is also its key in irCodes, so a new
     * button needs a layout id, a case here, a table entry and a listener in onCreateView.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnPower:
                sendWithVibration(R.id.btnPower);
                return;
            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                return;
            case R.id.imgVolumeDown:
                sendWithVibration(R.id.imgVolumeDown);
                return;

            case R.id.imgVolumeUp:
                sendWithVibration(R.id.imgVolumeUp);
                return;

            case R.id.imgChannalUp:
                sendWithVibration(R.id.imgChannalUp);
                return;

            case R.id.imgChannalDown:
                sendWithVibration(R.id.imgChannalDown);
                return;

            case R.id.btnMute:
                sendWithVibration(R.id.btnMute);
                return;

            case R.id.btnAvTv:
                sendWithVibration(R.id.btnAvTv);
                return;

            case R.id.btnChanelList:
                sendWithVibration(R.id.btnChanelList);
                return;

            case R.id.btnIndex:
                sendWithVibration(R.id.btnIndex);
                return;

            case R.id.btnOne:
                sendWithVibration(R.id.btnOne);
                return;

            case R.id.btnTwo:
                sendWithVibration(R.id.btnTwo);
                return;

            case R.id.btnThree:
                sendWithVibration(R.id.btnThree);
                return;

            case R.id.btnFour:
                sendWithVibration(R.id.btnFour);
                return;

            case R.id.btnFive:
                sendWithVibration(R.id.btnFive);
                return;

            case R.id.btnSix:
                sendWithVibration(R.id.btnSix);
                return;

            case R.id.btnSeven:
                sendWithVibration(R.id.btnSeven);
                return;

            case R.id.btnEight:
                sendWithVibration(R.id.btnEight);
                return;

            case R.id.btnNine:
                sendWithVibration(R.id.btnNine);
                return;

            case R.id.btnZero:
                sendWithVibration(R.id.btnZero);
                return;

            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                return;

            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                return;

            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                return;

            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                return;

            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                return;

            case R.id.btnR:
                sendWithVibration(R.id.btnR);
                return;

            case R.id.btnG:
                sendWithVibration(R.id.btnG);
                return;

            case R.id.btnY:
                sendWithVibration(R.id.btnY);
                return;

            case R.id.btnB:
                sendWithVibration(R.id.btnB);
                return;

            // Has no irCodes entry and sends nothing; it toggles which number panel is shown.
            // isShown is also false when an ancestor is hidden or the view is detached, and that
            // case falls to the branch that shows the dialpad.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    return;
                }

            // Ids without a case do nothing.
            default:
        }
    }

    /**
     * Builds the view and all state on the first call only; later calls return the cached
     * rootView, so button references, the code table and listeners are created once per fragment
     * instance.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        // Set outside the cache check, so it follows the current host activity even when the view
        // is reused.
        activity = getActivity();
        if (rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Created before any listener is attached, because sendCode's error paths call it.
            errorHandler = new IrErrorNotifier(getActivity());
            this.powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            this.indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            this.oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            this.twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            this.threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            this.fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            this.fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            this.sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            this.sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            this.eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            this.nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            this.zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            this.rButton = (ImageView) rootView.findViewById(R.id.btnR);
            this.gButton = (ImageView) rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            this.yButton = (ImageView) rootView.findViewById(R.id.btnY);
            this.bButton = (ImageView) rootView.findViewById(R.id.btnB);
            // Every entry is parsed here once, so a click only splits a ready string; a string
            // parseCode rejects is stored exactly as given.
            this.irCodes = new SparseArray();
            this.irCodes.put(R.id.imgVolumeDown, parseCode("0000 007D 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0E"));
            this.irCodes.put(R.id.imgVolumeUp, parseCode("0000 007D 000B 000A 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0C"));
            this.irCodes.put(R.id.imgChannalUp, parseCode("0000 007D 000B 0008 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0023 0022 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0D"));
            this.irCodes.put(R.id.imgChannalDown, parseCode("0000 007D 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0A"));
            this.irCodes.put(R.id.btnMute, parseCode("0000 007D 000B 000B 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0290 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F10"));
            this.irCodes.put(R.id.btnAvTv, parseCode("0000 007D 000B 000A 0011 0058 0012 0011 0012 0012 0012 0012 0011 0013 0011 0012 0011 0012 0011 0013 0011 0012 0012 0012 0012 0292 0012 0058 0012 0023 0011 0012 0023 0024 0012 0012 0011 0012 0011 0012 0011 0012 0011 0012 0012 0F1C"));
            // Differs from the others in its 006D divisor and zero second-pair count: its 22 words
            // give frequency 38028 and a pattern starting with 894, from 0x22 = 34 times 109 times
            // 0.241246.
            this.irCodes.put(R.id.btnChanelList, parseCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40"));
            this.irCodes.put(R.id.btnIndex, parseCode("0000 007D 000B 0009 0011 0057 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0011 0012 0011 0012 0012 0012 0012 0011 0012 028F 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F0E"));
            this.irCodes.put(R.id.btnOne, parseCode("0000 007D 000B 000A 0011 0059 0011 0012 0012 0011 0012 0012 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0291 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F15"));
            this.irCodes.put(R.id.btnTwo, parseCode("0000 007D 000B 0009 0011 0058 0012 0012 0012 0012 0012 0012 0011 0013 0011 0013 0011 0013 0011 0012 0012 0012 0012 0012 0012 0292 0011 0058 0011 0024 0023 0024 0011 0012 0023 0024 0011 0012 0011 0012 0011 0012 0011 0F1F"));
            this.irCodes.put(R.id.btnThree, parseCode("0000 007D 000B 000A 0012 0058 0011 0013 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0012 0012 0012 0011 0013 0011 0291 0011 0058 0011 0012 0011 0012 0011 0024 0011 0012 0023 0024 0011 0012 0011 0012 0011 0012 0011 0F17"));
            this.irCodes.put(R.id.btnFour, parseCode("0000 007D 000B 0009 0012 0058 0011 0012 0011 0012 0011 0012 0011 0013 0011 0012 0012 0011 0012 0012 0012 0011 0011 0012 0011 0291 0011 0058 0011 0023 0011 0012 0023 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F16"));
            this.irCodes.put(R.id.btnFive, parseCode("0000 007D 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F12"));
            this.irCodes.put(R.id.btnSix, parseCode("0000 007D 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F13"));
            this.irCodes.put(R.id.btnSeven, parseCode("0000 007D 000B 000A 0011 0058 0012 0011 0012 0011 0012 0012 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0012 0011 0012 0011 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F13"));
            this.irCodes.put(R.id.btnEight, parseCode("0000 007D 000B 000A 0011 0058 0012 0011 0012 0011 0012 0012 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0F11"));
            this.irCodes.put(R.id.btnNine, parseCode("0000 007D 000B 000A 0011 0059 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0013 0011 0011 0012 0290 0011 0058 0011 0012 0011 0023 0011 0012 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0F12"));
            this.irCodes.put(R.id.btnZero, parseCode("0000 007D 000B 000A 0011 0057 0012 0012 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F12"));
            this.irCodes.put(R.id.btnPower, parseCode("0000 007D 000B 000A 0011 0059 0011 0013 0011 0012 0012 0012 0012 0012 0012 0012 0012 0012 0011 0013 0011 0013 0011 0013 0011 0293 0011 0058 0011 0024 0023 0023 0012 0012 0011 0012 0012 0012 0012 0012 0011 0012 0011 0012 0011 0F20"));
            this.irCodes.put(R.id.btnMenu, parseCode("0000 007D 000B 0009 0011 0058 0011 0013 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0013 0011 0290 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0023 0024 0011 0012 0011 0012 0011 0F13"));
            this.irCodes.put(R.id.btnR, parseCode("0000 007D 000B 0009 0011 0058 0012 0012 0012 0012 0012 0011 0011 0012 0011 0012 0011 0013 0011 0012 0011 0012 0012 0012 0012 0291 0012 0058 0012 0023 0023 0024 0023 0012 0012 0012 0011 0024 0011 0012 0011 0012 0011 0F15"));
            this.irCodes.put(R.id.btnG, parseCode("0000 007D 000B 000A 0011 0058 0012 0011 0012 0011 0012 0012 0011 0013 0011 0013 0011 0012 0011 0012 0012 0011 0012 0011 0012 0291 0012 0058 0011 0024 0023 0012 0011 0012 0011 0012 0011 0012 0011 0024 0011 0012 0012 0012 0011 0F17"));
            this.irCodes.put(R.id.btnY, parseCode("0000 007D 000B 000A 0011 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 028E 0012 0058 0011 0012 0011 0012 0011 0023 0023 0012 0011 0012 0012 0023 0011 0012 0011 0012 0011 0F12"));
            this.irCodes.put(R.id.btnB, parseCode("0000 007D 000B 0009 0012 0057 0012 0012 0012 0012 0011 0013 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0012 0012 0290 0012 0058 0011 0023 0023 0012 0011 0012 0011 0023 0023 0023 0012 0012 0011 0012 0012 0F0F"));
            this.irCodes.put(R.id.arrowUp, parseCode("0000 007D 000B 0008 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0023 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0A"));
            this.irCodes.put(R.id.arrowLeft, parseCode("0000 007D 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0012 0012 0290 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F10"));
            this.irCodes.put(R.id.arrowRight, parseCode("0000 007D 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0D"));
            this.irCodes.put(R.id.arrowDown, parseCode("0000 007D 000B 0009 0011 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0D"));
            this.irCodes.put(R.id.arrowOk, parseCode("0000 007D 000B 000B 0011 0057 0012 0011 0012 0011 0012 0011 0011 0013 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F10"));
            this.powerButton.setOnClickListener(this);
            this.volumeDownButton.setOnClickListener(this);
            this.volumeUpButton.setOnClickListener(this);
            this.channelUpButton.setOnClickListener(this);
            this.channelDownButton.setOnClickListener(this);
            this.muteButton.setOnClickListener(this);
            this.avTvButton.setOnClickListener(this);
            this.channelListButton.setOnClickListener(this);
            this.indexButton.setOnClickListener(this);
            this.oneButton.setOnClickListener(this);
            this.twoButton.setOnClickListener(this);
            this.threeButton.setOnClickListener(this);
            this.fourButton.setOnClickListener(this);
            this.fiveButton.setOnClickListener(this);
            this.sixButton.setOnClickListener(this);
            this.sevenButton.setOnClickListener(this);
            this.eightButton.setOnClickListener(this);
            this.nineButton.setOnClickListener(this);
            this.zeroButton.setOnClickListener(this);
            this.arrowUpButton.setOnClickListener(this);
            this.arrowLeftButton.setOnClickListener(this);
            this.arrowRightButton.setOnClickListener(this);
            this.arrowDownButton.setOnClickListener(this);
            this.arrowOkButton.setOnClickListener(this);
            this.menuButton.setOnClickListener(this);
            this.rButton.setOnClickListener(this);
            this.gButton.setOnClickListener(this);
            // Registered like the send buttons, but onClick routes its id to the panel toggle
            // instead of a send.
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created once with the host activity; sendCode uses it for both the emitter check and
            // the transmit.
            this.transmitter = new IrTransmitter(this.activity);
            // Any exception from querying the emitter or its carrier ranges is caught, so view
            // creation still returns the layout.
            try {
                this.transmitter.hasIrEmitter();
                if (this.transmitter.hasIrEmitter())
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.transmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
            } catch (Exception e) {

            }

            // Both returns give the same cached view; this one ends the first call, which built
            // it.
            return this.rootView;
        }
        return this.rootView;
    }
}
