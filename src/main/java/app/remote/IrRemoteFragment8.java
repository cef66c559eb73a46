/*
 * Builds a TV remote screen in which each image button sends one fixed infrared pattern.
 * onCreateView inflates the layout once and runs each hex pattern through toPulseString. It stores
 * the resulting comma-separated decimal string in irCodes under the button's view id and registers
 * the fragment as the click listener for every button. onClick passes the clicked view id to
 * sendKeyWithVibration, which calls transmit to look up the string, split it into a carrier
 * frequency and durations, and hand them to irTransmitter, then vibrates for 100 ms. The numpad
 * button only swaps which of two layouts is visible. Errors on the send path end in
 * fallback.showError instead of reaching the caller.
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

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance serves as the OnClickListener for every button, so all key handling goes through
 * the single onClick switch below.
 */
public class IrRemoteFragment8 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by view id. Each value is a toPulseString result such as "38028,552,1657,": the
     * carrier frequency in Hz comes first, then durations in microseconds, with a trailing comma.
     * The map is a raw type, so get returns Object and transmit turns it into text with
     * String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Created near the end of onCreateView. If transmit runs while it is still null, the
     * NullPointerException is caught there and reported through showError.
     */
    public IrTransmitter irTransmitter;
    /**
     * Error notifier created in onCreateView. Every failure path in transmit calls showError on
     * it.
     */
    public IrErrorNotifier fallback;
    /**
     * Reassigned on every onCreateView call, even when rootView is reused. sendKeyWithVibration
     * gets the vibrator service from it.
     */
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Cached across onCreateView calls. Once it is non-null, the whole setup block is skipped and
     * this same view is returned, so irCodes and the listeners are built only once.
     */
    public View rootView;
    public ImageView powerButton;
    public ImageView volumeUpButton;
    public ImageView volumeDownButton;
    public ImageView channelDownButton;
    public ImageView channelUpButton;
    public ImageView muteButton;
    public ImageView index;
    public ImageView avTv;
    public ImageView channelListButton;
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView nineButton;
    public ImageView oneButton;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView zeroButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView menuButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView numpadButton;
    public ImageView yButton;
    public ImageView bButton;
    /**
     * The two panels that the btnNumpad branch of onClick keeps in opposite visibility: when one
     * is VISIBLE, the other is GONE.
     */
    public RelativeLayout dialpadLayout,numbersLayout;

    /**
     * Convert value @pulses which is in Hex to uSec and return comma delimited value
     */
    public final String toPulseString(String pulses) {
        // on failure the input is returned unchanged
        String result = pulses;
        // Expects four header words and then durations, all hex and separated by exactly one
        // space. A double space makes split(" ") produce an empty string, and parseInt("", 16)
        // then throws into the catch. The second header word is the frequency code. The third and
        // fourth words are dropped without being checked against how many durations follow, so
        // every remaining word is converted.
        try {
            // convert string to list of integers
            List<String> list = new ArrayList<>(Arrays.asList(pulses.split(" ")));
            // 1st element is not duration, remove it
            list.remove(0);                                     // 0000
            // extract frequency code
            int frequencyCode = Integer.parseInt(list.remove(0), 16);  // 006D
            // next element is not duration, remove it
            list.remove(0);                                     // 0022
            // next element is not duration, remove it
            list.remove(0);                                     // 0002
            // do conversion from hex to dec for each item
            for (int i = 0; i < list.size(); i++) {
                // convert to decimal and scale to microseconds
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * frequencyCode * 0.241246)));
            }
            // The int cast truncates the result. For 006D (109): 109 * 0.241246 = 26.2958, and
            // 1000000 / 26.2958 = 38028.87, which becomes 38028. 006E (110) gives 37683. A code of
            // 0 divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE. Each
            // duration above was already scaled by that period, so with 006D 0015 (21) becomes 552
            // and 003F (63) becomes 1657.
            int carrierFrequency = (int) (1000000 / (frequencyCode * 0.241246));
            // prepend the carrier frequency in Hz
            list.add(0, Integer.toString(carrierFrequency));
            // create result string
            result = "";
            // Each item is followed by a comma, so the result always ends in one. With code 006D
            // and durations 0015 003F the output is "38028,552,1657,". In transmit, split(",")
            // drops the trailing empty field, which leaves three entries: one frequency and two
            // durations.
            for (String item : list) {
                // Repeated string concatenation copies the growing string on each pass. This runs
                // only at view creation, once per pattern.
                result += item + ",";
            }
        } catch (Exception e) {
        }
        // If parsing fails, result still holds the original hex text, because it is cleared only
        // after the conversion loop. In transmit that text has no commas, so pairs holds one
        // element and parseInt of the whole hex string throws, which ends in showError.
        return result;
    }

    // transmit sequence that corresponds to key
    public final void transmit(int key) {
        // Every failure, including no emitter, an unmapped key or an unparsable pattern, is turned
        // into a showError call. Nothing is thrown to the click handler.
        try {
            // The emitter is checked before any parsing, so devices without IR get a log line and
            // showError, not a parse attempt.
            if (irTransmitter.hasIrEmitter()) {
                // obtain pattern that corresponds to key
                String pattern = String.valueOf(irCodes.get(key));
                // Element 0 is the frequency and the rest are durations, so sequence is one
                // shorter than pairs. For a key with no entry, get returns null and String.valueOf
                // yields the text "null". That gives one element, an empty sequence and a
                // NumberFormatException at the frequency parse below.
                String[] pairs = pattern.split(",");
                int[] sequence = new int[pairs.length - 1];
                for (int i = 0; i < sequence.length; i++) {
                    // The stored values are already decimal, because toPulseString converted them
                    // when the table was built. A hex string reaching this point would throw.
                    sequence[i] = Integer.parseInt(pairs[i + 1]);
                }
                // Both the durations and the frequency are parsed before anything is sent, so a
                // bad entry throws before irTransmitter.transmit and nothing partial goes out.
                int frequency = Integer.parseInt(pairs[0]);
                // transmit
               irTransmitter.transmit(sequence, frequency);
            } else {
                // Reached only when hasIrEmitter returns false. That case is logged as well as
                // reported, unlike the catch path below, which only reports.
                Log.e("LOG", "not supported options");
                fallback.showError();
            }
        } catch (Exception e) {
            // Also catches a null irTransmitter, and any exception thrown by irTransmitter's own
            // calls, and reports them all the same way.
            fallback.showError();
        }
    }

    /**
     * Vibration follows the send attempt whether it succeeded or not, so every press that reaches
     * here gives 100 ms of feedback, even when showError was shown instead of a transmission.
     */
    public final void sendKeyWithVibration(int key){
        try {
            // transmit catches its own failures. This catch only sees what escapes it, such as an
            // exception thrown by showError inside transmit's catch block.
            transmit(key);
        }catch (Exception e){}
        // activity is set in onCreateView. Listeners are attached only there, so it is assigned
        // before any click can arrive.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Android 8.0 (API 26) and later take a VibrationEffect for a single 100 ms pulse at the
        // default strength. Older releases only have vibrate(long), which is deprecated from API
        // 26.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else{
            // Pre-Android 8.0 path: the same 100 ms duration, passed in milliseconds.
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Each transmitting case passes the clicked view's own id, so the layout id doubles as the
        // irCodes key. A new button needs a put in onCreateView, a setOnClickListener call and a
        // case here, all under the same id. An id with no case does nothing: no send and no
        // vibration.
        switch (id){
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
            // The only case that neither transmits nor vibrates. It only toggles which panel is
            // visible.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If an
                // ancestor is hidden, this takes the else branch and shows the dialpad, whatever
                // dialpadLayout's own visibility is.
                if(dialpadLayout.isShown()){
                dialpadLayout.setVisibility(View.GONE);   //hide dialpad
                numbersLayout.setVisibility(View.VISIBLE);
                }
               else{
                   dialpadLayout.setVisibility(View.VISIBLE);   //show dialpad
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed before the cache check, so a reused rootView still pairs with the current
        // activity.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // initialize error notifier
            fallback = new IrErrorNotifier(getActivity());

            // look up the buttons and layouts
            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            // Each lookup casts to ImageView. A view of another type under that id throws
            // ClassCastException here.
            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton   = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton  = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton        = (ImageView) rootView.findViewById(R.id.btnMute);
            avTv              = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            index             = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton         = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton         = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton       = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton        = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton        = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton         = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton       = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton       = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton        = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton        = (ImageView) rootView.findViewById(R.id.btnZero);
            // The two panels toggled by btnNumpad. They are looked up with the buttons so onClick
            // can flip their visibility.
            dialpadLayout     = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout     = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpButton     = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton   = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton  = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton   = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton     = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton        = (ImageView) rootView.findViewById(R.id.btnMenu);
            rButton           = (ImageView) rootView.findViewById(R.id.btnR);
            gButton           = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton      = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yButton           = (ImageView) rootView.findViewById(R.id.btnY);
            bButton           = (ImageView) rootView.findViewById(R.id.btnB);

            // initialize dictionary with timings
            irCodes = new SparseArray();
            // Every pattern is converted once here, so a click only splits and parses decimal
            // text. Most entries use code 006D or 006E, which the comment in toPulseString
            // converts to 38028 and 37683 Hz.
            irCodes.put(R.id.imgVolumeDown,toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
           irCodes.put(R.id.imgVolumeUp,toPulseString("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
           irCodes.put(R.id.imgChannalUp,toPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
           irCodes.put(R.id.imgChannalDown,toPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
           irCodes.put(R.id.btnMute,toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
           irCodes.put(R.id.btnAvTv,toPulseString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
           // This entry and btnFour use a different header with code 0073 (115). Since 115 ×
           // 0.241246 = 27.7433, the carrier is 1000000 / 27.7433 = 36044 Hz, and the first
           // duration 0020 (32) becomes round(32 × 27.7433) = 888. The count words are ignored, so
           // the shorter list converts the same way as the longer ones.
           irCodes.put(R.id.btnChanelList,toPulseString("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));
           irCodes.put(R.id.btnIndex,toPulseString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));
           irCodes.put(R.id.btnOne,toPulseString("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
           irCodes.put(R.id.btnTwo,toPulseString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
           irCodes.put(R.id.btnThree,toPulseString("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));
           irCodes.put(R.id.btnFour,toPulseString("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));
           irCodes.put(R.id.btnFive,toPulseString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));
           irCodes.put(R.id.btnSix,toPulseString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061E 0156 0054 0016 061E"));
           irCodes.put(R.id.btnSeven,toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0623"));
           irCodes.put(R.id.btnEight,toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
           irCodes.put(R.id.btnNine,toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
           irCodes.put(R.id.btnZero,toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0016 0620"));

           // Every key is put once under its own id. A second put with the same id would replace
           // the earlier pattern, because SparseArray keeps one value per key.
           irCodes.put(R.id.btnPower,toPulseString("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
            irCodes.put(R.id.btnMenu,toPulseString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
            irCodes.put(R.id.btnR,toPulseString("0000 006E 0022 0002 0153 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0618 0154 0055 0015 0618"));
            irCodes.put(R.id.btnG,toPulseString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
            irCodes.put(R.id.btnY,toPulseString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
            irCodes.put(R.id.btnB,toPulseString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0619 0154 0055 0016 0619"));

            irCodes.put(R.id.arrowUp,toPulseString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0155 0055 0015 0E3F"));
            irCodes.put(R.id.arrowLeft,toPulseString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 061C 0155 0055 0016 061C"));
            irCodes.put(R.id.arrowRight,toPulseString("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
            irCodes.put(R.id.arrowDown,toPulseString("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
            irCodes.put(R.id.arrowOk,toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E43"));

            // findViewById returns null for an id missing from the layout, and the
            // setOnClickListener call on that null then throws a NullPointerException.
            powerButton.setOnClickListener(this);
            volumeDownButton.setOnClickListener(this);
            volumeUpButton.setOnClickListener(this);
            channelUpButton.setOnClickListener(this);
            channelDownButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            avTv.setOnClickListener(this);
            channelListButton.setOnClickListener(this);
            index.setOnClickListener(this);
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
            // Routed to the layout toggle in onClick, not to transmit.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);
            // initialize Consumer IR manager instance, then instantiate IR interface
            ConsumerIrManager irManager = (ConsumerIrManager)activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built after the listeners are set. Clicks arrive only once the returned view is
            // displayed, and by then this assignment has run.
            irTransmitter = new IrTransmitter(activity);

            // Exceptions from querying the emitter and its carrier frequency ranges are swallowed,
            // so view creation still reaches the return below.
            try {
                irTransmitter.hasIrEmitter();
                // is technology supported?
                if (irTransmitter.hasIrEmitter()) {
                    // getCarrierFrequencies is called only after hasIrEmitter returns true, so it
                    // is never queried when no emitter is reported.
                    for (ConsumerIrManager.CarrierFrequencyRange item : irTransmitter.getCarrierFrequencies()) {
                        item.getMinFrequency();
                        item.getMaxFrequency();
                    }
                }
            }
            catch (Exception e){
            }

        }
        // Returns the cached view on later calls without repeating the setup, so the button table
        // and the listeners stay exactly as first built.
        return rootView;
    }
}
