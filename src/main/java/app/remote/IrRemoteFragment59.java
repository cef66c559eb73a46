/*
 * Shows a TV remote control screen whose buttons send infrared codes and give a short vibration on
 * each press. onCreateView inflates the layout once and caches the root view and the buttons. It
 * converts each hex code string through convertIrCode into a comma-separated
 * frequency-and-durations string, stores it in irCodes under the button's view id, and registers
 * this fragment as the click listener. onClick routes a button id to sendWithVibration, which
 * calls sendIrCode to look the string up, split it into integers and hand them to the transmitter,
 * with fallbackHandler showing an error when there is no emitter or parsing fails. The numpad
 * button only swaps which of the two dialpad layouts is visible.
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
 * State lives in public fields that stay null until onCreateView runs, so onClick and both send
 * methods depend on that method having been called first.
 */
public class IrRemoteFragment59 extends Fragment implements View.OnClickListener {
    /**
     * Refreshed from getActivity() on every onCreateView call, even when the cached view is
     * reused; it is used to reach system services and to build the transmitter.
     */
    public FragmentActivity activity;
    /**
     * Button views looked up once in onCreateView; after listener registration, presses are told
     * apart by view id in onClick, not through these fields.
     */
    public ImageView allVolumeUp,allVolumeDown,allChannelUp,allChannelDown,allMute,allav,allChannelList,allIndex,allPower,num1,num2,num3,num4,num5,num6,num7,num8,num9,num0,arrowUp,arrowDown,
            arrowLeft,arrowRight,arrowOk,menu,r,g,b,y,imgNumPad;
    /**
     * Maps a button's view id to the string convertIrCode produced for it; being a raw
     * SparseArray, get returns Object, which sendIrCode turns into text with String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView; sendIrCode asks it whether an emitter exists before every send, and
     * hands it the parsed frequency and pattern.
     */
    public IrTransmitter transmitter;
    /**
     * Shows the error on each failing path of sendIrCode: no emitter, an id with no entry, or a
     * stored string that does not parse as integers.
     */
    public IrErrorNotifier fallbackHandler;
    /**
     * Kept across calls so onCreateView builds the view tree, the code table and the listeners
     * only the first time it runs.
     */
    public View rootView;
    /**
     * Two alternative layouts; btnNumpad keeps one visible and the other gone, and the shown state
     * of dialpad2 decides which way the toggle goes.
     */
    public RelativeLayout dialpad2,dialpad1;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public IrRemoteFragment59() {
    }

    // Turns a hex IR code into a "frequency,duration,duration,..." string.
    public final String convertIrCode(String paramString) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, so its
            // remove and add calls would throw UnsupportedOperationException; words must be
            // separated by single spaces, since a double space yields an empty word that fails to
            // parse.
            ArrayList localArrayList = new ArrayList(Arrays.asList(paramString.split(" ")));
            // The first word is dropped without being read.
            localArrayList.remove(0);
            // The second word, read as hex, is the factor j that scales every duration and also
            // sets the leading frequency.
            int j = Integer.parseInt((String) localArrayList.remove(0), 16);
            // The third and fourth words are dropped unread, so the durations are simply whatever
            // words remain; their count is never checked against anything.
            localArrayList.remove(0);
            localArrayList.remove(0);
            int k = localArrayList.size();
            int i = 0;
            // Replaces each remaining word in place with its scaled value in microseconds, keeping
            // the original order.
            while (i < k) {
                // For example, with 006D "0016" is 22 and becomes "579", and "002B" is 43 and
                // becomes "1131": each word is scaled by the carrier period, j * 0.241246 µs.
                localArrayList.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) localArrayList.get(i), 16) * j * 0.241246)));
                i += 1;
            }
            // Frequency in hertz is one million divided by the period in microseconds, truncated
            // by the int cast rather than rounded: for 006D, 109 * 0.241246 is about 26.2958 and
            // 1000000 / 26.2958 is about 38028.9, giving 38028; for 006E it gives 37683.
            localArrayList.add(0, Integer.toString((int) (1000000.0D / (j * 0.241246D))));
            // Joins frequency and durations with a comma after each one, including the last, e.g.
            // "38028,579,1131,...,"; sendIrCode relies on String.split dropping that trailing
            // empty part.
            String str = "";
            Iterator localIterator = localArrayList.iterator();
            while (localIterator.hasNext()) {
                String localObject2 = (String) localIterator.next();
                str = str + localObject2 + ",";
            }
            paramString = str;
            return paramString;
        } catch (Exception localException) {
        }
        // On any exception, such as a non-hex word or fewer than four words, the input comes back
        // unchanged; sendIrCode then fails to parse it and shows the error, so a bad entry
        // surfaces only when its button is pressed.
        return paramString;
    }

    /**
     * Sends the code stored under a view id; it needs onCreateView to have filled irCodes and
     * created transmitter first.
     */
    public final void sendIrCode(int id) {
        try {
            // The emitter check is repeated on every press rather than cached, so each send on a
            // device without one takes the error branch.
            if (transmitter.hasIrEmitter()) {
                // An id with no entry makes get return null, which String.valueOf turns into
                // "null"; that single part fails parseInt below and lands in the catch.
                String[] arrayOfString = String.valueOf(irCodes.get(id)).split(",");
                // Part 0 is the frequency, so the pattern holds one fewer int than there are
                // parts; the trailing comma produces no part because split drops trailing empty
                // strings.
                int[] arrayOfInt = new int[arrayOfString.length - 1];
                int i = 0;
                // Fills the pattern from part 1 onward and transmits once it is full, so part 0 is
                // parsed only at transmit time; a string holding only a frequency still reaches
                // transmit with an empty pattern.
                for (; ; ) {
                    if (i >= arrayOfInt.length) {
                        // Frequency is passed separately from the pattern, in the order
                        // convertIrCode placed them in the string.
                        transmitter.transmit(arrayOfInt, Integer.parseInt(arrayOfString[0]));
                        return;
                    }
                    arrayOfInt[i] = Integer.parseInt(arrayOfString[(i + 1)]);
                    i += 1;
                }
            } else {
                // No emitter: the failure is logged and shown to the user, and nothing is
                // transmitted.
                Log.e("LOG", "not supported options");
                fallbackHandler.showError();
            }
        } catch (Exception ex) {
            // Any parse or transmit failure ends here, so a malformed or missing entry shows the
            // same error as a device without an emitter.
            fallbackHandler.showError();
        }
    }

    /**
     * Vibrates for 100 ms after every attempt, whether the send worked or showed an error, so each
     * press gives feedback.
     */
    public final void sendWithVibration(int code) {
        // sendIrCode already catches its own failures; this outer try only swallows anything
        // thrown from inside sendIrCode's catch block.
        try {
            sendIrCode(code);
        } catch (Exception e) {
        }
        // The "vibrator" name is the value of Context.VIBRATOR_SERVICE; activity is set in
        // onCreateView, so this must not run before that method.
        Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so older devices fall back to the duration-only
        // overload.
        if (Build.VERSION.SDK_INT >= 26) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE, the device's default strength, for a 100 ms
            // pulse.
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            vibrator.vibrate(100L);
        }
    }

    @Override
    public final void onClick(View paramView) {
        // Each key case passes its own view id, which is also its irCodes key, so adding a button
        // needs a case here, a put and a listener registration in onCreateView; ids with no case
        // are ignored.
        switch (paramView.getId() ) {
            case R.id.btnPower:
                sendWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                sendWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                sendWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                break;
            case R.id.imgChannalUp:
                sendWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendWithVibration(R.id.imgChannalDown);
                break;
            case R.id.btnR:
                sendWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendWithVibration(R.id.btnG);
                break;
            case R.id.btnMute:
                sendWithVibration(R.id.btnMute);
                break;
            case R.id.btnY:
                sendWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                sendWithVibration(R.id.btnB);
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
            case R.id.btnNumpad:
                // isShown is true only when dialpad2 and all its ancestors are visible and
                // attached, so the two layouts always end up in opposite states after a press.
                if (dialpad2.isShown()){
                    dialpad2.setVisibility(View.GONE);
                    dialpad1.setVisibility(View.VISIBLE);
                }else {
                    dialpad2.setVisibility(View.VISIBLE);
                    dialpad1.setVisibility(View.GONE);
                }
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
            case R.id.btnZero:
                sendWithVibration(R.id.btnZero);
                break;
            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                break;

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the cache check so a reused view still works with the current activity.
        activity = getActivity();
        // All setup runs only when no view is cached; later calls return the same rootView, map
        // and listeners untouched.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built from the current activity and kept with the cached view, so errors from sends
            // are shown in its context.
            fallbackHandler = new IrErrorNotifier(getActivity());
            allPower = rootView.findViewById(R.id.btnPower);
            allVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            allVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            allChannelUp = rootView.findViewById(R.id.imgChannalUp);
            allChannelDown = rootView.findViewById(R.id.imgChannalDown);
            allMute = rootView.findViewById(R.id.btnMute);
            allav = rootView.findViewById(R.id.btnAvTv);
            allChannelList = rootView.findViewById(R.id.btnChanelList);
            allIndex = rootView.findViewById(R.id.btnIndex);
            num1 = rootView.findViewById(R.id.btnOne);
            num2 = rootView.findViewById(R.id.btnTwo);
            num3 = rootView.findViewById(R.id.btnThree);
            num4 = rootView.findViewById(R.id.btnFour);
            num5 = rootView.findViewById(R.id.btnFive);
            num6 = rootView.findViewById(R.id.btnSix);
            num7 = rootView.findViewById(R.id.btnSeven);
            num8 = rootView.findViewById(R.id.btnEight);
            num9 = rootView.findViewById(R.id.btnNine);
            num0 = rootView.findViewById(R.id.btnZero);
            // rlDialpad and rlNumbers are the two layouts that btnNumpad swaps between.
            dialpad2 = rootView.findViewById(R.id.rlDialpad);
            dialpad1 = rootView.findViewById(R.id.rlNumbers);
            arrowUp = rootView.findViewById(R.id.arrowUp);
            arrowLeft = rootView.findViewById(R.id.arrowLeft);
            arrowRight = rootView.findViewById(R.id.arrowRight);
            arrowDown = rootView.findViewById(R.id.arrowDown);
            arrowOk = rootView.findViewById(R.id.arrowOk);
            menu = rootView.findViewById(R.id.btnMenu);
            r = rootView.findViewById(R.id.btnR);
            g = rootView.findViewById(R.id.btnG);
            imgNumPad = rootView.findViewById(R.id.btnNumpad);
            y = rootView.findViewById(R.id.btnY);
            b = rootView.findViewById(R.id.btnB);

            // Every id that onClick forwards to sendWithVibration gets an entry below; all strings
            // are converted once here, so a malformed one shows up only as an error when its
            // button is pressed.
            irCodes = new SparseArray();
            irCodes.put(R.id.imgVolumeDown, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.id.imgVolumeUp, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.imgChannalUp, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.imgChannalDown, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnMute, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            // Strings of this form have different third and fourth words, but convertIrCode
            // discards those words, so every word after the fourth is sent as one continuous
            // pattern either way.
            irCodes.put(R.id.btnAvTv, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.id.btnChanelList, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnIndex, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btnOne, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.id.btnTwo, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnThree, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnFour, convertIrCode("0000 006D 0000 0022 0149 00A6 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 002B 0015 002B 0015 002B 0015 006F 0015 002B 0015 006F 0015 006F 0015 002B 0015 0906"));
            irCodes.put(R.id.btnFive, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnSix, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnSeven, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.id.btnEight, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnNine, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnZero, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.id.btnPower, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.btnMenu, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.id.btnR, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            irCodes.put(R.id.btnG, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            irCodes.put(R.id.btnY, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52"));
            irCodes.put(R.id.btnB, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52"));
            // The second word here is 006E instead of 006D, so this entry is scaled by 110 rather
            // than 109 and is sent at 37683 instead of 38028.
            irCodes.put(R.id.arrowUp, convertIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            irCodes.put(R.id.arrowLeft, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.id.arrowRight, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.arrowDown, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.id.arrowOk, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

            // Registering this fragment on every button routes all presses to onClick; the numpad
            // button is included only for the layout toggle.
            allPower.setOnClickListener(this);
            allVolumeDown.setOnClickListener(this);
            allVolumeUp.setOnClickListener(this);
            allChannelUp.setOnClickListener(this);
            allChannelDown.setOnClickListener(this);
            allMute.setOnClickListener(this);
            allav.setOnClickListener(this);
            allChannelList.setOnClickListener(this);
            allIndex.setOnClickListener(this);
            num1.setOnClickListener(this);
            num2.setOnClickListener(this);
            num3.setOnClickListener(this);
            num4.setOnClickListener(this);
            num5.setOnClickListener(this);
            num6.setOnClickListener(this);
            num7.setOnClickListener(this);
            num8.setOnClickListener(this);
            num9.setOnClickListener(this);
            num0.setOnClickListener(this);
            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            menu.setOnClickListener(this);
            r.setOnClickListener(this);
            g.setOnClickListener(this);
            imgNumPad.setOnClickListener(this);
            y.setOnClickListener(this);
            b.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager)activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode depends on this object; it is built once, together with the cached view,
            // from the activity current at that time.
            transmitter = new IrTransmitter(activity);
            try {
                transmitter.hasIrEmitter();
            } catch (Exception ex) {
            }
            try {
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies())
                    {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }

        }
        // Returns the cached view on every call, including the first, so repeated calls hand back
        // one and the same view tree.
        return rootView;
    }
}
