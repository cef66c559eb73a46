/*
 * Drives a TV-style infrared remote screen. On first view creation it inflates the layout, makes
 * this fragment the click listener for every button, and converts a hex timing code for each
 * button into a comma-separated "frequency,duration,..." string, stored in a SparseArray under
 * that button's view id. A click goes through onClick, which hands the clicked id to pressKey;
 * pressKey calls sendIrCommand and then vibrates. sendIrCommand splits the stored string back into
 * a carrier frequency and an int pattern and passes them to IrTransmitter when it reports an
 * emitter, otherwise it reports through IrErrorNotifier. onCreateView must run before any click,
 * since it fills the table and creates the transmitter and notifier.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The fragment is also the single click listener for all of its buttons, so one switch in onClick
 * routes every press.
 */
public class IrRemoteFragment76 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the string that parseIrTimings built for it. It is a raw
     * SparseArray, so get returns Object, and sendIrCommand turns that into text with
     * String.valueOf. onCreateView fills it once, with 29 ids; the numpad toggle has no entry.
     */
    public SparseArray irCommands;
    /**
     * Created in onCreateView. sendIrCommand checks its hasIrEmitter result before every transmit,
     * and the emitter check in onCreateView goes through it too.
     */
    public IrTransmitter consumerIrHelper;
    /**
     * The host activity, reassigned on every onCreateView call even when the cached view is
     * reused. pressKey uses it to get the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Built from the activity at first inflation. sendIrCommand calls showError on it both when no
     * emitter is reported and when any step of sending throws.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * The two panels swapped by the numpad button. After any toggle, one of them is VISIBLE and
     * the other GONE.
     */
    public RelativeLayout numbersLayout;
    public RelativeLayout dialpadLayout;
    /**
     * The cached inflated layout. Once it is set, onCreateView returns it as is and skips the
     * lookups, table building and listener wiring, so those run only once per fragment instance.
     */
    public View rootView;
    /**
     * Each button view's id is also the key of its code in irCommands, which is what lets onClick
     * pass the clicked id straight on to pressKey.
     */
    public ImageView arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView;
    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteView, avTvView, channelListView, indexView;
    public ImageView zeroView, oneView, twoView, threeView, fourView, fiveView, sixView, sevenView, eightView, nineView;
    public ImageView menuView, rView, gView, yView, bView;
    /**
     * The only wired button with no IR code. onClick handles it by swapping dialpadLayout and
     * numbersLayout instead of transmitting.
     */
    public ImageView numpadView;

    /**
     * Builds the whole screen on the first call and reuses it afterwards. Setup order matters:
     * views are looked up before the table and listeners refer to them, and the transmitter is
     * created before any click can reach sendIrCommand.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.activity = getActivity();
        if (this.rootView == null) {
            // attachToRoot is false, so the container only supplies layout parameters and the
            // fragment machinery does the attaching.
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            this.errorNotifier = new IrErrorNotifier(getActivity());

            this.powerView = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownView = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpView = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownView = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteView = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvView = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListView = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
            this.indexView = (ImageView) this.rootView.findViewById(R.id.btnIndex);
            this.oneView = (ImageView) this.rootView.findViewById(R.id.btnOne);
            this.twoView = (ImageView) this.rootView.findViewById(R.id.btnTwo);
            this.threeView = (ImageView) this.rootView.findViewById(R.id.btnThree);
            this.fourView = (ImageView) this.rootView.findViewById(R.id.btnFour);
            this.fiveView = (ImageView) this.rootView.findViewById(R.id.btnFive);
            this.sixView = (ImageView) this.rootView.findViewById(R.id.btnSix);
            this.sevenView = (ImageView) this.rootView.findViewById(R.id.btnSeven);
            this.eightView = (ImageView) this.rootView.findViewById(R.id.btnEight);
            this.nineView = (ImageView) this.rootView.findViewById(R.id.btnNine);
            this.zeroView = (ImageView) this.rootView.findViewById(R.id.btnZero);

            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);

            this.arrowUpView = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftView = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightView = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownView = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkView = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuView = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.rView = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.gView = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadView = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.yView = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.bView = (ImageView) this.rootView.findViewById(R.id.btnB);

            // Each code is converted once, here, so a click only has to split and parse an already
            // decimal string. If a conversion fails, parseIrTimings stores the hex text itself,
            // and the later parseInt in sendIrCommand then throws and shows the error.
            this.irCommands = new SparseArray();
            this.irCommands.put(R.id.imgVolumeDown, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.imgVolumeUp, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
            this.irCommands.put(R.id.imgChannalUp, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
            this.irCommands.put(R.id.imgChannalDown, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
            this.irCommands.put(R.id.btnMute, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnAvTv, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnChanelList, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
            this.irCommands.put(R.id.btnIndex, parseIrTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 064B 0156 0055 0015 0E41"));
            this.irCommands.put(R.id.btnOne, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnTwo, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnThree, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnFour, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnFive, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnSix, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnSeven, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnEight, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnNine, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnZero, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnPower, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnMenu, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnR, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnG, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnY, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.btnB, parseIrTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            this.irCommands.put(R.id.arrowUp, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
            this.irCommands.put(R.id.arrowLeft, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
            this.irCommands.put(R.id.arrowRight, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
            this.irCommands.put(R.id.arrowDown, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
            this.irCommands.put(R.id.arrowOk, parseIrTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));

            // Every looked-up button, the numpad toggle included, sends its clicks to onClick
            // below. A button left out here would never transmit, even if it had a table entry.
            this.powerView.setOnClickListener(this);
            this.volumeDownView.setOnClickListener(this);
            this.volumeUpView.setOnClickListener(this);
            this.channelUpView.setOnClickListener(this);
            this.channelDownView.setOnClickListener(this);
            this.muteView.setOnClickListener(this);
            this.avTvView.setOnClickListener(this);
            this.channelListView.setOnClickListener(this);
            this.indexView.setOnClickListener(this);
            this.oneView.setOnClickListener(this);
            this.twoView.setOnClickListener(this);
            this.threeView.setOnClickListener(this);
            this.fourView.setOnClickListener(this);
            this.fiveView.setOnClickListener(this);
            this.sixView.setOnClickListener(this);
            this.sevenView.setOnClickListener(this);
            this.eightView.setOnClickListener(this);
            this.nineView.setOnClickListener(this);
            this.zeroView.setOnClickListener(this);

            this.arrowUpView.setOnClickListener(this);
            this.arrowLeftView.setOnClickListener(this);
            this.arrowRightView.setOnClickListener(this);
            this.arrowDownView.setOnClickListener(this);
            this.arrowOkView.setOnClickListener(this);
            this.menuView.setOnClickListener(this);
            this.rView.setOnClickListener(this);
            this.gView.setOnClickListener(this);
            this.numpadView.setOnClickListener(this);
            this.yView.setOnClickListener(this);
            this.bView.setOnClickListener(this);

            this.activity.getSystemService("consumer_ir");
            this.consumerIrHelper = new IrTransmitter(this.activity);
            // Any exception from the emitter queries is swallowed, and control falls through to
            // the final return of the same cached view. The screen therefore still appears when no
            // IR hardware is present, and the missing emitter is reported per press by
            // sendIrCommand.
            try {
                this.consumerIrHelper.hasIrEmitter();
                if (this.consumerIrHelper.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.consumerIrHelper.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                    return this.rootView;
                }
            } catch (Exception e) {
            }
        }
        // Reached on later calls with the cached view, when no emitter is reported, or after a
        // swallowed exception. Every path returns the same rootView.
        return this.rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged on failure.
    public final String parseIrTimings(String str) {
        // Worked trace on the made-up input "0000 0064 0001 0000 000A 0014": the first word is
        // dropped, 0x64 = 100 is kept as the frequency word, and the two count words are dropped.
        // The durations 10 and 20 become 260 and 520, and the frequency word becomes 41451. The
        // result is "41451,260,520,".
        try {
            // Splits on single spaces only. A doubled space leaves an empty token, parseInt("")
            // throws, and the catch returns the input unchanged.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(str.split(" ")));
            // The first four words are removed by position, so fewer than four words throws
            // IndexOutOfBoundsException, which is also caught. The two count words are discarded
            // without being checked against how many duration words remain.
            arrayList.remove(0);
            int remove = Integer.parseInt( arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i = 0; i < arrayList.size(); i++) {
                // Each remaining word is read as hex and multiplied by 26. The largest four-digit
                // word, 65535, gives 1703910, which still fits in an int.
                arrayList.set(i, Integer.toString(Integer.parseInt( arrayList.get(i), 16) * 26));
            }
            // The frequency is computed from the word saved at the second position and inserted at
            // index 0, after the durations were converted, so it is never multiplied by 26. For
            // 100: 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which the int cast
            // truncates to 41451. A zero word gives Infinity in double arithmetic, which the cast
            // turns into Integer.MAX_VALUE.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) remove) * 0.241246d))));
            // Every element, the last one included, is followed by a comma, so the string ends
            // with ",". String.split drops trailing empty strings, so sendIrCommand never sees an
            // empty last piece.
            String str2 = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                str2 = str2 + ((String) it.next()) + ",";
            }
            return str2;
        } catch (Exception e) {
            // Returns the untouched hex text rather than null, so the table always holds a string.
            return str;
        }
    }

    /**
     * Looks up the stored string for the given view id, splits it on commas, and calls transmit
     * with the remaining values as the pattern and the first value as the frequency. It reports an
     * error instead when no emitter is present or when any step throws. It never lets an exception
     * reach pressKey.
     */
    public final void sendIrCommand(int i) {
        try {
            if (this.consumerIrHelper.hasIrEmitter()) {
                // An id with no entry makes get return null, and String.valueOf turns that into
                // "null". Parsing it then throws, and the catch shows the error.
                String[] split = String.valueOf(this.irCommands.get(i)).split(",");
                // Slot 0 of split holds the frequency, so the pattern gets one element fewer. For
                // "41451,260,520," split yields three parts, the pattern is {260, 520}, and the
                // frequency is 41451.
                int[] iArr = new int[(split.length - 1)];
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                }
                // The pattern array comes first and the carrier frequency second, matching
                // transmit's parameter order as called here.
                this.consumerIrHelper.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            // The hardware check failed, so nothing is sent. The message goes to the log and the
            // user sees the notifier's error.
            Log.e("LOG", "not supported options");
            this.errorNotifier.showError();
        } catch (Exception e) {
            // Covers a NumberFormatException from a code that failed conversion, a missing entry,
            // and anything thrown by transmit itself.
            this.errorNotifier.showError();
        }
    }

    /**
     * Sends the code for the given view id and then always vibrates for 100 ms, whether the send
     * succeeded or an error was shown. The feedback therefore confirms the touch, not the
     * transmission.
     */
    public final void pressKey(int i) {
        try {
            sendIrCommand(i);
        } catch (Exception e) {
        }
        // Uses the activity captured in onCreateView.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API 26. -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the
        // device's default strength is used.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            // Older devices use the duration-only overload with the same 100 ms length.
            vibrator.vibrate(100);
        }
    }

    /**
     * Dispatches each click by view id. Every IR button passes its own id, which is also its key
     * in irCommands. The numpad button only toggles layouts, and any other id is ignored.
     */
    @Override
    public final void onClick(View view) {
        // Each case forwards exactly the id it matched, so adding a button means adding a table
        // entry, a listener and a case with that same id.
        switch (view.getId()) {
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                return;
            case R.id.btnB:
                pressKey(R.id.btnB);
                return;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                return;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                return;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                return;
            case R.id.btnG:
                pressKey(R.id.btnG);
                return;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                return;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                return;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                return;
            // The numpad button transmits nothing and never vibrates. It only swaps which panel is
            // visible.
            case R.id.btnNumpad:

                // isShown is true only when the view and all of its ancestors are visible and it
                // is attached to a window. If the dialpad is VISIBLE but a parent is hidden, this
                // takes the other branch and shows the dialpad.
                if (dialpadLayout.isShown())
                {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }

                // Reached when the dialpad is not showing: it is made visible and the numbers
                // panel is hidden, so the next press swaps them back.
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                return;

            case R.id.btnOne:
                pressKey(R.id.btnOne);
                return;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                return;
            case R.id.btnR:
                pressKey(R.id.btnR);
                return;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                return;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                return;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                return;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                return;
            case R.id.btnY:
                pressKey(R.id.btnY);
                return;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                return;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                return;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                return;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                return;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                return;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                return;
            // Clicks from views not listed here, or from views without a listener, do nothing.
            default:
                return;
        }
    }
}
