/*
 * Shows a TV remote screen whose buttons send infrared patterns through the device's IR emitter.
 * onCreateView inflates the layout once and converts each hex code string with buildPattern into a
 * comma-separated pattern. It stores each pattern in irCodes under its button's view id and
 * registers this fragment as the click listener of every button field. onClick passes a view id to
 * pressButton, except for the numpad button, which swaps two layouts. pressButton calls
 * transmitCode, which looks the pattern up by id, splits it back into a frequency and an int
 * array, and hands both to IrTransmitter; pressButton then vibrates briefly. irCodes,
 * irTransmitter and activity are set in onCreateView, so clicks rely on it having run first.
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
 * One listener instance serves all buttons and onClick tells them apart by view id. The same ids
 * key irCodes, so a button's layout id, its irCodes entry and its onClick case must agree.
 */
public class IrRemoteFragment40 extends Fragment implements View.OnClickListener {

    /**
     * Host activity, reassigned on every onCreateView call; pressButton uses it to reach the
     * vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Inflated once and kept. A later onCreateView returns it as is and skips the view lookups,
     * the code building and the listener setup.
     */
    public View rootView;
    /**
     * Called from transmitCode when no emitter is reported or when parsing or sending throws.
     */
    public IrErrorNotifier fallbackRemote;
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
    /**
     * dialpadLayout and numbersLayout are toggled against each other: the numpad case of onClick
     * makes one VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Created in onCreateView; transmitCode asks it whether an emitter exists on every send.
     */
    public IrTransmitter irTransmitter;
    /**
     * Raw map from view id to the string buildPattern returned for that button. Values come back
     * as Object and are turned into a String in transmitCode; the numpad id has no entry.
     */
    public SparseArray irCodes;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView numpadButton;
    public ImageView yButton;
    public ImageView bButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the null check, so activity refers to the current host even when the
        // cached view is returned.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            fallbackRemote = new IrErrorNotifier(getActivity());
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
            // These two layouts send nothing; only the numpad case of onClick shows or hides them.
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

            // IR codes as space-separated hex words
            String powerLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0011 0015 0011 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 0016 0010 0016 0010 0016 0010 0016 0014 032B";
            String muteLG40 = "0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329";
            String volumeDownLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B";
            String volumeUpLG40 = "0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B";
            String channalUpLG40 = "0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B";
            String channalDownLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A";
            String avTvLG40 = "0000 0075 0000 0011 0010 003D 0011 003D 0010 003D 0010 0016 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0016 0010 0016 0014 032B";
            String chanelListLG40 = "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712";
            String indexLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B";
            String oneLG40 = "0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A";
            String twoLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0016 0010 003C 0010 0015 0010 0015 0010 0016 0010 0015 0014 032B";
            String threeLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 0016 0014 032C";
            String fourLG40 = "0000 0074 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C";
            String fiveLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0014 032B";
            String sixLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0016 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 0016 0010 0016 0014 032C";
            String sevenLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 0016 0010 003D 0010 003D 0010 0016 0010 0015 0014 032B";
            String eightLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 0016 0010 0016 0010 003D 0010 003D 0010 003D 0010 0015 0010 0016 0014 032C";
            String nineLG40 = "0000 0075 0000 0011 0010 003D 0010 003C 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A";
            String zeroLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0016 0010 0016 0010 0016 0010 0015 0014 032C";
            String menuLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0014 032A";

            String upLG40 = "0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B";
            String leftLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B";
            String rightLG40 = "0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B";
            String downLG40 = "0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A";
            String okLG40 = "0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D";

            // These four strings have a different header shape from the ones above. buildPattern
            // still drops the first four words and converts every remaining word the same way,
            // without reading the third or fourth word.
            String btnRLG40 = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40";
            String btnGLG40 = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40";
            String btnYLG40 = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40";
            String btnBLG40 = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40";

            // Build IR Code Frames
            irCodes = new SparseArray();
            // Every pattern is built here, once. A string that buildPattern cannot parse is stored
            // unchanged and later fails in transmitCode, which shows the error instead of sending.
            irCodes.put(R.id.imgVolumeDown, buildPattern(volumeDownLG40));
            irCodes.put(R.id.imgVolumeUp, buildPattern(volumeUpLG40));
            irCodes.put(R.id.imgChannalUp, buildPattern(channalUpLG40));
            irCodes.put(R.id.imgChannalDown, buildPattern(channalDownLG40));
            irCodes.put(R.id.btnMute, buildPattern(muteLG40));
            irCodes.put(R.id.btnAvTv, buildPattern(avTvLG40));
            irCodes.put(R.id.btnChanelList, buildPattern(chanelListLG40));
            irCodes.put(R.id.btnIndex, buildPattern(indexLG40));
            irCodes.put(R.id.btnOne, buildPattern(oneLG40));
            irCodes.put(R.id.btnTwo, buildPattern(twoLG40));
            irCodes.put(R.id.btnThree, buildPattern(threeLG40));
            irCodes.put(R.id.btnFour, buildPattern(fourLG40));
            irCodes.put(R.id.btnFive, buildPattern(fiveLG40));
            irCodes.put(R.id.btnSix, buildPattern(sixLG40));
            irCodes.put(R.id.btnSeven, buildPattern(sevenLG40));
            irCodes.put(R.id.btnEight, buildPattern(eightLG40));
            irCodes.put(R.id.btnNine, buildPattern(nineLG40));
            irCodes.put(R.id.btnZero, buildPattern(zeroLG40));
            irCodes.put(R.id.btnPower, buildPattern(powerLG40));
            irCodes.put(R.id.btnMenu, buildPattern(menuLG40));
            irCodes.put(R.id.btnR, buildPattern(btnRLG40));
            irCodes.put(R.id.btnG, buildPattern(btnGLG40));
            irCodes.put(R.id.btnY, buildPattern(btnYLG40));
            irCodes.put(R.id.btnB, buildPattern(btnBLG40));
            irCodes.put(R.id.arrowUp, buildPattern(upLG40));
            irCodes.put(R.id.arrowLeft, buildPattern(leftLG40));
            irCodes.put(R.id.arrowRight, buildPattern(rightLG40));
            irCodes.put(R.id.arrowDown, buildPattern(downLG40));
            irCodes.put(R.id.arrowOk, buildPattern(okLG40));

            // Set Click Listeners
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

            // Initialize and check IR support
            ConsumerIrManager irService = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is created even when the device has no emitter; that case is handled
            // on each press in transmitCode.
            irTransmitter = new IrTransmitter(activity);
            // Any exception while querying the emitter or its frequency ranges is swallowed, so
            // the view is still returned. Each element is cast to
            // ConsumerIrManager.CarrierFrequencyRange, so a different element type would throw a
            // ClassCastException into this catch.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    Object[] freqs = irTransmitter.getCarrierFrequencies();
                    for (Object obj : freqs) {
                        ConsumerIrManager.CarrierFrequencyRange range = (ConsumerIrManager.CarrierFrequencyRange) obj;
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // On later calls this is the same view object that was built the first time.
        return rootView;
    }

    /**
     * Turns a hex code string into "frequency,duration,duration,...," form.
     * Returns the input unchanged if it cannot be parsed.
     */
    public final String buildPattern(String IRDataString) {
        // IRCode starts as the input and is cleared only after every word has converted. Any
        // exception before the final join therefore leaves the unconverted hex string as the
        // result.
        String IRCode = IRDataString;
        try {
            // Splits on single spaces only, so two adjacent spaces yield an empty word that
            // parseInt rejects, sending control to the catch. The ArrayList copy is needed because
            // the list from Arrays.asList is fixed-size and cannot shrink.
            ArrayList<String> pattern = new ArrayList<>(Arrays.asList(IRDataString.split(" ")));
            // drop the header words, keeping only the frequency word
            pattern.remove(0);
            // After the first removal the old second word sits at index 0, so this reads the
            // second word as modFreq. With fewer than four words, one of these removals throws
            // IndexOutOfBoundsException.
            int modFreq = Integer.parseInt(pattern.remove(0), 16);
            // The third and fourth words are dropped unread.
            pattern.remove(0);
            pattern.remove(0);
            // Every word left after the header is converted, whatever its position; nothing checks
            // that the words come in pairs.
            for (int i = 0; i < pattern.size(); i++) {
                String pulses = pattern.get(i);
                // Each word is hex scaled by the carrier period, e.g. for 117 "0010" gives 16 *
                // 28.2258 = 452 and "003D" gives 61 * 28.2258 = 1722.
                pulses = Integer.toString((int) Math.round(Integer.parseInt(pulses, 16) * modFreq * 0.241246));
                pattern.set(i, pulses);
            }
            // With modFreq 100 this is 1000000 / 24.1246 = 41451.46, truncated by the cast to
            // 41451, whereas durations are rounded. A modFreq of 0 divides by 0.0 and gives
            // Infinity, which the int cast turns into Integer.MAX_VALUE.
            double cycleDuration = 1000000 / (modFreq * 0.241246);
            // Placed first so that transmitCode reads it as pattern[0] and passes it as the
            // frequency.
            pattern.add(0, Integer.toString((int) (cycleDuration)));
            IRCode = "";
            // The result ends with a comma, e.g. "35428,452,1722,...,". String.split drops the
            // trailing empty field, so transmitCode never sees an empty last element.
            for (String s : pattern) IRCode += s + ",";
        } catch (Exception e) {
        }
        return IRCode;
    }

    @Override
    public final void onClick(View v) {
        // Every case except btnNumpad forwards its own id, and each of those ids has an irCodes
        // entry. Any id without a case does nothing.
        switch (v.getId()) {
            case R.id.btnPower:
                pressButton(R.id.btnPower);
                break;
            case R.id.btnAvTv:
                pressButton(R.id.btnAvTv);
                break;
            case R.id.imgVolumeDown:
                pressButton(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressButton(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                pressButton(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressButton(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                pressButton(R.id.btnMute);
                break;
            case R.id.btnChanelList:
                pressButton(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                pressButton(R.id.btnIndex);
                break;
            case R.id.btnOne:
                pressButton(R.id.btnOne);
                break;
            case R.id.btnTwo:
                pressButton(R.id.btnTwo);
                break;
            case R.id.btnThree:
                pressButton(R.id.btnThree);
                break;
            case R.id.btnFour:
                pressButton(R.id.btnFour);
                break;
            case R.id.btnFive:
                pressButton(R.id.btnFive);
                break;
            case R.id.btnSix:
                pressButton(R.id.btnSix);
                break;
            case R.id.btnSeven:
                pressButton(R.id.btnSeven);
                break;
            case R.id.btnEight:
                pressButton(R.id.btnEight);
                break;
            case R.id.btnNine:
                pressButton(R.id.btnNine);
                break;
            case R.id.btnZero:
                pressButton(R.id.btnZero);
                break;
            case R.id.btnNumpad:
                // isShown is also false when an ancestor is hidden or the view is not attached. In
                // that case the else branch runs and shows the dialpad.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.arrowUp:
                pressButton(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                pressButton(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressButton(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                pressButton(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                pressButton(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                pressButton(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressButton(R.id.btnR);
                break;
            case R.id.btnG:
                pressButton(R.id.btnG);
                break;
            case R.id.btnY:
                pressButton(R.id.btnY);
                break;
            case R.id.btnB:
                pressButton(R.id.btnB);
                break;
        }
    }

    /**
     * The vibration follows the transmit attempt whether or not it succeeded, because transmitCode
     * reports its own failures and this catch absorbs anything else.
     */
    public final void pressButton(int Id) {
        try {
            transmitCode(Id);
        } catch (Exception e) {
        }
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Reverses buildPattern's output: element 0 becomes the frequency and elements 1 onward the
     * int pattern. For example, "41451,241,..." gives frequency 41451 and irCode {241, ...}.
     */
    public final void transmitCode(int ID) {
        try {
            // Checked on every press, so a missing emitter shows the error on each tap rather than
            // once.
            if (irTransmitter.hasIrEmitter()) {
                // For an id with no entry, get returns null and String.valueOf gives "null".
                // irCode is then empty, and parseInt("null") throws into the catch. A raw hex
                // string left by buildPattern has no commas, so it fails the same way.
                String codeWithType = String.valueOf(irCodes.get(ID));
                String[] pattern = codeWithType.split(",");
                // The trailing comma adds no element, so length - 1 is exactly the number of
                // durations.
                int[] irCode = new int[pattern.length - 1];
                for (int i = 0; i < irCode.length; i++) {
                    irCode[i] = Integer.parseInt(pattern[i + 1]);
                }
                int frequency = Integer.parseInt(pattern[0]);
                irTransmitter.transmit(irCode, frequency);
            } else {
                Log.e("LOG", "not supported options");
                fallbackRemote.showError();
            }
        } catch (Exception e) {
            // Parse errors and anything thrown by transmit end here and show the same error as a
            // device without an emitter.
            fallbackRemote.showError();
        }
    }
}
