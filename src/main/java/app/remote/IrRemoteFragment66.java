/*
 * Shows a TV remote-control screen whose buttons send infrared signals. On first use, onCreateView
 * inflates the layout, makes this fragment the click listener of every button, and converts one
 * Pronto hex string per button into a comma-separated "frequency,duration,..." string. That string
 * is stored in irCodes under the button's view id. A click goes through onClick to
 * transmitAndVibrate, which calls transmit to look up the string, split it into a carrier
 * frequency and an int pattern, and hand both to IrTransmitter; it then vibrates for 100 ms
 * whatever the outcome. The numpad button instead swaps which of two layouts is visible.
 * onCreateView must run before any click, because it sets activity and creates irCodes,
 * irTransmitter and errorNotifier, all of which the click path dereferences.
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
 * Keeps every view reference and all IR state in public fields. One instance is the listener for
 * every button and tells clicks apart only by the clicked view's id.
 */
public class IrRemoteFragment66 extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView with the hosting activity. transmit calls showError on it both when
     * the device reports no emitter and when any step of parsing or sending throws, so both cases
     * give the same feedback.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Created in onCreateView. transmit asks it for hasIrEmitter before every send and then passes
     * it the parsed pattern and the frequency, in that argument order.
     */
    public IrTransmitter irTransmitter;
    /**
     * Toggled against numbersLayout by the numpad button: each toggle sets one of the two to
     * VISIBLE and the other to GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Cached across onCreateView calls. A non-null value makes onCreateView skip all setup and
     * return this same view, so codes are parsed and listeners attached only once per fragment
     * instance.
     */
    public View rootView;
    /**
     * Keyed by a button's view id. Each value is parseProntoCode's output, or the raw Pronto text
     * if that parse failed. There is an entry for every id onClick hands to transmitAndVibrate;
     * btnNumpad has none because it never transmits.
     */
    public SparseArray<String> irCodes;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused.
     * transmitAndVibrate reads the vibrator service from it, so it must be non-null by the time a
     * button is clicked.
     */
    public FragmentActivity activity;

    /**
     * Each button field is filled by findViewById in onCreateView and given this fragment as its
     * click listener. The R.id names do not always match the field names, for example imgChannalUp
     * for channelUpButton and btnChanelList for channelListButton.
     */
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
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView numpadButton;
    public ImageView yButton;
    public ImageView bButton;

    // Converts a Pronto hex code into a comma-separated list: carrier frequency first, then pulse durations.
    public final String parseProntoCode(String code) {
        // The whole conversion sits in one try. Fewer than four words makes remove throw, and a
        // non-hex word makes parseInt throw; either way the method returns the input text
        // unchanged. transmit later cannot read that text as a number and reports the failure
        // through errorNotifier.
        try {
            // The ArrayList copy is needed because the list from Arrays.asList has a fixed size
            // and would reject the remove calls below. trim makes the leading space in the
            // btnChanelList string harmless. Splitting on a single space, however, turns two
            // spaces in a row into an empty word, which parseInt rejects.
            ArrayList<String> values = new ArrayList<>(Arrays.asList(code.trim().split(" ")));
            // Drops the first header word without reading it, so its value never affects the
            // result.
            values.remove(0);
            // The second word is read as a hex frequency word. For example "006D" gives 109 and
            // "006E" gives 110, and lowercase "006d" parses the same because radix 16 accepts both
            // cases.
            int frequencyCode = Integer.parseInt(values.remove(0), 16);
            // The third and fourth header words are discarded unread. Every word after them is
            // treated as a duration, whatever those two header words say.
            values.remove(0);
            values.remove(0);
            // Converts in place, so after the loop values holds only microsecond durations,
            // rounded with Math.round. The frequency added below is instead truncated by its cast.
            for (int i = 0; i < values.size(); i++) {
                // Each count is scaled by the carrier period, frequencyCode * 0.241246 µs. For
                // example, with 0x6D 0x15 = 21 gives 552 and 0x40 = 64 gives 1683.
                values.set(i, Integer.toString((int) Math.round(Integer.parseInt(values.get(i), 16) * frequencyCode * 0.241246)));
            }
            // Inserted at index 0 only after the loop, so the loop never scales it. The frequency
            // in Hz is 1000000 divided by the carrier period in microseconds, cut to an int. With
            // 109: 109 × 0.241246 = 26.2958 µs, and 1000000 / 26.2958 ≈ 38028.9, which is stored
            // as 38028. With 110 the same steps give 37683.
            values.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246d))));
            StringBuilder builder = new StringBuilder();
            // Every value, including the last, is followed by a comma, so the string ends in ",".
            // transmit's split(",") drops that trailing empty piece, so a frequency plus N
            // durations gives exactly N + 1 parts.
            for (String value : values) {
                builder.append(value).append(",");
            }
            return builder.toString();
        } catch (Exception ignored) {
            return code;
        }
    }

    /**
     * Sends the code stored for viewId. parts[0] is the frequency and parts[1] onward become the
     * pattern. No exception reaches the caller: every failure ends in errorNotifier.showError.
     */
    public final void transmit(int viewId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry makes String.valueOf give "null", and raw fallback text has
                // no comma at all. Either way there is a single part, an empty pattern, and a
                // parseInt of non-numeric text, which lands in the catch and shows the error.
                String[] parts = String.valueOf(irCodes.get(viewId)).split(",");
                // The pattern is one shorter than parts because element 0 holds the frequency. For
                // example "38028,552,1683," splits into three parts and gives the pattern {552,
                // 1683}.
                int[] pattern = new int[parts.length - 1];
                for (int index = 0; index < pattern.length; index++) {
                    pattern[index] = Integer.parseInt(parts[index + 1]);
                }
                // The frequency is parsed here, after the pattern, and the return skips the
                // no-emitter branch below. That branch is reached only when hasIrEmitter is false.
                irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));
                return;
            }
            // The missing-emitter case logs and then shows the same error as a parse or send
            // failure.
            Log.e("LOG", "not supported options");
            errorNotifier.showError();
        } catch (Exception e) {
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code for viewId and then always vibrates for 100 ms, whether sending succeeded,
     * failed or the device lacked an emitter. transmit reports its own failures, and this catch
     * swallows anything else it might throw, so the vibration still runs.
     */
    public final void transmitAndVibrate(int viewId) {
        try {
            transmit(viewId);
        } catch (Exception ignored) {
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older versions fall back to the vibrate(long)
        // overload, which is deprecated from 26 on. Both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100L);
        }
    }

    /**
     * Every IR case passes on the clicked view's own id, which is also its key in irCodes. Adding
     * a button therefore needs a case here, an irCodes entry and a setOnClickListener call in
     * onCreateView. An id with no case does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPower:
                transmitAndVibrate(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                transmitAndVibrate(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                transmitAndVibrate(R.id.imgVolumeDown);
                break;
            case R.id.imgChannalUp:
                transmitAndVibrate(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                transmitAndVibrate(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                transmitAndVibrate(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                transmitAndVibrate(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                transmitAndVibrate(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                transmitAndVibrate(R.id.btnIndex);
                break;
            case R.id.btnOne:
                transmitAndVibrate(R.id.btnOne);
                break;
            case R.id.btnTwo:
                transmitAndVibrate(R.id.btnTwo);
                break;
            case R.id.btnThree:
                transmitAndVibrate(R.id.btnThree);
                break;
            case R.id.btnFour:
                transmitAndVibrate(R.id.btnFour);
                break;
            case R.id.btnFive:
                transmitAndVibrate(R.id.btnFive);
                break;
            case R.id.btnSix:
                transmitAndVibrate(R.id.btnSix);
                break;
            case R.id.btnSeven:
                transmitAndVibrate(R.id.btnSeven);
                break;
            case R.id.btnEight:
                transmitAndVibrate(R.id.btnEight);
                break;
            case R.id.btnNine:
                transmitAndVibrate(R.id.btnNine);
                break;
            case R.id.btnZero:
                transmitAndVibrate(R.id.btnZero);
                break;
            case R.id.arrowUp:
                transmitAndVibrate(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                transmitAndVibrate(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                transmitAndVibrate(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                transmitAndVibrate(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                transmitAndVibrate(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                transmitAndVibrate(R.id.btnMenu);
                break;
            case R.id.btnR:
                transmitAndVibrate(R.id.btnR);
                break;
            case R.id.btnG:
                transmitAndVibrate(R.id.btnG);
                break;
            case R.id.btnY:
                transmitAndVibrate(R.id.btnY);
                break;
            case R.id.btnB:
                transmitAndVibrate(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If a
                // parent hides the dialpad, the else branch runs and makes the dialpad visible,
                // hiding numbersLayout.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    // return ends the handler just as the break below would; the two branches set
                    // opposite visibilities on the two layouts.
                    return;
                }
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds all state once per fragment instance. Later calls only refresh activity and return
     * the cached rootView.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            // Built from getActivity(), the same object just stored in activity, so the notifier
            // and the vibrator use one host.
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
            // The two layouts are cast explicitly to RelativeLayout. The buttons rely on
            // findViewById's generic return type, which is inferred as ImageView from the fields.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            rButton = rootView.findViewById(R.id.btnR);
            gButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yButton = rootView.findViewById(R.id.btnY);
            bButton = rootView.findViewById(R.id.btnB);
            // The codes are converted here, on the thread that runs onCreateView, and only once
            // per instance, so no parsing happens per click. Each put uses the same id that
            // onClick later passes to transmit.
            irCodes = new SparseArray<>();
            irCodes.put(R.id.imgVolumeDown, parseProntoCode("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
            irCodes.put(R.id.imgVolumeUp, parseProntoCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F3 0156 0055 0015 05F3"));
            irCodes.put(R.id.imgChannalUp, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
            irCodes.put(R.id.imgChannalDown, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnMute, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
            // This string and the next use lowercase hex and different third and fourth header
            // words. parseProntoCode skips those header words and parseInt accepts either case, so
            // both convert like the rest.
            irCodes.put(R.id.btnAvTv, parseProntoCode("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            irCodes.put(R.id.btnChanelList, parseProntoCode(" 0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            irCodes.put(R.id.btnIndex, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48"));
            irCodes.put(R.id.btnOne, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
            irCodes.put(R.id.btnTwo, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
            irCodes.put(R.id.btnThree, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnFour, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
            irCodes.put(R.id.btnFive, parseProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
            irCodes.put(R.id.btnSix, parseProntoCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E40"));
            irCodes.put(R.id.btnSeven, parseProntoCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E42"));
            irCodes.put(R.id.btnEight, parseProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E42"));
            irCodes.put(R.id.btnNine, parseProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnZero, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E41"));
            irCodes.put(R.id.btnPower, parseProntoCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0040 0016 0016 0016 0015 0015 0040 0015 0015 0016 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0016 0015 0016 0016 0015 0016 0015 0016 0040 0016 003F 0015 0041 0015 0040 0015 05FD 0157 0056 0015 0E4D"));
            irCodes.put(R.id.btnMenu, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E49"));
            irCodes.put(R.id.btnR, parseProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
            irCodes.put(R.id.btnG, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
            irCodes.put(R.id.btnY, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));
            irCodes.put(R.id.btnB, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
            irCodes.put(R.id.arrowUp, parseProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
            irCodes.put(R.id.arrowLeft, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));

            irCodes.put(R.id.arrowRight, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
            irCodes.put(R.id.arrowDown, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E47"));
            irCodes.put(R.id.arrowOk, parseProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
            // Listeners are attached only after irCodes is filled. All of them use this fragment,
            // so onClick does the dispatch by view id.
            powerButton.setOnClickListener(this);
            volumeDownButton.setOnClickListener(this);
            volumeUpButton.setOnClickListener(this);
            channelUpButton.setOnClickListener(this);
            channelDownButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            avTvButton.setOnClickListener(this);
            channelListButton.setOnClickListener(this);
            indexButton.setOnClickListener(this);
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
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created inside the rootView == null block like the rest of the state, so one
            // transmitter serves the fragment instance for its whole lifetime.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Returns the same View object on every call for this instance, whether or not it was just
        // built.
        return rootView;
    }
}
