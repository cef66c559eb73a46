/*
 * Presents a TV remote-control screen whose keys send infrared codes through the device's IR
 * emitter. onCreateView inflates the layout once and caches the root view. It also wires the keys
 * to this fragment as click listener and fills irCodes with timing strings that toTimingString
 * builds from Pronto hex text, each stored under the view id of its key. A click goes through
 * onClick, which either swaps the numeric pad or passes the clicked id to sendAndVibrate.
 * sendAndVibrate calls transmitIrCode, which looks the id up, splits it into a carrier frequency
 * and a pattern and hands both to IrTransmitter, then buzzes the phone. The views, the code table,
 * the transmitter and the error notifier are all set in onCreateView, so no key works before that
 * method has run.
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
 * The fragment is the single click listener for all of its keys. onClick, sendAndVibrate and
 * transmitIrCode read the public fields set in onCreateView without null checks.
 */
public class IrRemoteFragment70 extends Fragment implements View.OnClickListener {

    /**
     * Key views are looked up in onCreateView and registered with this fragment as click listener.
     * Clicks are routed by view id, not by these references.
     */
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
     * Shown and hidden opposite numbersLayout by the numpad key; onClick reads its isShown state
     * to choose which one to show.
     */
    public RelativeLayout dialpadLayout;
    /**
     * Host activity, set again on every onCreateView call; sendAndVibrate takes the vibrator
     * service from it.
     */
    public FragmentActivity activity;
    /**
     * Shows the user-facing error for every failed send; created once, together with the cached
     * root view.
     */
    public IrErrorNotifier fallback;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    /**
     * Maps a key's view id to its comma-separated timing string, in the form
     * "frequency,duration,...," with a trailing comma. It is filled in onCreateView and read by
     * transmitIrCode.
     */
    public SparseArray<String> irCodes;
    /**
     * Wraps the IR hardware; transmitIrCode asks it whether an emitter exists before every send.
     */
    public IrTransmitter irTransmitter;
    public ImageView indexButton;
    public ImageView eightButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public RelativeLayout numbersLayout;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView menuButton;
    public ImageView sevenButton;
    public ImageView redButton;
    /**
     * Cached inflated layout; once it is non-null, onCreateView skips all setup and returns the
     * same view again.
     */
    public View rootView;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yellowButton;
    public ImageView zeroButton;
    public ImageView powerButton;

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter
    public final String toTimingString(String str) {
        // Any exception lands in the catch and returns the input unchanged, for example a word
        // that is not hex, or fewer than four words so that a remove(0) runs past the end. On
        // empty input, "".split gives one empty word and the second remove throws.
        try {
            // Splitting on a single space means a doubled space yields an empty word, and its hex
            // parse throws into the catch.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // The first word is dropped without being read.
            arrayList.remove(0);
            // The second word is read as hex and scales both the frequency and every duration
            // below: 006D gives 109 and 006E gives 110.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // The next two words are dropped too, so every remaining word, whichever section of
            // the code it belongs to, is converted and sent back to back in one pattern.
            arrayList.remove(0);
            arrayList.remove(0);
            // Each word is replaced in place, so afterwards the list holds only microsecond
            // durations. Their order matches the pattern array that transmitIrCode builds from
            // fields 1 onward.
            for (int i = 0; i < arrayList.size(); i++) {
                // Burst lengths are scaled by the carrier period of the frequency word. For
                // example, with 0x006D 0x0015 = 21 becomes 552 and 0x003F = 63 becomes 1657.
                arrayList.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) arrayList.get(i), 16) * parseInt * 0.241246)));
            }
            // The frequency is inserted at the front after the loop so the loop does not scale it.
            // It is truncated by the int cast, while the durations are rounded: 109 * 0.241246 =
            // 26.2958, and 1000000 / 26.2958 = 38028.9, stored as 38028.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            // Every element, including the last, is followed by a comma, giving "38028,552,1657,".
            // transmitIrCode relies on String.split dropping that trailing empty field.
            String str2 = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                str2 = str2 + ((String) it.next()) + ",";
            }
            return str2;
        } catch (Exception unused) {
            // Returning the raw hex rather than null keeps a value in irCodes for the key; the
            // failure only shows up at send time, when the frequency field fails to parse.
            return str;
        }
    }

    /**
     * Sends the code stored under the given key. The first comma-separated field is the carrier
     * frequency and the rest are the pattern durations. Every failure path ends in
     * fallback.showError() rather than an exception reaching the caller.
     */
    public final void transmitIrCode(int i) {

        try {
            // Without an emitter the stored string is never parsed; the problem is logged under
            // tag LOG and then shown to the user.
            if (this.irTransmitter.hasIrEmitter()) {
                // For a missing key, String.valueOf yields the text "null". Its frequency parse
                // throws and lands in the catch, so an unregistered id also ends in showError.
                String[] split = String.valueOf(this.irCodes.get(i)).split(",");
                // The pattern array leaves out field 0, the frequency: "38028,552,1657," splits
                // into three fields, giving an array of length 2.
                int[] iArr = new int[(split.length - 1)];
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    // Offset by one so that pattern index 0 reads field 1; a non-numeric field
                    // throws NumberFormatException, which the catch handles.
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                }

                {
                    // The frequency is parsed only after the whole pattern is built, so a bad
                    // frequency still fails before anything is transmitted.
                    this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
                }
            } else {

                {
                    Log.e("LOG", "not supported options");
                    this.fallback.showError();
                }
            }
        } catch (Exception unused) {
            // Catches anything thrown by parsing or by the transmitter, so only an exception
            // thrown by showError itself, or a null fallback, can leave this method.
            this.fallback.showError();
        }
    }

    /**
     * Sends the code for the given view id, then vibrates for 100 ms whether or not the send
     * worked, so success and failure feel the same to the user. The try stops only exceptions that
     * escape transmitIrCode's own catch, such as one thrown from showError.
     */
    public final void sendAndVibrate(int i) {
        try {
            transmitIrCode(i);
        } catch (Exception unused) {
        }
        // activity must already have been set by onCreateView; the vibrator service is fetched on
        // each press.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older releases use the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One 100 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE, which leaves the strength
            // to the device.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate((long) 100);
        }
    }

    /**
     * Each sending key passes its own view id as the irCodes key. A new key needs a case here, a
     * put under the same id in onCreateView and a listener registration; without the put, a press
     * ends in showError, and without the case or the listener, the press is ignored.
     */
    @Override
    public final void onClick(View view) {
        // Java requires each case label to be a compile-time constant, so the R.id values
        // must stay constant for this switch to compile. IDs not listed here fall to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.arrowDown:
                sendAndVibrate((int) R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                sendAndVibrate((int) R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendAndVibrate((int) R.id.arrowOk);
                return;
            case R.id.arrowRight:
                sendAndVibrate((int) R.id.arrowRight);
                return;
            case R.id.arrowUp:
                sendAndVibrate((int) R.id.arrowUp);
                return;
            case R.id.btnAvTv:
                sendAndVibrate((int) R.id.btnAvTv);
                return;
            case R.id.btnB:
                sendAndVibrate((int) R.id.btnB);
                return;
            case R.id.btnChanelList:
                sendAndVibrate((int) R.id.btnChanelList);
                return;
            case R.id.btnEight:
                sendAndVibrate((int) R.id.btnEight);
                return;
            case R.id.btnFive:
                sendAndVibrate((int) R.id.btnFive);
                return;
            case R.id.btnFour:
                sendAndVibrate((int) R.id.btnFour);
                return;
            case R.id.btnG:
                sendAndVibrate((int) R.id.btnG);
                return;
            case R.id.btnIndex:
                sendAndVibrate((int) R.id.btnIndex);
                return;
            case R.id.btnMenu:
                sendAndVibrate((int) R.id.btnMenu);
                return;
            case R.id.btnMute:
                sendAndVibrate((int) R.id.btnMute);
                return;
            case R.id.btnNine:
                sendAndVibrate((int) R.id.btnNine);
                return;
            case R.id.btnNumpad:
                // isShown is true only when the view and all of its ancestors are visible. The two
                // layouts are always set to opposite states, so each press swaps them. This key
                // sends nothing and does not vibrate.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.dialpadLayout.setVisibility(View.VISIBLE);
                    this.numbersLayout.setVisibility(View.GONE);
                    return;
                }
            case R.id.btnOne:
                sendAndVibrate((int) R.id.btnOne);
                return;
            case R.id.btnPower:
                sendAndVibrate((int) R.id.btnPower);
                return;
            case R.id.btnR:
                sendAndVibrate((int) R.id.btnR);
                return;
            case R.id.btnSeven:
                sendAndVibrate((int) R.id.btnSeven);
                return;
            case R.id.btnSix:
                sendAndVibrate((int) R.id.btnSix);
                return;
            case R.id.btnThree:
                sendAndVibrate((int) R.id.btnThree);
                return;
            case R.id.btnTwo:
                sendAndVibrate((int) R.id.btnTwo);
                return;
            case R.id.btnY:
                sendAndVibrate((int) R.id.btnY);
                return;
            case R.id.btnZero:
                sendAndVibrate((int) R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                sendAndVibrate((int) R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendAndVibrate((int) R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendAndVibrate((int) R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendAndVibrate((int) R.id.imgVolumeUp);
                return;
            default:
                return;
        }
    }

    /**
     * Builds the remote once; returning the cached rootView lets the view be requested again
     * without repeating the lookups, the code conversion or the listener wiring.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Set on every call, unlike the fields below, which keep the values assigned on the first
        // call.
        this.activity = getActivity();
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View inflate = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            this.rootView = inflate;
            this.fallback = new IrErrorNotifier(getActivity());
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
            // Both layouts are found here so that the numpad key in onClick can swap their
            // visibility.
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
            // Codes are converted once here, not on each press, so a click only splits an already
            // prepared timing string. Each entry is stored under its key's view id, the same value
            // onClick passes to sendAndVibrate, and every id that onClick sends has an entry
            // below.
            this.irCodes = new SparseArray<>();
            this.irCodes.put(R.id.imgVolumeDown, toTimingString("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F3 0155 0055 0016 06F3"));
            this.irCodes.put(R.id.imgVolumeUp, toTimingString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0016 06F0"));
            this.irCodes.put(R.id.imgChannalUp, toTimingString("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 06EF 0155 0055 0016 0E3B"));
            this.irCodes.put(R.id.imgChannalDown, toTimingString("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 06EF 0156 0055 0016 06EF"));
            this.irCodes.put(R.id.btnMute, toTimingString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F4 0157 0055 0015 06F4"));
            // This entry uses lowercase hex; parseInt with radix 16 accepts either case, so it
            // converts the same way as the others.
            this.irCodes.put(R.id.btnAvTv, toTimingString("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            this.irCodes.put(R.id.btnChanelList, toTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F4 0156 0055 0016 06F4"));
            this.irCodes.put(R.id.btnIndex, toTimingString("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 06F4 0155 0055 0016 06F4"));
            this.irCodes.put(R.id.btnOne, toTimingString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED 0154 0055 0016 0E34"));
            this.irCodes.put(R.id.btnTwo, toTimingString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EF 0155 0055 0015 0E3B"));
            this.irCodes.put(R.id.btnThree, toTimingString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EF 0156 0054 0016 06EF"));
            this.irCodes.put(R.id.btnFour, toTimingString("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EE 0154 0055 0016 06EE"));
            this.irCodes.put(R.id.btnFive, toTimingString("0000 006E 0022 0002 0155 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EE 0154 0055 0015 0E38"));
            this.irCodes.put(R.id.btnSix, toTimingString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EF 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnSeven, toTimingString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0016 0E3E"));
            this.irCodes.put(R.id.btnEight, toTimingString("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EF 0155 0055 0015 06EF"));
            this.irCodes.put(R.id.btnNine, toTimingString("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F0 0156 0055 0015 06F0"));
            this.irCodes.put(R.id.btnZero, toTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E41"));
            this.irCodes.put(R.id.btnPower, toTimingString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F4 0156 0055 0016 06F4"));
            this.irCodes.put(R.id.btnMenu, toTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 06F3 0156 0054 0016 06F3"));
            this.irCodes.put(R.id.btnR, toTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F4 0156 0055 0015 06F4"));
            this.irCodes.put(R.id.btnG, toTimingString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F1 0156 0055 0015 06F1"));
            this.irCodes.put(R.id.btnY, toTimingString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0016 06F1"));
            this.irCodes.put(R.id.btnB, toTimingString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0016 06F1"));
            this.irCodes.put(R.id.arrowUp, toTimingString("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 06F3 0155 0055 0016 0E3E"));
            this.irCodes.put(R.id.arrowLeft, toTimingString("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 06F0 0156 0055 0015 06F0"));
            this.irCodes.put(R.id.arrowRight, toTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F2 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.arrowDown, toTimingString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0015 0E3C"));
            this.irCodes.put(R.id.arrowOk, toTimingString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0015 0E3C"));
            // The numpad toggle is registered like the sending keys; a key left out here never
            // reaches onClick, even when a code is stored for it.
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
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created from the activity before the view is returned, so transmitIrCode finds it
            // set when the first click arrives.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception while querying the emitter or its frequency ranges is swallowed, so a
            // failure here does not stop view creation. The per-send check in transmitIrCode
            // decides whether a press works.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused) {
            }
        }
        // After the first call, the same View instance is returned each time.
        return this.rootView;
    }
}
