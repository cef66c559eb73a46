/*
 * Builds a TV infrared remote screen. On first view creation it finds the button views, converts a
 * fixed Pronto hex code for each button into a comma-separated string of carrier frequency and
 * pulse durations, and stores it in irCommands keyed by the button's view id. A click runs
 * onClick, then pressKey, then transmitKey, which turns the stored string back into an int array
 * and sends it through irTransmitter; pressKey then vibrates briefly. The numpad button sends
 * nothing and only swaps two layouts. onCreateView must run before any click, because it creates
 * every field the other methods read.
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
 * The fragment is its own click listener for every button, so onClick tells buttons apart only by
 * view id, and that same id is the key into irCommands.
 */
public class IrRemoteFragment36 extends Fragment implements View.OnClickListener{

    /**
     * Created once, together with the view. transmitKey calls showError on it for every failed or
     * unsupported transmission.
     */
    public IrErrorNotifier fallbackNotifier;
    /**
     * Cached after the first inflation, so later onCreateView calls return this same view instead
     * of inflating and parsing everything again.
     */
    public View view;
    /**
     * Assigned only inside the first-inflation block of onCreateView; transmitKey asks it for
     * emitter support on every press.
     */
    public IrTransmitter irTransmitter;
    /**
     * Raw SparseArray whose values are the strings produced by parseProntoCode, keyed by R.id
     * values. Every id that onClick passes to pressKey has an entry; btnNumpad has none because it
     * never transmits.
     */
    public SparseArray irCommands;
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton,
            arrowOkButton, menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * The two layouts swapped by the numpad button: while one is visible the other is set to GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Refreshed on every onCreateView call, even when the cached view is reused; pressKey reads it
     * to look up the vibrator.
     */
    public FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This assignment comes before the view check so that activity always points at the
        // current host, while everything inside the check runs only for the first inflation.
        activity = getActivity();
        // When the view already exists, the method skips the lookups, the code parsing and the
        // listener setup, and keeps the existing irCommands and irTransmitter.
        if(view == null){
            view = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built from the same activity that onCreateView just stored, before any button can be
            // clicked.
            fallbackNotifier = new IrErrorNotifier(getActivity());

            powerButton = view.findViewById(R.id.btnPower);
            volumeDownButton = view.findViewById(R.id.imgVolumeDown);
            volumeUpButton = view.findViewById(R.id.imgVolumeUp);
            channelUpButton = view.findViewById(R.id.imgChannalUp);
            channelDownButton = view.findViewById(R.id.imgChannalDown);
            muteButton = view.findViewById(R.id.btnMute);
            avTvButton = view.findViewById(R.id.btnAvTv);
            channelListButton = view.findViewById(R.id.btnChanelList);
            indexButton = view.findViewById(R.id.btnIndex);
            oneButton = view.findViewById(R.id.btnOne);
            twoButton = view.findViewById(R.id.btnTwo);
            threeButton = view.findViewById(R.id.btnThree);
            fourButton = view.findViewById(R.id.btnFour);
            fiveButton = view.findViewById(R.id.btnFive);
            sixButton = view.findViewById(R.id.btnSix);
            sevenButton = view.findViewById(R.id.btnSeven);
            eightButton = view.findViewById(R.id.btnEight);
            nineButton = view.findViewById(R.id.btnNine);
            zeroButton = view.findViewById(R.id.btnZero);
            dialpadLayout = view.findViewById(R.id.rlDialpad);
            numbersLayout = view.findViewById(R.id.rlNumbers);
            arrowUpButton = view.findViewById(R.id.arrowUp);
            arrowLeftButton = view.findViewById(R.id.arrowLeft);
            arrowRightButton = view.findViewById(R.id.arrowRight);
            arrowDownButton = view.findViewById(R.id.arrowDown);
            arrowOkButton = view.findViewById(R.id.arrowOk);
            menuButton = view.findViewById(R.id.btnMenu);
            rButton = view.findViewById(R.id.btnR);
            gButton = view.findViewById(R.id.btnG);
            numpadButton = view.findViewById(R.id.btnNumpad);
            yButton = view.findViewById(R.id.btnY);
            bButton = view.findViewById(R.id.btnB);

            // Every code is parsed here, once per inflation, so a click only has to split the
            // stored decimal string and parse it. If a Pronto string fails to parse, the raw hex
            // text is stored instead, and transmitKey later fails on it and reports the error.
            irCommands = new SparseArray<String>();


            /*parse Pronto Codes*/
            irCommands.put(R.id.imgVolumeDown, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            // Codes with the same second word share the same leading frequency value after
            // parsing, because parseProntoCode derives that value only from this word.
            irCommands.put(R.id.imgVolumeUp, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.imgChannalUp, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.imgChannalDown, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnMute, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            // This entry's second word is 006C rather than 006D, so every duration is scaled by
            // 108 * 0.241246 = 26.054568. The leading frequency becomes (int)(1000000 / 26.054568)
            // = 38380, and 0x0156 = 342 becomes round(8910.66) = 8911.
            irCommands.put(R.id.btnAvTv, parseProntoCode("0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05EE 0156 0056 0015 0E47"));
            irCommands.put(R.id.btnChanelList, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 06F3"));
            // This code's counts differ from the others, but parseProntoCode discards both count
            // words, so it is converted exactly like the longer codes: every word after the header
            // becomes one duration.
            irCommands.put(R.id.btnIndex, parseProntoCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
            irCommands.put(R.id.btnOne, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnTwo, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnThree, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnFour, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnFive, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnSix, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnSeven, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnEight, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnNine, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnZero, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnPower, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F3"));
            irCommands.put(R.id.btnMenu, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F3"));
            // The 00AB and 0040 words here scale to different durations than the 00AA and 003F
            // words in the codes above: 0x00AB = 171 gives round(171 * 26.295814) = 4497.
            irCommands.put(R.id.btnR, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06FE"));
            irCommands.put(R.id.btnG, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06FE"));
            irCommands.put(R.id.btnY, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06FE"));
            irCommands.put(R.id.btnB, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06FE"));
            irCommands.put(R.id.arrowUp, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 06F3"));
            irCommands.put(R.id.arrowLeft, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 06F3"));
            irCommands.put(R.id.arrowRight, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 06F3"));
            irCommands.put(R.id.arrowDown, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 06F3"));
            irCommands.put(R.id.arrowOk, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 06F3"));


            // Setting the Listeners
            powerButton.setOnClickListener(this);
            // Listeners are attached only after irCommands is filled, so a click can never look up
            // a code that has not been stored yet.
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
            // The numpad button gets the same listener as the others; onClick handles it
            // separately, without calling pressKey.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);


            ConsumerIrManager irManager = (ConsumerIrManager)activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Ir Support check and get Supported options
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }


        }
        return view;
    }

    /**
     * Converts a space-separated Pronto hex string into "frequency,d1,d2,...,", where each d is a
     * duration and the trailing comma is harmless because String.split drops trailing empty
     * strings. Any exception, whether from fewer than four words, a non-hex word or an empty token
     * caused by a doubled space, leaves out equal to the input, because out is reset only after
     * every word has been converted.
     */
    public final String parseProntoCode(String code) {
        // on a parse failure the input is returned unchanged
        String out = code;
        try {

            // The list is copied into an ArrayList because the list from Arrays.asList is
            // fixed-size and would reject the remove and add calls below.
            ArrayList<String> irCode = new ArrayList<>(Arrays.asList(code.split(" ")));
            // Drops the leading word, reads the second word as the hex frequency code, then drops
            // the third and fourth words. What remains is treated as one flat run of durations,
            // whatever counts the dropped words held.
            irCode.remove(0);
            // With 006D this is 109. The carrier period used below is 109 * 0.241246 = 26.295814.
            int frequencyCode = Integer.parseInt(irCode.remove(0), 16);
            irCode.remove(0);
            irCode.remove(0);
            for (int i = 0; i < irCode.size(); i++) {
                // Every duration is scaled by the carrier period, frequencyCode * 0.241246 µs. For
                // example, with 006D 0x0015 = 21 gives 552, 0x003F = 63 gives 1657, and 0x06F3 =
                // 1779 gives 46780.
                irCode.set(i, Integer.toString((int) Math.round(Integer.parseInt(irCode.get(i), 16) * frequencyCode * 0.241246)));
            }
            // Inserted only after the loop, so the frequency itself is never scaled. It is
            // truncated rather than rounded: 1000000 / 26.295814 = 38028.87 is stored as 38028.
            irCode.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246))));
            // Reaching this line means every word parsed, so replacing the input here cannot leave
            // a half-built result behind.
            out = "";
            for (String code_iter : irCode)
                out += code_iter + ",";

        } catch (Exception e) {
        }
        // Returns the converted string, or the untouched input if any step threw.
        return out;
    }

    /**
     * Sends the stored code for a view id. Every failure, including an unknown id or a malformed
     * entry, ends in fallbackNotifier.showError() instead of an exception.
     */
    public final void transmitKey(int id) {
        // Every exception inside this block, including a null irTransmitter, ends in showError, so
        // pressKey never sees a throw from here.
        try {
            // Emitter support is checked on every press rather than cached, so a device without an
            // emitter gets the error path each time.
            if (irTransmitter.hasIrEmitter()) {
                String mIrCodeString = null;
                String[] code = null;
                // SparseArray.get returns null for an id with no entry, and String.valueOf turns
                // that into the text "null". Integer.parseInt then throws on it, which reaches
                // showError.
                mIrCodeString = String.valueOf(irCommands.get(id));
                code = mIrCodeString.split(",");
                // The first field is the frequency written by parseProntoCode, for example 38028;
                // all later fields are durations.
                int freq = Integer.parseInt(code[0]);
                // A string split into N + 1 fields yields N durations; the frequency field is
                // skipped by the j + 1 offset.
                int[] newcode = new int[code.length - 1];
                for (int j = 0; j < newcode.length; j++)
                    newcode[j] = Integer.parseInt(code[j + 1]);

                // Durations are passed in the order stored, so the first value is always the first
                // duration of the pattern.
                irTransmitter.transmit(newcode, freq);

            } else {
                // This branch covers only a missing emitter. Parse failures go to the catch below
                // and are not logged.
                Log.e("LOG", "not supported options");
                fallbackNotifier.showError();
            }

        } catch (Exception e) {
            fallbackNotifier.showError();
        }
    }

    /**
     * Sends the code for the given view id and then vibrates. The vibration follows every call,
     * even when transmitKey reported an error, so a press is always felt.
     */
    public final void pressKey(int irCommand) {
        try {
            transmitKey(irCommand);
        } catch (Exception e) {
        }
        // Uses the activity stored by onCreateView, so this needs the fragment's view to have been
        // created first.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 100 millisecond
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {        //deprecated in API 26
            // VibrationEffect exists only from API 26, so older devices take the else branch and
            // use the plain millisecond overload with the same 100 ms.
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each transmitting case passes exactly the id it matched, so adding a button means adding
        // its irCommands entry, its listener and a case here; an entry without a case is never
        // sent.
        switch (v.getId()){
            case R.id.btnPower:
                pressKey(R.id.btnPower);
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

            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;

            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;

            case R.id.btnNumpad:
                // isShown is true only when the layout and all its ancestors are visible, so a
                // dialpad hidden any other way is shown on the next press.
                if (dialpadLayout.isShown()) {
                    // Exactly one of the two layouts is left visible after every toggle.
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    }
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

            case R.id.btnY:
                pressKey(R.id.btnY);
                break;

            case R.id.btnB:
                pressKey(R.id.btnB);
                break;

            // Clicks from any other view are ignored: nothing is sent and there is no vibration.
            default:
                break;
        }
    }
}
