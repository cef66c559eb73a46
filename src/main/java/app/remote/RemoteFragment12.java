/*
 * Drives an on-screen infrared remote whose buttons use their view IDs as keys into a table of
 * transmit patterns. On the first onCreateView each fixed Pronto hex string goes through
 * convertToPattern, which produces a comma-separated carrier frequency and microsecond durations.
 * The result is stored under its button's ID, and the fragment registers itself as the click
 * listener. A click goes to onClick, which either swaps the dialpad and number layouts or calls
 * sendCommandWithVibration. That method sends the stored pattern through the IR transmitter and
 * then vibrates briefly. sendCommand parses the string back into a frequency and an int array, and
 * reports a missing emitter or any failure through the error notifier; the table and transmitter
 * exist only after onCreateView has run.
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

public class RemoteFragment12 extends Fragment implements View.OnClickListener {
    /**
     * Cached after the first inflation; onCreateView returns this same view on later calls instead
     * of inflating again, so the button fields and the command table are built once per fragment
     * instance.
     */
    public View rootView;
    /**
     * Each is looked up from rootView in onCreateView and gets this fragment as its click
     * listener; numpadButton toggles layouts instead of sending a code.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton, numpadButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    public ImageView arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton;
    public ImageView rButton, gButton, yButton, bButton;
    /**
     * After any press of the numpad button one of these two is visible and the other gone, since
     * onClick always sets both.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Shows the error to the user whenever sendCommand finds no emitter or fails to parse or
     * transmit a pattern.
     */
    public IrErrorNotifier irFeedback;
    /**
     * Created in onCreateView; sendCommand checks it for an emitter before every transmit, and a
     * call made while it is still null ends in the catch and the error notice.
     */
    public IrTransmitter irTransmitter;
    /**
     * Maps a button's view ID to its converted pattern string, frequency first and then durations,
     * each followed by a comma. Keys are the same IDs onClick switches on, so a click passes its
     * own ID straight through.
     */
    public SparseArray<String> commandCodes;
    /**
     * Refreshed on every onCreateView, even when the cached view is reused; used to reach the
     * vibrator service and to build the IR transmitter.
     */
    public FragmentActivity activity;

    // Converts a Pronto hex code into "frequency,duration,duration,...", durations at the carrier period per cycle count.
    public final String convertToPattern(String str) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList alone is fixed size,
            // and the removals and the insert below would throw.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Drops the leading format word, 0000 in every table entry.
            arrayList.remove(0);
            // The second word is the frequency divisor, read as hex: 006D is 109 and 0073 is 115.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // Both sequence counts are dropped without being used, so every remaining word, in the
            // once part or the repeat part, is converted and sent; for 0022 0002 that is 34 plus 2
            // pairs, 72 durations.
            arrayList.remove(0);
            arrayList.remove(0);
            // Rewrites the list in place, so the output keeps the order of the input words.
            for (int i = 0; i < arrayList.size(); i++) {
                // Each word becomes a duration by multiplying by the carrier period, parseInt *
                // 0.241246 µs. For example, with 006D 0x0015 = 21 gives 552 and 0x0040 = 64 gives
                // 1683.
                arrayList.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) arrayList.get(i), 16) * parseInt * 0.241246)));
            }
            // Inserted at index 0 only after the loop so the loop indices line up with the
            // duration words. Unlike the durations it is truncated, not rounded: 109 * 0.241246 =
            // 26.2958, and 1000000 / 26.2958 = 38028.9, stored as 38028; 115 gives 36044.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            // The concatenation leaves a trailing comma after the last duration; String.split in
            // sendCommand drops the trailing empty entry, so no extra zero duration is produced.
            String str2 = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                str2 = str2 + ((String) it.next()) + ",";
            }
            return str2;
        } catch (Exception e) {
            // Malformed input, such as a non-hex word or fewer than four header words, returns the
            // input unchanged; sendCommand then fails to parse it and shows the error notice.
            return str;
        }
    }

    /**
     * Looks up the pattern stored for view ID i, splits off the frequency and turns the remaining
     * entries into the durations array passed to IrTransmitter.transmit.
     */
    public final void sendCommand(int i) {
        try {
            // Checked on every call, so a device without an emitter logs and shows the error
            // without parsing anything.
            if (this.irTransmitter.hasIrEmitter()) {
                // An ID with no entry gives null, which String.valueOf turns into the text null;
                // parsing that then throws and the catch shows the error.
                String[] split = String.valueOf(this.commandCodes.get(i)).split(",");
                // Element 0 is the frequency, so the array is one shorter than the split:
                // 38028,552,1683 yields two durations, 552 and 1683.
                int length = split.length - 1;
                int[] iArr = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                }
                // The durations array comes first and the frequency parsed from element 0 second.
                this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            Log.e("LOG", "not supported options");
            this.irFeedback.showError();
        } catch (Exception unused) {
            // Any failure, including a null transmitter or table or a number that will not parse,
            // ends with the same notice as a missing emitter.
            this.irFeedback.showError();
        }
    }

    /**
     * Vibrates for 100 ms after every send attempt whether or not the pattern went out, so the
     * user still feels the press when the error notice appears.
     */
    public final void sendCommandWithVibration(int i) {
        try {
            sendCommand(i);
        } catch (Exception unused) {
        }
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // API 26 and above take a VibrationEffect, where -1 is the default amplitude; older
        // releases use the plain millisecond overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Every send case passes the clicked view's own ID, which is also its key in commandCodes;
        // IDs not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.arrowDown:
                sendCommandWithVibration(R.id.arrowDown);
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
            case R.id.arrowUp:
                sendCommandWithVibration(R.id.arrowUp);
                // break has the same effect as return here because nothing follows the switch.
                break;
            case R.id.btnAvTv:
                sendCommandWithVibration(R.id.btnAvTv);
                return;
            case R.id.btnB:
                sendCommandWithVibration(R.id.btnB);
                return;
            case R.id.btnChanelList:
                sendCommandWithVibration(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                sendCommandWithVibration(R.id.btnEight);
                return;
            case R.id.btnFive:
                sendCommandWithVibration(R.id.btnFive);
                return;
            case R.id.btnFour:
                sendCommandWithVibration(R.id.btnFour);
                return;
            case R.id.btnG:
                sendCommandWithVibration(R.id.btnG);
                return;
            case R.id.btnIndex:
                sendCommandWithVibration(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                sendCommandWithVibration(R.id.btnMenu);
                return;
            case R.id.btnMute:
                sendCommandWithVibration(R.id.btnMute);
                return;
            case R.id.btnNine:
                sendCommandWithVibration(R.id.btnNine);
                return;
            case R.id.btnNumpad:
                // isShown is false when the dialpad or any ancestor is not visible, so in that
                // case the dialpad is shown. 8 is View.GONE and 0 is View.VISIBLE; GONE also frees
                // the layout space for the other panel.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(8);
                    numbersLayout.setVisibility(0);
                    return;
                }
                dialpadLayout.setVisibility(0);
                numbersLayout.setVisibility(8);
                return;
            case R.id.btnOne:
                sendCommandWithVibration(R.id.btnOne);
                return;
            case R.id.btnPower:
                sendCommandWithVibration(R.id.btnPower);
                return;
            case R.id.btnR:
                sendCommandWithVibration(R.id.btnR);
                return;
            case R.id.btnSeven:
                sendCommandWithVibration(R.id.btnSeven);
                return;
            case R.id.btnSix:
                sendCommandWithVibration(R.id.btnSix);
                return;
            case R.id.btnThree:
                sendCommandWithVibration(R.id.btnThree);
                return;
            case R.id.btnTwo:
                sendCommandWithVibration(R.id.btnTwo);
                return;
            case R.id.btnY:
                sendCommandWithVibration(R.id.btnY);
                return;
            case R.id.btnZero:
                sendCommandWithVibration(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                sendCommandWithVibration(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendCommandWithVibration(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendCommandWithVibration(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendCommandWithVibration(R.id.imgVolumeUp);
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Read before the cache check so each call picks up the current activity even when the
        // view is reused.
        this.activity = getActivity();
        // Builds the view, table and listeners only on the first call; later calls skip straight
        // to returning the cached rootView with its state intact.
        if (this.rootView == null) {
            // attachToRoot is false because the returned view is added to the container by the
            // fragment framework, not here.
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Created before any listener is set, so every error path in sendCommand has a
            // notifier to call.
            this.irFeedback = new IrErrorNotifier(getActivity());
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
            this.dialpadLayout = this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = this.rootView.findViewById(R.id.btnMenu);
            this.rButton = this.rootView.findViewById(R.id.btnR);
            this.gButton = this.rootView.findViewById(R.id.btnG);
            this.numpadButton = this.rootView.findViewById(R.id.btnNumpad);
            this.yButton = this.rootView.findViewById(R.id.btnY);
            this.bButton = this.rootView.findViewById(R.id.btnB);
            // Sets the power button's drawable in code right after it is looked up.
            powerButton.setImageResource(R.drawable.power_button_selectr);
            // Each entry is converted once here rather than on every click, using the same view
            // IDs that onClick later passes to sendCommandWithVibration.
            this.commandCodes = new SparseArray();
            // With divisor 006D the lead-in words 0154 and 00AB become 340 * 26.2958 = 8941 and
            // 171 * 26.2958 = 4497 microseconds.
            commandCodes.put(R.id.imgVolumeDown, convertToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.imgVolumeUp, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.imgChannalUp, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.imgChannalDown, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnMute, convertToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.btnAvTv, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            // The 0155 lead-in and 05ED gap make this pattern differ from its neighbours: 8967 and
            // 39891 microseconds instead of 8941 and 40548 for 0154 and 0606.
            commandCodes.put(R.id.btnChanelList, convertToPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
            commandCodes.put(R.id.btnIndex, convertToPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 064B 0156 0055 0015 0E41"));
            commandCodes.put(R.id.btnOne, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.btnTwo, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnThree, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnFour, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnFive, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnSix, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnSeven, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnEight, convertToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.btnNine, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.btnZero, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.btnPower, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.btnMenu, convertToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            // These four entries use divisor 0073, which becomes 36044 Hz, with a zero once count
            // and 0B repeat pairs. Because the counts are ignored, all 22 words are sent; 0022
            // becomes 34 * 27.7433 = 943 microseconds and 0043 becomes 1859.
            commandCodes.put(R.id.btnR, convertToPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
            commandCodes.put(R.id.btnG, convertToPattern("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
            commandCodes.put(R.id.btnY, convertToPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
            // 0C counts 12 pairs, so this entry carries 24 duration words, two more than the other
            // three coloured buttons.
            commandCodes.put(R.id.btnB, convertToPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
            commandCodes.put(R.id.arrowUp, convertToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.arrowLeft, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.arrowRight, convertToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            commandCodes.put(R.id.arrowDown, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D"));
            commandCodes.put(R.id.arrowOk, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
            // Listeners are attached after the table is filled; irTransmitter is only assigned
            // further down in this same call, before any click can reach sendCommand.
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
            // numpadButton has no table entry; onClick handles its ID by swapping layouts rather
            // than sending.
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Must exist before a click is handled, because sendCommand calls hasIrEmitter on it
            // and only the catch covers a null value.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Exceptions raised while querying the emitter and its frequency ranges are swallowed,
            // so view creation still completes and returns the view.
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
        // Returns the same view object on every call after the first.
        return this.rootView;
    }
}
