/*
 * Drives an on-screen infrared remote that sends timing patterns from the phone's emitter.
 * onCreateView inflates the layout once and caches each button. It converts a fixed table of hex
 * code strings through parseIrCode into comma-separated strings keyed by each button's view id,
 * and registers the fragment as the click listener. A click runs onClick, then pressKey, then
 * sendIrCode, which looks the string up by that same id, splits it into frequency and pattern, and
 * hands both to IrTransmitter before pressKey vibrates. sendIrCode and pressKey depend on fields
 * that onCreateView assigns, so they can only work once it has run.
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
 * One instance serves as the click listener for every button it wires up, so all presses funnel
 * into the single onClick switch below.
 */
public class IrRemoteFragment105 extends Fragment implements View.OnClickListener {
    /**
     * Cached across onCreateView calls; while it is non-null the inflation, lookups, code table
     * and listener wiring are skipped and this same view is returned.
     */
    public View rootView;
    public FragmentActivity activity;
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;
    public ImageView channelListButton;

    /**
     * Created near the end of the first onCreateView; sendIrCode calls hasIrEmitter and transmit
     * on it, so it is null until then.
     */
    public IrTransmitter irManager;
    /**
     * Receives showError from sendIrCode on every failure path, including a missing emitter, a
     * missing code and a malformed code.
     */
    public IrErrorNotifier irFallback;

    /**
     * Raw SparseArray whose keys are the buttons' view ids and whose values are the strings
     * returned by parseIrCode, so get returns Object and sendIrCode turns it into text with
     * String.valueOf.
     */
    public SparseArray irCodes;

    /**
     * Shown and hidden together with numbersLayout by the btnNumpad case in onClick, which keeps
     * exactly one of the two visible after each toggle.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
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
    public ImageView bButton;
    public ImageView yButton;
    /**
     * Has no entry in irCodes; onClick handles its id by swapping layouts instead of calling
     * pressKey.
     */
    public ImageView numpadButton;

    // Converts a hex IR code into "frequency,duration,duration,...," with durations scaled by the carrier period;
    // returns the input unchanged if it cannot be parsed.
    public final String parseIrCode(String input_code) {
        String return_code = input_code;
        try {
            String delims = " ";
            // Splitting on a single space means two spaces in a row produce an empty word, and
            // parseInt on it throws, so that input is returned unchanged.
            List<String> elephantList = new ArrayList<>(Arrays.asList(input_code.split(delims)));
            // The first word is dropped without being read, so its value has no effect on the
            // result.
            elephantList.remove(0);

            double multiplier_to_ms = 0.241246;
            String frequency = elephantList.remove(0);
            int intFrequency = Integer.parseInt(frequency, 16);
            // Worked example for "006D": intFrequency = 109, 109 × 0.241246 = 26.295814, and 1E06
            // / 26.295814 ≈ 38028.9, which the int cast truncates to 38028. A word of "0000" makes
            // the divisor 0.0, the division gives Infinity, and the cast yields Integer.MAX_VALUE
            // rather than throwing.
            int freq = (int) (1E06 / (intFrequency * multiplier_to_ms));

            // The two words after the frequency are discarded unread, so entries with different
            // values there, such as "0022 0003" and "0000 0022", parse the same way.
            elephantList.remove(0);
            elephantList.remove(0);

            // Every remaining word is treated as a duration, including trailing ones, and the list
            // is updated in place so the indices stay aligned.
            for (int i = 0; i < elephantList.size(); i++) {
                // Each word is scaled by the carrier period. Example for 006D: "0015" = 21 becomes
                // 552, and "00AA" = 170 becomes 4470.
                elephantList.set(i, Math.round(Integer.parseInt(elephantList.get(i), 16) * intFrequency * multiplier_to_ms) + "");
            }
            // The frequency is inserted only after the loop so that it is not scaled as a duration.
            elephantList.add(0, freq + "");

            // Cleared only after all parsing has succeeded, so any exception above leaves
            // return_code holding the original input.
            return_code = "";
            for (String item : elephantList) {
                // This leaves a trailing comma; sendIrCode's split(",") drops trailing empty
                // strings, so no empty element reaches parseInt.
                return_code += item + ",";
            }
        } catch (Exception e) {

        }
        return return_code;
    }

    /**
     * Looks up the stored code for packetId and transmits it. All failures end in
     * irFallback.showError(), and nothing is thrown to the caller. Both irManager and irFallback
     * are only assigned in onCreateView, so this must not run before it.
     */
    public final void sendIrCode(final int packetId) {
        int[] pattern;
        String[] irData;
        try {
            if (irManager.hasIrEmitter()) {
                // An id with no entry makes get return null, String.valueOf turns that into
                // "null", and parseInt then throws, which leads to showError. A string left
                // space-separated by a failed parse splits into one element and fails the same
                // way.
                irData = String.valueOf(irCodes.get(packetId)).split(",");
                // One element fewer than the split, because element 0 is the frequency that
                // parseIrCode put at the front.
                pattern = new int[irData.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(irData[i + 1]);
                }
                // Element 0 is passed separately as the frequency, matching the layout parseIrCode
                // builds, for example 38028 followed by 552, 4470 and so on for a "006D" entry.
                irManager.transmit(pattern, Integer.parseInt(irData[0]));
            } else {
                // This branch logs and notifies the user but transmits nothing; it is reached
                // whenever hasIrEmitter reports false.
                Log.e("LOG", "not supported options");
                irFallback.showError();
            }
        } catch (Exception e) {
            // Also catches a NullPointerException when irManager or irCodes is still unset.
            // showError itself runs outside any handler, so a null irFallback would still throw
            // from here.
            irFallback.showError();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached rootView is reused, so pressKey reads the
        // current host activity.
        activity = getActivity();
        // True only on the first call for this instance. Later calls skip the whole block, so the
        // code table is built and the listeners are registered once.
        if (rootView == null) {
            // Inflated with attachToRoot set to false, so the container is used only for layout
            // parameters and the fragment framework attaches the returned view.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before the code table and irManager, so it already exists by the time any
            // click can reach sendIrCode's error paths.
            irFallback = new IrErrorNotifier(getActivity());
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

            // Each key below is the same view id that onClick passes through pressKey, so a new
            // button needs a matching put here, a listener and a case in onClick.
            this.irCodes = new SparseArray();
            // Every code is parsed once, here, and stored as text; sendIrCode then only splits and
            // parses decimal integers on each press.
            this.irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AB 00AB 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            // This entry uses "006C", so parseIrCode computes 1E06 / (108 × 0.241246) ≈ 38380.98,
            // truncated to 38380. Its durations are also scaled by 108 × 0.241246 instead of 109 ×
            // 0.241246.
            this.irCodes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E69"));
            this.irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E69"));
            // Shorter than most entries, but parseIrCode does not depend on length, so it still
            // drops the first, third and fourth words and scales all the rest.
            this.irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0371"));
            this.irCodes.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            this.irCodes.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            this.irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
            // Uses "006E", which gives 1E06 / (110 × 0.241246) ≈ 37683.2, truncated to 37683, and
            // a matching duration scale.
            this.irCodes.put(R.id.arrowOk, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            // Every cached ImageView gets this fragment as its listener, including numpadButton,
            // which onClick treats differently from the rest.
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

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned only after the table and listeners are set up; this ordering is harmless
            // because clicks cannot arrive until the view is returned and shown.
            irManager = new IrTransmitter(activity);
            // The catch keeps any exception from the emitter queries from stopping view creation,
            // so the view is still returned.
            try {
                irManager.hasIrEmitter();
                if (irManager.hasIrEmitter()) {

                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irManager.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange cr : freqs) {
                        cr.getMinFrequency();
                        cr.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the cached view on every call, whether it was just built or reused from an
        // earlier call.
        return rootView;
    }

    /**
     * Sends the code stored under key_code and then vibrates for 100 ms. The vibration happens
     * whether or not the transmission worked, because sendIrCode reports its own failures through
     * irFallback instead of throwing.
     */
    public final void pressKey(int key_code) {
        try {
            // sendIrCode already catches its own exceptions, so this handler is reached only by
            // something thrown outside them, such as from a null irFallback.
            sendIrCode(key_code);
        } catch (Exception e) {

        }
        // Uses activity, which onCreateView sets, so this must not run before the view has been
        // created.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 on; older devices take the duration-only overload,
        // which uses the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each IR case passes the clicked view's own id as the lookup key, so the case labels and
        // the irCodes keys must stay the same set of ids.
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
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            // The only case that sends nothing and does not vibrate; it only switches which keypad
            // layout is visible.
            case R.id.btnNumpad:
                // isShown is true only when dialpadLayout and all of its ancestors are visible, so
                // a hidden ancestor sends control to the else branch, which shows the dialpad.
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
}
