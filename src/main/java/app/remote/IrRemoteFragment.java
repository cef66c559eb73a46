/*
 * Turns the device's infrared emitter into a TV remote screen with numbered, arrow, colour,
 * volume, channel and power buttons. onCreateView inflates the layout once and finds each button.
 * It converts one hard-coded hex code per button id into a comma-separated string with the carrier
 * frequency first and pulse durations after, stores it in irCodes, and registers this fragment as
 * every button's click listener. A tap goes onClick → pressKey → sendIrCode, which parses the
 * stored string back into a frequency and an int pattern and hands both to IrTransmitter, or calls
 * IrErrorNotifier.showError on any failure. The numpad button only swaps two layouts, and
 * onCreateView must run before any click because the other methods dereference the fields it
 * fills.
 */
package app.remote;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the single click listener for all its buttons, so every tap lands in onClick. The
 * public fields are empty until onCreateView fills them, and the other methods read them without
 * null checks.
 */
public class IrRemoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView from the activity and used by sendIrCode both to check for an
     * emitter and to send, so sendIrCode needs onCreateView to have run first.
     */
    public IrTransmitter irTransmitter;
    /**
     * Refreshed on every onCreateView call and read by pressKey to get the vibrator service.
     */
    public FragmentActivity activity;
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
     * Maps a button's view id to the encodeIrCode output for that button. onClick passes the same
     * id on as the key. The numpad id has no entry because that button never transmits.
     */
    public SparseArray<String> irCodes;
    /**
     * sendIrCode shows it both when no emitter is present and when looking up, parsing or
     * transmitting a code throws.
     */
    public IrErrorNotifier irUnsupportedHandler;
    /**
     * Kept in the opposite visibility to numbersLayout by the numpad case in onClick, so exactly
     * one of the two is toggled into view per press.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    public ImageView indexButton;
    public ImageView menuButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView redButton;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView yellowButton;

    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView zeroButton;
    public ImageView powerButton;
    /**
     * Caches the inflated view. Once it is non-null, later onCreateView calls skip rebuilding
     * views, codes and listeners and return this same view.
     */
    public View rootView;
    /**
     * Builds everything on the first call only, in this order: find the views, fill irCodes,
     * attach listeners, create the transmitter. Listeners are attached after the map is filled, so
     * a tap can only reach sendIrCode once its code is present.
     */
    @Nullable
    @Override
    public final View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup container,
        @Nullable
        Bundle savedInstanceState) {
        activity = getActivity();
        // The null check makes setup run once per fragment instance, even if the framework calls
        // onCreateView again after the view was detached.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any button can be tapped, so the error path in sendIrCode always has
            // a notifier to call.
            irUnsupportedHandler = new IrErrorNotifier(getActivity());


            // findViewById returns null when the layout lacks an id, and the setOnClickListener
            // call below would then throw a NullPointerException during setup.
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
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG) ;
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);

            // Keys are the R.id values of the buttons, so the lookup in sendIrCode needs no extra
            // mapping table.
            irCodes = new SparseArray<>();

             // Each code is converted once here, at setup. A string that fails to convert is
             // stored as its raw hex text and only fails later, when pressed, through showError.
             irCodes.put(R.id.imgVolumeDown, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.imgVolumeUp, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.imgChannalUp, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.imgChannalDown, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnMute, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnAvTv, encodeIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
            irCodes.put(R.id.btnChanelList, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnIndex, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnOne, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnTwo, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnThree, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnFour, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnFive, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnSix, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnSeven, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnEight, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnNine, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnZero, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnPower, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnMenu, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnR, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnG, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnY, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btnB, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.arrowUp, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.arrowLeft, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.arrowRight, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.arrowDown, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
            irCodes.put(R.id.arrowOk, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));


            // Registering the fragment itself sends every tap to onClick. A button with a map
            // entry but no listener here would never transmit.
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
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);


            android.hardware.ConsumerIrManager irManager = (android.hardware.ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode asks this object on every press whether an emitter exists, rather than
            // caching the answer here.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {
                    for (android.hardware.ConsumerIrManager.CarrierFrequencyRange freq : irTransmitter.getCarrierFrequencies()) {
                        freq.getMinFrequency();
                        freq.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // On repeat calls this returns the cached view with its listeners and map unchanged.
        return rootView;
    }

    // Turns a hex code into a comma-separated list: carrier frequency first, then the pulse durations.
    // If the code cannot be parsed, the input is returned unchanged.
    public final String encodeIrCode(String irCode) {
        // Starts as the input, so any parse failure below returns the hex text unchanged. In
        // sendIrCode that text fails to parse as a frequency and ends in showError.
        String wrapper = irCode;
        // Fewer than four space-separated words cause an IndexOutOfBoundsException from remove,
        // and a non-hex word causes a NumberFormatException. Both land in the empty catch.
        try {
            // Splits on a single space only, so a double space yields an empty word, parseInt
            // rejects it, and the whole code is returned unchanged.
            String[] parts = irCode.split(" ");
            List<String> result = new ArrayList<>();
            Collections.addAll(result, parts);

            // The first word is dropped without being parsed, so its content never affects the
            // result.
            result.remove(0);
            // The second word, read as hex, feeds the frequency formula below. The third and
            // fourth words are then removed unused, so the loop sees only duration words.
            int code = Integer.parseInt(result.remove(0), 16);
            result.remove(0);
            result.remove(0);

            // Each remaining word is hex-parsed and multiplied by 26 in place, e.g. "0015" → 21 →
            // 546. The list order is kept, so pairs of durations stay in their input order.
            for (int i = 0; i < result.size(); i++) {
                result.set(i, Integer.toString(Integer.parseInt(result.get(i), 16) * 26));
            }
            // The frequency is inserted at index 0 so that sendIrCode can treat the first field
            // specially. Example: a second word "0064" → 100 → 100 * 0.241246 = 24.1246 → 1000000
            // / 24.1246 ≈ 41451.46, and the int cast truncates this to 41451. The arithmetic is in
            // double, so a zero word gives Infinity, which the cast turns into Integer.MAX_VALUE
            // instead of throwing.
            result.add(0, Integer.toString((int) (1000000 / (code * 0.241246))));

            // The field is reset only after every word has parsed. Each field then gets a trailing
            // comma, e.g. "41451,546,546,", and sendIrCode's split drops the empty field after the
            // last comma.
            wrapper = "";
            for (String s : result) {
                wrapper += s + ",";
            }
        } catch (Exception e) {
        }
        // The result is either the fully converted list or the original hex text, never a partly
        // converted mix.
        return wrapper;
    }

    /**
     * Looks up the stored string for a view id, splits it, sends fields 1..n as the pattern and
     * field 0 as the frequency. The catch covers a missing key, bad numbers and anything
     * IrTransmitter throws, and routes all of them to showError.
     */
    public final void sendIrCode(int sendCode) {
        try {
            // The emitter check is repeated on every press, so a device without an emitter gets
            // the error on every tap and nothing is sent.
            if (irTransmitter.hasIrEmitter()) {
                // A missing key returns null, which String.valueOf turns into "null". That gives a
                // single part and an empty pattern, and parsing "null" as the frequency throws
                // into the catch.
                String[] parts = String.valueOf(irCodes.get(sendCode)).split(",");
                // The length is one less than the number of parts because part 0 is the frequency,
                // not a duration.
                int[] pattern = new int[parts.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    // The offset of 1 skips the frequency. A raw hex string left unconverted by
                    // encodeIrCode fails here or on the frequency parse, because it holds no
                    // commas and contains spaces.
                    pattern[i] = Integer.parseInt(parts[i + 1]);
                }
                // The frequency is parsed only after the whole pattern is built, so a bad
                // frequency field still ends in the catch with nothing transmitted.
                irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));
            } else {
                // This path logs and notifies directly, without throwing, so the catch below is
                // not involved.
                Log.e("LOG", "not supported options");
                irUnsupportedHandler.showError();
            }
        } catch (Exception e) {
            irUnsupportedHandler.showError();
        }

    }

    /**
     * Sends the code, then always vibrates for 100 ms, whether or not sending succeeded.
     * sendIrCode already catches its own errors, so this catch only sees exceptions escaping
     * sendIrCode's catch, such as one from showError itself.
     */
    public final void pressKey(int key) {
        try {
            sendIrCode(key);
        } catch (Exception e) {
        }
        // The vibrator is fetched from the activity on each press, so activity must have been set
        // by onCreateView.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26 a one-shot VibrationEffect is used. Older releases fall back to the duration
        // overload, and both give 100 ms at default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Each case passes the exact id it matched, so that id becomes the irCodes key. Adding a
     * button needs a layout id, a field and listener in onCreateView, a map entry and a case here.
     * Ids with no case do nothing.
     */
    @Override
    public final void onClick(View view) {
        // The switch uses the id of the tapped view, not the view object, so two views sharing an
        // id would send the same code.
        switch (view.getId()){
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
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
            case R.id.btnMute:
                pressKey(R.id.btnMute);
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
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            // The only case that does not transmit or vibrate. It just swaps which of the two
            // layouts is visible.
            case R.id.btnNumpad:
                // isShown is true only when dialpadLayout and all its ancestors are visible and
                // attached. If any ancestor is hidden, the else branch runs and shows the dialpad
                // while hiding the numbers.
                if (dialpadLayout.isShown()){
                    // Both visibilities are always set together, so after any press exactly one of
                    // the two layouts is VISIBLE and the other is GONE.
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else{
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;


        }
    }
}
