/*
 * Shows a TV remote screen and sends an infrared pattern for each button tapped. onCreateView
 * inflates the layout once. It converts a hex code string for each of 29 buttons into a
 * comma-separated "frequency,duration,..." string with buildPattern, stores it in irCodes under
 * the button's view id, and registers this fragment as every button's click listener. onClick
 * passes the tapped view's id to sendWithVibration, which calls sendIrCode to parse the stored
 * string and hand it to IrTransmitter, then vibrates for 100 ms. Any failure is reported through
 * IrErrorNotifier. The numpad button sends nothing and switches between two layouts instead.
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
 * The fields set in onCreateView (activity, irCodes, irManager, irFeedback and the views) are the
 * shared state that the click path reads, so no click handling can work before onCreateView has
 * run.
 */
public class IrRemoteFragment93 extends Fragment implements View.OnClickListener {

    /**
     * Cached root view; once it is non-null, later onCreateView calls skip setup and return this
     * same instance.
     */
    public View view;
    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteView, avTvView, channelListView, indexView, oneView, twoView, threeView,
            fourView, fiveView, sixView, sevenView, eightView, nineView, zeroView, arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView, menuView, redView, greenView, yellowView,
            blueView, numpadView;
    /**
     * Two panels shown one at a time; the numpad button swaps which one is visible.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    public FragmentActivity activity;

    /**
     * Raw SparseArray keyed by button view id, whose values are the strings returned by
     * buildPattern. Because it is raw, get returns Object and sendIrCode turns it into text with
     * String.valueOf.
     */
    public SparseArray irCodes;
    public IrErrorNotifier irFeedback;
    public IrTransmitter irManager;

/**
 * Each IR button case passes its own view id, and that id is also the irCodes key, so a button and
 * its pattern are paired only by sharing R.id. All 30 views given this listener have a case here.
 */
@Override public final void onClick(View v) {
    switch (v.getId()) {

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
        case R.id.btnPower:
            sendWithVibration(R.id.btnPower);
            break;
        case R.id.btnMenu:
            sendWithVibration(R.id.btnMenu);
            break;
        case R.id.btnNumpad:
            // isShown is true only when the view and all its ancestors are visible. So the first
            // tap hides the dialpad if it is on screen, or shows it otherwise, and the numbers
            // panel always takes the opposite state.
            if (dialpadLayout.isShown()) {
                dialpadLayout.setVisibility(View.GONE);
                numbersLayout.setVisibility(View.VISIBLE);
            } else {
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
            }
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
        case R.id.arrowOk:
            sendWithVibration(R.id.arrowOk);
            break;
        case R.id.arrowRight:
            sendWithVibration(R.id.arrowRight);
            break;
        case R.id.arrowDown:
            sendWithVibration(R.id.arrowDown);
            break;
    }
}


    /**
     * Converts a string of space-separated hex words into "carrierHz,d1,d2,...,". It drops the
     * first word, reads the second as the frequency word, drops the third and fourth, and scales
     * every remaining word. Any exception returns the input unchanged. That covers fewer than four
     * words (remove on an empty list throws), a non-hex word, a double space (which yields an
     * empty word), and null input (which returns null).
     */
    public final String buildPattern(String originalPattern) {
        // Built by repeated concatenation, and replaced wholesale by the input in the catch block,
        // so a partly built result is never returned.
        String correctedPattern = "";
        // parse old pattern
        try {
            List<String> oldCodes = new ArrayList<>();
            // The copy into an ArrayList is needed because Arrays.asList returns a fixed-size
            // list, whose remove calls would throw UnsupportedOperationException.
            oldCodes.addAll(Arrays.asList(originalPattern.split(" ")));
            // skip the first header word
            oldCodes.remove(0);
            // frequency code
            int freq = Integer.parseInt(oldCodes.remove(0), 16);
            // skip the two sequence length words
            oldCodes.remove(0);
            // From here on, the list holds only the duration words, so index 0 is the first
            // duration.
            oldCodes.remove(0);
            // scale each duration value by the carrier period
            for (int i = 0; i < oldCodes.size(); i++) {
                // Each remaining word is read as hex and multiplied by the carrier period in
                // microseconds, freq * 0.241246. For example, with frequency word 006C "0016"
                // (22) becomes 573 and "015B" (347) becomes 9041. The largest words, FFFF for
                // both, give a result that still fits in an int. Every word after the header is converted, and the
                // two skipped length words are never checked against the actual count.
                oldCodes.set(i, Integer.toString((int) Math.round(Integer.parseInt(oldCodes.get(i), 16) * (freq * 0.241246))));
            }
            // add frequency to pattern
            oldCodes.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // join as a comma-separated list
            for (String s : oldCodes) {
                // The result always ends with a trailing comma, as in "38380,9041,4507,...,".
                // sendIrCode depends on String.split dropping trailing empty strings, so that
                // comma adds no empty element.
                correctedPattern += s + ",";
            }
        } catch (Exception e) {
            // unparsable input is returned unchanged
            correctedPattern = originalPattern;
        }

        // A converted result has commas and no spaces. An unconverted one keeps its spaces and
        // later fails parseInt in sendIrCode, which reports it through showError.
        return correctedPattern;
    }

    /**
     * Sends the pattern stored under a view id. A missing emitter, a missing or malformed entry,
     * and a failing transmit call each end in one showError call. No exception reaches the
     * caller.
     */
    public final void sendIrCode(int resource) {
        try {
            // Checked before the lookup, so on a device without an emitter no pattern is parsed
            // and showError runs once.
            if (irManager.hasIrEmitter()) {
                // The SparseArray is raw, so get returns Object. An id with no entry becomes the
                // string "null", and parsing it below throws, which is reported through
                // showError.
                String code = String.valueOf(irCodes.get(resource));
                // The trailing comma from buildPattern adds no element. For example, the btnR
                // string has one frequency plus 22 durations and splits into 23 parts.
                String[] pattern = code.split(",");
                // The array is one shorter than the parts because pattern[0] is the frequency. An
                // unconverted or "null" entry splits into one part, giving a zero-length array
                // here.
                int[] convertedpattern = new int[pattern.length - 1];
                for (int i = 0; i < convertedpattern.length; i++) {
                    // The i + 1 offset skips the frequency at pattern[0]. A non-numeric part
                    // throws here, before anything is transmitted.
                    convertedpattern[i] = Integer.parseInt(pattern[i + 1]);
                }
                // Integer.parseInt(pattern[0]) is evaluated before transmit is entered. So for the
                // one-part "null" or unconverted case, the exception comes from this argument and
                // the empty array is never sent.
                irManager.transmit(convertedpattern, Integer.parseInt(pattern[0]));
            } else {
                // Logged under the tag "LOG" before the user-facing error.
                Log.e("LOG", "not supported options");
                irFeedback.showError();
            }
        } catch (Exception e) {
            // Catches parse errors from a missing or unconverted entry and any exception thrown by
            // transmit, turning each into one showError call.
            irFeedback.showError();
        }
    }



    /**
     * Sends the pattern stored under resourceId, then vibrates whether or not the send worked. The
     * empty catch keeps any exception that escapes sendIrCode from skipping the vibration.
     */
    public final void sendWithVibration(int resourceId) {
        try {
            sendIrCode(resourceId);
        } catch (Exception e) {
        }

        // Uses the activity field that onCreateView refreshes on every call.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26. Both branches request a one-shot 100 ms vibration,
        // the newer one at the device's default amplitude.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Pre-26 path, using the long-duration vibrate overload.
            vibrator.vibrate(100);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // Assigned before the null check, so the activity reference is refreshed even when the
        // cached view is reused.
        this.activity = getActivity();
        // All inflation, table building and listener setup run only on the first call for this
        // fragment instance. Later calls return the same view, listeners and irCodes.
        if (this.view == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            this.view = paramLayoutInflater.inflate(R.layout.all_ir_fragments, paramViewGroup, false);
            // Created before any button can be clicked; sendIrCode calls showError on it for every
            // failure path.
            this.irFeedback = new IrErrorNotifier(this.getActivity());
            this.powerView = (ImageView) this.view.findViewById(R.id.btnPower);
            this.volumeDownView = (ImageView) this.view.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = (ImageView) this.view.findViewById(R.id.imgVolumeUp);
            this.channelUpView = (ImageView) this.view.findViewById(R.id.imgChannalUp);
            this.channelDownView = (ImageView) this.view.findViewById(R.id.imgChannalDown);
            this.muteView = (ImageView) this.view.findViewById(R.id.btnMute);
            this.avTvView = (ImageView) this.view.findViewById(R.id.btnAvTv);
            this.channelListView = (ImageView) this.view.findViewById(R.id.btnChanelList);
            this.indexView = (ImageView) this.view.findViewById(R.id.btnIndex);
            this.oneView = (ImageView) this.view.findViewById(R.id.btnOne);
            this.twoView = (ImageView) this.view.findViewById(R.id.btnTwo);
            this.threeView = (ImageView) this.view.findViewById(R.id.btnThree);
            this.fourView = (ImageView) this.view.findViewById(R.id.btnFour);
            this.fiveView = (ImageView) this.view.findViewById(R.id.btnFive);
            this.sixView = (ImageView) this.view.findViewById(R.id.btnSix);
            this.sevenView = (ImageView) this.view.findViewById(R.id.btnSeven);
            this.eightView = (ImageView) this.view.findViewById(R.id.btnEight);
            this.nineView = (ImageView) this.view.findViewById(R.id.btnNine);
            this.zeroView = (ImageView) this.view.findViewById(R.id.btnZero);
            this.dialpadLayout = (RelativeLayout) this.view.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.view.findViewById(R.id.rlNumbers);
            this.arrowUpView = (ImageView) this.view.findViewById(R.id.arrowUp);
            this.arrowLeftView = (ImageView) this.view.findViewById(R.id.arrowLeft);
            this.arrowRightView = (ImageView) this.view.findViewById(R.id.arrowRight);
            this.arrowDownView = (ImageView) this.view.findViewById(R.id.arrowDown);
            this.arrowOkView = (ImageView) this.view.findViewById(R.id.arrowOk);
            this.menuView = (ImageView) this.view.findViewById(R.id.btnMenu);
            this.redView = (ImageView) this.view.findViewById(R.id.btnR);
            this.greenView = (ImageView) this.view.findViewById(R.id.btnG);
            this.numpadView = (ImageView) this.view.findViewById(R.id.btnNumpad);
            this.yellowView = (ImageView) this.view.findViewById(R.id.btnY);
            this.blueView = (ImageView) this.view.findViewById(R.id.btnB);
            // Filled once with 29 converted strings, one per IR button. The numpad button has no
            // entry because its click never reaches sendIrCode.
            this.irCodes = new SparseArray();
            // Most entries share this header and these leading and trailing words and differ only
            // in the middle words. Each one becomes "38380," followed by the scaled durations.
            this.irCodes.put(R.id.imgVolumeDown, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.imgVolumeUp, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.imgChannalUp, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.imgChannalDown, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            // With frequency word 007F (127), the product 127 * 0.241246 is 30.638242. The head
            // value 1000000 / 30.638242 is about 32638.95, which the int cast truncates to 32638.
            // The durations are rounded instead: 000A (10) gives 306, 001D (29) gives 888.509,
            // rounded to 889, and 030E (782) gives 23959.
            this.irCodes.put(R.id.btnMute, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
            this.irCodes.put(R.id.btnAvTv, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
            this.irCodes.put(R.id.btnChanelList, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnIndex, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnOne, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnTwo, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnThree, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnFour, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnFive, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnSix, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnSeven, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnEight, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnNine, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnZero, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnPower, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnMenu, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            // With frequency word 0073 (115), the product is 27.74329. The head becomes 36044,
            // since 1000000 / 27.74329 is about 36044.75 and is truncated. 0022 (34) gives 943,
            // and 0DCE (3534) gives 98044.785, rounded to 98045.
            this.irCodes.put(R.id.btnR, this.buildPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
            this.irCodes.put(R.id.btnG, this.buildPattern("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
            this.irCodes.put(R.id.btnY, this.buildPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
            this.irCodes.put(R.id.btnB, this.buildPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
            this.irCodes.put(R.id.arrowUp, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.arrowLeft, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.arrowRight, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.arrowDown, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.arrowOk, this.buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            // The listeners are registered before irManager is created below. That order holds
            // because clicks are delivered on the main thread only after onCreateView returns, by
            // which point irManager is set.
            this.powerView.setOnClickListener(this);
            this.volumeDownView.setOnClickListener(this);
            this.volumeUpView.setOnClickListener(this);
            this.channelUpView.setOnClickListener(this);
            this.channelDownView.setOnClickListener(this);
            this.muteView.setOnClickListener(this);
            this.avTvView.setOnClickListener(this);
            this.channelListView.setOnClickListener(this);
            this.indexView.setOnClickListener(this);
            this.oneView.setOnClickListener(this);
            this.twoView.setOnClickListener(this);
            this.threeView.setOnClickListener(this);
            this.fourView.setOnClickListener(this);
            this.fiveView.setOnClickListener(this);
            this.sixView.setOnClickListener(this);
            this.sevenView.setOnClickListener(this);
            this.eightView.setOnClickListener(this);
            this.nineView.setOnClickListener(this);
            this.zeroView.setOnClickListener(this);
            this.arrowUpView.setOnClickListener(this);
            this.arrowLeftView.setOnClickListener(this);
            this.arrowRightView.setOnClickListener(this);
            this.arrowDownView.setOnClickListener(this);
            this.arrowOkView.setOnClickListener(this);
            this.menuView.setOnClickListener(this);
            this.redView.setOnClickListener(this);
            this.greenView.setOnClickListener(this);
            // The numpad click toggles dialpadLayout and numbersLayout and sends nothing.
            this.numpadView.setOnClickListener(this);
            this.yellowView.setOnClickListener(this);
            this.blueView.setOnClickListener(this);
            ConsumerIrManager irService = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode relies on this object for both the emitter check and the transmit call.
            this.irManager = new IrTransmitter( this.activity);
            // Any exception while checking the emitter or listing frequencies is swallowed, so the
            // view is still returned.
            try {
                this.irManager.hasIrEmitter();
                if (this.irManager.hasIrEmitter()) {
                    // query the supported carrier frequency ranges; the values are not used
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.irManager.getCarrierFrequencies()) {
                        // The minimum and maximum of each range are read and discarded.
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the same cached view object on every call for this fragment instance.
        return this.view;
    }
}
