/*
 * Runs an infrared TV remote screen. It inflates a panel of remote buttons, maps each button's
 * view id to a transmit pattern built from a hex code string, and sends that pattern when the
 * button is clicked. Control runs from onClick to pressKey to sendIrCode, which parses the stored
 * pattern and hands it to IrTransmitter; pressKey then vibrates. The irCodes map, irTransmitter,
 * fallback and activity fields are all filled in onCreateView, so clicks can only work after the
 * view has been created. The numpad button does not transmit anything; it swaps which of two
 * layouts is shown.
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
 * Serves as both the fragment and the single click listener for every button it inflates, so all
 * dispatch happens by view id in onClick.
 */
public class IrRemoteFragment11 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused. pressKey uses it
     * to reach the vibrator service.
     */
    public FragmentActivity activity;
    public View rootView;
    /**
     * Raw SparseArray keyed by button view id, holding the comma-separated strings returned by
     * buildPattern. Because the type is raw, get returns Object, which is why sendIrCode passes
     * the value through String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Built once in onCreateView. Its hasIrEmitter result decides in sendIrCode whether a code is
     * sent or fallback reports an error.
     */
    public IrTransmitter irTransmitter;
    /**
     * Created in onCreateView. It is the only error path for a failed send, invoked both when no
     * emitter is found and when any exception escapes the parsing or transmit step.
     */
    public IrErrorNotifier fallback ;
    /**
     * These views are only looked up so that this fragment can be attached as their click
     * listener; no other code reads them afterwards.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton,
            avTvButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton,
            menuButton, btnRButton, btnGButton, numpadButton, btnYButton, btnBButton;

    /**
     * The numpad toggle keeps these two layouts mutually exclusive: whenever one is set to
     * VISIBLE, the other is set to GONE.
     */
    public RelativeLayout dialpadLayout,numbersLayout;

    @Override
    public final void onClick(View v) {
        // Each transmitting case passes the clicked id on unchanged, because that same id is the
        // key in irCodes. An id that is missing from irCodes still reaches sendIrCode and ends in
        // fallback.showError.
        switch (v.getId()) {
            // The view id is used both to identify the button and as the lookup key for its IR
            // code, so a new button needs a matching irCodes entry under its own id.
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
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
            // The only case that changes the UI instead of sending a code; it flips between the
            // dialpad and number layouts.
            case R.id.btnNumpad:
                // isShown is true only if the view and all of its ancestors are visible and
                // attached. If an ancestor is hidden, the else branch runs and shows the dialpad
                // even when its own visibility is already VISIBLE.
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
        // Refreshed before the cache check, so later calls that reuse rootView still point at the
        // current host activity.
        activity = getActivity();
        // The whole setup runs only the first time this is called. Later calls return the same
        // inflated view with its listeners and codes already in place.
        if (rootView == null) {
            //yahan pr dhyan dein view ka phela bar  initialize h
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Needs the host activity, so it is built here rather than at field initialisation,
            // when no activity is attached yet.
            fallback = new IrErrorNotifier(getActivity());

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
            // Both layouts must be found here, because the numpad case in onClick dereferences
            // them without a null check.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            btnRButton = rootView.findViewById(R.id.btnR);
            btnGButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            btnYButton = rootView.findViewById(R.id.btnY);
            btnBButton = rootView.findViewById(R.id.btnB);


            // Filled once per fragment instance. Every entry goes through buildPattern, so each
            // stored value is either a converted comma list or the original hex string if
            // conversion failed.
            irCodes = new SparseArray();
            // Traced through buildPattern, this header's 006D gives a carrier of 38028 Hz. The
            // stored string then starts "38028,8967,4497,552,552,552,1683," and so on.
            irCodes.put(R.id.imgVolumeDown, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.imgVolumeUp, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.imgChannalUp, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.imgChannalDown, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnMute, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnAvTv, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            // This entry uses a different header word, 006C = 108, so one unit is about 26.0546
            // µs. The carrier works out to 38380 Hz, 0014 becomes 521, 0040 becomes 1667 and 00AB
            // becomes 4455.
            irCodes.put(R.id.btnChanelList, buildPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnOne, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnTwo, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnThree, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnFour, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnFive, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnSix, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnSeven, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnEight, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            // The leading mark word here is 0156 = 342 rather than 0155, so its first duration
            // comes out as 8993 instead of 8967.
            irCodes.put(R.id.btnNine, buildPattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnZero, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnPower, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.btnMenu, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            // The 006E header (110) sets one unit to about 26.537 µs and the carrier to 37683 Hz.
            // Here 0153 becomes 8996, 00AA becomes 4511, 0014 becomes 531, 003F becomes 1672 and
            // the final 05C4 becomes 39169.
            irCodes.put(R.id.btnR, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irCodes.put(R.id.btnG, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irCodes.put(R.id.btnY, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
            irCodes.put(R.id.btnB, buildPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));
            irCodes.put(R.id.arrowUp, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.arrowLeft, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.arrowRight, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.arrowDown, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
            irCodes.put(R.id.arrowOk, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));

            // The numpad button is registered here as well, so onClick must keep its
            // non-transmitting case for it.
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
            // Holds the activity context. Every later send first asks this object whether an
            // emitter exists.
            irTransmitter = new IrTransmitter(activity);
            // Exceptions thrown while probing the emitter or its carrier ranges are caught and
            // ignored, so the view is still returned on devices without IR support.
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
        // Returns the cached view on every call after the first, without running any of the setup
        // again.
        return rootView;
    }

    /**
     * Sends the code for the given key and then vibrates for every press, whether or not the send
     * succeeded. Failures surface only through fallback.showError inside sendIrCode.
     */
    public final void pressKey(int key) {
        // sendIrCode already catches its own exceptions, so this outer catch only matters if
        // something outside that inner try throws.
        try {
            sendIrCode(key);
        } catch (Exception e) {

        }

        // Relies on activity having been set by onCreateView. A key press before the view exists
        // would hit a null activity here.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        //Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 (Android O) a one-shot VibrationEffect at the default amplitude is used;
            // older releases fall back to the long-millisecond overload.
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }

    }

    /**
     * Expects the stored value in the form "frequency,d1,d2,...". The first field becomes the
     * carrier frequency and the rest become the int durations passed to transmit.
     */
    public final void sendIrCode(int irCode) {

        try {
            //Check if the device has an IR emitter
            if (irTransmitter.hasIrEmitter()) {
                //Sending the IR signal with the given pattern
                String[] pattern = String.valueOf(irCodes.get(irCode)).split(",");
                // split drops trailing empty strings, so the comma that buildPattern leaves at the
                // end adds no empty entry. For "38028,8967,4497," the array has three items and
                // rawPattern gets two.
                int[] rawPattern = new int[pattern.length - 1];
                for (int i = 0; i < rawPattern.length; i++) {
                    // Indexes are shifted by one to skip the frequency held in pattern[0]. For a
                    // missing key, String.valueOf yields "null"; for a failed conversion the value
                    // is the raw hex string. In both cases there is a single field, the loop runs
                    // zero times, and parseInt on pattern[0] throws.
                    rawPattern[i] = Integer.parseInt(pattern[i+1]);
                }
                // Frequency is passed after the pattern; for the 006D codes this is
                // transmit(durations, 38028).
                irTransmitter.transmit(rawPattern, Integer.parseInt(pattern[0]));

            } else {
                // Reached only when hasIrEmitter returns false. It is reported through the same
                // notifier as a parse or transmit exception.
                Log.e("LOG", "not supported options");
                fallback.showError();
            }
        } catch (Exception e) {
            // Collects every failure inside the try: NumberFormatException from an unconverted or
            // missing entry, and anything thrown by the transmitter.
            fallback.showError();

        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails
    public final String buildPattern(String lirc_code) {
        // Defaults to the input so that any parsing failure returns the hex text unchanged.
        // sendIrCode then cannot parse it and shows the error.
        String result = lirc_code;
        try {
            ArrayList<String> list;
            // Splits on single spaces only, so doubled spaces would produce empty words that fail
            // parseInt. The list is copied into an ArrayList because the list from Arrays.asList
            // is fixed-size and remove would throw.
            list = new ArrayList<>(Arrays.asList(lirc_code.split(" ")));
            list.remove(0); //drop the leading format word
            // The second header word, read as hex (006D = 109), is kept as the multiplier for
            // every duration and for the carrier calculation below.
            int freq = Integer.parseInt(list.remove(0), 16);
            // The third and fourth header words are dropped without being read, so the burst count
            // in the fourth word is never checked. Every remaining word is converted, however many
            // there are.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                // Every duration word is scaled by the carrier period, freq * 0.241246 µs. For 006D,
                // 0015 = 21 becomes 552, 0040 = 64 becomes 1683, 0155 = 341 becomes 8967 and 00AB =
                // 171 becomes 4497.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * freq * 0.241246)));
            }
            // The carrier in Hz is one million divided by the unit period, truncated by the int
            // cast rather than rounded. For 006D, 1000000 / 26.2958 = 38028.87, which becomes
            // 38028, while the durations above are rounded.
            list.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // Every value is followed by a comma, so the result ends with one, as in
            // "38028,8967,4497,552,...,".
            result = "";
            // Rebuilds the string by repeated concatenation. The list order is the frequency
            // first, then the durations in their original order.
            for (String str : list) {
                result += str + ",";
            }
        } catch (Exception e) {

        }

        // A null input makes split throw, which is caught, so null is returned. Since result is
        // only overwritten after the conversion loop, a failure part-way through never returns a
        // half-converted list.
        return result;
    }


}
