/*
 * Drives an on-screen infrared remote: onCreateView inflates the layout once, registers this
 * fragment as click listener on every key, and turns a fixed table of hex pulse strings into
 * comma-separated timing strings keyed by view id. A key press flows from onClick through
 * sendKeyWithVibration to sendCode, which splits the stored string into a carrier frequency and a
 * pulse array and hands both to the IrTransmitter, then vibrates the device for 100 ms. The numpad
 * key instead swaps which of two layouts is visible. irCodes, irTransmitter and errorHandler are
 * all assigned in onCreateView, and because the inflated view is cached, that setup runs only on
 * the first call for a fragment instance.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements View.OnClickListener itself so one onClick method serves every key; the clicked
 * view's id doubles as the lookup key into irCodes.
 */
public class RemoteFragment4 extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout kept across calls to onCreateView; once it is non-null, later calls return
     * it at once and skip all wiring and table building.
     */
    public View view;
    /**
     * Host activity, refreshed on every onCreateView call, and used for the vibrator service and
     * to construct the IrTransmitter.
     */
    public FragmentActivity activity;
    /**
     * Raw SparseArray from view id to the comma-separated string made by buildPattern; sendCode
     * reads it back with String.valueOf, so a missing id turns into the text "null" and fails to
     * parse.
     */
    public SparseArray irCodes;
    /**
     * Key views looked up by id in onCreateView; each gets this fragment as listener and, except
     * the numpad toggle, a matching entry in irCodes.
     */
    public ImageView btnAvTv,btnChanelList,btnIndex;
    public ImageView btnOne,btnTwo,btnThree;
    public ImageView btnFour,btnFive,btnSix;
    public ImageView btnSeven,btnEight,btnNine;
    public ImageView btnZero,btnPower,btnMenu;
    public ImageView arrowUp,arrowLeft,arrowRight,arrowDown,arrowOk;
    public ImageView btnR,btnG,btnB,btnNumpad,btnY;
    /**
     * Two alternative panels; the numpad key keeps exactly one of them visible at a time.
     */
    public RelativeLayout rlDialpad,rlNumbers;
    public ImageView imgVolumeDown;
    public ImageView imgVolumeUp;
    public ImageView imgChannalUp;
    public ImageView imgChannalDown,btnMute;



    /**
     * Created at the end of onCreateView and used by sendCode both to check for an emitter and to
     * send the pattern.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shown when no emitter is reported or when anything in sendCode throws, including a code
     * string that does not parse.
     */
    public IrErrorNotifier errorHandler;
    /**
     * @param pattern Must be in hex and in ccf format
     * @returns the CCF signal as a string
     */
    public final String buildPattern(String pattern) {
        // Worked example: "0000 0064 0001 0000 0010 0020" drops "0000", reads 0x64 = 100 as
        // frequency, drops the two count words, scales 0x10 and 0x20 to 416 and 832, prepends
        // (int)(1000000 / 24.1246) = 41451, and returns "41451,416,832,". A pattern with fewer
        // than four words, a non-hex word, or a double space (which yields an empty token) throws
        // inside this block and makes the input come back unchanged.
        try {
            // Splits on a single space only; the list is copied into an ArrayList because the
            // Arrays.asList view cannot shrink, and the header words are removed from it below.
            ArrayList<String> patternList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
//Discard first word
            patternList.remove(0);
//Calculate frequency and discard
            int frequency = Integer.parseInt(patternList.remove(0), 16);
//Discard sequence 1
            patternList.remove(0);
//Discard sequence 2
            patternList.remove(0);
//Get the pulses as a string
            String code = "";
//Convert pattern to decimal pulse durations
            for (int i = 0; i < patternList.size(); i++) {
                // Each remaining word is parsed as hex and multiplied by the fixed factor 26
                // whatever frequency was read, so 0x15 (21) becomes 546; the list now holds
                // decimal text that sendCode parses with Integer.parseInt.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            }
/*Add initial frequency. According to CCF specifications, initial frequency
 = 10^6/(frequency*0.241246)*/
            patternList.add(0, Integer.toString((int) ((1000000) / (frequency * 0.241246))));
//Build pattern sequence
            for (String s : patternList) {
                // Every value, including the last, is followed by a comma; sendCode relies on
                // String.split dropping that trailing empty token.
                code += s + ",";
            }
            // The first comma-separated field is always the computed frequency and the rest are
            // pulse durations in their original order, which is the layout sendCode expects.
            return code;
        } catch (Exception e) {
//If there was an error, return the input unchanged
            return pattern;
        }
    }

    /**
     * Looks up the string stored for tagID, parses it and transmits it; all failures are reported
     * through errorHandler rather than thrown to the caller.
     */
    public final void sendCode(int tagID) {


        try {


            // When no emitter is reported nothing is parsed, and only the log line and error
            // notice follow.
            if (irTransmitter.hasIrEmitter()) {
                // SparseArray.get returns null for an unknown id, and String.valueOf on a null
                // object yields "null", so an unmapped key ends in a NumberFormatException below
                // and then showError.
                String code = String.valueOf(irCodes.get(tagID));
                String[] irCode = code.split(",");
                // One slot fewer than the split fields because field 0 is the frequency; for
                // "41451,416,832," split gives three fields, so codeSize is 2.
                int codeSize = irCode.length - 1;
                int[] pattern = new int[codeSize];

                for (int i = 0; i < codeSize; i++) {
                    // Shifts by one to skip the frequency; in the example pattern becomes {416,
                    // 832}.
                    pattern[i] = Integer.parseInt(irCode[i + 1]);
                }
                // Parsed after the pulses, so a bad frequency field still throws before transmit
                // is reached; a string that buildPattern returned unchanged has no commas and
                // fails here or in the loop above.
                int frequency = Integer.parseInt(irCode[0]);

                // Pulse array and frequency are passed together, in the order built by
                // buildPattern.
                irTransmitter.transmit(pattern, frequency);
            } else {
                Log.e("LOG", "not supported options");
                // Same notice as the catch path below, so the user sees one kind of error whether
                // the device lacks an emitter or the code could not be parsed or sent.
                errorHandler.showError();
            }


        } catch (Exception e) {
            // Catches everything from lookup, parsing and transmission, so a single bad entry only
            // affects its own key.
            errorHandler.showError();
        }

    }

    /**
     * Sends the IR code for the given view id, then vibrates for 100 ms; the vibration runs
     * whether or not the send succeeded.
     */
    public final void sendKeyWithVibration(int tagId) {
        try {
            // sendCode already catches its own exceptions; this outer catch also absorbs anything
            // thrown from within that handler, so the vibration step is still reached.
            sendCode(tagId);
        } catch (Exception ignored) {

        }
        //performing vibration
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26 on; older devices take the long-duration
        // vibrate call, both for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Pre-26 path with the same 100 ms length, so feedback feels the same on every
            // supported version.
            v.vibrate(100);
        }

    }

    @Override
    public final void onClick(View v) {
        // Each IR case passes the very id it matched, which must equal the key used in the
        // irCodes.put call for that key; a key listed here without a table entry would reach
        // sendCode, fail to parse and show the error notice.
        switch (v.getId()) {
            case R.id.btnPower:
                sendKeyWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendKeyWithVibration(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                          sendKeyWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                          sendKeyWithVibration(R.id.btnChanelList);
               break;
            case R.id.btnIndex:
                          sendKeyWithVibration(R.id.btnIndex);
                break;
            case R.id.btnOne:
                          sendKeyWithVibration(R.id.btnOne);
                break;
            case R.id.btnTwo:
                          sendKeyWithVibration(R.id.btnTwo);
                break;
            case R.id.btnThree:
                          sendKeyWithVibration(R.id.btnThree);
                break;
            case R.id.btnFour:
                          sendKeyWithVibration(R.id.btnFour);
                break;
            case R.id.btnFive:
                          sendKeyWithVibration(R.id.btnFive);
                break;
            case R.id.btnSix:
                          sendKeyWithVibration(R.id.btnSix);
                break;
            case R.id.btnSeven:
                          sendKeyWithVibration(R.id.btnSeven);
                break;
            case R.id.btnEight:
                          sendKeyWithVibration(R.id.btnEight);
                break;
            case R.id.btnNine:
                          sendKeyWithVibration(R.id.btnNine);
                break;
            case R.id.btnZero:
                          sendKeyWithVibration(R.id.btnZero);
                break;
            case R.id.arrowUp:
                          sendKeyWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                          sendKeyWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                          sendKeyWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                          sendKeyWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                          sendKeyWithVibration(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                          sendKeyWithVibration(R.id.btnMenu);
                break;
            case R.id.btnR:
                          sendKeyWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                          sendKeyWithVibration(R.id.btnG);
                break;
            case R.id.btnY:
                          sendKeyWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                          sendKeyWithVibration(R.id.btnB);
                break;

            // The numpad key sends no IR code and has no irCodes entry; it only switches between
            // the two panels.
            case R.id.btnNumpad:
                // isShown is true only when rlDialpad and all of its ancestors are visible, so if
                // the dialpad is showing it is hidden in favour of rlNumbers, and in every other
                // state the dialpad is shown and rlNumbers hidden.
                if (rlDialpad.isShown()){
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                }else{
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                    }

                break;
            // Clicks from any view without a case here are ignored.
            default:

                break;

        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken before the cache check, so the field follows the current host even when the cached
        // view is returned.
        activity = getActivity();

        // First call: inflate without attaching, since the fragment manager adds the returned view
        // to the container itself.
        if (view == null) {
            view = inflater.inflate(R.layout.all_ir_fragments, container, false);
        } else {
            // Later calls hand back the same view tree; listeners, the code table and the
            // transmitter from the first call stay in place.
            return view;
        }
        // Built only on the first call, after the early return, so it stays bound to the activity
        // present at that time.
        errorHandler=new IrErrorNotifier(getActivity());

        // Every lookup assumes all_ir_fragments contains the id; a missing one leaves the field
        // null and the setOnClickListener calls further down would throw.
        btnPower=view.findViewById(R.id.btnPower);
        imgVolumeDown=view.findViewById(R.id.imgVolumeDown);
        imgVolumeUp=view.findViewById(R.id.imgVolumeUp);
        imgChannalUp=view.findViewById(R.id.imgChannalUp);
        imgChannalDown=view.findViewById(R.id.imgChannalDown);
        btnMute=view.findViewById(R.id.btnMute);
        btnAvTv=view.findViewById(R.id.btnAvTv);
        btnChanelList=view.findViewById(R.id.btnChanelList);
        btnIndex=view.findViewById(R.id.btnIndex);
        btnOne=view.findViewById(R.id.btnOne);
        btnTwo=view.findViewById(R.id.btnTwo);
        btnThree=view.findViewById(R.id.btnThree);
        btnFour=view.findViewById(R.id.btnFour);
        btnFive=view.findViewById(R.id.btnFive);
        btnSix=view.findViewById(R.id.btnSix);
        btnSeven=view.findViewById(R.id.btnSeven);
        btnEight=view.findViewById(R.id.btnEight);
        btnNine=view.findViewById(R.id.btnNine);
        btnZero=view.findViewById(R.id.btnZero);
        rlDialpad=view.findViewById(R.id.rlDialpad);
        rlNumbers=view.findViewById(R.id.rlNumbers);
        arrowUp=view.findViewById(R.id.arrowUp);
        arrowLeft=view.findViewById(R.id.arrowLeft);
        arrowRight=view.findViewById(R.id.arrowRight);
        arrowDown=view.findViewById(R.id.arrowDown);
        arrowOk=view.findViewById(R.id.arrowOk);
        btnMenu=view.findViewById(R.id.btnMenu);
        btnR=view.findViewById(R.id.btnR);
        btnG=view.findViewById(R.id.btnG);
        btnNumpad=view.findViewById(R.id.btnNumpad);
        btnY=view.findViewById(R.id.btnY);
        btnB=view.findViewById(R.id.btnB);


        // Fresh table for this fragment instance, keyed by the same view ids that onClick switches
        // on and passes to sendKeyWithVibration.
        irCodes = new SparseArray<>();
        // Each literal is converted once here rather than on every press; if buildPattern cannot
        // parse it, the raw space-separated text is stored and the failure shows only when that
        // key is pressed, through the error notice in sendCode.
        irCodes.put(R.id.imgVolumeDown, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.imgVolumeUp, buildPattern("" +
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0155 0055 0015 0E4F"));

        irCodes.put(R.id.imgChannalUp, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.imgChannalDown, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnMute, buildPattern("" +
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0155 0055 0015 0E4F"));

        irCodes.put(R.id.btnAvTv, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnChanelList, buildPattern("" +
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 " +
                "0155 0055 0015 0E4F"));

        irCodes.put(R.id.btnIndex, buildPattern("" +
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0155 0055 0015 0E4F"));

        irCodes.put(R.id.btnOne, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnTwo, buildPattern("" +
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0155 0055 0015 0E4F"));

        irCodes.put(R.id.btnThree, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnFour, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnFive, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnSix, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnSeven, buildPattern("" +
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 " +
                "0155 0055 0015 0E51"));

        irCodes.put(R.id.btnEight, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnNine, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnZero, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnPower, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.btnMenu, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 " +
                "0154 0055 0015 0E4F"));

        // The four colour keys use header and pulse words that differ from the entries above, but
        // they pass through the same buildPattern conversion and are sent the same way.
        irCodes.put(R.id.btnR, buildPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 " +
                "0155 0055 0015 0E42"));

        irCodes.put(R.id.btnG, buildPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 " +
                "0155 0055 0015 0E43"));

        irCodes.put(R.id.btnY, buildPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 " +
                "0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 " +
                "0155 0055 0015 0E42"));

        irCodes.put(R.id.btnB, buildPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 " +
                "0155 0055 0015 0E42"));

        irCodes.put(R.id.arrowUp, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.arrowLeft, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 " +
                "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.arrowRight, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.arrowDown, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        irCodes.put(R.id.arrowOk, buildPattern("" +
                "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 " +
                "0154 0055 0015 0E4F"));

        // Listeners are attached only after every table entry is stored, so each IR key registered
        // here already has its converted code in irCodes.
        btnPower.setOnClickListener(this);
        imgVolumeDown.setOnClickListener(this);
        imgVolumeUp.setOnClickListener(this);
        imgChannalUp.setOnClickListener(this);
        imgChannalDown.setOnClickListener(this);
        btnMute.setOnClickListener(this);
        btnAvTv.setOnClickListener(this);
        btnChanelList.setOnClickListener(this);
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
        // Registered like the IR keys, but onClick treats this id as the panel toggle instead of a
        // send.
        btnNumpad.setOnClickListener(this);
        btnY.setOnClickListener(this);
        btnB.setOnClickListener(this);



        ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        // Assigned before the view is returned, so it is set by the time any click can reach
        // sendCode, which dereferences it.
        irTransmitter=new IrTransmitter(activity);
        // Exceptions from querying the emitter and its carrier frequency ranges are swallowed so
        // the view is still returned; none of the results are kept.
        try {
            irTransmitter.hasIrEmitter();
            if(irTransmitter.hasIrEmitter()) {
                for (ConsumerIrManager.CarrierFrequencyRange range: irTransmitter.getCarrierFrequencies()) {
                    range.getMinFrequency();
                    range.getMaxFrequency();
                }
            }
        } catch (Exception e) {

        }

        // Same object stored in the view field, so the early return above hands back this exact
        // tree on later calls.
        return view;
    }


}
