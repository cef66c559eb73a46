/*
 * Turns the phone's infrared emitter into a TV remote: the first time the view is created it
 * inflates the layout, converts a set of hex signal strings into comma-separated numbers keyed by
 * button view id, and registers the fragment as every button's click listener. A click on a signal
 * button passes that button's id to pressKey, which calls transmitCode to look up the stored
 * string, split it into a carrier frequency and an int pattern, and hand both to IrTransmitter,
 * then vibrates for 100 ms. The numpad button instead swaps which of two layouts is visible. All
 * state lives in public fields filled by onCreateView, so the click path only works after that
 * method has run. Transmit failures are reported through IrErrorNotifier.showError rather than
 * thrown.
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
 * Remote screen fragment; it is its own OnClickListener, so onClick receives every button's clicks
 * and tells them apart by view id.
 */
public class RemoteFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its signal in the form "frequency,duration,duration,...". Filled
     * once in onCreateView and read by transmitCode; an id with no entry makes get return null.
     */
    public SparseArray<String> codes;
    /**
     * Created in onCreateView and used by transmitCode both to check for an emitter and to send
     * the pattern; it stays null until the view has been created.
     */
    public IrTransmitter transmitter;
    /**
     * Receives every failure from transmitCode; built in onCreateView, so errors before that point
     * cannot be shown.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Host activity, refreshed on every onCreateView call and used to reach the vibrator and IR
     * system services.
     */
    public FragmentActivity activity;
    /**
     * Buttons looked up from the inflated layout; every one except numpadButton sends the signal
     * stored under its own view id.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton,
            channelDownButton, muteButton, avTvButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton,
            arrowDownButton, arrowOkButton, menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * Cached inflated view: onCreateView inflates and wires it only while this is null and returns
     * the same instance on later calls.
     */
    public View rootView;


    /**
     * Two layouts that the numpad button shows one at a time; onClick keeps exactly one of them
     * visible.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter
    public final String buildSignal(String signal) {
        // Every parsing step sits inside this try, so a malformed string leaves the method without
        // throwing. A string split on single spaces that contains a double space yields an empty
        // token, and parseInt fails on it.
        try {
            // The list is copied into an ArrayList because the list returned by Arrays.asList has
            // a fixed size, and the remove calls below would throw UnsupportedOperationException
            // on it.
            List<String> items = new ArrayList<String>(Arrays.asList(signal.split(" ")));
            // The first word is discarded without being checked.
            items.remove(0); // leading word
            int freq = Integer.parseInt(items.remove(0), 16);
            // The two count words are dropped and never compared with the data, so the loop below
            // converts every remaining word no matter what the counts say.
            items.remove(0); // first count word
            items.remove(0); // second count word

            // The list is converted in place, so each hex word is replaced by its decimal product
            // and the order of the words is kept.
            for (int i = 0; i < items.size(); i++) {
                // Each word is read as hex and multiplied by 26. For example, 0010 becomes 16 × 26
                // = 416 and 0020 becomes 32 × 26 = 832. Words have four hex digits, so the product
                // stays far below int overflow.
                int tempInt = Integer.parseInt(items.get(i), 16) * 26;
                items.set(i, Integer.toString(tempInt));
            }
            // Worked example: a frequency word of 0064 is 100, and 1000000 / (100 × 0.241246) =
            // 1000000 / 24.1246 ≈ 41451.46. A word of 0000 divides by 0.0 and gives Infinity,
            // which intValue clamps to Integer.MAX_VALUE instead of throwing.
            Double cal = (1000000 / (freq * 0.241246));
            // The truncated frequency goes in at index 0 because transmitCode reads items[0] as
            // the frequency and everything after it as the pattern.
            items.add(0, Integer.toString((int) cal.intValue()));
            // Once this point is reached nothing below can throw, so a failure always happens
            // earlier and leaves the input string unchanged.
            signal = "";
            // Every value, including the last, gets a trailing comma. For the synthetic input
            // "0000 0064 0001 0000 0010 0020" the result is "41451,416,832,". String.split drops
            // trailing empty strings, so transmitCode does not see an extra empty item.
            for (String s : items) {
                signal += s + ",";
            }
        } catch (Exception ex) {
        }
        // Returns the converted string, or on any parse failure the original input, which
        // transmitCode later rejects.
        return signal;
    }

    public final void transmitCode(int id) {
        // Any exception in the lookup, parsing or transmit is turned into a showError call below,
        // so callers never see it. This includes a null transmitter or codes map before
        // onCreateView has run.
        try {
            // The emitter is checked on every press, not only once at view creation.
            if (transmitter.hasIrEmitter()) {
                // A missing code makes String.valueOf return "null". That splits to a single item,
                // and parseInt below then throws, so unmapped ids end in showError. A code
                // left in its raw, unconverted form fails the same way.
                String[] items = String.valueOf(codes.get(id)).split(",");
                // The array is one shorter than the items because items[0] holds the frequency.
                // For "41451,416,832" the pattern is {416, 832} and the frequency is 41451. A
                // string holding only a frequency gives an empty pattern, which is still passed
                // on.
                int[] result = new int[items.length - 1];
                for (int j = 0; j < result.length; j++) {
                    // Pattern values are read from index 1 onward, so result[j] matches items[j +
                    // 1].
                    result[j] = Integer.parseInt(items[j + 1]);
                }
                // The pattern and frequency are both passed to IrTransmitter; what it does with an
                // empty or unusual pattern depends on that class.
                transmitter.transmit(result,Integer.parseInt(items[0]));
            } else {
                // With no emitter nothing is sent; the user sees the same error as for a failed
                // transmit, and the log entry separates the two cases.
                Log.e("LOG","not supported options");
                errorNotifier.showError();
            }
        } catch (Exception ex) {
            // If errorNotifier is still null here, the resulting NullPointerException leaves this
            // method and is swallowed by pressKey.
            errorNotifier.showError();
        }
    }

    public final void pressKey(int id) {
        // The swallowing catch keeps the vibration below running even when transmitCode, or its
        // own error reporting, throws.
        try {

            // The signal is sent before the vibration, so the haptic pulse follows the attempt
            // whether it succeeded or not.
            transmitCode(id);
        } catch (Exception ex) {
        }
        // This needs activity, which onCreateView sets; a press before the view exists would throw
        // here, outside the try.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect only exists from API 26 (O), so older devices fall back to the
        // duration-only vibrate call. Both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's id is both the switch key and the key into codes, so a button sends a
        // signal only if its id has a case here, a listener set in onCreateView and an entry in
        // codes. Ids with no case do nothing.
        switch (view.getId()) {
            // Each signal case passes its own id straight through, so pressKey(id) with the same
            // id would behave identically to these cases.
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
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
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
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            // The numpad button has no stored signal and only toggles layouts, without
            // transmitting or vibrating.
            case R.id.btnNumpad:
                // isShown is true only when the view and all of its ancestors are visible, so the
                // toggle depends on the dialpad actually being on screen, not just on its own
                // visibility flag.
                if(dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity reference is taken on every call, but the objects built from it below are
        // created only on the first inflation.
        activity = getActivity();
        // On later calls, for example when the fragment's view is recreated from the back stack,
        // the cached view is returned without repeating the lookups, conversions or listener
        // setup.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any click can arrive, so transmitCode always has somewhere to report
            // errors once the view exists.
            errorNotifier = new IrErrorNotifier(getActivity());
            // findViewById returns null for an id missing from this layout, and the
            // setOnClickListener calls below would then throw NullPointerException.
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

            // These are the two layouts the numpad case in onClick switches between.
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

            // The map is filled only here, so every signal is converted once, eagerly, when the
            // view is first built. Putting the same id twice keeps only the later value.
            codes = new SparseArray<>();

            // Each entry stores buildSignal's output under the view id of the button that sends
            // it, so the same id must appear in onClick and in a setOnClickListener call for the
            // signal to be reachable.
            codes.put(R.id.imgVolumeDown, buildSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 05FA 0156 0055 0016 05FA"));
            codes.put(R.id.imgVolumeUp, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F8 0155 0054 0016 0E40"));
            codes.put(R.id.imgChannalUp, buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0016 0E45"));
            codes.put(R.id.imgChannalDown, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0016 05F8"));

            codes.put(R.id.btnMute, buildSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
            codes.put(R.id.btnAvTv, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F7"));
            codes.put(R.id.btnChanelList, buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
            codes.put(R.id.btnIndex, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
            codes.put(R.id.btnOne, buildSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F9 0155 0055 0015 0E43"));
            codes.put(R.id.btnTwo, buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));
            codes.put(R.id.btnThree, buildSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E44"));
            codes.put(R.id.btnFour, buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0016 05F6"));
            codes.put(R.id.btnFive, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0015 0E43"));
            codes.put(R.id.btnSix, buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0157 0055 0015 05F7"));
            codes.put(R.id.btnSeven, buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E44"));
            codes.put(R.id.btnEight, buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
            codes.put(R.id.btnNine, buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
            codes.put(R.id.btnZero, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));

            // Entries are looked up only by id at press time, so their order here has no effect.
            codes.put(R.id.btnPower, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));

            codes.put(R.id.btnMenu, buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));

            // The R, G, Y and B entries go through the same conversion as every other entry; their
            // header and count words are dropped and the rest are scaled by 26.
            codes.put(R.id.btnR, buildSignal("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 05EC 0156 0056 0014 0E44"));

            codes.put(R.id.btnG, buildSignal("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));

            codes.put(R.id.btnY, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));

            codes.put(R.id.btnB, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));

           // A signal string that fails to parse is stored unchanged, and the failure only shows
           // up as showError when that button is pressed.
           codes.put(R.id.arrowUp, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0016 05F7"));

            codes.put(R.id.arrowLeft, buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F9 0155 0055 0016 05F9"));
            codes.put(R.id.arrowRight, buildSignal("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
            codes.put(R.id.arrowDown, buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F9 0155 0055 0016 05F9"));
            codes.put(R.id.arrowOk, buildSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05FA 0156 0055 0016 05FA"));

            // The fragment is the single listener for every button, and routing depends entirely
            // on the switch in onClick.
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
            // numpadButton is registered like the others even though it has no entry in codes,
            // because onClick handles it separately.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is created after the listeners are set, but that order does not
            // matter: clicks are delivered on the main thread only after onCreateView has
            // returned.
            transmitter = new IrTransmitter(this.activity);

            // Exceptions from querying the emitter here are swallowed so that view creation still
            // completes; transmitCode checks hasIrEmitter again on every press.
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange freq : transmitter.getCarrierFrequencies()) {
                        int minFrequency, maxFrequency;
                        minFrequency = freq.getMinFrequency();
                        maxFrequency = freq.getMaxFrequency();
                    }
                }
            } catch (Exception ex) {
            }
        }
        // The same view instance is returned on every call, including ones after the first that
        // skip the setup above.
        return rootView;
    }


}
