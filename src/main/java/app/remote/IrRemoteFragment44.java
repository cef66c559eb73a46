/*
 * Drives an infrared TV remote screen. On its first view creation it inflates the layout, binds
 * the buttons, converts a table of hex code strings into comma-separated frequency and duration
 * strings keyed by button view id, and registers itself as the click listener. A click uses the
 * clicked view's id as the key into that table, parses the string back into ints, and hands them
 * to IrTransmitter. Each send is followed by a 100 ms vibration. The numpad button instead swaps
 * two layouts. Send failures are routed to IrErrorNotifier. Clicks rely on the commands,
 * transmitter and activity fields that onCreateView fills in.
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
import android.view.View.OnClickListener;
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
 * The fragment is its own OnClickListener, so one onClick switch serves every bound button. All
 * view, table and transmitter fields are null until onCreateView has run once.
 */
public class IrRemoteFragment44 extends Fragment implements
        OnClickListener {
    /**
     * Raw SparseArray from view id to a string such as "41451,416,832,": the carrier value first,
     * then durations, with a trailing comma. Values are read back through String.valueOf, so the
     * raw element type does no harm.
     */
    public SparseArray commands;
    public FragmentActivity activity;
    /**
     * Cached after the first inflation; a non-null value makes onCreateView skip all setup and
     * return this same view.
     */
    public View rootView;
    public ImageView powerButton,
            volumeDownButton, volumeUpButton, channelUpButton, channelDownButton,
            muteButton, avTvButton, channelListButton, indexButton, oneButton,
            twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton,
            arrowRightButton, arrowDownButton, arrowOkButton, menuButton,
            rButton, gButton, yButton, bButton, numpadButton;
    /**
     * After the numpad toggle runs, one of these two is VISIBLE and the other GONE; before any
     * toggle their visibility is whatever the layout declares.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Receives showError() for every send failure, whether there is no emitter or an exception
     * occurs.
     */
    public IrErrorNotifier fallbackNotifier;
    /**
     * Created in onCreateView; transmitCommand dereferences it, so a send before view creation
     * throws and ends in showError().
     */
    public IrTransmitter transmitter;

    // Converts a Pronto hex code into a comma-separated carrier frequency followed by the burst durations.
    public final String buildPattern(String pattern) {
        // Words are split on single spaces. The first word is discarded, the second becomes the
        // carrier value, the third and fourth are discarded, and each remaining word becomes a
        // duration. Invented example: "0000 0064 0001 0000 0010 0020" becomes "41451,416,832,".
        try {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList for the remove calls
            // below to work. Two adjacent spaces yield an empty token, which parseInt rejects, so
            // the input comes back unchanged.
            ArrayList<String> strList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

            // After this removal the carrier word sits at index 0, so the next remove(0) returns
            // it.
            strList.remove(0);

            // Integer.parseInt with radix 16 takes the word as hex, so "0064" gives 100. A non-hex
            // word throws NumberFormatException and aborts the whole conversion.
            int freq = Integer.parseInt(strList.remove(0), 16);
            // Double arithmetic truncated by the cast: 100 * 0.241246 = 24.1246, and 1000000 /
            // 24.1246 ≈ 41451.46, which gives 41451. A carrier word of "0000" divides by 0.0,
            // giving Infinity, which the cast turns into Integer.MAX_VALUE.
            freq = (int) (1000000 / (freq * 0.241246));


            // These two words are dropped without being used, so the loop below converts every
            // word that remains whatever their values say about the count.
            strList.remove(0);
            strList.remove(0);

            for (int i = 0; i < strList.size(); i++) {
                // Each remaining word is replaced in place by its hex value times 26: "0010" is 16
                // * 26 = 416, and "0020" is 32 * 26 = 832. The product is int, so only very long
                // hex words could overflow.
                strList.set(i, Integer.toString(Integer.parseInt(strList.get(i), 16) * 26));
            }

            // Puts the carrier at index 0, which is the position transmitCommand reads it from.
            strList.add(0, Integer.toString(freq));

            // The parameter is overwritten only here, after all parsing has succeeded, so any
            // earlier exception leaves the original text to be returned. Each element is followed
            // by a comma, leaving a trailing comma that String.split drops later.
            pattern = "";
            for (String str : strList) {
                pattern += str + ",";
            }
        } catch (Exception e) {
        }

        // On failure this is the untouched input. For example, fewer than four words makes a
        // remove(0) throw IndexOutOfBoundsException. That raw text is then stored in commands and
        // fails only when transmitCommand parses it.
        return pattern;
    }

    /**
     * Sends the stored pattern for a view id. Every failure, including a missing id or an
     * unparseable entry, ends in fallbackNotifier.showError() rather than an exception.
     */
    public final void transmitCommand(int id) {
        // The stored string is split on commas; element 0 becomes the carrier argument and the
        // rest become the pattern array. With "41451,416,832," the split gives three elements,
        // because trailing empty strings are dropped, so the pattern is [416, 832] and the carrier
        // is 41451.
        try {
            // Asked on every send rather than cached, so the answer reflects the transmitter at
            // click time.
            if (transmitter.hasIrEmitter()) {
                // For an id with no entry, get returns null and String.valueOf(Object) yields
                // "null". Parsing that fails at tempStr[0], which is how a missing id reaches the
                // catch block.
                String[] tempStr = String.valueOf(commands.get(id)).split(",");

                // One slot fewer than the split result, because element 0 is the carrier. A string
                // with no commas gives an empty array, and parsing element 0 then decides success.
                int[] pattern = new int[tempStr.length - 1];
                for (int i = 0; i < tempStr.length - 1; i++)
                    pattern[i] = Integer.parseInt(tempStr[i + 1]);

                // The argument order is the duration array first, then the carrier parsed from the
                // first element.
                transmitter.transmit(pattern, Integer.parseInt(tempStr[0]));
            } else {
                Log.e("LOG", "not supported options");
                // Runs on the no-emitter path without throwing, so the vibration in
                // sendWithVibration still follows.
                fallbackNotifier.showError();
            }

        } catch (Exception e) {
            // Catches parse errors, the null-transmitter case and anything thrown by transmit(),
            // so a failed send never propagates to the click handler.
            fallbackNotifier.showError();
        }
    }

    /**
     * Attempts the send, then vibrates for 100 ms whether or not the send succeeded. The vibration
     * gives feedback on every press of a sending button.
     */
    public final void sendWithVibration(int id) {
        try {
            // transmitCommand already catches its own failures; this guard covers an exception
            // thrown from inside its catch block, such as one from showError(), so the vibration
            // is still reached.
            transmitCommand(id);
        } catch (Exception e) {}

        // Uses the activity stored by onCreateView, so this needs the view to have been created
        // first.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); older devices take the vibrate(long)
        // overload with the same 100 ms duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Each sending case passes the clicked view's id straight through as the commands key. Adding
     * a button therefore needs a case here, a commands entry and a listener registration in
     * onCreateView. An id with a case but no entry reaches showError() and still vibrates.
     */
    @Override
    public final void onClick(View view) {

        // Switching on R.id values as case labels requires them to be compile-time constants,
        // which holds for resource ids in an application module.
        switch (view.getId()) {
            case R.id.btnPower:
                sendWithVibration(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                sendWithVibration(R.id.imgVolumeDown);
                break;

            case R.id.imgChannalDown:
                sendWithVibration(R.id.imgChannalDown);
                break;

            case R.id.btnOne:
                sendWithVibration(R.id.btnOne);
                break;

            case R.id.btnFour:
                sendWithVibration(R.id.btnFour);
                break;

            case R.id.btnSeven:
                sendWithVibration(R.id.btnSeven);
                break;

            case R.id.btnChanelList:
                sendWithVibration(R.id.btnChanelList);
                break;

            case R.id.imgVolumeUp:
                sendWithVibration(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                sendWithVibration(R.id.imgChannalUp);
                break;

            case R.id.btnTwo:
                sendWithVibration(R.id.btnTwo);
                break;

            case R.id.btnFive:
                sendWithVibration(R.id.btnFive);
                break;

            case R.id.btnEight:
                sendWithVibration(R.id.btnEight);
                break;

            case R.id.btnAvTv:
                sendWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnThree:
                sendWithVibration(R.id.btnThree);
                break;

            case R.id.btnSix:
                sendWithVibration(R.id.btnSix);
                break;

            case R.id.btnNine:
                sendWithVibration(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendWithVibration(R.id.btnZero);
                break;

            case R.id.btnIndex:
                sendWithVibration(R.id.btnIndex);
                break;

            case R.id.btnMute:
                sendWithVibration(R.id.btnMute);
                break;

            case R.id.btnR:
                sendWithVibration(R.id.btnR);
                break;

            case R.id.btnG:
                sendWithVibration(R.id.btnG);
                break;

            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                break;

            case R.id.btnY:
                sendWithVibration(R.id.btnY);
                break;

            case R.id.btnB:
                sendWithVibration(R.id.btnB);
                break;

            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                break;

            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                break;

            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                break;

            // The numpad button sends nothing and does not vibrate; it only swaps which of the two
            // layouts is visible.
            case R.id.btnNumpad:
                // isShown() is false if the dialpad or any ancestor is not visible, so a hidden
                // parent also routes the toggle to the branch that makes the dialpad VISIBLE.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            // Clicks from views with any other id are ignored.
            default:
                break;
        }
    }

    /**
     * Runs the full setup only while rootView is null, so inflation, the buildPattern conversions
     * and listener registration happen once per fragment instance. Later calls just return the
     * cached view. The activity field is refreshed on every call, because the host activity can
     * change between calls.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed before the rootView check, so sendWithVibration and the transmitter setup use
        // the current host.
        activity = getActivity();

        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Created before any listener is registered, so the notifier exists before a click can
            // reach transmitCommand.
            fallbackNotifier = new IrErrorNotifier(getActivity());

            // Each cast must match the widget type declared in all_ir_fragments; a mismatch throws
            // ClassCastException here, and a missing id leaves the field null, which fails at its
            // setOnClickListener call.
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
            // These two RelativeLayouts are the ones the btnNumpad case toggles between.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);

            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            rButton = (ImageView) rootView.findViewById(R.id.btnR);
            gButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yButton = (ImageView) rootView.findViewById(R.id.btnY);
            bButton = (ImageView) rootView.findViewById(R.id.btnB);

            // Each entry is converted once here, keyed by the same view id that onClick passes to
            // sendWithVibration. A string that buildPattern cannot parse is stored as its raw text
            // and only fails, through showError(), when its button is pressed.
            commands = new SparseArray();
            commands.put(R.id.imgVolumeDown, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.imgVolumeUp, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.imgChannalUp, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.imgChannalDown, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
            commands.put(R.id.btnMute, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnAvTv, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnChanelList, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
            commands.put(R.id.btnIndex, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
            commands.put(R.id.btnOne, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnTwo, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
            commands.put(R.id.btnThree, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnFour, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnFive, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnSix, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnSeven, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
            commands.put(R.id.btnEight, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E4F"));
            commands.put(R.id.btnNine, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnZero, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnPower, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnMenu, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnR, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnG, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnY, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.btnB, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.arrowUp, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.arrowLeft, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
            commands.put(R.id.arrowRight, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
            commands.put(R.id.arrowDown, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
            commands.put(R.id.arrowOk, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

            // Every bound button shares this fragment as its listener, so all clicks funnel into
            // the single onClick switch.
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
            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            // The numpad button is registered like the others, but its case in onClick toggles the
            // layouts instead of sending.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The only place the transmitter is created; transmitCommand reads this field on every
            // send.
            transmitter = new IrTransmitter(this.activity);

            // Exceptions from querying the emitter and its carrier ranges are swallowed, so view
            // creation still returns the inflated view.
            try {
                transmitter.hasIrEmitter();
                if(transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencyRanges = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : frequencyRanges) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ex) {}
        }

        // Returns the same cached view on every call after the first.
        return rootView;
    }
}
