/*
 * Shows a grid of remote-control buttons and, when one is tapped, sends a matching infrared
 * pattern through the device's emitter and then vibrates briefly. On its first call, onCreateView
 * inflates the layout, finds each button, converts each spaced hex string into a
 * "frequency,duration,..." string with parseProntoCode, stores it in irCodes under a key's view
 * id, and registers this fragment as every button's click listener. onClick passes the view id to
 * pressKey, which calls sendIrCode to look the id up, split the stored string back into integers
 * and hand them to IrTransmitter. A missing emitter or any parse failure ends in
 * IrErrorNotifier.showError. The number-pad button instead swaps which of two panels is visible.
 */
package app.remote;

import android.annotation.SuppressLint;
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

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteFragment8 extends Fragment implements View.OnClickListener {
    /**
     * Cached inflated layout. onCreateView builds everything only while this is null, so later
     * calls return the same view tree without repeating the lookups, code conversion or listener
     * setup.
     */
    public View rootView;
    /**
     * One image view per remote key. Each is found by the id of the same name and gets this
     * fragment as its click listener, and that id is also the key into irCodes.
     */
    public ImageView btnPowerView, imgVolumeDownView, imgVolumeUpView, imgChannalUpView, imgChannalDownView, btnMuteView, btnAvTvView, btnChanelListView, btnIndexView, btnOneView, btnTwoView, btnThreeView, btnFourView, btnFiveView, btnSixView, btnSevenView, btnEightView, btnNineView, btnZeroView,arrowUpView,arrowLeftView,arrowRightView,arrowDownView,arrowOkView,btnMenuView,btnRView,btnGView,btnNumpadView,btnYView,btnBView;
    /**
     * The two panels switched by the number-pad button; each toggle makes one VISIBLE and the
     * other GONE.
     */
    public RelativeLayout rlDialpad, rlNumbers;
    /**
     * Host activity, reassigned on every onCreateView call; pressKey needs it to reach the
     * vibrator service, so it must be set before any press.
     */
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Maps a view id to its converted pattern string. It is declared without a type argument, so
     * sendIrCode reads entries through String.valueOf, which turns the null of a missing key into
     * the text "null".
     */
    public SparseArray irCodes;
    /**
     * Assigned in onCreateView; sendIrCode asks it whether an emitter exists and passes it the
     * timing array and frequency.
     */
    public IrTransmitter irTransmitter;
    /**
     * Receives showError whenever sendIrCode cannot transmit, whether for lack of an emitter or
     * because of any exception.
     */
    public IrErrorNotifier fallbackSender;


    // Turns a Pronto hex code into "frequency,duration,duration,..." where each
    // duration is the hex value scaled by a fixed factor of 26.
    // On a parse failure the input is returned unchanged.
    public final String parseProntoCode(final String prontoCode)
    {
        // Filled only when every step of the conversion succeeds; a failure part way through
        // discards it and returns the input instead.
        final StringBuilder innerCodeBuffer = new StringBuilder();
        try
        {
            // The tokens are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size and would throw on remove. Tokens must be separated by single spaces: a
            // double space yields an empty token, and parsing it fails.
            final List<String> rawCodes = new ArrayList<>(Arrays.asList(prontoCode.split(" ")));
            // The first token is dropped without being read, so an input starting with "000" and
            // one starting with "0000" give the same result.
            rawCodes.remove(0);
            // The second token is parsed as hex; "006D", for example, gives 109, which feeds the
            // frequency formula below.
            final int frequencyCode = Integer.parseInt(rawCodes.remove(0), 16);

            // The third and fourth tokens are also discarded. Every token after them is therefore
            // converted, whatever counts those two fields hold.
            rawCodes.remove(0);
            rawCodes.remove(0);
            // Each remaining value is replaced in place. "0015" is 21 and becomes 546, "0040" is
            // 64 and becomes 1664, and "00AA" is 170 and becomes 4420.
            for (int i = 0; i < rawCodes.size(); i++)
            {
                rawCodes.set(i, Integer.toString(Integer.parseInt(rawCodes.get(i), 16) * 26));
            }

            // Inserts the frequency field at index 0. For 109, 109 * 0.241246 = 26.2958..., and
            // 1000000 divided by that is about 38028.87, which the int cast truncates to 38028. A
            // frequency code of zero divides by 0.0 and gives Infinity; the cast turns that into
            // Integer.MAX_VALUE rather than throwing.
            rawCodes.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246))));

            // Every value, including the last, is followed by a comma, so the result ends in ",".
            // String.split in sendIrCode drops the trailing empty field this leaves.
            for (String code : rawCodes)
            {
                innerCodeBuffer.append(code).append(",");
            }

        }
        catch (Exception e)
        {
            // Any failure returns the original spaced text, for example a non-hex token, a null
            // input, or fewer than four tokens, where remove on the empty list throws. That text
            // has no commas, so sendIrCode later fails to parse it as a number and shows the error
            // instead of transmitting.
            return prontoCode;
        }
        return innerCodeBuffer.toString();
    }


    /**
     * Transmits the pattern stored under the given view id. After the split, field 0 is the
     * frequency and fields 1 onward become the timing array, so "38028,4420,4420," yields
     * frequency 38028 and the array {4420, 4420}. No exception leaves this method; every failure
     * is routed to showError.
     */
    public final void sendIrCode(int erwDeviceId)
    {
        try
        {
            // Without an emitter nothing is looked up or parsed, and only the error path runs.
            if (irTransmitter.hasIrEmitter())
            {
                // An id with no entry produces "null" here. That splits into a single field, so
                // the duration loop runs zero times, and parsing "null" as the frequency throws,
                // which ends in showError.
                final String pattern = String.valueOf(irCodes.get(erwDeviceId));

                final String[] patternValues = pattern.split(",");

                // One slot fewer than the number of fields, because field 0 holds the frequency
                // rather than a duration.
                final int[] rawIr = new int[patternValues.length - 1];

                for (int j = 0; j < rawIr.length; j++)
                {
                    rawIr[j] = Integer.parseInt(patternValues[j + 1]);
                }
                // The frequency is parsed after the durations. A bad value in either place throws
                // before transmit is reached, so a malformed pattern is never partly sent.
                final int freq = Integer.parseInt(patternValues[0]);
                irTransmitter.transmit(rawIr, freq);
            }
            else
            {
                Log.e("LOG","not supported options");
                fallbackSender.showError();
            }

        }
        catch (Exception e)
        {
            // Catches number-format errors from stored strings that never converted, the "null" of
            // missing ids, and anything thrown by the transmitter itself.
            fallbackSender.showError();
        }
    }

    /**
     * Sends the key's signal and then vibrates for 100 ms whether or not the send worked.
     * sendIrCode reports its own failures and returns normally, so the vibration always follows.
     */
    public final void pressKey(int keyId)
    {
        try
        {
            sendIrCode(keyId);
        }
        catch (Exception e)
        {

        }

        // Looked up from the host activity on every press, which relies on activity having been
        // set by onCreateView.
        Vibrator vibs = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O). Older versions use the overload that takes
        // milliseconds, and both branches vibrate for 100 ms at the default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibs.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibs.vibrate(100);
        }

    }



    @Override
    public final void onClick(View view) {

        // Each key case passes its own view id to pressKey, so a new key needs both a case here
        // and an irCodes entry under the same id; otherwise a press ends in showError. Ids not
        // listed here are ignored.
        switch (view.getId())
        {
            case R.id.btnPower: pressKey(R.id.btnPower); break;
            case R.id.imgVolumeDown: pressKey(R.id.imgVolumeDown); break;
            case R.id.imgVolumeUp: pressKey(R.id.imgVolumeUp); break;
            case R.id.imgChannalUp: pressKey(R.id.imgChannalUp); break;
            case R.id.imgChannalDown: pressKey(R.id.imgChannalDown); break;
            case R.id.btnMute: pressKey(R.id.btnMute); break;
            case R.id.btnAvTv: pressKey(R.id.btnAvTv); break;
            case R.id.btnChanelList: pressKey(R.id.btnChanelList); break;
            case R.id.btnIndex: pressKey(R.id.btnIndex); break;
            case R.id.btnOne: pressKey(R.id.btnOne); break;
            case R.id.btnTwo: pressKey(R.id.btnTwo); break;
            case R.id.btnThree: pressKey(R.id.btnThree); break;
            case R.id.btnFour: pressKey(R.id.btnFour); break;
            case R.id.btnFive: pressKey(R.id.btnFive); break;
            case R.id.btnSix: pressKey(R.id.btnSix); break;
            case R.id.btnSeven: pressKey(R.id.btnSeven); break;
            case R.id.btnEight: pressKey(R.id.btnEight); break;
            case R.id.btnNine: pressKey(R.id.btnNine); break;
            case R.id.btnZero: pressKey(R.id.btnZero); break;
            case R.id.arrowUp:   pressKey(R.id.arrowUp); break;
            case R.id.arrowLeft:  pressKey(R.id.arrowLeft); break;
            case R.id.arrowRight: pressKey(R.id.arrowRight); break;
            case R.id.arrowDown:  pressKey(R.id.arrowDown); break;
            case R.id.arrowOk:   pressKey(R.id.arrowOk); break;
            case R.id.btnY:    pressKey(R.id.btnY); break;
            case R.id.btnB:    pressKey(R.id.btnB); break;
            case R.id.btnR:   pressKey(R.id.btnR); break;
            case R.id.btnG:  pressKey(R.id.btnG); break;
            case R.id.btnMenu:   pressKey(R.id.btnMenu); break;


            // Toggles the two panels, hiding whichever one is showing. isShown is also false when
            // an ancestor is hidden or the view is detached, and in that case the else branch runs
            // and makes the dial pad visible.
            case R.id.btnNumpad:
                if (rlDialpad.isShown())
                {
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                }
                else
                {
                    rlDialpad.setVisibility(View.VISIBLE);
                    rlNumbers.setVisibility(View.GONE);
                }




        }

    }

    /**
     * Builds the screen on the first call and returns the cached tree afterwards. Only the
     * activity reference is refreshed each time; views, codes, listeners and the transmitter all
     * come from the first build.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // Everything up to the return runs once per fragment instance. After that, the fields keep
        // the objects made on that first pass.
        if (rootView == null) {



                // With attachToRoot false, the view is returned rather than added to the
                // container; the fragment framework attaches it.
                rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built before any click can happen, so sendIrCode always has a notifier to report to.
            fallbackSender = new IrErrorNotifier(getActivity());
                btnPowerView = rootView.findViewById(R.id.btnPower);

                imgVolumeDownView = rootView.findViewById(R.id.imgVolumeDown);

                imgVolumeUpView = rootView.findViewById(R.id.imgVolumeUp);

                imgChannalUpView = rootView.findViewById(R.id.imgChannalUp);

                imgChannalDownView = rootView.findViewById(R.id.imgChannalDown);

                btnMuteView = rootView.findViewById(R.id.btnMute);

                btnAvTvView = rootView.findViewById(R.id.btnAvTv);

                btnChanelListView = rootView.findViewById(R.id.btnChanelList);

                btnIndexView = rootView.findViewById(R.id.btnIndex);

                btnOneView = rootView.findViewById(R.id.btnOne);

                btnTwoView = rootView.findViewById(R.id.btnTwo);

                btnThreeView = rootView.findViewById(R.id.btnThree);

                btnFourView = rootView.findViewById(R.id.btnFour);

                btnFiveView = rootView.findViewById(R.id.btnFive);

                btnSixView = rootView.findViewById(R.id.btnSix);
                btnSevenView = rootView.findViewById(R.id.btnSeven);

                btnEightView = rootView.findViewById(R.id.btnEight);

                btnNineView = rootView.findViewById(R.id.btnNine);

                btnZeroView = rootView.findViewById(R.id.btnZero);


                // The two panels the number-pad button switches between; they are found here so
                // onClick can toggle them without further lookups.
                rlDialpad = rootView.findViewById(R.id.rlDialpad);

                rlNumbers = rootView.findViewById(R.id.rlNumbers);

                arrowUpView = rootView.findViewById(R.id.arrowUp);
                arrowLeftView = rootView.findViewById(R.id.arrowLeft);
                arrowRightView = rootView.findViewById(R.id.arrowRight);
                arrowDownView = rootView.findViewById(R.id.arrowDown);
                arrowOkView = rootView.findViewById(R.id.arrowOk);

                btnMenuView = rootView.findViewById(R.id.btnMenu);
                btnRView = rootView.findViewById(R.id.btnR);
                btnGView = rootView.findViewById(R.id.btnG);
                btnNumpadView = rootView.findViewById(R.id.btnNumpad);
                btnYView = rootView.findViewById(R.id.btnY);
                btnBView = rootView.findViewById(R.id.btnB);


                // Each put below runs parseProntoCode once, at build time, so a press only splits
                // and parses the stored comma string.
                irCodes = new SparseArray<>();

            // Keys are the same view ids that onClick passes along. A string that fails conversion
            // is stored in its raw spaced form, and pressing that key then shows the error instead
            // of sending.
            irCodes.put(R.id.imgVolumeDown, parseProntoCode("000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
            irCodes.put(R.id.imgVolumeUp, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA"));
            irCodes.put(R.id.imgChannalUp, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.imgChannalDown, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnMute, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
            irCodes.put(R.id.btnAvTv, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnChanelList, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnIndex, parseProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
            irCodes.put(R.id.btnOne, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EA"));
            irCodes.put(R.id.btnTwo, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
            irCodes.put(R.id.btnThree, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06E9"));
            irCodes.put(R.id.btnFour, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
            irCodes.put(R.id.btnFive, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EA"));
            irCodes.put(R.id.btnSix, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnSeven, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
            irCodes.put(R.id.btnEight, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
            irCodes.put(R.id.btnNine, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnZero, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnPower, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnMenu, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnR, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 06ED"));
            irCodes.put(R.id.btnG, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnY, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.btnB, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9"));
            irCodes.put(R.id.arrowUp, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9"));
            irCodes.put(R.id.arrowLeft, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9"));
            irCodes.put(R.id.arrowRight, parseProntoCode("0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EA"));
            irCodes.put(R.id.arrowDown, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9"));
            irCodes.put(R.id.arrowOk, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EB"));

            // Listeners are registered only after irCodes is filled, and every button, including
            // the number-pad toggle, routes to the same onClick.
            btnPowerView.setOnClickListener(this);
            imgVolumeDownView.setOnClickListener(this);
            imgVolumeUpView.setOnClickListener(this);
            imgChannalUpView.setOnClickListener(this);
            imgChannalDownView.setOnClickListener(this);
            btnMuteView.setOnClickListener(this);
            btnAvTvView.setOnClickListener(this);
            btnChanelListView.setOnClickListener(this);
            btnIndexView.setOnClickListener(this);
            btnOneView.setOnClickListener(this);
            btnTwoView.setOnClickListener(this);
            btnThreeView.setOnClickListener(this);
            btnFourView.setOnClickListener(this);
            btnFiveView.setOnClickListener(this);
            btnSixView.setOnClickListener(this);
            btnSevenView.setOnClickListener(this);
            btnEightView.setOnClickListener(this);
            btnNineView.setOnClickListener(this);
            btnZeroView.setOnClickListener(this);
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            btnMenuView.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            btnNumpadView.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);


            @SuppressLint("WrongConstant")
            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService("consumer_ir");

            // sendIrCode calls this without a null check. It is assigned before onCreateView
            // returns the view, and so before any button in it can be pressed.
            irTransmitter = new IrTransmitter(activity);

            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter())
                {
                    for (ConsumerIrManager.CarrierFrequencyRange frequencyRange : irTransmitter.getCarrierFrequencies()) {
                        frequencyRange.getMinFrequency();
                        frequencyRange.getMaxFrequency();
                    }
                }
            }catch (Exception e) {}



        }


        // Returns the same tree on every call, so the state set on the first build carries over
        // when the view is requested again.
        return rootView;
    }


}
