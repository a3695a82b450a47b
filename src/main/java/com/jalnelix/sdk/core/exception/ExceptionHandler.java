/*
 * Converts any Throwable raised by networking, parsing or SDK code into a CustomerThrowable that
 * carries a numeric code and a user-facing Chinese message. handleException logs the message and
 * the cause, then tests the exception's type against a fixed chain of instanceof checks, and the
 * first match wins. HTTP failures keep their status as the code and get a message chosen by
 * status, except that for 400 the code and message parsed from the response body replace them.
 * Other kinds of failure take codes from the nested ERROR constants, while the private status
 * constants at the bottom serve as switch labels.
 */
package com.jalnelix.sdk.core.exception;

import android.net.ParseException;
import android.text.TextUtils;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.model2.DDHttpResponse;
import com.jalnelix.utils.Utils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    /**
     * 异常处理
     */
    public static CustomerThrowable handleException(Throwable e) {
        // The message and the cause's message are both logged before any mapping; when there is no
        // cause an empty string is logged.
        DLog.e(TAG, e.getMessage());
        DLog.e(TAG, e.getCause() != null ? e.getCause().getMessage() : "");
        // Already-converted errors come back unchanged, so passing a result through this method
        // again does not wrap it a second time.
        if (e instanceof CustomerThrowable) {
            return (CustomerThrowable) e;
        } else if (e instanceof ApiException) {
            //服务端返回的错误
            ApiException httpe = (ApiException) e;
            // A server-side ApiException keeps its own code and message, and no fixed text is put
            // in their place.
            CustomerThrowable he = new CustomerThrowable(httpe, httpe.getCode());
            he.setMessage(httpe.getMessage());
            return he;
        } else if (e instanceof HttpException) {
            HttpException httpe = (HttpException) e; //HTTP错误
            // The HTTP status becomes the code, so a 503 response yields code 503 with the
            // unavailable-server message; the switch below only picks the message.
            CustomerThrowable he = new CustomerThrowable(httpe, httpe.code());
            switch (he.getCode()) {
                case UNAUTHORIZED:
                    he.setMessage("未授权的请求");
                    break;
                case FORBIDDEN:
                    he.setMessage("禁止访问");
                    break;
                case NOT_FOUND:
                    he.setMessage("服务器地址未找到");
                    break;
                case REQUEST_TIMEOUT:
                    he.setMessage("请求超时");
                    break;
                case RE_LOGIN:
                    he.setMessage("重新登录");
                    break;
                case HANDEL_ERRROR:
                    he.setMessage("接口处理失败");
                    break;
                case INTERNAL_SERVER_ERROR:
                    he.setMessage("服务器出错");
                    break;
                case BAD_GATEWAY:
                    he.setMessage("无效的请求");
                    break;
                case SERVICE_UNAVAILABLE:
                    he.setMessage("服务器不可用");
                    break;
                case GATEWAY_TIMEOUT:
                    he.setMessage("网关响应超时");
                    break;
                case PARAM_ERROR:
                    try {
                        // For 400 the error body is read and parsed with Gson into DDHttpResponse,
                        // and the server's own code and message replace the status. A null
                        // response, a null body, an empty body that parses to null, or malformed
                        // JSON all throw inside this block.
                        String body = ((HttpException) e).response().errorBody().string();
                        DLog.e("request param error. detail:" + body);
                        DDHttpResponse response = Utils.getGSON().fromJson(body, DDHttpResponse.class);
                        he.setCode(response.getCode());
                        he.setMessage(response.getMsg());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // On any such failure the code stays 400 and a generic server-error
                        // message is used.
                        he.setMessage("服务器错误");
                    }
                    break;
                case ACCESS_DENIED:
                    he.setMessage("网络错误");
                    break;
                default:
                    // Statuses not listed above, such as 418, land here, and an empty message is
                    // filled from the HttpException's own message.
                    if (TextUtils.isEmpty(he.getMessage())) {
                        he.setMessage(e.getMessage());
                    } else if (TextUtils.isEmpty(he.getMessage()) && e.getLocalizedMessage() != null) {
                        he.setMessage(e.getLocalizedMessage());
                    } else if (TextUtils.isEmpty(he.getMessage())) {
                        he.setMessage("未知错误");
                    }

                    break;
            }
            return he;
        } else if (e instanceof JsonParseException
                || e instanceof JsonSyntaxException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson failures, org.json failures and Android's ParseException all share code 1001.
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.PARSE_ERROR);
            ex.setMessage("解析错误");//均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            // A refused or failed connection maps to 1002; UnknownHostException is handled
            // separately further down.
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.NETWORD_ERROR);
            ex.setMessage("网络连接异常，请检查后重试");
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            // A handshake failure maps to 1005, while certificate-path and peer-verification
            // failures in the next two branches both map to 1007 with different messages.
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.SSL_ERROR);
            ex.setMessage("证书验证失败");
            return ex;
        } else if (e instanceof CertPathValidatorException) {
            DLog.e(TAG, e.getMessage());
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.SSL_NOT_FOUND);
            ex.setMessage("证书路径没找到");
            return ex;
        } else if (e instanceof SSLPeerUnverifiedException) {
            DLog.e(TAG, e.getMessage());
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.SSL_NOT_FOUND);
            ex.setMessage("无有效的SSL证书");
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // Connect timeouts and socket timeouts both map to 1006 with the same message.
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.setMessage("连接超时");
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.setMessage("连接超时");
            return ex;
        } else if (e instanceof ClassCastException) {
            // ClassCastException and NullPointerException are turned into data errors with codes
            // 1008 and 1009 instead of being rethrown.
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.FORMAT_ERROR);
            ex.setMessage("类型转换出错");
            return ex;
        } else if (e instanceof NullPointerException) {
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.NULL);
            ex.setMessage("数据有空");
            return ex;
        } else if (e instanceof FormatException) {
            FormatException ex = (FormatException) e;
            // FormatException supplies its own code and message through its fields, which are
            // copied as they are.
            CustomerThrowable customerThrowable = new CustomerThrowable(e, ex.code);
            customerThrowable.setMessage(ex.message);
            return customerThrowable;
        } else if (e instanceof UnknownHostException) {
            DLog.e(TAG, e.getMessage());
            // An unresolved host gets the HTTP 404 constant rather than an ERROR code, so a caller
            // that checks for 1002 will not match it.
            CustomerThrowable ex = new CustomerThrowable(e, NOT_FOUND);
            ex.setMessage("网络连接异常，请检查后重试");
            return ex;
        } else {
            DLog.e(TAG, e.getMessage());
            // Any other type maps to 1000 and keeps its raw message, which may be null.
            CustomerThrowable ex = new CustomerThrowable(e, ERROR.UNKNOWN);
            ex.setMessage(e.getMessage());
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public class ERROR {

        /**
         * ERROR is not a static class, but these compile-time constants can still be read as
         * ERROR.X. handleException assigns 1000, 1001, 1002, 1005, 1006, 1007, 1008 and 1009; this
         * one is used for ConnectException.
         */
        public static final int NETWORD_ERROR = 1002;

        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;

        /**
         * HTTP错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 非法证书
         */
        public static final int SSL_NOT_FOUND = 1007;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 格式化错误
         */
        public static final int FORMAT_ERROR = 1008;

        /**
         * NULL
         */
        public static final int NULL = 1009;


        /**
         * 图片下载错误
         */
        public static final int IMAGE_DOWNLOAD_ERROR = 1010;


        /**
         * 图片上传失败
         */
        public static final int IMAGE_UPLOAD_ERROR = 1011;

        /**
         * 请求API接口失败
         */
        public static final int CLIENT_API_ERROR = 1012;


        /**
         * 人像采集超过限制
         */
        public static final int IMAGE_UPLOAD_LIMIT_ERROR = 1013;

        /**
         * 人像鉴定失败
         */
        public static final int IMAGE_AUTHENTICATE_ERROR = 1014;

        /**
         * 图像探测失败
         */
        public static final int IMAGE_DETECT_ERROR = 1016;

        /**
         * 识别身份证接口失败
         */
        public static final int OCR_CARD_ERROR = 1017;


        /**
         * 识别身份证接口失败
         */
        public static final int IMAGE_OCR_API_ERROR = 1018;

        /**
         * 用户未登陆
         */
        public static final int USER_NO_LOGIN = 1019;


        /**
         * 登陆-Token过期
         */
        public static final int TOKEN_EXPIRED = 40426;


        /**
         * 在线取卡权限验证失败
         */
        public static final int ELEVATOR_TAKE_PERMISSION_DENIED = 40048;


        /**
         * 在线取卡- 未找到对应电梯
         */
        public static final int ELEVATOR_NO_FOUND = 40119;

    }

    /**
     * HTTP status codes used as case labels in handleException. They must stay compile-time
     * constants for the switch to compile, and 404 is also reused for unknown hosts.
     */
    private static final int UNAUTHORIZED = 401;

    private static final int FORBIDDEN = 403;

    private static final int NOT_FOUND = 404;

    private static final int REQUEST_TIMEOUT = 408;

    /**
     * 426 and 417 get re-login and interface-failure messages instead of their standard HTTP
     * meanings.
     */
    private static final int RE_LOGIN = 426;

    private static final int HANDEL_ERRROR = 417;

    private static final int BAD_GATEWAY = 502;

    private static final int PARAM_ERROR = 400;

    /**
     * A 302 that reaches the handler is given the network-error message.
     */
    private static final int ACCESS_DENIED = 302;

    private static final int INTERNAL_SERVER_ERROR = 500;

    private static final int SERVICE_UNAVAILABLE = 503;

    private static final int GATEWAY_TIMEOUT = 504;
}
