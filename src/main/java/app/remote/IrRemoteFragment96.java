/*
 * Shows an infrared TV remote screen, turns a fixed table of Pronto hex codes into
 * "frequency,pulse,pulse,..." strings keyed by button view id, and sends the matching code when a
 * button is tapped. onCreateView inflates the layout once, fills codes through parseIrCode,
 * registers the fragment as click listener on each button and creates the IrTransmitter. onClick
 * passes the tapped view id to pressKey, which calls sendCode and then vibrates for 100 ms; the
 * numpad button instead swaps two layouts. sendCode splits the stored string back into a frequency
 * and an int pattern for IrTransmitter, and routes failures to IrErrorNotifier.showError. codes,
 * irTransmitter and fallback are set only inside the first onCreateView, so the send path depends
 * on it having run.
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
 * The fragment is its own click listener for every button, so each tap goes through onClick, and
 * the tapped view's id doubles as the key into codes.
 */
public class IrRemoteFragment96 extends Fragment implements View.OnClickListener {

    /**
     * Reassigned on every onCreateView, even when the cached rootView is reused; pressKey reads it
     * to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Cached across onCreateView calls; while it is non-null the layout, codes and listeners are
     * not rebuilt.
     */
    public View rootView;
    /**
     * Created in onCreateView; sendCode asks it whether an emitter exists before each transmit.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shows the error for every failed send: no emitter, a missing code, or a value that does not
     * parse.
     */
    public IrErrorNotifier fallback;
    /**
     * Each field holds one button found by id in rootView; the fields are only used to attach this
     * fragment as click listener.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton, oneButton,
            twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton,
            menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * Raw SparseArray mapping a view id to the string parseIrCode produced for it; sendCode turns
     * the value back into text with String.valueOf.
     */
    public SparseArray codes;
    /**
     * Two alternative panels; the numpad button shows one and hides the other.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    // Converts a Pronto hex code into a comma-separated list: carrier frequency first, then the pulse durations.
    // If the code cannot be parsed, the input is returned unchanged.
    public final String parseIrCode(String s) {
        // Worked example: "0000 006D 0001 0000 0015 003F" drops "0000", reads 0x6D = 109 as the
        // frequency word, drops the two count words, turns 0x15 = 21 and 0x3F = 63 into 546 and
        // 1638, then puts 1000000 / (0.241246 * 109) ≈ 38028.87, cast to 38028, in front, giving
        // "38028,546,1638,".
        try {
            // Words must be separated by single spaces; a double space yields an empty token that
            // later fails Integer.parseInt with radix 16 and sends the method to its catch.
            ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(s.split(" ")));
            // The first word is discarded without being checked.
            arrayList.remove(0);
            // The frequency word is removed here, before the loop, so it is not multiplied by 26
            // with the durations.
            int parseInt = Integer.parseInt(arrayList.remove(0), 16);
            // The two count words are dropped unread, so every remaining word becomes part of the
            // pattern whatever the counts say.
            arrayList.remove(0);
            arrayList.remove(0);
            // Each remaining word is read as hex and multiplied by a fixed 26, whatever the
            // frequency; for example 0x0015 = 21 becomes 546.
            for (int i = 0; i < arrayList.size(); ++i) {
                arrayList.set(i, Integer.toString(26 * Integer.parseInt(arrayList.get(i), 16)));
            }
            // The frequency goes in at index 0 only after the loop, so it keeps its computed value
            // and comes out as the first comma-separated field that sendCode reads as split[0].
            arrayList.add(0, Integer.toString((int) (1000000.0 / (0.241246 * (double) parseInt))));
            // Every value, including the last, is followed by a comma; String.split in sendCode
            // drops the trailing empty string, so no empty entry reaches the pattern.
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> iterator2 = arrayList.iterator();
            while (iterator2.hasNext()) {
                stringBuilder.append(iterator2.next() + ",");
            }
            return stringBuilder.toString();
        } catch (Exception ex) {
            // Any failure returns the raw Pronto text. This includes fewer than four words, a
            // non-hex token, or a frequency word of zero, which makes the int cast give
            // Integer.MAX_VALUE. Raw text later fails Integer.parseInt in sendCode and is reported
            // through showError instead of being sent.
            return s;
        }
    }

    /**
     * Sends the stored code for a view id. Entry 0 is the frequency and entries 1..n are the
     * pattern. If there is no emitter, the code is missing, or a value is bad, showError is
     * called and nothing is sent.
     */
    public final void sendCode(int pos) {
        // Any exception inside, such as NumberFormatException from a bad field or a
        // NullPointerException when irTransmitter has not been created, ends in showError.
        try {
            // Checked on every send rather than once, so each press without an emitter logs and
            // reports the error again.
            if (irTransmitter.hasIrEmitter()) {
                // A missing key makes get return null. String.valueOf then gives "null", which
                // fails parseInt below and ends in showError.
                String[] split = String.valueOf(codes.get(pos)).split(",");
                // One slot fewer than the split result, because the first field is the frequency;
                // for "38028,546,1638" this gives the array [546, 1638].
                int[] array = new int[split.length - 1];
                for (int i = 0; i < split.length - 1; ++i) {
                    array[i] = Integer.parseInt(split[i + 1]);
                }
                // The pattern comes first and the carrier frequency second, parsed from split[0]
                // only after the pattern loop has finished.
                irTransmitter.transmit(array, Integer.parseInt(split[0]));
            } else {
                // Logs under the tag "LOG" before showing the error to the user.
                Log.e("LOG", "not supported options");
                fallback.showError();
            }
        } catch (Exception ex) {
            fallback.showError();
        }
    }

    /**
     * Sends the code for the given view id and then vibrates for 100 ms; the vibration happens
     * whether or not the send worked.
     */
    public final void pressKey(int pos) {
        // sendCode already catches its own exceptions; this outer catch also absorbs an exception
        // thrown from its catch block, for example when fallback is still null.
        try {
            sendCode(pos);
        } catch (Exception ex) {
        }
        // The vibrator comes from the activity captured in onCreateView, so this needs
        // onCreateView to have run first.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 on; older devices use the deprecated
        // vibrate(long) with the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each IR case hands its own id to pressKey, so a button whose id has no entry in codes
        // fails in sendCode with showError; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;
            // The numpad button sends no IR code and gives no vibration; it returns straight after
            // swapping the two panels.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so a
                // dialpad inside a hidden parent counts as not shown and is made visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Default branch: shows the dialpad and hides the number panel, the reverse of the
                // branch above.
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                return;
            // The remaining buttons follow the same pattern: the case id and the key passed to
            // pressKey are the same.
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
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
                // Last IR case; a click on any view without a matching case falls through the
                // switch and nothing happens.
                break;
        }
    }

    /**
     * Builds the screen only the first time; later calls refresh activity and return the same
     * cached view, with its codes and listeners kept.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Set before the null check so that pressKey always uses the current host activity.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Built from getActivity() here, while the fragment is attached; sendCode uses it for
            // every error report.
            fallback = new IrErrorNotifier(getActivity());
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
            // Filled once per inflated view; every entry is parsed here, so a string that
            // parseIrCode cannot handle is stored as its raw text and only fails when its button
            // is pressed.
            codes = new SparseArray();
            // Each value is stored in the converted "frequency,pattern" form, with the frequency
            // taken from the entry's second word through the formula in parseIrCode.
            codes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 05F2 0154 0055 0016 05F2"));
            codes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F0 0155 0054 0016 05F0"));
            codes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F1 0155 0055 0016 05F1"));
            codes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F2 0154 0055 0016 05F2"));
            codes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
            // This entry and the next have a different second word and different count words;
            // parseIrCode discards the count words, so they still become a frequency plus every
            // remaining word as the pattern.
            codes.put(R.id.btnAvTv, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
            codes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            codes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
            codes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
            codes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F5 0156 0055 0015 05F5"));
            codes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
            codes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F4 0156 0055 0015 05F4"));
            codes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05EF 0154 0055 0016 0E30"));
            codes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0153 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0153 0055 0016 05EE"));
            codes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));
            codes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0016 0E46"));
            codes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0016 0E41"));
            codes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
            codes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
            codes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 05FA 0156 0055 0015 0E4A"));
            codes.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F9 0157 0055 0015 05F9"));
            codes.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
            // The count words differ here as well; parseIrCode ignores them, so every word after
            // the four-word header goes into the pattern.
            codes.put(R.id.btnY, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
            codes.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F4 0156 0055 0015 05F4"));
            codes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
            codes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F2 0154 0055 0016 05F2"));
            codes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));
            codes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
            codes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F3 0154 0055 0016 05F3"));
            // Listeners are attached only after codes is filled, so a tap always finds its code in
            // the table.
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
            // Registered like the others, but onClick handles this id by swapping panels instead
            // of sending IR.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created last, still inside the first-inflation branch; sendCode reads this field and
            // catches the NullPointerException if it was never set.
            irTransmitter = new IrTransmitter(activity);
            // Exceptions from the emitter query are swallowed so that the inflated view is still
            // returned.
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on every call, including the first, when it has just been
        // inflated.
        return rootView;
    }
}
