/*
 * Builds a TV infrared remote screen. onCreateView inflates a layout of key images and converts
 * one hard-coded hex code per key with IrPatterCalculator into a "frequency,duration,duration,..."
 * string. It stores that string in mapTest under the key's view id and registers this fragment as
 * every key's click listener. A click goes through onClick to pressKey, which calls transmitKey to
 * look up the stored string, split it into a carrier frequency and an int array and pass both to
 * IrTransmitter, then vibrates the handset. mapTest, irTransmitter, irErrorNotifier and activity
 * are all set in onCreateView, so key presses rely on it having run first.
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
import java.util.List;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Implements View.OnClickListener itself, so one onClick method serves every key image, and the
 * numpad key swaps two layouts instead of transmitting.
 */
public class IrRemoteFragment32 extends Fragment implements View.OnClickListener
{


	/**
	 * Only one of these two layouts is meant to be visible at a time; the btnNumpad case in
	 * onClick flips which one it is.
	 */
	public RelativeLayout dialpadLayout,numbersLayout;
	//this will hold code lists
	public SparseArray mapTest;
	/**
	 * Shared error path for both a missing IR emitter and any failure while parsing or sending a
	 * pattern.
	 */
	public IrErrorNotifier irErrorNotifier;
	/**
	 * Each of these is looked up once in onCreateView and given this fragment as click listener;
	 * numpad toggles layouts rather than sending a code.
	 */
	public ImageView powerBT,volumeDownBT,volumeUpBT,channelUpBT,channelDownBT,muteBT,
			avTvBt,chanelListBT,IndexBT,oneBT,twoBT,threeBT,fourBT,
			fiveBT,sixBT,sevenBT,eightBT,nineBT,zeroBT,arrowUp,arrowLeft,arrowOk,arrowRight,arrowDown,menuBT,redBT,greenBT,numpad,yellowBT,blueBT;
	/**
	 * Cached inflated view; onCreateView builds everything only while this is null and afterwards
	 * returns the same instance.
	 */
	public View view;
	/**
	 * Reassigned on every onCreateView call and used by pressKey to reach the vibrator service.
	 */
	public FragmentActivity activity;


	// Infrared transmitter
	public IrTransmitter irTransmitter;



	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them; all
	 * setup happens in onCreateView instead.
	 */
	public IrRemoteFragment32(){}

	// converts a Pronto hex code into "frequency,duration,duration,..."; on failure returns what was built so far
	public final String IrPatterCalculator(String irPattern)
	{
		// pattern is overwritten only after every parse and removal has succeeded, and the
		// exceptions here can only come from those steps, so any failing input is returned
		// unchanged.
		String pattern = irPattern;
		try {
			// Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
			// remove calls below would throw on it; splitting on a single space means a doubled
			// space yields an empty word, which makes parseInt throw.
			List<String> patternList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

			// The first word is discarded without being parsed.
			patternList.remove(0);
			// The second word, read as hex, is the only header value used; it becomes the
			// frequency at the next conversion step.
			double frequency = (double) Integer.parseInt(patternList.remove(0),16);
			// The third and fourth words are dropped unchecked, so every word from the fifth on is
			// treated as a duration whatever those two say; with fewer than four words a remove on
			// the emptied list throws and the input comes back as is.
			patternList.remove(0);
			patternList.remove(0);

			// Each remaining word is replaced in place by its hex value times 26, so a word "0010"
			// (16) becomes "416".
			for(int index=0; index < patternList.size(); index++){
				int number = Integer.parseInt(patternList.get(index), 16);
				number = (int) (number * 26);
				String newNumber = Integer.toString(number);
				patternList.set(index, newNumber);
			}
			// Turns the parsed header word into the value stored first; for a word of 0x64 (100)
			// this is 1000000 / (100 × 0.241246) ≈ 41451.46, truncated to 41451 at the next step.
			frequency = 1000000/(frequency * 0.241246);

			// The frequency goes to index 0 so transmitKey can read it as the first comma field.
			patternList.add(0, Integer.toString((int) frequency));
			// Joins with a comma after every part, the last included, e.g. "41451,416,416,"; the
			// trailing comma does no harm because String.split drops trailing empty strings.
			pattern = "";
			for (String part: patternList) {
				pattern += part + ",";
			}
		}
		catch (Exception e){
		}
		return pattern;
	}


	//method to transmit the key
	public final void transmitKey(int keyId){

		try
		{
			// Emitter support is asked for on every press; without it nothing is parsed and only
			// the error notifier runs.
			if (irTransmitter.hasIrEmitter()){
				// A key id missing from mapTest gives null, which String.valueOf(Object) turns
				// into "null"; the parseInt of index 0 below then throws and the catch reports the
				// error. An entry that IrPatterCalculator could not convert holds the original
				// space-separated text, which fails the same way.
				String unsplitPattern = String.valueOf(mapTest.get(keyId));
				String[] irPatternArray = unsplitPattern.split(",");
				// Index 0 holds the frequency, so the duration array is one shorter than the
				// split; "41451,416,416," splits into three fields, giving {416, 416} and a
				// frequency of 41451.
				int[] irPattern = new int[irPatternArray.length-1];
				for (int i = 0; i < irPattern.length; i++) {
					irPattern[i] = Integer.parseInt(irPatternArray[i+1]);
				}
				int freq = Integer.parseInt(irPatternArray[0]);
				// IrTransmitter takes the duration array first and the frequency second, the
				// reverse of the order in the stored string.
				irTransmitter.transmit( irPattern, freq);
			}
			else
			{
				Log.e("LOG", "not supported options");
				irErrorNotifier.showError();
			}
		}
		catch (Exception e)
		{

			// Number-format errors, index errors and anything thrown by the transmitter all end
			// here and show the same error.
			irErrorNotifier.showError();
		}
	}

	/* this method called when any key of remote is pressed
	 1. transmit key
	 2. play haptic vibration in the handset
	 */

	public final void pressKey(int buttonKey){


		// transmitKey handles its own failures, so this catch only discards what escapes it, such
		// as an exception from showError, letting the vibration below still run.
		try
		{
			transmitKey(buttonKey);
		}
		catch (Exception e)
		{

		}
		// Vibration runs after every press whether or not a code was sent; activity must already
		// be set by onCreateView.
		Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// VibrationEffect exists only from API 26; older releases use vibrate(long) with the same
		// 100 ms length.
		if (Build.VERSION.SDK_INT >= 26) {
			vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
		} else {
			vib.vibrate(100);
		}


	}


	@Override
	public final void onClick(View v)
	{
		// Each transmitting case passes its own view id, the same id used as the mapTest key, so
		// adding a key needs a mapTest entry, a case here and a listener in onCreateView.
		switch (v.getId())
		{
			case R.id.imgVolumeDown: pressKey(R.id.imgVolumeDown); break;
			case R.id.imgVolumeUp: pressKey(R.id.imgVolumeUp); break;
			case R.id.imgChannalUp: pressKey(R.id.imgChannalUp); break;
			case R.id.imgChannalDown: pressKey(R.id.imgChannalDown); break;
			case R.id.btnMute: pressKey(R.id.btnMute); break;
			case R.id.btnAvTv: pressKey(R.id.btnAvTv); break;
			case R.id.btnChanelList: pressKey(R.id.btnChanelList); break;
			case R.id.btnIndex: pressKey(R.id.btnIndex); break;
			case R.id.btnOne: pressKey(R.id.btnOne); break;
			case R.id.btnTwo: pressKey(R.id.btnTwo); break;
			case R.id.btnThree: pressKey(R.id.btnThree); break;
			case R.id.btnFour: pressKey(R.id.btnFour); break;
			case R.id.btnFive: pressKey(R.id.btnFive); break;
			case R.id.btnSix: pressKey(R.id.btnSix); break;
			case R.id.btnSeven: pressKey(R.id.btnSeven); break;
			case R.id.btnEight: pressKey(R.id.btnEight); break;
			case R.id.btnNine: pressKey(R.id.btnNine); break;
			case R.id.btnZero: pressKey(R.id.btnZero); break;
			case R.id.btnPower: pressKey(R.id.btnPower); break;
			case R.id.btnMenu: pressKey(R.id.btnMenu); break;
			case R.id.btnR: pressKey(R.id.btnR); break;
			case R.id.btnG: pressKey(R.id.btnG); break;
			case R.id.btnY: pressKey(R.id.btnY); break;
			case R.id.btnB: pressKey(R.id.btnB); break;
			case R.id.arrowUp: pressKey(R.id.arrowUp); break;
			case R.id.arrowLeft: pressKey(R.id.arrowLeft); break;
			case R.id.arrowRight: pressKey(R.id.arrowRight); break;
			case R.id.arrowDown: pressKey(R.id.arrowDown); break;
			case R.id.arrowOk: pressKey(R.id.arrowOk); break;
			// isShown is true only when the view and all its ancestors are visible, so a dialpad
			// hidden by a parent is treated as hidden and gets shown here.
			case R.id.btnNumpad: if(dialpadLayout.isShown()){
				dialpadLayout.setVisibility(View.GONE);
				numbersLayout.setVisibility(View.VISIBLE);
			} else {
				dialpadLayout.setVisibility(View.VISIBLE);
				numbersLayout.setVisibility(View.GONE);
			}
			// The numpad case has no break and falls into default, which only breaks, so nothing
			// beyond the layout swap happens.
			default: break;
		}
	}


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Refreshed on every call even when the cached view is reused, so pressKey always reaches
		// the current activity.
		activity=getActivity();
		// Inflation, code conversion and listener setup happen only once per fragment instance;
		// later calls skip this block and return the existing view with its current layout
		// visibility.
		if(view==null){
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			view = inflater.inflate(R.layout.all_ir_fragments, container, false);
			// Created before any key can be pressed so transmitKey always has a notifier once the
			// view exists.
			irErrorNotifier = new IrErrorNotifier(getActivity());
			// Each lookup is cast to its widget type, so the layout must contain every id with a
			// matching view type or setup fails here or at the listener calls.
			powerBT = (ImageView) view.findViewById(R.id.btnPower);
			volumeDownBT = (ImageView) view.findViewById(R.id.imgVolumeDown);
			volumeUpBT = (ImageView) view.findViewById(R.id.imgVolumeUp);
			channelUpBT = (ImageView) view.findViewById(R.id.imgChannalUp);
			channelDownBT = (ImageView) view.findViewById(R.id.imgChannalDown);
			muteBT = (ImageView) view.findViewById(R.id.btnMute);
			avTvBt = (ImageView) view.findViewById(R.id.btnAvTv);
			chanelListBT = (ImageView) view.findViewById(R.id.btnChanelList);
			IndexBT = (ImageView) view.findViewById(R.id.btnIndex);
			oneBT = (ImageView) view.findViewById(R.id.btnOne);
			twoBT = (ImageView) view.findViewById(R.id.btnTwo);
			threeBT = (ImageView) view.findViewById(R.id.btnThree);
			fourBT = (ImageView) view.findViewById(R.id.btnFour);
			fiveBT = (ImageView) view.findViewById(R.id.btnFive);
			sixBT = (ImageView) view.findViewById(R.id.btnSix);
			sevenBT = (ImageView) view.findViewById(R.id.btnSeven);
			eightBT = (ImageView) view.findViewById(R.id.btnEight);
			nineBT = (ImageView) view.findViewById(R.id.btnNine);
			zeroBT = (ImageView) view.findViewById(R.id.btnZero);
			// These two containers are the ones the numpad key alternates between.
			dialpadLayout = (RelativeLayout) view.findViewById(R.id.rlDialpad);
			numbersLayout = (RelativeLayout) view.findViewById(R.id.rlNumbers);
			arrowUp = (ImageView) view.findViewById(R.id.arrowUp);
			arrowLeft = (ImageView) view.findViewById(R.id.arrowLeft);
			arrowRight = (ImageView) view.findViewById(R.id.arrowRight);
			arrowDown = (ImageView) view.findViewById(R.id.arrowDown);
			arrowOk = (ImageView) view.findViewById(R.id.arrowOk);
			menuBT = (ImageView) view.findViewById(R.id.btnMenu);
			redBT = (ImageView) view.findViewById(R.id.btnR);
			greenBT = (ImageView) view.findViewById(R.id.btnG);
			numpad = (ImageView) view.findViewById(R.id.btnNumpad);
			yellowBT = (ImageView) view.findViewById(R.id.btnY);
			blueBT = (ImageView) view.findViewById(R.id.btnB);
			//sparse array so that it is holding the ir code
			mapTest = new SparseArray();
			// Each code is converted once here at view creation, not on every press; presses only
			// split the stored comma string.
			String unsplitPattern ="0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			// The key is the same view id that onClick passes to pressKey, which is how a click
			// finds its code.
			mapTest.put(R.id.imgVolumeDown, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.imgVolumeUp, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.imgChannalUp, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.imgChannalDown, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnMute, unsplitPattern);

			// This entry is longer than the rest, but the converter still treats every word after
			// the fourth as a duration, so its whole tail is sent.
			unsplitPattern ="0000 006D 002B 0044 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06F3 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06DE 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06F3 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnAvTv, unsplitPattern);

			unsplitPattern ="0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnChanelList, unsplitPattern);

			unsplitPattern ="0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnIndex, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnOne, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnTwo, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnThree, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnFour, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnFive, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnSix, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0154 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnSeven, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0154 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnEight, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnNine, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnZero, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnPower, unsplitPattern);

			unsplitPattern ="0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnMenu, unsplitPattern);

			unsplitPattern = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnR, unsplitPattern);

			unsplitPattern = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnG, unsplitPattern);

			unsplitPattern = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnY, unsplitPattern);

			unsplitPattern = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E51";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.btnB, unsplitPattern);

			unsplitPattern = "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.arrowUp, unsplitPattern);

			unsplitPattern  = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.arrowLeft, unsplitPattern);

			unsplitPattern  = "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.arrowRight, unsplitPattern);

			unsplitPattern  = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.arrowDown, unsplitPattern);

			unsplitPattern  = "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50";
			unsplitPattern = IrPatterCalculator(unsplitPattern);
			mapTest.put(R.id.arrowOk, unsplitPattern);
			//END of sparse array

			//On click listeners for all buttons

			powerBT.setOnClickListener(this);
			// All key views share this fragment as their listener; onClick tells them apart only
			// by view id.
			volumeDownBT.setOnClickListener(this);
			volumeUpBT.setOnClickListener(this);
			channelUpBT.setOnClickListener(this);
			channelDownBT.setOnClickListener(this);
			muteBT.setOnClickListener(this);
			avTvBt.setOnClickListener(this);
			chanelListBT.setOnClickListener(this);
			IndexBT.setOnClickListener(this);
			oneBT.setOnClickListener(this);
			twoBT.setOnClickListener(this);
			threeBT.setOnClickListener(this);
			fourBT.setOnClickListener(this);
			fiveBT.setOnClickListener(this);
			sixBT.setOnClickListener(this);
			sevenBT.setOnClickListener(this);
			eightBT.setOnClickListener(this);
			nineBT.setOnClickListener(this);
			zeroBT.setOnClickListener(this);
			arrowUp.setOnClickListener(this);
			arrowLeft.setOnClickListener(this);
			arrowRight.setOnClickListener(this);
			arrowDown.setOnClickListener(this);
			arrowOk.setOnClickListener(this);
			menuBT.setOnClickListener(this);
			redBT.setOnClickListener(this);
			greenBT.setOnClickListener(this);
			// The numpad view uses the same listener but has no mapTest entry, because its case
			// toggles the layouts instead of transmitting.
			numpad.setOnClickListener(this);
			yellowBT.setOnClickListener(this);
			blueBT.setOnClickListener(this);

			//check for ir emitter support
			final ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

			//Initializing IrTransmitter object
			irTransmitter = new IrTransmitter(activity);

			// Any exception from the emitter queries is discarded so the view is still returned
			// and the keys still respond, each press then checking emitter support again in
			// transmitKey.
			try
			{

				irTransmitter.hasIrEmitter();

				if (irTransmitter.hasIrEmitter())
				{
					//transmitter is supported, read its carrier frequency ranges

					for ( ConsumerIrManager.CarrierFrequencyRange range:irTransmitter.getCarrierFrequencies( ))
					{
						String min = String.valueOf(range.getMinFrequency());
						String max = String.valueOf(range.getMaxFrequency());
					}


				}
			}

			catch (Exception e)
			{

			}

		}



		// Returns the cached view on every call, including calls after the first that skipped the
		// setup block.
		return view;
	}




}
