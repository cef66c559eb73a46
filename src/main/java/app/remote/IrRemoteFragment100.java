/*
 * Shows a TV remote keypad and sends the pressed key as an infrared pattern through IrTransmitter,
 * vibrating briefly on each key press. The first onCreateView call inflates the layout and finds
 * each button. It then fills irCodes with one converted string per view id, built by
 * convertRawCode from a hex literal, and registers the fragment as the click listener of each
 * button field. A click goes to onClick, then to pressKey with the clicked view's id, then to
 * sendIrCode, which looks the id up in irCodes, splits it into a frequency and a pattern and hands
 * both to the transmitter. Any exception while finding, parsing or sending a code ends in
 * errorNotifier.showError, while the numpad button only swaps which of two panels is visible.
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
 * Handles clicks for all of its own buttons through the single onClick, so the same instance owns
 * the views and listens to them; a new instance starts with null fields until onCreateView runs.
 */
public class IrRemoteFragment100 extends Fragment implements View.OnClickListener {

    /**
     * Cached inflated view; once it is non-null, later onCreateView calls return it as is and skip
     * every setup step, so buttons, codes and listeners are built once per fragment instance.
     */
    public View rootView;
    /**
     * Created in onCreateView; sendIrCode asks it for an emitter before each send, and if it is
     * still null that call throws, which sendIrCode's catch turns into showError.
     */
    public IrTransmitter transmitter;
    /**
     * Built from the activity in onCreateView; sendIrCode calls it both when no emitter is
     * reported and when any step of a send throws.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Each field holds one view from all_ir_fragments and gets this fragment as click listener;
     * after setup only the view id that onClick receives matters, and these fields are not read
     * again.
     */
    public ImageView btnPower, btnAvTv, btnChannelList, btnIndex, imgChannelDown, imgChannelUp, imgVolumeDown, imgVolumeUp,
            arrowUp, arrowDown, arrowLeft, arrowRight,arrowOk, btnMute, btnNumpad, btnZero, btnOne, btnTwo, btnThree,
            btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnR, btnG, btnY, btnB, btnMenu;

    /**
     * Refreshed from getActivity on every onCreateView, including calls that return the cached
     * view; pressKey uses it to reach the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Raw SparseArray keyed by view id, each value being the comma-separated string from
     * convertRawCode, or the unchanged hex literal when conversion failed; sendIrCode reads it as
     * Object and turns it into text with String.valueOf.
     */
    public SparseArray irCodes;

    /**
     * Two panels that the numpad button shows and hides in opposite ways; onClick decides the
     * direction from dialpadLayout.isShown alone.
     */
    public RelativeLayout dialpadLayout, numbersLayout;


    // Turns a Pronto hex code into "frequency,duration,duration,...,"
    public final String convertRawCode(String code) {
        // Every step sits in this try, so a short input, a word that is not hex, or a hex value
        // too big for an int makes the method fall back to returning the input string unchanged.
        try {
            // Splits on single spaces only, so a double space yields an empty word whose hex parse
            // throws and sends the whole call to the fallback.
            ArrayList<String> irList = new ArrayList<>(Arrays.asList(code.split(" ")));
            // The first word is discarded without checking its value; with fewer than four words
            // one of these removals throws IndexOutOfBoundsException, which again leads to the
            // fallback.
            irList.remove(0); //0000
            // The second word is parsed as hex and kept as the carrier value; in the worked
            // example at the return, 006D gives 109.
            int frequency = Integer.parseInt(irList.remove(0), 16);
            // The third and fourth words are dropped unread, so whatever they hold never limits
            // how many later words get converted; every word after them becomes a duration.
            irList.remove(0);
            irList.remove(0);

            for (int i = 0; i < irList.size(); i++) {
                // Each remaining word is read as hex and scaled by 26 in place, so 0015 becomes 21
                // * 26 = 546 and 0040 becomes 64 * 26 = 1664.
                irList.set(i, (Integer.toString(Integer.parseInt(irList.get(i), 16) * 26)));
            }

            // Turns the parsed word into the value handed on as frequency: 109 gives 1000000.0 /
            // (109 * 0.241246) = 1000000.0 / 26.295814 = 38028.87, truncated by the cast to 38028.
            // A word of 0000 divides by zero in double arithmetic, giving Infinity, which the cast
            // turns into Integer.MAX_VALUE rather than throwing.
            frequency = (int) (1000000.0 / (frequency * 0.241246));
            // The frequency goes in front so that sendIrCode can treat the first comma-separated
            // field as the frequency and all later fields as the pattern.
            irList.add(0, Integer.toString(frequency));
            // Each value is followed by a comma, including the last, so a converted result always
            // ends with one; String.split in sendIrCode drops that trailing empty field.
            String r = "";
            for (String s:irList) {
                r += s + ",";
            }
            // Worked example: "0000 006D 0000 0001 0015 0040" returns "38028,546,1664,".
            return r;
        }
        catch (Exception e) {
        }
        // The fallback string still has spaces and no commas, so sendIrCode later fails to parse
        // it and shows the error instead of sending.
        return code;

    }

    /**
     * Looks up the code stored under the given view id and transmits it; ef is expected to be one
     * of the ids put into irCodes in onCreateView. Exceptions inside the try end in showError
     * rather than reaching the caller.
     */
    public final void sendIrCode(int ef) {

        try {
            // The emitter check runs on every send, not once at setup; without an emitter the
            // stored string is never parsed.
            if (transmitter.hasIrEmitter()){
                // For an id with no entry, get returns null and String.valueOf turns it into the
                // text null, whose parse below throws and so shows the error.
                String str = String.valueOf(irCodes.get(ef));
                String[] fires = str.split(",");
                // The pattern has one slot fewer than the fields because field 0 is the frequency;
                // for "38028,546,1664," it is {546, 1664}.
                int[] pattern = new int[fires.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(fires[i + 1]);
                }
                // The frequency is parsed only after the pattern loop, so a bad frequency field
                // still lands in the catch before transmit is called.
                transmitter.transmit(pattern, Integer.parseInt(fires[0]));
            }
            else {
                Log.e("LOG", "not supported options");
                // Besides the log line, this goes through the same showError call as a failed
                // send.
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // Covers an absent or unparsable entry, a null transmitter and anything thrown by
            // transmit itself.
            errorNotifier.showError();
        }

    }

    /**
     * Sends the code for the given id and then vibrates for 100 ms whether or not the send worked,
     * so every press gives feedback.
     */
    public final void pressKey( int ef) {
        // This catch swallows anything that escapes sendIrCode, including an exception thrown from
        // its own error handling, so the vibration below still runs.
        try {
            sendIrCode(ef);
        }catch (Exception e){

        }
        // Uses the activity saved in onCreateView; before that first call activity is null and
        // this line throws, and nothing in this method catches it.
        final Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API level 26; older devices take the deprecated
        // duration-only call, and both branches ask for the same 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vib.vibrate(100);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each case passes the id it matched because irCodes is keyed by the same view ids; a view
        // whose id has no case does nothing. Every id passed to pressKey here has an entry put in
        // onCreateView.
        switch (view.getId()) {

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

            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;

            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;

            // The resource ids here and for the channel keys are spelled btnChanelList and
            // imgChannal..., and these spellings must match the keys used in irCodes.
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                pressKey(R.id.btnIndex);

                break;

            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;

            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;

            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;

            case R.id.btnMute:
                pressKey(R.id.btnMute);

                break;

            // The numpad key sends nothing and has no irCodes entry; it only swaps the two panels.
            case R.id.btnNumpad:
                // isShown is false when the view or any ancestor is not visible, so the else
                // branch also runs when the panel is hidden for another reason, and then makes
                // dialpadLayout visible.
                if(dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else{
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            // Each digit key has its own irCodes entry, so one press sends exactly one stored
            // code.
            case R.id.btnZero:

                pressKey(R.id.btnZero);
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



        }  }

    /**
     * Builds the view once per fragment instance: a later call, such as when the view is created
     * again, hands back the same rootView without repeating any setup.
     */
    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Set before the cache check so pressKey uses the current activity even when the cached
        // view is returned.
        activity = getActivity();
        if (rootView == null){
            // attachToRoot is false because the fragment machinery attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            errorNotifier = new IrErrorNotifier(getActivity());

            // Each lookup needs its id to exist in all_ir_fragments; an id not in the layout
            // leaves the field null, and its setOnClickListener call below then throws, ending
            // onCreateView with an exception.
            btnPower = rootView.findViewById(R.id.btnPower);
            imgVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            // Field names say Channel while the resource ids say Channal; onClick and irCodes both
            // use the resource ids, so the field spelling has no effect on which code is sent.
            imgChannelUp = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDown = rootView.findViewById(R.id.imgChannalDown);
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


            // These two panels get no listeners; onClick only changes their visibility when
            // btnNumpad is pressed.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUp = rootView.findViewById(R.id.arrowUp);
            arrowLeft = rootView.findViewById(R.id.arrowLeft);
            arrowRight = rootView.findViewById(R.id.arrowRight);
            arrowDown = rootView.findViewById(R.id.arrowDown);
            arrowOk = rootView.findViewById(R.id.arrowOk);

            btnMenu = rootView.findViewById(R.id.btnMenu);

            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);



            // Filled with one converted string per key id; all conversions happen here, once, so a
            // press only splits and parses an already built string.
            irCodes = new SparseArray();
            // If a literal fails to convert, put still stores it unchanged, and the error only
            // appears when that key is pressed.
            irCodes.put(
                    R.id.imgVolumeDown, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"
                    ));

            irCodes.put(
                    R.id.imgVolumeUp, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.imgChannalUp, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.imgChannalDown, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"

                    ));

            irCodes.put(
                    R.id.btnMute, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"
                    ));

            // Not every literal shares the same header words; convertRawCode reads only the second
            // word and throws away the third and fourth, so those differences change nothing in
            // how the rest is converted.
            irCodes.put(
                    R.id.btnAvTv, convertRawCode(
                            "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"
                    ));

            irCodes.put(
                    R.id.btnChanelList, convertRawCode(
                            "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"
                    ));

            irCodes.put(
                    R.id.btnIndex, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.btnOne, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.btnTwo, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"
                    ));
            irCodes.put(
                    R.id.btnThree, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"
                    ));
            irCodes.put(
                    R.id.btnFour, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.btnFive, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"
                    ));
            irCodes.put(
                    R.id.btnSix, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"
                    ));
            irCodes.put(
                    R.id.btnSeven, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"
                    ));

            irCodes.put(
                    R.id.btnEight, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"
                    ));
            irCodes.put(
                    R.id.btnNine, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"
                    ));
            irCodes.put(
                    R.id.btnZero, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"
                    ));

            irCodes.put(
                    R.id.btnPower, convertRawCode(
                            "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"
                    ));

            irCodes.put(
                    R.id.btnMenu, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"
                    ));

            irCodes.put(
                    R.id.btnR, convertRawCode(
                            "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"
                    ));

            irCodes.put(
                    R.id.btnG, convertRawCode(
                            "0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0157 0055 0015 04D8"
                    ));

            irCodes.put(
                    R.id.btnY, convertRawCode(
                            "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"
                    ));

            irCodes.put(
                    R.id.btnB, convertRawCode(
                            "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"
            ));

            irCodes.put(
                    R.id.arrowUp, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.arrowLeft, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.arrowRight, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"
                    ));

            irCodes.put(
                    R.id.arrowDown, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"
                    ));

            irCodes.put(
                    R.id.arrowOk, convertRawCode(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"
                    ));


            // Listeners are registered after irCodes is filled; clicks are delivered on the main
            // thread only after onCreateView returns, so the table and transmitter are ready by
            // the first press.
            btnPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannelUp.setOnClickListener(this);
            imgChannelDown.setOnClickListener(this);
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

            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            // btnNumpad gets the same listener as the code keys, but onClick routes it to the
            // panel toggle instead of pressKey.
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // sendIrCode relies on this transmitter; if the constructor throws, onCreateView ends
            // with that exception and no view is returned.
            transmitter = new IrTransmitter(activity);
            // Any exception from querying the emitter is swallowed here so that view creation
            // still finishes and returns rootView.
            try{
                transmitter.hasIrEmitter();
                // getCarrierFrequencies is asked for only when an emitter is reported.
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }



        }
        // Returns the same view object on every call once it has been built.
        return rootView;
    }


}
