/*
 * Shows a TV remote layout and sends infrared codes when its buttons are tapped. On first
 * creation, onCreateView turns a fixed set of Pronto-style hex strings into
 * "frequency,duration,..." strings with parseIrCode, stores them in codeTable keyed by button view
 * id, and registers the fragment as every button's click listener. A tap goes from onClick to
 * pressKey, then to transmitKey, which splits the stored string into a carrier frequency and a
 * duration pattern and passes them to IrTransmitter; pressKey then vibrates the device. codeTable,
 * irTransmitter and errorHandler are only filled in by onCreateView, so no key can be sent before
 * it has run.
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

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * The fragment is the one click listener for all buttons, so onClick tells buttons apart only by
 * the id of the tapped view.
 */
public class IrRemoteFragment79 extends Fragment implements View.OnClickListener {
    /**
     * Set again on every onCreateView call; pressKey reads it to get the vibrator service.
     */
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Holds the inflated layout so that later onCreateView calls can return the same view without
     * building it again.
     */
    public View rootView;
    public RelativeLayout dialpadLayout, numbersLayout;
    public ImageView channelUpView, channelDownView, channelListView, indexView, arrowUpView, arrowLeftView, arrowRightView,
            arrowDownView, arrowOkView, menuView, btnRView, btnGView, numpadView, btnYView, btnBView, powerView,
            volumeDownView, volumeUpView, oneView, twoView, threeView, fourView, fiveView, sixView, sevenView,
            eightView, nineView, zeroView, muteView, avTvView;
    /**
     * Maps a button's view id to its converted code string. Because the SparseArray is raw, get
     * returns Object, and transmitKey turns that into a String with String.valueOf.
     */
    public SparseArray codeTable;
    public IrTransmitter irTransmitter;
    public IrErrorNotifier errorHandler;


    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged on failure.
    public final String parseIrCode(String code) {
        try {
            // The split uses one space. A doubled space gives an empty token, which makes parseInt
            // throw, and then the whole input comes back unconverted.
            ArrayList arrayList = new ArrayList(Arrays.asList(code.split(" ")));
            // Drops the first header word without checking its value. If there are fewer than four
            // tokens, one of these remove calls throws and the catch returns the input as it was.
            arrayList.remove(0);
            // The second header word is the frequency code, read as hex. For example, "0073" is
            // 115 and "006D" is 109.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // The next two header words are thrown away. The number of durations therefore comes
            // from how many tokens are left, not from the counts in the header.
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i = 0; i < arrayList.size(); i++) {
                // Every duration count is scaled by the carrier period from the frequency code,
                // frequency code * 0.241246 µs, e.g. with 0x0073 about 27.74 µs per cycle, so
                // 0x0020 = 32 gives about 888.
                arrayList.set(i, Long.toString(Math.round(Integer.parseInt((String) arrayList.get(i), 16) * (((double) parseInt) * 0.241246d))));
            }
            // The frequency is added at index 0 only after the loop, so the loop never scales it
            // as a duration. It is truncated, not rounded: 1000000 / (115 * 0.241246) = 36044.6
            // gives 36044, and 109 gives 38028. A frequency code of 0 divides by 0.0, and the int
            // cast turns the infinite result into Integer.MAX_VALUE.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            Iterator it = arrayList.iterator();
            String str = "";
            while (it.hasNext()) {
                // This leaves a trailing comma, e.g. "36044,888,1776,". String.split in
                // transmitKey drops the trailing empty field, so the pattern gets no extra entry.
                str = str + ((String) it.next()) + ",";
            }
            return str;
        } catch (Exception e) {
            // This catches any parse or index failure and returns the raw hex text. transmitKey
            // later fails to parse that text as an int, so the key ends in showError.
            return code;
        }
    }

    /**
     * Sends the stored code for a view id. Parse and transmit exceptions are caught here, and both
     * they and an unsupported transmitter end in errorHandler.showError.
     */
    public final void transmitKey(int keyId) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // A key id with no entry gives null, and String.valueOf turns that into "null".
                // parseInt then throws, and the catch below reports the error.
                String[] split = String.valueOf(this.codeTable.get(keyId)).split(",");
                // The first field is the carrier frequency in hertz, placed there by parseIrCode.
                int frequency = Integer.parseInt(split[0]);
                // The pattern holds every field after the frequency. With 24 durations, split has
                // 25 fields and the pattern has 24 entries.
                int[] pattern = new int[(split.length - 1)];
                for (int index = 0; index < split.length - 1; index++) {
                    pattern[index] = Integer.parseInt(split[index + 1]);
                }
                // The pattern is passed first and the frequency second, the argument order
                // IrTransmitter.transmit takes.
                this.irTransmitter.transmit(pattern, frequency);
                return;
            }
            // This path runs when hasIrEmitter returns false. It logs and shows the same error as
            // a parse failure.
            Log.e("LOG", "not supported options");
            this.errorHandler.showError();
        } catch (Exception e) {
            this.errorHandler.showError();
        }
    }

    /**
     * Sends the key, then always vibrates for 100 ms. Because transmitKey handles its own errors,
     * the vibration happens even when sending failed or is unsupported.
     */
    public final void pressKey(int keyId) {
        try {
            transmitKey(keyId);
        } catch (Exception e) {
        }


        // This depends on onCreateView having set activity. The service is looked up again on
        // every key press.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);


        // VibrationEffect exists only from API 26. The -1 amplitude is
        // VibrationEffect.DEFAULT_AMPLITUDE. Older versions use the deprecated duration-only call.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else
            vibrator.vibrate(100);
    }

    @Override
    public final void onClick(View view) {
        // Each key case passes the tapped view's own id, because codeTable is keyed by the same
        // ids. A new button needs a case here, an entry in codeTable and a listener in
        // onCreateView.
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
            // The numpad button has no code and sends nothing. It only switches which of the two
            // layouts is visible.
            case R.id.btnNumpad:
                // isShown is true only if the dialpad and all its ancestors are visible. So a tap
                // on the numpad button shows the numbers layout when the dialpad is showing, and
                // shows the dialpad in every other case.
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
            // Taps from any other view are ignored, with no transmit and no vibration.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The activity reference is updated on every call, even when the cached rootView is
        // returned, so pressKey uses the current host.
        this.activity = getActivity();
        // Views, the code table, the listeners and the transmitter are set up only once, on the
        // first call. Later calls return the same rootView without running any of this again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // The error notifier is created before any listener is attached, so transmitKey can
            // always report through it once a tap arrives.
            this.errorHandler = new IrErrorNotifier(getActivity());
            this.powerView = this.rootView.findViewById(R.id.btnPower);
            this.volumeDownView = this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpView = this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownView = this.rootView.findViewById(R.id.imgChannalDown);
            this.muteView = this.rootView.findViewById(R.id.btnMute);
            this.avTvView = this.rootView.findViewById(R.id.btnAvTv);
            this.channelListView = this.rootView.findViewById(R.id.btnChanelList);
            this.indexView = this.rootView.findViewById(R.id.btnIndex);
            this.oneView = this.rootView.findViewById(R.id.btnOne);
            this.twoView = this.rootView.findViewById(R.id.btnTwo);
            this.threeView = this.rootView.findViewById(R.id.btnThree);
            this.fourView = this.rootView.findViewById(R.id.btnFour);
            this.fiveView = this.rootView.findViewById(R.id.btnFive);
            this.sixView = this.rootView.findViewById(R.id.btnSix);
            this.sevenView = this.rootView.findViewById(R.id.btnSeven);
            this.eightView = this.rootView.findViewById(R.id.btnEight);
            this.nineView = this.rootView.findViewById(R.id.btnNine);
            this.zeroView = this.rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpView = this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftView = this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightView = this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownView = this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkView = this.rootView.findViewById(R.id.arrowOk);
            this.menuView = this.rootView.findViewById(R.id.btnMenu);
            this.btnRView = this.rootView.findViewById(R.id.btnR);
            this.btnGView = this.rootView.findViewById(R.id.btnG);
            this.numpadView = this.rootView.findViewById(R.id.btnNumpad);
            this.btnYView = this.rootView.findViewById(R.id.btnY);
            this.btnBView = this.rootView.findViewById(R.id.btnB);
            // The table is filled before any click listener is set, so a tap never finds the table
            // empty.
            this.codeTable = new SparseArray();
            // Each code is converted once, here, not on each press. In this volume-down entry,
            // header 0000 0073 000C 0000 gives 36044 Hz. Then 24 hex durations follow: 0020
            // becomes 888, 0040 becomes 1775, and the last 09b7 (2487) becomes 68998.
            this.codeTable.put(R.id.imgVolumeDown, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7"));
            this.codeTable.put(R.id.imgVolumeUp, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.imgChannalUp, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.imgChannalDown, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09b7"));
            this.codeTable.put(R.id.btnMute, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 09b7"));
            // This entry uses frequency code 006D, so its string starts with 38028. Its durations
            // 0022 and 0044 become 894 and 1788, and 0A40 becomes 69000.
            this.codeTable.put(R.id.btnAvTv, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            this.codeTable.put(R.id.btnChanelList, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40"));
            this.codeTable.put(R.id.btnIndex, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09b7"));
            // Entries with header count 000D carry two more durations than the 000C entries. The
            // conversion ignores the header count and keeps whatever tokens are there.
            this.codeTable.put(R.id.btnOne, parseIrCode("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09b7"));
            this.codeTable.put(R.id.btnTwo, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 09b7"));
            this.codeTable.put(R.id.btnThree, parseIrCode("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.btnFour, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 09b7"));
            this.codeTable.put(R.id.btnFive, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 09b7"));
            this.codeTable.put(R.id.btnSix, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 09b7"));
            this.codeTable.put(R.id.btnSeven, parseIrCode("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.btnEight, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.btnNine, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 09b7"));
            this.codeTable.put(R.id.btnZero, parseIrCode("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.btnPower, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 09b7"));
            this.codeTable.put(R.id.btnMenu, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09b7"));
            this.codeTable.put(R.id.btnR, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 09b7"));
            // The 000B entries are two durations shorter. transmitKey sizes the pattern from the
            // split length, so each length goes through the same path.
            this.codeTable.put(R.id.btnG, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 09b7"));
            this.codeTable.put(R.id.btnY, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 09b7"));
            this.codeTable.put(R.id.btnB, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 09b7"));
            this.codeTable.put(R.id.arrowUp, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09b7"));
            this.codeTable.put(R.id.arrowLeft, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.arrowRight, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09b7"));
            this.codeTable.put(R.id.arrowDown, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09b7"));
            this.codeTable.put(R.id.arrowOk, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 09b7"));
            // Every view listed here gets this fragment as its listener. A view added to the
            // layout but not registered here never reaches onClick.
            this.powerView.setOnClickListener(this);
            this.volumeDownView.setOnClickListener(this);
            this.volumeUpView.setOnClickListener(this);
            this.channelUpView.setOnClickListener(this);
            this.channelDownView.setOnClickListener(this);
            this.muteView.setOnClickListener(this);
            this.avTvView.setOnClickListener(this);
            this.channelListView.setOnClickListener(this);
            this.indexView.setOnClickListener(this);
            this.oneView.setOnClickListener(this);
            this.twoView.setOnClickListener(this);
            this.threeView.setOnClickListener(this);
            this.fourView.setOnClickListener(this);
            this.fiveView.setOnClickListener(this);
            this.sixView.setOnClickListener(this);
            this.sevenView.setOnClickListener(this);
            this.eightView.setOnClickListener(this);
            this.nineView.setOnClickListener(this);
            this.zeroView.setOnClickListener(this);
            this.arrowUpView.setOnClickListener(this);
            this.arrowLeftView.setOnClickListener(this);
            this.arrowRightView.setOnClickListener(this);
            this.arrowDownView.setOnClickListener(this);
            this.arrowOkView.setOnClickListener(this);
            this.menuView.setOnClickListener(this);
            this.btnRView.setOnClickListener(this);
            this.btnGView.setOnClickListener(this);
            this.numpadView.setOnClickListener(this);
            this.btnYView.setOnClickListener(this);
            this.btnBView.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is created before rootView is returned. Taps can only arrive after
            // that, so transmitKey always finds it set.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception from querying the emitter or its carrier frequencies is swallowed
            // here, so view creation still finishes and returns rootView.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // On first creation this returns the new view; on later calls it returns the cached one.
        return this.rootView;
    }
}
