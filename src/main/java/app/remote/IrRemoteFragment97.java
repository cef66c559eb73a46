/*
 * Shows a TV remote layout and sends an infrared code for each key press. onCreateView inflates
 * the layout once and caches it in rootView. It also converts a hex code string per button through
 * toPattern into a comma-separated frequency-and-durations string, stores it in irCodes under that
 * button's view id, and registers this fragment as the click listener of each button it looks up.
 * onClick routes a button id to pressButton, which calls transmitCode to look up the string, split
 * it into a frequency and an int pattern, hand both to IrTransmitter, and then vibrates. Send
 * failures go to IrErrorNotifier.showError() instead of propagating, and the numpad button swaps
 * which of two layouts is visible.
 */
package app.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.hardware.ConsumerIrManager.CarrierFrequencyRange;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
 * The fragment is its own click listener, and the clicked view's id doubles as the key into
 * irCodes. Adding a sending button therefore needs a findViewById, an irCodes entry, a
 * setOnClickListener call and an onClick case, all using the same R.id.
 */
public class IrRemoteFragment97 extends Fragment implements OnClickListener {
    /**
     * Gets showError() whenever a code cannot be sent: no emitter, a missing key or an
     * unparsable pattern.
     */
    public IrErrorNotifier fallbackSender;
    /**
     * Host activity, refreshed on each onCreateView call and null until the first one. pressButton
     * gets the vibrator service from it, and the IrTransmitter is constructed with it.
     */
    public FragmentActivity activity;

    /**
     * Button views found in onCreateView. These references are only used to register this fragment
     * as their click listener, because onClick works from the clicked view's id.
     */
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    public ImageView arrowDownButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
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
    public ImageView indexButton;
    public ImageView channelListButton;
    public ImageView avTvButton;
    public ImageView bButton;
    public ImageView gButton;
    public ImageView menuButton;
    public ImageView numpadButton;
    public ImageView rButton;
    public ImageView yButton;
    /**
     * Created in onCreateView after the click listeners are set. transmitCode calls hasIrEmitter()
     * and transmit() on it for every send.
     */
    public IrTransmitter irTransmitter;
    /**
     * Non-null means the one-time setup in onCreateView has already run. Later calls return this
     * same view and skip rebuilding the buttons, codes and transmitter.
     */
    public View rootView;
    /**
     * Only the numpad case in onClick touches these two layouts, and it always leaves one visible
     * and the other gone.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Maps a button's view id to the string from toPattern, whose first field is the frequency
     * value and whose remaining fields are durations. As a raw SparseArray, get() returns Object,
     * which transmitCode converts with String.valueOf. The numpad id has no entry.
     */
    public SparseArray irCodes;

    /**
     * Empty public no-argument constructor, which the fragment framework needs to recreate the
     * fragment. All setup happens in onCreateView.
     */
    public IrRemoteFragment97() {
    }


    // Converts a Pronto hex code into "frequency,duration,duration,...";
    // if parsing fails before conversion, the input is returned unchanged.
    public final String toPattern(String irCode) {
        // Holds the raw input until the final loop rebuilds it. That is why the failure path
        // returns the input exactly as given.
        String pattern = irCode;
        String freqHex;
        int freq;

        try {

            // Tokens are split on single spaces. A double space would produce an empty token,
            // which makes parseInt throw, so the input is returned unchanged.
            String[] tmp = irCode.split(" ");
            ArrayList<String> irData = new ArrayList<>(Arrays.asList(tmp));
            // Assumed token order: the first is dropped, the second is the hex frequency word, the
            // third and fourth are dropped, and everything after is a duration word. Fewer than
            // four tokens makes remove(0) throw IndexOutOfBoundsException, which the catch below
            // handles.
            irData.remove(0);
            freqHex = irData.remove(0);
            // Parsed as hex, so 0064 gives 100. A non-hex token throws NumberFormatException
            // before any output is built.
            freq = Integer.parseInt(freqHex, 16);

            irData.remove(0);
            irData.remove(0);

            // Each remaining hex word is replaced in place by its value times 26, written in
            // decimal. For example, 0010 (16) becomes 416 and 0020 (32) becomes 832. A four-digit
            // word peaks at 65535 times 26, which is 1703910 and well inside int range.
            for (int i = 0; i < irData.size(); i++) {
                int tmpInt = Integer.parseInt(irData.get(i), 16);
                irData.set(i, Integer.toString(26 * tmpInt));
            }
            // First output field: 1000000 divided by freq times 0.241246, truncated toward zero.
            // With freq 100 the divisor is 24.1246, the quotient about 41451.46, and the result
            // 41451. The division is done in double, so freq 0 yields Infinity and the cast gives
            // Integer.MAX_VALUE instead of throwing.
            int tmp2 = (int) (1000000 / (freq * 0.241246));
            irData.add(0, Integer.toString(tmp2));

            // A comma follows every value, so "0000 0064 0000 0000 0010 0020" becomes
            // "41451,416,832," with a trailing comma. The split(",") in transmitCode drops that
            // trailing empty field.
            pattern = "";
            for (String val : irData) {
                pattern += val + ",";
            }
        } catch (Exception exception2) {
            // pattern still holds irCode here, because it is only reassigned once all parsing has
            // succeeded, and a null input stays null. Either stored form later fails to parse in
            // transmitCode and ends in an error notice.
            return pattern;
        }
        return pattern;
    }

    /**
     * Sends the code stored under keyCode. Every failure path, including the missing emitter, ends
     * in fallbackSender.showError(), so callers never see an exception from here.
     */
    public final void transmitCode(int keyCode) {
        try {
            // The emitter check comes first, so a device without an emitter parses nothing and
            // goes straight to the error notice.
            if (this.irTransmitter.hasIrEmitter()) {
                // For a missing key, get() returns null and String.valueOf turns it into the text
                // "null". That single field leaves pattern empty, and the parseInt of irData[0]
                // then throws into the catch.
                String[] irData = String.valueOf(this.irCodes.get(keyCode)).split(",");
                // One slot shorter than the field count because field 0 is the frequency. For
                // example, "41451,416,832" gives pattern {416, 832} and frequency 41451.
                int[] pattern = new int[(irData.length - 1)];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(irData[i + 1]);
                }
                // The frequency is parsed only after the loop. An unparsable duration or frequency
                // therefore reaches showError without transmit being called.
                this.irTransmitter.transmit(pattern, Integer.parseInt(irData[0]));
                return;
            }
            Log.e("LOG","not supported options");
            this.fallbackSender.showError();
        } catch (Exception exeption) {
            // Catches parse failures from either stored form (the unconverted input or the "null"
            // text), as well as anything thrown by the transmitter itself.
            this.fallbackSender.showError();
        }
    }

    /**
     * Sends the code for a button id, then vibrates for 100 ms whether or not the send worked. The
     * empty catch ensures the vibration still happens if transmitCode throws.
     */
    public final void pressButton(int i) {
        try {
            transmitCode(i);
        } catch (Exception e) {
        }
        // Reads the vibrator through the activity stored by onCreateView, so this needs the view
        // to have been created first.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists only from API 26, so older devices take the plain millisecond
        // overload. Both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //deprecated in API 26
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }


    /**
     * Each sending case passes the clicked id unchanged to pressButton, so the switch only decides
     * which ids trigger a send. An id with no case does nothing.
     */
    @Override
    public final void onClick(View v) {

        int id = v.getId();
        // Case labels must be compile-time constants, so the R.id fields have to remain
        // constant int fields for this switch to compile.
        switch (id) {
            case R.id.btnPower:
                pressButton(R.id.btnPower);
                return;

            case R.id.imgVolumeUp:
                pressButton(R.id.imgVolumeUp);
                return;

            case R.id.imgVolumeDown:
                pressButton(R.id.imgVolumeDown);
                return;

            case R.id.imgChannalUp:
                pressButton(R.id.imgChannalUp);
                return;

            case R.id.imgChannalDown:
                pressButton(R.id.imgChannalDown);
                return;

            case R.id.btnMute:
                pressButton(R.id.btnMute);
                return;

            case R.id.btnAvTv:
                pressButton(R.id.btnAvTv);
                return;

            case R.id.btnChanelList:
                pressButton(R.id.btnChanelList);
                return;

            case R.id.btnIndex:
                pressButton(R.id.btnIndex);
                return;

            case R.id.btnOne:
                pressButton(R.id.btnOne);
                return;

            case R.id.btnTwo:
                pressButton(R.id.btnTwo);
                return;

            case R.id.btnThree:
                pressButton(R.id.btnThree);
                return;

            case R.id.btnFour:
                pressButton(R.id.btnFour);
                return;

            case R.id.btnFive:
                pressButton(R.id.btnFive);
                return;

            case R.id.btnSix:
                pressButton(R.id.btnSix);
                return;

            case R.id.btnSeven:
                pressButton(R.id.btnSeven);
                return;

            case R.id.btnEight:
                pressButton(R.id.btnEight);
                return;

            case R.id.btnNine:
                pressButton(R.id.btnNine);
                return;

            case R.id.btnNumpad:
                // isShown() is true only when the dialpad and all its ancestors are visible. If it
                // is not shown for either reason, the else branch makes it visible and hides the
                // numbers layout.
                if(dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }else{
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    return;
                }
            case R.id.btnZero:
                pressButton(R.id.btnZero);
                return;

            case R.id.btnB:
                pressButton(R.id.btnB);
                return;

            case R.id.btnG:
                pressButton(R.id.btnG);
                return;

            case R.id.btnMenu:
                pressButton(R.id.btnMenu);
                return;

            case R.id.btnR:
                pressButton(R.id.btnR);
                return;

            case R.id.btnY:
                pressButton(R.id.btnY);
                return;

            case R.id.arrowUp:
                pressButton(R.id.arrowUp);
                return;

            case R.id.arrowLeft:
                pressButton(R.id.arrowLeft);
                return;

            case R.id.arrowRight:
                pressButton(R.id.arrowRight);
                return;

            case R.id.arrowDown:
                pressButton(R.id.arrowDown);
                return;

            case R.id.arrowOk:
                pressButton(R.id.arrowOk);
                return;
        }
    }

    /**
     * Builds the remote once and then reuses it across calls. Inflation passes the container with
     * attachToRoot false, so the returned view is attached by the fragment framework rather than
     * here.
     */
    @Override
    public final View onCreateView(LayoutInflater li, ViewGroup vg, Bundle b) {
        // Reassigned on every call, even when the cached view is returned, so pressButton and
        // later sends use the current host.
        activity = getActivity();
        // Setup runs only while rootView is null. A later call returns the same view with its
        // listeners and stored codes unchanged.
        if (this.rootView == null) {
            rootView = li.inflate(R.layout.all_ir_fragments, vg, false);
            // Error target for transmitCode, built from the same host activity as the transmitter.
            this.fallbackSender = new IrErrorNotifier(getActivity());

            // Each result is cast directly, so each id must name an ImageView in all_ir_fragments,
            // or the cast throws ClassCastException. A missing id leaves null, which fails at
            // setOnClickListener below.
            this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);

            this.muteButton = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
            this.indexButton = (ImageView) this.rootView.findViewById(R.id.btnIndex);

            this.oneButton = (ImageView) this.rootView.findViewById(R.id.btnOne);
            this.twoButton = (ImageView) this.rootView.findViewById(R.id.btnTwo);
            this.threeButton = (ImageView) this.rootView.findViewById(R.id.btnThree);
            this.fourButton = (ImageView) this.rootView.findViewById(R.id.btnFour);
            this.fiveButton = (ImageView) this.rootView.findViewById(R.id.btnFive);
            this.sixButton = (ImageView) this.rootView.findViewById(R.id.btnSix);
            this.sevenButton = (ImageView) this.rootView.findViewById(R.id.btnSeven);
            this.eightButton = (ImageView) this.rootView.findViewById(R.id.btnEight);
            this.nineButton = (ImageView) this.rootView.findViewById(R.id.btnNine);
            this.zeroButton = (ImageView) this.rootView.findViewById(R.id.btnZero);
            // These are the two layouts the numpad button toggles. They are looked up like the
            // buttons but get no listener.
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);

            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.rButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.gButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.bButton = (ImageView) this.rootView.findViewById(R.id.btnB);


            // Each code string is converted once here, keyed by the same R.id that onClick passes
            // on. A string toPattern cannot parse is stored unchanged and only fails when that key
            // is pressed.
            this.irCodes = new SparseArray();
            this.irCodes.put(R.id.imgVolumeDown, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.imgVolumeUp, toPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
            this.irCodes.put(R.id.imgChannalUp, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.imgChannalDown, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnMute, toPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnAvTv, toPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
            this.irCodes.put(R.id.btnChanelList, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnIndex, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnOne, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnTwo, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnThree, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnFour, toPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnFive, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnSix, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnSeven, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnEight, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnNine, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnZero, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnPower, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnMenu, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnR, toPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));
            this.irCodes.put(R.id.btnG, toPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
            this.irCodes.put(R.id.btnY, toPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
            this.irCodes.put(R.id.btnB, toPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));
            this.irCodes.put(R.id.arrowUp, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowLeft, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowRight, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowDown, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.arrowOk, toPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

            // Listeners are set before the transmitter exists. Clicks are dispatched on the UI
            // thread that is running this method, so none reaches transmitCode before
            // irTransmitter is assigned below.
            this.powerButton.setOnClickListener(this);
            this.volumeDownButton.setOnClickListener(this);
            this.volumeUpButton.setOnClickListener(this);
            this.channelUpButton.setOnClickListener(this);
            this.channelDownButton.setOnClickListener(this);


            this.muteButton.setOnClickListener(this);
            this.avTvButton.setOnClickListener(this);
            this.channelListButton.setOnClickListener(this);
            this.indexButton.setOnClickListener(this);

            this.oneButton.setOnClickListener(this);
            this.twoButton.setOnClickListener(this);
            this.threeButton.setOnClickListener(this);
            this.fourButton.setOnClickListener(this);
            this.fiveButton.setOnClickListener(this);
            this.sixButton.setOnClickListener(this);
            this.sevenButton.setOnClickListener(this);
            this.eightButton.setOnClickListener(this);
            this.nineButton.setOnClickListener(this);
            this.zeroButton.setOnClickListener(this);

            this.arrowUpButton.setOnClickListener(this);
            this.arrowLeftButton.setOnClickListener(this);
            this.arrowRightButton.setOnClickListener(this);
            this.arrowDownButton.setOnClickListener(this);
            this.arrowOkButton.setOnClickListener(this);

            this.menuButton.setOnClickListener(this);
            this.rButton.setOnClickListener(this);
            this.gButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);


            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the host activity. transmitCode depends on this field for both the
            // emitter check and the send.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception from querying the emitter or its carrier frequency ranges is swallowed
            // here, so view creation still finishes and returns the root view.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (CarrierFrequencyRange s : this.irTransmitter.getCarrierFrequencies()) {
                        s.getMinFrequency();
                        s.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Once built, this returns the same instance on every call.
        return this.rootView;
    }
}
