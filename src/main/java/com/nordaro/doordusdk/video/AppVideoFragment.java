/*
 * Video screen CallActivity shows for non-door calls, reusing the shared video behaviour
 * unchanged.
 */
package com.nordaro.doordusdk.video;

import android.os.Bundle;
import android.view.View;

public class AppVideoFragment extends BaseVideoFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
