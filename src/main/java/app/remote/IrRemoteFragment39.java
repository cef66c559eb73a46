/*
 * Runs a remote-control screen that sends infrared codes through the device's IR emitter. When the
 * view is first built, each key's hex code string is converted by buildIrPattern into a
 * comma-separated list: a carrier frequency followed by durations. That list is stored in irCodes
 * under the id of the view that sends it. Every key view shares one click handler, onClick, which
 * passes the clicked view's id to pressKey; pressKey calls sendIrCode to parse the stored list
 * back into integers, hands them to the IrTransmitter and then vibrates briefly. The number-pad
 * key instead swaps which of two layouts is visible, and a key only works if its id has an irCodes
 * entry, a case in onClick and this fragment as its listener.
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
 * Acts as the one click listener for every key view, so the mapping from a pressed view to its
 * action lives entirely in onClick rather than in separate per-view listeners.
 */
public class IrRemoteFragment39 extends Fragment implements View.OnClickListener {
    /**
     * These are the two layouts that btnNumpad swaps; after any toggle one is VISIBLE and the
     * other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Cached inflated view; once it is non-null, all setup in onCreateView has already run for
     * this fragment instance and is skipped.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView call; pressKey uses it to fetch the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Created once together with the view; sendIrCode calls showError when hasIrEmitter reports
     * false or when looking up, parsing or transmitting a code throws.
     */
    public IrErrorNotifier errorHandler;
    public ImageView btnPower;
    public ImageView imgVolumeDown, imgVolumeUp, imgChannelUp, imgChannelDown, btnMute, btnAvTv, btnChannelList, btnIndex;
    public ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    public ImageView arrowUp, arrowLeft, arrowRight, arrowDown, arrowOk, btnMenu, btnR, btnG, btnNumpad, btnY, btnB;
    /**
     * Only assigned inside onCreateView, so sendIrCode can only work after the view has been
     * built.
     */
    public IrTransmitter irTransmitter;
    /**
     * Raw SparseArray keyed by view id, holding the String built by buildIrPattern for that key;
     * sendIrCode reads it back through String.valueOf, so an id with no entry becomes the text
     * "null", fails to parse and ends in showError.
     */
    public SparseArray irCodes;

    // Converts a hex IR code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    public final String buildIrPattern(String code) {
        try {
            // Splits on single spaces, so a doubled space yields an empty word whose parse throws
            // and falls to the catch. The copy into an ArrayList is needed because the list from
            // Arrays.asList is fixed-size and does not support the remove calls below.
            ArrayList<String> parts = new ArrayList(Arrays.asList(code.split(" ")));
            // The first word is dropped without being read.
            parts.remove(0);
            // The second word, read as hex, is the period multiplier i; it is taken before the
            // loop because every duration and the final frequency are computed from it.
            int i = Integer.parseInt((String) parts.remove(0), 16);
            // The third and fourth words are also dropped unread, so every remaining word is
            // treated as a duration and the output length follows only from how many words the
            // string has. A string with fewer than four words makes remove(0) throw
            // IndexOutOfBoundsException, which the catch turns into returning the input.
            parts.remove(0);
            parts.remove(0);
            for (int k = 0; k < parts.size(); k++) {
                // Each duration word is scaled by the carrier period, i * 0.241246 µs. For example,
                // with 006D "0015" is 21 and becomes 552, and "0040" is 64 and becomes 1683.
                parts.set(k, Integer.toString((int) Math.round(Integer.parseInt((String) parts.get(k), 16) * i * 0.241246)));
            }
            // Prepends the carrier frequency in Hz, 1,000,000 divided by the period in
            // microseconds, at index 0 so it comes before the durations. The cast truncates rather
            // than rounds: 006D gives i = 109, a period of 26.2958 µs and 38028.87, stored as
            // 38028; 0073 gives i = 115, 27.7433 µs and 36044. A multiplier of 0 gives Infinity,
            // which the cast turns into Integer.MAX_VALUE.
            parts.add(0, Integer.toString((int) (1000000.0D / (i * 0.241246D))));
            // Appends a comma after every element including the last, so a successful result
            // always ends in a comma; the String.split in sendIrCode drops that trailing empty
            // field, so it adds no extra duration.
            String str = "";
            Iterator iterator = parts.iterator();
            while (iterator.hasNext()) {
                String message = (String) iterator.next();
                str = str + message + ",";
            }
            return str;
        } catch (Exception e) { }
        // Reached on any exception while parsing; the space-separated hex text is then stored as
        // is, and in sendIrCode it splits into a single field whose parseInt throws, so that key
        // shows the error on each press.
        return code;
    }

    /**
     * Looks up the prepared list for a view id, splits it into the frequency (first field) and the
     * duration pattern (all later fields), and passes both to the transmitter. Parsing and
     * transmit failures are reported through errorHandler rather than passed to the caller.
     */
    public final void sendIrCode(int id) {
        try {
            // Checked on every press, so the error is shown each time a key is pressed while
            // hasIrEmitter reports false.
            if (irTransmitter.hasIrEmitter()) {
                String irData = String.valueOf(irCodes.get(id));
                String[] irDataValues = irData.split(",");
                // One shorter than the split result because field 0 is the frequency:
                // "38028,552,1683," splits into three fields, giving a pattern of {552, 1683} and
                // a frequency of 38028.
                int[] pattern = new int[irDataValues.length - 1];
                for (int n = 0; n < pattern.length; n++) {
                    // Shifts by one so pattern[0] is the first duration; buildIrPattern already
                    // wrote whole microsecond values in decimal, so a plain decimal parseInt is
                    // enough here.
                    pattern[n] = Integer.parseInt(irDataValues[(n + 1)]);
                }
                irTransmitter.transmit(pattern, Integer.parseInt(irDataValues[0]));
            } else {
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        } catch (Exception e) {
            // Catches failures from the lookup, from parsing (for example a code left in hex form
            // by buildIrPattern) and from the transmit call itself.
            errorHandler.showError();
        }
    }

    /**
     * Sends the code and then vibrates for 100 ms. The vibration happens whether or not sending
     * worked, because sendIrCode reports its own errors and any further exception is swallowed
     * here.
     */
    public final void pressKey(int id) {
        try {
            sendIrCode(id);
        } catch (Exception exception) {
        }
        // Looked up from the host activity on each press, which relies on activity having been set
        // by onCreateView.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; on those versions the one-shot effect is used and
        // the early return keeps the older vibrate(long) call below for earlier versions only.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            return;
        }
        vibrator.vibrate(100L);
    }


    @Override
    public final void onClick(View view) {
        // Each case passes the view's own id to pressKey, relying on that id also being the key
        // used in irCodes. Adding a key needs a case here, an irCodes entry and a
        // setOnClickListener call in onCreateView; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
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

            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            // The only key that sends nothing and does not vibrate; it just swaps the dialpad and
            // numbers layouts.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so if an
                // ancestor is hidden this takes the else branch and shows the dialpad even if it
                // was already VISIBLE.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                }
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // Updated before the null check, so even when the cached view is reused, pressKey gets the
        // current host activity.
        activity = getActivity();
        // Inflation, code tables and listeners are set up once per fragment instance; later calls
        // skip all of it and return the cached view.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Bound to the activity current at first inflation and not replaced on later
            // onCreateView calls.
            errorHandler = new IrErrorNotifier(getActivity());

            btnPower = rootView.findViewById(R.id.btnPower);
            imgVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUp = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDown = rootView.findViewById(R.id.imgChannalDown);
            btnMute = rootView.findViewById(R.id.btnMute);
            btnAvTv = rootView.findViewById(R.id.btnAvTv);
            btnChannelList = rootView.findViewById(R.id.btnChanelList);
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
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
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
            btnPower.setImageResource(R.drawable.power_button_selectr);

            // Filled once here with every sending key's converted code, so hex parsing happens at
            // view creation rather than on each press.
            irCodes = new SparseArray();

            // Each entry stores buildIrPattern's output under the same R.id that onClick passes to
            // pressKey. Apart from btnR, btnG, btnY and btnB, every string here has 006D as its
            // second word, which gives a 38028 Hz carrier.
            irCodes.put(R.id.imgVolumeDown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.imgVolumeUp, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.imgChannalUp, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.imgChannalDown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnMute, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnAvTv, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnChanelList, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
            irCodes.put(R.id.btnIndex, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
            irCodes.put(R.id.btnOne, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnTwo, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnThree, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnFour, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnFive, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnSix, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnSeven, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnEight, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnNine, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnZero, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnPower, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnMenu, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            // These four strings use 0073 as the multiplier word instead, so their entries get a
            // 36044 Hz carrier and their durations are scaled by the longer 27.7433 µs period.
            irCodes.put(R.id.btnR, buildIrPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
            irCodes.put(R.id.btnG, buildIrPattern("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
            irCodes.put(R.id.btnY, buildIrPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
            irCodes.put(R.id.btnB, buildIrPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
            irCodes.put(R.id.arrowUp, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.arrowLeft, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.arrowRight, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.arrowDown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
            irCodes.put(R.id.arrowOk, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));

            // Registers this fragment on every key view, btnNumpad included; a view missing from
            // this list never reaches onClick.
            btnPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannelUp.setOnClickListener(this);
            imgChannelDown.setOnClickListener(this);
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
            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the code table is filled; sendIrCode uses it on every press and would
            // fail if it were missing.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange freqRange : irTransmitter.getCarrierFrequencies()) {
                        freqRange.getMinFrequency();
                        freqRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) { }
        }
        // Returns the same cached view on every call for this fragment instance.
        return rootView;
    }
}
