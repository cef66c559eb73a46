/*
 * Shows a TV remote-control screen whose buttons send infrared patterns through an IrTransmitter
 * and give a short vibration on each press. On the first onCreateView it inflates the layout,
 * finds every button, and builds a map from each button's view id to a comma-separated pattern
 * that convertCode makes from a space-separated hex string. It also registers the fragment as the
 * click listener. A click runs onClick, then sendWithVibration, then sendCode, which looks up the
 * pattern by the clicked view's id, splits it into a leading number and a timing array, and passes
 * both to the transmitter. A failed conversion falls back to the raw string, and a failed send is
 * reported through the error notifier instead of being thrown.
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
 * The fragment is the click listener for all of its buttons, and each button's view id is also its
 * key in irCodes. A new button needs a matching layout id, a map entry, a listener registration
 * and a case in onClick.
 */
public class IrRemoteFragment25 extends Fragment implements View.OnClickListener {
    /**
     * Caches the inflated layout. onCreateView builds views and codes only while this is null, so
     * a later call on the same instance returns the same view with its existing listeners and map.
     */
    public View rootView;

    /**
     * Created once in onCreateView. sendCode asks it for an emitter before each transmission.
     */
    public IrTransmitter irTransmitter;
    /**
     * Host activity, reassigned on every onCreateView even when the view is reused, and used to
     * get the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Raw map from button view id to the string returned by convertCode. sendCode reads values
     * through String.valueOf, so each entry is handled as text whatever its declared type.
     */
    public SparseArray irCodes;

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
    public ImageView okButton;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * Two alternative panels that the numpad button swaps; each press makes exactly one of them
     * visible.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    /**
     * Shown when sendCode finds no emitter or when any step of parsing or transmitting throws.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Turns a space-separated string of hex words into a comma-separated string of decimals. The
     * first four words are a header; only the second is used, to compute a leading value, and
     * every later word is multiplied by 26. For example, "0000 0064 0000 0000 0010 0020" gives
     * "41451,416,832,": 0x64 is 100, 1000000/(100*0.241246) is about 41451.3, and 0x10 and 0x20
     * become 16*26 and 32*26. Any exception, such as fewer than four words or a non-hex word,
     * returns the input unchanged.
     */
    public final String convertCode(String code) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove and add calls below would throw UnsupportedOperationException on it.
            ArrayList<String> tempCodes =
                    new ArrayList<>(Arrays.asList(code.split(" ")));

            //first word is not needed
            tempCodes.remove(0);

            //second - frequency
            int intFequency = Integer.parseInt(tempCodes.remove(0), 16);

            //third and fourth words are not needed
            tempCodes.remove(0);
            // After these four removals, index 0 holds the first pattern word. With exactly four
            // input words the list is now empty, and the result is just the leading value and a
            // comma.
            tempCodes.remove(0);

            // Replaces each word in place. A word that is not valid hex throws
            // NumberFormatException here, which jumps to the catch and returns the original string
            // to the caller.
            for (int i = 0; i < tempCodes.size(); i++) {
                // Uses int arithmetic. A word above 0x4EC4EC4 goes past Integer.MAX_VALUE when
                // multiplied by 26 and wraps without an exception.
                int temp = Integer.parseInt(tempCodes.get(i), 16) * 26;
                tempCodes.set(i, Integer.toString(temp));
            }

            // The multiplication promotes the integer to double, so a second word of zero divides
            // by 0.0. That gives Infinity instead of throwing, and the cast below turns it into
            // Integer.MAX_VALUE.
            double repeatPeriod = 1000000/(intFequency*0.241246);
            // The cast truncates toward zero, so 41451.3 becomes 41451.
            String first = Integer.toString((int) repeatPeriod);
            // Placed first so that sendCode passes element 0 to transmit as a separate argument
            // and uses the rest as the pattern.
            tempCodes.add(0, first);

            // Every element, including the last, is followed by a comma. String.split in sendCode
            // drops trailing empty strings, so the final comma adds no element.
            String finalCode = "";
            for (String s : tempCodes) {
                finalCode += s + ",";
            }
            return finalCode;
        } catch (Exception e) {
        }
        // Reached only when the try block threw. The raw space-separated string returned here
        // later fails to parse in sendCode and ends at the error notifier.
        return code;
    }


    /**
     * Checks for an emitter first, then looks up the stored string for the given view id, parses
     * it into a leading int and an int array, and transmits. Parsing and transmit exceptions are
     * caught here and reported through errorNotifier; the no-emitter case is reported the same
     * way.
     */
    public final void sendCode(int key) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // For a key with no entry, get returns null and String.valueOf turns it into the
                // text "null". Parsing that below throws, which leads to the error path.
                String code = String.valueOf(irCodes.get(key));
                // For "41451,416,832," this gives three elements, because split drops the trailing
                // empty string.
                final String tempCodes[] = code.split(",");
                //the-first is frequency, another are codes
                int ir[] = new int[tempCodes.length - 1];
                // Copies elements 1 to n into ir, one index lower; in the three-element example ir
                // becomes {416, 832}.
                for (int i = 0; i < ir.length; i++) {
                    ir[i] = Integer.parseInt(tempCodes[i + 1]);
                }
                // Element 0 is parsed only after the array is filled, so a bad leading value still
                // throws and is caught below.
                irTransmitter.transmit(ir, Integer.parseInt(tempCodes[0]));
            } else {
                // Taken without any parsing. The message is logged and then the notifier is shown.
                Log.e("LOG", "not supported options");
                //show error notify
                errorNotifier.showError();
            }
        } catch (Exception e) {
            //show error notify
            errorNotifier.showError();
        }
    }


    /**
     * Sends the code for the key, then vibrates for 100 ms whether or not the send worked, so
     * every press gets feedback.
     */
    public final void sendWithVibration(int key) {
        try{
            // Wrapped again so that an exception escaping sendCode, for example from inside its
            // own catch block, still lets the vibration run.
            sendCode(key);
        } catch (Exception e) {
        }
        // Calls getSystemService on the activity captured in onCreateView, so onCreateView must
        // have run first.
        Vibrator vs = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26; older devices use the vibrate overload
        // that takes a long.
        if (Build.VERSION.SDK_INT >= 26) {
            vs.vibrate(VibrationEffect.createOneShot(100,
                    VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vs.vibrate(100);
        }
    }


    /**
     * Switches on the clicked view's id. Every transmitting case passes that same id as the key,
     * so the button's layout id and its key in irCodes must be the same. An id with no case does
     * nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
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

            // The numpad button sends nothing and has no entry in irCodes; it only swaps which
            // panel is visible.
            case R.id.btnNumpad:
                // isShown is false when the view or any ancestor is not visible. In that state
                // this branch treats the dialpad as hidden and shows it.
                if(dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;




            case R.id.btnZero:
                sendWithVibration(R.id.btnZero);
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
            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                break;

        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set before the null check, so the activity reference tracks the current host even when
        // the cached view is returned.
        activity = getActivity();

        // The block below runs once per fragment instance. Later calls reuse the earlier view,
        // listeners, map and transmitter as they are.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is registered, because every failure path in sendCode
            // calls it.
            errorNotifier = new IrErrorNotifier(getActivity());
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

            // Both panels are looked up here so onClick can swap them. The layout must contain
            // both ids, or the swap dereferences null.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            okButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);


            // Each pattern is converted once, at creation, instead of on every click. A stored
            // value is the converted comma string, or the raw string if conversion failed.
            irCodes = new SparseArray();
            irCodes.put(R.id.imgVolumeDown, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.imgVolumeUp, convertCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.imgChannalUp, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.imgChannalDown, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnMute, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
            // Its third and fourth header words differ from most entries, but convertCode discards
            // those words. Only the second word and the pattern words affect the stored result.
            irCodes.put(R.id.btnAvTv, convertCode("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            irCodes.put(R.id.btnChanelList, convertCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnIndex, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            irCodes.put(R.id.btnOne, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnTwo, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnThree, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnFour, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnFive, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnSix, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnSeven, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnEight, convertCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnNine, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnZero, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));


            irCodes.put(R.id.btnPower, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnMenu, convertCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnR, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnG, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnY, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.btnB, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            irCodes.put(R.id.arrowUp, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.arrowLeft, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            // This string is longer than the others, so its converted array is longer too.
            // convertCode does not compare the pattern length with the header.
            irCodes.put(R.id.arrowRight, convertCode("0000 006D 004A 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49 0155 0055 0015 0E49 0155 0055 0015 34E1 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.arrowDown, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            irCodes.put(R.id.arrowOk, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
            // All thirty buttons register this fragment here. A button left out would never reach
            // onClick, even if onClick has a case for it.
            powerButton.setOnClickListener(IrRemoteFragment25.this);
            volumeDownButton.setOnClickListener(IrRemoteFragment25.this);
            volumeUpButton.setOnClickListener(IrRemoteFragment25.this);
            channelUpButton.setOnClickListener(IrRemoteFragment25.this);
            channelDownButton.setOnClickListener(IrRemoteFragment25.this);
            muteButton.setOnClickListener(IrRemoteFragment25.this);
            avTvButton.setOnClickListener(IrRemoteFragment25.this);
            channelListButton.setOnClickListener(IrRemoteFragment25.this);
            indexButton.setOnClickListener(IrRemoteFragment25.this);
            oneButton.setOnClickListener(IrRemoteFragment25.this);
            twoButton.setOnClickListener(IrRemoteFragment25.this);
            threeButton.setOnClickListener(IrRemoteFragment25.this);
            fourButton.setOnClickListener(IrRemoteFragment25.this);
            fiveButton.setOnClickListener(IrRemoteFragment25.this);
            sixButton.setOnClickListener(IrRemoteFragment25.this);
            sevenButton.setOnClickListener(IrRemoteFragment25.this);
            eightButton.setOnClickListener(IrRemoteFragment25.this);
            nineButton.setOnClickListener(IrRemoteFragment25.this);
            zeroButton.setOnClickListener(IrRemoteFragment25.this);
            arrowUpButton.setOnClickListener(IrRemoteFragment25.this);
            arrowLeftButton.setOnClickListener(IrRemoteFragment25.this);
            arrowRightButton.setOnClickListener(IrRemoteFragment25.this);
            arrowDownButton.setOnClickListener(IrRemoteFragment25.this);
            okButton.setOnClickListener(IrRemoteFragment25.this);
            menuButton.setOnClickListener(IrRemoteFragment25.this);
            redButton.setOnClickListener(IrRemoteFragment25.this);
            greenButton.setOnClickListener(IrRemoteFragment25.this);
            numpadButton.setOnClickListener(IrRemoteFragment25.this);
            yellowButton.setOnClickListener(IrRemoteFragment25.this);
            blueButton.setOnClickListener(IrRemoteFragment25.this);


            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created before the view is returned, so it exists before any click can reach
            // sendCode.
            irTransmitter = new IrTransmitter(activity);

            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();

                    }

                }
            }catch (Exception e) {
            }
        }
        // Returns the cached view on every call, so a repeat call gets back the same view object.
        return rootView;
    }
}
