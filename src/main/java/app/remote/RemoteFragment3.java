/*
 * Shows an infrared remote-control screen as a fragment and sends a fixed IR pattern when one of
 * its buttons is tapped. On the first view creation, onCreateView inflates the layout, finds each
 * button, fills irCodes with patterns that convertPattern builds from Pronto-style hex strings,
 * registers the fragment as the click listener and creates the IrTransmitter. A tap reaches
 * onClick, which passes the tapped view's id to sendWithVibration. That id is also the irCodes
 * key, so sendCode can look up the pattern, split it into a carrier frequency and durations, and
 * hand them to the transmitter before the phone vibrates briefly. The numpad button instead swaps
 * which of two layouts is visible, and onCreateView must run before any click because it sets
 * every field the other methods read.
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

public class RemoteFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept; later onCreateView calls return this same view instead of building a
     * new one.
     */
    public View rootView;
    /**
     * Refreshed from getActivity() on every onCreateView call; sendWithVibration gets the vibrator
     * service through it, so it is null until the view has been created.
     */
    public FragmentActivity activity;
    public ImageView powerButton, volumeDownButton, volumeUpButton;
    public ImageView channelUpButton, channelDownButton, muteButton,
            avTvButton, channelListButton, indexButton;
    public ImageView oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton;

    public ImageView arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton;
    public ImageView menuButton, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * Two containers shown alternately by the numpad button: whenever one is made visible the
     * other is set to GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Created with the view; sendCode calls showError on it when no emitter is present or when any
     * step of sending throws.
     */
    public IrErrorNotifier fallback;
    /**
     * Raw map from a button's view id to its converted pattern string of the form
     * frequency,d1,d2,...; sendCode reads values back with String.valueOf, so a missing key
     * becomes the text null and then fails to parse.
     */
    public SparseArray irCodes;


    /**
     * Built near the end of the first onCreateView; sendCode asks it whether an emitter exists
     * before each transmit.
     */
    public IrTransmitter irTransmitter;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay; all setup happens in onCreateView instead.
     */
    public RemoteFragment3() {
    }


    /**
     * Converts a Pronto hex code into "frequency,duration,duration,..." form.
     * Returns the input unchanged if it cannot be parsed.
     */
    public final String convertPattern(String string) {
        // Starts as the input, so any exception below, which is swallowed, leaves the caller with
        // the original string; it is overwritten only after every token has parsed.
        String newPattern = string;
        try {
            // Splits on single spaces only, so doubled spaces or tabs produce empty or odd tokens
            // that make parseInt throw, and the input then comes back unchanged. A null input
            // throws here and null is returned.
            ArrayList<String> intValues = new ArrayList<>(Arrays.asList(string.split(" ")));
            // The header is four tokens: the first, third and fourth are dropped and the second is
            // kept as the frequency word. With fewer than four tokens one of these removes throws
            // IndexOutOfBoundsException and the input is returned unchanged.
            intValues.remove(0);
            String frequencyPattern = intValues.remove(0);
            // Parsed in base 16, so a token of 0064 gives 100.
            int duty = Integer.parseInt(frequencyPattern, 16);
            intValues.remove(0);
            intValues.remove(0);

            // Every token after the header is treated as a duration, parsed as hex and multiplied
            // by 26; for example 0010 is 16 and becomes 416, and 0020 is 32 and becomes 832.
            for (int i = 0; i < intValues.size(); i++) {
                String y = intValues.get(i);
                int duration = Integer.parseInt(y, 16);
                duration *= 26;
                intValues.set(i, Integer.toString(duration));
            }
            // Computed in double arithmetic and truncated by the cast. Example: for a frequency
            // word of 0064, 100 * 0.241246 = 24.1246 and 1000000 / 24.1246 ≈ 41451.5, giving
            // 41451.
            int i = (int) ((((1000000 / (duty * 0.241246)))));
            // Placed at index 0 so that sendCode reads the carrier from the first comma-separated
            // field.
            intValues.add(0, Integer.toString(i));

            // Joined with a comma after every value, the last included: the input 0000 0064 0000
            // 0001 0010 0020 becomes 41451,416,832, with a trailing comma, which String.split in
            // sendCode drops.
            newPattern = "";
            for (String one : intValues) {
                newPattern += one + ",";
            }
        } catch (Exception e) {
        }
        return newPattern;
    }

    /**
     * Looks up the pattern stored for codeId and transmits it. The first field is the carrier
     * frequency and the rest are durations, so 41451,416,832, yields durations [416, 832] sent at
     * 41451. Any exception, including a missing key or a string that convertPattern left as hex,
     * is caught and reported through fallback.showError instead of reaching the click handler.
     */
    public final void sendCode(int codeId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text null, which has no commas;
                // the array below is then empty and parsing the carrier throws, which ends in
                // showError.
                String[] pattern = String.valueOf(irCodes.get(codeId)).split(",");

                // One slot fewer than the fields, because field 0 is the frequency; the loop reads
                // pattern[i + 1] to skip it.
                int[] newArray = new int[pattern.length - 1];

                int i = 0;
                while (i < pattern.length - 1) {
                    newArray[i] = Integer.parseInt(pattern[i + 1]);
                    i++;
                }

                // first entry is the carrier frequency
                int carrierFrequency = Integer.parseInt(pattern[0]);

                irTransmitter.transmit(newArray, carrierFrequency);

            } else {
                Log.e("LOG", "not supported options");
                // The no-emitter case and any failure end in the same notifier, so the user sees
                // one kind of error for both.
                fallback.showError();
            }
        } catch (Exception e) {
            fallback.showError();
        }


    }

    /**
     * Sends the code for s_id and then vibrates for 100 ms whether or not the send worked, giving
     * feedback on every press. It needs activity to be set, so it can only run after onCreateView.
     */
    public final void sendWithVibration(int s_id) {
        // sendCode already catches its own errors; this extra catch also absorbs anything thrown
        // from its error path, so the vibration below still runs.
        try {
            sendCode(s_id);
        }catch (Exception e){

        }
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 (O); older releases use the millisecond overload,
        // which gives the same 100 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each IR button's view id is also its key in irCodes, so every send case passes its own
        // id through. A view whose id is not listed matches no case, and nothing happens.
        switch (v.getId()) {
            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                break;
            case R.id.btnPower:
                sendWithVibration(R.id.btnPower);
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
            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                break;
            case R.id.btnR:
                sendWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendWithVibration(R.id.btnG);
                break;
            case R.id.btnB:
                sendWithVibration(R.id.btnB);
                break;
            case R.id.btnY:
                sendWithVibration(R.id.btnY);
                break;

            // Toggles between the two layouts without sending anything. isShown is true only when
            // the view and all of its ancestors are visible and it is attached, so if a parent is
            // hidden the else branch runs and the dialpad is made visible.
            case R.id.btnNumpad:
                if(dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = getActivity();
        // The first call builds everything; later calls for this fragment instance reuse the kept
        // rootView and skip all setup, so buttons, codes and listeners are prepared only once.
        if (rootView == null) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Made before any click can reach sendCode, which reports errors through it.
            fallback = new IrErrorNotifier(getActivity());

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
            // Both layouts must exist in all_ir_fragments, because the numpad toggle calls methods
            // on them directly.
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


            // Keys are the same view ids that onClick passes to sendCode, so each button's id and
            // its entry here must match. Every string goes through convertPattern once, at
            // creation, so a press only splits and parses decimal numbers.
            irCodes = new SparseArray();

            irCodes.put(R.id.imgVolumeDown, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036E"));
            irCodes.put(R.id.imgVolumeUp, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036E"));
            irCodes.put(R.id.imgChannalUp, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.imgChannalDown, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.btnMute, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.btnAvTv, convertPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
            irCodes.put(R.id.btnChanelList, convertPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, convertPattern("0000 006D 0000 0013 0071 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 005F 0013 003A 0013 0095 0013 036C"));
            irCodes.put(R.id.btnOne, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.btnTwo, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.btnThree, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.btnFour, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.btnFive, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.btnSix, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.btnSeven, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.btnEight, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.btnNine, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.btnZero, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.btnPower, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0098 0013 036E"));
            irCodes.put(R.id.btnMenu, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D"));

            // These four entries have a nonzero third header token; convertPattern discards it
            // and, as for every other entry, turns all tokens after the header into one flat list
            // of durations.
            irCodes.put(R.id.btnR, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.arrowUp, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.arrowLeft, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D"));
            irCodes.put(R.id.arrowRight, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.arrowDown, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D"));
            irCodes.put(R.id.arrowOk, convertPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));

            // Every button, the numpad one included, shares this fragment as its listener; onClick
            // tells them apart by view id.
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

            // Assigned after the listeners are set; clicks are dispatched on the main thread only
            // after this method has returned the view, by which point the field holds the
            // transmitter.
            irTransmitter = new IrTransmitter(activity);

            // An exception from querying the emitter is swallowed here, so a failing IR query does
            // not stop view creation.
            try {
                irTransmitter.hasIrEmitter();
            } catch (Exception e) {

            }

            // Reads the carrier ranges the hardware reports only when an emitter is present; any
            // exception is swallowed for the same reason as above.
            try {
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] carrierFrequencies = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : carrierFrequencies) {
                        int start = range.getMinFrequency();
                        int end = range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }

        // Returns the kept view, which is the newly inflated one on the first call and the same
        // instance afterwards.
        return rootView;
    }

}
