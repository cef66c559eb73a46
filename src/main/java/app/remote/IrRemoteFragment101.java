/*
 * Implements a TV remote screen whose buttons send infrared codes through the device's IR emitter
 * and give a short vibration after each key press. On the first view creation, onCreateView
 * inflates the layout, looks up every button, registers the fragment as their shared click
 * listener and fills irCodes with one pattern per button id. buildIrPattern turns each
 * space-separated hex code into a comma-separated string made of a carrier frequency followed by
 * durations. A click runs onClick, then pressKey, then transmitIrCode, which splits the stored
 * string back into a frequency and an int array and hands them to IrTransmitter. The numpad button
 * instead swaps which of two layouts is visible. irTransmitter, errorReporter and irCodes are set
 * only inside onCreateView, so the click path depends on that method having run.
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
 * Acts as the View.OnClickListener for all of its own buttons, so a single onClick tells the
 * buttons apart by view id instead of using one listener per button.
 */
public class IrRemoteFragment101 extends Fragment implements View.OnClickListener{
    /**
     * Maps a button's view id to the pattern string from buildIrPattern: carrier frequency first,
     * then durations, each followed by a comma. The raw type makes get return Object, so
     * transmitIrCode turns the value back into text with String.valueOf, which yields "null" for
     * an id that has no entry.
     */
    public SparseArray irCodes;
    /**
     * Cached inflated layout. Once it is non-null, onCreateView skips all setup and returns this
     * same view on later calls.
     */
    public View rootView;
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;
    public ImageView channelListButton;
    public ImageView indexButton;
    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView zeroButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * dialpadLayout and numbersLayout are toggled against each other by the numpad button. After
     * any numpad click, exactly one of them is VISIBLE and the other is GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused. pressKey uses it
     * to fetch the vibrator service on each press.
     */
    public FragmentActivity activity;
    /**
     * Gives the failure feedback for transmitIrCode. It is created with the activity on the first
     * inflation only.
     */
    public IrErrorNotifier errorReporter;
    /**
     * Wraps the IR hardware. transmitIrCode checks hasIrEmitter on it before each send.
     */
    public IrTransmitter irTransmitter;

    /**
     * Builds the view only once per fragment instance. Because of the null check on rootView, the
     * lookups, listener registration and irCodes table are created on the first call only. Later
     * calls return the cached view unchanged.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the cache check, so it is refreshed even when the cached view is
        // returned.
        this.activity = getActivity();
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.errorReporter = new IrErrorNotifier(getActivity());
            // Each id must exist in the inflated layout. A missing id yields null, and the
            // setOnClickListener calls below would then throw during view creation.
            this.powerButton = rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = rootView.findViewById( R.id.imgVolumeDown);
            this.volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = rootView.findViewById( R.id.imgChannalUp);
            this.channelDownButton = rootView.findViewById( R.id.imgChannalDown);
            this.muteButton = rootView.findViewById( R.id.btnMute);
            this.avTvButton = rootView.findViewById( R.id.btnAvTv);
            this.channelListButton = rootView.findViewById( R.id.btnChanelList);
            this.indexButton = rootView.findViewById( R.id.btnIndex);
            this.oneButton = rootView.findViewById( R.id.btnOne);
            this.twoButton = rootView.findViewById( R.id.btnTwo);
            this.threeButton = rootView.findViewById( R.id.btnThree);
            this.fourButton = rootView.findViewById( R.id.btnFour);
            this.fiveButton = rootView.findViewById( R.id.btnFive);
            this.sixButton = rootView.findViewById( R.id.btnSix);
            this.sevenButton = rootView.findViewById( R.id.btnSeven);
            this.eightButton = rootView.findViewById( R.id.btnEight);
            this.nineButton = rootView.findViewById( R.id.btnNine);
            this.zeroButton = rootView.findViewById( R.id.btnZero);
            this.dialpadLayout = rootView.findViewById( R.id.rlDialpad);
            this.numbersLayout = rootView.findViewById( R.id.rlNumbers);
            this.arrowUpButton = rootView.findViewById( R.id.arrowUp);
            this.arrowLeftButton = rootView.findViewById( R.id.arrowLeft);
            this.arrowRightButton = rootView.findViewById( R.id.arrowRight);
            this.arrowDownButton = rootView.findViewById( R.id.arrowDown);
            this.arrowOkButton = rootView.findViewById( R.id.arrowOk);
            this.menuButton = rootView.findViewById( R.id.btnMenu);
            this.redButton = rootView.findViewById( R.id.btnR);
            this.greenButton = rootView.findViewById( R.id.btnG);
            this.numpadButton = rootView.findViewById( R.id.btnNumpad);
            this.yellowButton = rootView.findViewById( R.id.btnY);
            this.blueButton = rootView.findViewById( R.id.btnB);
            // Keys are the same R.id values that onClick passes to pressKey, and every clickable
            // button except the numpad toggle has an entry. A new key added without an entry would
            // reach transmitIrCode and end in showError.
            this.irCodes = new SparseArray();
            // Every code is converted once here rather than on each press. The stored values are
            // Strings, not int arrays, so transmitIrCode re-splits and re-parses the text on every
            // press.
            this.irCodes.put(R.id.imgVolumeDown, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.imgVolumeUp, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.imgChannalUp, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
            this.irCodes.put(R.id.imgChannalDown, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
            this.irCodes.put(R.id.btnMute, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
            // buildIrPattern reads only the second header word and discards the other three. Codes
            // whose third and fourth words differ from the others' are therefore converted the
            // same way, and every word after the header becomes a duration.
            this.irCodes.put(R.id.btnAvTv, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
            this.irCodes.put(R.id.btnChanelList, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnIndex, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnOne, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.btnTwo, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
            this.irCodes.put(R.id.btnThree, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.btnFour, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
            this.irCodes.put(R.id.btnFive, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.btnSix, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
            this.irCodes.put(R.id.btnSeven, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
            this.irCodes.put(R.id.btnEight, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.btnNine, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.btnZero, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
            this.irCodes.put(R.id.btnPower, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 061C 0156 0057 0015 0E39"));
            this.irCodes.put(R.id.btnMenu, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnR, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));
            this.irCodes.put(R.id.btnG, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
            this.irCodes.put(R.id.btnY, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
            this.irCodes.put(R.id.btnB, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));
            this.irCodes.put(R.id.arrowUp, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowLeft, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowRight, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowDown, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowOk, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            // All buttons, including the numpad toggle, share this fragment as their listener, and
            // onClick dispatches on the view id.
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

            // Created only on the first inflation; transmitIrCode calls hasIrEmitter and transmit
            // on this same instance.
            irTransmitter = new IrTransmitter(activity);
            // Any exception from the emitter queries is caught here, so view creation still
            // completes and returns the layout.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange next : irTransmitter.getCarrierFrequencies()) {
                        int minFrequency = next.getMinFrequency();
                        int maxFrequency = next.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Once the layout has been inflated, every call returns this same instance.
        return this.rootView;
    }

    /**
     * Converts a hex IR code ("0000 006C 0022 0002 0156 ...") into a comma-separated
     * string: the carrier frequency first, then the scaled pulse durations.
     *
     * @param transmitPattern IR code as space-separated hex words
     * @return the converted pattern, or the input itself if it cannot be parsed
     */
    public final String buildIrPattern(String transmitPattern) {

        // Kept as the return value for the failure path. Until the final loop rebuilds it, it
        // still holds the untouched input, so a parse error returns the hex text as given.
        String fixedPattern = transmitPattern;

        // Every failure lands in the catch below. This includes a null input, a word that is not
        // valid hex, fewer than two words (get fails) and fewer than four words (remove fails).
        try {

            // Split the code into its hex words.
            List<String> pattern = new ArrayList<String>(Arrays.asList(transmitPattern.split(" ")));

            // The second word holds the carrier frequency code.
            int pulseFrequency = Integer.parseInt(pattern.get(1), 16);

            // Drop the four header words.
            pattern.remove(0);
            // Each remove(0) shifts the list left, so four calls at index 0 strip the first four
            // words. With exactly four words the list ends up empty, and the result is just the
            // frequency followed by a comma.
            pattern.remove(0);
            pattern.remove(0);
            pattern.remove(0);

            // Each remaining word is parsed as base 16 and multiplied by 26, and the decimal text
            // replaces the word in place. For example, "0010" is 16 and becomes "416". A
            // four-digit word is at most 0xFFFF, so the product stays at or below 1,703,910 and
            // fits an int.
            for (int i = 0; i < pattern.size(); i++) {

                String transmitted = Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26);
                pattern.set(i, transmitted);
            }

            // The carrier frequency in Hz goes first.
            pattern.add(0, Integer.toString((int) (1000000 / (pulseFrequency * 0.241246))));

            // The frequency inserted just above is 1000000 / (word × 0.241246), truncated by the
            // int cast. For example, a second word "0064" (100) gives 1000000 / 24.1246 ≈
            // 41451.46, stored as "41451". A second word of "0000" divides by 0.0, and the
            // resulting Infinity is cast to Integer.MAX_VALUE instead of throwing.
            fixedPattern = "";
            // Every entry, including the last, gets a trailing comma, and transmitIrCode's
            // split(",") drops the trailing empty string. For example, frequency 41451 with words
            // "0010 0020" gives "41451,416,832,", which splits into three entries.
            for (String irSample: pattern) {
                fixedPattern += irSample + ",";
            }

            return fixedPattern;

        } catch (Exception e) {
            // Returns the input unchanged. Once stored in irCodes, it has no commas, so
            // transmitIrCode tries to parse the whole hex text as the frequency, fails and shows
            // the error.
            return fixedPattern;
        }
    }


    /**
     * It transmits pattern through IR.
     *
     * @param buttonId The input buttonId int constant
     */
    public final void transmitIrCode(int buttonId) {
        // All failures end in errorReporter.showError(), and nothing is rethrown to pressKey.
        try {
            // When no emitter is present, nothing is parsed; the method logs and falls through to
            // showError. If irTransmitter is still null because onCreateView never ran, this call
            // throws and goes to the catch.
            if (irTransmitter.hasIrEmitter()) {
                // First entry is the carrier frequency, the rest are durations.
                String[] pattern = String.valueOf(this.irCodes.get(buttonId)).split(",");
                // One less than the entry count, since index 0 is the frequency. For example,
                // "41451,416,832," gives size 2 and patternInt {416, 832}. A value with no commas
                // gives size 0.
                int size = pattern.length - 1;
                int[] patternInt = new int[size];
                for (int i = 0; i < size; i++) {
                    patternInt[i] = Integer.parseInt(pattern[i + 1]);
                }
                // The frequency is parsed only after all the durations, so a bad entry in either
                // place throws before transmit is called, and the catch shows the error.
                irTransmitter.transmit(patternInt, Integer.parseInt(pattern[0]));
                // Returns early so that a successful send never reaches the no-emitter branch and
                // its error.
                return;
            }
            Log.e("LOG", "not supported options");
            this.errorReporter.showError();
        } catch (Exception e) {
            // Also reached if transmit itself throws, so hardware errors and parse errors give the
            // user the same feedback.
            this.errorReporter.showError();
        }
    }

    /**
     * Transmits pattern with vibrate.
     *
     * @param buttonId The input buttonId int constant
     */
    public final void pressKey(int buttonId) {
        // The vibration below runs whether the send succeeded or showed an error, so every key
        // press gets the same 100 ms feedback.
        try {
            transmitIrCode(buttonId);
        } catch (Exception e) {
        }
        // Looked up on each press through the activity stored in onCreateView.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists from API 26, and older releases use vibrate(long). Both branches
        // give a 100 ms pulse, and -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Dispatches on the clicked view's id. Each key case passes that same id to pressKey, so the
     * id must also be a key in irCodes. Ids not listed fall through to default and do nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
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
                // isShown is true only while the view and all its ancestors are visible. If the
                // dialpad is on screen, this hides it and shows the numbers. This button sends no
                // IR code and does not vibrate.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Reached when the dialpad is not shown, whether it is GONE, INVISIBLE or under a
                // hidden parent; it is then shown and the numbers are hidden.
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
            // Any other view that has this fragment as its listener is ignored.
            default:
                return;
        }
    }
}
