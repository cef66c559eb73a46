/*
 * Provides a TV remote screen that sends an infrared code when a button is tapped. onCreateView
 * inflates the layout once, looks up the buttons and fills irCodes with patterns that
 * buildIrPattern converts from Pronto hex strings, keyed by each button's view id. It then
 * registers this fragment as every button's click listener and creates the IrTransmitter. onClick
 * hands the tapped id to transmitIr, except for the numpad button, which swaps the dialpad and
 * number layouts. transmitIr splits the stored pattern into a carrier frequency and durations,
 * sends them, reports failures through IrErrorNotifier, and then vibrates; it relies on the fields
 * that onCreateView sets.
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
 * Acts as the fragment and as the one click listener for all of its buttons, and button view ids
 * double as the keys of irCodes.
 */
public class IrRemoteFragment28 extends Fragment implements View.OnClickListener
{
    /**
     * Set again on each onCreateView call, including when the cached rootView is returned;
     * transmitIr reaches the vibrator service through it.
     */
    public FragmentActivity activity;
    /**
     * Once set, it is kept across view re-creation: onCreateView returns it as is and skips all
     * setup.
     */
    public View rootView;

    /**
     * Created near the end of the first onCreateView; transmitIr asks it for hasIrEmitter before
     * each send.
     */
    public IrTransmitter irTransmitter;

    /**
     * Shown by transmitIr both when no emitter is present and when any exception occurs while
     * parsing or sending a pattern.
     */
    public IrErrorNotifier errorNotifier;

    /**
     * Two alternative panels; each tap on the numpad button shows one and hides the other.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton,zeroButton ,arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton,
            menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * Maps a button's view id to its comma-separated pattern from buildIrPattern, or to the
     * unchanged hex input when conversion failed. It is a raw type, so values come back as Object.
     */
    public SparseArray irCodes;

    /**
     * A public no-argument constructor is what the fragment framework uses when it re-creates the
     * fragment.
     */
    public IrRemoteFragment28()
    {
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged if it cannot be parsed.
    public final String buildIrPattern(String irCodeString)
    {
        int carrierFrequency = 0;
        // Starts as the input so that any parse failure below leaves the method returning it
        // unchanged; irPattern is replaced only after every word has converted. A null input
        // throws inside the try, so null is returned.
        String irPattern = irCodeString;
        try
        {
            // Splits on single spaces only, so a doubled space yields an empty word; parseInt then
            // throws and the input comes back unchanged.
            String[] separated = irCodeString.split(" ");
            ArrayList irs = new ArrayList<String>(Arrays.asList(separated));
            // Drops the leading word without reading it. Input with fewer than four words throws
            // on one of these removes and is returned as given.
            irs.remove(0);

            // This word acts as the divisor for everything below, not as a frequency in hertz:
            // "0073" parses to 115.
            String frequencyHex = (String) irs.remove(0);
            carrierFrequency = Integer.parseInt(frequencyHex, 16);
            // The third and fourth words are discarded, so the counts they hold are never used;
            // every remaining word is treated as a duration, however many there are.
            irs.remove(0);
            irs.remove(0);
            // Durations are rounded to the nearest whole number with Math.round, while the
            // frequency computed below is truncated by a plain cast.
            for (int x = 0; x < irs.size(); x++)
            {
                // Each duration is scaled by the carrier period (divisor × 0.241246 µs), for
                // example with divisor 115 "0020" = 32 becomes 888.
                irs.set(x, Integer.toString((int) Math.round(Integer.parseInt((String) irs.get(x), 16) * carrierFrequency * 0.241246)));
            }

            // Worked through for divisor 115: 115 × 0.241246 = 27.743, and 1000000 / 27.743 =
            // 36044.75, which the cast truncates to 36044. That value is inserted ahead of the
            // durations.
            double Time = carrierFrequency * 0.241246;
            int convertedTime = (int) (1000000 / Time);
            irs.add(0, Integer.toString(convertedTime));

            // Every value is followed by a comma, for example "36044,888,888,...,"; the trailing
            // comma causes no harm because String.split drops trailing empty strings in
            // transmitIr.
            irPattern = "";
            for (Object s : irs)
            {
                irPattern = irPattern + ((String) s + ",");
            }
        }
        catch (Exception e)
        {
        }
        return irPattern;
    }

    /**
     * Sends the pattern stored under buttonCode, which must be a view id that onCreateView put
     * into irCodes.
     */
    public final void transmitIr(int buttonCode)
    {
        try
        {
            if (irTransmitter.hasIrEmitter())
            {
                // A missing key or a null pattern becomes the string "null". An unparsed Pronto
                // string fails parseInt in the same way, so both end up in
                // errorNotifier.showError().
                String irPatternString = String.valueOf(irCodes.get(buttonCode));
                // Element 0 is the frequency from buildIrPattern and the rest are durations; for
                // "36044,888,888," temp holds three items, which gives a two-element duration
                // array.
                String[] temp = irPatternString.split(",");
                int carrierFrequency = Integer.parseInt(temp[0]);
                int[] tempArray = new int[temp.length - 1];
                for (int i = 0; i < tempArray.length; i++)
                    tempArray[i] = Integer.parseInt(temp[i + 1]);
                // Durations are passed first and the carrier frequency second.
                irTransmitter.transmit(tempArray, carrierFrequency);
            }
            else
            {
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        }
        catch (Exception e)
        {

            // Catches parse failures from missing or unconverted patterns and any exception from
            // the transmitter, and reports them the same way as a missing emitter.
            errorNotifier.showError();

        }

        // Reached after success and failure alike, so every press gets 100 ms of vibration even
        // when nothing was sent.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older versions use the overload that takes
        // a plain duration in milliseconds.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else
        {
            v.vibrate(100);
        }
    }


    @Override
    public final void onClick(View v)
    {
        // Each sending case passes the tapped id straight through, so a new button needs an
        // irCodes entry, a listener in onCreateView and a case here. Ids with no case are ignored.
        switch (v.getId())
        {
            case R.id.btnPower:
                transmitIr(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                transmitIr(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                transmitIr(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                transmitIr(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                transmitIr(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                transmitIr(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                transmitIr(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                transmitIr(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                transmitIr(R.id.btnIndex);
                break;
            case R.id.arrowUp:
                transmitIr(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                transmitIr(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                transmitIr(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                transmitIr(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                transmitIr(R.id.arrowOk);
                break;
            case R.id.btnOne:
                transmitIr(R.id.btnOne);
                break;
            case R.id.btnTwo:
                transmitIr(R.id.btnTwo);
                break;
            case R.id.btnThree:
                transmitIr(R.id.btnThree);
                break;
            case R.id.btnFour:
                transmitIr(R.id.btnFour);
                break;
            case R.id.btnFive:
                transmitIr(R.id.btnFive);
                break;
            case R.id.btnSix:
                transmitIr(R.id.btnSix);
                break;
            case R.id.btnSeven:
                transmitIr(R.id.btnSeven);
                break;
            case R.id.btnEight:
                transmitIr(R.id.btnEight);
                break;
            case R.id.btnNine:
                transmitIr(R.id.btnNine);
                break;
            case R.id.btnZero:
                transmitIr(R.id.btnZero);
                break;
            case R.id.btnR:
                transmitIr(R.id.btnR);
                break;
            case R.id.btnG:
                transmitIr(R.id.btnG);
                break;
            case R.id.btnY:
                transmitIr(R.id.btnY);
                break;
            case R.id.btnB:
                transmitIr(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible and the
                // view is attached to a window, so the toggle follows what is on screen rather
                // than only the dialpad's own visibility flag.
                if (dialpadLayout.isShown())
                {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnMenu:
                transmitIr(R.id.btnMenu);
                break;
        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Updated before the cache check so that transmitIr always vibrates through the current
        // host activity.
        activity = getActivity();
        // Setup runs only for the first view; later calls reuse the same rootView, button
        // references, listeners, irCodes and transmitter.
        if (rootView == null)
        {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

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
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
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

            // Patterns are converted once here rather than on each press, keyed by the same view
            // ids that onClick passes to transmitIr. The numpad button has no entry because it
            // only toggles layouts. Most headers use divisor 0073, but AvTv uses 006D (109) and
            // ChanelList uses 006C (108), so their computed frequencies differ.
            irCodes = new SparseArray();
            irCodes.put(R.id.imgVolumeDown, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.imgVolumeUp, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.imgChannalUp, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.imgChannalDown, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnMute, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
            irCodes.put(R.id.btnAvTv, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            irCodes.put(R.id.btnChanelList, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC8"));
            irCodes.put(R.id.btnOne, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnTwo, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
            irCodes.put(R.id.btnThree, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnFour, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
            irCodes.put(R.id.btnFive, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
            irCodes.put(R.id.btnSix, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
            irCodes.put(R.id.btnSeven, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnEight, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.btnNine, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
            irCodes.put(R.id.btnZero, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.btnPower, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
            irCodes.put(R.id.btnMenu, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
            irCodes.put(R.id.btnR, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
            irCodes.put(R.id.btnG, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
            irCodes.put(R.id.btnY, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));
            irCodes.put(R.id.btnB, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));
            irCodes.put(R.id.arrowUp, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));
            irCodes.put(R.id.arrowLeft, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
            irCodes.put(R.id.arrowRight, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
            irCodes.put(R.id.arrowDown, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));
            irCodes.put(R.id.arrowOk, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));


            // Every looked-up button, including the numpad toggle, is routed to onClick through
            // this fragment.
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


            //for consumer_ir
            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            //for IR_TRANSMITTER
            irTransmitter = new IrTransmitter(activity);

            try
            {
                irTransmitter.hasIrEmitter();
            }
            catch (Exception e)
            {
            }

            try
            {
                if (irTransmitter.hasIrEmitter())
                {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies())
                    {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            }
            catch (Exception e)
            {
            }
        }

        // Later calls return this same view object, so view state such as which numpad panel is
        // visible carries over.
        return rootView;
    }
}
