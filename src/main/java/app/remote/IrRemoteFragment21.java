/*
 * Shows a TV remote layout and sends an infrared code for each button press. onCreateView inflates
 * the layout once and looks up all the button views. It makes the fragment their click listener
 * and fills irCodes with a converted code for each transmitting button, each run through
 * parsePattern. A click goes to onClick, which hands the view id to pressKey. pressKey calls
 * transmitCode, which splits the stored string into a leading frequency and a list of durations,
 * passes them to IrTransmitter and then vibrates; the numpad button instead swaps two layouts.
 * irCodes, irTransmitter and fallbackHandler are all set in onCreateView, so clicks depend on it
 * having run first.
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
import java.util.List;

/**
 * Fragment that is its own click listener for every button. All per-view state lives in public
 * fields assigned during onCreateView, and the view tree is kept across later onCreateView calls
 * rather than rebuilt.
 */
public class IrRemoteFragment21 extends Fragment implements View.OnClickListener {

    /**
     * Found by id in onCreateView. Every one of these except btnNumpad has an entry in irCodes
     * under the same id that onClick passes to pressKey.
     */
    public ImageView btnPower, imgVolumeDown, imgVolumeUp, imgChannelUp, imgChannelDown, btnMute, btnAvTv, btnChannelList,
            btnIndex, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnArrowUp
            , btnArrowLeft, btnArrowRight, btnArrowDown, btnArrowOk, btnMenu, btnR, btnG, btnNumpad, btnY, btnB ;
    /**
     * Alternative panels that only btnNumpad switches between; onClick makes one VISIBLE and sets
     * the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Created only on the first onCreateView and returned again on later calls, so the listeners
     * and irCodes built alongside it are kept as well.
     */
    public View rootView;
    /**
     * Raw-typed map from view id to the string parsePattern returned, or to its unchanged input if
     * conversion threw. transmitCode reads values back through String.valueOf, so an id that was
     * never stored turns into the text null.
     */
    public SparseArray irCodes;
    public IrTransmitter irTransmitter;
    /**
     * Reassigned on every onCreateView, even when the cached rootView is reused; pressKey reads
     * the vibrator service from it.
     */
    public FragmentActivity activity;
    /**
     * Receives each transmit failure. Built once, with the activity current at the first view
     * creation.
     */
    public IrErrorNotifier fallbackHandler;


    /**
     * Empty public constructor, which the fragment framework needs in order to re-create the
     * fragment.
     */
    public IrRemoteFragment21() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assigned before the null check, so calls that reuse the cached view still pick up the
        // current activity.
        activity = getActivity();
        // Only the first call builds views, codes and transmitter. Later calls skip this block and
        // keep the IrErrorNotifier and IrTransmitter that were created with the first call's
        // activity.
        if (rootView == null) {

            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            fallbackHandler = new IrErrorNotifier(getActivity());

            btnPower = rootView.findViewById(R.id.btnPower);
            imgVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            // The field names say Channel but the resource ids are spelled Channal. irCodes and
            // onClick use the same Channal ids, so the keys line up.
            imgChannelUp = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDown = rootView.findViewById(R.id.imgChannalDown);

            btnMute = rootView.findViewById(R.id.btnMute);
            btnAvTv = rootView.findViewById(R.id.btnAvTv);
            btnChannelList = rootView.findViewById(R.id.btnChanelList);
            btnIndex = rootView.findViewById(R.id.btnIndex);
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
            // These two layouts get no click listener; they are only shown or hidden from the
            // btnNumpad case in onClick.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            btnArrowUp = rootView.findViewById(R.id.arrowUp);
            btnArrowLeft = rootView.findViewById(R.id.arrowLeft);
            btnArrowRight = rootView.findViewById(R.id.arrowRight);
            btnArrowDown = rootView.findViewById(R.id.arrowDown);
            btnArrowOk = rootView.findViewById(R.id.arrowOk);
            btnMenu = rootView.findViewById(R.id.btnMenu);
            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);
            // Holds the strings parsePattern returns, not the Pronto text. Conversion happens here
            // once per view creation, so a malformed entry is only noticed later, when
            // transmitCode fails to parse it and shows the error.
            irCodes = new SparseArray<String>();

            // Pronto hex codes of all buttons, keyed by view id
            irCodes.put(R.id.imgVolumeDown, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.imgVolumeUp, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.imgChannalUp, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.imgChannalDown, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnMute, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            // This entry and the next have fewer words than the rest and so yield fewer durations.
            // transmitCode sizes its array from however many comma-separated values follow the
            // frequency, so no fixed length is assumed.
            irCodes.put(R.id.btnAvTv, parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
            irCodes.put(R.id.btnChanelList, parsePattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnOne, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnTwo, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnThree, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnFour, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnFive, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnSix, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnSeven, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnEight, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnNine, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnZero, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

            irCodes.put(R.id.btnPower, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnMenu, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnR, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnG, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnY, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
            irCodes.put(R.id.btnB, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
            irCodes.put(R.id.arrowUp, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.arrowLeft, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.arrowRight, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
            irCodes.put(R.id.arrowDown, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
            irCodes.put(R.id.arrowOk, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

            // Every button, btnNumpad included, routes to onClick. A button left out here would
            // never transmit, even with an entry in irCodes.
            btnPower.setOnClickListener(this);
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannelUp.setOnClickListener(this);
            imgChannelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChannelList.setOnClickListener(this);
            btnIndex.setOnClickListener(this);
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
            btnArrowUp.setOnClickListener(this);
            btnArrowLeft.setOnClickListener(this);
            btnArrowRight.setOnClickListener(this);
            btnArrowDown.setOnClickListener(this);
            btnArrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);
            btnNumpad.setOnClickListener(this);
            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // transmitCode uses this one instance for every press, both to check for an emitter
            // and to send.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()){
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()){
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            }catch (Exception e){
            }
        }

        // Same instance on every call after the first.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    public final String parsePattern(String pattern) {
        // Starts as the input, so the input comes back unchanged when any step throws. That
        // happens for a non-hex word, a doubled space that yields an empty token, or fewer than
        // four words; a null input returns null. transmitCode then fails to parse such a result
        // and reports the error.
        String finalPattern = pattern;
        try {
            // Copied into an ArrayList because Arrays.asList has a fixed size, and the removes and
            // add(0, …) below would throw on it.
            List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
            // The first word is discarded unread.
            list.remove(0);
            String frequency = list.remove(0);
            // The second word, parsed as hex, is the only input to the frequency computed after
            // the loop.
            int timeBase = Integer.parseInt(frequency, 16);
            // The third and fourth words are also dropped unread, so every word after them is
            // converted, whatever these two hold.
            list.remove(0);
            list.remove(0);
            // Each remaining hex word becomes a decimal string scaled by 26. For example, 0010
            // gives 16 * 26 = 416. A four-digit word is at most 65535, giving 1703910, well within
            // int range.
            for (int i = 0; i < list.size(); i++) {
                int d = Integer.parseInt(list.get(i), 16);
                 d *= 26;
                list.set(i, Integer.toString(d));
            }
            // Derived from timeBase and inserted at index 0, so it becomes the first value.
            // Example: timeBase 0x64 = 100 gives 1000000 / 24.1246 = 41451.9, truncated by the
            // cast to 41451. A timeBase of 0 makes the double division yield Infinity, which the
            // int cast turns into Integer.MAX_VALUE instead of throwing.
            int frequencyPeriod = (int) (1000000 / (timeBase * 0.241246));
            list.add(0, Integer.toString(frequencyPeriod));
            // Every value, the last one included, gets a trailing comma. For example, the words
            // 0000 0064 0001 0000 0010 0020 produce 41451,416,832, and String.split in
            // transmitCode drops the empty field after the final comma.
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next()).append(",");
            }
            finalPattern = builder.toString();
        } catch (Exception e) {
        }
        return finalPattern;
    }

    /**
     * Sends the code stored for a view id. Every failure ends in fallbackHandler.showError
     * rather than an exception. That covers a missing emitter, an unknown key and a string
     * parsePattern could not convert.
     */
    public final void transmitCode(int key) {
        try {
            // Checked on every press. Without an emitter the else branch logs and calls showError,
            // and nothing is parsed.
            if (irTransmitter.hasIrEmitter()) {
                // The raw SparseArray's get returns Object, so String.valueOf(Object) turns a
                // missing id into the text null. That string has no comma and fails at the
                // parseInt of parts[0] below.
                String GGeneratedHex = String.valueOf(irCodes.get(key));
                String[] parts = GGeneratedHex.split(",");

                // Index 0 is the frequency and the rest are durations. A string with no comma,
                // such as the text null or an unconverted Pronto string, gives one part. In that
                // case the array is empty and parseInt on the whole text throws.
                int constPattern[] = new int[parts.length - 1];
                for (int i = 0; i < constPattern.length; i++) {
                    constPattern[i] = Integer.parseInt(parts[i + 1]);
                }
                // Durations are passed first and the frequency second. For example, 41451,416,832
                // sends the array [416, 832] with 41451 as the second argument.
                irTransmitter.transmit(constPattern, Integer.parseInt(parts[0]));
            } else {
                Log.e("LOG", "not supported options");
                fallbackHandler.showError();
            }
        } catch (Exception e) {
            // Also reached for a NumberFormatException from the parses above and for anything
            // transmit throws, so callers never see an exception from here.
            fallbackHandler.showError();
        }
    }

    /**
     * Sends the key's code, then vibrates for 100 ms whether sending succeeded or not, because
     * transmitCode reports its own failures and does not rethrow them.
     */
    public final void pressKey(int key) {
        try {
            transmitCode(key);
        } catch (Exception e) {
        }
        // Looked up on each press from activity, which onCreateView refreshes on every call.
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26. Older devices use the long-duration overload;
        // both paths vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vib.vibrate(100);
        }

    }

    /**
     * Each transmitting case passes its own view id, which is also its irCodes key. An id with no
     * case here does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()){
            case R.id.btnPower : pressKey(R.id.btnPower); break;
            case R.id.imgVolumeDown : pressKey(R.id.imgVolumeDown); break;
            case R.id.imgVolumeUp : pressKey(R.id.imgVolumeUp); break;
            case R.id.imgChannalUp : pressKey(R.id.imgChannalUp); break;
            case R.id.imgChannalDown : pressKey(R.id.imgChannalDown); break;
            case R.id.btnMute : pressKey(R.id.btnMute); break;
            case R.id.btnAvTv : pressKey(R.id.btnAvTv); break;
            case R.id.btnChanelList : pressKey(R.id.btnChanelList); break;
            case R.id.btnIndex : pressKey(R.id.btnIndex); break;
            case R.id.btnOne : pressKey(R.id.btnOne); break;
            case R.id.btnTwo : pressKey(R.id.btnTwo); break;
            case R.id.btnThree : pressKey(R.id.btnThree); break;
            case R.id.btnFour : pressKey(R.id.btnFour); break;
            case R.id.btnFive : pressKey(R.id.btnFive); break;
            case R.id.btnSix : pressKey(R.id.btnSix); break;
            case R.id.btnSeven : pressKey(R.id.btnSeven); break;
            case R.id.btnEight : pressKey(R.id.btnEight); break;
            case R.id.btnNine : pressKey(R.id.btnNine); break;
            case R.id.btnZero : pressKey(R.id.btnZero); break;
            case R.id.arrowUp : pressKey(R.id.arrowUp); break;
            case R.id.arrowLeft : pressKey(R.id.arrowLeft); break;
            case R.id.arrowRight : pressKey(R.id.arrowRight); break;
            case R.id.arrowDown : pressKey(R.id.arrowDown); break;
            case R.id.arrowOk : pressKey(R.id.arrowOk); break;
            case R.id.btnMenu : pressKey(R.id.btnMenu); break;
            case R.id.btnR : pressKey(R.id.btnR); break;
            case R.id.btnG : pressKey(R.id.btnG); break;
            // The only case that does not transmit; it swaps which of the two layouts is visible.
            case R.id.btnNumpad :
                // isShown is true only when the view and all its ancestors are visible. So if the
                // dialpad's parent is hidden, this branch is skipped and the else branch makes the
                // dialpad VISIBLE.
                if (dialpadLayout.isShown())
                {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnY : pressKey(R.id.btnY); break;
            case R.id.btnB : pressKey(R.id.btnB); break;
        }
    }
}
