/*
 * Turns button clicks into infrared transmissions and gives the user haptic feedback for each
 * press. On the first onCreateView call, the fragment inflates the layout and finds every button.
 * It converts one hex code string per sending button into a comma-separated carrier-and-durations
 * string, stores these in a map keyed by view id, and registers itself as the click listener. A
 * click is routed by view id to pressKey, which calls sendIrCode and then vibrates. sendIrCode
 * reads the stored string, splits it into a carrier value and a duration array, and hands both to
 * the transmitter. Any failure shows a notice through the error notifier. The numpad button
 * instead swaps which of two layouts is visible, and all setup lives in fields built once per
 * instance.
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
import java.util.List;

/**
 * Serves as the single click listener for every button it registers. All fields are public and
 * filled only in onCreateView, so they stay null until the view has been created once.
 */
public class IrRemoteFragment85 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned from getActivity() on every onCreateView call, even when the cached view is
     * returned. pressKey uses it for the vibrator service, so it needs onCreateView to have run
     * first.
     */
    public FragmentActivity activity;
    /**
     * Cached inflated layout. Once it is set, onCreateView skips inflation and all setup and just
     * returns it, so the lookups, listener registration and code conversion happen only once per
     * fragment instance.
     */
    public View rootView;
    /**
     * Asked whether an emitter exists before every send in sendIrCode, and given the parsed
     * duration array and carrier value when one does.
     */
    public IrTransmitter irTransmitter;
    /**
     * Used by sendIrCode for both the no-emitter case and any exception during sending, so the
     * user sees the same notice either way.
     */
    public IrErrorNotifier irFallback;
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView tvSourceButton;
    public ImageView channelListButton;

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
    public ImageView indexButton;

    /**
     * The numpad case in onClick toggles these two containers so that after each press one is
     * visible and the other is gone.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Raw SparseArray keyed by view id. Values are the strings returned by buildIrCode: either the
     * comma form or, when conversion failed, the original hex text. Because the map is untyped,
     * sendIrCode reads entries through String.valueOf.
     */
    public SparseArray irCodes;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        // Setup runs only while rootView is still null. A later call returns the same view object
        // without repeating any lookup, listener registration or code conversion.
        if (rootView == null) {
            // attachToRoot is false, so the inflated view is returned here rather than added to
            // the container.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is registered, so the notifier exists by the time a
            // click can reach sendIrCode.
            irFallback = new IrErrorNotifier(getActivity());

            // Each id must exist in the inflated layout. A missing id leaves its field null, and
            // the matching setOnClickListener call below would then throw.
            powerButton = rootView.findViewById(R.id.btnPower);

            volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);

            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView.findViewById(R.id.imgChannalDown);

            muteButton = rootView.findViewById(R.id.btnMute);
            tvSourceButton = rootView.findViewById(R.id.btnAvTv);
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

            // These two containers are not clickable targets; only the numpad case in onClick
            // changes their visibility.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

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

            // One entry per sending button, keyed by the same R.id values that onClick passes to
            // pressKey. The numpad id has no entry because it only toggles layouts. Converting
            // here once means a press only has to split and parse the stored string.
            irCodes = new SparseArray();
            // Every code string is converted during setup. If one fails to parse, buildIrCode
            // stores the hex text unchanged, and the problem surfaces only as an error notice when
            // that button is pressed.
            irCodes.put(R.id.imgVolumeDown, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
            irCodes.put(R.id.imgVolumeUp, buildIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E43"));
            irCodes.put(R.id.imgChannalUp, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
            irCodes.put(R.id.imgChannalDown, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
            irCodes.put(R.id.btnMute, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnAvTv, buildIrCode("0000 0075 0022 0002 0140 00A1 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0015 0014 0014 0015 0014 0015 0014 0014 0014 0015 003B 0007 0022 0015 003B 0015 003B 0015 003B 0015 003B 0002 004E 0015 003B 0001 0027 0014 003C 0014 0596 0140 004F 0015 0596"));
            irCodes.put(R.id.btnChanelList, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnIndex,buildIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F1 0155 0055 0015 05F1"));
            irCodes.put(R.id.btnOne, buildIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E4A"));
            irCodes.put(R.id.btnTwo, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnThree, buildIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnFour, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnFive, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnSix, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
            irCodes.put(R.id.btnSeven, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnEight, buildIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0015 0E45"));
            irCodes.put(R.id.btnNine, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnZero, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49"));
            irCodes.put(R.id.btnPower, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

            irCodes.put(R.id.btnMenu, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
            irCodes.put(R.id.btnR, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
            irCodes.put(R.id.btnG, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
            irCodes.put(R.id.btnY, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
            irCodes.put(R.id.btnB, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));

            irCodes.put(R.id.arrowUp, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
            irCodes.put(R.id.arrowLeft, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
            irCodes.put(R.id.arrowRight, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0016 05FA"));
            irCodes.put(R.id.arrowDown, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
            irCodes.put(R.id.arrowOk, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));


            // Registering the fragment itself sends every click to onClick, which picks the action
            // from the view id. Any new button therefore needs both a listener here and a case in
            // that switch.
            powerButton.setOnClickListener(this);
            volumeDownButton.setOnClickListener(this);
            volumeUpButton.setOnClickListener(this);
            channelUpButton.setOnClickListener(this);
            channelDownButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            tvSourceButton.setOnClickListener(this);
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
            // Registered like the others, but onClick handles this id with the layout toggle
            // instead of pressKey.
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);


            final ConsumerIrManager extraInfo = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the activity after all listeners are set. Clicks are delivered only after
            // this method returns, so sendIrCode finds the field assigned.
            this.irTransmitter = new IrTransmitter(activity);
            // Any exception while probing the emitter is caught, and the already-inflated view is
            // still returned, so a failure here never stops the screen from showing.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange freq : irTransmitter.getCarrierFrequencies()) {
                        freq.getMinFrequency();
                        freq.getMaxFrequency();
                    }
                }
                return rootView;
            } catch (Exception e) {
                return rootView;
            }
        }
        // Reached only when rootView was already set, returning the cached view unchanged.
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Dispatches on the clicked view's id. Each transmit case passes that same id to pressKey,
        // so the id used as the map key in onCreateView and the view id must stay identical. Ids
        // without a case reach default and do nothing.
        switch (v.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                return;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                return;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                return;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                return;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                return;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                return;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                return;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                return;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                return;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                return;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                return;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                return;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                return;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                return;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                return;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                return;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                return;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                return;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                return;
            case R.id.btnR:
                pressKey(R.id.btnR);
                return;
            case R.id.btnG:
                pressKey(R.id.btnG);
                return;
            case R.id.btnY:
                pressKey(R.id.btnY);
                return;
            case R.id.btnB:
                pressKey(R.id.btnB);
                return;
            case R.id.btnNumpad:
                // isShown is true only when the dialpad and all its ancestors are visible;
                // otherwise the lower branch runs and makes the dialpad visible. Starting with the
                // dialpad shown, one press hides it and shows the number layout, and the next
                // press restores the dialpad.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                return;

            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                return;

            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                return;

            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                return;

            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                return;

            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                return;

            // Ids with no case, such as any other view wired to this listener, are ignored without
            // sending or vibrating.
            default:
                return;
        }
    }

    /**
     * Sends the code for the given view id, then vibrates for 100 ms. The vibration runs whether
     * or not the send succeeded, because failures are caught before the vibration code is reached.
     */
    public final void pressKey(int id) {

        // sendIrCode catches its own exceptions. A failure thrown from the error notifier inside
        // its catch block would still reach here and be dropped, so the vibration still happens.
        try {
            sendIrCode(id);
        } catch (Exception e) {

        }
        // Looked up through the activity field on every press, so this depends on onCreateView
        // having assigned that field.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26, so older devices fall back to the
        // duration-only vibrate call. Both paths give a single 100 ms pulse.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }else{
            vibrator.vibrate(100);
        }
    }

    /**
     * Looks up the converted string for a view id, parses it, and transmits it. Every failure is
     * turned into the error notice instead of being thrown to the caller.
     */
    public final void sendIrCode(int viewIds) {
        try {
            // Checked on every send rather than once. A false answer logs and shows the notice
            // instead of transmitting anything.
            if (this.irTransmitter.hasIrEmitter()) {
                // split drops trailing empty strings, so the trailing comma left by buildIrCode
                // adds no empty element; for example, "41451,552,1656," becomes three elements. A
                // missing key gives null, which String.valueOf turns into the text "null", and
                // parsing that text fails into the catch below.
                String[] irCodeArray = String.valueOf(this.irCodes.get(viewIds)).split(",");
                // The first element is the carrier value, so the duration array is one element
                // shorter than the split result. With the example above, it holds 552 and 1656.
                int[] irCodeArrayNum = new int[(irCodeArray.length - 1)];
                for (int i = 0; i < irCodeArrayNum.length; i++) {
                    irCodeArrayNum[i] = Integer.parseInt(irCodeArray[i + 1]);
                }
                // Durations go first and the carrier value second. If the stored entry is
                // unconverted hex text, it contains no commas, so the duration array is empty and
                // parsing the whole text as the carrier throws, which leads to the notice.
                this.irTransmitter.transmit(irCodeArrayNum, Integer.parseInt(irCodeArray[0]));
                return;
            }
            // Logged under a fixed tag before the user-facing notice, so the no-emitter case can
            // be told apart from an exception in the log.
            Log.e("LOG", "not supported options");
            this.irFallback.showError();
        } catch (Exception e) {
            // Any exception ends here with the same notice as the no-emitter case. That includes a
            // NumberFormatException from a missing or unconverted entry, or anything thrown by the
            // transmitter.
            this.irFallback.showError();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...," form;
    // on a parse failure the input is returned unchanged.
    public final String buildIrCode(String rawFormat) {
        try {
            // Built by repeated concatenation, and every element, including the last, is followed
            // by a comma. sendIrCode relies on split discarding that final empty piece.
            String calculatedIrCode = "";
            // Copied into an ArrayList because the fixed-size list from Arrays.asList would reject
            // the removals below. The input must use single spaces, since a double space yields an
            // empty word that parseInt rejects, which returns the input unchanged.
            List<String> pattern = new ArrayList<>(Arrays.asList(rawFormat.split(" ")));
            // Header handling by position: the first word is dropped, the second is parsed as the
            // frequency word, and the third and fourth are dropped, leaving only the timing words
            // in the list.
            pattern.remove(0);
            // Parsed as hex, so a word of 0064 gives 100. The value is reused both to scale every
            // timing word and to compute the leading element.
            int frequency = Integer.parseInt(pattern.remove(0), 16);
            pattern.remove(0);
            pattern.remove(0);
            // Indices cover only the timing words, because the four header words were removed
            // first and the leading element is inserted only after this loop.
            for (int i = 0; i < pattern.size(); i++) {
                // Each remaining word is a hex count of carrier periods, scaled by the period in
                // microseconds and truncated. Example with 006D: 0015 is 21, giving 552; 003F is
                // 63, giving 1656.
                pattern.set(i, Integer.toString((int) (Integer.parseInt(pattern.get(i), 16) * (((double) frequency) * 0.241246d))));
            }
            // One million divided by the same scaled period, truncated toward zero. Example with
            // frequency word 0064: 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46,
            // stored as 41451. A frequency word of 0000 makes every duration 0 and this element
            // Integer.MAX_VALUE, with no exception thrown.
            pattern.add(0, Integer.toString((int) (1000000.0d / (((double) frequency) * 0.241246d))));
            for (String str : pattern) {
                calculatedIrCode = calculatedIrCode + str + ",";
            }
            return calculatedIrCode;
        } catch (Exception e) {
            // Input with fewer than four words makes a remove call throw, and a non-hex word makes
            // parseInt throw. In both cases the raw text is returned, setup continues, and the bad
            // entry fails later in sendIrCode.
            return rawFormat;
        }
    }

}
