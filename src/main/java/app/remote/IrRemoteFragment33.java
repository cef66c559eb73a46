/*
 * Shows a grid of remote-control buttons and sends an infrared code for each press. On the first
 * view creation, the layout is inflated. Each button's view id is then mapped in irCommands to a
 * Pronto hex string that parseIrCode has turned into a comma-separated frequency-plus-pulses
 * string, and this fragment becomes the click listener of every button. onClick routes a press to
 * sendIrCodeWithVibration, which calls sendIrCode to split the stored string into a frequency and
 * an int pattern for IrTransmitter, then vibrates briefly. Failures are reported through
 * IrErrorNotifier instead of being thrown.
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
 * The view id of each button doubles as its command key: onClick passes the id straight through,
 * and onCreateView stores the parsed codes under the same ids. A button added to the layout
 * therefore needs both a case in onClick and an irCommands entry before it sends anything.
 */
public class IrRemoteFragment33 extends Fragment implements View.OnClickListener {
    public ImageView avTvButton;
    public ImageView blueButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView channelUpButton;
    public ImageView eightButton;
    /**
     * Reassigned from getActivity() on every onCreateView call; sendIrCodeWithVibration uses it to
     * reach the vibrator service, so it must be set before any click is handled.
     */
    public FragmentActivity activity;
    public RelativeLayout dialpadLayout;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    /**
     * Created once together with the root view; sendIrCode reports each of its failure paths
     * through it.
     */
    public IrErrorNotifier notifier;
    public ImageView indexButton;
    /**
     * Keyed by button view id. Each value is the comma-separated output of parseIrCode: the first
     * field is the carrier frequency and the rest are the pulse durations that sendIrCode turns
     * into an int array.
     */
    public SparseArray irCommands;
    public IrTransmitter irTransmitter;
    public ImageView muteButton;
    public RelativeLayout numbersLayout;
    public ImageView nineButton;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView redButton;
    /**
     * Cached after the first inflation, so later onCreateView calls skip all setup and return this
     * same view, keeping the irCommands and listeners built the first time.
     */
    public View rootView;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yellowButton;
    public ImageView zeroButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;

    // Converts a Pronto hex code into a comma-separated list: carrier frequency followed by pulse durations.
    public final String parseIrCode(String carrierFrequency) {
        try {
            // Splits on single spaces, so words must be separated by exactly one space; a double
            // space yields an empty word that makes parseInt throw and falls to the catch.
            ArrayList patternLength = new ArrayList(Arrays.asList(carrierFrequency.split(" ")));
            // Drops the leading word, reads the second as the frequency word, and discards the
            // third and fourth; the values of those two words are never checked against how many
            // words follow.
            patternLength.remove(0);
            int carrierFrequencyHex = Integer.parseInt((String) patternLength.remove(0), 16);
            patternLength.remove(0);
            patternLength.remove(0);

            for (int j = 0; j < patternLength.size(); j++) {
                // Each remaining hex word becomes a decimal string scaled by a fixed 26,
                // independent of the frequency word; for example 0010 gives 16*26 = 416 and 0020
                // gives 32*26 = 832.
                patternLength.set(j, Integer.toString(Integer.parseInt((String) patternLength.get(j), 16) * 26));
            }
            // Pronto gives the carrier period as word × 0.241246 µs, so one million divided by
            // that period is the frequency, truncated by the int cast. For example, 0068 is 104,
            // and 104*0.241246 = 25.0896, so the result is 39857. A zero word does not throw,
            // because the double division gives infinity and the cast clamps it to
            // Integer.MAX_VALUE. Inserting at index 0 puts the frequency ahead of the pulses.
            patternLength.add(0, Integer.toString((int) (1000000.0d / (((double) (carrierFrequencyHex)) * 0.241246d))));
            String codeParsed = "";
            // Every value, the last included, is followed by a comma, so "0000 0068 0001 0000 0010
            // 0020" yields "39857,416,832,"; the later split(",") in sendIrCode drops the trailing
            // empty field.
            for (Iterator it = patternLength.iterator(); it.hasNext();
                    ) {
                codeParsed += (String) it.next() + ",";
            }
            return codeParsed;
        } catch (Exception e) {
            // Any failure here, such as too few words for the removals or a non-hex word, returns
            // the input unchanged; sendIrCode then cannot parse that raw string as decimal fields
            // and shows the error.
            return carrierFrequency;
        }
    }

    /**
     * Sends the code stored for buttonTag. Every failure, including an unsupported emitter, ends
     * in notifier.showError(). Nothing is thrown to the caller.
     */
    public final void sendIrCode(int buttonTag) {
        try {
            // The emitter check comes first, so a device without an emitter gets the error without
            // the stored string being parsed.
            if (this.irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing SparseArray entry (null) into "null", which
                // splits to one field. The pattern is then empty and parseInt("null") throws into
                // the catch, so an unmapped id also ends in showError.
                String command[] = String.valueOf(this.irCommands.get(buttonTag)).split(",");
                // Field 0 is the frequency, so the pattern holds the remaining fields in order;
                // "39857,416,832," gives the pattern {416, 832} with frequency 39857.
                int pattern[] = new int[(command.length - 1)];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(command[i + 1]);
                }
                // Returning here skips the error path below, which is reached without an exception
                // only when hasIrEmitter reports false.
                this.irTransmitter.transmit(pattern, Integer.parseInt(command[0]));
                return;
            }
            this.notifier.showError();
            Log.e("LOG", "not supported options");
        } catch (Exception e) {
            // Catches parse errors and anything thrown by the transmitter, so no exception reaches
            // the caller.
            this.notifier.showError();
        }
    }

    public final void sendIrCodeWithVibration(int buttonTag) {
        try {
            // The vibration below runs whether the send succeeded or not, so the user feels the
            // press even when the error is shown.
            sendIrCode(buttonTag);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26; older devices use the plain duration
        // overload with the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE, which leaves the strength to the device.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate((long) 100);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Every send case passes its own id, which must equal the key stored for that command in
        // onCreateView. An id without a case falls to default and does nothing.
        switch (v.getId()) {
            case R.id.btnAvTv:
                sendIrCodeWithVibration(R.id.btnAvTv);
                return;
            case R.id.btnB:
                sendIrCodeWithVibration(R.id.btnB);
                return;
            case R.id.btnChanelList:
                sendIrCodeWithVibration(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                sendIrCodeWithVibration(R.id.btnEight);
                return;
            case R.id.btnFive:
                sendIrCodeWithVibration(R.id.btnFive);
                return;
            case R.id.btnFour:
                sendIrCodeWithVibration(R.id.btnFour);
                return;
            case R.id.btnG:
                sendIrCodeWithVibration(R.id.btnG);
                return;
            case R.id.btnIndex:
                sendIrCodeWithVibration(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                sendIrCodeWithVibration(R.id.btnMenu);
                return;
            case R.id.btnMute:
                sendIrCodeWithVibration(R.id.btnMute);
                return;
            case R.id.btnNine:
                sendIrCodeWithVibration(R.id.btnNine);
                return;
            case R.id.btnNumpad:
                // Swaps the two panels: if the dialpad is shown it is hidden and numbersLayout
                // appears, otherwise the reverse. isShown also needs every ancestor to be visible,
                // so if the fragment's view is hidden the dialpad is the one made visible. This
                // case sends no code and does not vibrate.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                sendIrCodeWithVibration(R.id.btnOne);
                return;
            case R.id.btnPower:
                sendIrCodeWithVibration(R.id.btnPower);
                return;
            case R.id.btnR:
                sendIrCodeWithVibration(R.id.btnR);
                return;
            case R.id.btnSeven:
                sendIrCodeWithVibration(R.id.btnSeven);
                return;
            case R.id.btnSix:
                sendIrCodeWithVibration(R.id.btnSix);
                return;
            case R.id.btnThree:
                sendIrCodeWithVibration(R.id.btnThree);
                return;
            case R.id.btnTwo:
                sendIrCodeWithVibration(R.id.btnTwo);
                return;
            case R.id.btnY:
                sendIrCodeWithVibration(R.id.btnY);
                return;
            case R.id.btnZero:
                sendIrCodeWithVibration(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                sendIrCodeWithVibration(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendIrCodeWithVibration(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendIrCodeWithVibration(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendIrCodeWithVibration(R.id.imgVolumeUp);
                return;
            case R.id.arrowUp:
                sendIrCodeWithVibration(R.id.arrowUp);
                return;
            case R.id.arrowLeft:
                sendIrCodeWithVibration(R.id.arrowLeft);
                return;
            case R.id.arrowRight:
                sendIrCodeWithVibration(R.id.arrowRight);
                return;
            case R.id.arrowDown:
                sendIrCodeWithVibration(R.id.arrowDown);
                return;
            case R.id.arrowOk:
                sendIrCodeWithVibration(R.id.arrowOk);
                return;
            default:
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned even when the cached root view is returned, so it tracks the current host
        // activity.
        this.activity = getActivity();
        // Setup runs only while no view is cached; later calls reuse the same views, codes and
        // listeners.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.notifier = new IrErrorNotifier(getActivity());
            // Each lookup is cast to ImageView or RelativeLayout, so the layout must declare these
            // ids with matching view types. A missing id returns null and fails at
            // setOnClickListener below.
            this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
            this.indexButton = (ImageView) this.rootView.findViewById(R.id.btnIndex);
            this.oneButton = (ImageView) this.rootView.findViewById(R.id.btnOne);
            this.twoButton = (ImageView) this.rootView.findViewById(R.id.btnTwo);
            this.threeButton = (ImageView) this.rootView.findViewById(R.id.btnThree);
            this.fourButton = (ImageView) this.rootView.findViewById(R.id.btnFour);
            this.fiveButton = (ImageView) this.rootView.findViewById(R.id.btnFive);
            this.sixButton = (ImageView) this.rootView.findViewById(R.id.btnSix);
            this.sevenButton = (ImageView) this.rootView.findViewById(R.id.btnSeven);
            this.eightButton = (ImageView) this.rootView.findViewById(R.id.btnEight);
            this.nineButton = (ImageView) this.rootView.findViewById(R.id.btnNine);
            this.zeroButton = (ImageView) this.rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.redButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.greenButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.blueButton = (ImageView) this.rootView.findViewById(R.id.btnB);
            // Every code is parsed once here rather than on each press, leaving sendIrCode to
            // split and convert decimal fields only. Keys must match the ids handled in onClick.
            this.irCommands = new SparseArray();
            this.irCommands.put(R.id.imgVolumeDown, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
            this.irCommands.put(R.id.imgVolumeUp, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.imgChannalUp, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.imgChannalDown, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
            this.irCommands.put(R.id.btnMute, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
            this.irCommands.put(R.id.btnAvTv, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            // This entry and the arrowOk entry differ from the rest in their second and third
            // words. parseIrCode discards the third and fourth words either way, so all their
            // pulse words are kept.
            this.irCommands.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCommands.put(R.id.btnIndex, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
            this.irCommands.put(R.id.btnOne, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
            this.irCommands.put(R.id.btnTwo, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
            this.irCommands.put(R.id.btnThree, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.btnFour, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
            this.irCommands.put(R.id.btnFive, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
            this.irCommands.put(R.id.btnSix, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
            this.irCommands.put(R.id.btnSeven, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.btnEight, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.btnNine, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
            this.irCommands.put(R.id.btnZero, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.btnPower, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
            this.irCommands.put(R.id.btnMenu, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.btnR, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.btnG, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
            this.irCommands.put(R.id.btnY, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
            this.irCommands.put(R.id.btnB, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
            this.irCommands.put(R.id.arrowUp, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
            this.irCommands.put(R.id.arrowLeft, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
            this.irCommands.put(R.id.arrowRight, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
            this.irCommands.put(R.id.arrowDown, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
            this.irCommands.put(R.id.arrowOk, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));
            // Registering this fragment routes every press through onClick; numpadButton is
            // included too, but it only toggles the panels there.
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
            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode calls hasIrEmitter on this instance, so it must be assigned here before
            // any button press is handled.
            this.irTransmitter = new IrTransmitter(this.activity);
            try {
                this.irTransmitter.hasIrEmitter();
            } catch (Exception ex) {
            }
            // Exceptions from the emitter queries are swallowed, so view creation still returns
            // the inflated root.
            try {
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ex1) {
            }
        }
        // Returned on every call, including calls that skipped setup because the view was already
        // cached.
        return this.rootView;
    }
}
