/*
 * Drives an infrared TV remote screen. On first view creation it inflates the layout, converts a
 * fixed table of hex timing strings into comma-separated carrier-and-duration patterns keyed by
 * button view ID, and attaches itself as click listener to each button. A click passes the
 * button's ID from onClick to sendKeyWithVibration, which calls sendIrCode to look up the pattern,
 * parse it into a carrier frequency and an int array, and hand both to the IR transmitter, then
 * vibrates. The numpad button instead swaps which of two layouts is visible. The shared fields
 * commandCodes, irTransmitter, errorNotifier and activity are set in onCreateView, so the sending
 * path relies on the view having been created first.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

public class IrRemoteFragment22 extends Fragment implements View.OnClickListener {

    /**
     * Each button view is looked up in onCreateView and gets this fragment as its click listener;
     * onClick dispatches on the clicked view's ID rather than comparing against these fields.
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
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView yButton;
    public ImageView bButton;

    /**
     * This button sends no IR code; its click toggles between dialpadLayout and numbersLayout,
     * leaving one VISIBLE and the other GONE.
     */
    public ImageView numpadButton;
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Cached inflated view. Because onCreateView checks it for null, inflation, table building and
     * listener setup run once per fragment instance, and later calls hand back this same object.
     */
    public View rootView;
    /**
     * Reassigned from getActivity() on every onCreateView call, including when the cached view is
     * reused; sendKeyWithVibration reads it to get the vibrator service.
     */
    public FragmentActivity activity;

    public IrTransmitter irTransmitter;
    /**
     * Raw SparseArray from view ID to the String returned by toIrPattern. sendIrCode turns the
     * stored value back into text with String.valueOf, so a send succeeds only when the value has
     * the "carrier,d1,d2,...," form.
     */
    public SparseArray commandCodes;
    /**
     * Created once with the hosting activity; sendIrCode calls showError both when the device has
     * no emitter and when any step of lookup, parsing or transmission throws.
     */
    public IrErrorNotifier errorNotifier;

    /**
     * Turns a space-separated hex string of four header words followed by duration words into
     * "carrier,d1,d2,...,". The carrier comes from the second word, and every later word is
     * scaled by the carrier period. The first, third and fourth words are dropped unread, so the
     * two sequence counts are never checked and every remaining word is sent. For the header
     * "0000 006E": clock 0x6E = 110, 110 * 0.241246 = 26.537, and 1000000 / 26.537 = 37683 after
     * truncation. The word 0015 (21) becomes 557 and 0040 (64) becomes 1698.
     */
    public final String toIrPattern(String str) {
        // Any failure, such as fewer than four words or a word that is not hex, lands in the
        // catch. The catch returns the input unchanged because str is reassigned only after the
        // whole result is built. For example, "" splits to [""], the second remove throws, and ""
        // comes back.
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // throw on the remove and add calls below. Splitting on a single space means two
            // adjacent spaces yield an empty word, which parseInt rejects, sending control to the
            // catch.
            List<String> irStringSplitList = new ArrayList<>(Arrays.asList(str.split(" ")));

            irStringSplitList.remove(0); // remove code type
            // get clock frequency
            int clockFrequency = Integer.parseInt(irStringSplitList.remove(0), 16);
            irStringSplitList.remove(0); // remove sequence1_length
            irStringSplitList.remove(0); // remove sequence2_length

            // calculate intervals
            for (int i = 0; i < irStringSplitList.size(); ++i) {
                // Each word is replaced in place by its microsecond duration as a decimal string,
                // rounded to nearest by Math.round. Using set by index keeps the list size
                // unchanged, so the loop bound stays valid while converting.
                int intValue = Integer.parseInt(irStringSplitList.get(i), 16);
                // The factor is the carrier period, clockFrequency * 0.241246 µs.
                irStringSplitList.set(i, Integer.toString((int) Math.round(intValue * clockFrequency * 0.241246)));
            }

            // calculate carrier frequency
            int carrierFrequency = (int) (1000000 / (clockFrequency * 0.241246));
            // add carrier frequency to the beginning
            irStringSplitList.add(0, Integer.toString(carrierFrequency));

            // Every element, the carrier included, is followed by a comma, so the result always
            // ends in ","; sendIrCode splits it with String.split, which drops the trailing empty
            // field.
            StringBuilder ss = new StringBuilder();

            for (String irString : irStringSplitList) {
                ss.append(irString).append(",");
            }

            str = ss.toString();

            return str;
        } catch (Exception e) {
            // On failure commandCodes ends up holding a space-separated string for that key.
            // sendIrCode then fails parseInt on it and reports through errorNotifier instead of
            // transmitting.
            return str;
        }
    }

    /**
     * Looks up the pattern stored for buttonID, splits it into the carrier frequency and a
     * duration array, and passes both to irTransmitter.transmit. For "37683,557,1698," the carrier
     * is 37683 and the array is {557, 1698}. It needs onCreateView to have set irTransmitter,
     * commandCodes and errorNotifier.
     */
    public final void sendIrCode(int buttonID) {
        try {
            // The emitter check runs before each send, so on a device without one nothing is
            // looked up or parsed and the error notice is shown.
            if (irTransmitter.hasIrEmitter()) {

                // An ID with no entry in commandCodes gives null, which String.valueOf turns into
                // the text "null"; parseInt then throws and the catch shows the error.
                String irCodeStr = String.valueOf(commandCodes.get(buttonID));
                String[] irCodeStrSplit = irCodeStr.split(",");
                int carrierFrequency = Integer.parseInt(irCodeStrSplit[0]);

                // The array is one shorter than the split result because index 0 holds the
                // carrier; the loop shifts each duration down one slot, from i+1 to i.
                int[] irCodeIntSplit = new int[irCodeStrSplit.length - 1];

                for(int i = 0; i < irCodeIntSplit.length; ++i) {
                    irCodeIntSplit[i] = Integer.parseInt(irCodeStrSplit[i+1]);
                }

                irTransmitter.transmit(irCodeIntSplit, carrierFrequency);
            } else {
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // Catches NumberFormatException from a malformed entry as well as anything transmit
            // throws, so a failed send shows the error notice instead of reaching the click
            // handler.
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code for buttonID, then vibrates for 100 ms whether or not the send succeeded,
     * giving the same touch feedback on devices without an IR emitter.
     */
    public final void sendKeyWithVibration(int buttonID) {
        try {
            // sendIrCode already catches its own failures; this outer catch also stops anything
            // thrown from its catch block from skipping the vibration below.
            sendIrCode(buttonID);
        } catch (Exception ignored) { }

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26; older releases fall back to the vibrate(long)
        // overload with the same 100 ms duration.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each sending case passes the same ID it matched, which is also the key its pattern was
        // stored under in onCreateView. Every sending case has a matching commandCodes entry, and
        // IDs with no case do nothing.
        switch (v.getId()) {
            case R.id.arrowDown:
                sendKeyWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                sendKeyWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                sendKeyWithVibration(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                sendKeyWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                sendKeyWithVibration(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                sendKeyWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnB:
                sendKeyWithVibration(R.id.btnB);
                break;
            case R.id.btnChanelList:
                sendKeyWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                sendKeyWithVibration(R.id.btnEight);
                break;
            case R.id.btnFive:
                sendKeyWithVibration(R.id.btnFive);
                break;
            case R.id.btnFour:
                sendKeyWithVibration(R.id.btnFour);
                break;
            case R.id.btnG:
                sendKeyWithVibration(R.id.btnG);
                break;
            case R.id.btnIndex:
                sendKeyWithVibration(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                sendKeyWithVibration(R.id.btnMenu);
                break;
            case R.id.btnMute:
                sendKeyWithVibration(R.id.btnMute);
                break;
            case R.id.btnNine:
                sendKeyWithVibration(R.id.btnNine);
                break;
            // isShown is true only when the dialpad and all its ancestors are visible, so a
            // dialpad hidden by a parent also takes the else branch.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnOne:
                sendKeyWithVibration(R.id.btnOne);
                break;
            case R.id.btnPower:
                sendKeyWithVibration(R.id.btnPower);
                break;
            case R.id.btnR:
                sendKeyWithVibration(R.id.btnR);
                break;
            case R.id.btnSeven:
                sendKeyWithVibration(R.id.btnSeven);
                break;
            case R.id.btnSix:
                sendKeyWithVibration(R.id.btnSix);
                break;
            case R.id.btnThree:
                sendKeyWithVibration(R.id.btnThree);
                break;
            case R.id.btnTwo:
                sendKeyWithVibration(R.id.btnTwo);
                break;
            case R.id.btnY:
                sendKeyWithVibration(R.id.btnY);
                break;
            case R.id.btnZero:
                sendKeyWithVibration(R.id.btnZero);
                break;
            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before the null check, so activity follows the current host even when the
        // cached view is returned.
        activity = getActivity();

        // Guards all setup. A later call, such as when the fragment's view is created again, skips
        // inflation and keeps the existing listeners, pattern table, transmitter and error
        // notifier.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself; attaching here as well would add it twice.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            errorNotifier = new IrErrorNotifier(getActivity());

            // The casts require the layout to declare these IDs as ImageView and the two rl IDs as
            // RelativeLayout; any other widget type throws ClassCastException here.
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
            rButton = (ImageView) rootView.findViewById(R.id.btnR);
            gButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yButton = (ImageView) rootView.findViewById(R.id.btnY);
            bButton = (ImageView) rootView.findViewById(R.id.btnB);

            // Filled once per fragment instance; each key is the view ID that onClick forwards.
            // Each value is converted up front, so a click only has to split and parse decimal
            // numbers.
            commandCodes = new SparseArray();

            // The final word 0E3F parses to 3647 and, with the 006E clock's factor of 26.53706,
            // becomes round(3647 * 26.53706) = 96781 in the stored pattern.
            commandCodes.put(R.id.imgVolumeDown, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0056 0015 0E3F"));
            commandCodes.put(R.id.imgVolumeUp, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
            commandCodes.put(R.id.imgChannalUp, toIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.imgChannalDown, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
            commandCodes.put(R.id.btnMute, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
            commandCodes.put(R.id.btnAvTv, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0615 0154 0055 0015 0E3F"));
            // This header's clock 006C = 108 gives 108 * 0.241246 = 26.0546 and a truncated
            // carrier of 1000000 / 26.0546 = 38380. Its third and fourth words differ from the
            // other entries, but toIrPattern discards both, so every word after them is sent.
            commandCodes.put(R.id.btnChanelList, toIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            // The clock 006D = 109 gives 109 * 0.241246 = 26.2958 and a truncated carrier of
            // 1000000 / 26.2958 = 38028, also used by the R, G, Y and B entries.
            commandCodes.put(R.id.btnIndex, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
            commandCodes.put(R.id.btnOne, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
            commandCodes.put(R.id.btnTwo, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
            commandCodes.put(R.id.btnThree, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.btnFour, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.btnFive, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            commandCodes.put(R.id.btnSix, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
            commandCodes.put(R.id.btnSeven, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
            commandCodes.put(R.id.btnEight, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            commandCodes.put(R.id.btnNine, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.btnZero, toIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            commandCodes.put(R.id.btnPower, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
            commandCodes.put(R.id.btnMenu, toIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.btnR, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            commandCodes.put(R.id.btnG, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            commandCodes.put(R.id.btnY, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            commandCodes.put(R.id.btnB, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            commandCodes.put(R.id.arrowUp, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            commandCodes.put(R.id.arrowLeft, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.arrowRight, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.arrowDown, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.arrowOk, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            // Listeners are attached after commandCodes is filled. The numpad button shares the
            // same listener and is told apart in onClick by its ID.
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
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            // Built after the listeners are set, but clicks cannot arrive until the returned view
            // is attached and shown, so sendIrCode finds it assigned.
            irTransmitter = new IrTransmitter(activity);

            // query the IR emitter and its carrier frequency ranges
            {
                // Each query sits in its own try with an empty catch, so a failing emitter check
                // or frequency lookup cannot abort view creation.
                try {
                    irTransmitter.hasIrEmitter();
                } catch (Exception ignored) { }

                try {
                    if (irTransmitter.hasIrEmitter()) {
                        // getCarrierFrequencies is reached only after hasIrEmitter has returned
                        // true in this same try block.
                        for(ConsumerIrManager.CarrierFrequencyRange range: irTransmitter.getCarrierFrequencies()){
                            int min = range.getMinFrequency();
                            int max = range.getMaxFrequency();
                        }
                    }
                } catch (Exception ignored) {}
            }

        }
        // Every call returns the cached rootView, so the fragment hands back the same view object
        // each time its view is requested.
        return rootView;
    }
}
