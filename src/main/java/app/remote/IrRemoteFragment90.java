/*
 * Shows a TV remote control screen and sends infrared bursts for its buttons. On the first view
 * creation, onCreateView inflates the layout and binds each button. It then fills irCodes with one
 * timing string per button id by passing hex codes through parseIrTiming, and registers the
 * fragment as the click listener. A click goes through onClick to pressKey, which calls
 * transmitKey and then vibrates briefly. transmitKey looks up the stored string by the same view
 * id, splits it into a frequency and an int pattern, and hands both to IrTransmitter. The numpad
 * button sends nothing and only swaps which of two layouts is visible.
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
 * The fragment is its own click listener for every button, so one view id serves as both the
 * switch label in onClick and the key into irCodes.
 */
public class IrRemoteFragment90 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and then kept: while it is non-null, later onCreateView calls skip all setup
     * and return this same view tree.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView call, and used by pressKey to reach the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Button views bound in onCreateView; every one of these except numpadButtonView has a timing
     * entry in irCodes under its own view id.
     */
    public ImageView oneView, twoView, threeView, fourView, fiveView, sixView, sevenView, eightView, nineView, zeroView;
    public ImageView upView, leftView, rightView, downView, arrowOkView;
    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteView, avTvView, channelListView, indexView;
    public ImageView menuView, redButtonView, greenButtonView, numpadButtonView, yellowButtonView, blueButtonView;
    /**
     * The two panels that the numpad button toggles; after each toggle one is VISIBLE and the
     * other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Shows the error from transmitKey in two cases: when no emitter is reported, and when any
     * lookup, parse or send step throws.
     */
    public IrErrorNotifier irHelper;
    /**
     * Raw SparseArray from view id to the comma-separated String returned by parseIrTiming; get
     * returns Object, which transmitKey turns back into a String with String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Used for hasIrEmitter and transmit; it is created in onCreateView, so no key can be sent
     * before the view has been built once.
     */
    public IrTransmitter irManager;


    /**
     * Builds the whole screen only when rootView is null, so a repeat call reuses the existing
     * bindings and parsed codes instead of inflating and parsing again.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every call, including calls that return the cached view.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            irHelper = new IrErrorNotifier(getActivity());

            // Each cast assumes the layout declares that id with an ImageView; an id on a
            // different widget type would throw ClassCastException here.
            powerView = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownView = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownView = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteView = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvView = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListView = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexView = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneView = (ImageView) rootView.findViewById(R.id.btnOne);
            twoView = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeView = (ImageView) rootView.findViewById(R.id.btnThree);
            fourView = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveView = (ImageView) rootView.findViewById(R.id.btnFive);
            sixView = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenView = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightView = (ImageView) rootView.findViewById(R.id.btnEight);
            nineView = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroView = (ImageView) rootView.findViewById(R.id.btnZero);
            // These two layouts are the ones the numpad case in onClick swaps; neither gets a
            // click listener.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            upView = (ImageView) rootView.findViewById(R.id.arrowUp);
            leftView = (ImageView) rootView.findViewById(R.id.arrowLeft);
            rightView = (ImageView) rootView.findViewById(R.id.arrowRight);
            downView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuView = (ImageView) rootView.findViewById(R.id.btnMenu);
            redButtonView = (ImageView) rootView.findViewById(R.id.btnR);
            greenButtonView = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButtonView = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yellowButtonView = (ImageView) rootView.findViewById(R.id.btnY);
            blueButtonView = (ImageView) rootView.findViewById(R.id.btnB);

            // All codes are parsed up front. A malformed hex string does not fail here:
            // parseIrTiming stores it unchanged, and the problem surfaces only on a press, through
            // transmitKey's error path.
            irCodes = new SparseArray();

            // Each entry is keyed by the same view id that onClick later hands to pressKey, so key
            // and button must match exactly.
            irCodes.put(R.id.imgVolumeDown, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A5 0155 0055 0015 0E45"));
            irCodes.put(R.id.imgVolumeUp, parseIrTiming("0000 006D 0022 0002 0153 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003E 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003E 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0598 0153 0054 0016 0E2A"));
            irCodes.put(R.id.imgChannalUp, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.imgChannalDown, parseIrTiming("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 059E 0154 0055 0016 0E36"));
            irCodes.put(R.id.btnMute, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 05A5 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnAvTv, parseIrTiming("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnChanelList, parseIrTiming("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnIndex, parseIrTiming("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05A1 0155 0055 0016 0E3D"));
            irCodes.put(R.id.btnOne, parseIrTiming("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A1 0155 0055 0015 0E3E"));
            irCodes.put(R.id.btnTwo, parseIrTiming("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnThree, parseIrTiming("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E45"));
            irCodes.put(R.id.btnFour, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnFive, parseIrTiming("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnSix, parseIrTiming("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A4 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnSeven, parseIrTiming("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E3F"));
            irCodes.put(R.id.btnEight, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnNine, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E49"));
            irCodes.put(R.id.btnZero, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnPower, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnMenu, parseIrTiming("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 059B 0154 0055 0016 0E32"));
            irCodes.put(R.id.btnR, parseIrTiming("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 059D 0154 0055 0016 0E34"));
            irCodes.put(R.id.btnG, parseIrTiming("0000 006D 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0599 0153 0054 0015 0E2B"));
            irCodes.put(R.id.btnY, parseIrTiming("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 059E 0155 0055 0016 0E39"));
            irCodes.put(R.id.btnB, parseIrTiming("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 05A5 0156 0055 0015 0E47"));
            irCodes.put(R.id.arrowUp, parseIrTiming("0000 006D 0022 0002 0157 00AB 0015 0016 0015 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 05A5 0156 0055 0015 0E45"));
            irCodes.put(R.id.arrowLeft, parseIrTiming("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0155 0055 0016 0E40"));
            irCodes.put(R.id.arrowRight, parseIrTiming("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 059F 0155 0055 0015 0E3B"));
            irCodes.put(R.id.arrowDown, parseIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E47"));
            irCodes.put(R.id.arrowOk, parseIrTiming("0000 006D 0022 0002 0156 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05A5 0155 0055 0015 0E43"));

            // All thirty buttons, including the numpad toggle, share this fragment as listener and
            // are told apart by id in onClick.
            powerView.setOnClickListener(this);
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
            downView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            menuView.setOnClickListener(this);
            redButtonView.setOnClickListener(this);
            greenButtonView.setOnClickListener(this);
            numpadButtonView.setOnClickListener(this);
            yellowButtonView.setOnClickListener(this);
            blueButtonView.setOnClickListener(this);

            ConsumerIrManager irManager2 = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the host activity; transmitKey depends on this instance for both the
            // emitter check and the send.
            irManager = new IrTransmitter(activity);

            // Any exception from these emitter queries is swallowed, so view creation still
            // returns rootView on devices where they throw.
            try {
                irManager.hasIrEmitter();
                if (irManager.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange c_range : irManager.getCarrierFrequencies()) {
                        c_range.getMinFrequency();
                        c_range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // On repeat calls this is the cached view from the first call.
        return rootView;
    }

    // Converts a hex timing code into "frequency,duration,duration,..." form;
    // returns the input unchanged if it cannot be parsed.
    public final String parseIrTiming(String xmlIrTiming) {
        // Starting from the input means that any exception below leaves the caller with the
        // original hex string rather than a partial result.
        String irTimingArray = xmlIrTiming;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove and add calls below would throw UnsupportedOperationException on it.
            List<String> rawTimingParts = new ArrayList<String>(Arrays.asList(xmlIrTiming.split(" ")));
            // Tokens are consumed by position: the first is dropped, the second is the frequency
            // word, and the third and fourth are dropped. With fewer than four fields, remove
            // throws and the raw input is returned.
            rawTimingParts.remove(0);
            // Parsed as base 16, so for example a word of 000A becomes 10.
            int carrierFrequency = Integer.parseInt(rawTimingParts.remove(0), 16);
            rawTimingParts.remove(0);
            rawTimingParts.remove(0);
            // Each remaining hex word is scaled by 26 in place, so 0002 becomes 52 and 0003
            // becomes 78. A non-hex token throws NumberFormatException, and the method falls back
            // to the raw input.
            for (int i = 0; i < rawTimingParts.size(); i++) {
                rawTimingParts.set(i, Integer.toString(Integer.parseInt(rawTimingParts.get(i), 16) * 26));
            }
            // With a frequency word of 10 this gives 1000000 / 2.41246, about 414514.66, which the
            // int cast below truncates to 414514. A word of 0 divides a double by zero, giving
            // Infinity, which the cast turns into Integer.MAX_VALUE instead of throwing.
            double period = 1000000d / (carrierFrequency * 0.241246);
            // Inserted at index 0 so the computed value comes before the durations, which is the
            // order transmitKey relies on when it reads irValues[0] as the frequency.
            rawTimingParts.add(0, Integer.toString((int) period));
            irTimingArray = "";
            // Each value is followed by a comma, so the running example yields "414514,52,78,".
            // The trailing comma does no harm because String.split drops trailing empty strings.
            for (String val : rawTimingParts) {
                irTimingArray += val + ",";
            }
        } catch (Exception exception) {
        }
        return irTimingArray;
    }

    /**
     * Sends the string stored for buttonId: the first comma field becomes the frequency argument
     * and the rest become the int pattern.
     */
    public final void transmitKey(int buttonId) {
        try {
            // The emitter is checked on every press, not only at creation; a false result logs and
            // shows the error instead of sending.
            if (irManager.hasIrEmitter()) {
                // For an id with no entry, SparseArray.get returns null, which String.valueOf
                // turns into the text "null". That text later fails parseInt and lands in the
                // catch, so an unmapped button shows the error.
                String irBurstCode = String.valueOf(irCodes.get(buttonId));
                String[] irValues = irBurstCode.split(",");
                // One shorter than the field count because field 0 is the frequency;
                // "414514,52,78," gives a two-element pattern of 52 and 78. A string that was
                // never converted has no commas, so this array is empty and the frequency parse
                // below throws.
                int[] irCode = new int[irValues.length - 1];
                for (int i = 0; i < irCode.length; i++) {
                    // Offset by one to skip the frequency field.
                    irCode[i] = Integer.parseInt(irValues[i + 1]);
                }
                int carrierFrequency = Integer.parseInt(irValues[0]);
                // Reached only after every field has parsed as a decimal int.
                irManager.transmit(irCode, carrierFrequency);
            } else {
                Log.e("LOG", "not supported options");
                irHelper.showError();
            }
        } catch (Exception e) {
            // Exceptions from lookup, parsing or sending are reported through irHelper here rather
            // than propagated to pressKey.
            irHelper.showError();
        }
    }

    /**
     * Handles one button press: sends the code, then vibrates whether or not sending succeeded,
     * because transmitKey reports its own failures.
     */
    public final void pressKey(int id) {
        try {
            transmitKey(id);
        } catch (Exception e) {

        }
        // Vibration length in milliseconds, shared by both API branches below.
        int pressTime = 100;

        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect is available from API 26 (O) onward; older devices take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(pressTime, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // The older overload takes the same 100 ms duration directly.
            v.vibrate(pressTime);
        }    }

    /**
     * Sends every transmit button to pressKey with its own id and handles the numpad button
     * locally; an id not listed has no effect.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {

            // Each case passes the clicked id through unchanged. A newly added button therefore
            // also needs an irCodes entry in onCreateView, or pressing it ends in the error
            // display.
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
            // The numpad button has no irCodes entry and never transmits; it only swaps the two
            // panels.
            case R.id.btnNumpad:
                // isShown is false if dialpadLayout or any of its ancestors is not visible. A
                // hidden parent therefore also leads to the else branch, which shows the dialpad.
                if (dialpadLayout.isShown()) {
                    // GONE also removes the panel from layout measurement, unlike INVISIBLE.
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
