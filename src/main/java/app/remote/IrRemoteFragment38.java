/*
 * Builds an infrared remote-control screen: on its first creation it inflates a layout, looks up
 * every button, and fills a map from button view id to a transmit string that parseRawCode derives
 * from Pronto-style hex text. A click on any mapped button goes from onClick to pressKey, which
 * calls sendCommand and then vibrates briefly. sendCommand splits the stored string back into a
 * carrier frequency and an array of durations and passes them to the transmitter, or reports an
 * error through the notifier. The view, map, transmitter and notifier are built once and reused on
 * later onCreateView calls. The numpad button sends nothing; it only swaps which of two layouts is
 * visible.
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
 * Registers itself as the click listener of every button, so every press in this screen arrives at
 * the single onClick switch below.
 */
public class IrRemoteFragment38 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned on every onCreateView call, while notifier and transmitter keep the activity they
     * were given on the first inflation.
     */
    public FragmentActivity activity;
    public IrErrorNotifier notifier;
    public IrTransmitter transmitter;

    public View rootView;

    /**
     * Raw SparseArray keyed by button view id; each value is the comma-joined string returned by
     * parseRawCode, or the original hex text if that conversion failed. An id with no entry makes
     * get return null, which sendCommand turns into an error message.
     */
    public SparseArray commandMap;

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

    /**
     * Shown and hidden as a pair with numbersLayout by the numpad case in onClick: exactly one of
     * the two is made visible on each toggle.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;

    public ImageView menuButton;
    public ImageView greenButton;
    public ImageView redButton;

    public ImageView yellowButton;
    public ImageView blueButton;
	  /**
	   * The only button with no entry in commandMap; its click toggles the two layouts instead of
	   * transmitting.
	   */
	  public ImageView numpadButton;
	 
@Override
public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// Runs even when rootView is reused, so pressKey always asks the current host activity for the
	// vibrator service.
	this.activity = getActivity();
	// Everything inside this block runs only on the first call; later calls skip inflation,
	// lookups, map filling and listener setup and hand back the same view with its current state.
	if (rootView==null) {
     rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
	 notifier = new IrErrorNotifier(getActivity());
        // Created before the puts that follow, so every key code is stored before any listener is
        // attached.
        commandMap = new SparseArray();


		
		// findViewById returns null for an id absent from the inflated layout; such a null would
		// surface as a NullPointerException when its listener is set further down, aborting the
		// rest of this setup.
		powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
        volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
	 	volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
	 	channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
	 	channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
	 	muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
	 	avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
	 	channelListButton = (ImageView)  rootView.findViewById(R.id.btnChanelList);
	 	
	 	indexButton = (ImageView)  rootView.findViewById(R.id.btnIndex);
	 	oneButton = (ImageView)  rootView.findViewById(R.id.btnOne);
	 	twoButton = (ImageView)  rootView.findViewById(R.id.btnTwo);
	 	threeButton = (ImageView)  rootView.findViewById(R.id.btnThree);
	 	fourButton = (ImageView)  rootView.findViewById(R.id.btnFour);
	 	fiveButton = (ImageView)  rootView.findViewById(R.id.btnFive);
	 	sixButton = (ImageView)  rootView.findViewById(R.id.btnSix);
	 	sevenButton = (ImageView)  rootView.findViewById(R.id.btnSeven);
	 	eightButton = (ImageView)  rootView.findViewById(R.id.btnEight);
	 	nineButton = (ImageView)  rootView.findViewById(R.id.btnNine);
	 	zeroButton = (ImageView)  rootView.findViewById(R.id.btnZero);

        dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
        numbersLayout = (RelativeLayout)  rootView.findViewById(R.id.rlNumbers);

	 	
	 	arrowUpButton = (ImageView)  rootView.findViewById(R.id.arrowUp);
	 	arrowLeftButton = (ImageView)  rootView.findViewById(R.id.arrowLeft);
	 	arrowRightButton = (ImageView)  rootView.findViewById(R.id.arrowRight);
	 	arrowDownButton = (ImageView)  rootView.findViewById(R.id.arrowDown);
	 	arrowOkButton = (ImageView)  rootView.findViewById(R.id.arrowOk);
	 	
	 	menuButton = (ImageView)  rootView.findViewById(R.id.btnMenu);
	 	redButton = (ImageView)  rootView.findViewById(R.id.btnR);
	 	greenButton = (ImageView)  rootView.findViewById(R.id.btnG);

        numpadButton = (ImageView)  rootView.findViewById(R.id.btnNumpad);
	 	yellowButton = (ImageView)  rootView.findViewById(R.id.btnY);
	 	blueButton = (ImageView)  rootView.findViewById(R.id.btnB);
	 	


        //volum down
       commandMap.put(R.id.imgVolumeDown, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        //volume up
       commandMap.put(R.id.imgVolumeUp, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        //channal up
        commandMap.put(R.id.imgChannalUp, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        //channel down
        commandMap.put(R.id.imgChannalDown, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        //mute
        commandMap.put(R.id.btnMute, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        //av/tv
        commandMap.put(R.id.btnAvTv, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        //chanel list
        commandMap.put(R.id.btnChanelList, parseRawCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        //index
        commandMap.put(R.id.btnIndex, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        //one
        commandMap.put(R.id.btnOne, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        //two
        commandMap.put(R.id.btnTwo, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        //three
        commandMap.put(R.id.btnThree, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        //four
        commandMap.put(R.id.btnFour, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        //five
        commandMap.put(R.id.btnFive, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        //six
        commandMap.put(R.id.btnSix, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        //seven
        commandMap.put(R.id.btnSeven, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        //eight
        commandMap.put(R.id.btnEight, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        //nine
        commandMap.put(R.id.btnNine, parseRawCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        //zero
        commandMap.put(R.id.btnZero, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        //power
        commandMap.put(R.id.btnPower, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        //menu
        commandMap.put(R.id.btnMenu, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        //red
        commandMap.put(R.id.btnR, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
       //green
        commandMap.put(R.id.btnG, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
       //yellow
        commandMap.put(R.id.btnY, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
       //blue
        commandMap.put(R.id.btnB, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
       //up
        commandMap.put(R.id.arrowUp, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
       //left
        commandMap.put(R.id.arrowLeft, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4C"));
       //right
        commandMap.put(R.id.arrowRight, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
       //down
        commandMap.put(R.id.arrowDown, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
       //ok
        commandMap.put(R.id.arrowOk, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));


        // Every looked-up button, including numpad, yellow and blue, routes to onClick; a button
        // left out here would stay silent even though its code is in commandMap.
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

        ConsumerIrManager manager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

        // The transmitter built here is the one sendCommand consults for every press; it is only
        // created on the first inflation.
        transmitter = new IrTransmitter(activity);
        // Any exception thrown while probing the emitter is swallowed, so the view is still
        // returned and set up even on hardware that throws here.
        try {
            transmitter.hasIrEmitter();

            if (transmitter.hasIrEmitter()) {
                for(ConsumerIrManager.CarrierFrequencyRange range : transmitter.getCarrierFrequencies()) {
                    range.getMinFrequency();
                    range.getMaxFrequency();
                }
            }
        } catch (Exception e) {

        }

	}
	// On a reused view this returns the existing layout as it was left, including whichever of
	// dialpad or numbers was last made visible.
	return rootView;
}

    @Override
    public final void onClick(View view) {
        // Each transmitting case forwards the same id it matched, so the view id doubles as the
        // commandMap key; ids not listed, such as the layouts, fall to the default and do nothing.
        switch (view.getId()) {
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
            case R.id.btnNumpad:
                // isShown is true only if the dialpad and every ancestor are visible, so while the
                // fragment's view is detached or hidden this branch treats the dialpad as hidden
                // and makes it visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            default: break;
        }
    }

	/**
	 * Called once per button click with the view id; the vibration happens whether or not the code
	 * was sent, so the user gets feedback even when an error is shown.
	 */
	public final void pressKey(int id) {
        // sendCommand catches its own exceptions, so this outer catch only guards against anything
        // thrown before that catch takes effect, and the vibration below still runs.
        try {
            sendCommand(id);
        } catch (Exception e) {

        }

        // A 100 ms one-shot vibration on every key press.
        Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26; older devices fall back to the
        // millisecond-duration vibrate overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibe.vibrate(100);
        }
    }

    /**
     * Expects commandMap to hold a string of the form frequency, then durations, comma-separated,
     * as produced by parseRawCode. Any failure during parsing or transmitting ends in
     * notifier.showError instead of propagating to the caller.
     */
    public final void sendCommand(int id) {
        try {
            // Checked on every press, so a device without an emitter logs and shows the error
            // without touching the map.
            if (transmitter.hasIrEmitter()) {
                // String.valueOf on a missing entry yields the text "null", which then fails
                // Integer.parseInt below and ends in the catch, showing the error.
                String s = String.valueOf(commandMap.get(id));
                // String.split drops trailing empty strings, so the trailing comma left by
                // parseRawCode adds no empty element; "39857,416,832," becomes three elements.
                String[] raw = s.split(",");
                // The first element is the frequency, so the duration array is one shorter; for
                // the example above it is [416, 832].
                int[] rawCode = new int[raw.length - 1];
                for (int i = 0; i < rawCode.length; i++) {
                    // Offset by one to skip the frequency; a non-numeric element here, such as a
                    // hex word left in an unconverted string, throws and shows the error.
                    rawCode[i] = Integer.parseInt(raw[i + 1]);
                }
                // For an entry that parseRawCode could not convert, the string has no commas, raw
                // holds the whole hex text as its only element, rawCode is empty, and parsing
                // raw[0] as a decimal frequency throws, so nothing is transmitted.
                transmitter.transmit(rawCode, Integer.parseInt(raw[0]));
            } else {
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            notifier.showError();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // returns the input unchanged if it cannot be parsed.
    public final String parseRawCode(String raw) {
        // Any parse or index failure falls to the catch and returns the input, which sendCommand
        // later rejects.
        try {
            // Built up by concatenation, one value plus a comma per element.
            String result = "";

            // Splits on single spaces only; two adjacent spaces produce an empty word, which fails
            // the hex parse and returns the input unchanged. Fewer than four words make one of the
            // removals below throw, with the same result.
            ArrayList<String> code = new ArrayList<>(Arrays.asList(raw.split(" ")));
            // Drops the first header word without reading it.
            code.remove(0);
            // The second header word is read as hex and becomes the frequency divisor below; the
            // remaining list now starts at the third word.
            int frequency = Integer.parseInt(code.remove(0), 16);
            // The two count words after the frequency are discarded unread, so every remaining
            // pair is emitted in order, however the header splits them.
            code.remove(0);
            code.remove(0);

            // Loops over the durations only, since the four header words are already removed.
            for(int i = 0; i < code.size(); i++) {
                // Each hex word is converted to decimal and multiplied by 26; for example "0010"
                // is 16 and becomes 416. A four-digit word gives at most 65535 * 26 = 1703910,
                // well within int.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
            }
            // Inserted at index 0 so sendCommand finds the frequency first. For a frequency word
            // of 0x68 = 104 this is 1000000 / (104 * 0.241246) = 1000000 / 25.089584, about
            // 39857.2, truncated to 39857. A word of 0000 makes the divisor 0.0, the quotient
            // Infinity, and the int cast Integer.MAX_VALUE.
            code.add(0, Integer.toString((int) (1E06 / (frequency * 0.241246))));

            // Every value, including the last, gets a trailing comma; the input "0000 0068 0000
            // 0001 0010 0020" yields "39857,416,832,".
            for(String c :code) {
                result += c + ",";
            }

            // The trailing comma is harmless because sendCommand's split discards the empty
            // element after it.
            return result;
        } catch (Exception e) {
            // Returns the original space-separated hex, so the map still gets an entry, but
            // sendCommand cannot parse it and shows the error on every press of that button.
            return raw;
        }
    }
}
