/*
 * Binds the remote and local video views to the media API when the view is created, so the camera
 * is set up before onStart opens the video channel and onStop closes it. A main-thread handler
 * reposts one task each second while the activity is alive. Each tick calls updateVideoState,
 * which may ask for a video refresh, advances the call timer and writes loss, delay, bitrate and
 * frame-rate text. Speaker and mic toggle state lives in two booleans that start true, matching
 * the defaults applied when the API is ready.
 */
package com.nordaro.doordusdk.video;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.ms.jalneLixSDK.R;

import java.math.BigDecimal;

/**
 * Shared in-call video screen: binds the views, wires the speaker, mic and hang-up buttons, and
 * refreshes call statistics once a second while the view is alive.
 */
public class BaseVideoFragment extends DemoBaseFragment {
    final String TAG = getClass().getSimpleName();
    GLSurfaceView glSurfaceView;
    SurfaceView surfaceView;
    Button syBtn, mkfBtn;
    /**
     * Speaker on or off; starts true to match the loudspeaker enabled below when the API is ready.
     */
    private boolean sy = true;
    /**
     * Mic on or off; muteMic receives its negation, so true means unmuted.
     */
    private boolean mkf = true;
    TextView lostDelayTextView;
    TextView bitrateInfoTextView;
    TextView callTimeTv;
    TextView video_data;
    /**
     * Call start in epoch millis; 0 until showTalkTime first fills it.
     */
    long mStartTime;
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Raw fractionLost from the previous tick, stored by changeNetworkStatus.
     */
    int CurrentNetworkState;
    /**
     * Count of one-second ticks; it drives the refresh schedule in updateVideoState.
     */
    int talkTime;
    /**
     * Latches true once a refresh tick sees incoming bitrate, after which refreshes stop for good.
     */
    boolean rxBitrate;

    @Override
    public int getContentLayoutId() {
        return R.layout.door_video_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        glSurfaceView = view.findViewById(R.id.remote_video_gv);
        surfaceView = view.findViewById(R.id.local_video_sv);
        syBtn = view.findViewById(R.id.video_sy);
        mkfBtn = view.findViewById(R.id.video_mkf);
        lostDelayTextView = view.findViewById(R.id.lostDelayTextView);
        bitrateInfoTextView = view.findViewById(R.id.bitrateInfoTextView);
        callTimeTv = view.findViewById(R.id.callTimeTv);
        video_data = view.findViewById(R.id.video_data);
        Log.e(TAG, "onCreate: 初始化 视频信息");
        // Runs here, before onStart, so the views are bound when the video channel opens.
        mMediaApi.initCamera(getActivity(), glSurfaceView, surfaceView);

        View viewById = view.findViewById(R.id.video_hangup_call);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the wait screens, this does not finish the activity; leaving depends on
                // the call state that follows.
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
            }
        });
        syBtn.setOnClickListener(v -> {
            // Flip first, then apply, so the API and the button image both reflect the new state.
            sy = !sy;
            mMediaApi.setLoudspeakerStatus(sy);
            syBtn.setBackgroundResource(sy ? R.mipmap.video_sykq : R.mipmap.video_sygb);
        });
        mkfBtn.setOnClickListener(v -> {
            mkf = !mkf;
            mMediaApi.muteMic(!mkf);
            mkfBtn.setBackgroundResource(mkf ? R.mipmap.video_mkfkq : R.mipmap.video_mkfgb);
        });
        Log.e(TAG, "onCreate: " + mMediaApi.isReady());
        // Defaults are applied only when ready, matching sy and mkf both starting true.
        if (mMediaApi.isReady()) {
            mMediaApi.muteMic(false);
            mMediaApi.setLoudspeakerStatus(true);
        }

        //每隔1秒，系统会回调一次，在这里做相关视频信息的获取
        final Runnable mRunnable = new java.lang.Runnable() {
            public void run() {
                // Dropping any queued copy before reposting keeps at most one pending tick.
                mHandler.removeCallbacks(this);
                // The loop stops itself once the activity is gone or finishing; onDestroyView also
                // clears it.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    updateVideoState();
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        // First tick runs one second after the view is created.
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: ");
        mMediaApi.startVideoChannel(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaApi.stopVideoChannel();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending tick before the views go away, so no tick runs against a destroyed
        // layout.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void updateVideoState() {
        VideoFrameInfo videoFrameInfo = mMediaApi.getVideoFrameInfo();

        // talkTime is checked before it is incremented, so refreshes fire on ticks where it is 3,
        // 5, 7 and so on: about every two seconds from the fourth second, until bitrate arrives.
        if (talkTime > 2 && talkTime % 2 == 1) {//尚未收到码流时，每隔两秒刷新一次视频
            if (!rxBitrate && videoFrameInfo.rx_bitrate == 0) {
                mMediaApi.refreshVideo(getActivity());
            } else {
                rxBitrate = true;
            }
        }
        talkTime++;
        showTalkTime();
        CallStatistics audiocallStatistics = mMediaApi.getAudioCallStatistics();
        CallStatistics videocallStatistics = mMediaApi.getVideoCallStatistics();
        changeNetworkStatus(audiocallStatistics.fractionLost);
        // fractionLost is read as a share of 255. For example 51 gives 100*51/255 = 20.0, and
        // BigDecimal rounds to two places, so 1 gives 0.39.
        float auidoValue = 100 * audiocallStatistics.fractionLost / 255f;
        auidoValue = new BigDecimal(auidoValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        float videoValue = 100 * videocallStatistics.fractionLost / 255f;
        videoValue = new BigDecimal(videoValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        String content = "A: d " + audiocallStatistics.rttMs
                + "ms, l " + auidoValue
                + "%, V: d " + videocallStatistics.rttMs
                + "ms,l " + videoValue + "%";
        if (lostDelayTextView != null) {
            lostDelayTextView.setText(content);
        }
        if (audiocallStatistics.fractionLost > 10
                && (audiocallStatistics.fractionLost <= 10 || audiocallStatistics.fractionLost > 20)) {

        }
        int rxW = videoFrameInfo.rx_video_width;
        int rxH = videoFrameInfo.rx_video_height;
        // Bitrates are divided by 1024 for the kbps label, so 65536 shows as 64.
        long rxKbps = videoFrameInfo.rx_bitrate / 1024;
        long rxFps = videoFrameInfo.rx_framerate;
        long txKbps = videoFrameInfo.tx_bitrate / 1024;
        long txFps = videoFrameInfo.tx_framerate;
        content = "Rx: " + rxKbps + "kbps/" + rxFps + "fps, " +
                "Tx: " + txKbps + "kbps/" + txFps + "fps";
        if (bitrateInfoTextView != null) {
            bitrateInfoTextView.setText(content);
        }
    }

    /**
     * Maps the raw fractionLost, not the percent, to a label: 10 or less is smooth, 11 to 20 is
     * normal, above 20 is bad, so 15 gives normal. The value is stored for the next call.
     */
    public void changeNetworkStatus(int current) {
        if (current <= 10) {
            if (CurrentNetworkState <= 10) {
                video_data.setText("smooth");
            } else {
                video_data.setText("smooth");
            }
        } else if (current <= 20 && current > 10) {
            video_data.setText("normal");
        } else {
            video_data.setText("bad");
        }
        CurrentNetworkState = current;
    }

    public void showTalkTime() {
        if (callTimeTv != null) {
            // The start time is fixed once: the engine's connection time when ready and non-zero,
            // otherwise the moment of the first tick.
            if (mStartTime == 0) {
                if (mMediaApi.isReady()) {
                    mStartTime = mMediaApi.getConnectionTime();
                }

                if (mStartTime == 0) {
                    mStartTime = System.currentTimeMillis();
                }
            }
            String timeStr = getCallTimeStr(mStartTime);
            callTimeTv.setText(timeStr);
        }
    }

    /**
     * Formats elapsed time as zero-padded minutes and seconds. For example 125000 ms gives 2
     * minutes and (125000 % 60000)/1000 = 5 seconds, so "02:05". Minutes are not folded into
     * hours, so 100 minutes shows as 100:00.
     */
    public static String getCallTimeStr(long startTime) {
        StringBuilder timeSb = new StringBuilder();
        long costTime = System.currentTimeMillis() - startTime;
        long mins = costTime / (60 * 1000);
        if (mins < 10) {
            timeSb.append("0");
        }
        timeSb.append(mins);

        timeSb.append(":");
        long secs = (costTime % (60 * 1000)) / 1000;
        if (secs < 10) {
            timeSb.append("0");
        }
        timeSb.append(secs);
        return timeSb.toString();
    }
}
