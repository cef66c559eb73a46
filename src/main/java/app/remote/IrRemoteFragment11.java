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
 * This fragment shows a TV remote. Each key button's view ID maps to a Pronto code that is
 * converted once at first inflation. A click transmits that code through IrTransmitter and then
 * vibrates.
 */
public class IrRemoteFragment11 extends Fragment implements View.OnClickListener {
    public FragmentActivity activity;
    public View rootView;
    /**
     * This maps a button's view ID to the comma-separated "frequency,duration,..." string built by
     * buildPattern. Keys with no entry end in the unsupported message when pressed.
     */
    public SparseArray irCodes;
    public IrTransmitter irTransmitter;
    public IrErrorNotifier fallback ;
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton,
            avTvButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton,
            menuButton, btnRButton, btnGButton, numpadButton, btnYButton, btnBButton;

    /**
     * Only one of these two layouts is visible at a time. The numpad button swaps them.
     */
    public RelativeLayout dialpadLayout,numbersLayout;

    @Override
    public final void onClick(View v) {
        // Each key case passes its own view ID as the irCodes key. Adding a key therefore needs a
        // case here, an irCodes entry and a listener in onCreateView.
        switch (v.getId()) {
            case R.ViewIds.imgVolumeDown:
                pressKey(R.ViewIds.imgVolumeDown);
                break;
            case R.ViewIds.imgVolumeUp:
                pressKey(R.ViewIds.imgVolumeUp);
                break;
            case R.ViewIds.btnPower:
                pressKey(R.ViewIds.btnPower);
                break;
            case R.ViewIds.imgChannalUp:
                pressKey(R.ViewIds.imgChannalUp);
                break;
            case R.ViewIds.imgChannalDown:
                pressKey(R.ViewIds.imgChannalDown);
                break;
            case R.ViewIds.btnMute:
                pressKey(R.ViewIds.btnMute);
                break;
            case R.ViewIds.btnAvTv:
                pressKey(R.ViewIds.btnAvTv);
                break;
            case R.ViewIds.btnChanelList:
                pressKey(R.ViewIds.btnChanelList);
                break;
            case R.ViewIds.btnIndex:
                pressKey(R.ViewIds.btnIndex);
                break;
            case R.ViewIds.btnOne:
                pressKey(R.ViewIds.btnOne);
                break;
            case R.ViewIds.btnTwo:
                pressKey(R.ViewIds.btnTwo);
                break;
            case R.ViewIds.btnThree:
                pressKey(R.ViewIds.btnThree);
                break;
            case R.ViewIds.btnFour:
                pressKey(R.ViewIds.btnFour);
                break;
            case R.ViewIds.btnFive:
                pressKey(R.ViewIds.btnFive);
                break;
            case R.ViewIds.btnSix:
                pressKey(R.ViewIds.btnSix);
                break;
            case R.ViewIds.btnSeven:
                pressKey(R.ViewIds.btnSeven);
                break;
            case R.ViewIds.btnEight:
                pressKey(R.ViewIds.btnEight);
                break;
            case R.ViewIds.btnNine:
                pressKey(R.ViewIds.btnNine);
                break;
            case R.ViewIds.btnZero:
                pressKey(R.ViewIds.btnZero);
                break;
            case R.ViewIds.arrowUp:
                pressKey(R.ViewIds.arrowUp);
                break;
            case R.ViewIds.arrowLeft:
                pressKey(R.ViewIds.arrowLeft);
                break;
            case R.ViewIds.arrowRight:
                pressKey(R.ViewIds.arrowRight);
                break;
            case R.ViewIds.arrowDown:
                pressKey(R.ViewIds.arrowDown);
                break;
            case R.ViewIds.arrowOk:
                pressKey(R.ViewIds.arrowOk);
                break;
            case R.ViewIds.btnMenu:
                pressKey(R.ViewIds.btnMenu);
                break;
            case R.ViewIds.btnR:
                pressKey(R.ViewIds.btnR);
                break;
            case R.ViewIds.btnG:
                pressKey(R.ViewIds.btnG);
                break;
            case R.ViewIds.btnY:
                pressKey(R.ViewIds.btnY);
                break;
            case R.ViewIds.btnB:
                pressKey(R.ViewIds.btnB);
                break;
            case R.ViewIds.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If the
                // dialpad's parent is hidden, this branch makes the dialpad visible rather than
                // hiding it.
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

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is reassigned on every call. The transmitter and the notifier built below keep the
        // activity from the first inflation, because they are created only once.
        activity = getActivity();
        // The inflated view is kept in a field and reused on later calls. Lookups, code conversion
        // and listener wiring therefore happen only once per fragment instance.
        if (rootView == null) {
            //yahan pr dhyan dein view ka phela bar  initialize h
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            fallback = new IrErrorNotifier(getActivity());

            powerButton = rootView.findViewById(R.ViewIds.btnPower);
            volumeDownButton = rootView.findViewById(R.ViewIds.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.ViewIds.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.ViewIds.imgChannalUp);
            channelDownButton = rootView.findViewById(R.ViewIds.imgChannalDown);
            muteButton = rootView.findViewById(R.ViewIds.btnMute);
            avTvButton = rootView.findViewById(R.ViewIds.btnAvTv);
            channelListButton = rootView.findViewById(R.ViewIds.btnChanelList);
            indexButton = rootView.findViewById(R.ViewIds.btnIndex);
            oneButton = rootView.findViewById(R.ViewIds.btnOne);
            twoButton = rootView.findViewById(R.ViewIds.btnTwo);
            threeButton = rootView.findViewById(R.ViewIds.btnThree);
            fourButton = rootView.findViewById(R.ViewIds.btnFour);
            fiveButton = rootView.findViewById(R.ViewIds.btnFive);
            sixButton = rootView.findViewById(R.ViewIds.btnSix);
            sevenButton = rootView.findViewById(R.ViewIds.btnSeven);
            eightButton = rootView.findViewById(R.ViewIds.btnEight);
            nineButton = rootView.findViewById(R.ViewIds.btnNine);
            zeroButton = rootView.findViewById(R.ViewIds.btnZero);
            dialpadLayout = rootView.findViewById(R.ViewIds.rlDialpad);
            numbersLayout = rootView.findViewById(R.ViewIds.rlNumbers);
            arrowUpButton = rootView.findViewById(R.ViewIds.arrowUp);
            arrowLeftButton = rootView.findViewById(R.ViewIds.arrowLeft);
            arrowRightButton = rootView.findViewById(R.ViewIds.arrowRight);
            arrowDownButton = rootView.findViewById(R.ViewIds.arrowDown);
            arrowOkButton = rootView.findViewById(R.ViewIds.arrowOk);
            menuButton = rootView.findViewById(R.ViewIds.btnMenu);
            btnRButton = rootView.findViewById(R.ViewIds.btnR);
            btnGButton = rootView.findViewById(R.ViewIds.btnG);
            numpadButton = rootView.findViewById(R.ViewIds.btnNumpad);
            btnYButton = rootView.findViewById(R.ViewIds.btnY);
            btnBButton = rootView.findViewById(R.ViewIds.btnB);


            // The codes are converted here once, so a key press only splits and parses the stored
            // string. Most entries use the 006D carrier word. The channel list entry uses 006C and
            // the four colour keys use 006E.
            irCodes = new SparseArray();
            irCodes.put(R.ViewIds.imgVolumeDown, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.imgVolumeUp, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.imgChannalUp, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.imgChannalDown, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnMute, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnAvTv, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            // This entry has a different lead-in (00AB 00AB) and 0014 timing words, but it goes
            // through the same conversion as the rest.
            irCodes.put(R.ViewIds.btnChanelList, buildPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.ViewIds.btnIndex, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnOne, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnTwo, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnThree, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnFour, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnFive, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnSix, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnSeven, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnEight, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnNine, buildPattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnZero, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnPower, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.btnMenu, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            // The 006E carrier word converts to 37683 Hz, and 003F = 63 becomes 1638.
            irCodes.put(R.ViewIds.btnR, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irCodes.put(R.ViewIds.btnG, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irCodes.put(R.ViewIds.btnY, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irCodes.put(R.ViewIds.btnB, buildPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));
            irCodes.put(R.ViewIds.arrowUp, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.arrowLeft, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.arrowRight, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.arrowDown, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.ViewIds.arrowOk, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));

            // The numpad button also routes through onClick, where it toggles layouts instead of
            // transmitting.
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
            btnRButton.setOnClickListener(this);
            btnGButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            btnYButton.setOnClickListener(this);
            btnBButton.setOnClickListener(this);

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }

    /**
     * Transmission errors never reach this method, because sendIrCode catches them. The vibration
     * below therefore runs on every press, even when nothing was sent or the device has no
     * emitter.
     */
    public final void pressKey(int key) {
        try {
            sendIrCode(key);
        } catch (Exception e) {

        }

        // Calling vibrate needs the VIBRATE permission in the manifest. API 26 and later take a
        // VibrationEffect; older releases use the long-based overload.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        //Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }

    }

    /**
     * The key argument is a view ID, and it is used directly as the lookup key into irCodes.
     */
    public final void sendIrCode(int irCode) {

        try {
            //Check if the device has an IR emitter
            if (irTransmitter.hasIrEmitter()) {
                //Sending the IR signal with the given pattern
                String[] pattern = String.valueOf(irCodes.get(irCode)).split(",");
                // Element 0 is the carrier frequency and the rest are durations, so the array is
                // one shorter than the split. Java's split drops the empty entry after the
                // trailing comma, so no blank duration appears.
                int[] rawPattern = new int[pattern.length - 1];
                for (int i = 0; i < rawPattern.length; i++) {
                    rawPattern[i] = Integer.parseInt(pattern[i+1]);
                }
                // A pattern that buildPattern could not convert still holds spaces and hex words.
                // An ID with no entry gives the text "null" from String.valueOf. In both cases the
                // split yields one element, parseInt throws here, and the catch below shows the
                // unsupported message.
                irTransmitter.transmit(rawPattern, Integer.parseInt(pattern[0]));

            } else {
                // Without an emitter this runs on every key press, so the message appears each
                // time.
                Log.e("LOG", "not supported options");
                fallback.showUnsupportedMessage();
            }
        } catch (Exception e) {
            // Any failure while reading the pattern or transmitting ends in the same message as a
            // missing emitter.
            fallback.showUnsupportedMessage();

        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails
    public final String buildPattern(String lirc_code) {
        // The input stays in result until the whole conversion succeeds, so a failed conversion
        // returns the Pronto text rather than a partial list.
        String result = lirc_code;
        try {
            ArrayList<String> list;
            // The code is split on single spaces. A doubled space or a stray token makes parseInt
            // throw, and then the original string is returned unchanged.
            list = new ArrayList<>(Arrays.asList(lirc_code.split(" ")));
            list.remove(0); //drop the leading format word
            int freq = Integer.parseInt(list.remove(0), 16);
            // These two removals drop the once and repeat pair counts. The remaining words are
            // converted as they stand and are never checked against those counts.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                // Every duration word is multiplied by the same 26, whatever the carrier word was.
                // For example, 0015 = 21 becomes 546, 0040 = 64 becomes 1664, 0155 = 341 becomes
                // 8866 and 00AB = 171 becomes 4446.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            // Pronto gives the carrier as 1000000 / (word * 0.241246), where 0.241246 is the
            // Pronto clock unit in microseconds. For example, 006D = 109 gives 1000000 / 26.2958 =
            // 38028.87, which the cast truncates to 38028 Hz. 006C gives 38380 Hz and 006E gives
            // 37683 Hz. A frequency word of 0000 divides by 0.0, and the cast turns the resulting
            // Infinity into Integer.MAX_VALUE.
            list.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // Every value is followed by a comma, so the result ends with one, as in
            // "38028,8866,4446,546,...,".
            result = "";
            for (String str : list) {
                result += str + ",";
            }
        } catch (Exception e) {

        }

        return result;
    }


}
