/*
 * Drives an infrared TV remote screen. onCreateView inflates one layout and looks up thirty
 * buttons. For each of twenty-nine keys it turns a fixed hex code string into a comma-separated
 * frequency-and-pulse list and stores it in irCommands under that key's view id. Every button
 * sends its clicks to onClick, which either swaps the dialpad and number layouts or passes the
 * clicked id to sendCommand. sendCommand splits the stored string back into a carrier frequency
 * and an int pulse array, hands both to IrTransmitter, reports failures through IrErrorNotifier,
 * then vibrates briefly. Setup runs only while rootView is null, so the fields it fills are shared
 * by every later click.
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
 * The fragment is its own click listener, so one onClick handles all thirty buttons, and the keys
 * share a single lookup table.
 */
public class IrRemoteFragment82 extends Fragment implements View.OnClickListener {
    public ImageView blueButton;
    public ImageView channelDownButton;
    public ImageView channelListButton;
    public ImageView channelUpButton;
    /**
     * Only one of dialpadLayout and numbersLayout is made visible at a time by the numpad button;
     * both are looked up once in onCreateView.
     */
    public RelativeLayout dialpadLayout;
    public ImageView eightButton;
    public ImageView fiveButton;
    public ImageView fourButton;
    public ImageView greenButton;
    /**
     * Created once from the activity in onCreateView; sendCommand calls showError on it for every
     * failure path, whether no emitter, a missing entry or a parse error.
     */
    public IrErrorNotifier irErrorNotifier;
    /**
     * Keyed by the button's view id, valued with the output of encodePattern, which is the carrier
     * frequency followed by pulse lengths, comma-separated. The numpad id has no entry because
     * onClick never sends it.
     */
    public SparseArray<String> irCommands;
    /**
     * Assigned after the click listeners in the same main-thread onCreateView call, so it exists
     * before any click can reach sendCommand.
     */
    public IrTransmitter irTransmitter;
    public ImageView menuButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public RelativeLayout numbersLayout;
    public ImageView numpadButton;
    public ImageView oneButton;
    public ImageView powerButton;
    public ImageView redButton;
    /**
     * Null until the first onCreateView. Its non-null value both skips the one-time setup on later
     * calls and is the view returned each time.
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
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    /**
     * Refreshed on every onCreateView call, even when setup is skipped. sendCommand uses it to get
     * the vibrator service.
     */
    public FragmentActivity activity;
    public ImageView arrowUpButton;
    public ImageView avTvButton;
    public ImageView indexButton;

    // Converts a Pronto hex code into a comma-separated list: carrier frequency first, then pulse durations.
    public final String encodePattern(String irPattern) {
        try {
            // Tokens are split on single spaces, so the input must use exactly one space between
            // four-digit hex words; the list is a mutable copy because items are removed and
            // replaced.
            ArrayList<String> irArray = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
            // The first word is dropped without being checked. The second word, parsed as hex,
            // becomes the frequency. The next two words are also dropped, so the pulse count comes
            // from the remaining tokens, not from the header.
            irArray.remove(0);
            int frequency = Integer.parseInt(irArray.remove(0), 16);
            irArray.remove(0);
            irArray.remove(0);
            // Each remaining hex word is replaced in place by its value times 26. For example,
            // 0156 is 342, giving 8892; 00AB is 171, giving 4446; 0015 is 21, giving 546.
            for (int g = 0; g < irArray.size(); g++) {
                irArray.set(g, Integer.toString(Integer.parseInt(irArray.get(g), 16) * 26));
            }
            // Frequency word 006D is 109, and 109 * 0.241246 is about 26.2958. One million divided
            // by that is about 38028.9, which the int cast truncates to 38028. The result is
            // inserted at index 0, so the output begins with "38028,8892,4446,546,".
            irArray.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));
            // The loop leaves a trailing comma after the last value. String.split in sendCommand
            // discards trailing empty strings, so it adds no extra element.
            irPattern = "";
            for (String c : irArray) {
                irPattern += c + ",";
            }
        } catch (Exception e) {
        }
        // If any step above throws, such as fewer than four tokens or a non-hex word, the catch is
        // silent and the input string is returned unchanged. sendCommand then fails to parse it
        // and shows the error.
        return irPattern;
    }


    // Transmits the stored pattern for the given view id, then gives a short vibration.
    public final void sendCommand(int id) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // A key with no entry gives null, which String.valueOf turns into the text "null".
                // That yields one token and an empty pulse array, and parsing it as the frequency
                // throws into the catch below.
                String[] pattern = String.valueOf(this.irCommands.get(id)).split(",");
                // Element 0 is the frequency, so the pulse array is one shorter than the token
                // list and is filled from index 1 onward.
                int[] irIntPattern = new int[(pattern.length - 1)];
                for (int g = 0; g < irIntPattern.length; g++) {
                    irIntPattern[g] = Integer.parseInt(pattern[g + 1]);
                }
                // transmit takes the pulses first and the frequency second, the reverse of their
                // order in the stored string.
                this.irTransmitter.transmit(irIntPattern, Integer.parseInt(pattern[0]));
            } else {
                // Without an emitter nothing is parsed or sent, but the vibration below still
                // happens, as it does after any caught exception.
                Log.e("LOG", "not supported options");
                this.irErrorNotifier.showError();
            }
        } catch (Exception e2) {
            this.irErrorNotifier.showError();
        }
        // This runs after the try/catch whatever its outcome, so each press vibrates for 100 ms
        // whether or not a signal went out.
        Vibrator vibro = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26. Older devices use the deprecated vibrate(long)
        // with the same 100 ms duration; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        if (Build.VERSION.SDK_INT >= 26) {
            vibro.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibro.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {
        // The case groups differ only in layout. Every case except the numpad passes the clicked
        // view's id to sendCommand, so adding a key needs a case here, an irCommands entry and a
        // setOnClickListener call.
        switch (v.getId()) {
            case R.id.btnPower:
                sendCommand(R.id.btnPower);
                return;
            case R.id.imgVolumeDown:
                sendCommand(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendCommand(R.id.imgVolumeUp);
                return;
            case R.id.imgChannalUp:
            case R.id.imgChannalDown:
                sendCommand(v.getId());
                return;
            case R.id.btnMute:
            case R.id.btnAvTv:
            case R.id.btnChanelList:
            case R.id.btnIndex:
            case R.id.btnSix:
            case R.id.btnSeven:
            case R.id.btnEight:
            case R.id.btnNine:
            case R.id.btnZero:
                sendCommand(v.getId());
                return;
            case R.id.btnOne:
            case R.id.btnTwo:
            case R.id.btnThree:
            case R.id.btnFour:
            case R.id.btnFive:
            case R.id.arrowUp:
            case R.id.arrowLeft:
            case R.id.arrowRight:
            case R.id.arrowDown:
            case R.id.arrowOk:
            case R.id.btnMenu:
            case R.id.btnR:
            case R.id.btnG:
            case R.id.btnY:
            case R.id.btnB:
                sendCommand(v.getId());
                return;
            // isShown is true only when the dialpad and all its ancestors are visible. Pressing
            // the numpad hides whichever of the two layouts is showing and shows the other.
            case R.id.btnNumpad:
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            // Any other id is ignored. Only the thirty buttons registered in onCreateView can
            // reach this method.
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String zeroWave;
        String nineWave;
        String eightWave;
        String sevenWave;
        String sixWave;
        String fiveWave;
        String fourWave;
        String threeWave;
        String twoWave;
        String oneWave;
        String indexWave;
        // Set before the rootView check so that sendCommand's vibrator lookup uses the current
        // activity after the view is reused.
        this.activity = getActivity();
        // Inflation, lookups, table building and listener registration happen once per fragment
        // instance. Later calls return the same view without redoing the hex conversion.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.irErrorNotifier = new IrErrorNotifier(getActivity());
            this.powerButton = this.rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = this.rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = this.rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = this.rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = this.rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = this.rootView.findViewById(R.id.btnMute);
            this.avTvButton = this.rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = this.rootView.findViewById(R.id.btnChanelList);
            this.indexButton = this.rootView.findViewById(R.id.btnIndex);
            this.oneButton = this.rootView.findViewById(R.id.btnOne);
            this.twoButton = this.rootView.findViewById(R.id.btnTwo);
            this.threeButton = this.rootView.findViewById(R.id.btnThree);
            this.fourButton = this.rootView.findViewById(R.id.btnFour);
            this.fiveButton = this.rootView.findViewById(R.id.btnFive);
            this.sixButton = this.rootView.findViewById(R.id.btnSix);
            this.sevenButton = this.rootView.findViewById(R.id.btnSeven);
            this.eightButton = this.rootView.findViewById(R.id.btnEight);
            this.nineButton = this.rootView.findViewById(R.id.btnNine);
            this.zeroButton = this.rootView.findViewById(R.id.btnZero);
            this.dialpadLayout = this.rootView.findViewById(R.id.rlDialpad);
            this.numbersLayout = this.rootView.findViewById(R.id.rlNumbers);
            this.arrowUpButton = this.rootView.findViewById(R.id.arrowUp);
            this.arrowLeftButton = this.rootView.findViewById(R.id.arrowLeft);
            this.arrowRightButton = this.rootView.findViewById(R.id.arrowRight);
            this.arrowDownButton = this.rootView.findViewById(R.id.arrowDown);
            this.arrowOkButton = this.rootView.findViewById(R.id.arrowOk);
            this.menuButton = this.rootView.findViewById(R.id.btnMenu);
            this.redButton = this.rootView.findViewById(R.id.btnR);
            this.greenButton = this.rootView.findViewById(R.id.btnG);
            this.numpadButton = this.rootView.findViewById(R.id.btnNumpad);
            this.yellowButton = this.rootView.findViewById(R.id.btnY);
            this.blueButton = this.rootView.findViewById(R.id.btnB);
            // Every put below runs encodePattern at setup time, so clicks only split an already
            // converted string.
            this.irCommands = new SparseArray<>();

            // Most entries share the header "0000 006D 0022 0002". Its last two words are
            // discarded by encodePattern, so they do not limit how many pulses are kept.
            this.irCommands.put(R.id.imgVolumeDown,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
            this.irCommands.put(R.id.imgVolumeUp,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            this.irCommands.put(R.id.imgChannalUp,
                    encodePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
            this.irCommands.put(R.id.imgChannalDown,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));

            // This header has 0000 and 0024 as its third and fourth words. Because encodePattern
            // drops both unread, this entry is converted the same way as the others.
            this.irCommands.put(R.id.btnMute,
                    encodePattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));

            this.irCommands.put(R.id.btnAvTv,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));

            // This entry is much shorter than the rest but has the same frequency word 006D, so it
            // too starts with 38028. Its 22 pulse words become 22 ints.
            this.irCommands.put(R.id.btnChanelList,
                    encodePattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));

            // Each local is assigned once and used only in the put that follows it.
            indexWave = "0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnIndex, encodePattern(indexWave));
            oneWave = "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D";
            this.irCommands.put(R.id.btnOne, encodePattern(oneWave));
            twoWave = "0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnTwo, encodePattern(twoWave));
            threeWave = "0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D";
            this.irCommands.put(R.id.btnThree, encodePattern(threeWave));
            fourWave = "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnFour, encodePattern(fourWave));
            fiveWave = "0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnFive, encodePattern(fiveWave));
            sixWave = "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnSix, encodePattern(sixWave));
            sevenWave = "0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnSeven, encodePattern(sevenWave));
            eightWave = "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D";
            this.irCommands.put(R.id.btnEight, encodePattern(eightWave));
            nineWave = "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnNine, encodePattern(nineWave));
            zeroWave = "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E";
            this.irCommands.put(R.id.btnZero, encodePattern(zeroWave));
            // Each key's string is stored under the same view id that onClick passes to
            // sendCommand. A mismatched id would leave that key's lookup returning null.
            this.irCommands.put(R.id.btnPower,
                    encodePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 04D8"));

            this.irCommands.put(R.id.btnMenu,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

            this.irCommands.put(R.id.btnR,
                    encodePattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
            // Its pulse words are parsed as hex and multiplied by 26 like any other, so different
            // pulse values need no special handling.
            this.irCommands.put(R.id.btnG,
                    encodePattern("0000 006D 0000 0024 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0157 0055 0015 04D8"));

            this.irCommands.put(R.id.btnY,
                    encodePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));
            this.irCommands.put(R.id.btnB,
                    encodePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));

            this.irCommands.put(R.id.arrowUp,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));

            this.irCommands.put(R.id.arrowLeft,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));

            this.irCommands.put(R.id.arrowRight,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

            this.irCommands.put(R.id.arrowDown,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

            this.irCommands.put(R.id.arrowOk,
                    encodePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));

            // The numpad is registered here along with the other buttons, but it has no irCommands
            // entry because onClick handles it before sendCommand.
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
            ConsumerIrManager irManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the current activity and kept for the fragment's lifetime. sendCommand
            // checks hasIrEmitter on it before every transmit.
            this.irTransmitter = new IrTransmitter(this.activity);
            try {
                this.irTransmitter.hasIrEmitter();
            } catch (Exception exep) {
            }
            try {
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange irffr : this.irTransmitter.getCarrierFrequencies()) {
                        irffr.getMinFrequency();
                        irffr.getMaxFrequency();
                    }
                }
            } catch (Exception exep2) {
            }
        }
        // The cached view is returned on every call, so views and listeners set during the first
        // inflation stay in place.
        return this.rootView;
    }
}
