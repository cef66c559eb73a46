/*
 * Presents a TV remote-control screen and sends infrared codes when its buttons are tapped. On the
 * first onCreateView it inflates the layout, binds every button, converts each hex code string
 * with convertIrCode into a comma-separated "frequency,duration,duration," string stored in
 * irCodes under the button's view id, and registers itself as every button's click listener. A tap
 * flows onClick → pressKey → sendIrCode, which parses the stored string back into a carrier
 * frequency and an int pattern and hands them to IrTransmitter, then pressKey vibrates. The numpad
 * button instead swaps which of two panels is visible. onCreateView must run before any tap,
 * because sendIrCode and pressKey read irTransmitter, irCodes, errorNotifier and activity, all set
 * there.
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
 * The fragment is the single click listener for every button, and all of its state lives in public
 * fields that onCreateView fills in once per instance.
 */
public class RemoteFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned from getActivity() on every onCreateView call, even when the cached view is
     * reused; pressKey reads it to reach the vibrator service, so it has to be set before the
     * first tap.
     */
    public FragmentActivity activity;

    /**
     * Each of these views is bound to a layout id in onCreateView and wired to onClick; every one
     * except numpadView also has a matching code entry in irCodes under the same id.
     */
    public ImageView powerView, powerOffView, volumeDownView, volumeUpView, channelUpView, channelDownView;
    public ImageView muteView, avTvView, channelListView, indexView;
    public ImageView oneView, twoView, threeView, fourView, fiveView, sixView, sevenView, eightView, nineView, zeroView;
    public ImageView menuView, redView, greenView, numpadView, yellowView, blueView;
    public ImageView upView, leftView, rightView, arrowDownView, arrowOkView;


    /**
     * Built in onCreateView from the activity; sendIrCode asks it on every tap whether an emitter
     * exists before transmitting through it.
     */
    public IrTransmitter irTransmitter;
    public IrErrorNotifier errorNotifier;
    /**
     * Raw SparseArray keyed by view id, each value the string produced by convertIrCode; because
     * the type is raw, get returns Object, which sendIrCode turns back into text with
     * String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Cached layout; while it is non-null, onCreateView skips every lookup, code conversion and
     * listener registration and returns this same view.
     */
    public View rootView;
    /**
     * Two alternating panels; the numpad button hides one and shows the other on each tap.
     */
    public RelativeLayout dialpadLayout,numbersLayout;

    /**
     * Builds the view and all fragment state the first time only; later calls only refresh
     * activity and hand back the cached rootView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        if (rootView == null){
            // Inflated with attachToRoot false, so the container supplies layout parameters only
            // and the fragment machinery attaches the returned view itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any tap can happen, because sendIrCode calls it on both the
            // no-emitter branch and the exception branch.
            errorNotifier = new IrErrorNotifier(getActivity());

            // findViewById returns null for an id that is absent from the inflated layout, so each
            // id looked up here has to exist in that layout or the setOnClickListener calls below
            // throw.
            powerView = rootView.findViewById(R.id.btnPower);
            powerOffView = rootView.findViewById(R.id.btnPowerOff);
            volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = rootView.findViewById(R.id.imgChannalUp);
            channelDownView = rootView.findViewById(R.id.imgChannalDown);
            muteView = rootView.findViewById(R.id.btnMute);
            avTvView = rootView.findViewById(R.id.btnAvTv);
            channelListView = rootView.findViewById(R.id.btnChanelList);
            indexView = rootView.findViewById(R.id.btnIndex);

            oneView = rootView.findViewById(R.id.btnOne);
            twoView = rootView.findViewById(R.id.btnTwo);
            threeView = rootView.findViewById(R.id.btnThree);
            fourView = rootView.findViewById(R.id.btnFour);
            fiveView = rootView.findViewById(R.id.btnFive);
            sixView = rootView.findViewById(R.id.btnSix);
            sevenView = rootView.findViewById(R.id.btnSeven);
            eightView = rootView.findViewById(R.id.btnEight);
            nineView = rootView.findViewById(R.id.btnNine);
            zeroView = rootView.findViewById(R.id.btnZero);

            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            upView = rootView.findViewById(R.id.arrowUp);
            leftView = rootView.findViewById(R.id.arrowLeft);
            rightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);

            menuView = rootView.findViewById(R.id.btnMenu);
            redView = rootView.findViewById(R.id.btnR);
            greenView = rootView.findViewById(R.id.btnG);
            numpadView = rootView.findViewById(R.id.btnNumpad);
            yellowView = rootView.findViewById(R.id.btnY);
            blueView = rootView.findViewById(R.id.btnB);

            // Codes are converted once here rather than on every tap; a string that convertIrCode
            // cannot parse is stored in its original space-separated form and only fails later,
            // when sendIrCode tries to read numbers out of it.
            irCodes = new SparseArray<>();

            irCodes.put(R.id.imgVolumeDown, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
            irCodes.put(R.id.imgVolumeUp, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
            irCodes.put(R.id.imgChannalUp, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 06F5 0156 0055 0016 06F5"));
            irCodes.put(R.id.imgChannalDown, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
            irCodes.put(R.id.btnMute, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
            irCodes.put(R.id.btnAvTv, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F7 0156 0055 0016 06F7"));
            // This entry and the four colour-button entries below use a different second word from
            // the rest, so convertIrCode derives a different period and carrier frequency for
            // them.
            irCodes.put(R.id.btnChanelList, convertIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
            irCodes.put(R.id.btnIndex, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 06F6 0156 0055 0015 0E46"));

            // Each digit button has its own entry and each tap sends exactly one code, so a
            // multi-digit number is sent as separate taps.
            irCodes.put(R.id.btnOne, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0155 0055 0016 0E45"));
            irCodes.put(R.id.btnTwo, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E42"));
            irCodes.put(R.id.btnThree, convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnFour, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E46"));
            irCodes.put(R.id.btnFive, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));
            irCodes.put(R.id.btnSix, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
            irCodes.put(R.id.btnSeven, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0016 0E45"));
            irCodes.put(R.id.btnEight, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F8 0156 0055 0016 06F8"));
            irCodes.put(R.id.btnNine, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0054 0016 0E43"));
            irCodes.put(R.id.btnZero, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0156 0055 0016 0E49"));

            irCodes.put(R.id.btnPower, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F6 0156 0055 0016 06F6"));
            irCodes.put(R.id.btnPowerOff, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F7 0156 0055 0016 06F7"));

            irCodes.put(R.id.btnMenu, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F8 0156 0055 0016 0E47"));
            irCodes.put(R.id.btnR, convertIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
            irCodes.put(R.id.btnG, convertIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
            irCodes.put(R.id.btnY, convertIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
            irCodes.put(R.id.btnB, convertIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));

            irCodes.put(R.id.arrowUp, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 06F4 0155 0055 0016 06F4"));
            irCodes.put(R.id.arrowLeft, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0157 0055 0016 06F6"));
            irCodes.put(R.id.arrowRight, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F7 0156 0055 0016 0E47"));
            irCodes.put(R.id.arrowDown, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));
            irCodes.put(R.id.arrowOk, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F5 0155 0055 0016 06F5"));

            // Registering this fragment on every button routes all taps through onClick, which
            // dispatches on the tapped view's id.
            powerView.setOnClickListener(this);
            powerOffView.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            muteView.setOnClickListener(this);
            avTvView.setOnClickListener(this);
            channelListView.setOnClickListener(this);
            indexView.setOnClickListener(this);
            oneView.setOnClickListener(this);
            twoView.setOnClickListener(this);
            threeView.setOnClickListener(this);
            fourView.setOnClickListener(this);
            fiveView.setOnClickListener(this);
            sixView.setOnClickListener(this);
            sevenView.setOnClickListener(this);
            eightView.setOnClickListener(this);
            nineView.setOnClickListener(this);
            zeroView.setOnClickListener(this);
            upView.setOnClickListener(this);
            leftView.setOnClickListener(this);
            rightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            menuView.setOnClickListener(this);
            redView.setOnClickListener(this);
            greenView.setOnClickListener(this);
            numpadView.setOnClickListener(this);
            yellowView.setOnClickListener(this);
            blueView.setOnClickListener(this);


            ConsumerIrManager manager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is created only on the first inflation, together with the rest of
            // the cached state.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if(irTransmitter.hasIrEmitter()) {
                    for(ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                                range.getMinFrequency(); //min and max frequencies are
                                range.getMaxFrequency(); //defined in Hz.
                    }
                }
            }catch (Exception e){
            }
        }

        // Returned on every call, whether freshly inflated or taken from the cache.
        return rootView;
    }

    /**
     * Turns a space-separated hex code string into a comma-separated decimal string whose first
     * value is the carrier frequency in Hz and whose remaining values are durations in µs, the
     * layout that sendIrCode splits apart. For "0000 006D 0022 0002 0015 003F" the result is
     * "38028,552,1657,".
     */
    public final String convertIrCode(String data) {
        // On a parse failure the input is returned unchanged.
        String irCode = data;
        // Too few words or any non-hex word throws inside this block; for example an empty string
        // splits into one empty word, so the first remove succeeds and the parse of the next word
        // fails on an empty list.
        try {
            // The code string is split into frames of 4 digits.
            List<String> frames = new ArrayList<>(Arrays.asList(data.split(" ")));
            //Remove char (0000) from first position
            frames.remove(0);
            //Read char (006D) as hex; it gives the carrier frequency
            int timeBase = Integer.parseInt(frames.remove(0), 16);
            //Remove char (0022) from first position
            frames.remove(0);
            //Remove char (0002) from first position
            frames.remove(0);

            // Each remaining frame is read as hex and scaled by the carrier period.
            for (int i = 0; i < frames.size(); i++) {
                // The period is timeBase * 0.241246 µs. For example, with 006D "0015" is 21,
                // giving 552, and "003F" is 63, giving 1657.
                String newIt = Integer.toString((int) Math.round(Integer.parseInt(frames.get(i), 16) * timeBase * 0.241246));
                // Replacing each word in place keeps the durations in the same order as the input
                // words, so the pattern sendIrCode builds follows the input sequence exactly.
                frames.set(i, newIt);
            }

            //  IR carriers' frequency; divide 1 sec with the product of timeBase and 0.241246.
            double carrierFreq = 1_000_000.0 / (timeBase * 0.241246);
            // Durations are rounded but the frequency is truncated by the int cast: with 006D
            // (109) the period is about 26.2958 µs, so 1,000,000 / 26.2958 ≈ 38028.9 becomes
            // 38028, and with 006E (110) it becomes 37683. A time base of 0 divides to Infinity,
            // which the cast turns into Integer.MAX_VALUE. Inserting at index 0 puts the frequency
            // ahead of every duration, where sendIrCode reads it.
            frames.add(0, Integer.toString((int) carrierFreq));

            // Concatenate frames as data string.
            irCode = "";
            // Each value is followed by a comma, including the last, so the result ends with a
            // trailing comma; String.split in sendIrCode drops that trailing empty piece, so no
            // empty entry reaches the pattern.
            for (String freq : frames) {
                irCode += freq + ",";
            }
        }catch (Exception e){
        }

        // Either the converted string or, if anything above threw, the untouched input.
        return irCode;
    }

    /**
     * Looks up the stored string for a view id, splits it back into the carrier frequency and the
     * duration pattern, and hands both to the transmitter; any exception inside the try ends in
     * errorNotifier.showError instead of propagating to pressKey.
     */
    public final void sendIrCode(int key) {
        try {

            // The emitter check runs on every tap, so on a device without one nothing is parsed
            // and the user gets the error instead.
            if (irTransmitter.hasIrEmitter()) {
                // A key with no entry makes get return null, which String.valueOf turns into the
                // text "null"; parsing that as the frequency throws and reaches the catch. A
                // stored "38028,552,1657," splits into three pieces.
                String[] irData = String.valueOf(irCodes.get(key)).split(",");
                // One slot fewer than the pieces because the first piece is the frequency; for the
                // three pieces above the pattern is [552, 1657].
                int[] pattern = new int[irData.length - 1];
                for (int i = 0; i < pattern.length; i++)
                    pattern[i] = Integer.parseInt(irData[i + 1]);

                // The frequency is parsed after the pattern loop; an unconverted, still
                // space-separated string splits into a single piece, leaves an empty pattern and
                // fails right here on that piece.
                irTransmitter.transmit(pattern, Integer.parseInt(irData[0]));
            } else {
                // The missing-emitter case is logged and then reported through the same notifier
                // the catch uses.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }

        } catch (Exception e) {
            // Covers parse failures, missing keys and any exception thrown by the transmitter
            // alike, all with the same user-facing error.
            errorNotifier.showError();
        }
    }

    @Override
    public final void onClick(View view) {
        // Each transmit case passes its own id as the key, so the switch label, the pressKey
        // argument and the irCodes key must stay the same id. An id with no case here has no
        // effect when tapped.
        switch (view.getId()) {
            // Every transmit case has this same shape, so adding a button takes a new case, a
            // field lookup, an irCodes entry and a listener registration, all using the same id.
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;

            case R.id.btnPowerOff:
                pressKey(R.id.btnPowerOff);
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

            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;

            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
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

            // Swaps which panel is visible instead of transmitting and without vibrating; isShown
            // also requires every ancestor to be visible, so if the fragment's view is hidden the
            // else branch runs and the dialpad is shown.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown())
                {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                // Leaving the switch here keeps this button from falling into the next case.
                break;

            case R.id.btnY:
                pressKey(R.id.btnY);
                break;

            case R.id.btnB:
                pressKey(R.id.btnB);
                break;


        }
    }

    /**
     * Sends the code for the given id and then vibrates for 100 ms; the vibration follows every
     * call, whether the send succeeded or failed or the device had no emitter, because sendIrCode
     * handles its own errors and anything else thrown is caught here.
     */
    public final void pressKey(int btnValue) {
        try {
            sendIrCode(btnValue);
        }catch (Exception e)
        {
        }
        // Relies on activity having been set by onCreateView; the vibrator service is looked up
        // again on every press.
        Vibrator vibratorService = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 onward; older devices take the plain millisecond
        // overload, and both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // DEFAULT_AMPLITUDE leaves the vibration strength to the device.
            vibratorService.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            vibratorService.vibrate(100);
        }

    }

}
