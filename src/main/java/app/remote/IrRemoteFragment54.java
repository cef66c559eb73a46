/*
 * Shows a grid of TV remote keys and, when one is tapped, sends an infrared pattern for that key
 * through the device's IR emitter, then vibrates briefly. onCreateView inflates the layout once
 * and looks up every key view. It then fills irCodes by passing each hex code string through
 * convertRawCode, registers this fragment as the click listener and creates the IrTransmitter.
 * onClick routes each key id to pressKey, whose sendIrCode looks up the stored string by that same
 * id, splits it into a carrier frequency and a duration array, and hands both to irTransmitter;
 * the numpad key instead toggles two layouts. The view ids are the only link between the button
 * fields, the irCodes keys and the switch cases, so adding a key means touching all three.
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

/**
 * Acts as the single click listener for every key view, so all presses are dispatched by view id
 * in onClick.
 */
public class IrRemoteFragment54 extends Fragment implements View.OnClickListener {


    /**
     * Key views, each assigned once in onCreateView from the inflated layout by its id and then
     * given this fragment as its click listener.
     */
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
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
    public ImageView numpadButton;

    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView yellowButton;
    public ImageView blueButton;

    /**
     * Two panels that the numpad key swaps, so that exactly one of them is VISIBLE after each tap;
     * their starting visibility comes from the layout file.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView okButton;

    /**
     * Maps a view id to a string of the form "frequency,duration,duration,..." built by
     * convertRawCode and parsed back by sendIrCode. It stays null until the first inflate in
     * onCreateView.
     */
    public SparseArray<String> irCodes;
    /**
     * Refreshed on every onCreateView call; pressKey uses it to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Receives showError from sendIrCode whenever there is no emitter or any step of sending
     * throws.
     */
    public IrErrorNotifier fallbackSender;
    /**
     * Caches the inflated view, so setup in onCreateView runs only once per fragment instance.
     */
    public View rootView;

    /**
     * Converts a space separated Pronto hex code into "frequency,duration,duration,...".
     * Each burst count is multiplied by 26 microseconds; on a parse error the input is returned unchanged.
     */
    public final String convertRawCode(String convertCodes) {
        try {
            // Splitting on single spaces turns an extra space inside the numeric part into an
            // empty token, which parseInt rejects, so the whole call falls through to the catch.
            String[] arrSerialCodes = convertCodes.split(" ");
            // The copy into an ArrayList is needed because the list from Arrays.asList is
            // fixed-size, and remove(0) on it would throw UnsupportedOperationException.
            ArrayList list = new ArrayList(Arrays.asList(arrSerialCodes));
            // The first word is dropped without being read or checked. With fewer than four words,
            // one of these removes throws IndexOutOfBoundsException and the input comes back
            // unchanged.
            list.remove(0);
            // The second word is read as hexadecimal and kept for the frequency step below; for
            // example "0064" gives 100.
            int freq = Integer.parseInt((String) list.remove(0), 16);
            // The third and fourth words are dropped unread, so any counts they carry are never
            // compared with how many words follow; every remaining word is converted, whatever
            // their number.
            list.remove(0);
            list.remove(0);
            // Each remaining word is replaced in place by its decimal product. A word that is not
            // hex throws midway, and because the partly rewritten list is then discarded, nothing
            // half-converted is ever returned.
            for (int i = 0; i < list.size(); i++) {
                String s = (String) list.get(i);
                list.set(i, Integer.toString(Integer.parseInt(s, 16) * 26));
            }
            // The frequency is put in front after the loop, so index 0 holds it, which is where
            // sendIrCode reads it. Example: 100 gives 100 * 0.241246 = 24.1246, and 1000000 /
            // 24.1246 is about 41451.46, which the int cast truncates to 41451. A zero word gives
            // a division by 0.0, which yields Infinity and casts to Integer.MAX_VALUE without
            // throwing.
            list.add(0, Integer.toString((int) (1000000 / (freq * 0.241246d))));
            // Every element is followed by a comma, so the result ends with one. For example "0000
            // 0064 0000 0001 0010 0020" becomes "41451,416,832,". String.split in sendIrCode drops
            // the trailing empty piece, so the extra comma does no harm.
            String dm = "";
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String k = (String) it.next();
                dm = dm + k + ",";
            }
            return dm;
        } catch (Exception e) {
            // A null input also lands here and comes back as null. An unconverted string still has
            // spaces, so it fails parseInt in sendIrCode and ends in showError.
            return convertCodes;
        }
    }

    /**
     * Looks up the converted string for a view id, parses it and transmits it. Every exception is
     * caught here and routed to showError, so callers never see one from this method.
     */
    public final void sendIrCode(final int viewId) {
        try {
            // The emitter is checked again on every press rather than once at setup, so a device
            // without one reaches showError on each tap.
            if (irTransmitter.hasIrEmitter()) {
                // A missing key makes get return null, and String.valueOf turns that into "null".
                // That splits into one element, leaves the duration array empty, and then fails
                // parseInt on the frequency, which ends in showError.
                String[] irArray = String.valueOf(irCodes.get(viewId)).split(",");
                // The first element is the frequency, so the duration array is one shorter than
                // the split result. For "41451,416,832," the split gives three elements, data
                // becomes {416, 832} and frequency becomes 41451.
                int[] data = new int[irArray.length - 1];
                for (int j = 0; j < data.length; j++)
                    data[j] = Integer.parseInt(irArray[j + 1]);
                // The frequency is parsed after the durations, so a malformed duration fails
                // first; either way the catch below handles it.
                int frequency = Integer.parseInt(irArray[0]);
                irTransmitter.transmit(data, frequency);
            } else {
                // This branch is taken when hasIrEmitter reports false, as opposed to a failure
                // while parsing or sending.
                Log.e("LOG", "not supported options");
                fallbackSender.showError();
            }
        } catch (Exception e) {
            // A missing key, a string that convertRawCode left unconverted, an uninitialised field
            // or a failure inside transmit all end here.
            fallbackSender.showError();
        }
    }

    /**
     * Sends the code for the key and then vibrates for 100 ms. The vibration follows every press,
     * whether or not sending worked, because sendIrCode swallows its own failures.
     */
    public final void pressKey(int viewId) {
        try {
            sendIrCode(viewId);
        } catch (Exception e) {
        }
        // activity is set in onCreateView. Clicks only come from views wired there, so it is
        // assigned before this runs.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists only from API 26 (O) on, so older devices use the long-based
        // vibrate overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }

    }

    /**
     * Created near the end of onCreateView, after the listeners are registered. Clicks are
     * delivered only after onCreateView returns, so it is set before the first press reaches
     * sendIrCode.
     */
    public IrTransmitter irTransmitter;

    @Override
    public final void onClick(View view) {
        // Every case except the numpad passes its own id to pressKey, so the view id is also the
        // irCodes key. A tapped view whose id is not listed does nothing.
        switch (view.getId()) {
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;
            // The numpad key has no irCodes entry; it only switches which key panel is showing.
            case R.id.btnNumpad:
                // isShown is true only when the view and all of its ancestors are visible and
                // attached, so a panel inside a hidden parent counts as not shown and is made
                // VISIBLE on the tap.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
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


        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the cache check, so it tracks the current host activity even when the
        // cached rootView is reused.
        activity = getActivity();
        // When the fragment's view is created again for the same instance, the cached view is
        // returned as is. The view lookups, the code table, listener registration and transmitter
        // creation are all skipped, so they happen once per fragment instance.
        if (rootView == null) {

            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built from the activity context and only used later by sendIrCode.
            fallbackSender = new IrErrorNotifier(getActivity());

            // Each field is bound to a layout id that is also a case in onClick and, apart from
            // the numpad, a key in irCodes.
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
            okButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);


            // The whole table is converted here, on the thread that creates the view. A string
            // that fails conversion is stored unchanged and only fails later, when its key is
            // pressed.
            irCodes = new SparseArray<>();
            irCodes.put(R.id.imgVolumeDown,
                    convertRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0155 0055 0015 0E4A"));

            irCodes.put(R.id.imgVolumeUp,
                    convertRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A")
            );

            irCodes.put(R.id.imgChannalUp,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
            ));

            irCodes.put(R.id.imgChannalDown,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F")
            );

            irCodes.put(R.id.btnMute,
                 convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D4 0156 0055 0015 0E4F")
            );

            irCodes.put(R.id.btnAvTv,
                    convertRawCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
            ));


            // The header words of this entry differ from those of the others, but convertRawCode
            // reads only the second word and discards the third and fourth, so it is converted by
            // the same steps.
            irCodes.put(R.id.btnChanelList,
                    convertRawCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));


            irCodes.put(R.id.btnIndex,
                 convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40")
            );

            irCodes.put(R.id.btnOne,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")

            );

            irCodes.put(R.id.btnTwo,
                convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F")
            );

            irCodes.put(R.id.btnThree,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")            );

            irCodes.put(R.id.btnFour,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")


            );

            irCodes.put(R.id.btnFive,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F")
            );

            irCodes.put(R.id.btnSix,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")



            );
            irCodes.put(R.id.btnSeven,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
            )
            );

            irCodes.put(R.id.btnEight,
                    convertRawCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F")
            );

            irCodes.put(R.id.btnNine,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")

            );

            irCodes.put(R.id.btnZero,
                  convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")
            );

            irCodes.put(R.id.btnPower,
convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")

);

            irCodes.put(R.id.btnMenu,
                    convertRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A")
);

            irCodes.put(R.id.btnR,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"
                    )
            );

            irCodes.put(R.id.btnG,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

            irCodes.put(R.id.btnY,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
            irCodes.put(R.id.btnB,
                  convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A")
            );

            irCodes.put(R.id.arrowUp, convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")
            );


            irCodes.put(R.id.arrowLeft,
                 convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F")
            );


            irCodes.put(R.id.arrowRight, convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")

            );

            irCodes.put(R.id.arrowDown,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F")
            );

            irCodes.put(R.id.arrowOk,
                    convertRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F")

            );
            // Registering the listeners before irTransmitter exists is harmless, since no click
            // can be handled until this method returns.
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
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            // The numpad is registered like the keys, but onClick handles it with the layout
            // toggle instead of pressKey.
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);



            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built with the activity; sendIrCode relies on this field for the emitter check and
            // for transmit.
            irTransmitter = new IrTransmitter(activity);
            // Any exception from probing the emitter or its carrier ranges is swallowed, so view
            // creation still returns rootView on devices where these calls fail.
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range
                            : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {
            }


        }
        // Returns either the freshly built view or the cached one from an earlier call.
        return rootView;
    }

}
