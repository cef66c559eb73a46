/*
 * Turns taps on an on-screen remote layout into infrared transmissions, each followed by a short
 * vibration. onCreateView inflates the layout once and caches the button views. It then fills
 * irCodes with one converted code per key view id, registers this fragment as the click listener
 * and creates the transmitter. A click goes through onClick to pressKey, which calls sendIrCode to
 * look up the stored string by view id, split it into a carrier frequency and a timing pattern,
 * and pass both to irEmitter. ProntoHEXtoPronto runs only while the table is built, so the table
 * holds its output, which sendIrCode splits on commas.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;

public class RemoteFragment9 extends Fragment implements View.OnClickListener {
    /**
     * Maps a view id to the comma-separated text made by ProntoHEXtoPronto. It is a raw
     * SparseArray, so get returns Object and sendIrCode turns the value into text with
     * String.valueOf. It stays null until onCreateView builds it.
     */
    public SparseArray irCodes;
    /**
     * Created at the end of onCreateView's first run. sendIrCode calls hasIrEmitter on it before
     * each transmit, and a null value there ends up in sendIrCode's catch and is reported.
     */
    public IrTransmitter irEmitter;
    /**
     * Set from getActivity() on every onCreateView call. pressKey reads the vibrator service from
     * it outside any try, so pressKey needs onCreateView to have run first.
     */
    public FragmentActivity activity;
    /**
     * Built once, together with rootView. sendIrCode calls showError on it both for a missing
     * emitter and for any exception during a send.
     */
    public IrErrorNotifier errorNotifier;
    public ImageView arrowDownView;
    public ImageView arrowLeftView;
    public ImageView arrowOkButton;
    public ImageView arrowRightView;
    public ImageView arrowUpView;
    public ImageView avTvButton;
    public ImageView bButton;
    public ImageView channelDownView;
    public ImageView channelListButton;
    public ImageView channelUpView;
    /**
     * Toggled against numbersLayout by the numpad key: after each tap, the one that was shown is
     * set GONE and the other VISIBLE.
     */
    public RelativeLayout dialpadLayout;
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView gButton;
    public ImageView indexButton;
    public ImageView menuButton;
    public ImageView muteButton;
    public RelativeLayout numbersLayout;
    public ImageView nineButton;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView rButton;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownView;
    public ImageView volumeUpView;
    public ImageView yButton;
    public ImageView zeroButton;
    /**
     * Caches the inflated layout. Once it is set, onCreateView skips all setup and returns it, so
     * view lookups, listeners, the code table and the emitter are built once per fragment
     * instance.
     */
    public View rootView;

    /**
     * Public no-argument constructor, which the fragment framework needs when it recreates the
     * fragment. All setup happens in onCreateView instead.
     */
    public RemoteFragment9() {
    }

    /**
     * Converts a space-separated hex code into "frequency,value,value,...," text. The first word
     * is dropped, the second is the time base, and the third and fourth are dropped unread. Each
     * remaining word is parsed as hex and multiplied by 26. Example: "0000 0064 0000 0001 000A
     * 0014" gives time base 100, frequency 41451, values 260 and 520, and the result
     * "41451,260,520,". The trailing comma does no harm, because String.split in sendIrCode drops
     * trailing empty fields.
     */
    public final String ProntoHEXtoPronto(String formattedCode) {

        // Default result if parsing throws. The input then comes back still space-separated, so
        // sendIrCode gets a single field, builds an empty pattern, fails on parseInt and shows the
        // error notifier.
        String prontoCode = formattedCode;

        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // throw on remove and add. With fewer than four words, one of the removes throws
            // IndexOutOfBoundsException. A double space yields an empty word, which parseInt
            // rejects. Both cases land in the catch.
            ArrayList<String> tokens = new ArrayList<>(Arrays.asList(formattedCode.split(" ")));

            tokens.remove(0); // Read pronto hex id away

            // Parsed base 16, so "0064" becomes 100. The time base is used only for the frequency
            // below.
            int time_base = Integer.parseInt(tokens.remove(0), 16);

            // These two words are thrown away unread, so the number of values emitted depends only
            // on how many words follow them, not on any count in the header.
            tokens.remove(0); // skip the next two header words

            tokens.remove(0);

            // Converts in place, so order is kept and afterwards tokens holds only decimal text. A
            // non-hex word throws NumberFormatException, and the method returns its input
            // unchanged.
            for (int n = 0; n < tokens.size(); n++) {
                int value = Integer.parseInt(tokens.get(n), 16);
                // Example: "000A" is 10, stored as "260". "0014" is 20, stored as "520".
                int time_ms = value * 26; // burst count to duration
                tokens.set(n, Integer.toString(time_ms));
            }

            // Computed in double arithmetic and then truncated toward zero by the cast. A time
            // base of 100 gives 1000000 / 24.1246 ≈ 41451.7, stored as 41451. A time base of 0
            // divides by 0.0 and gives Infinity, which the cast turns into Integer.MAX_VALUE
            // rather than an exception.
            int frequency = (int) (1000000 / (time_base * 0.241246));
            // Inserted at index 0 because sendIrCode reads arr[0] as the frequency and every later
            // field as the pattern.
            tokens.add(0, Integer.toString(frequency));

            // Cleared only after all parsing has succeeded, so the catch can never return a
            // half-built string.
            prontoCode = "";
            for (String token : tokens) {
                prontoCode += token + ",";
            }
        } catch (Exception e) {
            // malformed code: the input is returned unchanged
        }

        // Either the converted comma text or, after any exception, the original argument.
        return prontoCode;
    }

    /**
     * code_index is a view id. The stored string is split so that the first field becomes the
     * carrier frequency and the rest become the on/off pattern. Any failure, including no emitter,
     * ends in errorNotifier.showError(), so errorNotifier must already be set by onCreateView.
     */
    public final void sendIrCode(int code_index) {

        try {
            // Checked before every send; when it is false, the code is never looked up. If
            // onCreateView has not run, irEmitter is null and the NullPointerException reaches the
            // catch below.
            if (irEmitter.hasIrEmitter()) {
                // SparseArray.get returns null for an id with no entry, and String.valueOf(Object)
                // turns that into the text "null". parseInt then rejects it below, so an unmapped
                // key ends in showError.
                String code = String.valueOf(irCodes.get(code_index));

                String[] arr = code.split(",");

                // One slot fewer than the fields, because arr[0] is the frequency. For
                // "41451,260,520," split gives three fields, so pattern is {260, 520}. Text with
                // no comma gives a length of 0, and the frequency parse below then throws.
                int[] pattern = new int[arr.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(arr[i + 1]);
                }
                // The frequency is parsed only after the whole pattern, so a bad field anywhere
                // stops the method before anything is transmitted.
                irEmitter.transmit(pattern, Integer.parseInt(arr[0]));
            } else {
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }

        } catch (Exception e) {
            // Catches parse failures, a null irEmitter and anything transmit throws. The user sees
            // the same error as for a device without an emitter.
            errorNotifier.showError();
        }
    }


    /**
     * Sends the code stored for keyIndex, which is a view id, then vibrates for 100 ms whether or
     * not the send worked. It dereferences activity outside the try, so a null activity throws
     * from here.
     */
    public final void pressKey(int keyIndex) {
        try {
            sendIrCode(keyIndex);
        } catch (Exception e) {
            // failures are reported by sendIrCode
        }
        // VibrationEffect exists only from API 26, so older releases use vibrate(long). The -1
        // passed to createOneShot is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // The view id is both the switch key and the lookup key into irCodes. Adding a key
        // therefore needs a layout id, a put and a listener in onCreateView, and a case here. Ids
        // with no case do nothing.
        switch (view.getId()) {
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
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. This key
                // swaps the two layouts and sends no code, so there is no vibration either.
                if (dialpadLayout.isShown()) {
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
        // Reassigned on every call, even when the cached rootView is returned, so pressKey always
        // uses the current host activity.
        activity = getActivity();
        // Skipped when rootView is already set, so a recreated fragment view reuses the earlier
        // views, listeners, code table and emitter.
        if (rootView == null) {
            // With attachToRoot false, the container only supplies layout parameters; the
            // framework attaches the returned view itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is registered, so it exists by the time sendIrCode can
            // report through it.
            IrErrorNotifier dialogIfNotSuport = new IrErrorNotifier(getActivity());
            errorNotifier = dialogIfNotSuport;

            // The casts need these ids to be ImageViews, and the two rl ids RelativeLayouts, in
            // all_ir_fragments. An id missing from the layout gives null, and the
            // setOnClickListener calls below then throw.
            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownView = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownView = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpView = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftView = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightView = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            rButton = (ImageView) rootView.findViewById(R.id.btnR);
            gButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yButton = (ImageView) rootView.findViewById(R.id.btnY);
            bButton = (ImageView) rootView.findViewById(R.id.btnB);

            // Filled before the listeners are registered. Each key that onClick passes to pressKey
            // gets exactly one entry here, 29 in all. btnNumpad has none because it only toggles
            // layouts.
            irCodes = new SparseArray<>();

            // Each string is converted once, here, and only the converted comma text is stored.
            // Some keys get identical strings and so send the same signal: imgVolumeDown and
            // arrowLeft, imgVolumeUp and arrowRight, imgChannalUp and arrowUp, imgChannalDown and
            // arrowDown.
            irCodes.put(R.id.imgVolumeDown, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0157 0055 0015 0623"));
            irCodes.put(R.id.imgVolumeUp, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
            irCodes.put(R.id.imgChannalUp, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));
            irCodes.put(R.id.imgChannalDown, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnMute, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));
            irCodes.put(R.id.btnAvTv, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
            // This string's third and fourth words take a different form from the others.
            // ProntoHEXtoPronto drops both words unread, so only its second word and the body
            // affect what is stored.
            irCodes.put(R.id.btnChanelList, ProntoHEXtoPronto("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnOne, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnTwo, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnThree, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnFour, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnFive, ProntoHEXtoPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
            irCodes.put(R.id.btnSix, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E45"));
            irCodes.put(R.id.btnSeven, ProntoHEXtoPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
            irCodes.put(R.id.btnEight, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0623 0156 0055 0016 0E46"));
            irCodes.put(R.id.btnNine, ProntoHEXtoPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
            irCodes.put(R.id.btnZero, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));
            irCodes.put(R.id.btnPower, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
            irCodes.put(R.id.btnMenu, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0E42"));
            irCodes.put(R.id.btnR, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
            irCodes.put(R.id.btnG, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
            irCodes.put(R.id.btnY, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
            irCodes.put(R.id.btnB, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));
            irCodes.put(R.id.arrowUp, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));
            irCodes.put(R.id.arrowLeft, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0157 0055 0015 0623"));
            irCodes.put(R.id.arrowRight, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
            irCodes.put(R.id.arrowDown, ProntoHEXtoPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
            irCodes.put(R.id.arrowOk, ProntoHEXtoPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

            // Every key is routed to this fragment's onClick, including btnNumpad. Nothing is sent
            // until a click arrives, so the order of registration does not matter.
            powerButton.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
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
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkButton.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) this.activity.getSystemService(
                    "consumer_ir");

            // sendIrCode relies on this being non-null; it is created once, in the first setup
            // pass only.
            irEmitter = new IrTransmitter(this.activity);
            // Any exception from these emitter queries is swallowed, so setup still completes and
            // the view is returned. The results feed neither the code table nor any transmit.
            try {
                irEmitter.hasIrEmitter();

                if (irEmitter.hasIrEmitter()) {
                    // the supported carrier ranges are queried but not used
                    for (ConsumerIrManager.CarrierFrequencyRange f : irEmitter.getCarrierFrequencies()) {
                        f.getMinFrequency();
                        f.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }


        }
        // Returns the cached view on every call, whether or not this call built it.
        return this.rootView;
    }
}
