/*
 * Shows a TV remote keypad and sends an infrared burst for each button pressed. The first time the
 * view is created, it looks up the buttons, converts each button's hex code string into a
 * comma-separated string of frequency and durations, and stores it in a map keyed by that button's
 * view id. It then registers itself as the click listener. A click looks the view id up, splits
 * the stored string into a carrier frequency and an int array of durations, hands both to the IR
 * transmitter and vibrates for 100 ms. Send failures surface as NullPointerException and become an
 * error notice, while the numpad button only swaps which of two layouts is visible.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Acts as its own click listener, so every button registered in onCreateView routes to the single
 * onClick below. All views and the code table live in public fields that onCreateView fills.
 */
public class IrRemoteFragment29 extends Fragment implements View.OnClickListener {

    /**
     * Holds the inflated layout between calls to onCreateView; while it is non-null, later calls
     * skip inflation and all setup and hand back this same view.
     */
    public View rootView;

    /**
     * Set from getActivity on every onCreateView call; pressKey reads it for the vibrator service
     * and the error notice, and the IR setup passes it to the transmitter, so it must be set
     * before either runs.
     */
    public FragmentActivity activity;
    /**
     * Created once in onCreateView; sendIrCode asks it whether an emitter exists and passes it
     * each duration array together with its frequency.
     */
    public IrTransmitter irTransmitter;
    /**
     * Each ImageView field is filled by id lookup in onCreateView and used only to register this
     * fragment as its click listener; onClick works from view ids, not from these fields.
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
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;

    /**
     * Shown or hidden opposite to numbersLayout each time the numpad button is clicked.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Maps a button's view id to the string parseIrCode produced for it. The raw type returns
     * values as Object, which sendIrCode turns into text with String.valueOf, so an id with no
     * entry yields the text "null", whose parse then throws.
     */
    public SparseArray irCodes;

    /**
     * Parse IR code from a hex string into "frequency,duration,duration,..." form
     *
     * @param irCode IR code
     * @return parsed IR code, or the input if it could not be parsed
     * */
    public final String parseIrCode(String irCode) {
        // Any exception in the conversion is swallowed, so null input comes back as null, and a
        // string with fewer than four words or a non-hex word comes back unchanged; sendIrCode
        // then cannot parse such a result and fails.
        try {
            // The copy into ArrayList is needed because Arrays.asList is fixed-size and remove
            // would throw. Splitting is on single spaces, so two spaces in a row give an empty
            // word and make parseInt throw.
            ArrayList command = new ArrayList(Arrays.asList(irCode.split(" ")));
            // The leading word is dropped without being read.
            command.remove(0);
            // The second word, read as hex, becomes the multiplier for every duration; for "006D"
            // it is 109.
            int timeBase = Integer.parseInt((String)command.remove(0), 16);
            // With the third and fourth words also dropped, every word after the first four is
            // converted in the same way as a duration, in one flat list.
            command.remove(0);
            command.remove(0);

            // Each duration word is scaled by the carrier period of this code's own frequency
            // word. For example, with 0x006D 0x0015 = 21 gives 552, 0x0040 = 64 gives 1683, and
            // 0x0155 = 341 gives 8967.
            for(int i = 0; i < command.size(); i++) {
                // Math.round returns a long that is cast to int. For words of at most four hex
                // digits, the product stays below about 1.04 billion, so the cast cannot overflow.
                // For example, with multiplier 109, the word 0E50 = 3664 gives 3664 × 26.295814 =
                // 96347.86, which rounds to 96348.
                command.set(i, Integer.toString((int) Math.round(Integer.parseInt((String)command.get(i), 16)
                        * timeBase * 0.241246)));
            }

            // The frequency is inserted at index 0 only after the loop so it is not itself
            // rescaled. It uses a truncating cast rather than rounding: 1000000 / 26.295814 =
            // 38028.87 becomes 38028. A frequency word of 0 raises no exception, because the
            // double division gives infinity, which the cast turns into Integer.MAX_VALUE, and
            // every duration becomes 0.
            command.add(0, Integer.toString((int)(1000000 / (timeBase * 0.241246))));

            // The string is reset only after every word has converted, so a failure earlier leaves
            // the original input for the catch to return.
            irCode = "";
            for(Object number : command) {
                // Every element, the last one included, gets a trailing comma; String.split in
                // sendIrCode drops trailing empty strings, so the extra comma adds no element.
                irCode += number + ",";
            }
        } catch (Exception e) { }

        // For the power code the result starts "38028,8967,4497,552,552,...". The durations
        // alternate on and off, beginning with on.
        return irCode;
    }

    // send ir code
    public final void sendIrCode(int ircode){
        // Every failure leaves this method as a fresh NullPointerException: a missing emitter, a
        // missing or unparsable table entry, or anything thrown by transmit. pressKey relies on
        // this and catches it.
        try {
            if (!irTransmitter.hasIrEmitter()) {
                Log.e("LOG", "not supported options");
                // Thrown only to jump to the catch below, which replaces it with another
                // NullPointerException after the log line.
                throw new NullPointerException();
            }
            // Element 0 is the frequency and the rest are durations, in the order parseIrCode
            // wrote them.
            String[] pattern = String.valueOf(irCodes.get(ircode)).split(",");
            // The array is one slot shorter than the split result because the frequency is left
            // out. An unconverted hex string splits to a single element, giving an empty array,
            // and its frequency parse then throws.
            int[] pattern_all = new int[pattern.length- 1];
            // i walks the split strings from index 1 while p fills the array from 0;
            // "38028,8967,4497,552," yields [8967, 4497, 552].
            for (int i = 1, p = 0; i < pattern.length; i++) {
                pattern_all[p++] = Integer.parseInt(pattern[i]);
            }
            // The durations go first and the frequency second, parsed from element 0.
            irTransmitter.transmit(pattern_all, Integer.parseInt(pattern[0]));
        } catch (Exception e) {
            // The caught exception and its message are discarded, so callers cannot tell the
            // causes apart.
            throw new NullPointerException();
        }
    }

    // send ir on button press
    public final void pressKey(int ircode) {
        // Because sendIrCode reports every problem by throwing, a single catch here covers all of
        // them.
        try {
            // Send failures show the not-supported notice. The vibration below still runs whether
            // or not anything was transmitted.
            sendIrCode(ircode);
        } catch (Exception e) { new IrErrorNotifier(activity).showError(); }

        // The vibrator is looked up from the activity on each press rather than kept in a field.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // API 26 and later take a VibrationEffect, and earlier releases fall back to the overload
        // taking milliseconds; both give the same 100 ms pulse at default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    // buttons
    @Override
    public final void onClick(View view) {
        // Each IR case passes its own view id as the irCodes key. A new button therefore needs a
        // case here, a put with the same id in onCreateView and a listener registration. A case
        // without a matching put ends in the error notice.
        switch (view.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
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
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            // This case sends no IR code and does not vibrate. isShown is true only when the view
            // and all its ancestors are visible and attached, so if a parent is hidden, the else
            // branch runs and shows the dialpad.
            case R.id.btnNumpad:
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            // Clicks from any view without a case here are ignored.
            default:
                break;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned unchanged.
        activity = getActivity();

        // Setup runs once per fragment instance; later calls reuse the same view, buttons,
        // listeners and code table.
        if(rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            getActivity();

            // find buttons
            powerButton = rootView.findViewById(R.id.btnPower);
            // The plain assignment relies on the generic findViewById inferring ImageView; a view
            // of another type under that id would throw ClassCastException here.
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
            // These two layouts are the pair toggled by the numpad case in onClick.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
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

            // ir codes gather here
            irCodes = new SparseArray();

            // power button
            irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // volume down
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // volume up
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // channel up
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // channel down
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // mute
            irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // av tv
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0615 0154 0055 0015 0E3F"));

            // channel list
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

            // index
            irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // one
            irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // two
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));

            // three
            irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0155 0055 0015 0E50"));

            // four
            irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));

            // five
            irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // six
            irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // seven
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // eight
            irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // nine
            irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // zero
            irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // arrow up
            irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));

            // arrow left
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));

            // arrow right
            irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));

            // arrow down
            irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E51"));

            // arrow ok
            irCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // menu
            irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E50"));

            // red
            irCodes.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));

            // green
            irCodes.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));

            // yellow
            irCodes.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));

            // blue
            irCodes.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));

            // assign onclick listners
            powerButton.setOnClickListener(this);
            // Every button gets the same listener, and onClick tells them apart by view id.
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

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after the activity field is set, because the transmitter is built from it.
            irTransmitter = new IrTransmitter(activity);

            // Any exception from the emitter query is ignored, so inflation continues on devices
            // without IR. Transmit attempts then fail inside sendIrCode, and pressKey shows the
            // notice.
            try {
                irTransmitter.hasIrEmitter();
                // Carrier frequency ranges are only queried when an emitter is reported.
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Later calls return this same cached view as well.
        return rootView;
    }
}
