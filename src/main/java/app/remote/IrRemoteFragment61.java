/*
 * Shows a TV remote screen whose buttons send infrared codes. When the view is first built, the
 * Pronto hex code of each button except the numpad goes through buildIrPattern. The result is a
 * comma string of carrier frequency and burst durations, stored in irCodes under that button's
 * view id. A click goes from onClick to pressKey, which calls sendKey to parse the stored string
 * back into numbers, hands them to the transmitter and then vibrates. The numpad button instead
 * swaps which of two layouts is visible, and the view, code table and transmitter are built once
 * and reused while rootView stays set.
 */
package app.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.hardware.ConsumerIrManager.CarrierFrequencyRange;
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

/**
 * Registers itself as the click listener of every button in onCreateView, so each clickable view
 * id must have a case in onClick and, except the numpad, an entry in irCodes.
 */
public class IrRemoteFragment61 extends Fragment implements View.OnClickListener {
    public ImageView avTvButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView channelUpButton;
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    /**
     * Built in onCreateView and used by sendKey to report both a missing emitter and any failure
     * while parsing or sending.
     */
    public IrErrorNotifier irFeedback;
    /**
     * Maps a button's view id to the comma string made by buildIrPattern; filled once in
     * onCreateView and only read afterwards by sendKey.
     */
    public SparseArray irCodes;
    public ImageView indexButton;
    public ImageView menuButton;
    public ImageView nineButton;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    /**
     * Non-null once onCreateView has inflated it; a later onCreateView then skips all setup and
     * returns this same view.
     */
    public View rootView;
    public ImageView sevenButton;
    public ImageView sixButton;
    /**
     * Created in onCreateView after the code table is filled; sendKey reads it on every press.
     */
    public IrTransmitter transmitter;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yButton;
    public ImageView bButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView zeroButton;
    public ImageView threeButton;
    public ImageView muteButton;
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowUpButton;
    public ImageView arrowRightButton;
    /**
     * Refreshed on each onCreateView call, even when the view is reused, and used by pressKey to
     * reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Shown and hidden in turn with numbersLayout by the numpad button; at any moment after a
     * toggle one of the two is visible and the other is gone.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    // Converts a Pronto hex code into a comma-separated list: carrier frequency first, then the burst durations.
    public final String buildIrPattern(String pattern) {
        // Any failure inside this block, from too few words to a non-hex word, lands in the catch
        // and returns the input unchanged.
        try
        {
            // Splits on single spaces only, so words must be separated by exactly one space with
            // no leading space; a doubled space yields an empty token that makes parseInt throw.
            ArrayList<String> irPatternList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // The first word is dropped without being checked.
            irPatternList.remove(0);
            // The second word, read as hex, is the frequency word that both the durations and the
            // carrier value below are derived from; 0x006E is 110.
            int frequency = Integer.parseInt(irPatternList.remove(0), 16);
            // The two words after the frequency are dropped unread, so every word that remains is
            // converted below whatever those two words say about their length.
            irPatternList.remove(0);
            irPatternList.remove(0);

            // After the four header words are removed, index 0 is the first burst duration, and
            // each entry is replaced in place by its scaled value.
            for (int i = 0; i < irPatternList.size(); i++)
            {
                // Each word is scaled by the carrier period, frequency * 0.241246 µs, for example
                // with 0x006D 0x0015 = 21 gives 552 and 0x0040 = 64 gives 1683.
                irPatternList.set(i, Integer.toString((int) Math.round(Integer.parseInt(irPatternList.get(i), 16) * frequency * 0.241246)));
            }

            // Inserted at index 0 so sendKey can read the carrier from the first element. The cast
            // truncates while durations are rounded: 0x006E = 110 gives 110 * 0.241246 = 26.537,
            // and 1000000 / 26.537 = 37683.2, stored as 37683. A frequency word of 0 does not
            // throw here, because the double division gives Infinity and the cast yields
            // Integer.MAX_VALUE.
            irPatternList.add(0, Integer.toString((int)(1000000 / (frequency * 0.241246))));

            // For input starting "0000 006D 0022 0002 0157 00AB", the text starts
            // "38028,9019,4497,". 0x157 = 343 periods give 9019; 0xAB = 171 periods give 4497.
            String irPatternText = "";
            // Every element, the last included, is followed by a comma; the trailing comma is
            // harmless because String.split in sendKey drops trailing empty strings.
            for(String irPatternElem : irPatternList) {
                irPatternText += irPatternElem + ",";
            }

            return irPatternText;
        }
        catch(Exception ex)
        {
            // The raw hex text returned here has no commas, so sendKey later reads the whole
            // string as the frequency, fails to parse it and reports an error for that button.
            return pattern;
        }
    }

    /**
     * Looks up the button's stored string, splits it into the carrier frequency and the durations,
     * and passes both to the transmitter. Every problem, from a missing code to a parse failure,
     * ends in irFeedback.showError rather than an exception to the caller.
     */
    public final void sendKey(int key)
    {
        IrTransmitter irTransmitter;

        try
        {
            // Read from the field on each call, so a press before onCreateView has set the
            // transmitter reaches the catch below.
            irTransmitter = transmitter;

            // Checked before any parsing, so a device without an emitter gets the error message
            // without the stored string being touched.
            if(irTransmitter.hasIrEmitter())
            {
                // String.valueOf turns a missing entry into the text "null", which then fails in
                // parseInt and reaches the catch, so an id with no code reports an error.
                String patternText = String.valueOf(irCodes.get(key));

                String[] splittedPattern = patternText.split(",");

                // One element shorter than the split because element 0 is the frequency; for
                // "38028,9019,4497," the split gives three elements and this array holds two.
                int[] pattern = new int[splittedPattern.length - 1];

                for(int i = 0; i < pattern.length; i++)
                {
                    // Offset by one to skip the frequency, so pattern[0] takes splittedPattern[1].
                    pattern[i] = Integer.parseInt(splittedPattern[i + 1]);
                }

                // The durations go first and the carrier frequency second, parsed from the
                // string's first element.
                irTransmitter.transmit(pattern, Integer.parseInt(splittedPattern[0]));
            }
            else
            {
                // Logs and shows the error but does not throw, so pressKey still vibrates
                // afterwards.
                Log.e("LOG", "not supported options");
                irFeedback.showError();
            }

            return;
        }
        catch(Exception ex)
        {
            // Catches number format errors, the null field case and any exception thrown by the
            // transmitter alike, all shown to the user as one error.
            irFeedback.showError();
            return;
        }
    }

    /**
     * Entry point for each IR button click: sends the code, then gives a 100 ms vibration whether
     * or not the send worked.
     */
    public final void pressKey(int key)
    {
        try
        {
            // sendKey already handles its own failures, so this only catches what escapes it, such
            // as an exception raised by showError inside its catch, and lets the vibration still
            // run.
            sendKey(key);
        }
        catch(Exception ex) { }

        // Depends on activity having been set by onCreateView; the vibration runs on every press,
        // including presses on devices without an emitter.
        Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26, so older devices take the vibrate(long)
        // path.
        if(Build.VERSION.SDK_INT >= 26)
        {
            // Amplitude -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's own default
            // strength is used for the 100 ms pulse.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        }
        else
        {
            // The legacy call takes the duration alone, in milliseconds, giving the same 100 ms
            // pulse.
            vibrator.vibrate(100);
        }

        return;
    }

    @Override
    public final void onClick(View v)
    {
        // The clicked view's id is also the key into irCodes, so each IR case passes its own id
        // on. A new button needs a layout id, a code entry, a listener and a case here, and ids
        // with no case are ignored.
        switch(v.getId())
        {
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
                // isShown is also false when the dialpad or one of its ancestors is hidden, so in
                // that case the click makes the dialpad visible and hides the numbers.
                if(dialpadLayout.isShown())
                {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                // Toggling sends nothing and does not vibrate, unlike every other case.
                break;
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
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Taken before the rootView check, so pressKey uses the current activity even when the
        // cached view is returned.
        activity = getActivity();

        SparseArray sparseArray;

        // All setup below runs only on the first call for this fragment instance; later calls
        // return the same view with its listeners, codes and transmitter already in place.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);

            irFeedback = new IrErrorNotifier(getActivity());

            // The inflated layout must hold each of these ids; a missing one leaves its field null
            // and makes its setOnClickListener call below throw.
            powerButton = (ImageView)(rootView.findViewById(R.id.btnPower));
            volumeDownButton = (ImageView)(rootView.findViewById(R.id.imgVolumeDown));
            volumeUpButton = (ImageView)(rootView.findViewById(R.id.imgVolumeUp));
            channelUpButton = (ImageView)(rootView.findViewById(R.id.imgChannalUp));
            channelDownButton = (ImageView)(rootView.findViewById(R.id.imgChannalDown));
            muteButton = (ImageView)(rootView.findViewById(R.id.btnMute));
            avTvButton = (ImageView)(rootView.findViewById(R.id.btnAvTv));
            channelListButton = (ImageView)(rootView.findViewById(R.id.btnChanelList));
            indexButton = (ImageView)(rootView.findViewById(R.id.btnIndex));
            oneButton = (ImageView)(rootView.findViewById(R.id.btnOne));
            twoButton = (ImageView)(rootView.findViewById(R.id.btnTwo));
            threeButton = (ImageView)(rootView.findViewById(R.id.btnThree));
            fourButton = (ImageView)(rootView.findViewById(R.id.btnFour));
            fiveButton = (ImageView)(rootView.findViewById(R.id.btnFive));
            sixButton = (ImageView)(rootView.findViewById(R.id.btnSix));
            sevenButton = (ImageView)(rootView.findViewById(R.id.btnSeven));
            eightButton = (ImageView)(rootView.findViewById(R.id.btnEight));
            nineButton = (ImageView)(rootView.findViewById(R.id.btnNine));
            zeroButton = (ImageView)(rootView.findViewById(R.id.btnZero));

            // These two layouts are the pair the numpad button swaps between.
            dialpadLayout = (RelativeLayout)(rootView.findViewById(R.id.rlDialpad));
            numbersLayout = (RelativeLayout)(rootView.findViewById(R.id.rlNumbers));

            arrowUpButton = (ImageView)(rootView.findViewById(R.id.arrowUp));
            arrowLeftButton = (ImageView)(rootView.findViewById(R.id.arrowLeft));
            arrowRightButton = (ImageView)(rootView.findViewById(R.id.arrowRight));
            arrowDownButton = (ImageView)(rootView.findViewById(R.id.arrowDown));
            arrowOkButton = (ImageView)(rootView.findViewById(R.id.arrowOk));
            menuButton = (ImageView)(rootView.findViewById(R.id.btnMenu));
            rButton = (ImageView)(rootView.findViewById(R.id.btnR));
            gButton = (ImageView)(rootView.findViewById(R.id.btnG));
            numpadButton = (ImageView)(rootView.findViewById(R.id.btnNumpad));
            yButton = (ImageView)(rootView.findViewById(R.id.btnY));
            bButton = (ImageView)(rootView.findViewById(R.id.btnB));

            // Filled here before any listener is attached, so no click can find the table half
            // built.
            irCodes = new SparseArray();

            // Each code is converted once here, so presses only split and parse the stored string.
            // Conversion works per string, so one button's string failing leaves the others'
            // entries unaffected.
            sparseArray = irCodes;
            String irPattern = buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6");
            sparseArray.put(R.id.imgVolumeDown, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F3 0156 0055 0015 05F3");
            sparseArray.put(R.id.imgVolumeUp, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45");
            sparseArray.put(R.id.imgChannalUp, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46");
            sparseArray.put(R.id.imgChannalDown, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0016 05FB");
            sparseArray.put(R.id.btnMute, irPattern);

            sparseArray = irCodes;
            // Lowercase hex parses the same as uppercase with radix 16. The two differing header
            // words after the frequency are ignored by buildIrPattern, so this string is converted
            // the same way as the others.
            irPattern = buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac");
            sparseArray.put(R.id.btnAvTv, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac");
            sparseArray.put(R.id.btnChanelList, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46");
            sparseArray.put(R.id.btnIndex, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44");
            sparseArray.put(R.id.btnOne, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E45");
            sparseArray.put(R.id.btnTwo, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45");
            sparseArray.put(R.id.btnThree, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E45");
            sparseArray.put(R.id.btnFour, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46");
            sparseArray.put(R.id.btnFive, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45");
            sparseArray.put(R.id.btnSix, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E41");
            sparseArray.put(R.id.btnSeven, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0015 0E3F");
            sparseArray.put(R.id.btnEight, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0015 0E43");
            sparseArray.put(R.id.btnNine, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0016 0E3F");
            sparseArray.put(R.id.btnZero, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8");
            sparseArray.put(R.id.btnPower, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6");
            sparseArray.put(R.id.btnMenu, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7");
            sparseArray.put(R.id.btnR, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6");
            sparseArray.put(R.id.btnG, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9");
            sparseArray.put(R.id.btnY, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8");
            sparseArray.put(R.id.btnB, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44");
            // Each arrow key gets its own string under its own view id, reached from onClick by
            // that same id.
            sparseArray.put(R.id.arrowUp, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46");
            sparseArray.put(R.id.arrowLeft, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46");
            sparseArray.put(R.id.arrowRight, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45");
            sparseArray.put(R.id.arrowDown, irPattern);

            sparseArray = irCodes;
            irPattern = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46");
            sparseArray.put(R.id.arrowOk, irPattern);

            // Listeners are attached only after irCodes is filled, and the numpad button is
            // included here even though onClick sends no code for it.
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
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created only after the code table and listeners are set up; sendKey reads this field
            // and no other source of a transmitter.
            transmitter = new IrTransmitter(activity);

            // Any exception from querying the emitter here is swallowed, so onCreateView still
            // returns the root view.
            try
            {
                IrTransmitter irTransmitter = transmitter;

                irTransmitter.hasIrEmitter();

                boolean hasIr = transmitter.hasIrEmitter();

                if(hasIr)
                {
                    CarrierFrequencyRange[] frequencyRanges = transmitter.getCarrierFrequencies();

                    for (CarrierFrequencyRange frequencyRange : frequencyRanges) {
                        frequencyRange.getMinFrequency();
                        frequencyRange.getMaxFrequency();
                    }
                }
            }
            catch(Exception ex) { }
        }

        // Returns the cached view on every call, built or reused.
        return rootView;
    }
}
