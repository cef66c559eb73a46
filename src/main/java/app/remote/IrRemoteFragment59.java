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
 * Fragment for a fixed IR remote layout. Each button's view id is also its key in irCodes, so a
 * layout id and its code entry must be kept in step.
 */
public class IrRemoteFragment59 extends Fragment implements View.OnClickListener {
    public FragmentActivity activity;
    public ImageView allVolumeUp,allVolumeDown,allChannelUp,allChannelDown,allMute,allav,allChannelList,allIndex,allPower,num1,num2,num3,num4,num5,num6,num7,num8,num9,num0,arrowUp,arrowDown,
            arrowLeft,arrowRight,arrowOk,menu,r,g,b,y,imgNumPad;
    /**
     * Maps a view id to the comma-separated string built by convertIrCode. It is filled once in
     * onCreateView and read by sendIrCode.
     */
    public SparseArray irCodes;
    public IrTransmitter transmitter;
    public IrErrorNotifier fallbackHandler;
    public View rootView;
    /**
     * Two number-pad containers. The btnNumpad case in onClick keeps exactly one of them visible.
     */
    public RelativeLayout dialpad2,dialpad1;

    public IrRemoteFragment59() {
    }

    // Turns a hex IR code into a "frequency,duration,duration,..." string.
    public final String convertIrCode(String paramString) {
        try {
            // Tokens are split on single spaces. A double space yields an empty token, parseInt
            // then throws, and the input comes back unconverted.
            ArrayList localArrayList = new ArrayList(Arrays.asList(paramString.split(" ")));
            // The first header word is dropped unread.
            localArrayList.remove(0);
            // The second header word sets the frequency. For example, "006D" gives 109.
            int j = Integer.parseInt((String) localArrayList.remove(0), 16);
            // The third and fourth header words are dropped unread. Every remaining word is
            // converted, whatever those two words hold.
            localArrayList.remove(0);
            localArrayList.remove(0);
            int k = localArrayList.size();
            int i = 0;
            // Each remaining hex word is rewritten in place as a decimal value. The list size is
            // fixed before the loop, so no entry is added or skipped.
            while (i < k) {
                // For example, "0016" is 22 and becomes "572", and "002B" is 43 and becomes
                // "1118". The largest word, "FFFF", gives 1703910, which still fits in an int.
                localArrayList.set(i, Integer.toString(Integer.parseInt((String) localArrayList.get(i), 16) * 26));
                i += 1;
            }
            // The frequency goes at the front so sendIrCode can read it from index 0. For example,
            // 109 gives 1000000 / (109 * 0.241246) ≈ 38028.9, truncated to 38028.
            localArrayList.add(0, Integer.toString((int) (1000000.0D / (j * 0.241246D))));
            String str = "";
            Iterator localIterator = localArrayList.iterator();
            while (localIterator.hasNext()) {
                String localObject2 = (String) localIterator.next();
                // Every value, the last one included, is followed by a comma. String.split drops
                // the trailing empty piece, so sendIrCode still sees only real values.
                str = str + localObject2 + ",";
            }
            paramString = str;
            return paramString;
        } catch (Exception localException) {
        }
        // On any parse failure the original hex string is returned. sendIrCode then fails to parse
        // it and shows the error instead of transmitting.
        return paramString;
    }

    /**
     * Sends the stored code for a view id. Index 0 of the string is the carrier frequency and the
     * rest are durations. Every failure ends in fallbackHandler.showError().
     */
    public final void sendIrCode(int id) {
        try {
            if (transmitter.hasIrEmitter()) {
                // An id with no entry gives null, and String.valueOf turns it into "null". Parsing
                // that below throws, so a missing code shows the error rather than sending.
                String[] arrayOfString = String.valueOf(irCodes.get(id)).split(",");
                // One slot fewer than the split pieces, because the first piece is the frequency,
                // not a duration.
                int[] arrayOfInt = new int[arrayOfString.length - 1];
                int i = 0;
                for (; ; ) {
                    if (i >= arrayOfInt.length) {
                        // Runs only after every duration has parsed, so a bad value anywhere means
                        // nothing is sent.
                        transmitter.transmit(arrayOfInt, Integer.parseInt(arrayOfString[0]));
                        return;
                    }
                    arrayOfInt[i] = Integer.parseInt(arrayOfString[(i + 1)]);
                    i += 1;
                }
            } else {
                // With no emitter, nothing is parsed or sent.
                Log.e("LOG", "not supported options");
                fallbackHandler.showError();
            }
        } catch (Exception ex) {
            fallbackHandler.showError();
        }
    }

    /**
     * Vibrates for 100 ms after every press, including when no code was sent or an error was
     * shown.
     */
    public final void sendWithVibration(int code) {
        try {
            sendIrCode(code);
        } catch (Exception e) {
        }
        // "vibrator" is the value of Context.VIBRATOR_SERVICE.
        Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26. Older devices use the deprecated duration-only
        // call. The -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            vibrator.vibrate(100L);
        }
    }

    @Override
    public final void onClick(View paramView) {
        // Every button except btnNumpad sends the code stored under its own id. A new button needs
        // both a case here and an irCodes entry.
        switch (paramView.getId() ) {
            case R.ViewIds.btnPower:
                sendWithVibration(R.ViewIds.btnPower);
                break;
            case R.ViewIds.imgVolumeUp:
                sendWithVibration(R.ViewIds.imgVolumeUp);
                break;
            case R.ViewIds.imgVolumeDown:
                sendWithVibration(R.ViewIds.imgVolumeDown);
                break;
            case R.ViewIds.btnMenu:
                sendWithVibration(R.ViewIds.btnMenu);
                break;
            case R.ViewIds.imgChannalUp:
                sendWithVibration(R.ViewIds.imgChannalUp);
                break;
            case R.ViewIds.imgChannalDown:
                sendWithVibration(R.ViewIds.imgChannalDown);
                break;
            case R.ViewIds.btnR:
                sendWithVibration(R.ViewIds.btnR);
                break;
            case R.ViewIds.btnG:
                sendWithVibration(R.ViewIds.btnG);
                break;
            case R.ViewIds.btnMute:
                sendWithVibration(R.ViewIds.btnMute);
                break;
            case R.ViewIds.btnY:
                sendWithVibration(R.ViewIds.btnY);
                break;
            case R.ViewIds.btnB:
                sendWithVibration(R.ViewIds.btnB);
                break;
            case R.ViewIds.btnAvTv:
                sendWithVibration(R.ViewIds.btnAvTv);
                break;
            case R.ViewIds.btnChanelList:
                sendWithVibration(R.ViewIds.btnChanelList);
                break;
            case R.ViewIds.btnIndex:
                sendWithVibration(R.ViewIds.btnIndex);
                break;
            // Toggles between the two number pads and sends no IR code.
            case R.ViewIds.btnNumpad:
                // isShown is also false when an ancestor is hidden or the view is detached. In
                // that case the else branch runs and dialpad2 is made visible.
                if (dialpad2.isShown()){
                    dialpad2.setVisibility(View.GONE);
                    dialpad1.setVisibility(View.VISIBLE);
                }else {
                    dialpad2.setVisibility(View.VISIBLE);
                    dialpad1.setVisibility(View.GONE);
                }
                break;
            case R.ViewIds.btnOne:
                sendWithVibration(R.ViewIds.btnOne);
                break;
            case R.ViewIds.btnTwo:
                sendWithVibration(R.ViewIds.btnTwo);
                break;
            case R.ViewIds.btnThree:
                sendWithVibration(R.ViewIds.btnThree);
                break;
            case R.ViewIds.btnFour:
                sendWithVibration(R.ViewIds.btnFour);
                break;
            case R.ViewIds.btnFive:
                sendWithVibration(R.ViewIds.btnFive);
                break;
            case R.ViewIds.btnSix:
                sendWithVibration(R.ViewIds.btnSix);
                break;
            case R.ViewIds.btnSeven:
                sendWithVibration(R.ViewIds.btnSeven);
                break;
            case R.ViewIds.btnEight:
                sendWithVibration(R.ViewIds.btnEight);
                break;
            case R.ViewIds.btnNine:
                sendWithVibration(R.ViewIds.btnNine);
                break;
            case R.ViewIds.btnZero:
                sendWithVibration(R.ViewIds.btnZero);
                break;
            case R.ViewIds.arrowUp:
                sendWithVibration(R.ViewIds.arrowUp);
                break;
            case R.ViewIds.arrowDown:
                sendWithVibration(R.ViewIds.arrowDown);
                break;
            case R.ViewIds.arrowLeft:
                sendWithVibration(R.ViewIds.arrowLeft);
                break;
            case R.ViewIds.arrowRight:
                sendWithVibration(R.ViewIds.arrowRight);
                break;
            case R.ViewIds.arrowOk:
                sendWithVibration(R.ViewIds.arrowOk);
                break;

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, while everything inside the block below is built only once.
        activity = getActivity();
        // The inflated view is cached in rootView. Later calls return the same view and leave the
        // codes, listeners and transmitter as they are.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            fallbackHandler = new IrErrorNotifier(getActivity());
            allPower = rootView.findViewById(R.ViewIds.btnPower);
            allVolumeDown = rootView.findViewById(R.ViewIds.imgVolumeDown);
            allVolumeUp = rootView.findViewById(R.ViewIds.imgVolumeUp);
            allChannelUp = rootView.findViewById(R.ViewIds.imgChannalUp);
            allChannelDown = rootView.findViewById(R.ViewIds.imgChannalDown);
            allMute = rootView.findViewById(R.ViewIds.btnMute);
            allav = rootView.findViewById(R.ViewIds.btnAvTv);
            allChannelList = rootView.findViewById(R.ViewIds.btnChanelList);
            allIndex = rootView.findViewById(R.ViewIds.btnIndex);
            num1 = rootView.findViewById(R.ViewIds.btnOne);
            num2 = rootView.findViewById(R.ViewIds.btnTwo);
            num3 = rootView.findViewById(R.ViewIds.btnThree);
            num4 = rootView.findViewById(R.ViewIds.btnFour);
            num5 = rootView.findViewById(R.ViewIds.btnFive);
            num6 = rootView.findViewById(R.ViewIds.btnSix);
            num7 = rootView.findViewById(R.ViewIds.btnSeven);
            num8 = rootView.findViewById(R.ViewIds.btnEight);
            num9 = rootView.findViewById(R.ViewIds.btnNine);
            num0 = rootView.findViewById(R.ViewIds.btnZero);
            dialpad2 = rootView.findViewById(R.ViewIds.rlDialpad);
            dialpad1 = rootView.findViewById(R.ViewIds.rlNumbers);
            arrowUp = rootView.findViewById(R.ViewIds.arrowUp);
            arrowLeft = rootView.findViewById(R.ViewIds.arrowLeft);
            arrowRight = rootView.findViewById(R.ViewIds.arrowRight);
            arrowDown = rootView.findViewById(R.ViewIds.arrowDown);
            arrowOk = rootView.findViewById(R.ViewIds.arrowOk);
            menu = rootView.findViewById(R.ViewIds.btnMenu);
            r = rootView.findViewById(R.ViewIds.btnR);
            g = rootView.findViewById(R.ViewIds.btnG);
            imgNumPad = rootView.findViewById(R.ViewIds.btnNumpad);
            y = rootView.findViewById(R.ViewIds.btnY);
            b = rootView.findViewById(R.ViewIds.btnB);

            // Codes are converted once here, not on each press. Each string must keep the
            // single-space hex format that convertIrCode expects.
            irCodes = new SparseArray();
            irCodes.put(R.ViewIds.imgVolumeDown, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.imgVolumeUp, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.imgChannalUp, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.imgChannalDown, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnMute, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnAvTv, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            irCodes.put(R.ViewIds.btnChanelList, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            irCodes.put(R.ViewIds.btnIndex, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
            irCodes.put(R.ViewIds.btnOne, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnTwo, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnThree, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnFour, convertIrCode("0000 006D 0000 0022 0149 00A6 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 002B 0015 002B 0015 002B 0015 006F 0015 002B 0015 006F 0015 006F 0015 002B 0015 0906"));
            irCodes.put(R.ViewIds.btnFive, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnSix, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnSeven, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnEight, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnNine, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnZero, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnPower, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnMenu, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.btnR, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            irCodes.put(R.ViewIds.btnG, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            irCodes.put(R.ViewIds.btnY, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52"));
            irCodes.put(R.ViewIds.btnB, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52"));
            irCodes.put(R.ViewIds.arrowUp, convertIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
            irCodes.put(R.ViewIds.arrowLeft, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.arrowRight, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.arrowDown, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
            irCodes.put(R.ViewIds.arrowOk, convertIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

            // btnNumpad gets this listener too, but it has no irCodes entry and is handled
            // separately in onClick.
            allPower.setOnClickListener(this);
            allVolumeDown.setOnClickListener(this);
            allVolumeUp.setOnClickListener(this);
            allChannelUp.setOnClickListener(this);
            allChannelDown.setOnClickListener(this);
            allMute.setOnClickListener(this);
            allav.setOnClickListener(this);
            allChannelList.setOnClickListener(this);
            allIndex.setOnClickListener(this);
            num1.setOnClickListener(this);
            num2.setOnClickListener(this);
            num3.setOnClickListener(this);
            num4.setOnClickListener(this);
            num5.setOnClickListener(this);
            num6.setOnClickListener(this);
            num7.setOnClickListener(this);
            num8.setOnClickListener(this);
            num9.setOnClickListener(this);
            num0.setOnClickListener(this);
            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            menu.setOnClickListener(this);
            r.setOnClickListener(this);
            g.setOnClickListener(this);
            imgNumPad.setOnClickListener(this);
            y.setOnClickListener(this);
            b.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager)activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            transmitter = new IrTransmitter(activity);
            try {
                transmitter.hasIrEmitter();
            } catch (Exception ex) {
            }
            try {
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies())
                    {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }

        }
        return rootView;
    }
}
