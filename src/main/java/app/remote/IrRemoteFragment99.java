/*
 * Drives one infrared remote-control screen. onCreateView inflates the layout once, makes this
 * fragment the click listener of every button, and fills irCodes by converting each button's hex
 * code with toPulsePattern. A click goes through onClick, which either swaps the dialpad and
 * number panels or passes the view id to sendKeyPress. sendKeyPress calls sendCode, which parses
 * the stored string back into a frequency and a duration array, hands both to the IrTransmitter,
 * and then vibrates the device. The registered listeners, the irCodes keys and the onClick cases
 * must stay in step, because a sendable id with no irCodes entry ends in fallback.showError().
 */
package app.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Keeps all its state in public fields that are set only inside onCreateView, so no other method
 * is ready until that has run once.
 */
public class IrRemoteFragment99 extends Fragment implements View.OnClickListener{

    /**
     * Each button field is bound from the inflated layout. Every button except btnNumpadButton has
     * a matching irCodes entry and onClick case that sends it.
     */
    public ImageView btnPowerButton;
    public ImageView imgVolumeDownButton;
    public ImageView imgVolumeUpButton;
    public ImageView imgChannelUpButton;
    public ImageView imgChannelDownButton;
    public ImageView btnMuteButton;
    public ImageView btnAvTvButton;
    public ImageView btnChannelListButton;
    public ImageView btnIndexButton;
    public ImageView btnOneButton;
    public ImageView btnTwoButton;
    public ImageView btnThreeButton;
    public ImageView btnFourButton;
    public ImageView btnFiveButton;
    public ImageView btnSixButton;
    public ImageView btnSevenButton;
    public ImageView btnEightButton;
    public ImageView btnNineButton;
    public ImageView btnZeroButton;
    /**
     * onClick's numpad case keeps these two panels in opposite states: when one is set VISIBLE,
     * the other is set GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;
    public ImageView btnMenuButton;
    public ImageView btnRButton;
    public ImageView btnGButton;
    public ImageView btnNumpadButton;
    public ImageView btnYButton;
    public ImageView btnBButton;

    /**
     * Built once per inflated view. sendCode uses it to report a missing emitter or any failure
     * while parsing or sending.
     */
    public IrErrorNotifier fallback;
    /**
     * Created from the activity inside onCreateView. sendCode and sendKeyPress rely on it being
     * non-null, so they must not run before the view is created.
     */
    public IrTransmitter irManager;
    /**
     * Maps a view id to the comma string made by toPulsePattern. The carrier frequency in Hz comes
     * first, then the on/off durations. An id with no entry falls through to
     * fallback.showError() when sent.
     */
    public SparseArray irCodes;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused, so sendKeyPress
     * asks the current host for the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Caches the inflated view across onCreateView calls. While it is non-null, the whole setup
     * block is skipped and the same view is returned.
     */
    public View rootView;

    /**
     * Returns the cached view when there is one. Otherwise it inflates the layout, binds the
     * views, builds the code table, registers listeners and creates the transmitter, in that
     * order.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Taken before the null check so that the cached path also refreshes the activity
        // reference.
        activity = getActivity();
        // Guards a one-time setup. Without it, every call would re-inflate the layout and rebuild
        // irCodes, and the earlier views would lose their listeners.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // The notifier needs the host activity, so it is made here rather than at field
            // declaration, when no activity is attached yet.
            fallback = new IrErrorNotifier(getActivity());

            // These lookups must finish before the setOnClickListener calls below, which would
            // throw on a null field if an id were missing from the layout.
            btnPowerButton = rootView.findViewById(R.id.btnPower);
            imgVolumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUpButton = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDownButton = rootView.findViewById(R.id.imgChannalDown);
            btnMuteButton = rootView.findViewById(R.id.btnMute);
            btnAvTvButton = rootView.findViewById(R.id.btnAvTv);
            btnChannelListButton = rootView.findViewById(R.id.btnChanelList);
            btnIndexButton = rootView.findViewById(R.id.btnIndex);
            btnOneButton = rootView.findViewById(R.id.btnOne);
            btnTwoButton = rootView.findViewById(R.id.btnTwo);
            btnThreeButton = rootView.findViewById(R.id.btnThree);
            btnFourButton = rootView.findViewById(R.id.btnFour);
            btnFiveButton = rootView.findViewById(R.id.btnFive);
            btnSixButton = rootView.findViewById(R.id.btnSix);
            btnSevenButton = rootView.findViewById(R.id.btnSeven);
            btnEightButton = rootView.findViewById(R.id.btnEight);
            btnNineButton = rootView.findViewById(R.id.btnNine);
            btnZeroButton = rootView.findViewById(R.id.btnZero);

            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            btnMenuButton = rootView.findViewById(R.id.btnMenu);
            btnRButton = rootView.findViewById(R.id.btnR);
            btnGButton = rootView.findViewById(R.id.btnG);
            btnNumpadButton = rootView.findViewById(R.id.btnNumpad);
            btnYButton = rootView.findViewById(R.id.btnY);
            btnBButton = rootView.findViewById(R.id.btnB);

            // Keys are view ids and values are the strings returned by toPulsePattern. Each
            // conversion runs once here, not on each click.
            irCodes = new SparseArray();
            irCodes.put(R.id.imgVolumeDown, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
            irCodes.put(R.id.imgVolumeUp, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.imgChannalUp, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.imgChannalDown, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnMute,  toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnAvTv, toPulsePattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnChanelList, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnIndex, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnOne, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnTwo, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnThree, toPulsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnFour, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnFive, toPulsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnSix, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnSeven, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnEight, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.btnNine, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnZero, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            // This entry and the colour-key entries differ from the others in their third and
            // fourth words. toPulsePattern drops those two words without reading them, so every
            // entry yields the same output layout.
            irCodes.put(R.id.btnPower, toPulsePattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
            irCodes.put(R.id.btnMenu, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
            irCodes.put(R.id.btnR, toPulsePattern("0000 006D 0000 0024 0157 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
            irCodes.put(R.id.btnG, toPulsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
            irCodes.put(R.id.btnY, toPulsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
            irCodes.put(R.id.btnB, toPulsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
            irCodes.put(R.id.arrowUp, toPulsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
            irCodes.put(R.id.arrowLeft, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
            irCodes.put(R.id.arrowRight, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            irCodes.put(R.id.arrowDown, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
            irCodes.put(R.id.arrowOk, toPulsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

            // The numpad button is registered too, but its click only toggles panels and never
            // reaches sendKeyPress.
            btnPowerButton.setOnClickListener(this);
            imgVolumeDownButton.setOnClickListener(this);
            imgVolumeUpButton.setOnClickListener(this);
            imgChannelUpButton.setOnClickListener(this);
            imgChannelDownButton.setOnClickListener(this);
            btnMuteButton.setOnClickListener(this);
            btnAvTvButton.setOnClickListener(this);
            btnChannelListButton.setOnClickListener(this);
            btnIndexButton.setOnClickListener(this);
            btnOneButton.setOnClickListener(this);
            btnTwoButton.setOnClickListener(this);
            btnThreeButton.setOnClickListener(this);
            btnFourButton.setOnClickListener(this);
            btnFiveButton.setOnClickListener(this);
            btnSixButton.setOnClickListener(this);
            btnSevenButton.setOnClickListener(this);
            btnEightButton.setOnClickListener(this);
            btnNineButton.setOnClickListener(this);
            btnZeroButton.setOnClickListener(this);
            arrowUpButton.setOnClickListener(this);
            arrowLeftButton.setOnClickListener(this);
            arrowRightButton.setOnClickListener(this);
            arrowDownButton.setOnClickListener(this);
            arrowOkButton.setOnClickListener(this);
            btnMenuButton.setOnClickListener(this);
            btnRButton.setOnClickListener(this);
            btnGButton.setOnClickListener(this);
            btnYButton.setOnClickListener(this);
            btnBButton.setOnClickListener(this);
            btnNumpadButton.setOnClickListener(this);

            ConsumerIrManager manager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created last so that all buttons and codes are ready before anything can send.
            irManager = new IrTransmitter(activity);

            try {
                irManager.hasIrEmitter();
                if (irManager.hasIrEmitter()){
                    for (ConsumerIrManager.CarrierFrequencyRange range : irManager.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // The same instance is returned on later calls, so the view state set by the numpad toggle
        // carries over.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    public final String toPulsePattern(String hbSeq) {
        // Starts as the input so that any failure returns the original text. That text later fails
        // parseInt in sendCode, which then shows the error.
        String result = hbSeq;
        try {
            // Splits on single spaces only. A doubled space yields an empty token, parseInt("")
            // throws, and the whole conversion falls back to the input. Fewer than four tokens
            // make a remove call throw, with the same result.
            ArrayList<String> hexArray = new ArrayList<>(Arrays.asList(hbSeq.split(" ")));
            // The first word is discarded without being parsed.
            hexArray.remove(0);

            // The frequency word feeds the Hz value inserted at the front after the loop: 1000000
            // / (word * 0.241246), truncated to an int. For an input word of 0064 (100), 1000000 /
            // 24.1246 ≈ 41451.46, which is stored as "41451". A word of 0000 divides by 0.0, gives
            // Infinity, and the int cast turns that into Integer.MAX_VALUE without throwing.
            int frequency = Integer.parseInt(hexArray.remove(0), 16);
            hexArray.remove(0); // SeqOnce
            hexArray.remove(0); // SeqRepeat


            // burst counts to approximate microseconds
            for (int i = 0; i < hexArray.size(); ++i) {
                // Each remaining token is read as hex. For example, "000A" is 10, which is
                // replaced in place by "260".
                int x = Integer.parseInt(hexArray.get(i), 16);
                // Indices do not shift in this loop because set replaces an element rather than
                // adding or removing one.
                hexArray.set(i, Integer.toString(x * 26));
            }

            // carrier frequency in Hz goes first
            hexArray.add(0, Integer.toString((int) (1000 * 1000 / (frequency * 0.241246))));

            // Joined with a trailing comma, so [41451, 260, 520] becomes "41451,260,520,".
            // String.split in sendCode drops the trailing empty field.
            result = "";
            for (String in : hexArray) {
                result += in + ",";
            }
            

        } catch (Exception e) {
        }

        // Returns either the converted comma string or the unchanged input. A null input makes
        // split throw inside the try, so null is returned.
        return result;
    }

    /**
     * Sends the code for viewId and then vibrates for 100 ms. sendCode catches its own errors, so
     * the vibration runs whether or not anything was transmitted.
     */
    public final void sendKeyPress(int viewId) {
        try {
            sendCode(viewId);
        } catch (Exception ex) {

        }

        //Vibrate code
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The VibrationEffect form exists only from API 26 on. Older devices fall through to the
        // plain duration overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Same 100 ms pulse through the older API, which takes the length in milliseconds.
            v.vibrate(100);
        }

    }

    /**
     * Parses the stored string back into a frequency and an int[] of durations and transmits it.
     * With no emitter, or on any parse or transmit failure, it calls fallback.showError() and
     * sends nothing.
     */
    public final void sendCode(int id) {

        // The emitter check comes first, so on a device without one nothing is parsed and the
        // error path runs immediately.
        try {
            if (irManager.hasIrEmitter()) {
                // SparseArray.get returns null for an unknown id, and String.valueOf turns that
                // into "null". parseInt then fails on it, and the catch shows the error.
                String pattern = String.valueOf(irCodes.get(id));
                String[] irData = pattern.split(",");
                // The first field is the frequency, so the duration array is one shorter than the
                // split. For "41451,260,520," this gives irData ["41451","260","520"] and pat
                // [260, 520].
                int[] pat = new int[irData.length - 1];
                for (int gp = 0; gp < pat.length; gp++) {
                    pat[gp] = Integer.parseInt(irData[gp + 1]);
                }
                // Passes the durations together with irData[0] parsed as the carrier frequency,
                // which is 41451 in the example above.
                irManager.transmit(pat, Integer.parseInt(irData[0]));

            } else {
                // Logs before notifying so that the missing-emitter case shows up in logcat as
                // well.
                Log.e("LOG", "not supported options");
                fallback.showError();
            }

        } catch (Exception e) {
            // Catches NumberFormatException from an unconverted or missing code, index errors from
            // an empty split, and anything thrown by the transmitter. All of them end in the same
            // error notice.
            fallback.showError();
        }
    }

    /**
     * Dispatches on the clicked view's id. Ids with no case are ignored.
     */
    @Override
    public final void onClick(View v) {
        // Each sending case passes its own id on, and that id must also be a key in irCodes.
        switch (v.getId()){
            case R.id.btnPower:
                sendKeyPress(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                sendKeyPress(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                sendKeyPress(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                sendKeyPress(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                sendKeyPress(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                sendKeyPress(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                sendKeyPress(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                sendKeyPress(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                sendKeyPress(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendKeyPress(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendKeyPress(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendKeyPress(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendKeyPress(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendKeyPress(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendKeyPress(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendKeyPress(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendKeyPress(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendKeyPress(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendKeyPress(R.id.btnZero);
                break;

            // Only this case changes the UI instead of sending a code.
            case R.id.btnNumpad:
                // isShown is true only when the dialpad and all of its ancestors are visible. In
                // that case the number panel is shown instead; in every other state the dialpad
                // comes back.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }

                break;

            case R.id.arrowUp:
                sendKeyPress(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                sendKeyPress(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                sendKeyPress(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                sendKeyPress(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                sendKeyPress(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                sendKeyPress(R.id.btnMenu);
                break;

            case R.id.btnR:
                sendKeyPress(R.id.btnR);
                break;

            case R.id.btnG:
                sendKeyPress(R.id.btnG);
                break;

            case R.id.btnY:
                sendKeyPress(R.id.btnY);
                break;

            // Last sending case. A new button needs a case here, an irCodes entry and a listener
            // registration in onCreateView.
            case R.id.btnB:
                sendKeyPress(R.id.btnB);
                break;

        }
    }
}
