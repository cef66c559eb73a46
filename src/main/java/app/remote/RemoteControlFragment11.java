/*
 * Shows an infrared remote-control screen in which each button sends a fixed infrared code through
 * the device's emitter. On its first run, onCreateView inflates the layout and finds every button.
 * It fills irCommands with one code per button id by passing each Pronto-style hex string through
 * encodeSignal, then makes the fragment the click listener for all the buttons. onClick routes a
 * tap by view id, either to sendCommand or, for the numpad button, to a swap between two number
 * panels. sendCommand reads the stored string back, splits it into a carrier frequency and a
 * duration pattern, hands both to IrTransmitter, and then vibrates briefly.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fragment is its own View.OnClickListener, so a single onClick serves every button. All views
 * and lookup tables sit in public fields that are set during the first onCreateView.
 */
public class RemoteControlFragment11 extends Fragment implements View.OnClickListener {


    /**
     * Button views found by id in onCreateView; each one except numpadButton has an entry in
     * irCommands under its own view id, and every one of them reports taps to onClick.
     */
    public ImageView arrowOkButton;
    public ImageView arrowDownButton;
    public ImageView volumeDownButton;
    public ImageView channelUpButton;
    public ImageView oneButton;
    public ImageView zeroButton;
    public ImageView menuButton;
    public ImageView redButton;
    public ImageView channelListButton;
    public ImageView indexButton;
    public ImageView nineButton;
    public ImageView yellowButton;
    public ImageView avTvButton;

    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView channelDownButton;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView twoButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView numpadButton;
    public ImageView powerButton;
    public ImageView arrowRightButton;
    public ImageView blueButton;
    public ImageView greenButton;
    public ImageView volumeUpButton;
    public ImageView muteButton;


    /**
     * Two alternative panels; each tap on the numpad button sets one of them VISIBLE and the other
     * GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    /**
     * Cached inflated view; once it is set, onCreateView skips all setup and returns it, so
     * buttons, codes and listeners are built once per fragment instance.
     */
    public View rootView;
    /**
     * Refreshed on every onCreateView call, before the cache check, and later used by sendCommand
     * to get the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Only its showError method is used here, called whenever a code cannot be sent.
     */
    public IrErrorNotifier fallbackSender;
    /**
     * Maps a button's view id to the comma-separated string from encodeSignal: the carrier
     * frequency first, then the pulse durations, with a trailing comma.
     */
    public SparseArray<String> irCommands;
    /**
     * Wraps the emitter; sendCommand asks it for hasIrEmitter before every transmission and then
     * passes it the pattern and the frequency.
     */
    public IrTransmitter irTransmitter;


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.activity = getActivity();
        // Setup runs only on the first call for this instance; a later call returns the same view
        // with its listeners and codes still in place.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself; attaching it here too would add it twice.
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            this.fallbackSender = new IrErrorNotifier(getActivity());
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
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.redButton = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.greenButton = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButton = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.blueButton = (ImageView) this.rootView.findViewById(R.id.btnB);
            // Keys are the same R.id values the buttons carry, so onClick can pass a view id
            // straight to sendCommand. Each string is converted once here rather than on every
            // tap. A string that fails to convert is stored unchanged and then fails to parse in
            // sendCommand, which ends in showError.
            this.irCommands = new SparseArray<>();
            irCommands.put( R.id.imgVolumeDown ,
                    encodeSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
            irCommands.put( R.id.imgVolumeUp ,
                    encodeSignal("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
            irCommands.put( R.id.imgChannalUp ,
                    encodeSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
            irCommands.put( R.id.imgChannalDown ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnMute ,
                    encodeSignal("0000 006D 0000 0024 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
            irCommands.put( R.id.btnAvTv ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
            // This entry is much shorter than the others, but encodeSignal handles every string
            // the same way: it drops words one, three and four, and word two alone sets the
            // frequency.
            irCommands.put( R.id.btnChanelList ,
                    encodeSignal("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
            irCommands.put( R.id.btnIndex ,
                    encodeSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnOne ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnTwo ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnThree ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnFour ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnFive ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnSix ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnSeven ,
                    encodeSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnEight ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnNine ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnZero ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnPower ,
                    encodeSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
            irCommands.put( R.id.btnMenu ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.btnR ,
                    encodeSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
            irCommands.put( R.id.btnG ,
                    encodeSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
            irCommands.put( R.id.btnY ,
                    encodeSignal("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0157 0055 0015 04D8"));
            irCommands.put( R.id.btnB ,
                    encodeSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
            irCommands.put( R.id.arrowUp ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.arrowLeft ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.arrowRight ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.arrowDown ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCommands.put( R.id.arrowOk ,
                    encodeSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

            // The numpad toggle is registered the same way as the code-sending buttons; onClick
            // tells them apart by id.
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
            this.redButton.setOnClickListener(this);
            this.greenButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yellowButton.setOnClickListener(this);
            this.blueButton.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Built from the activity; all later emitter checks and transmissions go through this
            // object.
            this.irTransmitter = new IrTransmitter(this.activity);
            try {
                this.irTransmitter.hasIrEmitter();
            } catch (Exception unused) {
            }
            try {
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused2) {
            }
        }
        // Returns the cached view on every call, whether or not this call built it.
        return this.rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter.
    public final String encodeSignal(String str) {
        // Any parse or index failure falls into the catch, which returns the input unchanged. For
        // example, "0000 0064" has only two words, so the third remove(0) runs on an empty list
        // and throws IndexOutOfBoundsException.
        try {
            // The string is split on single spaces, so a doubled space among the durations yields
            // an empty word that parseInt rejects, which sends the call to the catch.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(str.split(" ")));
            // The first word is discarded without being read or checked.
            arrayList.remove(0);
            // The second word, read as hexadecimal, is the divisor for the frequency computed
            // below.
            int hexToDecimal = Integer.parseInt((String) arrayList.remove(0), 16);
            // The third and fourth words are dropped as well, so their values never reach the
            // output; every word after them is treated as a duration.
            arrayList.remove(0);
            arrayList.remove(0);
            // Each duration word is replaced in place by its hex value times 26, e.g. "0010" is 16
            // and becomes "416"; a word that is not valid hex throws and the original string is
            // returned.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // The frequency goes in front: 1000000 / (word × 0.241246), truncated to int. With a
            // second word of "0064" (100) that is 1000000 / 24.1246 ≈ 41451.46, stored as "41451".
            // A second word of "0000" divides by zero in double arithmetic, giving Infinity, which
            // the int cast turns into Integer.MAX_VALUE instead of throwing.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) hexToDecimal) * 0.241246d))));
            String str2 = "";
            // Every value, the last one included, is followed by a comma. So "0000 0064 0000 0001
            // 0010 0020" becomes "41451,416,832,", and String.split in sendCommand drops the
            // trailing empty piece.
            for (String append : arrayList) {
                str2 = str2 + append + ",";
            }
            return str2;
        } catch (Exception unused) {
            return str;
        }
    }

    @Override
    public final void onClick(View view) {
        // Each of the 30 registered views has a case here, and every case except btnNumpad
        // forwards its own id to sendCommand, which looks up the code stored under that same id.
        // An id with no case does nothing.
        switch (view.getId()) {
            case R.id.btnPower:
                sendCommand(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendCommand(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendCommand(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendCommand(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendCommand(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendCommand(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendCommand(R.id.btnAvTv);
                break;
            case R.id.btnMenu:
                sendCommand(R.id.btnMenu);
                break;
            case R.id.btnIndex:
                sendCommand(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendCommand(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendCommand(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendCommand(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendCommand(R.id.btnFour);
                break;
            case R.id.btnChanelList:
                sendCommand(R.id.btnChanelList);
                break;
            case R.id.btnFive:
                sendCommand(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendCommand(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendCommand(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendCommand(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendCommand(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendCommand(R.id.btnZero);
                break;
            case R.id.btnR:
                sendCommand(R.id.btnR);
                break;
            case R.id.btnB:
                sendCommand(R.id.btnB);
                break;
            case R.id.btnG:
                sendCommand(R.id.btnG);
                break;
            case R.id.btnY:
                sendCommand(R.id.btnY);
                break;
            case R.id.btnNumpad:
                // isShown also requires every ancestor to be visible, so it can be false even
                // while the dialpad's own visibility is VISIBLE; in that case the else branch
                // runs, showing the dialpad and hiding the numbers.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    // Each branch ends with its own break, so neither one falls through into the
                    // arrowUp case below and sends a code.
                    break;
                } else {
                    this.dialpadLayout.setVisibility(View.VISIBLE);
                    this.numbersLayout.setVisibility(View.GONE);
                    break;
                }
            case R.id.arrowUp:
                sendCommand(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendCommand(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendCommand(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendCommand(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendCommand(R.id.arrowOk);
                break;
        }
    }

    /**
     * Sends the code stored for view id i. Any failure (no emitter, missing code, unparseable
     * code, exception from the transmitter) ends in showError rather than an exception. The
     * vibration after the try block runs in every case.
     */
    public final void sendCommand(int i) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry (null) into "null", which splits to one
                // piece that parseInt rejects below, so an id without a code reaches showError
                // through the catch.
                String[] split = String.valueOf(this.irCommands.get(i)).split(",");
                int i2 = 0;
                // The array has one slot fewer than the pieces because split[0] holds the
                // frequency. With "41451,416,832," split gives three pieces, so the pattern is
                // {416, 832} and the frequency is 41451. A string with no comma gives an empty
                // pattern and then fails at parseInt(split[0]).
                int[] iArr = new int[(split.length - 1)];
                while (i2 < iArr.length) {
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                    i2++;
                }
                // Pattern first, frequency second, matching IrTransmitter.transmit's argument
                // order; any exception thrown inside the transmitter is caught below.
                this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
            } else {
                // Reached only when the emitter check returns false; the user still gets the error
                // from showError.
                Log.e("LOG", "not supported options");
                this.fallbackSender.showError();
            }
        } catch (Exception unused) {
            this.fallbackSender.showError();
        }
        // The vibrator is fetched on each tap from the activity stored in onCreateView, and it
        // fires after both the sending and the error paths.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26; older releases use the vibrate(long) overload
        // with the same 100 ms duration.
        if (Build.VERSION.SDK_INT >= 26) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE, which leaves the strength to the device.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }




}
