/*
 * Uploads a photo to a face-analysis web service and checks the single face it reports against
 * configured limits. faceDetect reads the image's pixel size into instance fields, builds a
 * multipart form with the SDK credentials and the requested face attributes, and sends it
 * synchronously. handleFaceResponse then parses that response and either returns the face JSON or
 * throws with a user-facing message. The face-rectangle check compares against the size stored by
 * faceDetect, so both calls must be made on the same instance, in that order, for one image.
 */
package com.jalnelix.sdk.core;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.TokenManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
import com.jalnelix.sdk.core.net.SslSocketFactoryUtil;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.utils.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceDetector {
    static final String TAG = "JalneLix.FaceDetector";

    private OkHttpClient mOkHttpClient;
    private String blur_threshold;  // 模糊阈值，大于此值则不通过
    private String facequality_threshold; // 人脸质量
    /**
     * Limit in degrees for each head-pose angle; when it is empty the pose check is skipped
     * entirely.
     */
    private String angle_threshold;
    /**
     * Minimum face width as a percentage of the image width, parsed as a number in
     * handleFaceResponse.
     */
    private String faceScaleWidth;
    /**
     * Written by faceDetect from the image bounds and read by handleFaceResponse, so one instance
     * should handle one image at a time.
     */
    private int imageWidth, imageHeight;

    /**
     * Thresholds are kept as strings and parsed at check time; the argument order is quality,
     * blur, angle, scale, which differs from the field order.
     */
    public FaceDetector(OkHttpClient client, String facequality_threshold, String blur_threshold, String angel_threshold,
                        String faceScaleWidth) {
        this.mOkHttpClient = client;
        this.blur_threshold = blur_threshold;
        this.facequality_threshold = facequality_threshold;
        this.angle_threshold = angel_threshold;
        this.faceScaleWidth = faceScaleWidth;
    }

    public Response faceDetect(String originPicPath, String serverUrl) throws Exception {
        File file = new File(originPicPath);
        // 读取图片长宽
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are decoded, so no pixel memory is allocated for the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originPicPath, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;

        TokenInfoData token = TokenManager.getInstance().getToken();
        LoginInfo.SipInfoData sipInfo = SipInfoManager.getInstance().getLoginInfo().getSdkInfo();
        // The file is sent as raw bytes, with its own name as the part's filename.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The return_landmark and return_attributes fields ask the service for the data the checks
        // below read, among them facequality, blur and headpose.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("api_key", sipInfo.getIdCardApiKey())
                .addFormDataPart("api_secret", sipInfo.getIdCardApiSecret())
                .addFormDataPart("image_file", file.getName(), fileBody)
                .addFormDataPart("return_landmark", String.valueOf(2))
                .addFormDataPart("return_attributes",
                        "gender,age,smiling,headpose,facequality,blur,eyestatus," +
                                "emotion,ethnicity,beauty,mouthstatus,eyegaze,skinstatus")
                .build();
        // A null token still sends the token header, with an empty value.
        Request request = new Request.Builder()
                .url(serverUrl)
                .post(requestBody)
                .addHeader("token", token == null ? "" : token.getToken()).build();

        // A fresh client with 30-second connect, read and write timeouts and the SDK's SSL socket
        // factory is built for every call.
        OkHttpClient newClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslSocketFactoryUtil.createSSLSocketFactory())
                .build();
        // execute blocks the calling thread until the response arrives; the caller receives the
        // Response and passes it to handleFaceResponse.
        return newClient.newCall(request).execute();
    }

    /**
     * 人脸检测结果
     * @return 人脸信息
     * @throws Exception 异常
     */
    public String handleFaceResponse(Response response) throws Exception {
        if (response != null && response.isSuccessful()) {
            // The body can be read only once, so the response must not have been consumed before
            // this call.
            String result = response.body().string();
            JSONObject object = Utils.toJSON(result);
            String faceNum = Utils.getString(object, "face_num");
            // face_num is compared as text: only exactly "1" proceeds; any other non-empty value
            // except "0" is reported as several faces, and null, empty or "0" as no face.
            if("1".equals(faceNum)) {
                // 处理单个人脸
                Object objectFaces = Utils.getObject(object, "faces");
                if(objectFaces instanceof JSONArray && ((JSONArray) objectFaces).length() > 0) {
                    JSONArray faces = (JSONArray) objectFaces;
                    JSONObject faceObject = faces.getJSONObject(0);
                    JSONObject faceAttrs = Utils.getJSONObject(faceObject, "attributes");
                    // 先判断人脸质量
                    JSONObject face_quality = Utils.getJSONObject(faceAttrs, "facequality");

                    // Quality below the threshold fails; 70 is passed as the fallback for an
                    // unparsable threshold and 0.0 for a missing score, so a missing score fails
                    // any positive threshold.
                    if(Utils.asDouble(getValue(face_quality), 0.0) < Utils.asFloat(facequality_threshold, 70.0f)) {
                        Log.i(TAG, "handleFaceResponse: 照片人脸质量低 ");
                        throw new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_DETECT_ERROR, "照片质量过低，请按照示例要求拍照");
                    }
                    // 再判断模糊度
                    JSONObject blur_object = Utils.getJSONObject(faceAttrs, "blur");
                    String blurness_value = getValue(Utils.getJSONObject(blur_object, "blurness"));
                    String motionblur_value = getValue(Utils.getJSONObject(blur_object, "motionblur"));
                    String gaussianblur_value = getValue(Utils.getJSONObject(blur_object, "gaussianblur"));
                    // All three blur measures must be at or below the same threshold; with
                    // threshold 50, blurness 30 passes but motionblur 60 rejects the photo.
                    if(!judeBlur(blurness_value, blur_threshold)
                            || !judeBlur(motionblur_value, blur_threshold)
                            || !judeBlur(gaussianblur_value, blur_threshold)) {
                        Log.i(TAG, "handleFaceResponse: 照片模糊度低 ");
                        throw new Exception("照片质量过低，请按照示例要求拍照");
                    }
                    // 判断人脸完整性
                    JSONObject rectangleInfo = Utils.getJSONObject(faceObject, "face_rectangle");
                    int top = Utils.getInt(rectangleInfo, "top");
                    int left = Utils.getInt(rectangleInfo, "left");
                    int width = Utils.getInt(rectangleInfo, "width");
                    int height = Utils.getInt(rectangleInfo, "height");
                    // 判断人脸宽度是否不小于图片宽度的faceScaleWidth%
                    double scaleWidth = (Utils.asDouble(faceScaleWidth, 0.0) / 100.0);
                    int minWidth = (int) (imageWidth * scaleWidth + 0.5);
                    // Clamped so a scale above 100 cannot demand more than the image width.
                    if(minWidth > imageWidth)
                        minWidth = imageWidth;
                    Log.i(TAG, "faceDetect  left: " + left + " top: " + top + " w:" + width + " h:" + height
                            + " iw:" + imageWidth + " ih:" + imageHeight + " scale:" + faceScaleWidth
                            + " minW:" + minWidth);
                    // The face box must lie fully inside the image, be narrower and shorter than
                    // the image, and be at least minWidth wide; left 700 with width 400 in a
                    // 1000-wide image gives 1100 and fails.
                    if(top < 0 || left < 0 || width >= imageWidth || width < minWidth
                            || height >= imageHeight || top + height > imageHeight
                            || left + width > imageWidth) {
                        // 人脸完整性不一致
                        Log.i(TAG, "handleFaceResponse: 人脸过小或不完整");
                        throw new Exception("人脸过小或不完整");
                    }

                    // 判断人脸角度
                    if(!TextUtils.isEmpty(angle_threshold)) {
                        JSONObject headpose = Utils.getJSONObject(faceAttrs, "headpose");
                        // Absolute values make the check symmetric, so a yaw of -35 counts as 35
                        // and fails a threshold of 30.
                        double pitch = Math.abs(Utils.getDouble(headpose, "pitch_angle"));
                        double roll = Math.abs(Utils.getDouble(headpose, "roll_angle"));
                        double yaw = Math.abs(Utils.getDouble(headpose, "yaw_angle"));
                        double threshold = Utils.asDouble(angle_threshold, 30.D);
                        if(pitch > threshold || roll > threshold || yaw > threshold) {
                            // 人脸角度过大
                            Log.i(TAG, "handleFaceResponse: 请平视拍摄正面人脸");
                            throw new Exception("请平视拍摄正面人脸");
                        }
                    }

                    // Only the first face object is returned, as JSON text, after every check
                    // passes.
                    return faceObject.toString();

                } else {
                    // 无人脸信息
                    throw new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_DETECT_ERROR, "未识别到人脸，请重新拍照");
                }
            } else {
                // 人脸数不为1
                if(!TextUtils.isEmpty(faceNum) && !"0".equals(faceNum)) {
                    Log.i(TAG, "handleFaceResponse: 识别到多张人脸");
                    throw new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_DETECT_ERROR, "识别到多张人脸，请重新拍照");
                } else {
                    Log.i(TAG, "handleFaceResponse: 未识别到人脸");
                    throw new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_DETECT_ERROR, "未识别到人脸，请重新拍照");
                }
            }
        } else {
            if(response != null) {
                ResponseBody responseBody = response.body();
                // A missing body yields a null string, which is handed to Utils.toJSON as it is.
                String result = responseBody != null ? responseBody.string() : null;
                JSONObject resultError = Utils.toJSON(result);
                String msg = Utils.getString(resultError, "error_message");
                Log.e(TAG, "handleFaceResponse error : " + msg);
                // Authorization failures get a generic message instead of the server's text; other
                // errors use the HTTP status as the error code and, when error_message is empty, a
                // message ending in that code.
                if(msg != null && msg.startsWith("AUTHORIZATION_ERROR")) {
                    throw new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_DETECT_ERROR, "识别失败，请联系客服");
                } else {
                    throw new CustomerThrowable(response.code(),
                            TextUtils.isEmpty(msg) ? "人脸检测错误" + response.code() : msg);
                }
            } else {
                throw new CustomerThrowable(ExceptionHandler.ERROR.UNKNOWN, "未知错误");
            }
        }
    }

    // 模糊值不大于阈值时通过
    private static boolean judeBlur(String value, String blur_threshold) {
        // 0.0 is passed as the fallback on both sides, so a missing blur value passes any
        // non-negative threshold.
        return Utils.asDouble(value, 0.0) <= Utils.asDouble(blur_threshold, 0.0) ;
    }

    /**
     * Each attribute object holds its score under the key value, read as a string for later
     * parsing.
     */
    private static String getValue(JSONObject object) {
        return Utils.getString(object, "value");
    }
}
