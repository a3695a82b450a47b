/*
 * Holds face-capture settings as strings. The only derived value is the camera permission, which
 * isAllowCamera turns into a boolean.
 */
package com.jalnelix.sdk.model;

public class FaceSettings {
    private String allowCamera;//是否允许使用摄像头,1允许,2不允许
    /**
     * The thresholds and the scale are kept as text. Callers must parse them, and no range is
     * enforced here.
     */
    private String headposeThreshold;//姿态阀值
    private String blurThreshold;//模糊阈值
    private String facequalityThreshold;//人脸特征质量分数
    private String faceRectangleScale;//脸框放大倍数

    /**
     * Returns true only for exactly "true" or "1". Case matters, so "TRUE" gives false, and "2",
     * null or any other value also gives false.
     */
    public boolean isAllowCamera() {
        return "true".equals(allowCamera) || "1".equals(allowCamera);
    }

    public String getAllowCamera() {
        return allowCamera;
    }

    public void setAllowCamera(String allowCamera) {
        this.allowCamera = allowCamera;
    }

    public String getHeadposeThreshold() {
        return headposeThreshold;
    }

    public void setHeadposeThreshold(String headposeThreshold) {
        this.headposeThreshold = headposeThreshold;
    }

    public String getBlurThreshold() {
        return blurThreshold;
    }

    public void setBlurThreshold(String blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public String getFacequalityThreshold() {
        return facequalityThreshold;
    }

    public void setFacequalityThreshold(String facequalityThreshold) {
        this.facequalityThreshold = facequalityThreshold;
    }

    public String getFaceRectangleScale() {
        return faceRectangleScale;
    }

    public void setFaceRectangleScale(String faceRectangleScale) {
        this.faceRectangleScale = faceRectangleScale;
    }
}
