/*
 * Shows a TV remote screen and sends infrared commands when its keys are tapped. On first
 * creation, onCreateView inflates the layout and caches it, looks up every key, and converts a
 * fixed set of Pronto hex strings with toPulsePattern. The results are comma-separated frequency
 * and duration strings, stored in commandCodes under each key's view id, and the fragment is
 * registered as the click listener. A tap runs onClick, then pressKey, then sendCode, which looks
 * up the string, splits it into a frequency and a duration array, and hands both to IrTransmitter.
 * Failures go to IrErrorNotifier, and a short vibration follows. onCreateView must run before any
 * key handling, because it sets the table, transmitter, notifier and activity.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Holds the key views, the converted code table and the transmitter as public fields. All of them
 * stay null until onCreateView has run once for this instance, so the click path relies on that
 * setup having finished.
 */
public class IrRemoteFragment47 extends Fragment implements View.OnClickListener {

    /**
     * Key views looked up in onCreateView. Each is wired to this fragment's onClick, which tells
     * them apart by view id rather than through these references.
     */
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
    public ImageView rButton;
    public ImageView gButton;
    public ImageView yButton;
    public ImageView bButton;
    public ImageView numpadButton;
    /**
     * Two alternate panels swapped by the numpad key. After each toggle, onClick leaves exactly
     * one of them visible.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Refreshed from getActivity() on every onCreateView call, even when the cached view is
     * reused. pressKey gets the vibrator service through it.
     */
    public FragmentActivity activity;
    /**
     * Created once in onCreateView. sendCode asks it whether an emitter exists before every
     * transmission.
     */
    public IrTransmitter irTransmitter;
    /**
     * Cached inflated view. Once it is non-null, later onCreateView calls skip inflation and table
     * building and return this same view.
     */
    public View rootView;
    public IrErrorNotifier errorHandler;
    /**
     * Maps a key's view id to its converted pulse string from toPulsePattern. It is declared as a
     * raw SparseArray, so get returns Object and sendCode turns the value into text with
     * String.valueOf.
     */
    public SparseArray commandCodes;


    // Converts a Pronto hex code into "frequency,duration,duration,...,"; returns the input unchanged if it cannot be parsed.
    public final String toPulsePattern(String raw) {
        // Any parse failure lands in the empty catch and falls through to return the original
        // string. Examples are too few tokens for the four removals or a token that is not hex.
        // sendCode later fails to parse that string and reports an error.
        try {
            // Tokens must be separated by single spaces. A double space produces an empty token,
            // which fails hex parsing and sends the method to its fallback.
            ArrayList<String> pulses = new ArrayList<>(Arrays.asList(raw.split(" ")));

            // The first token is dropped, the second is read as hex into burstCount, and the third
            // and fourth are dropped. Everything after that is treated as the duration list,
            // regardless of what the dropped tokens say about its length.
            pulses.remove(0);
            int burstCount = Integer.parseInt(pulses.remove(0), 16);
            pulses.remove(0);
            pulses.remove(0);

            // Each remaining hex token is replaced in place by its value times 26; for example
            // 000A becomes 260 and 0014 becomes 520.
            for (int i = 0 ; i < pulses.size() ; i++) {
                pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16) * 26));
            }

            // Worked example: for input 0000 0064 0002 0000 000A 0014, burstCount is 100 and
            // period is 1000000 / 24.1246 = 41451.46, truncated to 41451. The result is
            // 41451,260,520, with a trailing comma. A zero second token makes the division give
            // Infinity, which the int cast turns into Integer.MAX_VALUE instead of throwing.
            double period = 1000000.0 / (burstCount * 0.241246);
            // Inserting at index 0 puts the frequency first, matching sendCode, which reads
            // element 0 as the frequency and the rest as durations.
            pulses.add(0, Integer.toString((int) period));

            // The loop leaves a trailing comma after the last value. This is harmless because
            // String.split in sendCode drops trailing empty strings.
            String newRaw = "";
            for (String part : pulses) {
                newRaw += part + ",";
            }
            return newRaw;

        } catch (Exception e) {
        }

        // Reached only after an exception. The unconverted Pronto text is then stored in the table
        // as is.
        return raw;
    }


    /**
     * Looks up the converted string for commandId and splits it on commas. It parses element 0 as
     * the carrier frequency and elements 1 onward as the duration array, then passes both to
     * irTransmitter.transmit. A missing table entry becomes the text "null" through
     * String.valueOf, and an unconverted Pronto string holds no comma-separated number. Both
     * therefore fail in parseInt and end in errorHandler.showError, like any other exception
     * thrown in this method.
     */
    public final void sendCode(int commandId) {
        try {
            // When no emitter is reported, nothing is sent. The case is logged and the same
            // notifier is shown as for parse failures.
            if (irTransmitter.hasIrEmitter()) {
                String freqAndData = String.valueOf(commandCodes.get(commandId));
                String[] arr = freqAndData.split(",");
                // Example: 41451,260,520, splits into three elements, so data gets length 2
                // holding 260 and 520, and freq becomes 41451.
                int[] data = new int[arr.length - 1];
                for (int i = 0; i < data.length; i++) {
                    data[i] = Integer.parseInt(arr[i + 1]);
                }
                int freq = Integer.parseInt(arr[0]);
                // Durations are passed in the same order they had in the hex string, with the
                // frequency given separately.
                irTransmitter.transmit(data, freq);
            } else {
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        } catch (Exception f) {
            errorHandler.showError();
        }
    }

    /**
     * Sends the code for viewId, then vibrates for 100 ms. The vibration runs whether or not
     * sending worked: sendCode reports its own failures, and anything it still throws is swallowed
     * here.
     */
    public final void pressKey(int viewId) {
        try {
            sendCode(viewId);
        } catch (Exception i) {
        }

        // activity must already have been set by onCreateView, or this lookup throws. That
        // exception is not caught, unlike those from sendCode.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later use a one-shot VibrationEffect at default amplitude. Older versions
        // fall back to the plain millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }

    }

    /**
     * Every key case passes its own view id to pressKey, so the id is both the switch label and
     * the lookup key into commandCodes. Adding a key therefore needs three things under the same
     * id: a case here, a listener in onCreateView and a table entry. Ids without a case send
     * nothing, and the numpad key only swaps panels.
     */
    @Override
    public final void onClick(View v) {

        // v.getId() is matched against the same R.id constants used as keys when commandCodes is
        // filled in onCreateView.
        switch (v.getId()) {
            case  R.id.btnPower:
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

            case R.id.btnY:
                pressKey(R.id.btnY);
                break;

            case R.id.btnB:
                pressKey(R.id.btnB);
                break;

            // isShown is true only when the view and all its ancestors are visible. If the dialpad
            // is hidden for any reason, this toggle switches to showing it.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
        }

    }

    /**
     * Builds the whole remote on the first call only: it inflates the layout, looks up the keys,
     * fills commandCodes, registers listeners and creates the transmitter. Later calls only
     * refresh activity and return the cached view unchanged.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        // The null check makes all setup below run once per fragment instance, so the code table
        // is converted only once however often the view is requested.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Built before anything can be clicked, because sendCode calls it on every failure
            // path.
            errorHandler = new IrErrorNotifier(getActivity());

            // Each lookup assumes the id exists in all_ir_fragments. A missing one leaves the
            // field null, and the matching setOnClickListener call further down then throws.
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

            // These are the two panels that onClick swaps when btnNumpad is tapped.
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
            yButton = rootView.findViewById(R.id.btnY);
            bButton = rootView.findViewById(R.id.btnB);
            numpadButton = rootView.findViewById(R.id.btnNumpad);

            // Each entry below is converted while the table is built, so it stores comma-separated
            // frequency and duration strings, not the Pronto text. toPulsePattern reads the second
            // token and drops the first, third and fourth, so a replacement string must keep that
            // four-token header in front of its durations. Every id that onClick passes to
            // pressKey has an entry here.
            commandCodes = new SparseArray();

            commandCodes.put(R.id.imgVolumeDown, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));
            commandCodes.put(R.id.imgVolumeUp, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));
            commandCodes.put(R.id.imgChannalUp, toPulsePattern("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0003 0001 0055 0015 0E60 0155 0055 0015 0E60"));
            commandCodes.put(R.id.imgChannalDown, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
            commandCodes.put(R.id.btnMute, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0043 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnAvTv, toPulsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0640 0155 0055 0015 0E41"));
            // This entry's header tokens differ from the other entries. toPulsePattern still
            // handles it the same way: the second token sets the frequency and the first, third
            // and fourth are discarded.
            commandCodes.put(R.id.btnChanelList, toPulsePattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            commandCodes.put(R.id.btnIndex, toPulsePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));
            commandCodes.put(R.id.btnOne, toPulsePattern("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0003 0001 0011 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnTwo, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0014 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnThree, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnFour, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnFive, toPulsePattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnSix, toPulsePattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));
            commandCodes.put(R.id.btnSeven, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnEight, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnNine, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnZero, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            commandCodes.put(R.id.btnPower, toPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            commandCodes.put(R.id.btnMenu, toPulsePattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0156 0055 0015 0E45"));
            commandCodes.put(R.id.btnR, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));
            commandCodes.put(R.id.btnG, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));
            commandCodes.put(R.id.btnY, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));
            commandCodes.put(R.id.btnB, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));
            commandCodes.put(R.id.arrowUp, toPulsePattern("0000 006D 002E 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57 0155 0055 0015 0E57 0155 0055 0015 0E57 0155 0058 0015 0E57 0155 0055 0015 0E57 0155 0058 0015 0E57 0155 0055 0015 0E57"));

            commandCodes.put(R.id.arrowLeft, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E57"));

            commandCodes.put(R.id.arrowRight, toPulsePattern("0000 006D 0024 0014 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E59"));

            commandCodes.put(R.id.arrowDown, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

            commandCodes.put(R.id.arrowOk, toPulsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

            // All 30 views share this fragment as their listener, and onClick tells them apart by
            // getId.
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
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.
                    getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after the table is filled. sendCode depends on it and on errorHandler both
            // being set before the first tap.
            irTransmitter = new IrTransmitter(activity);

            try {
                irTransmitter.hasIrEmitter();
            } catch (Exception r) {
            }

            try {
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception f) {

            }

        }

        // The same cached view is returned whether it was just built or reused from an earlier
        // call.
        return rootView;

    }

}
