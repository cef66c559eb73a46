/*
 * Shows a TV remote screen of image buttons and sends an infrared code when one is tapped. The
 * first call to onCreateView inflates the layout, finds the buttons, converts one Pronto hex
 * string per button into a comma-separated "frequency,duration,..." string and stores it in
 * codeMap under that button's view id. Every button reports to onClick, which passes the id to
 * pressKey. pressKey calls sendCode, which looks the string up in codeMap, parses it back into a
 * frequency and an int array and hands both to IrTransmitter, then vibrates the phone. The numpad
 * button sends nothing and instead swaps which of two layouts is visible.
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

/**
 * A single instance acts as the click listener for all its buttons, so each tap arrives at onClick
 * and is told apart only by the tapped view's id.
 */
public class IrRemoteFragment106 extends Fragment implements View.OnClickListener {

    /**
     * Views found in onCreateView; each one except numpadButton has a matching entry in codeMap
     * under its own view id.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton,
            arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Cached inflated layout; while it is non-null, onCreateView skips setup and returns this same
     * view.
     */
    public View rootView;
    /**
     * Created once in onCreateView and used by sendCode for every tap, both to check for an
     * emitter and to transmit.
     */
    public IrTransmitter transmitter;
    /**
     * Raw SparseArray from view id to the converted comma string; because it is raw, get returns
     * Object, and sendCode turns that into text with String.valueOf.
     */
    public SparseArray codeMap;
    /**
     * Reassigned on every onCreateView call; pressKey reads it to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Two layouts that onClick toggles for the numpad button, so that exactly one of them is
     * visible after each toggle.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Shows the error that sendCode raises when there is no emitter or the code can't be parsed or
     * sent.
     */
    public IrErrorNotifier feedback;

    /**
     * Builds the view once and reuses it, so the codes are converted and the listeners attached
     * only on the first call.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed before the null check so it tracks the current host even when the cached view
        // is returned.
        activity = getActivity();
        // A null rootView means first use; later calls return the existing view with its listeners
        // and codeMap already in place.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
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
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            // Must exist before the puts below; each put overwrites any earlier value for the same
            // id.
            codeMap = new SparseArray();
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);
            // Each string is converted right away and only the converted form is stored, so a
            // malformed string fails here quietly and shows its error only when the button is
            // tapped. A new button needs both a put here and a case in onClick.
            String key = "0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED";
            codeMap.put(R.id.imgVolumeDown, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED";
            codeMap.put(R.id.imgVolumeUp, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.imgChannalUp, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689";
            codeMap.put(R.id.imgChannalDown, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689";
            codeMap.put(R.id.btnMute, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689";
            codeMap.put(R.id.btnAvTv, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnChanelList, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnIndex, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnOne, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED";
            codeMap.put(R.id.btnTwo, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689";
            codeMap.put(R.id.btnThree, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA";
            codeMap.put(R.id.btnFour, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689";
            codeMap.put(R.id.btnFive, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnSix, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689";
            codeMap.put(R.id.btnSeven, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED";
            codeMap.put(R.id.btnEight, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnNine, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnZero, convertProntoCode(key));
            key = "0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnPower, convertProntoCode(key));
            // Unlike most of the codes above, this one and the arrow codes have a nonzero third
            // word; convertProntoCode ignores both count words and converts every burst word, so
            // all listed bursts go out in one pattern.
            key = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F";
            codeMap.put(R.id.btnMenu, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB";
            codeMap.put(R.id.btnR, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnG, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC";
            codeMap.put(R.id.btnY, convertProntoCode(key));
            key = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED";
            codeMap.put(R.id.btnB, convertProntoCode(key));
            key = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F";
            codeMap.put(R.id.arrowUp, convertProntoCode(key));
            key = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F";
            codeMap.put(R.id.arrowLeft, convertProntoCode(key));
            key = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F";
            codeMap.put(R.id.arrowRight, convertProntoCode(key));
            key = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F";
            codeMap.put(R.id.arrowDown, convertProntoCode(key));
            key = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F";
            codeMap.put(R.id.arrowOk, convertProntoCode(key));
            // Registers this fragment on every button; the view id it receives in onClick is the
            // same key used in codeMap.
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
            // The numpad button is registered too but has no code; onClick handles it by switching
            // layouts instead of transmitting.
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);
            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            transmitter = new IrTransmitter(activity);
            // Any exception thrown while querying the emitter is swallowed, so the view is still
            // returned on devices without IR support.
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ex) {
            }
        }
        // Returns the cached view on every call after the first.
        return rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter.
    public final String convertProntoCode(String prontoCode) {
        // Any failure in parsing or conversion is caught below, and then the input is returned
        // unchanged.
        try {
            // Splits on single spaces only; a double space yields an empty token, parseInt throws,
            // and the method returns the original string.
            ArrayList<String> proCodeList = new ArrayList<String>(Arrays.asList(prontoCode.split(" ")));
            // Drops the first header word without checking its value.
            proCodeList.remove(0);
            // The second word is hexadecimal; for example "006C" gives 108 and "006D" gives 109.
            int frequencyCode = Integer.parseInt(proCodeList.remove(0), 16);
            // The two count words are discarded, so all remaining words are converted whatever the
            // counts say.
            proCodeList.remove(0);
            proCodeList.remove(0);
            for (int i = 0; i < proCodeList.size(); i++) {
                // Each duration word is parsed as hex and multiplied by a fixed 26 that does not
                // depend on the frequency word; for example "0015" gives 21 * 26 = 546 and "0040"
                // gives 64 * 26 = 1664.
                int rawCode = Integer.parseInt(proCodeList.get(i), 16);
                proCodeList.set(i, Integer.toString(rawCode * 26));
            }
            // Frequency word 108 gives 108 * 0.241246 = 26.054568 and 1000000 / 26.054568 ≈
            // 38380.98, which truncates to 38380; 109 gives 38028. A word of 0000 raises no
            // exception, because the double division gives infinity and the cast clamps it to
            // Integer.MAX_VALUE. Inserting at index 0 puts the frequency first, where sendCode
            // expects it.
            proCodeList.add(0, Integer.toString((int) (1000000f / (frequencyCode * 0.241246))));
            // Every value, the last one included, is followed by a comma, as in
            // "38380,546,1664,...,"; sendCode's split drops the empty tail.
            String newProntoCode = "";
            Iterator proCodeListIterator = proCodeList.iterator();
            while (proCodeListIterator.hasNext()) {
                newProntoCode += proCodeListIterator.next() + ",";
            }
            // Returned only if every word parsed as hex.
            return newProntoCode;
        } catch (Exception e) {
        }
        // Reached only after an exception; the untouched Pronto text later fails parseInt in
        // sendCode and triggers the error notice.
        return prontoCode;
    }

    /**
     * Takes a view id, and sends the stored code for it or shows an error; it does not throw for a
     * missing code or bad data.
     */
    public final void sendCode(final int funcName) {
        try {
            // Checked on each send, so a device without an emitter reaches the error branch before
            // any parsing.
            if (transmitter.hasIrEmitter()) {
                // An id with no entry makes get return null, and String.valueOf turns that into
                // "null", so parseInt below throws and the catch shows the error.
                String txt = String.valueOf(codeMap.get(funcName));
                // String.split drops trailing empty strings, so the comma after the last duration
                // adds no empty element.
                String[] irCode = txt.split(",");
                // Element 0 is the frequency that convertProntoCode put in front, for example
                // 38380.
                int freq = Integer.parseInt(irCode[0]);
                // All elements after the first are durations, so the array is one shorter than the
                // split result.
                int[] convertedCode = new int[irCode.length - 1];
                for (int i = 0; i < convertedCode.length; i++) {
                    convertedCode[i] = Integer.parseInt(irCode[i + 1]);
                }
                // The duration array is passed first and the frequency second, in that order.
                transmitter.transmit(convertedCode, freq);
            } else {
                // Logs, then shows the same error used for parse failures, so the user sees one
                // notice in both cases.
                Log.e("LOG", "not supported options");
                feedback.showError();
            }
        } catch (Exception e) {
            // Covers number-format errors from a bad stored string and anything thrown by
            // transmit.
            feedback.showError();
        }
    }

    /**
     * Sends the code and then always vibrates, whether or not the send worked.
     */
    public final void pressKey(final int btnName) {
        try {
            // sendCode catches its own errors, so this catch handles only an exception thrown from
            // inside its handler, such as one from showError.
            sendCode(btnName);
        } catch (Exception ignore) {
        }
        // Vibration runs after the send attempt, so it gives feedback even when an error notice
        // was shown.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26; older devices use the plain duration call, with
        // the same 100 ms length on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Turns a tap into an IR send by view id, except for the numpad button, which changes the
     * layout.
     */
    @Override
    public final void onClick(View v) {
        // Switching on R.id values only compiles where those ids are constants, as they are in an
        // application module.
        switch (v.getId()) {
            // Each IR case passes the same id it matched, so the view id doubles as the codeMap
            // key.
            case R.id.btnPower:
                pressKey(R.id.btnPower);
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
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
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
            // The only case that does not send a code.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so the
                // first tap shows the dialpad or hides it depending on the state the layout starts
                // in.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            // Taps from views with ids not listed above are ignored.
            default:
                break;
        }
    }
}
