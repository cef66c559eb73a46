/*
 * Shows a grid of remote-control buttons. On a tap it sends an infrared pattern through an
 * IrTransmitter and vibrates the device briefly. onCreateView inflates the layout once, fills
 * irCodes by passing each button's hex string through buildTimings, and registers the fragment as
 * the click listener on every button. onClick passes the tapped view's id, which is also the
 * irCodes key, to sendKeyWithFeedback; that method calls sendIrCode and then vibrates. sendIrCode
 * splits the stored comma string back into a carrier frequency and an int pattern, so buildTimings
 * and sendIrCode must agree on that format.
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
 * Acts as its own click listener, so every button routes through onClick. The fields keep their
 * state across onCreateView calls for the life of the fragment instance.
 */
public class IrRemoteFragment73 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept. onCreateView treats a non-null value as proof that the views,
     * listeners and irCodes are already set up, and returns it without rebuilding anything.
     */
    public View rootView;

    /**
     * Each button field is looked up by id in onCreateView and read only to attach the click
     * listener there. onClick works from the view id, not from these references.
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
     * The numpad button toggles dialpadLayout and numbersLayout as a pair, so after any toggle
     * exactly one of the two is visible.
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
     * Created near the end of the first onCreateView. While it is still null, sendIrCode fails
     * into its catch and shows the error.
     */
    public IrTransmitter irHelper;
    /**
     * Keyed by view id. Each value is a buildTimings result, such as "38028,8993,4497,...," for
     * the channel-list entry: the carrier frequency comes first and a trailing comma closes the
     * string.
     */
    public SparseArray<String> irCodes;
    /**
     * Created in onCreateView before any click can arrive. sendIrCode calls showError both when
     * there is no emitter and when any exception occurs while parsing or sending.
     */
    public IrErrorNotifier errorHandler;

    /**
     * Refreshed at the start of every onCreateView, even when rootView is reused. The vibrator and
     * IR service lookups use it.
     */
    public FragmentActivity activity;



    // Converts a hex IR code into "frequency,duration,duration,..."; on failure the input is returned unchanged.
    public final String buildTimings(String readCommand) {
        // Starts as the input so the catch path can return it unchanged. sendIrCode then fails to
        // parse that space-separated hex and shows the error instead of transmitting.
        String code = readCommand;
        try {
            // Copied into an ArrayList because Arrays.asList is fixed-size, and the remove and add
            // calls below would throw UnsupportedOperationException on it. Splitting is on single
            // spaces, so a double space produces an empty token that parseInt rejects.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(readCommand.split(" ")));
            // The first token is dropped, the second is the carrier value in hex, and the next two
            // are dropped. Everything after them is a list of hex durations. For "0000 006D 0022
            // 0002 0156 00AB ...", the code keeps 0x6D = 109, and the durations start at 0156.
            arrayList.remove(0);
            // Parsed with radix 16, so "006D" is 109, "006C" is 108 and "0067" is 103. A non-hex
            // token throws NumberFormatException, which the catch below absorbs.
            int frequency = Integer.parseInt(arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            // Each duration becomes round(count × frequency × 0.241246). For frequency 109 the
            // factor is about 26.2958, so "0156" (342) becomes 8993 and "00AB" (171) becomes 4497.
            for (int i = 0; i < arrayList.size(); i++) {
                // Example for 006D: "0013" is 19 periods, giving 500; "00A3" is 163, giving 4286.
                arrayList.set(i, Integer.toString((int) Math.round(Integer.parseInt(arrayList.get(i), 16) * frequency * 0.241246)));
            }
            // The frequency is inserted at index 0 only after the loop, so it is never scaled as a
            // duration.
            arrayList.add(0, Integer.toString((int) (1000000 / (((double) frequency) * 0.241246))));
            // Reached only after every token has converted and the frequency is inserted, so a
            // failure part-way leaves code as the original input, never a partial list. For 109
            // the inserted value is (int)(1000000 / 26.295814) = 38028, truncated rather than
            // rounded.
            code = "";
            // Every value gets a comma after it, including the last, so the result ends in ",".
            // String.split in sendIrCode drops that trailing empty field.
            for (String str : arrayList) {
                code = code + str + ",";
            }
        } catch (Exception ignored) { }

        return code;
    }




    /**
     * Looks up the stored string for the view id and sends it. Element 0 of the comma list becomes
     * the carrier frequency, and the remaining elements, in order, become the int pattern, so an
     * entry of n values yields a pattern of n−1.
     */
    public final void sendIrCode(int buttonTag) {
        try {
            // Checked on every send rather than once, so with no emitter each tap logs and shows
            // the error again.
            if (irHelper.hasIrEmitter()) {
                // For an id with no entry, String.valueOf turns the null into "null". That gives
                // one element and an empty pattern, and then a NumberFormatException on the
                // frequency parse, which ends in showError. An unconverted hex string from the
                // failure path of buildTimings fails the same way.
                String[] array = String.valueOf(irCodes.get(buttonTag)).split(",");
                int[] pattern = new int[(array.length - 1)];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(array[i + 1]);
                }
                // The frequency is parsed after the pattern, so a bad frequency is found only once
                // all durations have parsed. Either failure lands in the same catch.
                irHelper.transmit(pattern, Integer.parseInt(array[0]));
            } else {
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        } catch (Exception e) {
            // Any exception from the lookup, the parsing or the transmit call ends here, including
            // one from a null irHelper. The error is shown and nothing propagates to
            // sendKeyWithFeedback.
            errorHandler.showError();

        }
    }

    /**
     * Sends the code for the given id, then vibrates for 100 ms. The vibration runs whether or not
     * the send succeeded, because sendIrCode reports its own failures.
     */
    public final void sendKeyWithFeedback(int buttonTag) {
        try {
            sendIrCode(buttonTag);
        } catch (Exception ignored) {
        }


        // Looked up from activity on each call. activity is set in onCreateView, so this must only
        // run after the view has been created.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26. Older releases fall back to the deprecated
        // vibrate(long) with the same 100 ms duration.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }else{
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each case passes the view's own id, which is the same key used when filling irCodes.
        // Adding a button therefore needs a case here, an irCodes entry and a listener
        // registration in onCreateView.
        switch (view.getId()) {
            case R.id.btnPower:
                sendKeyWithFeedback(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithFeedback(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithFeedback(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendKeyWithFeedback(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendKeyWithFeedback(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendKeyWithFeedback(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendKeyWithFeedback(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendKeyWithFeedback(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendKeyWithFeedback(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendKeyWithFeedback(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendKeyWithFeedback(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendKeyWithFeedback(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendKeyWithFeedback(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendKeyWithFeedback(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendKeyWithFeedback(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendKeyWithFeedback(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendKeyWithFeedback(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendKeyWithFeedback(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendKeyWithFeedback(R.id.btnZero);
                break;
            case R.id.btnMenu:
                sendKeyWithFeedback(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendKeyWithFeedback(R.id.btnR);
                break;
            case R.id.btnG:
                sendKeyWithFeedback(R.id.btnG);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If a
                // parent hides the dialpad, this branch treats it as hidden and shows it. The
                // numpad button has no irCodes entry and never transmits.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnY:
                sendKeyWithFeedback(R.id.btnY);
                break;
            case R.id.btnB:
                sendKeyWithFeedback(R.id.btnB);
                break;
            case R.id.arrowUp:
                sendKeyWithFeedback(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendKeyWithFeedback(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendKeyWithFeedback(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendKeyWithFeedback(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendKeyWithFeedback(R.id.arrowOk);
                break;
        }
    }


    /**
     * On the first call it inflates the layout, finds the views, fills irCodes, attaches listeners
     * and creates irHelper. Later calls skip all of that and return the cached rootView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Guards the one-time setup. Because the view is kept, the fragment hands back the same
        // view instance when its view is recreated, and irCodes is built only once per fragment
        // instance.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            errorHandler = new IrErrorNotifier(getActivity());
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
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);
            // Filled once. Each buildTimings call converts its hex string at setup time, so a
            // click only splits and parses decimal values.
            irCodes = new SparseArray<>();

            // Two header forms appear below: entries starting "0000 006C" or "0000 0067", and
            // entries starting "0000 006D". buildTimings skips the third and fourth tokens in both
            // cases, so every entry goes through the same conversion.
            irCodes.put(R.id.imgVolumeDown, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.imgVolumeUp, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.imgChannalUp, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.imgChannalDown, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.btnMute, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.btnAvTv, buildTimings("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
            // With frequency 109, each duration is multiplied by about 26.2958. For example,
            // "0015" (21) becomes 552 and "003F" (63) becomes 1657.
            irCodes.put(R.id.btnChanelList, buildTimings("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnIndex, buildTimings("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
            irCodes.put(R.id.btnOne, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.btnTwo, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.btnThree, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.btnFour, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.btnFive, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.btnSix, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.btnSeven, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.btnEight, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.btnNine, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.btnZero, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.btnPower, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.btnMenu, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
            // Under frequency 109, "0040" (64) gives round(1682.93) = 1683, a little longer than
            // the 1657 that "003F" yields in the channel-list entry.
            irCodes.put(R.id.btnR, buildTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
            irCodes.put(R.id.btnG, buildTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
            irCodes.put(R.id.btnY, buildTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
            irCodes.put(R.id.btnB, buildTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
            irCodes.put(R.id.arrowUp, buildTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
            irCodes.put(R.id.arrowLeft, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            irCodes.put(R.id.arrowRight, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
            irCodes.put(R.id.arrowDown, buildTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
            irCodes.put(R.id.arrowOk, buildTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));


            // Listeners are attached only inside the one-time block. The buttons stay registered
            // on later calls because the same views are returned.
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

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the listeners are attached but before rootView is returned, so it
            // exists by the time any click can reach sendIrCode.
            irHelper = new IrTransmitter(activity);

            try {
                irHelper.hasIrEmitter();
                if (irHelper.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : irHelper.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) { }
        }
        // Returns the cached view. On a later call this is the only step that runs apart from
        // refreshing activity.
        return rootView;
    }
}
