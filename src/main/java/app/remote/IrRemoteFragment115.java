/*
 * Builds a fixed infrared remote-control screen: every key on the inflated layout is bound to a
 * pulse pattern, and a tap sends that pattern through the device's IR emitter and then vibrates
 * the phone. onCreateView runs once per fragment instance to create the view. It converts each hex
 * command string with buildCommand into a comma-separated "frequency,duration,..." string and
 * stores it in commandsByButton under the key's view id. It also creates the IrTransmitter.
 * onClick passes the tapped id to pressKey, which calls transmitCode; transmitCode looks the
 * string up, splits it into numbers and hands them to the transmitter, or shows an error through
 * errorHelper. transmitCode therefore depends on onCreateView having filled commandsByButton and
 * created irTransmitter.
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
 * A fragment that listens to all its own key views. It holds the view references, the
 * id-to-command table, the transmitter and the error notifier as public mutable fields.
 */
public class IrRemoteFragment115 extends Fragment implements View.OnClickListener {
    public ImageView arrowDownButton;
    public ImageView arrowLeftButton;
    public ImageView arrowOkButton;
    public ImageView arrowRightButton;
    public ImageView arrowUpButton;
    /**
     * Host activity, reassigned on every onCreateView call. pressKey uses it to reach the vibrator
     * service, so a tap before the first onCreateView would fail with a null reference.
     */
    public FragmentActivity activity;
    public ImageView avTvButton;
    /**
     * Digit-key container, shown or hidden opposite to dialpadLayout by the numpad toggle in
     * onClick.
     */
    public RelativeLayout numbersLayout;
    public ImageView gButton;
    public ImageView indexButton;
    public ImageView menuButton;
    public ImageView channelListButton;
    /**
     * Raw SparseArray keyed by the R.id of each key view. Each value is the String returned by
     * buildCommand for that key, so lookups come back as Object and are turned into text with
     * String.valueOf.
     */
    public SparseArray commandsByButton;
    public ImageView channelDownButton;
    public ImageView channelUpButton;
    public ImageView eightButton;
    /**
     * Container toggled against numbersLayout; at any point after a numpad tap exactly one of the
     * two is visible.
     */
    public RelativeLayout dialpadLayout;
    public ImageView fiveButton;
    public ImageView fourButton;
    /**
     * Created once with the view and called from transmitCode whenever no emitter is reported or
     * any step of sending throws.
     */
    public IrErrorNotifier errorHelper;
    /**
     * Created at the end of view setup; transmitCode calls hasIrEmitter and transmit on it for
     * every key press.
     */
    public IrTransmitter irTransmitter;
    public ImageView numpadButton;
    public ImageView muteButton;
    public ImageView nineButton;
    public ImageView oneButton;
    public ImageView powerButton;
    /**
     * Cached inflated view; once it is non-null, later onCreateView calls skip all setup and
     * return this same instance.
     */
    public View rootView;
    public ImageView rButton;
    public ImageView sevenButton;
    public ImageView sixButton;
    public ImageView threeButton;
    public ImageView twoButton;
    public ImageView volumeDownButton;
    public ImageView bButton;
    public ImageView volumeUpButton;
    public ImageView yButton;
    public ImageView zeroButton;


    /**
     * Public no-argument constructor, which the Android fragment framework needs to recreate the
     * fragment by reflection.
     */
    public IrRemoteFragment115() {
    }



    // Turns a Pronto hex code into "frequency,duration,duration,...";
    // the input is returned unchanged if it cannot be parsed.
    public final String buildCommand(String command) {
        try {
            String built_command = "";
            String[] command_divided = command.split(" ");
            ArrayList<String> command_divided_array = new ArrayList<>(Arrays.asList(command_divided));
            // The first word is dropped unread, so any value there is accepted.
            command_divided_array.remove(0);
            // The second word is parsed as hex and passed through Integer.toString and
            // parseDouble, which leaves the value unchanged. It is then scaled by 0.241246 to give
            // the period the durations are multiplied by. With 006D, 0x6D = 109 gives 109 ×
            // 0.241246 = 26.295814.
            double multiplier = Double.parseDouble(Integer.toString(Integer.parseInt(command_divided_array.remove(0), 16))) * 0.241246;
            double frequency;
            // Frequency is the reciprocal of that period scaled by one million. With 006D,
            // 1,000,000 / 26.295814 ≈ 38028.86.
            frequency = (1000000 / (multiplier));
            // The next two words are removed without being read. The loop below therefore converts
            // every remaining word, and all burst pairs end up in one continuous pattern whatever
            // the counts say.
            command_divided_array.remove(0);
            command_divided_array.remove(0);
            // Converts the list in place, so after the loop it holds only decimal durations, in
            // the same order as the input words.
            for (int j = 0; j < command_divided_array.size(); j++) {
                String calc = command_divided_array.get(j);
                // Each duration is the hex value times the period derived above. For example,
                // with 006D 0x15 = 21 gives 552, 0x3F = 63 gives 1657 and 0x40 = 64 gives 1683.
                calc = Double.toString(Math.round(Double.parseDouble(Integer.toString(Integer.parseInt(calc, 16)))*multiplier));
                // This strips the ".0" that Double.toString appends to a whole number. It holds
                // while the product stays below 10,000,000. Four hex digits at 006D reach at most
                // 0xFFFF × 26.2958 ≈ 1,723,296. Larger values print in exponent form and would be
                // cut wrongly.
                calc = calc.substring(0,calc.length()-2);
                command_divided_array.set(j, calc);
            }
            // The frequency goes in front only after the loop, so the loop never sees it. The int
            // cast truncates rather than rounds: 38028.86 becomes 38028.
            command_divided_array.add(0, Integer.toString((int) frequency));
            // Every element, including the last, gets a trailing comma. The 006D codes give
            // "38028,8967,4497,552,..." since 0x155 = 341 and 341 × 26.295814 ≈ 8966.87, rounding
            // to 8967.
            for (String str : command_divided_array) {
                built_command += str+",";
            }
            return built_command;
        } catch (Exception e) {
            // Any parse or index failure, for example fewer than four words or a non-hex word,
            // returns the original space-separated text. That text is later stored and fails again
            // in transmitCode.
            return command;
        }
    }

    /**
     * Sends the stored pattern for a key id. The id must match a key used when filling
     * commandsByButton.
     */
    public final void transmitCode(int function){
        String[] command_array;
        // Every failure in this block, including a missing key or a malformed stored string, ends
        // in errorHelper.showError, so exceptions never reach the caller.
        try {
            if (this.irTransmitter.hasIrEmitter()){

                // For an id with no entry, get returns null and String.valueOf gives "null".
                // parseInt then throws below and the error is shown. The trailing comma from
                // buildCommand adds no empty element, because String.split drops trailing empty
                // strings.
                command_array = String.valueOf(commandsByButton.get(function)).split(",");
                // One slot less than the split length, because element 0 is the frequency and only
                // the durations form the pattern.
                int len = command_array.length - 1;
                int[] command_array_int = new int[len];
                for (int i = 0; i < len; i++) {
                    // Shifted by one to skip the frequency. A stored string that buildCommand
                    // could not convert still contains spaces and throws NumberFormatException
                    // here.
                    command_array_int[i] = Integer.parseInt(command_array[i + 1]);
                }


                // Pattern first, frequency second, parsed back from element 0 of the stored
                // string.
                this.irTransmitter.transmit(command_array_int,Integer.parseInt(command_array[0]));
            }
            else {
                // A device without an emitter never reaches parsing; it logs and shows the same
                // error as a failed send.
                Log.e("LOG", "not supported options");
                this.errorHelper.showError();
            }
        } catch (Exception exception) {
            this.errorHelper.showError();
        }
    }





    @Override
    public final void onClick(View v) {
        // Switching on R.id values in case labels compiles only while those resource ids are
        // compile-time constants. Each key case forwards its own id, which is also the key its
        // command was stored under.
        switch (v.getId()) {
            case R.id.btnPower: {
                pressKey(R.id.btnPower);
                return;
            }
            case R.id.imgVolumeDown: {
                pressKey(R.id.imgVolumeDown);
                return;
            }
            case R.id.imgVolumeUp: {
                pressKey(R.id.imgVolumeUp);
                return;
            }
            case R.id.imgChannalUp: {
                pressKey(R.id.imgChannalUp);
                return;
            }
            case R.id.imgChannalDown: {
                pressKey(R.id.imgChannalDown);
                return;
            }
            case R.id.btnMute: {
                pressKey(R.id.btnMute);
                return;
            }
            case R.id.btnAvTv: {
                pressKey(R.id.btnAvTv);
                return;
            }
            case R.id.btnChanelList: {
                pressKey(R.id.btnChanelList);
                return;
            }
            case R.id.btnIndex: {
                pressKey(R.id.btnIndex);
                return;
            }
            case R.id.btnOne: {
                pressKey(R.id.btnOne);
                return;
            }
            case R.id.btnTwo: {
                pressKey(R.id.btnTwo);
                return;
            }
            case R.id.btnThree: {
                pressKey(R.id.btnThree);
                return;
            }
            case R.id.btnFour: {
                pressKey(R.id.btnFour);
                return;
            }
            case R.id.btnFive: {
                pressKey(R.id.btnFive);
                return;
            }
            case R.id.btnSix: {
                pressKey(R.id.btnSix);
                return;
            }
            case R.id.btnSeven: {
                pressKey(R.id.btnSeven);
                return;
            }
            case R.id.btnEight: {
                pressKey(R.id.btnEight);
                return;
            }
            case R.id.btnNine: {
                pressKey(R.id.btnNine);
                return;
            }
            case R.id.btnZero: {
                pressKey(R.id.btnZero);
                return;
            }
            // The numpad key only swaps layouts; it neither transmits nor vibrates.
            case R.id.btnNumpad: {
                // isShown is true only if the dialpad and all of its ancestors are visible. A
                // hidden parent therefore sends control to the else branch, which shows the
                // dialpad.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    return;
                }
            }
            case R.id.btnR: {
                pressKey(R.id.btnR);
                return;
            }
            case R.id.btnG: {
                pressKey(R.id.btnG);
                return;
            }
            case R.id.btnY: {
                pressKey(R.id.btnY);
                return;
            }
            case R.id.btnB: {
                pressKey(R.id.btnB);
                return;
            }
            case R.id.arrowUp: {
                pressKey(R.id.arrowUp);
                return;
            }
            case R.id.arrowLeft: {
                pressKey(R.id.arrowLeft);
                return;
            }
            case R.id.arrowRight: {
                pressKey(R.id.arrowRight);
                return;
            }
            case R.id.arrowDown: {
                pressKey(R.id.arrowDown);
                return;
            }
            case R.id.arrowOk: {
                pressKey(R.id.arrowOk);
                return;
            }
            case R.id.btnMenu: {
                pressKey(R.id.btnMenu);
                return;
            }
            // Ids not listed, including views this fragment never registered, are ignored.
            default:
                return;
        }
    }

    /**
     * Called for every transmitting key. The vibration always follows, whether or not the
     * transmission succeeded or an error was shown.
     */
    public final void pressKey(int value){
        // transmitCode already catches its own exceptions, so this outer catch only matters if
        // errorHelper itself throws.
        try {
            transmitCode(value);
        }catch (Exception e){

        }
        // Relies on activity having been set by onCreateView.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later use a one-shot VibrationEffect of 100 ms at default amplitude; older
        // versions use the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed even when the cached view is reused, so pressKey always gets the current host
        // activity.
        activity = getActivity();
        // Guards the whole setup so that buttons, commands, listeners and the transmitter are
        // created once per fragment instance, not on every view recreation.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to its
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            this.errorHelper = new IrErrorNotifier(getActivity());

            // Each cast assumes the layout declares that id with a matching view type. A missing
            // id leaves the field null and makes setOnClickListener below throw.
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
            // Rebuilt only inside this guarded block, so the table persists as long as the
            // fragment instance does.
            this.commandsByButton = new SparseArray();

            // Each key's command is converted once here. Every key whose string starts "0000 006D"
            // gets frequency 38028 and durations equal to the hex values × 26.295814, rounded.
            this.commandsByButton.put(R.id.imgVolumeDown, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.imgVolumeUp, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.imgChannalUp, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.imgChannalDown, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4B"));
            this.commandsByButton.put(R.id.btnMute, buildCommand("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnAvTv, buildCommand("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E50"));
            // This header uses 006C, so the period is 108 × 0.241246 = 26.054568 and the frequency
            // is truncated to 38380. Its count words 0000 and 0022 are dropped like the others.
            this.commandsByButton.put(R.id.btnChanelList, buildCommand("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            // 0067 gives 103 × 0.241246 = 24.848338, a frequency of 40244, and durations such as
            // 0x18 = 24 → 596 and 0x30 = 48 → 1193.
            this.commandsByButton.put(R.id.btnIndex, buildCommand("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
            this.commandsByButton.put(R.id.btnOne, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnTwo, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnThree, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnFour, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnFive, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnSix, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnSeven, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnEight, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnNine, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnZero, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.btnPower, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));
            this.commandsByButton.put(R.id.btnMenu, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
            this.commandsByButton.put(R.id.btnR, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.commandsByButton.put(R.id.btnG, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            this.commandsByButton.put(R.id.btnY, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.commandsByButton.put(R.id.btnB, buildCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            this.commandsByButton.put(R.id.arrowUp, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4C"));
            this.commandsByButton.put(R.id.arrowLeft, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
            this.commandsByButton.put(R.id.arrowRight, buildCommand("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
            this.commandsByButton.put(R.id.arrowDown, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
            this.commandsByButton.put(R.id.arrowOk, buildCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 06A6 0156 0055 0015 0E4B"));


            // All keys, including the numpad toggle, share this fragment as their listener, so
            // onClick decides the action by view id.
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


            // check whether an IR emitter exists

            ConsumerIrManager mCIR =
                    (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created only after the command table and listeners are in place; transmitCode reads
            // this field on every tap.
            irTransmitter = new IrTransmitter(this.activity);
            try {
                // The result of this first call is discarded; only the check on the next line
                // affects control flow.
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    // Asked for carrier ranges only when an emitter is reported; any exception
                    // from these queries is swallowed by the catch below.
                    ConsumerIrManager.CarrierFrequencyRange[] freqs =
                            irTransmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange carrier: freqs){
                        int mnFreq = carrier.getMinFrequency();
                        int mxFreq = carrier.getMaxFrequency();
                    }
                }

            }catch (Exception e){}
        }


        // Returns the cached view on later calls, with its listeners and layout visibility left as
        // they were.
        return rootView;
    }
}
