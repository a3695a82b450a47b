/*
 * Door-call video screen that adds an open button to the shared video view. A press reads the
 * current door call's room and door ids and asks the SDK to open that door. The response message
 * is shown as a toast.
 */
package com.nordaro.doordusdk.video;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalnelix.sdk.model.DoorCallInfo;
import com.ms.jalneLixSDK.R;
import com.nordaro.doordusdk.JalneLixSDKUtil;
import com.nordaro.doordusdk.ResponseEntity;

public class DoorIncomingVideoFragment extends BaseVideoFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoorCallInfo doorCallInfo = mMediaApi.getDoorCallInfo();
                // Without door call info, the press does nothing.
                if (doorCallInfo != null) {
                    JalneLixSDKUtil.openDoorAPP(
                            doorCallInfo.getAppRoomId(),
                            doorCallInfo.getDoorId(),
                            "3",
                            (ResponseEntity<String> responseEntity) -> Toast.makeText(
                                    getContext(),
                                    responseEntity.getMsg(),
                                    Toast.LENGTH_SHORT
                            ).show()
                    );
                }
            }
        });
    }
}
