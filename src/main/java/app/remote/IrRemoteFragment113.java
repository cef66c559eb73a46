/*
 * Drives an infrared remote-control screen. onCreateView inflates the layout once, looks up its
 * buttons and fills commandCodes: for each button id it converts a hex Pronto string with
 * parseProntoCode into a decimal comma list of carrier frequency and timings. Every click arrives
 * in onClick. That method either swaps the numpad and dialpad layouts or passes the view id to
 * sendCommandWithHaptics. sendCommandWithHaptics calls sendCommand, which looks the id up, splits
 * the string and hands frequency and pattern to IrTransmitter, then vibrates for 100 ms. The
 * shared fields are only filled in onCreateView, so sending depends on that having run first.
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

/**
 * Registers itself as the single click listener for every button, so one onClick dispatches all
 * presses by view id.
 */
public class IrRemoteFragment113 extends Fragment implements View.OnClickListener {
    /**
     * Kept across onCreateView calls; once non-null, later calls return the same view tree without
     * re-inflating, re-binding listeners or rebuilding the code table.
     */
    public View rootView;
    /**
     * Refreshed on every onCreateView, while irTransmitter and dialogHelper keep the activity seen
     * at first inflation, because they are built only inside the rootView null branch.
     */
    public FragmentActivity activity;
    /**
     * Raw SparseArray keyed by view id; each value is the string parseProntoCode produced, such as
     * "38028,9019,4497,", with the carrier frequency first and a trailing comma. Ids never put
     * here read back as null in sendCommand.
     */
    public SparseArray commandCodes;
    /**
     * Receives showError whenever a command cannot be sent, whether hasIrEmitter is false or the
     * stored string does not parse.
     */
    public IrErrorNotifier dialogHelper;
    /**
     * Created once in onCreateView; sendCommand asks it hasIrEmitter before every transmit.
     */
    public IrTransmitter irTransmitter;
    /**
     * Looked up once in onCreateView; each of these except numpadButton has an entry in
     * commandCodes under its own view id.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton
            , channelUpButton, channelDownButton,
            muteButton, avTvButton, channelListButton,
            indexButton, oneButton,
            twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton,
            arrowOkButton, menuButton, rButton, gButton, yButton, bButton, numpadButton;
    /**
     * Two panels that the btnNumpad branch of onClick swaps, leaving one VISIBLE and the other
     * GONE after each press.
     */
    public RelativeLayout dialpadLayout,numbersLayout;

    /**
     * Turns a space-separated hex Pronto string into a decimal comma list: the carrier frequency
     * in Hz, then every remaining word converted to microseconds, each followed by a comma. For
     * "0000 006D 0022 0002 0157 00AB" the first four words are consumed and the result is
     * "38028,9019,4497,", since 0x157 = 343 and 0xAB = 171, each times 26.295814, round to those
     * values. Any parse or index failure returns the input unchanged.
     */
    public final String parseProntoCode(String prontoCode) {
        String irCode = "";
        try {
            // Copied into an ArrayList because Arrays.asList is fixed-size and the header words
            // are removed from its front below.
            ArrayList<String> prontoArray = new ArrayList<String>
                    (Arrays.asList(prontoCode.split(" ")));

            // The first word is discarded without being read; each removal shifts the list, so
            // index 0 always holds the next header word.
            prontoArray.remove(0);
            // get carrier frequency
            int frequencyCode = Integer.parseInt(prontoArray.remove(0), 16);
            // remove the length of one
            prontoArray.remove(0);
            // remove the length of two
            prontoArray.remove(0);

            // convert burst counts to approximate durations in microseconds
            for (int i = 0; i < prontoArray.size(); i++) {
                // Words are read as base 16, so a non-hex word throws NumberFormatException and
                // the whole call falls back to returning the input.
                int frequencyCodePart = Integer.parseInt(prontoArray.get(i), 16);
                // Every count uses the period derived from the frequency word, frequencyCode *
                // 0.241246 µs. For example, with 006D 0x0016 = 22 gives 579, 0x0015 = 21 gives
                // 552, and 0x003F = 63 gives 1657.
                frequencyCodePart = (int) Math.round(frequencyCodePart * frequencyCode * 0.241246);
                // Replaced in place so positions stay aligned with the original timing words, and
                // the loop bound does not change while iterating.
                prontoArray.set(i, Integer.toString(frequencyCodePart));
            }

            // carrier frequency in Hz from the Pronto frequency word
            int finalFrequency = (int) (1000000 / (frequencyCode * 0.241246));

            // The frequency is truncated by the int cast, not rounded like the durations: for
            // 006D, 1000000 / 26.295814 is 38028.9 and becomes 38028. For 006E it gives 37683. It
            // goes to index 0 so sendCommand can read it as the first field.
            prontoArray.add(0, Integer.toString(finalFrequency));

            // Every element, the last included, gets a trailing comma; sendCommand relies on
            // String.split dropping that trailing empty field.
            for (String part : prontoArray)
                irCode += part + ",";

        } catch (Exception e) {
            // an unparsable code is returned unchanged
            irCode = prontoCode;
        }
        return irCode;
    }

    /**
     * Looks up the string stored for the given view id, splits it on commas, parses field 0 as the
     * frequency and the rest as the pattern, and transmits them. For "38028,9019,4497," the split
     * gives three fields, so hz is 38028 and pattern is {9019, 4497}. Every exception inside is
     * caught and reported through dialogHelper, so callers do not see one.
     */
    public final void sendCommand(int ir) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null", which then fails
                // Integer.parseInt and ends in showError. A Pronto string returned unchanged by
                // parseProntoCode fails the same way, because it has no commas and its single
                // field is not decimal.
                String values = String.valueOf(commandCodes.get(ir));
                String maFreq[] = values.split(",");
                // The first field is the frequency, so the pattern is one element shorter than the
                // field count.
                int patternLength = maFreq.length - 1;
                int pattern[] = new int[patternLength];
                for (int j = 0; j < patternLength; j++) {
                    // Fields are decimal here because parseProntoCode already converted them; a
                    // leftover hex word such as 00AB would throw.
                    pattern[j] = Integer.parseInt(maFreq[j + 1]);
                }
                // Parsed after the pattern loop, so a bad timing field is hit before the
                // frequency; either way the outcome is showError.
                int hz = Integer.parseInt(maFreq[0]);
                // Gets the microsecond durations and the frequency in Hz, in that argument order.
                irTransmitter.transmit(pattern, hz);

            } else {
                Log.e("LOG", "not supported options");
                dialogHelper.showError();
            }
        } catch (Exception e) {
            dialogHelper.showError();
        }
    }

    /**
     * Sends the command for the given view id, then vibrates for 100 ms whether or not the send
     * worked, since sendCommand reports its own failures through dialogHelper instead of throwing.
     */
    public final void sendCommandWithHaptics(int channel) {
        try {
            sendCommand(channel);
        } catch (Exception e) {

        }
        // Uses the activity captured in onCreateView, so this must run while the fragment's view
        // exists.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and above get a 100 ms VibrationEffect one-shot at the default amplitude; older
        // versions use the plain millisecond overload with the same length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else
            v.vibrate(100);
    }

    /**
     * Builds the view tree and all command state only on the first call; later calls return the
     * cached rootView as is, so changes to the table or listeners here apply once per fragment
     * instance.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned before the null check so this field follows the current activity even when the
        // cached view is reused.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);


            // Created before any code is parsed or listener set, so showError is ready by the
            // first click.
            dialogHelper = new IrErrorNotifier(getActivity());
            // init views
            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            // layout 2
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);

            // 1 2 3 section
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
            // These two layouts get no listener; they are only shown or hidden by the btnNumpad
            // branch of onClick.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            // section 3
            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);

            // section 4
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            rButton = (ImageView) rootView.findViewById(R.id.btnR);
            gButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yButton = (ImageView) rootView.findViewById(R.id.btnY);
            bButton = (ImageView) rootView.findViewById(R.id.btnB);

            // Each entry is keyed by the same R.id that onClick passes to sendCommandWithHaptics,
            // so a button's code must be stored under its own view id to be found.
            commandCodes = new SparseArray();
            // All hex conversion happens here, once per fragment, so each click only splits and
            // parses decimal text.
            commandCodes.put(R.id.imgVolumeDown, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));

            commandCodes.put(R.id.imgVolumeUp, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));

            commandCodes.put(R.id.imgChannalUp, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0016 0623"));

            commandCodes.put(R.id.imgChannalDown, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0623 0157 0055 0015 0623"));

            commandCodes.put(R.id.btnMute, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0156 0055 0015 0621"));

            commandCodes.put(R.id.btnAvTv, parseProntoCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0625 0156 0055 0016 0625"));

            // This entry uses frequency word 006E rather than 006D, so parseProntoCode yields
            // 37683 Hz instead of 38028 Hz, and its durations are scaled by that word too.
            commandCodes.put(R.id.btnChanelList, parseProntoCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));

            commandCodes.put(R.id.btnIndex, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0054 0016 0622"));
            commandCodes.put(R.id.btnOne, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));

            commandCodes.put(R.id.btnTwo, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));

            commandCodes.put(R.id.btnThree, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));

            commandCodes.put(R.id.btnFour, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));

            commandCodes.put(R.id.btnFive, parseProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0622"));

            commandCodes.put(R.id.btnSix, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));

            commandCodes.put(R.id.btnSeven, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));

            commandCodes.put(R.id.btnEight, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));

            commandCodes.put(R.id.btnNine, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));


            commandCodes.put(R.id.btnZero, parseProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0E44"));

            commandCodes.put(R.id.btnPower, parseProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0041 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));

            commandCodes.put(R.id.btnMenu, parseProntoCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0156 0055 0015 0E48"));

            commandCodes.put(R.id.btnR, parseProntoCode(""));
            commandCodes.put(R.id.btnG, parseProntoCode(""));

            commandCodes.put(R.id.btnY, parseProntoCode(""));
            commandCodes.put(R.id.btnB, parseProntoCode(""));

            //arrow section

            commandCodes.put(R.id.arrowUp, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0016 0623"));
            commandCodes.put(R.id.arrowLeft, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
            commandCodes.put(R.id.arrowRight, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
            commandCodes.put(R.id.arrowDown, parseProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621"));
            commandCodes.put(R.id.arrowOk, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0622 0156 0055 0016 0622"));

            // Each id looked up above must exist in all_ir_fragments; otherwise findViewById
            // returns null and the matching setOnClickListener call throws.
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

            ConsumerIrManager m_cim = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after the listeners are set, but onClick cannot run until onCreateView has
            // returned on the main thread, so the field is filled by the first click.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange r : freqs) {
                        int minFreq = r.getMinFrequency();
                        int maxFreq = r.getMaxFrequency();
                    }
                }
            } catch (Exception ex) {

            }
        }
        // Returned whether freshly built on this call or cached from an earlier one.
        return rootView;
    }

    /**
     * Dispatches by view id: btnNumpad toggles the layouts locally, and every other listed id is
     * forwarded unchanged to sendCommandWithHaptics; an id not listed matches no case and nothing
     * happens.
     */
    @Override
    public final void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.btnPower:
                sendCommandWithHaptics(R.id.btnPower);
                return;
            case R.id.imgVolumeDown:
                sendCommandWithHaptics(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendCommandWithHaptics(R.id.imgVolumeUp);
                return;
            case R.id.imgChannalUp:
                sendCommandWithHaptics(R.id.imgChannalUp);
                return;
            case R.id.imgChannalDown:
                sendCommandWithHaptics(R.id.imgChannalDown);
                return;
            case R.id.btnMute:
                sendCommandWithHaptics(R.id.btnMute);
                return;
            case R.id.btnAvTv:
                sendCommandWithHaptics(R.id.btnAvTv);
                return;
            case R.id.btnChanelList:
                sendCommandWithHaptics(R.id.btnChanelList);
                return;
            case R.id.btnIndex:
                sendCommandWithHaptics(R.id.btnIndex);
                return;
            case R.id.btnOne:
                sendCommandWithHaptics(R.id.btnOne);
                return;
            case R.id.btnTwo:
                sendCommandWithHaptics(R.id.btnTwo);
                return;
            case R.id.btnThree:
                sendCommandWithHaptics(R.id.btnThree);
                return;
            case R.id.btnFour:
                sendCommandWithHaptics(R.id.btnFour);
                return;
            case R.id.btnFive:
                sendCommandWithHaptics(R.id.btnFive);
                return;
            case R.id.btnSix:
                sendCommandWithHaptics(R.id.btnSix);
                return;
            case R.id.btnSeven:
                sendCommandWithHaptics(R.id.btnSeven);
                return;
            case R.id.btnEight:
                sendCommandWithHaptics(R.id.btnEight);
                return;
            case R.id.btnNine:
                sendCommandWithHaptics(R.id.btnNine);
                return;
            case R.id.btnZero:
                sendCommandWithHaptics(R.id.btnZero);
                return;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible and it is
                // attached. If a parent is hidden, the else branch runs and makes the dialpad
                // visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set the two layouts to opposite states, so while their parents
                    // stay visible, pressing again swaps them back.
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                return;

            case R.id.arrowUp:
                sendCommandWithHaptics(R.id.arrowUp);
                return;
            case R.id.arrowDown:
                sendCommandWithHaptics(R.id.arrowDown);
                return;
            case R.id.arrowRight:
                sendCommandWithHaptics(R.id.arrowRight);
                return;
            case R.id.arrowLeft:
                sendCommandWithHaptics(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendCommandWithHaptics(R.id.arrowOk);
                return;
            case R.id.btnMenu:
                sendCommandWithHaptics(R.id.btnMenu);
                return;

            case R.id.btnR:
                sendCommandWithHaptics(R.id.btnR);
                return;
            case R.id.btnG:
                sendCommandWithHaptics(R.id.btnG);
                return;
            case R.id.btnB:
                sendCommandWithHaptics(R.id.btnB);
                return;
            case R.id.btnY:
                sendCommandWithHaptics(R.id.btnY);
                return;
        }
    }
}
