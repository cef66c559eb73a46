/*
 * Implements an infrared remote screen. On the first onCreateView it inflates one layout, turns a
 * fixed hex code string per key into decimal carrier-and-duration text with buildPattern, and
 * stores that text in irCodes under the key's view id. Every key shares this fragment as its click
 * listener, and onClick passes the clicked id to transmit. transmit parses the stored text into an
 * int array, hands it with the carrier to IrTransmitter or shows IrErrorNotifier, then vibrates.
 * transmit reads fields that only onCreateView sets, so it must not run before that.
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
 * Fragment that is also the single click listener for every key view it inflates; all its state
 * lives in public fields filled in onCreateView.
 */
public class IrRemoteFragment112 extends Fragment implements View.OnClickListener {
    /**
     * Host activity, set again on every onCreateView call; transmit uses it to reach the vibrator
     * service.
     */
    public FragmentActivity activity;
    /**
     * Cached inflated view. Once it is non-null, onCreateView skips inflation and setup and
     * returns this same view, so the key fields, codes and transmitter are built only once per
     * fragment instance.
     */
    public View rootView;
    /**
     * Key images found by id in onCreateView; each one gets this fragment as its click listener.
     */
    public ImageView powerButton,muteButton,avTvButton,channelListButton,indexButton,yellowButton,blueButton;
    public ImageView numpadButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton,zeroButton;
    public ImageView menuButton,redButton,
    greenButton,     arrowUpButton,arrowDownButton,arrowRightButton,arrowLeftButton,arrowOkButton,volumeDownButton,volumeUpButton,channelDownButton,channelUpButton;
    /**
     * The two containers that the numpad key shows in turn; after each toggle exactly one of them
     * is visible.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Maps a key's view id to its converted code text, "carrier,duration,duration,...," in
     * decimal. An id with no entry returns null from get, and transmit turns that into the error
     * message.
     */
    public SparseArray<String> irCodes;
    /**
     * Created on the first onCreateView, after the listeners are set; transmit asks it whether an
     * emitter exists and sends through it.
     */
    public IrTransmitter irTransmitter;
    /**
     * Shown by transmit when no emitter is reported or when any step of sending throws.
     */
    public IrErrorNotifier errorHandler;
    /**
     * Turns a space-separated hex code string into the comma-separated decimal text that transmit
     * parses. It drops a four-token header after reading the second token as the frequency word,
     * makes every later token a duration, and puts a carrier value in front. With fewer than four
     * tokens, or any token that is not hex, the code inside the try throws and the input comes
     * back unchanged. That string has spaces and no commas, so transmit later fails to parse it
     * and shows the error.
     */
    public final String buildPattern(String pattern){
        try {
            // Splits on single spaces only. Two spaces in a row give an empty token, and parseInt
            // on it throws, which sends the method to its catch. The ArrayList copy is needed
            // because the list from Arrays.asList has a fixed size and rejects remove.
            ArrayList<String> parts = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // Drops the first token whatever its value; it is never checked.
            parts.remove(0);   // Delete 0000
            // The second token, read as hex, is the frequency word. For 0068 it is 104, so one
            // unit below is 104 * 0.241246 = 25.089584 µs.
            int freq = Integer.parseInt(parts.remove(0), 16);
            parts.remove(0);   //Delete length field
            // Neither count is compared with how many tokens remain. Every remaining token is
            // converted and sent, so a string whose fourth token is 0044 simply gives a longer
            // pattern.
            parts.remove(0);   //Delete second length field
            // Every duration is scaled by the carrier period, freq * 0.241246 µs. For example, with
            // 006D 0016 = 22 gives 579, 0043 = 67 gives 1762, 0168 = 360 gives 9466, and 03dd = 989
            // gives 26007.
            for (int i=0; i<parts.size(); i++)   //Convert to decimal
                parts.set(i, Integer.toString((int) Math.round(Integer.parseInt(parts.get(i), 16)*freq*0.241246)));
            //Prepend the carrier frequency
            parts.add(0, Integer.toString((int) (1000000/(freq*0.241246))));
            // By now the front value is the carrier in Hz, cut off by the int cast rather than
            // rounded: 1000000 / 25.089584 = 39857.18 gives 39857 for 0068. A frequency word of
            // 0000 does not throw. Every duration becomes 0, and dividing by 0.0 gives Infinity,
            // which the cast turns into Integer.MAX_VALUE. The input is overwritten only here,
            // after every conversion has worked, and that is what leaves it intact on failure.
            pattern = "";
            // Each value is followed by a comma, the last one included. A 0068 code therefore
            // starts "39857,9032,4516,552,552,552,1681," and ends "552,24814,". transmit relies on
            // String.split dropping the trailing empty piece.
            for (String s: parts) pattern+=s+",";
        }catch (Exception ex){
            // On a malformed code the input is returned as it was
        }
        // Either the converted text or, after any exception, the original argument.
        return pattern;
    }

    /**
     * Sends the code stored under resID, then always vibrates for 100 ms. The stored text is split
     * on commas: piece 0 is the carrier and the rest become the int durations. The method reads
     * irTransmitter, irCodes, errorHandler and activity without null checks, so onCreateView must
     * have run first.
     */
    public final void transmit(int resID) {

        try {
            // When no emitter is reported, nothing is parsed or sent.
            if (irTransmitter.hasIrEmitter()) {
                //Stored as "frequency,duration,duration,...,"
                String[] parts = String.valueOf(irCodes.get(resID)).split(",");
                // One slot fewer than the pieces, because the first piece is the carrier. For a
                // key with no entry, String.valueOf gives the text "null". parts then has one
                // piece and pattern is empty, and parsing "null" as the carrier throws into the
                // catch.
                int[] pattern = new int[parts.length - 1];
                // Copies pieces 1..n into slots 0..n-1, the shift by one place that skips the
                // carrier.
                for (int i = 0; i < pattern.length; i++)
                    pattern[i] = Integer.parseInt(parts[i + 1]);
                // Durations go first and the carrier second. The carrier is parsed only after the
                // loop, so a bad duration fails before it does.
                irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));
            }
            else {
                //If not, put a message in the log that this format is unsupported
                Log.e("LOG", "not supported options");
                // This is the same notifier the catch uses, so a missing emitter and a failed send
                // show the same message.
                errorHandler.showError();
            }
        }catch (Exception ex){
            // Reached on any parse error, on a missing code, or on anything the transmitter
            // throws; nothing is retried.
            errorHandler.showError();
        }
        // Runs after the try in every case, so the key vibrates even when nothing was sent.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API level 26; older releases take the plain duration
        // overload below.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // The same 100 ms buzz through the older call that takes a long argument.
            v.vibrate(100);
        }
    }

    /**
     * Each listed key id is both the switch label and the irCodes key passed to transmit. A new
     * key therefore needs a case here, a code entry and a listener in onCreateView. Ids that match
     * no case are ignored.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPower:
                transmit(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                transmit(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                transmit(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                transmit(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                transmit(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                transmit(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                transmit(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                transmit(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                transmit(R.id.btnIndex);
                break;


            case R.id.btnOne:
                transmit(R.id.btnOne);
                break;

            case R.id.btnTwo:
                transmit(R.id.btnTwo);
                break;

            case R.id.btnThree:
                transmit(R.id.btnThree);
                break;

            case R.id.btnFour:
                transmit(R.id.btnFour);
                break;

            case R.id.btnFive:
                transmit(R.id.btnFive);
                break;

            case R.id.btnSix:
                transmit(R.id.btnSix);
                break;

            case R.id.btnSeven:
                transmit(R.id.btnSeven);
                break;

            case R.id.btnEight:
                transmit(R.id.btnEight);
                break;

            case R.id.btnNine:
                transmit(R.id.btnNine);
                break;

            case R.id.btnZero:
                transmit(R.id.btnZero);
                break;

            case R.id.arrowUp:
                transmit(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                transmit(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                transmit(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                transmit(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                transmit(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                transmit(R.id.btnMenu);
                break;

            case R.id.btnR:
                transmit(R.id.btnR);
                break;

            case R.id.btnG:
                transmit(R.id.btnG);
                break;


            case R.id.btnY:
                transmit(R.id.btnY);
                break;

            case R.id.btnB:
                transmit(R.id.btnB);
                break;

            // The numpad key sends nothing and does not vibrate; it only swaps the two layouts.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. A dialpad
                // hidden by a parent counts as not shown, so the toggle makes it visible.
                if (dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }

                break;

        }
    }

    /**
     * Builds everything on the first call and returns the cached root on later calls. Within the
     * first pass, views are found before listeners are attached, and codes are stored before any
     * click can reach transmit. Inflating with attachToRoot set to false leaves adding the view to
     * container to the fragment machinery.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set again on every call, including calls that reuse rootView, so vibration uses the
        // current host.
        activity = getActivity();
        // This guard makes the whole setup run once; a later view creation on the same instance
        // reuses every field.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built from getActivity(), the same host just stored in activity.
            errorHandler=new IrErrorNotifier(getActivity());
            // The casts require these ids to be ImageViews in the layout, and the two panes below
            // to be RelativeLayouts; a mismatch throws ClassCastException here.
            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);
            // These two panes are the ones the numpad key toggles; they get no listeners.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            redButton = (ImageView) rootView.findViewById(R.id.btnR);
            greenButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yellowButton = (ImageView) rootView.findViewById(R.id.btnY);
            blueButton = (ImageView) rootView.findViewById(R.id.btnB);
            // Gets one entry for each key that onClick forwards to transmit; the numpad key has
            // none.
            irCodes = new SparseArray<String>();

            // Each code string is converted once here, so a key press only parses decimal text.
            // Every entry starting "0000 0068" shares carrier 39857 and the same value per token,
            // for example 0016 to 552 and 0043 to 1681.
            irCodes.put(R.id.imgVolumeDown, buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.imgVolumeUp,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));

            irCodes.put(R.id.imgChannalUp,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.imgChannalDown,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));

            irCodes.put(R.id.btnMute,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 03dd"));

            irCodes.put(R.id.btnPower,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
            // Here the frequency word is 006C, so one unit is 26.054568 µs. The carrier is 1000000
            // / 26.054568 = 38380.98, cut to 38380. Its third and fourth tokens are dropped like
            // the others.
            irCodes.put(R.id.btnAvTv,   buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            // Frequency word 006D gives a unit of 26.295814 µs and a carrier of 38028 after
            // cutting 38028.87.
            irCodes.put(R.id.btnChanelList, buildPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

            // Its fourth token is 0044 rather than 0022, but buildPattern ignores it, so the
            // longer token list becomes a longer duration array.
            irCodes.put(R.id.btnIndex,   buildPattern("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 03dd"));

            irCodes.put(R.id.btnOne,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnTwo,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnThree,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnFour,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));

            irCodes.put(R.id.btnFive,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnSix,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnSeven,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnEight,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnNine,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnZero,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));

            irCodes.put(R.id.btnMenu,   buildPattern("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnR,   buildPattern("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnG,   buildPattern("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnY,   buildPattern("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.btnB,   buildPattern("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));

            irCodes.put(R.id.arrowUp,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.arrowLeft,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.arrowRight,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.arrowDown,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
            irCodes.put(R.id.arrowOk,   buildPattern("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));


            // Every key found above, the numpad key included, reaches onClick through this
            // fragment.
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
            ConsumerIrManager cim = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the listeners, but no click can arrive before this method returns, so
            // transmit always finds it set.
            irTransmitter=new IrTransmitter(activity);
            try {

                //Check whether a transmitter is available, then query its carrier frequencies
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter())
                    for (ConsumerIrManager.CarrierFrequencyRange range :  irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
            }catch (Exception ex){

            }
        }

        // The same view instance on every call once it has been inflated.
        return rootView;
    }

}
