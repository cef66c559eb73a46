/*
 * Shows a TV remote screen whose buttons send infrared codes and give a short vibration on each
 * press. The first time the view is created, it looks up the buttons and builds a table. The table
 * maps each button's view id to a comma-separated timing string, which toTimingString makes from a
 * hex code. The fragment is then set as the click listener of every looked-up button. A click runs
 * onClick, then pressKey, then sendIrCode, which splits the stored string into a carrier value and
 * a duration pattern and passes both to the IrTransmitter; if hasIrEmitter is false or any step
 * throws, the IrErrorNotifier is shown instead. The btnNumpad button sends nothing and swaps which
 * of two layouts is visible, and the view, table and helpers are built once and reused on later
 * onCreateView calls.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the single click listener for all of its own buttons. The clicked view's id is used
 * directly as the key into irCommands, so a view id, its onClick case and its irCommands entry
 * must stay the same value.
 */
public class IrRemoteFragment116 extends Fragment implements View.OnClickListener {
    /**
     * The btnNumpad case in onClick toggles dialpadLayout and numbersLayout so that exactly one of
     * the pair is visible after each press.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Each button field is filled by findViewById in onCreateView and is then used only to attach
     * this fragment as its click listener; the fully qualified android.widget.ImageView fields
     * below are the same type as the imported ImageView.
     */
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    /**
     * Created at the start of view setup so that sendIrCode has something to call showError on
     * when transmission is not possible.
     */
    public IrErrorNotifier fallbackRemote;
    public ImageView oneButton;
    public ImageView threeButton;
    public ImageView twoButton;
    /**
     * Maps a view id to the comma-separated string from toTimingString (carrier first, then
     * durations); a raw SparseArray, so sendIrCode turns each value back into text with
     * String.valueOf.
     */
    public SparseArray irCommands;
    /**
     * Created near the end of onCreateView, before the view is returned. sendIrCode calls it on
     * every key press, both to ask hasIrEmitter and to transmit.
     */
    public IrTransmitter irTransmitter;
    public ImageView powerButton;
    public ImageView avTvButton;
    public ImageView fourButton;
    public ImageView sevenButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public ImageView eightButton;
    public ImageView zeroButton;
    public ImageView indexButton;
    public android.widget.ImageView redButton;
    public android.widget.ImageView greenButton;
    public android.widget.ImageView numpadButton;
    public android.widget.ImageView yellowButton;
    public android.widget.ImageView blueButton;
    public ImageView arrowOk;
    public ImageView menuButton;
    public android.widget.ImageView channelDownButton;
    public android.widget.ImageView channelListButton;
    public android.widget.ImageView channelUpButton;
    public android.widget.ImageView volumeDownButton;
    public android.widget.ImageView volumeUpButton;
    /**
     * Holds the activity from getActivity(). It is refreshed on every onCreateView call, and
     * pressKey and the IrTransmitter constructor use it as their Context.
     */
    public FragmentActivity printLog;
    /**
     * Non-null after the first onCreateView, and onCreateView uses that to skip inflating and
     * rebuilding everything a second time.
     */
    public View rootView;

    // Converts a Pronto hex code into "frequency,duration,duration,...,"; on failure the input is returned.
    public final String toTimingString(String str) {
        // One try block wraps the whole conversion, so any bad input makes the method return its
        // argument unchanged instead of throwing.
        try {
            // The fixed-size list from Arrays.asList is copied into an ArrayList because the
            // remove calls below would throw UnsupportedOperationException on it. Splitting on a
            // single space means a double space yields an empty word, which parseInt rejects.
            ArrayList<String> arr = new ArrayList(Arrays.asList(str.split(" ")));
            // The first word is dropped without being parsed, so its value does not change the
            // result.
            arr.remove(0);
            // Removing the carrier word shifts the list again, so after the next two removals
            // index 0 is the first duration. A carrier of 0000 throws nothing here: the division
            // below then yields Infinity, which the int cast turns into Integer.MAX_VALUE, and
            // every duration becomes 0.
            int freq = Integer.parseInt((String) arr.remove(0), 16);
            // The next two header words are discarded and never used to split the list, so every
            // word after the fourth is converted. When a code has words after the first sequence,
            // as with the "0022 0002" headers, those extra pairs are sent straight after it as one
            // pattern.
            arr.remove(0);
            arr.remove(0);
            // Each word is replaced in place by its rounded duration. With carrier 0x68, 00b4
            // (180) becomes 4516, 0043 (67) becomes 1681 and 03dd (989) becomes 24814, so the
            // first table entry begins "39857,9032,4516,552,552,552,1681,...". Durations are
            // rounded while the carrier below is truncated.
            for (int i = 0; i < arr.size(); i++) {
                // Each count is scaled by the carrier period, freq * 0.241246 µs. For example, with
                // 0x68 0x0016 (22) becomes 552 and 0x0168 (360) becomes 9032. Upper-case and
                // lower-case hex digits parse the same, so "006C" and "0068" are both accepted.
                arr.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) arr.get(i), 16) * freq * 0.241246)));
            }
            // The carrier goes in at index 0 only after the durations are converted, so it is not
            // scaled as a duration, and sendIrCode reads element 0 as the frequency. For a carrier
            // word of 0x68 (104): 104 × 0.241246 = 25.0896, and 1,000,000 / 25.0896 = 39857.18,
            // which the int cast truncates to 39857.
            arr.add(0, Integer.toString((int) (1000000.0d / (((double) freq) * 0.241246d))));
            // The input variable is reused as the result accumulator. It is overwritten only after
            // every word has parsed, so a failure earlier in the try block leaves the original
            // input to be returned.
            str = "";
            // A comma follows every element, the last one too. sendIrCode's String.split drops
            // that trailing empty field, so the trailing comma adds no element. Exactly four input
            // words give just "carrier,".
            for (String a : arr) {
                str = str + a + ",";
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Expects irTransmitter and fallbackRemote to have been set by onCreateView. The id is a view
     * id used as the key into irCommands.
     */
    public final void sendIrCode(int id) {
        try {
            // The emitter check comes before the table is read, so a device without an emitter
            // never parses a code.
            if (this.irTransmitter.hasIrEmitter()) {
                // A missing key gives null, which String.valueOf turns into "null". That string
                // has no commas, so the array is empty and parseInt("null") below throws into the
                // catch. The same happens when toTimingString failed and stored the
                // space-separated original.
                String[] str = String.valueOf(this.irCommands.get(id)).split(",");
                // Element 0 is the carrier, so the pattern holds one fewer value. For
                // "39857,9032,4516" the pattern is [9032, 4516] and the carrier is 39857.
                int[] iArr = new int[(str.length - 1)];
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = Integer.parseInt(str[i + 1]);
                }
                // The pattern is passed first and the carrier second, in the order that
                // IrTransmitter.transmit is called with here.
                this.irTransmitter.transmit(iArr, Integer.parseInt(str[0]));
                // Returning here keeps a successful send from falling through to the error path
                // below.
                return;
            }
            // Reached only when hasIrEmitter returns false. The user then gets the same showError
            // call as for a failed send.
            Log.e("LOG", "not supported options");
            this.fallbackRemote.showError();
        } catch (Exception e) {
            this.fallbackRemote.showError();
        }
    }

    /**
     * Vibrates for 100 ms after every attempted send, whether or not the code went out, so the
     * user feels each press. It expects printLog to be set by onCreateView.
     */
    public final void pressKey(int resId) {
        try {
            // sendIrCode already catches its own exceptions; this outer catch ignores anything
            // that still escapes, so the vibration below still runs.
            sendIrCode(resId);
        } catch (Exception e) {
        }
        Vibrator v = (Vibrator) this.printLog.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API level 26. Older releases take the plain millisecond
        // overload.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Every sending case passes the clicked view's own id, so adding a button needs a case
        // here, a put into irCommands and a setOnClickListener call in onCreateView.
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
                // isShown is true only when the view and all its ancestors are visible. Each press
                // therefore flips the pair: a shown dialpad gives way to numbers, and otherwise
                // the dialpad comes back.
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
            // Ids not listed, such as clicks from views this fragment did not register, are
            // ignored.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is fetched on every call, even when the cached view is reused below, so
        // pressKey always vibrates through the current activity.
        this.printLog = getActivity();
        // Everything inside runs only once per fragment instance. Later calls return the same
        // rootView with the same listeners, table and transmitter.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment's host adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.fallbackRemote = new IrErrorNotifier(getActivity());
            this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (android.widget.ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (android.widget.ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (android.widget.ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (android.widget.ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (android.widget.ImageView) this.rootView.findViewById(R.id.btnChanelList);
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
            // These two layouts are toggled by btnNumpad. They have no IR code and no listener of
            // their own.
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOk = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.redButton = (android.widget.ImageView) this.rootView.findViewById(R.id.btnR);
            this.greenButton = (android.widget.ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (android.widget.ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButton = (android.widget.ImageView) this.rootView.findViewById(R.id.btnY);
            this.blueButton = (android.widget.ImageView) this.rootView.findViewById(R.id.btnB);
            // The table is filled before any listener is set. Each string is converted once here
            // rather than on every press.
            this.irCommands = new SparseArray();
            // Entries whose fourth word is 0044 are longer than those with 0022. toTimingString
            // converts every word regardless, so the longer entries simply yield longer patterns.
            this.irCommands.put(R.id.imgVolumeDown, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.imgVolumeUp, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.imgChannalUp, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.imgChannalDown, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnMute, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 03dd"));
            // This entry and the next use upper-case hex and a different carrier word from the
            // rest, so their carrier and durations differ from the 0x68 entries.
            this.irCommands.put(R.id.btnAvTv, toTimingString("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            this.irCommands.put(R.id.btnChanelList, toTimingString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            this.irCommands.put(R.id.btnIndex, toTimingString("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnOne, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnTwo, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnThree, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnFour, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnFive, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnSix, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnSeven, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnEight, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnNine, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnZero, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnPower, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnMenu, toTimingString("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnR, toTimingString("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnG, toTimingString("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnY, toTimingString("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.btnB, toTimingString("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.arrowUp, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.arrowLeft, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.arrowRight, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.arrowDown, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            this.irCommands.put(R.id.arrowOk, toTimingString("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            // All thirty looked-up buttons share this fragment as listener, and onClick tells them
            // apart by view id.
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
            this.arrowOk.setOnClickListener(this);
            this.menuButton.setOnClickListener(this);
            this.redButton.setOnClickListener(this);
            this.greenButton.setOnClickListener(this);
            // btnNumpad is registered like the others but has no irCommands entry, because onClick
            // handles it without sending.
            this.numpadButton.setOnClickListener(this);
            this.yellowButton.setOnClickListener(this);
            this.blueButton.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) this.printLog.getSystemService("consumer_ir");
            // Constructed with the activity context fetched at the top of this method.
            this.irTransmitter = new IrTransmitter(this.printLog);
            // Every branch, including an exception from the emitter queries, returns the same
            // rootView. A missing or failing emitter therefore does not stop the remote from being
            // shown, and it shows up only later through showError in sendIrCode.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                    return this.rootView;
                }
                return this.rootView;
            } catch (Exception e2) {
                return this.rootView;
            }
        }
        // Reached on every call after the first, and it returns the view that was already built.
        return this.rootView;
    }
}
