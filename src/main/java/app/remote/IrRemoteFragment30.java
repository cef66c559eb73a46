/*
 * Builds an infrared TV remote screen. onCreateView inflates the layout once, finds its buttons
 * and converts one hex code string per button into a comma-separated frequency-and-timings string.
 * These are stored in irCodes under the button's view id, and the fragment registers itself as
 * every button's click listener. A click on any button except btnNumpad runs onClick, then
 * pressButton, then transmitCode, which splits the stored string back into a frequency and an int
 * array, hands both to IrTransmitter.transmit, and then vibrates. The btnNumpad click only swaps
 * which of two layouts is visible, and every click path relies on the fields that onCreateView set
 * up.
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
import java.util.List;

public class IrRemoteFragment30 extends Fragment implements View.OnClickListener
{

    /**
     * Inflated once and then reused: onCreateView builds and wires views only while this is null,
     * so later calls return the same view without repeating any setup.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView call, including calls that reuse rootView; pressButton
     * reads it to get the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Each of these views gets this fragment as its click listener, and all except numpadButton
     * have an entry in irCodes under their own view id.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, arrowUpButton,
            arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * The numpad button keeps these two layouts in opposite visibility: showing one hides the
     * other.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Raw map from view id to the string returned by convertCodeToTimings, or to the original hex
     * string if that conversion failed; it is filled once in onCreateView and only read
     * afterwards.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView; transmitCode calls showError on it when no emitter is reported or
     * when any sending step throws.
     */
    public IrErrorNotifier fallbackHelper;
    /**
     * Created in onCreateView from the activity; transmitCode asks it for an emitter before every
     * send and then passes it the parsed timings.
     */
    public IrTransmitter irTransmitter;


    /**
     * Setup runs only on the first call for a fragment instance. The order matters: irCodes,
     * irTransmitter and fallbackHelper must all exist before a click can reach onClick and
     * transmitCode.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedinstancestate) {

        // Read before the null check, so a call that reuses rootView still refreshes the activity
        // used for vibration.
        activity = getActivity();
        if (rootView == null) {
            // The inflated view is not attached to viewGroup here, because the fragment's returned
            // view is attached by the fragment framework.
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);


            fallbackHelper = new IrErrorNotifier(getActivity());
            // None of these lookups is null-checked, so every id used here must exist in the
            // inflated layout; otherwise the setOnClickListener calls below throw.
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

            // These two layouts are the ones the btnNumpad case in onClick swaps between.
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

            // Every code string is converted here once, so a click only has to split and parse the
            // cached result. The keys are the same R.id values that onClick passes down, so an id
            // with no entry reaches transmitCode as a null lookup.
            irCodes = new SparseArray();
            irCodes.put(R.id.imgVolumeDown, convertCodeToTimings("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));
            irCodes.put(R.id.imgVolumeUp, convertCodeToTimings("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061D 0154 0055 0016 061D"));
            irCodes.put(R.id.imgChannalUp, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));
            irCodes.put(R.id.imgChannalDown, convertCodeToTimings("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
            irCodes.put(R.id.btnMute, convertCodeToTimings("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));
            irCodes.put(R.id.btnAvTv, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
            // Parsing reads only the second word as the frequency value and drops the first, third
            // and fourth words without reading them. This entry's different header words therefore
            // change nothing, and every word after them is treated as a duration.
            irCodes.put(R.id.btnChanelList, convertCodeToTimings("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E44"));
            irCodes.put(R.id.btnOne, convertCodeToTimings("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061A 0154 0055 0016 061A"));
            irCodes.put(R.id.btnTwo, convertCodeToTimings("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0154 0055 0016 061F"));
            irCodes.put(R.id.btnThree, convertCodeToTimings("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 061F 0155 0055 0016 061F"));
            irCodes.put(R.id.btnFour, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
            irCodes.put(R.id.btnFive, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
            irCodes.put(R.id.btnSix, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));
            irCodes.put(R.id.btnSeven, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
            irCodes.put(R.id.btnEight, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));
            irCodes.put(R.id.btnNine, convertCodeToTimings("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 061B 0155 0055 0015 061B"));
            irCodes.put(R.id.btnZero, convertCodeToTimings("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));

            irCodes.put(R.id.btnPower, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0016 0622"));
            irCodes.put(R.id.btnMenu, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));
            irCodes.put(R.id.btnR, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.arrowUp, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
            irCodes.put(R.id.arrowLeft, convertCodeToTimings("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061D 0156 0054 0016 061D"));
            irCodes.put(R.id.arrowRight, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
            irCodes.put(R.id.arrowDown, convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
            irCodes.put(R.id.arrowOk, convertCodeToTimings("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            // Every button, numpadButton included, uses this fragment as its listener, so all
            // clicks arrive at onClick and are told apart only by view id.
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


            ConsumerIrManager infrared;
            infrared = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created before the try block, so irTransmitter exists for transmitCode even if the
            // emitter query below throws.
            irTransmitter = new IrTransmitter(activity);

            // Any exception thrown while querying the emitter is caught here, so view creation
            // still returns rootView.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    List<ConsumerIrManager.CarrierFrequencyRange> infraredFrequencyRanges = Arrays.asList(this.irTransmitter.getCarrierFrequencies());
                    for (ConsumerIrManager.CarrierFrequencyRange freqs : infraredFrequencyRanges) {
                        freqs.getMinFrequency();
                        freqs.getMaxFrequency();
                    }
                }
            }catch (Exception e) {
            }
        }


        return rootView;
    }

    // Converts a hex IR code into "frequency,timing,timing,..."; on a parse error the input is returned unchanged
    public final String convertCodeToTimings(String irCode)
    {
        // Any failure in the steps below, such as a bad hex word or too few words, is caught and
        // makes the method return its input unchanged.
        try {

            // The words are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size, and the remove calls below would throw on it. Splitting on single spaces
            // means a double space yields an empty word, which parseInt rejects, so the catch
            // returns the input.
            ArrayList list = new ArrayList(Arrays.asList(irCode.split(" ")));

            // The removals all take index 0 in turn. After this line the frequency word is first,
            // and after the next three lines the list holds only durations. With fewer than four
            // words, remove throws and the input is returned unchanged.
            list.remove(0);

            int frequency = Integer.parseInt(list.remove(0).toString(), 16);
            list.remove(0);
            list.remove(0);


            // Durations are replaced in place, so list order is kept and the frequency can still
            // be put in front afterwards.
            for (int i = 0; i < list.size(); i++) {
                // Each duration word is read as hex and scaled by the carrier period. For example,
                // with 006D "0015" = 21 gives 552 and "0040" = 64 gives 1683.
                int d = (int) Math.round(Integer.parseInt(list.get(i).toString(), 16) * frequency * 0.241246);
                 list.set(i, Integer.toString(d));
            }

            // Uses the same product as the durations but without a duration word, and the int cast
            // truncates instead of rounding. For example, 006D = 109 gives 1000000 / (109 *
            // 0.241246) = 38028.87, which becomes 38028; 006E = 110 gives 37683.
            int frequencyHz = (int) (1000000 / (frequency * 0.241246));
            // Inserted at index 0 so that transmitCode can read it as the first comma field.
            list.add(0, Integer.toString(frequencyHz));


            // Every value, the last one included, is followed by a comma, giving for example
            // "38028,552,1683,"; transmitCode's split drops the trailing empty field.
            String codeTimings = "";
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                String val = (String) iterator.next();
                codeTimings += val + ",";
            }

            return codeTimings;


        } catch (Exception ex) {
        }
        // Reached only when a step above threw. The caller then stores the space-separated hex
        // string, which transmitCode cannot parse and therefore reports through showError.
        return irCode;
    }

    /**
     * Sends the stored code for a view id. It calls fallbackHelper.showError when there is no
     * emitter or when any step throws, so it never passes an exception to the caller.
     */
    public final void transmitCode(int resId) {
        try {

            // The emitter is checked again on every send rather than taken from the check made in
            // onCreateView.
            if (irTransmitter.hasIrEmitter()) {

                // String.valueOf turns a missing entry into the text "null". That text splits into
                // one field, yields no timings, and fails Integer.parseInt at the frequency step,
                // so control ends in the catch.
                String irCode = String.valueOf(irCodes.get(resId));

                // String.split drops trailing empty strings, so the comma at the end of the stored
                // string adds no empty element. Field 0 is the frequency and the remaining fields
                // are the durations.
                String[] timings = irCode.split(",");
                // The length is one less than the field count because field 0 is not a duration;
                // for example, "38028,552,1683," splits into three fields and yields two timings.
                int[] intTimings = new int[timings.length - 1];
                for (int i = 0; i < intTimings.length; i++) {
                    intTimings[i] = Integer.parseInt(timings[i + 1]);
                }
                // The timing array is passed first and the frequency second; the frequency is
                // parsed last, after all durations have parsed.
                irTransmitter.transmit(intTimings, Integer.parseInt(timings[0]));
            } else {
                Log.e("LOG", "not supported options");
                // Reached when the device reports no emitter; no code is parsed or sent in this
                // case.
                fallbackHelper.showError();
            }

        } catch (Exception ignored) {
            // This catch covers every parse failure, including an unconverted hex string or a
            // missing code, and reports it the same way as a missing emitter.
            fallbackHelper.showError();
        }
    }

    /**
     * Sends the code and then vibrates for 100 ms. Any exception from transmitCode is caught here,
     * so the vibration follows every send attempt, whether or not sending succeeded or showError
     * ran. This path needs activity to be set, which onCreateView does.
     */
    public final void pressButton(int resId){
        try {
            transmitCode(resId);
        } catch (Exception e) {
        }


        //vibration
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 onward. Older devices use the deprecated
        // vibrate(long) call with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
    }

    }
    /**
     * Each transmitting case passes on the same id it matched, so the irCodes lookup always uses
     * the clicked view's id. A view id with no case here does nothing.
     */
    @Override
    public final void onClick(View view) {

        // The case blocks are independent, and every case ends with break, so exactly one action
        // runs per click.
        switch (view.getId()) {
            case R.id.btnPower: {
                pressButton(R.id.btnPower);
                break;
            }
            case R.id.imgVolumeDown: {
                pressButton(R.id.imgVolumeDown);
                break;
            }
            case R.id.imgVolumeUp: {
                pressButton(R.id.imgVolumeUp);
                break;
            }
            case R.id.imgChannalUp: {
                pressButton(R.id.imgChannalUp);
                break;
            }
            case R.id.imgChannalDown: {
                pressButton(R.id.imgChannalDown);
                break;
            }
            case R.id.btnMute: {
                pressButton(R.id.btnMute);
                break;
            }
            case R.id.btnAvTv: {
                pressButton(R.id.btnAvTv);
                break;
            }
            case R.id.btnChanelList: {
                pressButton(R.id.btnChanelList);
                break;
            }
            case R.id.btnIndex: {
                pressButton(R.id.btnIndex);
                break;
            }
            case R.id.btnOne: {
                pressButton(R.id.btnOne);
                break;
            }
            case R.id.btnTwo: {
                pressButton(R.id.btnTwo);
                break;
            }
            case R.id.btnThree: {
                pressButton(R.id.btnThree);
                break;
            }
            case R.id.btnFour: {
                pressButton(R.id.btnFour);
                break;
            }
            case R.id.btnFive: {
                pressButton(R.id.btnFive);
                break;
            }
            case R.id.btnSix: {
                pressButton(R.id.btnSix);
                break;
            }
            case R.id.btnSeven: {
                pressButton(R.id.btnSeven);
                break;
            }
            case R.id.btnEight: {
                pressButton(R.id.btnEight);
                break;
            }
            case R.id.btnNine: {
                pressButton(R.id.btnNine);
                break;
            }
            case R.id.btnZero: {
                pressButton(R.id.btnZero);
                break;
            }
            case R.id.arrowUp: {
                pressButton(R.id.arrowUp);
                break;
            }
            case R.id.arrowLeft: {
                pressButton(R.id.arrowLeft);
                break;
            }
            case R.id.arrowRight: {
                pressButton(R.id.arrowRight);
                break;
            }
            case R.id.arrowDown: {
                pressButton(R.id.arrowDown);
                break;
            }
            case R.id.arrowOk: {
                pressButton(R.id.arrowOk);
                break;
            }
            case R.id.btnMenu: {
                pressButton(R.id.btnMenu);
                break;
            }
            case R.id.btnR: {
                pressButton(R.id.btnR);
                break;
            }
            case R.id.btnG: {
                pressButton(R.id.btnG);
                break;
            }
            case R.id.btnY: {
                pressButton(R.id.btnY);
                break;
            }
            case R.id.btnB: {
                pressButton(R.id.btnB);
                break;
            }
            // Only this button does not transmit or vibrate; it only toggles layouts.
            case R.id.btnNumpad: {
                // isShown is true only when the view and all its ancestors are visible and it is
                // attached. A dialpad hidden by a parent therefore counts as not shown, and the
                // else branch shows it.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    // Both layouts are set on every toggle, so after the first press exactly one
                    // of them is visible, whatever their starting state.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    // This branch is the reverse of the one above, bringing the dialpad back and
                    // hiding the numbers layout.
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            }
        }

    }

}
