/*
 * Outgoing-call wait screen whose only action is hanging up.
 */
package com.nordaro.doordusdk.video;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ms.jalneLixSDK.R;

/**
 * 呼出等待
 */
public class GoWaitFragment extends DemoBaseFragment {

    @Override
    public int getContentLayoutId() {
        return R.layout.go_wait_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("hqm", "------GoWaitFragment-------");
        View viewById = view.findViewById(R.id.wait_hangup_call);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hangs up only when the API is ready, but finishes the activity either way, and
                // CallActivity's onDestroy hangs up too.
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
                getActivity().finish();
            }
        });

    }
}
