/*
 * Shows a set of remote-control buttons and, on each tap, sends the infrared pattern stored for
 * that button's view id, then vibrates briefly. onCreateView does all setup once: it inflates the
 * layout, looks up the buttons, fills codeMap by turning each hard-coded Pronto-style hex string
 * into a comma-separated frequency and duration list through toTimingString, and registers the
 * fragment as every button's click listener. onClick passes each known id to sendCodeWithHaptic,
 * which calls sendCode to split the stored string back into a carrier frequency and an int pattern
 * for IrTransmitter. The numpad button instead swaps which of two layouts is visible. A missing
 * emitter or a malformed entry is reported through IrErrorNotifier rather than thrown.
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
import java.util.List;

/**
 * Implements OnClickListener itself, so a single onClick serves every button, and each button's
 * view id doubles as its key in codeMap.
 */
public class IrRemoteFragment102 extends Fragment implements View.OnClickListener{

    private static final String LOG = "LOG";
    /**
     * Assigned only on the first onCreateView run; sendCode calls showError on it for every
     * failure it catches.
     */
    public IrErrorNotifier notifier;
    /**
     * Assigned only on the first onCreateView run and queried by sendCode before each transmit.
     */
    public IrTransmitter irTransmitter;
    /**
     * Maps a view id to the string made by toTimingString: carrier frequency first, then
     * durations, comma-separated with a trailing comma. It is a raw SparseArray, so get returns
     * Object and sendCode turns it into text with String.valueOf.
     */
    public SparseArray codeMap;
    /**
     * Reassigned on every onCreateView call, unlike the views, and used to reach the vibrator
     * service.
     */
    public FragmentActivity activity;
    /**
     * Kept across onCreateView calls; once it is non-null, inflation and all setup are skipped, so
     * layout, codes and listeners are built once per fragment instance.
     */
    public View rootView;
    /**
     * Two containers that onClick shows alternately when the numpad button is pressed.
     */
    public RelativeLayout dialpadLayout,numbersLayout;
    /**
     * Every one of these gets this fragment as its click listener, and for all but the numpad
     * button the view id is also the codeMap key.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton,muteButton,avTvButton,
            channelListButton,indexButton,arrowUpButton,arrowLeftButton,arrowRightButton,arrowDownButton,
            oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton,zeroButton,okButton,
            menuButton,rButton,gButton,yButton,bButton,numpadButton;


    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged if it can't be parsed
    public final String toTimingString(String ircode) {
        // Any exception, such as too few words for the four header removals or a word that is not
        // hex, lands in the catch. The original string then comes back, and sendCode fails to
        // parse it and shows an error.
        try {
            String newItem = "";
            // The first four words are treated as a header: the first is discarded, the second is
            // the carrier word, and the third and fourth are dropped; everything after them is
            // taken as durations.
            List<String> list = new ArrayList<>(Arrays.asList(ircode.split(" ")));
            list.remove(0);
            // Parsed as hex, so 006D gives 109, 006C gives 108 and 007F gives 127.
            int frequency = Integer.parseInt(list.remove(0), 16);
            // The two pair counts are discarded unread, so every remaining word is emitted once,
            // in order. A code with both a once and a repeat section, like the 0022 0002 entry,
            // sends both sections back to back.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                // Every burst word is multiplied by the carrier period, word * 0.241246 µs, and
                // rounded. For example, with 006D, 000A becomes 263 and 0046 becomes 1841.
                list.set(i, String.valueOf((int) Math.round(Integer.valueOf(list.get(i), 16) * frequency * 0.241246)));
            }
            // Frequency in Hz is 1000000 divided by the period in microseconds, truncated by the
            // cast rather than rounded. With 007F = 127 the period is 30.638242 and the result is
            // 32638. It is inserted at index 0 after the loop, so the loop never scales it. A 0000
            // carrier word makes the double division yield Infinity, which the cast turns into
            // Integer.MAX_VALUE without an exception, and every duration becomes 0.
            list.add(0, String.valueOf((int) (1000000 / (frequency * 0.241246))));
            Iterator<String> it = list.iterator();
            // Leaves a trailing comma, such as "38028,263,1841,...,". split(",") in sendCode drops
            // the trailing empty entry, so the output stays parseable.
            while (it.hasNext()) {
                newItem = newItem + it.next() + ",";
            }
            return newItem;
        } catch (Exception e) {
            // This returns the hex text itself, which has spaces and no commas.
            return ircode;
        }
    }

    /**
     * Looks up btn in codeMap and transmits it. Field 0 is the carrier frequency, and fields 1 to
     * n-1 are the durations in microseconds.
     */
    public final void sendCode(int btn) {

        try {
            // Checked on every press, so a device without an emitter gets the error notice instead
            // of a transmit call.
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry gives null, which String.valueOf turns into "null"; parseInt
                // on it then throws and the catch shows the error. The same happens for a string
                // toTimingString left unconverted.
                String[] parts = String.valueOf(codeMap.get(btn)).split(",");
                // One slot fewer than the fields, because field 0 is the frequency. For
                // "38028,263,1841," parts has three entries and pattern becomes {263, 1841}.
                int[] pattern = new int[parts.length - 1];
                for (int i = 0; i < parts.length - 1; i++) {
                    pattern[i] = Integer.parseInt(parts[i + 1]);
                }
                // IrTransmitter takes the pattern first and the frequency second.
                irTransmitter.transmit(pattern,Integer.parseInt(parts[0]));
            } else {
                Log.e(LOG, "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            // Any exception from the block above, including one from transmit, gets this same
            // notice and nothing is rethrown.
            notifier.showError();
        }
    }

    /**
     * Sends the code and then vibrates for 100 ms whether or not sending worked.
     */
    public final void sendCodeWithHaptic(int btn) {

        // sendCode catches its own exceptions; this catch also absorbs anything thrown by its
        // error handling, so the vibration below still runs.
        try{
            sendCode(btn);
        }catch (Exception e){
        }

        Vibrator vibe = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The same 100 ms pulse either way. VibrationEffect needs API 26, so older releases get
        // the plain duration overload.
        if (Build.VERSION.SDK_INT >= 26) vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        else vibe.vibrate(100);
    }


    @Override
    public final void onClick(View view) {
        // Each case passes the clicked id straight on, so it must match a codeMap key set in
        // onCreateView. Ids with no case here do nothing.
        switch (view.getId()) {
            case R.id.btnPower:
                sendCodeWithHaptic(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                sendCodeWithHaptic(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                sendCodeWithHaptic(R.id.imgVolumeDown);
                break;
            case R.id.imgChannalUp:
                sendCodeWithHaptic(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendCodeWithHaptic(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                sendCodeWithHaptic(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendCodeWithHaptic(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendCodeWithHaptic(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendCodeWithHaptic(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendCodeWithHaptic(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendCodeWithHaptic(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendCodeWithHaptic(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendCodeWithHaptic(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendCodeWithHaptic(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendCodeWithHaptic(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendCodeWithHaptic(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendCodeWithHaptic(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendCodeWithHaptic(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendCodeWithHaptic(R.id.btnZero);
                break;

            case R.id.arrowUp:
                sendCodeWithHaptic(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendCodeWithHaptic(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendCodeWithHaptic(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendCodeWithHaptic(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendCodeWithHaptic(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                sendCodeWithHaptic(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendCodeWithHaptic(R.id.btnR);
                break;
            case R.id.btnG:
                sendCodeWithHaptic(R.id.btnG);
                break;
            case R.id.btnY:
                sendCodeWithHaptic(R.id.btnY);
                break;
            case R.id.btnB:
                sendCodeWithHaptic(R.id.btnB);
                break;

            // The numpad button sends no IR code and triggers no vibration.
            case R.id.btnNumpad:
                // isShown also requires every ancestor to be visible, so if a parent is hidden
                // this takes the else branch even when the dialpad itself is VISIBLE.
                if (dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * activity is refreshed on every call, but all other setup runs only while rootView is still
     * null; later calls return the same view object.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity=getActivity();
        if (rootView == null) {

            // attachToRoot is false, because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Gets the same activity value that was just stored in activity.
            notifier=new IrErrorNotifier(getActivity());

            powerButton = rootView.findViewById(R.id.btnPower);
            volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView.findViewById(R.id.imgChannalDown);

            muteButton=rootView.findViewById(R.id.btnMute);
            avTvButton=rootView.findViewById(R.id.btnAvTv);
            channelListButton=rootView.findViewById(R.id.btnChanelList);
            indexButton=rootView.findViewById(R.id.btnIndex);

            oneButton=rootView.findViewById(R.id.btnOne);
            twoButton=rootView.findViewById(R.id.btnTwo);
            threeButton=rootView.findViewById(R.id.btnThree);
            fourButton=rootView.findViewById(R.id.btnFour);
            fiveButton=rootView.findViewById(R.id.btnFive);
            sixButton=rootView.findViewById(R.id.btnSix);
            sevenButton=rootView.findViewById(R.id.btnSeven);
            eightButton=rootView.findViewById(R.id.btnEight);
            nineButton=rootView.findViewById(R.id.btnNine);
            zeroButton=rootView.findViewById(R.id.btnZero);

            // The two containers that onClick's numpad case swaps between.
            dialpadLayout=rootView.findViewById(R.id.rlDialpad);
            numbersLayout=rootView.findViewById(R.id.rlNumbers);

            arrowUpButton=rootView.findViewById(R.id.arrowUp);
            arrowLeftButton=rootView.findViewById(R.id.arrowLeft);
            arrowRightButton=rootView.findViewById(R.id.arrowRight);
            arrowDownButton=rootView.findViewById(R.id.arrowDown);
            okButton=rootView.findViewById(R.id.arrowOk);

            menuButton=rootView.findViewById(R.id.btnMenu);
            rButton=rootView.findViewById(R.id.btnR);
            gButton=rootView.findViewById(R.id.btnG);
            numpadButton=rootView.findViewById(R.id.btnNumpad);
            yButton=rootView.findViewById(R.id.btnY);
            bButton=rootView.findViewById(R.id.btnB);

            // To add a button, it needs an entry here with the same id, plus a findViewById, a
            // setOnClickListener and a case in onClick.
            codeMap = new SparseArray();
            // Carrier word 006D = 109 gives a period of 26.295814 µs and 38028 Hz. Durations scale
            // the same way: 001E becomes 789 and 0677 becomes 43520.
            codeMap.put(R.id.imgVolumeDown, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.imgVolumeUp, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.imgChannalUp, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.imgChannalDown, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnMute, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            // Carrier word 007F gives 32638 Hz. Here 000A becomes 306, 001D becomes 889, 0044
            // becomes 2083 and 030E becomes 23959.
            codeMap.put(R.id.btnAvTv,toTimingString("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
            // Carrier word 006C = 108 gives a period of 26.054568 µs and 38380 Hz. The first
            // words, 015B and 00AD, become 9041 and 4507, and 0016 becomes 573. The 0022 and 0002
            // counts are ignored, so both sections, ending with 0E6C as 96193, are sent once.
            codeMap.put(R.id.btnChanelList,toTimingString("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
            codeMap.put(R.id.btnIndex,toTimingString("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));

            // The digit codes share the 006D carrier and header with the volume and channel codes,
            // so they convert the same way.
            codeMap.put(R.id.btnOne, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnTwo, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnThree, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnFour, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnFive, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnSix, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnSeven, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnEight, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnNine, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnZero, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));


            codeMap.put(R.id.btnPower, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.btnMenu, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            // The color keys R, G and Y use the 007F format, so their durations match the values
            // worked out for the AV/TV entry.
            codeMap.put(R.id.btnR, toTimingString("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
            codeMap.put(R.id.btnG, toTimingString("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
            codeMap.put(R.id.btnY, toTimingString("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 030E"));
            // Carrier word 0073 = 115 gives 1000000 / 27.7433, truncated to 36044. The durations
            // are scaled by that carrier period.
            codeMap.put(R.id.btnB, toTimingString("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));

            // The arrow codes use the 006D format, while the OK entry below uses 007F.
            codeMap.put(R.id.arrowUp, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.arrowLeft, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.arrowRight, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.arrowDown, toTimingString("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
            codeMap.put(R.id.arrowOk,toTimingString("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));


            // Registered only after codeMap is filled. The numpad button is registered too, but it
            // has no codeMap entry because onClick handles it without sending.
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
            okButton.setOnClickListener(this);

            menuButton.setOnClickListener(this);
            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            //check hardware support
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created once with the cached view. sendCode checks hasIrEmitter again on every press.
            irTransmitter = new IrTransmitter(activity);

            // Exceptions from this probe are swallowed, so onCreateView still returns the view if
            // the query fails.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange frequencyRange : irTransmitter.getCarrierFrequencies()) {
                        frequencyRange.getMinFrequency();
                        frequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }

        }


        // On later calls this is the view built the first time, with its listeners and codes
        // unchanged.
        return rootView;
    }
}
