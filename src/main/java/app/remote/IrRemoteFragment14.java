/*
 * Shows a panel of remote-control buttons and, on each tap, sends a fixed infrared pattern through
 * IrTransmitter and then vibrates briefly. onCreateView inflates the layout once, turns every hex
 * code string into a "frequency,duration,..." string with parseIrPattern, and stores it in irCodes
 * under the matching button's view ID. It also registers this fragment as the click listener of
 * every button. onClick passes the tapped view's ID to buttonPressed, which calls sendIr to look
 * up that string, split it into a carrier frequency and an int pattern, and transmit it. The
 * numpad button swaps two layouts instead of sending anything, and failures while parsing or
 * sending are caught and reported through IrErrorNotifier.showError.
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
 * A single instance of this fragment is the click listener for all buttons. All of its state lives
 * in public fields that onCreateView fills, so onClick, buttonPressed and sendIr rely on
 * onCreateView having run first.
 */
public class IrRemoteFragment14 extends Fragment implements View.OnClickListener {
    /**
     * Shown or hidden only by the btnNumpad case in onClick, always in the opposite state to
     * numbersLayout after a toggle.
     */
    public RelativeLayout dialpadLayout;
    /**
     * Cached view: it is inflated only while this is null, so later onCreateView calls return the
     * same tree.
     */
    public View rootView;
    /**
     * Refreshed on every onCreateView call and read by buttonPressed to get the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Each field is looked up by the R.id of the same name in onCreateView, and is kept only so
     * the fragment can register itself as the button's click listener.
     */
    public ImageView arrowDownButton, arrowLeftButton, arrowOkButton, arrowRightButton, arrowUpButton, avTvButton, bButton, channelDownButton, channelListButton, channelUpButton, eightButton, fiveButton, fourButton, gButton, indexButton, menuButton, muteButton, nineButton, numpadButton, oneButton, powerButton, rButton, sevenButton, sixButton, threeButton, twoButton, volumeDownButton, volumeUpButton, yButton, zeroButton;
    public RelativeLayout numbersLayout;

    /**
     * Keys are view IDs from R.id. Values are comma-separated strings, with the carrier
     * frequency first and then durations, as produced by parseIrPattern.
     */
    public SparseArray<String> irCodes;
    /**
     * Created in onCreateView from the activity of that call. sendIr checks hasIrEmitter on it
     * before each transmit.
     */
    public IrTransmitter transmitter;
    /**
     * Built once in onCreateView and used by sendIr whenever no emitter is present or any step of
     * sending throws.
     */
    public IrErrorNotifier alertHelper;

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails
    public final String parseIrPattern(String irString) {
        // irCode holds the input until the assignment below, so an exception anywhere before it
        // makes the method return the original spaced hex string.
        String irCode = irString;
        int frequencyIndex, sequenceIndex;
        double carrierFrequency;
        // Both NumberFormatException from a non-hex word and IndexOutOfBoundsException from too
        // few words land in the empty catch below.
        try {
            // separate string into list of words
            ArrayList<String> irCodeArray = new ArrayList<>(
                    Arrays.asList(irString.split(" ")));

            // Drop the first "word"
            irCodeArray.remove(0);

            // The next "word" is the frequency code, in hex.
            // Convert to decimal and calculate the carrier frequency
            frequencyIndex = Integer.parseInt(irCodeArray.remove(0), 16);
            // Worked example with input "0000 0064 0001 0000 000A 0014": after the first word is
            // dropped, "0064" is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about
            // 41451.5. That value is truncated to 41451 further down.
            carrierFrequency = 1000000d / (((double) frequencyIndex) * 0.241246d);

            // Throw away the next two numbers: the sequence lengths
            irCodeArray.remove(0);
            // After these four removals the list holds only durations. An input with fewer than
            // four words throws in one of the remove calls and returns unchanged.
            irCodeArray.remove(0);

            // Convert the remaining "words" to decimal, scaled by 26
            for (sequenceIndex = 0; sequenceIndex < irCodeArray.size();
                    sequenceIndex++) {
                // Each duration is replaced in place, for example "000A" becomes 10 * 26 = 260 and
                // "0014" becomes 20 * 26 = 520. The list size does not change, so the index loop
                // visits every entry once.
                irCodeArray.set(sequenceIndex, Integer.toString(Integer.parseInt(
                        irCodeArray.get(sequenceIndex), 16) * 26));
            }

            // Add the carrier frequency as the first element of the
            // code array, cast as an int
            irCodeArray.add(0, Integer.toString((int) carrierFrequency));

            // irCode is cleared only after every word has parsed, which is why a failure never
            // yields a partial result.
            irCode = "";

            // Each value gets a trailing comma, so the example above builds "41451,260,520,".
            // sendIr's String.split drops trailing empty strings, so the last comma never reaches
            // Integer.parseInt.
            for (String nextInt : irCodeArray) {
                irCode += nextInt + ",";
            }
        } catch (Exception e) {
        }
        // On success the first comma-separated field is the carrier frequency in whole hertz. On
        // failure the spaced hex string comes back, and sendIr fails when it tries to parse it as
        // numbers.
        return irCode;
    }

    /**
     * command must be a key of irCodes, which in this fragment is always a button's view ID. The
     * stored string is split on commas: the first field becomes the frequency and the remaining
     * fields become the pattern array. Every exception is caught here, so callers never see one.
     */
    public final void sendIr(int command) {
        try {
            // Without an emitter, irCodes is never read. The error is logged and shown to the user
            // instead.
            if (transmitter.hasIrEmitter()) {
                // First value is the carrier frequency, the rest is the on/off pattern
                String sourcecode = String.valueOf(irCodes.get(command));
                String[] irCodesArray = sourcecode.split(",");
                // The array is one shorter than the split result because the first field is the
                // frequency. For "41451,260,520" the split gives 3 parts, patternArray becomes
                // {260, 520} and the frequency is 41451. An empty string splits to one empty part,
                // giving a zero-length pattern and then a parse failure.
                int[] patternArray = new int[irCodesArray.length - 1];
                for (int index = 0; index < patternArray.length; index++) {
                    patternArray[index] = Integer.parseInt(irCodesArray[index + 1]);
                }

                // transmit takes the pattern first and the frequency second, which is the reverse
                // of their order in the stored string.
                transmitter.transmit(patternArray, Integer.parseInt(irCodesArray[0]));
            } else {
                Log.e("LOG", "not supported options");
                alertHelper.showError();
            }
        } catch (Exception e) {
            // Reached by parse failures and by anything transmit throws, so a bad code and a
            // failed send look the same to the user.
            alertHelper.showError();
        }
    }

    /**
     * Sends first and then vibrates. The vibration happens whether or not the send worked, since
     * sendIr reports its own errors and does not rethrow.
     */
    public final void buttonPressed(int command) {
        try {
            sendIr(command);
        } catch (Exception e) {
        }
        // activity comes from onCreateView, so this call depends on the view having been created.
        // That holds for clicks, because listeners are registered there.
        Vibrator v = (Vibrator) activity
                .getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26, so older devices use the older
        // vibrate(long) call. Both branches vibrate for 100 milliseconds.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100,
                    VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each case passes the clicked view's own ID as the command, so irCodes must be keyed by
        // these same IDs. Switch case labels must be compile-time constants, so R.id fields
        // used here must stay constant.
        switch (view.getId()) {
            // Adding a button takes three matching pieces: a case here, an irCodes entry under the
            // same ID in onCreateView, and a setOnClickListener call there. Without the irCodes
            // entry, sendIr shows the error on every press.
            case R.id.btnPower:
                buttonPressed(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                buttonPressed(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                buttonPressed(R.id.imgVolumeUp);
                break;
            case R.id.btnMute:
                buttonPressed(R.id.btnMute);
                break;

            case R.id.imgChannalUp:
                buttonPressed(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                buttonPressed(R.id.imgChannalDown);
                break;
            case R.id.btnAvTv:
                buttonPressed(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                buttonPressed(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                buttonPressed(R.id.btnIndex);
                break;

            case R.id.btnOne:
                buttonPressed(R.id.btnOne);
                break;
            case R.id.btnTwo:
                buttonPressed(R.id.btnTwo);
                break;
            case R.id.btnThree:
                buttonPressed(R.id.btnThree);
                break;
            case R.id.btnFour:
                buttonPressed(R.id.btnFour);
                break;
            case R.id.btnFive:
                buttonPressed(R.id.btnFive);
                break;
            case R.id.btnSix:
                buttonPressed(R.id.btnSix);
                break;
            case R.id.btnSeven:
                buttonPressed(R.id.btnSeven);
                break;
            case R.id.btnEight:
                buttonPressed(R.id.btnEight);
                break;
            case R.id.btnNine:
                buttonPressed(R.id.btnNine);
                break;
            case R.id.btnZero:
                buttonPressed(R.id.btnZero);
                break;
            case R.id.arrowUp:
                buttonPressed(R.id.arrowUp);
                break;

            case R.id.btnMenu:
                buttonPressed(R.id.btnMenu);
                break;
            case R.id.arrowLeft:
                buttonPressed(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                buttonPressed(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                buttonPressed(R.id.arrowRight);
                break;
            case R.id.btnR:
                buttonPressed(R.id.btnR);
                break;
            case R.id.btnG:
                buttonPressed(R.id.btnG);
                break;
            case R.id.arrowDown:
                buttonPressed(R.id.arrowDown);
                break;
            case R.id.btnY:
                buttonPressed(R.id.btnY);
                break;
            case R.id.btnB:
                buttonPressed(R.id.btnB);
                break;

            // The toggle decides from isShown, which is false whenever the dialpad or any of its
            // ancestors is not visible. After a tap, exactly one of the two layouts is VISIBLE and
            // the other is GONE.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            // Clicks from any view not listed above are ignored.
            default:
                break;
        }
    }


    /**
     * On the first call this inflates the layout, finds the views, fills irCodes, registers
     * listeners and creates the transmitter. On later calls with rootView already set, it only
     * refreshes activity and returns the cached view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // This assignment sits outside the null check, so activity is updated on every call.
        // alertHelper and transmitter, however, keep the activity passed to them on the first
        // call.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container,
                    false);

            alertHelper = new IrErrorNotifier(getActivity());

            // findViewById returns null for an ID missing from all_ir_fragments. That null would
            // then fail at setOnClickListener, so the layout must contain every ID looked up here.
            powerButton = rootView.findViewById(R.id.btnPower);
            volumeDownButton = rootView
                    .findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView
                    .findViewById(R.id.imgChannalDown);
            muteButton = rootView.findViewById(R.id.btnMute);
            avTvButton = rootView.findViewById(R.id.btnAvTv);
            channelListButton = rootView
                    .findViewById(R.id.btnChanelList);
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
            // These two containers are read only by the numpad toggle in onClick.
            dialpadLayout = rootView
                    .findViewById(R.id.rlDialpad);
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
            // Keys must be the same R.id values that onClick passes to buttonPressed, because
            // sendIr looks codes up by that ID.
            irCodes = new SparseArray<String>();

            // Every code is parsed once here at view creation, not on each press. A string that
            // fails to parse is stored unchanged, and the failure only shows up later as an error
            // when that button is pressed.
            irCodes.put(R.id.imgVolumeDown,
                    parseIrPattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.imgVolumeUp,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.imgChannalUp,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.imgChannalDown,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            irCodes.put(R.id.btnMute,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.btnAvTv,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnChanelList,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnIndex,
                    parseIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
            irCodes.put(R.id.btnOne,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnTwo,
                    parseIrPattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.btnThree,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.btnFour,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.btnFive,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.btnSix,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnSeven,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnEight,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            irCodes.put(R.id.btnNine,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnZero,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.btnPower,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            irCodes.put(R.id.btnMenu,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            irCodes.put(R.id.btnR,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
            irCodes.put(R.id.btnG,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnY,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
            irCodes.put(R.id.btnB,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
            irCodes.put(R.id.arrowUp,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            irCodes.put(R.id.arrowLeft,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            irCodes.put(R.id.arrowRight,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            irCodes.put(R.id.arrowDown,
                    parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            irCodes.put(R.id.arrowOk,
                    parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));
            // Listeners are attached after irCodes is complete. Any tap therefore finds the codes
            // already stored.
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
            // btnNumpad gets the same listener, but its case in onClick toggles layouts and never
            // calls buttonPressed, so it needs no irCodes entry.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager consumerIr = (ConsumerIrManager) activity
                    .getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is created after the listeners are set. Clicks are handled on the
            // main thread only after onCreateView returns, so sendIr always sees this field set.
            transmitter = new IrTransmitter(activity);
            // Any exception here is swallowed, so the view is still returned even if querying the
            // IR hardware fails.
            try {
                // Reads the supported carrier frequency ranges; the values are not used
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter
                            .getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        
        // Returns the cached tree on every call after the first, so the button fields, irCodes and
        // listeners all stay the ones built at that first call.
        return rootView;
    }
}
