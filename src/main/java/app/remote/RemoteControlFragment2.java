/*
 * Fragment that turns taps on an on-screen TV remote into infrared transmissions. On its first
 * view creation it inflates the layout, binds every key, builds a table that maps each key's view
 * id to a pattern decoded from a Pronto hex string, and registers itself as the click listener. A
 * tap runs onClick, which passes the view id to sendAndVibrate; sendCode looks that id up, splits
 * the stored text into a carrier frequency and a list of durations, and hands both to
 * IrTransmitter, after which the device vibrates briefly. onCreateView must run before any click,
 * since it sets activity, notifier, irTransmitter and irPatterns, which the send path reads.
 */
package app.remote;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the single View.OnClickListener for all keys, so the view id of the tapped key is both
 * the switch label in onClick and the lookup key into irPatterns; a new key needs a layout id, an
 * irPatterns entry, a setOnClickListener call and a switch case.
 */
public class RemoteControlFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept in the fragment; later onCreateView calls return this same view, so
     * the bindings, listeners and pattern table below are built only the first time.
     */
    public View rootView;

    public ImageView powerButton;
    public ImageView imgVolumeDownView;
    public ImageView imgVolumeUpView;
    public ImageView imgChannelUpView;
    public ImageView imgChannelDownView;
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

    public RelativeLayout dialpadLayout, numbersLayout;
    public ImageView arrowUpView;
    public ImageView arrowLeftView;
    public ImageView arrowRightView;
    public ImageView arrowDownView;
    public ImageView arrowOkView;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;
    /**
     * Created in onCreateView with the host activity; sendCode asks it whether an emitter exists
     * before every transmission and then passes it the decoded pattern and frequency.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shown by sendCode whenever a key cannot be sent, either because no emitter is reported or
     * because looking up, parsing or transmitting the pattern throws.
     */
    public IrErrorNotifier notifier;
    /**
     * Refreshed on every onCreateView call, also when the cached view is reused; sendAndVibrate
     * reads it to get the vibrator service, so a click before onCreateView would fail there.
     */
    public FragmentActivity activity;

    /**
     * Keyed by view id. Each value is the text produced by encodePattern: the carrier frequency in
     * Hz, then the on/off durations in microseconds, all comma separated with a trailing comma, or
     * the original Pronto text if it could not be parsed.
     */
    public SparseArray<String> irPatterns;

    @SuppressLint("InlinedApi")
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Assigned outside the null check so the field follows the current host even when the
        // inflated view is reused.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // initialise error notifier
            notifier = new IrErrorNotifier(getActivity());

            // initialise views
            powerButton = rootView.findViewById(R.id.btnPower);
            imgVolumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUpView = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDownView = rootView.findViewById(R.id.imgChannalDown);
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
            // These two layouts are shown alternately; the numpad key in onClick swaps their
            // visibility.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpView = rootView.findViewById(R.id.arrowUp);
            arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            arrowRightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            // The numpad key has no entry in irPatterns; it only toggles the keypads and never
            // transmits.
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);

            // initialise all IR codes, keyed by view id
            irPatterns = new SparseArray<>();

            // Every pattern is encoded here, once, so a tap only splits and parses an already
            // decimal string. In the strings on these lines the frequency word is 0068, so each
            // key gets the carrier frequency 1000000 / (104 * 0.241246) = 39857 Hz after
            // truncation, and a 0018 word becomes 24 * 104 * 0.241246 = 602 microseconds.
            irPatterns.put(R.id.imgVolumeDown, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.id.imgVolumeUp, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.imgChannalUp, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.id.imgChannalDown, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.btnMute, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.btnAvTv, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.btnChanelList, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.id.btnIndex, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.id.btnOne, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0451"));
            irPatterns.put(R.id.btnTwo, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.id.btnThree, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.id.btnFour, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.btnFive, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.id.btnSix, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.btnSeven, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.btnEight, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.id.btnNine, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.id.btnZero, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.id.btnPower, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.id.btnMenu, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            // The four colour keys use the frequency word 006D, giving 1000000 / (109 * 0.241246)
            // = 38028 Hz, and their longer strings carry more durations, so their int arrays in
            // sendCode are longer; nothing in the send path depends on a fixed length.
            irPatterns.put(R.id.btnR, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnG, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnY, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.btnB, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irPatterns.put(R.id.arrowUp, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.id.arrowLeft, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.id.arrowRight, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.id.arrowDown, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D9"));
            irPatterns.put(R.id.arrowOk, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));

            // set on-click listener for all views
            powerButton.setOnClickListener(this);
            // The same instance handles every key, and onClick tells them apart by view id.
            imgVolumeDownView.setOnClickListener(this);
            imgVolumeUpView.setOnClickListener(this);
            imgChannelUpView.setOnClickListener(this);
            imgChannelDownView.setOnClickListener(this);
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
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);
            ConsumerIrManager cirMgr = (ConsumerIrManager) activity
                    .getSystemService(Context.CONSUMER_IR_SERVICE);

            // initialise IrTransmitter class and register context
            irTransmitter = new IrTransmitter(activity);


            // check whether IR emitter is supported, if so, list all available carrier frequency
            try {
                // Any exception thrown while querying the emitter or its frequency ranges is
                // caught below and ignored, so onCreateView still returns the view; whether
                // sending is possible is checked again in sendCode on each tap.
                irTransmitter.hasIrEmitter();

                // list all available carrier frequency
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencies = irTransmitter.getCarrierFrequencies();
                    for(ConsumerIrManager.CarrierFrequencyRange range:frequencies){
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view even when inflation was skipped, so a recreated view hierarchy
        // reuses the same widgets and listeners.
        return rootView;
    }


    @Override
    public final void onClick(View view) {
        // Each transmitting case passes its own label, which equals view.getId(), to
        // sendAndVibrate; an id with no case falls through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.btnPower:
                sendAndVibrate(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendAndVibrate(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendAndVibrate(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                sendAndVibrate(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendAndVibrate(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendAndVibrate(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendAndVibrate(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendAndVibrate(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendAndVibrate(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendAndVibrate(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendAndVibrate(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendAndVibrate(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendAndVibrate(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendAndVibrate(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendAndVibrate(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendAndVibrate(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendAndVibrate(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendAndVibrate(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendAndVibrate(R.id.btnZero);
                break;
            case R.id.btnMenu:
                sendAndVibrate(R.id.btnMenu);
                break;
            case R.id.arrowUp:
                sendAndVibrate(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendAndVibrate(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendAndVibrate(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendAndVibrate(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendAndVibrate(R.id.arrowOk);
                break;
            case R.id.btnR:
                sendAndVibrate(R.id.btnR);
                break;
            case R.id.btnG:
                sendAndVibrate(R.id.btnG);
                break;
            case R.id.btnY:
                sendAndVibrate(R.id.btnY);
                break;
            case R.id.btnB:
                sendAndVibrate(R.id.btnB);
                break;
            // Transmits nothing; it only decides which of the two keypad layouts is visible.
            case R.id.btnNumpad:
                // toggle dialpad and numbers keypad, whichever is visible
                if (dialpadLayout.isShown()) {
                    // isShown is true only when the view and all its ancestors are visible and
                    // attached to a window, so if dialpadLayout is hidden through a parent the
                    // else branch runs and makes it visible again.
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Converts a Pronto hex string into the comma-separated form stored in irPatterns. It reads
     * the second word as the frequency word, drops the first, third and fourth words, multiplies
     * every remaining word by the carrier period and puts the frequency in Hz in front. Any
     * exception during this, such as a non-hex word, makes it return the input unchanged.
     */
    public final String encodePattern(String code) {
        // encodes the string pattern supplied in pronto hex format, into pattern understood by IrTransmitter

        // encoding will be returned in ArrayList initially, thereafter it will be returned in String format
        List<String> encodedArray;

        try {
            // Splits on single spaces; two spaces in a row would leave an empty word, whose
            // parseInt throws and sends the whole string back unchanged. A string with fewer than
            // four words makes remove(0) throw IndexOutOfBoundsException, with the same result.
            encodedArray = new ArrayList<String>(Arrays.asList(code.split(" ")));
            // The first word, 0000 in all entries here, is discarded without being checked.
            encodedArray.remove(0);

            // After the removal above, the frequency word is at index 0; it is kept as hex text
            // and parsed again for each duration. The period it gives is word * 0.241246
            // microseconds, and the frequency below is one million divided by that period. Because
            // the division is done in double, a frequency word of 0000 does not throw: it gives
            // Infinity, which the int cast turns into Integer.MAX_VALUE.
            String tmp = encodedArray.remove(0);    // will be supplied to a method in next step

            // carrier frequency in Hz, derived from the pronto frequency word
            final int iDevice38or36 = (int) (1000000 / (Integer.parseInt(tmp, 16) * 0.241246));

            // The next two words, which in Pronto give the pair counts of the once and repeat
            // sequences, are dropped, so every word that follows is converted and both sequences
            // end up in one flat list.
            encodedArray.remove(0);
            encodedArray.remove(0);

            // convert the whole array (HEX to DEC)
            for (int i = 0; i < encodedArray.size(); i++) {
                String tmp2 = encodedArray.get(i);
                // Each duration word is hex; 0030 parses to 48 and with 0068 becomes (int) (48 *
                // 104 * 0.241246) = 1204. The cast truncates, so results are rounded down.
                int tmp3 = Integer.parseInt(tmp2, 16);
                // Every duration word is multiplied by the carrier period, frequency word *
                // 0.241246 µs. For example, with 0068, 0010 (16) becomes 401.
                tmp2 = Integer.toString((int) (tmp3 * Integer.parseInt(tmp, 16) * 0.241246));
                // Overwrites the word in place, so after the loop the list holds only decimal
                // durations in their original order.
                encodedArray.set(i, tmp2);
            }

            // add the carrier frequency as 1st array element
            encodedArray.add(0, Integer.toString(iDevice38or36));

            // return as comma-separated string
            String encoding = "";
            // Every value, the last included, is followed by a comma, giving for example
            // "39857,2383,602,...,". sendCode relies on String.split dropping that trailing empty
            // piece.
            for (String s : encodedArray) {
                encoding += s + ",";
            }
            return encoding;

        } catch (Exception e) {
            // unparsable input is returned unchanged
            return code;
        }
    }


    /**
     * Sends the pattern stored for the given view id. The stored text is split on commas; element
     * 0 is the frequency and the remaining elements become the int duration array.
     */
    public final void sendCode(int keyName) {
        try {
            // Checked on every call; when false, nothing is sent and the error notifier is shown
            // instead.
            if (irTransmitter.hasIrEmitter()) {

                // look up the encoded pattern for the specified key "keyName", using its view ID
                String[] temp = String.valueOf(irPatterns.get(keyName)).split(",");

                // One less than the number of pieces because the first piece is the frequency. An
                // id with no entry gives null, which String.valueOf turns into "null"; that single
                // piece yields an empty array and then parseInt("null") throws before transmit is
                // reached, ending in the catch. An unparsed Pronto string fails the same way,
                // since its spaces are not split.
                int[] pattern2 = new int[temp.length - 1];

                // Pieces are decimal here because encodePattern already converted them; temp[j +
                // 1] skips the frequency.
                for (int j = 0; j < pattern2.length; j++)
                    pattern2[j] = Integer.parseInt(temp[j + 1]);

                // send the IR pattern supplied along with carrier frequency
                irTransmitter.transmit(pattern2, Integer.parseInt(temp[0]));

            } else {
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {

            // Any exception, from the lookup, the parsing or IrTransmitter itself, is reported the
            // same way and is not rethrown, so the caller continues to the vibration step.
            notifier.showError();
        }
    }


    /**
     * Send the codes according pressed view
     *
     * @param id View id
     */
    @SuppressLint("ServiceCast")
    public final void sendAndVibrate(int id) {

        // send codes
        try {
            // The vibration below runs whether or not the send succeeded; this catch also absorbs
            // anything thrown from inside sendCode's own catch block.
            sendCode(id);
        } catch (Exception e) {
        }

        // vibrate for a short duration
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26 the VibrationEffect overload gives a 100 ms one-shot at the default
        // amplitude; older versions use vibrate(long) with the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }
}
