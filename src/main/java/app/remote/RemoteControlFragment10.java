/*
 * Shows a TV remote keypad and sends an infrared code whenever one of its key buttons is tapped.
 * onCreateView inflates the layout once, finds the buttons, fills irCommands by passing each
 * Pronto hex string through parseIrCode, and registers this fragment as every button's click
 * listener. onClick hands the view id to pressKey, which calls sendIrKey and then vibrates for 100
 * ms. sendIrKey looks up the stored string for that id, splits it into a carrier frequency and a
 * pulse pattern, and passes both to IrTransmitter, or shows IrErrorNotifier's error instead.
 * onCreateView must run before any click, because it is the only place that sets irCommands,
 * irTransmitter and irFallback.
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
import java.util.List;

/**
 * Fragment that is also its own click listener, so every button in the inflated layout reports to
 * the single onClick method. View ids serve both as switch labels and as keys into irCommands.
 */
public class RemoteControlFragment10 extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Maps a button's view id to a string of the form "frequency,duration,duration,...", as built
     * by parseIrCode. It is raw, so get returns Object and sendIrKey turns the value back into
     * text with String.valueOf.
     */
    public SparseArray irCommands;
    /**
     * Activity captured in onCreateView; pressKey uses it to reach the vibrator service and
     * onCreateView passes it to IrTransmitter.
     */
    public FragmentActivity hostActivity;

    public ImageView btnPower;
    public ImageView btnChannelUp;
    public ImageView btnChannelDown;
    public ImageView btnVolumeUp;
    public ImageView btnVolumeDown;
    public ImageView btnAvTv;
    public ImageView btnOne;
    public ImageView btnTwo;
    public ImageView btnThree;
    public ImageView btnFour;
    public ImageView btnFive;
    public ImageView btnSix;
    public ImageView btnSeven;
    public ImageView btnEight;
    public ImageView btnNine;
    public ImageView btnZero;
    public ImageView btnMute;
    public ImageView btnIndex;
    public ImageView btnChannelList;
    /**
     * rlDialpad and rlNumbers are switched by the numpad button so that exactly one of the two is
     * visible after each toggle.
     */
    public RelativeLayout rlDialpad;
    public RelativeLayout rlNumbers;
    public ImageView btnArrowUp;
    public ImageView btnArrowLeft;
    public ImageView btnArrowRight;
    public ImageView btnArrowDown;
    public ImageView btnArrowOk;
    public ImageView btnMenu;
    public ImageView btnR;
    public ImageView btnG;
    public ImageView btnNumpad;
    public ImageView btnY;
    public ImageView btnB;
    /**
     * Created in onCreateView from the host activity; sendIrKey asks it whether an emitter exists
     * and sends the pattern through it.
     */
    public IrTransmitter irTransmitter;
    /**
     * Error notifier built from the activity; sendIrKey calls showError both when there is no
     * emitter and when any step of sending throws.
     */
    public IrErrorNotifier irFallback;

    /**
     * Sends the code stored for a view id. The stored string is split on commas: the first field
     * is the carrier frequency and the rest become the int pattern, so "38000,100,200," gives
     * frequency 38000 and pattern {100, 200} (the trailing comma adds no empty field because split
     * drops trailing empties). Any exception, including a missing key or a field that does not
     * parse, ends in irFallback.showError rather than propagating.
     */
    public final void sendIrKey(int key) {
        try {
            IrTransmitter irTransmitter = this.irTransmitter;
            // Checked on every press, not cached, so the answer follows the transmitter's current
            // state; without an emitter nothing is parsed or sent.
            if (!irTransmitter.hasIrEmitter()) {
                Log.e("LOG", "not supported options");
                this.irFallback.showError();
                return;
            } else {
                // If the id has no entry, get returns null and String.valueOf yields "null", so
                // split gives one field, the pattern is empty and parseInt("null") throws into the
                // catch below. A string that parseIrCode could not convert is stored unchanged and
                // fails here the same way.
                String[] split = String.valueOf(this.irCommands.get(key)).split(",");
                // One slot fewer than the field count, since field 0 is the frequency and is not
                // part of the pattern.
                int[] pattern = new int[(split.length - 1)];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(split[i + 1]);
                }
                // The frequency is parsed last, after the pattern loop, so a bad duration throws
                // before the frequency is read.
                this.irTransmitter.transmit(pattern, Integer.parseInt(split[0]));
            }
        } catch (Exception e) {
            // Catches everything from lookup, parsing and transmit, so a failed press only shows
            // the error and never crashes the click handler.
            this.irFallback.showError();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String parseIrCode(String str) {
        // The result starts empty and grows with one "value," per entry, so it always ends in a
        // comma on success.
        String ir_code = "";
        try {
            // The split words are copied into an ArrayList because the list returned by
            // Arrays.asList cannot shrink, and the remove calls below need it to. Words are
            // separated by single spaces; a double space would give an empty word that makes the
            // hex parsing throw.
            List<String> ir_str = new ArrayList<String>(Arrays.asList(str.split(" ")));
            // Drops the first word; the carrier word is then at index 0 for the next remove.
            ir_str.remove(0);
            // The second word, read as hex, is the carrier value used below. With the input "0000
            // 0010 0001 0000 0002 0003" this gives 16.
            int carrier_frequency = Integer.parseInt(ir_str.remove(0), 16);
            // These two removes drop the third and fourth words, so every remaining word is a
            // duration; their values are not used to check how many durations follow.
            ir_str.remove(0);
            ir_str.remove(0);
            for (int i = 0; i < ir_str.size(); i++) {
                // Each remaining hex word is multiplied by 26 in place. In the example, 0002
                // becomes 52 and 0003 becomes 78.
                ir_str.set(i, Integer.toString(Integer.parseInt(ir_str.get(i), 16) * 26));
            }
            // The frequency goes in front as 1000000 / (carrier * 0.241246), cast to int. For
            // carrier 16 the divisor is 3.859936 and the result is 259071, so the example produces
            // "259071,52,78,". A carrier of 0 divides by 0.0, giving Infinity, and the int cast
            // turns that into Integer.MAX_VALUE rather than throwing.
            ir_str.add(0, Integer.toString((int) (1000000 / ((carrier_frequency * 0.241246)))));

            // Joins the values with a comma after each one, matching the layout sendIrKey splits.
            for (String s : ir_str) {
                ir_code += s + ",";
            }
        } catch (Exception e) {
            // On any parse failure (too few words, bad hex) the input string is returned
            // unchanged, so the map still gets an entry, but sendIrKey cannot parse it and shows
            // the error when that key is pressed.
            ir_code = str;
        }
        return ir_code;
    }

    /**
     * Handles one key press: it tries to send the code and then always vibrates, so the user gets
     * the same feedback whether sending worked, showed an error, or threw.
     */
    public final void pressKey(int key) {
        try {
            // sendIrKey already catches its own exceptions; this outer catch still keeps any
            // failure from skipping the vibration below.
            sendIrKey(key);
        } catch (Exception e) {
        }
        // Uses hostActivity, so this only works after onCreateView has set it; a null activity
        // would throw here, outside the try.
        Vibrator v = (Vibrator) this.hostActivity
                .getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a VibrationEffect; older releases only have the millisecond
        // overload. Both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {

        // Every case except btnNumpad passes its own id to pressKey, because irCommands is keyed
        // by those same ids. A view registered here without a case is ignored, and a case whose id
        // has no map entry ends in the error shown by sendIrKey.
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
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnNumpad:
                // isShown is true only if the dial pad and all its ancestors are visible, so if
                // the pad is hidden for any reason the toggle shows the pad and hides the numbers.
                // Each branch sets both layouts, so they never end up visible together.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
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

            // The switch labels use the layout's own ids (btnChanelList, imgChannalUp and so on);
            // they must match the ids used for findViewById and irCommands.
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

            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused below, so pressKey always
        // reaches the current activity's vibrator.
        hostActivity = getActivity();
        // The view and everything built with it are created only once per fragment instance; a
        // later call returns the same rootView, and irTransmitter and irFallback keep the activity
        // they were first built with.
        if (rootView == null) {
            // Inflated with attachToRoot false because the fragment framework adds the returned
            // view to the container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before the map and the transmitter, so an error can be shown as soon as the
            // buttons respond.
            irFallback = new IrErrorNotifier(getActivity());
            btnPower = (ImageView) rootView.findViewById(R.id.btnPower);
            btnVolumeDown = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            btnVolumeUp = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            btnChannelUp = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            btnChannelDown = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) rootView.findViewById(R.id.btnMute);
            btnAvTv = (ImageView) rootView.findViewById(R.id.btnAvTv);

            btnChannelList = (ImageView) rootView.findViewById(R.id.btnChanelList);
            btnIndex = (ImageView) rootView.findViewById(R.id.btnIndex);

            btnOne = (ImageView) rootView.findViewById(R.id.btnOne);
            btnTwo = (ImageView) rootView.findViewById(R.id.btnTwo);
            btnThree = (ImageView) rootView.findViewById(R.id.btnThree);
            btnFour = (ImageView) rootView.findViewById(R.id.btnFour);
            btnFive = (ImageView) rootView.findViewById(R.id.btnFive);
            btnSix = (ImageView) rootView.findViewById(R.id.btnSix);
            btnSeven = (ImageView) rootView.findViewById(R.id.btnSeven);
            btnEight = (ImageView) rootView.findViewById(R.id.btnEight);
            btnNine = (ImageView) rootView.findViewById(R.id.btnNine);
            btnZero = (ImageView) rootView.findViewById(R.id.btnZero);

            rlDialpad = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            rlNumbers = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            btnArrowUp = (ImageView) rootView.findViewById(R.id.arrowUp);
            btnArrowLeft = (ImageView) rootView.findViewById(R.id.arrowLeft);
            btnArrowRight = (ImageView) rootView.findViewById(R.id.arrowRight);
            btnArrowDown = (ImageView) rootView.findViewById(R.id.arrowDown);
            btnArrowOk = (ImageView) rootView.findViewById(R.id.arrowOk);
            btnMenu = (ImageView) rootView.findViewById(R.id.btnMenu);
            btnR = (ImageView) rootView.findViewById(R.id.btnR);
            btnG = (ImageView) rootView.findViewById(R.id.btnG);
            btnNumpad = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnY = (ImageView) rootView.findViewById(R.id.btnY);
            btnB = (ImageView) rootView.findViewById(R.id.btnB);


            // Filled before the listeners are registered; every put stores parseIrCode's output,
            // or the raw string if conversion failed. Keys are view ids, and a second put with the
            // same id would replace the first.
            irCommands = new SparseArray();
            // VOLUME DOWN
            irCommands.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));

            // VOLUME UP
            irCommands.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));

            // CHANNEL UP
            irCommands.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));

            // CHANNEL DOWN
            irCommands.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));

            // MUTE
            irCommands.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E51"));

            // AV/TV
            irCommands.put(R.id.btnAvTv, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 060C 0155 0055 0015 0E5B"));

            // LIST
            irCommands.put(R.id.btnChanelList, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

            // Index
            irCommands.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 060C 0156 0055 0015 0E5B"));

            // ONE
            irCommands.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // TWO
            irCommands.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));

            // THREE
            irCommands.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));

            // FOUR
            irCommands.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // FIVE
            irCommands.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // SIX
            irCommands.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // SEVEN
            irCommands.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // EIGHT
            irCommands.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // NINE
            irCommands.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // ZERO
            irCommands.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // POWER
            irCommands.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));

            // P-MENU
            irCommands.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E51"));

            // R
            irCommands.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));

            // G
            irCommands.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));

            // Y
            irCommands.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));

            // B
            irCommands.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));

            // NAVI-UP
            irCommands.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));

            // NAVI-LEFT
            irCommands.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));

            // NAVI-RIGHT
            irCommands.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));

            // NAVI-DOWN
            irCommands.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));

            // NAVI-OK
            irCommands.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E4F"));
            // set onclicklistener
            btnPower.setOnClickListener(this);
            // All 29 listener calls need their findViewById result to be non-null; a view id
            // missing from the layout throws a NullPointerException here and stops the rest of the
            // setup.
            btnVolumeDown.setOnClickListener(this);
            btnVolumeUp.setOnClickListener(this);
            btnChannelUp.setOnClickListener(this);
            btnChannelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChannelList.setOnClickListener(this);
            btnIndex.setOnClickListener(this);
            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
            btnThree.setOnClickListener(this);
            btnFour.setOnClickListener(this);
            btnFive.setOnClickListener(this);
            btnSix.setOnClickListener(this);
            btnSeven.setOnClickListener(this);
            btnEight.setOnClickListener(this);
            btnNine.setOnClickListener(this);
            btnZero.setOnClickListener(this);
            btnArrowUp.setOnClickListener(this);
            btnArrowLeft.setOnClickListener(this);
            btnArrowRight.setOnClickListener(this);
            btnArrowDown.setOnClickListener(this);
            btnArrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            // The numpad button is registered like the others but onClick handles it as a layout
            // toggle and sends no code.
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager manager = (ConsumerIrManager) (hostActivity)
                    .getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after the listeners are attached but in the same call, so it exists before
            // any click can be delivered.
            this.irTransmitter = new IrTransmitter(this.hostActivity);
            try {
                IrTransmitter irTransmitter = this.irTransmitter;
                irTransmitter.hasIrEmitter();
                // Only when an emitter exists are the supported carrier frequency ranges read. Any
                // exception in this block is swallowed, so the view is still returned even if the
                // query fails.
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter
                            .getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on every call, including the first.
        return rootView;
    }
}
