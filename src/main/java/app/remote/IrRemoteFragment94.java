/*
 * Turns taps on an on-screen TV remote into infrared transmissions. On first view creation,
 * onCreateView inflates the layout and binds each button. It also converts every hex code string
 * into a comma-separated pattern with buildPattern and stores the result in irCodes under the
 * button's view id. When a button is tapped, onClick routes the id to pressKey, which calls
 * sendIrCode and then vibrates briefly. sendIrCode looks the id up in irCodes, splits the pattern
 * into a carrier frequency and a duration array, and hands both to IrTransmitter; any failure goes
 * to IrErrorNotifier.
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
 * Registers itself as the single click listener for every button, so onClick receives all taps and
 * tells them apart only by view id.
 */
public class IrRemoteFragment94 extends Fragment implements View.OnClickListener {

    /**
     * Cached inflated view; while it is non-null, onCreateView skips all setup and returns it, so
     * buttons, codes and the transmitter are built once per fragment instance.
     */
    public View rootView;
    /**
     * Created once in onCreateView; sendIrCode calls it on every key press, so a press before
     * onCreateView runs hits a null reference and ends in the catch that shows the error.
     */
    public IrTransmitter irManager;
    public FragmentActivity activity;
    /**
     * Shown by sendIrCode both when the device reports no emitter and when any exception occurs
     * while building or sending a pattern.
     */
    public IrErrorNotifier errorNotifier;

    /**
     * Keys are the same R.id values that onClick passes to pressKey, and values are the strings
     * returned by buildPattern. A button with no entry here makes get return null, which
     * sendIrCode turns into a failed parse.
     */
    public SparseArray irCodes;

    /**
     * Each button is bound in onCreateView from the all_ir_fragments layout. All except
     * numpadButton have a code in irCodes; numpadButton only switches which keypad layout is
     * visible.
     */
    public ImageView powerButton,
            volumeDownButton,
            volumeUpButton,
            channelUpButton,
            channelDownButton,
            muteButton,
            avTvButton,
            channelListButton,
            indexButton,
            zeroButton,
            oneButton,
            twoButton,
            threeButton,
            fourButton,
            fiveButton,
            sixButton,
            sevenButton,
            eightButton,
            nineButton,
            numpadButton,
            arrowUpButton,
            arrowLeftButton,
            arrowRightButton,
            arrowDownButton,
            arrowOkButton,
            menuButton,
            rButton,
            gButton,
            yButton,
            bButton;

    /**
     * Shown and hidden in opposition to numbersLayout by the numpad case in onClick; only one of
     * the two is meant to be visible at a time.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;


    /**
     * Runs the whole setup the first time: it inflates the layout, binds the views, builds every
     * pattern, attaches the listeners and creates the transmitter. On later calls it only
     * refreshes activity and returns the cached view.
     */
    @Override
    public final View onCreateView(final LayoutInflater localLayoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned on every call, before the cache check, so pressKey vibrates through the
        // current host activity. irManager and errorNotifier keep the activity that was present
        // when they were first created.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = localLayoutInflater.inflate(R.layout.all_ir_fragments, container, false);

            // Created before any code is parsed or sent, so sendIrCode's error path always has a
            // notifier once setup has run.
            errorNotifier = new IrErrorNotifier(getActivity());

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
            rButton = (ImageView) rootView.findViewById(R.id.btnR);
            gButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yButton = (ImageView) rootView.findViewById(R.id.btnY);
            bButton = (ImageView) rootView.findViewById(R.id.btnB);

            // All patterns are converted eagerly here, so a key press only has to split an
            // already-built string. A string that fails to parse is stored unchanged and fails
            // later in sendIrCode instead.
            irCodes = new SparseArray<String>();
            // Each put uses the same view id that the button carries, which onClick later passes
            // back as codeId; the trailing comment names the key.
            irCodes.put(R.id.imgVolumeDown, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));//volume down
            irCodes.put(R.id.imgVolumeUp, buildPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));//volume up
            irCodes.put(R.id.imgChannalUp, buildPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0673 0155 0055 0016 0673"));//channel up
            irCodes.put(R.id.imgChannalDown, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0154 0055 0016 066D"));//channel down
            irCodes.put(R.id.btnMute, buildPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0016 0E32"));//mute
            irCodes.put(R.id.btnAvTv, buildPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));//av/tv
            irCodes.put(R.id.btnChanelList, buildPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));//channel list
            irCodes.put(R.id.btnIndex, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));//index
            irCodes.put(R.id.btnOne, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));//1
            irCodes.put(R.id.btnTwo, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));//2
            irCodes.put(R.id.btnThree, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0156 0054 0016 0672"));//3
            irCodes.put(R.id.btnFour, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));//4
            irCodes.put(R.id.btnFive, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0015 0E32"));//5
            irCodes.put(R.id.btnSix, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0155 0055 0015 066F"));//6
            irCodes.put(R.id.btnSeven, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));//7
            irCodes.put(R.id.btnEight, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));//8
            irCodes.put(R.id.btnNine, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));//9
            irCodes.put(R.id.btnZero, buildPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066F 0154 0055 0016 066F"));//0
            irCodes.put(R.id.btnPower, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));//power
            irCodes.put(R.id.btnMenu, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0E3A"));//menu
            irCodes.put(R.id.btnR, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0670 0155 0055 0015 0670"));//r
            irCodes.put(R.id.btnG, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));//g
            irCodes.put(R.id.btnY, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 066F 0155 0055 0015 066F"));//y
            irCodes.put(R.id.btnB, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066E 0155 0055 0016 066E"));//b
            irCodes.put(R.id.arrowUp, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));//up
            irCodes.put(R.id.arrowLeft, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));//left
            irCodes.put(R.id.arrowRight, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 066D 0155 0055 0015 066D"));//right
            irCodes.put(R.id.arrowDown, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0154 0055 0015 0E36"));//down
            irCodes.put(R.id.arrowOk, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0671"));//ok

            // Every bound button, numpadButton included, points at this fragment. Any button left
            // out of this list would silently do nothing when tapped.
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
            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built after the views and codes; sendIrCode depends on this instance for both the
            // emitter check and the transmit call.
            irManager = new IrTransmitter(activity);
            // Any exception thrown while querying the transmitter here is caught, so view creation
            // still completes and returns rootView.
            try {
                irManager.hasIrEmitter();
                if (irManager.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencies = irManager.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : frequencies) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }

            } catch (Exception e) {

            }
        }
        // Returns the same cached instance on every call after the first.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    public final String buildPattern(String val) {
        // Starts as the raw input, so an exception anywhere before the final assembly returns the
        // original hex string untouched.
        String converted = val;
        try {
            // Words must be separated by exactly one space. A double space yields an empty token,
            // parseInt throws, and the input comes back unchanged.
            String[] operations = val.split(" ");
            ArrayList<String> opinfo = new ArrayList<>(Arrays.asList(operations));
            // The first word is dropped without being read.
            opinfo.remove(0);
            // The second word, parsed as hex, drives both the carrier value and the scaling of
            // every later word.
            int frequency = Integer.parseInt(opinfo.remove(0), 16);
            // Two more header words are dropped unread. Every word after them is treated as a
            // duration, whatever count the header gives.
            opinfo.remove(0);
            opinfo.remove(0);
            // Each remaining word is scaled by the carrier period of the frequency word. For
            // example, with 0064 0010 (16) becomes 386.
            for (int x = 0; x < opinfo.size(); x++) {
                // Each remaining hex word is multiplied by frequency times 0.241246 and rounded to
                // the nearest integer. For example, with frequency word 0064 (100), the word 0020
                // (32) gives 32 × 24.1246 = 771.99, which becomes 772. A non-hex word throws here,
                // before converted is overwritten.
                opinfo.set(x, Integer.toString((int) Math.round(Integer.parseInt(opinfo.get(x), 16) * frequency * 0.241246)));
            }
            // Inserted at index 0 only after the loop, so the carrier value is not scaled like the
            // durations. It is truncated rather than rounded: with word 0064, 1000000 / 24.1246 =
            // 41451.1 becomes 41451. A frequency word of zero divides by 0.0, which gives Infinity
            // and casts to Integer.MAX_VALUE.
            opinfo.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            // Cleared only once every word has parsed, which is what keeps the original input as
            // the failure result.
            converted = "";
            for (String i : opinfo) {
                // Leaves a trailing comma after the last value. String.split in sendIrCode drops
                // trailing empty strings, so no empty element reaches parseInt.
                converted += i + ",";
            }
        } catch (Exception e) {
        }
        return converted;
    }

    /**
     * Reverses the layout built by buildPattern: element 0 is the carrier frequency and elements
     * 1..n are the durations. It transmits only when irManager reports an emitter. It never throws
     * to its caller; every failure ends in errorNotifier.showError().
     */
    public final void sendIrCode(int codeId) {
        try {
            if (irManager.hasIrEmitter()) {
                // The raw SparseArray returns an Object, and String.valueOf turns a missing entry
                // into the text "null". That text then fails to parse at the frequency step and
                // lands in the catch.
                CharSequence pattern = String.valueOf(irCodes.get(codeId));
                String[] pats = pattern.toString().split(",");
                // One slot shorter than the split result because element 0 is the frequency. An
                // unparsed hex string contains no commas, so it gives an empty array here and
                // fails at the frequency parse.
                int[] pattern_arr = new int[pats.length - 1];
                for (int i = 0; i < pattern_arr.length; i++) {
                    pattern_arr[i] = Integer.parseInt(pats[i + 1]);
                }
                // Parsed after the duration loop, so a bad duration or a bad frequency both reach
                // the same catch before anything is transmitted.
                int carrierFrequency = Integer.parseInt(pats[0]);
                // Receives the durations in the same order as the hex words, with the carrier
                // frequency passed separately.
                irManager.transmit(pattern_arr, carrierFrequency);

            } else {
                // Logs under the tag "LOG" and also shows the user-facing error, unlike the catch
                // below, which only shows the error.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            // Catches NullPointerException (from an uninitialised irManager or irCodes),
            // NumberFormatException, and anything else thrown by the transmitter.
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code for codeId and then gives haptic feedback. The vibration runs whether or not
     * the transmission succeeded, so every tap on an IR button vibrates.
     */
    public final void pressKey(int codeId) {
        try {
            // Exceptions from sendIrCode are swallowed here too, so the vibration step below is
            // always reached.
            sendIrCode(codeId);
        } catch (Exception IgnoredException) {
        }
        // Looked up from the activity field on each press, so it uses whichever activity
        // onCreateView last stored.
        Vibrator mVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and above take a VibrationEffect; older releases fall back to the plain duration
        // overload. Both branches vibrate for 100 ms.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            mVibrator.vibrate(100);
        }

    }

    /**
     * Ignores the clicked View except for its id. Every case except btnNumpad forwards that same
     * id to pressKey, which is why irCodes must use the button ids as keys.
     */
    @Override
    public final void onClick(View v) {
        // Each key case passes its own constant rather than v.getId(), so adding a button means
        // adding a case here, an irCodes entry and a setOnClickListener call in onCreateView.
        switch (v.getId()) {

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
            // isShown is true only when dialpadLayout and all its ancestors are visible. If it is
            // hidden, the else branch brings the dialpad back and hides the number pad, so
            // repeated taps swap the two layouts.
            case R.id.btnNumpad:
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

            // Any other id is ignored: no IR code is sent and no vibration happens.
            default:
                break;

        }
    }
}
