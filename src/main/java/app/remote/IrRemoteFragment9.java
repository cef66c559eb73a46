/*
 * Implements an infrared TV remote screen as a fragment that inflates a button layout once, builds
 * a table from each button's view ID to a code string ready to transmit, and sends every click to
 * one listener. A click on a key button looks up its string by view ID, splits it into a carrier
 * frequency and a list of durations, and hands both to the transmitter, then vibrates briefly as
 * feedback. Codes are written in Pronto-style hex and converted by parseIrFrame while the table is
 * built, so the table holds comma-joined decimal strings that sendIr parses back into numbers. The
 * numpad button sends nothing and only swaps which of two layouts is visible. A missing emitter or
 * a code that fails to parse is reported through the error notifier instead of being thrown.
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
import java.util.List;

/**
 * The fragment is the click listener for all of its buttons, so onClick tells keys apart by view
 * ID, and that same ID is the key into irCodes.
 */
public class IrRemoteFragment9 extends Fragment implements View.OnClickListener {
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
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    /**
     * Created once, on first inflation in onCreateView. sendIr shows it when there is no emitter
     * or when parsing or transmitting throws.
     */
    public IrErrorNotifier irErrorDialog;
    /**
     * Maps a button's view ID to the string parseIrFrame returned for it, in the form
     * "frequency,duration,...,". The SparseArray is raw, so get returns Object, and sendIr turns
     * that into text with String.valueOf. It is filled only during the first onCreateView.
     */
    public SparseArray irCodes;
    /**
     * Created during the first onCreateView. sendIr asks it for hasIrEmitter before every transmit
     * instead of relying on a result cached at setup.
     */
    public IrTransmitter irTransmitter;
    public ImageView indexButton;
    public ImageView menuButton;
    public ImageView muteButton;
    public ImageView nineButton;
    /**
     * This layout and numbersLayout are swapped by the numpad button, and after each press exactly
     * one of them is VISIBLE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    /**
     * Holds the inflated view across onCreateView calls. Once it is non-null, the buttons, irCodes
     * and transmitter have all been set up, so later calls skip setup and return this same view.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView, including calls that reuse rootView. sendKeyWithFeedback
     * reads the vibrator service from it.
     */
    public FragmentActivity activity;
    public ImageView redButton;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yellowButton;
    public ImageView zeroButton;

    // Turns a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    public final String parseIrFrame(String str) {
        try {
            // Words are split on single spaces only. A double or leading space gives an empty
            // word, which makes parseInt throw, and the input then comes back unchanged from the
            // catch.
            List asList = Arrays.asList(str.split(" "));
            List arrayList = new ArrayList(asList);
            // The first word is discarded without being checked.
            arrayList.remove(0);
            // The second word, read as hex, is kept as the frequency word used to compute the
            // carrier frequency below.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // The third and fourth words are dropped unread, so the counts they hold are never
            // checked against how many durations actually follow.
            arrayList.remove(0);
            arrayList.remove(0);
            int i = 0;
            while (i < arrayList.size()) {
                // Each remaining hex word is a duration, and multiplying by 26 gives the integer
                // passed to the transmitter. For example, "000A" is 10, which becomes 260, and
                // "0014" becomes 520.
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
                i++;
            }
            // Frequency = 1000000 / (word × 0.241246), truncated by the int cast. A word of 0x64
            // (100) gives 41451. A word of 0 yields infinity, which the cast clamps to
            // Integer.MAX_VALUE instead of throwing. The frequency is inserted at index 0 because
            // sendIr reads it from there.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            Iterator it = arrayList.iterator();
            str = "";
            while (it.hasNext()) {
                // Every element, including the last, is followed by a comma. So "0000 0064 0000
                // 0001 000A 0014" becomes "41451,260,520,", and sendIr depends on String.split
                // dropping the resulting trailing empty piece.
                str = str + ((String) it.next()) + ",";
            }
            return str;
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Transmits the code stored under view ID i and returns nothing. Once the lookup is done, the
     * parameter i is reused as the loop counter.
     */
    public final void sendIr(int i) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // A key with no entry gives null, which String.valueOf renders as "null". Parsing
                // that throws below and reaches the catch, so an unmapped ID shows the error
                // instead of crashing the click.
                String str = String.valueOf(this.irCodes.get(i));
                // The count leaves out the leading frequency. With "41451,260,520," the split
                // gives three pieces, because the trailing empty piece is dropped, so length is 2.
                int length = str.split(",").length - 1;
                int[] iArr = new int[length];
                String[] split = str.split(",");
                // Index 0 is the carrier frequency that parseIrFrame put first, for example 41451.
                int parseInt = Integer.parseInt(split[0]);
                // Copies pieces 1 onward into the pattern, giving [260, 520] in the example above.
                // Any piece that is not a decimal integer throws into the catch.
                for (i = 0; i < length; i++) {
                    iArr[i] = Integer.parseInt(split[i + 1]);
                }
                // The pattern array comes first and the carrier frequency second, the reverse of
                // the order they appear in the stored string.
                this.irTransmitter.transmit(iArr, parseInt);
                return;
            }
            // With no emitter the press is logged and reported, and nothing is sent.
            Log.e("LOG", "not supported options");
            this.irErrorDialog.showError();
        } catch (Exception unused) {
            this.irErrorDialog.showError();
        }
    }

    /**
     * Sends the key, then always vibrates for 100 ms, whether the send worked or showed the error.
     * sendIr already handles its own failures, and the try here discards anything else.
     */
    public final void sendKeyWithFeedback(int i) {

        try {
            sendIr(i);
        } catch (Exception unused) {

        }
        // Relies on activity having been set by onCreateView. The vibrator service is looked up
        // again on each press.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so older devices fall back to vibrate(long).
        // The -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each key case passes its own view ID, which is also its irCodes key. Adding a key
        // therefore needs a layout ID, a put and a setOnClickListener call in onCreateView, and a
        // case here.
        switch (view.getId()) {
            case R.id.arrowDown:
                sendKeyWithFeedback(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                sendKeyWithFeedback(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendKeyWithFeedback(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                sendKeyWithFeedback(R.id.arrowRight);
                return;
            case R.id.arrowUp:
                sendKeyWithFeedback(R.id.arrowUp);
                return;
            case R.id.btnAvTv:
                sendKeyWithFeedback(R.id.btnAvTv);
                return;
            case R.id.btnB:
                sendKeyWithFeedback(R.id.btnB);
                return;
            case R.id.btnChanelList:
                sendKeyWithFeedback(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                sendKeyWithFeedback(R.id.btnEight);
                return;
            case R.id.btnFive:
                sendKeyWithFeedback(R.id.btnFive);
                return;
            case R.id.btnFour:
                sendKeyWithFeedback(R.id.btnFour);
                return;
            case R.id.btnG:
                sendKeyWithFeedback(R.id.btnG);
                return;
            case R.id.btnIndex:
                sendKeyWithFeedback(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                sendKeyWithFeedback(R.id.btnMenu);
                return;
            case R.id.btnMute:
                sendKeyWithFeedback(R.id.btnMute);
                return;
            case R.id.btnNine:
                sendKeyWithFeedback(R.id.btnNine);
                return;
            // isShown is true only when the dialpad and all of its ancestors are visible.
            // Otherwise the branch below runs and the dialpad is made visible.
            case R.id.btnNumpad:
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                sendKeyWithFeedback(R.id.btnOne);
                return;
            case R.id.btnPower:
                sendKeyWithFeedback(R.id.btnPower);
                return;
            case R.id.btnR:
                sendKeyWithFeedback(R.id.btnR);
                return;
            case R.id.btnSeven:
                sendKeyWithFeedback(R.id.btnSeven);
                return;
            case R.id.btnSix:
                sendKeyWithFeedback(R.id.btnSix);
                return;
            case R.id.btnThree:
                sendKeyWithFeedback(R.id.btnThree);
                return;
            case R.id.btnTwo:
                sendKeyWithFeedback(R.id.btnTwo);
                return;
            case R.id.btnY:
                sendKeyWithFeedback(R.id.btnY);
                return;
            case R.id.btnZero:
                sendKeyWithFeedback(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                sendKeyWithFeedback(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendKeyWithFeedback(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendKeyWithFeedback(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendKeyWithFeedback(R.id.imgVolumeUp);
                return;
            // IDs not listed above are ignored, so a view given this listener without a case does
            // nothing.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Refreshed even when rootView is reused, so the vibrator lookup uses the activity
        // currently hosting the fragment.
        this.activity = getActivity();
        // Setup runs only on the first call. Later calls return the same view with its listeners,
        // codes and transmitter already in place.
        if (this.rootView == null) {
            // attachToRoot is false, so the container only supplies layout parameters and the
            // fragment machinery attaches the returned view.
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // The notifier is bound to the activity present at first inflation and is not replaced
            // when activity is refreshed later.
            this.irErrorDialog = new IrErrorNotifier(getActivity());
            // Each cast assumes the ID exists in all_ir_fragments with this view type. A missing
            // ID leaves the field null, and the matching setOnClickListener call below then
            // throws.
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
            // Every code is converted once, here. Each is stored under the view ID of the button
            // that sends it, which is the ID onClick passes to sendKeyWithFeedback.
            this.irCodes = new SparseArray();
            this.irCodes.put(R.id.imgVolumeDown, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.imgVolumeUp, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.imgChannalUp, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.imgChannalDown, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnMute, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnAvTv, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
            this.irCodes.put(R.id.btnChanelList, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnIndex, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnOne, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnTwo, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnThree, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnFour, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnFive, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnSix, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnSeven, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnEight, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnNine, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnZero, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnPower, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnMenu, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
            // These four codes use a different frequency word and nonzero count words, but they go
            // through the same conversion, which drops the count words either way.
            this.irCodes.put(R.id.btnR, parseIrFrame("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.btnG, parseIrFrame("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            this.irCodes.put(R.id.btnY, parseIrFrame("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.btnB, parseIrFrame("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.arrowUp, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.arrowLeft, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.arrowRight, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.arrowDown, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.arrowOk, parseIrFrame("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            // All thirty ImageViews found above, the numpad included, get this fragment as
            // listener. The two RelativeLayouts get none and are only toggled.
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
            // Created after the listeners are attached. It is first used by sendIr when a key is
            // pressed.
            this.irTransmitter = new IrTransmitter(this.activity);
            try {
                this.irTransmitter.hasIrEmitter();
            } catch (Exception unused) {
            }
            try {
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused2) {
            }
        }
        // Returns either the newly built view or, on later calls, the cached one.
        return this.rootView;
    }
}
