/*
 * Shows a TV remote layout, keeps an infrared pattern for each button's view id, and sends that
 * pattern through an IrTransmitter when the button is tapped. On its first call, onCreateView
 * inflates the layout once and runs each hex code string through convertCode. It stores the
 * resulting comma-separated text in codeMap under the button's id, then makes this fragment the
 * click listener of the buttons. A tap reaches onClick, which calls pressKey. pressKey asks
 * sendCode to look up and parse the stored text and hand it to the transmitter, then vibrates the
 * device for 100 ms. The numpad button sends nothing and instead swaps which of two panels is
 * visible.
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
 * Acts as its own click listener, so every button tap arrives in onClick and is dispatched on the
 * tapped view's id.
 */
public class IrRemoteFragment91 extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() on every onCreateView call; pressKey reads it to get the vibrator
     * service, so it stays null until the view has been created once.
     */
    public FragmentActivity activity;

    /**
     * Inflated only on the first onCreateView call and kept; later calls return this same view and
     * skip all setup, so codes, listeners and the transmitter are built once per fragment
     * instance.
     */
    public View rootView;
    /**
     * Used by sendCode to report an error when no emitter is found or a code can't be looked up,
     * parsed or sent.
     */
    public IrErrorNotifier errorHandler;
    /**
     * Created at the end of the first onCreateView; if a tap ever reached sendCode while it was
     * null, the resulting exception would be caught there and shown as an error.
     */
    public IrTransmitter transmitter;
    /**
     * Raw map from a button's view id to the text convertCode produced for it; sendCode reads
     * values back through String.valueOf, so an id with no entry becomes the text "null" and fails
     * to parse.
     */
    public SparseArray codeMap;

    /**
     * Held only so that onCreateView can attach this fragment as their click listener.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton,channelDownButton,
            muteButton, avTvButton, channelListButton, indexButton;
    public ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton;
    public ImageView arrowUpButton,arrowDownButton,arrowRightButton,arrowLeftButton,arrowOkButton,menuButton,rButton,gButton,yButton,bButton;
    public ImageView numpadButton;
    /**
     * The two panels the numpad button switches between; each toggle makes one of them visible and
     * the other gone.
     */
    public RelativeLayout dialpadLayout, numbersLayout;



    /**
     * Each transmitting case passes its own view id to pressKey, so that id is also the key into
     * codeMap. A new button therefore needs both a case here and a codeMap entry; without the
     * entry, sendCode finds no code and shows the error. Ids not listed reach default and do
     * nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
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

            case R.id.btnPower:
                pressKey(R.id.btnPower);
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

            // This is the only case that sends no code; it just flips the visibility of the two
            // panels.
            case R.id.btnNumpad:
                    // isShown is true only when the dialpad and all of its ancestors are visible.
                    // In that case the dialpad is hidden and the numbers panel shown; otherwise
                    // the reverse happens, so a hidden ancestor also leads to the dialpad being
                    // set visible.
                    if (dialpadLayout.isShown()){
                        dialpadLayout.setVisibility(View.GONE);
                        numbersLayout.setVisibility(View.VISIBLE);
                    }
                    else {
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

            default:
                break;
        }
    }

    // Turns a space-separated hex IR code into "frequency,duration,duration,...".
    // On a parse failure the input is returned unchanged.
    public final String convertCode(String code) {
        // Works on a mutable list so that header words can be taken off the front. If the code has
        // fewer than four words, one of the remove(0) calls throws, and the catch below hands back
        // the input unchanged.
        try {
            // Built up by string concatenation in the loop at the end; stays empty only until the
            // first value is appended.
            String finalCode = "";

            // Splits on single spaces. A doubled space would leave an empty word, and parseInt
            // rejects that, sending the whole call to the catch.
            ArrayList<String> longCode= new ArrayList<>(Arrays.asList(code.split(" ")));
            //first word, ignored
            longCode.remove(0);
            //carrier frequency word
            int frequency = Integer.parseInt(longCode.remove(0), 16);
            //next two words, ignored
            longCode.remove(0);
            // After these four removals only the duration words remain, in their original order.
            longCode.remove(0);


            // Each remaining word is read as hex and multiplied by 26, replacing it in place. For
            // example, "0010" is 16 and becomes 16 * 26 = 416, and "0020" becomes 32 * 26 = 832.
            // Any non-hex word throws, and the raw input is returned.
            for (int i = 0; i < longCode.size(); i++) {
                longCode.set(i, Integer.toString(Integer.parseInt(longCode.get(i), 16) * 26));
            }

            // Computed from the frequency word. With a word of 0064, which is 100, the result is
            // 1000000 / (100 * 0.241246) ≈ 41451.46, which the int cast below cuts to 41451. A
            // word of 0000 makes the divisor 0.0, and the division gives Infinity instead of
            // throwing. The cast then turns Infinity into Integer.MAX_VALUE.
            double pauseMillis = 1000000 / (frequency * 0.241246);
            // Inserted at index 0 so that sendCode can read it back as spl[0], with the durations
            // following from spl[1] on.
            longCode.add(0, Integer.toString((int) pauseMillis));
            // Every value, including the last, gets a trailing comma. For the header words plus
            // 0064, 0010 and 0020, the result is "41451,416,832,". String.split in sendCode drops
            // the trailing empty part, so the comma adds no element.
            for (String code1 : longCode) {
                finalCode += code1 + ",";
            }

            return finalCode;

        } catch (Exception e) {
            // Returning the raw input still gives codeMap an entry. Because that text has no
            // commas, sendCode later fails to parse it and shows the error when the button is
            // pressed.
            return code;
        }
    }

    /**
     * Looks up the stored text for a view id and splits it into a leading value and a list of
     * durations, which it passes to the transmitter. Every failure path ends in
     * errorHandler.showError rather than an exception reaching the caller.
     */
    public final void sendCode(int id) {
        try {
            // The emitter is checked on every send, not just once at view creation.
            if (transmitter.hasIrEmitter()) {

                // For an id with no entry, codeMap.get gives null and String.valueOf turns that
                // into the text "null"; the parseInt below then throws and the catch shows the
                // error.
                String pattern = String.valueOf(codeMap.get(id));
                // With the sample "41451,416,832," this gives ["41451", "416", "832"], since split
                // drops the trailing empty string.
                String[] spl = pattern.split(",");
                // One slot fewer than the parts because spl[0] is the leading value. For the
                // sample, array becomes {416, 832}; a single-part string gives an empty array.
                int[] array = new int[spl.length - 1];
                for (int i = 0; i <array.length; i++) {
                    array[i] = Integer.parseInt(spl[i + 1]);
                }
                // The durations go as the first argument, and the leading value parsed from spl[0]
                // goes as the second. For input that convertCode returned unchanged, this parseInt
                // throws on the spaces and hex digits.
                transmitter.transmit(array, Integer.parseInt(spl[0]));
            } else {
                Log.e("LOG", "not supported options");
                // Reached when the transmitter reports no emitter; the log line and the error
                // dialog both happen, and nothing is sent.
                errorHandler.showError();
            }
        } catch (Exception e) {
            // Catches the number-format, index and null errors raised by the lookup and parsing
            // above, as well as anything thrown by the transmitter.
            errorHandler.showError();
        }
    }

    /**
     * Tries to send the code for the id, then vibrates for 100 ms whether or not sending worked,
     * so every handled tap is felt.
     */
    public final void pressKey(int id) {
        // sendCode already catches its own exceptions; this empty catch additionally lets
        // vibration run if anything still escapes.
        try {
            sendCode(id);
        }catch (Exception e){
        }

        // Depends on activity having been set by onCreateView before any tap.
        Vibrator v=(Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later use a one-shot VibrationEffect of 100 ms at the default amplitude.
        // Earlier versions use the older vibrate(long) call with the same length.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }else{
            v.vibrate(100);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned unchanged.
        activity = getActivity();
        // Only the first call builds anything; later calls skip straight to returning the cached
        // view.
        if (rootView == null) {
            // attachToRoot is false, so the fragment machinery adds the view to container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built with the host activity once and reused for every later error.
            errorHandler = new IrErrorNotifier(getActivity());

            // Each lookup needs its id to be present in the inflated layout. A missing id leaves
            // the field null, and the matching setOnClickListener call below then throws.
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

            // These two panels are the ones that onClick toggles for the numpad button.
            dialpadLayout= rootView.findViewById(R.id.rlDialpad);
            numbersLayout= rootView.findViewById(R.id.rlNumbers);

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


            // Filled before any listener is attached, so a tap always finds its code already
            // converted; each string goes through convertCode once here rather than on every
            // press.
            codeMap = new SparseArray();
            // Each string has four header words, with the second read as the frequency, followed
            // by the duration words that convertCode scales.
            codeMap.put(R.id.imgVolumeDown, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0676 0156 0055 0015 0676"));
            codeMap.put(R.id.imgVolumeUp, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0675 0155 0055 0016 0675"));
            codeMap.put(R.id.imgChannalUp, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3B"));
            codeMap.put(R.id.imgChannalDown, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0E45"));
            codeMap.put(R.id.btnMute, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0E39"));
            codeMap.put(R.id.btnAvTv, convertCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0672 0155 0055 0016 0672"));
            codeMap.put(R.id.btnChanelList, convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));
            codeMap.put(R.id.btnIndex, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
            codeMap.put(R.id.btnOne, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E43"));
            codeMap.put(R.id.btnTwo, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E44"));
            codeMap.put(R.id.btnThree, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0155 0055 0016 0676"));
            codeMap.put(R.id.btnFour, convertCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0155 0055 0015 0E45"));
            codeMap.put(R.id.btnFive, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E42"));
            codeMap.put(R.id.btnSix, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0016 0E46"));
            codeMap.put(R.id.btnSeven, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E46"));
            codeMap.put(R.id.btnEight, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0016 0678"));
            codeMap.put(R.id.btnNine, convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0675 0155 0055 0016 0E40"));
            codeMap.put(R.id.btnZero, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3D"));
            codeMap.put(R.id.btnPower, convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
            codeMap.put(R.id.btnMenu, convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
            codeMap.put(R.id.btnR, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
            codeMap.put(R.id.btnG, convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
            codeMap.put(R.id.btnY, convertCode("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));
            codeMap.put(R.id.btnB, convertCode("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066D 0154 0055 0016 066D"));
            codeMap.put(R.id.arrowUp, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));
            codeMap.put(R.id.arrowLeft, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
            codeMap.put(R.id.arrowRight, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0676 0156 0055 0016 0676"));
            codeMap.put(R.id.arrowDown, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0155 0055 0016 0E43"));
            codeMap.put(R.id.arrowOk, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0677 0157 0055 0015 0677"));

            // Registering this fragment sends every tap to onClick, which picks the action from
            // the tapped view's id.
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
            // The numpad button shares the same listener; onClick gives it the visibility toggle
            // instead of a send.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);


            // Created after the listeners but before the view is returned, so it already exists by
            // the time a tap can reach sendCode.
            transmitter = new IrTransmitter(activity);


            // Emitter and carrier range queries are wrapped so that any exception they throw is
            // dropped and the view is still returned.
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    // Reads the minimum and maximum of each range the transmitter returns, one
                    // range at a time.
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        int minF = range.getMinFrequency();
                        int maxF = range.getMaxFrequency();
                    }
                }
            }
            catch (Exception e){

            }
        }

        // On every call after the first, this is the same view object that was built on the first
        // call.
        return rootView;

    }
}
