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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Fragment for one infrared remote layout. Each button's view id is also its key in irCodes, so a
 * click can look up its signal with no separate mapping table.
 */
public class RemoteControlFragment12 extends Fragment implements View.OnClickListener {
    public FragmentActivity activity;
    public IrErrorNotifier failureNotifier;
    /**
     * Maps a view id to a "frequency,duration,duration,...," string built by buildPattern. Only
     * filled on the first onCreateView, so it stays null until a view has been created.
     */
    public SparseArray irCodes;

    public IrTransmitter irTransmitter;

    public ImageView avTvButton, btnBView, btnGView, btnRView,
            btnYView, channelDownButton, channelListButton, channelUpButton,
            eightButton, fiveButton, fourButton, indexButton,
            menuButton, muteButton, nineButton, numpadButton,
            oneButton, powerButton, sevenButton, sixButton,
            threeButton, twoButton, volumeDownButton, volumeUpButton, zeroButton,
            arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView;

    public RelativeLayout dialpadLayout, numbersLayout;
    public View rootView;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String buildPattern(String str) {
        try {
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            arrayList.remove(0);
            // Removing index 0 each time shifts the list down, so this reads the second word of
            // the input, not the first.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i = 0; i < arrayList.size(); i++) {
                // Each word is scaled by a fixed 26, whatever the frequency word says. For
                // example, 0015 becomes 21 * 26 = 546 and 0040 becomes 64 * 26 = 1664.
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // The frequency goes first, so sendCode can split it off as element 0. For example,
            // 006D is 109, and 1000000 / (109 * 0.241246) = 1000000 / 26.2958 ≈ 38028.9, which the
            // int cast truncates to 38028.
            arrayList.add(0, Integer.toString((int) (1E06 / (parseInt * 0.241246))));
            str = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // This leaves a trailing comma. That does no harm, because String.split drops
                // trailing empty strings, so no empty element reaches Integer.parseInt in
                // sendCode.
                str = str + ((String) it.next()) + ",";
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Sends the stored pattern for a view id. If the id has no entry, String.valueOf turns the
     * null into the text "null", parseInt throws, and the catch reports a failure. A missing
     * emitter is reported the same way, so callers never see an exception from here.
     */
    public final void sendCode(int id) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                String[] split = String.valueOf(this.irCodes.get(id)).split(",");
                // Element 0 is the carrier frequency and the rest are the durations, so the array
                // is one shorter than the split result.
                int[] iArr = new int[(split.length - 1)];
                for (int i = 0; i < iArr.length; i++) {
                    int i2 = i + 1;
                    iArr[i] = Integer.parseInt(split[i2]);
                }
                this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            Log.e("LOG", "not supported options");
            this.failureNotifier.notifyFailure();
        } catch (Exception unused2) {
            this.failureNotifier.notifyFailure();
        }
    }

    /**
     * The device vibrates for 100 ms on every press, whether or not the signal went out. Any
     * exception from sending is swallowed here so the vibration still runs.
     */
    public final void sendKeyWithFeedback(int i) {
        try {
            sendCode(i);
        } catch (Exception unused) {
        }
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26. -1 asks for the default amplitude. Older
        // releases take the bare duration instead.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            vibrator.vibrate(100L);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Switch labels must be compile-time constants, so this depends on the R.ViewIds values
        // being constants. Every case except the numpad passes its own id on, matching the keys
        // used in irCodes.
        switch (view.getId()) {
            case R.ViewIds.arrowDown:
                sendKeyWithFeedback(R.ViewIds.arrowDown);
                return;
            case R.ViewIds.arrowLeft:
                sendKeyWithFeedback(R.ViewIds.arrowLeft);
                return;
            case R.ViewIds.arrowOk:
                sendKeyWithFeedback(R.ViewIds.arrowOk);
                return;
            case R.ViewIds.arrowRight:
                sendKeyWithFeedback(R.ViewIds.arrowRight);
                return;
            case R.ViewIds.arrowUp:
                sendKeyWithFeedback(R.ViewIds.arrowUp);
                return;
            case R.ViewIds.btnAvTv:
                sendKeyWithFeedback(R.ViewIds.btnAvTv);
                return;
            case R.ViewIds.btnB:
                sendKeyWithFeedback(R.ViewIds.btnB);
                return;
            case R.ViewIds.btnChanelList:
                sendKeyWithFeedback(R.ViewIds.btnChanelList);
                return;
            case R.ViewIds.btnEight:
                sendKeyWithFeedback(R.ViewIds.btnEight);
                return;
            case R.ViewIds.btnFive:
                sendKeyWithFeedback(R.ViewIds.btnFive);
                return;
            case R.ViewIds.btnFour:
                sendKeyWithFeedback(R.ViewIds.btnFour);
                return;
            case R.ViewIds.btnG:
                sendKeyWithFeedback(R.ViewIds.btnG);
                return;
            case R.ViewIds.btnIndex:
                sendKeyWithFeedback(R.ViewIds.btnIndex);
                return;
            case R.ViewIds.btnMenu:
                sendKeyWithFeedback(R.ViewIds.btnMenu);
                return;
            case R.ViewIds.btnMute:
                sendKeyWithFeedback(R.ViewIds.btnMute);
                return;
            case R.ViewIds.btnNine:
                sendKeyWithFeedback(R.ViewIds.btnNine);
                return;
            // The numpad button has no entry in irCodes and sends nothing. It only switches which
            // of the two layouts is visible, so exactly one of them is shown after each press.
            case R.ViewIds.btnNumpad:
                // isShown is also false when any ancestor is hidden, so in that state the dial pad
                // is the one made visible.
                if (this.dialpadLayout.isShown()) {
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.ViewIds.btnOne:
                sendKeyWithFeedback(R.ViewIds.btnOne);
                return;
            case R.ViewIds.btnPower:
                sendKeyWithFeedback(R.ViewIds.btnPower);
                return;
            case R.ViewIds.btnR:
                sendKeyWithFeedback(R.ViewIds.btnR);
                return;
            case R.ViewIds.btnSeven:
                sendKeyWithFeedback(R.ViewIds.btnSeven);
                return;
            case R.ViewIds.btnSix:
                sendKeyWithFeedback(R.ViewIds.btnSix);
                return;
            case R.ViewIds.btnThree:
                sendKeyWithFeedback(R.ViewIds.btnThree);
                return;
            case R.ViewIds.btnTwo:
                sendKeyWithFeedback(R.ViewIds.btnTwo);
                return;
            case R.ViewIds.btnY:
                sendKeyWithFeedback(R.ViewIds.btnY);
                return;
            case R.ViewIds.btnZero:
                sendKeyWithFeedback(R.ViewIds.btnZero);
                return;
            case R.ViewIds.imgChannalDown:
                sendKeyWithFeedback(R.ViewIds.imgChannalDown);
                return;
            case R.ViewIds.imgChannalUp:
                sendKeyWithFeedback(R.ViewIds.imgChannalUp);
                return;
            case R.ViewIds.imgVolumeDown:
                sendKeyWithFeedback(R.ViewIds.imgVolumeDown);
                return;
            case R.ViewIds.imgVolumeUp:
                sendKeyWithFeedback(R.ViewIds.imgVolumeUp);
                return;
            default:
                return;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater,
                                   @Nullable ViewGroup viewGroup,
                                   @Nullable Bundle bundle) {
        // Refreshed on every call, even when the cached view is reused. Vibration and the IR
        // service lookup use this activity.
        this.activity = getActivity();

        // The inflated view is kept in rootView and returned again on later calls, so the lookups,
        // codes and listeners below are set up only once per fragment instance.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View inflate = layoutInflater.inflate(R.layout.all_ir_fragments,
                    viewGroup,
                    false);
            this.rootView = inflate;
            this.failureNotifier = new IrErrorNotifier(getActivity());
            this.powerButton = rootView.findViewById(R.ViewIds.btnPower);
            this.volumeDownButton = rootView.findViewById(R.ViewIds.imgVolumeDown);
            this.volumeUpButton = rootView.findViewById(R.ViewIds.imgVolumeUp);
            this.channelUpButton = rootView.findViewById(R.ViewIds.imgChannalUp);
            this.channelDownButton = rootView.findViewById(R.ViewIds.imgChannalDown);
            this.muteButton = rootView.findViewById(R.ViewIds.btnMute);
            this.avTvButton = rootView.findViewById(R.ViewIds.btnAvTv);
            this.channelListButton = rootView.findViewById(R.ViewIds.btnChanelList);
            this.indexButton = rootView.findViewById(R.ViewIds.btnIndex);
            this.oneButton = rootView.findViewById(R.ViewIds.btnOne);
            this.twoButton = rootView.findViewById(R.ViewIds.btnTwo);
            this.threeButton = rootView.findViewById(R.ViewIds.btnThree);
            this.fourButton = rootView.findViewById(R.ViewIds.btnFour);
            this.fiveButton = rootView.findViewById(R.ViewIds.btnFive);
            this.sixButton = rootView.findViewById(R.ViewIds.btnSix);
            this.sevenButton = rootView.findViewById(R.ViewIds.btnSeven);
            this.eightButton = rootView.findViewById(R.ViewIds.btnEight);
            this.nineButton = rootView.findViewById(R.ViewIds.btnNine);
            this.zeroButton = rootView.findViewById(R.ViewIds.btnZero);

            dialpadLayout = (RelativeLayout) rootView.findViewById(R.ViewIds.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.ViewIds.rlNumbers);
            arrowUpView = (ImageView) rootView.findViewById(R.ViewIds.arrowUp);
            arrowLeftView = (ImageView) rootView.findViewById(R.ViewIds.arrowLeft);
            arrowRightView = (ImageView) rootView.findViewById(R.ViewIds.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.ViewIds.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.ViewIds.arrowOk);
            this.menuButton = rootView.findViewById(R.ViewIds.btnMenu);
            btnRView = (ImageView) rootView.findViewById(R.ViewIds.btnR);
            btnGView = (ImageView) rootView.findViewById(R.ViewIds.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.ViewIds.btnNumpad);
            btnYView = (ImageView) rootView.findViewById(R.ViewIds.btnY);
            btnBView = (ImageView) rootView.findViewById(R.ViewIds.btnB);

            // All patterns are converted once, here, rather than on each press. Keys must be the
            // same view ids that onClick passes to sendKeyWithFeedback.
            this.irCodes = new SparseArray();
            this.irCodes.put(R.ViewIds.imgVolumeDown,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.imgVolumeUp,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.imgChannalUp,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.imgChannalDown,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnMute,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnAvTv,
                    buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            this.irCodes.put(R.ViewIds.btnChanelList,
                    buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.ViewIds.btnIndex,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnOne,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnTwo,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnThree,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnFour,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnFive,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnSix,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnSeven,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnEight,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnNine,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnZero,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnPower,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnMenu,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnR,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnG,
                    buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnY,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.btnB,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.arrowUp,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.arrowLeft,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.arrowRight,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.arrowDown,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.ViewIds.arrowOk,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            // Every clickable view must be registered here. A view id that is handled in onClick
            // but never registered never receives clicks.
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

            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);

            menuButton.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter has to be assigned before any button can be pressed, because
            // sendCode calls hasIrEmitter on it for every key.
            IrTransmitter irManager = new IrTransmitter(this.activity);
            this.irTransmitter = irManager;
            // Any exception from querying the emitter or its carrier frequencies is ignored, so
            // the view is still returned on devices without IR support.
            try {
                irManager.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused) {
            }
        }
        // On repeat calls this returns the same view object built on the first call.
        return this.rootView;
    }
}
