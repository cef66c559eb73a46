/*
 * Turns the screen into a TV infrared remote whose buttons fire fixed IR commands. On the first
 * onCreateView it inflates the layout, converts a hex pulse code for each button into a comma
 * string and stores it in commandCodes under the button's view id, then registers itself as click
 * listener on every button. A click goes from onClick to sendCommandWithVibration to sendCommand,
 * which splits the stored string into a carrier frequency and pulse pattern and hands them to
 * IrTransmitter, or calls IrErrorNotifier when that is not possible, and then the phone vibrates.
 * onCreateView must run before any click, because it creates commandCodes, irTransmitter and
 * irErrorNotifier.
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
 * One listener object serves every button, so onClick tells buttons apart by view id, and the same
 * id is the key into commandCodes.
 */
public class AllIrFragment extends Fragment implements View.OnClickListener {
    public ImageView btnBView;
    public ImageView btnGView;
    public ImageView btnMenuView;
    public ImageView btnNumpadView;
    public ImageView btnRView;
    public ImageView btnYView;
    public ImageView arrowDownView;
    public ImageView arrowLeftView;
    public ImageView arrowRightView;
    public ImageView arrowOkView;
    public ImageView arrowUpView;
    /**
     * Raw SparseArray keyed by R.id values, each holding the output of convertHexCode for that
     * button, built once in onCreateView; a key with no entry reads back as null.
     */
    public SparseArray commandCodes;
    /**
     * Created in onCreateView and used by sendCommand for both the no-emitter case and any parse
     * or transmit failure.
     */
    public IrErrorNotifier irErrorNotifier;
    /**
     * Assigned in onCreateView after the listeners are registered; clicks are dispatched on the
     * same main thread, so none reaches sendCommand before the assignment finishes.
     */
    public IrTransmitter irTransmitter;
    public ImageView powerView;
    public ImageView volumeDownView;
    public ImageView volumeUpView;
    public ImageView channelUpView;
    public ImageView channelDownView;
    public RelativeLayout rlDialpad;
    public RelativeLayout rlNumbers;
    public ImageView btnMute;
    public ImageView avTvView;
    public ImageView channelListView;
    public ImageView indexView;
    public ImageView oneView;
    public ImageView twoView;
    public ImageView threeView;
    public ImageView fourView;
    public ImageView fiveView;
    public ImageView sixView;
    public ImageView sevenView;
    public ImageView eightView;
    public ImageView nineView;
    public ImageView zeroView;
    /**
     * Refreshed on every onCreateView call and used by sendCommandWithVibration to look up the
     * vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Acts as a cache: once it is set, later onCreateView calls skip inflation and the whole setup
     * block and return this same view.
     */
    public View rootView;

    @Override
    public final void onClick(View view) {
        // Every sending case passes the clicked id straight through, so a button only works if its
        // id is also a key in commandCodes; the default case ignores ids that match none of the
        // cases.
        switch (view.getId()) {
            case R.id.arrowDown:
                sendCommandWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                sendCommandWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                sendCommandWithVibration(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                sendCommandWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                sendCommandWithVibration(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                sendCommandWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnB:
                sendCommandWithVibration(R.id.btnB);
                break;
            case R.id.btnChanelList:
                sendCommandWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                sendCommandWithVibration(R.id.btnEight);
                break;
            case R.id.btnFive:
                sendCommandWithVibration(R.id.btnFive);
                break;
            case R.id.btnFour:
                sendCommandWithVibration(R.id.btnFour);
                break;
            case R.id.btnG:
                sendCommandWithVibration(R.id.btnG);
                break;
            case R.id.btnIndex:
                sendCommandWithVibration(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                sendCommandWithVibration(R.id.btnMenu);
                break;
            case R.id.btnMute:
                sendCommandWithVibration(R.id.btnMute);
                break;
            case R.id.btnNine:
                sendCommandWithVibration(R.id.btnNine);
                break;
            case R.id.btnNumpad:
                // The numpad button only swaps which of the two panels is visible: if the dialpad
                // is showing, it hides it and shows rlNumbers, otherwise the reverse; it returns
                // early so nothing is sent and no vibration happens.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                    return;
                }
                rlDialpad.setVisibility(View.VISIBLE);
                rlNumbers.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                sendCommandWithVibration(R.id.btnOne);
                break;
            case R.id.btnPower:
                sendCommandWithVibration(R.id.btnPower);
                break;
            case R.id.btnR:
                sendCommandWithVibration(R.id.btnR);
                break;
            case R.id.btnSeven:
                sendCommandWithVibration(R.id.btnSeven);
                break;
            case R.id.btnSix:
                sendCommandWithVibration(R.id.btnSix);
                break;
            case R.id.btnThree:
                sendCommandWithVibration(R.id.btnThree);
                break;
            case R.id.btnTwo:
                sendCommandWithVibration(R.id.btnTwo);
                break;
            case R.id.btnY:
                sendCommandWithVibration(R.id.btnY);
                break;
            case R.id.btnZero:
                sendCommandWithVibration(R.id.btnZero);
                break;
            case R.id.imgChannalDown:
                sendCommandWithVibration(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                sendCommandWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                sendCommandWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendCommandWithVibration(R.id.imgVolumeUp);
                break;
            default:
                break;
        }
    }

    // Turns a space-separated hex code into "frequency,duration,duration,...,"; returns the input if it can't be parsed.
    public final String convertHexCode(String irCode) {
        // Starts as the input, so if any step below throws, the caller gets the original hex text
        // back unchanged.
        String buildStr = irCode;

        try {
            // Tokens must be separated by single spaces; a doubled space would yield an empty
            // token, which makes parseInt throw and the input be returned.
            String[] singleCodes = irCode.split(" ");
            ArrayList<String> rawSeq = new ArrayList<>(Arrays.asList(singleCodes));
            // Token layout assumed: the first token is dropped, the second is the frequency field,
            // the third and fourth are dropped, and everything after is durations.
            rawSeq.remove(0);
            // Parsed as hex, e.g. "0064" gives 100; with fewer than two tokens this remove throws
            // IndexOutOfBoundsException, which is why an empty input ends up returned as-is.
            int i = Integer.parseInt(rawSeq.remove(0), 16);
            rawSeq.remove(0);
            rawSeq.remove(0);
            // Converts each remaining hex duration in place to decimal times 26, e.g. "0002"
            // becomes "52" and "0003" becomes "78"; a four-digit token tops out at 65535*26 =
            // 1,703,910, well inside int range.
            for (int j = 0; j < rawSeq.size(); j++) {
                rawSeq.set(j, Integer.toString(Integer.parseInt(rawSeq.get(j), 16) * 26));
            }
            // Worked example: a frequency field of 100 gives 24.1246, and 1,000,000 / 24.1246
            // truncates to 41451; a field of 0 divides by 0.0, giving Infinity, which the int cast
            // turns into Integer.MAX_VALUE rather than throwing.
            double khz = 0.241246 * i;
            int empty = (int) (1000.0 * 1000.0 / khz);
            // The computed frequency goes first so sendCommand can read it from index 0 and treat
            // every later value as a duration.
            rawSeq.add(0, Integer.toString(empty));
            buildStr = "";
            // Each value is followed by a comma, so "0000 0064 0001 0000 0002 0003" becomes
            // "41451,52,78,"; the trailing comma is harmless because String.split drops trailing
            // empty strings.
            for (Iterator<String> iterator = rawSeq.iterator(); iterator.hasNext(); ) {
                buildStr = buildStr + iterator.next() + ",";
            }
        } catch (Exception e) {
        }

        // Either the comma string or, on any exception, the untouched input, so callers cannot
        // tell a failure from the return value's type alone.
        return buildStr;
    }

    /**
     * Expects the stored string to be "frequency,duration,duration,..." and sends it only when the
     * device reports an IR emitter; every failure ends in irErrorNotifier.showError().
     */
    public final void sendCommand(int i) {
        try {
            // Checked on every press rather than cached, so a missing emitter shows the error each
            // time a button is tapped.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf on the raw Object turns a missing entry into the text "null"; its
                // split then yields one token that parseInt rejects, so an unmapped id ends in the
                // error path.
                String[] split = String.valueOf(commandCodes.get(i)).split(",");
                // One shorter than the token count because index 0 is the frequency; "41451,52,78"
                // gives the pattern [52, 78] and frequency 41451.
                int[] arr = new int[split.length - 1];
                for (int i2 = 0; i2 < arr.length; i2++) {
                    arr[i2] = Integer.parseInt(split[i2 + 1]);
                }
                // Frequency is parsed last, after the pattern, so a bad duration or frequency
                // throws NumberFormatException before transmit is reached; an empty stored string
                // gives a zero-length pattern and then fails on parseInt("").
                irTransmitter.transmit(arr, Integer.parseInt(split[0]));
            } else {
                Log.e("LOG", "not supported options");
                irErrorNotifier.showError();
            }
        } catch (Exception e) {
            irErrorNotifier.showError();
        }
    }

    /**
     * Haptic feedback follows every press, whether the command was sent, reported an error or
     * failed.
     */
    public final void sendCommandWithVibration(int i) {
        try {
            // sendCommand catches its own exceptions, so this guard only matters if showError
            // itself throws; either way the vibration below still runs.
            sendCommand(i);
        } catch (Exception e) {
        }

        // Relies on activity having been set by onCreateView; the vibrator lookup is repeated on
        // every press rather than stored.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a VibrationEffect: a 100 ms one-shot where -1 means the default
        // amplitude; older releases fall back to the plain duration call below.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
            return;
        }
        // Same 100 ms buzz for releases below API 26, using the older duration-only method.
        vibrator.vibrate(100);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Taken before the cache check so a re-created view hierarchy after reattachment still has
        // the current activity for vibration.
        activity = getActivity();
        // All setup below runs only the first time; later calls return the kept view, so the
        // listeners and the command map are not built twice.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Built from getActivity() here, and the view lookups below must run after the inflate
            // call because they search rootView.
            irErrorNotifier = new IrErrorNotifier(getActivity());
            powerView = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownView = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownView = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvView = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListView = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexView = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneView = (ImageView) rootView.findViewById(R.id.btnOne);
            twoView = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeView = (ImageView) rootView.findViewById(R.id.btnThree);
            fourView = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveView = (ImageView) rootView.findViewById(R.id.btnFive);
            sixView = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenView = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightView = (ImageView) rootView.findViewById(R.id.btnEight);
            nineView = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroView = (ImageView) rootView.findViewById(R.id.btnZero);
            rlDialpad = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            rlNumbers = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpView = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftView = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightView = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.id.arrowOk);
            btnMenuView = (ImageView) rootView.findViewById(R.id.btnMenu);
            btnRView = (ImageView) rootView.findViewById(R.id.btnR);
            btnGView = (ImageView) rootView.findViewById(R.id.btnG);
            btnNumpadView = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnYView = (ImageView) rootView.findViewById(R.id.btnY);
            btnBView = (ImageView) rootView.findViewById(R.id.btnB);
            // Filled right after the views are found; each key matches a case in onClick, and each
            // value has already gone through convertHexCode, so conversion cost is paid once per
            // fragment instance.
            commandCodes = new SparseArray();
            // All the filled codes share one token layout, so each one converts to a frequency
            // followed by its scaled durations.
            commandCodes.put(R.id.imgVolumeDown, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.imgVolumeUp, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.imgChannalUp, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.imgChannalDown, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 003E 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnMute, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            // An empty code stays an empty string after conversion, so pressing this button, when
            // an emitter is present, shows the IR error instead of sending anything.
            commandCodes.put(R.id.btnAvTv, convertHexCode(""));
            commandCodes.put(R.id.btnChanelList, convertHexCode(""));
            commandCodes.put(R.id.btnIndex, convertHexCode(""));
            commandCodes.put(R.id.btnOne, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnTwo, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnThree, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnFour, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnFive, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnSix, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnSeven, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnEight, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnNine, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnZero, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnPower, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.btnMenu, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            // These four colour-style buttons also map to empty strings, so they behave like the
            // AV/TV, channel list and index buttons and show the error when pressed.
            commandCodes.put(R.id.btnR, convertHexCode(""));
            commandCodes.put(R.id.btnG, convertHexCode(""));
            commandCodes.put(R.id.btnY, convertHexCode(""));
            commandCodes.put(R.id.btnB, convertHexCode(""));
            commandCodes.put(R.id.arrowUp, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.arrowLeft, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.arrowRight, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 0653 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.arrowDown, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            commandCodes.put(R.id.arrowOk, convertHexCode("0000 006D 0022 0002 014E 00A7 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 0652 014E 0053 0014 0DE7"));
            // The fragment is the listener for every button, numpad toggle included; a view
            // missing from the layout would make findViewById return null and these calls would
            // throw.
            powerView.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            avTvView.setOnClickListener(this);
            channelListView.setOnClickListener(this);
            indexView.setOnClickListener(this);
            oneView.setOnClickListener(this);
            twoView.setOnClickListener(this);
            threeView.setOnClickListener(this);
            fourView.setOnClickListener(this);
            fiveView.setOnClickListener(this);
            sixView.setOnClickListener(this);
            sevenView.setOnClickListener(this);
            eightView.setOnClickListener(this);
            nineView.setOnClickListener(this);
            zeroView.setOnClickListener(this);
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
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built only after the map and listeners are ready; sendCommand reads this field on
            // each press to test for an emitter and to transmit.
            irTransmitter = new IrTransmitter(activity);
            try {
                boolean hasIr = irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange rf :
                            irTransmitter.getCarrierFrequencies()) {
                        int minFreq = rf.getMinFrequency();
                        int maxFreq = rf.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view, so the same view hierarchy and its listeners serve every later
        // creation of this fragment's view.
        return rootView;
    }
}
