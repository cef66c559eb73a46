/*
 * Drives an on-screen TV remote that sends infrared codes through the device emitter. onCreateView
 * inflates the layout once, converts each button's hex code with toIrPattern into a
 * comma-separated list, stores it in irPatterns under that button's view id, and registers the
 * fragment as click listener on every button. A tap reaches onClick, which passes the tapped
 * view's own id to vibrateAndTransmit. That calls transmitKey, which splits the stored list back
 * into a frequency and a duration array and hands both to irHelper, then vibrates. The numpad
 * button only swaps which of two layouts is visible, and transmitKey needs the fields that
 * onCreateView sets.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves as its own click listener, so the view id is the only link between a button, its switch
 * case in onClick and its entry in irPatterns.
 */
public class IrRemoteFragment98 extends Fragment implements View.OnClickListener {
  /**
   * Refreshed on every onCreateView call, even when the cached view is reused; vibrateAndTransmit
   * reads the vibrator service from it.
   */
  public FragmentActivity activity;
  /**
   * Built once and returned again on later onCreateView calls, so the inflation, pattern table and
   * listener wiring below run only the first time.
   */
  public View rootView;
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
  public RelativeLayout dialpadLayout;
  public RelativeLayout numbersLayout;
  public ImageView arrowUpButton;
  public ImageView arrowLeftButton;
  public ImageView arrowRightButton;
  public ImageView arrowDownButton;
  public ImageView arrowOkButton;
  public ImageView menuButton;
  public ImageView btnRButton;
  public ImageView btnGButton;
  public ImageView numpadButton;
  public ImageView btnYButton;
  public ImageView btnBButton;
  /**
   * Created only in the first onCreateView pass; until then transmitKey cannot reach the emitter.
   */
  public IrTransmitter irHelper;
  /**
   * Raw SparseArray keyed by button view id, each value the String returned by toIrPattern. Every
   * wired button except the numpad has an entry.
   */
  public SparseArray irPatterns;
  /**
   * Shown by transmitKey both when no emitter is reported and when sending or parsing throws.
   */
  public IrErrorNotifier errorHandler;

  // Converts a Pronto hex code into "frequency,duration,duration,...,"; returns the input unchanged if parsing fails early.
  public final String toIrPattern(String input) {
    String output = input;
    try {
      // Split on single spaces, so a doubled space yields an empty word whose parseInt throws and
      // leaves the input unchanged. Input with fewer than four words fails at the removals below,
      // with the same result.
      ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(input.split(" ")));
      arrayList.remove(0);
      // The second word, parsed as hex, sets the scale for all durations and the leading value. A
      // value of 0 makes the leading value 1000000 / 0.0, which is Infinity and becomes
      // Integer.MAX_VALUE when cast, while every duration becomes 0.
      int repeat = Integer.parseInt(arrayList.remove(0), 16);
      // The third and fourth words are dropped without being read. Every word after them is
      // converted, so a code with both a one-time and a repeat section, like the channel list
      // code, is sent as one sequence.
      arrayList.remove(0);
      arrayList.remove(0);
      for (int i = 0; i < arrayList.size(); i++) {
        int num = Integer.parseInt(arrayList.get(i), 16);
        // Every remaining word is scaled by the carrier period, word 2 times 0.241246, cut to an
        // int. For 0x007F that period is about 30.638, so 000A gives 306, 001D gives 888, 0044
        // gives 2083 and 030E gives 23959. Even 0xFFFF with a 0xFFFF frequency word gives about
        // 1036000000, inside int range.
        arrayList.set(i, Integer.toString((int) (num * (repeat * 0.241246))));
      }
      // Inserted at index 0 only after the loop, so it is not scaled as a duration. For 0x007F
      // this is 1000000 / 30.638242, about 32638.9, cut to 32638.
      arrayList.add(0, Integer.toString((int) (1000000 / (repeat * 0.241246))));
      // Reset only after every word has parsed, so an exception thrown earlier leaves output equal
      // to the raw input.
      output = "";
      for (String v : arrayList) {
        // Leaves a trailing comma. String.split drops trailing empty strings, so transmitKey still
        // gets exactly one value per entry, e.g. "32638,306,2083,...,23959," becomes 35 values for
        // a code with 17 pairs.
        output = output + v + ",";
      }
    } catch (Exception e) {

    }
    return output;
  }

  public final void transmitKey(int key) {
    try {
      if (irHelper.hasIrEmitter()) {
        // A key with no entry gives null, and String.valueOf turns it into "null". The split then
        // yields one element, and parseInt("null") throws on the transmit line, so nothing is sent
        // and the catch shows the error.
        String carrerfreq = String.valueOf(irPatterns.get(key));
        String values[] = carrerfreq.split(",");
        // One slot fewer than the split values, because values[0] is the leading frequency value
        // and values[1..] are durations in stored order.
        int[] pattern = new int[values.length - 1];
        for (int i = 0; i < pattern.length; i++) {
          pattern[i] = Integer.parseInt(values[i + 1]);
        }
        // Arguments are parsed before the call, so a stored value that toIrPattern left as raw hex
        // throws here, and irHelper.transmit is never reached.
        irHelper.transmit(pattern, Integer.parseInt(values[0]));
      } else {
        Log.e("LOG", "not supported options");
        errorHandler.showError();
      }
    } catch (Exception e) {
      // Also catches a missing irHelper or irPatterns when this runs before onCreateView;
      // errorHandler must already exist for this line to succeed.
      errorHandler.showError();
    }
  }

  public final void vibrateAndTransmit(int key) {
    try {
      // Wrapped so that an exception escaping transmitKey, for example from errorHandler itself,
      // does not stop the vibration below. Feedback is given whether or not anything was sent.
      transmitKey(key);
    } catch (Exception e) {

    }
    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    // VibrationEffect exists from API 26 on; -1 is VibrationEffect.DEFAULT_AMPLITUDE. Older
    // devices use the deprecated long overload with the same 100 ms length.
    if (android.os.Build.VERSION.SDK_INT >= 26) {
      v.vibrate(VibrationEffect.createOneShot(100, -1));
    } else {
      v.vibrate(100);
    }
  }

  @Override
  public final void onClick(View view) {
    // Each transmitting case passes the clicked view's own id as the key, so adding a button needs
    // a matching irPatterns entry or transmitKey shows the error.
    switch (view.getId()) {
      case R.id.btnPower:
        vibrateAndTransmit(R.id.btnPower);
        break;
      case R.id.imgVolumeDown:
        vibrateAndTransmit(R.id.imgVolumeDown);
        break;
      case R.id.imgVolumeUp:
        vibrateAndTransmit(R.id.imgVolumeUp);
        break;
      case R.id.imgChannalUp:
        vibrateAndTransmit(R.id.imgChannalUp);
        break;
      case R.id.imgChannalDown:
        vibrateAndTransmit(R.id.imgChannalDown);
        break;
      case R.id.btnMute:
        vibrateAndTransmit(R.id.btnMute);
        break;
      case R.id.btnAvTv:
        vibrateAndTransmit(R.id.btnAvTv);
        break;
      case R.id.btnChanelList:
        vibrateAndTransmit(R.id.btnChanelList);
        break;
      case R.id.btnIndex:
        vibrateAndTransmit(R.id.btnIndex);
        break;
      case R.id.btnOne:
        vibrateAndTransmit(R.id.btnOne);
        break;
      case R.id.btnTwo:
        vibrateAndTransmit(R.id.btnTwo);
        break;
      case R.id.btnThree:
        vibrateAndTransmit(R.id.btnThree);
        break;
      case R.id.btnFour:
        vibrateAndTransmit(R.id.btnFour);
        break;
      case R.id.btnFive:
        vibrateAndTransmit(R.id.btnFive);
        break;
      case R.id.btnSix:
        vibrateAndTransmit(R.id.btnSix);
        break;
      case R.id.btnSeven:
        vibrateAndTransmit(R.id.btnSeven);
        break;
      case R.id.btnEight:
        vibrateAndTransmit(R.id.btnEight);
        break;
      case R.id.btnNine:
        vibrateAndTransmit(R.id.btnNine);
        break;
      case R.id.btnZero:
        vibrateAndTransmit(R.id.btnZero);
        break;
      case R.id.arrowUp:
        vibrateAndTransmit(R.id.arrowUp);
        break;
      case R.id.arrowLeft:
        vibrateAndTransmit(R.id.arrowLeft);
        break;
      case R.id.arrowRight:
        vibrateAndTransmit(R.id.arrowRight);
        break;
      case R.id.arrowDown:
        vibrateAndTransmit(R.id.arrowDown);
        break;
      case R.id.arrowOk:
        vibrateAndTransmit(R.id.arrowOk);
        break;
      case R.id.btnMenu:
        vibrateAndTransmit(R.id.btnMenu);
        break;
      case R.id.btnR:
        vibrateAndTransmit(R.id.btnR);
        break;
      case R.id.btnG:
        vibrateAndTransmit(R.id.btnG);
        break;
      case R.id.btnY:
        vibrateAndTransmit(R.id.btnY);
        break;
      case R.id.btnB:
        vibrateAndTransmit(R.id.btnB);
        break;
      case R.id.btnNumpad:
        // isShown is true only if the view and all its ancestors are visible, so a dialpad under a
        // hidden parent counts as hidden and the dialpad is shown. The two layouts are always set
        // to opposite states.
        if (dialpadLayout.isShown()) {
          dialpadLayout.setVisibility(View.GONE);
          numbersLayout.setVisibility(View.VISIBLE);
        } else {
          dialpadLayout.setVisibility(View.VISIBLE);
          numbersLayout.setVisibility(View.GONE);
        }
    }
  }

  @Nullable
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Refreshed before the cache check, so vibrateAndTransmit uses the current host even when the
    // cached rootView is returned.
    activity = getActivity();
    // Guards all one-time setup; a second call returns the first inflated view with its listeners,
    // patterns and irHelper already in place.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
      errorHandler = new IrErrorNotifier(getActivity());
      powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
      volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
      volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
      channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
      channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
      muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
      avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
      channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
      indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
      oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
      twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
      threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
      fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
      fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
      sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
      sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
      eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
      nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
      zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);
      dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
      numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
      arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
      arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
      arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
      arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
      arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
      menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
      btnRButton = (ImageView) rootView.findViewById(R.id.btnR);
      btnGButton = (ImageView) rootView.findViewById(R.id.btnG);
      numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
      btnYButton = (ImageView) rootView.findViewById(R.id.btnY);
      btnBButton = (ImageView) rootView.findViewById(R.id.btnB);
      // Filled synchronously here, before any listener is registered, so no click can reach
      // transmitKey while the table is still empty.
      irPatterns = new SparseArray();
      irPatterns.put(R.id.imgVolumeDown,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.imgVolumeUp,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.imgChannalUp,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.imgChannalDown,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnMute,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnAvTv,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnChanelList,
          toIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
      irPatterns.put(R.id.btnIndex,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnOne,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnTwo,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnThree,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnFour,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnFive,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnSix,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnSeven,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnEight,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnNine,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnZero,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnPower,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnMenu,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnR,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnG,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnY,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.btnB,
          toIrPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
      irPatterns.put(R.id.arrowUp,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.arrowLeft,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.arrowRight,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.arrowDown,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
      irPatterns.put(R.id.arrowOk,
          toIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
      // Registered after the table is built. The numpad button is wired too but only toggles
      // layouts in onClick.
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
      btnRButton.setOnClickListener(this);
      btnGButton.setOnClickListener(this);
      numpadButton.setOnClickListener(this);
      btnYButton.setOnClickListener(this);
      btnBButton.setOnClickListener(this);
      ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
      // Passed the activity from this call; because this runs only once, later calls keep this
      // instance.
      irHelper = new IrTransmitter(activity);
      // Exceptions from the emitter queries are swallowed, so view creation still returns rootView
      // on devices without IR support.
      try {
        irHelper.hasIrEmitter();
        if (irHelper.hasIrEmitter()) {
          ConsumerIrManager.CarrierFrequencyRange[] carrierFrequencies = irHelper.getCarrierFrequencies();
          for (ConsumerIrManager.CarrierFrequencyRange r : carrierFrequencies) {
            r.getMinFrequency();
            r.getMaxFrequency();
          }
        }
      } catch (Exception e) {
      }
    }
    // Returned on every call, whether just inflated or cached from an earlier call.
    return rootView;
  }
}
