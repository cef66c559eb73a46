/*
 * Shows a set of remote-control buttons; when one is tapped it sends the matching infrared pattern
 * through IrTransmitter and then vibrates briefly. On first creation, onCreateView inflates the
 * layout, converts each hex code string with parseIrPattern into a "carrier,duration,..." string,
 * stores it in irCodes keyed by the button's view id, and registers the fragment as click listener
 * for every button. onClick passes the tapped view's id to sendKeyWithVibration, which calls
 * sendKey to look up that string, split it back into numbers and hand them to the transmitter,
 * then vibrates. The numpad button only swaps the visibility of the dialpad and number layouts.
 * irCodes and irTransmitter must be built by onCreateView before any key is sent.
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

public class RemoteControlFragment extends Fragment implements View.OnClickListener {

    /**
     * Set again on every onCreateView call, even when the cached view is reused;
     * sendKeyWithVibration reads it to get the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Inflated only on the first onCreateView call; later calls return this same view, so button
     * lookups, the code table and the transmitter are built once per fragment instance.
     */
    public View rootView;
    /**
     * Button views found by id in onCreateView; each one gets this fragment as its click listener,
     * and most share their view id with a key in irCodes.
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
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * The numpad button toggles these two panels so that after each tap one is visible and the
     * other is gone.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Keyed by button view id; each value is the converted string from parseIrPattern, carrier
     * first and then durations, every element followed by a comma. Only the ids put in
     * onCreateView have entries.
     */
    public SparseArray<String> irCodes;
    /**
     * Created in onCreateView; sendKey asks it whether an emitter exists and hands it the parsed
     * carrier and durations.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shown by sendKey whenever a key cannot be sent, whether no emitter is reported or parsing or
     * transmission throws.
     */
    public IrErrorNotifier errorNotifier;

    /**
     * Builds the view only once: the null check on rootView makes every later call skip inflation,
     * the code table and the transmitter setup, and return the cached view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // Read before the null check, so the activity reference is refreshed even when the cached
        // view is returned.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // its container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, viewGroup,false);
            errorNotifier = new IrErrorNotifier(getActivity());
            powerButton =  rootView.findViewById(R.id.btnPower);
            volumeDownButton =  rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton =  rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton =  rootView.findViewById(R.id.imgChannalUp);
            channelDownButton =  rootView.findViewById(R.id.imgChannalDown);
            muteButton =  rootView.findViewById(R.id.btnMute);
            avTvButton =  rootView.findViewById(R.id.btnAvTv);
            channelListButton =  rootView.findViewById(R.id.btnChanelList);
            indexButton =  rootView.findViewById(R.id.btnIndex);
            oneButton =  rootView.findViewById(R.id.btnOne);
            twoButton =  rootView.findViewById(R.id.btnTwo);
            threeButton =  rootView.findViewById(R.id.btnThree);
            fourButton =  rootView.findViewById(R.id.btnFour);
            fiveButton =  rootView.findViewById(R.id.btnFive);
            sixButton =  rootView.findViewById(R.id.btnSix);
            sevenButton =  rootView.findViewById(R.id.btnSeven);
            eightButton =  rootView.findViewById(R.id.btnEight);
            nineButton =  rootView.findViewById(R.id.btnNine);
            zeroButton =  rootView.findViewById(R.id.btnZero);
            dialpadLayout =  rootView.findViewById(R.id.rlDialpad);
            numbersLayout =  rootView.findViewById(R.id.rlNumbers);
            arrowUpButton =  rootView.findViewById(R.id.arrowUp);
            arrowLeftButton =  rootView.findViewById(R.id.arrowLeft);
            arrowRightButton =  rootView.findViewById(R.id.arrowRight);
            arrowDownButton =  rootView.findViewById(R.id.arrowDown);
            arrowOkButton =  rootView.findViewById(R.id.arrowOk);
            menuButton =  rootView.findViewById(R.id.btnMenu);
            redButton =  rootView.findViewById(R.id.btnR);
            greenButton =  rootView.findViewById(R.id.btnG);
            numpadButton =  rootView.findViewById(R.id.btnNumpad);
            yellowButton =  rootView.findViewById(R.id.btnY);
            blueButton =  rootView.findViewById(R.id.btnB);

            // Each code is converted once here rather than on every tap; sendKey only has to split
            // the stored string and parse decimal numbers.
            irCodes = new SparseArray<>();

            // parseIrPattern reads only the second word as the frequency value, drops the first,
            // third and fourth, and converts every remaining word to a duration, so entries whose
            // third and fourth words differ are all handled the same way.
            irCodes.put(R.id.imgVolumeDown,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.imgVolumeUp,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.imgChannalUp,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.imgChannalDown,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnMute,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnAvTv,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnChanelList,
                    parseIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

            irCodes.put(R.id.btnIndex,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnOne,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnTwo,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnThree,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnFour,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnFive,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnSix,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnSeven,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnEight,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnNine,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnZero,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnPower,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.btnMenu,
                    parseIrPattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));

            irCodes.put(R.id.btnR,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.btnG,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));

            irCodes.put(R.id.btnY,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.btnB,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.arrowUp,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.arrowLeft,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.arrowRight,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.arrowDown,
                    parseIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

            irCodes.put(R.id.arrowOk,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E3B"));

            // Every button, including the numpad toggle that has no IR code, routes its taps to
            // onClick.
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
                // The transmitter is created inside the same first-time block, so sendKey depends
                // on onCreateView having run at least once.
                irTransmitter = new IrTransmitter(activity);
                // Exceptions from the emitter check and the frequency-range query are swallowed
                // here, so a failing IR service still leaves the view returned normally.
                try {
                    irTransmitter.hasIrEmitter();
                    if (irTransmitter.hasIrEmitter()) {
                        for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                            int min = range.getMinFrequency();
                            int max = range.getMaxFrequency();
                        }
                    }
                } catch (Exception e) {
                }
        }
            // Returned on every call, whether just inflated or taken from the cache.
            return rootView;
        }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String parseIrPattern(String pattern) {
        // Any exception during splitting or hex parsing is caught and the input string is returned
        // unchanged, because pattern is only overwritten after parsing succeeds; sendKey later
        // fails to parse that text and shows the error.
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // remove calls below would throw on it.
            ArrayList<String> patternArr = new ArrayList<>(Arrays.asList(pattern.split(" ")));

            // Header handling: word 0 is dropped, word 1 is read in hex as the frequency value,
            // and words 2 and 3 are dropped, so after these four removals index 0 holds the first
            // duration word.
            patternArr.remove(0);
            int frequency = Integer.parseInt(patternArr.remove(0), 16);
            patternArr.remove(0);
            patternArr.remove(0);

            // Each remaining hex word is replaced in place by its value times 26; for example 000A
            // becomes 10 * 26 = 260 and 0014 becomes 20 * 26 = 520.
            for (int i = 0; i < patternArr.size(); i++) {
                patternArr.set(i, Integer.toString(Integer.parseInt(patternArr.get(i), 16) * 26));
            }
            // now it contains the pattern in microseconds

            // calculating the carrier frequency
            double tBit = 0.241246;
            // Worked example: a second header word of 0064 gives frequency 100, 100 * 0.241246 =
            // 24.1246, and 1000000 / 24.1246 ≈ 41451.46, truncated to 41451 by the int cast. It is
            // inserted at index 0 so sendKey reads the carrier first. A frequency word of 0000
            // makes the double division yield Infinity, which the cast turns into
            // Integer.MAX_VALUE.
            patternArr.add(0, Integer.toString((int) (1000000 / (frequency * tBit))));

            // Rebuilt with a comma after every element, so the result always ends in a comma; the
            // input 0000 0064 0000 0001 000A 0014 becomes 41451,260,520, and String.split in
            // sendKey drops the trailing empty field.
            pattern = "";
            for (String i : patternArr) {
                pattern += i + ",";
            }
        } catch (Exception e) {
        }
        return pattern;
    }

    /**
     * Looks up the converted string for a view id, splits it back into the carrier and an int
     * array of durations, and passes both to the transmitter. A missing emitter and every
     * exception caught here end in errorNotifier.showError instead of propagating.
     */
    public final void sendKey(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry gives null, which String.valueOf turns into the text null;
                // parsing that as the carrier then throws, so an unmapped id reaches the catch and
                // shows the error rather than transmitting.
                String[] parsedPattern = String.valueOf(irCodes.get(id)).split(",");
                // One shorter than the split array because element 0 is the carrier; for
                // 41451,260,520 the array becomes {260, 520}.
                int[] pattern = new int[parsedPattern.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(parsedPattern[i + 1]);
                }
                // The carrier is parsed from element 0 and passed separately from the duration
                // array.
                irTransmitter.transmit(pattern, Integer.parseInt(parsedPattern[0]));
            } else {
                // Reached when the transmitter reports no emitter; nothing is parsed or sent on
                // this path.
                Log.e("LOG","not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // Parse failures and any exception thrown by the transmitter end here, so onClick
            // never sees an exception from those steps.
            errorNotifier.showError();

        }
    }
    /**
     * Sends the key and then vibrates for 100 ms whether or not transmission succeeded, because
     * any exception from sendKey is swallowed before the vibration code runs.
     */
    public final void sendKeyWithVibration(int id) {
        try {

            sendKey(id);
        }
        catch(Exception e){

        }
        // Uses the activity stored by onCreateView, so this must not run before the view has been
        // created.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists only from API 26, so older devices use the plain duration
        // overload with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API level 26 (Oreo) and higher
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Older versions
            v.vibrate(100);
        }

    }

    @Override

    public final void onClick(View v) {
        // Each IR case passes the tapped view's own id, which is also its key in irCodes; a new
        // button therefore needs a case here plus an irCodes entry and a listener in onCreateView,
        // otherwise sendKey shows the error.
        switch (v.getId()) {
            case R.id.btnPower:
                sendKeyWithVibration(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                sendKeyWithVibration(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                sendKeyWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                sendKeyWithVibration(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                sendKeyWithVibration(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendKeyWithVibration(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendKeyWithVibration(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendKeyWithVibration(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendKeyWithVibration(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendKeyWithVibration(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendKeyWithVibration(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendKeyWithVibration(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendKeyWithVibration(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendKeyWithVibration(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendKeyWithVibration(R.id.btnZero);
                break;

            case R.id.arrowUp:
                sendKeyWithVibration(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                sendKeyWithVibration(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                sendKeyWithVibration(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                sendKeyWithVibration(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                sendKeyWithVibration(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                sendKeyWithVibration(R.id.btnMenu);
                break;

            case R.id.btnR:
                sendKeyWithVibration(R.id.btnR);
                break;

            case R.id.btnG:
                sendKeyWithVibration(R.id.btnG);
                break;

            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden dialpad, or one under a hidden parent, takes the else branch: the dialpad
                // is made visible and the numbers panel hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                }
                break;

            case R.id.btnY:
                sendKeyWithVibration(R.id.btnY);
                break;

            case R.id.btnB:
                sendKeyWithVibration(R.id.btnB);
                break;

            // Any view id without a case is ignored, so clicks from other views registered with
            // this listener do nothing.
            default:
                // Handle unknown ID or do nothing
                break;
        }
    }
}
