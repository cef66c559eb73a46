/*
 * Shows a grid of remote-control buttons and sends a stored infrared code through IrTransmitter
 * when one is tapped. onCreateView inflates the layout once, converts each hex code string with
 * toIrPattern into a comma-separated list, and stores it in irCommands under the id of the button
 * view that sends it. It then registers the fragment as the click listener for every button.
 * onClick passes the tapped view's id to pressKey, which calls sendCommand to parse and transmit
 * the matching entry and then vibrates. Failures are reported through IrErrorNotifier. The numpad
 * button only swaps which of two layouts is visible.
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

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as its own click listener, so every button handled by onClick must also be registered in
 * onCreateView and, unless it only changes the layout, needs an entry in irCommands.
 */
public class IrRemoteFragment43 extends Fragment implements View.OnClickListener {
    /**
     * Kept across calls to onCreateView so the layout, the lookup table and the listeners are
     * built only on the first call; later calls return this same view.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView call, even when rootView is reused; pressKey uses it to get
     * the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Maps a button's view id to the converted "first,second,...," string from toIrPattern;
     * onClick and pressKey use the same id as the lookup key.
     */
    public SparseArray<String> irCommands;
    /**
     * Created in onCreateView before the view is returned; sendCommand dereferences it, so it must
     * be set before any click arrives.
     */
    public IrTransmitter irManager;
    /**
     * Receives showError() from sendCommand both when the emitter check fails and when parsing or
     * transmitting throws.
     */
    public IrErrorNotifier notifier;
    public ImageView btnR, volumeDownButton, btnG, btnY, btnB, channelUpButton, menuButton;
    public ImageView powerButton, muteButton, oneButton, twoButton, threeButton, fourButton, fiveButton, nineButton,
            sixButton, sevenButton, eightButton, zeroButton, numpadButton, avTvButton, volumeUpButton, arrowUpButton,
            arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, channelDownButton, indexButton, channelListButton;
    /**
     * Toggled against each other by the numpad button so that exactly one of the two is VISIBLE
     * after a tap.
     */
    public RelativeLayout dialpadLayout, numbersLayout;


    // Converts a hex code into "frequency,duration,duration,..." form.
    public final String toIrPattern(String s) {
        // Any failure (null input, fewer than four words, a non-hex word) is swallowed. The method
        // then returns s as it stood, which is the unchanged input unless the failure came after s
        // was cleared.
        try {
            ArrayList<String> patternArray = new ArrayList<String>(Arrays.asList(s.split(" ")));
            // remove(0) shifts the list each time, so these four calls consume the first four
            // words in order; the second call's return value is the header that is kept.
            patternArray.remove(0);
            int freq = Integer.parseInt(patternArray.remove(0), 16);
            patternArray.remove(0);
            patternArray.remove(0);
            // Only the words after the four-word header are in the list at this point. Each one is
            // replaced in place, so the list keeps its length and order.
            for (int i = 0; i < patternArray.size(); ++i) {
                // Each value is at most 0xFFFF, and 0xFFFF * 26 = 1703910, so the product cannot
                // overflow an int.
                int value = Integer.parseInt(patternArray.get(i), 16) * 26;
                patternArray.set(i, Integer.toString(value));
            }
            // Inserted at index 0 after the loop, so it is not multiplied by 26. A header of 0
            // makes the divisor 0.0, and the double division yields Infinity. The int cast turns
            // that into Integer.MAX_VALUE instead of throwing.
            patternArray.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // Reuses s as the output buffer. Every value, including the last, is followed by a
            // comma, and sendCommand relies on String.split dropping that trailing empty field.
            s = "";
            for (String val : patternArray) {
                s += val + ",";
            }

        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Looks up the converted string for key, splits it on commas, and uses element 0 as the second
     * argument to transmit. All later elements form the int array. No emitter, or any exception
     * during parsing or transmitting, ends in notifier.showError().
     */
    public final void sendCommand(int key) {
        try {
            if (irManager.hasIrEmitter()) {
                // If key has no entry, get returns null and String.valueOf gives "null". The array
                // becomes ["null"], the loop below runs zero times, and parseInt("null") throws
                // into the catch below, which calls showError.
                String[] pattern = String.valueOf(irCommands.get(key)).split(",");

                // One shorter than the split result because index 0 holds the first value from
                // toIrPattern and is passed separately. For "41451,416,832," this builds {416,
                // 832}.
                int[] intPattern = new int[pattern.length - 1];
                for (int i = 0; i < intPattern.length; i++) {
                    intPattern[i] = Integer.parseInt(pattern[i + 1]);
                }
                // Both arguments come from the same string, so the value at index 0 always travels
                // with the values that followed it in toIrPattern's output.
                irManager.transmit(intPattern, Integer.parseInt(pattern[0]));
            } else {
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            notifier.showError();
        }

    }


    /**
     * Sends the code for keyNumber and then vibrates for 100 ms. The vibration runs whether the
     * send succeeded, failed, or found no emitter.
     */
    public final void pressKey(final int keyNumber) {

        // sendCommand catches its own exceptions; this outer catch also absorbs anything thrown
        // from sendCommand's error branches, such as from notifier.showError, so the vibration
        // below is still reached.
        try {
            sendCommand(keyNumber);
        } catch (Exception e) {
            ;
        }
        Vibrator vb = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26. Older devices take the vibrate(long) branch
        // with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= 26)
            vb.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            vb.vibrate(100);
    }

    @Override
    public final void onClick(View view) {
        // Every case except btnNumpad forwards the tapped view's own id to pressKey, so the case
        // label, the key argument and the irCommands key must stay the same id.
        switch (view.getId()) {
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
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
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            // Sends nothing. isShown is true only when dialpadLayout and all of its ancestors are
            // visible; otherwise the else branch shows the dial pad and hides the numbers.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Taken from getActivity() before the cache check, so pressKey uses the activity of the
        // most recent onCreateView call.
        activity = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built here so it exists before any listener is registered below; sendCommand calls
            // it on every failure path.
            notifier = new IrErrorNotifier(getActivity());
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
            // These two containers are what the numpad case in onClick swaps. Their visibility at
            // inflation decides which one the first numpad tap hides.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);

            // Every string is converted once here with toIrPattern, so sendCommand only has to
            // split and parse integers on each tap. An entry that fails conversion is stored as
            // the text toIrPattern returned, and the failure shows up only when that button is
            // pressed.
            irCommands = new SparseArray<String>();
            //volume down
            irCommands.put(R.id.imgVolumeDown, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //volume up
            irCommands.put(R.id.imgVolumeUp, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));

            //ch+
            irCommands.put(R.id.imgChannalUp, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
            //ch-
            irCommands.put(R.id.imgChannalDown, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //mute
            irCommands.put(R.id.btnMute, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
            //av_tv
            irCommands.put(R.id.btnAvTv, toIrPattern("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
            //chanel list
            irCommands.put(R.id.btnChanelList, toIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            //index
            irCommands.put(R.id.btnIndex, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
            //1
            irCommands.put(R.id.btnOne, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
            //2
            irCommands.put(R.id.btnTwo, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //3
            irCommands.put(R.id.btnThree, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //4
            irCommands.put(R.id.btnFour, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //5
            irCommands.put(R.id.btnFive, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //6
            irCommands.put(R.id.btnSix, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //7
            irCommands.put(R.id.btnSeven, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //8
            irCommands.put(R.id.btnEight, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
            //9
            irCommands.put(R.id.btnNine, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //0
            irCommands.put(R.id.btnZero, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //power
            irCommands.put(R.id.btnPower, toIrPattern("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));

            // Like every other entry, only the second word and the words from the fifth onward
            // affect the stored pattern. toIrPattern discards the first, third and fourth words.
            irCommands.put(R.id.btnMenu, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));

            // The R, G, Y and B entries use the same toIrPattern rules as the rest, so a new
            // colour key only needs a put with its view id and a matching case in onClick.
            irCommands.put(R.id.btnR, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
            irCommands.put(R.id.btnG, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
            irCommands.put(R.id.btnY, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
            irCommands.put(R.id.btnB, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
            //up direction
            irCommands.put(R.id.arrowUp, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //left direction
            irCommands.put(R.id.arrowLeft, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //right direction
            irCommands.put(R.id.arrowRight, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
            //down direction
            irCommands.put(R.id.arrowDown, toIrPattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
            //ok
            irCommands.put(R.id.arrowOk, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            // Thirty views are registered. Each has an irCommands entry above except numpadButton,
            // which onClick handles without sending. A button left out here never reaches onClick
            // even if its code is in the table.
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
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);
            ConsumerIrManager irService = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Assigned before onCreateView returns the view, so any click handled by sendCommand
            // finds irManager set.
            irManager = new IrTransmitter(this.activity);
            try {
                irManager.hasIrEmitter();
                if (irManager.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irManager.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
                ;
            }
        }

        // On the first call this is the freshly built layout; on later calls it is the same
        // instance kept in the rootView field.
        return rootView;
    }

}
