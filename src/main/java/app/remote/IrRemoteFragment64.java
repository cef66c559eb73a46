/*
 * Shows a grid of remote-control buttons and, on a tap, sends the matching infrared pattern
 * through an IrTransmitter, then vibrates briefly. onCreateView inflates the layout once, finds
 * each button, turns every hard-coded hex pattern into a comma-separated string with
 * convertPattern, stores it in irCodes under the button's view id, and registers the fragment as
 * the click listener. onClick routes a tap by view id to sendIrCode. sendIrCode looks the string
 * up again, splits it into a frequency and an int array, hands both to the transmitter, and
 * reports any failure through IrErrorNotifier. The numpad button sends nothing and instead swaps
 * which of two layouts is visible.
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
import java.util.List;

/**
 * Acts as its own click listener, so one onClick serves every button; a button's view id is both
 * its switch case and its irCodes key.
 */
public class IrRemoteFragment64 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept; a later onCreateView returns this same view and skips all of the
     * setup below.
     */
    public View rootView;
    /**
     * Refreshed on every onCreateView and used by sendIrCode to reach the vibrator service, so
     * sendIrCode depends on onCreateView having run first.
     */
    public FragmentActivity activity;
    /**
     * Created only on the first onCreateView; sendIrCode queries it on every tap.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shown both when hasIrEmitter reports false and when any step of sending throws.
     */
    public IrErrorNotifier irErrorHandler;
    public ImageView btnPower;
    public ImageView imgVolumeDown;
    public ImageView imgVolumeUp;
    public ImageView imgChannelUp;
    public ImageView imgChannelDown;
    public ImageView btnMute;
    public ImageView btnAvTv;
    public ImageView btnChannelList;
    public ImageView btnIndex;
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
    /**
     * dialpadLayout and numbersLayout are switched in opposition by btnNumpad: whenever one is
     * made VISIBLE the other becomes GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView arrowUp;
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public ImageView arrowDown;
    public ImageView arrowOk;
    public ImageView btnMenu;
    public ImageView btnR;
    public ImageView btnG;
    /**
     * btnNumpad is the only listened button with no entry in irCodes; onClick handles it without
     * any IR lookup.
     */
    public ImageView btnNumpad;
    public ImageView btnY;
    public ImageView btnB;
    /**
     * Maps a view id to the string convertPattern produced for it: a frequency, then durations,
     * comma-separated with a trailing comma. It is a raw type, so get returns Object and
     * sendIrCode converts the value with String.valueOf.
     */
    public android.util.SparseArray irCodes;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned before the null check, so the field follows the current host even when the
        // cached view is reused.
        activity = getActivity();
        // This guard makes the setup below run once per fragment instance; later calls return the
        // cached rootView unchanged.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built from getActivity(), the same host stored in activity above.
            irErrorHandler = new IrErrorNotifier(getActivity());
            // Each lookup below must find its view: every button field is later given a click
            // listener, and findViewById returns null for an id missing from the layout, so
            // setOnClickListener would throw.
            btnPower = (ImageView) rootView.findViewById(R.id.btnPower);
            imgVolumeDown = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            // The layout ids are spelled imgChannalUp and imgChannalDown; the same spellings are
            // the irCodes keys and the onClick cases, so all three places must change together.
            imgChannelUp = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            imgChannelDown = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) rootView.findViewById(R.id.btnMute);
            btnAvTv = (ImageView) rootView.findViewById(R.id.btnAvTv);
            btnChannelList = (ImageView) rootView.findViewById(R.id.btnChanelList);
            btnIndex = (ImageView) rootView.findViewById(R.id.btnIndex);
            btnOne = (ImageView) rootView.findViewById(R.id.btnOne);
            btnTwo = (ImageView) rootView.findViewById(R.id.btnTwo);
            btnThree = (ImageView) rootView.findViewById(R.id.btnThree);
            btnFour = (ImageView) rootView.findViewById(R.id.btnFour);
            btnFive = (ImageView) rootView.findViewById(R.id.btnFive);
            btnSix = (ImageView) rootView.findViewById(R.id.btnSix);
            btnSeven = (ImageView) rootView.findViewById(R.id.btnSeven);
            btnEight = (ImageView) rootView.findViewById(R.id.btnEight);
            btnNine = (ImageView) rootView.findViewById(R.id.btnNine);
            btnZero = (ImageView) rootView.findViewById(R.id.btnZero);
            // Found as RelativeLayouts and never given a listener; only onClick's btnNumpad case
            // touches them.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUp = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeft = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRight = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDown = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOk = (ImageView) rootView.findViewById(R.id.arrowOk);
            btnMenu = (ImageView) rootView.findViewById(R.id.btnMenu);
            btnR = (ImageView) rootView.findViewById(R.id.btnR);
            btnG = (ImageView) rootView.findViewById(R.id.btnG);
            btnNumpad = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnY = (ImageView) rootView.findViewById(R.id.btnY);
            btnB = (ImageView) rootView.findViewById(R.id.btnB);
            // Each pattern below is converted at once and stored under the id of the button that
            // sends it. If convertPattern cannot parse a pattern, it stores the raw text, which
            // then fails in sendIrCode and shows the error.
            irCodes = new android.util.SparseArray();
            String patternVolumeDown = "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A";
            // put replaces any earlier value for the same key, so a second pattern stored under
            // one id would silently win.
            irCodes.put(R.id.imgVolumeDown, convertPattern(patternVolumeDown));
            String patternVolumeUp = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4A";
            irCodes.put(R.id.imgVolumeUp, convertPattern(patternVolumeUp));
            String patternChannelUp = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.imgChannalUp, convertPattern(patternChannelUp));
            String patternChannelDn = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.imgChannalDown, convertPattern(patternChannelDn));
            String patternMute = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A";
            irCodes.put(R.id.btnMute, convertPattern(patternMute));
            String patternAvTv = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A";
            irCodes.put(R.id.btnAvTv, convertPattern(patternAvTv));
            // This pattern is much shorter than the others, but convertPattern treats every
            // pattern alike: it drops the first, third and fourth words and reads the second as
            // the base.
            String patternCannelList = "0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40";
            irCodes.put(R.id.btnChanelList, convertPattern(patternCannelList));
            String patternindex = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnIndex, convertPattern(patternindex));
            String patternOne = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnOne, convertPattern(patternOne));
            String patternTwo = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnTwo, convertPattern(patternTwo));
            String patternThree = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnThree, convertPattern(patternThree));
            String patternFour = "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnFour, convertPattern(patternFour));
            String patternFive = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnFive, convertPattern(patternFive));
            String patternSix = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnSix, convertPattern(patternSix));
            String patternSeven = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnSeven, convertPattern(patternSeven));
            String patternEight = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnEight, convertPattern(patternEight));
            String patternNine = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnNine, convertPattern(patternNine));
            String patternZero = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnZero, convertPattern(patternZero));
            String patternPower = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0156 0055 0015 0E4A";
            irCodes.put(R.id.btnPower, convertPattern(patternPower));
            String patternMenu = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.btnMenu, convertPattern(patternMenu));
            String patternR = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A";
            irCodes.put(R.id.btnR, convertPattern(patternR));
            String patternG = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0156 0055 0015 0E4A";
            irCodes.put(R.id.btnG, convertPattern(patternG));
            String patternY = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4A";
            irCodes.put(R.id.btnY, convertPattern(patternY));
            String patternB = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A";
            irCodes.put(R.id.btnB, convertPattern(patternB));
            String patternArrowUp = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.arrowUp, convertPattern(patternArrowUp));
            String patternArrowLeft = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.arrowLeft, convertPattern(patternArrowLeft));
            String patternArrowRight = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.arrowRight, convertPattern(patternArrowRight));
            String patternArrowDown = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A";
            irCodes.put(R.id.arrowDown, convertPattern(patternArrowDown));
            String patternArrowOk = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A";
            irCodes.put(R.id.arrowOk, convertPattern(patternArrowOk));
            // Taps on each button whose id has an irCodes entry, plus btnNumpad, reach onClick; a
            // button left out here stays inert even if it has a pattern.
            btnPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannelUp.setOnClickListener(this);
            imgChannelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChannelList.setOnClickListener(this);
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
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);
            // Built from the current activity. Any exception from the emitter and carrier queries
            // below is swallowed, so a device that rejects them still gets its view.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
            } catch (Exception e1) {
            }
            try {
                if (irTransmitter.hasIrEmitter()) {
                    android.hardware.ConsumerIrManager.CarrierFrequencyRange[] frequencys = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange frequency : frequencys) {
                        frequency.getMinFrequency();
                        frequency.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on every call after the first.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    public final String convertPattern(String pattern) {
        // code keeps the input until parsing has finished, so every failure path returns the
        // pattern unchanged.
        String code = pattern;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
            // remove would throw UnsupportedOperationException.
            List<String> parts = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // Removes the first word without reading it, so the next remove(0) sees the second
            // word.
            parts.remove(0);
            // The second word, read as hex, is the base for the frequency. With fewer than two
            // words, remove throws and the input is returned.
            int base = Integer.parseInt(parts.remove(0), 16);
            // The third and fourth words are dropped unread, so the counts they hold are never
            // checked against the words that follow.
            parts.remove(0);
            parts.remove(0);
            // Each remaining word becomes its hex value times 26. A word that is not hex throws
            // NumberFormatException, and the whole input is returned.
            for (int i = 0; i < parts.size(); i++) {
                // For four-digit words the largest product, 0xFFFF * 26 = 1703910, stays well
                // inside int range.
                parts.set(i, Integer.toString((int) (Integer.parseInt(parts.get(i), 16) * 26)));
            }
            // The frequency is inserted at index 0 after the loop, so it is not scaled by 26.
            // Example: for "0000 0064 0001 0000 0002 0003", base is 100, 100 * 0.241246 = 24.1246,
            // and 1000000 / 24.1246 ≈ 41451.46, truncated to 41451; the durations 2 and 3 become
            // 52 and 78. A base of 0 divides a double by zero, giving Infinity, which the int cast
            // turns into Integer.MAX_VALUE rather than throwing.
            parts.add(0, Integer.toString((int) (1000000 / (base * 0.241246))));
            code = "";
            // Every element, the last included, is followed by a comma, so the example yields
            // "41451,52,78,". sendIrCode's split drops the trailing empty field.
            for (String str : parts) {
                code = code + str + ",";
            }
            return code;
        } catch (Exception e) {
            // code is still the original pattern here, because the only assignment to it inside
            // the try comes after all parsing has succeeded.
            return code;
        }
    }

    /**
     * Looks up the converted string for a view id, splits it into a frequency and durations, and
     * passes them to the transmitter. Whatever the outcome, the device then vibrates for 100 ms.
     */
    public final void sendIrCode(int id) {
        try {
            // Checked on every tap; when no emitter is reported, the error is shown instead of
            // sending.
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry gives null, which String.valueOf turns into "null". The
                // split yields the single element "null", the array below is empty, and parsing
                // data[0] throws, so the error is shown.
                String[] data = String.valueOf(irCodes.get(id)).split(",");
                // The length excludes data[0], the frequency. For "41451,52,78," the split gives
                // three elements, because String.split drops trailing empty strings, so irData
                // becomes {52, 78}.
                int[] irData = new int[(data.length - 1)];
                for (int i = 0; i < irData.length; i++) {
                    irData[i] = Integer.parseInt(data[i + 1]);
                }
                // Parsed after the durations. Any non-numeric field, such as the space-separated
                // text of an unparsed pattern, throws before transmit is reached.
                int fq = Integer.parseInt(data[0]);
                irTransmitter.transmit(irData, fq);
            } else {
                Log.e("LOG", "not supported options");
                irErrorHandler.showError();
            }
        } catch (Exception e) {
            irErrorHandler.showError();
        }
        // Runs after the try/catch, so a tap vibrates whether sending worked or not.
        Vibrator v = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
        // API 26 and later use VibrationEffect with the default amplitude; older releases fall
        // back to vibrate(long), which is deprecated from API 26.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Each IR case passes its own view id. Adding a button therefore needs a field, a
     * findViewById, an irCodes entry under the same id, a setOnClickListener call and a case here.
     */
    @Override
    public final void onClick(final View v) {
        // Ids without a case are ignored; every view registered in onCreateView has a case.
        switch (v.getId()) {
            case R.id.btnPower:
                sendIrCode(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendIrCode(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendIrCode(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalDown:
                sendIrCode(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                sendIrCode(R.id.imgChannalUp);
                break;
            case R.id.btnMute:
                sendIrCode(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendIrCode(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendIrCode(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendIrCode(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendIrCode(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendIrCode(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendIrCode(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendIrCode(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendIrCode(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendIrCode(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendIrCode(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendIrCode(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendIrCode(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendIrCode(R.id.btnZero);
                break;
            case R.id.btnMenu:
                sendIrCode(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendIrCode(R.id.btnR);
                break;
            case R.id.btnG:
                sendIrCode(R.id.btnG);
                break;
            case R.id.btnY:
                sendIrCode(R.id.btnY);
                break;
            case R.id.btnB:
                sendIrCode(R.id.btnB);
                break;
            case R.id.arrowUp:
                sendIrCode(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendIrCode(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendIrCode(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendIrCode(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendIrCode(R.id.arrowOk);
                break;
            // Sends nothing and does not vibrate, since sendIrCode is not called.
            case R.id.btnNumpad:
                // isShown is true only when dialpadLayout and all its ancestors are visible, so a
                // hidden ancestor sends this tap to the else branch.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Which layout shows first depends on the layout resource; each tap flips
                    // whichever state isShown reports.
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

        }
    }
}
