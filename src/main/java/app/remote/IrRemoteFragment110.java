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

import java.util.ArrayList;
import java.util.Arrays;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Fixed-layout IR remote screen. Each button's view id maps to one prebuilt IR pattern, which is
 * sent through IrTransmitter when the button is tapped.
 */
public class IrRemoteFragment110 extends Fragment implements View.OnClickListener {
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    public ImageView avTvButton;
    public ImageView blueButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView channelUpButton;
    /**
     * Raw SparseArray from view id to the pattern string built by buildPattern. It is filled once
     * in onCreateView and only read afterwards.
     */
    public SparseArray codeMap;
    public RelativeLayout dialpadLayout;
    public ImageView eightButton;
    public IrErrorNotifier errorHandler;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    public ImageView indexButton;
    public IrTransmitter irController;
    public FragmentActivity activity;
    public ImageView menuButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public RelativeLayout numbersLayout;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView redButton;
    public View rootView;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yellowButton;
    public ImageView zeroButton;

    public IrRemoteFragment110() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        this.activity = getActivity();
        // All of the view, map and listener setup runs only the first time, on the first
        // onCreateView for this fragment instance. Later calls return the cached rootView, so
        // codeMap and the click listeners are built once. activity is still refreshed on every
        // call, because pressKey reads it.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            this.errorHandler = new IrErrorNotifier(getActivity());
            this.powerButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnPower);
            this.volumeDownButton = (ImageView) this.rootView.findViewById(R.ViewIds.imgVolumeDown);
            this.volumeUpButton = (ImageView) this.rootView.findViewById(R.ViewIds.imgVolumeUp);
            this.channelUpButton = (ImageView) this.rootView.findViewById(R.ViewIds.imgChannalUp);
            this.channelDownButton = (ImageView) this.rootView.findViewById(R.ViewIds.imgChannalDown);
            this.muteButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnMute);
            this.avTvButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnAvTv);
            this.channelListButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnChanelList);
            this.indexButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnIndex);
            this.oneButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnOne);
            this.twoButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnTwo);
            this.threeButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnThree);
            this.fourButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnFour);
            this.fiveButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnFive);
            this.sixButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnSix);
            this.sevenButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnSeven);
            this.eightButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnEight);
            this.nineButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnNine);
            this.zeroButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnZero);
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.ViewIds.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.ViewIds.rlNumbers);
            this.codeMap = new SparseArray();

            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.ViewIds.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.ViewIds.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.ViewIds.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.ViewIds.arrowDown);
            this.arrowOkButton = (ImageView) this.rootView.findViewById(R.ViewIds.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnMenu);

            this.redButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnR);
            this.greenButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnNumpad);
            this.yellowButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnY);
            this.blueButton = (ImageView) this.rootView.findViewById(R.ViewIds.btnB);


            // Keys are the same view ids that onClick passes to pressKey, so a button transmits
            // only if its id is put here. Each value is the comma-separated string from
            // buildPattern. It is split and parsed again on every press.
            this.codeMap.put(R.ViewIds.imgVolumeDown, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.imgVolumeUp, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.imgChannalUp, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.imgChannalDown, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
            this.codeMap.put(R.ViewIds.btnMute, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            // This code's header differs from the others in its third and fourth words.
            // buildPattern discards both words either way, so only the frequency word and the
            // durations affect what is sent.
            this.codeMap.put(R.ViewIds.btnAvTv, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
            this.codeMap.put(R.ViewIds.btnChanelList, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnIndex, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnOne, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnTwo, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnThree, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnFour, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnFive, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnSix, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnSeven, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnEight, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnNine, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnZero, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnPower, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.ViewIds.btnMenu, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnR, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnG, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnY, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.btnB, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.arrowUp, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E40"));
            this.codeMap.put(R.ViewIds.arrowLeft, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.ViewIds.arrowRight, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
            this.codeMap.put(R.ViewIds.arrowDown, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3"));
            this.codeMap.put(R.ViewIds.arrowOk, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

            
            // Each listener is this fragment. A button found in the layout but left out here never
            // reaches onClick.
            this.powerButton.setOnClickListener(this);
            this.volumeDownButton.setOnClickListener(this);
            this.volumeUpButton.setOnClickListener(this);
            this.channelUpButton.setOnClickListener(this);
            this.channelDownButton.setOnClickListener(this);
            this.muteButton.setOnClickListener(this);
            this.avTvButton.setOnClickListener(this);
            this.channelListButton.setOnClickListener(this);
            this.indexButton.setOnClickListener(this);
            this.oneButton.setOnClickListener(this);
            this.twoButton.setOnClickListener(this);
            this.threeButton.setOnClickListener(this);
            this.fourButton.setOnClickListener(this);
            this.fiveButton.setOnClickListener(this);
            this.sixButton.setOnClickListener(this);
            this.sevenButton.setOnClickListener(this);
            this.eightButton.setOnClickListener(this);
            this.nineButton.setOnClickListener(this);
            this.zeroButton.setOnClickListener(this);
            this.arrowUpButton.setOnClickListener(this);
            this.arrowLeftButton.setOnClickListener(this);
            this.arrowRightButton.setOnClickListener(this);
            this.arrowDownButton.setOnClickListener(this);
            this.arrowOkButton.setOnClickListener(this);
            this.menuButton.setOnClickListener(this);
            this.redButton.setOnClickListener(this);
            this.greenButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yellowButton.setOnClickListener(this);
            this.blueButton.setOnClickListener(this);


            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            this.irController = new IrTransmitter(this.activity);
            // Any exception while querying the emitter or its frequency ranges is swallowed, so
            // view creation always completes. Missing IR hardware is reported later, when a key is
            // pressed.
            try {
                this.irController.hasIrEmitter();
                // Reads the supported carrier frequency ranges; the values are not used.
                if (this.irController.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irController.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {
            }
            view = this.rootView;
        } else {
            view = this.rootView;
        }
        return view;
    }

    /**
     * Sends the key and then vibrates for 100 ms. The vibration runs even when sending fails,
     * because transmitKey reports its own errors and this catch swallows anything left.
     */
    public final void pressKey(int i) {
        try {
            transmitKey(i);
        } catch (Exception ignored) {
        }
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26. Older devices fall back to the long-duration
        // overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100L);
        }
    }

    /**
     * Looks up the pattern for the given view id and sends it. Every failure path, including a
     * missing emitter, a missing entry and a parse error, ends in errorHandler.showError rather
     * than an exception.
     */
    public final void transmitKey(int i) {
        try {
            if (this.irController.hasIrEmitter()) {
                // Entry 0 is the carrier frequency, the rest is the on/off pattern.
                String[] split = String.valueOf(this.codeMap.get(i)).split(",");
                // The pattern array is one shorter than the split, because split[0] is the
                // frequency. Example: "38028,546,546," splits to three pieces, giving a two-entry
                // pattern.
                int[] iArr = new int[(split.length - 1)];
                // Each piece must be a plain decimal integer, as buildPattern writes it. Any other
                // text throws and lands in the catch below.
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                }
                // The frequency is passed after the pattern, in the order IrTransmitter.transmit
                // takes its arguments here.
                this.irController.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            // Without an emitter nothing is sent. The user sees the same error as for a parse or
            // transmit failure, and only the log tells the two cases apart.
            Log.e("LOG", "not supported options");
            this.errorHandler.showError();
        } catch (Exception e) {
            this.errorHandler.showError();
        }
    }

    @Override
    public final void onClick(View view) {
        // Each case passes its own view id as the codeMap key. Renaming an id in the layout needs
        // the same change in both the map and this switch. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.ViewIds.arrowDown:
                pressKey(R.ViewIds.arrowDown);
                return;
            case R.ViewIds.arrowLeft:
                pressKey(R.ViewIds.arrowLeft);
                return;
            case R.ViewIds.arrowOk:
                pressKey(R.ViewIds.arrowOk);
                return;
            case R.ViewIds.arrowRight:
                pressKey(R.ViewIds.arrowRight);
                return;
            case R.ViewIds.arrowUp:
                pressKey(R.ViewIds.arrowUp);
                return;
            case R.ViewIds.btnAvTv:
                pressKey(R.ViewIds.btnAvTv);
                return;
            case R.ViewIds.btnB:
                pressKey(R.ViewIds.btnB);
                return;
            case R.ViewIds.btnChanelList:
                pressKey(R.ViewIds.btnChanelList);
                return;
            case R.ViewIds.btnEight:
                pressKey(R.ViewIds.btnEight);
                return;
            case R.ViewIds.btnFive:
                pressKey(R.ViewIds.btnFive);
                return;
            case R.ViewIds.btnFour:
                pressKey(R.ViewIds.btnFour);
                return;
            case R.ViewIds.btnG:
                pressKey(R.ViewIds.btnG);
                return;
            case R.ViewIds.btnIndex:
                pressKey(R.ViewIds.btnIndex);
                return;
            case R.ViewIds.btnMenu:
                pressKey(R.ViewIds.btnMenu);
                return;
            case R.ViewIds.btnMute:
                pressKey(R.ViewIds.btnMute);
                return;
            case R.ViewIds.btnNine:
                pressKey(R.ViewIds.btnNine);
                return;
            case R.ViewIds.btnNumpad:
                // isShown() is false unless the view and all its ancestors are visible. If the
                // fragment root is detached or hidden, a tap shows the dialpad rather than hiding
                // it.
                if (this.dialpadLayout.isShown()) {
                    // The two layouts are kept mutually exclusive, so only one of the dialpad and
                    // the number row is visible at a time.
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.ViewIds.btnOne:
                pressKey(R.ViewIds.btnOne);
                return;
            case R.ViewIds.btnPower:
                pressKey(R.ViewIds.btnPower);
                return;
            case R.ViewIds.btnR:
                pressKey(R.ViewIds.btnR);
                return;
            case R.ViewIds.btnSeven:
                pressKey(R.ViewIds.btnSeven);
                return;
            case R.ViewIds.btnSix:
                pressKey(R.ViewIds.btnSix);
                return;
            case R.ViewIds.btnThree:
                pressKey(R.ViewIds.btnThree);
                return;
            case R.ViewIds.btnTwo:
                pressKey(R.ViewIds.btnTwo);
                return;
            case R.ViewIds.btnY:
                pressKey(R.ViewIds.btnY);
                return;
            case R.ViewIds.btnZero:
                pressKey(R.ViewIds.btnZero);
                return;
            case R.ViewIds.imgChannalDown:
                pressKey(R.ViewIds.imgChannalDown);
                return;
            case R.ViewIds.imgChannalUp:
                pressKey(R.ViewIds.imgChannalUp);
                return;
            case R.ViewIds.imgVolumeDown:
                pressKey(R.ViewIds.imgVolumeDown);
                return;
            case R.ViewIds.imgVolumeUp:
                pressKey(R.ViewIds.imgVolumeUp);
                return;
            default:
                return;
        }
    }

    // Converts a hex IR code into "frequency,duration,duration,...,"; returns the input unchanged if it cannot be parsed.
    public final String buildPattern(String str) {
        try {
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Four header words are dropped. Only the second one (original index 1) is kept as the
            // frequency value. The third and fourth are discarded without being read, so the pair
            // counts they hold are never checked against the number of durations that follow.
            arrayList.remove(0);
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i = 0; i < arrayList.size(); i++) {
                // Every remaining hex word is multiplied by a fixed 26, whatever the frequency
                // word says. For example, "0015" (21) becomes 546 and "0040" (64) becomes 1664.
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // Example: the second word "006D" is 109, so the first entry becomes (int) (1000000.0
            // / (109 * 0.241246)) = 38028. It is inserted at index 0 only after the loop, so the
            // loop converts durations alone.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            String str2 = "";
            for (Object item : arrayList) {
                // Every item, the last included, is followed by a comma. String.split(",") in
                // transmitKey drops the trailing empty piece, so it never tries to parse an empty
                // string.
                str2 = str2 + (String) item + ",";
            }
            return str2;
        } catch (Exception e) {
            // A malformed code comes back with no commas. transmitKey then gets a single piece,
            // builds an empty pattern, and fails in Integer.parseInt on the whole string. That
            // exception is caught there and shown through the error notifier.
            return str;
        }
    }
}
