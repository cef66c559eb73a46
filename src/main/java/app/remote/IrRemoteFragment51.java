/*
 * Shows a grid of remote-control keys and sends an infrared pattern for each key that is tapped.
 * When the view is first created, onCreateView looks up every key view, converts one hex code per
 * key with buildPattern into a comma-separated string, and stores the strings in patters under
 * each key's view id. A tap goes from onClick to pressKey, then to transmitKey, which splits the
 * stored string into a carrier value and an int array and hands them to IrTransmitter; any failure
 * there ends in IrErrorNotifier.showError, and pressKey then vibrates. The numpad key sends
 * nothing and swaps two panels instead. The fields are shared state set in onCreateView, so clicks
 * rely on that method having run first.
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

import java.util.ArrayList;
import java.util.Arrays;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * One instance is registered as the click listener of every key view, so all taps reach the same
 * onClick. The fields are public and are filled in onCreateView; onClick, pressKey and transmitKey
 * read them, so they are still null before the view has been created.
 */
public class IrRemoteFragment51 extends Fragment implements View.OnClickListener {
    /**
     * Created after the pattern map is built; transmitKey asks it whether an emitter exists on
     * every press and passes the converted pattern to its transmit method.
     */
    public IrTransmitter irTransmitter;
    /**
     * Only showError is called on it here, from both failure paths in transmitKey: no emitter, and
     * any exception while parsing or sending.
     */
    public IrErrorNotifier fallbackSender;

    /**
     * Reassigned on every onCreateView call, even when the cached view is reused; pressKey reads
     * it to get the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * The two panels that the numpad key swaps; each toggle makes one of them VISIBLE and the
     * other GONE.
     */
    public RelativeLayout rlDialpad, rlNumbers;
    /**
     * Raw SparseArray keyed by view id, holding the String returned by buildPattern. Because the
     * type is raw, get returns Object, which is why transmitKey turns the value into text with
     * String.valueOf.
     */
    public SparseArray patters;

    public ImageView btnAvTv, arrowUp, arrowDown, arrowLeft, arrowRight, arrowOk;
    public ImageView btnChanelListImg, btnIndex, btnNumPadImg, btnMenu, btnRImg, btnGImg, btnYImg, btnBImg;


    /**
     * Root view, cached across calls; a non-null value means lookup, pattern building and listener
     * registration have already been done.
     */
    public View v;
    public ImageView imgChDown, imgChUp, btnSeven, btnMute, imgVolUp, btnPower, imgVolDown, btnFour, btnOne, btnTwo, btnThree;
    public ImageView btnFive, btnSix, btnEight, btnNine, btnZero;

    @Override
    public final android.view.View onCreateView(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup container,
            android.os.Bundle savedInstanceState
    ) {

        // Set before the null check, so a second call with the cached view still refreshes the
        // activity that pressKey uses.
        activity = getActivity();
        // The whole setup runs only on the first call; later calls skip it and return the same
        // view with the same listeners and pattern map.
        if (v == null) {
            // attachToRoot is false so the inflated tree is returned unattached and the fragment
            // framework adds it to the container itself.
            v = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built from getActivity(), the same object just stored in activity.
            fallbackSender = new IrErrorNotifier(getActivity());
            btnPower = (ImageView) v.findViewById(R.id.btnPower);
            imgVolDown = (ImageView) v.findViewById(R.id.imgVolumeDown);
            imgVolUp = v.findViewById(R.id.imgVolumeUp);
            imgChUp = (ImageView) v.findViewById(R.id.imgChannalUp);
            imgChDown = (ImageView) v.findViewById(R.id.imgChannalDown);
            btnMute = (ImageView) v.findViewById(R.id.btnMute);

            btnAvTv = (ImageView) v.findViewById(R.id.btnAvTv);
            btnChanelListImg = (ImageView) v.findViewById(R.id.btnChanelList);
            btnIndex = (ImageView) v.findViewById(R.id.btnIndex);
            btnOne = (ImageView) v.findViewById(R.id.btnOne);
            btnTwo = (ImageView) v.findViewById(R.id.btnTwo);
            btnThree = (ImageView) v.findViewById(R.id.btnThree);
            btnFour = (ImageView) v.findViewById(R.id.btnFour);
            btnFive = v.findViewById(R.id.btnFive);
            btnSix = v.findViewById(R.id.btnSix);
            btnSeven = v.findViewById(R.id.btnSeven);
            btnEight = v.findViewById(R.id.btnEight);
            btnNine = v.findViewById(R.id.btnNine);
            btnZero = v.findViewById(R.id.btnZero);

            // These two containers are shown and hidden as a pair by the btnNumpad case in
            // onClick.
            rlDialpad = v.findViewById(R.id.rlDialpad);
            rlNumbers = v.findViewById(R.id.rlNumbers);


            arrowUp = v.findViewById(R.id.arrowUp);
            arrowLeft = v.findViewById(R.id.arrowLeft);
            arrowRight = v.findViewById(R.id.arrowRight);
            arrowDown = v.findViewById(R.id.arrowDown);
            arrowOk = v.findViewById(R.id.arrowOk);
            btnMenu = v.findViewById(R.id.btnMenu);
            btnRImg = v.findViewById(R.id.btnR);
            btnGImg = v.findViewById(R.id.btnG);
            btnNumPadImg = v.findViewById(R.id.btnNumpad);
            btnYImg = v.findViewById(R.id.btnY);
            btnBImg = v.findViewById(R.id.btnB);
            // Every key needs an entry here under the same id used in onClick. A missing entry
            // fails at send time and ends in showError.
            patters = new SparseArray();

            // 29 entries are stored, one for each id that onClick passes to pressKey; btnNumpad is
            // the only registered key without one. Each string is converted once here, so a
            // malformed code is only noticed when its key is pressed: buildPattern then hands back
            // the raw text and transmitKey fails to parse it.
            patters.put(R.id.imgVolumeDown, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.imgVolumeUp, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.imgChannalUp, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.imgChannalDown, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            patters.put(R.id.btnMute, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnAvTv, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patters.put(R.id.btnChanelList, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            patters.put(R.id.btnIndex, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
            patters.put(R.id.btnOne, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnTwo, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnThree, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnFour, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnFive, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnSix, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E42"));
            patters.put(R.id.btnSeven, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnEight, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnNine, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnZero, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.btnPower, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));

            patters.put(R.id.btnMenu, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            patters.put(R.id.btnR, buildPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            patters.put(R.id.btnG, buildPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
            patters.put(R.id.btnY, buildPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52"));
            patters.put(R.id.btnB, buildPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52"));
            patters.put(R.id.arrowUp, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.arrowLeft, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
            patters.put(R.id.arrowRight, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.arrowDown, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
            patters.put(R.id.arrowOk, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));


            // Every key view, including btnNumPadImg, gets this fragment as its listener; a view
            // left out here never reaches onClick and so never sends.
            btnPower.setOnClickListener(this);
            imgVolDown.setOnClickListener(this);
            imgVolUp.setOnClickListener(this);
            imgChUp.setOnClickListener(this);
            imgChDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);

            btnAvTv.setOnClickListener(this);
            btnChanelListImg.setOnClickListener(this);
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


            arrowUp.setOnClickListener(this);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);
            arrowDown.setOnClickListener(this);
            arrowOk.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnRImg.setOnClickListener(this);
            btnGImg.setOnClickListener(this);
            btnNumPadImg.setOnClickListener(this);
            btnYImg.setOnClickListener(this);
            btnBImg.setOnClickListener(this);


            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Must exist before any click, because transmitKey calls hasIrEmitter and transmit on
            // it for every key press.
            irTransmitter = new IrTransmitter(activity);

            // Check if IR transmitter is supported
            try{
                irTransmitter.hasIrEmitter();
            }catch (Exception e){}


            try{
                if(irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }

            } catch (Exception e){}


        }

        // Returns the cached view, whether it was just inflated or built on an earlier call.
        return v;
    }

    /**
     * Maps the tapped view's id to an action. Each sending case passes the same id it matched, and
     * that id is also the key in patters, so a new key needs a listener, a case here and a map
     * entry under one id. Ids with no case fall to default and do nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;
            // The only key that does not transmit or vibrate; it changes which of the two panels
            // is on screen.
            case R.id.btnNumpad:
                // toggles between the dial pad and the number keys
                if (rlDialpad.isShown()) {
                    // isShown is true only when the view and all of its ancestors are visible, so
                    // a dialpad hidden by a parent also takes the lower branch and is made
                    // visible.
                    rlDialpad.setVisibility(View.GONE);
                    rlNumbers.setVisibility(View.VISIBLE);
                    return;
                }
                // Reached when the dialpad was not shown; it becomes visible and the number panel
                // is hidden.
                rlDialpad.setVisibility(View.VISIBLE);
                rlNumbers.setVisibility(View.GONE);
                break;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            default:
                break;
        }
    }

    // Turns a Pronto hex code into a comma-separated list: carrier frequency first, then the burst durations.
    // On failure the input is returned unchanged.
    public final String buildPattern(String irCode) {

        // Any exception in the steps below, such as a non-hex token or too few tokens, lands in
        // the catch. An empty string, for example, splits into one empty token, and the second
        // remove(0) throws on the now empty list.
        try {
            String mPattern = "";
            // Tokens must be separated by single spaces; two spaces in a row yield an empty token
            // whose hex parse throws.
            String[] mPatternStrs = irCode.split(" ");
            ArrayList<String> strs = new ArrayList<String>(Arrays.asList(mPatternStrs));
            // The first token is dropped without being read.
            strs.remove(0);
            // The second token, read as hex, is the value the carrier is derived from below.
            int freq = Integer.parseInt(strs.remove(0), 16);
            // The third and fourth tokens are also dropped without being read, leaving only the
            // values that become durations.
            strs.remove(0);
            strs.remove(0);
            // Each remaining hex token is replaced by its value times 26. Example: tokens 0010 and
            // 0020 become 16 * 26 = 416 and 32 * 26 = 832.
            for (int k = 0; k < strs.size(); k++) {
                strs.set(k, Integer.toString(Integer.parseInt(strs.get(k), 16) * 26));
            }
            // The carrier goes in front as 1000000 / (freq * 0.241246), cut to an int. Example:
            // freq token 0064 is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about
            // 41451.5, stored as 41451. A freq of 0 gives a floating-point division by zero, which
            // is Infinity rather than an exception, and the cast turns it into Integer.MAX_VALUE.
            strs.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

            // Each value is followed by a comma, so the input 0000 0064 0000 0001 0010 0020 gives
            // 41451,416,832, with a trailing comma. transmitKey's split drops the empty field
            // after that last comma.
            for (String s : strs) {
                mPattern = mPattern + s + ",";
            }
            return mPattern;
        } catch (Exception e) {
            // The unchanged hex text gets stored in patters; it has no commas, so transmitKey
            // later sees one field, builds an empty pattern and fails when parsing the carrier.
            return irCode;
        }

    }

    /**
     * Sends the stored pattern for a view id. The emitter check runs on every press, and any
     * failure, including a missing or unconverted pattern, ends in showError rather than
     * an exception.
     */
    public final void transmitKey(int keyCode) {

        try {


            // With no emitter, nothing is parsed and the else branch reports the error.
            if (irTransmitter.hasIrEmitter()) {
                // A missing key gives null, and String.valueOf turns it into the text "null".
                // Splitting that gives one field, an empty pattern array, and a
                // NumberFormatException on the carrier parse below, which the catch turns into
                // showError.
                String ss = String.valueOf(patters.get(keyCode));

                // first entry is the carrier frequency, the rest is the pattern
                String[] mPatternStrs = ss.split(",");
                // One slot fewer than the fields, because field 0 is the carrier. Example:
                // 41451,416,832, splits into three fields, so the array holds 416 and 832.
                int[] mPattern = new int[mPatternStrs.length - 1];
                for (int i = 0; i < mPattern.length; i++) {
                    // Shifted by one so that the carrier in field 0 is skipped.
                    mPattern[i] = Integer.parseInt(mPatternStrs[i + 1]);
                }

                // The carrier is parsed last, after the pattern array is built, and is passed as
                // the second argument.
                irTransmitter.transmit(mPattern, Integer.parseInt(mPatternStrs[0]));

            }
            else {
                // Logs under the tag LOG before reporting, so this case can be told apart from a
                // caught exception in the log.
                Log.e("LOG","not supported options");
                fallbackSender.showError();
            }
        }catch (Exception e){
            // Covers parse failures, a missing entry and anything thrown by the transmitter; none
            // of them reach pressKey's own catch unless showError itself throws.
            fallbackSender.showError();
        }
    }


    /**
     * Called from onClick with the tapped view's id, which is also the key into patters. Every
     * call vibrates for 100 ms, whether the send worked, failed, or found no emitter.
     */
    public final void pressKey(int keypad) {
        // transmitKey already catches its own errors. This catch also covers an exception thrown
        // by showError, so the vibration still happens.
        try {
            transmitKey(keypad);
        } catch (Exception e) {
        }

        // This local v hides the root-view field of the same name within this method. The service
        // comes from the activity saved in onCreateView.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 (O) onward; older devices use the vibrate(long)
        // overload with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            v.vibrate(100);
    }
}
