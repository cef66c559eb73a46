/*
 * Shows a remote-control screen and sends an infrared command when one of its buttons is tapped.
 * On the first onCreateView it inflates the layout, binds the buttons, turns each button's Pronto
 * hex code into a comma string with toPulseTimings, stores it in irCodes under that button's view
 * id, and registers itself as the click listener. A tap reaches onClick, which passes the view id
 * to transmitWithVibration; that calls transmitIrCode to parse the stored string into a carrier
 * frequency and a pulse array for IrTransmitter, then vibrates for 100 ms. Any failure to send
 * ends in IrErrorNotifier.showError, and the numpad button only swaps two layouts.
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
import java.util.Iterator;

/**
 * The fragment is its own click listener, and its fields are filled only by the first
 * onCreateView, then kept for as long as the instance lives.
 */
public class RemoteControlFragment16 extends Fragment
  implements View.OnClickListener
{
  public ImageView arrowDownView;
  public ImageView arrowLeftView;
  public ImageView arrowOkView;
  public ImageView arrowRightView;
  public ImageView arrowUpView;
  /**
   * Set again on every onCreateView and used by transmitWithVibration for the vibrator service and
   * by the IrTransmitter constructor.
   */
  public FragmentActivity activity;
  public ImageView btnAvTvView;
  public ImageView btnBlueView;
  public ImageView btnChannelListView;
  public ImageView btnEightView;
  /**
   * Only one of dialpadLayout and numbersLayout is visible at a time; the numpad button swaps
   * them.
   */
  public RelativeLayout dialpadLayout;
  public ImageView btnFiveView;
  public ImageView btnFourView;
  public ImageView btnGreenView;
  /**
   * Every failure path in transmitIrCode reports through this notifier, which is created before
   * any listener is attached.
   */
  public IrErrorNotifier fallbackNotifier;
  public ImageView btnIndexView;
  /**
   * Created at the end of the first setup; if a transmit ran while it was still null, the
   * NullPointerException would be caught in transmitIrCode and end in showError.
   */
  public IrTransmitter consumerIrHelper;
  /**
   * Keys are R.id values of the buttons, the same ids onClick passes on; values are strings shaped
   * like "frequency,pulse,pulse,...," from toPulseTimings.
   */
  public SparseArray irCodes;
  public ImageView btnMenuView;
  public ImageView btnMuteView;
  public ImageView btnNineView;
  public RelativeLayout numbersLayout;
  public ImageView btnNumpadView;
  public ImageView btnOneView;
  public ImageView btnPowerView;
  public ImageView btnRedView;
  public ImageView btnSevenView;
  public ImageView btnSixView;
  public ImageView btnThreeView;
  public ImageView btnTwoView;
  public ImageView btnYellowView;
  public ImageView btnZeroView;
  public ImageView channelDownView;
  public ImageView channelUpView;
  /**
   * Serves as the once-only guard in onCreateView: when non-null, setup is skipped and this same
   * view is returned.
   */
  public View rootView;
  public ImageView volumeDownView;
  public ImageView volumeUpView;

  // Converts a Pronto hex code into a comma-separated list: the carrier frequency first,
  // then the pulse durations. On a parse failure the input is returned unchanged.
  public final String toPulseTimings(String patternHexString)
  {
    String irPattern = patternHexString;
    try
    {
      // Words must be separated by single spaces; a double space yields an empty token, and if
      // that token reaches parseInt it throws and the whole input comes back unchanged.
      ArrayList IR_Pattern = new ArrayList(Arrays.asList(patternHexString
        .split(" ")));
      // The first header word is dropped without being checked.
      IR_Pattern.remove(0);

      // The second word is the frequency divisor, for example "0070" parses to 112. A divisor of 0
      // would not throw: the double division gives Infinity and the int cast turns it into
      // Integer.MAX_VALUE.
      int freqDivisor = Integer.parseInt((String)IR_Pattern.remove(0), 16);

      // The third and fourth header words are discarded, so every word after the header is
      // converted and sent as one flat list, whatever those two words hold, as with the "0022
      // 0002" header of the arrowOk code.
      IR_Pattern.remove(0);
      IR_Pattern.remove(0);

      // Every duration word is multiplied by the carrier period, divisor * 0.241246 µs. For
      // example, with 0x0070, 0x0020 = 32 becomes 864 and 0x0060 = 96 becomes 2593.
      for (int IR_index = 0; IR_index < IR_Pattern.size(); IR_index++) {
        IR_Pattern.set(
          IR_index,
          Integer.toString((int)(
          Integer.parseInt((String)IR_Pattern.get(IR_index),
          16) * (freqDivisor * 0.241246D))));
      }

      // Inserts the carrier frequency in Hz at index 0. For 0x0070: 112 * 0.241246 = 27.0196 µs,
      // and 1,000,000 / 27.0196 ≈ 37010.2, truncated to 37010. For 0x006D = 109 the result is
      // 38028.
      IR_Pattern.add(0,
        Integer.toString(
        (int)(1000000.0D / (freqDivisor * 0.241246D))));

      // The result is cleared only after all parsing has succeeded, so an exception in any earlier
      // step leaves irPattern holding the original input.
      irPattern = "";
      Iterator index = IR_Pattern.iterator();

      // Every value gets a trailing comma, e.g. "37010,3485,3485,864,2593,...,". This is harmless
      // because String.split in transmitIrCode drops trailing empty strings.
      while (index.hasNext()) {
        irPattern = irPattern + (String)index.next() + ",";
      }
    } catch (Exception e) {
    }
    return irPattern;
  }

  @Override
  public final void onClick(View v) {
    // Each IR case passes its own view id, which is also its irCodes key. A new button needs an
    // irCodes entry and a listener in onCreateView as well as a case here.
    switch (v.getId()) {
    case R.id.btnPower:
      transmitWithVibration(R.id.btnPower);
      break;
    case R.id.imgVolumeDown:
      transmitWithVibration(R.id.imgVolumeDown);
      break;
    case R.id.imgVolumeUp:
      transmitWithVibration(R.id.imgVolumeUp);
      break;
    case R.id.imgChannalUp:
      transmitWithVibration(R.id.imgChannalUp);
      break;
    case R.id.imgChannalDown:
      transmitWithVibration(R.id.imgChannalDown);
      break;
    case R.id.btnMute:
      transmitWithVibration(R.id.btnMute);
      break;
    case R.id.btnAvTv:
      transmitWithVibration(R.id.btnAvTv);
      break;
    case R.id.btnChanelList:
      transmitWithVibration(R.id.btnChanelList);
      break;
    case R.id.btnIndex:
      transmitWithVibration(R.id.btnIndex);
      break;
    case R.id.btnOne:
      transmitWithVibration(R.id.btnOne);
      break;
    case R.id.btnTwo:
      transmitWithVibration(R.id.btnTwo);
      break;
    case R.id.btnThree:
      transmitWithVibration(R.id.btnThree);
      break;
    case R.id.btnFour:
      transmitWithVibration(R.id.btnFour);
      break;
    case R.id.btnFive:
      transmitWithVibration(R.id.btnFive);
      break;
    case R.id.btnSix:
      transmitWithVibration(R.id.btnSix);
      break;
    case R.id.btnSeven:
      transmitWithVibration(R.id.btnSeven);
      break;
    case R.id.btnEight:
      transmitWithVibration(R.id.btnEight);
      break;
    case R.id.btnNine:
      transmitWithVibration(R.id.btnNine);
      break;
    case R.id.btnZero:
      transmitWithVibration(R.id.btnZero);
      break;
    case R.id.btnMenu:
      transmitWithVibration(R.id.btnMenu);
      break;
    case R.id.btnR:
      transmitWithVibration(R.id.btnR);
      break;
    case R.id.btnG:
      transmitWithVibration(R.id.btnG);
      break;
    case R.id.btnY:
      transmitWithVibration(R.id.btnY);
      break;
    case R.id.btnB:
      transmitWithVibration(R.id.btnB);
      break;
    // The numpad button sends nothing and only switches which button group is visible.
    case R.id.btnNumpad:
      // isShown is false when the view or any of its ancestors is not visible, so a hidden parent
      // also leads to the first branch.
      if (dialpadLayout.isShown()) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the hidden layout takes up no space and the
        // other one fills its place.
        dialpadLayout.setVisibility(8);
        numbersLayout.setVisibility(0);
      } else {
        dialpadLayout.setVisibility(0);

        numbersLayout.setVisibility(8);
      }break;
    case R.id.arrowUp:
      transmitWithVibration(R.id.arrowUp);
      break;
    case R.id.arrowLeft:
      transmitWithVibration(R.id.arrowLeft);
      break;
    case R.id.arrowRight:
      transmitWithVibration(R.id.arrowRight);
      break;
    case R.id.arrowDown:
      transmitWithVibration(R.id.arrowDown);
      break;
    case R.id.arrowOk:
      transmitWithVibration(R.id.arrowOk);
      break;
    // Ids not listed are ignored.
    default:
      break;
    }
  }

  /**
   * Looks up the stored string for the id and splits it at commas: element 0 is the carrier
   * frequency, and the rest are pulse durations in microseconds.
   */
  public final void transmitIrCode(int id)
  {
    try {
      // Without an emitter, irCodes is never read; the call logs and shows the error instead.
      if (consumerIrHelper.hasIrEmitter())
      {
        // An id with no entry gives the text "null", which fails to parse below and ends in
        // showError.
        String[] temp = String.valueOf(irCodes.get(id))
          .split(",");

        // The array is one shorter than temp because temp[0] is the frequency. For example
        // "37010,3485,3485," splits into 3 elements and gives 2 pulses.
        int[] pattern = new int[temp.length - 1];

        // The index is shifted by one so that the frequency element is skipped.
        for (int i = 0; i < pattern.length; i++) {
          pattern[i] = Integer.parseInt(temp[(i + 1)]);
        }

        // If toPulseTimings had returned a raw hex string, temp holds one element with spaces, the
        // pattern is empty, and this parseInt throws before anything is sent.
        consumerIrHelper.transmit(pattern,
          Integer.parseInt(temp[0]));
      } else {
        Log.e("LOG", "not supported options");
        fallbackNotifier.showError();
      }
    } catch (Exception e) {
      // Every exception here, from parsing or from transmit, ends in showError and is not
      // rethrown, so callers never see a failure.
      fallbackNotifier.showError();
    }
  }

  public final void transmitWithVibration(int viewId) {
    // transmitIrCode already catches Exception itself, so this outer catch is only an extra guard.
    try {
      transmitIrCode(viewId);
    } catch (Exception e) {
    }
    // The vibration runs after every transmit attempt, so the user gets the same 100 ms feedback
    // whether or not the signal was sent.
    Vibrator vibe = (Vibrator)activity
      .getSystemService("vibrator");
    // VibrationEffect exists from API 26 on; older devices use the vibrate(long) overload.
    if (Build.VERSION.SDK_INT >= 26) {
      VibrationEffect oneShot = VibrationEffect
        .createOneShot(100L,
        -1);
      vibe.vibrate(oneShot);
    } else {
      vibe.vibrate(100L);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Refreshed even when the cached view is reused, so transmitWithVibration and later calls use
    // the current host activity.
    activity = getActivity();
    // Inflation, view lookups, the code table and listener registration run only once per fragment
    // instance; later calls return the same view with its state intact.
    if (rootView == null) {
      // attachToRoot is false because the fragment manager attaches the returned view itself.
      rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
      // Built before any listener is set so that showError has a target by the time the first tap
      // arrives.
      fallbackNotifier = new IrErrorNotifier(getActivity());
      btnPowerView = ((ImageView)rootView
        .findViewById(R.id.btnPower));

      volumeDownView = ((ImageView)rootView
        .findViewById(R.id.imgVolumeDown));

      volumeUpView = ((ImageView)rootView
        .findViewById(R.id.imgVolumeUp));

      channelUpView = ((ImageView)rootView
        .findViewById(R.id.imgChannalUp));

      channelDownView = ((ImageView)rootView
        .findViewById(R.id.imgChannalDown));

      btnMuteView = ((ImageView)rootView
        .findViewById(R.id.btnMute));

      btnAvTvView = ((ImageView)rootView
        .findViewById(R.id.btnAvTv));

      btnChannelListView = ((ImageView)rootView
        .findViewById(R.id.btnChanelList));

      btnIndexView = ((ImageView)rootView
        .findViewById(R.id.btnIndex));

      btnOneView = ((ImageView)rootView
        .findViewById(R.id.btnOne));

      btnTwoView = ((ImageView)rootView
        .findViewById(R.id.btnTwo));

      btnThreeView = ((ImageView)rootView
        .findViewById(R.id.btnThree));

      btnFourView = ((ImageView)rootView
        .findViewById(R.id.btnFour));

      btnFiveView = ((ImageView)rootView
        .findViewById(R.id.btnFive));

      btnSixView = ((ImageView)rootView
        .findViewById(R.id.btnSix));

      btnSevenView = ((ImageView)rootView
        .findViewById(R.id.btnSeven));

      btnEightView = ((ImageView)rootView
        .findViewById(R.id.btnEight));

      btnNineView = ((ImageView)rootView
        .findViewById(R.id.btnNine));

      btnZeroView = ((ImageView)rootView
        .findViewById(R.id.btnZero));

      // These two containers are never given click listeners; they are only shown or hidden from
      // onClick.
      dialpadLayout = ((RelativeLayout)rootView
        .findViewById(R.id.rlDialpad));

      numbersLayout = ((RelativeLayout)rootView
        .findViewById(R.id.rlNumbers));

      arrowUpView = ((ImageView)rootView
        .findViewById(R.id.arrowUp));

      arrowLeftView = ((ImageView)rootView
        .findViewById(R.id.arrowLeft));

      arrowRightView = ((ImageView)rootView
        .findViewById(R.id.arrowRight));

      arrowDownView = ((ImageView)rootView
        .findViewById(R.id.arrowDown));

      arrowOkView = ((ImageView)rootView
        .findViewById(R.id.arrowOk));

      btnMenuView = ((ImageView)rootView
        .findViewById(R.id.btnMenu));

      btnRedView = ((ImageView)rootView
        .findViewById(R.id.btnR));

      btnGreenView = ((ImageView)rootView
        .findViewById(R.id.btnG));

      btnNumpadView = ((ImageView)rootView
        .findViewById(R.id.btnNumpad));

      btnYellowView = ((ImageView)rootView
        .findViewById(R.id.btnY));

      btnBlueView = ((ImageView)rootView
        .findViewById(R.id.btnB));

      // All codes are converted once, here. A code toPulseTimings cannot parse is stored as the
      // raw hex text and shows up only when its button is tapped, as a parse failure that ends in
      // showError.
      irCodes = new SparseArray();
      irCodes
        .put(
        R.id.imgVolumeDown,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CB"));

      irCodes
        .put(
        R.id.imgVolumeUp,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CD"));

      irCodes
        .put(
        R.id.imgChannalUp,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04C7"));

      irCodes
        .put(
        R.id.imgChannalDown,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04C8"));

      irCodes
        .put(
        R.id.btnMute,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnAvTv,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04CC"));

      irCodes
        .put(
        R.id.btnChanelList,
        toPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));

      irCodes
        .put(
        R.id.btnIndex,
        toPulseTimings("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));

      irCodes
        .put(
        R.id.btnOne,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04CC"));

      irCodes
        .put(
        R.id.btnTwo,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnThree,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnFour,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnFive,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnSix,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnSeven,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnEight,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnNine,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnZero,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnPower,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnMenu,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.btnR,
        toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

      irCodes
        .put(
        R.id.btnG,
        toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

      irCodes
        .put(
        R.id.btnY,
        toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

      irCodes
        .put(
        R.id.btnB,
        toPulseTimings("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

      irCodes
        .put(
        R.id.arrowUp,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04CC"));

      irCodes
        .put(
        R.id.arrowLeft,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.arrowRight,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));

      irCodes
        .put(
        R.id.arrowDown,
        toPulseTimings("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04CC"));

      irCodes
        .put(
        R.id.arrowOk,
        toPulseTimings("0000 0070 0022 0002 014B 00A5 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 065B 014B 0052 0014 0DEC"));

      // Every button routes to onClick; btnNumpad is registered too but has no irCodes entry
      // because its case never transmits.
      btnPowerView.setOnClickListener(this);
      volumeDownView.setOnClickListener(this);
      volumeUpView.setOnClickListener(this);
      channelUpView.setOnClickListener(this);
      channelDownView.setOnClickListener(this);
      btnMuteView.setOnClickListener(this);
      btnAvTvView.setOnClickListener(this);
      btnChannelListView.setOnClickListener(this);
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
      btnRedView.setOnClickListener(this);
      btnGreenView.setOnClickListener(this);
      btnNumpadView.setOnClickListener(this);
      btnYellowView.setOnClickListener(this);
      btnBlueView.setOnClickListener(this);

      ConsumerIrManager irManager = (ConsumerIrManager)activity.getSystemService("consumer_ir");
      // Created after the listeners are registered, which is still before any tap: onCreateView
      // and click dispatch both run on the main thread, so no click can be handled until this
      // method returns.
      consumerIrHelper = new IrTransmitter(
        activity);
      try
      {
        consumerIrHelper.hasIrEmitter();
        if (consumerIrHelper.hasIrEmitter()) {
          for (ConsumerIrManager.CarrierFrequencyRange range : consumerIrHelper
            .getCarrierFrequencies())
          {
            range.getMinFrequency();
            range.getMaxFrequency();
          }
        }
      } catch (Exception ignored) {
      }
    }
    // On later calls this is the same view object built on the first call.
    return rootView;
  }
}
