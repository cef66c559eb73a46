/*
 * Turns taps on a screen of remote-control buttons into infrared transmissions, with a short
 * vibration on each press. The first onCreateView inflates the layout, binds the buttons, fills
 * irCodes by running each button's hex pattern through parsePattern, registers this fragment as
 * the click listener for every button and creates the transmitter; later calls return the cached
 * view unchanged. onClick passes the tapped view's id to pressKey, which calls sendCode and then
 * vibrates. sendCode splits the stored string into a leading value and a duration array for the
 * transmitter, and reports failures through errorNotifier. The numpad button sends nothing; it
 * swaps which of two layouts is visible.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implementing View.OnClickListener lets one onClick method serve every button registered in
 * onCreateView, dispatching on the view id.
 */
public class IrRemoteFragment37 extends Fragment
        implements View.OnClickListener {

    /**
     * Inflated once and kept across view re-creation; the null check in onCreateView relies on it,
     * so views, codes and listeners are set up only the first time the fragment builds its view.
     */
    public View rootView;
    /**
     * Shown by sendCode both when the transmitter reports no emitter and when any step of building
     * or sending a code throws.
     */
    public ir.IrErrorNotifier errorNotifier;
    /**
     * Reassigned on every onCreateView call, unlike the other fields, which are set only on the
     * first; pressKey uses it to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Read by sendCode on every press; it is assigned near the end of the first onCreateView,
     * before that method returns and before any click can reach onClick.
     */
    public ir.IrTransmitter transmitter;

    /**
     * Raw SparseArray keyed by view id; each value is the comma-joined string from parsePattern,
     * with the pulse value first and the durations after it. The ids used in onClick must match
     * these keys, or sendCode finds no entry and shows the error.
     */
    public SparseArray irCodes;

    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteView,
            avTvView, channelListView, indexView;
    public ImageView oneView, twoView, threeView, fourView, fiveView,
            sixView, sevenView, eightView, nineView, zeroView;

    /**
     * The two containers swapped by the numpad button; onClick always makes one of them visible
     * and the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    public ImageView arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView;

    public ImageView menuView, recordView, guideView, numpadView, yellowView, blueView;

    /**
     * Returns the same rootView on every call after the first, so the setup below, including
     * parsing every pattern, runs only once per fragment instance.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Taken before the null check so the field follows the current host even when the cached
        // view is reused.
        activity = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            errorNotifier = new ir.IrErrorNotifier(getActivity());

            powerView = rootView.findViewById(R.id.btnPower);
            volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = rootView.findViewById(R.id.imgChannalUp);
            channelDownView = rootView.findViewById(R.id.imgChannalDown);
            muteView = rootView.findViewById(R.id.btnMute);
            avTvView = rootView.findViewById(R.id.btnAvTv);
            channelListView = rootView.findViewById(R.id.btnChanelList);
            indexView = rootView.findViewById(R.id.btnIndex);
            oneView = rootView.findViewById(R.id.btnOne);
            twoView = rootView.findViewById(R.id.btnTwo);
            threeView = rootView.findViewById(R.id.btnThree);
            fourView = rootView.findViewById(R.id.btnFour);
            fiveView = rootView.findViewById(R.id.btnFive);
            sixView = rootView.findViewById(R.id.btnSix);
            sevenView = rootView.findViewById(R.id.btnSeven);
            eightView = rootView.findViewById(R.id.btnEight);
            nineView = rootView.findViewById(R.id.btnNine);
            zeroView = rootView.findViewById(R.id.btnZero);

            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpView = rootView.findViewById(R.id.arrowUp);
            arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            arrowRightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);


            menuView = rootView.findViewById(R.id.btnMenu);
            recordView = rootView.findViewById(R.id.btnR);
            guideView = rootView.findViewById(R.id.btnG);
            numpadView = rootView.findViewById(R.id.btnNumpad);
            yellowView = rootView.findViewById(R.id.btnY);
            blueView = rootView.findViewById(R.id.btnB);

            // Each pattern is converted here, once, at setup rather than on each press. A pattern
            // that parsePattern cannot convert is stored as its original text and only fails
            // later, in sendCode, when it is pressed.
            irCodes = new SparseArray();

            irCodes.put(R.id.imgVolumeDown, parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
            irCodes.put(R.id.imgVolumeUp, parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
            irCodes.put(R.id.imgChannalUp, parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
            irCodes.put(R.id.imgChannalDown, parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
            irCodes.put(R.id.btnMute, parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
            irCodes.put(R.id.btnAvTv, parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0044 0D78"));
            irCodes.put(R.id.btnChanelList, parsePattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 " +
                    "0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 " +
                    "0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 " +
                    "0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, parsePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 " +
                    "0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 " +
                    "0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F " +
                    "0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 " +
                    "0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));

            irCodes.put(R.id.btnOne, parsePattern("0000 006D 0000 000D 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
            irCodes.put(R.id.btnTwo, parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
            irCodes.put(R.id.btnThree, parsePattern("0000 006D 0000 000D 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));

            irCodes.put(R.id.btnFour, parsePattern(""));

            irCodes.put(R.id.btnFive, parsePattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));

            irCodes.put(R.id.btnSix, parsePattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));

            irCodes.put(R.id.btnSeven, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            irCodes.put(R.id.btnEight, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            irCodes.put(R.id.btnNine, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            irCodes.put(R.id.btnZero, parsePattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            irCodes.put(R.id.btnPower, parsePattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));

            irCodes.put(R.id.btnMenu, parsePattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            irCodes.put(R.id.btnR, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.arrowUp, parsePattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            irCodes.put(R.id.arrowLeft, parsePattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));

            irCodes.put(R.id.arrowRight, parsePattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            irCodes.put(R.id.arrowDown, parsePattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));

            irCodes.put(R.id.arrowOk, parsePattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            // Every view registered here needs a matching case in onClick; a registered view with
            // no case is tapped without any effect.
            powerView.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            muteView.setOnClickListener(this);
            avTvView.setOnClickListener(this);
            channelListView.setOnClickListener(this);
            indexView.setOnClickListener(this);
            oneView.setOnClickListener(this);
            twoView.setOnClickListener(this);
            threeView.setOnClickListener(this);
            fourView.setOnClickListener(this);
            fiveView.setOnClickListener(this);
            sixView.setOnClickListener(this);
            sevenView.setOnClickListener(this);
            eightView.setOnClickListener(this);
            nineView.setOnClickListener(this);
            zeroView.setOnClickListener(this);
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            menuView.setOnClickListener(this);
            recordView.setOnClickListener(this);
            guideView.setOnClickListener(this);
            numpadView.setOnClickListener(this);
            yellowView.setOnClickListener(this);
            blueView.setOnClickListener(this);


            // Built from the activity captured above; the emitter checks that follow discard their
            // results and swallow exceptions, so a device without an emitter still gets a working
            // screen and only fails when a key is pressed.
            transmitter = new ir.IrTransmitter(activity);

            try {
                transmitter.hasIrEmitter();
            } catch (Exception e) {

            }

            try {
                if (transmitter.hasIrEmitter()) {
                    // Query the supported carrier frequency ranges; the values are not used
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }

    /**
     * Converts a space-separated hex pattern into a comma-joined list of decimal numbers: a pulse
     * value computed from the second word, followed by every word after the fourth, each scaled by
     * the same factor. The words after the fourth keep their order, and the counts in the third
     * and fourth words are not used to split them. On any parse failure the input comes back
     * unchanged.
     */
    public final String parsePattern(String pattern) {
        // Holds the input until conversion finishes, so the catch below returns the original text
        // untouched.
        String string = pattern;
        try {
            // Splits on single spaces only; a double space yields an empty word that
            // Integer.parseInt rejects, and the whole pattern then falls back to its original
            // text.
            ArrayList<String> parts = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
            // The first word is discarded without being read.
            parts.remove(0);
            // The second word is parsed as hex and kept for scaling; for example 006D gives 109.
            int frequency = Integer.parseInt(parts.remove(0), 16);
            // The third and fourth words are dropped. A pattern with fewer than four words throws
            // IndexOutOfBoundsException here and is returned unchanged.
            parts.remove(0);
            parts.remove(0);

            for (int i = 0; i < parts.size(); i++) {
                // Every remaining word is read as hex and scaled by the carrier period of the
                // frequency word that was parsed. For example, with 006D 0022 is 34 and becomes
                // 894, and 0D56 is 3414 and becomes 89774.
                parts.set(i, Integer.toString((int) Math.round(Integer.parseInt(parts.get(i), 16) * frequency * 0.241246)));
            }

            // Uses the same product as the loop, so it is the reciprocal of that scale times a
            // million. With 006D: 109 × 0.241246 = 26.2958..., and 1000000 / 26.2958... ≈ 38028.9.
            // A frequency word of 0000 makes this double division give Infinity, which the int
            // cast turns into Integer.MAX_VALUE, and every duration becomes 0.
            double pulse = 1000000 / (frequency * 0.241246);
            // The cast truncates, giving 38028 in the example rather than the rounding used for
            // the durations. The value is inserted at index 0 so sendCode can read it as
            // values[0].
            parts.add(0, Integer.toString((int) pulse));

            // Reset only after every conversion has succeeded. The result ends with a comma, as in
            // "38028,894,...,"; sendCode's String.split drops that trailing empty field.
            string = "";
            for (String part : parts) {
                string += part + ",";
            }
        } catch (Exception ignored) {
        }

        return string;
    }

    /**
     * Looks up the converted string for a view id, splits it into the pulse value and the
     * durations, and hands both to the transmitter. Every failure, including a missing entry, ends
     * in errorNotifier.showError rather than an exception escaping to the caller.
     */
    public final void sendCode(int btnSendResId) {
        try {
            // Checked on every press, so a device without an emitter shows the error instead of
            // attempting to transmit.
            if (transmitter.hasIrEmitter()) {
                // A missing key makes get return null, which String.valueOf turns into "null".
                // That splits to one field, parseInt fails, and the catch shows the error. A
                // pattern stored unconverted fails the same way, because it contains no commas.
                String[] values = String.valueOf(irCodes.get(btnSendResId)).split(",");
                // One shorter than values because values[0] is the pulse value; the array receives
                // only the durations, in their stored order.
                int[] vibPattern = new int[values.length - 1];
                for (int i = 0; i < vibPattern.length; i++) {
                    vibPattern[i] = Integer.parseInt(values[i + 1]);
                }
                // Passes the durations first and the leading value second, the reverse of their
                // order in the stored string.
                transmitter.transmit(vibPattern, Integer.parseInt(values[0]));
            } else {
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // Reached by any exception from the emitter check, from parsing or from transmit
            // itself.
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code for the given view id and then always vibrates for 100 ms, whether or not
     * sending succeeded. A failed send has already shown its error inside sendCode.
     */
    public final void pressKey(int btnResId) {
        try {
            sendCode(btnResId);
        } catch (Exception e) {
        }

        // Vibrate for 100 milliseconds
        Vibrator v = (Vibrator) activity.getSystemService(FragmentActivity.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older releases fall back to the
        // duration-only vibrate(long) call, which is deprecated on newer ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }


    /**
     * Forwards each transmitting button's id unchanged to pressKey; ids with no case here are
     * ignored. The key passed must be the same R.id used in irCodes.put, since sendCode looks the
     * code up by that id.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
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
            case R.id.btnNumpad:
                // isShown is also false when an ancestor is hidden, so in that case this branch
                // shows the dialpad, not the numbers. Each branch sets both layouts, so exactly
                // one stays visible after every tap.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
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

        }
    }
}
