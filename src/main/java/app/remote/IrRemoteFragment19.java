/*
 * Turns a fixed set of Pronto hex strings into comma-separated infrared patterns and sends one
 * whenever a remote-control button is tapped. onCreateView inflates the layout once, makes this
 * fragment the click listener of each button, converts each hex string with toIrPattern and stores
 * the result in commandCodes under the id of its button. A tap goes from onClick to pressKey,
 * which calls sendCode and then vibrates. sendCode looks the tapped id up in commandCodes, splits
 * the stored text into a carrier frequency and a run of durations, and hands both to
 * irTransmitter. commandCodes, irTransmitter and irFeedback are only assigned inside onCreateView,
 * so every send depends on that method having run first.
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
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * One class is both the click listener and the owner of the code table, so the id of each tapped
 * view also serves as the key of its stored pattern.
 */
public class IrRemoteFragment19 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept. Later onCreateView calls return this same view instead of inflating
     * again, which also skips all the setup that follows the null check.
     */
    public View rootView;
    /**
     * Each ImageView field in this list is looked up by id in onCreateView and given this fragment
     * as its click listener.
     */
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;
    public ImageView channelListButton;
    public ImageView indexButton;
    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView zeroButton;
    /**
     * dialpadLayout and numbersLayout are shown one at a time. The numpad button swaps which of
     * the two is visible and sends no IR code.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused. pressKey uses it
     * to fetch the vibrator service.
     */
    public FragmentActivity hostActivity;
    /**
     * Created together with the first view. sendCode calls showError on it for a device without an
     * emitter and for every failed send.
     */
    public IrErrorNotifier irFeedback;
    /**
     * sendCode asks it for hasIrEmitter before each send and then passes it the parsed durations
     * and the frequency.
     */
    public IrTransmitter irTransmitter;
    /**
     * Raw SparseArray keyed by view id, holding one converted pattern string for each button that
     * sends a code. Its get returns Object, which sendCode turns into text with String.valueOf.
     */
    public SparseArray commandCodes;


    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // returns the input unchanged if it cannot be parsed.
    public final String toIrPattern(String signalData) {
        // Starting from the input means any exception below returns the input unchanged, because
        // irPattern is only overwritten after every word has parsed.
        String irPattern = signalData;

        try {
            // Splits on single spaces only. A double space leaves an empty word that fails
            // parseInt and so returns the input as it was.
            ArrayList<String> intList = new ArrayList<>(Arrays.asList(signalData.split(" ")));
            intList.remove(0); // remove the first '0000'
            // The second word is read as hex into periodSize. Input with fewer than four words
            // makes one of these remove(0) calls throw IndexOutOfBoundsException, which is caught,
            // so the input is returned.
            int periodSize = Integer.parseInt(intList.remove(0), 16);
            intList.remove(0); // remove number of samples of first half
            intList.remove(0); // remove number of samples of second half

            int intValue;
            // Each remaining word is parsed as hex, multiplied by 26 and written back in place.
            // For example 0010 becomes 416 and 0020 becomes 832.
            for (int i = 0; i < intList.size(); i++) {
                intValue = Integer.parseInt(intList.get(i), 16);
                intList.set(i, Integer.toString(intValue * 26));
            }

            // With periodSize 100 the divisor is 24.1246 and the result is about 41451.46, which
            // the cast truncates to 41451. A period of zero gives Infinity, whose int cast is
            // Integer.MAX_VALUE.
            double frequency = 1000000d / (periodSize * 0.241246);
            // The frequency goes in front of the durations so that sendCode can read it as element
            // 0.
            intList.add(0, Integer.toString((int) frequency));

            // Every value, the last one included, is followed by a comma. The input 0000 0064 0001
            // 0000 0010 0020 therefore yields 41451,416,832, and String.split in sendCode drops
            // the trailing empty piece.
            irPattern = "";
            for (String str : intList) {
                irPattern += str + ",";
            }
        } catch (Exception e) {
        }

        return irPattern;
    }

    /**
     * Sends the stored pattern for a view id. Every failure, including an unmapped id, a missing
     * emitter or a bad pattern, ends in irFeedback.showError and not in a thrown exception.
     */
    public final void sendCode(int resId) {
        try {
            // The emitter check comes first, so on a device without an emitter no pattern is
            // parsed and only the log line and the error are produced.
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry gives null, and String.valueOf turns that into "null". That,
                // or an unparsed hex string kept by toIrPattern, fails Integer.parseInt below and
                // ends in showError.
                String[] irPatternArray = String.valueOf(commandCodes.get(resId)).split(",");
                // Element 0 is the frequency, so the duration array is one shorter. For
                // 41451,416,832, the split gives three pieces, which become two durations (416 and
                // 832) and the frequency 41451.
                int length = irPatternArray.length - 1;
                int[] irPatternInt = new int[length];
                for (int i = 0; i < length; i++) {
                    irPatternInt[i] = Integer.parseInt(irPatternArray[i + 1]);
                }
                // transmit receives the duration array first and the frequency second. A frequency
                // piece that is not a decimal integer throws here, before transmit is reached.
                irTransmitter.transmit(irPatternInt, Integer.parseInt(irPatternArray[0]));
            } else {
                Log.e("LOG", "not supported options");
                irFeedback.showError();
            }
        } catch (Exception e) {
            irFeedback.showError();
        }
    }

    /**
     * Sends the code for a view id and then vibrates for 100 ms. The vibration runs whether or not
     * the send succeeded.
     */
    public final void pressKey(int resId) {
        // sendCode already reports its own failures. This catch only keeps an exception raised by
        // showError from skipping the vibration.
        try {
            sendCode(resId);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) hostActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect needs API 26 (O). Older releases use the vibrate(long) overload with the
        // same 100 ms length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View i) {
        switch (i.getId()) {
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
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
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
            // The numpad key sends nothing. It only swaps between the dialpad layout and the
            // numbers layout.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. A dialpad
                // hidden by a parent therefore counts as hidden, and the else branch makes it
                // visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
        }
    }

    /**
     * Builds the remote view on the first call, or returns the cached one. The first call also
     * binds the buttons, fills commandCodes and creates irFeedback and irTransmitter.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Done before the cache check, so pressKey always uses the activity from the most recent
        // view creation.
        hostActivity = getActivity();
        // Setup runs only while rootView is null. After that, the same inflated view, listeners,
        // codes and transmitter are reused.
        if (rootView == null) {
            // attachToRoot is false, so the container only supplies layout parameters and the view
            // is not added to it here.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            irFeedback = new IrErrorNotifier(getActivity());

            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            redButton = (ImageView) rootView.findViewById(R.id.btnR);
            greenButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yellowButton = (ImageView) rootView.findViewById(R.id.btnY);
            blueButton = (ImageView) rootView.findViewById(R.id.btnB);

            // Each entry is converted once, here. A string that fails to parse is stored as its
            // raw hex text, which later fails parseInt in sendCode and shows the error.
            // SparseArray.put replaces any earlier value stored under the same id.
            commandCodes = new SparseArray();
            commandCodes.put(R.id.imgVolumeDown, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.imgVolumeUp, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.imgChannalUp, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.imgChannalDown, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnMute, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnAvTv, toIrPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            commandCodes.put(R.id.btnChanelList, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.btnIndex, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnOne, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.btnTwo, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnThree, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.btnFour, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnFive, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FF 0156 0055 0015 0E54"));
            commandCodes.put(R.id.btnSix, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnSeven, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.btnEight, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnNine, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnZero, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnPower, toIrPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            commandCodes.put(R.id.btnMenu, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.btnR, toIrPattern("0000 006D 0000 0024 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            commandCodes.put(R.id.btnG, toIrPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            commandCodes.put(R.id.btnY, toIrPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            commandCodes.put(R.id.btnB, toIrPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            commandCodes.put(R.id.arrowUp, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.arrowLeft, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            commandCodes.put(R.id.arrowRight, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.arrowDown, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FC 0156 0055 0015 0E4E"));
            commandCodes.put(R.id.arrowOk, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
            // Each ImageView, numpadButton included, reports to onClick. The two RelativeLayouts
            // get no listener.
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
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);
            ConsumerIrManager mCIR = (ConsumerIrManager) hostActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
            ConsumerIrManager.CarrierFrequencyRange[] freqs;

            // Created in the same one-time setup as the code table. sendCode uses it on every tap.
            irTransmitter = new IrTransmitter(hostActivity);
            // Any exception from the emitter checks or the carrier frequency query is caught, so
            // the view is still returned.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // On later calls this is the same view that the first call built.
        return rootView;
    }
}
