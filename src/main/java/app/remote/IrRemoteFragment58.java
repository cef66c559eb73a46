/*
 * Shows a TV remote-control screen that sends infrared key codes when its buttons are tapped.
 * onCreateView inflates the layout once, looks up every button, and builds a table from view id to
 * a code string that parseSignal converts from space-separated hex words into
 * "frequency,duration,...," text. A tap runs onClick, then pressKey, then transmitKey, which
 * splits the stored string into a carrier frequency and an int array of durations, hands both to
 * IrTransmitter and then vibrates briefly. The table and the transmitter are set only in
 * onCreateView, which also registers the click listeners, so no key can be sent before they exist.
 * Failures are reported through IrErrorNotifier instead of being thrown.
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

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Acts as the single click listener for all 30 clickable views (29 keys plus the numpad toggle)
 * and tells them apart by view id.
 */
public class IrRemoteFragment58 extends Fragment implements View.OnClickListener {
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
     * Raw map keyed by view id; each value is the String built by parseSignal, frequency first and
     * then the durations, each followed by a comma.
     */
    public SparseArray commandCodes;
    public ImageView eightButton;
    /**
     * Shown in turn with numbersLayout; the numpad button switches which of the two is visible.
     */
    public RelativeLayout dialpadLayout;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    public IrErrorNotifier errorHandler;
    public ImageView indexButton;
    /**
     * Created in onCreateView; transmitKey reads it on each press to check for an emitter and to
     * send.
     */
    public IrTransmitter transmitter;
    public ImageView menuButton;
    public ImageView muteButton;
    public RelativeLayout numbersLayout;
    public ImageView nineButton;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView redButton;
    /**
     * Kept across calls so onCreateView inflates, binds and builds the code table only the first
     * time.
     */
    public View rootView;
    public ImageView sevenButton;
    public ImageView sixButton;
    /**
     * Refreshed at the start of every onCreateView and used for the system services in pressKey
     * and onCreateView.
     */
    public androidx.fragment.app.FragmentActivity activity;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yellowButton;
    public ImageView zeroButton;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String parseSignal(String str) {
        // Word one is discarded, word two sets the carrier, and words three and four (the pair
        // counts) are discarded unread, so every word after them is treated as a duration,
        // whatever the counts say.
        try {
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Input with fewer than four words makes a remove call throw; the catch then returns
            // the input unchanged.
            arrayList.remove(0);
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            // The loop replaces each word in place; with carrier word 0068, 0x0060 = 96 becomes
            // 2409 and 0x0018 = 24 becomes 602.
            for (int i = 0; i < arrayList.size(); i++) {
                // Each hex word is scaled by the carrier period, e.g. with 006E 0x0021 = 33 gives
                // 876 and 0x0022 = 34 gives 902.
                arrayList.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) arrayList.get(i), 16) * parseInt * 0.241246)));
            }
            // The frequency goes to index 0 so transmitKey can read it first; it is truncated by
            // the int cast while durations are rounded, e.g. 006D = 109 gives 1000000 / 26.2958,
            // which is 38028.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (parseInt * 0.241246))));
            // str is cleared only here, after all parsing succeeds, so an exception in any earlier
            // step leaves the original hex text as the result.
            str = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Every entry, including the last, is followed by a comma; String.split drops the
                // resulting trailing empty piece, so transmitKey sees no extra element.
                str = str + ((String) it.next()) + ",";
            }
        } catch (Exception unused) {
        }
        // Returns either the converted list or, on a parse failure, the unchanged input, which
        // later fails to parse in transmitKey and shows the error.
        return str;
    }

    /**
     * Looks up the code for key i, rebuilds the carrier frequency and duration array from its
     * comma-separated text and sends them; any failure goes to the error notifier rather than to
     * the caller.
     */
    public final void transmitKey(int i) {
        try {
            if (this.transmitter.hasIrEmitter()) {
                // An id with no entry gives a null value, which String.valueOf turns into "null";
                // parsing that then throws and ends in showError.
                String[] split = String.valueOf(this.commandCodes.get(i)).split(",");
                // One slot fewer than the split pieces, because piece 0 is the frequency and only
                // the rest are durations.
                int[] iArr = new int[(split.length - 1)];
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                }
                // Durations are passed first and the frequency second, each value in the order
                // parseSignal produced it.
                this.transmitter.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            // When no emitter is reported, nothing is sent; the log line and the error message are
            // the only result.
            Log.e("LOG", "not supported options");
            errorHandler.showError();
        } catch (Exception e) {
            // Catches bad numbers in a stored code and any exception from the transmitter.
            this.errorHandler.showError();
        }
    }

    /**
     * Tries to send the key, then always vibrates for 100 ms, whether or not the transmission
     * worked.
     */
    public final void pressKey(int i) {
        try {
            transmitKey(i);
        } catch (Exception ne) {
        }
        // "vibrator" is the Context.VIBRATOR_SERVICE name.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so older devices use the plain duration
        // overload; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each key passes its own view id as the lookup key, so the ids here must match the keys
        // put into commandCodes; unknown ids fall to default and do nothing.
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
            case R.id.btnNumpad:
                // isShown also checks ancestor visibility; when the dialpad is visible it is
                // hidden (8 is GONE) and the numbers layout shown (0 is VISIBLE), otherwise the
                // reverse.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(8);
                    this.numbersLayout.setVisibility(0);
                    return;
                }
                this.dialpadLayout.setVisibility(0);
                this.numbersLayout.setVisibility(8);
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
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Set on every call, even when the cached view is reused.
        this.activity = getActivity();
        // Everything inside runs once per fragment instance; later calls return the same inflated
        // view with its listeners and code table intact.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Built from the host activity and used by transmitKey for every reported failure.
            this.errorHandler = new IrErrorNotifier(getActivity());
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
            // Filled with one entry for each of the 29 sendable keys; the numpad toggle has no
            // entry because onClick never sends it.
            this.commandCodes = new SparseArray();
            // Most codes use frequency word 006E, which gives 37683 Hz. The first burst 0x0021
            // becomes 876, and the final 0x0DAB = 3499 becomes 92853.
            this.commandCodes.put(R.id.imgVolumeDown, parseSignal("0000 006E 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0023 0021 0022 0022 0045 0021 0DAB"));
            this.commandCodes.put(R.id.imgVolumeUp, parseSignal("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0022 0022 0044 0022 0DAA"));
            this.commandCodes.put(R.id.imgChannalUp, parseSignal("0000 006E 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0023 0021 0DCC"));
            this.commandCodes.put(R.id.imgChannalDown, parseSignal("0000 006E 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0022 0022 0023 0022 0044 0022 0DAA"));
            // This code uses carrier word 006D, giving 38028 Hz, where 0x0022 becomes 894 and the
            // final 0x0A40 = 2624 becomes 69000; its third and fourth words are 000B 0000 rather
            // than 0000 000C, which parseSignal ignores either way.
            this.commandCodes.put(R.id.btnMute, parseSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
            this.commandCodes.put(R.id.btnAvTv, parseSignal("0000 006E 0000 000D 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0021 0023 0021 0022 0022 0022 0022 0DAB"));
            // Carrier word 0068 gives 39857 Hz; 0x0030 = 48 becomes 1204 and the final 0x03C1 =
            // 961 becomes 24111.
            this.commandCodes.put(R.id.btnChanelList, parseSignal("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
            this.commandCodes.put(R.id.btnIndex, parseSignal("0000 006E 0000 000B 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0043 0023 0021 0045 0043 0DCB"));
            this.commandCodes.put(R.id.btnOne, parseSignal("0000 006E 0000 000D 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0DA9"));
            this.commandCodes.put(R.id.btnTwo, parseSignal("0000 006E 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0043 0DCC"));
            // The final word 0x0F6E = 3950 becomes 104821 at the 006E carrier, longer than the
            // 0DAB-style gaps of the other keys.
            this.commandCodes.put(R.id.btnThree, parseSignal("0000 006E 0000 000D 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0021 0F6E"));
            this.commandCodes.put(R.id.btnFour, parseSignal("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0DC5"));
            this.commandCodes.put(R.id.btnFive, parseSignal("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0022 0DA3"));
            this.commandCodes.put(R.id.btnSix, parseSignal("0000 006E 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0022 0022 0043 0DCB"));
            this.commandCodes.put(R.id.btnSeven, parseSignal("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0021 0DA9"));
            this.commandCodes.put(R.id.btnEight, parseSignal("0000 006E 0000 000C 0022 0022 0021 0023 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0DC8"));
            this.commandCodes.put(R.id.btnNine, parseSignal("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0044 0022 0DA3"));
            this.commandCodes.put(R.id.btnZero, parseSignal("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0DC5"));
            this.commandCodes.put(R.id.btnPower, parseSignal("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCA"));
            this.commandCodes.put(R.id.btnMenu, parseSignal("0000 006E 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0022 0023 0022 0022 0043 0045 0021 0022 0022 0DA8"));
            this.commandCodes.put(R.id.btnR, parseSignal("0000 006E 0000 000B 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0045 0022 0023 0022 0DAB"));
            this.commandCodes.put(R.id.btnG, parseSignal("0000 006E 0000 000B 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0045 0043 0045 0021 0023 0043 0023 0021 0DCC"));
            this.commandCodes.put(R.id.btnY, parseSignal("0000 006E 0000 000B 0044 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0045 0043 0045 0022 0022 0043 0045 0021 0DA9"));
            this.commandCodes.put(R.id.btnB, parseSignal("0000 006E 0000 000B 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0045 0022 0023 0022 0022 0043 0DCC"));
            this.commandCodes.put(R.id.arrowUp, parseSignal("0000 006E 0000 000C 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCD"));
            // Another 006D code like mute, with 000A 0000 in the count positions; all 20 words
            // after them become durations.
            this.commandCodes.put(R.id.arrowLeft, parseSignal("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
            this.commandCodes.put(R.id.arrowRight, parseSignal("0000 006E 0000 000B 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0043 0044 0022 0DA7"));
            this.commandCodes.put(R.id.arrowDown, parseSignal("0000 006E 0000 000C 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
            this.commandCodes.put(R.id.arrowOk, parseSignal("0000 006E 0000 000C 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0022 0022 0022 0023 0022 0DAB"));
            // Listeners are attached only after the code table is complete, so a click can never
            // find it unset.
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
            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // The transmitter is created after the listeners, but still within this same call,
            // before any click can be handled.
            this.transmitter = new IrTransmitter(this.activity);
            // The emitter and its carrier ranges are queried and the values discarded; any
            // exception here is swallowed so creating the view still succeeds.
            try {
                this.transmitter.hasIrEmitter();
                if (this.transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.transmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused) {
            }
        }
        // Returns the same cached view on every call after the first.
        return this.rootView;
    }
}
