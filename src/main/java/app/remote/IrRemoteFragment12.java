/*
 * A fragment that acts as a TV infrared remote: each key on the screen sends one fixed infrared
 * code through the phone's IR emitter and gives a short vibration. The first call to onCreateView
 * inflates the layout, finds the views, converts every key's hex code once with convertToTimings
 * into a comma-separated timing string stored under that key's view id, registers one shared click
 * handler and creates the transmitter. A click goes from onClick to pressKey to sendCode, which
 * looks up the string by view id, splits it into a frequency and a pattern, and passes them to
 * IrTransmitter. The numpad key does not transmit; it swaps which of two key layouts is visible.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * The fragment is its own click listener, so the view id of the clicked key drives both the branch
 * in onClick and the lookup in irCodeTable; a key view and its table entry must share the same id.
 */
public class IrRemoteFragment12 extends Fragment implements View.OnClickListener {
    /**
     * Shown in two cases: when no emitter is present, and when anything in sendCode throws, such
     * as a missing or unparsable timing string.
     */
    public IrErrorNotifier fallbackNotifier;
    /**
     * Maps a key's view id to its converted timing string, "frequency,duration,duration,...," with
     * a trailing comma. It is filled once, in the first onCreateView, and only read afterwards.
     */
    public SparseArray<String> irCodeTable;
    /**
     * Set again on every onCreateView call, even when the cached view is reused; pressKey uses it
     * to reach the vibrator service.
     */
    public FragmentActivity activity;
    public ImageView powerView, btnNumpadView, btnMenuView, btnMuteView, btnAvTvView, btnChannelListView,btnIndexView;
    /**
     * Cached after the first inflation; because it is non-null on later onCreateView calls, setup
     * and the table build run only once per fragment instance.
     */
    public View rootView;
    public ImageView btnRView, btnGView, btnYView, btnBView;

    public ImageView btnOneView, btnTwoView, btnThreeView, btnFourView, btnFiveView, btnSixView, btnSevenView, btnEightView, btnNineView, btnZeroView;
    public ImageView imgVolumeDownView, imgVolumeUpView, imgChannelUpView, imgChannelDownView;
    public ImageView arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView;

    /**
     * Always kept in opposite visibility states by the numpad branch of onClick, so exactly one of
     * the two key groups is on screen after each toggle.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    /**
     * Created in onCreateView. sendCode relies on it for both the emitter check and the transmit
     * call.
     */
    public IrTransmitter irTransmitter;

    // Turns a hex IR code (header words, then durations in carrier cycles) into
    // "frequency,duration,duration,..."; on a parse error the input is returned unchanged.
    public final String convertToTimings(String s) {

        // Starts as the input so the catch path returns it untouched. Every step that can throw
        // comes before timing is reset to "", so the result is either the untouched input or a
        // complete converted string.
        String timing = s;
        try {

            // Wrapped in an ArrayList because the Arrays.asList view cannot shrink, and the header
            // words are removed below.
            List<String> split_ir = new ArrayList<>(Arrays.asList(s.split(" ")));
            // Header words are handled by position only: the first is dropped, the second becomes
            // the frequency, and the third and fourth are dropped whatever their values. With
            // fewer than four words a remove throws, and the input comes back unchanged. An empty
            // string gives a one-element list, so the second remove throws and "" is returned.
            split_ir.remove(0);
            // Parsed as base 16. For an input of "0000 0064 0001 0001 000A 0014", frequency is
            // 0x64 = 100.
            int frequency = Integer.parseInt(split_ir.remove(0), 16); //freq
            split_ir.remove(0);
            split_ir.remove(0);

            // Only duration words remain at this point. Each is replaced in place by its decimal
            // value times 26; a word that is not hex makes parseInt throw and the input is
            // returned.
            for (int k = 0; k < split_ir.size(); k++) {
                int tt = Integer.parseInt(split_ir.get(k), 16);
                // Continuing the example, 000A becomes 10 × 26 = 260 and 0014 becomes 20 × 26 =
                // 520. A four-digit word gives at most 65535 × 26 = 1,703,910, which fits in an
                // int.
                split_ir.set(k, Integer.toString(tt * 26));
            }

            // With frequency 100 this is 1e6 / 24.1246 ≈ 41451.46, and the int cast truncates it
            // to 41451. A frequency of 0 divides by 0.0 and gives Infinity, which the cast turns
            // into Integer.MAX_VALUE rather than an exception.
            double pulse = 1e6 / (double) (frequency * 0.241246);
            // Placed at index 0 because sendCode treats the first comma-separated field as the
            // frequency and everything after it as the pattern.
            split_ir.add(0, Integer.toString((int) pulse));

            timing = "";
            // Every element, the last included, gets a trailing comma, so the example yields
            // "41451,260,520,". String.split drops trailing empty strings, so sendCode never sees
            // an empty last field.
            for (String temm : split_ir) {
                timing = timing + temm + ",";
            }

        } catch (Exception e) {
        }
        return timing;
    }

    /**
     * Looks up the key's timing string, splits it into carrier frequency and pattern, and hands
     * both to the transmitter. Every failure path, including a missing entry, ends in
     * fallbackNotifier.showError instead of propagating.
     */
    public final void sendCode(int panelName_id) {
        try {
            // Checked on every press rather than once at setup. On a device without an emitter,
            // the table lookup and parsing are skipped.
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry makes get return null. String.valueOf then yields "null",
                // whose parse below throws and is caught. An unconverted hex string has no commas,
                // so it becomes a single field and fails the same way.
                String[] timings = (String.valueOf(irCodeTable.get(panelName_id))).split(",");

                // first entry is the carrier frequency, the rest is the pattern
                int[] d = new int[timings.length - 1];
                // Copies fields 1..n-1 into the pattern array. For "41451,260,520," this gives d =
                // {260, 520} and frequency 41451.
                for (int i = 0; i < d.length; i++) {
                    d[i] = Integer.parseInt(timings[i + 1]);
                }
                // The pattern is the first argument and the frequency the second, the reverse of
                // their order in the stored string.
                irTransmitter.transmit(d, Integer.parseInt(timings[0]));
            } else {
                // Only the missing-emitter branch logs; the catch below reports errors without
                // logging.
                Log.e("LOG", "not supported options");
                fallbackNotifier.showError();
            }
        } catch (Exception e) {
            // Catches parse errors from the lookup and anything thrown by the transmitter, so a
            // bad table entry never crashes the click handler.
            fallbackNotifier.showError();
        }
    }

    /**
     * Sends the key's code and then vibrates for 100 ms. The vibration runs whether or not sending
     * succeeded, so the user gets feedback even when an error is shown.
     */
    public final void pressKey(int id) {
        try {
            // Exceptions from sendCode are swallowed here so that the vibration below still runs.
            sendCode(id);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 added VibrationEffect; older releases take the plain millisecond overload. Both
        // branches request the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Every transmitting key forwards its own view id unchanged, so adding a key means adding a
     * case here, a table entry in onCreateView and a listener registration. All 29 ids forwarded
     * here have an entry in irCodeTable.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;
            // The numpad key is the only case that does not call pressKey, so it neither transmits
            // nor vibrates. isShown is false if the view or any ancestor is hidden, and in that
            // case the dial pad is the one made visible.
            case R.id.btnNumpad:
                // toggle between the dial pad and the number keys
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;

            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the cache check, so the field follows the current host activity even
        // when the old view is returned.
        activity = getActivity();
        // Skipped on later calls, so views, the code table, listeners and the transmitter are
        // built once and kept for the life of the fragment instance.
        if (rootView == null) {
            // Inflated with attachToRoot false; the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created only here, so a fragment whose first onCreateView has not run has no
            // notifier for sendCode to use.
            fallbackNotifier = new IrErrorNotifier(getActivity());
            powerView = rootView.findViewById(R.id.btnPower);
            imgVolumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUpView = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDownView = rootView.findViewById(R.id.imgChannalDown);
            btnMuteView = rootView.findViewById(R.id.btnMute);
            btnAvTvView = rootView.findViewById(R.id.btnAvTv);
            btnChannelListView  = rootView.findViewById(R.id.btnChanelList);
            btnIndexView = rootView.findViewById(R.id.btnIndex);
            btnOneView = rootView.findViewById(R.id.btnOne);
            btnTwoView = rootView.findViewById(R.id.btnTwo);
            btnThreeView = rootView.findViewById(R.id.btnThree);
            btnFourView = rootView.findViewById(R.id.btnFour);
            btnFiveView = rootView.findViewById(R.id.btnFive);
            btnSixView = rootView.findViewById(R.id.btnSix);
            btnSevenView = rootView.findViewById(R.id.btnSeven);
            btnEightView = rootView.findViewById(R.id.btnEight);
            btnNineView = rootView.findViewById(R.id.btnNine);
            btnZeroView = rootView.findViewById(R.id.btnZero);

            // These two containers are what the numpad branch of onClick toggles; each holds a
            // different group of keys.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpView = rootView.findViewById(R.id.arrowUp);
            arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            arrowRightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);

            btnMenuView = rootView.findViewById(R.id.btnMenu);

            btnRView = rootView.findViewById(R.id.btnR);
            btnGView = rootView.findViewById(R.id.btnG);
            btnNumpadView = rootView.findViewById(R.id.btnNumpad);
            btnYView = rootView.findViewById(R.id.btnY);
            btnBView = rootView.findViewById(R.id.btnB);

            // Built from scratch each time this block runs. The key is the same view id that
            // onClick forwards to pressKey, so a mistyped id here shows up only as an error notice
            // when that key is pressed.
            irCodeTable = new SparseArray<>();
            // Each hex string goes through convertToTimings once, here, so a press only splits and
            // parses the stored decimal string. A string that fails to convert is stored unchanged
            // and fails later in sendCode.
            irCodeTable.put(R.id.imgVolumeDown, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.imgVolumeUp, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.imgChannalUp, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.imgChannalDown, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnMute, convertToTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnAvTv, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
            // The conversion works by word position alone, so this entry goes through the same
            // drop-parse-drop-drop header handling as every other entry, whatever its header words
            // hold.
            irCodeTable.put(R.id.btnChanelList, convertToTimings("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodeTable.put(R.id.btnIndex, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));


            irCodeTable.put(R.id.btnOne, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.btnTwo, convertToTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnThree, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnFour, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.btnFive, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnSix, convertToTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnSeven, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnEight, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.btnNine, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnZero, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

            irCodeTable.put(R.id.btnPower, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.btnMenu, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnR, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.btnG, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnY, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.btnB, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));

            irCodeTable.put(R.id.arrowUp, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.arrowLeft, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.arrowRight, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
            irCodeTable.put(R.id.arrowDown, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));
            irCodeTable.put(R.id.arrowOk, convertToTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));


            // Registers this fragment on 30 views: the 29 transmitting keys and the numpad toggle.
            // A view left out here never reaches onClick even if it has a case and a table entry.
            powerView.setOnClickListener(this);
            imgVolumeDownView.setOnClickListener(this);
            imgVolumeUpView.setOnClickListener(this);
            imgChannelUpView.setOnClickListener(this);
            imgChannelDownView.setOnClickListener(this);
            btnMuteView.setOnClickListener(this);
            btnAvTvView.setOnClickListener(this);
            btnChannelListView.setOnClickListener(this);
            btnIndexView.setOnClickListener(this);
            btnOneView.setOnClickListener(this);
            btnTwoView.setOnClickListener(this);
            btnThreeView.setOnClickListener(this);
            btnFourView.setOnClickListener(this);
            btnFiveView.setOnClickListener(this);
            btnSixView.setOnClickListener(this);
            btnSevenView.setOnClickListener(this);
            btnEightView.setOnClickListener(this);
            btnNineView.setOnClickListener(this);
            btnZeroView.setOnClickListener(this);
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            btnMenuView.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            btnNumpadView.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned before the view is returned, so it is already set when the first click
            // reaches sendCode.
            irTransmitter = new IrTransmitter(activity);
            // The emitter probe runs inside a try, so any exception while querying the emitter or
            // its carrier ranges is dropped and the view is still returned.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    // Walks each carrier frequency range the transmitter reports, reading its
                    // minimum and maximum. Nothing here checks the stored frequencies against
                    // these ranges.
                    for (ConsumerIrManager.CarrierFrequencyRange freqs : irTransmitter.getCarrierFrequencies()) {
                        int x = freqs.getMinFrequency();
                        int y = freqs.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the same cached view on every call after the first.
        return rootView;
    }
}
