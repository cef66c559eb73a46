/*
 * Builds an infrared TV remote screen. onCreateView inflates the layout once, finds each button,
 * fills codeMap with one converted timing string per button id, and makes the fragment the click
 * handler of every ImageView button. A click goes from onClick to pressKey, which calls transmit
 * and then vibrates; transmit splits the stored string into a carrier value and a pattern array
 * and passes them to the IrTransmitter, and IrErrorNotifier reports any failure. The numpad button
 * is the only one that sends nothing; it swaps which of two layouts is visible. codeMap, emitter,
 * feedback and activity are all set in onCreateView, so the click path depends on it having run
 * first.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One instance serves as the OnClickListener for all its buttons, so every tap arrives in the
 * single onClick method and is told apart by view id.
 */
public class IrRemoteFragment62 extends Fragment implements View.OnClickListener {
    /**
     * Filled by findViewById in onCreateView and null until then; each one is registered with this
     * fragment as its click listener.
     */
    public ImageView volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, powerButton;
    public ImageView muteButton, avTvButton, channelListButton, indexButton, oneButton, twoButton, threeButton;
    public ImageView fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    public ImageView arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOk, btnMenu;
    public ImageView btnR, btnG, btnNumpad, btnY, btnB;

    /**
     * Cached inflated view; the null check in onCreateView uses it so the layout, listeners and
     * code table are built only once per fragment instance.
     */
    public View rootView;
    /**
     * Raw SparseArray keyed by a button's R.id; every value is the String that parseCode returned
     * for that button. btnNumpad has no entry because it never transmits.
     */
    public SparseArray codeMap;
    /**
     * The two containers that the numpad button swaps; onClick makes one GONE and the other
     * VISIBLE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Created in onCreateView and reused by transmit for both the hasIrEmitter check and the
     * actual send.
     */
    public IrTransmitter emitter;
    /**
     * Used by transmit to report a missing emitter or any failure while parsing or sending.
     */
    public IrErrorNotifier feedback;
    /**
     * Host activity, captured in onCreateView; pressKey reads the vibrator service from it, so it
     * must not be null when a key is pressed.
     */
    public FragmentActivity activity;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * one has to stay public and take no arguments.
     */
    public IrRemoteFragment62() {
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned on every call, before the cache check, so it tracks the current host even when
        // the cached view is returned.
        this.activity = getActivity();
        // Only the first call inflates and wires things up; later calls skip the whole block and
        // return the same rootView with the codeMap and listeners it already has.
        if (rootView == null) {
            // attachToRoot is false: the container only supplies layout parameters, and the
            // fragment machinery attaches the returned view itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            feedback = new IrErrorNotifier(getActivity());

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
            // These two layouts are not buttons; they are only used by the btnNumpad toggle in
            // onClick.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOk = rootView.findViewById(R.id.arrowOk);
            btnMenu = rootView.findViewById(R.id.btnMenu);
            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);

            // Each code string is converted once here, not on every tap. If parseCode cannot
            // convert one, it stores the raw text, and a later tap on that button ends in
            // feedback.showError from transmit.
            codeMap = new SparseArray();

            codeMap.put(R.id.imgVolumeDown, parseCode("0000 006D 0000 0022 0151 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0016 0015 003F 0015 0015 0015 003F 0015 0015 0015 0040 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05B8"));

            codeMap.put(R.id.imgVolumeUp, parseCode("0000 006D 0000 0022 0153 00AA 0015 0016 0015 0016 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0015 0016 0015 0040 0015 0015 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0015 0040 0015 05BE"));

            codeMap.put(R.id.imgChannalUp, parseCode("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0016 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 05BD"));

            codeMap.put(R.id.imgChannalDown, parseCode("0000 006D 0000 0022 0152 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 003F 0015 003F 0015 0015 0015 0016 0015 0015 0015 003F 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 003F 0015 003F 0015 003F 0015 0040 0015 003F 0015 003F 0015 0015 0015 05B9"));

            codeMap.put(R.id.btnMute, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnAvTv, parseCode("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0016 0015 003F 0015 0040 0015 0015 0015 0015 0016 003F 0015 0015 0015 0016 0015 003F 0015 0015 0016 0015 0015 0015 0015 0040 0015 0015 0015 003F 0016 003F 0015 0015 0015 0040 0015 003F 0016 003F 0015 05BE"));

            codeMap.put(R.id.btnChanelList, parseCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

            codeMap.put(R.id.btnIndex, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnOne, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnTwo, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnThree, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnFour, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnFive, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnSix, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnSeven, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnEight, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnNine, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnZero, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnPower, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05C4"));

            codeMap.put(R.id.btnMenu, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));

            codeMap.put(R.id.btnR, parseCode("0000 006D 0000 0022 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));

            codeMap.put(R.id.btnG, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C5"));

            codeMap.put(R.id.btnY, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));

            codeMap.put(R.id.btnB, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));

            codeMap.put(R.id.arrowUp, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));

            codeMap.put(R.id.arrowLeft, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

            codeMap.put(R.id.arrowRight, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

            codeMap.put(R.id.arrowDown, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));

            codeMap.put(R.id.arrowOk, parseCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

            // Every ImageView, btnNumpad included, routes its clicks to onClick; a button left out
            // here would never send its code even though codeMap holds one.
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
            arrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager ir = (ConsumerIrManager)
                    activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // One transmitter per view creation; transmit relies on this field being set, which
            // only happens inside the first-call block above.
            this.emitter = new IrTransmitter(activity);
            try {
                this.emitter.hasIrEmitter();
                if (this.emitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.emitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }

            } catch (Exception e) {
                // the emitter query is best effort only
            }
        }
        // Returns the cached view on every call, whether it was just inflated or built earlier.
        return this.rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    public final String parseCode(String burst) {
        // Example: "0000 0064 0000 0001 0002 0003" drops the first word, reads hex 0064 as 100,
        // drops two more words, turns 0002 and 0003 into 52 and 78, then puts 1000000 / 24.1246,
        // cut to 41451, in front, giving "41451,52,78,".
        try {
            // Words must be separated by single spaces; a double space makes an empty token,
            // parseInt throws, and the input comes back unchanged.
            String[] hexArray = burst.split(" ");
            // Copied into an ArrayList because the list returned by Arrays.asList cannot shrink,
            // and the steps below remove elements.
            ArrayList<String> data = new ArrayList<>(Arrays.asList(hexArray));

            // The first word is discarded without being parsed, so its value has no effect on the
            // output.
            data.remove(0);

            // The second word, read as hex, feeds only the first output value computed below. With
            // fewer than four words, one of these removals throws and the catch returns the input
            // as given.
            int frequency = Integer.parseInt(data.remove(0), 16);
            data.remove(0);
            data.remove(0);

            // Converts in place: every word left after the four header words is read as hex,
            // multiplied by 26 and written back as a decimal string.
            for (int index = 0; index < data.size(); index++) {
                int d = Integer.parseInt(data.get(index), 16) * 26;
                data.set(index, Integer.toString(d));
            }

            // A zero header word makes the divisor 0.0, so the division yields Infinity, and the
            // int cast below turns that into Integer.MAX_VALUE instead of throwing.
            double pulseLength = 1000000 / (frequency * 0.241246);

            // Put at index 0 because transmit reads the first comma-separated field as the
            // frequency and everything after it as the pattern.
            data.add(0, Integer.toString((int) pulseLength));

            // Every value, the last one included, gets a trailing comma; String.split in transmit
            // drops trailing empty strings, so this adds no extra field.
            String text = "";
            for (String a : data) {
                text += a + ",";
            }
            // burst is replaced only after every step has succeeded, so a failure at any point
            // returns the original text.
            burst = text;

        } catch (Exception e) {
            // malformed code: keep the input as it is
        }
        // Returns either the converted list or the untouched input; callers cannot tell the two
        // apart from the return value.
        return burst;
    }

    /**
     * Looks up the string stored for the view id, turns it into a frequency and an int pattern,
     * and sends it. Every failure, including a missing emitter, goes to feedback.showError and
     * none is thrown to the caller.
     */
    public final void transmit(int id) {
        //Check if IR emitter is available
        try {
            // Checked on each send, so a device without an emitter never reaches the parsing below
            // and only sees the error.
            if (emitter.hasIrEmitter()) {
                // The raw SparseArray returns Object, so String.valueOf(Object) is used. An id
                // with no entry yields the text "null", which fails parseInt below and ends in
                // showError rather than a NullPointerException.
                String tmp = String.valueOf(this.codeMap.get(id));
                // For "41451,52,78," this gives ["41451", "52", "78"]. An unconverted string has
                // no commas, so it gives one element holding the whole raw text.
                String[] codes = tmp.split(",");
                // One slot shorter than codes because index 0 is the frequency; a single-element
                // array gives an empty pattern.
                int[] pattern = new int[codes.length - 1];

                // Shifts by one: pattern[i] takes codes[i + 1], so for the example above pattern
                // becomes [52, 78].
                for (int i = 0; i < codes.length - 1; i++) {
                    pattern[i] = Integer.parseInt(codes[i + 1]);
                }
                // Parsed after the pattern; for raw, unconverted text this throws
                // NumberFormatException, which the catch below turns into showError.
                int frequency = Integer.parseInt(codes[0]);
                // Hands the pattern and frequency exactly as parsed; no range check is made on
                // them here.
                emitter.transmit(pattern, frequency);
            } else {
                // The "no emitter" case both logs and shows the same error that parse or send
                // failures show.
                Log.e("LOG", "not supported options");
                feedback.showError();
            }
        } catch (Exception e) {
            // Catches anything from the lookup, parsing or sending, so a bad table entry only
            // produces the user-facing error.
            feedback.showError();
        }
    }

    /**
     * Attempts the send first and then always vibrates for 100 ms, so the user gets feedback
     * whether or not the signal went out.
     */
    public final void pressKey(int id) {
        try {
            // transmit already handles its own exceptions; this catch only keeps anything else
            // from skipping the vibration.
            transmit(id);
        } catch (Exception e) {
            // vibrate even if sending failed
        }

        // Requires activity to be set by onCreateView; before that, this line would throw from
        // pressKey, because it is outside the try.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26, so older devices take the plain
        // millisecond overload in the else branch.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Same 100 ms pulse as the branch above, through the older call that takes a duration
            // only.
            v.vibrate(100);
        }
    }

    /**
     * Dispatches on the clicked view's id. Every case except btnNumpad passes that id to pressKey,
     * and the id is the key under which onCreateView stored that button's code.
     */
    @Override
    public final void onClick(View v) {
        // v.getId() is read again inside each case, and it equals the case label there, so each
        // button sends exactly the entry stored under its own id.
        switch (v.getId()) {
            case R.id.btnPower:
                pressKey(v.getId());
                break;
            case R.id.btnMenu:
                pressKey(v.getId());
                break;
            case R.id.btnMute:
                pressKey(v.getId());
                break;
            case R.id.btnR:
                pressKey(v.getId());
                break;
            case R.id.btnY:
                pressKey(v.getId());
                break;
            case R.id.btnG:
                pressKey(v.getId());
                break;
            case R.id.btnB:
                pressKey(v.getId());
                break;
            case R.id.arrowDown:
                pressKey(v.getId());
                break;
            case R.id.arrowOk:
                pressKey(v.getId());
                break;
            case R.id.arrowLeft:
                pressKey(v.getId());
                break;
            case R.id.arrowRight:
                pressKey(v.getId());
                break;
            case R.id.arrowUp:
                pressKey(v.getId());
                break;
            case R.id.imgVolumeDown:
                pressKey(v.getId());
                break;
            case R.id.imgVolumeUp:
                pressKey(v.getId());
                break;
            case R.id.imgChannalUp:
                pressKey(v.getId());
                break;
            case R.id.imgChannalDown:
                pressKey(v.getId());
                break;
            case R.id.btnChanelList:
                pressKey(v.getId());
                break;
            case R.id.btnIndex:
                pressKey(v.getId());
                break;
            case R.id.btnAvTv:
                pressKey(v.getId());
                break;
            // The only case that sends nothing; it swaps the two layouts instead of looking
            // anything up in codeMap.
            case R.id.btnNumpad:
                // isShown is false if the dialpad or any of its ancestors is hidden, and in that
                // case the dialpad is made visible and the numbers are hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.btnOne:
                pressKey(v.getId());
                break;
            case R.id.btnTwo:
                pressKey(v.getId());
                break;
            case R.id.btnThree:
                pressKey(v.getId());
                break;
            case R.id.btnFour:
                pressKey(v.getId());
                break;
            case R.id.btnFive:
                pressKey(v.getId());
                break;
            case R.id.btnSix:
                pressKey(v.getId());
                break;
            case R.id.btnSeven:
                pressKey(v.getId());
                break;
            case R.id.btnEight:
                pressKey(v.getId());
                break;
            case R.id.btnNine:
                pressKey(v.getId());
                break;
            case R.id.btnZero:
                pressKey(v.getId());
                break;

            // Ids not listed above are ignored, so a view registered here without a case does
            // nothing when tapped.
            default:
                break;
        }
    }
}
