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
 * A TV remote screen. Each key view is bound to an IR pattern by its view id, and a tap transmits
 * that pattern and gives a short vibration.
 */
public class RemoteControlFragment2 extends Fragment implements View.OnClickListener {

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
    public IrTransmitter irTransmitter;
    public IrErrorNotifier notifier;
    public FragmentActivity activity;

    /**
     * Maps a view id to the string built by encodePattern. It holds the raw input instead if
     * conversion failed.
     */
    public SparseArray<String> irPatterns;

    @SuppressLint("InlinedApi")
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activity = getActivity();
        // The inflated view is kept and returned on later calls, so the lookups, pattern table and
        // listeners below are built only once per fragment instance. The activity is still
        // refreshed on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // initialise error notifier
            notifier = new IrErrorNotifier(getActivity());

            // initialise views
            powerButton = rootView.findViewById(R.ViewIds.btnPower);
            imgVolumeDownView = rootView.findViewById(R.ViewIds.imgVolumeDown);
            imgVolumeUpView = rootView.findViewById(R.ViewIds.imgVolumeUp);
            imgChannelUpView = rootView.findViewById(R.ViewIds.imgChannalUp);
            imgChannelDownView = rootView.findViewById(R.ViewIds.imgChannalDown);
            muteButton = rootView.findViewById(R.ViewIds.btnMute);
            avTvButton = rootView.findViewById(R.ViewIds.btnAvTv);
            channelListButton = rootView.findViewById(R.ViewIds.btnChanelList);
            indexButton = rootView.findViewById(R.ViewIds.btnIndex);
            oneButton = rootView.findViewById(R.ViewIds.btnOne);
            twoButton = rootView.findViewById(R.ViewIds.btnTwo);
            threeButton = rootView.findViewById(R.ViewIds.btnThree);
            fourButton = rootView.findViewById(R.ViewIds.btnFour);
            fiveButton = rootView.findViewById(R.ViewIds.btnFive);
            sixButton = rootView.findViewById(R.ViewIds.btnSix);
            sevenButton = rootView.findViewById(R.ViewIds.btnSeven);
            eightButton = rootView.findViewById(R.ViewIds.btnEight);
            nineButton = rootView.findViewById(R.ViewIds.btnNine);
            zeroButton = rootView.findViewById(R.ViewIds.btnZero);
            dialpadLayout = rootView.findViewById(R.ViewIds.rlDialpad);
            numbersLayout = rootView.findViewById(R.ViewIds.rlNumbers);
            arrowUpView = rootView.findViewById(R.ViewIds.arrowUp);
            arrowLeftView = rootView.findViewById(R.ViewIds.arrowLeft);
            arrowRightView = rootView.findViewById(R.ViewIds.arrowRight);
            arrowDownView = rootView.findViewById(R.ViewIds.arrowDown);
            arrowOkView = rootView.findViewById(R.ViewIds.arrowOk);
            menuButton = rootView.findViewById(R.ViewIds.btnMenu);
            redButton = rootView.findViewById(R.ViewIds.btnR);
            greenButton = rootView.findViewById(R.ViewIds.btnG);
            numpadButton = rootView.findViewById(R.ViewIds.btnNumpad);
            yellowButton = rootView.findViewById(R.ViewIds.btnY);
            blueButton = rootView.findViewById(R.ViewIds.btnB);

            // initialise all IR codes, keyed by view id
            irPatterns = new SparseArray<>();

            // Each key here must be the same view id that onClick passes to sendAndVibrate, or the
            // lookup in sendCode finds nothing.
            irPatterns.put(R.ViewIds.imgVolumeDown, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.ViewIds.imgVolumeUp, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.imgChannalUp, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.ViewIds.imgChannalDown, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.btnMute, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.btnAvTv, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.btnChanelList, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.ViewIds.btnIndex, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.ViewIds.btnOne, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0451"));
            irPatterns.put(R.ViewIds.btnTwo, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.ViewIds.btnThree, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.ViewIds.btnFour, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.btnFive, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.ViewIds.btnSix, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.btnSeven, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.btnEight, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.ViewIds.btnNine, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
            irPatterns.put(R.ViewIds.btnZero, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            irPatterns.put(R.ViewIds.btnPower, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.ViewIds.btnMenu, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
            // These colour keys use a longer pattern with a different frequency word.
            // encodePattern handles any length, because it always drops four words and converts
            // the rest.
            irPatterns.put(R.ViewIds.btnR, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
            irPatterns.put(R.ViewIds.btnG, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
            irPatterns.put(R.ViewIds.btnY, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irPatterns.put(R.ViewIds.btnB, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
            irPatterns.put(R.ViewIds.arrowUp, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.ViewIds.arrowLeft, encodePattern("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
            irPatterns.put(R.ViewIds.arrowRight, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
            irPatterns.put(R.ViewIds.arrowDown, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D9"));
            irPatterns.put(R.ViewIds.arrowOk, encodePattern("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));

            // set on-click listener for all views
            powerButton.setOnClickListener(this);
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
        return rootView;
    }


    /**
     * Every key except the numpad is sent by its own view id. Ids not listed here are ignored.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.ViewIds.btnPower:
                sendAndVibrate(R.ViewIds.btnPower);
                break;
            case R.ViewIds.imgVolumeDown:
                sendAndVibrate(R.ViewIds.imgVolumeDown);
                break;
            case R.ViewIds.imgVolumeUp:
                sendAndVibrate(R.ViewIds.imgVolumeUp);
                break;

            case R.ViewIds.imgChannalUp:
                sendAndVibrate(R.ViewIds.imgChannalUp);
                break;
            case R.ViewIds.imgChannalDown:
                sendAndVibrate(R.ViewIds.imgChannalDown);
                break;
            case R.ViewIds.btnMute:
                sendAndVibrate(R.ViewIds.btnMute);
                break;
            case R.ViewIds.btnAvTv:
                sendAndVibrate(R.ViewIds.btnAvTv);
                break;
            case R.ViewIds.btnChanelList:
                sendAndVibrate(R.ViewIds.btnChanelList);
                break;
            case R.ViewIds.btnIndex:
                sendAndVibrate(R.ViewIds.btnIndex);
                break;
            case R.ViewIds.btnOne:
                sendAndVibrate(R.ViewIds.btnOne);
                break;
            case R.ViewIds.btnTwo:
                sendAndVibrate(R.ViewIds.btnTwo);
                break;
            case R.ViewIds.btnThree:
                sendAndVibrate(R.ViewIds.btnThree);
                break;
            case R.ViewIds.btnFour:
                sendAndVibrate(R.ViewIds.btnFour);
                break;
            case R.ViewIds.btnFive:
                sendAndVibrate(R.ViewIds.btnFive);
                break;
            case R.ViewIds.btnSix:
                sendAndVibrate(R.ViewIds.btnSix);
                break;
            case R.ViewIds.btnSeven:
                sendAndVibrate(R.ViewIds.btnSeven);
                break;
            case R.ViewIds.btnEight:
                sendAndVibrate(R.ViewIds.btnEight);
                break;
            case R.ViewIds.btnNine:
                sendAndVibrate(R.ViewIds.btnNine);
                break;
            case R.ViewIds.btnZero:
                sendAndVibrate(R.ViewIds.btnZero);
                break;
            case R.ViewIds.btnMenu:
                sendAndVibrate(R.ViewIds.btnMenu);
                break;
            case R.ViewIds.arrowUp:
                sendAndVibrate(R.ViewIds.arrowUp);
                break;
            case R.ViewIds.arrowLeft:
                sendAndVibrate(R.ViewIds.arrowLeft);
                break;
            case R.ViewIds.arrowRight:
                sendAndVibrate(R.ViewIds.arrowRight);
                break;
            case R.ViewIds.arrowDown:
                sendAndVibrate(R.ViewIds.arrowDown);
                break;
            case R.ViewIds.arrowOk:
                sendAndVibrate(R.ViewIds.arrowOk);
                break;
            case R.ViewIds.btnR:
                sendAndVibrate(R.ViewIds.btnR);
                break;
            case R.ViewIds.btnG:
                sendAndVibrate(R.ViewIds.btnG);
                break;
            case R.ViewIds.btnY:
                sendAndVibrate(R.ViewIds.btnY);
                break;
            case R.ViewIds.btnB:
                sendAndVibrate(R.ViewIds.btnB);
                break;
            // The numpad key has no IR pattern. It only swaps which keypad is visible.
            case R.ViewIds.btnNumpad:
                // toggle dialpad and numbers keypad, whichever is visible
                if (dialpadLayout.isShown()) {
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
     * Converts a Pronto hex string into "frequency,duration,duration,...," for sendCode. The first
     * word is discarded, the second gives the carrier frequency, the third and fourth are dropped
     * unread, and every remaining word becomes a duration. Any parse or index failure returns the
     * input unchanged.
     */
    public final String encodePattern(String code) {
        // encodes the string pattern supplied in pronto hex format, into pattern understood by IrTransmitter

        // encoding will be returned in ArrayList initially, thereafter it will be returned in String format
        List<String> encodedArray;

        try {
            // The split is on a single space, so a double space yields an empty token. That token
            // fails in parseInt below, and the whole string comes back unconverted.
            encodedArray = new ArrayList<String>(Arrays.asList(code.split(" ")));
            encodedArray.remove(0);

            // The frequency is 1000000 / (word * 0.241246), truncated to an int. For example, a
            // word of 0064 (100) gives 1000000 / 24.1246, about 41451.8, stored as 41451.
            String tmp = encodedArray.remove(0);    // will be supplied to a method in next step

            // carrier frequency in Hz, derived from the pronto frequency word
            final int iDevice38or36 = (int) (1000000 / (Integer.parseInt(tmp, 16) * 0.241246));

            // These two words are removed without being read, so all later words count as
            // durations regardless of what these two words say. A string with fewer than four
            // words throws here or above, and the raw input is returned.
            encodedArray.remove(0);
            encodedArray.remove(0);

            // convert the whole array (HEX to DEC)
            for (int i = 0; i < encodedArray.size(); i++) {
                String tmp2 = encodedArray.get(i);
                int tmp3 = Integer.parseInt(tmp2, 16);
                // Every duration word is multiplied by a fixed 26, whatever the frequency word
                // was. For example, 0010 (16) becomes 416.
                tmp2 = Integer.toString(tmp3 * 26);
                encodedArray.set(i, tmp2);
            }

            // add the carrier frequency as 1st array element
            encodedArray.add(0, Integer.toString(iDevice38or36));

            // return as comma-separated string
            String encoding = "";
            // This leaves a trailing comma. String.split in sendCode drops trailing empty strings,
            // so no empty field reaches parseInt.
            for (String s : encodedArray) {
                encoding += s + ",";
            }
            // The returned string is "frequency,d1,d2,...,dn," with all values in decimal.
            return encoding;

        } catch (Exception e) {
            // unparsable input is returned unchanged
            return code;
        }
    }


    /**
     * Looks up the stored pattern for a view id and transmits it. If the device has no emitter, it
     * logs and shows an error. Any exception also shows an error, so callers never see one.
     */
    public final void sendCode(int keyName) {
        try {
            // The lookup below turns a missing id into the text "null", and turns an unconverted
            // Pronto string into a single field without commas. In both cases parseInt of temp[0]
            // throws, and the catch shows the error.
            if (irTransmitter.hasIrEmitter()) {

                // look up the encoded pattern for the specified key "keyName", using its view ID
                String[] temp = String.valueOf(irPatterns.get(keyName)).split(",");

                // temp[0] holds the carrier frequency, so the pattern is one element shorter than
                // the split result.
                int[] pattern2 = new int[temp.length - 1];

                for (int j = 0; j < pattern2.length; j++)
                    pattern2[j] = Integer.parseInt(temp[j + 1]);

                // send the IR pattern supplied along with carrier frequency
                irTransmitter.transmit(pattern2, Integer.parseInt(temp[0]));

            } else {
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {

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
            sendCode(id);
        } catch (Exception e) {
        }

        // vibrate for a short duration
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect needs API 26. Older releases use the deprecated duration-only call with
        // the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }
}
