/*
 * Shows an infrared remote-control screen and sends a fixed IR code for each on-screen button
 * through the device's IR emitter. On the first view creation, onCreateView inflates the layout,
 * stores the button views, and registers this fragment as the click listener of each one. It also
 * converts each Pronto-style hex string with buildIrPattern into a "frequency,duration,...,"
 * string and stores it in irCodes, keyed by the button's view id. A click goes from onClick to
 * pressButton, which calls sendIrCode to look up and parse the stored string, hands it to
 * IrTransmitter, and then vibrates. When no emitter is present or sending throws, IrErrorNotifier
 * shows an error.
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
 * Acts as the single click listener for all button views, and a view id doubles as its key into
 * irCodes, so a layout id and its code entry must use the same R.id constant.
 */
public class RemoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView. It is shown when the device has no IR emitter or when looking up,
     * parsing or sending a code throws.
     */
    public IrErrorNotifier fallbackNotifier;
    public ImageView powerImage;
    public ImageView volumeDownImage;
    public ImageView volumeUpImage;
    public ImageView channelUpImage;
    public ImageView channelDownImage;
    public ImageView btnMuteImage;
    public ImageView btnAvTvImage;
    public ImageView btnChannelListImage;
    public ImageView btnIndexImage;
    public ImageView btnOneImage;
    public ImageView btnTwoImage;
    public ImageView btnThreeImage;
    public ImageView btnFourImage;
    public ImageView btnFiveImage;
    public ImageView btnSixImage;
    public ImageView btnSevenImage;
    public ImageView btnEightImage;
    public ImageView btnNineImage;
    public ImageView btnZeroImage;
    public ImageView arrowUpImage;
    public ImageView arrowLeftImage;
    public ImageView arrowRightImage;
    public ImageView arrowDownImage;
    public ImageView arrowOkImage;
    public ImageView btnMenuImage;
    public ImageView btnRImage;
    public ImageView btnGImage;
    public ImageView btnNumpadImage;
    public ImageView btnYImage;
    public ImageView btnBImage;
    /**
     * The btnNumpad branch in onClick shows one of these two layouts and hides the other.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Refreshed on every onCreateView call, even when the cached view is returned. It is used for
     * system services such as the vibrator.
     */
    public FragmentActivity activity;
    /**
     * Cached inflated view. When it is non-null, onCreateView returns it directly and skips all
     * setup, so the views, codes and listeners are built once per fragment instance.
     */
    public View rootView;
    /**
     * Set in onCreateView, so sendIrCode depends on that having run first.
     */
    public IrTransmitter irTransmitter;
    /**
     * Raw SparseArray from button view id to the string made by buildIrPattern, such as
     * "36044,888,916,...,". Values come back as Object and are turned into text with
     * String.valueOf.
     */
    public SparseArray irCodes;

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    public final String buildIrPattern(String res) {
        // If any step below throws, msg still holds the original text, so the caller gets the
        // space-separated hex back. sendIrCode then fails to parse that text and shows the error.
        String msg = res;

        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the header words must be removed from it.
            ArrayList<String> arr = new ArrayList<>(Arrays.asList(res.split(" ")));
            // The header is handled in four steps. The first word is skipped and the second is the
            // carrier word (0x0073 = 115 in every code here). The third and fourth, the pair
            // counts, are dropped, so all remaining words get converted whatever the counts say.
            arr.remove(0);
            int freq = Integer.parseInt(arr.remove(0), 16);
            arr.remove(0);
            arr.remove(0);
            // Carrier frequency in Hz. For 0x0073 this is 1000000 / (115 * 0.241246) ≈ 36044.75,
            // which becomes 36044 when it is cast to int and prepended below.
            double p = 1000000.0 / (freq * 0.241246);
            for (int i = 0; i < arr.size(); i++) {
                // Parsed with radix 16. A word that is not hex throws NumberFormatException, which
                // the catch below absorbs.
                int n = Integer.parseInt(arr.get(i), 16);
                // Each burst word becomes a duration scaled by the carrier period, freq * 0.241246
                // µs. For example with 0x0073, 0x20 = 32 gives 888, 0x41 = 65 gives 1803, and
                // 0x0CA0 = 3232 gives 89666.
                int r = (int) Math.round(n * freq * 0.241246);
                arr.set(i, Integer.toString(r));
            }
            // The frequency goes first so that sendIrCode can read it as bits[0] and treat every
            // later piece as a duration.
            arr.add(0, Integer.toString((int) p));
            msg = "";
            for (String num : arr) {
                // Every number is followed by a comma, which leaves a trailing comma. String.split
                // drops the trailing empty string, so sendIrCode gets no extra element.
                msg += num + ",";
            }

        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * Looks up the pattern for the view id, splits it into frequency and durations, and transmits
     * it. Any exception lands in the catch and shows the error. An id missing from irCodes becomes
     * "null" through String.valueOf and fails parseInt, and an unconverted hex string fails the
     * same way.
     */
    public final void sendIrCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String code = String.valueOf(irCodes.get(id));
                String[] bits = code.split(",");
                // One element shorter than bits because bits[0] is the frequency. A code with 0x0B
                // pairs yields 22 durations here.
                int[] ir = new int[bits.length - 1];
                for (int i = 0; i < ir.length; i++) {
                    ir[i] = Integer.parseInt(bits[i + 1]);
                }
                // Durations come from index 1 onward and the frequency from index 0, matching the
                // order that buildIrPattern writes.
                irTransmitter.transmit(ir, Integer.parseInt(bits[0]));

            } else {
                // With no emitter nothing is sent; the message is logged and the user sees the
                // error notifier.
                Log.e("LOG", "not supported options");
                fallbackNotifier.showError();
            }
        } catch (Exception exception) {
            fallbackNotifier.showError();
        }

    }

    /**
     * The 100 ms vibration runs after the send attempt whether it succeeded or failed. API 26 and
     * later use VibrationEffect, and older versions use the plain duration call.
     */
    public final void pressButton(int id) {

        try {
            sendIrCode(id);
        } catch (Exception e) {

        }
        Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibe.vibrate(100);
        }

    }

    @Override
    public final void onClick(View view) {

        // Each code button passes its own view id, which is also its irCodes key. btnNumpad sends
        // nothing and only swaps the two layouts, and ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.btnPower:
                pressButton(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                pressButton(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressButton(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                pressButton(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressButton(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                pressButton(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                pressButton(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                pressButton(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                pressButton(R.id.btnIndex);
                break;
            case R.id.btnOne:
                pressButton(R.id.btnOne);
                break;
            case R.id.btnTwo:
                pressButton(R.id.btnTwo);
                break;
            case R.id.btnThree:
                pressButton(R.id.btnThree);
                break;
            case R.id.btnFour:
                pressButton(R.id.btnFour);
                break;
            case R.id.btnFive:
                pressButton(R.id.btnFive);
                break;
            case R.id.btnSix:
                pressButton(R.id.btnSix);
                break;
            case R.id.btnSeven:
                pressButton(R.id.btnSeven);
                break;
            case R.id.btnEight:
                pressButton(R.id.btnEight);
                break;
            case R.id.btnNine:
                pressButton(R.id.btnNine);
                break;
            case R.id.btnZero:
                pressButton(R.id.btnZero);
                break;
            case R.id.arrowUp:
                pressButton(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                pressButton(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressButton(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                pressButton(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                pressButton(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                pressButton(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressButton(R.id.btnR);
                break;
            case R.id.btnG:
                pressButton(R.id.btnG);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If a
                // parent is hidden, the else branch runs and makes the dialpad visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnY:
                pressButton(R.id.btnY);
                break;
            case R.id.btnB:
                pressButton(R.id.btnB);
                break;

        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        // Setup only runs on the first call for this instance. Later calls skip straight to
        // returning the cached view.
        if (rootView == null) {
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            fallbackNotifier = new IrErrorNotifier(getActivity());

            irCodes = new SparseArray();
            //Getting all reference
            powerImage = rootView.findViewById(R.id.btnPower);
            volumeDownImage = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpImage = rootView.findViewById(R.id.imgVolumeUp);
            channelUpImage = rootView.findViewById(R.id.imgChannalUp);
            channelDownImage = rootView.findViewById(R.id.imgChannalDown);
            btnMuteImage = rootView.findViewById(R.id.btnMute);
            btnAvTvImage = rootView.findViewById(R.id.btnAvTv);
            btnChannelListImage = rootView.findViewById(R.id.btnChanelList);
            btnIndexImage = rootView.findViewById(R.id.btnIndex);
            btnOneImage = rootView.findViewById(R.id.btnOne);
            btnTwoImage = rootView.findViewById(R.id.btnTwo);
            btnThreeImage = rootView.findViewById(R.id.btnThree);
            btnFourImage = rootView.findViewById(R.id.btnFour);
            btnFiveImage = rootView.findViewById(R.id.btnFive);
            btnSixImage = rootView.findViewById(R.id.btnSix);
            btnSevenImage = rootView.findViewById(R.id.btnSeven);
            btnEightImage = rootView.findViewById(R.id.btnEight);
            btnNineImage = rootView.findViewById(R.id.btnNine);
            btnZeroImage = rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpImage = rootView.findViewById(R.id.arrowUp);
            arrowLeftImage = rootView.findViewById(R.id.arrowLeft);
            arrowRightImage = rootView.findViewById(R.id.arrowRight);
            arrowDownImage = rootView.findViewById(R.id.arrowDown);
            arrowOkImage = rootView.findViewById(R.id.arrowOk);
            btnMenuImage = rootView.findViewById(R.id.btnMenu);
            btnRImage = rootView.findViewById(R.id.btnR);
            btnGImage = rootView.findViewById(R.id.btnG);
            btnNumpadImage = rootView.findViewById(R.id.btnNumpad);
            btnYImage = rootView.findViewById(R.id.btnY);
            btnBImage = rootView.findViewById(R.id.btnB);


            //Setting all ir codes
            irCodes.put(R.id.imgVolumeDown, buildIrPattern("0000 0073 0000 000B 0020 0021 0040 0021 0020 0021 0020 0020 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0041 0020 0C9E"));

            irCodes.put(R.id.imgVolumeUp, buildIrPattern("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0021 0020 0CC6"));

            irCodes.put(R.id.imgChannalUp, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0CC2"));

            irCodes.put(R.id.imgChannalDown, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0CA0"));

            irCodes.put(R.id.btnMute, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0041 0020 0021 0040 0041 0020 0CA0"));

            irCodes.put(R.id.btnAvTv, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));

            irCodes.put(R.id.btnChanelList, buildIrPattern("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));

            irCodes.put(R.id.btnIndex, buildIrPattern("0000 0073 0000 000A 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0021 0020 0041 0040 0CC2"));

            irCodes.put(R.id.btnOne, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0021 0020 0021 0020 0041 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0020 0CA2"));

            // A 0x001F word converts to round(31 * 115 * 0.241246) = round(860.04) = 860, slightly
            // shorter than the 888 from 0x0020.
            irCodes.put(R.id.btnTwo, buildIrPattern("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0021 0020 0041 0040 0CC0"));


            irCodes.put(R.id.btnThree, buildIrPattern("0000 0073 0000 000C 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0CA0"));

            irCodes.put(R.id.btnFour, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));

            irCodes.put(R.id.btnFive, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0041 0020 0CA0"));

            irCodes.put(R.id.btnSix, buildIrPattern("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0021 0020 0020 0020 0041 0020 0021 0040 0CC0"));


            irCodes.put(R.id.btnSeven, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0041 0020 0020 0020 0021 0020 0CA3"));

            irCodes.put(R.id.btnEight, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0041 0040 0020 0020 0021 0020 0CC3"));

            irCodes.put(R.id.btnNine, buildIrPattern("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0021 0020 0041 0040 0021 0020 0041 0020 0CA4"));

            irCodes.put(R.id.btnZero, buildIrPattern("0000 0073 0000 000C 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0021 0020 0020 0020 0021 0020 0020 0020 0CC3"));

            irCodes.put(R.id.btnPower, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC1"));

            irCodes.put(R.id.btnMenu, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0CC3"));

            irCodes.put(R.id.btnR, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA1"));

            irCodes.put(R.id.btnG, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0021 0020 0020 0021 0021 0020 0020 0020 0040 0020 0020 0020 0021 0040 0040 0020 0020 0041 0CC3"));

            irCodes.put(R.id.btnY, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC1"));

            irCodes.put(R.id.btnB, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0021 0040 0040 0040 0020 0020 0CC2"));


            // The pair count in this header is 0x0A, giving 20 burst words. buildIrPattern
            // converts every word after the header regardless of that count.
            irCodes.put(R.id.arrowUp, buildIrPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0040 0021 0020 0CC2"));

            irCodes.put(R.id.arrowLeft, buildIrPattern("0000 0073 0000 000A 001F 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0041 0040 0040 0020 0CA1"));

            irCodes.put(R.id.arrowRight, buildIrPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0020 0020 0040 0CC3"));

            irCodes.put(R.id.arrowDown, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0041 0040 0021 0020 0041 0020 0020 0020 0C9F"));

            irCodes.put(R.id.arrowOk, buildIrPattern("0000 0073 0000 000B 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0040 0040 0041 0020 0CA1"));
            //Provide click listeners to all views
            powerImage.setOnClickListener(this);
            // All button views, including btnNumpad, share this fragment as their listener, so
            // onClick has to dispatch by view id.
            volumeDownImage.setOnClickListener(this);
            volumeUpImage.setOnClickListener(this);
            channelUpImage.setOnClickListener(this);
            channelDownImage.setOnClickListener(this);
            btnMuteImage.setOnClickListener(this);
            btnAvTvImage.setOnClickListener(this);
            btnChannelListImage.setOnClickListener(this);
            btnIndexImage.setOnClickListener(this);
            btnOneImage.setOnClickListener(this);
            btnTwoImage.setOnClickListener(this);
            btnThreeImage.setOnClickListener(this);
            btnFourImage.setOnClickListener(this);
            btnFiveImage.setOnClickListener(this);
            btnSixImage.setOnClickListener(this);
            btnSevenImage.setOnClickListener(this);
            btnEightImage.setOnClickListener(this);
            btnNineImage.setOnClickListener(this);
            btnZeroImage.setOnClickListener(this);
            arrowUpImage.setOnClickListener(this);
            arrowLeftImage.setOnClickListener(this);
            arrowRightImage.setOnClickListener(this);
            arrowDownImage.setOnClickListener(this);
            arrowOkImage.setOnClickListener(this);
            btnMenuImage.setOnClickListener(this);
            btnRImage.setOnClickListener(this);
            btnGImage.setOnClickListener(this);
            btnNumpadImage.setOnClickListener(this);
            btnYImage.setOnClickListener(this);
            btnBImage.setOnClickListener(this);


            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the activity. sendIrCode checks hasIrEmitter on it before each send.
            irTransmitter = new IrTransmitter(activity);
            // Queries the supported carrier frequencies; the results are not used
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] carrierFreqs = irTransmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : carrierFreqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }

            } catch (Exception e) {
            }
        }
        // Later calls return this same cached view, so state such as which of the two layouts is
        // visible carries over.
        return rootView;
    }
}
