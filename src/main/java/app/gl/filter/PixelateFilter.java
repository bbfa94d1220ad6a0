/*
 * Pixelates the camera frame by snapping each texture coordinate down to the corner of a square
 * block and sampling the texture there, so every pixel in a block takes one colour. The block size
 * in texture units is the pixel size times imageSizeFactor. Parameter 1 sets the pixel size and
 * parameter 2 the factor. onPreDraw() uploads both each frame after onCreate() has found their
 * uniform locations.
 */
package app.gl.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.TwoParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

public class PixelateFilter extends BaseFilter implements TwoParameterFilter {

    public float pixelSize = 1;
    public int pixelLocation = -1;
    /**
     * Set through setParameter2(), so setParameter1() and setParameter2() change block size and
     * scale separately.
     */
    public float imageSizeFactor = 0.0013888889f;
    public int imageSizeFactorLocation = -1;

    @Override
    public String getFragmentShader() {
        // For example, pixel 10 and factor 0.0013888889 give dx of about 0.0139, so uv.x 0.05 maps
        // to 0.0139 * floor(3.6) = 0.0417, with about 72 blocks across. Both inputs must stay
        // above zero, since uv is divided by dx. Output alpha is always 1.
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision highp float;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "uniform float imageSizeFactor;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float pixel;\n" +
                "void main()\n" +
                "{\n" +
                "    vec2 uv  = vTextureCoord.xy;\n" +
                "    float dx = pixel * imageSizeFactor;\n" +
                "    float dy = pixel * imageSizeFactor;\n" +
                "    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n" +
                "    vec3 tc = texture2D(sTexture, coord).xyz;\n" +
                "    gl_FragColor = vec4(tc, 1.0);\n" +
                "}";
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        // The shader uniform is named pixel, not pixelSize.
        pixelLocation = GLES20.glGetUniformLocation(program, "pixel");
        Egloo.checkGlProgramLocation(pixelLocation, "pixel");
        imageSizeFactorLocation = GLES20.glGetUniformLocation(program, "imageSizeFactor");
        Egloo.checkGlProgramLocation(imageSizeFactorLocation, "imageSizeFactor");
    }

    @Override
    public void onPreDraw(long timestampUs, float[] texMatrix) {
        super.onPreDraw(timestampUs, texMatrix);
        GLES20.glUniform1f(pixelLocation, pixelSize);
        Egloo.checkGlError("glUniform1f");
        GLES20.glUniform1f(imageSizeFactorLocation, imageSizeFactor);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pixelLocation = -1;
        imageSizeFactorLocation = -1;
    }

    @Override
    public void setParameter1(float value) {
        pixelSize = value;
    }

    @Override
    public float getParameter1() {
        return pixelSize;
    }

    @Override
    public void setParameter2(float value) {
        imageSizeFactor = value;
    }

    @Override
    public float getParameter2() {
        return imageSizeFactor;
    }
}
