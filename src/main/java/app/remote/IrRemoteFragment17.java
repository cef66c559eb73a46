/*
 * Turns the phone into an infrared TV remote. The first time the view is created, the fragment
 * inflates the layout and converts a fixed Pronto hex string for each button into a decimal
 * "frequency,duration,..." string, stored under that button's view id. It also registers itself as
 * the click listener. A press goes from onClick to feedbackClick, which calls sendCode to split
 * the stored string, hands the durations and carrier to IrTransmitter, and then vibrates for 100
 * ms. The numpad button instead swaps between the two key panels. irCodes, irRemoteController and
 * fallbackHandler are set only inside onCreateView, so the click path relies on it having run
 * first.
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

public class IrRemoteFragment17 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept across onCreateView calls; a non-null value makes later calls skip
     * all setup and return this same view.
     */
    public View rootView;
    /**
     * Created in onCreateView; sendCode asks it for an emitter before every transmission and then
     * transmits through it.
     */
    public IrTransmitter irRemoteController;
    /**
     * Receives showError() whenever sendCode cannot transmit, whether because no emitter is
     * reported or because any step throws.
     */
    public IrErrorNotifier fallbackHandler;
    /**
     * Raw SparseArray keyed by each button's R.id, holding whatever string parseIRCode returned.
     * sendCode reads it back through String.valueOf, so a missing key becomes the text "null" and
     * then fails to parse.
     */
    public SparseArray irCodes;
    public ImageView btnPower, imgVolumeDown, imgVolumeUp, imgChannalUp, imgChannalDown, btnMute, btnAvTv;
    public ImageView btnChanelList, btnIndex, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    public RelativeLayout rlDialpad, rlNumbers;
    public ImageView arrowUp, arrowLeft, arrowRight, arrowDown, arrowOk;
    public ImageView btnMenu, btnR, btnG, btnNumpad, btnY, btnB;
    /**
     * Refreshed on every onCreateView call; feedbackClick uses it to look up the vibrator, and the
     * IR setup uses it as the context for IrTransmitter.
     */
    public FragmentActivity activity;

    /**
     * Converts a Pronto hex code into "carrierFrequency,duration,duration,..."
     * for ConsumerIrManager. Returns the input unchanged if it cannot be parsed.
     */
    public final String parseIRCode(String irCode) {
        // Kept as the result until the whole conversion has succeeded, so any exception below
        // returns the caller's string untouched, even after the list was partly rewritten.
        String irHex = irCode;
        try {
            // Words must be separated by single spaces. A double space yields an empty word whose
            // parseInt throws, and fewer than four words makes one of the remove(0) calls throw;
            // both cases end in the empty catch.
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
            list.remove(0); // format word

            // Parsed as hex, then multiplied into every duration and divided into the carrier
            // below; 0x006D gives 109 and 0x006E gives 110.
            int freq = Integer.parseInt(list.remove(0), 16); // frequency divisor
            // The third and fourth words are dropped unread, so every word from the fifth onward
            // is converted as a duration.
            list.remove(0);
            list.remove(0);

            // convert hex burst counts to durations
            int tmp;
            // The list is rewritten in place, so at each step index i still holds a hex word and
            // all earlier indexes hold decimal durations.
            for (int i = 0; i < list.size(); i++) {
                tmp = Integer.parseInt(list.get(i), 16);
                // Every count is scaled by the carrier period, freq * 0.241246 µs. For example,
                // with 0x006D 0x0015 = 21 gives 552 and 0x0040 = 64 gives 1683.
                tmp = (int) Math.round(tmp * freq * 0.241246);
                // Rounded to the nearest microsecond; with divisor 110, 0x0015 becomes 21 * 110 *
                // 0.241246 = 557.28 and is stored as 557.
                list.set(i, Integer.toString(tmp));
            }

            // prepend the carrier frequency in Hz
            tmp = (int) (1000000 / (freq * 0.241246));
            // Unlike the durations, the carrier is truncated by the int cast: divisor 110 gives
            // 1000000 / 26.53706 = 37683.15, stored as 37683. It goes to index 0 because sendCode
            // reads the carrier from the first field.
            list.add(0, Integer.toString(tmp));
            // Cleared only after every word has parsed, so the joined string is always built from
            // a fully converted list.
            irHex = "";
            // This leaves a trailing comma, e.g. "38028,8967,4523,...,". String.split drops
            // trailing empty strings, so sendCode sees no extra element.
            for (String s : list) irHex += s + ",";
        } catch (Exception e) {
        }
        // For a null irCode the split throws inside the try and null comes back; sendCode later
        // turns that into the text "null", fails to parse it and reports an error.
        return irHex;
    }

    /**
     * Parses the stored string again on every press. Any failure, including a code that
     * parseIRCode left in hex form, ends in fallbackHandler.showError().
     */
    public final void sendCode(int buttonId) {
        // Every failure below, such as a non-numeric field or an exception from the controller,
        // lands in the catch and shows the error instead of propagating to the click handler.
        try {
            // Checked on each press rather than cached, so the result follows whatever the
            // controller reports at that moment.
            if (irRemoteController.hasIrEmitter()) {
                // Field 0 is the carrier frequency and the rest are durations, the order
                // parseIRCode writes them in.
                String[] list = String.valueOf(irCodes.get(buttonId)).split(",");
                // This array holds the durations from field 1 onward, one slot each; a string with
                // only a frequency gives a zero-length array.
                int[] freq = new int[list.length - 1];
                int i = 0;
                // Copies list[1..] into freq[0..]; for "37683,557,..." freq[0] becomes 557.
                for (int j = 1; j < list.length; j++) freq[i++] = Integer.parseInt(list[j]);
                // The durations go first and the parsed carrier second, the argument order this
                // call to IrTransmitter.transmit uses.
                irRemoteController.transmit(freq, Integer.parseInt(list[0]));
            } else {
                // No emitter is reported, so nothing is transmitted; the press is only logged and
                // shown as an error.
                Log.e("LOG", "not supported options");
                fallbackHandler.showError();
            }
        } catch (Exception e) {
            // Parse and transmit failures take the same error path as a missing emitter.
            fallbackHandler.showError();
        }
    }

    /**
     * Sends the button's code and then vibrates for 100 ms. The vibration runs whether or not the
     * transmission succeeded, because failures are handled before it is reached.
     */
    public final void feedbackClick(int buttonId) {

        // sendCode already catches its own exceptions; this catch also swallows anything thrown
        // from its error path, such as by showError, so the vibration still runs.
        try {
            sendCode(buttonId);
        } catch (Exception e) {
        }
        // Looked up on every press through the activity captured in onCreateView.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // API 26 and above take a VibrationEffect with the default amplitude; older releases use
        // the plain duration overload, and both last 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }


    }

    @Override
    public final void onClick(View view) {
        // Each sending case passes the clicked view's own id, which is the key its code was stored
        // under in irCodes; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.imgVolumeDown:
                feedbackClick(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                feedbackClick(R.id.imgVolumeUp);
                break;
            case R.id.btnAvTv:
                feedbackClick(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                feedbackClick(R.id.btnChanelList);
                break;
            case R.id.btnMute:
                feedbackClick(R.id.btnMute);
                break;
            case R.id.btnPower:
                feedbackClick(R.id.btnPower);
                break;
            case R.id.imgChannalUp:
                feedbackClick(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                feedbackClick(R.id.imgChannalDown);
                break;

            case R.id.btnIndex:
                feedbackClick(R.id.btnIndex);
                break;
            case R.id.btnOne:
                feedbackClick(R.id.btnOne);
                break;
            case R.id.btnTwo:
                feedbackClick(R.id.btnTwo);
                break;
            case R.id.btnThree:
                feedbackClick(R.id.btnThree);
                break;
            case R.id.btnFour:
                feedbackClick(R.id.btnFour);
                break;
            case R.id.btnFive:
                feedbackClick(R.id.btnFive);
                break;
            case R.id.btnSix:
                feedbackClick(R.id.btnSix);
                break;
            case R.id.btnSeven:
                feedbackClick(R.id.btnSeven);
                break;
            case R.id.btnEight:
                feedbackClick(R.id.btnEight);
                break;
            case R.id.btnNine:
                feedbackClick(R.id.btnNine);
                break;
            case R.id.btnZero:
                feedbackClick(R.id.btnZero);
                break;


            // more buttons
            case R.id.btnNumpad:
                // Sends no code and gives no vibration. isShown() is true only when the panel and
                // all its ancestors are visible, so when the dialpad is hidden for any reason, a
                // press shows the dialpad and hides the numbers.
                if (rlDialpad.isShown()) {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                } else {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }
                break;

            case R.id.btnMenu:
                feedbackClick(R.id.btnMenu);
                break;
            case R.id.arrowUp:
                feedbackClick(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                feedbackClick(R.id.arrowLeft);
                break;

            case R.id.arrowOk:
                feedbackClick(R.id.arrowOk);
                break;

            case R.id.arrowRight:
                feedbackClick(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                feedbackClick(R.id.arrowDown);
                break;

            case R.id.btnR:
                feedbackClick(R.id.btnR);
                break;
            case R.id.btnG:
                feedbackClick(R.id.btnG);
                break;
            case R.id.btnY:
                feedbackClick(R.id.btnY);
                break;
            case R.id.btnB:
                feedbackClick(R.id.btnB);
                break;
        }
    }

    /**
     * Inflates the remote layout once, then wires up the buttons and IR codes.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the cache check so feedbackClick uses the current host activity even
        // when the rest of setup is skipped.
        this.activity = getActivity();
        // Setup runs only while rootView is null; later requests for the view reuse the cached
        // view, its listeners and the already converted codes as they are.
        if (rootView == null) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Created before any listener is registered, so sendCode's error path always has a
            // handler once clicks can arrive.
            fallbackHandler = new IrErrorNotifier(getActivity());

            // Each lookup has to find its view in all_ir_fragments, because every ImageView found
            // here gets a listener below and a null result would throw there.
            btnPower = rootView.findViewById(R.id.btnPower);
            imgVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            imgChannalUp = rootView.findViewById(R.id.imgChannalUp);
            imgChannalDown = rootView.findViewById(R.id.imgChannalDown);
            btnMute = rootView.findViewById(R.id.btnMute);
            btnAvTv = rootView.findViewById(R.id.btnAvTv);
            btnChanelList = rootView.findViewById(R.id.btnChanelList);
            btnIndex = rootView.findViewById(R.id.btnIndex);
            btnOne = rootView.findViewById(R.id.btnOne);
            btnTwo = rootView.findViewById(R.id.btnTwo);
            btnThree = rootView.findViewById(R.id.btnThree);
            btnFour = rootView.findViewById(R.id.btnFour);
            btnFive = rootView.findViewById(R.id.btnFive);
            btnSix = rootView.findViewById(R.id.btnSix);
            btnSeven = rootView.findViewById(R.id.btnSeven);
            btnEight = rootView.findViewById(R.id.btnEight);
            btnNine = rootView.findViewById(R.id.btnNine);
            btnZero = rootView.findViewById(R.id.btnZero);
            // more buttons
            rlDialpad = rootView.findViewById(R.id.rlDialpad);
            rlNumbers = rootView.findViewById(R.id.rlNumbers);
            arrowUp = rootView.findViewById(R.id.arrowUp);
            arrowLeft = rootView.findViewById(R.id.arrowLeft);
            arrowRight = rootView.findViewById(R.id.arrowRight);
            arrowDown = rootView.findViewById(R.id.arrowDown);
            arrowOk = rootView.findViewById(R.id.arrowOk);
            btnMenu = rootView.findViewById(R.id.btnMenu);
            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);

            // init irCodes
            irCodes = new SparseArray();
            // Each Pronto string is converted once here, so a press only splits and parses
            // decimals. A string parseIRCode cannot convert is stored as given and fails in
            // sendCode on every press.
            irCodes.put(R.id.imgVolumeDown, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.imgVolumeUp, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.imgChannalUp, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.imgChannalDown, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.btnMute, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            // The only entry whose second word is 0x006E instead of 0x006D. Its carrier becomes
            // 37683 instead of 38028, and each 0x0015 count becomes 557 instead of 552.
            irCodes.put(R.id.btnAvTv, parseIRCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E43"));
            irCodes.put(R.id.btnChanelList, parseIRCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnIndex, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnOne, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.btnTwo, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnThree, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.btnFour, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnFive, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.btnSix, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.btnSeven, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.btnEight, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnNine, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnZero, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.btnPower, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnMenu, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.btnR, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnG, parseIRCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EE 0155 0056 0015 0E46"));
            irCodes.put(R.id.btnY, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnB, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
            irCodes.put(R.id.arrowUp, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.arrowLeft, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.arrowRight, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.arrowDown, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
            irCodes.put(R.id.arrowOk, parseIRCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));

            // Registered after irCodes is filled; every ImageView found above, btnNumpad included,
            // routes its clicks to onClick.
            btnPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannalUp.setOnClickListener(this);
            imgChannalDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChanelList.setOnClickListener(this);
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
            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);


            ConsumerIrManager mCIR = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Built from the current activity; sendCode uses it both for the emitter check and for
            // the transmission itself.
            irRemoteController = new IrTransmitter(this.activity);
            // Exceptions from querying the emitter and its carrier ranges are swallowed, so view
            // creation still finishes and returns rootView.
            try {
                irRemoteController.hasIrEmitter();
                if (irRemoteController.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange i : irRemoteController.getCarrierFrequencies()) {
                        int minFreq = i.getMinFrequency();
                        int maxFreq = i.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }

        // Returns the same instance on every call after the first, since setup happens only once.
        return rootView;
    }


}
