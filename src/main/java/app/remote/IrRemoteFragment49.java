/*
 * Shows a TV remote layout, converts a fixed set of hex IR code strings into comma-separated
 * frequency-and-duration lists, and sends the one matching a tapped button through IrTransmitter.
 * onCreateView inflates the layout once, looks up every button view, fills irCodes keyed by view
 * id through convertIrCode, and registers this fragment as the click listener for all of them.
 * onClick passes the tapped view's id to pressKey, which calls sendIrCode to look up, parse and
 * transmit the stored string, then vibrates for 100 ms. The numpad button instead swaps the
 * visibility of the dialpad and numbers layouts. Send failures are reported through
 * IrErrorNotifier rather than thrown to the caller.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One listener serves every button; the tapped view's id picks both the switch case in onClick and
 * the irCodes entry, so adding a key needs a view id, a case, an irCodes entry and a
 * setOnClickListener call.
 */
public class IrRemoteFragment49 extends Fragment implements View.OnClickListener {

    /**
     * Reassigned on every onCreateView call, even when the cached rootView is reused; pressKey
     * reads it to get the vibrator and onCreateView passes it to IrTransmitter.
     */
    public FragmentActivity activity;
    /**
     * A non-null value marks the one-time setup as done, so later onCreateView calls return the
     * same view with its listeners and code map already in place.
     */
    public View rootView;

    /**
     * The button fields are filled only inside the one-time block of onCreateView and are used
     * there to register this fragment as their click listener.
     */
    public ImageView powerButton;
    public ImageView numpadButton;
    public ImageView indexButton;
    public ImageView menuButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView zeroButton;
    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * These two layouts are shown alternately by the numpad case in onClick.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView avTvButton;
    public ImageView channelListButton;
    public ImageView arrowUpButton;
    public ImageView arrowDownButton;
    public ImageView arrowRightButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;

    /**
     * Created in onCreateView; sendIrCode asks it whether an emitter exists before parsing a code
     * and then calls transmit.
     */
    public IrTransmitter irTransmitter;
    /**
     * Created before any listener is registered, so every error path in sendIrCode has a notifier
     * to call.
     */
    public IrErrorNotifier irErrorNotifier;
    /**
     * Maps a view id to the string convertIrCode produced for it: the frequency, then the
     * durations, each followed by a comma, or the raw input string if conversion failed.
     */
    public SparseArray<String> irCodes;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView instead.
     */
    public IrRemoteFragment49() {
    }

    // Drops the header words, scales the burst durations and puts the carrier frequency first.
    // On failure the input is returned as it is.
    public final String convertIrCode(String irCode) {
        // Starts as the input so that any exception below leaves the caller with the unconverted
        // string and no partial result.
        String convertedHex = irCode;
        try {
            // Splitting on a single space means a doubled space yields an empty token, which makes
            // parseInt throw and returns the input unchanged.
            String[] split = irCode.split(" ");
            ArrayList<String> integerArray = new ArrayList<>(Arrays.asList(split));

            // Each remove(0) shifts the list left, so these four calls take words one to four in
            // order and only the second is kept, as the frequency. Input with fewer than four
            // words throws and is returned as it came.
            integerArray.remove(0);
            // Parsed as hex, so "006D" gives 109 and "006C" gives 108.
            int frequency = Integer.parseInt(integerArray.remove(0), 16);
            integerArray.remove(0);
            integerArray.remove(0);
            // Every word after the fourth is converted in place the same way, however many there
            // are; one word that is not valid hex aborts the whole conversion.
            for (int i = 0; i < integerArray.size(); i++) {
                // For 006D, 0x0157 (343) becomes round(343 × 26.295814) = 9019 and 0x00AC (172)
                // becomes 4523.
                int value = Integer.parseInt(integerArray.get(i), 16);
                // Each remaining hex word is scaled by the carrier period, so with 006D "0015" (21)
                // becomes "552".
                integerArray.set(i, Integer.toString((int) Math.round(value * frequency * 0.241246)));
            }
            // The cast truncates instead of rounding: 109 × 0.241246 = 26.295814, and 1e6 /
            // 26.295814 = 38028.87 gives 38028. A frequency word of 0 makes the division yield
            // Infinity, which the cast turns into Integer.MAX_VALUE, and every duration becomes 0.
            int converFrequency = (int) (1e6 / (frequency * 0.241246));
            // Placed at index 0 because sendIrCode takes the first comma field as the frequency
            // and everything after it as the pattern.
            integerArray.add(0, Integer.toString(converFrequency));
            // Every field, including the last, is followed by a comma; String.split drops the
            // trailing empty field, so sendIrCode does not see an extra empty entry.
            convertedHex = "";
            for (String seqq : integerArray) {
                convertedHex += seqq + ",";
            }
        } catch (Exception e) {
        }
        return convertedHex;
    }

    /**
     * Parses the stored string for keyId into a frequency and an int pattern and passes both to
     * IrTransmitter; for 006D codes the string begins "38028,9019,4523,552,579,...".
     */
    public final void sendIrCode(int keyId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // A key with no entry gives null, which String.valueOf turns into "null"; that
                // single field fails parseInt and ends in showError.
                String code = String.valueOf(irCodes.get(keyId));
                String[] code_string = code.split(",");
                // One slot fewer than the field count, because field 0 is the frequency and is
                // passed on separately.
                int[] code_int = new int[code_string.length - 1];
                for (int i = 0; i < code_int.length; i++) {
                    // If conversion had failed, the string still holds spaces and no commas, so
                    // parsing the single field throws and the catch shows the error.
                    code_int[i] = Integer.parseInt(code_string[i + 1]);
                }
                // The pattern goes first and the frequency second, matching the order in which
                // IrTransmitter.transmit takes them here.
                irTransmitter.transmit(code_int, Integer.parseInt(code_string[0]));
            } else {
                // A device without an emitter gets a log line and the error UI; nothing is thrown.
                Log.e("LOG", "not supported options");
                irErrorNotifier.showError();
            }
        } catch (Exception er) {

            // Any parse or transmit exception ends here and uses the same error UI as a missing
            // emitter.
            irErrorNotifier.showError();
        }
    }

    /**
     * Sends the code and then vibrates, so the user feels a buzz on every tap even when sending
     * failed and an error was shown.
     */
    public final void pressKey(int keyId) {
        try {
            // The extra try also catches anything thrown from inside sendIrCode's own catch block,
            // such as a failure of showError, so the vibration still runs.
            sendIrCode(keyId);
        } catch (Exception ignored) {
        }
        // Uses the activity captured in onCreateView, so this needs the view to have been created
        // first.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        //Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect exists only from API 26; older versions fall back to the plain
            // duration overload below.
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Ids without a case fall through and do nothing.
        switch (v.getId()) {
            // Each key case passes its own view id, which is also its key in irCodes, so the id
            // that was tapped is the code that is sent.
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            // The numpad button never sends IR; it only toggles between the two layouts.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden dialpad gets shown and the numbers layout hidden, and the reverse when it
                // is showing.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                }
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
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
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
        }
    }

    /**
     * Runs the heavy setup only on the first call and returns the cached rootView afterwards, so
     * the code map and listeners are built once per fragment instance.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Taken before the cache check so pressKey always vibrates through the activity from the
        // latest call.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment host adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            irErrorNotifier = new IrErrorNotifier(getActivity());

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
            // The two layouts are looked up for the numpad toggle in onClick rather than for
            // sending codes.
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

            // Filled only inside this one-time block; each value is converted once here, and
            // sendIrCode only splits and parses it.
            irCodes = new SparseArray<>();
            // Codes with the 006D second word convert to the frequency 38028 with durations scaled
            // by 26.295814.
            irCodes.put(R.id.imgVolumeDown, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.imgVolumeUp, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.imgChannalUp, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.imgChannalDown, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnMute, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnAvTv, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            // This entry's second word is 006C (108), giving 1e6 / 26.054568 = 38380.99, truncated
            // to 38380.
            irCodes.put(R.id.btnChanelList, convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.btnOne, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.btnTwo, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnThree, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnFour, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.btnFive, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnSix, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnSeven, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.btnEight, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnNine, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnZero, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnPower, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnMenu, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnR, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.btnG, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.btnY, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.btnB, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.arrowUp, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.arrowLeft, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
            irCodes.put(R.id.arrowRight, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            irCodes.put(R.id.arrowDown, convertIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
            // This entry's second word is 006E (110), giving 37683; its third and fourth words
            // differ from the others but are dropped without being read, so every word after them
            // is scaled the same way.
            irCodes.put(R.id.arrowOk, convertIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            // Listeners are attached after irCodes is filled; clicks are delivered on the main
            // thread only after this method returns, by which time irTransmitter also exists.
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
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the activity captured above; sendIrCode depends on it existing before the
            // first tap.
            irTransmitter = new IrTransmitter(activity);
            // Exceptions from the emitter queries are swallowed so that view creation still
            // returns rootView on devices where they fail.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    // The carrier frequency ranges are queried but not used.
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception er) {
            }
        }
        // On later calls this is the same view instance built on the first call, with its
        // listeners and code map already set up.
        return rootView;
    }

}
