/*
 * Shows a TV remote layout and turns each key tap into an infrared burst followed by a short
 * vibration. onCreateView inflates the layout once and caches it in rootView. It wires all 30
 * image buttons to this fragment as click listener and fills commandCodes by running parseIrCode
 * over one hex code string per button id. onClick routes a tap by view id to
 * pressKeyWithVibration, which calls sendIrCode. sendIrCode splits the stored comma string into a
 * frequency and durations and passes them to IrTransmitter, or shows the IrErrorNotifier error
 * when there is no emitter or anything throws. The numpad button sends nothing and instead swaps
 * which of two layouts is visible.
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

public class IrRemoteFragment46 extends Fragment implements View.OnClickListener {

    /**
     * One view per remote key, each found by id in onCreateView and given this fragment as click
     * listener. Every one except numpadButton has an entry in commandCodes under its own id.
     */
    public ImageView arrowDownButton, arrowLeftButton, arrowOkButton, arrowRightButton, arrowUpButton,
            blueButton, channelDownButton, channelListButton, channelUpButton, eightButton,
            fiveButton, fourButton, greenButton, indexButton, menuButton, muteButton, nineButton,
            numpadButton, oneButton, powerButton, redButton, sevenButton, sixButton, threeButton,
            twoButton, volumeDownButton, volumeUpButton, yellowButton, avTvButton, zeroButton;

    /**
     * Keyed by the same view id that onClick passes on. Each value is parseIrCode output: the
     * carrier frequency, then the durations, comma separated with a trailing comma, or the raw
     * input string if parsing failed. It is filled only once, when rootView is first built.
     */
    public SparseArray<String> commandCodes;
    /**
     * Shown or hidden together with numbersLayout: the numpad button keeps exactly one of the two
     * visible.
     */
    public RelativeLayout dialpadLayout;
    /**
     * Reassigned on every onCreateView; pressKeyWithVibration reads the vibrator service from it
     * and the transmitter is built with it.
     */
    public FragmentActivity activity;
    /**
     * Error display used by sendIrCode both when no emitter is present and when sending throws.
     */
    public IrErrorNotifier irFallback;
    public RelativeLayout numbersLayout;
    /**
     * Created in onCreateView and asked for an emitter before each send, so sendIrCode must not
     * run before the view is first built.
     */
    public IrTransmitter irTransmitter;
    /**
     * Cached view: once it is non-null, every later onCreateView skips all setup and returns this
     * same instance.
     */
    public View rootView;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String parseIrCode(String irCode) {

        // The input is space-separated hex words: four header words, then the durations. The
        // output keeps the durations' order, puts the frequency in front and joins everything with
        // commas.
        try {
            // Arrays.asList is wrapped in an ArrayList because the fixed-size list it returns
            // would reject the remove calls below. The split is on a single space, so a double
            // space yields an empty word, which fails parseInt and makes the whole call return its
            // input.
            ArrayList list      = new ArrayList(Arrays.asList(irCode.split(" ")));

            // Drops the first word unread; the next remove(0) then takes what was the second word
            // as the frequency.
            list.remove(0);
            int freq = Integer.parseInt((String) list.remove(0), 16);
            // The third and fourth words are discarded without being checked, so every remaining
            // word is treated as a duration. Input with fewer than four words throws
            // IndexOutOfBoundsException and comes back unchanged.
            list.remove(0);
            list.remove(0);
            // Math.round gives a long, which is cast to int, so each duration is rounded to the
            // nearest whole number. The frequency below is truncated instead.
            for (int i = 0; i < list.size(); i++) {
                // Every duration word is scaled by the carrier period in µs, freq * 0.241246. With a
                // frequency word of 006D, hex 0010 (16) becomes 421.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) list.get(i), 16) * (((double) freq) * 0.241246d))));
            }
            // The frequency goes in front only after the loop, so it is not scaled as a duration. 1000000
            // / (f * 0.241246) is truncated to int. A word of 0064 (100) gives 41451. A word of
            // 0000 does not throw: the double division gives Infinity, and the cast clamps that to
            // Integer.MAX_VALUE.
            list.add(0, Integer.toString((int) (1000000 / (((double) freq) * 0.241246d))));
            // Every value, including the last, is followed by a comma. sendIrCode relies on
            // String.split dropping that trailing empty field. For the colour-key codes the result
            // begins 39857,2384,577, because 0x5F is 95 and 95 × 25.0896 = 2383.5, which rounds
            // up.
            String    finalCode = "";
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                finalCode = finalCode + ((String) it2.next()) + ",";
            }

            return finalCode;
        } catch (Exception e) {
            return irCode;
        }
    }

    /**
     * v is a view id used as the commandCodes key. The stored string is split at commas: element 0
     * is the frequency and the rest become the pattern array. So "f,a,b," leads to transmit([a,
     * b], f).
     */
    public final void sendIrCode(int v) {
        try {
            // The emitter is checked on every send, not only once during setup.
            if (this.irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing key's null into the text "null". That text fails
                // parseInt on split[0] and lands in the catch, instead of the split throwing a
                // NullPointerException.
                String[] split = String.valueOf(commandCodes.get(v)).split(",");
                // Length minus one, because the first element is the frequency, not a duration.
                int size = split.length - 1;
                int[] array = new int[size];
                for (int i = 0; i < size; ++i) {
                    array[i] = Integer.parseInt(split[i + 1]);
                }
                // Pattern first and frequency second, the reverse of the order in the stored
                // string.
                this.irTransmitter.transmit(array, Integer.parseInt(split[0]));
            } else {
                // No emitter: the same error display is used as for a failed send, with a log line
                // added.
                Log.e("LOG", "not supported options");
                this.irFallback.showError();
            }
        } catch (Exception e) {
            // Catches NumberFormatException from an unparsed or missing code as well as anything
            // the transmitter throws, so such errors end in the error display rather than reaching
            // the click handler.
            this.irFallback.showError();
        }
    }


    /**
     * Sends the code for view id v, then vibrates for 100 ms whether or not the send worked. The
     * vibration starts only after the send call returns.
     */
    public final void pressKeyWithVibration(int v) {
        try {
            sendIrCode(v);
        } catch (Exception e) {
        }
        // activity is set in onCreateView, so this works only after the view has been created.
        Vibrator   vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26; -1 is the default amplitude constant. Older releases
        // use the millisecond overload with the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each key case forwards its own id, which is also that button's commandCodes key. A view
        // id with no case does nothing.
        switch (v.getId()) {
            case R.id.arrowDown:
                pressKeyWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                pressKeyWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                pressKeyWithVibration(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                pressKeyWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                pressKeyWithVibration(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                pressKeyWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnB:
                pressKeyWithVibration(R.id.btnB);
                break;
            case R.id.btnChanelList:
                pressKeyWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                pressKeyWithVibration(R.id.btnEight);
                break;
            case R.id.btnFive:
                pressKeyWithVibration(R.id.btnFive);
                break;
            case R.id.btnFour:
                pressKeyWithVibration(R.id.btnFour);
                break;
            case R.id.btnG:
                pressKeyWithVibration(R.id.btnG);
                break;
            case R.id.btnIndex:
                pressKeyWithVibration(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                pressKeyWithVibration(R.id.btnMenu);
                break;
            case R.id.btnMute:
                pressKeyWithVibration(R.id.btnMute);
                break;
            case R.id.btnNine:
                pressKeyWithVibration(R.id.btnNine);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the dialpad and every ancestor are visible and
                // attached. If the dialpad is showing, the numbers layout replaces it; otherwise
                // the dialpad replaces the numbers. The return and the break end the method the
                // same way.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                break;
            case R.id.btnOne:
                pressKeyWithVibration(R.id.btnOne);
                break;
            case R.id.btnPower:
                pressKeyWithVibration(R.id.btnPower);
                break;
            case R.id.btnR:
                pressKeyWithVibration(R.id.btnR);
                break;
            case R.id.btnSeven:
                pressKeyWithVibration(R.id.btnSeven);
                break;
            case R.id.btnSix:
                pressKeyWithVibration(R.id.btnSix);
                break;
            case R.id.btnThree:
                pressKeyWithVibration(R.id.btnThree);
                break;
            case R.id.btnTwo:
                pressKeyWithVibration(R.id.btnTwo);
                break;
            case R.id.btnY:
                pressKeyWithVibration(R.id.btnY);
                break;
            case R.id.btnZero:
                pressKeyWithVibration(R.id.btnZero);
                break;
            case R.id.imgChannalDown:
                pressKeyWithVibration(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                pressKeyWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                pressKeyWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKeyWithVibration(R.id.imgVolumeUp);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Runs on every call, even when the cached view is reused, so activity always holds the
        // current host.
        this.activity = getActivity();
        // Setup happens once per fragment instance. A later call returns the view built the first
        // time, with its listeners and codes already in place.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Built before any tap can arrive, because sendIrCode's catch calls it.
            this.irFallback = new IrErrorNotifier(getActivity());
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
            // The dialpad and numbers layouts are toggled by btnNumpad rather than sending a code.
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
            // Codes are parsed here, once, so each tap only has to split a ready comma string.
            this.commandCodes = new SparseArray<>();

            // Codes whose second word is 006D scale each duration by 109 × 0.241246 = 26.2958 and
            // get the frequency 38028. So 0156 becomes 8993, 00AB 4497, 0015 552 and 0040 1683.
            this.commandCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnChanelList, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
            this.commandCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
            this.commandCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
            this.commandCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
            this.commandCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
            // Power and arrowDown have 00AA as their sixth word where most entries have 00AB, so
            // that duration comes out 4470 instead of 4497.
            this.commandCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            // The four colour keys use shorter strings whose second word is 0068. The factor is
            // 104 × 0.241246 = 25.0896, so the frequency is 39857, 0017 becomes 577, 0030 becomes
            // 1204, and the closing 03F1 becomes 25315.
            this.commandCodes.put(R.id.btnR, parseIrCode("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
            this.commandCodes.put(R.id.btnG, parseIrCode("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
            this.commandCodes.put(R.id.btnY, parseIrCode("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
            this.commandCodes.put(R.id.btnB, parseIrCode("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
            this.commandCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FA 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            this.commandCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FA 0156 0056 0015 0E47"));
            // Listeners are attached before irTransmitter is created. Taps are dispatched only
            // after this method has returned the view, so the transmitter exists by then.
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
            this.redButton.setOnClickListener(this);
            this.greenButton.setOnClickListener(this);
            // The numpad button is wired like the others but has no commandCodes entry; onClick
            // handles it as a separate case.
            this.numpadButton.setOnClickListener(this);
            this.yellowButton.setOnClickListener(this);
            this.blueButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Created after the codes and listeners, and only on the first build of the view.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Exceptions while checking the emitter or reading its carrier ranges are swallowed,
            // so view creation still completes.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Returns the cached view whether it was just inflated or built by an earlier call.
        return rootView;
    }
}
