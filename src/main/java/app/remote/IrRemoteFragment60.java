/*
 * Shows a TV remote layout and, when a button is tapped, sends the matching infrared pattern
 * through an IrTransmitter. onCreateView inflates the layout once. It turns each hard-coded hex
 * string into a "frequency,duration,duration,..." string with parseIrCode and stores it in
 * irCodes, keyed by the id of the view that sends it. onClick passes the tapped view's id to
 * sendIrCode. sendIrCode splits the stored string back into a carrier frequency and an int
 * pattern, transmits it, reports failures through IrErrorNotifier and then vibrates briefly.
 * onCreateView must have run before any send, because it creates irManager, notifier and irCodes.
 * The numpad button sends nothing and only swaps which of two layouts is visible.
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
 * A {@link Fragment} subclass that sends IR remote codes for its buttons.
 */
public class IrRemoteFragment60 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept. While it is non-null, later onCreateView calls skip every lookup,
     * code conversion and listener setup and return this same view.
     */
    public View rootView;
    /**
     * Views found in onCreateView. Every one except btnNumpad has an irCodes entry stored under
     * the same R.id it was found by.
     */
    public ImageView btnPowerOn, btnVolumeDown, btnVolumeUp, btnChannelUp, btnChannelDown, btnMute,
            btnTvAV, btnChanelList, btnIndex,
            btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero,
            arrowUp, arrowLeft, arrowRight, arrowDown, arrowOK,
            btnMenu, btnR, btnG, btnNumpad, btnY, btnB;
    /**
     * The two containers that btnNumpad toggles. Each tap makes one of them visible and the other
     * gone.
     */
    public RelativeLayout rlhidden, rlShowAll;
    /**
     * Reassigned on every onCreateView call, including cached ones. sendIrCode uses it to reach
     * the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Created in onCreateView. sendIrCode calls hasIrEmitter before every transmit, so devices
     * without an emitter go to the error branch instead.
     */
    public IrTransmitter irManager;
    public IrErrorNotifier notifier;

    /**
     * Raw SparseArray keyed by view id. Each value is the String that parseIrCode returned, such
     * as "259071,52,78," with a trailing comma, and sendIrCode reads it back with String.valueOf.
     */
    public SparseArray irCodes;

    public IrRemoteFragment60() {
        // Required empty public constructor
    }

    /**
     * Builds the view, the code table and the listeners only on the first call, guarded by
     * rootView. The view built then is returned on every later call.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any click can reach sendIrCode, which calls showError on both of its
            // failure paths.
            notifier = new IrErrorNotifier(getActivity());

            btnPowerOn = rootView.findViewById(R.id.btnPower);
            btnVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            btnVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            btnChannelUp = rootView.findViewById(R.id.imgChannalUp);
            btnChannelDown = rootView.findViewById(R.id.imgChannalDown);
            btnMute = rootView.findViewById(R.id.btnMute);
            btnTvAV = rootView.findViewById(R.id.btnAvTv);
            btnChanelList = rootView.findViewById(R.id.btnChanelList);
            btnIndex = rootView.findViewById(R.id.btnIndex);
            btnOne = rootView.findViewById(R.id.btnOne);
            btnTwo = rootView.findViewById(R.id.btnTwo);
            btnThree = rootView.findViewById(R.id.btnThree);
            btnFour = rootView.findViewById(R.id.btnFour);
            btnFive = rootView.findViewById(R.id.btnFive);
            btnSix = rootView.findViewById(R.id.btnSix);
            btnSeven = rootView.findViewById(R.id.btnSeven);
            btnEight = rootView.findViewById(R.id.btnEight);
            btnNine = rootView.findViewById(R.id.btnNine);
            btnZero = rootView.findViewById(R.id.btnZero);
            rlhidden = rootView.findViewById(R.id.rlDialpad);
            rlShowAll = rootView.findViewById(R.id.rlNumbers);
            arrowUp = rootView.findViewById(R.id.arrowUp);
            arrowLeft = rootView.findViewById(R.id.arrowLeft);
            arrowRight = rootView.findViewById(R.id.arrowRight);
            arrowDown = rootView.findViewById(R.id.arrowDown);
            arrowOK = rootView.findViewById(R.id.arrowOk);
            btnMenu = rootView.findViewById(R.id.btnMenu);
            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);

            // These ids are the keys for irCodes. onClick passes the same R.id constants to
            // sendIrCode, so a key here must equal the id its view was looked up by, or the lookup
            // returns null.
            int vol_down_emebrfr = R.id.imgVolumeDown;
            int vol_up_emebrfr = R.id.imgVolumeUp;
            int channel_up_emebrfr = R.id.imgChannalUp;
            int channel_down_emebrfr = R.id.imgChannalDown;
            int btnMute_emebrfr = R.id.btnMute;
            int btnAvTv_emebrfr = R.id.btnAvTv;
            int btnChannelList_emebrfr = R.id.btnChanelList;
            int btnIndex_emebrfr = R.id.btnIndex;
            int btnOne_emebrfr = R.id.btnOne;
            int btnTwo_emebrfr = R.id.btnTwo;
            int btnThree_emebrfr = R.id.btnThree;
            int btnFour_emebrfr = R.id.btnFour;
            int btnFive_emebrfr = R.id.btnFive;
            int btnSix_emebrfr = R.id.btnSix;
            int btnSeven_emebrfr = R.id.btnSeven;
            int btnEight_emebrfr = R.id.btnEight;
            int btnNine_emebrfr = R.id.btnNine;
            int btnZero_emebrfr = R.id.btnZero;
            int btnPower_emebrfr = R.id.btnPower;
            int btnMenu_emebrfr = R.id.btnMenu;
            int btnR_emebrfr = R.id.btnR;
            int btnG_emebrfr = R.id.btnG;
            int btnY_emebrfr = R.id.btnY;
            int btnB_emebrfr = R.id.btnB;
            int arrow_up_emebrfr = R.id.arrowUp;
            int arrow_left_emebrfr = R.id.arrowLeft;
            int arrow_right_emebrfr = R.id.arrowRight;
            int arrow_down_emebrfr = R.id.arrowDown;
            int arrow_ok_emebrfr = R.id.arrowOk;
            // A fresh table is built only inside the rootView guard. Every Pronto string is
            // therefore converted once per fragment instance, not once per click.
            irCodes = new SparseArray();

            // If parseIrCode cannot convert a string, it stores the input unchanged. That entry
            // only fails later in sendIrCode, where its first field does not parse as an integer.
            String volumeDownCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40";
            irCodes.put(vol_down_emebrfr, parseIrCode(volumeDownCode));

            String volumeUpCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40";
            irCodes.put(vol_up_emebrfr, parseIrCode(volumeUpCode));

            String channeUpCode = "0000 006D 0000 000C 0021 0021 0021 0021 0043 0021 0021 0021 0021 0021 0021 0021 0021 0043 0043 0021 0021 0021 0021 0021 0021 0021 0021 0DD6";
            irCodes.put(channel_up_emebrfr, parseIrCode(channeUpCode));

            String channelDownCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40";
            irCodes.put(channel_down_emebrfr, parseIrCode(channelDownCode));

            String btnMuteCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40";
            irCodes.put(btnMute_emebrfr, parseIrCode(btnMuteCode));

            String btnAvTvCode = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40";
            irCodes.put(btnAvTv_emebrfr, parseIrCode(btnAvTvCode));

            String btnChannelListCode = "0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40";
            irCodes.put(btnChannelList_emebrfr, parseIrCode(btnChannelListCode));

            String btnIndexCode = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40";
            irCodes.put(btnIndex_emebrfr, parseIrCode(btnIndexCode));

            String btnOneCode = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40";
            irCodes.put(btnOne_emebrfr, parseIrCode(btnOneCode));

            String btnTwoCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40";
            irCodes.put(btnTwo_emebrfr, parseIrCode(btnTwoCode));

            String btnThreeCode = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40";
            irCodes.put(btnThree_emebrfr, parseIrCode(btnThreeCode));

            String btnFourCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40";
            irCodes.put(btnFour_emebrfr, parseIrCode(btnFourCode));

            String btnFiveCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40";
            irCodes.put(btnFive_emebrfr, parseIrCode(btnFiveCode));

            String btnSixCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40";
            irCodes.put(btnSix_emebrfr, parseIrCode(btnSixCode));

            String btnSevenCode = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40";
            irCodes.put(btnSeven_emebrfr, parseIrCode(btnSevenCode));

            String btnEightCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40";
            irCodes.put(btnEight_emebrfr, parseIrCode(btnEightCode));

            String btnNineCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40";
            irCodes.put(btnNine_emebrfr, parseIrCode(btnNineCode));

            String btnZeroCode = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40";
            irCodes.put(btnZero_emebrfr, parseIrCode(btnZeroCode));

            String btnPowerCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40";
            irCodes.put(btnPower_emebrfr, parseIrCode(btnPowerCode));

            String btnMenuCode = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40";
            irCodes.put(btnMenu_emebrfr, parseIrCode(btnMenuCode));

            String btnRCode = "0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40";
            irCodes.put(btnR_emebrfr, parseIrCode(btnRCode));

            String btnGCode = "0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40";
            irCodes.put(btnG_emebrfr, parseIrCode(btnGCode));

            String btnYCode = "0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40";
            irCodes.put(btnY_emebrfr, parseIrCode(btnYCode));

            String btnBCode = "0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40";
            irCodes.put(btnB_emebrfr, parseIrCode(btnBCode));

            String arrowUpCode = "0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40";
            irCodes.put(arrow_up_emebrfr, parseIrCode(arrowUpCode));

            String arrowLeftCode = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40";
            irCodes.put(arrow_left_emebrfr, parseIrCode(arrowLeftCode));

            String arrowRightCode = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40";
            irCodes.put(arrow_right_emebrfr, parseIrCode(arrowRightCode));

            String arrowDownCode = "0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40";
            irCodes.put(arrow_down_emebrfr, parseIrCode(arrowDownCode));

            String arrowOkCode = "0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40";
            irCodes.put(arrow_ok_emebrfr, parseIrCode(arrowOkCode));

            // All buttons share this fragment as their listener, and onClick tells them apart by
            // view id.
            btnPowerOn.setOnClickListener(this);
            btnVolumeDown.setOnClickListener(this);
            btnVolumeUp.setOnClickListener(this);
            btnChannelUp.setOnClickListener(this);
            btnChannelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnTvAV.setOnClickListener(this);
            btnChanelList.setOnClickListener(this);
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
            arrowOK.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            // btnNumpad gets the same listener but has no irCodes entry. onClick handles it
            // separately by toggling layouts.
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager irManagerDevice = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is built from the activity current at first creation and kept for
            // the fragment's life along with rootView.
            irManager = new IrTransmitter(activity);
            // Any exception while querying the emitter is swallowed, so view creation still
            // returns rootView. sendIrCode checks hasIrEmitter again on each press.
            try {
                boolean hasIrEmitter = irManager.hasIrEmitter();
                if (irManager.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irManager.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();

                    }

                }
            } catch (Exception ignored) {

            }

        }
        // On a repeated call this is the cached view from the first call, not a newly inflated
        // one.
        return rootView;
    }

    /**
     * Routes each click by view id. Every IR button passes its own id as the irCodes key, and
     * btnNumpad toggles the dialpad instead.
     */
    @Override
    public final void onClick(View v) {
        // An id matching no case falls out of the switch with no effect.
        switch (v.getId()) {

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

            case R.id.btnPower:
                sendIrCode(R.id.btnPower);
                break;

            case R.id.btnNumpad:
                // isShown is true only when the view and all of its ancestors are visible. So a
                // dialpad hidden through a parent counts as hidden, and the next tap shows it.
                if (rlhidden.isShown()) {
                    rlhidden.setVisibility(View.GONE);
                    rlShowAll.setVisibility(View.VISIBLE);
                } else {
                    rlhidden.setVisibility(View.VISIBLE);
                    rlShowAll.setVisibility(View.GONE);
                }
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


        }
    }

    /**
     * Looks up the converted code for a view id, rebuilds the pattern and frequency, and transmits
     * them. For example, "259071,52,78," gives frequency 259071 and pattern {52, 78}. Vibration
     * follows whether sending succeeded or not.
     */
    public final void sendIrCode(int btnDown) {
        try {

            // Without an emitter nothing is parsed. The press is logged and reported through the
            // notifier, then still vibrates below.
            if (irManager.hasIrEmitter()) {
                // An id with no entry yields null, which String.valueOf turns into "null". That
                // string splits to one element, pattern gets length 0, and parseInt("null") throws
                // into the catch.
                String code = String.valueOf(irCodes.get(btnDown));
                // split drops trailing empty strings, so the trailing comma from parseIrCode adds
                // no empty field. "259071,52,78," gives three elements.
                String[] rawValues = code.split(",");

                // One slot shorter than the field count, because field 0 is the carrier frequency
                // and only the rest are durations.
                int[] pattern = new int[rawValues.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(rawValues[i + 1]);
                }
                // Parsed after the pattern, so a bad duration field throws before the frequency is
                // read. Either way the catch handles it.
                int freq14 = Integer.parseInt(rawValues[0]);
                irManager.transmit(pattern, freq14);

            } else {
                Log.e("LOG", "not supported options");
                notifier.showError();

            }
        } catch (Exception e) {
            // Every failure shares this path, including a bad stored string or an exception from
            // transmit, and the user sees the same error.
            notifier.showError();
        }

        // Runs after both success and failure, so every press gives the same haptic feedback.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and above use a VibrationEffect one-shot, and older releases use the millisecond
        // overload. Both vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    public final String parseIrCode(String f) {
        // Kept as the return value unless conversion finishes, so any failure returns the input
        // text exactly as given.
        String temp = f;
        try {
            // Fields must be single-space separated. A double space would produce an empty field,
            // and parseInt would throw on it, returning the input unchanged.
            String[] strArray = temp.split(" ");

            List<String> list = new ArrayList<>(Arrays.asList(strArray));
            // Field 0 is dropped, field 1 is read as the hex frequency word, and fields 2 and 3
            // are removed unused. Only fields from index 4 onward become durations.
            list.remove(0);

            // For input "0000 0010 0000 0001 0002 0003", this takes "0010", which parses to 16.
            String hexFreq = list.remove(0);

            int intFreq = Integer.parseInt(hexFreq, 16);
            list.remove(0);
            list.remove(0);

            for (int i = 0; i < list.size(); i++) {
                String hz = list.get(i);
                int hex = Integer.parseInt(hz, 16);

                // Each remaining hex word is scaled by 26, so "0002" becomes 52 and "0003" becomes
                // 78. The largest word, FFFF, gives 1,703,910, which fits in an int.
                int freq = (int) (hex * 26);
                list.set(i, Integer.toString(freq));
            }
            // With intFreq 16, the result is 1000000 / 3.859936 ≈ 259071.7, and the cast truncates
            // it to 259071. A frequency word of 0 divides by zero as a double, giving Infinity,
            // which casts to Integer.MAX_VALUE.
            double frequency = 1000000d / (intFreq * 0.241246);

            int freq = (int) frequency;
            // The frequency is inserted at index 0, where sendIrCode reads it as rawValues[0],
            // ahead of the durations.
            list.add(0, Integer.toString(freq));

            StringBuilder s = new StringBuilder();
            for (String value : list) {
                // Appends a comma after every value, including the last. That trailing comma is
                // harmless because sendIrCode's split discards trailing empty strings.
                s.append(value).append(",");
            }
            temp = s.toString();

        } catch (Exception ignored) {

        }
        // Returns either the converted "frequency,duration,...," string or, after any exception,
        // the original input. Fewer than four fields or a non-hex field leads to the second case.
        return temp;
    }
}
