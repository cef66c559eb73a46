/*
 * Shows a set of TV remote buttons and, when one is tapped, sends a matching infrared signal and
 * gives a short vibration. onCreateView inflates the layout once, keeps the button views, fills
 * the codes map from view id to a pulse-pattern string made by toPulsePattern, and registers this
 * fragment as the click listener of each button. onClick passes the tapped view's id to pressKey,
 * which calls sendIrCommand to look up that id in codes, split the string into a carrier frequency
 * and pulse durations, and hand them to IrTransmitter; pressKey then vibrates. codes,
 * irTransmitter, errorNotifier and activity are set only inside onCreateView, so button handling
 * relies on the view having been created first.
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
 * Implements OnClickListener itself so that one onClick handles every button, telling them apart
 * by view id.
 */
public class IrRemoteFragment53 extends Fragment implements View.OnClickListener {
    /**
     * Shown to the user when sending fails or no emitter is found; created in onCreateView.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused; pressKey uses it
     * to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Checked and used on each tap in sendIrCommand; created in onCreateView after the listeners
     * are set.
     */
    public IrTransmitter irTransmitter;
    /**
     * Maps a button's view id to the comma-joined string from toPulsePattern. The view id is both
     * the onClick case label and the lookup key, so a new button needs its findViewById wiring, a
     * codes.put and an onClick case.
     */
    public SparseArray codes;
    /**
     * Inflated layout kept across onCreateView calls; once set, later calls return it without
     * re-inflating, refilling codes or re-registering listeners.
     */
    public View view;
    /**
     * Button views are kept only to register the click listener; onClick works from view ids, not
     * from these fields.
     */
    public ImageView power;
    public ImageView vol_up;
    public ImageView vol_down;
    public ImageView ch_plus;
    public ImageView ch_minus;
    public ImageView mute;
    public ImageView av;
    public ImageView chanel;
    public ImageView index;
    public ImageView jem_1;
    public ImageView jem_2;
    public ImageView jem_3;
    public ImageView jem_4;
    public ImageView jem_5;
    public ImageView jem_6;
    public ImageView jem_7;
    public ImageView jem_8;
    public ImageView jem_9;
    public ImageView jem_0;

    public ImageView up;
    public ImageView left;
    public ImageView right;
    public ImageView down;
    public ImageView ok;
    public ImageView menu;

    public ImageView r;
    public ImageView g;

    public ImageView numpad;
    public ImageView y;
    public ImageView b;

    /**
     * Two alternative panels; the numpad button switches which one of them is visible.
     */
    public RelativeLayout rlDialpad;
    public RelativeLayout rlNumbers;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView instead.
     */
    public IrRemoteFragment53() {
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,...," form
    public final String toPulsePattern(String values) {
        // Starting from the input means that any parse failure below returns the original hex text
        // unchanged. sendIrCommand then fails to parse that text as a number and reports an error,
        // so a malformed code only shows up when its button is tapped.
        String newValues = values;

        try {
            // Splits on single spaces, so a double space or a tab would give empty or merged words
            // and make parseInt throw. Wrapping in ArrayList is needed because the list from
            // Arrays.asList is fixed-size and remove on it would throw.
            ArrayList<String> raw = new ArrayList<>(Arrays.asList(values.split(" ")));
            // Drops the leading header word; its value is never checked.
            raw.remove(0);

            // The second header word, read as hex, is the carrier prescaler used below to derive
            // the frequency.
            int prescaler = Integer.parseInt(raw.remove(0), 16);
            // The third and fourth header words are discarded, so every remaining word is treated
            // as a pulse length. Input with fewer than four words makes remove throw
            // IndexOutOfBoundsException, which the catch below absorbs.
            raw.remove(0);
            raw.remove(0);

            for (int i = 0; i < raw.size(); i++) {
                // Each remaining hex word is scaled by a fixed factor of 26, independent of the
                // prescaler; for example the word 0010 becomes 16 * 26 = 416.
                raw.set(i, Integer.toString(Integer.parseInt(raw.get(i), 16) * 26));
            }

            // 0.241246 is the Pronto time unit in microseconds per prescaler step; a prescaler of
            // 0x64 = 100 gives a quantum of 24.1246 microseconds.
            double timeQuantum = prescaler * 0.241246;
            // The carrier frequency in hertz is one second (1,000,000 microseconds) divided by the
            // quantum, truncated and inserted at index 0 ahead of the pulses: 1000000 / 24.1246 =
            // 41451.46, stored as 41451. A zero prescaler gives an infinite double, which the int
            // cast clamps to Integer.MAX_VALUE instead of throwing.
            raw.add(0, Integer.toString((int) (1000000 / timeQuantum)));

            // Reset only after every parse has succeeded, so a failure above leaves the original
            // input in place.
            newValues = "";
            Iterator it = raw.iterator();
            while (it.hasNext()) {
                // Every element, the last included, gets a trailing comma: header 0000 0064 0001
                // 0000 followed by 0010 0020 yields "41451,416,832,". String.split in
                // sendIrCommand drops the empty field after the final comma.
                newValues += (String) it.next() + ",";
            }
        } catch (Exception exception) {
        }
        // Returns either the converted string or, after any exception, the untouched input;
        // nothing is logged.
        return newValues;
    }

    public final void sendIrCommand(int keyId) {
        // Lookup, parsing and transmission share one try, so a missing entry, a bad number or a
        // transmitter exception all end in the same error message.
        try {
            // Checked on every tap rather than cached, so the result follows whatever
            // IrTransmitter reports at that moment.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null", which fails parseInt
                // below and reaches the catch, instead of throwing a NullPointerException at this
                // point.
                String[] pattern = String.valueOf(codes.get(keyId)).split(",");
                // Index 0 holds the frequency, so the pulse array is one element shorter than the
                // split result; "41451,416,832," splits into 3 parts and gives pulses {416, 832}.
                int[] pulses = new int[pattern.length - 1];

                for (int i = 0; i < pulses.length; i++) {
                    pulses[i] = Integer.parseInt(pattern[i + 1]);
                }

                // Parsed after the pulses, so a bad frequency field still ends in the catch before
                // anything is transmitted.
                int frequency = Integer.parseInt(pattern[0]);

                // Pulses are in microseconds and the frequency in hertz, matching the order built
                // by toPulsePattern.
                irTransmitter.transmit(pulses, frequency);
            } else {
                // Without an emitter the user is told, and pressKey still vibrates afterwards.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // If errorNotifier is still null because onCreateView has not run, the exception
            // thrown by this call escapes to the catch in pressKey.
            errorNotifier.showError();
        }
    }

    public final void pressKey(int keyId) {
        // Any exception from sendIrCommand, including one raised while reporting an error, is
        // swallowed here so that the vibration below always runs.
        try {
            sendIrCommand(keyId);
        } catch (Exception exception) {
        }
        // activity is set in onCreateView and is read here outside the try.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26; older releases use the millisecond overload. Both
        // vibrate for 100 ms, and -1 is VibrationEffect.DEFAULT_AMPLITUDE. The vibration happens
        // whether or not the signal was sent.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }

    }

    @Override
    public final void onClick(View v) {

        // Each case forwards the tapped view's own id, which is also its key in codes, and every
        // id forwarded here has an entry put in onCreateView. An id that matches no case is
        // ignored.
        switch (v.getId()) {

            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;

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

            case R.id.btnNumpad:

                // isShown is true only when rlDialpad and all its ancestors are visible. Both
                // panels are switched together, so after each tap one of them is visible and the
                // other gone. This case sends no signal and does not vibrate.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }
                break;

            case R.id.btnY:
                pressKey(R.id.btnY);
                break;

            case R.id.btnB:
                pressKey(R.id.btnB);
                break;

        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reassigned on every call so that pressKey uses the current host activity, even when the
        // cached view is returned.
        this.activity = getActivity();

        // The view is built only on the first call; later calls reuse it along with the listeners,
        // codes and irTransmitter from that first build.
        if (view == null) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.view = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);

            // Built from the same host activity that the vibrator lookup uses.
            this.errorNotifier = new IrErrorNotifier(getActivity());

            //findViewById
            power = view.findViewById(R.id.btnPower);
            vol_down = view.findViewById(R.id.imgVolumeDown);
            vol_up = view.findViewById(R.id.imgVolumeUp);
            ch_plus = view.findViewById(R.id.imgChannalUp);
            ch_minus = view.findViewById(R.id.imgChannalDown);
            mute = view.findViewById(R.id.btnMute);
            av = view.findViewById(R.id.btnAvTv);
            chanel = view.findViewById(R.id.btnChanelList);
            index = view.findViewById(R.id.btnIndex);
            jem_1 = view.findViewById(R.id.btnOne);
            jem_2 = view.findViewById(R.id.btnTwo);
            jem_3 = view.findViewById(R.id.btnThree);
            jem_4 = view.findViewById(R.id.btnFour);
            jem_5 = view.findViewById(R.id.btnFive);
            jem_6 = view.findViewById(R.id.btnSix);
            jem_7 = view.findViewById(R.id.btnSeven);
            jem_8 = view.findViewById(R.id.btnEight);
            jem_9 = view.findViewById(R.id.btnNine);
            jem_0 = view.findViewById(R.id.btnZero);
            rlDialpad = view.findViewById(R.id.rlDialpad);
            rlNumbers = view.findViewById(R.id.rlNumbers);
            up = view.findViewById(R.id.arrowUp);
            left = view.findViewById(R.id.arrowLeft);
            right = view.findViewById(R.id.arrowRight);
            down = view.findViewById(R.id.arrowDown);
            ok = view.findViewById(R.id.arrowOk);
            menu = view.findViewById(R.id.btnMenu);
            r = view.findViewById(R.id.btnR);
            g = view.findViewById(R.id.btnG);
            numpad = view.findViewById(R.id.btnNumpad);
            y = view.findViewById(R.id.btnY);
            b = view.findViewById(R.id.btnB);

            // Each Pronto string is converted once, at view creation, so a tap only splits and
            // parses the stored result. A string that fails conversion is stored as its raw input
            // and fails only when its button is tapped.
            codes = new SparseArray();
            codes.put(R.id.imgVolumeDown, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));

            codes.put(R.id.imgVolumeUp, toPulsePattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 05F7 0156 0055 0015 0E45"));

            codes.put(R.id.imgChannalUp, toPulsePattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));
            codes.put(R.id.imgChannalDown, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));


            codes.put(R.id.btnMute, toPulsePattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E40"));
            codes.put(R.id.btnAvTv, toPulsePattern("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
            codes.put(R.id.btnChanelList, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F4 0156 0055 0016 06F4"));
            codes.put(R.id.btnIndex, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
            codes.put(R.id.btnOne, toPulsePattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
            codes.put(R.id.btnTwo, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E45"));
            codes.put(R.id.btnThree, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
            codes.put(R.id.btnFour, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
            codes.put(R.id.btnFive, toPulsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
            codes.put(R.id.btnSix, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
            codes.put(R.id.btnSeven, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
            codes.put(R.id.btnEight, toPulsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
            codes.put(R.id.btnNine, toPulsePattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
            codes.put(R.id.btnZero, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
            codes.put(R.id.btnPower, toPulsePattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
            codes.put(R.id.btnMenu, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
            codes.put(R.id.btnR, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
            codes.put(R.id.btnG, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
            codes.put(R.id.btnY, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
            codes.put(R.id.btnB, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
            codes.put(R.id.arrowUp, toPulsePattern("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 003F 0016 0016 0015 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
            codes.put(R.id.arrowLeft, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
            codes.put(R.id.arrowRight, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E47"));
            codes.put(R.id.arrowDown, toPulsePattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
            codes.put(R.id.arrowOk, toPulsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));

            // Every button routes to onClick; rlDialpad and rlNumbers get no listener and only
            // change visibility.
            power.setOnClickListener(this);
            vol_down.setOnClickListener(this);
            vol_up.setOnClickListener(this);
            ch_plus.setOnClickListener(this);
            ch_minus.setOnClickListener(this);
            mute.setOnClickListener(this);
            av.setOnClickListener(this);
            chanel.setOnClickListener(this);
            index.setOnClickListener(this);
            jem_1.setOnClickListener(this);
            jem_2.setOnClickListener(this);
            jem_3.setOnClickListener(this);
            jem_4.setOnClickListener(this);
            jem_5.setOnClickListener(this);
            jem_6.setOnClickListener(this);
            jem_7.setOnClickListener(this);
            jem_8.setOnClickListener(this);
            jem_9.setOnClickListener(this);
            jem_0.setOnClickListener(this);
            up.setOnClickListener(this);
            left.setOnClickListener(this);
            right.setOnClickListener(this);
            down.setOnClickListener(this);
            ok.setOnClickListener(this);
            menu.setOnClickListener(this);
            r.setOnClickListener(this);
            g.setOnClickListener(this);
            numpad.setOnClickListener(this);
            y.setOnClickListener(this);
            b.setOnClickListener(this);
            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Although it is created after the listeners are set, it is in place before any tap,
            // because clicks are dispatched on the main thread only after onCreateView has
            // returned.
            irTransmitter = new IrTransmitter(this.activity);

            // Probes the emitter and its supported carrier ranges inside a try, so an exception
            // here does not stop view creation. The results are not stored, and sendIrCommand
            // checks the emitter again on each tap.
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }

                }
            } catch (Exception e) {
            }
        }

        // Returns the cached view on every call, whether it was built now or on an earlier call.
        return this.view;

    }
}
