/*
 * Drives an on-screen infrared TV remote. onCreateView inflates a shared layout once, looks up
 * each button, registers the fragment as their click listener and fills irCodes with patterns
 * keyed by button view id. Each pattern is built at setup by toIrPattern, which turns a
 * space-separated hex code into a comma-separated list: a carrier frequency first, then durations.
 * A click goes through onClick to sendWithVibration, which calls sendIrCode with the clicked
 * view's id and then vibrates for 100 ms whatever the send outcome. sendIrCode looks up the
 * pattern, splits it back into numbers and hands them to irHelper, reporting failures through
 * irErrorNotifier instead of throwing. One button, btnNumpad, sends nothing and instead swaps
 * which of two layouts is visible.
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
 * Implements View.OnClickListener itself, so one handler, onClick, serves every button registered
 * in onCreateView. The view, code and helper fields stay null until onCreateView has run.
 */
public class IrRemoteFragment107 extends Fragment implements View.OnClickListener {
   /**
    * Refreshed from getActivity() on every onCreateView call; used to get the vibrator service and
    * passed to IrTransmitter.
    */
   public FragmentActivity activity;
   /**
    * Raw SparseArray mapping a button's view id to its pattern string from toIrPattern. An id with
    * no entry yields null from get, which sendIrCode turns into a reported error.
    */
   public SparseArray irCodes;
   /**
    * Inflated once and kept, so later onCreateView calls return the same view tree instead of
    * rebuilding buttons, codes and listeners.
    */
   public View rootView;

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
public ImageView eightButton;
public ImageView fiveButton;
public ImageView fourButton;
public ImageView greenButton;
public ImageView indexButton;
/**
 * Created in onCreateView with the activity. sendIrCode calls showError on it, so sending requires
 * the view to have been created first.
 */
public IrErrorNotifier irErrorNotifier;
/**
 * Created in onCreateView; sendIrCode asks it whether an emitter exists before transmitting
 * anything.
 */
public IrTransmitter irHelper;
public ImageView menuButton;
public ImageView muteButton;
public ImageView nineButton;
public ImageView numpadButton;
public ImageView oneButton;
public ImageView powerButton;
public ImageView powerOffButton;
public ImageView redButton;
/**
 * Paired with rlNumbers for the btnNumpad case of onClick: each press makes one of the two visible
 * and the other gone.
 */
public RelativeLayout rlDialpad;
public RelativeLayout rlNumbers;
public ImageView sevenButton;
public ImageView sixButton;
public ImageView threeButton;
public ImageView twoButton;
public ImageView volumeDownButton;
public ImageView volumeUpButton;
public ImageView yellowButton;
public ImageView zeroButton;

   // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails
   public final String toIrPattern(String string) {
      // Starts as the input and is overwritten with an empty string only after every parse has
      // succeeded, so an exception leaves the caller with the raw hex string.
      String irPattern = string;
      try {
         // Splitting on single spaces means a doubled space produces an empty token, which fails
         // parseInt and sends the whole call to the catch.
         ArrayList<String> patternsArray = new ArrayList(Arrays.asList(string.split(" ")));
         // The first token is discarded without being read.
         patternsArray.remove(0);
         // The second token, read as hex, is the raw frequency value; radix 16 accepts both upper-
         // and lower-case digits.
         int frequency = Integer.parseInt((String) patternsArray.remove(0), 16);
         // The third and fourth tokens are dropped as well, so only the tokens after them become
         // durations. Input with fewer than four tokens throws on one of these removals, and the
         // input comes back unchanged.
         patternsArray.remove(0);
         patternsArray.remove(0);
         // Replaces each remaining token in place with its hex value times 26, written in decimal.
         // For example, "0010" is 16 and becomes "416".
         for (int i = 0; i < patternsArray.size(); i++) {
            patternsArray.set(i, Integer.toString(Integer.parseInt((String) patternsArray.get(i), 16) * 26));
         }
         // Inserts the frequency at the front as 1000000 / (frequency * 0.241246), truncated to
         // int. A token "0064" (100) gives 1000000 / 24.1246 ≈ 41451.46, stored as "41451". A zero
         // token divides by 0.0, giving infinity, which the int cast turns into Integer.MAX_VALUE.
         patternsArray.add(0, Integer.toString((int) (1000000.0d / (((double) frequency) * 0.241246d))));
         // Reset only here, once the frequency and every duration have parsed.
         irPattern = "";
         Iterator iterator = patternsArray.iterator();
         // Appends a comma after every element, so the result ends with one, e.g. "41451,416,".
         // String.split in sendIrCode drops that trailing empty piece.
         while (iterator.hasNext()) {
            irPattern = irPattern + ((String) iterator.next()) + ",";
         }
      } catch (Exception e) {
      }
      return irPattern;
   }

   /**
    * Looks up the pattern for a view id, parses its first number as the carrier frequency and the
    * rest into an int array, and passes both to irHelper.transmit. Any exception, including one
    * from a missing or unconverted pattern, ends in irErrorNotifier.showError.
    */
   public final void sendIrCode(int code) {
      try {
         if (this.irHelper.hasIrEmitter()) {
            // String.valueOf on a null lookup gives "null", which fails parseInt below and reaches
            // the catch. A pattern toIrPattern could not convert fails the same way: it has no
            // commas, so the whole hex string lands in split[0].
            String pattern = String.valueOf(this.irCodes.get(code));
            String[] split = pattern.split(",");
            // One shorter than split because split[0] holds the frequency. With "41451,416," split
            // is ["41451","416"] and toInt is [416].
            int[] toInt = new int[(split.length - 1)];
            for (int z = 0; z < toInt.length; z++) {
               // Offset by one index to skip the frequency element.
               toInt[z] = Integer.parseInt(split[z + 1]);
            }
            // The frequency argument is parsed before transmit is called, so a bad frequency fails
            // before anything is sent.
            this.irHelper.transmit(toInt, Integer.parseInt(split[0]));
            return;
         }
         // Reached only when no emitter is reported; the user sees the same error as for a failed
         // send.
         Log.e("LOG", "not supported options");
         this.irErrorNotifier.showError();
      } catch (Exception ex) {
         this.irErrorNotifier.showError();
      }
   }

   /**
    * Sends, then vibrates regardless of the result, so a press always gives tactile feedback even
    * when an error was shown.
    */
   public final void sendWithVibration(int code) {
      // Any exception escaping sendIrCode is ignored so that the vibration below still runs.
      try {
         sendIrCode(code);
      } catch (Exception e) {
      }
      // Looks up the vibrator by its service name string on each press.
      Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
      // API 26 and later use VibrationEffect; -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the
      // one-shot lasts 100 ms at the device's default strength.
      if (Build.VERSION.SDK_INT >= 26) {
         vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
         return;
      }
      // Older APIs use the plain duration call, also 100 ms.
      vibrator.vibrate(100);
   }

   @Override
   public final void onClick(View v) {
      // Each transmitting case passes the clicked view's own id, which is also the key under which
      // onCreateView stored its pattern. A new button therefore needs a case here, an irCodes
      // entry and a listener. Ids without a case fall to default and do nothing.
      switch (v.getId()) {
         case R.id.arrowDown:
            sendWithVibration(R.id.arrowDown);
            return;
         case R.id.arrowLeft:
            sendWithVibration(R.id.arrowLeft);
            return;
         case R.id.arrowOk:
            sendWithVibration(R.id.arrowOk);
            return;
         case R.id.arrowRight:
            sendWithVibration(R.id.arrowRight);
            return;
         case R.id.arrowUp:
            sendWithVibration(R.id.arrowUp);
            return;
         case R.id.btnAvTv:
            sendWithVibration(R.id.btnAvTv);
            return;
         case R.id.btnB:
            sendWithVibration(R.id.btnB);
            return;
         case R.id.btnChanelList:
            sendWithVibration(R.id.btnChanelList);
            return;
         case R.id.btnEight:
            sendWithVibration(R.id.btnEight);
            return;
         case R.id.btnFive:
            sendWithVibration(R.id.btnFive);
            return;
         case R.id.btnFour:
            sendWithVibration(R.id.btnFour);
            return;
         case R.id.btnG:
            sendWithVibration(R.id.btnG);
            return;
         case R.id.btnIndex:
            sendWithVibration(R.id.btnIndex);
            return;
         case R.id.btnMenu:
            sendWithVibration(R.id.btnMenu);
            return;
         case R.id.btnMute:
            sendWithVibration(R.id.btnMute);
            return;
         case R.id.btnNine:
            sendWithVibration(R.id.btnNine);
            return;
         // btnNumpad has no pattern in irCodes and only toggles layouts.
         case R.id.btnNumpad:
            // isShown is true only if rlDialpad and all its ancestors are visible. The value 8 is
            // View.GONE and 0 is View.VISIBLE, so this branch hides the dialpad and shows
            // rlNumbers.
            if (this.rlDialpad.isShown()) {
               this.rlDialpad.setVisibility(8);
               this.rlNumbers.setVisibility(0);
               return;
            }
            // Otherwise show the dialpad and hide rlNumbers, so repeated presses alternate between
            // the two.
            this.rlDialpad.setVisibility(0);
            this.rlNumbers.setVisibility(8);
            return;
         case R.id.btnOne:
            sendWithVibration(R.id.btnOne);
            return;
         case R.id.btnPower:
            sendWithVibration(R.id.btnPower);
            return;
         case R.id.btnPowerOff:
            sendWithVibration(R.id.btnPowerOff);
            return;
         case R.id.btnR:
            sendWithVibration(R.id.btnR);
            return;
         case R.id.btnSeven:
            sendWithVibration(R.id.btnSeven);
            return;
         case R.id.btnSix:
            sendWithVibration(R.id.btnSix);
            return;
         case R.id.btnThree:
            sendWithVibration(R.id.btnThree);
            return;
         case R.id.btnTwo:
            sendWithVibration(R.id.btnTwo);
            return;
         case R.id.btnY:
            sendWithVibration(R.id.btnY);
            return;
         case R.id.btnZero:
            sendWithVibration(R.id.btnZero);
            return;
         case R.id.imgChannalDown:
            sendWithVibration(R.id.imgChannalDown);
            return;
         case R.id.imgChannalUp:
            sendWithVibration(R.id.imgChannalUp);
            return;
         case R.id.imgVolumeDown:
            sendWithVibration(R.id.imgVolumeDown);
            return;
         case R.id.imgVolumeUp:
            sendWithVibration(R.id.imgVolumeUp);
            return;
         default:
            return;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Assigned on each call even when the cached view is reused, so vibration goes through the
      // current host activity.
      this.activity = getActivity();
      // Buttons, codes and listeners are built only on the first call. Later calls skip straight
      // to returning the cached rootView.
      if (this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
         this.irErrorNotifier = new IrErrorNotifier(getActivity());
         // Each lookup is cast without a null check, so every id used here must exist in
         // R.layout.all_ir_fragments or the setOnClickListener calls below throw.
         this.powerButton = (ImageView) this.rootView.findViewById(R.id.btnPower);
         this.powerOffButton = (ImageView) this.rootView.findViewById(R.id.btnPowerOff);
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
         // The two layouts that onClick toggles when btnNumpad is pressed.
         this.rlDialpad = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
         this.rlNumbers = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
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
         // Patterns are converted once here and stored under the same view id that onClick sends.
         // A code toIrPattern cannot parse is stored as its raw string and fails only when its
         // button is pressed.
         this.irCodes = new SparseArray();
         this.irCodes.put(R.id.imgVolumeDown,toIrPattern("0000 006c 0022 0002 0156 00ac 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0015 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0040 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 05ef 0157 0056 0015 0e4d"));
         this.irCodes.put(R.id.imgVolumeUp,toIrPattern("0000 006c 0022 0002 0156 00ac 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0015 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 0016 0016 0041 0015 0016 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0016 0015 0041 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 05ef 0157 0056 0015 0e4d"));
         this.irCodes.put(R.id.imgChannalUp,toIrPattern("0000 006c 0022 0002 0156 00ac 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0015 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 0016 0016 0015 0015 0016 0015 0041 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0041 0015 0016 0016 0041 0015 05ef 0157 0056 0015 0e4d"));
         this.irCodes.put(R.id.imgChannalDown,toIrPattern("0000 006c 0022 0002 0157 00ab 0015 0016 0015 0016 0016 0041 0015 0016 0016 0015 0015 0016 0015 0016 0016 0015 0015 0040 0016 0041 0015 0016 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0016 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0041 0015 0016 0015 0041 0015 0040 0016 0041 0015 0016 0016 0041 0015 0041 0015 0016 0015 0041 0015 05ef 0156 0056 0016 0e4c"));
         this.irCodes.put(R.id.btnMute,toIrPattern("0000 006c 0022 0002 0157 00ab 0015 0016 0015 0016 0016 0041 0015 0016 0016 0015 0015 0016 0015 0016 0016 0015 0015 0040 0016 0041 0015 0016 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0040 0016 0041 0015 0041 0015 05ef 0156 0056 0016 0e4c"));

         // Upper-case hex codes convert the same way as the lower-case ones above, since parseInt
         // with radix 16 accepts both.
         this.irCodes.put(R.id.btnAvTv, toIrPattern("0000 006C 0022 0002 014A 00A9 0013 0018 0013 0018 0013 0041 0013 0018 0013 0018 0013 0018 0013 0018 0013 0018 0013 0041 0013 0041 0013 0018 0013 0041 0013 0041 0013 0041 0013 0041 0013 0041 0013 0041 0013 0018 0013 0018 0013 0041 0013 0018 0013 0018 0013 0018 0013 0018 0013 0018 0013 0041 0013 0041 0013 0018 0013 0041 0013 0041 0013 0041 0013 0041 0013 05C9 014A 0056 0013 0DDE"));
         this.irCodes.put(R.id.btnChanelList, toIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
         this.irCodes.put(R.id.btnIndex,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
         this.irCodes.put(R.id.btnOne,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnTwo,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnThree,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnFour,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnFive,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnSix,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnSeven,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnEight,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnNine,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnZero,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F3 0156 0055 0015 0E4C"));
         this.irCodes.put(R.id.btnPower,toIrPattern("0000 006c 0022 0002 0156 00ac 0015 0016 0015 0015 0015 0041 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0041 0015 0016 0015 0015 0015 0041 0015 0041 0015 0041 0015 0040 0016 0041 0015 0016 0015 0041 0015 05ef 0157 0056 0015 0e4d"));
         this.irCodes.put(R.id.btnPowerOff,toIrPattern("0000 006c 0022 0002 0157 00ab 0015 0016 0015 0016 0015 0041 0015 0016 0016 0015 0015 0016 0015 0016 0016 0015 0015 0040 0016 0041 0015 0016 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0040 0016 0041 0015 0041 0015 0016 0015 0041 0015 05ef 0156 0056 0016 0e4c"));
         this.irCodes.put(R.id.btnMenu, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F7 0155 0055 0015 0E40"));
         this.irCodes.put(R.id.btnR, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
         this.irCodes.put(R.id.btnG, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
         this.irCodes.put(R.id.btnY, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
         this.irCodes.put(R.id.btnB,toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
         this.irCodes.put(R.id.arrowUp,toIrPattern("0000 006c 0022 0002 0156 00ac 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0015 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 0016 0016 0015 0015 0016 0015 0041 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0041 0015 0016 0016 0041 0015 05ef 0157 0056 0015 0e4d"));
         this.irCodes.put(R.id.arrowLeft, toIrPattern("0000 006c 0022 0002 0157 00ab 0015 0016 0015 0016 0016 0041 0015 0016 0016 0015 0015 0016 0015 0016 0016 0015 0015 0040 0016 0041 0015 0016 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0015 0015 0016 0015 0016 0016 0041 0015 0016 0016 0041 0015 0016 0016 0015 0015 0040 0016 0041 0015 0041 0015 0016 0015 0041 0015 05ef 0156 0056 0016 0e4c"));
         this.irCodes.put(R.id.arrowRight, toIrPattern("0000 006c 0022 0002 0156 00ac 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0041 0015 0040 0016 0015 0015 0040 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0041 0015 0016 0015 0041 0015 0040 0016 0041 0015 0016 0016 0041 0015 05ef 0157 0056 0015 0e4d"));
         this.irCodes.put(R.id.arrowDown, toIrPattern("0000 006c 0022 0002 0157 00ab 0015 0016 0015 0016 0016 0041 0015 0016 0016 0015 0015 0016 0015 0016 0016 0015 0015 0040 0016 0041 0015 0016 0016 0041 0015 0041 0015 0040 0016 0041 0015 0041 0015 0016 0015 0016 0016 0015 0015 0040 0016 0015 0015 0016 0015 0041 0015 0016 0015 0041 0015 0040 0016 0041 0015 0016 0016 0041 0015 0041 0015 0016 0015 0041 0015 05ef 0156 0056 0016 0e4c"));
         this.irCodes.put(R.id.arrowOk, toIrPattern("0000 006c 0022 0002 0157 00ab 0016 0015 0015 0016 0015 0041 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0016 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0041 0015 0041 0015 0040 0016 0015 0015 0040 0016 0041 0015 0041 0015 0040 0016 0015 0015 0016 0015 0041 0015 0040 0016 0015 0015 0016 0015 0016 0016 0015 0015 0040 0016 0041 0015 0016 0016 05ef 0157 0056 0015 0e4d"));



         // The fragment itself handles every press. btnNumpad is registered like the others, but
         // onClick treats it as a layout toggle, not a send.
         this.powerButton.setOnClickListener(this);
         this.powerOffButton.setOnClickListener(this);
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
         // Created inside the first build only, so a reused view keeps the transmitter from that
         // build.
         this.irHelper = new IrTransmitter(this.activity);
         // Exceptions while querying the emitter are swallowed so the view is still returned.
         try {
            this.irHelper.hasIrEmitter();
            if (this.irHelper.hasIrEmitter()) {
               for (ConsumerIrManager.CarrierFrequencyRange range : this.irHelper.getCarrierFrequencies()) {
                  range.getMinFrequency();
                  range.getMaxFrequency();
               }
            }
         } catch (Exception ex) {
         }
      }
      // The same instance is returned on every call after the first.
      return this.rootView;
   }
}
