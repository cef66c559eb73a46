/*
 * Drives an on-screen infrared remote control. onCreateView builds the view once: it looks up each
 * key, registers this fragment as the click listener for all of them, and fills irCodes with one
 * converted Pronto string per view ID. A click goes through onClick to pressKey, which calls
 * sendCode with the view's own ID and then vibrates. sendCode looks up that ID's string, splits it
 * into a carrier frequency and a duration pattern, and passes both to irTransmitter. The numpad
 * key does not send anything; it swaps which of two layouts is visible. rootView, irCodes,
 * errorNotifier and irTransmitter are set only inside onCreateView, so sending depends on that
 * method having run first.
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
 * Fragment that maps each key view to a stored IR pattern and sends that pattern when the key is
 * tapped; a single onClick handles every key.
 */
public class RemoteFragment6 extends Fragment implements View.OnClickListener {
    /**
     * Built on the first onCreateView call and reused after that; a non-null value is what stops
     * the setup from running again.
     */
    public View rootView;
    /**
     * Created at the end of the first onCreateView; sendCode asks it whether an emitter exists and
     * sends through it.
     */
    public IrTransmitter irTransmitter;
    /**
     * Created in onCreateView; sendCode calls it whenever sending fails or no emitter is present.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Key is the view ID that onClick passes on; value is a string of the form
     * "frequency,duration,duration,...", produced by convertProntoCode.
     */
    public SparseArray<String> irCodes;
    /**
     * Key views found in onCreateView; each one's ID is also its key in irCodes.
     */
    public ImageView btnPower;
    public ImageView btnVolumeUp;
    public ImageView btnVolumeDown;
    public ImageView btnChannelUp;
    public ImageView btnChannelDown;
    public ImageView btnMute;
    public ImageView btnAvTv;
    public ImageView btnChannelList;
    public ImageView btnIndex;
    public ImageView btnOne;
    public ImageView btnTwo;
    public ImageView btnThree;
    public ImageView btnFour;
    public ImageView btnFive;
    public ImageView btnSix;
    public ImageView btnSeven;
    public ImageView btnEight;
    public ImageView btnNine;
    public ImageView btnZero;
    public ImageView arrowUp;
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public ImageView arrowDown;
    public ImageView arrowOk;
    public ImageView btnMenu;
    public ImageView btnRed;
    public ImageView btnGreen;
    public ImageView btnNumpad;
    public ImageView btnYellow;
    public ImageView btnBlue;
    /**
     * The numpad key toggles these two layouts so that only one of them is visible at a time.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Refreshed on every onCreateView call; pressKey uses it to get the vibrator service.
     */
    public FragmentActivity activity;

    // Converts a Pronto hex code into "carrierFrequency,duration,duration,...";
    // returns the input unchanged if it cannot be parsed.
    public final String convertProntoCode(String pattern) {
        try {
            // Copies into an ArrayList because the list from Arrays.asList has a fixed size and
            // its remove calls would throw; words are split on single spaces, so a double space
            // yields an empty word that makes parseInt fail.
            ArrayList<String> tempPattern = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // Drops the leading format word without checking it, so any value in that slot is
            // accepted.
            tempPattern.remove(0);
            // This is the hex frequency word, not hertz; for example "006D" parses to 109 and is
            // used below both to scale the durations and to work out the carrier rate.
            int frequency = Integer.parseInt(tempPattern.remove(0), 16);
            // burst pair counts
            tempPattern.remove(0);
            // The counts are discarded, so every remaining word is converted, and the once and
            // repeat sequences end up joined into a single pattern. An empty input has no words
            // left to remove at this point, so it throws and comes back unchanged.
            tempPattern.remove(0);
            // Overwrites each word in place with its scaled value, so the order of the durations
            // is kept.
            for (int i = 0; i < tempPattern.size(); ++i) {
                int nol = Integer.parseInt(tempPattern.get(i), 16);
                // Every duration is scaled by the carrier period, frequency * 0.241246 µs, so with
                // 006D 0015 (21) becomes 552 and 0040 (64) becomes 1683.
                int newInt = (int) Math.round(nol * frequency * 0.241246);
                // With frequency 109, the lead pair "0155 00AA" (341 and 170 cycles) becomes 8967
                // and 4470.
                tempPattern.set(i, Integer.toString(newInt));
            }
            // Puts the carrier rate in hertz at the front, computed as one million divided by the
            // period in microseconds. The cast truncates instead of rounding: 006D gives 38028
            // (from 38028.87), 006E gives 37683 and 006C gives 38380.
            tempPattern.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));
            // pattern is reassigned only after every word has parsed, so any exception before this
            // point leaves the caller's input as the return value.
            pattern = "";
            for (String str : tempPattern) {
                // Every word gets a trailing comma, for example "38028,8967,4470,552,...,". This
                // is harmless because String.split in sendCode drops trailing empty strings.
                pattern += str + ",";
            }
        } catch (Exception ignored) {}
        // The result is either the converted comma list or the original string; callers cannot
        // tell these apart except by the format.
        return pattern;
    }

    /**
     * Sends the pattern stored under a view ID. Any failure ends in errorNotifier.showError and is
     * not passed on to the caller: a key with no entry (String.valueOf turns null into "null"), an
     * entry that was never converted, or an empty entry.
     */
    public final void sendCode(int code) {
        try {
            // Checked on every press, so a device with no emitter shows the error each time and
            // never reaches the parsing below.
            if (irTransmitter.hasIrEmitter()) {
                // parts[0] is the carrier frequency in hertz; every later element is one duration.
                String[] parts = String.valueOf(irCodes.get(code)).split(",");
                // One slot smaller than parts because the first element is the frequency and not a
                // duration; with "38028,8967,4470," the array is {8967, 4470}.
                int[] pattern = new int[parts.length - 1];
                for (int i = 0; i < pattern.length; ++i) {
                    // Shifted by one so that pattern[0] holds the first duration; parts must be
                    // decimal at this stage, which convertProntoCode has already ensured.
                    pattern[i] = Integer.parseInt(parts[i + 1]);
                }
                // The duration array comes first and the frequency second in this call; both come
                // from the same stored string.
                irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));
            } else {
                // Logged and also shown to the user, so a device without an emitter gets a visible
                // message and not just a log line.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // Covers parse errors and anything thrown by the transmitter, so one bad entry does
            // not stop later presses.
            errorNotifier.showError();
        }
    }

    /**
     * Handles one key press: the send attempt, then 100 ms of haptic feedback. The vibration runs
     * even when sending showed an error, so every tap gets feedback.
     */
    public final void pressKey(int id) {
        // sendCode already catches its own exceptions; this outer catch also makes sure the
        // vibration below is reached.
        try {
            sendCode(id);
        } catch (Exception e) {

        }
        // Uses the activity saved in onCreateView, so this relies on onCreateView having run.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26; older releases take the path that passes a
        // plain duration.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Same 100 ms as the branch above, so both API paths give the same feedback length.
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each sending case passes its own view ID, which is also that key's irCodes key, so
        // adding a key needs a matching case, an irCodes entry and a listener registration.
        switch (v.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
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
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so if an
                // ancestor is hidden this branch is skipped and the dialpad is made visible.
                if (dialpadLayout.isShown()) {
                    // The two visibilities are always set as a pair, so after a click exactly one
                    // of the two layouts is showing.
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the null check so that pressKey vibrates through the current activity
        // even when the view is reused.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built together with the view, so errors can be shown from the first click onward.
            errorNotifier = new IrErrorNotifier(getActivity());
            // Each ID must exist in all_ir_fragments, because the setOnClickListener calls below
            // dereference these fields.
            btnPower = rootView.findViewById(R.id.btnPower);
            btnVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            btnVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            btnChannelUp = rootView.findViewById(R.id.imgChannalUp);
            btnChannelDown = rootView.findViewById(R.id.imgChannalDown);
            btnMute = rootView.findViewById(R.id.btnMute);
            btnAvTv = rootView.findViewById(R.id.btnAvTv);
            btnChannelList = rootView.findViewById(R.id.btnChanelList);
            btnIndex = rootView.findViewById(R.id.btnIndex);
            btnOne = rootView.findViewById(R.id.btnOne);
            btnTwo = rootView.findViewById(R.id.btnTwo);
            btnThree = rootView.findViewById(R.id.btnThree);
            btnFour = rootView.findViewById(R.id.btnFour);
            btnFive = rootView.findViewById(R.id.btnFive);
            btnSix = rootView.findViewById(R.id.btnSix);
            btnSeven = rootView.findViewById(R.id.btnSeven);
            btnEight = rootView.findViewById(R.id.btnEight);
            btnNine = rootView.findViewById(R.id.btnNine);
            btnZero = rootView.findViewById(R.id.btnZero);
            // These two containers are the pair that the numpad key switches between.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUp = rootView.findViewById(R.id.arrowUp);
            arrowLeft = rootView.findViewById(R.id.arrowLeft);
            arrowRight = rootView.findViewById(R.id.arrowRight);
            arrowDown = rootView.findViewById(R.id.arrowDown);
           arrowOk = rootView.findViewById(R.id.arrowOk);
            btnMenu = rootView.findViewById(R.id.btnMenu);
            btnRed = rootView.findViewById(R.id.btnR);
            btnGreen = rootView.findViewById(R.id.btnG);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnYellow = rootView.findViewById(R.id.btnY);
            btnBlue = rootView.findViewById(R.id.btnB);

            // Filled once here, so every string is converted a single time and each press only
            // splits and parses decimals; each key uses the same view ID that onClick passes to
            // pressKey.
            irCodes = new SparseArray<>();
            //volume down
            irCodes.put(R.id.imgVolumeDown, convertProntoCode(""));
            //volume up
            irCodes.put(R.id.imgVolumeUp, convertProntoCode(""));
            //channel up
            irCodes.put(R.id.imgChannalUp, convertProntoCode("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0003 0001 0055 0015 0E60 0155 0055 0015 0E60"));
            //channel down
            irCodes.put(R.id.imgChannalDown, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
            //mute
            irCodes.put(R.id.btnMute, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0043 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //av/tv
            irCodes.put(R.id.btnAvTv, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0640 0155 0055 0015 0E41"));
            //channel list
            irCodes.put(R.id.btnChanelList, convertProntoCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            //index
            irCodes.put(R.id.btnIndex, convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));
            //1
            irCodes.put(R.id.btnOne, convertProntoCode("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0003 0001 0011 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //2
            irCodes.put(R.id.btnTwo, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0014 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //3
            irCodes.put(R.id.btnThree, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //4
            irCodes.put(R.id.btnFour, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //5
            irCodes.put(R.id.btnFive, convertProntoCode("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));
            //6
            irCodes.put(R.id.btnSix, convertProntoCode("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));
            //7
            irCodes.put(R.id.btnSeven, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //8
            irCodes.put(R.id.btnEight, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //9
            irCodes.put(R.id.btnNine, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
            //0
            irCodes.put(R.id.btnZero, convertProntoCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            //power
            irCodes.put(R.id.btnPower, convertProntoCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
            //menu
            irCodes.put(R.id.btnMenu, convertProntoCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            //r
            irCodes.put(R.id.btnR, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            //g
            irCodes.put(R.id.btnG, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            //y
            irCodes.put(R.id.btnY, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            //b
            irCodes.put(R.id.btnB, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            //arrorw up
            irCodes.put(R.id.arrowUp, convertProntoCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            //arrow left
            irCodes.put(R.id.arrowLeft, convertProntoCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            //arrow right
            irCodes.put(R.id.arrowRight, convertProntoCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            //arrow down
            irCodes.put(R.id.arrowDown, convertProntoCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
            //arrow ok
            irCodes.put(R.id.arrowOk, convertProntoCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

            // Registers this fragment as the one shared listener; the IDs of these views must
            // match the cases in onClick.
            btnPower.setOnClickListener(this);
            btnVolumeDown.setOnClickListener(this);
            btnVolumeUp.setOnClickListener(this);
            btnChannelUp.setOnClickListener(this);
            btnChannelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChannelList.setOnClickListener(this);
            btnIndex.setOnClickListener(this);
            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
            btnThree.setOnClickListener(this);
            btnFour.setOnClickListener(this);
            btnFive.setOnClickListener(this);
            btnSix.setOnClickListener(this);
            btnSeven.setOnClickListener(this);
            btnEight.setOnClickListener(this);
            btnNine.setOnClickListener(this);
            btnZero.setOnClickListener(this);
            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnRed.setOnClickListener(this);
            btnGreen.setOnClickListener(this);
            // Registered like the other keys, but its case in onClick toggles the layouts and
            // sends nothing.
            btnNumpad.setOnClickListener(this);
           btnYellow.setOnClickListener(this);
            btnBlue.setOnClickListener(this);

            /*Device Test*/
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
            } catch (Exception ignored) {}
            try {
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {}
        }
        // Returns the cached view on every call, so the fields, listeners and irCodes from the
        // first inflation stay in use.
        return rootView;
    }
}
