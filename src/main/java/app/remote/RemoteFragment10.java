/*
 * Turns taps on a grid of remote-control image buttons into infrared transmissions, with a short
 * vibration after each tap. When onCreateView first runs, it inflates the layout, converts one hex
 * code string per button into a comma-separated number string with buildPattern, and stores each
 * in irPatterns under that button's view id. onClick then uses the tapped view's id both to pick
 * the button and as the key into irPatterns. pressKey calls sendIrCode, which splits the stored
 * string back into ints and hands them to irEmitter, or shows an error through feedback.
 */
package app.remote;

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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;

public class RemoteFragment10 extends Fragment implements View.OnClickListener {
    /**
     * Host activity, refreshed on every onCreateView call; pressKey uses it to get the vibrator
     * service.
     */
    public FragmentActivity activity;
    /**
     * Inflated once per fragment instance; the null check in onCreateView reuses it so that the
     * setup below runs only one time.
     */
    public View rootView;
    /**
     * Views looked up from rootView in onCreateView; every one gets this fragment as its click
     * listener, and all except numpadButton have a matching entry in irPatterns.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * Shown in opposition to each other: the numpad button makes one visible and hides the other.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Shows the error that sendIrCode raises when there is no emitter or a code can't be parsed or
     * sent.
     */
    public IrErrorNotifier feedback;
    /**
     * Created in onCreateView after the listeners are set, which still comes before any click can
     * arrive because the view isn't on screen until it is returned.
     */
    public IrTransmitter irEmitter;
    /**
     * Raw SparseArray from view id to the string that buildPattern produced; get returns Object,
     * so sendIrCode goes through String.valueOf to read it.
     */
    public SparseArray irPatterns;

    public RemoteFragment10() {
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    public final String buildPattern(String pattern) {
        // temp starts as the input, so if anything below throws before temp is reset, the method
        // returns the input string unchanged.
        String temp = pattern;
        try {
            // Words must be separated by single spaces; a double space gives an empty word,
            // parseInt fails, and the input comes back unchanged.
            ArrayList<String> patternList = new ArrayList<>(Arrays.asList(temp.split(" ")));

            // The first word is dropped unread, and the second becomes the base for the leading
            // value of the output.
            patternList.remove(0);
            int freq = Integer.parseInt(patternList.remove(0), 16);
            // The two words after the frequency word are dropped without being checked, so every
            // word after them is converted, however many there are.
            patternList.remove(0);
            patternList.remove(0);
            for (int i = 0; i < patternList.size(); i++) {
                // Each remaining hex word is turned into a decimal multiple of 26; for example
                // "0010" is 16 and becomes "416".
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            }

            // Worked example: a frequency word of 0x0064 (100) gives 100 * 0.241246 = 24.1246, and
            // 1000000 / 24.1246 = 41451.4, truncated to 41451. A frequency word of zero divides by
            // 0.0, which gives Infinity, and the int cast turns that into Integer.MAX_VALUE.
            int microSeconds = (int) (1000000 / (freq * 0.241246));
            // The derived value goes first in the list, so sendIrCode reads index 0 as the value
            // to pass separately and the rest as durations.
            patternList.add(0, Integer.toString(microSeconds));

            // Only reached after every word parsed; from here the converted list replaces the
            // input in temp.
            temp = "";

            for (String p : patternList) {
                // Each entry gets a trailing comma, including the last; String.split drops
                // trailing empty strings, so sendIrCode sees no empty element.
                temp = temp + p + ",";
            }

        } catch (Exception ignored) {


        }
        // Either the converted "value,duration,duration,...," string or, after a failure, the raw
        // input that was passed in.
        return temp;
    }

    //Method for the Infrared transmitt
    public final void sendIrCode(int btn) {
        try {
            // If there is no emitter, no parsing is attempted and only the error path runs.
            if (irEmitter.hasIrEmitter()) {
                // For an id with no entry, get returns null and String.valueOf turns it into
                // "null"; that splits into one element, and parseInt on it throws and lands in the
                // catch below. An unconverted hex string fails the same way, because it has no
                // commas.
                String[] irPatternStrings = String.valueOf(irPatterns.get(btn)).split(",");
                // One shorter than the split because index 0 holds the leading value and is not
                // part of the duration array.
                int[] irPattern = new int[irPatternStrings.length - 1];
                for (int i = 0; i < (irPatternStrings.length - 1); i++) {
                    // Shifts every element down by one so the durations start at index 0.
                    irPattern[i] = Integer.parseInt(irPatternStrings[i + 1]);
                }
                // The durations go in as the array, and the leading value from buildPattern goes
                // in as the second argument.
                irEmitter.transmit(irPattern, Integer.parseInt(irPatternStrings[0]));
            } else {
                Log.e("LOG", "not supported options");
                feedback.showError();
            }
        } catch (Exception e) {
            // Any parsing or transmit exception ends up here, so a failed key press shows the
            // error instead of crashing the click handler.
            feedback.showError();
        }
    }

    /**
     * Entry point for every transmitting button; the vibration below runs whether or not the send
     * worked.
     */
    public final void pressKey(int btn) {
        try {
            // sendIrCode already catches its own exceptions, and this outer catch also covers
            // anything thrown out of its error path, so the vibration still happens.
            this.sendIrCode(btn);
        } catch (Exception e) {
        }
        // "vibrator" is the name of the platform's vibrator service.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect only exists from API 26; older devices use the deprecated vibrate(long)
        // overload with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One 100 ms pulse, where -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device picks
            // the strength.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each transmitting case passes its own view id to pressKey, because irPatterns is keyed
        // by those same ids; a new button needs a case here, a pattern in onCreateView and a click
        // listener.
        switch (view.getId()) {
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);

                return;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                return;

            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                return;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);

                return;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);

                return;
            case R.id.btnB:
                pressKey(R.id.btnB);

                return;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);

                return;
            case R.id.btnEight:
                pressKey(R.id.btnEight);

                return;
            case R.id.btnFive:
                pressKey(R.id.btnFive);

                return;
            case R.id.btnFour:
                pressKey(R.id.btnFour);

                return;
            case R.id.btnG:
                pressKey(R.id.btnG);


                return;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);

                return;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                return;
            case R.id.btnMute:
                pressKey(R.id.btnMute);

                return;
            case R.id.btnNine:
                pressKey(R.id.btnNine);

                return;
            // The only button that sends nothing: it swaps which of the two layouts is visible,
            // and it has no irPatterns entry.
            case R.id.btnNumpad:
                // isShown also needs every ancestor to be visible, so if the whole view is hidden
                // this branch shows the dialpad.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.dialpadLayout.setVisibility(View.VISIBLE);
                    this.numbersLayout.setVisibility(View.GONE);
                    return;
                }
            case R.id.btnOne:
                pressKey(R.id.btnOne);

                return;

            case R.id.btnPower:
                pressKey(R.id.btnPower);

                return;
            case R.id.btnR:
                pressKey(R.id.btnR);

                return;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);

                return;
            case R.id.btnSix:
                pressKey(R.id.btnSix);

                return;
            case R.id.btnThree:
                pressKey(R.id.btnThree);

                return;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);

                return;
            case R.id.btnY:
                pressKey(R.id.btnY);

                return;
            case R.id.btnZero:
                pressKey(R.id.btnZero);

                return;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);

                return;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);

                return;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);

                return;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);

                return;
            // Ids with no case are ignored, so a view that gets this listener without a case does
            // nothing when tapped.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set before the cached-view check so pressKey always has the current activity, even when
        // the old rootView is returned.
        activity = getActivity();

        // Everything in this block runs only for the first view creation of this fragment
        // instance; later calls return the same view tree, patterns and emitter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created from the activity before any button can be pressed, since sendIrCode calls
            // it on failure.
            feedback = new IrErrorNotifier(getActivity());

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
            // Each number button sits in one of these two layouts, and onClick toggles them; the
            // number buttons get listeners either way.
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

            // Built once; every string goes through buildPattern here, so a click only splits and
            // parses an already converted string.
            irPatterns = new SparseArray();
            // Every entry below follows the same space-separated hex word layout that buildPattern
            // expects, keyed by the view id that onClick passes to pressKey.
            irPatterns.put(R.id.imgVolumeDown, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.imgVolumeUp, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.imgChannalUp, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            irPatterns.put(R.id.imgChannalDown, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnMute, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnAvTv, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irPatterns.put(R.id.btnChanelList, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            irPatterns.put(R.id.btnIndex, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            irPatterns.put(R.id.btnOne, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            irPatterns.put(R.id.btnTwo, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnThree, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnFour, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnFive, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnSix, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnSeven, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnEight, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnNine, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
            irPatterns.put(R.id.btnZero, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnPower, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnMenu, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnR, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
            irPatterns.put(R.id.btnG, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnY, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnB, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.arrowUp, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.arrowLeft, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.arrowRight, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.arrowDown, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.arrowOk, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

            // Every listener is this fragment, so all taps go through the onClick switch on view
            // id.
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
            // Gets a listener like the others, but onClick handles it by toggling layouts and
            // never sends it.
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);


            ConsumerIrManager mCIR = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Built after the patterns and listeners; sendIrCode checks hasIrEmitter on it before
            // each send.
            irEmitter = new IrTransmitter(activity);

            // Exceptions from querying the emitter are swallowed so that the view is still
            // returned and shown.
            try {
                irEmitter.hasIrEmitter();
                if (irEmitter.hasIrEmitter()) {
                    // Reads the min and max of each carrier frequency range the emitter reports;
                    // the results are not stored.
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {

                        range.getMinFrequency();//The lower bound of the frequency range, in Hertz.
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached tree on every call, including the first.
        return this.rootView;
    }
}
