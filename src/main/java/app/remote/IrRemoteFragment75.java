/*
 * Builds a TV remote screen from one inflated layout, stores a pattern string for each button id,
 * and sends that pattern through an infrared emitter when the button is tapped. On the first view
 * creation, onCreateView looks up every button and converts each hex code with parseIrCode into a
 * comma-separated string. It keys each string by its view id in irCodes and registers the fragment
 * itself as the click listener. A tap goes from onClick to pressKey to transmitCode, which reads
 * the stored string back, splits it into a carrier value and an int pattern, and hands both to
 * IrTransmitter; pressKey then vibrates for 100 ms. irCodes, irTransmitter, notifier and activity
 * are shared fields set in onCreateView, so a tap depends on that method having already run.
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

/**
 * Acts as its own click listener, so every button routes to onClick and is told apart there by
 * view id.
 */
public class IrRemoteFragment75 extends Fragment implements View.OnClickListener{
    /**
     * Created in onCreateView and asked for an emitter before each send in transmitCode.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shows the user an error when no emitter is reported or when any step of a send throws.
     */
    public IrErrorNotifier notifier;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused; pressKey uses it
     * to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Cached view; while it is non-null, onCreateView skips all lookups, table building and
     * listener setup and just returns it.
     */
    public View rootView;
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
    public ImageView recordButton;
    public ImageView gButton;
    public ImageView numpadButton;
    public ImageView yButton;
    public ImageView bButton;
    /**
     * The numpad button makes one of these two panels visible and hides the other.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Maps a view id to the string parseIrCode produced for that button; the numpad id has no
     * entry, so get returns null for it.
     */
    public SparseArray irCodes;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * state is built in onCreateView instead.
     */
    public IrRemoteFragment75() {
    }

    /**
     * Builds the view, the code table and the listeners at most once per instance, guarded by
     * rootView; later calls return the same view with the same table.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Without this guard every call would re-inflate the layout, re-parse all codes and
        // replace irCodes and irTransmitter.
        if (rootView == null) {
            rootView = inflater.inflate (R.layout.all_ir_fragments, container, false);
            notifier = new IrErrorNotifier(getActivity());
            // Every id looked up here must exist in all_ir_fragments, or the matching
            // setOnClickListener call below throws a NullPointerException.
            powerButton= rootView.findViewById(R.id.btnPower);
            volumeDownButton= rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton= rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton= rootView.findViewById(R.id.imgChannalUp);
            channelDownButton= rootView.findViewById(R.id.imgChannalDown);
            muteButton= rootView.findViewById(R.id.btnMute);
            avTvButton= rootView.findViewById(R.id.btnAvTv);
            channelListButton= rootView.findViewById(R.id.btnChanelList);
            indexButton= rootView.findViewById(R.id.btnIndex);
            oneButton= rootView.findViewById(R.id.btnOne);
            twoButton= rootView.findViewById(R.id.btnTwo);
            threeButton= rootView.findViewById(R.id.btnThree);
            fourButton= rootView.findViewById(R.id.btnFour);
            fiveButton= rootView.findViewById(R.id.btnFive);
            sixButton= rootView.findViewById(R.id.btnSix);
            sevenButton= rootView.findViewById(R.id.btnSeven);
            eightButton= rootView.findViewById(R.id.btnEight);
            nineButton= rootView.findViewById(R.id.btnNine);
            zeroButton= rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpButton= rootView.findViewById(R.id.arrowUp);
            arrowLeftButton= rootView.findViewById(R.id.arrowLeft);
            arrowRightButton= rootView.findViewById(R.id.arrowRight);
            arrowDownButton= rootView.findViewById(R.id.arrowDown);
            arrowOkButton= rootView.findViewById(R.id.arrowOk);
            menuButton= rootView.findViewById(R.id.btnMenu);
            recordButton= rootView.findViewById(R.id.btnR);
            gButton= rootView.findViewById(R.id.btnG);
            numpadButton= rootView.findViewById(R.id.btnNumpad);
            yButton= rootView.findViewById(R.id.btnY);
            bButton= rootView.findViewById(R.id.btnB);

            // Raw SparseArray; the values are the Strings from parseIrCode, read back through
            // String.valueOf in transmitCode.
            irCodes = new SparseArray();

            // Each key is the same view id that onClick passes to pressKey, so a button sends its
            // code only when the id used here matches the id in its onClick case.
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 0073 0000 000B 0022 0023 0021 0023 0043 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0045 0044 0045 0022 0DAD"));
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 0073 0000 000B 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0022 0022 0DCE"));
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 0073 0000 000C 0022 0022 0043 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0022 0021 0045 0022 0022 0021 0023 0043 0023 0022 0DCF"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 0073 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0023 0021 0DAD"));
            irCodes.put(R.id.btnMute, parseIrCode("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0045 0043 0045 0043 0044 0022 0022 0022 0DAD"));
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0DCB"));
            // parseIrCode discards the third and fourth words whatever their values, so the header
            // here is parsed the same way as the others.
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
            irCodes.put(R.id.btnIndex, parseIrCode("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0043 0DCA"));
            irCodes.put(R.id.btnOne, parseIrCode("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0022 0021 0023 0021 0045 0021 0DA8"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 0073 0000 000B 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0043 0DCE"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 0073 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0044 0043 0023 0021 0045 0021 0023 0021 0DAB"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 0073 0000 000B 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0043 0023 0021 0DC5"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0044 0044 0022 0DA7"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 0073 0000 000B 0021 0022 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0045 0021 0023 0043 0DC8"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0022 0022 0022 0DA8"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0043 0022 0022 0022 0021 0DC9"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 0073 0000 000C 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0043 0023 0021 0045 0021 0DA5"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 0073 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0023 0021 0DC9"));
            irCodes.put(R.id.btnPower, parseIrCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCE"));
            irCodes.put(R.id.btnMenu, parseIrCode("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0022 0021 0045 0022 0DAA"));
            irCodes.put(R.id.btnR, parseIrCode("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
            irCodes.put(R.id.btnG, parseIrCode("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
            irCodes.put(R.id.btnY, parseIrCode("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
            irCodes.put(R.id.btnB, parseIrCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
            irCodes.put(R.id.arrowUp, parseIrCode("0000 0073 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0045 0022 0023 0022 0022 0043 0022 0022 0DD0"));
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0045 0021 0DAD"));
            irCodes.put(R.id.arrowRight, parseIrCode("0000 0073 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0043 0023 0022 0DCE"));
            irCodes.put(R.id.arrowDown, parseIrCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0022 0023 0022 0DAE"));
            irCodes.put(R.id.arrowOk, parseIrCode("0000 0073 0000 000B 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0045 0043 0045 0044 0022 0021 0023 0021 0DCE"));

            // The numpad button is registered too even though it has no code entry; onClick
            // handles it separately.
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
            recordButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager manager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Kept in a field because transmitCode checks and uses it on every tap.
            irTransmitter = new IrTransmitter(activity);
            try
            {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }
                }
            }
            catch(Exception e)
            {

            }

        }

        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String parseIrCode(String data) {
        // Splits on single spaces, drops the first word, reads the second as the carrier word,
        // drops the next two, then scales each remaining word. The result starts with a computed
        // frequency and ends with a trailing comma. Any exception, such as a word that is not hex,
        // makes the method return the input unchanged.
        try {
            ArrayList<String> dataArr = new ArrayList<>(Arrays.asList(data.split(" ")));
            // Each removal from the front shifts the list, so after these four removals index 0
            // holds the first duration word.
            dataArr.remove(0);
            // Parsed as hex, so 0073 gives 115.
            int frequency = Integer.parseInt(dataArr.remove(0), 16);
            dataArr.remove(0);
            dataArr.remove(0);
            for (int i = 0; i < dataArr.size(); i++) {
                // Every duration word is scaled by the period derived from the carrier word,
                // frequency * 0.241246 µs. For example, with 0x0073 0x0022 (34) becomes 943 and
                // 0x0DAD (3501) becomes 97129.
                dataArr.set(i, Integer.toString((int) Math.round(Integer.parseInt(dataArr.get(i), 16) * frequency * 0.241246)));
            }
            // Inserted at index 0 only after the loop, so the loop scales duration words alone.
            // With 0x0073, 115 * 0.241246 is 27.743, and 1000000 / 27.743 is 36044.7, which the
            // int cast truncates to 36044 rather than rounding.
            dataArr.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            // Built by repeated concatenation, so every value, the last included, is followed by a
            // comma; split in transmitCode drops the trailing empty piece.
            String out = "";
            for (String s : dataArr) {
                out += s + ",";
            }
            return out;

        } catch (Exception e) {
            return data;
        }
    }

    /**
     * Looks up the stored string for the id, splits it on commas, and uses element 0 as the
     * carrier frequency and the rest as the int pattern passed to IrTransmitter.
     */
    public final void transmitCode(int buttonId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text null, which then fails to
                // parse and ends in showError. A string that parseIrCode returned unchanged has no
                // commas, so parsing element 0 fails the same way.
                String pattern = String.valueOf(irCodes.get(buttonId));
                // This local array shadows the irCodes field for the rest of the block.
                String[] irCodes = pattern.split(",");
                // The first entry is the carrier frequency, the rest is the pattern.
                int[] intCodes = new int[irCodes.length - 1];
                // Element i of the pattern comes from element i + 1 of the split, so a string with
                // n values yields n - 1 durations.
                for (int i = 0; i < intCodes.length; i++)
                    intCodes[i] = Integer.parseInt(irCodes[i + 1]);
                irTransmitter.transmit(intCodes, Integer.parseInt(irCodes[0]));
            } else {
                // Reached when the device reports no emitter; the user sees the same error as for
                // a failed send.
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            // Any failure in lookup, parsing or transmitting ends here, so nothing propagates to
            // pressKey or the click handler.
            notifier.showError();
        }
    }
    /**
     * Sends the code for the id, then vibrates for 100 ms whether or not the send worked, so every
     * mapped button gives touch feedback.
     */
    public final void pressKey(int id)
    {
        try {
            transmitCode(id);
        }
        catch (Exception e)
        {
        }
        // Uses the activity field, so pressKey must run after onCreateView has set it.
        Vibrator vibrator =
                (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so older devices fall back to the duration-only
        // vibrate overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100,
                    VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else
        {
            vibrator.vibrate(100);
        }
    }

    /**
     * Every mapped button passes its own id to pressKey. Adding a button therefore needs a case
     * here plus a code entry and a listener in onCreateView.
     */
    @Override
    public final void onClick(View v)
    {
        switch (v.getId()) {

            case R.id.btnPower: {
                pressKey(R.id.btnPower);
                break;
            }
            case R.id.imgVolumeDown: {
                pressKey(R.id.imgVolumeDown);
                break;
            }
            case R.id.imgVolumeUp: {
                pressKey(R.id.imgVolumeUp);
                break;
            }
            case R.id.imgChannalUp: {
                pressKey(R.id.imgChannalUp);
                break;
            }
            case R.id.imgChannalDown: {
                pressKey(R.id.imgChannalDown);
                break;
            }
            case R.id.btnMute: {
                pressKey(R.id.btnMute);
                break;
            }
            case R.id.btnAvTv: {
                pressKey(R.id.btnAvTv);
                break;
            }
            case R.id.btnChanelList: {
                pressKey(R.id.btnChanelList);
                break;
            }
            case R.id.btnIndex: {
                pressKey(R.id.btnIndex);
                break;
            }
            case R.id.btnOne: {
                pressKey(R.id.btnOne);
                break;
            }
            case R.id.btnTwo: {
                pressKey(R.id.btnTwo);
                break;
            }
            case R.id.btnThree: {
                pressKey(R.id.btnThree);
                break;
            }
            case R.id.btnFour: {
                pressKey(R.id.btnFour);
                break;
            }
            case R.id.btnFive: {
                pressKey(R.id.btnFive);
                break;
            }
            case R.id.btnSix: {
                pressKey(R.id.btnSix);
                break;
            }
            case R.id.btnSeven: {
                pressKey(R.id.btnSeven);
                break;
            }
            case R.id.btnEight: {
                pressKey(R.id.btnEight);
                break;
            }
            case R.id.btnNine: {
                pressKey(R.id.btnNine);
                break;
            }
            case R.id.btnZero: {
                pressKey(R.id.btnZero);
                break;
            }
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
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            // The only case that sends no code; it swaps which of the two panels is visible.
            case R.id.btnNumpad:
                // isShown also needs every ancestor visible and the view attached, so it can be
                // false while the dialpad's own visibility is VISIBLE. In that case the tap shows
                // the dialpad and hides the numbers.
                if (dialpadLayout.isShown())
                {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }

                break;

        }

    }

}
