/*
 * Turns taps on an IR remote layout into infrared transmissions, each followed by a short
 * vibration. onCreateView inflates the layout once and registers this fragment as click listener
 * on every button. It also fills codeMap, keyed by each button's view id, with a comma-separated
 * string that buildTimingPattern derives from a hard-coded hex code. onClick hands the tapped
 * view's id to sendKeyPress, which calls transmitCode and then vibrates; transmitCode looks the
 * string up, splits off the leading frequency and passes the remaining integers to the
 * IrTransmitter. Because codeMap, transmitter, feedback and activity are only assigned in
 * onCreateView, clicks depend on it having run first.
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
import java.util.List;

/**
 * One click handler serves every button on the layout, and the view id doubles as the lookup key
 * into codeMap, so ids, map keys and onClick branches must stay in step.
 */
public class RemoteControlFragment5 extends Fragment implements View.OnClickListener {

    /**
     * Shown when the device reports no emitter, or when looking up, parsing or sending a code
     * throws; created in onCreateView.
     */
    public IrErrorNotifier feedback;

    /**
     * These button fields are filled by findViewById in onCreateView and each one gets this
     * fragment as its click listener.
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
    /**
     * The numpad button toggles this layout and numbersLayout as a pair, setting one VISIBLE and
     * the other GONE on every tap.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;

    public ImageView menuButton;
    public ImageView btnRedButton;
    public ImageView btnGreenButton;
    /**
     * This is the only button with no entry in codeMap; its click swaps the dialpad and number
     * layouts instead of transmitting.
     */
    public ImageView numpadToggleButton;
    public ImageView btnYellowButton;
    public ImageView btnBlueButton;

    /**
     * Created in onCreateView; transmitCode asks it whether an emitter exists before sending a
     * pattern.
     */
    public IrTransmitter transmitter;
    /**
     * Raw SparseArray from view id to a String of the form "frequency,t1,t2,...", filled once when
     * the view is first created and then only read by transmitCode.
     */
    public SparseArray codeMap;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused, and used by
     * sendKeyPress to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Cached inflated view; the null check in onCreateView makes inflation, listener wiring and
     * codeMap setup happen once per fragment instance.
     */
    public View rootView;

    // Converts a hex IR code into "frequency,timing,timing,..." form; on failure the input is returned
    public final String buildTimingPattern(String raw) {
        // Stays empty until every token has parsed, so an exception never leaves a partly built
        // string; the catch block replaces it with the input.
        String result = "";
        try {
            List<String> parsed = Arrays.asList(raw.split(" "));
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow
            // the remove calls below. Splitting on a single space means doubled spaces yield empty
            // tokens, which make parseInt throw and return the input unchanged.
            ArrayList<String>timingValues = new ArrayList<>(parsed);
            // Each remove(0) shifts the list left, so this drops the first token, the next line
            // parses the second as a hex carrier value, and the two after drop the third and
            // fourth. An input with fewer than four tokens throws IndexOutOfBoundsException and
            // the input is returned.
            timingValues.remove(0);
            int carrierFrequency = Integer.parseInt(timingValues.remove(0),16);
            timingValues.remove(0);
            timingValues.remove(0);

            // Every remaining token is read as hex and multiplied by 26: 0015 is 21 and becomes
            // 546, 003F is 63 and becomes 1638, 0156 is 342 and becomes 8892. Even FFFF only
            // reaches 1,703,910, well inside int range.
            for(int i=0;i < timingValues.size();i++) {
                timingValues.set(i,Integer.toString(Integer.parseInt(timingValues.get(i), 16) * 26));
            }
            double e = 1e6;
            double intPulseTime = 0.241246;
            // Worked example for carrier token 006D: 109 * 0.241246 = 26.295814, and 1e6 /
            // 26.295814 is about 38028.87, which the cast truncates to 38028. The division is done
            // in doubles, so a carrier token of 0 yields Infinity, which casts to
            // Integer.MAX_VALUE instead of throwing.
            int frequencyPeriod = (int) (e /(carrierFrequency*intPulseTime));
            // Inserted at index 0 because transmitCode reads the first comma-separated field as
            // the frequency and the rest as the pattern.
            timingValues.add(0,Integer.toString(frequencyPeriod));

            // Every value is followed by a comma, the last one included, giving for example
            // "38028,8892,4446,546,546,...,". The trailing comma does no harm because String.split
            // drops trailing empty strings.
            for (String timing : timingValues) {
                result += timing+",";
            }

        } catch (Exception ex) {
            // The returned input contains spaces but no commas, so the failure only surfaces
            // later, when transmitCode cannot parse field 0 and shows the error notice on tap.
            result = raw;
        }

        return result;
    }

    /**
     * Sends the IR code stored under a view id. The stored string is split and parsed again on
     * every tap, and any failure ends in feedback.showError rather than an exception reaching the
     * caller.
     */
    public final void transmitCode(int code) {
        try {
            // Without an emitter nothing is looked up or sent; the message is logged and the user
            // sees the error notice.
            if(!transmitter.hasIrEmitter()) {
                Log.e("LOG", "not supported options");
                feedback.showError();
            } else {
                // codeMap is raw, so get returns Object and String.valueOf(Object) applies; a
                // missing key gives the text "null", whose parseInt below throws and lands in the
                // catch block.
                String val = String.valueOf(codeMap.get(code));
                String[] strarray = val.split(",");
                int strlenghth = strarray.length;
                // One slot shorter than the split, because index 0 holds the frequency; for
                // "38028,8892,4446" the array is {8892, 4446}.
                int[] intarray = new int[strlenghth - 1];
                for (int i = 0; i < intarray.length; i++) {
                    intarray[i] = Integer.parseInt(strarray[i + 1]);
                }
                // The frequency field is parsed after the pattern and is passed as the second
                // argument, after the timing array.
                int srt = Integer.parseInt(strarray[0]);
                transmitter.transmit(intarray, srt);
            }
        } catch (Exception ex) {
            // Parse errors, a missing code and exceptions thrown by transmit all end in the same
            // error notice.
            feedback.showError();
        }
    }

    /**
     * Vibrates after every attempt, whether or not transmitCode sent anything, so the user feels a
     * 100 ms pulse even on devices without an emitter. Any exception escaping transmitCode is
     * swallowed so the vibration still runs.
     */
    public final void sendKeyPress(int keyCode) {
        try {
            transmitCode(keyCode);
        } catch (Exception ex) {
        }
        Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; the one-shot lasts 100 ms at the default amplitude,
        // matching the 100 ms passed to the older vibrate(long) call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // deprecated in API 26
            vibrator.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each branch passes the clicked id unchanged, so the id itself is the codeMap key. Adding
        // a button needs a listener, a codeMap entry under its id and a branch here. Ids that
        // match no branch do nothing.
        int id = v.getId();

        if(id == R.id.btnPower) {
            sendKeyPress(R.id.btnPower);
        }
        else if(id == R.id.imgVolumeDown) {
            sendKeyPress(R.id.imgVolumeDown);
        }
        else if(id == R.id.imgVolumeUp) {
            sendKeyPress(R.id.imgVolumeUp);
        }
        else if(id == R.id.imgChannalUp) {
            sendKeyPress(R.id.imgChannalUp);
        }
        else if(id == R.id.imgChannalDown) {
            sendKeyPress(R.id.imgChannalDown);
        }
        else if(id == R.id.btnMute) {
            sendKeyPress(R.id.btnMute);
        }
        else if(id == R.id.btnAvTv) {
            sendKeyPress(R.id.btnAvTv);
        }
        else if(id == R.id.btnChanelList) {
            sendKeyPress(R.id.btnChanelList);
        }
        else if(id == R.id.btnIndex) {
            sendKeyPress(R.id.btnIndex);
        }
        else if(id == R.id.btnOne) {
            sendKeyPress(R.id.btnOne);
        }
        else if(id == R.id.btnTwo) {
            sendKeyPress(R.id.btnTwo);
        }
        else if(id == R.id.btnThree) {
            sendKeyPress(R.id.btnThree);
        }
        else if(id == R.id.btnFour) {
            sendKeyPress(R.id.btnFour);
        }
        else if(id == R.id.btnFive) {
            sendKeyPress(R.id.btnFive);
        }
        else if(id == R.id.btnSix) {
            sendKeyPress(R.id.btnSix);
        }
        else if(id == R.id.btnSeven) {
            sendKeyPress(R.id.btnSeven);
        }
        else if(id == R.id.btnEight) {
            sendKeyPress(R.id.btnEight);
        }
        else if(id == R.id.btnNine) {
            sendKeyPress(R.id.btnNine);
        }
        else if(id == R.id.btnZero) {
            sendKeyPress(R.id.btnZero);
        }
        else if(id == R.id.btnNumpad) {
            // isShown is true only when the view and all its ancestors are visible and attached,
            // so a dialpad hidden through a parent also takes the else branch and is made VISIBLE.
            if (dialpadLayout.isShown()) {
                dialpadLayout.setVisibility(View.GONE);
                numbersLayout.setVisibility(View.VISIBLE);
            } else {
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
            }

        }
        else if(id == R.id.arrowUp) {
            sendKeyPress(R.id.arrowUp);
        }
        else if(id == R.id.arrowLeft) {
            sendKeyPress(R.id.arrowLeft);
        }
        else if(id == R.id.arrowRight) {
            sendKeyPress(R.id.arrowRight);
        }
        else if(id == R.id.arrowDown) {
            sendKeyPress(R.id.arrowDown);
        }
        else if(id == R.id.arrowOk) {
            sendKeyPress(R.id.arrowOk);
        }
        else if(id == R.id.btnMenu) {
            sendKeyPress(R.id.btnMenu);
        }
        else if(id == R.id.btnR) {
            sendKeyPress(R.id.btnR);
        }
        else if(id == R.id.btnG) {
            sendKeyPress(R.id.btnG);
        }
        else if(id == R.id.btnY) {
            sendKeyPress(R.id.btnY);
        }
        else if(id == R.id.btnB) {
            sendKeyPress(R.id.btnB);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed before the cache check so sendKeyPress uses the activity the fragment is
        // currently attached to.
        activity = getActivity();
        // Only the first call builds the view; later calls skip to the return and hand back the
        // same instance, with its listeners and codeMap intact.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            feedback = new IrErrorNotifier(getActivity());
            // Each cast expects these ids to exist in all_ir_fragments as ImageViews. A missing id
            // yields null and the later setOnClickListener call throws; a view of a different type
            // throws ClassCastException here.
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
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            btnRedButton = (ImageView) rootView.findViewById(R.id.btnR);
            btnGreenButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadToggleButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnYellowButton = (ImageView) rootView.findViewById(R.id.btnY);
            btnBlueButton = (ImageView) rootView.findViewById(R.id.btnB);

            // Each hex code is converted once here, not on every tap. The 29 entries cover every
            // onClick branch that calls sendKeyPress; only the numpad button has no entry.
            codeMap = new SparseArray();
            codeMap.put(R.id.imgVolumeDown, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
            codeMap.put(R.id.imgVolumeUp, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.imgChannalUp, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.imgChannalDown, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnMute, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            // The third and fourth tokens are discarded by buildTimingPattern, so this header
            // ("0000 0024" in place of "0022 0002") changes nothing in the output; only the timing
            // tokens do.
            codeMap.put(R.id.btnAvTv, buildTimingPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0157 0055 0015 04D8"));
            // The second token here is 006C, so the leading field comes out as 108 * 0.241246 =
            // 26.054568 and 1e6 / 26.054568 is about 38380.99, truncated to 38380 instead of
            // 38028. Its 0014 tokens become 20 * 26 = 520.
            codeMap.put(R.id.btnChanelList, buildTimingPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            codeMap.put(R.id.btnIndex, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnOne, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnTwo, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnThree, buildTimingPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnFour, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnFive, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnSix, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnSeven, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnEight, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnNine, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnZero, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnPower, buildTimingPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            codeMap.put(R.id.btnMenu, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
            codeMap.put(R.id.btnR, buildTimingPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0157 0055 0015 04D8"));
            codeMap.put(R.id.btnG, buildTimingPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            codeMap.put(R.id.btnY, buildTimingPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            codeMap.put(R.id.btnB, buildTimingPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
            codeMap.put(R.id.arrowUp, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.arrowLeft, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.arrowRight, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
            codeMap.put(R.id.arrowDown, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
            codeMap.put(R.id.arrowOk, buildTimingPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));

            // Every button gets the same listener; onClick tells them apart by view id.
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
            btnRedButton.setOnClickListener(this);
            btnGreenButton.setOnClickListener(this);
            // The numpad button shares this listener and is handled by the visibility-toggle
            // branch rather than by sendKeyPress.
            numpadToggleButton.setOnClickListener(this);
            btnYellowButton.setOnClickListener(this);
            btnBlueButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Must be assigned before any tap reaches transmitCode, which calls hasIrEmitter on it
            // first.
            transmitter = new IrTransmitter(activity);
            // Any exception from querying the emitter or its carrier frequency ranges is
            // swallowed, so the layout is still returned on devices where the query fails.
            try {
                transmitter.hasIrEmitter();
                if(transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ex) {

            }
        }

        // On later calls this returns the view cached on the first call rather than inflating a
        // new one.
        return rootView;
    }
}
