/*
 * Turns on-screen remote buttons into infrared transmissions. When the view is first created,
 * onCreateView inflates the layout and stores one pre-converted timing string per button in
 * irCodes, keyed by that button's view id. It then registers the fragment as the click listener
 * and creates the transmitter. A click goes from onClick to pressKey to sendIrCode, which splits
 * the stored string and hands the frequency and durations to IrTransmitter. pressKey then
 * vibrates, and the numpad button only swaps which of two layouts is visible.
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
 * One listener instance serves every button. The clicked view's id is both the switch label and
 * the irCodes key, so a new button needs a layout id, a findViewById line, a setOnClickListener
 * call, a code entry and an onClick case.
 */
public class IrRemoteFragment71 extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView from the host activity. sendIrCode calls showError on it when there
     * is no emitter or the send fails.
     */
    public IrErrorNotifier fallbackRemote;
    /**
     * Built once by the first onCreateView call and returned unchanged by later calls. Its null
     * check is what keeps setup from running twice.
     */
    public View rootView;
    /**
     * Assigned near the end of onCreateView. sendIrCode calls it on every key press, so it must
     * exist before any click is handled.
     */
    public IrTransmitter irTransmitter;
    /**
     * Raw SparseArray mapping a view id to the comma-joined string built by parseIrCode.
     * sendIrCode reads it back through String.valueOf, so an id with no entry comes back as the
     * text "null".
     */
    public SparseArray irCodes;
    /**
     * Refreshed on every onCreateView call. pressKey uses it to look up the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Button views looked up once from rootView. Only their click listener is set, and onClick
     * tells them apart by id, not by these fields.
     */
    public ImageView powerButton,  avTvButton,  channelListButton,  muteButton,  indexButton,  channelDownButton,  channelUpButton;
    public ImageView volumeDownButton,  volumeUpButton;
    public ImageView oneButton,  twoButton,  threeButton,  fourButton,  fiveButton,  sixButton,  sevenButton,  eightButton,  nineButton,  zeroButton,  redButton,  greenButton,  yellowButton,  blueButton,  numpadButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    /**
     * Only one of these two is visible at a time. The btnNumpad case in onClick swaps them.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    // Converts a Pronto hex code into "frequency,duration,duration,...,"; on a parse error the input is returned unchanged
    public final String parseIrCode(String irCode) {
        try {
            // Words must be separated by single spaces. Two spaces in a row give an empty token,
            // and parseInt on it sends control to the catch, which returns the raw text.
            ArrayList<String> timings = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
            // Drops the leading word of the code (0000 in every code here) without reading it.
            timings.remove(0);

            // The second word is the carrier divisor, e.g. 006D is 109. It is used both for the
            // frequency and to scale every duration.
            int frequencyCode = Integer.parseInt(timings.remove(0), 16);

            // The two count words are thrown away unread. Every word left is converted as a
            // duration, whatever those counts say.
            timings.remove(0);
            timings.remove(0);

            for (int i = 0; i < timings.size(); i++) {
                // Each word is taken as a count of carrier cycles and turned into microseconds by
                // the carrier period, frequencyCode * 0.241246. For example, with 006D 0016 is
                // 22 cycles and becomes 579, and 0040 is 64 cycles and becomes 1683.
                timings.set(i, Integer.toString((int) Math.round(Integer.parseInt(timings.get(i), 16) * frequencyCode * 0.241246)));
            }

            // Worked number: 006D gives 1000000 / (109 * 0.241246) = 1000000 / 26.2958, which is
            // about 38028.9. The (int) cast below truncates that to 38028, not rounds it.
            double frequency = 1000000 / (frequencyCode * 0.241246);

            // The frequency goes in front so it becomes field 0 of the output. For example, "0000
            // 006D 0000 0022 0156 00AB 0016 ..." becomes "38028,8993,4497,579,...".
            timings.add(0, Integer.toString((int) frequency));

            // Every field, the last one included, gets a trailing comma. sendIrCode depends on
            // String.split dropping the empty piece after that final comma.
            String finalIrCode = "";
            for (String s : timings) {
                finalIrCode += s + ",";
            }

            return finalIrCode;
        } catch (Exception e) {
            // Any failure lands here: fewer than four words, or a word that is not hex. The text
            // still has spaces and no commas, so sendIrCode later fails to parse field 0 and shows
            // the error instead of transmitting.
            return irCode;
        }
    }


    /**
     * Turns the string stored for codeId into an int pattern plus a carrier frequency. Every
     * failure is caught here and reported through fallbackRemote, so callers never see an
     * exception.
     */
    public final void sendIrCode(final int codeId){
        try{
            // Checked on every press, not just once. When no emitter is present, nothing is parsed
            // or sent, and the user sees the error.
            if (this.irTransmitter.hasIrEmitter()) {
                // A missing key gives "null" here, which has no commas. The parse of field 0 below
                // then throws into the catch.
                String[] parts = String.valueOf(this.irCodes.get(codeId)).split(",");
                // Field 0 is the frequency, so the pattern holds one less than the number of
                // fields. A string with a single field gives an empty pattern.
                int[] pattern = new int[parts.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    // Offset by one to skip the frequency. The values are whole microseconds,
                    // already rounded by parseIrCode.
                    pattern[i] = Integer.parseInt(parts[i + 1]);
                }
                // The carrier frequency in hertz comes from field 0, e.g. 38028 for the 006D
                // codes.
                this.irTransmitter.transmit(pattern, Integer.parseInt(parts[0]));
            } else {
                // The error is both logged and shown to the user.
                Log.e("LOG", "not supported options");
                this.fallbackRemote.showError();
            }
        }
        catch (Exception e) {
            // Covers a bad stored string (NumberFormatException) as well as anything thrown by the
            // transmitter.
            this.fallbackRemote.showError();
        }
    }


    /**
     * Sends the code for the given view id, then always gives 100 ms of haptic feedback, even if
     * sending failed and showed an error.
     */
    public final void pressKey(int ir_code_id) {
        try {
            // sendIrCode handles its own errors, so the vibration below runs in every case.
            sendIrCode(ir_code_id);
        } catch (Exception e) {

        }
        // Uses the activity saved by onCreateView, so it relies on onCreateView having run first.
        Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a VibrationEffect. Older releases only have the millisecond
        // overload below.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(final View btn) {
        // Every case except btnNumpad passes its own id to pressKey, so the key sent is decided
        // purely by which view was clicked. Ids with no case do nothing.
        switch (btn.getId()) {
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

            // Numpad sends nothing. It only switches between the dialpad and number layouts.
            case R.id.btnNumpad:
                // isShown is true only when the dialpad and all of its ancestors are visible. In
                // any other state the dialpad is made visible and the numbers hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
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
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every call, before the cache check, so pressKey always uses the current host
        // activity even when the cached view is reused.
        activity = getActivity();
        // On later calls the whole block is skipped and the same view, codes and transmitter are
        // kept, so none of them is rebuilt.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built before any button is wired, so sendIrCode always has an error notifier to
            // call.
            fallbackRemote = new IrErrorNotifier(getActivity());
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

            // These two layouts are toggled by the btnNumpad case in onClick. Their starting
            // visibility comes from the layout file.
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

            // Each code is converted once, here, rather than on each press. A code that fails to
            // convert is stored as its raw text and only fails when its button is pressed.
            this.irCodes = new SparseArray();
            // Worked trace for this group: with 006D, word 0156 (342) becomes 8993, 00AB (171)
            // becomes 4497, 0016 (22) becomes 579, 0040 (64) becomes 1683, and the final 0600
            // (1536) becomes 40390.
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600"));
            // Its divisor is 006C (108), so the carrier works out to 1000000 / 26.0546, truncated
            // to 38380. Its durations are scaled by 26.0546 instead of 26.2958.
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            // The 0073 codes use divisor 115: the carrier is truncated to 36044, 0020 (32) becomes
            // 888, 0040 becomes 1776, and 09B7 (2487) becomes 68998.
            irCodes.put(R.id.btnIndex, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7"));
            irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));

            // Its last word is 0665 (1637), not 0600, so its final duration converts to 43046
            // instead of 40390.
            irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0665"));

            irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.btnR, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
            // Same 006D divisor as most codes, but the first two words 0153 and 00AA become 8914
            // and 4470.
            irCodes.put(R.id.btnY, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
            irCodes.put(R.id.btnG, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7"));
            irCodes.put(R.id.btnB, parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7"));

            irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
            irCodes.put(R.id.arrowOk, parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));

            // Every button, including the numpad toggle, routes clicks to this fragment's onClick.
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

            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the listeners are set. Clicks arrive on the main thread only after
            // this method returns, so sendIrCode finds it assigned.
            this.irTransmitter = new IrTransmitter(this.activity);
            // Any exception from querying the emitter or its carrier ranges is swallowed, so view
            // creation goes on and errors only show up when a key is pressed.
            try {
                this.irTransmitter.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the cached view on every call, whether or not this call built it.
        return this.rootView;
    }
}
