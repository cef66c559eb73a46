/*
 * Shows a TV remote screen whose buttons each send a stored infrared pattern through the device's
 * emitter and then give a short vibration. The first time onCreateView runs, it inflates the
 * layout, fills codesByButton by passing each button's space-separated hex string through
 * parseIrCode, and registers the fragment as the click listener of every button view. A click goes
 * from onClick to sendWithVibration and then to sendCode, which looks up the entry for the clicked
 * view id, splits it into a carrier value and an int array of durations, and hands both to
 * irTransmitter. Failures and a missing emitter are reported through messenger instead of being
 * thrown. The numpad button sends nothing; it swaps which of two layouts is visible.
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
 * The fragment is its own OnClickListener, so one switch handles all 30 registered views. All of
 * its state sits in public fields that onCreateView sets up once.
 */
public class IrRemoteFragment27 extends Fragment implements View.OnClickListener{

    /**
     * Reassigned on every onCreateView call. sendWithVibration reads the vibrator service from it,
     * so it must be set before the first click.
     */
    public FragmentActivity activity;
    public View rootView;
    public ImageView powerButton;
    public ImageView menuButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView muteButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView avTvButton;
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
    public ImageView numpadButton;

    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    public ImageView arrowUpView;
    public ImageView arrowLeftView;
    public ImageView arrowRightView;
    public ImageView arrowDownView;
    public ImageView arrowOkView;
    public ImageView btnRView;
    public ImageView btnGView;
    public ImageView btnYView;
    public ImageView btnBView;
    /**
     * Created in onCreateView before the view is returned. sendCode calls it inside a try, so a
     * null here ends in messenger.showError() rather than an uncaught exception.
     */
    public IrTransmitter irTransmitter;
    /**
     * Error display used by sendCode. It is built before any listener is registered.
     */
    public IrErrorNotifier messenger;
    /**
     * Raw SparseArray keyed by view id. Each value is whatever parseIrCode returned: either the
     * converted comma-separated string or, if conversion failed, the original space-separated
     * input.
     */
    public SparseArray codesByButton;

    // Turns a space-separated hex code into "carrier,duration,duration,..." for the transmitter;
    // on a parse error the input is returned unchanged.
    public final String parseIrCode(String s) {
        try {
            // Splitting on a single space means a doubled space yields an empty token;
            // Integer.parseInt("") then throws and the input comes back unconverted.
            String[] arrValues = s.split(" ");
            ArrayList<String> values = new ArrayList<>(Arrays.asList(arrValues));
            // Whatever the first token is, it is removed without its value being checked.
            values.remove(0); // delete 0000
            // Parsed in base 16, which accepts both cases, so "006d" and "006D" both give 109 and
            // "0067" gives 103.
            int freq = Integer.parseInt(values.remove(0), 16);
            // The third and fourth tokens are dropped unread. Every token after them is scaled,
            // whatever those two say; for the btnIndex string this leaves 22 tokens.
            values.remove(0);
            values.remove(0);
            // The loop overwrites each token in place, so the list keeps its order and length.
            for (int i = 0; i < values.size(); i++) {
                // Each remaining token is scaled by the carrier period, freq * 0.241246 µs. For
                // example, with 006D "0016" is 22 and gives 579, "0015" gives 552, and "0040" is
                // 64 and gives 1683.
                values.set(i, Integer.toString((int) Math.round(Integer.parseInt(values.get(i), 16) * freq * 0.241246)));
            }
            // The carrier is inserted at index 0 only after the loop, so it is not scaled.
            // For 109 the value is 1e6 / 26.295814 = 38028.87, and the cast truncates it to 38028.
            // For 103 the result is 40244. A frequency of 0 does not throw: the double division
            // gives Infinity, and the cast turns that into Integer.MAX_VALUE.
            values.add(0, Integer.toString((int) (1e6 / (freq * 0.241246))));
            String retValue = "";
            // The result ends with a comma, e.g. "38028,8967,4497,579,...,". sendCode depends on
            // String.split dropping trailing empty strings, so no empty last element is parsed.
            for (String val : values) retValue += val + ",";
            return retValue;
        } catch (Exception e) {
        }
        // This is reached on any exception. Fewer than four tokens makes remove throw
        // IndexOutOfBoundsException, and a non-hex token throws NumberFormatException. sendCode
        // later fails to parse the returned text, so a bad entry shows up only as an error on
        // click.
        return s;
    }

    /**
     * Expects an entry in the form parseIrCode produces: element 0 is the carrier and the rest are
     * durations. For "38028,8967,4497,579," the split gives four elements, so freq is 38028 and
     * the array is {8967, 4497, 579}.
     */
    public final void sendCode(int id) {
        try {
            // The emitter is checked first; when there is none, nothing is parsed, and the error
            // is logged and shown.
            if (irTransmitter.hasIrEmitter()) {
                // get returns Object, so String.valueOf(Object) is used. A missing id becomes
                // "null", which splits to one element; the array is then empty and
                // parseInt("null") throws, which leads to showError.
                String[] arrValues = String.valueOf(codesByButton.get(id)).split(",");
                // The length is one less than the split count because element 0 is the frequency;
                // an entry holding only a carrier gives an empty array.
                int[] intArrValues = new int[arrValues.length - 1];
                for (int i = 0; i < intArrValues.length; i++) {
                    // Index i + 1 skips the carrier at position 0.
                    intArrValues[i] = Integer.parseInt(arrValues[i + 1]);
                }
                // The carrier is parsed after the durations. A failure in either parse lands in
                // the same catch.
                int freq = Integer.parseInt(arrValues[0]);
                // The durations and the carrier are passed unchanged; no check on range or count
                // happens here.
                irTransmitter.transmit(intArrValues, freq);
            } else {
                Log.e("LOG", "not supported options");
                messenger.showError();
            }
        } catch (Exception e) {
            // Any exception, including one raised by transmit, is turned into showError; nothing
            // is rethrown to the click handler.
            messenger.showError();
        }
    }

    /**
     * Vibrates for 100 ms after every send attempt, whether sendCode succeeded or reported an
     * error. The try is a second guard around a method that already catches its own exceptions.
     */
    public final void sendWithVibration(int id) {
        try {
            sendCode(id);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect.createOneShot exists only from API 26. Older versions fall back to
        // vibrate(long) with the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each sending case passes the clicked view's own id, which is also the key under which
        // onCreateView stored that button's code. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.btnPower:
                sendWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendWithVibration(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendWithVibration(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendWithVibration(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendWithVibration(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendWithVibration(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendWithVibration(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendWithVibration(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendWithVibration(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendWithVibration(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendWithVibration(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendWithVibration(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendWithVibration(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendWithVibration(R.id.btnZero);
                break;
            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                break;
            case R.id.btnR:
                sendWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendWithVibration(R.id.btnG);
                break;
            case R.id.btnY:
                sendWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                sendWithVibration(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent makes this branch set the dialpad visible. Either way, exactly one
                // of the two layouts is VISIBLE afterwards.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This runs on every call, even when the cached view is reused, so activity always points
        // at the current host.
        this.activity = getActivity();
        // The view is cached in rootView. On later calls all setup below is skipped and the same
        // view is returned, so the code map and listeners are built once per fragment instance.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Created from getActivity() before any listener exists, so a click handler never
            // finds it unset.
            messenger = new IrErrorNotifier(getActivity());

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
            // These two layouts are only toggled by the numpad case in onClick; their starting
            // visibility comes from the layout file.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            arrowUpView = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftView = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightView = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);

            btnRView = (ImageView) rootView.findViewById(R.id.btnR);
            btnGView = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnYView = (ImageView) rootView.findViewById(R.id.btnY);
            btnBView = (ImageView) rootView.findViewById(R.id.btnB);
            // Each string is converted once, here. Keys must match the ids onClick passes, or
            // sendCode gets "null" and shows an error. For the 0067 entries the carrier becomes
            // 40244, and 0152 (338) becomes round(338 × 103 × 0.241246) = 8399.
            codesByButton = new SparseArray();
            codesByButton.put(R.id.imgVolumeDown, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.imgVolumeUp, parseIrCode("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
            codesByButton.put(R.id.imgChannalUp, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.imgChannalDown, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnMute, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnAvTv, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            // The third and fourth tokens here are 0000 and 0022, and they are dropped like any
            // others. 006C is 108, so the carrier is 1e6 / 26.054568 = 38380.99, truncated to
            // 38380; 00AB becomes 4455, 0014 becomes 521, and 0040 becomes 1667.
            codesByButton.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            // This is the shortest input: 26 tokens, which leave 22 durations after the four
            // header removals. 0022 (34) becomes 894 and 0044 (68) becomes 1788 at carrier 109.
            codesByButton.put(R.id.btnIndex, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
            codesByButton.put(R.id.btnOne, parseIrCode("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
            codesByButton.put(R.id.btnTwo, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnThree, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnFour, parseIrCode("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
            codesByButton.put(R.id.btnFive, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnSix, parseIrCode("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
            codesByButton.put(R.id.btnSeven, parseIrCode("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
            codesByButton.put(R.id.btnEight, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnNine, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnZero, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnPower, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.btnMenu, parseIrCode("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
            // The colour-button strings use upper-case hex and include 003F; 63 × 26.295814 =
            // 1656.64, which rounds to 1657.
            codesByButton.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
            codesByButton.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA"));
            codesByButton.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));
            codesByButton.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
            codesByButton.put(R.id.arrowUp, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.arrowLeft, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.arrowRight, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.arrowDown, parseIrCode("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
            codesByButton.put(R.id.arrowOk, parseIrCode("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
            // All 30 views, the numpad included, are routed to this fragment's onClick.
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
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned before rootView is returned, so it exists by the time any click reaches
            // sendCode.
            irTransmitter = new IrTransmitter(activity);
            // Any exception from these emitter queries is swallowed, so the inflated view is still
            // returned.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : irTransmitter.getCarrierFrequencies()) {
                        int min = r.getMinFrequency();
                        int max = r.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on every call after the first.
        return rootView;
    }
}
