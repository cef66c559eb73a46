/*
 * Shows an infrared remote keypad and sends a stored IR pattern when one of its buttons is tapped.
 * onCreateView inflates the layout once and caches the buttons. It also fills irCodes with one
 * converted pattern per button id and registers the fragment as the buttons' click listener. A tap
 * goes to onClick, which passes the view id to pressKey; pressKey calls sendCode, which splits
 * that id's pattern into a frequency and a duration array for IrTransmitter, and then vibrates for
 * 100 ms. onCreateView must run before any tap, because it sets activity, irCodes, irTransmitter
 * and irErrorNotifier, which the other methods read.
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
 * The fragment is its own click listener, and all its state sits in public fields set up in
 * onCreateView.
 */
public class RemoteControlFragment15 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to its comma-separated string of frequency and durations. It is
     * filled once in onCreateView and read by sendCode on each press.
     */
    public SparseArray irCodes;
    /**
     * sendCode uses it to report a missing emitter or a send that threw.
     */
    public IrErrorNotifier irErrorNotifier;
    /**
     * Set in onCreateView; sendCode asks it for an emitter and hands it each decoded pattern.
     */
    public IrTransmitter irTransmitter;
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;
    public ImageView channelListButton;
    public ImageView indexButton;
    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView zeroButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * Reassigned on every onCreateView call; pressKey gets the vibrator through it.
     */
    public FragmentActivity activity;
    /**
     * Cached inflated layout. Once it is non-null, the button fields, irCodes and the listeners
     * have already been set up.
     */
    public View rootView;
    /**
     * The numpad toggle in onClick shows one of this and numbersLayout and hides the other.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    // Turns a Pronto hex code into a comma-separated list: carrier frequency first, then the burst durations.
    public final String convertPattern(String string) {
        try {
            // Splits on single spaces only. Two spaces in a row give an empty word, which parseInt
            // rejects, so the whole call drops to the catch and returns the input unchanged.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(string.split(" ")));
            // The first word is dropped without being read.
            list.remove(0);
            // After the first removal, the second word of the input sits at index 0. Parsed as
            // hex, it drives both the duration scaling in the loop and the frequency added after
            // it.
            int parseInt = Integer.parseInt(list.remove(0), 16);
            // The third and fourth words are also dropped unread, so every word after them is
            // converted whatever those two hold. Input with fewer than four words makes remove
            // throw IndexOutOfBoundsException, which the catch turns into returning the input as
            // is.
            list.remove(0);
            list.remove(0);
            // The loop replaces each value in place. Afterwards the list holds only durations, in
            // input order, each truncated by the int cast.
            for (int i = 0; i < list.size(); i++) {
                // Converts carrier cycles to microseconds using the code's own period, word ×
                // 0.241246 µs. At 006E (about 26.54 µs) 0015 (21 cycles) gives 557 and 0154
                // (340) gives 9022.
                list.set(i, Integer.toString((int) (Integer.parseInt(list.get(i), 16) * (parseInt * 0.241246d))));
            }
            // Inserted only after the loop so the frequency is not scaled. Period = word
            // × 0.241246 µs. 110 × 0.241246 = 26.537, and 1000000 / 26.537 truncates to 37683.
            // Word 109 gives 38028.
            list.add(0, Integer.toString((int) (1000000 / (((double) parseInt) * 0.241246d))));
            // A period word of 0000 does not throw here: the double division gives Infinity, the
            // int cast turns that into Integer.MAX_VALUE, and every duration above has already
            // become 0.
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                // Leaves a trailing comma, e.g. "37683,9022,4511,...,". String.split in sendCode
                // drops trailing empty strings, so no empty field reaches parseInt.
                sb.append(it.next())
                        .append(",");
            }
            return sb.toString();
        } catch (Exception e) {
            // Any parse or index failure ends here. The returned string has no commas, so
            // sendCode's parseInt on it throws, and pressing that button ends in the error
            // notifier instead of a transmission.
            return string;
        }
    }

    /**
     * Transmits the pattern stored for one view id. The string is split on commas; element 0 is
     * the frequency and the rest form the duration array. For example, "37683,9022,4511," sends
     * frequency 37683 with {9022, 4511}, since split drops the trailing empty field. Every
     * failure, a missing emitter included, ends in irErrorNotifier.showError.
     */
    public final void sendCode(int key) {
        try {
            // The emitter check runs on every press, so a device without one reports the error
            // each time a button is tapped.
            if (irTransmitter.hasIrEmitter()) {
                // irCodes is a raw SparseArray, so get returns Object, and String.valueOf turns it
                // into a String. An id with no entry yields "null", which splits into one element.
                // The duration array is then empty and parseInt("null") throws into the catch.
                String[] codes = String.valueOf(irCodes.get(key)).split(",");
                // One slot fewer than the split result, because element 0 is the frequency and is
                // read separately below.
                int[] codeArray = new int[codes.length - 1];
                for (int a = 0; a < codeArray.length; a++)
                    codeArray[a] = Integer.parseInt(codes[a + 1]);
                // The argument order is durations first and frequency second, the reverse of the
                // order in the stored string.
                irTransmitter.transmit(codeArray, Integer.parseInt(codes[0]));
                return;
            }
            else {
                Log.e("LOG", "not supported options");
                irErrorNotifier.showError();
            }
            return;
        } catch (Exception e) {
            // Catches NumberFormatException from a malformed stored pattern and anything else
            // thrown during lookup or transmit, so the click handler sees no exception from here
            // unless showError itself throws.
            irErrorNotifier.showError();
            return;
        }
    }

    /**
     * Sends the code, then vibrates for 100 ms whether or not the send worked. Failures are
     * reported only through sendCode's error notifier.
     */
    public final void pressKey(int key) {
        try {
            // sendCode catches its own exceptions. This empty catch also absorbs a throw from
            // showError inside sendCode's catch, so the vibration below still runs.
            sendCode(key);
        } catch (Exception e) {
        }
        // Uses the activity stored by the latest onCreateView.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26. Older releases use vibrate(long) with the same 100
        // ms.
        if (Build.VERSION.SDK_INT >= 26)
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            vibrator.vibrate(100);
    }

    @Override
    public final void onClick(View v) {
        // Each key case passes its own view id to pressKey, and that same id is the irCodes key. A
        // button therefore sends only if onCreateView stored a pattern under its id. Ids not
        // listed fall through and do nothing. Adding a button needs a case here, plus a
        // findViewById, a pattern and a listener in onCreateView.
        switch (v.getId()) {
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                return;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                return;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                return;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                return;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                return;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                return;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                return;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                return;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                return;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                return;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                return;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                return;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                return;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                return;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                return;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                return;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                return;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                return;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                return;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                return;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                return;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                return;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                return;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                return;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                return;
            case R.id.btnR:
                pressKey(R.id.btnR);
                return;
            case R.id.btnG:
                pressKey(R.id.btnG);
                return;
            case R.id.btnY:
                pressKey(R.id.btnY);
                return;
            case R.id.btnB:
                pressKey(R.id.btnB);
                return;
            // The numpad button sends no IR code; it only changes which of the two layouts is
            // visible.
            case R.id.btnNumpad:
                // isShown is true only when the dialpad and all its ancestors are visible.
                // Otherwise the dialpad is shown and the numbers are hidden, so successive presses
                // alternate the two.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the cache check, so it is refreshed even when the cached view is reused.
        activity = getActivity();
        // Everything built in this branch is kept. A later call returns the same rootView and
        // skips the inflating, lookups, pattern table, listener setup and transmitter creation.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built from the current activity on first inflation only, like the other fields in
            // this branch.
            irErrorNotifier = new IrErrorNotifier(getActivity());

            // Each lookup uses the same id that onClick switches on and that irCodes is keyed by.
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
            // These are the two layouts the numpad button swaps in onClick.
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

            // Each pattern is converted once here, not on every press. A string convertPattern
            // cannot parse is stored unchanged and only fails when its button is pressed, through
            // sendCode's error path.
            irCodes = new SparseArray();
            irCodes.put(R.id.imgVolumeDown, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));
            irCodes.put(R.id.imgVolumeUp, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 066F 0154 0055 0016 066F"));
            irCodes.put(R.id.imgChannalUp, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066D 0154 0055 0016 066D"));
            irCodes.put(R.id.imgChannalDown, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0670 0154 0055 0016 0670"));
            irCodes.put(R.id.btnMute, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 066E 0154 0055 0016 066E"));
            irCodes.put(R.id.btnAvTv, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0676"));
            irCodes.put(R.id.btnChanelList, convertPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnIndex, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0675 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnOne, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066E 0154 0055 0016 0E33"));
            irCodes.put(R.id.btnTwo, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670 0154 0055 0016 0670"));
            irCodes.put(R.id.btnThree, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));
            irCodes.put(R.id.btnFour, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0678 0157 0055 0015 0678"));
            irCodes.put(R.id.btnFive, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0675"));
            irCodes.put(R.id.btnSix, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0675"));
            irCodes.put(R.id.btnSeven, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
            irCodes.put(R.id.btnEight, convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0016 0675"));
            irCodes.put(R.id.btnNine, convertPattern("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0671 0154 0055 0016 0671"));
            irCodes.put(R.id.btnZero, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0674 0155 0055 0016 0674"));
            irCodes.put(R.id.btnPower, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 066D 0154 0055 0016 066D"));
            irCodes.put(R.id.btnMenu, convertPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0677 0156 0055 0016 0677"));
            // These four patterns have 0000 as the third word and 0013 as the fourth.
            // convertPattern discards both unread, so every word after them is converted just as
            // in the other entries.
            irCodes.put(R.id.btnR, convertPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnG, convertPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnY, convertPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.btnB, convertPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            irCodes.put(R.id.arrowUp, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0670 0155 0055 0016 0670"));
            irCodes.put(R.id.arrowLeft, convertPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 066F 0154 0055 0016 066F"));
            irCodes.put(R.id.arrowRight, convertPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));
            irCodes.put(R.id.arrowDown, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));
            irCodes.put(R.id.arrowOk, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0670 0155 0055 0015 0670"));
            // Listeners are set only in the first-inflation branch; the cached view keeps them,
            // and onClick tells the buttons apart by view id.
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
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            // The numpad button shares this listener, but onClick handles it by toggling layouts
            // rather than calling pressKey.
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);

            ConsumerIrManager irManager =(ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

        // The transmitter is created only on first inflation, after the table and listeners. Taps
        // reach sendCode only once the view returned below is on screen, and by then the
        // transmitter is set.
        irTransmitter=new IrTransmitter(activity);try
        {
            irTransmitter.hasIrEmitter();
            // Any exception from the emitter or frequency queries is swallowed by the empty catch,
            // so onCreateView still returns the view.
            if (irTransmitter.hasIrEmitter()) {
                ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                    range.getMinFrequency();
                    range.getMaxFrequency();
                }
            }

        }

        catch (Exception ex)
        {
        }

        }
        // Returns the cached view whether this call built it or an earlier one did.
        return rootView;
    }
}
