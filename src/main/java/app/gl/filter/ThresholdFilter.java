/*
 * Inverts the colours of pixels whose luminance is at or below a threshold and leaves brighter
 * pixels unchanged, in a fragment shader run over the camera frame. onCreate() finds the threshold
 * uniform, onPreDraw() uploads the field each frame, and parameter 1 reads and writes it.
 */
package app.gl.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.OneParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

public class ThresholdFilter extends BaseFilter implements OneParameterFilter {

    public float threshold = 0.5f;
    public int thresholdLocation = -1;

    @Override
    public String getFragmentShader() {
        // The luminance weights sum to 1.0. step() gives 1 when the luminance is not above the
        // threshold and 0 otherwise. So with threshold 0.5 a grey of 0.2 becomes 1 - 0.2 = 0.8,
        // while a grey of 0.8 stays 0.8.
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float threshold;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
                "    float luminance = dot(textureColor.rgb, W);\n" +
                "    float thresholdResult = step(luminance, threshold);\n" +
                "    vec3 finalColor = abs(thresholdResult - textureColor.rgb);\n" +
                "    gl_FragColor = vec4(finalColor, textureColor.w);\n" +
                "}";
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        thresholdLocation = GLES20.glGetUniformLocation(program, "threshold");
        Egloo.checkGlProgramLocation(thresholdLocation, "threshold");
    }

    @Override
    public void onPreDraw(long timestampUs, float[] texMatrix) {
        super.onPreDraw(timestampUs, texMatrix);
        GLES20.glUniform1f(thresholdLocation, threshold);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        thresholdLocation = -1;
    }

    @Override
    public void setParameter1(float value) {
        threshold = value;
    }

    @Override
    public float getParameter1() {
        return threshold;
    }
}
