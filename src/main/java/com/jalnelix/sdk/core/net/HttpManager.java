/*
 * Builds and hands out the SDK's network stack: one OkHttp client and a Retrofit JalnelixAPI
 * wrapped in ApiProxyImpl. The constructor fixes the base host through HttpEnvConfig, and the
 * first getApi call builds the client and the proxy, which later calls reuse. On the way out,
 * HttpInterceptor turns each non-GET request not aimed at FACE_HOST into a signed JSON POST with
 * timestamp, token, openId and system headers. On the way back, DecryptInterceptor decrypts
 * non-JSON text from the base host before Retrofit's Gson converter parses it.
 */
package com.jalnelix.sdk.core.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.BuildConfig;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.TokenManager;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.net.body.JsonRequestBody;
import com.jalnelix.sdk.core.net.converter.GsonConverterFactory;
import com.jalnelix.sdk.core.net.proxy.ApiProxyImpl;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.secure.AESUtils;
import com.jalnelix.utils.SystemUtil;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpManager {

    private static final String TAG = "HttpManager";

    /**
     * 门禁系统人脸识别的API名
     */
    public static final String DOOR_FACE_URL = "/appsdk/dd/comm-service/detect/face/plusplus";
    /**
     * 门禁系统身份证OCR识别的API名
     */
    public static final String DOOR_OCR_URL = "/appsdk/dd/comm-service/detect/ocr/idcard/plusplus";

    /**
     * Any request whose URL starts with this prefix goes out unsigned and without the SDK headers;
     * FACE_URL lives under it.
     */
    public static final String FACE_HOST = "https://api-cn.faceplusplus.com/";

    public static final String FACE_URL = FACE_HOST + "cardpp/v1/ocridcard";

    /**
     * Built once by createHttpClient during the first getApi call; getHttpClient returns null
     * until then.
     */
    private OkHttpClient mHttpClient;

    /**
     * Once getApi has run, holds the ApiProxyImpl wrapper rather than the bare Retrofit proxy.
     */
    private JalnelixAPI mAPI;

    /**
     * Set only in the constructor; serves as Retrofit's base URL, as the prefix of the door upload
     * URLs, and as the test DecryptInterceptor uses to pick which responses to decrypt.
     */
    private String mHttpHost;

    public JalnelixAPI getApi() {

        // The unlocked null check lets calls after the first return the cached proxy without
        // taking the class lock.
        if (mAPI == null) {

            synchronized (HttpManager.class) {
                // Must run before the Retrofit builder, which takes mHttpClient as its client; it
                // does nothing if a client already exists.
                createHttpClient();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(mHttpHost)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(Utils.getGSON()))
                        .client(mHttpClient)
                        .build();
                mAPI = retrofit.create(JalnelixAPI.class);

                // Callers only ever receive this wrapper, which is handed the generated interface
                // and this manager.
                mAPI = new ApiProxyImpl(mAPI, this);
            }
        }
        return mAPI;
    }

    /**
     * 门禁人脸上传接口
     * @return
     */
    public String getDoorFaceUrl() {
        // Plain string joining of the base host and the path, for uploads made outside Retrofit;
        // the path keeps its leading slash.
        return mHttpHost + DOOR_FACE_URL;
    }

    /**
     * 身份证OCR上传图片接口
     * @return
     */
    public String getDoorOcrUrl() {
        return mHttpHost + DOOR_OCR_URL;
    }

    public OkHttpClient getHttpClient() {
        return mHttpClient;
    }

    private void createHttpClient() {

        if (mHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A network interceptor runs just before the request is written, so the headers and
            // body it rewrites are what actually reach the server.
            builder.addNetworkInterceptor(new HttpInterceptor());
            DLog.v("------createHttpClient-------");
            if (BuildConfig.DEBUG) {

                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        DLog.i(TAG, message);
                    }
                });
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                // Registered after HttpInterceptor, so in debug builds it logs the signed request
                // and the response as it arrived, still encrypted and before any 426 rewrite.
                builder.addNetworkInterceptor(httpLoggingInterceptor);
                DLog.v("------httpLoggingInterceptor-------");
            }

            // An application interceptor sees the response only after every network interceptor
            // has returned, so it works on the already rewritten response and hands Retrofit plain
            // text.
            builder.addInterceptor(new DecryptInterceptor(mHttpHost));
            
            // 使用OkHttp默认的主机名校验
            builder.sslSocketFactory(SslSocketFactoryUtil.createSSLSocketFactory());

            int connectTimeout = JalnelixSDKManager.getConnectTimeout();
            int readTimeout = JalnelixSDKManager.getReadTimeout();
            int writeTimeout = JalnelixSDKManager.getWriteTimeout();

            // A zero or negative value from JalnelixSDKManager counts as unset; for example, a
            // connect timeout of 0 becomes NetConstants.MAX_TIMEOUT_CONNECT, 30 seconds.
            if (connectTimeout <= 0) {
                connectTimeout = NetConstants.MAX_TIMEOUT_CONNECT;
            }

            if (readTimeout <= 0) {
                readTimeout = NetConstants.MAX_TIMEOUT_READ;
            }

            if (writeTimeout <= 0) {
                writeTimeout = NetConstants.MAX_TIMEOUT_WRITE;
            }

            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);//连接超时
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);//读取超时
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);//写超时
            // Lets OkHttp retry by itself after connection failures, so one Retrofit call can
            // reach the server more than once.
            builder.retryOnConnectionFailure(true);

            mHttpClient = builder.build();
        }
    }


    /**
     * The host is resolved only here, so a service environment set later on JalnelixSDKManager
     * does not change this instance.
     */
    public HttpManager(Context context) {
        HttpEnvConfig config = new HttpEnvConfig(context);
        this.mHttpHost = config.host;
    }

    /**
     * 解密拦截器
     */
    static class DecryptInterceptor implements Interceptor
    {
        /**
         * Used when the response's Content-Type names no charset.
         */
        static final Charset UTF8 = Charset.forName("utf-8");

        /**
         * Only responses whose request URL starts with this string are touched.
         */
        String jalnelixHostUrl;

        public DecryptInterceptor(String jalnelixHostUrl) {
            this.jalnelixHostUrl = jalnelixHostUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException
        {

            Request request = chain.request();
            // The request goes on unchanged; only the response is rewritten.
            Response response = chain.proceed(request);

            if (!request.url().toString().startsWith(jalnelixHostUrl)) {
                return response;
            }
            
            ResponseBody body = response.body();

            //body有可能为null
            if (body != null)
            {
                BufferedSource source = body.source();
                // Pulls the whole body into memory; buffer() then exposes those bytes without
                // closing the source.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null)
                {
                    // A charset declared in the Content-Type, such as ISO-8859-1, replaces UTF-8.
                    charset = contentType.charset(charset);
                }

                // contentLength() is -1 when unknown, and such bodies are still read; only a
                // declared length of 0 keeps the original body.
                if (body.contentLength() != 0)
                {
                    // Reading drains the buffer, so the original body is spent and a fresh one has
                    // to replace it below.
                    String readString = buffer.readString(charset);

                    if (!TextUtils.isEmpty(readString)) {

                        // Any text not starting with '{' goes to AESUtils, a JSON array included;
                        // if decryption throws, the text is kept as it was and the failure is only
                        // logged.
                        if (!readString.startsWith("{")) {
                            try {
                                String decodeJson = String.valueOf(AESUtils.decryptData(readString)).trim();
                                readString = decodeJson;
                            } catch (Exception e) {
                                DLog.e(TAG, "decode Failed: " + e.getMessage());
                            }
                        }

                        response = response.newBuilder()
                                .body(ResponseBody.create(contentType, readString)).build();
                    } else {
                        response = response.newBuilder()
                                .body(ResponseBody.create(contentType, readString)).build();
                    }

                    // Whichever branch ran above, the body ends up as readString with the original
                    // content type.
                    response = response.newBuilder()
                            .body(ResponseBody.create(contentType, readString))
                            .build();
                }
            }
            return response;
        }


    }

    static class HttpInterceptor implements Interceptor {

        static final String HEADER_TIME_STAMP = "timestamp";
        static final String CONTENT_TYPE = "Content-Type";
        static final String HEADER_CONTENT_LENGTH = "Content-Length";
        static final String STRING_JSON = "application/json;charset=UTF-8";
        static final String SIGN = "sign";
        static final String OPEN_ID = "openId";
        static final String HEADER_DOOR_SYSTEM = "appSystem";

        /**
         * Carries no charset, so OkHttp's RequestBody.create encodes the string as UTF-8 and adds
         * charset=utf-8 to the body's type.
         */
        MediaType JSON = MediaType.parse("application/json");

        private final Gson mGson;

        public HttpInterceptor() {
            mGson = Utils.getGSON();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.url().toString().startsWith(FACE_HOST)) {
                return chain.proceed(request);
            }
            // Read before the GET check, but used only for the token header of signed requests.
            TokenInfoData tokenInfoData = TokenManager.getInstance().getToken();
            // 自定义一个空map
            HashMap<String, String> map = new HashMap<>();

            // GET requests leave with neither a signature nor the token, openId and timestamp
            // headers.
            if ("GET".equals(request.method())) {
                return chain.proceed(request);
            }

            RequestBody body = request.body();

            // Stays "{}" when the body is neither FormBody nor JsonRequestBody, for example a POST
            // with no fields.
            String json = "{}";

            // Fields pass through a HashMap, so a repeated name keeps only its last value (a=1
            // then a=2 gives {"a":"2"}), and Gson writes keys in the map's iteration order, which
            // need not match the form's.
            if (body instanceof FormBody) {
                FormBody formBody  = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    map.put(formBody.name(i), formBody.value(i));
                }
                json = mGson.toJson(map);
            } else if (body instanceof JsonRequestBody) {
                json = ((JsonRequestBody) body).getContent();
            }
            //在这里填写当前的时间，以及唯一标识
            String timeStamp = String.valueOf(System.currentTimeMillis());
            LoginInfo loginInfo = SipInfoManager.getInstance().getLoginInfo();
            // The outgoing body is always JSON, even when the request came in as a form.
            RequestBody postBody = RequestBody.create(JSON,  TextUtils.isEmpty(json) ? "{}" : json);
            if (BuildConfig.DEBUG) Log.d(TAG, "intercept 1: " + (TextUtils.isEmpty(json) ? "{}" : json));
            // 签名原文含有密钥，不写入日志
            String signString = JavaRequestUtil.mapJsonString(json, timeStamp);
            
            // .post() makes every signed request a POST, so a PUT or DELETE also leaves as POST;
            // Content-Length is the byte count of json in the platform charset.
            Request newRequest = request.newBuilder()
                    .removeHeader(CONTENT_TYPE)
                    .addHeader(CONTENT_TYPE, "application/json;charset=UTF-8")
                    .removeHeader(HEADER_CONTENT_LENGTH)
                    .addHeader(HEADER_TIME_STAMP, timeStamp)
                    .addHeader(HEADER_CONTENT_LENGTH, String.valueOf(json.getBytes().length))
                    .addHeader(HEADER_DOOR_SYSTEM, SystemUtil.getJalnelixSystem())
                    .addHeader("token", tokenInfoData == null ? "" : tokenInfoData.getToken())
                    .addHeader(OPEN_ID, loginInfo == null || loginInfo.getSdkInfo() == null ? "" : loginInfo.sdkInfo.getOpenId())
                    .addHeader(SIGN, JavaRequestUtil.md5Sign(signString))
                    .post(postBody)
                    .build();
            // The response here has passed the debug logging interceptor but not yet
            // DecryptInterceptor.
            Response response = chain.proceed(newRequest);
            if (DLog.isDebug) DLog.i(TAG, String.format("path:[%s] code:[%d]", newRequest.url(), response.code()));

            // fakeNeedRefreshToken turns a 426 status into a successful reply, so Retrofit
            // delivers it as a body whose code field is "40426" instead of raising an HTTP error.
            if (response.code() == 426) {
                return fakeNeedRefreshToken(response);
            }
            return response;
        }
        
        /**
         * Keeps the original headers but swaps the status to 200, the message and the body; the
         * new body reuses the original content type.
         */
        private Response fakeNeedRefreshToken(Response response) {
            Response refreshResponse = response.newBuilder()
                    .code(200)
                    .message("token is expire.")
                    .body(ResponseBody.create(response.body().contentType(), "{\"code\":\"40426\",\"message\":\"用户登录状态过期\"}"))
                    .build();
            return refreshResponse;
        }
    }


}
