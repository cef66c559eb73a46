/*
 * Drives an on-screen infrared remote. It inflates a keypad layout, builds a table of IR signals
 * keyed by button view id, and sends the matching signal with a short vibration when a key is
 * tapped. The setup body of onCreateView runs only on the first call for an instance: it caches
 * the root view, looks up every key, turns each hex code string into a comma separated
 * frequency-plus-pattern string through buildIrCode, and registers the fragment as the click
 * listener. onClick passes the tapped view's id to sendKeyWithVibration, and sendIrCode uses that
 * id to fetch the stored string, split it back into a frequency and an int pattern, and hand both
 * to IrTransmitter. The numpad key instead swaps which of two layouts is visible, and send
 * failures are reported through IrErrorNotifier rather than thrown.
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
import java.util.Iterator;

/**
 * A single listener serves every key, so the view id of the tapped button is the only thing that
 * selects which signal is sent.
 */
public class IrRemoteFragment10 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned from getActivity() on every onCreateView call, and read by sendKeyWithVibration
     * to reach the vibrator service, so it must be set before any tap arrives.
     */
    public FragmentActivity activity;
    /**
     * Created once, at the end of the first onCreateView; sendIrCode calls it for both the emitter
     * check and the actual send.
     */
    public IrTransmitter irTransmitter;
    /**
     * Built from the activity during view setup and used by sendIrCode whenever a signal cannot be
     * sent.
     */
    public IrErrorNotifier irErrorNotifier;

    /**
     * Each key view is looked up once in onCreateView and given this fragment as its click
     * listener; every one except numpadButton also serves, through its view id, as a key into
     * irCodes.
     */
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
    public ImageView arrowUp;
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public ImageView arrowDown;
    public ImageView arrowOk;
    public ImageView menuButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView numpadButton;
    public ImageView yButton;
    public ImageView bButton;
    /**
     * The numpad key flips these two containers so that after any numpad tap exactly one of them
     * is VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLay;
    public RelativeLayout numbersLay;
    /**
     * Raw SparseArray mapping a key's view id to the string buildIrCode produced for it; values
     * are read back through String.valueOf, so a missing id becomes the text "null".
     */
    public SparseArray irCodes;
    /**
     * Cached root view; once set, later onCreateView calls skip all setup and return this same
     * view.
     */
    public View rootView;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; all
     * setup happens in onCreateView instead.
     */
    public IrRemoteFragment10() {
    }


    // Converts a hex IR code into a comma separated string: carrier frequency first, then the pulse durations.
    public final String buildIrCode(String str) {
        // All parsing sits in one try block, so input with fewer than four tokens or a token that
        // is not hex returns the input unchanged; that unconverted text contains no commas and
        // later fails to parse in sendIrCode, which ends in showError.
        try {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
            // the remove and add calls below. Tokens must be separated by exactly one space,
            // because an empty token that reaches a parse throws.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Each remove(0) shifts the list left, so these four removals consume the first four
            // tokens in order: the first is discarded, the second is kept as the frequency word,
            // and the third and fourth are discarded, leaving the first duration word at index 0.
            arrayList.remove(0);
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            // Every remaining word is parsed as hex and multiplied by 26 in int arithmetic, e.g.
            // "000A" gives 10 and becomes "260"; four-digit words stay far below int overflow,
            // since 65535 * 26 is 1703910.
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                arrayList.set(i2, Integer.toString(Integer.parseInt((String) arrayList.get(i2), 16) * 26));
            }
            // Inserted only after the loop, so the frequency is not scaled by 26. Worked example:
            // a frequency word "0064" is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is
            // about 41451.5, which the int cast truncates to 41451. A word of zero divides by zero
            // in double arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            // str is reassigned only here, after every parse has succeeded, so the catch below
            // still holds the original input when it returns.
            str = "";
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                // A comma follows every element, including the last, e.g. "41451,260,520,";
                // String.split in sendIrCode drops trailing empty strings, so this does not yield
                // an empty field.
                str = str + ((String) it2.next()) + ",";
            }
            return str;
        } catch (Exception unused) {
            return str;
        }
    }


    /**
     * The argument is a view id and doubles as the irCodes key; the result is either a transmit
     * call or an error display, never a thrown exception.
     */
    public final void sendIrCode(int i2) {
        try {
            // The emitter check comes before any lookup or parsing, so a device without one only
            // logs and shows the error.
            if (this.irTransmitter.hasIrEmitter()) {
                // For an id with no entry, String.valueOf yields "null", which splits into a
                // single field; the pattern array is then empty and the frequency parse below
                // throws, which lands in the catch.
                String[] split = String.valueOf(this.irCodes.get(i2)).split(",");
                // One slot fewer than the field count, because field 0 is the frequency and only
                // the remaining fields form the pattern; e.g. "41451,260,520," gives a two-element
                // array.
                int[] iArr = new int[(split.length - 1)];
                for (int i3 = 0; i3 < iArr.length; i3++) {
                    // The index is offset by one to skip the frequency field.
                    iArr[i3] = Integer.parseInt(split[i3 + 1]);
                }
                // The pattern and the frequency parsed from field 0 are passed separately to the
                // transmitter.
                this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            Log.e("LOG", "not supported options");
            this.irErrorNotifier.showError();
        } catch (Exception unused) {
            // Covers parse failures of the stored string and any exception thrown by the
            // transmitter, and reports both the same way as a missing emitter.
            this.irErrorNotifier.showError();
        }
    }

    /**
     * Sends the signal for a key and then gives tactile feedback; onClick uses this for every key
     * except the numpad toggle.
     */
    public final void sendKeyWithVibration(int i2) {
        try {
            // sendIrCode already catches its own exceptions, so this outer catch only guards
            // against anything escaping it, and the vibration below still runs.
            sendIrCode(i2);
        } catch (Exception unused) {
        }
        // Vibration runs whether the send succeeded or showed an error. It needs activity, which
        // onCreateView sets before any key can be tapped.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so older versions fall back to the plain
        // duration overload.
        if (Build.VERSION.SDK_INT >= 26) {
            // A 100 ms one-shot; -1 is VibrationEffect.DEFAULT_AMPLITUDE, leaving strength to the
            // device.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            // Same 100 ms pulse through the older overload, which newer platform versions mark as
            // deprecated.
            vibrator.vibrate(100);
        }
    }


    @Override
    public final void onClick(View view) {
        // The three nested switches act as one lookup: each default falls through to the next
        // switch on the same id. Every IR key passes its own id on, so a new key needs a case
        // here, a listener and an irCodes entry, otherwise the tap reaches sendIrCode's "null"
        // path and only shows the error.
        switch (view.getId()) {
            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                return;
            default:
                switch (view.getId()) {
                    case R.id.arrowDown:
                        sendKeyWithVibration(R.id.arrowDown);
                        return;
                    case R.id.arrowLeft:
                        sendKeyWithVibration(R.id.arrowLeft);
                        return;
                    case R.id.arrowOk:
                        sendKeyWithVibration(R.id.arrowOk);
                        return;
                    case R.id.arrowRight:
                        sendKeyWithVibration(R.id.arrowRight);
                        return;
                    case R.id.arrowUp:
                        sendKeyWithVibration(R.id.arrowUp);
                        return;
                    default:
                        switch (view.getId()) {
                            case R.id.btnAvTv:
                                sendKeyWithVibration(R.id.btnAvTv);
                                return;
                            case R.id.btnB:
                                sendKeyWithVibration(R.id.btnB);
                                return;
                            case R.id.btnChanelList:
                                sendKeyWithVibration(R.id.btnChanelList);
                                return;
                            case R.id.btnEight:
                                sendKeyWithVibration(R.id.btnEight);
                                return;
                            case R.id.btnFive:
                                sendKeyWithVibration(R.id.btnFive);
                                return;
                            case R.id.btnFour:
                                sendKeyWithVibration(R.id.btnFour);
                                return;
                            case R.id.btnG:
                                sendKeyWithVibration(R.id.btnG);
                                return;
                            case R.id.btnIndex:
                                sendKeyWithVibration(R.id.btnIndex);
                                return;
                            case R.id.btnMenu:
                                sendKeyWithVibration(R.id.btnMenu);
                                return;
                            case R.id.btnMute:
                                sendKeyWithVibration(R.id.btnMute);
                                return;
                            case R.id.btnNine:
                                sendKeyWithVibration(R.id.btnNine);
                                return;
                            // isShown is true only when the view and all its ancestors are
                            // visible, so a hidden dial pad is shown with the number container
                            // hidden, and a visible one is hidden with the number container shown.
                            case R.id.btnNumpad:
                                if (this.dialpadLay.isShown()) {
                                    this.dialpadLay.setVisibility(View.GONE);
                                    this.numbersLay.setVisibility(View.VISIBLE);
                                    return;
                                }
                                this.dialpadLay.setVisibility(View.VISIBLE);
                                this.numbersLay.setVisibility(View.GONE);
                                return;
                            case R.id.btnOne:
                                sendKeyWithVibration(R.id.btnOne);
                                return;
                            case R.id.btnPower:
                                sendKeyWithVibration(R.id.btnPower);
                                return;
                            case R.id.btnR:
                                sendKeyWithVibration(R.id.btnR);
                                return;
                            case R.id.btnSeven:
                                sendKeyWithVibration(R.id.btnSeven);
                                return;
                            case R.id.btnSix:
                                sendKeyWithVibration(R.id.btnSix);
                                return;
                            case R.id.btnThree:
                                sendKeyWithVibration(R.id.btnThree);
                                return;
                            case R.id.btnTwo:
                                sendKeyWithVibration(R.id.btnTwo);
                                return;
                            case R.id.btnY:
                                sendKeyWithVibration(R.id.btnY);
                                return;
                            case R.id.btnZero:
                                sendKeyWithVibration(R.id.btnZero);
                                return;
                            default:
                                // Ids not listed above are ignored, so a stray listener
                                // registration has no effect.
                                return;
                        }
                }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Refreshed on every call, even when the cached view is returned, so vibration always goes
        // through the currently attached activity.
        this.activity = getActivity();
        // Guards all setup so that lookups, code building and listener registration happen once
        // per fragment instance; later calls skip straight to the return.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Created before any key can be tapped, since sendIrCode may call it on the first tap.
            this.irErrorNotifier = new IrErrorNotifier(getActivity());
            // Each lookup is cast to ImageView, so the layout must contain every one of these ids
            // as an ImageView; a missing id leaves a null field and the setOnClickListener call
            // below throws.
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
            // The two containers the numpad key swaps between; they are RelativeLayouts, not keys,
            // and get no listener.
            this.dialpadLay = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLay = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUp = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeft = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRight = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDown = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOk = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.rButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.gButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.bButton = (ImageView) this.rootView.findViewById(R.id.btnB);
            // The table is keyed by the same view ids that onClick passes on, and every key
            // handled in onClick has an entry. Each hex string is converted once here, so a tap
            // only has to split an already built string.
            this.irCodes = new SparseArray();
            this.irCodes.put(R.id.imgVolumeDown, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.imgVolumeUp, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.imgChannalUp, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.imgChannalDown, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnMute, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnAvTv, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 066D 0154 0056 0014 0E3A"));
            this.irCodes.put(R.id.btnChanelList, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 066F 0154 0056 0014 0E3B"));
            this.irCodes.put(R.id.btnIndex, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnOne, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnTwo, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnThree, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnFour, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnFive, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnSix, buildIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0671 0154 0056 0015 0E3E"));
            this.irCodes.put(R.id.btnSeven, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnEight, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnNine, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnZero, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnPower, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnMenu, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.btnR, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
            this.irCodes.put(R.id.btnG, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
            this.irCodes.put(R.id.btnY, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 066C 0156 0055 0015 0E47"));
            this.irCodes.put(R.id.btnB, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
            this.irCodes.put(R.id.arrowUp, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066F 0154 0056 0014 0E3C"));
            this.irCodes.put(R.id.arrowLeft, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.arrowRight, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            this.irCodes.put(R.id.arrowDown, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066D 0154 0056 0014 0E3A"));
            this.irCodes.put(R.id.arrowOk, buildIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
            // Registered only after irCodes is filled; all 30 key views share this fragment as
            // their listener, and onClick tells them apart by id.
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
            this.arrowUp.setOnClickListener(this);
            this.arrowLeft.setOnClickListener(this);
            this.arrowRight.setOnClickListener(this);
            this.arrowDown.setOnClickListener(this);
            this.arrowOk.setOnClickListener(this);
            this.menuButton.setOnClickListener(this);
            this.rButton.setOnClickListener(this);
            this.gButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Created after the listeners are set, but taps are delivered only after this method
            // returns, so sendIrCode always finds the transmitter assigned.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception while querying the emitter here is caught, so view creation still
            // returns the layout.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    Iterator it2 = Arrays.asList(this.irTransmitter.getCarrierFrequencies()).iterator();
                    while (it2.hasNext()) {
                        ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange = (ConsumerIrManager.CarrierFrequencyRange) it2.next();
                        int minFrequency = carrierFrequencyRange.getMinFrequency();
                        int maxFrequency = carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused) {
            }
        }
        // Returns the same cached view on every call after the first.
        return this.rootView;
    }
}
