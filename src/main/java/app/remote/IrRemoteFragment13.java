/*
 * Turns taps on an on-screen TV remote into infrared transmissions and a short vibration.
 * onCreateView inflates the layout once, looks up each button, fills irCodes with one converted
 * code string per button id through parseIrCode, and registers this fragment as each button's
 * click listener. onClick passes a button id to pressKey, which calls sendIrCode to split the
 * stored string into a carrier frequency and a pattern for IrTransmitter, then vibrates. The
 * numpad button instead swaps the dialpad and numbers layouts. irCodes, irController and
 * fallbackHandler are set only in onCreateView, so they exist before any click can arrive.
 */
package app.remote;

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

public class IrRemoteFragment13 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept, so later onCreateView calls return this same view and skip all
     * setup.
     */
    public View rootView;
    public FragmentActivity activity;
    /**
     * Shown one at a time: the numpad button toggles which of the two is visible.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton,
            btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    public ImageView arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Keys are the button view ids, which onClick also passes on, so a view id is its own lookup
     * key. Values are the comma-separated strings made by parseIrCode, built once when the view is
     * inflated.
     */
    public SparseArray irCodes;
    /**
     * Called by sendIrCode whenever a code cannot be sent, in place of throwing.
     */
    public IrErrorNotifier fallbackHandler;
    /**
     * Created in onCreateView after irCodes is filled; sendIrCode asks it for an emitter before
     * each send.
     */
    public IrTransmitter irController;

    // Turns a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter
    public final String parseIrCode(String str) {
        try {
            // Splits on single spaces, so the tokens must be separated by exactly one space for
            // the positions below to line up.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Only the first four tokens are header values: the first, third and fourth are
            // dropped and the second becomes the frequency word. Fewer than four tokens makes a
            // remove throw, and the catch returns the input as is.
            arrayList.remove(0);
            // The second token, read as hex, is the only input to the frequency computed below.
            // For "A 10 B C 2 3" this gives 16.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i = 0; i < arrayList.size(); i++) {
                // Each remaining token is read as hex and multiplied by 26, in place. For the "A
                // 10 B C 2 3" example the list becomes "52", "78". A non-hex token throws and the
                // whole input is returned unchanged.
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // The frequency goes first, ahead of the durations, which is the order sendIrCode
            // expects. With 16: 1000000 / (16 * 0.241246) = 1000000 / 3.859936, about 259071.7,
            // which the cast truncates to 259071.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            String str2 = "";
            // Appends each value followed by a comma, so the result always ends with a comma. The
            // example gives "259071,52,78,". sendIrCode's split drops that trailing empty field.
            for (Iterator it = arrayList.iterator(); it.hasNext(); it = it) {
                str2 = str2 + ((String) it.next()) + ",";
            }
            return str2;
        } catch (Exception e) {
            // On any parse failure the raw space-separated string is stored instead. That string
            // has no commas, so a later send fails its parseInt and shows the error.
            return str;
        }
    }

    /**
     * Sends the code stored for buttonId. With no emitter, or on any exception, only
     * fallbackHandler.showError() is called and nothing is thrown to the caller.
     */
    public final void sendIrCode(int buttonId) {
        try {
            if (irController.hasIrEmitter()) {
                // An id with no entry gives the string "null", which fails parseInt below and ends
                // in showError.
                String[] split = String.valueOf(irCodes.get(buttonId)).split(",");
                // One slot fewer than the fields, since field 0 is the frequency. For
                // "259071,52,78," the split gives three fields, so the array is {52, 78}.
                int[] iArr = new int[(split.length - 1)];
                for (int i = 0; i < iArr.length; i++) {
                    // Offset by one to skip the frequency field. Each field must be a plain
                    // decimal int, which parseIrCode produces.
                    iArr[i] = Integer.parseInt(split[i + 1]);
                }
                // The pattern is passed first and the carrier frequency second, matching
                // IrTransmitter.transmit's parameter order.
                irController.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            // Reached when the device reports no emitter. No transmit is tried.
            Log.e("LOG", "not supported options");
            fallbackHandler.showError();
        } catch (Exception e2) {
            fallbackHandler.showError();
        }
    }

    /**
     * Called from onClick with a view id. Sends the matching code and then always vibrates for 100
     * ms, whether the send worked or not.
     */
    public final void pressKey(int i) {
        try {
            // sendIrCode already reports its own failures through fallbackHandler, so this catch
            // only keeps the vibration from being skipped.
            sendIrCode(i);
        } catch (Exception e) {
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26, so older devices use the plain duration
        // overload.
        if (Build.VERSION.SDK_INT >= 26) {
            // An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE, leaving the strength to the
            // device.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Each listed id except btnNumpad is forwarded unchanged to pressKey, so adding a key needs a
     * case here, an irCodes entry and a listener in onCreateView.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrowDown:
                pressKey(view.getId());
                return;
            case R.id.arrowLeft:
                pressKey(view.getId());
                return;
            case R.id.arrowOk:
                pressKey(view.getId());
                return;
            case R.id.arrowRight:
                pressKey(view.getId());
                return;
            case R.id.arrowUp:
                pressKey(view.getId());
                return;
            case R.id.btnAvTv:
                pressKey(view.getId());
                return;
            case R.id.btnB:
                pressKey(view.getId());
                return;
            case R.id.btnChanelList:
                pressKey(view.getId());
                return;
            case R.id.btnEight:
                pressKey(view.getId());
                return;
            case R.id.btnFive:
                pressKey(view.getId());
                return;
            case R.id.btnFour:
                pressKey(view.getId());
                return;
            case R.id.btnG:
                pressKey(view.getId());
                return;
            case R.id.btnIndex:
                pressKey(view.getId());
                return;
            case R.id.btnMenu:
                pressKey(view.getId());
                return;
            case R.id.btnMute:
                pressKey(view.getId());
                return;
            case R.id.btnNine:
                pressKey(view.getId());
                return;
            // Has no irCodes entry and sends nothing. It only switches between the two layouts.
            case R.id.btnNumpad:
                // isShown also needs every ancestor to be visible. If the dialpad is hidden for
                // that reason, the else branch shows it and hides the numbers.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                pressKey(view.getId());
                return;
            case R.id.btnPower:
                pressKey(view.getId());
                return;
            case R.id.btnR:
                pressKey(view.getId());
                return;
            case R.id.btnSeven:
                pressKey(view.getId());
                return;
            case R.id.btnSix:
                pressKey(view.getId());
                return;
            case R.id.btnThree:
                pressKey(view.getId());
                return;
            case R.id.btnTwo:
                pressKey(view.getId());
                return;
            case R.id.btnY:
                pressKey(view.getId());
                return;
            case R.id.btnZero:
                pressKey(view.getId());
                return;
            case R.id.imgChannalDown:
                pressKey(view.getId());
                return;
            case R.id.imgChannalUp:
                pressKey(view.getId());
                return;
            case R.id.imgVolumeDown:
                pressKey(view.getId());
                return;
            case R.id.imgVolumeUp:
                pressKey(view.getId());
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }

    /**
     * Setup runs only while rootView is null. A second call, such as after the fragment's view is
     * recreated, returns the cached view and only refreshes activity.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Updated on every call because pressKey uses it to reach the vibrator service.
        activity = getActivity();
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);

            // Created before any listener is registered, so it already exists when the first click
            // can reach sendIrCode.
            fallbackHandler = new IrErrorNotifier(getActivity());

            powerButton = rootView.findViewById(R.id.btnPower);
            volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView.findViewById(R.id.imgChannalDown);
            muteButton = rootView.findViewById(R.id.btnMute);
            avTvButton = rootView.findViewById(R.id.btnAvTv);
            channelListButton = rootView.findViewById(R.id.btnChanelList);
            indexButton = rootView.findViewById(R.id.btnIndex);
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


            // Filled before the listeners are attached below, so no click can find an empty map.
            // Each entry goes through parseIrCode once here rather than on each press.
            irCodes = new SparseArray();
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
            irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4D"));
            irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
            irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
            irCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
            // Each button shares this fragment as its listener, and onClick tells them apart by
            // view id.
            powerButton.setOnClickListener(this);
            volumeDownButton.setOnClickListener(this);
            volumeUpButton.setOnClickListener(this);
            channelUpButton.setOnClickListener(this);
            channelDownButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            avTvButton.setOnClickListener(this);
            channelListButton.setOnClickListener(this);
            indexButton.setOnClickListener(this);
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

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService("consumer_ir");
            // Built only after the listeners are set. Clicks come from the main thread after
            // onCreateView returns, so it is in place before sendIrCode uses it.
            irController = new IrTransmitter(activity);
            // Queries the emitter and its carrier ranges without using the results. Any exception
            // is swallowed so that view creation still completes.
            try {
                irController.hasIrEmitter();
                if (irController.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange next : irController.getCarrierFrequencies()) {
                        next.getMinFrequency();
                        next.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view, so repeated calls hand back the same view and buttons with
        // their existing listeners and codes.
        return rootView;
    }
}
