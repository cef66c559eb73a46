/*
 * Shows a TV remote layout and sends an infrared code when one of its buttons is tapped, with a
 * short vibration after each attempt. onCreateView inflates the layout once, keeps references to
 * the buttons, fills irCodes by passing each hex code through convertIrCode, and makes the
 * fragment the click listener of each button. onClick sends a key under the tapped view's own id,
 * except the numpad button, which swaps which of two layouts is shown. sendKey turns the stored
 * "frequency,duration,..." string back into numbers and passes them to irController, and
 * errorHandler reports the failure paths.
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

public class IrRemoteFragment31 extends Fragment implements View.OnClickListener {
    /**
     * Refreshed on every onCreateView call; sendKeyWithVibration uses it to reach the vibrator
     * service, so a key can only be sent after the view has been created.
     */
    public FragmentActivity activity;

    /**
     * Built once, together with the first inflation of rootView; sendKey calls its showError()
     * whenever a key cannot be sent.
     */
    public IrErrorNotifier errorHandler;
    /**
     * Assigned in onCreateView after the listeners are set; sendKey reads it on each tap and
     * relies on it being non-null, otherwise the resulting exception is caught and shown as an
     * error.
     */
    public IrTransmitter irController;

    /**
     * Keyed by the layout's view ids, the same ints that onClick receives from v.getId(), and
     * holding convertIrCode output such as "41451,260,520,". No entry is added for btnNumpad.
     */
    public SparseArray<String> irCodes;

    /**
     * Cached across calls so the layout, the table and the listeners are built only on the first
     * onCreateView of this fragment instance.
     */
    public View rootView;
    /**
     * Each of these views is looked up from rootView and registered with this fragment as its
     * click listener.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton;
    public ImageView channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton;
    public ImageView sevenButton, eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton;
    public ImageView arrowDownButton, arrowOkButton, menuButton, redButton, greenButton, numpadButton;
    public ImageView yellowButton, blueButton;

    /**
     * Only one of the two is made visible at a time by the btnNumpad case in onClick.
     */
    public RelativeLayout dialpadLayout, numbersLayout;


    /**
     * Tries to send the key, then vibrates whether or not the send worked, so a tap on a device
     * without an emitter still gives haptic feedback after the error is shown.
     */
    public final void sendKeyWithVibration(int irButtonKey) {
        try {
            sendKey(irButtonKey);
        } catch (Exception e) {

        }

        // Depends on activity having been set by onCreateView; the vibrator is fetched again on
        // each tap rather than stored.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the one-shot effect is used; -1 is the platform's
            // VibrationEffect.DEFAULT_AMPLITUDE value, so the device picks the strength.
            v.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            // Older devices only support the duration-based call, which has the same 100 ms length
            // as the branch above.
            v.vibrate(100);
        }
    }

    /**
     * Builds everything once per fragment instance and returns the same rootView on later calls.
     * The order matters: views must be found before listeners are set on them, and irCodes must be
     * filled before any tap can reach sendKey.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs outside the rootView check so activity is refreshed even when the cached view is
        // reused.
        activity = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created only on the first pass, inside the same check, so a reused view keeps its
            // first notifier.
            errorHandler = new IrErrorNotifier(getActivity());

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

            // Neither of these is given a click listener; they are only shown or hidden by the
            // numpad toggle.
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

            // Each entry is converted at startup, so a malformed code does not fail here:
            // convertIrCode hands back the raw hex string, and the failure only shows up later,
            // when sendKey tries to parse it.
            irCodes = new SparseArray<>();
            irCodes.put(R.id.imgVolumeDown, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.imgVolumeUp, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));

            irCodes.put(R.id.imgChannalUp, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E50"));
            irCodes.put(R.id.imgChannalDown, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E50"));

            irCodes.put(R.id.btnMute, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0155 0055 0015 0E50"));
            irCodes.put(R.id.btnAvTv, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
            // Goes through the same positional parsing in convertIrCode as the other entries: the
            // second token becomes the frequency and everything after the fourth token becomes
            // durations.
            irCodes.put(R.id.btnChanelList, convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));

            irCodes.put(R.id.btnOne, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnTwo, convertIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnThree, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnFour, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnFive, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnSix, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnSeven, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnEight, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnNine, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E50"));
            irCodes.put(R.id.btnZero, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));

            irCodes.put(R.id.btnPower, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
            irCodes.put(R.id.btnMenu, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));

            irCodes.put(R.id.btnR, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.arrowUp, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
            irCodes.put(R.id.arrowLeft, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
            irCodes.put(R.id.arrowRight, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
            irCodes.put(R.id.arrowDown, convertIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
            irCodes.put(R.id.arrowOk, convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E50"));

            // The same listener serves every button, and onClick tells them apart by view id, so a
            // new button needs a findViewById, an irCodes entry and a case in onClick.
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

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The local variable and the field refer to the same transmitter object.
            IrTransmitter transmitter = irController = new IrTransmitter(activity);

            // Any exception while querying the emitter or its carrier frequencies is swallowed
            // here, so view creation still returns rootView on devices without IR hardware.
            try {
                transmitter.hasIrEmitter();
                if (irController.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irController.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // On a second call this is the same view object that was inflated the first time, with all
        // its listeners and table entries still in place.
        return rootView;
    }

    /**
     * Routes each tap by view id. Every key case passes its own id straight to
     * sendKeyWithVibration, which works because irCodes uses those same ids as keys. An id with no
     * matching case does nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnPower:
                sendKeyWithVibration(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                sendKeyWithVibration(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                sendKeyWithVibration(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                sendKeyWithVibration(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                sendKeyWithVibration(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                sendKeyWithVibration(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                sendKeyWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                sendKeyWithVibration(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                sendKeyWithVibration(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendKeyWithVibration(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendKeyWithVibration(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendKeyWithVibration(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendKeyWithVibration(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendKeyWithVibration(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendKeyWithVibration(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendKeyWithVibration(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendKeyWithVibration(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendKeyWithVibration(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendKeyWithVibration(R.id.btnZero);
                break;

            // The only button that sends no IR code: it flips between the dialpad and the numbers
            // layout.
            case R.id.btnNumpad:
                // isShown is true only if the view and all of its ancestors are visible, so the
                // first tap shows the numbers layout whenever the dialpad is currently showing,
                // and shows the dialpad in any other case.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.arrowUp:
                sendKeyWithVibration(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                sendKeyWithVibration(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                sendKeyWithVibration(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                sendKeyWithVibration(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                sendKeyWithVibration(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                sendKeyWithVibration(R.id.btnMenu);
                break;

            case R.id.btnR:
                sendKeyWithVibration(R.id.btnR);
                break;

            case R.id.btnG:
                sendKeyWithVibration(R.id.btnG);
                break;

            case R.id.btnY:
                sendKeyWithVibration(R.id.btnY);
                break;

            case R.id.btnB:
                sendKeyWithVibration(R.id.btnB);
                break;

        }
    }

    /**
     * Looks up the converted code for the view id and transmits it. Any missing emitter, missing
     * entry or unparsable code ends in errorHandler.showError() instead of an exception.
     */
    public final void sendKey(int irButtonKey) {

        // Every failure inside this block, including a missing table entry or a bad number, falls
        // into the catch below, so a caller never sees an exception from sending a key.
        try {
            boolean hasEmitter = irController.hasIrEmitter();
            if (hasEmitter) {
                // String.valueOf on a missing entry yields the text "null", which fails to parse
                // further down and leads to showError rather than a NullPointerException.
                String irButtonPattern = String.valueOf(irCodes.get(irButtonKey));
                // convertIrCode ends its output with a comma, but split drops trailing empty
                // strings, so "41451,260,520," becomes three elements, not four.
                String[] irButtonPatternValues = irButtonPattern.split(",");
                // One slot fewer than the split result, because element 0 is the carrier frequency
                // and not part of the pattern; with the three elements above the buffer holds 2
                // values.
                int[] buffer = new int[irButtonPatternValues.length - 1];

                // Copies elements 1..n into buffer[0..n-1], so the pattern keeps its on/off order
                // without the frequency.
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] = Integer.parseInt(irButtonPatternValues[i + 1]);
                }

                // The frequency is parsed only after the pattern; if it is not a number, nothing
                // is transmitted and the catch shows the error. An unconverted hex string lands
                // here as a single element, giving an empty buffer and a parse failure on the
                // whole string.
                irController.transmit(buffer, Integer.parseInt(irButtonPatternValues[0]));
            } else {
                // Taken when the transmitter reports no emitter; the user sees the same error as
                // for a parse failure, and only the log tells the two apart.
                Log.e("LOG", "not supported options");
                errorHandler.showError();
            }
        } catch (Exception e) {
            // Catches any failure in the block above, including parse errors and a transmitter
            // that was never created.
            errorHandler.showError();
        }

    }

    // Converts a hex IR code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    public final String convertIrCode(String irLearnedCode) {

        // Works on the space-separated tokens by position. Example: "0000 0064 0000 0001 000A
        // 0014" drops token 1, reads 0x64 = 100 as pulseFreq, drops tokens 3 and 4, scales 0x0A
        // and 0x14 to 260 and 520, computes 1000000 / 24.1246 = 41451, and returns
        // "41451,260,520,".
        try {
            // An empty input still splits into one empty token, so the removes below run out of
            // elements and the catch returns the input unchanged. The same happens for any input
            // with fewer than four tokens.
            String[] learnedArray = irLearnedCode.split(" ");
            ArrayList<String> learnedPattern = new ArrayList<>(Arrays.asList(learnedArray));

            learnedPattern.remove(0); // remove learned code type
            // Parsed as base 16; a token that is not valid hex throws NumberFormatException and
            // the whole input is returned unchanged.
            int pulseFreq = Integer.parseInt(learnedPattern.remove(0), 16); // remove and save pulse frequency
            // These two tokens are dropped without being read, so whatever they hold has no effect
            // on the result.
            learnedPattern.remove(0);
            learnedPattern.remove(0);

            // replace all code values with scaled decimal values
            for (int i = 0; i < learnedPattern.size(); i++) {
                String value = learnedPattern.get(i);
                // Each remaining token is read as base 16; with four-digit tokens the largest
                // value is 0xFFFF = 65535, which times 26 is 1,703,910 and fits in an int.
                int newValue = Integer.parseInt(value, 16);
                learnedPattern.set(i, Integer.toString((newValue) * 26));
            }

            // calculate frequency
            double mm = (0.241246 * pulseFreq);
            // Double division avoids an ArithmeticException when pulseFreq is 0: 1000000 / 0.0 is
            // Infinity, and casting Infinity to int gives Integer.MAX_VALUE. For pulseFreq 100, mm
            // is 24.1246 and the quotient 41451.46 is truncated to 41451.
            int nfq1 = (int) (1000000 / mm);
            // Put first in the list so that sendKey can read the frequency from element 0 and the
            // durations from the elements after it.
            learnedPattern.add(0, Integer.toString(nfq1));

            // Each value is followed by a comma, including the last one; sendKey's split drops
            // that final empty element.
            String newline = "";
            Iterator iterator = learnedPattern.iterator();
            while (iterator.hasNext()) newline = newline + iterator.next() + ",";

            return newline;
        } catch (Exception e) {
            // Returning the raw hex text instead of throwing lets the table fill completely; the
            // bad entry is only reported, through showError, when its button is tapped.
            return irLearnedCode;
        }

    }
}
