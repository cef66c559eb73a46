/*
 * Turns a fragment's on-screen remote buttons into infrared transmissions. The first time the view
 * is created, it finds the key views and builds a table that maps each key's view id to an IR
 * code, which buildIrCode converts once from Pronto hex. It then registers itself as the click
 * listener for every key. A click goes through onClick to sendKeyWithFeedback, which calls
 * sendIrCode to look up the id, split out the stored frequency and durations, and hand them to the
 * IrTransmitter, then vibrates briefly. The view, code table and transmitter are all built inside
 * the first onCreateView, so sendIrCode depends on that call having run.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Acts as the single click listener for all keys. The clicked view's id is also the lookup key
 * into irCodes, so a view id and its map entry must stay identical.
 */
public class RemoteControlFragment3 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept across onCreateView calls; a non-null value means the views, code
     * table and listeners already exist.
     */
    public View rootView;
    /**
     * Key views bound from the shared layout. All of them get this fragment as click listener, and
     * all but btnNumpadView have an entry in irCodes.
     */
    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, btnMuteView, avTvView,
            channelListView, btnIndexView, btnOneView, btnTwoView, btnThreeView, btnFourView, btnFiveView,
            btnSixView, btnSevenView, btnEightView, btnNineView, btnZeroView, arrowUpView, arrowLeftView,
            arrowRightView, arrowDownView, arrowOkView, btnMenuView, btnRView, btnGView, btnNumpadView,
            btnYView, btnBView;
    /**
     * Two alternative panels that the numpad key toggles, so exactly one of them is visible after
     * each press.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Refreshed on every onCreateView call, even when the cached view is returned, and used later
     * to look up the vibrator at each press.
     */
    public FragmentActivity activity;
    /**
     * Created once in the first onCreateView; sendIrCode asks it whether an emitter exists before
     * each transmit.
     */
    public IrTransmitter irManager;
    /**
     * Raw map from key view id to a string of the form frequency,duration,duration,... produced by
     * buildIrCode. A key with no entry yields null on lookup.
     */
    public SparseArray irCodes;
    /**
     * Shows the error feedback whenever a key cannot be sent, whether the device lacks an emitter
     * or the stored code fails to parse or transmit.
     */
    public IrErrorNotifier irFallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        // Building is skipped when a view already exists, so a recreated fragment view reuses the
        // same inflated layout, listeners and converted codes instead of rebuilding them.
        if (rootView == null) {


            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            irFallback = new IrErrorNotifier(getActivity());

            //Keys Views
            {
                // Each lookup assumes the shared layout contains that id. A missing id leaves the
                // field null, and the listener registration below would then throw.
                powerView = rootView.findViewById(R.id.btnPower);
                volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
                volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
                channelDownView = rootView.findViewById(R.id.imgChannalDown);
                channelUpView = rootView.findViewById(R.id.imgChannalUp);
                btnMuteView = rootView.findViewById(R.id.btnMute);
                avTvView = rootView.findViewById(R.id.btnAvTv);
                channelListView = rootView.findViewById(R.id.btnChanelList);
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
                dialpadLayout = rootView.findViewById(R.id.rlDialpad);
                numbersLayout = rootView.findViewById(R.id.rlNumbers);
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
            }


            //IR codes for each key
            {
                // Keys are view ids rather than positions; SparseArray keeps them sorted by id and
                // looks them up by binary search.
                irCodes = new SparseArray();

                // Each code is converted at build time, so a malformed Pronto string is not
                // reported here. It is stored as the unconverted input and only fails later, when
                // sendIrCode tries to parse it.
                irCodes.put(R.id.imgVolumeDown, buildIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
                irCodes.put(R.id.imgVolumeUp, buildIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
                irCodes.put(R.id.imgChannalUp, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.imgChannalDown, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnMute, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnAvTv, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnChanelList, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
                irCodes.put(R.id.btnIndex, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
                irCodes.put(R.id.btnOne, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnTwo, buildIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
                irCodes.put(R.id.btnThree, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnFour, buildIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
                irCodes.put(R.id.btnFive, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnSix, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnSeven, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnEight, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnNine, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnZero, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.btnPower, buildIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
                irCodes.put(R.id.btnMenu, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
                irCodes.put(R.id.btnR, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
                irCodes.put(R.id.btnG, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
                irCodes.put(R.id.btnY, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
                irCodes.put(R.id.btnB, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
                irCodes.put(R.id.arrowUp, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.arrowLeft, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.arrowRight, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.arrowDown, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
                irCodes.put(R.id.arrowOk, buildIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));

            }
            //Keys view onclickListerner
            {
                // Every key, including the numpad toggle, routes its clicks to onClick, which
                // branches on the view id.
                powerView.setOnClickListener(this);
                volumeDownView.setOnClickListener(this);
                volumeUpView.setOnClickListener(this);
                channelUpView.setOnClickListener(this);
                channelDownView.setOnClickListener(this);
                btnMuteView.setOnClickListener(this);
                avTvView.setOnClickListener(this);
                channelListView.setOnClickListener(this);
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
            }


            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);


            // Must be assigned before any key is pressed because sendIrCode dereferences it. If it
            // were null, the resulting exception would be caught there and reported through
            // irFallback.
            irManager =new IrTransmitter(activity);

            // Exceptions thrown while probing the emitter and its carrier ranges are swallowed, so
            // view creation still returns rootView on devices without IR support.
            try {
                 irManager.hasIrEmitter();
                if(irManager.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irManager.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            }catch (Exception e){}
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    public final String buildIrCode(String pronto) {
        // Starts as the input, so any parse failure below returns the original Pronto text
        // unchanged.
        String newPronto = pronto;
        try {
            // Words are split on single spaces. A double or leading space creates an empty word,
            // which makes a later parseInt throw and falls back to the input.
            ArrayList prontoBroken = new ArrayList(Arrays.asList(pronto.split(" ")));
            // The first word is dropped without being checked, so any header value is converted
            // the same way.
            prontoBroken.remove(0);
            // The second word is the frequency divisor, parsed as hexadecimal; for example, a word
            // 0064 gives 100.
            int frequency = Integer.parseInt((String) prontoBroken.remove(0), 16);
            // The third and fourth words are discarded and not used to split the list. Every
            // remaining word therefore becomes one duration, and all sequences are sent back to
            // back.
            prontoBroken.remove(0);
            prontoBroken.remove(0);
            // Each remaining hex word is replaced in place by its decimal value times the fixed
            // factor 26, regardless of the carrier frequency; for example, 0010 is 16 and becomes
            // 416.
            for (int i = 0; i < prontoBroken.size(); i++) {
                int burst = Integer.parseInt((String) prontoBroken.get(i), 16);
                burst *= 26;
                prontoBroken.set(i, Integer.toString(burst));
            }
            // Converts the divisor to hertz using the Pronto clock factor. With a divisor of 100
            // this is 1000000 / 24.1246, about 41451.3, which the cast truncates to 41451. A
            // divisor of 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE.
            frequency = (int) (1000000 / (frequency * 0.241246));
            // The frequency goes in front, so the result reads frequency first and durations
            // after, for example 41451,416,...
            prontoBroken.add(0, Integer.toString(frequency));
            // Reset only after every word has parsed, so the fallback to the input still applies
            // up to this point.
            newPronto = "";
            Iterator iterator = prontoBroken.iterator();
            while (iterator.hasNext()) {
                String val = (String) iterator.next();
                // Each value is followed by a comma, leaving a trailing comma that String.split
                // later drops as an empty trailing element.
                newPronto += val + ",";
            }
        } catch (Exception e) {
        }
        return newPronto;
    }

    /**
     * Looks up a key's converted code, rebuilds the int pattern and frequency, and transmits it.
     * Every failure path ends in irFallback.showError rather than an exception to the caller.
     */
    public final void sendIrCode(int keyValue) {

        try {
            // The emitter check comes first, so unsupported devices get the error feedback without
            // touching the code table.
            if (irManager.hasIrEmitter()) {
                // String.valueOf on a missing entry yields the text null, which then fails
                // parseInt below and is reported as an error.
                String pronto = String.valueOf(irCodes.get(keyValue));
                String[] s = pronto.split(",");
                // The first field is the frequency, so the pattern holds one element fewer. For
                // 41451,416,416, split drops the trailing comma, giving s of length 3 and data of
                // {416, 416}.
                int[] data = new int[s.length - 1];
                // Durations are parsed as decimal, matching the Integer.toString output written by
                // buildIrCode.
                for (int i = 0; i < data.length; i++) {
                    data[i] = Integer.parseInt(s[i + 1]);
                }
                // Parsed after the durations, so an unconverted Pronto string fails here: it has
                // no commas, and its single field contains spaces.
                int freuency = Integer.parseInt(s[0]);
                // The pattern and frequency are passed exactly as buildIrCode produced them, with
                // no further scaling.
                irManager.transmit(data, freuency);
            } else {
                Log.e("LOG","not supported options");
                irFallback.showError();
            }
        } catch (Exception e) {
            // Catches parse failures, a null transmitter and any exception thrown by transmit, and
            // shows all of them the same way.
            irFallback.showError();

        }
    }

    /**
     * Sends the key, then vibrates for 100 ms whether or not the send succeeded, because
     * sendIrCode reports its own failures and returns normally.
     */
    public final void sendKeyWithFeedback(int data) {
        try {
            sendIrCode(data);
        } catch (Exception e) {
        }
        // Uses the activity refreshed in onCreateView, so the vibrator comes from the fragment's
        // current host.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26, where -1 selects the default amplitude; older
        // releases use the duration-only call.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            v.vibrate(100L);
        }
    }

    @Override
    public final void onClick(View v) {
        // Every IR key passes its own id, the same id used when filling irCodes. Adding a key
        // therefore needs a matching case, map entry and listener.
        switch (v.getId()) {
            case R.id.btnPower:
                sendKeyWithFeedback(R.id.btnPower);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithFeedback(R.id.imgVolumeUp);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithFeedback(R.id.imgVolumeDown);
                break;
            case R.id.imgChannalDown:
                sendKeyWithFeedback(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                sendKeyWithFeedback(R.id.imgChannalUp);
                break;
            case R.id.btnMute:
                sendKeyWithFeedback(R.id.btnMute);
                break;
            case R.id.btnOne:
                sendKeyWithFeedback(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendKeyWithFeedback(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendKeyWithFeedback(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendKeyWithFeedback(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendKeyWithFeedback(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendKeyWithFeedback(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendKeyWithFeedback(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendKeyWithFeedback(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendKeyWithFeedback(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendKeyWithFeedback(R.id.btnZero);
                break;
            case R.id.btnAvTv:
                sendKeyWithFeedback(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendKeyWithFeedback(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendKeyWithFeedback(R.id.btnIndex);
                break;
            case R.id.arrowUp:
                sendKeyWithFeedback(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendKeyWithFeedback(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendKeyWithFeedback(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendKeyWithFeedback(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendKeyWithFeedback(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                sendKeyWithFeedback(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendKeyWithFeedback(R.id.btnR);
                break;
            case R.id.btnG:
                sendKeyWithFeedback(R.id.btnG);
                break;
            case R.id.btnB:
                sendKeyWithFeedback(R.id.btnB);
                break;
            case R.id.btnY:
                sendKeyWithFeedback(R.id.btnY);
                break;
            // The numpad key sends nothing and only swaps the two panels.
            case R.id.btnNumpad:
                // isShown also requires every ancestor to be visible, so while a parent is hidden
                // the else branch runs and shows the dialpad.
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
}
