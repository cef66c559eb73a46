/*
 * Shows a TV remote layout and sends infrared codes when its buttons are tapped. On first
 * inflation, onCreateView binds every button, makes this fragment their click listener and fills
 * commandMap. It fills the map by running each Pronto hex string through encodeSignal, keyed by
 * that button's own view id. A tap reaches onClick, which either swaps the dial pad and number
 * layouts or calls sendCommandWithVibration with the tapped id. sendCommand then looks that id up,
 * splits the stored comma string into a frequency and a duration pattern, and hands both to
 * irDeviceController. Failures go to fallbackHelper, and each sending tap ends with a short
 * vibration.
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
 * One instance handles clicks for all its buttons, because it implements View.OnClickListener and
 * passes itself to each setOnClickListener call in onCreateView.
 */
public class IrRemoteFragment35 extends Fragment implements View.OnClickListener {
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * onClick flips this layout and numbersLayout against each other, so after a numpad tap one of
     * them is VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Created once in onCreateView. sendCommand calls showError on it both when no emitter is
     * reported and when any exception is thrown while sending.
     */
    public IrErrorNotifier fallbackHelper;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    /**
     * Doubles as a done flag. Once it is non-null, onCreateView skips all binding and map building
     * and returns this same view.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView call, even when the cached view is returned.
     * sendCommandWithVibration uses it for the vibrator service, and onCreateView uses it to build
     * irDeviceController.
     */
    public FragmentActivity activity;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;
    public ImageView channelListButton;
    public ImageView indexButton;
    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    /**
     * Raw SparseArray keyed by button view id, holding the strings made by encodeSignal. Because
     * it is raw, get returns Object, which is why sendCommand wraps the lookup in String.valueOf.
     */
    public SparseArray commandMap;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView zeroButton;
    public ImageView arrowUpButton;
    /**
     * Built once in onCreateView and read by sendCommand. Clicks only come from views bound in
     * that same call, so it is set before any send.
     */
    public IrTransmitter irDeviceController;
    public ImageView arrowLeftButton;
    public ImageView powerButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String encodeSignal(String encodedSignal) {
        // The input is only replaced once both loops have finished. Any exception therefore
        // returns the input unchanged, for example when there are fewer than four words, a word is
        // not hex, or double spaces produce an empty word. A null input throws inside the try and
        // comes back as null.
        String finalString = "";
        try {
            ArrayList<String> divisionResult = new ArrayList(Arrays.asList(encodedSignal.split(" ")));
            // The first word is dropped without being read.
            divisionResult.remove(0);
            // The second word sets the scale for the whole code, for example 006D parses to 109.
            int digitalCode1 = Integer.parseInt((String) divisionResult.remove(0), 16);
            // The third and fourth words are discarded unread, so every word after them is treated
            // as a duration. Both runs they may describe are emitted together as one pattern, in
            // order.
            divisionResult.remove(0);
            divisionResult.remove(0);
            // The factor is the carrier period in microseconds taken from the frequency word, so
            // codes with 006C, 006B or 0075 headers are scaled by their own period.
            double binaryToDecimalFactor = 0.241246d * ((double) digitalCode1);
            // For 006D the factor is 0.241246 × 109 = 26.295814. For 0075 it is 28.225782, so 003D
            // (61) becomes 1722 and 0010 (16) becomes 452.
            for (int z = 0; z < divisionResult.size(); z++) {
                // Each hex duration is multiplied in place and rounded. For 006D, 0014 is 20 and
                // becomes 526, 0040 is 64 and becomes 1683, and 0DF0 is 3568 and becomes 93823.
                divisionResult.set(z, Integer.toString((int) Math.round(Integer.parseInt((String) divisionResult.get(z), 16) * binaryToDecimalFactor)));
            }
            // The frequency is truncated by the int cast, not rounded: 006D gives 38028.87 and
            // stores 38028, 006C gives 38380.99 and stores 38380, 0075 gives 38028's neighbour
            // 35428. It is inserted at index 0, which is where sendCommand reads it. A 0000
            // frequency word makes the divisor 0.0; the cast of Infinity yields Integer.MAX_VALUE
            // and every duration becomes 0, with no exception.
            divisionResult.add(0, Integer.toString((int) (1000000.0d / (0.241246d * ((double) digitalCode1)))));
            // Every entry, the last one too, is followed by a comma, for example
            // "38028,526,526,...,". String.split drops trailing empty strings, so sendCommand
            // never sees an empty last part.
            for (String mString : divisionResult) {
                finalString = new StringBuilder(String.valueOf(finalString)).append(mString).append(",").toString();
            }
            // Only reached when every word parsed, so the returned value is either the full comma
            // form or the untouched input.
            encodedSignal = finalString;
        } catch (Exception e2) {
        }
        return encodedSignal;
    }

    /**
     * Example: "38028,526,526," splits into three parts, giving pattern [526, 526] and frequency
     * 38028. A key with no entry makes get return null, String.valueOf turns that into "null", and
     * parseInt throws, ending in showError. A value encodeSignal could not convert ends the same
     * way, because its first part still holds the spaced hex words.
     */
    public final void sendCommand(int commandKey) {
        try {
            // Every send asks the controller first. When it answers false, nothing is parsed and
            // the error path below runs instead.
            if (this.irDeviceController.hasIrEmitter()) {
                String command = String.valueOf(this.commandMap.get(commandKey));
                String[] commandParts = command.split(",");
                // One slot fewer than the parts, because part 0 is the frequency and not a
                // duration.
                int[] pattern = new int[(commandParts.length - 1)];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(commandParts[i + 1]);
                }
                // Passes the durations array first and the parsed frequency second. Any exception
                // thrown here lands in the catch below.
                this.irDeviceController.transmit(pattern, Integer.parseInt(commandParts[0]));
                return;
            }
            // No emitter: logs and shows the error UI. The method does not throw to its caller.
            Log.e("LOG", "not supported options");
            this.fallbackHelper.showError();
        } catch (Exception e) {
            // Covers parse failures from bad or missing map entries as well as anything thrown by
            // the controller.
            this.fallbackHelper.showError();
        }
    }

    /**
     * Vibrates for 100 ms after sendCommand returns, whatever the send did. The user therefore
     * feels the tap even when fallbackHelper has reported an error.
     */
    public final void sendCommandWithVibration(int commandID) {
        try {
            sendCommand(commandID);
        } catch (Exception e) {
        }
        // Relies on activity having been set by onCreateView, which is guaranteed for clicks on
        // the buttons bound there.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 on, and -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        // Older versions fall back to vibrate(long) with the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Every sending case passes the view's own id, which is also its commandMap key. Adding a
     * button therefore needs a put in onCreateView, a setOnClickListener there and a case here. An
     * id with no case falls to default and does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // The numpad button only switches layouts. It sends nothing, does not vibrate and has
            // no commandMap entry.
            case R.id.btnNumpad:
                // isShown is true only when dialpadLayout and all its ancestors are visible and it
                // is attached. In that case it is hidden and numbersLayout shown; otherwise the
                // reverse happens.
                if (this.dialpadLayout.isShown()) {
                    // 8 is View.GONE, so the hidden layout also gives up its space. 0 is
                    // View.VISIBLE.
                    this.dialpadLayout.setVisibility(8);
                    this.numbersLayout.setVisibility(0);
                    return;
                }
                this.dialpadLayout.setVisibility(0);
                this.numbersLayout.setVisibility(8);
                return;
            case R.id.imgVolumeUp:
                sendCommandWithVibration(R.id.imgVolumeUp);
                return;
            case R.id.imgVolumeDown:
                sendCommandWithVibration(R.id.imgVolumeDown);
                return;
            case R.id.imgChannalUp:
                sendCommandWithVibration(R.id.imgChannalUp);
                return;
            case R.id.imgChannalDown:
                sendCommandWithVibration(R.id.imgChannalDown);
                return;
            case R.id.btnPower:
                sendCommandWithVibration(R.id.btnPower);
                return;
            case R.id.btnMute:
                sendCommandWithVibration(R.id.btnMute);
                return;
            case R.id.btnChanelList:
                sendCommandWithVibration(R.id.btnChanelList);
                return;
            case R.id.btnIndex:
                sendCommandWithVibration(R.id.btnIndex);
                return;
            case R.id.btnOne:
                sendCommandWithVibration(R.id.btnOne);
                return;
            case R.id.btnTwo:
                sendCommandWithVibration(R.id.btnTwo);
                return;
            case R.id.btnThree:
                sendCommandWithVibration(R.id.btnThree);
                return;
            case R.id.btnFour:
                sendCommandWithVibration(R.id.btnFour);
                return;
            case R.id.btnFive:
                sendCommandWithVibration(R.id.btnFive);
                return;
            case R.id.btnSix:
                sendCommandWithVibration(R.id.btnSix);
                return;
            case R.id.btnSeven:
                sendCommandWithVibration(R.id.btnSeven);
                return;
            case R.id.btnEight:
                sendCommandWithVibration(R.id.btnEight);
                return;
            case R.id.btnNine:
                sendCommandWithVibration(R.id.btnNine);
                return;
            case R.id.btnZero:
                sendCommandWithVibration(R.id.btnZero);
                return;
            case R.id.btnAvTv:
                sendCommandWithVibration(R.id.btnAvTv);
                return;
            case R.id.btnR:
                sendCommandWithVibration(R.id.btnR);
                return;
            case R.id.btnG:
                sendCommandWithVibration(R.id.btnG);
                return;
            case R.id.btnY:
                sendCommandWithVibration(R.id.btnY);
                return;
            case R.id.btnB:
                sendCommandWithVibration(R.id.btnB);
                return;
            case R.id.arrowUp:
                sendCommandWithVibration(R.id.arrowUp);
                return;
            case R.id.arrowLeft:
                sendCommandWithVibration(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendCommandWithVibration(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                sendCommandWithVibration(R.id.arrowRight);
                return;
            case R.id.arrowDown:
                sendCommandWithVibration(R.id.arrowDown);
                return;
            case R.id.btnMenu:
                sendCommandWithVibration(R.id.btnMenu);
                return;
            default:
                return;
        }
    }

    /**
     * The first call inflates the layout, binds views, builds commandMap and the IR controller,
     * and wires listeners. Later calls find rootView already set and return it with that state
     * reused. The map and controller are never rebuilt while this instance lives.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.activity = getActivity();
        // Everything up to the closing brace of this block runs only once per fragment instance.
        if (this.rootView == null) {
            // attachToRoot is false, so viewGroup only supplies layout parameters. The returned
            // view is attached by the fragment machinery, not here.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Built with the activity current at first inflation and kept from then on.
            this.fallbackHelper = new IrErrorNotifier(getActivity());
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
            // These two layouts are the ones the numpad case in onClick toggles. They are looked
            // up as RelativeLayout, so the layout must declare them with that type or the cast
            // fails.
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
            // Each code is converted once here, so a click only splits an already prepared comma
            // string and parses integers.
            this.commandMap = new SparseArray();
            // The whole string, trailing words included, becomes one pattern, so a single transmit
            // call sends all of it.
            this.commandMap.put(R.id.imgVolumeDown, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.imgVolumeUp, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.imgChannalUp, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.imgChannalDown, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnMute, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnAvTv, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            // This code, btnIndex and arrowOk have different header words from the 006D codes.
            // Their frequencies differ, and their durations are scaled by their own carrier period.
            this.commandMap.put(R.id.btnChanelList, encodeSignal("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            // With the 0075 word, the sent frequency is 35428, and each duration is scaled by
            // 28.225782 instead of 26.295814.
            this.commandMap.put(R.id.btnIndex, encodeSignal("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B"));
            this.commandMap.put(R.id.btnOne, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnTwo, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnThree, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnFour, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnFive, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnSix, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnSeven, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnEight, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnNine, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnZero, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnPower, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.btnMenu, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            // The four colour codes share the 006D word but are much shorter. Their third and
            // fourth words are dropped like any others, so 0022 (34) becomes 894, 0044 (68)
            // becomes 1788 and 0A40 (2624) becomes 69000.
            this.commandMap.put(R.id.btnR, encodeSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
            this.commandMap.put(R.id.btnG, encodeSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
            this.commandMap.put(R.id.btnY, encodeSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
            this.commandMap.put(R.id.btnB, encodeSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
            this.commandMap.put(R.id.arrowUp, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.arrowLeft, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.arrowRight, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            this.commandMap.put(R.id.arrowDown, encodeSignal("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
            // The 006B word gives a frequency of 38739 and a factor of 25.813322, so 0013 (19)
            // becomes 490.
            this.commandMap.put(R.id.arrowOk, encodeSignal("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));
            // Registered after the map is full, on every bound button including numpad. Any button
            // left out here never reaches onClick, even if it has a map entry.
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
            ConsumerIrManager mConsumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the activity after the map and listeners. sendCommand depends on it being
            // non-null.
            this.irDeviceController = new IrTransmitter(this.activity);
            // Exceptions from these controller calls are swallowed, so inflation still completes
            // and returns the view.
            try {
                this.irDeviceController.hasIrEmitter();
                if (this.irDeviceController.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange next : this.irDeviceController.getCarrierFrequencies()) {
                        next.getMinFrequency();
                        next.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on later calls, with the listeners and map from the first call
        // still in place.
        return this.rootView;
    }
}
