/*
 * Shows a TV remote layout and turns button taps into infrared transmissions. On the first
 * onCreateView call it inflates the layout, attaches this fragment as every button's click
 * listener, converts one hex code string per button with parseIrCode into a decimal comma list,
 * and stores it in commandCodes under that button's view id. A tap goes from onClick to
 * sendKeyWithVibration to sendIrCode, which looks up the stored list, splits it into a frequency
 * and a duration array and hands both to irTransmitter. The activity, errorNotifier, commandCodes
 * and irTransmitter fields are all set in onCreateView, so clicks rely on that method having run
 * first.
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
import java.util.List;

/**
 * Acts as its own click listener, so onClick tells the buttons apart by view id, and that same id
 * is the key into commandCodes.
 */
public class IrRemoteFragment42 extends Fragment implements View.OnClickListener {

    /**
     * Created at the end of the first onCreateView; sendIrCode uses it to check for an emitter and
     * to transmit.
     */
    public IrTransmitter irTransmitter;
    public ImageView  btnPower, btnMute, btnVolumeUp, btnVolumeDown, channalUp, channelDown;
    public ImageView  btnAVTV, btnChanelList, btnIndex;
    public ImageView  btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    public ImageView arrowUp, arrowRight, arrowLeft, arrowDown, arrowOk, menuBtn, btnNumpad, btnRed, btnGreen, btnYellow, btnBlue;
    /**
     * Holds the inflated layout across calls; when it is non-null, onCreateView returns it as is
     * and skips all setup, including rebuilding commandCodes.
     */
    public View rootView;
    /**
     * Shows the error from sendIrCode whenever a code can't be sent, whether no emitter is present
     * or the stored code can't be parsed.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Refreshed on every onCreateView call, before the cached-view check, and used to reach the
     * vibrator and IR system services.
     */
    public FragmentActivity activity;
    /**
     * Two alternative panels; the numpad button shows one and hides the other.
     */
    public RelativeLayout numbersRl, dialPadRl;
    /**
     * Maps a button's view id to its converted code, such as "64767,416,832,", where the first
     * value is the frequency handed to transmit and the rest are durations. A button with no code
     * is stored as an empty string.
     */
    public SparseArray<String> commandCodes;



    // Converts a hex IR code into "frequency,duration,duration,..." form; on failure the input is returned unchanged.
    public final String parseIrCode(String code) {
        // Any exception in the steps below (too few tokens, a token that is not hex, or an empty
        // token from a doubled space) returns the input string unchanged. For example "" becomes
        // "", since the second remove finds an empty list.
        try {
            String outStr = "";

            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // would reject the remove and add calls below.
            List<String> buffer = new ArrayList<String>(Arrays.asList(code.split(" ")));
            // The four header tokens are read in order: the first is dropped, the second is kept
            // as the frequency value, and the third and fourth are dropped. Every token after them
            // is treated as a duration.
            buffer.remove(0);
            // The frequency token is parsed as hex; for example "0040" gives 64.
            int irf = Integer.parseInt(buffer.remove(0), 16);
            buffer.remove(0);
            buffer.remove(0);

            // Each duration is rescaled in place: hex "0010" is 16 and becomes "416", and "0020"
            // is 32 and becomes "832". The largest four-digit value, FFFF, gives 1703910, which
            // still fits in an int.
            for (int i = 0; i < buffer.size(); ++i) {
                buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16) * 26));
            }

            // The frequency goes in front of the durations. For 64 the step is 1000000 / (64 ×
            // 0.241246) = 1000000 / 15.439744 ≈ 64767.9, and the int cast cuts it to 64767. A
            // frequency token of zero divides by 0.0, giving Infinity, which the cast turns into
            // 2147483647.
            buffer.add(0, Integer.toString((int) (1000000 / (((double) (irf)) * 0.241246))));

            // Joins the values with a comma after each one, so the result ends in a comma, for
            // example "64767,416,832,". In sendIrCode, split(",") drops that trailing empty piece.
            for (String str : buffer) {
                outStr += str + ",";
            }
            return outStr;
        } catch (Exception e) {
            return code;
        }
    }

    /**
     * Here key is a button's view id. Every failure ends in errorNotifier.showError rather than an
     * exception, so the caller's catch is never reached from here.
     */
    public final void sendIrCode(int key) {

       try {
            // The emitter check comes before the lookup, so a device without one gets the error
            // even for buttons whose code is empty.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry (null) into "null", which then fails
                // parseInt below and shows the error. A stored empty string gives [""], and
                // parsing that fails the same way.
                String[] pattern = String.valueOf(commandCodes.get(key)).split(",");
                // The first element is the frequency, so the duration array is one element
                // shorter. For "64767,416,832" it gets 416 and 832.
                int[] patternArray = new int[pattern.length - 1];
                for (int index = 0; index < patternArray.length; index++) {
                    // Shifted by one index to skip the frequency element.
                    patternArray[index] = Integer.parseInt(pattern[index + 1]);
                }
                // The durations and the parsed first element are passed to transmit together.
                irTransmitter.transmit(patternArray, Integer.parseInt(pattern[0]));
            } else {
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
           errorNotifier.showError();
        }
    }

    /**
     * Every tap vibrates for 100 ms, whether or not the IR send worked, since the vibration runs
     * after sendIrCode returns in every case.
     */
    public final void sendKeyWithVibration(final int key) {
        try {
            sendIrCode(key);
        }catch (Exception e){}

            final Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect only exists from API 26 (O), so older devices use the plain duration
            // overload instead.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibe.vibrate(100);
            }


    }


    @Override
    public final void onClick(View v) {
        // Each button case passes its own view id, which is also the commandCodes key. A view id
        // with no case here does nothing.
        switch (v.getId()){
            // Buttons whose code is stored as an empty string still go through this path, so they
            // vibrate and then show the error.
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

            case R.id.btnMenu:
                sendKeyWithVibration(R.id.btnMenu);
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


            // The numpad button sends no IR code; it only swaps which of the two panels is
            // visible.
            case R.id.btnNumpad:
                // isShown also needs every ancestor to be visible, so while the fragment's view is
                // detached this branch shows the dial pad.
                if (dialPadRl.isShown()){
                    dialPadRl.setVisibility(View.GONE);
                    numbersRl.setVisibility(View.VISIBLE);
                }else {
                    dialPadRl.setVisibility(View.VISIBLE);
                    numbersRl.setVisibility(View.GONE);
                }
                break;

        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * All setup sits inside the rootView null check, so it runs once per fragment instance; later
     * calls only refresh activity and return the cached view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        activity = getActivity();
        if (rootView == null) {
            // Inflated with attachToRoot false, so the fragment framework attaches the returned
            // view itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Uses the current activity, so the notifier stays bound to the activity present on
            // the first call.
            errorNotifier = new IrErrorNotifier(getActivity());

            // Each lookup id below must exist in the layout, or the setOnClickListener calls
            // further down throw on null. The same ids are used as keys in commandCodes and as
            // cases in onClick.
            btnPower = (ImageView) rootView.findViewById(R.id.btnPower);
            btnVolumeDown = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            btnVolumeUp = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channalUp = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDown = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) rootView.findViewById(R.id.btnMute);
            btnAVTV = (ImageView) rootView.findViewById(R.id.btnAvTv);
            btnChanelList = (ImageView) rootView.findViewById(R.id.btnChanelList);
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
            // These two panels are switched by the numpad button; their starting visibility comes
            // from the layout.
            dialPadRl = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersRl = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUp = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeft = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRight = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDown = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOk = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuBtn = (ImageView) rootView.findViewById(R.id.btnMenu);

            btnRed = (ImageView) rootView.findViewById(R.id.btnR);
            btnGreen = (ImageView) rootView.findViewById(R.id.btnG);
            btnNumpad = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnYellow = (ImageView) rootView.findViewById(R.id.btnY);
            btnBlue = (ImageView) rootView.findViewById(R.id.btnB);



     // Built after the views are found and filled completely before this method returns, so the
     // map is ready before any click can reach sendIrCode.
     commandCodes = new SparseArray<>();
            // Each code string is converted once here, so a tap only splits the stored decimal
            // list and parses it. These strings are joined onto an empty literal, which leaves
            // them unchanged.
            commandCodes.put(R.id.imgVolumeDown, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.imgVolumeUp, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.imgChannalUp, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.imgChannalDown, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));

            commandCodes.put(R.id.btnMute, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            // An empty input makes parseIrCode hit its catch and return "", so these buttons have
            // an entry that always fails in sendIrCode and shows the error.
            commandCodes.put(R.id.btnAvTv, parseIrCode(""));
            commandCodes.put(R.id.btnChanelList, parseIrCode(""));
            commandCodes.put(R.id.btnIndex, parseIrCode(""));
            commandCodes.put(R.id.btnOne, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnTwo, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnThree, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnFour, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnFive, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnSix, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnSeven, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnEight, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnNine, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnZero, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));

            commandCodes.put(R.id.btnPower, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));
            commandCodes.put(R.id.btnMenu, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));

            // The four color buttons also get empty codes, with the same outcome on a tap as the
            // entries above.
            commandCodes.put(R.id.btnR, parseIrCode(""));
            commandCodes.put(R.id.btnG, parseIrCode(""));
            commandCodes.put(R.id.btnY, parseIrCode(""));
            commandCodes.put(R.id.btnB, parseIrCode(""));


            commandCodes.put(R.id.arrowUp, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));

            commandCodes.put(R.id.arrowLeft, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));

            commandCodes.put(R.id.arrowRight, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));

            commandCodes.put(R.id.arrowDown, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));

            commandCodes.put(R.id.arrowOk, parseIrCode("" +
                    "0000 006D 002C 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036C 0155 00AC 0014 0DEF"));




            // Every button, including the numpad toggle, uses this fragment as its listener, and
            // onClick tells them apart by view id.
            btnPower.setOnClickListener(this);
            btnVolumeDown.setOnClickListener(this);
            btnVolumeUp.setOnClickListener(this);
            channalUp.setOnClickListener(this);
            channelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAVTV.setOnClickListener(this);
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
            menuBtn.setOnClickListener(this);

            btnRed.setOnClickListener(this);
            btnGreen.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnYellow.setOnClickListener(this);
            btnBlue.setOnClickListener(this);



            final ConsumerIrManager mCIR =
                    (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Built after the listeners are attached but before the view is returned, so
            // irTransmitter is set before any tap can run sendIrCode.
            irTransmitter = new IrTransmitter(this.activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the same view instance every time after the first inflation.
        return rootView;
    }






}
