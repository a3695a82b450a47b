/*
 * Host command for the SDK's API as an app calls it: {@code host.api.rooms {"phone":"13800000001"}}
 * logs in through JalnelixSDKManager.getJalnelixAPIManager() and asks for the user's rooms; the
 * mapped answer is printed. Run host.platform first.
 */
package host;

import com.alibaba.fastjson.JSON;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;


final class ApiCommands {
    private ApiCommands() {
    }

    static Object rooms(UniAppHost host, String json) throws Exception {
        JalnelixSDKManager.initSDK(host.page().getApplicationContext());
        IJalnelixAPIManager api = JalnelixSDKManager.getJalnelixAPIManager();
        Answer<String> login = new Answer<>();
        api.initUserInfo("86", JSON.parseObject(json).getString("phone"), "", login);
        login.await();
        Answer<Object> rooms = new Answer<>();
        api.getRoomList((JalnelixAPICallBack) rooms);
        return rooms.await();
    }

    private static final class Answer<T> implements JalnelixAPICallBack<T> {
        private Object mResult;
        private boolean mDone;

        @Override
        public void onResponse(T t) {
            mResult = t;
            mDone = true;
        }

        @Override
        public void onFailure(CustomerThrowable t) {
            mResult = "failure " + t.getCode() + " " + t.getMessage();
            mDone = true;
        }

        Object await() throws InterruptedException {
            CallCommands.waitFor(() -> mDone, 10000);
            return mResult;
        }
    }
}
