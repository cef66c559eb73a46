/*
 * Shows a TV remote whose buttons send infrared codes. onCreateView inflates the layout once,
 * binds each button, and fills irCodes with one pattern per button view id by converting a hex
 * code through toIrPattern. It then registers this fragment as every button's click listener. A
 * click passes the view id to sendIrCodeWithVibration, which has sendIrCode look up the stored
 * string, split it into a frequency and an integer pattern, and hand both to irTransmitter before
 * vibrating. The click path depends on onCreateView having run first, because irCodes,
 * irTransmitter, irFeedback and activity are set there.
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

public class IrRemoteFragment111 extends Fragment implements View.OnClickListener {
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    public ImageView avTvButton;
    public ImageView bButton;
    /**
     * onClick toggles this layout and numbersLayout in opposite directions, so after a numpad
     * click exactly one of them is visible.
     */
    public RelativeLayout dialpadLayout;
    public ImageView eightButton;
    /**
     * Reassigned on every onCreateView call, even when the cached rootView is reused, and used to
     * reach the vibrator service.
     */
    public FragmentActivity activity;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView gButton;
    /**
     * Shows an error when the device reports no emitter, or when looking up, parsing or sending a
     * code throws.
     */
    public IrErrorNotifier irFeedback;
    /**
     * Maps a button's view id to the string built by toIrPattern. The click handler uses the
     * clicked view's id as the key, so a button without an entry ends in an error message rather
     * than a send.
     */
    public SparseArray irCodes;
    public IrTransmitter irTransmitter;
    public ImageView menuButton;
    public ImageView nineButton;
    public ImageView numpadButton;
    public RelativeLayout numbersLayout;
    public ImageView oneButton;
    public ImageView rButton;
    /**
     * Non-null after the first onCreateView. Later calls return it without inflating again or
     * rebuilding any field except activity.
     */
    public View rootView;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yButton;
    public ImageView zeroButton;
    public ImageView powerButton, muteButton, channelUpButton, channelDownButton, channelListButton, indexButton;

    /**
     * Converts a Pronto hex code into "frequency,duration,duration,...," where the
     * carrier frequency comes from the second word and each burst length is scaled by its period.
     * On a parse error the input is returned unchanged.
     */
    public final String toIrPattern(String argv) {
        try {
            // Splitting on a single space means a double space produces an empty word. That word
            // then fails the hex parse, so the input comes back unchanged.
            ArrayList<String> commands = new ArrayList<>(Arrays.asList(argv.split(" ")));
            // Word 0 is dropped, word 1 becomes the frequency code, and words 2 and 3 are dropped
            // without being read. Every word from the fifth on is therefore treated as a duration,
            // and an input with two burst sequences yields one flat list. Fewer than four words
            // makes remove throw, and the input is returned as is.
            commands.remove(0);
            // Hex parse: for example, 0067 gives 103.
            int frequencyCode = Integer.parseInt(commands.remove(0), 16);
            commands.remove(0);
            commands.remove(0);
            for (int i = 0; i < commands.size(); i++) {
                // Each remaining word is read as hex and scaled by the carrier period. For example,
                // with 0064 0018 is 24, which gives 579. A word that is not hex throws before argv
                // is reassigned, so the caller gets the original string.
                commands.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) commands.get(i), 16) * frequencyCode * 0.241246)));
            }
            // Prepended after the loop so that index 0 holds the frequency, which is where
            // sendIrCode reads it. This value is truncated by the cast, while durations are
            // rounded. With code 103, the product 103 × 0.241246 = 24.848, and 1000000 / 24.848 =
            // 40244.1, which becomes 40244. A code of 0 divides by 0.0, giving Infinity, which the
            // int cast turns into Integer.MAX_VALUE.
            commands.add(0, Integer.toString((int) (1000000.0d / (frequencyCode * 0.241246d))));
            // The result is built as "freq,d1,d2,...,", ending with a comma. String.split drops
            // trailing empty strings, so sendIrCode sees no empty last element.
            argv = "";
            for (String command : commands) {
                argv = argv + command + ",";
            }
        } catch (Exception e) {
        }
        // On success this is the comma list. On a parse or index failure it is the untouched
        // input, and a null input returns null after the caught NullPointerException.
        return argv;
    }

    /**
     * Sends the pattern stored under resourceId. Field 0 of the stored string is the carrier
     * frequency and the remaining fields form the pattern. Every failure is routed to irFeedback
     * instead of propagating.
     */
    public final void sendIrCode(int resourceId) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // A missing key makes get return null, and String.valueOf turns that into "null".
                // The split then gives one element, the loop does nothing, and parsing "null" as
                // the frequency throws, which the catch reports as an error. A string that
                // toIrPattern could not convert still contains spaces, so it fails the same way.
                String[] commands = String.valueOf(this.irCodes.get(resourceId)).split(",");
                // One slot fewer than the fields, because field 0 is the frequency rather than
                // part of the pattern.
                int[] faIntegers = new int[(commands.length - 1)];
                for (int i = 0; i < faIntegers.length; i++) {
                    faIntegers[i] = Integer.parseInt(commands[i + 1]);
                }
                // The pattern goes first and the frequency second.
                this.irTransmitter.transmit(faIntegers, Integer.parseInt(commands[0]));
            } else {
                // Nothing is parsed when there is no emitter; the user only gets the error
                // feedback.
                Log.e("LOG", "not supported options");
                this.irFeedback.showError();
            }
        } catch (Exception e) {
            // Catches NumberFormatException from malformed stored strings as well as anything
            // thrown by the transmitter.
            this.irFeedback.showError();
        }
    }

    /**
     * Sends the code and then vibrates for 100 ms. The vibration happens whether the send
     * succeeded, failed, or was refused for lack of an emitter, because sendIrCode catches its own
     * errors.
     */
    public final void sendIrCodeWithVibration(int resourceId) {
        try {
            sendIrCode(resourceId);
        } catch (Exception e) {
        }
        // Uses the activity set in onCreateView, so this must not run before the view is created.
        Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // createOneShot only exists from API 26. An amplitude of -1 is
            // VibrationEffect.DEFAULT_AMPLITUDE, and older devices fall back to the duration-only
            // vibrate call.
            v.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each IR button passes its own view id, which is also its key in irCodes. A new button
        // therefore needs a matching irCodes entry under the same id, or its press only shows an
        // error.
        switch (v.getId()) {
            case R.id.arrowDown:
                sendIrCodeWithVibration(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                sendIrCodeWithVibration(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendIrCodeWithVibration(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                sendIrCodeWithVibration(R.id.arrowRight);
                return;
            case R.id.arrowUp:
                sendIrCodeWithVibration(R.id.arrowUp);
                return;
            case R.id.btnAvTv:
                sendIrCodeWithVibration(R.id.btnAvTv);
                return;
            case R.id.btnB:
                sendIrCodeWithVibration(R.id.btnB);
                return;
            case R.id.btnChanelList:
                sendIrCodeWithVibration(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                sendIrCodeWithVibration(R.id.btnEight);
                return;
            case R.id.btnFive:
                sendIrCodeWithVibration(R.id.btnFive);
                return;
            case R.id.btnFour:
                sendIrCodeWithVibration(R.id.btnFour);
                return;
            case R.id.btnG:
                sendIrCodeWithVibration(R.id.btnG);
                return;
            case R.id.btnIndex:
                sendIrCodeWithVibration(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                sendIrCodeWithVibration(R.id.btnMenu);
                return;
            case R.id.btnMute:
                sendIrCodeWithVibration(R.id.btnMute);
                return;
            case R.id.btnNine:
                sendIrCodeWithVibration(R.id.btnNine);
                return;
            case R.id.btnNumpad:
                // isShown is false if the layout or any ancestor is not visible. The first press
                // when the dialpad is hidden makes it visible and hides the numbers.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                sendIrCodeWithVibration(R.id.btnOne);
                return;
            case R.id.btnPower:
                sendIrCodeWithVibration(R.id.btnPower);
                return;
            case R.id.btnR:
                sendIrCodeWithVibration(R.id.btnR);
                return;
            case R.id.btnSeven:
                sendIrCodeWithVibration(R.id.btnSeven);
                return;
            case R.id.btnSix:
                sendIrCodeWithVibration(R.id.btnSix);
                return;
            case R.id.btnThree:
                sendIrCodeWithVibration(R.id.btnThree);
                return;
            case R.id.btnTwo:
                sendIrCodeWithVibration(R.id.btnTwo);
                return;
            case R.id.btnY:
                sendIrCodeWithVibration(R.id.btnY);
                return;
            case R.id.btnZero:
                sendIrCodeWithVibration(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                sendIrCodeWithVibration(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendIrCodeWithVibration(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendIrCodeWithVibration(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendIrCodeWithVibration(R.id.imgVolumeUp);
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed even when the view is reused, so the vibrator lookup uses the current
        // activity.
        this.activity = getActivity();
        // Everything inside this block runs only on the first call. Later calls skip the layout,
        // the listeners and the code table and return the same view.
        if (this.rootView == null) {
            // Passing false means the container only supplies layout parameters; the fragment
            // system attaches the returned view.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.irFeedback = new IrErrorNotifier(getActivity());
            this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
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
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.rButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.gButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.bButton = (ImageView) this.rootView.findViewById(R.id.btnB);
            // Every code is converted once here, so a click only splits and parses integers.
            this.irCodes = new SparseArray();
            SparseArray sparseArray = this.irCodes;
            int i = R.id.imgVolumeDown;
            // Traced through toIrPattern, the header 0067 gives 40244, the first pair 0060 0018
            // gives 2385 and 596, and the last word 0422 (1058) gives 26290. The stored string is
            // therefore "40244,2385,596,...,26290,".
            sparseArray.put(i,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));//volumn -
            this.irCodes.put(R.id.imgVolumeUp,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));//volumn +
            this.irCodes.put(R.id.imgChannalUp,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));//channel+
            this.irCodes.put(R.id.imgChannalDown,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));//channel-
            this.irCodes.put(R.id.btnMute,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));//mute
            this.irCodes.put(R.id.btnAvTv,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));//AV/TV
            // This code carries a different frequency word, 006C, so it is sent on a different
            // carrier from the 0067 codes above.
            this.irCodes.put(R.id.btnChanelList,   toIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnIndex,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));//INDEX
            this.irCodes.put(R.id.btnOne,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 046B"));//1
            this.irCodes.put(R.id.btnTwo,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));//2
            this.irCodes.put(R.id.btnThree,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));//3
            this.irCodes.put(R.id.btnFour,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));//4

            this.irCodes.put(R.id.btnFive,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));//5
            this.irCodes.put(R.id.btnSix,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));//6
            this.irCodes.put(R.id.btnSeven,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));//7
            this.irCodes.put(R.id.btnEight,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));//8
            this.irCodes.put(R.id.btnNine,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));//9
            this.irCodes.put(R.id.btnZero,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));//0
            this.irCodes.put(R.id.btnPower,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));//POWER
            this.irCodes.put(R.id.btnMenu,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
            // The header here gives non-zero values for both of words 2 and 3. toIrPattern ignores
            // those words and converts every following word, so both burst sequences are sent back
            // to back as one pattern.
            this.irCodes.put(R.id.btnR,  toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.btnG,  toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            this.irCodes.put(R.id.btnY,  toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.btnB,  toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.arrowUp,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));//up
            this.irCodes.put(R.id.arrowLeft,  toIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));//left
            this.irCodes.put(R.id.arrowRight,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));//right
            this.irCodes.put(R.id.arrowDown,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F2"));//down
            this.irCodes.put(R.id.arrowOk,  toIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));//ok
            // The numpad button is registered like the rest but has no irCodes entry, because
            // onClick handles its id without sending.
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
            this.arrowOkButton.setOnClickListener(this);
            this.menuButton.setOnClickListener(this);
            this.rButton.setOnClickListener(this);
            this.gButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception from querying the emitter or its carrier ranges is swallowed here, so
            // the view is still returned.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // The same instance is returned on every call after the first.
        return this.rootView;
    }
}
