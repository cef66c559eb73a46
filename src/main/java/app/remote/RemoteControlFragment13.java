/*
 * Shows a TV remote-control screen that turns hex-coded IR signals into comma-separated timing
 * strings and sends the matching one when a button is tapped. The first onCreateView inflates the
 * layout, fills codeMap by running each hex code through buildSignal, registers this fragment as
 * the click listener on every button, and then creates the IR transmitter. A click goes from
 * onClick to pressKey and then to sendSignal, which splits the stored string and hands the numbers
 * to irTransmitter. Failures end in errorNotifier.showError(), and every press vibrates. codeMap,
 * irTransmitter, errorNotifier and activity are shared state, so onCreateView must run before any
 * click.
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
 * Remote-control screen. Each button's view id is also the key of its IR code in codeMap, so a click
 * looks up and sends the code stored under the id of the view that was clicked.
 */
public class RemoteControlFragment13 extends Fragment implements View.OnClickListener {
    /**
     * Built with the host activity in onCreateView; sendSignal calls its showError() on each
     * failure path.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Created in onCreateView; sendSignal asks it for hasIrEmitter() before every send, then
     * passes it the parsed durations and the leading field.
     */
    public IrTransmitter irTransmitter;
    /**
     * rlDialpad and rlNumbers are the two panels the numpad button swaps: one is set GONE while
     * the other is set VISIBLE.
     */
    public RelativeLayout rlDialpad;
    public RelativeLayout rlNumbers;
    /**
     * Each value is buildSignal's output for one button: a comma-terminated list whose first field
     * comes from the frequency token and whose remaining fields are scaled durations, or an empty
     * string where no code was given. It is filled once inside the rootView guard, so it survives
     * later onCreateView calls.
     */
    public SparseArray<String> codeMap;
    /**
     * Null until the first onCreateView; after that, later calls return it directly and skip the
     * lookups, code building and listener setup.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView; pressKey reads the vibrator service from it outside its
     * try block, so it must be set before any click.
     */
    public FragmentActivity activity;


    // Turns a hex IR code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    public final String buildSignal(String input) {
        // Worked example for "0000 006D 0022 0002 0155 00AB 0016 ...": the first token is dropped,
        // 006D (109) becomes the frequency, and the next two tokens are dropped. Each remaining
        // token is parsed as hex and multiplied by 26, so 0155 = 341 gives 8866, 00AB = 171 gives
        // 4446, and 0016 = 22 gives 572.
        try {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to let
            // the remove and add calls below work.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(input.split(" ")));
            // Every remove takes index 0, so each one shifts the next token to the front; the
            // order of these four calls decides which token is read as the frequency. With fewer
            // than four tokens a remove throws, and the catch returns the input unchanged.
            list.remove(0);
            // Parsed as hexadecimal; a token that is not hex throws NumberFormatException, which
            // the catch below swallows.
            int frequency = Integer.parseInt(list.remove(0), 16);
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++){
                // A four-digit token is at most 65535, so the product is at most 1703910 and fits
                // in an int.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            // Inserted after the loop so that only durations are scaled. For 006D: 109 × 0.241246
            // ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the cast truncates to 38028. The
            // divisor is a double, so a frequency of 0 gives Infinity, and the cast turns that
            // into Integer.MAX_VALUE instead of throwing.
            list.add(0, Integer.toString((int) ((1000 * 1000) / (frequency * 0.241246))));
            StringBuilder output = new StringBuilder();
            // Every value is followed by a comma, the last one included, which gives for example
            // "38028,8866,4446,572,...,". sendSignal's split(",") drops the trailing empty string,
            // so no extra element appears.
            for (String builder : list) output.append(builder).append(",");
            return output.toString();
        } catch (Exception e) {
        }
        // A non-empty code that fails to parse is stored with its spaces intact; sendSignal's
        // comma split leaves it as one element, so its parseInt throws and showError runs.
        return input;
    }

    /**
     * Sends the code stored under a view id. Every failure path calls errorNotifier.showError(): no
     * emitter, no entry, unparseable text, or an exception from transmit.
     */
    public final void sendSignal(int value) {
        // The emitter check runs on every send, not once at setup.
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // SparseArray.get returns null for an id with no entry; String.valueOf then gives
                // "null", which splits to one element, so iArr is empty and parseInt("null")
                // throws into the catch. An empty entry "" splits to [""] and ends the same way.
                String[] array = String.valueOf(this.codeMap.get(value)).split(",");
                // Sized to skip the leading frequency field, so for "38028,8866,4446," the array
                // becomes [8866, 4446].
                int[] iArr = new int[(array.length - 1)];
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = Integer.parseInt(array[i2 + 1]);
                }
                // The leading field goes in as transmit's second argument, after the duration
                // array.
                this.irTransmitter.transmit(iArr, Integer.parseInt(array[0]));
                // Returning here skips the log and showError below, which belong only to the
                // no-emitter path.
                return;
            }
            Log.e("LOG", "not supported options");
            this.errorNotifier.showError();
        } catch (Exception e) {
            this.errorNotifier.showError();
        }
    }

    /**
     * Sends the code stored under the id, then vibrates for 100 ms whether or not the send
     * succeeded.
     */
    public final void pressKey(int id) {
        try {
            // This guards against an exception thrown by errorNotifier.showError() inside
            // sendSignal's own catch, so that the vibration still runs.
            sendSignal(id);
        } catch (Exception ignored) {
        }
        // The vibrator is fetched on each press from the activity stored by onCreateView.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older releases use vibrate(long) with the same 100
        // ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * arrowRight is tested before the switch and every other id goes through it; ids without a
     * case fall to default, so nothing is sent and nothing vibrates.
     */
    @Override
    public final void onClick(View v) {
        // The view id doubles as the key into codeMap, so each case passes the clicked id straight
        // through.
        int id = v.getId();
        if (id != R.id.arrowRight) {
            switch (id) {
                case R.id.imgVolumeDown:
                    pressKey(R.id.imgVolumeDown);
                    return;
                case R.id.imgVolumeUp:
                    pressKey(R.id.imgVolumeUp);
                    return;
                case R.id.imgChannalUp:
                    pressKey(R.id.imgChannalUp);
                    return;
                case R.id.imgChannalDown:
                    pressKey(R.id.imgChannalDown);
                    return;
                case R.id.btnMute:
                    pressKey(R.id.btnMute);
                    return;
                case R.id.btnAvTv:
                    pressKey(R.id.btnAvTv);
                    return;
                case R.id.btnChanelList:
                    pressKey(R.id.btnChanelList);
                    return;
                case R.id.btnIndex:
                    pressKey(R.id.btnIndex);
                    return;
                case R.id.btnOne:
                    pressKey(R.id.btnOne);
                    return;
                case R.id.btnTwo:
                    pressKey(R.id.btnTwo);
                    return;
                case R.id.btnThree:
                    pressKey(R.id.btnThree);
                    return;
                case R.id.btnFour:
                    pressKey(R.id.btnFour);
                    return;
                case R.id.btnFive:
                    pressKey(R.id.btnFive);
                    return;
                case R.id.btnSix:
                    pressKey(R.id.btnSix);
                    return;
                case R.id.btnSeven:
                    pressKey(R.id.btnSeven);
                    return;
                case R.id.btnEight:
                    pressKey(R.id.btnEight);
                    return;
                case R.id.btnNine:
                    pressKey(R.id.btnNine);
                    return;
                case R.id.btnZero:
                    pressKey(R.id.btnZero);
                    return;
                case R.id.btnNumpad:
                    // isShown() is also false when an ancestor is hidden, and in that case the
                    // dialpad is made visible and the number panel hidden. btnNumpad has no
                    // codeMap entry and never reaches pressKey, so it neither sends nor vibrates.
                    if (this.rlDialpad.isShown()) {
                        this.rlDialpad.setVisibility(View.GONE);
                        this.rlNumbers.setVisibility(View.VISIBLE);
                    } else {
                        this.rlDialpad.setVisibility(View.VISIBLE);
                        this.rlNumbers.setVisibility(View.GONE);
                    }
                    return;
                case R.id.arrowUp:
                    pressKey(R.id.arrowUp);
                    return;
                case R.id.arrowLeft:
                    pressKey(R.id.arrowLeft);
                    return;
                case R.id.arrowDown:
                    pressKey(R.id.arrowDown);
                    return;
                case R.id.arrowOk:
                    pressKey(R.id.arrowOk);
                    return;
                case R.id.btnMenu:
                    pressKey(R.id.btnMenu);
                    return;
                case R.id.btnR:
                    pressKey(R.id.btnR);
                    return;
                case R.id.btnG:
                    pressKey(R.id.btnG);
                    return;
                case R.id.btnY:
                    pressKey(R.id.btnY);
                    return;
                case R.id.btnB:
                    pressKey(R.id.btnB);
                    return;
                case R.id.btnPower:
                    pressKey(R.id.btnPower);
                    return;
                default:
                    return;
            }
        } else {
            // Sends the same way the switch cases do, with arrowRight as the codeMap key.
            pressKey(R.id.arrowRight);
        }
    }

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These views are assigned in onCreateView and used only to attach this fragment as click
     * listener. A few names differ from their ids, e.g. imgch_up holds imgChannalUp and
     * btnChannalList holds btnChanelList.
     */
    public ImageView imgvolup;
    public ImageView imgvoldn;
    public ImageView imgch_up;
    public ImageView imgch_dn;

    public ImageView btnPower;
    public ImageView btnMute;
    public ImageView btnAvTv;
    public ImageView btnChannalList;
    public ImageView btnIndex;
    public ImageView btnNumpad;
    public ImageView btnOne;
    public ImageView btnTwo;
    public ImageView btnThree;
    public ImageView btnFour;
    public ImageView btnFive;
    public ImageView btnSix;
    public ImageView btnSeven;
    public ImageView btnEight;
    public ImageView btnNine;
    public ImageView btnZero;

    public ImageView arrowUp;
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public ImageView arrowDown;
    public ImageView arrowOk;
    public ImageView btnMenu;
    public ImageView btnR;
    public ImageView btnG;
    public ImageView btnY;
    public ImageView btnB;

    /**
     * The full setup runs only on the first call, in this order: view lookups, code table,
     * listeners, then the transmitter.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, before the guard, so pressKey uses the activity from the latest
        // onCreateView.
        this.activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment returns the view and the framework
            // attaches it.
            rootView = inflater.inflate( R.layout.all_ir_fragments, container, false);
            errorNotifier = new IrErrorNotifier(getActivity());

            // Each lookup is cast to ImageView, so every id must exist in all_ir_fragments as an
            // ImageView; a missing id leaves the field null, and its setOnClickListener call below
            // then throws.
            btnPower = (ImageView) rootView.findViewById(R.id.btnPower);
            imgvoldn = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            imgvolup = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            imgch_up = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            imgch_dn = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) rootView.findViewById(R.id.btnMute);
            btnAvTv = (ImageView) rootView.findViewById(R.id.btnAvTv);
            btnChannalList = (ImageView) rootView.findViewById(R.id.btnChanelList);
            btnIndex = (ImageView) rootView.findViewById(R.id.btnIndex);

            btnOne = (ImageView) rootView.findViewById(R.id.btnOne);
            btnTwo = (ImageView) rootView.findViewById(R.id.btnTwo);
            btnThree = (ImageView) rootView.findViewById(R.id.btnThree);
            btnFour = (ImageView) rootView.findViewById(R.id.btnFour);
            btnFive = (ImageView) rootView.findViewById(R.id.btnFive);
            btnSix = (ImageView) rootView.findViewById(R.id.btnSix);
            btnSeven = (ImageView) rootView.findViewById(R.id.btnSeven);
            btnEight = (ImageView) rootView.findViewById(R.id.btnEight);
            btnNine = (ImageView) rootView.findViewById(R.id.btnNine);
            btnZero = (ImageView) rootView.findViewById(R.id.btnZero);

            // The two panels that onClick's numpad case toggles.
            rlDialpad = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            rlNumbers = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            arrowUp = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeft = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRight = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDown = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOk = (ImageView) rootView.findViewById(R.id.arrowOk);
            btnMenu = (ImageView) rootView.findViewById(R.id.btnMenu);
            btnR = (ImageView) rootView.findViewById(R.id.btnR);
            btnG = (ImageView) rootView.findViewById(R.id.btnG);
            btnNumpad = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnY = (ImageView) rootView.findViewById(R.id.btnY);
            btnB = (ImageView) rootView.findViewById(R.id.btnB);

            // Built only inside the rootView guard, so each code is converted once per fragment
            // instance rather than on every click.
            this.codeMap = new SparseArray();

            // Keys here must be the same ids that onClick passes to pressKey; an id with no entry
            // reaches sendSignal as null and ends in showError.
            this.codeMap.put(R.id.imgVolumeDown, this.buildSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
            this.codeMap.put(R.id.imgVolumeUp, this.buildSignal("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064A 0155 0055 0016 064A"));

            this.codeMap.put(R.id.imgChannalUp, this.buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 064C 0157 0055 0015 064C"));
            this.codeMap.put(R.id.imgChannalDown, this.buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 064E 0157 0055 0015 064E"));

            this.codeMap.put(R.id.btnMute, this.buildSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
            // An empty code is returned unchanged by buildSignal. Pressing these buttons therefore
            // always ends in showError, though the button still vibrates.
            this.codeMap.put(R.id.btnAvTv, this.buildSignal(""));
            this.codeMap.put(R.id.btnChanelList, this.buildSignal(""));
            this.codeMap.put(R.id.btnIndex, this.buildSignal(""));

            this.codeMap.put(R.id.btnOne, this.buildSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 064B"));
            this.codeMap.put(R.id.btnTwo, this.buildSignal("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 064B"));
            this.codeMap.put(R.id.btnThree, this.buildSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
            this.codeMap.put(R.id.btnFour,  this.buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064D 0157 0055 0016 064D"));
            this.codeMap.put(R.id.btnFive, this.buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
            this.codeMap.put(R.id.btnSix, this.buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0157 0055 0015 064C"));
            this.codeMap.put(R.id.btnSeven, this.buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
            this.codeMap.put(R.id.btnEight, this.buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 064C 0157 0054 0016 064C"));
            this.codeMap.put(R.id.btnNine, this.buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
            this.codeMap.put(R.id.btnZero, this.buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0015 0E47"));

            this.codeMap.put(R.id.btnPower, this.buildSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
            this.codeMap.put(R.id.btnMenu, this.buildSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0649 0156 0055 0015 0649"));
            this.codeMap.put(R.id.btnR, this.buildSignal(""));
            this.codeMap.put(R.id.btnG, this.buildSignal(""));
            this.codeMap.put(R.id.btnY, this.buildSignal(""));
            this.codeMap.put(R.id.btnB, this.buildSignal(""));

            // The arrow keys are keyed by their own view ids as well, including arrowRight, which
            // onClick handles outside its switch.
            codeMap.put(R.id.arrowUp, this.buildSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 0E41"));
            codeMap.put(R.id.arrowLeft, this.buildSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0016 064D"));
            codeMap.put(R.id.arrowRight, this.buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
            codeMap.put(R.id.arrowDown, this.buildSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
            codeMap.put(R.id.arrowOk,this.buildSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));

            // Every listener is this fragment, so routing depends only on v.getId() in onClick;
            // btnNumpad is registered too, though it has no code.
            btnPower.setOnClickListener(this);
            imgvoldn.setOnClickListener(this);
            imgvolup.setOnClickListener(this);
            imgch_up.setOnClickListener(this);
            imgch_dn.setOnClickListener(this);

            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChannalList.setOnClickListener(this);
            btnIndex.setOnClickListener(this);

            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
            btnThree.setOnClickListener(this);
            btnFour.setOnClickListener(this);
            btnFive.setOnClickListener(this);
            btnSix.setOnClickListener(this);
            btnSeven.setOnClickListener(this);
            btnEight.setOnClickListener(this);
            btnNine.setOnClickListener(this);
            btnZero.setOnClickListener(this);

            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            android.hardware.ConsumerIrManager mCIR = (android.hardware.ConsumerIrManager) activity.getSystemService("consumer_ir");
            // Created after the codes and listeners are set, but a click before this point would
            // still hit a null irTransmitter. sendSignal's catch turns that into showError.
            this.irTransmitter = new IrTransmitter(activity);
            // Keeps any exception from the emitter queries inside onCreateView, so the view is
            // still returned.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        int minFrequency = carrierFrequencyRange.getMinFrequency();
                        int maxFrequency = carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {

            }

        }
        // On later calls this returns the same cached view, with its listeners and codes already
        // in place.
        return rootView;
    }
}
