/*
 * Turns a built-in table of hex IR codes into numeric patterns, then sends one through the
 * device's IR emitter whenever a remote-control button on the screen is tapped. onCreateView binds
 * the buttons, converts every code once with encodeIrPattern into a "frequency,duration,..."
 * string, and stores each string in irCodes under the id of its button. Each tap reaches onClick,
 * which passes the view id to sendKeyWithVibration. That method calls sendIrKey, which splits the
 * stored string back into numbers and hands them to IrTransmitter, then vibrates. The numpad
 * button sends nothing; it switches between the dialpad and numbers layouts.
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
 * The fragment is its own click listener, so one onClick handles every button registered in
 * onCreateView.
 */
public class  IrRemoteFragment26 extends Fragment implements View.OnClickListener {

    /**
     * These are assigned only on the first onCreateView call, together with the rest of the setup.
     */
    public ImageView  volumeDownButton , volumeUpButton ,channelUpButton , channelDownButton ,powerButton ,muteButton ,avTvButton , channelListButton ,indexButton ,oneButton ,twoButton ,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton  ,zeroButton;
    public ImageView arrowUpButton , arrowDownButton , arrowLeftButton , arrowRightButton ,arrowOkButton,menuButton;
    public ImageView redButton ,greenButton,yellowButton,blueButton,numpadButton;
    /**
     * After a tap on btnNumpad, exactly one of these two layouts is visible.
     */
    public RelativeLayout dialpadLayout , numbersLayout;
    /**
     * Keys are view ids and values are the comma-separated strings built by encodeIrPattern.
     * onClick uses the tapped view's id directly as the lookup key, so an entry must be stored
     * under the same id as its button.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView; sendIrKey checks hasIrEmitter on it before every send.
     */
    public IrTransmitter transmitter;
    public IrErrorNotifier feedback ;
    /**
     * Kept after the first inflation, so later onCreateView calls return the same view and skip
     * all setup below.
     */
    public View rootView;
    /**
     * Refreshed on every onCreateView call; sendKeyWithVibration uses it to get the vibrator
     * service.
     */
    public FragmentActivity activity;

    // Converts a hex IR code into "frequency,duration,duration,..." text
    public final String encodeIrPattern(String s){
        try{
        Integer xmitTime;

        // Arrays.asList returns a fixed-size list that rejects remove, so it is copied into an
        // ArrayList before the header words are taken off the front.
        ArrayList pattern = new ArrayList(Arrays.asList(s.split(" ")));
        // Each remove(0) shifts the list left, so the four removals take words 0 to 3 in order,
        // and the second word is the one parsed on the next line.
        pattern.remove(0); // format word
        // The word is read as hex; for example "006D" gives 109 and "006E" gives 110.
        xmitTime = Integer.parseInt((String) pattern.remove(0), 16); // carrier frequency code
        // The two count words are dropped without being checked against how many words remain, so
        // every word left over is treated as a duration.
        pattern.remove(0); // burst pair counts, skip
        pattern.remove(0);
        for( int x = 0 ; x < pattern.size() ; x++ ) {
            // Every remaining word is scaled by the carrier period, xmitTime * 0.241246 µs. For
            // example, with 0x006D 0x0014 = 20 becomes 526, 0x003C = 60 becomes 1578 and 0x0304 =
            // 772 becomes 20300.
            pattern.set(x,Integer.toString((int) Math.round(Integer.parseInt((String)pattern.get(x),16) * xmitTime * 0.241246)));

        }
        // The frequency is inserted only after the loop, so it is not scaled as a duration. Worked
        // example: 109 × 0.241246 = 26.2958 µs per cycle, and 1,000,000 / 26.2958 = 38028.87,
        // which the int cast truncates to 38028 Hz.
        pattern.add(0, Integer.toString((int) ((double) 1000000 / (xmitTime * ((double) 0.241246)))));

        // Joins the values with a comma after each one, e.g. "38028,500,1578,526,1578,...,".
        // String.split drops the trailing empty field, so sendIrKey still parses the result.
        s="";
        for(Object p : pattern.toArray())
        {
            s+=(String) p +",";
        }}
        catch (Exception e)
        {

        }
        return s;
    }
    public final void sendIrKey(int keyName)  {
// Any failure inside this try, whether a missing code, a parse error or a failing transmit, ends
// in feedback.showError rather than an exception to the caller.
try {
    // The emitter is checked on every press, not cached. Without one, nothing is sent and the
    // error notifier is shown.
    if(transmitter.hasIrEmitter()) {
                // irCodes.get returns Object, so a key with no entry becomes the text "null". It
                // then fails Integer.parseInt and lands in the catch below.
                String[] params = String.valueOf(irCodes.get(keyName)).split(",");
                // params[0] holds the frequency, so the duration array is one shorter and is
                // filled from params[x+1].
                int[] irPattern = new int[params.length - 1];
                for( int x=0; x < irPattern.length; x++ ) {
                    irPattern[x] = Integer.parseInt(params[x+1]);
                }

                // Passes the durations in microseconds, as computed by encodeIrPattern, and the
                // frequency in Hz from the first field, e.g. 38028.
                transmitter.transmit(irPattern,Integer.parseInt(params[0]));

            }
            else
            {
                Log.e("LOG","not supported options");
                feedback.showError();
            }
        }
        catch (Exception e)
        {
                // This is also reached when parsing a stored string fails.
                feedback.showError();
        }
    }
    public final void sendKeyWithVibration(int key)
    {
        // The vibration below runs after this try whatever the send did, so the user feels a 100
        // ms pulse even when feedback.showError was shown.
        try{
            sendIrKey(key);
        }
        catch (Exception e){

        }
        // Relies on activity having been set in onCreateView.
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26. Older devices use vibrate(long), so both paths
        // give a 100 ms pulse.
        if(Build.VERSION.SDK_INT >=26) vib.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
        else vib.vibrate(100);
    }
    @Override
    public final void onClick(View v) {

        // Each IR case passes the clicked id both as the switch value and as the irCodes key. A
        // new button needs a layout id, a case here, an irCodes entry under that id and a
        // setOnClickListener call in onCreateView.
        switch (v.getId())
        {
            case R.id.btnPower:
                sendKeyWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                sendKeyWithVibration(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                sendKeyWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnMenu:
                sendKeyWithVibration(R.id.btnMenu);
                break;
            case R.id.btnChanelList:
                sendKeyWithVibration(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                sendKeyWithVibration(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendKeyWithVibration(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendKeyWithVibration(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendKeyWithVibration(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendKeyWithVibration(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendKeyWithVibration(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendKeyWithVibration(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendKeyWithVibration(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendKeyWithVibration(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendKeyWithVibration(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendKeyWithVibration(R.id.btnZero);
                break;

            // This is the only registered button with no IR code. isShown is true only if the
            // dialpad and all its ancestors are visible; when it is, the dialpad is hidden and the
            // numbers shown, otherwise the reverse.
            case R.id.btnNumpad:
                if(dialpadLayout.isShown()){dialpadLayout.setVisibility(View.GONE);numbersLayout.setVisibility(View.VISIBLE);}
                else {dialpadLayout.setVisibility(View.VISIBLE);numbersLayout.setVisibility(View.GONE);}
                break;
            case R.id.arrowUp:
                sendKeyWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendKeyWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                sendKeyWithVibration(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                sendKeyWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendKeyWithVibration(R.id.arrowDown);
                break;
            case R.id.btnR:
                sendKeyWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendKeyWithVibration(R.id.btnG);
                break;
            case R.id.btnY:
                sendKeyWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                sendKeyWithVibration(R.id.btnB);
                break;
        }
    }
    @Override
    public final View onCreateView(

            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Updated before the rootView check, so it reflects the current host on every call, even
        // when setup is skipped.
        activity=getActivity();

        // Everything inside runs once per fragment instance; later calls only return the cached
        // view.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments , container, false);
            // Built before any button can be tapped, since sendIrKey calls showError from its
            // catch.
            feedback = new IrErrorNotifier(getActivity());
            powerButton=rootView.findViewById(R.id.btnPower);
            volumeDownButton=rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton=rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton=rootView.findViewById(R.id.imgChannalUp);
            channelDownButton=rootView.findViewById(R.id.imgChannalDown);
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
            // These are the two panels toggled by btnNumpad in onClick.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton =rootView.findViewById(R.id.arrowUp);
            arrowLeftButton =rootView.findViewById(R.id.arrowLeft);
            arrowRightButton =rootView.findViewById(R.id.arrowRight);
            arrowDownButton =rootView.findViewById(R.id.arrowDown);
            arrowOkButton =rootView.findViewById(R.id.arrowOk);
            menuButton =rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);


            // Holds 29 entries, one for each registered button except btnNumpad. Every code is
            // converted here once, so a tap needs only splitting and integer parsing.
            irCodes=new SparseArray();
            // Each string starts with the four header words that encodeIrPattern removes, followed
            // by hex durations.
            irCodes.put(R.id.imgVolumeDown,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0304"));
            irCodes.put(R.id.imgVolumeUp,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0303"));
            irCodes.put(R.id.imgChannalUp,encodeIrPattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0304"));
            irCodes.put(R.id.imgChannalDown,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
            irCodes.put(R.id.btnMute,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0301"));
            irCodes.put(R.id.btnAvTv,encodeIrPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0304"));
            // This string and the four colour-button strings use different count words and longer
            // lists than the others; encodeIrPattern scales every remaining word in the same way.
            irCodes.put(R.id.btnChanelList,encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
            irCodes.put(R.id.btnIndex,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0015 0013 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0015 0013 0305"));
            irCodes.put(R.id.btnOne,encodeIrPattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0015 0014 0014 0014 0015 0014 0015 0013 0305"));
            irCodes.put(R.id.btnTwo,encodeIrPattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0013 0305"));
            // Its frequency word is 006E (110) instead of 006D, giving 1,000,000 / (110 ×
            // 0.241246) = 37683 Hz rather than 38028 Hz.
            irCodes.put(R.id.btnThree,encodeIrPattern("0000 006E 0000 0011 0014 003C 0014 003C 0013 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0301"));
            irCodes.put(R.id.btnFour,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
            irCodes.put(R.id.btnFive,encodeIrPattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0014 0014 0015 0014 0014 0013 003C 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0304"));
            irCodes.put(R.id.btnSix,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0015 0013 0304"));
            irCodes.put(R.id.btnSeven,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003D 0014 003C 0014 0015 0014 0014 0014 0015 0013 003C 0014 0015 0014 0014 0014 0015 0014 0015 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0306"));
            irCodes.put(R.id.btnEight,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0304"));
            irCodes.put(R.id.btnNine,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 0015 0014 0015 0014 0014 0014 0305"));
            irCodes.put(R.id.btnZero,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0014 0014 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0305"));
            irCodes.put(R.id.btnPower,encodeIrPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0305"));
            irCodes.put(R.id.btnMenu,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0303"));
            irCodes.put(R.id.btnR,encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
            irCodes.put(R.id.btnG,encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
            irCodes.put(R.id.btnY,encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
            irCodes.put(R.id.btnB,encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
            irCodes.put(R.id.arrowUp,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0305"));
            irCodes.put(R.id.arrowLeft,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
            irCodes.put(R.id.arrowRight,encodeIrPattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 0304"));
            irCodes.put(R.id.arrowDown,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 003C 0014 0015 0014 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014 0015 0014 0305"));
            irCodes.put(R.id.arrowOk,encodeIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0305"));


            // All 30 buttons are registered with this fragment. Every one of them has a case in
            // onClick.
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

            ConsumerIrManager irManager =(ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Constructed with the host activity; sendIrKey uses this same instance for the
            // emitter check and for transmitting.
            transmitter = new IrTransmitter(activity);

            try{
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange f : freqs) {
                        f.getMinFrequency();
                        f.getMaxFrequency();

                    }


                }

            }
                catch (Exception e)
                {

                }


            }
            // On later calls this is the view cached on the first inflation, with its listeners
            // and codes already in place.
            return rootView;


        }

    }
