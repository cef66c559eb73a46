/*
 * Shows a TV remote layout and sends infrared codes when its buttons are tapped. onCreateView
 * inflates the layout once and finds the button views. It then fills irCodes by converting one
 * Pronto hex string per button id through hexToPattern, and registers the fragment as click
 * listener on every button view it found. onClick passes a tapped view id to pressButton, which
 * calls transmitCode to split the stored string into a carrier frequency and a pulse pattern for
 * irTransmitter, then vibrates briefly. The numpad button instead swaps which of two number
 * layouts is visible.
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

/**
 * Implements View.OnClickListener itself so a single onClick handles every button; the fields keep
 * the views, the code table and the transmitter from onCreateView for later clicks.
 */
public class IrRemoteFragment56 extends Fragment implements View.OnClickListener {
    /**
     * Reports every failed send; it is created in onCreateView, so it stays null until the first
     * view is built.
     */
    public IrErrorNotifier irErrorNotifier;
    /**
     * Maps a button view id to a string of the form frequency,duration,duration,..., as produced
     * by hexToPattern. An id with no entry makes transmitCode fail and report an error.
     */
    public SparseArray<String> irCodes;

    /**
     * Wraps the device infrared hardware; hasIrEmitter, getCarrierFrequencies and transmit are the
     * only calls made on it here.
     */
    public IrTransmitter irTransmitter;

    /**
     * Host activity, refreshed on each onCreateView call and used for system services and for
     * building irTransmitter.
     */
    public FragmentActivity activity;
    /**
     * Inflated once and then kept, so later onCreateView calls return the same view without
     * rebuilding the code table or the listeners.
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

    /**
     * The numpad button toggles these two containers, and each toggle leaves exactly one of them
     * visible.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;


    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged if it cannot be parsed.
    public final String hexToPattern(String prontoCode) {
        try {
            // Splitting on single spaces needs exactly one space between words; a double space
            // yields an empty word that parseInt rejects, which sends control to the catch and
            // returns the input.
            ArrayList<String> values = new ArrayList<String>(Arrays.asList(prontoCode.split(" ")));
            // Drops the leading format word, 0000 in every code here, without checking it.
            values.remove(0);
            // The second word is the carrier frequency code in hex, for example 006D = 109.
            int frequencyCode = Integer.parseInt(values.remove(0), 16);
            // The two burst-pair count words are discarded unread, so every word after them, once
            // and repeat sections alike, goes into one pattern. For the channel-list code with
            // counts 0000 and 000D, all 26 remaining words are converted.
            values.remove(0);
            values.remove(0);
            // i walks the remaining words in place, replacing each hex string with its decimal
            // duration in microseconds.
            int i = 0;
            while (true) {
                if (i < values.size()) {
                    // Each burst word is a count of carrier cycles. Multiplying by the carrier
                    // period, frequencyCode * 0.241246, turns it into microseconds, also for the
                    // code whose frequency word is 0068. For example, with 006D 0022 (34) becomes
                    // 894, 0044 (68) becomes 1788 and 0A40 (2624) becomes 69000.
                    values.set(i, Integer.toString((int) Math.round(Integer.parseInt(values.get(i), 16) * frequencyCode * 0.241246)));
                    i++;
                    continue;
                } else {
                    // Carrier period in microseconds; for 006D it is 109 * 0.241246 = 26.2958.
                    double carrierPeriod = frequencyCode * 0.241246;
                    // Frequency in hertz is one million divided by the period, truncated by the
                    // int cast rather than rounded: 1000000 / 26.2958 = 38028.9 becomes 38028.
                    // Inserting it at index 0 makes it the first field, which transmitCode reads
                    // as the frequency.
                    values.add(0, Integer.toString((int) (1000000.0D / carrierPeriod)));
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator<String> iterator = values.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            // Every value, the last one included, is followed by a comma, so the
                            // result ends in a comma; transmitCode relies on String.split dropping
                            // that trailing empty field.
                            stringBuilder.append(iterator.next()).append(",");
                            continue;
                        } else {
                            return stringBuilder.toString();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any parse or index failure returns the raw Pronto text, for example a code with
            // fewer than four words, where remove(0) runs out of elements. That text later fails
            // to parse in transmitCode and is reported there.
            return prontoCode;
        }
    }

    /**
     * This sends the code stored in irCodes for viewId. Every failure, including hasIrEmitter() returning
     * false, is reported through irErrorNotifier.showError(), and no exception reaches the caller.
     */
    public final void transmitCode(int viewId) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text null, so an unknown id fails
                // in parseInt and lands in the catch instead of failing on a null split.
                String[] parts = String.valueOf(this.irCodes.get(viewId)).split(",");
                // The first field is the frequency, so the pattern holds one element fewer. The
                // volume-down string has 38028 followed by 22 durations, which gives an array of
                // 22 entries.
                int[] pattern = new int[parts.length - 1];
                for (int i = 0; i < pattern.length; i++)
                    pattern[i] = Integer.parseInt(parts[i + 1]);
                // transmit takes the durations first and the frequency second, the reverse of
                // their order in the stored string.
                this.irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));
            } else {
                // Without an emitter nothing is sent; both the log entry and the notifier run.
                Log.e("LOG", "not supported options");
                this.irErrorNotifier.showError();
            }
        } catch (Exception exception) {
            this.irErrorNotifier.showError();
        }
    }

    /**
     * Sends the code for viewId and then vibrates for 100 ms, so the press is felt whether or not
     * the send worked. transmitCode catches its own exceptions; this catch covers anything that
     * still escapes, such as an exception thrown by showError inside transmitCode's handler.
     */
    public final void pressButton(int viewId) {
        try {
            transmitCode(viewId);
        } catch (Exception exception) {
        }
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older releases use the deprecated vibrate(long) with
        // the same 100 ms length.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100L);
        }
    }

    @Override
    public final void onClick(View view) {
        // Every case except the numpad passes the matched id straight to pressButton, so the view
        // id is also the key into irCodes. A view id with no case falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.arrowDown:
                pressButton(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                pressButton(R.id.arrowLeft);
                return;

            case R.id.arrowRight:
                pressButton(R.id.arrowRight);
                return;

            case R.id.btnAvTv:
                pressButton(R.id.btnAvTv);
                return;
            case R.id.arrowOk:
                pressButton(R.id.arrowOk);
                return;
            case R.id.btnChanelList:
                pressButton(R.id.btnChanelList);
                return;

            case R.id.btnEight:
                pressButton(R.id.btnEight);
                return;

            case R.id.arrowUp:
                pressButton(R.id.arrowUp);
                return;

            case R.id.btnB:
                pressButton(R.id.btnB);
                return;
            case R.id.btnIndex:
                pressButton(R.id.btnIndex);
                return;

            case R.id.btnFive:
                pressButton(R.id.btnFive);
                return;
            case R.id.btnFour:
                pressButton(R.id.btnFour);
                return;
            case R.id.btnMenu:
                pressButton(R.id.btnMenu);
                return;
            case R.id.btnSix:
                pressButton(R.id.btnSix);
                return;
            case R.id.btnSeven:
                pressButton(R.id.btnSeven);
                return;
            case R.id.btnR:
                pressButton(R.id.btnR);
                return;
            case R.id.btnNine:
                pressButton(R.id.btnNine);
                return;

            case R.id.btnG:
                pressButton(R.id.btnG);
                return;
            case R.id.btnMute:
                pressButton(R.id.btnMute);
                return;

            case R.id.btnNumpad:
                // isShown is true only when the dialpad is attached and it and all its ancestors
                // are visible. If a parent is hidden, the else branch runs and makes the dialpad
                // visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                return;

            case R.id.btnOne:
                pressButton(R.id.btnOne);
                return;
            case R.id.btnTwo:
                pressButton(R.id.btnTwo);
                return;
            case R.id.btnThree:
                pressButton(R.id.btnThree);
                return;
            case R.id.btnZero:
                pressButton(R.id.btnZero);
                return;

            case R.id.imgChannalDown:
                pressButton(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                pressButton(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                pressButton(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                pressButton(R.id.imgVolumeUp);
                return;
            case R.id.btnY:
                pressButton(R.id.btnY);
                return;
            case R.id.btnPower:
                pressButton(R.id.btnPower);
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Refreshed on every call, even when the cached view is reused, so the system service
        // lookups below use the current host.
        this.activity = getActivity();
        // The setup below runs once per fragment instance. Later calls skip it and return the
        // existing view with its listeners and code table intact.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, group, false);
            this.irErrorNotifier = new IrErrorNotifier(getActivity());
            this.powerButton = this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = this.rootView.findViewById(R.id.btnChanelList);
            this.indexButton = this.rootView.findViewById(R.id.btnIndex);
            this.oneButton = this.rootView.findViewById(R.id.btnOne);
            this.twoButton = this.rootView.findViewById(R.id.btnTwo);
            this.threeButton = this.rootView.findViewById(R.id.btnThree);
            this.fourButton = this.rootView.findViewById(R.id.btnFour);
            this.fiveButton = this.rootView.findViewById(R.id.btnFive);
            this.sixButton = this.rootView.findViewById(R.id.btnSix);
            this.sevenButton = this.rootView.findViewById(R.id.btnSeven);
            this.eightButton = this.rootView.findViewById(R.id.btnEight);
            this.nineButton = this.rootView.findViewById(R.id.btnNine);
            this.zeroButton = this.rootView.findViewById(R.id.btnZero);
            dialpadLayout = this.rootView.findViewById(R.id.rlDialpad);
            numbersLayout = this.rootView.findViewById(R.id.rlNumbers);

            // These fields are declared after onCreateView, which Java allows; they are assigned
            // here before their listeners are registered below.
            arrowUpButton = this.rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = this.rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = this.rootView.findViewById(R.id.arrowRight);
            arrowDownButton = this.rootView.findViewById(R.id.arrowDown);
            arrowOkButton = this.rootView.findViewById(R.id.arrowOk);

            menuButton = this.rootView.findViewById(R.id.btnMenu);
            rButton = this.rootView.findViewById(R.id.btnR);
            gButton = this.rootView.findViewById(R.id.btnG);
            numpadButton = this.rootView.findViewById(R.id.btnNumpad);
            yButton = this.rootView.findViewById(R.id.btnY);
            bButton = this.rootView.findViewById(R.id.btnB);


            // Every entry is converted here at setup, so a click only splits and parses decimal
            // text. All codes but the channel-list one use frequency word 006D and keep their
            // bursts in the once section; the channel-list code uses 0068 and has only a repeat
            // section, which hexToPattern sends the same way.
            this.irCodes = new SparseArray<String>();
            // Example: after the four header words are removed, 22 durations remain, and the
            // stored string starts 38028,894,894,894,894,1788, and ends 69000, with its trailing
            // comma.
            this.irCodes.put(R.id.imgVolumeDown, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
            this.irCodes.put(R.id.imgVolumeUp, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
            this.irCodes.put(R.id.imgChannalUp, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
            this.irCodes.put(R.id.imgChannalDown, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
            this.irCodes.put(R.id.btnMute, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
            this.irCodes.put(R.id.btnAvTv, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            // For 0068 the frequency is 1000000 / (104 * 0.241246) = 39857 after truncation; 0060
            // (96) becomes 2409 microseconds and 0018 (24) becomes 602.
            this.irCodes.put(R.id.btnChanelList, hexToPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
            this.irCodes.put(R.id.btnIndex, hexToPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
            this.irCodes.put(R.id.btnOne, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
            this.irCodes.put(R.id.btnTwo, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
            this.irCodes.put(R.id.btnThree, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
            this.irCodes.put(R.id.btnFour, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
            this.irCodes.put(R.id.btnFive, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
            this.irCodes.put(R.id.btnSix, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
            this.irCodes.put(R.id.btnSeven, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
            this.irCodes.put(R.id.btnEight, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
            this.irCodes.put(R.id.btnNine, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
            this.irCodes.put(R.id.btnZero, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));

            this.irCodes.put(R.id.btnPower, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
            this.irCodes.put(R.id.btnMenu, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));

            this.irCodes.put(R.id.btnR, hexToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));

            this.irCodes.put(R.id.btnG, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
            this.irCodes.put(R.id.btnY, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
            this.irCodes.put(R.id.btnB, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));


            this.irCodes.put(R.id.arrowUp, hexToPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
            this.irCodes.put(R.id.arrowLeft, hexToPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
            this.irCodes.put(R.id.arrowRight, hexToPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
            this.irCodes.put(R.id.arrowDown, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
            this.irCodes.put(R.id.arrowOk, hexToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));

            // All 30 button views found above, the numpad included, route to this fragment's
            // onClick.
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
            this.rButton.setOnClickListener(this);
            this.gButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);
            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created before the view is returned, so irTransmitter is set by the time any click
            // can reach transmitCode.
            this.irTransmitter = new IrTransmitter(this.activity);
            try {
                this.irTransmitter.hasIrEmitter();
                // The loop below runs only when hasIrEmitter() returns true, and any exception from this
                // block is ignored so the view is still returned.
                if (this.irTransmitter.hasIrEmitter()) {
                    // Reads the supported carrier frequency ranges; the values are not used.
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();

                    }
                }
            } catch (Exception exception) {
            }
        }
        // Returns the cached view on every call, whether or not the setup block ran.
        return this.rootView;
    }

    /**
     * Arrow pad fields, found and wired in onCreateView like the buttons declared near the top of
     * the class.
     */
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;

    public ImageView rButton;
    public ImageView gButton;
    public ImageView bButton;
    public ImageView yButton;
    /**
     * Toggles the two number layouts in onClick instead of sending a code, and has no entry in
     * irCodes.
     */
    public ImageView numpadButton;
    public ImageView menuButton;


}
