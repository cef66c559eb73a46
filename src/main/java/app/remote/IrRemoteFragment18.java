/*
 * Turns taps on a TV remote layout into infrared sends through IrTransmitter. onCreateView
 * inflates the layout once, finds each key view, registers this fragment as its click listener and
 * fills irPattern with one entry per sending key. Each entry comes from convertIrCode, which turns
 * a spaced hex code into a comma-separated string: the carrier frequency first, then the
 * durations. A tap reaches onClick, which passes the view id to sendKeyAndVibrate; that calls
 * sendCode, which looks the id up in irPattern, splits the entry into a frequency and an int
 * pattern and hands both to irTransmitter, then vibrates for 100 ms. The numpad key sends nothing
 * and only swaps which of two panels is visible, and send failures are reported through
 * fallbackHandler.showError.
 */
package app.remote;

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

/**
 * A single onClick serves every key, since onCreateView registers this fragment as the listener of
 * each key view and the view id then selects both the switch case and the irPattern entry.
 */
public class IrRemoteFragment18 extends Fragment implements View.OnClickListener {

    /**
     * Key views assigned in onCreateView; each sending key's view id is also its key in irPattern,
     * so a view and its code are linked only through that id.
     */
    public ImageView imgChannalUp;
    public ImageView imgChannalDown;
    public ImageView imgVolumeUp;
    public ImageView imgVolumeDown;
    public ImageView btnRed;
    public ImageView btnGreen;
    public ImageView btnYellow;
    public ImageView btnBlue;
    public ImageView btnOne;
    public ImageView btnTwo;
    public ImageView btnThree;
    public ImageView btnFour;
    public ImageView btnFive;
    public ImageView btnSix;
    public ImageView btnSeven;
    public ImageView btnEight;
    public ImageView btnNine;
    public ImageView btnZero;
    public ImageView btnAvTv;
    public ImageView btnChanelList;
    public ImageView btnIndex;
    public ImageView arrowUp;
    public ImageView arrowDown;
    public ImageView arrowRight;
    public ImageView arrowLeft;
    public ImageView arrowOk;
    public ImageView btnMenu;
    public ImageView btnNumpad;
    public ImageView btnPower;
    public ImageView btnMute;
    /**
     * Kept across calls, so views, listeners, the code table and the transmitter are built once
     * per fragment instance and later onCreateView calls just return this view.
     */
    public View view;
    /**
     * The two panels btnNumpad switches between; after any numpad tap one of them is VISIBLE and
     * the other GONE.
     */
    public RelativeLayout rlDialpad,rlNumbers;

    /**
     * Null until the first onCreateView; the values are convertIrCode output, frequency first and
     * then durations, all comma-separated.
     */
    public SparseArray<String> irPattern = null;

    /**
     * Created in onCreateView with the hosting activity; sendCode calls showError on it when no
     * emitter is found and for every exception it catches while sending.
     */
    public IrErrorNotifier fallbackHandler;
    /**
     * Reassigned on every onCreateView call, including calls that return the cached view;
     * sendKeyAndVibrate reads the vibrator service from it.
     */
    public FragmentActivity activity;
    /**
     * Created once in onCreateView; sendCode asks it whether an emitter exists before each send
     * and then passes it the pattern and the frequency.
     */
    public IrTransmitter irTransmitter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Only the first call inflates and wires; while view is set the whole body is skipped and
        // the fields keep the objects built then.
        if (view == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // container itself.
            view = inflater.inflate(R.layout.all_ir_fragments, container, false);
            fallbackHandler = new IrErrorNotifier(getActivity());

            // findViewById returns null when all_ir_fragments has no view with that id, and the
            // matching setOnClickListener call below would then throw out of onCreateView, since
            // those calls sit outside the try.
            btnPower = view.findViewById(R.id.btnPower);
            imgVolumeDown = view.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = view.findViewById(R.id.imgVolumeUp);
            imgChannalUp = view.findViewById(R.id.imgChannalUp);
            imgChannalDown = view.findViewById(R.id.imgChannalDown);
            btnMute = view.findViewById(R.id.btnMute);
            btnAvTv = view.findViewById(R.id.btnAvTv);
            btnChanelList = view.findViewById(R.id.btnChanelList);
            btnIndex = view.findViewById(R.id.btnIndex);
            btnOne = view.findViewById(R.id.btnOne);
            btnTwo = view.findViewById(R.id.btnTwo);
            btnThree = view.findViewById(R.id.btnThree);
            btnFour = view.findViewById(R.id.btnFour);
            btnFive = view.findViewById(R.id.btnFive);
            btnSix = view.findViewById(R.id.btnSix);
            btnSeven = view.findViewById(R.id.btnSeven);
            btnEight = view.findViewById(R.id.btnEight);
            btnNine = view.findViewById(R.id.btnNine);
            btnZero = view.findViewById(R.id.btnZero);
            rlDialpad = view.findViewById(R.id.rlDialpad);
            rlNumbers = view.findViewById(R.id.rlNumbers);

            arrowUp = view.findViewById(R.id.arrowUp);
            arrowLeft = view.findViewById(R.id.arrowLeft);
            arrowRight = view.findViewById(R.id.arrowRight);
            arrowDown = view.findViewById(R.id.arrowDown);
            arrowOk = view.findViewById(R.id.arrowOk);
            btnMenu = view.findViewById(R.id.btnMenu);
            // The colour keys are found under the ids btnR, btnG, btnY and btnB; irPattern and
            // onClick use those same ids, not the field names.
            btnRed = view.findViewById(R.id.btnR);
            btnGreen = view.findViewById(R.id.btnG);
            btnNumpad = view.findViewById(R.id.btnNumpad);
            btnYellow = view.findViewById(R.id.btnY);
            btnBlue = view.findViewById(R.id.btnB);

            //key code implemented in irPattern array
            irPattern = new SparseArray<String>();
            // Every key sent from onClick needs an entry here whose key equals its view id.
            // btnNumpad has no entry because it only switches panels. A missing entry reaches
            // sendCode as the text "null" and ends in showError.
            irPattern.put(R.id.imgVolumeDown, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.imgVolumeUp, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.imgChannalUp, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.imgChannalDown, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnMute, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnAvTv, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));
            // btnChanelList alone uses carrier word 006C, so its durations are scaled by 108 ×
            // 0.241246 = 26.054568 µs, for example 0x00AB = 171 gives 4455, and its frequency
            // field becomes 1e6 / 26.054568 = 38380.99, stored as 38380.
            irPattern.put(R.id.btnChanelList, convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irPattern.put(R.id.btnIndex, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnOne, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnTwo, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnThree, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnFour, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnFive, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnSix, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnSeven, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnEight, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnNine, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnZero, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnPower, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.btnMenu, convertIrCode("0000 006D 0000 0022 0156 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
            // The four colour keys use carrier word 006E. That converts to 1e6 / (110 * 0.241246)
            // = 37683. Their durations are scaled by that carrier period.
            irPattern.put(R.id.btnR, convertIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irPattern.put(R.id.btnG, convertIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irPattern.put(R.id.btnY, convertIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            // Unlike the other three colour keys, btnB uses 0x0015 = 21 counts where they use
            // 0x0014 = 20, so under carrier word 006E its short durations become 557 instead of
            // 531.
            irPattern.put(R.id.btnB, convertIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));
            irPattern.put(R.id.arrowUp, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.arrowLeft, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.arrowRight, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.arrowDown, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
            irPattern.put(R.id.arrowOk, convertIrCode("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

            //adding lisenter to key listeners
            btnPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);

            imgChannalUp.setOnClickListener(this);
            imgChannalDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChanelList.setOnClickListener(this);
            btnIndex.setOnClickListener(this);

            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
            btnThree.setOnClickListener(this);
            btnFour.setOnClickListener(this);
            btnFive.setOnClickListener(this);
            btnSix.setOnClickListener(this);
            btnSeven.setOnClickListener(this);
            btnEight.setOnClickListener(this);
            btnNine.setOnClickListener(this);
            btnZero.setOnClickListener(this);

            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnRed.setOnClickListener(this);
            btnGreen.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnYellow.setOnClickListener(this);
            btnBlue.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
            //create new ir transmitter
            irTransmitter = new IrTransmitter(activity);
            // Any exception from the emitter query is swallowed, so a device without IR support
            // still gets the view returned.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        // query the supported frequency ranges; the values are not used
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }
                }
            } catch (Exception exception) {
            }

        }
        return view;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    public final String convertIrCode(String pronto) {
        try {
            // Splits on single spaces, so a doubled space leaves an empty word that parseInt
            // rejects, and the method falls to its catch.
            String[] pronto_arg_arr = pronto.split(" ");
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // its remove calls would throw.
            ArrayList<String> pronto_arg_list = new ArrayList<String>(Arrays.asList(pronto_arg_arr));
            // The first word is removed without being read.
            pronto_arg_list.remove(0);
            // The second word, parsed as hex, is the only header value kept: 006D gives 109 and
            // 006E gives 110.
            int pulsehz = Integer.parseInt(pronto_arg_list.remove(0), 16);
            // The third and fourth words are removed unread, so every word after them is converted
            // no matter what those two hold.
            pronto_arg_list.remove(0);
            pronto_arg_list.remove(0);
            // Converts in place, so after the loop the list holds only durations, in the same
            // order as the input words.
            for (int i1 = 0; i1 < pronto_arg_list.size(); i1++) {
                int tmp = Integer.parseInt(pronto_arg_list.get(i1), 16);
                // Each count is scaled by the carrier period, pulsehz * 0.241246 µs. For example,
                // with 006D 0x0156 = 342 gives 8993 and 0x0014 = 20 gives 526.
                pronto_arg_list.set(i1, Integer.toString((int) Math.round(tmp * pulsehz * 0.241246)));
            }
            // Added at index 0 after the loop so the frequency becomes the first field sendCode
            // reads; the (int) cast truncates, so 109 gives 1e6 / 26.295814 = 38028.87 and stores
            // 38028, while the durations above are rounded.
            pronto_arg_list.add(0, Integer.toString((int) (1E06 / (pulsehz * 0.241246))));
            // pronto is overwritten only after every word has parsed, so an exception in the steps
            // above leaves the argument unchanged for the return below.
            pronto = "";
            Iterator<String> iterator = pronto_arg_list.iterator();
            while (iterator.hasNext()) {
                // Every value, the last included, gets a trailing comma; String.split in sendCode
                // drops the empty field this leaves at the end.
                pronto = pronto + iterator.next() + ",";
            }
        } catch (Exception e) {
        }
        // After a failure the spaced hex input comes back unchanged; sendCode then finds no comma,
        // builds an empty pattern and fails to parse field 0, so that key ends in showError.
        return pronto;
    }

    /**
     * Sends the stored code for a view id. Every failure, including a missing entry, a null table
     * or transmitter, or a non-numeric field, ends in showError instead of throwing.
     */
    public final void sendCode(int index) {
        String irCode = "0";
        try {
            // Checked before each send, so without an emitter the else branch runs and irPattern
            // is never read.
            if (irTransmitter.hasIrEmitter()) {
                irCode = String.valueOf(irPattern.get(index));
                String[] irArray = irCode.split(",");
                // One slot fewer than the fields because field 0 is the frequency:
                // "38028,8993,4523," splits into three fields and yields the two-element pattern
                // {8993, 4523}.
                int[] irCodePattern = new int[irArray.length - 1];

                int i = 0;

                // Copies field i + 1 into slot i to step past the frequency; a non-numeric field
                // throws NumberFormatException into the catch below.
                while (i < irCodePattern.length) {
                    irCodePattern[i] = Integer.parseInt(irArray[i + 1]);
                    i = i + 1;
                }
                // Field 0 is the carrier frequency in Hz, passed as the second argument of
                // transmit after the pattern.
                int k = Integer.parseInt(irArray[0]);
                irTransmitter.transmit(irCodePattern, k);
            } else {
                //if transmitter not is available print eror mesage
                Log.e("LOG","not supported options");
                // Logs under the tag LOG before showing the same error used for send failures.
                fallbackHandler.showError();
            }
        } catch (Exception exception) {
            // Exceptions from the lookup, the parsing or transmit itself all end here and are
            // reported rather than rethrown.
            fallbackHandler.showError();
        }
    }

    /**
     * Sends first and vibrates afterwards; any exception from sendCode is swallowed, so the 100 ms
     * vibration happens whether or not the code went out.
     */
    public final void sendKeyAndVibrate(int id) {
        try {
            sendCode(id);
        } catch (Exception ex) {
        }

        // Fetched on each tap from the activity saved by onCreateView.
        Vibrator vibrator = (Vibrator) activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older versions use the plain millisecond overload,
        // and both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Each sending case passes its own view id, which is also its irPattern key, so adding a key
     * takes a view in the layout, a listener, an irPattern entry and a case here.
     */
    @Override
    public final void onClick(View v) {
        // A view without an id reports View.NO_ID, which matches no case and falls to default.
        int id = v.getId();
        switch (id) {
            case R.id.btnIndex:
                sendKeyAndVibrate(R.id.btnIndex);
                break;
            case R.id.btnAvTv:
                sendKeyAndVibrate(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendKeyAndVibrate(R.id.btnChanelList);
                break;
            case R.id.btnPower:
                sendKeyAndVibrate(R.id.btnPower);
                break;
            case R.id.btnNumpad:
                // toggle between the dial pad and the number pad
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }
                break;
            case R.id.btnMenu:
                sendKeyAndVibrate(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendKeyAndVibrate(R.id.btnR);
                break;
            case R.id.btnG:
                sendKeyAndVibrate(R.id.btnG);
                break;
            case R.id.btnY:
                sendKeyAndVibrate(R.id.btnY);
                break;
            case R.id.btnB:
                sendKeyAndVibrate(R.id.btnB);
                break;

            case R.id.imgChannalUp:
                sendKeyAndVibrate(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                sendKeyAndVibrate(R.id.imgChannalDown);
                break;

            case R.id.imgVolumeUp:
                sendKeyAndVibrate(R.id.imgVolumeUp);
                break;

            case R.id.imgVolumeDown:
                sendKeyAndVibrate(R.id.imgVolumeDown);
                break;

            case R.id.btnOne:
                sendKeyAndVibrate(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendKeyAndVibrate(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendKeyAndVibrate(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendKeyAndVibrate(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendKeyAndVibrate(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendKeyAndVibrate(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendKeyAndVibrate(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendKeyAndVibrate(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendKeyAndVibrate(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendKeyAndVibrate(R.id.btnZero);
                break;

            case R.id.btnMute:
                sendKeyAndVibrate(R.id.btnMute);
                break;
            case R.id.arrowUp:
                sendKeyAndVibrate(R.id.arrowUp);
                break;
            case R.id.arrowDown:
                sendKeyAndVibrate(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                sendKeyAndVibrate(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendKeyAndVibrate(R.id.arrowRight);
                break;
            case R.id.arrowOk:
                sendKeyAndVibrate(R.id.arrowOk);
                break;
            // Reached only by ids without a case; each of the thirty views wired in onCreateView
            // has one, so nothing is sent or vibrated here.
            default:
                break;
        }
    }
}
