/*
 * Shows an on-screen TV remote and sends an infrared code for each pressed button. onCreateView
 * inflates the layout once, looks up the button views, fills codeMap with one converted pattern
 * per button id by running each hex code through buildPattern, and registers this fragment as the
 * click listener. onClick routes the clicked id to pressKey, which calls transmitKey and then
 * vibrates. transmitKey turns the stored comma-separated string into a frequency and an int array
 * for IrTransmitter, and reports every failure through IrErrorNotifier. The numpad button instead
 * swaps two layouts, and because activity, codeMap, irController and errorHandler are only set in
 * onCreateView, clicks depend on that call having run.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Implements View.OnClickListener so that one onClick serves every button, telling them apart by
 * view id.
 */
public class IrRemoteFragment110 extends Fragment implements View.OnClickListener {
    /**
     * Button views looked up in onCreateView; each one gets this fragment as its click listener,
     * and each one except numpadButton has a matching codeMap entry under its own view id.
     */
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    public ImageView avTvButton;
    public ImageView blueButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView channelUpButton;
    /**
     * Maps a view id to the string produced by buildPattern, shaped like "41451,416,832,". It is
     * filled once in onCreateView and read by transmitKey with the clicked id; an id with no entry
     * reads as null, which transmitKey ends up reporting as an error.
     */
    public SparseArray codeMap;
    /**
     * Shown and hidden in opposition to numbersLayout by the numpad case in onClick.
     */
    public RelativeLayout dialpadLayout;
    public ImageView eightButton;
    /**
     * Shows the same error for every failed send, including a device without an IR emitter and a
     * pattern that fails to parse.
     */
    public IrErrorNotifier errorHandler;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    public ImageView indexButton;
    /**
     * Created in onCreateView after the views; transmitKey asks it for hasIrEmitter before every
     * send.
     */
    public IrTransmitter irController;
    /**
     * Reassigned on every onCreateView call; pressKey uses it to get the vibrator service, so
     * pressKey must not run before a view has been created.
     */
    public FragmentActivity activity;
    public ImageView menuButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public RelativeLayout numbersLayout;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView redButton;
    /**
     * Inflated only on the first onCreateView; later calls return this same view, so the listeners
     * and codeMap built the first time stay in use.
     */
    public View rootView;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView yellowButton;
    public ImageView zeroButton;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; all
     * setup happens in onCreateView instead.
     */
    public IrRemoteFragment110() {
    }

    /**
     * Builds the remote on the first call and returns the cached view on later calls. The setup
     * order is: find views, fill codeMap, attach listeners, then create the transmitter and probe
     * the emitter.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        // Set before the null check so it is refreshed even when the cached view is returned.
        this.activity = getActivity();
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = layoutInflater.inflate(R.layout.all_ir_fragments, viewGroup, false);
            this.errorHandler = new IrErrorNotifier(getActivity());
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
            // The two layouts that the numpad button swaps; their starting visibility comes from
            // the layout file.
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            // Created before any put below, and only on the first onCreateView, so codeMap is
            // never rebuilt for this instance.
            this.codeMap = new SparseArray();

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


            // Each key's hex code is converted here once, so a press only has to split and parse
            // decimal numbers. If a code fails to convert, buildPattern stores the hex text
            // unchanged, and every press of that key then ends in the error message.
            this.codeMap.put(R.id.imgVolumeDown, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.imgVolumeUp, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.imgChannalUp, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.imgChannalDown, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
            this.codeMap.put(R.id.btnMute, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnAvTv, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
            this.codeMap.put(R.id.btnChanelList, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnIndex, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnOne, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnTwo, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnThree, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnFour, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnFive, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnSix, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnSeven, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnEight, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnNine, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnZero, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnPower, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
            this.codeMap.put(R.id.btnMenu, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnR, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnG, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnY, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.btnB, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.arrowUp, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E40"));
            this.codeMap.put(R.id.arrowLeft, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.arrowRight, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
            this.codeMap.put(R.id.arrowDown, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
            this.codeMap.put(R.id.arrowOk, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

            
            // All 30 buttons share this listener. numpadButton is the only one without a codeMap
            // entry, and onClick handles it separately.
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


            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Must exist before any click, because transmitKey dereferences it on every press.
            this.irController = new IrTransmitter(this.activity);
            // Any exception while probing the emitter is swallowed so that the view is still
            // returned; problems show up later, per key press, in transmitKey.
            try {
                this.irController.hasIrEmitter();
                // Reads the supported carrier frequency ranges; the values are not used.
                if (this.irController.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irController.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception ignored) {
            }
            view = this.rootView;
        } else {
            // Later calls skip all setup and hand back the view built the first time.
            view = this.rootView;
        }
        return view;
    }

    /**
     * Sends the code stored under view id i, then vibrates for 100 ms. The vibration happens
     * whether or not the send worked, since transmitKey handles its own failures by showing the
     * error.
     */
    public final void pressKey(int i) {
        try {
            transmitKey(i);
        } catch (Exception ignored) {
        }
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        // VibrationEffect exists only from API level 26; older devices fall back to the plain
        // duration overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100L);
        }
    }

    /**
     * Looks up the pattern for id i, splits it on commas and sends it. Example: "41451,416,832,"
     * splits into three parts, because String.split drops the trailing empty string, giving
     * frequency 41451 and pattern {416, 832}.
     */
    public final void transmitKey(int i) {
        try {
            if (this.irController.hasIrEmitter()) {
                // Entry 0 is the carrier frequency, the rest is the on/off pattern.
                String[] split = String.valueOf(this.codeMap.get(i)).split(",");
                // One slot fewer than the split parts, since part 0 is not a duration; each
                // duration part moves down one index.
                int[] iArr = new int[(split.length - 1)];
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = Integer.parseInt(split[i2 + 1]);
                }
                // IrTransmitter.transmit takes the pattern first and the frequency second, which
                // is the reverse of their order in the string.
                this.irController.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            // Without an emitter nothing is sent; the log line and the error message are the only
            // results.
            Log.e("LOG", "not supported options");
            this.errorHandler.showError();
        } catch (Exception e) {
            this.errorHandler.showError();
        }
    }

    /**
     * Each key case passes its own id to pressKey, and that id is also the codeMap key, so a new
     * button needs both a case here and a put in onCreateView. Ids not listed fall to default and
     * do nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                return;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                return;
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
            // isShown is also false when an ancestor of dialpadLayout is hidden; in that case the
            // dialpad is made visible rather than hidden.
            case R.id.btnNumpad:
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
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
            default:
                return;
        }
    }

    // Converts a hex IR code into "frequency,duration,duration,...,"; returns the input unchanged if it cannot be parsed.
    public final String buildPattern(String str) {
        // Worked example with the input "0000 0064 0000 0001 0010 0020": word one is dropped, 0x64
        // = 100 is kept, the next two words are dropped, and "0010" and "0020" remain as
        // durations.
        try {
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Each remove(0) shifts the list left, so the four calls consume the first four words
            // in order. An input with fewer than four words throws here and lands in the catch.
            arrayList.remove(0);
            // Parsed as hex, so "0064" gives 100. A word that is not hex throws
            // NumberFormatException and the input is returned unchanged.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            // Each remaining word is multiplied by 26 in place: 0x10 = 16 gives 416 and 0x20 = 32
            // gives 832. If exactly four words were given, the list is empty and only the
            // frequency is produced.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // With 100: 1000000 / (100 * 0.241246) = 41451.46, and the int cast truncates it to
            // 41451, which is inserted at index 0. A value of 0 divides to Infinity, and the cast
            // gives Integer.MAX_VALUE rather than throwing.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            // Every item, including the last, is followed by a comma, so the example yields
            // "41451,416,832,"; transmitKey's split ignores the trailing comma.
            String str2 = "";
            for (Object item : arrayList) {
                str2 = str2 + (String) item + ",";
            }
            return str2;
        } catch (Exception e) {
            return str;
        }
    }
}
