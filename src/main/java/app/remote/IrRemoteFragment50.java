/*
 * Drives an on-screen infrared remote for a TV. On its first call, onCreateView inflates the
 * layout, finds every button, converts a fixed table of Pronto hex strings through parseIrCode
 * into comma-separated carrier-and-duration strings, and stores them in irCodes keyed by each
 * button's view id. A click goes from onClick to pressKey, which calls sendIrCode to split the
 * stored string into a carrier frequency and an int pattern for IrTransmitter, then vibrates the
 * device for 100 ms. The numpad button does not send anything; it swaps which of two layouts is
 * visible. onCreateView must run before any click, since it fills irCodes, irTransmitter,
 * irFeedback and activity.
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
 * Acts as its own View.OnClickListener, so a single onClick receives clicks from every button that
 * onCreateView registers.
 */
public class IrRemoteFragment50 extends Fragment implements View.OnClickListener {
	/**
	 * Holds the inflated layout once it exists. A non-null value is what tells onCreateView to
	 * skip the whole setup on later calls.
	 */
	public View rootView;
	/**
	 * Maps a view id to the string built by parseIrCode: the carrier frequency first, then the
	 * durations, all comma-separated. It is filled only inside onCreateView's first-call setup.
	 */
	public SparseArray<String> irCodes;
	public ImageView imgVolumeDown;
	public ImageView imgVolumeUp;
	public ImageView imgChannalUp;
	public ImageView imgChannalDown;
	public ImageView btnMute;
	public ImageView btnAvTv;
	public ImageView btnChanelList;
	public ImageView btnIndex;
	public ImageView btnOne;
	public ImageView btnTwo;
	public ImageView btnThree;
	public ImageView btnFour;
	public ImageView btnFive;
	public ImageView btnSix;
	public ImageView btnSeven;
	public ImageView btnEight;
	public ImageView btnNine;
	public ImageView btnZero;
	public ImageView btnArrowUp;
	public ImageView btnArrowLeft;
	public ImageView btnArrowRight;
	public ImageView btnArrowDown;
	public ImageView btnArrowOk;
	public ImageView btnMenu;
	public ImageView btnR;
	public ImageView btnG;
	public ImageView btnNumpad;
	public ImageView btnY;
	public ImageView btnB;
	public ImageView btnPower;
	/**
	 * rlDialpad and rlNumbers are toggled as a pair by the numpad case in onClick. One is visible
	 * while the other is gone.
	 */
	public RelativeLayout rlDialpad;
	public RelativeLayout rlNumbers;
	/**
	 * Created once in onCreateView. sendIrCode uses it on every press, both to check for an
	 * emitter and to transmit.
	 */
	public IrTransmitter irTransmitter;
	/**
	 * Host activity, captured again on each onCreateView call. pressKey uses it to look up the
	 * vibrator service.
	 */
	public FragmentActivity activity;
	/**
	 * Receives the showError call from every failure path in sendIrCode, including a device
	 * without an emitter.
	 */
	public IrErrorNotifier irFeedback;

	// Converts a Pronto hex code into "frequency,duration,duration,..." form
	public final String parseIrCode(String inIrData) {
		// irCode starts as the raw input, so any exception below returns the input unchanged. For
		// example, a string of fewer than four words throws on remove, and the original hex text
		// comes back; sendIrCode later fails to parse it and reports an error.
		String irCode = inIrData;
		try {
			// The list from Arrays.asList is copied into an ArrayList because the remove and add
			// calls below would throw on the fixed-size list. Splitting on a single space means a
			// doubled space yields an empty word, which fails parseInt and also falls back to the
			// raw input.
			ArrayList<String> irValues = new ArrayList<String>(
					Arrays.asList(inIrData.split(" ")));
			// The four header words are consumed strictly in order. The first is dropped, the
			// second is the carrier word, and the third and fourth are dropped. Only the burst
			// words remain for the loop, so reordering these calls would shift every value.
			irValues.remove(0);
			// The carrier word is read as hex: "006D" becomes 109, and this number scales every
			// duration and the frequency below.
			int irFrequency = Integer.parseInt(irValues.remove(0), 16);
			irValues.remove(0);
			irValues.remove(0);
			// Rewrites each remaining hex word in place as a decimal count times the carrier
			// period, irFrequency * 0.241246 µs. For example, with 006D "0014" = 20 -> "526" and
			// "003F" = 63 -> "1657".
			for (int index = 0; index < irValues.size(); index++) {
				String timeDelay = irValues.get(index);
				int timePeriod = Integer.parseInt(timeDelay, 16);
				irValues.set(index, Integer.toString((int) Math.round(timePeriod * irFrequency * 0.241246)));
			}
			// Turns the carrier period into a frequency in Hz. With 109: 109 × 0.241246 = 26.2958,
			// and 1000000 / 26.2958 = 38028.9, which the cast truncates to 38028. Durations are
			// rounded but this value is not. A carrier word of zero divides by 0.0, giving
			// Infinity, which the int cast clamps to Integer.MAX_VALUE.
			int freqPeriod = (int) (1000000 / (irFrequency * 0.241246));
			// The frequency goes in at index 0 because sendIrCode treats the first element as the
			// frequency and everything after it as the pattern.
			irValues.add(0, Integer.toString(freqPeriod));
			// The accumulator is reset only after every parse has succeeded, so a failure earlier
			// never leaves a partial result.
			irCode = "";
			for (String in : irValues) {
				// Every value, including the last, gets a comma after it, for example
				// "38028,526,1657,". String.split drops the trailing empty element, so sendIrCode
				// sees no extra entry.
				irCode += in + ",";
			}
		} catch (Exception e) {
		}
		return irCode;
	}

	/**
	 * Sends the stored code for a view id, or reports a failure through irFeedback. Every
	 * exception, including a missing transmitter, ends in showError, so nothing propagates to
	 * the caller.
	 */
	public final void sendIrCode(int key) {
		try {
			// The emitter is checked on each press rather than once, so a device without one
			// reports an error every time instead of doing nothing.
			boolean isIRSupported = irTransmitter.hasIrEmitter();
			if (isIRSupported) {
				// A key with no entry yields null, which String.valueOf turns into the text
				// "null". The split then gives one element, the pattern array is empty, and
				// parseInt("null") at the frequency step throws into the catch.
				String irCode = irCodes.get(key);
				String irCodeParamArray[] = String.valueOf(irCode).split(",");
				// The pattern is one element shorter than the split because element 0 is the
				// frequency, and index + 1 skips past it. For example, "38028,526,1657," splits
				// into 3 parts, giving a pattern of {526, 1657} and a frequency of 38028.
				int irCodeArray[] = new int[irCodeParamArray.length - 1];
				for (int index = 0; index < irCodeParamArray.length - 1; ++index) {
					irCodeArray[index] = Integer
							.parseInt(irCodeParamArray[index + 1]);
				}
				// The frequency is parsed only after the whole pattern, so a bad duration aborts
				// before transmit is reached.
				int irCodeFreq = Integer.parseInt(irCodeParamArray[0]);
				irTransmitter.transmit(irCodeArray, irCodeFreq);
			} else {
				Log.e("LOG", "not supported options");
				irFeedback.showError();
			}
		} catch (Exception e) {
			irFeedback.showError();
		}
	}

	/**
	 * The vibration runs after every press, whether or not the send worked, because sendIrCode
	 * reports its own failures. The activity field must already be set by onCreateView, since it
	 * supplies the vibrator service.
	 */
	public final void pressKey(int keyParams) {
		try {
			sendIrCode(keyParams);
		} catch (Exception e) {
		}
		Vibrator mVibrator = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);
		// From API 26 a one-shot VibrationEffect of 100 ms at the default amplitude is used. Older
		// releases fall back to vibrate(long) with the same 100 ms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			mVibrator.vibrate(VibrationEffect.createOneShot(100,
					VibrationEffect.DEFAULT_AMPLITUDE));
		} else {
			mVibrator.vibrate(100);
		}
	}

	@Override
	public final void onClick(View v) {
		// Each case passes the clicked view's own id, and that same id is the irCodes key. Adding
		// a button therefore needs a listener registration, a case here, and an irCodes entry
		// under the same id. Ids not listed here are ignored.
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
			// isShown is true only when the dialpad and all of its ancestors are visible. If it is
			// hidden for any reason, the else branch shows the dialpad and hides the numbers. Both
			// branches leave the two layouts in opposite states.
			if (rlDialpad.isShown()) {
				rlDialpad.setVisibility(View.GONE);
				rlNumbers.setVisibility(View.VISIBLE);
			} else {
				rlDialpad.setVisibility(View.VISIBLE);
				rlNumbers.setVisibility(View.GONE);
			}
			break;
		case R.id.btnY:
			pressKey(R.id.btnY);
			break;
		case R.id.btnB:
			pressKey(R.id.btnB);
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The activity is refreshed on every call, but irFeedback and irTransmitter are built only
		// in the first-call block below. From then on they keep the activity they were created
		// with.
		activity = getActivity();
		// Guards the entire setup, so a later call returns the same inflated tree with its
		// listeners and codes already in place.
		if (rootView == null) {
			// attachToRoot is false because the fragment framework adds the returned view to the
			// container itself.
			rootView = inflater.inflate(R.layout.all_ir_fragments, container,
					false);
			irFeedback = new IrErrorNotifier(getActivity());
			btnPower = (ImageView) rootView.findViewById(R.id.btnPower);
			imgVolumeDown = (ImageView) rootView
					.findViewById(R.id.imgVolumeDown);
			imgVolumeUp = (ImageView) rootView
					.findViewById(R.id.imgVolumeUp);
			imgChannalUp = (ImageView) rootView
					.findViewById(R.id.imgChannalUp);
			imgChannalDown = (ImageView) rootView
					.findViewById(R.id.imgChannalDown);
			btnMute = (ImageView) rootView.findViewById(R.id.btnMute);
			btnAvTv = (ImageView) rootView.findViewById(R.id.btnAvTv);
			btnChanelList = (ImageView) rootView
					.findViewById(R.id.btnChanelList);
			btnIndex = (ImageView) rootView.findViewById(R.id.btnIndex);
			btnOne = (ImageView) rootView.findViewById(R.id.btnOne);
			btnTwo = (ImageView) rootView.findViewById(R.id.btnTwo);
			btnThree = (ImageView) rootView.findViewById(R.id.btnThree);
			btnFour = (ImageView) rootView.findViewById(R.id.btnFour);
			btnFive = (ImageView) rootView.findViewById(R.id.btnFive);
			btnSix = (ImageView) rootView.findViewById(R.id.btnSix);
			btnSeven = (ImageView) rootView.findViewById(R.id.btnSeven);
			btnEight = (ImageView) rootView.findViewById(R.id.btnEight);
			btnNine = (ImageView) rootView.findViewById(R.id.btnNine);
			btnZero = (ImageView) rootView.findViewById(R.id.btnZero);

			rlDialpad = (RelativeLayout) rootView
					.findViewById(R.id.rlDialpad);
			rlNumbers = (RelativeLayout) rootView
					.findViewById(R.id.rlNumbers);

			btnArrowUp = (ImageView) rootView.findViewById(R.id.arrowUp);
			btnArrowLeft = (ImageView) rootView
					.findViewById(R.id.arrowLeft);
			btnArrowRight = (ImageView) rootView
					.findViewById(R.id.arrowRight);
			btnArrowDown = (ImageView) rootView
					.findViewById(R.id.arrowDown);
			btnArrowOk = (ImageView) rootView.findViewById(R.id.arrowOk);
			btnMenu = (ImageView) rootView.findViewById(R.id.btnMenu);
			btnR = (ImageView) rootView.findViewById(R.id.btnR);
			btnG = (ImageView) rootView.findViewById(R.id.btnG);
			btnNumpad = (ImageView) rootView.findViewById(R.id.btnNumpad);
			btnY = (ImageView) rootView.findViewById(R.id.btnY);
			btnB = (ImageView) rootView.findViewById(R.id.btnB);
			// Each put below converts its string once, here, instead of on every click.
			// SparseArray.put replaces any earlier value for the same id, so a repeated id would
			// keep only the last string.
			irCodes = new SparseArray<String>();
			// Each string carries its own header, and parseIrCode reads the carrier word per
			// entry, so entries in this table need not share a frequency.
			String data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.imgVolumeDown, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.imgVolumeUp, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02";
			irCodes.put(R.id.imgChannalUp, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02";
			irCodes.put(R.id.imgChannalDown, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnMute, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnAvTv, parseIrCode(data));

			data = "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712";
			irCodes.put(R.id.btnChanelList, parseIrCode(data));

			data = "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40";
			irCodes.put(R.id.btnIndex, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnOne, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnTwo, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02";
			irCodes.put(R.id.btnThree, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnFour, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnFive, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CF 014F 0054 0014 0E03";
			irCodes.put(R.id.btnSix, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnSeven, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnEight, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02";
			irCodes.put(R.id.btnNine, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnZero, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnPower, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.btnMenu, parseIrCode(data));

			data = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A";
			irCodes.put(R.id.btnR, parseIrCode(data));

			data = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A";
			irCodes.put(R.id.btnG, parseIrCode(data));

			data = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A";
			irCodes.put(R.id.btnY, parseIrCode(data));

			data = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A";
			irCodes.put(R.id.btnB, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02";
			irCodes.put(R.id.arrowUp, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.arrowLeft, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.arrowRight, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02";
			irCodes.put(R.id.arrowDown, parseIrCode(data));

			data = "0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05";
			irCodes.put(R.id.arrowOk, parseIrCode(data));

			// The numpad button is registered with the same listener even though it has no irCodes
			// entry, because onClick handles its id separately.
			btnPower.setOnClickListener(this);
			imgVolumeDown.setOnClickListener(this);
			imgVolumeUp.setOnClickListener(this);
			imgChannalUp.setOnClickListener(this);
			imgChannalDown.setOnClickListener(this);
			btnMute.setOnClickListener(this);
			btnAvTv.setOnClickListener(this);
			btnChanelList.setOnClickListener(this);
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

			ConsumerIrManager ch = (ConsumerIrManager) activity
					.getSystemService(Context.CONSUMER_IR_SERVICE);
			// Built with the current activity and kept for every later press through sendIrCode.
			irTransmitter = new IrTransmitter(activity);
			// Any exception from the emitter query or from walking the carrier ranges is dropped
			// here, so view creation still reaches the return.
			try {
				irTransmitter.hasIrEmitter();
				if (irTransmitter.hasIrEmitter()) {
					for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
						range.getMinFrequency();
						range.getMaxFrequency();
					}
				}
			} catch (Exception e) {
			}
		}
		// On calls after the first, this returns the cached view without running any of the setup
		// again.
		return rootView;
	}
}
