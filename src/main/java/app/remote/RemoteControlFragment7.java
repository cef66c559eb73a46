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

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A fragment that turns button taps into infrared transmissions. onCreateView builds the view, a
 * table from button view id to a converted pattern string, and the click wiring. onClick passes
 * the id to pressKey, which calls sendIrCode and then vibrates. The fragment is the one click
 * listener for all its buttons, so every tap passes through onClick.
 */
public class RemoteControlFragment7 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and then reused. A non-null value makes later onCreateView calls skip all
     * setup and return this same view, so every field below keeps the value set on the first call.
     */
    public View rootView;
    /**
     * Refreshed from getActivity() on every onCreateView call. pressKey uses it for the vibrator
     * service, so pressKey relies on onCreateView having run.
     */
    public FragmentActivity activity;
    /**
     * Created in onCreateView. sendIrCode asks it whether an emitter exists before each transmit,
     * then passes it the decoded durations and frequency.
     */
    public IrTransmitter irTransmitter;
    /**
     * Built once in onCreateView from the activity that getActivity() returns at that moment, and
     * kept for the life of the fragment instance.
     */
    public IrErrorNotifier irFallback;
    /**
     * Raw SparseArray keyed by button view id; each value is the String that parseIrCode produced
     * for that button. onClick passes the same ids, so a key here and a case in onClick must agree
     * for a button to transmit.
     */
    public SparseArray irCodes;
    /**
     * Looked up by id in onCreateView and given this fragment as click listener. After that setup,
     * the handlers work only from view ids, not from these fields.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, arrowUpButton,
            arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton,
            redButton, greenButton, yellowButton, blueButton, numpadButton;
    /**
     * Two panels that the numpad button swaps; each toggle leaves one of them VISIBLE and the
     * other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    // Converts a hex IR code into the carrier frequency followed by comma-separated durations;
    // returns the input unchanged if it cannot be parsed.
    public final String parseIrCode(String s) {
        try {
            // Tokens are split on single spaces. A double space among the durations gives an empty
            // token, whose hex parse throws, so the whole input comes back unchanged. Fewer than
            // four tokens also throws, at one of the remove(0) calls.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(s.split(" ")));
            // The first token is discarded without being read, so its value never affects the
            // result.
            arrayList.remove(0);
            // The second token, read as hex, is the only header value used; it becomes the divisor
            // for the leading frequency below.
            int i = Integer.parseInt(arrayList.remove(0), 16);
            // The third and fourth tokens are dropped without being checked against the number of
            // tokens that follow, so every remaining token is converted whatever they contain.
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                // Each remaining token is read as hex and multiplied by 26, in place. For example
                // "0015" is 21 and becomes "546"; a non-hex token throws and the original string
                // is returned.
                arrayList.set(i2, Integer.toString(Integer.parseInt(arrayList.get(i2), 16) * 26));
            }
            // Prepended after the loop so it is not multiplied by 26, and truncated toward zero by
            // the int cast. Example: a second token of "0064" gives i = 100, 100 * 0.241246 =
            // 24.1246, and 1000000 / 24.1246 ≈ 41451.46, stored as "41451". If i is 0 the quotient
            // is positive infinity and the cast yields Integer.MAX_VALUE.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) i) * 0.241246d))));
            // Every value, including the last, is followed by a comma. The input "0000 0064 0001
            // 0000 000A 0014" therefore comes out as "41451,260,520,", and sendIrCode relies on
            // String.split dropping that trailing empty field.
            String s2 = "";
            for (String a : arrayList) {
                s2 = s2 + a + ",";
            }
            return s2;
        } catch (Exception e) {
            // The returned spaced hex text has no commas, so sendIrCode later sees a single field
            // and fails its integer parse. A bad entry therefore shows up as showError when its
            // button is pressed, not here.
            return s;
        }
    }

    /**
     * Sends the stored pattern for a view id. Every failure is routed to irFallback.showError(), including
     * a missing key, a malformed entry, or a negative result from hasIrEmitter(). Only an exception thrown by
     * showError() itself can escape.
     */
    public final void sendIrCode(int i) {
        // Walks the pattern array, which sits one place behind the split array because field 0
        // holds the frequency.
        int i2 = 0;
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // For a missing key, get returns null, and String.valueOf turns it into the text
                // "null". That gives one field, an empty pattern array, and a
                // NumberFormatException from parsing "null" as the frequency, which the catch
                // below handles. Split also drops the trailing empty field left by parseIrCode's
                // final comma.
                String[] split = String.valueOf(this.irCodes.get(i)).split(",");
                // One slot fewer than the fields, since the first field is the carrier frequency
                // and only the rest are durations; "41451,260,520" gives a two-element array.
                int[] iArr = new int[(split.length - 1)];
                while (i2 < iArr.length) {
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                    i2++;
                }
                // The frequency is parsed after the durations and passed separately from them; for
                // the example above the call is transmit([260, 520], 41451).
                this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
            } else {
                // Reached only when hasIrEmitter returns false. The user sees the same showError
                // as for a parse failure, and this log line is the only difference.
                Log.e("LOG", "not supported options");
                this.irFallback.showError();
            }
        } catch (Exception e) {
            this.irFallback.showError();
        }
    }

    /**
     * Vibrates after every press, whether or not the send worked. This catch stops an exception
     * from irFallback.showError() from skipping the vibration.
     */
    public final void pressKey(int i) {
        try {
            sendIrCode(i);
        } catch (Exception e) {
        }
        // Vibrates for 100 ms on each press through the activity's vibrator service. activity is
        // assigned at the start of onCreateView, before any click listener is registered.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so that path uses a one-shot effect with the
        // default amplitude and older releases use the plain millisecond call; both vibrate for
        // 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100L);
        }
    }

    @Override
    public final void onClick(View view) {
        // Every transmit case passes its own view id as the irCodes key, so the switch only
        // decides which ids may transmit, and each of those ids gets an entry in onCreateView. A
        // new button needs both a case here and an irCodes entry, or its press ends in showError.
        switch (view.getId()) {
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                return;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                return;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                return;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                return;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                return;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                return;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                return;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                return;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                return;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                return;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                return;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                return;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                return;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                return;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                return;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                return;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                return;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                return;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                return;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                return;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                return;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                return;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                return;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                return;
            case R.id.btnR:
                pressKey(R.id.btnR);
                return;
            case R.id.btnG:
                pressKey(R.id.btnG);
                return;
            case R.id.btnY:
                pressKey(R.id.btnY);
                return;
            case R.id.btnB:
                pressKey(R.id.btnB);
                return;
            // The numpad toggle sends nothing and does not vibrate, since it never calls pressKey.
            case R.id.btnNumpad:
                // isShown is true only when the dialpad and all its ancestors are visible and
                // attached to a window, so the swap follows what is actually on screen.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            // Ids not listed here are ignored.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Updated before the rootView check, so a recreated view uses the current host activity
        // for the vibrator. The IR helpers stay bound to the activity from the first call.
        this.activity = getActivity();
        // All setup below runs only on the first call; later calls return the cached view with its
        // listeners, table and helpers intact.
        if (this.rootView == null) {
            // attachToRoot is false, so the container only supplies layout parameters and the
            // fragment manager adds the view itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.irFallback = new IrErrorNotifier(getActivity());
            // Each lookup is cast to the view type the handlers expect. A missing id leaves the
            // field null, which throws a NullPointerException at its setOnClickListener call
            // below.
            this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
            this.indexButton = (ImageView) this.rootView.findViewById(R.id.btnIndex);
            this.oneButton = (ImageView) this.rootView.findViewById(R.id.btnOne);
            this.twoButton = (ImageView) this.rootView.findViewById(R.id.btnTwo);
            this.threeButton = (ImageView) this.rootView.findViewById(R.id.btnThree);
            this.fourButton = (ImageView) this.rootView.findViewById(R.id.btnFour);
            this.fiveButton = (ImageView) this.rootView.findViewById(R.id.btnFive);
            this.sixButton = (ImageView) this.rootView.findViewById(R.id.btnSix);
            this.sevenButton = (ImageView) this.rootView.findViewById(R.id.btnSeven);
            this.eightButton = (ImageView) this.rootView.findViewById(R.id.btnEight);
            this.nineButton = (ImageView) this.rootView.findViewById(R.id.btnNine);
            this.zeroButton = (ImageView) this.rootView.findViewById(R.id.btnZero);
            // This method never sets the visibility of these two panels, so the first numpad
            // toggle acts on their inflated state.
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.redButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.greenButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.blueButton = (ImageView) this.rootView.findViewById(R.id.btnB);
            // Filled once per fragment instance. Every value goes through parseIrCode here, so a
            // press only splits the string and parses decimal integers.
            this.irCodes = new SparseArray();
            // Each entry maps one button id to its pattern, with the hex text converted now. An
            // entry that fails conversion is kept as raw text and is reported through showError
            // only when its button is pressed.
            this.irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 04F1"));
            this.irCodes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            this.irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 04F1"));
            // These four entries have fewer tokens than those above, but parseIrCode handles them
            // the same way: it reads only the second token and converts everything after the
            // fourth.
            this.irCodes.put(R.id.btnR, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
            this.irCodes.put(R.id.btnG, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
            this.irCodes.put(R.id.btnY, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
            this.irCodes.put(R.id.btnB, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
            this.irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 04F1"));
            this.irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));
            this.irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));
            this.irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 04F1"));
            this.irCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            // Every button, including the numpad toggle, uses this fragment as its listener, so
            // all routing by id happens in onClick.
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
            this.redButton.setOnClickListener(this);
            this.greenButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yellowButton.setOnClickListener(this);
            this.blueButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Built from the activity captured at the top of this first call; sendIrCode uses it
            // on every press.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception from the emitter probe below is swallowed, so view creation still
            // returns the inflated view.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange next : this.irTransmitter.getCarrierFrequencies()) {
                        next.getMinFrequency();
                        next.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }

        }
        // Returns the cached view on every call, so the same View instance with the same listeners
        // serves each time the fragment's view is created.
        return this.rootView;
    }
}
