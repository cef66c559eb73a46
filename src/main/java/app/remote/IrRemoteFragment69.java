/*
 * Shows a TV remote keypad and sends an infrared burst when an IR key is pressed. On the first
 * onCreateView, the code binds the image buttons and fills irCodes with one converted pattern per
 * view id by passing hex strings through buildIrPattern. It then registers this fragment as the
 * click listener of every button. onClick maps the clicked view id to sendIrCode, which reads the
 * stored comma text back, splits it into a frequency and a duration array, hands both to the
 * IrTransmitter and then vibrates. The numpad button instead swaps which of two panels is visible.
 * irCodes, irTransmitter, feedbackHelper and activity are shared state set in onCreateView, so
 * sendIrCode depends on that setup having run.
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
import java.util.List;

/**
 * Serves as the single OnClickListener for all thirty buttons, so all click routing lives in
 * onClick and is keyed by view id.
 */
public class IrRemoteFragment69 extends Fragment implements View.OnClickListener{

    /**
     * Inflated once and kept across onCreateView calls; once it is non-null, all setup below is
     * skipped and the same view is returned again.
     */
    public View rootView;

    /**
     * Created from the host activity during the first view creation; sendIrCode calls its
     * showError when no emitter is reported or when any step of sending throws.
     */
    public IrErrorNotifier feedbackHelper;
    /**
     * Assigned near the end of setup, but clicks can only be dispatched after onCreateView
     * returns, so it is set by the time sendIrCode reads it.
     */
    public IrTransmitter irTransmitter;

    /**
     * Refreshed on every onCreateView call, unlike the other fields; sendIrCode uses it to fetch
     * the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Each is bound once to a view in rootView; every button except numpadButton has an irCodes
     * entry under its own view id.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton, btnRButton, btnGButton, numpadButton, btnYButton, btnBButton;

    /**
     * Each numpad press leaves one of these two panels VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    /**
     * Keyed by view id; each value is the comma-separated String that buildIrPattern produced for
     * that key.
     */
    public SparseArray irCodes;

    /**
     * Builds the remote view once per fragment instance and returns the cached view on later
     * calls. The order matters: views are looked up first, then irCodes is filled, then listeners
     * are attached, and the transmitter is created last. Exceptions from the emitter checks are
     * swallowed, so the view is still returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read before the null check so that every call updates this reference, even when the rest
        // of the setup is skipped.
        activity = getActivity();


        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Uses getActivity() directly; on this first pass it returns the same object just
            // stored in activity.
            feedbackHelper = new IrErrorNotifier(getActivity());

            // findViewById returns null for an id missing from the layout, and the matching
            // setOnClickListener call below would then throw NullPointerException, so each id here
            // must exist in all_ir_fragments.
            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);

            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);

            // These two panels hold the alternate keypad content that btnNumpad switches between
            // in onClick.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            btnRButton = (ImageView) rootView.findViewById(R.id.btnR);
            btnGButton = (ImageView) rootView.findViewById(R.id.btnG);

            // This is the only button without an IR code; onClick handles it by swapping panels
            // instead of sending anything.
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnYButton = (ImageView) rootView.findViewById(R.id.btnY);
            btnBButton = (ImageView) rootView.findViewById(R.id.btnB);

            // Filled completely before any listener is attached, so every click sees the whole
            // table.
            irCodes = new SparseArray();

            // Each key is stored already converted: the first comma field is later read as the
            // frequency and the rest as durations. If a string fails to parse, the original hex
            // text is stored instead, and sendIrCode then reports an error for that key.
            irCodes.put(R.id.imgVolumeDown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.imgVolumeUp, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.imgChannalUp, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.imgChannalDown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnMute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
            irCodes.put(R.id.btnAvTv, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
            // This string is shorter than its neighbours, but buildIrPattern drops only the first
            // four words and converts every remaining word, so any length is accepted.
            irCodes.put(R.id.btnChanelList, buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            irCodes.put(R.id.btnIndex, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnOne, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnTwo, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnThree, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnFour, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnFive, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnSix, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnSeven, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnEight, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnNine, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnZero, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));

            // A key's code can be changed by editing its string alone, since sendIrCode transmits
            // whatever irCodes holds for the id.
            irCodes.put(R.id.btnPower, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.btnMenu, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnR, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.btnG, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.btnY, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.btnB, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0650 0156 0055 0015 04D7"));

            irCodes.put(R.id.arrowUp, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.arrowLeft, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.arrowRight, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.arrowDown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.arrowOk, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));


            // Attached only after irCodes is complete, so no click can reach sendIrCode before its
            // table is ready; one listener instance serves all thirty buttons.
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


            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Create IR sender
            irTransmitter = new IrTransmitter( activity );

            // Check whether an IR emitter is available
            try {
                // Wrapped in its own try, so a throw here is ignored and setup moves on to the
                // next block.
                irTransmitter.hasIrEmitter();
            } catch (Exception e) {

            }

            // The frequency ranges are only walked when an emitter is reported, and any exception
            // from this block is discarded so that rootView is still returned.
            try {
                if (irTransmitter.hasIrEmitter()) {
                    // Get IR frequencies
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch(Exception ex) {
            }
        }

        // Returned whether or not setup ran on this call, so every call after the first hands back
        // the same view instance.
        return rootView;
    }

    /**
     * Routes each click by view id: each IR key passes its own id to sendIrCode, which uses it as
     * the irCodes key, and btnNumpad only toggles panels. There is no default branch, so an
     * unlisted id does nothing, and the vibration in sendIrCode happens only for keys that reach
     * it.
     */
    @Override
    public final void onClick(View v) {


        // Switching on R.id values compiles because they are constant static fields in this app's
        // generated R class.
        switch (v.getId()) {
            case R.id.btnPower:
                // Passing the same id that keys irCodes keeps routing and lookup in step; a new
                // key needs both a case here and an entry in onCreateView.
                sendIrCode(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                sendIrCode(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendIrCode(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendIrCode(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendIrCode(R.id.imgChannalDown);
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
            case R.id.btnMenu:
                sendIrCode(R.id.btnMenu);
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


            case R.id.btnNumpad:
                // isShown is true only when the panel and all of its ancestors are visible and it
                // is attached to a window, so the else branch also runs while a parent is hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Starting from a hidden dialpad, the first press shows it and hides the
                    // numbers, and the next press reverses that.
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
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

        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // on a parse error the input is returned unchanged.
    public final String buildIrPattern(String code) {
        // Everything from splitting to joining sits in one try, so a bad hex word, or a string
        // with fewer than four words, leaves code as it was passed in.
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // would throw on remove; a doubled space would yield an empty word that parseInt
            // rejects.
            List<String> codeList = new ArrayList<>(Arrays.asList(code.split(" ")));

            codeList.remove(0); // type

            // The second word, read in base 16; for example the word 0064 gives hz = 100.
            int hz = Integer.parseInt(codeList.remove(0), 16);

            // Both counts are discarded, so every remaining word is converted whatever these
            // counts say.
            codeList.remove(0); // once-sequence length
            codeList.remove(0); // repeat-sequence length

            // Each remaining word is replaced in place by its hex value times 26; for example 000A
            // becomes 10 and then the text 260.
            for(int i=0; i<codeList.size(); i++) {
                int value = Integer.parseInt(codeList.get(i), 16);
                codeList.set(i, Integer.toString(value * 26));
            }

            // Prepended after the loop so that it is not multiplied by 26. For hz = 100 this is
            // 1000000 / 24.1246, about 41451.46, which the int cast truncates to 41451. With hz of
            // 0 the double division gives Infinity, and the cast turns that into Integer.MAX_VALUE
            // rather than throwing.
            codeList.add(0, Integer.toString((int)(1000000 / (hz * 0.241246))));


            // Joined by concatenation with a comma after every field, so the result ends in a
            // trailing comma, as in 41451,260, for the example above.
            code = "";
            Iterator<String> iterator = codeList.iterator();
            while (iterator.hasNext())
            {
                String codeNr = iterator.next();
                code+= codeNr;
                code+= ",";
            }
        } catch (Exception ex) {

        }
        // On success this is the joined text; after a throw it is still the original argument,
        // because code is reassigned only after all parsing has finished.
        return code;
    }

    /**
     * Looks up the stored pattern for a view id, transmits it, and then vibrates. The vibration
     * sits after the try block, so it runs whether the send worked, no emitter was reported, or an
     * exception led to showError.
     */
    public final void sendIrCode(int id) {
        try {
            // Checked on every press rather than cached; without an emitter the method logs and
            // shows an error instead of transmitting.
            if (irTransmitter.hasIrEmitter()) {
                // irCodes is a raw SparseArray, so this resolves to String.valueOf(Object). For an
                // id with no entry, that gives "null", parseInt throws, and showError runs.
                // Every id sent here therefore needs an irCodes entry under the same view id.
                String patternTmp = String.valueOf(irCodes.get(id));
                // Field 0 is the frequency and fields 1 onward are durations, in the order
                // buildIrPattern writes them; String.split drops the trailing empty field left by
                // the final comma.
                String[] patternArr = patternTmp.split(",");

                // One slot fewer than the fields because field 0 is the frequency; for
                // 41451,260,520 the array is {260, 520}.
                int[] pattern = new int[patternArr.length - 1];

                for(int i=0; i<pattern.length; i++) {
                    // Offset by one so that pattern[i] takes field i+1, skipping the frequency.
                    pattern[i] = Integer.parseInt(patternArr[i+1]);
                }

                // This throws NumberFormatException when buildIrPattern failed and returned the
                // raw text, so a malformed code ends in showError rather than a transmission.
                int freq = Integer.parseInt(patternArr[0]);

                // Reached only after every field has parsed, so a code with any bad field sends
                // nothing.
                irTransmitter.transmit(pattern, freq);
            } else {
                Log.e("LOG", "not supported options");
                feedbackHelper.showError();
            }
        } catch (Exception e) {
            // Catches failures from the lookup, the parsing and the transmit call alike, so every
            // failure shows the same error.
            feedbackHelper.showError();
        }
        // Uses the activity field, so this depends on onCreateView having stored the host
        // activity.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= 26) {
            // VibrationEffect exists only from API 26, so older devices use the vibrate(long)
            // overload with the same 100 ms duration.
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }
}
