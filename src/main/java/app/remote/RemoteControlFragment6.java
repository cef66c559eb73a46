/*
 * Turns the fragment into an infrared TV remote. onCreateView inflates the layout once and binds
 * the button views. It then fills irCodes, which maps each button's view id to a transmit pattern
 * that toIrPattern builds from a hex code string, and registers the fragment as the click listener
 * for every button. A click goes through onClick, which passes the clicked view's id to
 * sendIrCodeWithVibration; that method sends the matching pattern through IrTransmitter and then
 * vibrates. The numpad button swaps two panels instead of sending. Any failure to send is reported
 * through IrErrorNotifier.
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

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * One fragment instance handles clicks for every button it owns, so each button is told apart only
 * by its view id in onClick.
 */
public class RemoteControlFragment6 extends Fragment implements View.OnClickListener {
    /**
     * Each ImageView field is filled from the inflated root in onCreateView and gets this fragment
     * as its click listener. None of them is read after that, because onClick works from the view
     * id alone.
     */
    public ImageView powerButton;
    public ImageView volumeDownView;
    public ImageView volumeUpView;
    public ImageView channelUpView;
    public ImageView channelDownView;
    public ImageView muteView;
    public ImageView avTvView;
    public ImageView channelListView;
    public ImageView indexView;
    public ImageView oneView;
    public ImageView twoView;
    public ImageView threeView;
    public ImageView fourView;
    public ImageView fiveView;
    public ImageView sixView;
    public ImageView sevenView;
    public ImageView eightView;
    public ImageView nineView;
    public ImageView zeroView;
    public ImageView arrowUpView;
    public ImageView arrowLeftView;
    public ImageView arrowRightView;
    public ImageView arrowDownView;
    public ImageView arrowOkView;
    public ImageView menuView;
    public ImageView redButtonView;
    public ImageView greenButtonView;
    public ImageView numpadView;
    public ImageView yellowButtonView;
    public ImageView blueButtonView;
    /**
     * dialpadLayout and numbersLayout are the two panels that the numpad button swaps. Whenever
     * the numpad branch of onClick runs, exactly one of them is VISIBLE and the other is GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Raw SparseArray keyed by view id, whose values are the strings returned by toIrPattern.
     * Because the keys are the same ids that onClick passes on, a button with no entry here ends
     * in the error path of sendIrCode.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView after the listeners are set. sendIrCode calls it without a null
     * check, so a send that ran before onCreateView would throw and land in its catch.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shown whenever sending fails, whether because there is no emitter, no code for the id, or a
     * parse or transmit error.
     */
    public IrErrorNotifier fallbackNotifier;
    /**
     * Reassigned on every onCreateView call, even when the cached root view is reused. It is used
     * to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Cached root. Because it is non-null after the first inflation, later onCreateView calls skip
     * all setup and return the same view.
     */
    public View rootView;

    /* Converts a hex IR code into a comma-separated string: carrier frequency first, then pulse durations. */
    public final String toIrPattern(String str) {
        // Any parse failure before str is reassigned leaves str as the original input, and that
        // unchanged input is what gets returned.
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // removes below would throw on it. Tokens are split on single spaces, so a double
            // space would yield an empty token and a parse failure.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Drops the first token unread.
            arrayList.remove(0);
            // The second token, read as hex, becomes the divisor base for the leading value added
            // below. Each remove(0) shifts the rest left, so these four removes always take the
            // first four tokens in order.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // The third and fourth tokens are discarded without being parsed, so their values have
            // no effect on the result.
            arrayList.remove(0);
            arrayList.remove(0);
            // Every remaining token, index 0 onward, becomes a duration. Each is replaced in place
            // with its hex value times 26, written in decimal. For example, 0001 becomes 26 and
            // 0002 becomes 52.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // Put first so that sendIrCode can read index 0 separately from the durations. Worked
            // example for the input "0000 0010 0000 0000 0001 0002": parseInt is 16, 16 × 0.241246
            // = 3.859936, and 1000000 / 3.859936 ≈ 259071.6. The int cast truncates this to
            // 259071.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            // The output is rebuilt from the empty string, so the input is no longer returned once
            // this line is reached.
            str = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Every element is followed by a comma, including the last one. The example above
                // gives "259071,26,52,". String.split in sendIrCode drops the trailing empty
                // piece.
                str = str + ((String) it.next()) + ",";
            }
        } catch (Exception unused) {
        }
        // Returns the pattern on success. If parsing failed, it returns the unmodified hex input,
        // which sendIrCode later cannot parse, so that button falls into its error path.
        return str;
    }

    /**
     * Splits the stored pattern into a leading frequency and a duration array and hands both to
     * the transmitter. Every failure is caught here and shown through fallbackNotifier, so the
     * caller never sees an exception from this path.
     */
    public final void sendIrCode(int i) {
        try {
            // Checked on every send, so a device without an emitter gets the error notice instead
            // of a transmit attempt.
            if (this.irTransmitter.hasIrEmitter()) {
                // SparseArray.get returns null for an unknown id, and String.valueOf turns that
                // null into "null". That single token then fails parseInt below and ends in the
                // catch.
                String[] split = String.valueOf(this.irCodes.get(i)).split(",");
                // The array is one shorter than the token count because index 0 holds the
                // frequency, not a duration. For "259071,26,52," the split gives three tokens, so
                // the array has length 2.
                int[] iArr = new int[(split.length - 1)];
                int i2 = 1;
                int i3 = 0;
                // i2 walks the tokens starting from 1, while i3 fills the array from 0. This
                // shifts every duration down by one slot.
                while (i2 < split.length) {
                    iArr[i3] = Integer.parseInt(split[i2]);
                    i2++;
                    i3++;
                }
                // The durations come first and the frequency second. For the example this call
                // becomes transmit([26, 52], 259071).
                this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            // Reached only when the device reports no emitter. It logs and shows the same notice
            // that the exception path uses.
            Log.e("LOG", "not supported options");
            this.fallbackNotifier.showError();
        } catch (Exception unused) {
            // Covers parse errors, a missing code and transmitter failures alike, with one
            // identical notice for all of them.
            this.fallbackNotifier.showError();
        }
    }

    /**
     * Gives haptic feedback on every press, whether or not the send succeeded, because the
     * vibration runs after sendIrCode returns.
     */
    public final void sendIrCodeWithVibration(int i) {
        try {
            // sendIrCode already catches its own errors. This outer catch only swallows anything
            // that still escapes, so the vibration below still runs.
            sendIrCode(i);
        } catch (Exception unused) {
        }
        // The service is looked up on each press through the stored activity. That means activity
        // must have been set by onCreateView first.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so older devices take the deprecated
        // duration-only call. Both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            // An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE, which lets the device
            // choose the strength.
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            // Duration-only call in milliseconds, used below API 26.
            vibrator.vibrate(100L);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each sending case passes its own view id, which is also the key that irCodes was filled
        // with. Adding a button therefore needs a matching case here, an irCodes entry and a
        // listener.
        switch (view.getId()) {
            case R.id.arrowDown:
                sendIrCodeWithVibration(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                sendIrCodeWithVibration(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendIrCodeWithVibration(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                sendIrCodeWithVibration(R.id.arrowRight);
                return;
            case R.id.arrowUp:
                sendIrCodeWithVibration(R.id.arrowUp);
                return;
            case R.id.btnAvTv:
                sendIrCodeWithVibration(R.id.btnAvTv);
                return;
            case R.id.btnB:
                sendIrCodeWithVibration(R.id.btnB);
                return;
            case R.id.btnChanelList:
                sendIrCodeWithVibration(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                sendIrCodeWithVibration(R.id.btnEight);
                return;
            case R.id.btnFive:
                sendIrCodeWithVibration(R.id.btnFive);
                return;
            case R.id.btnFour:
                sendIrCodeWithVibration(R.id.btnFour);
                return;
            case R.id.btnG:
                sendIrCodeWithVibration(R.id.btnG);
                return;
            case R.id.btnIndex:
                sendIrCodeWithVibration(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                sendIrCodeWithVibration(R.id.btnMenu);
                return;
            case R.id.btnMute:
                sendIrCodeWithVibration(R.id.btnMute);
                return;
            case R.id.btnNine:
                sendIrCodeWithVibration(R.id.btnNine);
                return;
            case R.id.btnNumpad:
                // isShown is true only if the view and all its ancestors are visible, so the
                // toggle depends on the dialpad's on-screen state. The layout's initial visibility
                // decides which panel shows first.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    return;
                }

            case R.id.btnOne:
                sendIrCodeWithVibration(R.id.btnOne);
                return;
            case R.id.btnPower:
                sendIrCodeWithVibration(R.id.btnPower);
                return;
            case R.id.btnR:
                sendIrCodeWithVibration(R.id.btnR);
                return;
            case R.id.btnSeven:
                sendIrCodeWithVibration(R.id.btnSeven);
                return;
            case R.id.btnSix:
                sendIrCodeWithVibration(R.id.btnSix);
                return;
            case R.id.btnThree:
                sendIrCodeWithVibration(R.id.btnThree);
                return;
            case R.id.btnTwo:
                sendIrCodeWithVibration(R.id.btnTwo);
                return;
            case R.id.btnY:
                sendIrCodeWithVibration(R.id.btnY);
                return;
            case R.id.btnZero:
                sendIrCodeWithVibration(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                sendIrCodeWithVibration(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendIrCodeWithVibration(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendIrCodeWithVibration(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendIrCodeWithVibration(R.id.imgVolumeUp);
                return;
            // Ids with no case here are ignored silently, with no vibration and no error.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Refreshed even on reuse, so that the vibrator lookup and the notifier context come from
        // the current host.
        this.activity = getActivity();
        // All setup runs only on the first call for this instance. Later calls skip binding, code
        // building and listener registration and return the cached view.
        if (this.rootView == null) {
            // attachToRoot is false, so the fragment framework adds the view itself, as
            // onCreateView requires.
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Built with the activity that is current at first inflation and not recreated on
            // later calls.
            this.fallbackNotifier = new IrErrorNotifier(getActivity());
            // findViewById returns null for an id missing from all_ir_fragments. The matching
            // setOnClickListener below would then throw and abort the rest of the setup.
            this.powerButton = this.rootView.findViewById(R.id.btnPower);
            this.volumeDownView = this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpView = this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownView = this.rootView.findViewById(R.id.imgChannalDown);
            this.muteView = this.rootView.findViewById(R.id.btnMute);
            this.avTvView = this.rootView.findViewById(R.id.btnAvTv);
            this.channelListView = this.rootView.findViewById(R.id.btnChanelList);
            this.indexView = this.rootView.findViewById(R.id.btnIndex);
            this.oneView = this.rootView.findViewById(R.id.btnOne);
            this.twoView = this.rootView.findViewById(R.id.btnTwo);
            this.threeView = this.rootView.findViewById(R.id.btnThree);
            this.fourView = this.rootView.findViewById(R.id.btnFour);
            this.fiveView = this.rootView.findViewById(R.id.btnFive);
            this.sixView = this.rootView.findViewById(R.id.btnSix);
            this.sevenView = this.rootView.findViewById(R.id.btnSeven);
            this.eightView = this.rootView.findViewById(R.id.btnEight);
            this.nineView = this.rootView.findViewById(R.id.btnNine);
            this.zeroView = this.rootView.findViewById(R.id.btnZero);
            // These two panels are toggled by the numpad button and never send codes.
            this.dialpadLayout = this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpView = this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftView = this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightView = this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownView = this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkView = this.rootView.findViewById(R.id.arrowOk);
            this.menuView = this.rootView.findViewById(R.id.btnMenu);
            this.redButtonView = this.rootView.findViewById(R.id.btnR);
            this.greenButtonView = this.rootView.findViewById(R.id.btnG);
            this.numpadView = this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButtonView = this.rootView.findViewById(R.id.btnY);
            this.blueButtonView = this.rootView.findViewById(R.id.btnB);
            // Filled once per fragment instance. Every put key is a view id that onClick also
            // handles, and each value has already passed through toIrPattern at this point.
            this.irCodes = new SparseArray();
            // Each entry converts its hex string now, so a malformed string shows up only later,
            // as an error notice when its button is pressed.
            this.irCodes.put(R.id.imgVolumeDown, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.imgVolumeUp, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.imgChannalUp, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.imgChannalDown, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EF 0155 0055 0015 0E3B"));
            this.irCodes.put(R.id.btnMute, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnAvTv, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            this.irCodes.put(R.id.btnChanelList, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            this.irCodes.put(R.id.btnIndex, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
            this.irCodes.put(R.id.btnOne, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnTwo, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnThree, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnFour, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnFive, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnSix, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnSeven, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnEight, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.btnNine, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.btnZero, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnPower, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.btnMenu, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.btnR, toIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            this.irCodes.put(R.id.btnG, toIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            this.irCodes.put(R.id.btnY, toIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52"));
            this.irCodes.put(R.id.btnB, toIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52"));
            this.irCodes.put(R.id.arrowUp, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.arrowLeft, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.arrowRight, toIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 05ED 0154 0055 0014 0E39"));
            this.irCodes.put(R.id.arrowDown, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            this.irCodes.put(R.id.arrowOk, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            // Listeners are attached before irTransmitter is created. Clicks arrive on the main
            // thread only after onCreateView returns, so the transmitter exists by the time any
            // click is handled.
            this.powerButton.setOnClickListener(this);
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
            this.redButtonView.setOnClickListener(this);
            this.greenButtonView.setOnClickListener(this);
            this.numpadView.setOnClickListener(this);
            this.yellowButtonView.setOnClickListener(this);
            this.blueButtonView.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // This is the single transmitter that sendIrCode uses for both the emitter check and
            // the transmission.
            this.irTransmitter = new IrTransmitter(this.activity);
            try {
                this.irTransmitter.hasIrEmitter();
            } catch (Exception unused) {
            }
            try {
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused2) {
            }
        }
        // Returns the cached root on every call, whether it was inflated just now or reused from
        // an earlier call.
        return this.rootView;
    }
}
