/*
 * Turns taps on a TV remote layout into infrared transmissions, with a short vibration for each
 * tap. onCreateView inflates the layout once and converts each hex code into a
 * "frequency,t1,t2,...," string with encodeIrPattern. It stores these strings in irCodeMap keyed
 * by button view id and registers the fragment as the click listener for every button. onClick
 * passes the tapped id to pressKey, which calls sendIrCode to parse the stored string back into a
 * frequency and an int pattern for IrTransmitter; the numpad button instead swaps two layouts. A
 * parse failure or a device without an emitter ends in IrErrorNotifier.showError.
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
 * One instance handles every button's clicks itself; onClick dispatches on the view id, so each
 * button needs no listener of its own.
 */
public class IrRemoteFragment3 extends Fragment implements View.OnClickListener {
    /**
     * Looked up once in onCreateView; their ids double as the keys of irCodeMap and as the ids
     * passed to pressKey.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton,
            muteButton, avTvButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton,
            arrowDownButton, arrowOkButton, menuButton, redButton, greenButton, numpadButton,
            yellowButton, blueButton;
    /**
     * Raw SparseArray from view id to the encoded string from encodeIrPattern; sendIrCode reads
     * values through String.valueOf, so a missing key becomes the text "null".
     */
    public SparseArray irCodeMap;
    /**
     * Created in onCreateView after the map is filled; sendIrCode asks it for an emitter before
     * each send.
     */
    public IrTransmitter irTransmitter;

    /**
     * Reassigned on every onCreateView call, even when the view is reused, so pressKey always
     * vibrates through the current host.
     */
    public FragmentActivity activity;
    /**
     * Shown when there is no emitter or when sending throws; built from the host activity in
     * onCreateView.
     */
    public IrErrorNotifier unsupportedNotifier;
    /**
     * Cached so a later onCreateView call returns the same tree without rebuilding buttons, codes
     * or listeners.
     */
    public View rootView;
    /**
     * The numpad button flips these two: when one is set GONE the other is set VISIBLE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;




    // Converts a hex IR code into a comma-separated list: carrier frequency first, then the timings scaled by 26.
    // Returns the input unchanged if it cannot be parsed.
    public final String encodeIrPattern(String code){
        try{
            // skip the first word, read the frequency, then skip the next two words
            String frequency, result;

            // Words are split on single spaces, so doubled spaces would yield empty words, and
            // Integer.parseInt rejects those. The words go into an ArrayList copy because the list
            // from Arrays.asList has a fixed size and its remove would throw.
            String[] arr = code.split(" ");
            ArrayList<String> miniArray = new ArrayList<String>(Arrays.asList(arr));
            // The first word is dropped without being read.
            miniArray.remove(0);
            frequency =  miniArray.get(0);
            // The frequency word is read as hex and turned into a whole number by the fixed
            // formula. For example, a word of 0064 (100) gives 100 * 0.241246 = 24.1246, and
            // 1000000 / 24.1246 ≈ 41451.5, floored to 41451. A word of 0000 divides by zero to
            // Infinity, and the later int cast turns that into Integer.MAX_VALUE.
            double freq = 1000000/(double)(Integer.parseInt(frequency, 16)*0.241246);
            freq = Math.floor(freq);
            // Index 0 still holds the frequency word, which was only read. These three removals
            // drop it and the two words after it, so the timings start at index 0.
            miniArray.remove(0);
            miniArray.remove(0);
            miniArray.remove(0);
            // Each remaining word is parsed as hex, multiplied by 26 and written back in decimal.
            // For example, 0010 (16) becomes 416. A word that is not valid hex throws, and the
            // method returns its input.
            for(int i=0; i<miniArray.size(); i++){
                int hex = Integer.parseInt(miniArray.get(i), 16);
                hex *= 26;
                miniArray.set(i, Integer.toString(hex));
            }
            // The frequency goes in front, cast from the floored double to int, so sendIrCode can
            // take it as split[0].
            miniArray.add(0, Integer.toString((int) freq));
            result = "";
            // Every item, the last included, gets a trailing comma. sendIrCode splits on commas,
            // and String.split drops trailing empty strings, so the final comma adds no element.
            for(String item: miniArray){
                result += item+",";
            }
            return result;
        }catch (Exception e){
            return code;
        }
    }
    /**
     * Converts the stored string for id back into numbers and transmits it. Every exception inside
     * is caught and ends in showError.
     */
    public final void sendIrCode(int id){
            try {
                if(irTransmitter.hasIrEmitter()){
                // An id with no entry yields "null", which splits to one element. The pattern
                // array is then empty, and parsing split[0] throws into the catch. The same
                // happens when encodeIrPattern returned its spaced input unchanged.
                String irCode = String.valueOf(irCodeMap.get(id));
                String split[] =irCode.split(",");
                // The first element is the frequency, so the pattern has one slot fewer than the
                // split. For example, "41451,416,832," gives the pattern [416, 832] and the
                // frequency 41451.
                int irCodeNew[] =new int[split.length-1];
                // i fills the pattern from 0 while j reads the split from 1, skipping the
                // frequency.
                for (int i=0,j=1;j<split.length;i++,j++){
                    String value= split[j];
                    irCodeNew[i]=(Integer.parseInt(value));
                }
                    irTransmitter.transmit(irCodeNew, Integer.parseInt(split[0]));
                } else {
                    // On a device with no emitter, nothing is parsed; the failure is logged and
                    // the user is notified.
                    Log.e("LOG", "not supported options" );
                    unsupportedNotifier.showError();
                }
            }catch (Exception e){
                unsupportedNotifier.showError();
            }
    }
    /**
     * Sends the code for id and then vibrates for 100 ms whether or not the send worked. The empty
     * catch keeps a throw from sendIrCode from skipping the vibration.
     */
    public final void pressKey(int id){
        try {
            sendIrCode(id);
        }catch (Exception ignored){
        }
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE) ;
        // VibrationEffect exists only from API 26 (O). Older versions fall back to the plain
        // duration overload of vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

        }
        else{
            v.vibrate(100);
        }
    }
    @Override
    public final void onClick(View view) {
        // Ids not listed here do nothing. Every listed id except the numpad is passed through
        // unchanged as the irCodeMap key.
        switch (view.getId()){
            case R.id.btnNumpad:
                // isShown is true only if the dial pad and all its ancestors are visible, so a
                // hidden parent also leads to the dial pad being shown.
                if(dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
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
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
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
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed before the cache check, because a reused view may sit under a new host
        // activity.
        activity= getActivity();
        // Everything inside runs once per fragment instance; later calls only return the cached
        // tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any button can be tapped, since both failure paths in sendIrCode call
            // it.
            unsupportedNotifier =new IrErrorNotifier(getActivity());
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
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);
            // Only ids added below can be sent. The numpad id has no entry because onClick never
            // passes it to pressKey.
            this.irCodeMap = new SparseArray();
            // Each hex code is encoded once here rather than on every tap, so sendIrCode only
            // splits and parses decimal numbers.
            this.irCodeMap.put(R.id.imgVolumeDown, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.imgVolumeUp, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.imgChannalUp, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.imgChannalDown, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnMute, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnAvTv, encodeIrPattern("0000 006D 0000 0013 0072 0072 0012 0038 0012 0038 0012 0038 0012 0038 0012 0038 0012 0038 0012 005F 0012 0038 0012 0038 0012 0038 0012 0038 0012 0038 0012 005F 0012 005F 0012 005F 0012 005F 0012 0096 0012 036B"));
            this.irCodeMap.put(R.id.btnChanelList, encodeIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodeMap.put(R.id.btnIndex, encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
            this.irCodeMap.put(R.id.btnOne, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnTwo, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnThree, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnFour, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnFive, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnSix, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnSeven, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnEight, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnNine, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnZero, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnPower, encodeIrPattern("0000 006B 0000 0013 0073 0073 0012 003A 0012 003A 0012 003A 0012 003A 0012 003A 0012 003A 0012 0061 0012 003A 0012 003A 0012 003A 0012 003A 0012 003A 0012 0061 0012 003A 0012 0061 0012 0061 0012 0098 0012 036C"));
            this.irCodeMap.put(R.id.btnMenu, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.btnR, encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodeMap.put(R.id.btnG, encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            this.irCodeMap.put(R.id.btnY, encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodeMap.put(R.id.btnB, encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.irCodeMap.put(R.id.arrowUp, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.arrowLeft, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.arrowRight, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.arrowDown, encodeIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
            this.irCodeMap.put(R.id.arrowOk, encodeIrPattern("0000 006B 0000 0026 015B 00AD 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0625 015B 0056 0015 0E95 015B 0056 0015 04EB"));
            // Every button, the numpad included, routes to this fragment's onClick.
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
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);
            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after the listeners are set. Taps are only delivered after this method
            // returns, so sendIrCode sees it as non-null.
            this.irTransmitter = new IrTransmitter(this.activity);
            try{
                irTransmitter.hasIrEmitter();
                if(irTransmitter.hasIrEmitter()){
                    for(ConsumerIrManager.CarrierFrequencyRange range: irTransmitter.getCarrierFrequencies()){
                        range.getMinFrequency(); range.getMaxFrequency();
                    }
                }
            }catch (Exception e){

            }
        }
        // The same cached view is returned on every call, whether or not it was just built.
        return rootView;
    }
}
