/*
 * Shows a TV remote screen whose buttons send infrared codes through the device's IR emitter.
 * onCreateView inflates the layout once and binds the buttons. It converts a table of hex codes
 * with toIrPattern into comma-separated strings keyed by view id in irCodes, and registers the
 * fragment as the click listener for every button. onClick maps a tapped view id to
 * sendKeyWithFeedback, which calls sendKey to turn the stored string into a carrier frequency and
 * a duration array for IrTransmitter, then vibrates. sendKey and sendKeyWithFeedback read fields
 * that onCreateView assigns, so they depend on the view having been created first.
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

public class IrRemoteFragment88 extends Fragment implements View.OnClickListener {

    /**
     * Button views, looked up in onCreateView from the inflated layout; each one except
     * numpadButton has a matching irCodes entry under its view id.
     */
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    public ImageView avTvButton;
    public ImageView bButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView channelUpButton;
    /**
     * dialpadLayout and numbersLayout are the two panels that the btnNumpad case in onClick swaps
     * between.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView gButton;
    public ImageView indexButton;
    /**
     * Created in onCreateView; sendKey calls showError on it both when no emitter is reported and
     * when parsing or transmitting throws.
     */
    public IrErrorNotifier notifier;
    public ImageView menuButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView rButton;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView zeroButton;
    public ImageView yButton;

    /**
     * Cached inflated view; once set, later onCreateView calls return it without redoing any
     * setup.
     */
    public View rootView;

    /**
     * Created in onCreateView after irCodes is filled; sendKey asks it whether an emitter exists
     * and hands it the parsed signal.
     */
    public IrTransmitter irTransmitter;

    // view id -> "frequency,duration,duration,..."
    public SparseArray irCodes;


    // Converts a hex IR code into a comma-separated string: carrier frequency first, then the durations.
    // Returns the input unchanged if it cannot be parsed.
    public final String toIrPattern(String request) {
        // Any exception inside, such as a null request or fewer than four tokens (remove on an
        // empty list throws IndexOutOfBoundsException), lands in the catch. The raw hex string is
        // then what gets stored, and sendKey fails to parse it only when the key is pressed.
        try {
            List<String> eventTimes =
                    new ArrayList<String>(Arrays.asList(request.split(" ")));
            // The first token is discarded unread, so its value never affects the result.
            eventTimes.remove(0);

            // The second token is the carrier word, parsed as hex: "0073" gives 115 and "006C"
            // gives 108.
            int frequency = Integer.parseInt(eventTimes.remove(0), 16);
            // The third and fourth tokens are dropped without being read, so every token after
            // them is converted as a duration regardless of what these two values hold.
            eventTimes.remove(0);
            eventTimes.remove(0);

            for (int i = 0; i < eventTimes.size(); i++) {
                // Each hex count becomes microseconds using the carrier period of its code's
                // frequency word. For example, with 0073 "0020" is 32 periods = 888 and "09B7" is
                // 2487 periods = 68998.
                int time = (int) Math.round(Integer.parseInt(eventTimes.get(i), 16) * frequency * 0.241246);
                eventTimes.set(i, Integer.toString(time));
            }
            // One carrier period is frequency * 0.241246 microseconds, so dividing 1000000 by it
            // gives hertz, truncated by the cast rather than rounded. A frequency word of 0000
            // divides by 0.0, which yields Infinity and casts to Integer.MAX_VALUE without
            // throwing, while every duration becomes 0.
            int frequencyHz = (int) (1000000 / (frequency * 0.241246));
            // Inserted at index 0 only after the loop, so the frequency itself is not run through
            // the duration conversion; sendKey relies on it being parts[0].
            eventTimes.add(0, Integer.toString(frequencyHz));
            String irp = "";

            // Leaves a trailing comma, for example "36044,888,...,68998,". String.split drops the
            // trailing empty entry, so sendKey still sees only numbers.
            for (String s : eventTimes) {
                irp += s + ",";
            }

            return irp;

        } catch (Exception e) {
            // Returning the input instead of null keeps irCodes.put from storing null, but the
            // stored text is not in the comma format sendKey expects.
            return request;
        }
    }


    /**
     * Looks up the string stored for keyCode, splits it on commas, reads element 0 as the
     * frequency and the rest as durations in microseconds. For an id with no entry,
     * SparseArray.get returns null, String.valueOf turns that into "null", the array gets length
     * 0, and parsing "null" as the frequency throws, which ends in showError. Every exception is
     * caught here, so callers never see one.
     */
    public final void sendKey(int keyCode) {
        int[] irSignal;

        try {
            if (this.irTransmitter.hasIrEmitter()) {
                String[] parts = String.valueOf(this.irCodes.get(keyCode)).split(",");
                // One less than the number of parts because the first part is the frequency, not a
                // duration.
                irSignal = new int[(parts.length - 1)];
                for (int i = 0; i < irSignal.length; i++) {
                    irSignal[i] = Integer.parseInt(parts[i + 1]);
                }
                // Durations come first and the frequency second in this call.
                this.irTransmitter.transmit(irSignal, Integer.parseInt(parts[0]));
                return;
            }
            // Reached only when hasIrEmitter reports false; irCodes is not read in that case.
            Log.e("LOG", "not supported options");
            this.notifier.showError();
        } catch (Exception e) {
            this.notifier.showError();
        }
    }

    /**
     * Vibrates after every attempt, whether the code was sent or an error was shown, since sendKey
     * handles its own failures.
     */
    public final void sendKeyWithFeedback(int keyCode) {
        try {
            sendKey(keyCode);
        } catch (Exception ignored) {
        }

        // Uses the activity field set in onCreateView; if called before that, activity is null and
        // the resulting NullPointerException is outside any try here.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later use VibrationEffect; older versions use the plain duration overload.
        // Both buzz for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Reassigned on every onCreateView call, even when the cached rootView is reused, so it
     * follows the current host activity.
     */
    public FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // Setup runs only on the first call for this fragment instance. Later calls, for example
        // after the view is destroyed and recreated, return the same view, and irCodes, the
        // listeners and irTransmitter carry over.
        if (rootView == null) {

            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);


            this.notifier = new IrErrorNotifier(getActivity());

            this.powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            this.avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            this.indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            this.oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            this.twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            this.threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            this.fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            this.fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            this.sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            this.sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            this.eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            this.nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            this.zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);

            this.dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            this.arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);

            this.menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            this.rButton = (ImageView) rootView.findViewById(R.id.btnR);
            this.gButton = (ImageView) rootView.findViewById(R.id.btnG);
            this.numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            this.yButton = (ImageView) rootView.findViewById(R.id.btnY);
            this.bButton = (ImageView) rootView.findViewById(R.id.btnB);


            // Keys are the same view ids that onClick passes to sendKeyWithFeedback, so a button's
            // id is the only link between its view and its code.
            this.irCodes = new SparseArray();

            // Each code is converted once here when the view is first built, not on each press, so
            // sendKey only splits and parses integers.
            this.irCodes.put(R.id.imgVolumeDown, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
            this.irCodes.put(R.id.imgVolumeUp, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.imgChannalUp, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.imgChannalDown, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
            this.irCodes.put(R.id.btnMute, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 09B7"));
            // This entry uses a different carrier word than the others. 006C is 108, giving
            // 1000000 / (108 * 0.241246) = 38380 Hz, and "0016" is 22 periods = 573 microseconds.
            this.irCodes.put(R.id.btnAvTv, toIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            this.irCodes.put(R.id.btnChanelList, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.btnIndex, toIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 09B7"));
            this.irCodes.put(R.id.btnOne, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
            this.irCodes.put(R.id.btnTwo, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 09B7"));
            this.irCodes.put(R.id.btnThree, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.btnFour, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 09B7"));
            this.irCodes.put(R.id.btnFive, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 09B7"));
            this.irCodes.put(R.id.btnSix, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 09B7"));
            this.irCodes.put(R.id.btnSeven, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.btnEight, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.btnNine, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 09B7"));
            this.irCodes.put(R.id.btnZero, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.btnPower, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 09B7"));
            this.irCodes.put(R.id.btnMenu, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.btnR, toIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.btnG, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 09B7"));
            this.irCodes.put(R.id.btnY, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 09B7"));
            this.irCodes.put(R.id.btnB, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 09B7"));
            this.irCodes.put(R.id.arrowUp, toIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 09B7"));
            this.irCodes.put(R.id.arrowLeft, toIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 09B7"));
            this.irCodes.put(R.id.arrowRight, toIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 09B7"));
            this.irCodes.put(R.id.arrowDown, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
            this.irCodes.put(R.id.arrowOk, toIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 09B7"));

            // Every button shares this fragment as its listener, and onClick tells them apart by
            // view id. Adding a button therefore needs a lookup above, an irCodes entry, a
            // registration here and a case in onClick.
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
            this.rButton.setOnClickListener(this);
            this.gButton.setOnClickListener(this);
            this.numpadButton.setOnClickListener(this);
            this.yButton.setOnClickListener(this);
            this.bButton.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the activity captured at the start of this method.
            irTransmitter = new IrTransmitter(activity);

            // Exceptions thrown while querying the emitter and its carrier frequencies are
            // swallowed, so onCreateView still returns the view on devices where the query fails.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }

                }
            } catch (Exception ignored) {
            }

        }
        return rootView;

    }


    @Override
    public final void onClick(View view) {
        // Each sending case passes the same id it matched, so the switch only filters which ids
        // may transmit; the code itself comes from irCodes.
        switch (view.getId()) {
            case R.id.btnPower:
                this.sendKeyWithFeedback(R.id.btnPower);
                return;
            case R.id.imgVolumeDown:
                this.sendKeyWithFeedback(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                this.sendKeyWithFeedback(R.id.imgVolumeUp);
                return;

            case R.id.imgChannalUp:
                this.sendKeyWithFeedback(R.id.imgChannalUp);
                return;
            case R.id.imgChannalDown:
                this.sendKeyWithFeedback(R.id.imgChannalDown);
                return;

            case R.id.btnMute:
                this.sendKeyWithFeedback(R.id.btnMute);
                return;
            case R.id.btnAvTv:
                this.sendKeyWithFeedback(R.id.btnAvTv);
                return;

            case R.id.btnChanelList:
                this.sendKeyWithFeedback(R.id.btnChanelList);
                return;
            case R.id.btnIndex:
                this.sendKeyWithFeedback(R.id.btnIndex);
                return;
            case R.id.btnOne:
                this.sendKeyWithFeedback(R.id.btnOne);
                return;
            case R.id.btnTwo:
                this.sendKeyWithFeedback(R.id.btnTwo);
                return;
            case R.id.btnThree:
                this.sendKeyWithFeedback(R.id.btnThree);
                return;
            case R.id.btnFour:
                this.sendKeyWithFeedback(R.id.btnFour);
                return;
            case R.id.btnFive:
                this.sendKeyWithFeedback(R.id.btnFive);
                return;
            case R.id.btnSix:
                this.sendKeyWithFeedback(R.id.btnSix);
                return;
            case R.id.btnSeven:
                this.sendKeyWithFeedback(R.id.btnSeven);
                return;
            case R.id.btnEight:
                this.sendKeyWithFeedback(R.id.btnEight);
                return;
            case R.id.btnNine:
                this.sendKeyWithFeedback(R.id.btnNine);
                return;
            case R.id.btnZero:
                this.sendKeyWithFeedback(R.id.btnZero);
                return;

            // isShown is also false when an ancestor is hidden, and in that case the dialpad is
            // made visible rather than hidden.
            case R.id.btnNumpad:
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.arrowUp:
                this.sendKeyWithFeedback(R.id.arrowUp);
                return;
            case R.id.arrowLeft:
                this.sendKeyWithFeedback(R.id.arrowLeft);
                return;
            case R.id.arrowRight:
                this.sendKeyWithFeedback(R.id.arrowRight);
                return;
            case R.id.arrowDown:
                this.sendKeyWithFeedback(R.id.arrowDown);
                return;
            case R.id.arrowOk:
                this.sendKeyWithFeedback(R.id.arrowOk);
                return;

            case R.id.btnMenu:
                this.sendKeyWithFeedback(R.id.btnMenu);
                return;
            case R.id.btnR:
                this.sendKeyWithFeedback(R.id.btnR);
                return;
            case R.id.btnG:
                this.sendKeyWithFeedback(R.id.btnG);
                return;
            case R.id.btnY:
                this.sendKeyWithFeedback(R.id.btnY);
                return;
            case R.id.btnB:
                this.sendKeyWithFeedback(R.id.btnB);
                return;

            // Ids not listed, including views with no code, are ignored without sending or
            // vibrating.
            default:
        }
    }
}
