/*
 * Turns this screen's buttons into an infrared TV remote: each tapped button sends a stored
 * infrared pattern through the phone's emitter and then gives a short vibration. On first view
 * creation, onCreateView inflates the layout, finds every button, and converts one space-separated
 * hex code per button with parseIrCode into a comma-separated "frequency,duration,..." string. It
 * stores that string in irCodeTable under the button's view id. onClick passes the tapped view id
 * to sendIrCodeWithVibration, and sendIrCode looks the string up, splits it back into a carrier
 * frequency and an int pattern, and hands both to IrTransmitter. Sending relies on errorNotifier,
 * irTransmitter, irCodeTable and activity, which are set only in onCreateView, so no button can
 * work before that call. Parse and send errors end in errorNotifier.showError() or are swallowed
 * instead of reaching the click handler.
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
import java.util.Iterator;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Registers itself as the click listener of every button, so one onClick routes all taps by view
 * id. Because onCreateView builds its state only while rootView is null, one fragment instance
 * keeps the same view, code table and listeners for its whole life.
 */
public class IrRemoteFragment63 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and then reused. A non-null value is the signal onCreateView uses to skip
     * inflating the layout, finding the views, parsing the codes and attaching the listeners
     * again.
     */
    public View rootView;
    /**
     * Created in onCreateView with the host activity. sendIrCode calls showError on it when the
     * device reports no emitter and when any exception occurs while reading or transmitting a
     * pattern.
     */
    public IrErrorNotifier errorNotifier;
    /**
     * Each ImageView field below is looked up from rootView in onCreateView and used only to
     * attach this fragment as its click listener. The view ids, not these fields, are the keys of
     * irCodeTable.
     */
    public ImageView powerButtonView;
    public ImageView volumeDownView;
    public ImageView volumeUpView;
    public ImageView channelUpView;
    public ImageView channelDownView;
    public ImageView muteButtonView;
    public ImageView avTvButtonView;
    public ImageView channelListButtonView;
    public ImageView indexButtonView;
    public ImageView btnOneView;
    public ImageView btnTwoView;
    public ImageView btnThreeView;
    public ImageView btnFourView;
    public ImageView btnFiveView;
    public ImageView btnSixView;
    public ImageView btnSevenView;
    public ImageView btnEightView;
    public ImageView btnNineView;
    public ImageView btnZeroView;
    /**
     * Exactly one of these two layouts is meant to be visible at a time; the numpad button in
     * onClick swaps them.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView arrowUpView;
    public ImageView arrowLeftView;
    public ImageView arrowRightView;
    public ImageView arrowDownView;
    public ImageView arrowOkView;
    public ImageView menuButtonView;
    public ImageView btnRView;
    public ImageView btnGView;
    public ImageView numpadButtonView;
    public ImageView btnYView;
    public ImageView btnBView;

    /**
     * Maps a button's view id to the string built by parseIrCode. It is a raw SparseArray, so get
     * returns Object, and an id that was never put returns null.
     */
    public SparseArray irCodeTable;
    /**
     * Created in onCreateView. sendIrCode asks it for hasIrEmitter before every transmission, not
     * just once.
     */
    public IrTransmitter irTransmitter;
    /**
     * Reassigned from getActivity on every onCreateView call, even when the cached view is reused.
     * sendIrCodeWithVibration uses it to reach the vibrator service.
     */
    public FragmentActivity activity;

    // Converts a hex IR code into "frequency,duration,duration,..." form.
    public final String parseIrCode(String stringCode) {

        ArrayList irCodeList;
        int originFrequency;
        int i;
        int targetFrequency;


        try {

            // The words are copied into an ArrayList because the fixed-size list from
            // Arrays.asList does not support the remove calls below. A null input throws here, and
            // the catch then returns null.
            irCodeList = new ArrayList(Arrays.asList(stringCode.split(" ")));

            // The header has four words. Each remove(0) shifts the rest down, so these four calls
            // take the first four words in order. The first word is discarded, the second is read
            // as the hex frequency word, and the third and fourth are discarded unread. Every word
            // after them is therefore treated as a duration, however the dropped words would group
            // them. An input with fewer than four words makes remove throw, and the original text
            // is returned.
            irCodeList.remove(0);
            // "006D" parses to 109 and "0048" parses to 72. A word that is not hex throws
            // NumberFormatException, and the original text is returned.
            originFrequency = Integer.parseInt((String)irCodeList.remove(0), 16);
            irCodeList.remove(0);
            irCodeList.remove(0);

            // Index i covers only durations, because all four header words are gone. The
            // double-to-int cast truncates rather than rounds. With "0048" the multiplier is 72 ×
            // 0.241246 = 17.369712, so "001C" (28) becomes 486, "0039" (57) becomes 990, "0072"
            // (114) becomes 1980 and "00E5" (229) becomes 3977.
            for (i = 0; i < irCodeList.size(); i++) {
                // Each duration is scaled by the carrier period in microseconds, replacing the hex
                // text in place. For "006D" (period ≈ 26.296) "0015" (21) becomes "552", "0040"
                // (64) becomes "1682" and "0156" (342) becomes "8993".
                irCodeList.set(i, Integer.toString((int)(Integer.parseInt((String)irCodeList.get(i), 16) * (originFrequency * 0.241246))));
            }

            // Uses 1000000 divided by the same multiplier, truncated. For "0048" that is 1000000 /
            // 17.369712 ≈ 57571.48, which gives 57571. A zero frequency word makes every duration
            // 0 and divides by 0.0, giving Infinity, which the int cast turns into
            // Integer.MAX_VALUE.
            targetFrequency = (int)(1000000/(originFrequency*0.241246));
            // The frequency goes at index 0, which is where sendIrCode expects it. Inserting it
            // before the duration loop would scale it as well.
            irCodeList.add(0, Integer.toString(targetFrequency));

            // stringCode is reused as the output buffer and is cleared only after every word has
            // parsed. An exception anywhere above therefore leaves the caller's own input text as
            // the return value.
            stringCode = "";
            Iterator itr = irCodeList.iterator();

            // The trailing comma is harmless because String.split drops trailing empty strings.
            // For the example above the result begins "38029,8993,4496,552,552,...".
            while (itr.hasNext()) {
                // Each field is appended followed by a comma, one concatenation per word, so a
                // pattern of n durations gives n + 1 fields.
                stringCode = stringCode + (String)itr.next() + ",";
            }

        } catch (Exception e) {

        }


        // On success the first field is always the frequency and the rest are decimal durations.
        // On a parse failure the space-separated input comes back, and sendIrCode cannot read that
        // as a frequency, so the problem shows up as showError when the button is tapped.
        return stringCode;
    }


    /**
     * Looks up the stored string for buttonId, splits it on commas, reads field 0 as the carrier
     * frequency and the rest as the int pattern, and then transmits. It uses irTransmitter,
     * irCodeTable and errorNotifier, which are all assigned in onCreateView.
     */
    public final void sendIrCode(int buttonId) {

        String[] patternArray;
        int irCodeLength;
        int[] irCodeArray;
        int i;

        try {

            // Checked on every send, so on a device without an emitter each tap logs the message
            // and shows the error again.
            if (irTransmitter.hasIrEmitter()) {

                // String.valueOf receives the raw Object from the table. An id with no entry
                // yields the text "null", which gives an empty pattern. Parsing "null" as the
                // frequency then throws, and the catch calls showError.
                patternArray = String.valueOf(irCodeTable.get(buttonId)).split(",");
                // The first field is the frequency, so the pattern has one fewer element than the
                // split. For "38029,8993,4496," that is 3 fields and 2 durations.
                irCodeLength = patternArray.length - 1;
                irCodeArray = new int[irCodeLength];

                for (i = 0; i < irCodeLength; i++) {
                    // The offset of one skips the frequency field. These fields are decimal,
                    // unlike the hex words given to parseIrCode.
                    irCodeArray[i] = Integer.parseInt(patternArray[i + 1]);
                }

                // The frequency is parsed only after the whole pattern array is filled. transmit
                // takes the pattern first and the frequency second.
                irTransmitter.transmit(irCodeArray, Integer.parseInt(patternArray[0]));

            } else {
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }

        } catch (Exception e) {
            // Bad number text and exceptions from transmit both end here, with the same error
            // display as a missing emitter.
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code and then vibrates for 100 ms whether or not the send worked, so every tap is
     * felt even when nothing was transmitted.
     */
    public final void sendIrCodeWithVibration(int buttonId) {

        Vibrator vibrator;

        try {
            // This try only covers anything that still escapes sendIrCode. The vibration below
            // runs after it either way.
            this.sendIrCode(buttonId);
        } catch (Exception e) {

        }

        // "vibrator" is the service name behind Context.VIBRATOR_SERVICE. activity must already
        // have been set by onCreateView.
        vibrator = (Vibrator) this.activity.getSystemService("vibrator");

        // From API 26 the call takes a one-shot VibrationEffect, and -1 is
        // VibrationEffect.DEFAULT_AMPLITUDE. The return keeps the older vibrate(long) call below
        // from also running.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
            return;
        }

        // Below API 26 only the call that takes a duration in milliseconds is available.
        vibrator.vibrate(100L);

    }

    /**
     * Each case passes the id it matched, so a button's code is found under the same view id it
     * has in the layout. The numpad button is the only case that sends nothing. Ids not listed
     * here fall through the switch and do nothing.
     */
    @Override
    public final void onClick(View view) {
        // Every id in this switch except btnNumpad has a matching irCodeTable.put in onCreateView.
        // A new button needs both a case here and a table entry, or its tap ends in showError.
        switch (view.getId()) {

            case R.id.btnPower:
                this.sendIrCodeWithVibration(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                this.sendIrCodeWithVibration(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                this.sendIrCodeWithVibration(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                this.sendIrCodeWithVibration(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                this.sendIrCodeWithVibration(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                this.sendIrCodeWithVibration(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                this.sendIrCodeWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                this.sendIrCodeWithVibration(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                this.sendIrCodeWithVibration(R.id.btnIndex);
                break;

            case R.id.btnOne:
                this.sendIrCodeWithVibration(R.id.btnOne);
                break;

            case R.id.btnTwo:
                this.sendIrCodeWithVibration(R.id.btnTwo);
                break;

            case R.id.btnThree:
                this.sendIrCodeWithVibration(R.id.btnThree);
                break;

            case R.id.btnFour:
                this.sendIrCodeWithVibration(R.id.btnFour);
                break;

            case R.id.btnFive:
                this.sendIrCodeWithVibration(R.id.btnFive);
                break;

            case R.id.btnSix:
                this.sendIrCodeWithVibration(R.id.btnSix);
                break;

            case R.id.btnSeven:
                this.sendIrCodeWithVibration(R.id.btnSeven);
                break;

            case R.id.btnEight:
                this.sendIrCodeWithVibration(R.id.btnEight);
                break;

            case R.id.btnNine:
                this.sendIrCodeWithVibration(R.id.btnNine);
                break;

            case R.id.btnZero:
                this.sendIrCodeWithVibration(R.id.btnZero);
                break;

            case R.id.arrowUp:
                this.sendIrCodeWithVibration(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                this.sendIrCodeWithVibration(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                this.sendIrCodeWithVibration(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                this.sendIrCodeWithVibration(R.id.arrowDown);
                break;

            case R.id.arrowOk:
                this.sendIrCodeWithVibration(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                this.sendIrCodeWithVibration(R.id.btnMenu);
                break;

            case R.id.btnR:
                this.sendIrCodeWithVibration(R.id.btnR);
                break;

            case R.id.btnG:
                this.sendIrCodeWithVibration(R.id.btnG);
                break;

            case R.id.btnY:
                this.sendIrCodeWithVibration(R.id.btnY);
                break;

            case R.id.btnB:
                this.sendIrCodeWithVibration(R.id.btnB);
                break;

            case R.id.btnNumpad:
                // Toggles between the dial pad and the number buttons
                if (dialpadLayout.isShown()) {

                    // isShown is true only when the dial pad and all its ancestors are visible and
                    // attached. If an ancestor is hidden, the else branch runs instead and makes
                    // the dial pad visible.
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);

                    break;
                } else {

                    // This branch neither vibrates nor transmits; it only swaps which layout is
                    // visible.
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    break;

                }


        }
    }

    /**
     * Builds the whole remote the first time it runs: views, code table, listeners and
     * transmitter. Later calls skip that work and return the same view object, so the table is
     * parsed once per fragment instance.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        // Assigned before the rootView check, so it follows the current host activity even when
        // the cached view is returned.
        activity = this.getActivity();

        if (this.rootView == null) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, viewGroup, false);

            // Created before any listener is attached, so it exists by the time a click can reach
            // sendIrCode.
            this.errorNotifier = new IrErrorNotifier(this.getActivity());

            // Every id looked up here must exist in the inflated layout. A missing one leaves its
            // field null, and the matching setOnClickListener call below then throws.
            this.powerButtonView = (ImageView) this.rootView.findViewById(R.id.btnPower);
            this.volumeDownView = (ImageView) this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpView = (ImageView) this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpView = (ImageView) this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownView = (ImageView) this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButtonView = (ImageView) this.rootView.findViewById(R.id.btnMute);
            this.avTvButtonView = (ImageView) this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButtonView = (ImageView) this.rootView.findViewById(R.id.btnChanelList);
            this.indexButtonView = (ImageView) this.rootView.findViewById(R.id.btnIndex);
            this.btnOneView = (ImageView) this.rootView.findViewById(R.id.btnOne);
            this.btnTwoView = (ImageView) this.rootView.findViewById(R.id.btnTwo);
            this.btnThreeView = (ImageView) this.rootView.findViewById(R.id.btnThree);
            this.btnFourView = (ImageView) this.rootView.findViewById(R.id.btnFour);
            this.btnFiveView = (ImageView) this.rootView.findViewById(R.id.btnFive);
            this.btnSixView = (ImageView) this.rootView.findViewById(R.id.btnSix);
            this.btnSevenView = (ImageView) this.rootView.findViewById(R.id.btnSeven);
            this.btnEightView = (ImageView) this.rootView.findViewById(R.id.btnEight);
            this.btnNineView = (ImageView) this.rootView.findViewById(R.id.btnNine);
            this.btnZeroView = (ImageView) this.rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpView = (ImageView) this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftView = (ImageView) this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightView = (ImageView) this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownView = (ImageView) this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkView = (ImageView) this.rootView.findViewById(R.id.arrowOk);
            this.menuButtonView = (ImageView) this.rootView.findViewById(R.id.btnMenu);
            this.btnRView = (ImageView) this.rootView.findViewById(R.id.btnR);
            this.btnGView = (ImageView) this.rootView.findViewById(R.id.btnG);
            this.numpadButtonView = (ImageView) this.rootView.findViewById(R.id.btnNumpad);
            this.btnYView = (ImageView) this.rootView.findViewById(R.id.btnY);
            this.btnBView = (ImageView) this.rootView.findViewById(R.id.btnB);

            // The table is filled before any listener is attached, and each code is parsed once
            // here rather than on every tap. It holds one entry for each id that onClick sends
            // for, keyed by that view id.
            this.irCodeTable = new SparseArray();

            // Most codes begin "0000 006D" and differ only in their duration words, so their
            // parsed strings share the same leading frequency.
            this.irCodeTable.put(R.id.imgVolumeDown, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.imgVolumeUp, this.parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            this.irCodeTable.put(R.id.imgChannalUp, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E44"));
            this.irCodeTable.put(R.id.imgChannalDown, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnMute, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnAvTv, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            // This code and the next begin with different frequency words, "006C" and "0048".
            // Their third and fourth words also differ from the others, but parseIrCode drops
            // both, so only the frequency word and the durations affect the result.
            this.irCodeTable.put(R.id.btnChanelList, this.parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            this.irCodeTable.put(R.id.btnIndex, this.parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 020D"));
            this.irCodeTable.put(R.id.btnOne, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnTwo, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E44"));
            this.irCodeTable.put(R.id.btnThree, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnFour, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnFive, this.parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnSix, this.parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnSeven, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E44"));
            this.irCodeTable.put(R.id.btnEight, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnNine, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnZero, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnPower, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnMenu, this.parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnR, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 05EC 0156 0056 0014 0E44"));
            this.irCodeTable.put(R.id.btnG, this.parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnY, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.btnB, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));
            this.irCodeTable.put(R.id.arrowUp, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.arrowLeft, this.parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            this.irCodeTable.put(R.id.arrowRight, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
            this.irCodeTable.put(R.id.arrowDown, this.parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
            this.irCodeTable.put(R.id.arrowOk, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));

            // Listeners are attached only after the table is filled. The fragment itself is the
            // listener for every button, including the numpad toggle, and onClick tells them apart
            // by view id.
            this.powerButtonView.setOnClickListener(this);
            this.volumeDownView.setOnClickListener(this);
            this.volumeUpView.setOnClickListener(this);
            this.channelUpView.setOnClickListener(this);
            this.channelDownView.setOnClickListener(this);
            this.muteButtonView.setOnClickListener(this);
            this.avTvButtonView.setOnClickListener(this);
            this.channelListButtonView.setOnClickListener(this);
            this.indexButtonView.setOnClickListener(this);
            this.btnOneView.setOnClickListener(this);
            this.btnTwoView.setOnClickListener(this);
            this.btnThreeView.setOnClickListener(this);
            this.btnFourView.setOnClickListener(this);
            this.btnFiveView.setOnClickListener(this);
            this.btnSixView.setOnClickListener(this);
            this.btnSevenView.setOnClickListener(this);
            this.btnEightView.setOnClickListener(this);
            this.btnNineView.setOnClickListener(this);
            this.btnZeroView.setOnClickListener(this);
            this.arrowUpView.setOnClickListener(this);
            this.arrowLeftView.setOnClickListener(this);
            this.arrowRightView.setOnClickListener(this);
            this.arrowDownView.setOnClickListener(this);
            this.arrowOkView.setOnClickListener(this);
            this.menuButtonView.setOnClickListener(this);
            this.btnRView.setOnClickListener(this);
            this.btnGView.setOnClickListener(this);
            this.numpadButtonView.setOnClickListener(this);
            this.btnYView.setOnClickListener(this);
            this.btnBView.setOnClickListener(this);

            ConsumerIrManager manager = (ConsumerIrManager) this.activity.getSystemService("consumer_ir");
            // Created in the same pass as the listeners, before the view is returned, so it is set
            // before the first click is delivered.
            this.irTransmitter = new IrTransmitter(this.activity);

            // Exceptions from the emitter queries are swallowed here, so the view is still
            // returned even if the infrared service fails. The same emitter check is repeated on
            // every send.
            try {

                this.irTransmitter.hasIrEmitter();

                if (this.irTransmitter.hasIrEmitter()) {

                    for (android.hardware.ConsumerIrManager.CarrierFrequencyRange frequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        frequencyRange.getMinFrequency();
                        frequencyRange.getMaxFrequency();
                    }
                }

            } catch (Exception e) {

            }

        }

        // After the first call, this is the same cached view, with its table and listeners already
        // in place.
        return this.rootView;
    }

}
