/*
 * Shows a TV remote control screen whose buttons send infrared commands through an IrTransmitter
 * and give a short vibration on each press. onCreateView inflates the layout once and looks up
 * every button. It converts each button's hex code string with parseIrCode into a comma-separated
 * decimal string, stores it in irCodes keyed by the button's view id, and registers the fragment
 * as the click listener. onClick routes a press by view id to sendIrCodeWithVibration, whose
 * sendIrCode call splits the stored string into a carrier value and a duration array for the
 * transmitter and reports failures through IrErrorNotifier. The numpad button instead swaps which
 * of two layouts is visible.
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
 * The fragment is its own click listener for every button, so a single switch in onClick handles
 * all presses and maps each view id to its stored code.
 */
public class IrRemoteFragment103 extends Fragment implements View.OnClickListener {

    /**
     * Cached inflated view; once it is non-null, later onCreateView calls skip all setup and
     * return this same view with its existing codes and listeners.
     */
    public View rootView;
    /**
     * Created in onCreateView and used by sendIrCode on every press, so no code can be sent before
     * onCreateView has run.
     */
    public IrTransmitter transmitter;
    /**
     * Shows the user-facing error whenever sending fails, whether from a missing emitter or from
     * any exception while parsing or transmitting.
     */
    public IrErrorNotifier errorHandler;
    /**
     * Raw SparseArray keyed by button view id; each value is a parseIrCode result whose first
     * comma field is the carrier value and whose remaining fields are durations, with a trailing
     * comma.
     */
    public SparseArray irCodes;
    /**
     * The button fields are filled by findViewById and are used only to attach this fragment as
     * their click listener.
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

    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;

    /**
     * These two layouts are toggled by the numpad button so that after each press one is set
     * VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Taken from getActivity on every onCreateView call and used later to reach the vibrator
     * service when a button is pressed.
     */
    public FragmentActivity activity;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    public final String parseIrCode(String raw) {
        // Starting with the raw input means any parse failure below returns the input unchanged;
        // sendIrCode then fails to parse it as decimals and shows the error instead of
        // transmitting.
        String hexIrCode = raw;
        try {
            // The copy into an ArrayList is needed because the list from Arrays.asList is
            // fixed-size, and the remove calls below would throw UnsupportedOperationException on
            // it.
            List<String> commands = new ArrayList<>(Arrays.asList(raw.split(" ")));
            // The first space-separated token is discarded; the next one, read as hex, becomes the
            // value used for the carrier.
            commands.remove(0);
            int frequency = Integer.parseInt(commands.remove(0), 16);
            // The third and fourth tokens are dropped without being checked, and every token after
            // them is converted regardless of what those two said.
            commands.remove(0);
            commands.remove(0);
            for (int i = 0; i < commands.size(); i++) {
                String value = commands.get(i);
                // Each remaining token is read as hex and multiplied by 26, so "0010" becomes 16 *
                // 26 = 416; even "FFFF" gives 1703910, well within int range.
                int intValue = Integer.parseInt(value, 16) * 26;
                commands.set(i, Integer.toString(intValue));
            }
            // Example: a second token of "0064" gives 100, so 1000000 / (100 * 0.241246) is about
            // 41451.5, truncated to 41451; a value of 0 divides by zero in double, gives Infinity,
            // and casts to Integer.MAX_VALUE.
            double res = 1000000 / (frequency * 0.241246);
            // Inserted at index 0 so that sendIrCode finds the carrier value as the first comma
            // field, ahead of the durations.
            commands.add(0, Integer.toString((int) res));

            // Each value is appended followed by a comma, so "0000 0064 0001 0000 0010 0020"
            // yields "41451,416,832,"; the trailing comma is harmless because String.split drops
            // trailing empty strings.
            hexIrCode = "";
            for (Object o : commands) {
                hexIrCode += (String) o;
                hexIrCode += ",";
            }
        } catch (Exception ignored) {
        }
        return hexIrCode;
    }

    /**
     * Looks up the stored string for the given view id, parses the first comma field as the
     * carrier frequency and the rest as the timing pattern, then hands both to the transmitter;
     * "41451,416,832," gives frequency 41451 and pattern {416, 832}.
     */
    public final void sendIrCode(int viewId) {
        try {
            if (transmitter.hasIrEmitter()) {
                // For an id with no stored code, String.valueOf on the null entry gives "null";
                // parseInt then throws below and the catch shows the error.
                String hexIrPattern = String.valueOf(irCodes.get(viewId));
                String[] irPattern = hexIrPattern.split(",");
                int length = irPattern.length;
                // The array is one shorter than the split result because element 0 holds the
                // frequency, so each pattern entry is copied from index i + 1.
                int[] newIrPattern = new int[length - 1];
                for (int i = 0; i < length - 1; i++) {
                    newIrPattern[i] = Integer.parseInt(irPattern[i + 1]);
                }
                transmitter.transmit(newIrPattern, Integer.parseInt(irPattern[0]));
            } else {
                // A device without an emitter logs and shows the same error a parse failure would,
                // and nothing is transmitted.
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        } catch (Exception e) {
            // Every exception from parsing the stored string or from the transmit call ends here,
            // so a bad code never reaches the caller.
            errorHandler.showError();
        }
    }

    /**
     * The vibration always runs, even when sending failed, because sendIrCode handles its own
     * failures; the surrounding try only guards against anything that still escapes it.
     */
    public final void sendIrCodeWithVibration(int viewId) {
        try {
            sendIrCode(viewId);
        } catch (Exception e) {
        }
        //vibration
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so older devices fall back to the plain 100
        // millisecond vibrate(long) call.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each case passes its own id, which equals v.getId(), so every key in irCodes must match
        // the id used here; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.btnPower:
                sendIrCodeWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendIrCodeWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendIrCodeWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendIrCodeWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendIrCodeWithVibration(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendIrCodeWithVibration(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendIrCodeWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendIrCodeWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendIrCodeWithVibration(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendIrCodeWithVibration(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendIrCodeWithVibration(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendIrCodeWithVibration(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendIrCodeWithVibration(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendIrCodeWithVibration(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendIrCodeWithVibration(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendIrCodeWithVibration(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendIrCodeWithVibration(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendIrCodeWithVibration(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendIrCodeWithVibration(R.id.btnZero);
                break;
            case R.id.arrowUp:
                sendIrCodeWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendIrCodeWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendIrCodeWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendIrCodeWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendIrCodeWithVibration(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                sendIrCodeWithVibration(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendIrCodeWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendIrCodeWithVibration(R.id.btnG);
                break;
            case R.id.btnY:
                sendIrCodeWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                sendIrCodeWithVibration(R.id.btnB);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible; if the
                // dialpad is showing it is hidden and the numbers layout shown, otherwise the
                // reverse.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds the whole remote on the first call only: inflate, find views, fill irCodes, register
     * listeners and create the transmitter; later calls just return the cached view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused, so vibration uses the
        // activity the fragment is currently attached to.
        activity = getActivity();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created inside the one-time block, so the notifier stays bound to the activity
            // present at first inflation.
            errorHandler = new IrErrorNotifier(getActivity());
            // regular buttons
            powerButton = rootView.findViewById(R.id.btnPower);
            // Every id looked up here must exist in the layout, because each field is dereferenced
            // without a null check when listeners are attached below.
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

            // The two layouts that the numpad case in onClick swaps between.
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

            // Every code is converted once here, so a press only splits the stored decimal string
            // and never reparses the hex.
            irCodes = new SparseArray<>();
            // The key must be the same view id that onClick passes to sendIrCodeWithVibration,
            // otherwise the press finds no code and shows the error.
            irCodes.put(R.id.imgVolumeDown, parseIrCode(("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 003F 0016 0015 0016 0040 0016 0040 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0016 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 05FD 0156 0056 0016 05FD")));
            irCodes.put(R.id.imgVolumeUp, parseIrCode(("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0016 0016 0016 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD")));
            irCodes.put(R.id.imgChannalUp, parseIrCode(("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB")));
            irCodes.put(R.id.imgChannalDown, parseIrCode(("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB")));
            irCodes.put(R.id.btnMute, parseIrCode(("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA")));
            irCodes.put(R.id.btnAvTv, parseIrCode(("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 05F7 0157 0055 0015 05F7")));
            irCodes.put(R.id.btnChanelList, parseIrCode(("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712")));
            irCodes.put(R.id.btnIndex, parseIrCode(("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0015 0016 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0015 0016 0016 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FB 0157 0056 0015 05FB")));
            irCodes.put(R.id.btnOne, parseIrCode(("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0040 0016 003F 0016 0040 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0041 0015 0015 0016 0016 0016 0040 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0056 0015 0E4B")));
            irCodes.put(R.id.btnTwo, parseIrCode(("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0054 0016 05F9")));
            irCodes.put(R.id.btnThree, parseIrCode(("0000 006D 0022 0002 0157 00AC 0015 0017 0015 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0015 0015 0016 0016 0016 0016 0015 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0015 0E4E")));
            irCodes.put(R.id.btnFour, parseIrCode(("0000 006D 0022 0002 0157 00AC 0016 0016 0015 0015 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0015 05FC")));
            irCodes.put(R.id.btnFive, parseIrCode(("0000 006D 0022 0002 0158 00AC 0016 0015 0015 0016 0016 0016 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0017 0015 0016 0016 0016 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0016 05FC")));
            irCodes.put(R.id.btnSix, parseIrCode(("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0017 0015 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0016 05FC")));
            irCodes.put(R.id.btnSeven, parseIrCode(("0000 006D 0022 0002 0157 00AD 0015 0016 0016 0015 0016 0015 0015 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FE 0156 0056 0016 05FE")));
            irCodes.put(R.id.btnEight, parseIrCode(("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0015 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FE 0157 0056 0016 05FE")));
            irCodes.put(R.id.btnNine, parseIrCode(("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0041 0015 0040 0016 0040 0016 0040 0016 05FC 0158 0056 0016 05FC")));
            irCodes.put(R.id.btnZero, parseIrCode(("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7")));

            irCodes.put(R.id.btnPower, parseIrCode(("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA")));
            irCodes.put(R.id.btnMenu, parseIrCode(("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0041 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0016 0016 003F 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4B")));
            // The four color buttons go through the same parseIrCode conversion and are stored
            // under their own ids like the other buttons.
            irCodes.put(R.id.btnR, parseIrCode(("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40")));
            irCodes.put(R.id.btnG, parseIrCode(("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40")));
            irCodes.put(R.id.btnY, parseIrCode(("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40")));
            irCodes.put(R.id.btnB, parseIrCode(("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40")));
            irCodes.put(R.id.arrowUp, parseIrCode(("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0015 0015 0041 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FA 0157 0056 0015 05FA")));
            irCodes.put(R.id.arrowLeft, parseIrCode(("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9")));
            irCodes.put(R.id.arrowRight, parseIrCode(("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 05FA 0157 0056 0015 05FA")));
            irCodes.put(R.id.arrowDown, parseIrCode(("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0016 0040 0015 0040 0015 0041 0015 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FB 0157 0056 0015 05FB")));
            irCodes.put(R.id.arrowOk, parseIrCode(("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA")));

            // Listeners are attached only after all views are found and all codes stored, so any
            // press already has its code available.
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
            // The numpad button shares this listener but is handled by the layout toggle in
            // onClick and has no entry in irCodes.
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);
            //init irtransmitter
            ConsumerIrManager cIrService = (ConsumerIrManager) activity.getSystemService(
                    Context.CONSUMER_IR_SERVICE);
            // Created after the views and codes are set up; sendIrCode calls it on every press,
            // including its hasIrEmitter check.
            transmitter = new IrTransmitter(activity);
            // check Ir blaster feature of this device available or not
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies()) {
                        int minFrequency = range.getMinFrequency();
                        int maxFrequency = range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // On the first call this is the freshly built view; on later calls it is the cached one,
        // with its buttons, codes and listeners kept from the first build.
        return rootView;
    }
}
