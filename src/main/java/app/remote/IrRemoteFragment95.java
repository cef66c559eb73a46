/*
 * Builds a TV remote screen whose buttons each send one stored infrared code through an
 * IrTransmitter. onCreateView inflates the layout once, looks up the buttons, converts each hex
 * code with parseIrCode into a comma-separated list and stores it in irCodes under the matching
 * view id, then registers the fragment as every button's click listener. A click runs onClick,
 * then pressKey, then transmitKey, which splits the stored list back into a carrier frequency and
 * a duration array for the transmitter. pressKey then vibrates for feedback. The numpad button
 * sends nothing and instead swaps which of two layouts is visible.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Acts as its own click listener for all buttons, so every button press is routed through the
 * single onClick switch below.
 */
public class IrRemoteFragment95 extends Fragment implements View.OnClickListener {
    /**
     * View references are filled once in onCreateView; they stay null until that method has run,
     * so click handling depends on the view having been created first.
     */
    public ImageView arrowDownView;
    public ImageView arrowLeftView;
    public ImageView arrowOkView;
    public ImageView arrowRightView;
    public ImageView arrowUpView;
    public ImageView btnAvTvView;
    public ImageView btnBView;
    public ImageView btnChannelListView;
    public ImageView btnEightView;
    public ImageView btnFiveView;
    public ImageView btnFourView;
    public ImageView btnGView;
    public ImageView btnIndexView;
    public ImageView btnMenuView;
    public ImageView btnMuteView;
    public ImageView btnNineView;
    public ImageView btnNumpadView;
    public ImageView btnOneView;
    public ImageView btnRView;
    public ImageView btnSevenView;
    public ImageView btnSixView;
    public ImageView btnThreeView;
    public ImageView btnTwoView;
    public ImageView btnYView;
    public ImageView btnZeroView;
    public ImageView channelDownView;
    public ImageView channelUpView;
    /**
     * Two containers that onClick toggles against each other: when one is VISIBLE the other is set
     * to GONE.
     */
    public RelativeLayout dialpadLayout;
    /**
     * Raw SparseArray keyed by button view id; each value is the String built by parseIrCode, for
     * example "41451,260,520,", whose first field is the carrier frequency and whose remaining
     * fields are durations.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView with the host activity and used by transmitKey both to check for an
     * emitter and to send the pattern.
     */
    public IrTransmitter irTransmitter;
    public RelativeLayout numbersLayout;
    public ImageView powerView;
    public View rootView;
    public ImageView volumeDownView;
    public ImageView volumeUpView;
    /**
     * Called by transmitKey whenever a key cannot be sent, either because no emitter is present or
     * because any step throws.
     */
    public IrErrorNotifier unsupportedHandler;
    /**
     * Refreshed on every onCreateView call, even when the cached rootView is reused; pressKey uses
     * it to reach the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Inflates and wires the view only on the first call; later calls return the same rootView, so
     * the listeners and the irCodes map are built exactly once per fragment instance.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.unsupportedHandler = new IrErrorNotifier(getActivity());
            this.powerView = rootView.findViewById(R.id.btnPower);
            this.volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpView = rootView.findViewById(R.id.imgChannalUp);
            this.channelDownView = rootView.findViewById(R.id.imgChannalDown);
            this.btnMuteView = rootView.findViewById(R.id.btnMute);
            this.btnAvTvView = rootView.findViewById(R.id.btnAvTv);
            this.btnChannelListView = rootView.findViewById(R.id.btnChanelList);
            this.btnIndexView = rootView.findViewById(R.id.btnIndex);
            this.btnOneView = rootView.findViewById(R.id.btnOne);
            this.btnTwoView = rootView.findViewById(R.id.btnTwo);
            this.btnThreeView = rootView.findViewById(R.id.btnThree);
            this.btnFourView = rootView.findViewById(R.id.btnFour);
            this.btnFiveView = rootView.findViewById(R.id.btnFive);
            this.btnSixView = rootView.findViewById(R.id.btnSix);
            this.btnSevenView = rootView.findViewById(R.id.btnSeven);
            this.btnEightView = rootView.findViewById(R.id.btnEight);
            this.btnNineView = rootView.findViewById(R.id.btnNine);
            this.btnZeroView = rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = rootView.findViewById(R.id.rlNumbers);
            this.arrowUpView = rootView.findViewById(R.id.arrowUp);
            this.arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            this.arrowRightView = rootView.findViewById(R.id.arrowRight);
            this.arrowDownView = rootView.findViewById(R.id.arrowDown);
            this.arrowOkView = rootView.findViewById(R.id.arrowOk);
            this.btnMenuView = rootView.findViewById(R.id.btnMenu);
            this.btnRView = rootView.findViewById(R.id.btnR);
            this.btnGView = rootView.findViewById(R.id.btnG);
            this.btnNumpadView = rootView.findViewById(R.id.btnNumpad);
            this.btnYView = rootView.findViewById(R.id.btnY);
            this.btnBView = rootView.findViewById(R.id.btnB);
            // Keys are the same view ids that onClick passes to pressKey, so a button transmits
            // only if its id was put into this map; btnNumpad has no entry because its click never
            // reaches pressKey.
            this.irCodes = new SparseArray();
            // Each entry is converted at view-creation time rather than on every press, so
            // transmitKey only has to split and parse decimal integers.
            this.irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
            this.irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            this.irCodes.put(R.id.btnChanelList, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            this.irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
            this.irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
            this.irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
            this.irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
            this.irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
            this.irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            this.irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FC 0156 0055 0015 0E4E"));
            this.irCodes.put(R.id.btnR, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            this.irCodes.put(R.id.btnG, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            this.irCodes.put(R.id.btnY, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            this.irCodes.put(R.id.btnB, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
            this.irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
            this.irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
            this.irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
            this.irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
            this.irCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
            // Every button, btnNumpad included, shares this fragment as its listener; onClick
            // tells them apart by view id.
            this.powerView.setOnClickListener(this);
            this.volumeDownView.setOnClickListener(this);
            this.volumeUpView.setOnClickListener(this);
            this.channelUpView.setOnClickListener(this);
            this.channelDownView.setOnClickListener(this);
            this.btnMuteView.setOnClickListener(this);
            this.btnAvTvView.setOnClickListener(this);
            this.btnChannelListView.setOnClickListener(this);
            this.btnIndexView.setOnClickListener(this);
            this.btnOneView.setOnClickListener(this);
            this.btnTwoView.setOnClickListener(this);
            this.btnThreeView.setOnClickListener(this);
            this.btnFourView.setOnClickListener(this);
            this.btnFiveView.setOnClickListener(this);
            this.btnSixView.setOnClickListener(this);
            this.btnSevenView.setOnClickListener(this);
            this.btnEightView.setOnClickListener(this);
            this.btnNineView.setOnClickListener(this);
            this.btnZeroView.setOnClickListener(this);
            this.arrowUpView.setOnClickListener(this);
            this.arrowLeftView.setOnClickListener(this);
            this.arrowRightView.setOnClickListener(this);
            this.arrowDownView.setOnClickListener(this);
            this.arrowOkView.setOnClickListener(this);
            this.btnMenuView.setOnClickListener(this);
            this.btnRView.setOnClickListener(this);
            this.btnGView.setOnClickListener(this);
            this.btnNumpadView.setOnClickListener(this);
            this.btnYView.setOnClickListener(this);
            this.btnBView.setOnClickListener(this);
            // Looks up the platform infrared service; the transmitter object below is what the
            // rest of the class actually uses for checks and sending.
            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            this.irTransmitter = new IrTransmitter(this.activity);
            // Probing the emitter and its carrier frequency ranges is wrapped so that any
            // exception is swallowed and view creation still returns rootView normally.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    // getCarrierFrequencies is wrapped in a list only to iterate over the ranges
                    // one by one; each element is cast back to CarrierFrequencyRange.
                    Iterator it = Arrays.asList(this.irTransmitter.getCarrierFrequencies()).iterator();
                    while (it.hasNext()) {
                        ConsumerIrManager.CarrierFrequencyRange cfr = (ConsumerIrManager.CarrierFrequencyRange) it.next();
                        cfr.getMinFrequency();
                        cfr.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }

        // Returns the cached view, so a second call after the first inflation skips all setup
        // above.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String parseIrCode(String rawCode) {
        // Starts as the input so that, if any parse step throws, the catch falls through and the
        // unconverted hex text is returned unchanged.
        String irCode = rawCode;
        try {
            // Splits on single spaces into a mutable list, because the leading words are consumed
            // with remove(0) and the rest are rewritten in place; doubled spaces would yield empty
            // words, and parseInt would then throw.
            ArrayList<String> pattern = new ArrayList<>(Arrays.asList(rawCode.split(" ")));
            // The first word is discarded; after this removal the frequency word sits at index 0.
            pattern.remove(0);
            // Hex word to frequency: with 0064 the word is 100, 100 × 0.241246 = 24.1246, and
            // 1000000 / 24.1246 ≈ 41451.46, which the cast truncates to 41451. A zero word divides
            // by 0.0, which gives Infinity, and the int cast turns that into Integer.MAX_VALUE
            // instead of throwing.
            int frequency = (int) (1000000.0d / (((double) Integer.parseInt((String) pattern.remove(0), 16)) * 0.241246d));
            // The next two words are also dropped, so whatever follows is treated as one flat list
            // of durations with no split between sequences.
            pattern.remove(0);
            pattern.remove(0);
            // Each remaining hex word is converted and multiplied by 26: 000A becomes 260 and 0014
            // becomes 520. A non-hex word throws here and leaves irCode as the raw input.
            for (int i = 0; i < pattern.size(); i++) {
                pattern.set(i, Integer.toString(Integer.parseInt((String) pattern.get(i), 16) * 26));
            }
            // The frequency is put back at the front, so consumers read field 0 as the frequency
            // and fields 1 onward as durations.
            pattern.add(0, Integer.toString(frequency));

            // Joining adds a comma after every field, including the last; "0000 0064 0000 0001
            // 000A 0014" yields "41451,260,520,". The trailing comma is harmless because
            // String.split drops trailing empty strings.
            irCode = "";
            Iterator it = pattern.iterator();
            while (it.hasNext()) {
                irCode += ((String) it.next()) + ",";
            }
        } catch (Exception e) {
        }
        return irCode;
    }

    /**
     * Looks up the converted string for the given view id and sends it, showing the
     * unsupported-feature error instead when no emitter is present or anything fails.
     */
    public final void transmitKey(int key) {
        try {
            int[] irCode;
            if (this.irTransmitter.hasIrEmitter()) {
                // irCodes.get returns null for an id with no entry, and String.valueOf then gives
                // the text "null", whose parseInt below throws and lands in the catch. A raw hex
                // string left by a failed parseIrCode likewise fails to parse as decimal.
                String[] irData = String.valueOf(this.irCodes.get(key)).split(",");
                // Field 0 is the frequency, so the duration array is one shorter than the split
                // result; "41451,260,520," splits into three fields and yields the array [260,
                // 520].
                int length = irData.length - 1;
                irCode = new int[length];
                for (int i = 0; i < length; i++) {
                    irCode[i] = Integer.parseInt(irData[i + 1]);
                }
                // The frequency is parsed from field 0 and passed separately from the duration
                // pattern.
                this.irTransmitter.transmit(irCode, Integer.parseInt(irData[0]));
                return;
            }
            // Reached only when the emitter check returned false; both this path and the catch end
            // in the same user-facing error.
            Log.e("LOG", "not supported options");
            this.unsupportedHandler.showError();
        } catch (Exception ex) {
            this.unsupportedHandler.showError();
        }
    }

    /**
     * Sends the key and then always vibrates for 100 milliseconds, whether or not the transmission
     * succeeded. It relies on activity having been set by onCreateView.
     */
    public final void pressKey(int id) {
        try {
            // transmitKey already catches its own exceptions, so this guard only keeps the
            // vibration below from being skipped if something still escapes.
            transmitKey(id);
        } catch (Exception e) {
        }
        Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26 the VibrationEffect form is used, with -1 requesting the default amplitude;
        // older releases fall back to the plain duration overload.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Each transmitting case passes the clicked view's own id as the irCodes key, so adding a
     * button means registering its listener, putting its code in irCodes and adding a case here.
     * Ids with no case fall to default and do nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                return;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                return;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                return;
            case R.id.btnB:
                pressKey(R.id.btnB);
                return;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                return;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                return;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                return;
            case R.id.btnG:
                pressKey(R.id.btnG);
                return;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                return;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                return;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                return;
            case R.id.btnNumpad:
                // isShown also requires every ancestor to be visible, so if the dialpad is hidden
                // by a parent, the else branch runs and shows the dialpad.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                return;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                return;
            case R.id.btnR:
                pressKey(R.id.btnR);
                return;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                return;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                return;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                return;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                return;
            case R.id.btnY:
                pressKey(R.id.btnY);
                return;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                return;
            // Any other clicked view is ignored without vibration.
            default:
                return;
        }
    }
}
