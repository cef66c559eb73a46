/*
 * Shows a TV remote layout in an Android fragment and sends an infrared code for each key press.
 * At view creation it turns a fixed set of Pronto hex codes into comma-separated strings of
 * carrier frequency and timings, keyed by each button's view id, and registers the fragment as
 * click listener for every button. A click reaches onClick, which passes the view id to
 * sendKeyWithHaptic; that calls transmitCode to look up and parse the stored string, hand it to
 * IrTransmitter, and then vibrates. The numpad key instead swaps which of two layouts is visible.
 * onCreateView must run before any send, since it fills irCodes, irFeedback and irTransmitter.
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
 * Fragment that is also the click listener for all of its buttons, so one onClick switch routes
 * every press; all state lives in public fields set up by onCreateView.
 */
public class RemoteControlFragment9 extends Fragment implements View.OnClickListener {

    /**
     * Inflated on the first onCreateView call only; later calls return this same view and skip the
     * whole setup block.
     */
    public View rootView;
    /**
     * Bound in onCreateView; apart from btnNum, each view's id is also its key in irCodes, so the
     * id read in onClick is all that is needed to find its code.
     */
    public ImageView powerView, btnMute, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine,
            btnZero, avTvView, chanelList, btnIndex, btnNum, arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOKView, btnMenuView,
            btnR, btnG, btnY, btnB, volumeDownView, volumeUpView, channelUpView, channelDownView;

    /**
     * The numpad key toggles these two so that after each toggle one is VISIBLE and the other
     * GONE.
     */
    public RelativeLayout rlDialpad, rlNumbers;
    /**
     * Raw SparseArray whose values are the Strings returned by prontoToTimings, keyed by button
     * view id; transmitCode reads them back through String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView from the host activity; used by transmitCode to report both a
     * missing emitter and any failure while parsing or sending.
     */
    public IrErrorNotifier irFeedback;
    /**
     * Created in onCreateView; transmitCode asks it whether an emitter exists before each send.
     */
    public IrTransmitter irTransmitter;
    /**
     * Host activity, reassigned on every onCreateView call and used by sendKeyWithHaptic to get
     * the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Converts a Pronto hex string into a comma-separated string: the carrier frequency first,
     * followed by the burst timings.
     *
     * @param pronto the Pronto hex string to decode, starting with code 0000
     * @return corresponding timing string, or the input unchanged if it cannot be parsed
     */
    public final String prontoToTimings(String pronto) {
        // Built by appending each value followed by a comma, so a successful result always ends
        // with a trailing comma.
        String timeString = "",
                oneTimings[];
        double freqDouble;
        try {
            // Splits on single spaces only; a double space yields an empty word, which
            // Integer.parseInt rejects, sending control to the catch below.
            oneTimings = pronto.split(" ");
            ArrayList<String> oneTimings2 = new ArrayList<String>(Arrays.asList(oneTimings));
            // Drops the first word without checking it; every input in this class starts with
            // 0000.
            oneTimings2.remove(0);
            // The second word, read as hex, gives the frequency. Example with 0067 = 103: 103 *
            // 0.241246 = 24.848338, and 1000000 / 24.848338 is about 40244.1. A word of 0000 does
            // not throw: the double division gives Infinity, every timing then becomes 0 and the
            // stored frequency becomes Integer.MAX_VALUE.
            freqDouble = 1000000 / (Integer.parseInt(oneTimings2.remove(0), 16) * 0.241246);

            // Drops the two count words that follow the frequency; the remaining words are not
            // checked against them, so every word left is converted as a timing.
            oneTimings2.remove(0);
            oneTimings2.remove(0);

            int oneT;
            for (int i = 0; i < oneTimings2.size(); i++) {
                // Every count is multiplied by the carrier period in microseconds, 1000000 /
                // freqDouble, from the frequency parsed above. Example with 006D (about 26.3 us):
                // 0015 = 21 gives 552 and 00B1 = 177 gives 4654. At that period the largest
                // four-digit word, FFFF, gives about 1.7 million, which fits in an int.
                oneT = (int) (Integer.parseInt(oneTimings2.get(i), 16) * (1000000 / freqDouble));
                // Replaces each hex word in place with its decimal value, so after the loop the
                // list holds only timings.
                oneTimings2.set(i, Integer.toString(oneT));
            }

            // Inserted at index 0 only after the loop so the loop does not convert it; the int
            // cast truncates, e.g. 40244.1 becomes 40244, while the timings above used the
            // unrounded period.
            oneTimings2.add(0, (int) freqDouble + "");

            // The trailing comma this leaves is harmless for transmitCode, because String.split
            // drops trailing empty strings.
            for (String i : oneTimings2) {
                timeString += i + ",";
            }
        } catch (Exception e) {
            // Any failure, such as fewer than four words (remove on an empty list throws) or a
            // non-hex word, returns the raw Pronto text; transmitCode cannot parse that as
            // integers and reports it through irFeedback.
            return pronto;
        }
        return timeString;
    }

    /**
     * Sends the stored code for a view id: splits the string from irCodes at commas, treats the
     * first value as the carrier frequency and the rest as the microsecond timings produced by
     * prontoToTimings, and passes both to irTransmitter.
     */
    public final void transmitCode(int id) {
        try {
            // Checked before every send; with no emitter the lookup is skipped and the user only
            // sees the error from irFeedback.
            if (irTransmitter.hasIrEmitter()) {
                // first entry is the carrier frequency, the rest are the timings
                String[] qq = (String.valueOf(irCodes.get(id)).split(","));

                // One slot fewer than the split parts because qq[0] is the frequency; a string
                // holding only a frequency gives an empty pattern.
                int[] ww = new int[qq.length - 1];
                for (int i = 0; i < ww.length; i++) {

                    ww[i] = Integer.parseInt(qq[i + 1]);

                }

                // The frequency is parsed from qq[0] only here, after the pattern, so a bad
                // frequency still ends in the catch below.
                irTransmitter.transmit(ww, Integer.parseInt(qq[0]));
            } else {
                Log.e("LOG", "not supported options");
                irFeedback.showError();
            }

        } catch (Exception e) {
            // Any exception from lookup, parsing or transmit ends here, so transmitCode itself
            // does not throw to its caller unless showError does.
            irFeedback.showError();

        }
    }

    /**
     * Entry point for every key press: tries to send the code for the id, then always gives a 100
     * ms vibration, whether or not the send succeeded.
     */
    public final void sendKeyWithHaptic(int id) {
        try {
            // transmitCode already catches Exception, so this try only sees what escapes it, such
            // as an exception thrown from irFeedback.showError inside its handlers.
            transmitCode(id);

        } catch (Exception ignored) {
        }

        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older versions use the plain duration overload with
        // the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVolumeUp:
                sendKeyWithHaptic(R.id.imgVolumeUp);

                break;
            case R.id.imgVolumeDown:
                sendKeyWithHaptic(R.id.imgVolumeDown);
                break;

            case R.id.btnPower:

                sendKeyWithHaptic(R.id.btnPower);
                break;
            case R.id.imgChannalUp:
                sendKeyWithHaptic(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendKeyWithHaptic(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendKeyWithHaptic(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendKeyWithHaptic(R.id.btnAvTv);
                break;
            case R.id.btnMenu:
                sendKeyWithHaptic(R.id.btnMenu);
                break;
            case R.id.btnChanelList:
                sendKeyWithHaptic(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendKeyWithHaptic(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendKeyWithHaptic(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendKeyWithHaptic(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendKeyWithHaptic(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendKeyWithHaptic(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendKeyWithHaptic(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendKeyWithHaptic(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendKeyWithHaptic(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendKeyWithHaptic(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendKeyWithHaptic(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendKeyWithHaptic(R.id.btnZero);
                break;
            // Switches between the two layouts instead of sending a code; this id has no entry in
            // irCodes.
            case R.id.btnNumpad:
                // isShown is true only when rlDialpad and all its ancestors are visible, so if it
                // is hidden for any reason the else branch shows it.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(RelativeLayout.GONE);
                    rlNumbers.setVisibility(RelativeLayout.VISIBLE);
                } else {
                    rlDialpad.setVisibility(RelativeLayout.VISIBLE);
                    rlNumbers.setVisibility(RelativeLayout.GONE);
                }

                break;
            case R.id.arrowLeft:
                sendKeyWithHaptic(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendKeyWithHaptic(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                sendKeyWithHaptic(R.id.arrowUp);
                break;
            case R.id.arrowDown:
                sendKeyWithHaptic(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendKeyWithHaptic(R.id.arrowOk);
                break;
            case R.id.btnG:
                sendKeyWithHaptic(R.id.btnG);
                break;
            case R.id.btnR:
                sendKeyWithHaptic(R.id.btnR);
                break;
            case R.id.btnY:
                sendKeyWithHaptic(R.id.btnY);
                break;
            case R.id.btnB:

                sendKeyWithHaptic(R.id.btnB);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Refreshed before the cache check so that sendKeyWithHaptic always uses the current host,
        // even when the view is reused.
        activity = getActivity();

        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created here, before any click can be handled, so the error paths in transmitCode
            // have it available.
            irFeedback = new IrErrorNotifier(getActivity());

            powerView = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownView = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownView = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvView = (ImageView) rootView.findViewById(R.id.btnAvTv);
            chanelList = (ImageView) rootView.findViewById(R.id.btnChanelList);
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
            // No cast needed here because findViewById is generic and infers RelativeLayout from
            // the field type.
            rlDialpad = rootView.findViewById(R.id.rlDialpad);
            rlNumbers = rootView.findViewById(R.id.rlNumbers);
            arrowUpView = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftView = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightView = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOKView = (ImageView) rootView.findViewById(R.id.arrowOk);
            btnMenuView = (ImageView) rootView.findViewById(R.id.btnMenu);
            btnR = (ImageView) rootView.findViewById(R.id.btnR);
            btnG = (ImageView) rootView.findViewById(R.id.btnG);
            btnNum = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnY = (ImageView) rootView.findViewById(R.id.btnY);
            btnB = (ImageView) rootView.findViewById(R.id.btnB);

            // Pronto codes of each button, stored as timing strings keyed by view id
            irCodes = new SparseArray();

            // Each conversion runs once here, so key presses only split and parse the stored
            // string; a Pronto string that fails to convert is stored unchanged and fails at send
            // time instead.
            irCodes.put(R.id.imgVolumeDown, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AE 00AC 0018 003F 0018 0E87"));
            irCodes.put(R.id.imgVolumeUp, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0041 0015 05F2 00AE 00AC 0018 003F 0018 0E8A"));
            irCodes.put(R.id.imgChannalUp, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
            irCodes.put(R.id.imgChannalDown, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
            irCodes.put(R.id.btnMute, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F0 00AF 00AC 0018 003F 0018 0E86"));
            irCodes.put(R.id.btnAvTv, prontoToTimings("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0431"));
            irCodes.put(R.id.btnChanelList, prontoToTimings("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
            irCodes.put(R.id.btnIndex, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.btnOne, prontoToTimings("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.btnTwo, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.btnThree, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0018 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0017 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0018 0015 0042 0015 0018 0015 0017 0015 0017 0015 0042 0015 0042 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0042 0015 05F1 00AF 00AC 0018 003F 0018 0E8D"));
            irCodes.put(R.id.btnFour, prontoToTimings("0000 006D 0022 0003 00B0 00AD 0015 0018 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0042 0015 0017 0014 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0042 0014 0018 0015 0018 0015 0018 0015 0018 0015 0017 0015 0042 0014 0042 0015 0018 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F2 00AF 00AC 0018 003F 0018 0E8C"));
            irCodes.put(R.id.btnFive, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.btnSix, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0041 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
            irCodes.put(R.id.btnSeven, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
            irCodes.put(R.id.btnEight, prontoToTimings("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.btnNine, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.btnZero, prontoToTimings("0000 006D 0022 0003 00B1 00AC 0015 0018 0015 0018 0015 0018 0015 0042 0014 0018 0015 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0016 0015 0042 0015 0017 0015 0018 0015 0017 0015 0018 0015 0016 0015 0042 0015 0017 0015 0042 0015 0017 0015 0016 0015 0018 0015 0018 0015 0042 0015 0017 0015 0042 0015 0016 0015 0042 0015 0042 0015 0042 0015 0041 0015 05F3 00AF 00AC 0018 003F 0018 0E8E"));
            irCodes.put(R.id.btnPower, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0018 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0014 05F3 00B0 00AC 0018 003F 0018 05F3"));

            irCodes.put(R.id.btnMenu, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.btnR, prontoToTimings("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
            irCodes.put(R.id.btnG, prontoToTimings("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
            irCodes.put(R.id.btnY, prontoToTimings("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
            irCodes.put(R.id.btnB, prontoToTimings("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));

            irCodes.put(R.id.arrowUp, prontoToTimings("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EE 00AF 00AC 0018 003F 0018 0E87"));
            irCodes.put(R.id.arrowLeft, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
            irCodes.put(R.id.arrowRight, prontoToTimings("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
            irCodes.put(R.id.arrowDown, prontoToTimings("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
            irCodes.put(R.id.arrowOk, prontoToTimings("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));

            // Only the views registered below reach onClick; btnNum is routed there to the layout
            // toggle rather than a send.
            powerView.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            avTvView.setOnClickListener(this);
            chanelList.setOnClickListener(this);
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
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOKView.setOnClickListener(this);
            btnMenuView.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            btnNum.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            // Get an instance of the ConsumerIrManager service from the system.
            final ConsumerIrManager cir = (ConsumerIrManager) activity.getSystemService(
                    Context.CONSUMER_IR_SERVICE);

            // Listeners above are already set before this field exists, but no click can be
            // handled until this method returns on the main thread, so transmitCode always finds
            // it set.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {

                    // Check for supported frequencies.
                    for (ConsumerIrManager.CarrierFrequencyRange arr : irTransmitter.getCarrierFrequencies()) {
                        arr.getMinFrequency();

                        arr.getMaxFrequency();
                    }

                }

            } catch (Exception e) {
            }
        }

        // Returns the same cached view on every call, including ones where the setup block was
        // skipped.
        return rootView;
    }

}
