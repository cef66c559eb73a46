/*
 * Turns taps on an on-screen TV remote into infrared transmissions, each followed by a short
 * vibration. onCreateView inflates the layout once and caches the view and its buttons in fields.
 * It converts a fixed hex code for each button into a comma-separated frequency-and-durations
 * string, stores it in irCodes under the button's view id, and registers this fragment as the
 * click listener of every button it finds. onClick either swaps the dialpad and number panels or
 * calls pressKey, which has sendIr split the stored string into a carrier frequency and a pattern
 * for IrTransmitter and then vibrates. sendIr reads irTransmitter, irCodes and errorHandler, so it
 * only works after onCreateView has run.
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
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Holds all its state in the public fields at the bottom, filled by onCreateView. The methods that
 * send or vibrate read those fields and so assume the view has already been created.
 */
public class IrRemoteFragment2 extends Fragment implements android.view.View.OnClickListener
{

    // Converts a hex IR code into "frequency,duration,duration,...".
    // If the code cannot be parsed, the input is returned unchanged.
    public final String convertIrCode(String irCode)
    {
        // This is the fallback result: if any parse below throws, the catch leaves this still
        // pointing at the untouched input.
        String correctIrCode = irCode;
        try
        {
            // Splits on single spaces into a mutable list because the header tokens are removed in
            // place. Tokens separated by more than one space would produce empty strings, which
            // fail the hex parse.
            ArrayList irCodeArray = new ArrayList(Arrays.asList(irCode.split(" ")));
            // The first token is dropped without being read.
            irCodeArray.remove(0);
            
            // The second token, read as hex, becomes pulseTime, the multiplier for every later
            // value; for example, 0010 gives 16.
            int pulseTime = Integer.parseInt((String)irCodeArray.remove(0), 16);
            // The third and fourth tokens are discarded unread, so everything from the fifth token
            // on is treated as durations.
            irCodeArray.remove(0);
            irCodeArray.remove(0);
            
            // Each remaining hex token becomes token × pulseTime × 0.241246, rounded to the
            // nearest integer; with pulseTime 16, token 0002 gives 7.72 → 8 and token 0003 gives
            // 11.58 → 12.
            for(int i = 0; i < irCodeArray.size(); i++)
                irCodeArray.set(i, Integer.toString((int) Math.round(Integer.parseInt((String)irCodeArray.get(i), 16) * pulseTime * 0.241246)));

            // Prepends the frequency as 1000000 / (pulseTime × 0.241246), truncated by the int
            // cast rather than rounded; pulseTime 16 gives 259071.66 → 259071. Placing it at index
            // 0 is what lets sendIr read arr[0] as the frequency.
            irCodeArray.add(0, Integer.toString((int)(1000000 / ((double)pulseTime * 0.241246D))));
            // Reset only after all parsing has succeeded, so a failure never returns a partial
            // string.
            correctIrCode = "";
            // A comma follows every element, leaving a trailing comma (e.g. "259071,8,12,").
            // String.split in sendIr discards the trailing empty field, so it adds no extra
            // pattern entry.
            for(Iterator iterator = irCodeArray.iterator(); iterator.hasNext();)
                correctIrCode += (String)iterator.next() + ",";

        }
        catch(Exception exception1) { }
        // For the header-only input "0000 0010 0000 0001", the loop does nothing and the result is
        // just "259071,". Fewer than four tokens make remove(0) throw on the list, and the
        // original string comes back.
        return correctIrCode;
    }

    /**
     * Sends the code stored for keyId. Every failure, whether no emitter, no code for the id or an
     * unparseable string, ends in errorHandler.showError instead of an exception for the caller.
     */
    public final void sendIr(int keyId)
    {
        try
        {
            if(irTransmitter.hasIrEmitter())
            {
                // String.valueOf turns a missing entry (null) into the text "null", which then
                // fails parseInt and lands in the catch. A stored hex string that convertIrCode
                // could not parse fails the same way.
                String irCode = String.valueOf(irCodes.get(keyId));
                String arr[] = irCode.split(",");
                // Everything after the first field is the on/off pattern, so the pattern is one
                // shorter than the field count; a code holding only a frequency yields an empty
                // pattern.
                int pattern[] = new int[arr.length - 1];
                for(int i = 0; i < pattern.length; i++)
                    pattern[i] = Integer.parseInt(arr[i + 1]);

                // The pattern is passed first, and the frequency parsed from the first field
                // second.
                irTransmitter.transmit(pattern, Integer.parseInt(arr[0]));
            } else
            {
                // Reached when the device reports no IR emitter; the user then sees the same error
                // as for a bad code.
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        }
        catch(Exception e)
        {
            errorHandler.showError();
        }
    }

    /**
     * Gives feedback for a key press: the vibration runs after sendIr returns, whether or not the
     * send worked.
     */
    public final void pressKey(int keyId)
    {
        try
        {
            // sendIr already catches its own exceptions; this catch also absorbs anything thrown
            // from its error path, so the vibration below still runs.
            sendIr(keyId);
        }
        catch(Exception e) {}
        Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 on, and older versions use vibrate(long). Both
        // branches vibrate for 100 ms, and -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if(Build.VERSION.SDK_INT >= 26)
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        else
            vibrator.vibrate(100L);
    }

    @Override
    public final void onClick(View view)
    {
        // Dispatches on the tapped view's id. The same id is the key into irCodes, so each case
        // that calls pressKey needs an entry put there in onCreateView, and all thirty such cases
        // have one.
        switch(view.getId())
        {
        // This group and the one after btnNumpad behave the same; a new key with a stored code can
        // go in either list.
        case R.id.arrowDown: 
        case R.id.arrowLeft: 
        case R.id.arrowOk: 
        case R.id.arrowRight: 
        case R.id.arrowUp: 
        case R.id.btnAvTv: 
        case R.id.btnB: 
        case R.id.btnChanelList: 
        case R.id.btnEight: 
        case R.id.btnFive: 
        case R.id.btnFour: 
        case R.id.btnG: 
        case R.id.btnIndex: 
        case R.id.btnMenu: 
        case R.id.btnMute: 
        case R.id.btnNine: 
            pressKey(view.getId());
            break;

        case R.id.btnNumpad: 
            // Swaps the two panels, leaving one shown and the other gone. isShown also returns
            // false when an ancestor is hidden, and in that case a tap shows the dialpad. This
            // button sends no IR and does not vibrate.
            if(dialpadLayout.isShown())
            {
                dialpadLayout.setVisibility(View.GONE);
                numbersLayout.setVisibility(View.VISIBLE);
            } else
            {
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
            }
            break;

        case R.id.btnOne: 
        case R.id.btnPower: 
        case R.id.btnPowerOff: 
        case R.id.btnR: 
        case R.id.btnSeven: 
        case R.id.btnSix: 
        case R.id.btnThree: 
        case R.id.btnTwo: 
        case R.id.btnY: 
        case R.id.btnZero: 
        case R.id.imgChannalDown: 
        case R.id.imgChannalUp: 
        case R.id.imgVolumeDown: 
        case R.id.imgVolumeUp: 
            pressKey(view.getId());
            break;

        default:
            // Any other clicked view is ignored.
            return;
        }
    }

    /**
     * Runs each time the fragment needs its view but builds it only once, so later calls return
     * the cached view with its listeners and codes intact. activity is refreshed on every call, so
     * pressKey uses the current host.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = getActivity();
        if(view == null)
        {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created only with the first view, so errorHandler stays bound to the activity of
            // that first creation.
            errorHandler = new IrErrorNotifier(getActivity());
            // Each lookup expects the id to exist in all_ir_fragments; a missing id leaves a null
            // field, and the setOnClickListener calls below would then throw.
            ImageView powerLayout = (ImageView)view.findViewById(R.id.btnPower);
            powerButton = powerLayout;
            powerOffButton = (ImageView)view.findViewById(R.id.btnPowerOff);
            ImageView minVoicLayout = (ImageView)view.findViewById(R.id.imgVolumeDown);
            volumeDownButton = minVoicLayout;
            volumeUpButton = (ImageView)view.findViewById(R.id.imgVolumeUp);
            ImageView btnChannelUp = (ImageView)view.findViewById(R.id.imgChannalUp);
            channelUpButton = btnChannelUp;
            channelDownButton = (ImageView)view.findViewById(R.id.imgChannalDown);
            channelListButton = (ImageView)view.findViewById(R.id.btnChanelList);
            indexButton = (ImageView)view.findViewById(R.id.btnIndex);
            ImageView btnMute = (ImageView)view.findViewById(R.id.btnMute);
            muteButton = btnMute;
            oneButton = (ImageView)view.findViewById(R.id.btnOne);
            twoButton = (ImageView)view.findViewById(R.id.btnTwo);
            threeButton = (ImageView)view.findViewById(R.id.btnThree);
            fourButton = (ImageView)view.findViewById(R.id.btnFour);
            fiveButton = (ImageView)view.findViewById(R.id.btnFive);
            sixButton = (ImageView)view.findViewById(R.id.btnSix);
            sevenButton = (ImageView)view.findViewById(R.id.btnSeven);
            eightButton = (ImageView)view.findViewById(R.id.btnEight);
            nineButton = (ImageView)view.findViewById(R.id.btnNine);
            zeroButton = (ImageView)view.findViewById(R.id.btnZero);
            ImageView btnAvTv = (ImageView)view.findViewById(R.id.btnAvTv);
            avTvButton = btnAvTv;
            // These two panels are swapped by btnNumpad in onClick; their starting visibility
            // comes from the layout.
            RelativeLayout rlDialpad = (RelativeLayout)view.findViewById(R.id.rlDialpad);
            dialpadLayout = rlDialpad;
            numbersLayout = (RelativeLayout)view.findViewById(R.id.rlNumbers);
            arrowUpButton = (ImageView)view.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView)view.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView)view.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView)view.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView)view.findViewById(R.id.arrowOk);
            menuButton = (ImageView)view.findViewById(R.id.btnMenu);
            rButton = (ImageView)view.findViewById(R.id.btnR);
            gButton = (ImageView)view.findViewById(R.id.btnG);
            ImageView imageView = (ImageView)view.findViewById(R.id.btnNumpad);
            numpadButton = imageView;
            yButton = (ImageView)view.findViewById(R.id.btnY);
            bButton = (ImageView)view.findViewById(R.id.btnB);
            // SparseArray maps int view ids to the converted strings without boxing the keys. Each
            // put below pairs a button id with its code, converted once here instead of on every
            // press.
            SparseArray sparseArray = new SparseArray();
            irCodes = sparseArray;
            // Every entry goes through convertIrCode, so a string it cannot parse is stored
            // unchanged and only shows up as an error when that button is pressed.
            irCodes.put(R.id.imgVolumeDown, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
            irCodes.put(R.id.imgVolumeUp, convertIrCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
            irCodes.put(R.id.imgChannalUp, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02CD"));
            irCodes.put(R.id.imgChannalDown, convertIrCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));
            irCodes.put(R.id.btnMute, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
            irCodes.put(R.id.btnAvTv, convertIrCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));
            // Like every entry, this code's frequency and durations come from its own second
            // token, so entries with different headers or lengths can sit in the same map.
            irCodes.put(R.id.btnChanelList, convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, convertIrCode("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
            irCodes.put(R.id.btnOne, convertIrCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 0345"));
            irCodes.put(R.id.btnTwo, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
            irCodes.put(R.id.btnThree, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
            irCodes.put(R.id.btnFour, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
            irCodes.put(R.id.btnFive, convertIrCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
            irCodes.put(R.id.btnSix, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
            irCodes.put(R.id.btnSeven, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
            irCodes.put(R.id.btnEight, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02CD"));
            irCodes.put(R.id.btnNine, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0345"));
            irCodes.put(R.id.btnZero, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));
            irCodes.put(R.id.btnPower, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 02F5"));
            irCodes.put(R.id.btnPowerOff, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 02CD"));
            irCodes.put(R.id.btnMenu, convertIrCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0345"));
            // The pattern length follows from the token count: after the four header tokens are
            // dropped, each remaining token becomes one pattern entry.
            irCodes.put(R.id.btnR, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.arrowUp, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
            irCodes.put(R.id.arrowLeft, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
            irCodes.put(R.id.arrowRight, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
            irCodes.put(R.id.arrowDown, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));
            irCodes.put(R.id.arrowOk, convertIrCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));
            // Registers this fragment on all thirty-one buttons, btnNumpad included, so every tap
            // goes through onClick.
            powerButton.setOnClickListener(this);
            powerOffButton.setOnClickListener(this);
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
            ConsumerIrManager irManager = (ConsumerIrManager)activity.getSystemService("consumer_ir");
            // The transmitter is stored in the field before probing, so sendIr can use it even if
            // the probe below throws.
            IrTransmitter irTransmitter = new IrTransmitter(activity);
            this.irTransmitter = irTransmitter;
            // Any exception while checking the emitter or reading carrier ranges is swallowed, so
            // view creation still returns the view.
            try
            {
                irTransmitter.hasIrEmitter();
                if(this.irTransmitter.hasIrEmitter())
                {
                    // Reads the supported carrier ranges; the values are not used.
                    for(ConsumerIrManager.CarrierFrequencyRange range : this.irTransmitter.getCarrierFrequencies())
                    {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            }
            catch(Exception e) { }
        }
        // After the first call, this returns the same view instance every time.
        return view;
    }

    /**
     * Cached root view; a non-null value means the setup in onCreateView has already run and is
     * skipped.
     */
    public View view;
    public IrErrorNotifier errorHandler;
    /**
     * Set in onCreateView and read by sendIr for both the emitter check and transmit.
     */
    public IrTransmitter irTransmitter;
    public ImageView powerButton;
    public ImageView powerOffButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;
    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView channelListButton;
    public ImageView zeroButton;
    public ImageView indexButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView rButton;
    public ImageView gButton;
    public ImageView yButton;
    public ImageView bButton;
    public ImageView numpadButton;
    /**
     * Shown or hidden by the btnNumpad case in onClick, always opposite to numbersLayout after the
     * first tap.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Keys are button view ids, and values are the comma-separated strings from convertIrCode,
     * read back with String.valueOf in sendIr.
     */
    public SparseArray irCodes;
    /**
     * Host activity, reassigned on every onCreateView call and used by pressKey to get the
     * vibrator service.
     */
    public FragmentActivity activity;
}
