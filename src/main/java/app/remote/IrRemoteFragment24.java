/*
 * Shows an infrared remote-control screen and sends a fixed pattern for each button. onCreateView
 * inflates the layout once, binds the buttons, and stores in codeMap one comma-separated pattern
 * per button id, built by convertIrCode from a space-separated hex string. A tap goes through
 * onClick to sendAndVibrate, then transmitCode, which parses that text back into integers and
 * passes them to IrTransmitter. codeMap, transmitter, errorHandler and activity are all set in
 * onCreateView, so every click path relies on it having run first.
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
 * Fragment that is also the single click listener for every remote button, so one switch in
 * onClick dispatches all taps.
 */
public class IrRemoteFragment24 extends Fragment implements View.OnClickListener {
    /**
     * Receives showError() calls from transmitCode whenever a pattern cannot be sent; created
     * against the hosting activity in onCreateView.
     */
    public IrErrorNotifier errorHandler;

    public ImageView btnPower;
    public ImageView imgVolumeDown, imgVolumeUp, imgChannelUp, imgChannelDown, btnMute, btnAvTv, btnChannelList, btnIndex;
    public ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    /**
     * Two mutually exclusive panels; the btnNumpad case in onClick keeps exactly one of them
     * visible after each toggle.
     */
    public RelativeLayout rlDialpad, rlNumbers;
    public ImageView arrowUp, arrowLeft, arrowRight, arrowDown, arrow_ok, btnMenu,
            btnR, btnG, btnNumpad, btnY, btnB;
    /**
     * Wraps emitter access; transmitCode asks it whether an emitter exists before each send and
     * then hands it the parsed pattern.
     */
    public IrTransmitter transmitter;
    /**
     * Refreshed on every onCreateView call and used later by sendAndVibrate to reach the vibrator
     * service.
     */
    public FragmentActivity activity;
    /**
     * Raw SparseArray from view id to the String produced by convertIrCode; get() therefore
     * returns Object, which transmitCode turns back into text with String.valueOf.
     */
    public SparseArray codeMap;
    /**
     * Cached root view; while non-null, onCreateView skips all setup and returns this same view.
     */
    public View view;

    /**
     * Routes a tap by the tapped view's id; every case except btnNumpad sends that button's
     * pattern and vibrates.
     */
    @Override
    public final void onClick(View view) {
        // Cases compare against layout ids, so a listener attached to a view whose id is not
        // listed here does nothing on tap.
        switch (view.getId()) {
            case R.id.btnPower:
                // Each field was found with the same id as its case label, so getId() here yields
                // the very key under which codeMap stores the pattern.
                sendAndVibrate(btnPower.getId());
                break;
            case R.id.btnIndex:
                sendAndVibrate(btnIndex.getId());
                break;
            case R.id.imgVolumeUp:
                sendAndVibrate(imgVolumeUp.getId());
                break;
            case R.id.imgVolumeDown:
                sendAndVibrate(imgVolumeDown.getId());
                break;
            case R.id.imgChannalUp:
                sendAndVibrate(imgChannelUp.getId());
                break;
            case R.id.imgChannalDown:
                sendAndVibrate(imgChannelDown.getId());
                break;
            case R.id.btnMute:
                sendAndVibrate(btnMute.getId());
                break;
            case R.id.btnAvTv:
                sendAndVibrate(btnAvTv.getId());
                break;
            case R.id.btnNumpad:
                // isShown() is false if the dialpad or any ancestor is hidden, so a hidden parent
                // also makes this branch show the dialpad again. No IR code is sent for this
                // button.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }
                break;
            case R.id.btnOne:
                sendAndVibrate(btnOne.getId());
                break;
            case R.id.btnTwo:
                sendAndVibrate(btnTwo.getId());
                break;
            case R.id.btnThree:
                sendAndVibrate(btnThree.getId());
                break;
            case R.id.btnFour:
                sendAndVibrate(btnFour.getId());
                break;
            case R.id.btnFive:
                sendAndVibrate(btnFive.getId());
                break;
            case R.id.btnSix:
                sendAndVibrate(btnSix.getId());
                break;
            case R.id.btnSeven:
                sendAndVibrate(btnSeven.getId());
                break;
            case R.id.btnEight:
                sendAndVibrate(btnEight.getId());
                break;
            case R.id.btnNine:
                sendAndVibrate(btnNine.getId());
                break;
            case R.id.btnZero:
                sendAndVibrate(btnZero.getId());
                break;
            case R.id.btnR:
                sendAndVibrate(btnR.getId());
                break;
            case R.id.btnG:
                sendAndVibrate(btnG.getId());
                break;
            case R.id.btnY:
                sendAndVibrate(btnY.getId());
                break;
            case R.id.btnB:
                sendAndVibrate(btnB.getId());
                break;
            case R.id.btnChanelList:
                sendAndVibrate(btnChannelList.getId());
                break;
            case R.id.arrowUp:
                sendAndVibrate(arrowUp.getId());
                break;
            case R.id.arrowLeft:
                sendAndVibrate(arrowLeft.getId());
                break;
            case R.id.arrowRight:
                sendAndVibrate(arrowRight.getId());
                break;
            case R.id.arrowDown:
                sendAndVibrate(arrowDown.getId());
                break;
            case R.id.arrowOk:
                sendAndVibrate(arrow_ok.getId());
                break;
            case R.id.btnMenu:
                sendAndVibrate(btnMenu.getId());
                break;
        }
    }

    /**
     * Builds the whole screen on the first call only; later calls reuse the cached view, bindings
     * and codeMap rather than inflating again.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = getActivity();

        // The guard keeps listeners and codeMap from being rebuilt, but activity above is still
        // reassigned on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Must exist before any click, because transmitCode calls errorHandler.showError() on
            // every failure path.
            errorHandler = new IrErrorNotifier(getActivity());

            // Each lookup casts to the type the rest of the class expects; an id missing from
            // all_ir_fragments would leave a null field and fail at setOnClickListener below.
            btnPower = (ImageView) view.findViewById(R.id.btnPower);
            imgVolumeDown = (ImageView) view.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = (ImageView) view.findViewById(R.id.imgVolumeUp);
            imgChannelUp = (ImageView) view.findViewById(R.id.imgChannalUp);
            imgChannelDown = (ImageView) view.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) view.findViewById(R.id.btnMute);
            btnAvTv = (ImageView) view.findViewById(R.id.btnAvTv);
            btnChannelList = (ImageView) view.findViewById(R.id.btnChanelList);
            btnIndex = (ImageView) view.findViewById(R.id.btnIndex);

            btnOne = (ImageView) view.findViewById(R.id.btnOne);
            btnTwo = (ImageView) view.findViewById(R.id.btnTwo);
            btnThree = (ImageView) view.findViewById(R.id.btnThree);
            btnFour = (ImageView) view.findViewById(R.id.btnFour);
            btnFive = (ImageView) view.findViewById(R.id.btnFive);
            btnSix = (ImageView) view.findViewById(R.id.btnSix);
            btnSeven = (ImageView) view.findViewById(R.id.btnSeven);
            btnEight = (ImageView) view.findViewById(R.id.btnEight);
            btnNine = (ImageView) view.findViewById(R.id.btnNine);
            btnZero = (ImageView) view.findViewById(R.id.btnZero);

            rlDialpad = (RelativeLayout) view.findViewById(R.id.rlDialpad);
            rlNumbers = (RelativeLayout) view.findViewById(R.id.rlNumbers);

            arrowUp = (ImageView) view.findViewById(R.id.arrowUp);
            arrowLeft = (ImageView) view.findViewById(R.id.arrowLeft);
            arrowRight = (ImageView) view.findViewById(R.id.arrowRight);
            arrowDown = (ImageView) view.findViewById(R.id.arrowDown);
            arrow_ok = (ImageView) view.findViewById(R.id.arrowOk);
            btnMenu = (ImageView) view.findViewById(R.id.btnMenu);

            btnR = (ImageView) view.findViewById(R.id.btnR);
            btnG = (ImageView) view.findViewById(R.id.btnG);
            btnNumpad = (ImageView) view.findViewById(R.id.btnNumpad);
            btnY = (ImageView) view.findViewById(R.id.btnY);
            btnB = (ImageView) view.findViewById(R.id.btnB);

            // Every string is converted once, here, so each click only splits and parses the
            // stored result. If a conversion fails, the raw hex string is stored and that button
            // fails later inside transmitCode.
            codeMap = new SparseArray();
            codeMap.put(R.id.imgVolumeDown, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.imgVolumeUp, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.imgChannalUp, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.imgChannalDown, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnMute, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnAvTv, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
            // This string's third and fourth words differ from the other entries, but
            // convertIrCode discards both of those words either way, so only its second word and
            // the words after the fourth affect the result.
            codeMap.put(R.id.btnChanelList, convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            codeMap.put(R.id.btnIndex, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnOne, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnTwo, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnThree, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnFour, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnFive, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnSix, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnSeven, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnEight, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnNine, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnZero, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnPower, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnMenu, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.btnR, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            codeMap.put(R.id.btnG, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            codeMap.put(R.id.btnY, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            codeMap.put(R.id.btnB, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            codeMap.put(R.id.arrowUp, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.arrowLeft, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
            codeMap.put(R.id.arrowRight, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.arrowDown, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E49"));
            codeMap.put(R.id.arrowOk, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));

            // Registration comes after codeMap is filled, so a click cannot arrive before its
            // pattern exists.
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
            arrow_ok.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            // btnNumpad gets a listener but no codeMap entry; onClick handles it by toggling
            // panels instead of sending.
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager cirm = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after the listeners, but clicks are delivered later on the main thread, so
            // transmitter is set before any onClick runs.
            transmitter = new IrTransmitter(activity);
            // Any exception while querying the emitter or its carrier ranges is swallowed, so the
            // view is still returned on devices where the query throws.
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
        // Returns the cached view on later calls; with the false attach flag above, the container
        // adds the view itself.
        return view;
    }

    /**
     * Sends the pattern stored under the given id, then vibrates for 100 ms whether or not the
     * send succeeded.
     */
    public final void sendAndVibrate(int arrowUpId) {
        // transmitCode already catches its own failures; this outer catch also stops anything
        // thrown by errorHandler.showError() from skipping the vibration.
        try {
            transmitCode(arrowUpId);
        } catch (Exception e) {
        }
        // Uses the activity saved in onCreateView, so this needs that method to have run at least
        // once.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older releases fall back to the millisecond
        // overload, both lasting 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Looks up the converted string for the given view id and sends it. A missing emitter, a
     * missing entry or an unparsable string all end in errorHandler.showError().
     */
    public final void transmitCode(int imgPause) {
        // Every failure, from a missing entry to a bad number or an exception from the
        // transmitter, lands in the catch and calls showError().
        try {

            // Checked on every send, not cached, so the answer reflects the emitter state at tap
            // time.
            if (transmitter.hasIrEmitter()) {
                // With no entry, get() returns null and String.valueOf gives "null"; splitting
                // that yields one element, totalLength becomes 0, and parseInt("null") then throws
                // into the catch.
                String keyStringCode = String.valueOf(codeMap.get(imgPause));
                // convertIrCode leaves a trailing comma, which split drops along with the empty
                // last field, so every element here is a number. Example: "259071,52,78," gives
                // three elements.
                String[] stringCode = keyStringCode.split(",");
                // The first element is the frequency, so the pulse array is one shorter; for the
                // example above it holds 52 and 78.
                int totalLength = stringCode.length - 1;
                int[] FinalCode = new int[totalLength];
                for (int a = 0; a < totalLength; a++) {
                    FinalCode[a] = Integer.parseInt(stringCode[a + 1]);
                }
                // If conversion had failed, the stored string still has spaces and no commas, so
                // this parse throws and showError() runs.
                int hex = Integer.parseInt(stringCode[0]);
                // Passes the pulse array first and the parsed first field second; any exception
                // from the transmitter is caught below.
                transmitter.transmit(FinalCode, hex);
            } else {
                // A device without an emitter reaches this branch on every tap, logging and
                // showing the error each time.
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        } catch (Exception e) {
            errorHandler.showError();
        }
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,..." form; returns the input unchanged on failure.
    public final String convertIrCode(String irCode) {
        // Starts as the input so that any failure below returns the original hex string unchanged.
        String code = irCode;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the remove calls below would throw on it.
            ArrayList<String> result = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
            result.remove(0); // remove the leading format word.

            StringBuilder builder;
            // The second word, parsed as hex, is the only header value kept; it drives the
            // frequency computed below.
            String firstString = result.remove(0);

            // A word that is not valid hex throws NumberFormatException here, and the catch
            // returns the input.
            int firstInt = Integer.parseInt(firstString, 16);
            // The third and fourth words are dropped without being read, so every word after them
            // is treated as a pulse length.
            result.remove(0);
            result.remove(0);

            // Replaces each remaining word in place by its hex value times 26; for example "0002"
            // becomes 2 × 26 = 52 and "0003" becomes 78.
            for (int i = 0; i < result.size(); i++) {
                String m = result.get(i);
                int count = Integer.parseInt(m, 16);
                int s = count * 26;
                result.set(i, Integer.toString(s));
            }

            // Because length_cc is a double, the division below is floating point. Example: with
            // firstInt 16, 1000000 / (16 × 0.241246) = 1000000 / 3.859936 ≈ 259071.66, truncated
            // to 259071.
            int length_co = 1000000;
            double length_cc = 0.241246;
            // If the second word is 0000 the divisor is zero, the result is positive infinity, and
            // the int cast yields 2147483647 rather than throwing.
            double my_double = length_co / (firstInt * length_cc);
            // Inserted at index 0 so the frequency is the first field, which is where transmitCode
            // expects it. The example gives "259071" ahead of "52" and "78".
            result.add(0, Integer.toString((int) my_double));

            builder = new StringBuilder();
            // Each field gets a comma after it, including the last, giving "259071,52,78," for the
            // example. transmitCode relies on split ignoring that final empty field.
            for (String s : result) {
                builder.append(s + ",");
            }
            code = builder.toString();
        } catch (Exception ex) {
        }
        // Returns either the comma list or, after any exception, the untouched input, so callers
        // cannot tell the two apart without parsing.
        return code;
    }
}
