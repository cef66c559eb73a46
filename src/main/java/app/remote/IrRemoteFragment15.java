/*
 * Runs a TV remote control screen that sends infrared key codes when its buttons are tapped.
 * onCreateView inflates the layout once, finds every button, converts each key's Pronto hex string
 * into a comma-separated "frequency,duration,…" string stored in codeTable under the button's view
 * id, registers the fragment as the click listener and creates the IrTransmitter. A tap goes
 * onClick → pressKey → transmitKey, which looks up the string by view id, parses it and transmits
 * it, or shows an error through IrErrorNotifier; every tap also vibrates. All shared fields are
 * set in onCreateView, so it must run before any click arrives.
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
 * Acts as the single click listener for every key, so one switch on the view id decides what each
 * tap does.
 */
public class IrRemoteFragment15 extends Fragment implements View.OnClickListener {

    /**
     * Cached inflated layout; once set, later onCreateView calls return it unchanged and skip all
     * setup below.
     */
    public View rootView;

    /**
     * Maps a button's view id to its converted code string, as produced by convertPronto, e.g.
     * "39857,546,…,". It is filled once and only read afterwards.
     */
    public SparseArray<String> codeTable;

    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton
            , oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, numpadButton
            , arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton, rButton, gButton, yButton, bButton;

    /**
     * Created in onCreateView with the host activity; transmitKey calls it whenever sending is
     * impossible or fails.
     */
    public IrErrorNotifier unsupportedNotifier;
    /**
     * The two layouts are toggled against each other by the numpad button, so at most one of them
     * is visible after a toggle.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Created at the end of the first onCreateView; transmitKey calls it on every press.
     */
    public IrTransmitter irTransmitter;

    /**
     * Host activity, refreshed on every onCreateView; pressKey uses it to get the vibrator
     * service.
     */
    public FragmentActivity activity;

    /**
     * Converts a Pronto hex code into "frequency,d1,d2,…,dn," with a trailing comma. The first
     * four words (format word, frequency word, and the two burst-pair counts) are taken off, each
     * remaining hex word is multiplied by 26, and the carrier frequency in hertz is put in front.
     * If any step throws, the input string is returned untouched.
     */
    public final String convertPronto(String code) {
        try {
            // Splits on single spaces only; two spaces in a row give an empty token, which makes
            // parseInt throw and sends control to the catch.
            ArrayList<String> newCode = new ArrayList<>(Arrays.asList(code.split(" ")));
            // The format word is dropped without being checked, so a non-raw code is converted as
            // if it were raw.
            newCode.remove(0); //0000
            // The second Pronto word is the carrier divisor, read as hex; for example, "0068"
            // gives 104.
            int freq = Integer.parseInt(newCode.remove(0), 16); //Frequency
            // Drops both burst-pair counts, so the once and repeat sequences are not told apart
            // and all remaining words go out as one pattern.
            newCode.remove(0);
            newCode.remove(0);
            for (int i = 0; i < newCode.size(); i++) {  //Processing each value
                // Each word counts carrier cycles, and the fixed factor 26 turns it into a
                // duration whatever the real frequency is; for example, "0015" is 21, which
                // becomes 546.
                newCode.set(i, Integer.toString(Integer.parseInt(newCode.get(i), 16) * 26));
            }
            // Pronto carrier formula: with a divisor of 104, 104 × 0.241246 ≈ 25.0896 and 1000000
            // / 25.0896 ≈ 39857.2, which the int cast truncates to 39857. A divisor of 0 gives an
            // infinite double, which the cast turns into Integer.MAX_VALUE instead of throwing.
            freq = (int) (1000000 / (freq * 0.241246));
            // The frequency goes in front so transmitKey can read it from the first element.
            newCode.add(0, Integer.toString(freq));
            // Reset only after every parse has succeeded, so the catch path still has the original
            // text to return.
            code = "";
            // Every value, the last included, is followed by a comma; String.split drops trailing
            // empty strings, so transmitKey never sees an empty last element.
            for (String c : newCode) {      //Creating a line
                code += c + ",";
            }
        } catch (Exception e) {           //Errors (for example, incompatible codes)
        }
        // After a failure this is the raw Pronto text, which contains no commas; transmitKey then
        // parses the whole string as the frequency, throws, and shows the error.
        return code;
    }

    /**
     * Sends the stored code for a view id, or reports through unsupportedNotifier when there is no
     * emitter or the code cannot be parsed or sent. The code is split on commas, the first value
     * is used as the frequency and the rest as the duration array.
     */
    public final void transmitKey(int key) {
        try {
            // Checked on every press rather than once at creation, so a device without an emitter
            // reaches the else branch each time.
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry makes get return null and String.valueOf turn it into
                // "null", so parseInt throws and the catch shows the error. Every id that onClick
                // passes here has an entry.
                String yourIrCode = String.valueOf(codeTable.get(key));
                //Format: freq,press,response,press,response...,press     an odd number
                String[] data = yourIrCode.split(",");
                // Holds one slot fewer than the string has values, because data[0] is the
                // frequency; a string with only a frequency gives an empty array.
                int[] arr = new int[data.length - 1];
                for (int i = 0; i < arr.length; i++)
                    arr[i] = Integer.parseInt(data[i + 1]);
                // The frequency is parsed from the first element, after the durations, so a bad
                // duration fails before it.
                irTransmitter.transmit(arr, Integer.parseInt(data[0]));  //transmitting
            } else {
                // Logged and reported to the user; nothing is sent.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showError();
            }
        } catch (Exception e) {
            // Catches parse errors, a null transmitter or notifier, and failures from transmit
            // itself, and sends them all to the same error display.
            unsupportedNotifier.showError();
        }
    }

    /**
     * Sends the key and then vibrates for 100 ms, whether or not sending worked, so every tap
     * gives the same feedback.
     */
    public final void pressKey(int key) {

        try {
            // transmitKey already handles its own failures; this catch also swallows anything
            // thrown by showError, so the vibration below still runs.
            transmitKey(key);
        } catch (Exception e) {
        }

        // Uses the activity stored in onCreateView; if a click could arrive before that call, this
        // would throw.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 (O) the one-shot effect is used with the device's default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(100,
                    VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Older API levels only offer the duration-based call, deprecated in later releases.
            vibrator.vibrate(100);
        }


    }


    /**
     * The view id is passed straight to pressKey and is also the codeTable key, so adding a key
     * means adding a case here, a table entry and a listener registration in onCreateView.
     */
    @Override
    public final void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;

            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;

            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;

            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;

            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;

            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;

            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;

            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;

            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;

            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;

            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;

            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;

            case R.id.btnR:
                pressKey(R.id.btnR);
                break;

            case R.id.btnG:
                pressKey(R.id.btnG);
                break;

            case R.id.btnY:
                pressKey(R.id.btnY);
                break;

            case R.id.btnB:
                pressKey(R.id.btnB);
                break;

            // The numpad button sends nothing and does not vibrate; it only swaps which layout is
            // shown. isShown is true only if the dialpad and all of its ancestors are visible, so
            // a hidden parent leads to the else branch.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Builds everything on the first call only, then returns the same view every time.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Refreshed before the cache check so pressKey always reaches the current host activity,
        // even when the cached view is reused.
        activity = getActivity();

        //region Ids
        if (rootView == null) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Built once alongside the view, so it stays tied to the activity that was current on
            // the first creation.
            unsupportedNotifier = new IrErrorNotifier(getActivity());

            // Each lookup expects the id in this layout; a missing one returns null and the
            // matching setOnClickListener call below throws.
            powerButton = rootView.findViewById(R.id.btnPower);
            volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView.findViewById(R.id.imgChannalDown);
            muteButton = rootView.findViewById(R.id.btnMute);
            avTvButton = rootView.findViewById(R.id.btnAvTv);
            channelListButton = rootView.findViewById(R.id.btnChanelList);
            indexButton = rootView.findViewById(R.id.btnIndex);
            oneButton = rootView.findViewById(R.id.btnOne);
            twoButton = rootView.findViewById(R.id.btnTwo);
            threeButton = rootView.findViewById(R.id.btnThree);
            fourButton = rootView.findViewById(R.id.btnFour);
            fiveButton = rootView.findViewById(R.id.btnFive);
            sixButton = rootView.findViewById(R.id.btnSix);
            sevenButton = rootView.findViewById(R.id.btnSeven);
            eightButton = rootView.findViewById(R.id.btnEight);
            nineButton = rootView.findViewById(R.id.btnNine);
            zeroButton = rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            rButton = rootView.findViewById(R.id.btnR);
            gButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yButton = rootView.findViewById(R.id.btnY);
            bButton = rootView.findViewById(R.id.btnB);

            //endregion

            codeTable = new SparseArray<>();
            // Every code is converted once here; a string that fails conversion is stored as its
            // raw text and only shows up as an error when its key is pressed.
            codeTable.put(R.id.imgVolumeDown, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
            codeTable.put(R.id.imgVolumeUp, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8"));
            codeTable.put(R.id.imgChannalUp, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
            codeTable.put(R.id.imgChannalDown, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
            codeTable.put(R.id.btnMute, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0040 0016 05FA 0157 0056 0015 05FA"));
            // The third and fourth words of this code differ from those of the codes above;
            // convertPronto discards both words, so all codes are processed the same way.
            codeTable.put(R.id.btnAvTv, convertPronto("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
            codeTable.put(R.id.btnChanelList, convertPronto("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            codeTable.put(R.id.btnIndex, convertPronto("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
            codeTable.put(R.id.btnOne, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
            codeTable.put(R.id.btnTwo, convertPronto("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43"));
            codeTable.put(R.id.btnThree, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E42"));
            codeTable.put(R.id.btnFour, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 05F9 0155 0055 0015 0E43"));
            codeTable.put(R.id.btnFive, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
            codeTable.put(R.id.btnSix, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
            codeTable.put(R.id.btnSeven, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E49"));
            codeTable.put(R.id.btnEight, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
            codeTable.put(R.id.btnNine, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
            codeTable.put(R.id.btnZero, convertPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E43"));
            codeTable.put(R.id.btnPower, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
            codeTable.put(R.id.btnMenu, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
            codeTable.put(R.id.btnR, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
            codeTable.put(R.id.btnG, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA"));
            codeTable.put(R.id.btnY, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));
            codeTable.put(R.id.btnB, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
            codeTable.put(R.id.arrowUp, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 0040 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0017 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
            codeTable.put(R.id.arrowLeft, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0041 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 003F 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0016 0016 0040 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0016 0016 0015 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
            codeTable.put(R.id.arrowRight, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0040 0015 0015 0016 0016 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));
            codeTable.put(R.id.arrowDown, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0016 0016 003F 0016 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
            codeTable.put(R.id.arrowOk, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));

            // Registration must come after the field lookups above; every button, the numpad one
            // included, routes through onClick.
            powerButton.setOnClickListener(this);

            volumeDownButton.setOnClickListener(this);

            volumeUpButton.setOnClickListener(this);

            channelUpButton.setOnClickListener(this);

            channelDownButton.setOnClickListener(this);

            muteButton.setOnClickListener(this);

            avTvButton.setOnClickListener(this);

            channelListButton.setOnClickListener(this);

            indexButton.setOnClickListener(this);

            oneButton.setOnClickListener(this);

            twoButton.setOnClickListener(this);

            threeButton.setOnClickListener(this);

            fourButton.setOnClickListener(this);

            fiveButton.setOnClickListener(this);

            sixButton.setOnClickListener(this);

            sevenButton.setOnClickListener(this);

            eightButton.setOnClickListener(this);

            nineButton.setOnClickListener(this);

            zeroButton.setOnClickListener(this);

            arrowUpButton.setOnClickListener(this);

            arrowLeftButton.setOnClickListener(this);

            arrowRightButton.setOnClickListener(this);

            arrowDownButton.setOnClickListener(this);

            arrowOkButton.setOnClickListener(this);

            menuButton.setOnClickListener(this);

            rButton.setOnClickListener(this);

            gButton.setOnClickListener(this);

            numpadButton.setOnClickListener(this);

            yButton.setOnClickListener(this);

            bButton.setOnClickListener(this);

            // The transmitter is created right after this line, on the first creation only, so
            // transmitKey finds it set for any click handled by this view.
            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            //Checking for the availability of IR blaster in the device (as well as the availability of API)
            irTransmitter = new IrTransmitter(activity);  //creating a transmitter
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
                // IR Transmitter not supported
            }
        }
        // Returned as-is on later calls, with its listeners and codeTable unchanged.
        return rootView;
    }
}
