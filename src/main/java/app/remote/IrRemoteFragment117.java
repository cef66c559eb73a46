/*
 * A fragment that works as an infrared TV remote. On its first onCreateView it inflates one
 * layout, finds each button and builds irCodes: each hex code string is converted once by
 * parseIrCode and stored under the same view id as its button. Every button uses this fragment as
 * its click listener. Clicks go through onClick to sendCodeWithVibration and then to sendCode,
 * which splits the stored text into a leading number and a list of durations for irTransmitter, or
 * reports through errorNotifier. rootView, irCodes, irTransmitter and errorNotifier are all set in
 * that first onCreateView, so clicks depend on it having run.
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
 * One listener instance serves every button, and onClick tells the buttons apart only by view id,
 * so that id is also the lookup key into irCodes.
 */
public class IrRemoteFragment117 extends Fragment implements View.OnClickListener{
    /**
     * Holds the inflated view once it exists; while it is non-null, onCreateView skips all setup
     * and returns this same view.
     */
    public View rootView;
    public FragmentActivity activity;
    /**
     * Each button field is set in onCreateView from the R.id that also keys its irCodes entry and
     * its case in onClick; adding a button needs all three places.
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
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView blueButton;
    public ImageView yellowButton;
    public ImageView numpadButton;
    /**
     * dialpadLayout and numbersLayout are toggled by btnNumpad, and after each toggle one is
     * VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Maps a button's view id to the comma-separated text from parseIrCode, whose first item is
     * the number passed as frequency to transmit and the rest the durations; filled once in
     * onCreateView.
     */
    public SparseArray<String> irCodes;

    /**
     * Created in onCreateView and queried by sendCode on every send, so no code can be sent before
     * the view has been created.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shows the error for both failure paths of sendCode, no emitter and any exception while
     * parsing or sending; built in onCreateView from the host activity.
     */
    public IrErrorNotifier errorNotifier;


    // Turns a space-separated hex code into "frequency,duration,...,"; on failure the input is returned as is.
    public final String parseIrCode(String file) {
        // code starts as the input and is only cleared at the concatenation step after every token
        // has parsed, so any exception returns the input untouched rather than a half-built
        // string.
        String code = file;
        try {
            // Arrays.asList gives a fixed-size list whose remove throws
            // UnsupportedOperationException, so it is copied into an ArrayList before the leading
            // words are removed. An empty input splits into one empty token, the first remove
            // succeeds, and the next remove throws, so "" comes back as "".
            List<String> lines = new ArrayList<String>(Arrays.asList(file.split(" ")));
            lines.remove(0);
            // The second word, read as hex, becomes khz and feeds both the per-duration scaling
            // and the leading number; the first, third and fourth words are dropped unread, so
            // their values never affect the result.
            int khz = Integer.parseInt(lines.remove(0), 16);
            lines.remove(0);
            lines.remove(0);
            for  (int x = 0; x < lines.size(); x++) {
                // Each remaining hex word is scaled by the carrier period, khz * 0.241246 µs. For
                // example, with 006D "0015" is 21 and becomes 552, and "003F" is 63 and becomes
                // 1657. A non-hex token throws, and the input is returned unchanged.
                lines.set(x,Integer.toString((int) Math.round(Integer.parseInt(lines.get(x),16)*khz*0.241246)));
            }
            // The leading number is 1000000 divided by the same product used for scaling. With a
            // made-up input "0000 0064 0001 0000 0010 0020", khz is 100, so this is 1000000 /
            // 24.1246 = 41451.3, and the words become 386 and 772. If khz is 0 the division yields
            // Infinity, which the int cast turns into Integer.MAX_VALUE.
            double us = (1000000/( ((double)khz) * 0.241246));
            // The cast truncates rather than rounds, unlike the durations in the loop, so 41451.3
            // becomes 41451 and a value like 41451.9 would also give 41451.
            int u = (int) us;
            // Inserted at index 0 because sendCode reads the first comma item as the frequency
            // argument and everything after it as durations.
            lines.add(0, Integer.toString(u));
            code = "";
            // Every value, including the last, gets a trailing comma, so the example gives
            // "41451,386,772,"; sendCode's split drops the trailing empty string, so no empty item
            // reaches parseInt.
            for (String line : lines) {
                code += line + ",";
            }
        } catch (Exception e) {}
        return code;
    }

    /**
     * Looks up the text stored for codeLabel, splits it on commas, parses items from index 1 on
     * into the duration array and the item at index 0 as the frequency, then hands both to
     * irTransmitter. For "41451,386,772," it sends [386, 772] at 41451. It never throws: every
     * failure ends in errorNotifier.showError.
     */
    public final void sendCode(int codeLabel) {
        try {
            // Checked on every send rather than once, so the missing-emitter error is shown each
            // time a button is pressed on such a device.
            if (irTransmitter.hasIrEmitter()) {
                // SparseArray.get returns null for an id with no entry, and String.valueOf then
                // yields "null". Its single item leaves the array empty, and parseInt("null")
                // throws into the catch, so an unknown id ends in showError.
                String ircode = String
                        .valueOf(irCodes.get(codeLabel));
                String[] irstring = ircode.split(",");
                // The array is one shorter than the split result because index 0 holds the
                // frequency. The loop therefore reads from i + 1, so for three items it fills two
                // slots.
                int[] irarray = new int[irstring.length - 1];
                for (int i = 0; i < irarray.length; i++) {
                    irarray[i] = Integer.parseInt(irstring[i + 1]);
                }
                // Durations are passed first and the frequency second. Any NumberFormatException
                // from the items, including an empty entry whose split gives a single "", is
                // raised before this call, so nothing is transmitted for a malformed entry.
                irTransmitter.transmit(irarray,
                        Integer.parseInt(irstring[0]));
            } else {

                // This branch also shows the error; the log line alone would give the user no
                // feedback when the device has no emitter.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // Catches parse failures as well as anything thrown by irTransmitter, so a bad table
            // entry and a failed transmission look the same to the user.
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code and then vibrates for 100 ms. The vibration runs whether the send worked,
     * failed or showed an error, so every press gets the same haptic response.
     */
    public final void sendCodeWithVibration(int codeLabel) {
        try {
            // sendCode already handles its own failures through errorNotifier, and this catch
            // keeps any other exception from skipping the vibration below.
            sendCode(codeLabel);
        }catch (Exception e){}
        Vibrator v;
        // Uses activity, which onCreateView sets, so this path also relies on the view having been
        // created first.
        v = (Vibrator) activity
                .getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26; older releases take the vibrate(long) overload
        // with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each sending case passes its own id on unchanged, so the clicked view id must equal the
        // key used in irCodes. An id with no case falls through the switch and does nothing.
        int clickedId = v.getId();
        switch (clickedId) {
            // Arrow keys, colour keys and digits all follow the same pattern; only btnNumpad at
            // the end changes the layout instead of sending.
            case R.id.arrowUp:
                sendCodeWithVibration(R.id.arrowUp);
                break;

            case R.id.imgVolumeDown:
                sendCodeWithVibration(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                sendCodeWithVibration(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                sendCodeWithVibration(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                sendCodeWithVibration(R.id.imgChannalDown);
                break;

            case R.id.btnAvTv:
                sendCodeWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnIndex:
                sendCodeWithVibration(R.id.btnIndex);
                break;

            case R.id.btnChanelList:
                sendCodeWithVibration(R.id.btnChanelList);
                break;

            case R.id.btnPower:
                sendCodeWithVibration(R.id.btnPower);
                break;

            case R.id.btnMenu:
                sendCodeWithVibration(R.id.btnMenu);
                break;

            // btnR, btnG, btnB and btnY are stored from empty strings, which parseIrCode returns
            // as "". sendCode then fails to parse them and shows the error when an emitter is
            // present.
            case R.id.btnR:
                sendCodeWithVibration(R.id.btnR);
                break;

            case R.id.btnG:
                sendCodeWithVibration(R.id.btnG);
                break;

            case R.id.btnB:
                sendCodeWithVibration(R.id.btnB);
                break;

            case R.id.btnY:
                sendCodeWithVibration(R.id.btnY);
                break;

            case R.id.btnMute:
                sendCodeWithVibration(R.id.btnMute);
                break;

            case R.id.arrowLeft:
                sendCodeWithVibration(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                sendCodeWithVibration(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                sendCodeWithVibration(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                sendCodeWithVibration(R.id.arrowOk);
                break;


            case R.id.btnOne:
                sendCodeWithVibration(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendCodeWithVibration(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendCodeWithVibration(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendCodeWithVibration(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendCodeWithVibration(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendCodeWithVibration(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendCodeWithVibration(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendCodeWithVibration(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendCodeWithVibration(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendCodeWithVibration(R.id.btnZero);
                break;

            // The only case that sends nothing; it swaps which of the two layouts is displayed.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so if the
                // dialpad is hidden for any reason the else branch shows it and hides the numbers
                // layout.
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reassigned on every call, even when the cached rootView is returned, so
        // sendCodeWithVibration always uses the current host activity.
        activity = getActivity();
        final ConsumerIrManager cIR;
        // Setup runs only while rootView is null; a later call reuses the same view, buttons,
        // codes and listeners without rebuilding irCodes.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is registered, so it exists by the time a click can
            // reach sendCode.
            errorNotifier = new IrErrorNotifier(getActivity());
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
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton  = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);
            // The two containers that btnNumpad toggles between; onClick relies on both being
            // found in this layout.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            // IR codes keyed by button id

            irCodes = new SparseArray<>();
            // Each code string is converted here, once per view creation, so clicks only split and
            // parse the stored decimal text. An entry that parseIrCode cannot convert is stored as
            // its original hex text, and sendCode then fails on it and shows the error.
            irCodes.put( R.id.imgVolumeDown,parseIrCode(
                    "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015" +
                            " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040" +
                            " 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015" +
                            " 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                            " 0622 0156 0055 0016 0E46"));

            irCodes.put( R.id.imgVolumeUp, parseIrCode(
                    "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015" +
                            " 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F" +
                            " 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016" +
                            " 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));

            irCodes.put( R.id.imgChannalUp, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                            " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015" +
                            " 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                            " 0624 0156 0055 0015 0E46"));

            irCodes.put( R.id.imgChannalDown, parseIrCode(
                    "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                            " 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016" +
                            " 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                            " 0622 0156 0055 0015 0E45"));

            irCodes.put( R.id.btnMute, parseIrCode(
                    "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016" +
                            " 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                            " 0621 0156 0055 0016 0E43"));

            irCodes.put( R.id.btnAvTv, parseIrCode(
                    "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016" +
                            " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                            " 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016" +
                            " 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 0625 0156 0055 0016 0625"));

            irCodes.put( R.id.btnChanelList, parseIrCode(
                    "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016" +
                            " 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                            " 061E 0156 0055 0015 061E"));

            irCodes.put( R.id.btnIndex, parseIrCode(
                    "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015" +
                            " 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016" +
                            " 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                            " 0621 0156 0055 0016 0E43"));

            irCodes.put( R.id.btnOne, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                            " 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015" +
                            " 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015" +
                            " 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016" +
                            " 162E 0156 0055 0015 0E48"));

            irCodes.put(R.id.btnTwo, parseIrCode(
                    "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                            " 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016" +
                            " 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 0623 0156 0055 0015 0E49"));

            irCodes.put( R.id.btnThree, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015" +
                            " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015" +
                            " 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016" +
                            " 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0624 0156 0055 0015 0E46"));

            irCodes.put( R.id.btnFour, parseIrCode(
                    "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016" +
                            " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016" +
                            " 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016" +
                            " 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016" +
                            " 0622 0156 0055 0015 0E45"));

            irCodes.put( R.id.btnFive, parseIrCode(
                    "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                            " 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015" +
                            " 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 0621 0156 0055 0015 0E45"));

            irCodes.put( R.id.btnSix, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016" +
                            " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015" +
                            " 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                            " 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 0623 0156 0055 0016 0E46"));

            irCodes.put( R.id.btnSeven, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015" +
                            " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016" +
                            " 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016" +
                            " 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015" +
                            " 0623 0156 0055 0015 0E49"));

            irCodes.put( R.id.btnEight, parseIrCode(
                    "0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015" +
                            " 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016" +
                            " 0F78"));

            irCodes.put( R.id.btnNine, parseIrCode(
                    "0000 006E 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016" +
                            " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                            " 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016" +
                            " 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                            " 061E 0155 0055 0015 0E3B"));

            irCodes.put( R.id.btnZero, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                            " 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015" +
                            " 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016" +
                            " 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                            " 0624 0156 0055 0015 0E46"));

            irCodes.put( R.id.btnPower, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015" +
                            " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016" +
                            " 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016" +
                            " 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0622 0156 0055 0016 0622"));

            irCodes.put( R.id.btnMenu, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015" +
                            " 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015" +
                            " 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 0622 0156 0055 0015 0E45"));
            // parseIrCode returns an empty input as "", so these four ids do have entries, but
            // sendCode cannot parse them and ends in showError.
            irCodes.put( R.id.btnR, parseIrCode(
                    ""));
            irCodes.put( R.id.btnG, parseIrCode(
                    ""));
            irCodes.put( R.id.btnY, parseIrCode(
                    ""));
            irCodes.put( R.id.btnB, parseIrCode(
                    ""));
            irCodes.put( R.id.arrowUp, parseIrCode(
                    "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                            " 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016" +
                            " 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                            " 0622 0156 0055 0015 0E46"));

            irCodes.put( R.id.arrowLeft, parseIrCode(
                    "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                            " 0621 0155 0055 0016 0E42"));

            irCodes.put( R.id.arrowRight, parseIrCode(
                    "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                            " 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                            " 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016" +
                            " 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                            " 0624 0156 0055 0016 0E47"));

            irCodes.put( R.id.arrowDown, parseIrCode(
                    "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                            " 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015" +
                            " 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016" +
                            " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                            " 0622 0155 0055 0015 0E43"));

            irCodes.put( R.id.arrowOk, parseIrCode(
                    "0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016" +
                            " 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                            " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                            " 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015" +
                            " 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                            " 0621 0156 0055 0015 0E45"));

            // Listeners are registered only after irCodes is filled, and irTransmitter is assigned
            // later in this same block before the view is returned, so no click can arrive before
            // everything sendCode needs is in place.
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
            blueButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            cIR = (ConsumerIrManager) activity
                    .getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter that sendCode uses both for hasIrEmitter and for transmit; built
            // from the same activity as errorNotifier.
            irTransmitter = new IrTransmitter(activity);
            // Any exception while querying the emitter here is caught, so view creation still
            // finishes and returns the inflated view.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {

                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch(Exception e){}
        }
        // Returns either the view just built or the one cached from an earlier call, with its
        // listeners already in place.
        return rootView;
    }
}
